// Stand-in for AndEngine's Text: holds at most as many characters as it was made with. Nothing is drawn.
package org.andengine.entity.text;

import org.andengine.entity.shape.RectangularShape;
import org.andengine.opengl.font.Font;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class Text extends RectangularShape {
	private final Font mFont;
	private final int mCharactersMaximum;
	private CharSequence mText;

	public Text(float pX, float pY, Font pFont, CharSequence pText, VertexBufferObjectManager pVertexBufferObjectManager) {
		this(pX, pY, pFont, pText, pText.length(), pVertexBufferObjectManager);
	}

	public Text(float pX, float pY, Font pFont, CharSequence pText, int pCharactersMaximum, VertexBufferObjectManager pVertexBufferObjectManager) {
		super(pX, pY, 0, pFont.getLineHeight());
		mFont = pFont;
		mCharactersMaximum = pCharactersMaximum;
		setText(pText);
	}

	public CharSequence getText() { return mText; }

	public void setText(CharSequence pText) throws IllegalStateException {
		if (pText.length() > mCharactersMaximum) {
			throw new IllegalStateException("Characters: maximum: '" + mCharactersMaximum + "' required: '" + pText.length() + "'.");
		}
		mText = pText;
		// Width is estimated as half the line height per character, whereas AndEngine's Text
		// measures each glyph's advance from the font.
		setWidth(pText.length() * mFont.getLineHeight() / 2);
	}
}
