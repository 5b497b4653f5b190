package com.melvomex.dressup.teacher;

import java.util.ArrayList;

import org.andengine.engine.Engine;
import org.andengine.entity.Entity;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.Sprite;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.TextureOptions;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.texture.region.TiledTextureRegion;
import org.andengine.ui.activity.BaseGameActivity;

/**
 * A dialog shown as a child scene over the engine's current scene: a background, up to three
 * two-tile buttons and optional extra images. While it shows it takes the touches.
 */
public class MyDialogs extends Scene {

	public interface OnMyDialogClickListener {
		void onMyClick();
	}

	BaseGameActivity myCxt;
	Engine myEngine;
	// true: the background is centred on the camera, else it sits at 0,0.
	boolean isCentered;

	Sprite background;
	public MyButtons positiveButton;
	MyButtons negativeButton, neutralButton;
	// Extra images shown with the dialog, placed in camera coordinates.
	public Entity optionalImagesEntity;
	// Set when the caller places the buttons itself.
	public boolean changePosition;

	ArrayList<BitmapTextureAtlas> myTextures = new ArrayList<BitmapTextureAtlas>();
	Scene shownOver;
	boolean childsAttached;

	public MyDialogs(BaseGameActivity cxt, Engine engine, boolean centered) {
		myCxt = cxt;
		myEngine = engine;
		isCentered = centered;
		BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/");
		optionalImagesEntity = new Entity();
		setBackgroundEnabled(false);
	}

	public void setMyBackground(int atlasWidth, int atlasHeight, String asset, float width, float height) {
		background = new Sprite(0, 0, get_sprite(atlasWidth, atlasHeight, asset), myCxt.getVertexBufferObjectManager());
		background.setSize(width, height);
		if (isCentered) {
			background.setPosition((Settings.cameraWidth - width) / 2, (Settings.cameraHeight - height) / 2);
		}
	}

	public void setMyPositveButton(int atlasWidth, int atlasHeight, int cols, int rows, String asset, float width,
			float height, OnMyDialogClickListener listener) {
		positiveButton = makeButton(atlasWidth, atlasHeight, cols, rows, asset, width, height, listener);
	}

	public void setMyNegativeButton(int atlasWidth, int atlasHeight, int cols, int rows, String asset, float width,
			float height, OnMyDialogClickListener listener) {
		negativeButton = makeButton(atlasWidth, atlasHeight, cols, rows, asset, width, height, listener);
	}

	public void setMyNeutralButton(int atlasWidth, int atlasHeight, int cols, int rows, String asset, float width,
			float height, OnMyDialogClickListener listener) {
		neutralButton = makeButton(atlasWidth, atlasHeight, cols, rows, asset, width, height, listener);
	}

	// Tile 1 while pressed; the listener is called when the finger is lifted.
	MyButtons makeButton(int atlasWidth, int atlasHeight, int cols, int rows, String asset, float width,
			float height, final OnMyDialogClickListener listener) {
		MyButtons button = new MyButtons(0, 0, get_animatd_sprite(atlasWidth, atlasHeight, cols, rows, asset), this,
				myCxt.getVertexBufferObjectManager()) {
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
				super.onAreaTouched(pSceneTouchEvent, pTouchAreaLocalX, pTouchAreaLocalY);
				if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_UP) {
					listener.onMyClick();
				}
				return true;
			}
		};
		button.setSize(width, height);
		registerTouchArea(button);
		return button;
	}

	/**
	 * Shows the dialog over the engine's current scene; nothing changes while it already shows.
	 */
	public void showDialog() {
		if (hasParent()) {
			return;
		}
		// Leaves a scene it was shown over that is no longer the engine's.
		dismissDialog();
		if (!childsAttached) {
			childsAttached = true;
			if (background != null) {
				attachChild(background);
			}
			attachChild(optionalImagesEntity);
			if (positiveButton != null) {
				attachChild(positiveButton);
			}
			if (neutralButton != null) {
				attachChild(neutralButton);
			}
			if (negativeButton != null) {
				attachChild(negativeButton);
			}
		}
		if (!changePosition) {
			layoutButtons();
		} else {
			holdOnScreen(positiveButton);
			holdOnScreen(neutralButton);
			holdOnScreen(negativeButton);
		}
		shownOver = myEngine.getScene();
		shownOver.setChildScene(this, false, false, true);
	}

	public void dismissDialog() {
		if (shownOver != null && shownOver.getChildScene() == this) {
			shownOver.clearChildScene();
		}
		shownOver = null;
	}

	// True exactly while the dialog shows over the engine's current scene.
	@Override
	public boolean hasParent() {
		return shownOver != null && shownOver == myEngine.getScene() && shownOver.getChildScene() == this;
	}

	public boolean myTexturesLoaded() {
		for (int i = 0; i < myTextures.size(); i++) {
			if (!myTextures.get(i).isLoadedToHardware()) {
				return false;
			}
		}
		return true;
	}

	// A caller-placed button stays where it was put, moved only as far as needed to lie on the camera.
	void holdOnScreen(MyButtons button) {
		if (button != null) {
			button.setPosition(Math.max(0, Math.min(button.getX(), Settings.cameraWidth - button.getWidth())),
					Math.max(0, Math.min(button.getY(), Settings.cameraHeight - button.getHeight())));
		}
	}

	/**
	 * Puts the buttons side by side, evenly spaced, along the bottom of the background: positive,
	 * neutral, negative from left to right.
	 */
	void layoutButtons() {
		if (background == null) {
			return;
		}
		ArrayList<MyButtons> buttons = new ArrayList<MyButtons>();
		if (positiveButton != null) {
			buttons.add(positiveButton);
		}
		if (neutralButton != null) {
			buttons.add(neutralButton);
		}
		if (negativeButton != null) {
			buttons.add(negativeButton);
		}
		float total = 0;
		for (int i = 0; i < buttons.size(); i++) {
			total += buttons.get(i).getWidth();
		}
		float gap = (background.getWidth() - total) / (buttons.size() + 1);
		float x = background.getX() + gap;
		for (int i = 0; i < buttons.size(); i++) {
			MyButtons button = buttons.get(i);
			button.setPosition(x, background.getY() + background.getHeight() - button.getHeight() - 20);
			x += button.getWidth() + gap;
		}
	}

	ITextureRegion get_sprite(int width, int height, String name) {
		BitmapTextureAtlas atlas = new BitmapTextureAtlas(myCxt.getTextureManager(), width, height,
				TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		myTextures.add(atlas);
		myEngine.getTextureManager().loadTexture(atlas);
		return BitmapTextureAtlasTextureRegionFactory.createFromAsset(atlas, myCxt, name, 0, 0);
	}

	TiledTextureRegion get_animatd_sprite(int width, int height, int cols, int rows, String name) {
		BitmapTextureAtlas atlas = new BitmapTextureAtlas(myCxt.getTextureManager(), width, height,
				TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		myTextures.add(atlas);
		myEngine.getTextureManager().loadTexture(atlas);
		return BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(atlas, myCxt, name, 0, 0, cols, rows);
	}
}
