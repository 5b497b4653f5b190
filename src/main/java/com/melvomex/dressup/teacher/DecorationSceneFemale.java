/*
 * Drives the dress-up screen: a character stacked from sprite layers, four sliding panels of
 * category buttons, a paged strip of thumbnails, and a closing rating and sharing view. Opening or
 * closing a category's strip runs through registerSecondModifier; changeTexture applies a chosen
 * item by refilling that category's atlas or by attaching and detaching sprites, and counts picks
 * toward a coin reward. Done and back move between panels with registerModifiers. getRating stores
 * the reward and builds a framed preview from a screen capture, which OK then shows with rate,
 * restart, share and wallpaper buttons. Most buttons register their touch areas on attach and drop
 * them on detach.
 */
package com.melvomex.dressup.teacher;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Environment;
import android.util.Log;

import com.flurry.android.FlurryAgent;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

import org.andengine.entity.Entity;
import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.IEntityModifier;
import org.andengine.entity.modifier.MoveXModifier;
import org.andengine.entity.modifier.MoveYModifier;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.Text;
import org.andengine.entity.util.ScreenCapture;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.font.Font;
import org.andengine.opengl.font.FontFactory;
import org.andengine.opengl.texture.TextureOptions;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.andengine.opengl.texture.atlas.bitmap.source.FileBitmapTextureAtlasSource;
import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.opengl.texture.region.TextureRegionFactory;
import org.andengine.opengl.texture.region.TiledTextureRegion;
import org.andengine.util.modifier.IModifier;
import org.andengine.util.modifier.ease.EaseBackInOut;
import org.andengine.util.modifier.ease.EaseBounceIn;

/**
 * Scene that owns every sprite, panel and counter of the screen; detaches that can happen during
 * touch handling are posted with runOnUpdateThread rather than done in place.
 */
public class DecorationSceneFemale extends Scene {
	/**
	 * Owning activity: it supplies the texture, font and buffer managers, the engine, the sounds,
	 * the display size, toasts and the handler that receives dialog message ids.
	 */
	DecorationActivity myCxt;

	/**
	 * Every atlas this scene creates or loads, including the display-sized ones built for preview
	 * images.
	 */
	ArrayList<BitmapTextureAtlas> myTextures;
	/**
	 * Accessories placed so far, oldest first; the accessory cross removes from the end, and
	 * getRating sets each one's lock flag.
	 */
	ArrayList<AddedItems> AllLargeItemList;

	/**
	 * Wrapper entities give each optional item a fixed slot in the draw order, so an item attached
	 * into one later still draws at the same depth between the other layers.
	 */
	Entity bgCategory,
			glassesEntity, shirtsEntity, necklaceEntity, bagsEntity,
			braceletsEntity, booksEntity, stockingEntity;
	Entity dressEntity, pantsEntity;

	/**
	 * accessoryEntity holds placed accessories, stripEntity the strip with prev and next,
	 * thumbnailsEntity the page of thumbnails on screen, and screenShotEntity the framed preview.
	 */
	Entity accessoryEntity, stripEntity, thumbnailsEntity, screenShotEntity;
	/**
	 * The four button panels: 1 holds skin, hair, lips and eyes, 2 the clothes, 3 the carried
	 * items and jewellery, 4 background and accessories; exactly one of them is attached at a
	 * time.
	 */
	Entity scene1Entity, scene2Entity, scene3Entity, scene4Entity;

	/**
	 * Thumbnail lists per category, filled in initializeAllArrayLists; changeTexture tells
	 * categories apart by comparing the current list against these references.
	 */
	ArrayList<Thumbnails> myBgs, myDresses, myEyes, myBooks, myGlasses,
			myShirts, myHairs, myLips, myNecklaces, myPants, myShoes,
			myCharacter, myStockings, myBracelets, myBags, myAccessories;

	/**
	 * Character layer sprites; each swappable one is built on an atlas field, so changeTexture can
	 * refill that atlas and the sprite shows the new image.
	 */
	Sprite shirts, pants, hairs, eyes, lips, necklace, dress, shoes, books,
			glasses, charact, stockings, bracelets, bags, bg, strip,
			screenShot, sharingFrame, sharingBg, sharingFrame2;

	/**
	 * Tiled buttons show tile 0 at rest and tile 1 while pressed; bgText shows one of its four
	 * rows, one per panel.
	 */
	AnimatedSprite bgBtn, accessoryBtn, skinBtn, starsParticles, lipsBtn,
			hairsBtn, eyesBtn, braceletsBtn, bagsBtn, booksBtn, glassesBtn,
			necklaceBtn, shirtsBtn, pantsBtn, dressBtn, shoesBtn, stockingBtn,
			bgText, nextCat, prevCat, Restart, Wallpaper, RateUs, Share,
			doneButton, pinchAnim;
	/**
	 * currentShowingAnimatedSprite is the category button last released; it is the one that slides
	 * vertically and gets its touch area back when the slide ends.
	 */
	AnimatedSprite backBtn, Okay, currentShowingAnimatedSprite;

	/**
	 * List that prev and next page through and that changeTexture compares against each category
	 * list.
	 */
	ArrayList<Thumbnails> currentThumbnailsArrayList;

	/**
	 * Atlases sized to each category's full-size images; kept as fields because changeTexture
	 * clears and refills them.
	 */
	BitmapTextureAtlas shirtsAtlas, hairsAtlas, lipsAtlas, eyesAtlas,
			shoesAtlas, glassesAtlas, booksAtlas, stockingsAtlas, bagsAtlas,
			dressAtlas, braceletsAtlas, pantsAtlas, necklaceAtlas,
			charactAtlas, bgAtlas;

	Sprite accessory, RatingDialog;

	/**
	 * itemStart and itemEnd are the inclusive index range of the thumbnail page on screen, 0..4 by
	 * default, or 0..3 for backgrounds and accessories.
	 */
	int bgNum = 1, dressNum = 0, eyeNum = 1, booksNum = 0, glassNum = 0,
			shirtNum = 1, hairsNum = 1, lipNum = 1, necklaceNum = 0,
			pantsNum = 1, shoesNum = 1, charactNum = 1, stockingNum = 0,
			braceletsNum = 0, bagsNum = 0, itemStart = 0, itemEnd = 4,
			myTexturesCount;
	/**
	 * Running score: 2 for a category's first pick and 1 for every later pick, turned into the
	 * coin reward by getRating.
	 */
	int addItemCount;
	private Font mFont;
	/**
	 * firstTimeTouchedAlready is true while a category strip is open; each category button flips
	 * it before calling registerSecondModifier, whose queued steps read it again when they run.
	 * utilizeAllItems is recomputed by done on the last panel.
	 */
	boolean firstTimeTouchedAlready, utilizeAllItems = true,undoCheck;

	/**
	 * Capture entities attached in attachChilds; both the saved image and the preview are taken
	 * through scr.
	 */
	private ScreenCapture scr, scr2;
	private String fileName, FilePathTemp;
	private boolean isSdCardAvailable;
	EaseBackInOut easeInOut;
	EaseBounceIn easeBounceIn;
	/**
	 * One flag per category, set to 1 on its first pick: index 0 skin, 1 hair, 2 lips, 3 eyes, 4
	 * shirts, 5 pants, 6 dress, 7 shoes, 8 stockings, 9 glasses, 10 books, 11 bags, 12 bracelets,
	 * 13 necklaces, 14 background, 15 accessories.
	 */
	int[] addItemsCount;
	float x, y;

	private long miliLong;
	/**
	 * Item number from the latest changeTexture call; 0 means removal and suppresses the sparkle.
	 */
	int currentNumOfTouchedItem;
	/**
	 * Accessory built by changeTexture and handed to addItemsToAllItemsList, which sets it back to
	 * null.
	 */
	AddedItems tempSprite;
	/**
	 * Reward figure shown inside the rating dialog; created with room for 10 characters.
	 */
	private Text goldCoinText1;

	/**
	 * Creates the empty containers first, because loadRes, which runs last, builds buttons and
	 * lists that read and fill them.
	 */
	public DecorationSceneFemale(DecorationActivity cxt) {
		// Asset paths given to the texture region factory below are relative to gfx/.
		BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/");
		myCxt = cxt;
		myTextures = new ArrayList<BitmapTextureAtlas>();

		AllLargeItemList = new ArrayList<AddedItems>();
		bgCategory = new Entity();
		glassesEntity = new Entity();
		shirtsEntity = new Entity();
		necklaceEntity = new Entity();
		bagsEntity = new Entity();
		braceletsEntity = new Entity();
		booksEntity = new Entity();
		stockingEntity = new Entity();
		dressEntity = new Entity();
		pantsEntity = new Entity();
		accessoryEntity = new Entity();
		stripEntity = new Entity();
		thumbnailsEntity = new Entity();
		screenShotEntity = new Entity();
		scene1Entity = new Entity();
		scene2Entity = new Entity();
		scene3Entity = new Entity();
		scene4Entity = new Entity();

		myBgs = new ArrayList<Thumbnails>();
		myDresses = new ArrayList<Thumbnails>();
		myEyes = new ArrayList<Thumbnails>();
		myBooks = new ArrayList<Thumbnails>();
		myGlasses = new ArrayList<Thumbnails>();
		myShirts = new ArrayList<Thumbnails>();
		myHairs = new ArrayList<Thumbnails>();
		myLips = new ArrayList<Thumbnails>();
		myNecklaces = new ArrayList<Thumbnails>();
		myPants = new ArrayList<Thumbnails>();
		myShoes = new ArrayList<Thumbnails>();
		myCharacter = new ArrayList<Thumbnails>();
		myStockings = new ArrayList<Thumbnails>();
		myBracelets = new ArrayList<Thumbnails>();
		myBags = new ArrayList<Thumbnails>();
		myAccessories = new ArrayList<Thumbnails>();
		// Sized to the 16 categories that changeTexture numbers 0 to 15.
		addItemsCount = new int[16];

		easeInOut = EaseBackInOut.getInstance();
		easeBounceIn = EaseBounceIn.getInstance();

		// Binding keeps delivering a touch to the area that got ACTION_DOWN while the finger
		// moves, and front-to-back traversal offers each touch to the most recently registered
		// areas first.
		setTouchAreaBindingOnActionDownEnabled(true);
		setTouchAreaBindingOnActionMoveEnabled(true);
		setOnAreaTouchTraversalFrontToBack();

		back();

		// These capture while they are drawn, which is why attachChilds puts them into the scene.
		scr = new ScreenCapture();
		scr2 = new ScreenCapture();

		// With external storage mounted, a temp folder is created and a first file name built;
		// otherwise FilePathTemp and fileName remain null and only a toast is shown.
		isSdCardAvailable = Environment.getExternalStorageState().equals(
				android.os.Environment.MEDIA_MOUNTED);
		if (isSdCardAvailable) {
			FilePathTemp = "/mnt/sdcard/TempDentistDressUp/";
			File folderTemp = new File(FilePathTemp);
			folderTemp.mkdirs();

			// Each finished capture rebuilds this name the same way, so the next capture gets a
			// freshly built name.
			fileName = "DentistDressUp" + Prefs.getFileName() + ".png";
		} else {
			cxt.MakeToast("SD Card not found.");
		}

		// loadRes also fills the lists and attaches the layers, so the scene is complete when the
		// constructor returns.
		loadRes();
	}

	/**
	 * Creates every sprite, button and atlas, then fills the thumbnail lists, builds the strip,
	 * attaches the layers and calls registerLocalTouches; each later step uses sprites made
	 * earlier here.
	 */
	public void loadRes() {

		// 55-unit font in a fixed RGB colour on its own 512 x 512 texture, loaded before the Text
		// that uses it is created.
		mFont = FontFactory.createFromAsset(myCxt.getFontManager(),
				myCxt.getTextureManager(), 512, 512, myCxt.getAssets(),
				"JOINTBYPIZZADUDE.ttf", getX(55), true, Color.rgb(176, 23, 31));
		mFont.load();
		
		// The initial "20" is replaced in getRating; 10 characters is ample for the two-digit
		// reward.
		goldCoinText1 = new Text(getX(145), getY(215), mFont, "20", 10,
				myCxt.getVertexBufferObjectManager());
		
		// Six frames from a 3 x 2 sheet, hidden until animateAndSetPositionOfParticles plays them.
		starsParticles = new AnimatedSprite(0, 0,
				get_animatd_sprite(600, 421, 3, 2, "extras/particles.png"),
				myCxt.getVertexBufferObjectManager());

		// Four frames of 176 x 227 from a 704-wide strip, resized to 150 x 150.
		pinchAnim = new AnimatedSprite(0, 0, get_animatd_sprite(704, 227, 4, 1,
				"extras/pinch.png"), myCxt.getVertexBufferObjectManager());
		pinchAnim.setSize(150, 150);

		// Each category button acts on release only: it becomes the current button, makes its list
		// current, flips the open-strip flag and slides. Opening sends this button from its slot
		// at y 460 to y 30 and the other buttons of scene4Entity from x 420 out to x 560; closing
		// runs the same moves backwards.
		bgBtn = new MyButtons(420, 460, get_animatd_sprite(228, 108, 2, 1,
				"buttons/bg.png"), this, myCxt.getVertexBufferObjectManager()) {
			public boolean onAreaTouched(final TouchEvent pSceneTouchEvent,
					final float pTouchAreaLocalX,
					final float pTouchAreaLocalY) {
				if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_UP) {
					Log.i("Testing", "BG");

					currentShowingAnimatedSprite = this;
					currentThumbnailsArrayList = myBgs;

					if (!firstTimeTouchedAlready) {
						firstTimeTouchedAlready = true;
						registerSecondModifier(scene4Entity, myBgs, 460, 30,
								420, 560);
					} else {
						firstTimeTouchedAlready = false;
						registerSecondModifier(scene4Entity, myBgs, 30, 460,
								560, 420);
					}

				}
				// Every event, not only ACTION_UP, is also handed on to MyButtons.
				return super.onAreaTouched(pSceneTouchEvent, pTouchAreaLocalX,
						pTouchAreaLocalY);
			}
		};

		// Same pattern as bgBtn from slot y 340; the accessory list is one of the two that page in
		// fours.
		accessoryBtn = new MyButtons(420, 340, get_animatd_sprite(228, 109, 2,
				1, "buttons/accessories.png"), this,
				myCxt.getVertexBufferObjectManager()) {
			public boolean onAreaTouched(final TouchEvent pSceneTouchEvent,
					final float pTouchAreaLocalX,
					final float pTouchAreaLocalY) {
				if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_UP) {
					Log.i("Testing", "Accessory");

					currentShowingAnimatedSprite = this;
					currentThumbnailsArrayList = myAccessories;

					if (!firstTimeTouchedAlready) {
						firstTimeTouchedAlready = true;
						registerSecondModifier(scene4Entity, myAccessories,
								340, 30, 420, 560);
					} else {
						firstTimeTouchedAlready = false;
						registerSecondModifier(scene4Entity, myAccessories, 30,
								340, 560, 420);
					}

				}
				return super.onAreaTouched(pSceneTouchEvent, pTouchAreaLocalX,
						pTouchAreaLocalY);
			}
		};

		// Slot y 290 on the first panel; the skin list has exactly five entries, the minimum
		// registerSecondModifier reads when it fills the first page.
		skinBtn = new MyButtons(420, 290, get_animatd_sprite(226, 109, 2, 1,
				"buttons/skin.png"), this, myCxt.getVertexBufferObjectManager()) {
			public boolean onAreaTouched(final TouchEvent pSceneTouchEvent,
					final float pTouchAreaLocalX,
					final float pTouchAreaLocalY) {
				if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_UP) {
					Log.i("Testing", "character");

					currentShowingAnimatedSprite = this;
					currentThumbnailsArrayList = myCharacter;

					if (!firstTimeTouchedAlready) {
						firstTimeTouchedAlready = true;
						registerSecondModifier(scene1Entity, myCharacter, 290,
								30, 420, 560);
					} else {
						firstTimeTouchedAlready = false;
						registerSecondModifier(scene1Entity, myCharacter, 30,
								290, 560, 420);
					}

				}
				return super.onAreaTouched(pSceneTouchEvent, pTouchAreaLocalX,
						pTouchAreaLocalY);
			}
		};

		// The four first-panel buttons sit at x 420 on a 100-unit grid: skin 290, hair 390, lips
		// 490, eyes 590.
		lipsBtn = new MyButtons(420, 490, get_animatd_sprite(226, 108, 2, 1,
				"buttons/female/lips.png"), this,
				myCxt.getVertexBufferObjectManager()) {
			public boolean onAreaTouched(final TouchEvent pSceneTouchEvent,
					final float pTouchAreaLocalX,
					final float pTouchAreaLocalY) {
				if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_UP) {
					Log.i("Testing", "lips");

					currentShowingAnimatedSprite = this;
					currentThumbnailsArrayList = myLips;

					if (!firstTimeTouchedAlready) {
						firstTimeTouchedAlready = true;
						registerSecondModifier(scene1Entity, myLips, 490, 30,
								420, 560);
					} else {
						firstTimeTouchedAlready = false;
						registerSecondModifier(scene1Entity, myLips, 30, 490,
								560, 420);
					}

				}
				return super.onAreaTouched(pSceneTouchEvent, pTouchAreaLocalX,
						pTouchAreaLocalY);
			}
		};

		hairsBtn = new MyButtons(420, 390, get_animatd_sprite(226, 109, 2, 1,
				"buttons/female/hairs.png"), this,
				myCxt.getVertexBufferObjectManager()) {
			public boolean onAreaTouched(final TouchEvent pSceneTouchEvent,
					final float pTouchAreaLocalX,
					final float pTouchAreaLocalY) {
				if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_UP) {
					Log.i("Testing", "hairs");

					currentShowingAnimatedSprite = this;
					currentThumbnailsArrayList = myHairs;

					if (!firstTimeTouchedAlready) {
						firstTimeTouchedAlready = true;
						registerSecondModifier(scene1Entity, myHairs, 390, 30,
								420, 560);
					} else {
						firstTimeTouchedAlready = false;
						registerSecondModifier(scene1Entity, myHairs, 30, 390,
								560, 420);
					}

				}
				return super.onAreaTouched(pSceneTouchEvent, pTouchAreaLocalX,
						pTouchAreaLocalY);
			}
		};

		eyesBtn = new MyButtons(420, 590, get_animatd_sprite(226, 109, 2, 1,
				"buttons/female/eyes.png"), this,
				myCxt.getVertexBufferObjectManager()) {
			public boolean onAreaTouched(final TouchEvent pSceneTouchEvent,
					final float pTouchAreaLocalX,
					final float pTouchAreaLocalY) {
				if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_UP) {
					Log.i("Testing", "Eyes");

					currentShowingAnimatedSprite = this;
					currentThumbnailsArrayList = myEyes;

					if (!firstTimeTouchedAlready) {
						firstTimeTouchedAlready = true;
						registerSecondModifier(scene1Entity, myEyes, 590, 30,
								420, 560);
					} else {
						firstTimeTouchedAlready = false;
						registerSecondModifier(scene1Entity, myEyes, 30, 590,
								560, 420);
					}
				}
				return super.onAreaTouched(pSceneTouchEvent, pTouchAreaLocalX,
						pTouchAreaLocalY);
			}
		};

		// The third panel uses slots 214, 314, 414, 514 and 614 for glasses, books, bags,
		// bracelets and necklace; the second panel reuses the same five slots for shirts, pants,
		// dress, shoes and stockings, and only one of the two panels is attached at a time.
		braceletsBtn = new MyButtons(420, 514, get_animatd_sprite(228, 109, 2,
				1, "buttons/bracelets.png"), this,
				myCxt.getVertexBufferObjectManager()) {
			public boolean onAreaTouched(final TouchEvent pSceneTouchEvent,
					final float pTouchAreaLocalX,
					final float pTouchAreaLocalY) {
				if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_UP) {
					Log.i("Testing", "Bracelets");

					currentShowingAnimatedSprite = this;
					currentThumbnailsArrayList = myBracelets;

					if (!firstTimeTouchedAlready) {
						firstTimeTouchedAlready = true;
						registerSecondModifier(scene3Entity, myBracelets, 514,
								30, 420, 560);
					} else {
						firstTimeTouchedAlready = false;
						registerSecondModifier(scene3Entity, myBracelets, 30,
								514, 560, 420);
					}
				}
				return super.onAreaTouched(pSceneTouchEvent, pTouchAreaLocalX,
						pTouchAreaLocalY);
			}
		};

		bagsBtn = new MyButtons(420, 414, get_animatd_sprite(228, 109, 2, 1,
				"buttons/bags.png"), this, myCxt.getVertexBufferObjectManager()) {
			public boolean onAreaTouched(final TouchEvent pSceneTouchEvent,
					final float pTouchAreaLocalX,
					final float pTouchAreaLocalY) {
				if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_UP) {
					Log.i("Testing", "Bags");

					currentShowingAnimatedSprite = this;
					currentThumbnailsArrayList = myBags;

					if (!firstTimeTouchedAlready) {
						firstTimeTouchedAlready = true;
						registerSecondModifier(scene3Entity, myBags, 414, 30,
								420, 560);
					} else {
						firstTimeTouchedAlready = false;
						registerSecondModifier(scene3Entity, myBags, 30, 414,
								560, 420);
					}
				}
				return super.onAreaTouched(pSceneTouchEvent, pTouchAreaLocalX,
						pTouchAreaLocalY);
			}
		};

		booksBtn = new MyButtons(420, 314, get_animatd_sprite(228, 108, 2, 1,
				"buttons/books.png"), this, myCxt.getVertexBufferObjectManager()) {
			public boolean onAreaTouched(final TouchEvent pSceneTouchEvent,
					final float pTouchAreaLocalX,
					final float pTouchAreaLocalY) {
				if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_UP) {
					Log.i("Testing", "Books");

					currentShowingAnimatedSprite = this;
					currentThumbnailsArrayList = myBooks;

					if (!firstTimeTouchedAlready) {
						firstTimeTouchedAlready = true;
						registerSecondModifier(scene3Entity, myBooks, 314, 30,
								420, 560);
					} else {
						firstTimeTouchedAlready = false;
						registerSecondModifier(scene3Entity, myBooks, 30, 314,
								560, 420);
					}
				}
				return super.onAreaTouched(pSceneTouchEvent, pTouchAreaLocalX,
						pTouchAreaLocalY);
			}
		};

		glassesBtn = new MyButtons(420, 214, get_animatd_sprite(228, 109, 2, 1,
				"buttons/glasses.png"), this,
				myCxt.getVertexBufferObjectManager()) {
			public boolean onAreaTouched(final TouchEvent pSceneTouchEvent,
					final float pTouchAreaLocalX,
					final float pTouchAreaLocalY) {
				if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_UP) {
					Log.i("Testing", "Glass");

					currentShowingAnimatedSprite = this;
					currentThumbnailsArrayList = myGlasses;

					if (!firstTimeTouchedAlready) {
						firstTimeTouchedAlready = true;
						registerSecondModifier(scene3Entity, myGlasses, 214,
								30, 420, 560);
					} else {
						firstTimeTouchedAlready = false;
						registerSecondModifier(scene3Entity, myGlasses, 30,
								214, 560, 420);
					}

				}
				return super.onAreaTouched(pSceneTouchEvent, pTouchAreaLocalX,
						pTouchAreaLocalY);
			}
		};

		necklaceBtn = new MyButtons(420, 614, get_animatd_sprite(228, 109, 2,
				1, "buttons/necklace.png"), this,
				myCxt.getVertexBufferObjectManager()) {
			public boolean onAreaTouched(final TouchEvent pSceneTouchEvent,
					final float pTouchAreaLocalX,
					final float pTouchAreaLocalY) {
				if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_UP) {
					Log.i("Testing", "Necklace");

					currentShowingAnimatedSprite = this;
					currentThumbnailsArrayList = myNecklaces;

					if (!firstTimeTouchedAlready) {
						firstTimeTouchedAlready = true;
						registerSecondModifier(scene3Entity, myNecklaces, 614,
								30, 420, 560);
					} else {
						firstTimeTouchedAlready = false;
						registerSecondModifier(scene3Entity, myNecklaces, 30,
								614, 560, 420);
					}
				}
				return super.onAreaTouched(pSceneTouchEvent, pTouchAreaLocalX,
						pTouchAreaLocalY);
			}
		};

		// Shirts and pants are the two buttons that changeTexture dims to alpha 0.1 and
		// unregisters while a dress is worn.
		shirtsBtn = new MyButtons(420, 214, get_animatd_sprite(228, 108, 2, 1,
				"buttons/female/shirts.png"), this,
				myCxt.getVertexBufferObjectManager()) {
			public boolean onAreaTouched(final TouchEvent pSceneTouchEvent,
					final float pTouchAreaLocalX,
					final float pTouchAreaLocalY) {
				if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_UP) {
					Log.i("Testing", "Shirts");

					currentShowingAnimatedSprite = this;
					currentThumbnailsArrayList = myShirts;

					if (!firstTimeTouchedAlready) {
						firstTimeTouchedAlready = true;
						registerSecondModifier(scene2Entity, myShirts, 214, 30,
								420, 560);
					} else {
						firstTimeTouchedAlready = false;
						registerSecondModifier(scene2Entity, myShirts, 30, 214,
								560, 420);
					}

				}
				return super.onAreaTouched(pSceneTouchEvent, pTouchAreaLocalX,
						pTouchAreaLocalY);
			}
		};

		pantsBtn = new MyButtons(420, 314, get_animatd_sprite(228, 109, 2, 1,
				"buttons/female/pants.png"), this,
				myCxt.getVertexBufferObjectManager()) {
			public boolean onAreaTouched(final TouchEvent pSceneTouchEvent,
					final float pTouchAreaLocalX,
					final float pTouchAreaLocalY) {
				if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_UP) {
					Log.i("Testing", "Pants");

					currentShowingAnimatedSprite = this;
					currentThumbnailsArrayList = myPants;

					if (!firstTimeTouchedAlready) {
						firstTimeTouchedAlready = true;
						registerSecondModifier(scene2Entity, myPants, 314, 30,
								420, 560);
					} else {
						firstTimeTouchedAlready = false;
						registerSecondModifier(scene2Entity, myPants, 30, 314,
								560, 420);
					}

				}
				return super.onAreaTouched(pSceneTouchEvent, pTouchAreaLocalX,
						pTouchAreaLocalY);

			}
		};

		// Choosing a numbered dress from this strip takes shirts and pants off the character;
		// dress 0 puts them back.
		dressBtn = new MyButtons(420, 414, get_animatd_sprite(228, 109, 2, 1,
				"buttons/female/dress.png"), this,
				myCxt.getVertexBufferObjectManager()) {
			public boolean onAreaTouched(final TouchEvent pSceneTouchEvent,
					final float pTouchAreaLocalX,
					final float pTouchAreaLocalY) {
				if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_UP) {
					Log.i("Testing", "Dress");

					currentShowingAnimatedSprite = this;
					currentThumbnailsArrayList = myDresses;

					if (!firstTimeTouchedAlready) {
						firstTimeTouchedAlready = true;
						registerSecondModifier(scene2Entity, myDresses, 414,
								30, 420, 560);
					} else {
						firstTimeTouchedAlready = false;
						registerSecondModifier(scene2Entity, myDresses, 30,
								414, 560, 420);
					}
				}
				return super.onAreaTouched(pSceneTouchEvent, pTouchAreaLocalX,
						pTouchAreaLocalY);
			}
		};

		shoesBtn = new MyButtons(420, 514, get_animatd_sprite(228, 109, 2, 1,
				"buttons/female/shoes.png"), this,
				myCxt.getVertexBufferObjectManager()) {
			public boolean onAreaTouched(final TouchEvent pSceneTouchEvent,
					final float pTouchAreaLocalX,
					final float pTouchAreaLocalY) {
				if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_UP) {
					Log.i("Testing", "Shoes");

					currentShowingAnimatedSprite = this;
					currentThumbnailsArrayList = myShoes;

					if (!firstTimeTouchedAlready) {
						firstTimeTouchedAlready = true;
						registerSecondModifier(scene2Entity, myShoes, 514, 30,
								420, 560);
					} else {
						firstTimeTouchedAlready = false;
						registerSecondModifier(scene2Entity, myShoes, 30, 514,
								560, 420);
					}

				}
				return super.onAreaTouched(pSceneTouchEvent, pTouchAreaLocalX,
						pTouchAreaLocalY);
			}
		};

		stockingBtn = new MyButtons(420, 614, get_animatd_sprite(228, 109, 2,
				1, "buttons/female/stocking.png"), this,
				myCxt.getVertexBufferObjectManager()) {
			public boolean onAreaTouched(final TouchEvent pSceneTouchEvent,
					final float pTouchAreaLocalX,
					final float pTouchAreaLocalY) {
				if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_UP) {
					Log.i("Testing", "stockings");

					currentShowingAnimatedSprite = this;
					currentThumbnailsArrayList = myStockings;

					if (!firstTimeTouchedAlready) {
						firstTimeTouchedAlready = true;
						registerSecondModifier(scene2Entity, myStockings, 614,
								30, 420, 560);
					} else {
						firstTimeTouchedAlready = false;
						registerSecondModifier(scene2Entity, myStockings, 30,
								614, 560, 420);
					}

				}
				return super.onAreaTouched(pSceneTouchEvent, pTouchAreaLocalX,
						pTouchAreaLocalY);
			}
		};

		// Each atlas matches its category's full-size images, since a swapped image is drawn
		// through the region cut for the first one at 0,0; bgAtlas covers the whole 540 x 960
		// background.
		bgAtlas = new BitmapTextureAtlas(myCxt.getTextureManager(), 540, 960,
				TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		bagsAtlas = new BitmapTextureAtlas(myCxt.getTextureManager(), 167, 188,
				TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		booksAtlas = new BitmapTextureAtlas(myCxt.getTextureManager(), 170,
				237, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		braceletsAtlas = new BitmapTextureAtlas(myCxt.getTextureManager(), 46,
				61, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		dressAtlas = new BitmapTextureAtlas(myCxt.getTextureManager(), 249,
				427, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		eyesAtlas = new BitmapTextureAtlas(myCxt.getTextureManager(), 68, 39,
				TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		glassesAtlas = new BitmapTextureAtlas(myCxt.getTextureManager(), 77,
				42, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		hairsAtlas = new BitmapTextureAtlas(myCxt.getTextureManager(), 184,
				250, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		lipsAtlas = new BitmapTextureAtlas(myCxt.getTextureManager(), 32, 19,
				TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		necklaceAtlas = new BitmapTextureAtlas(myCxt.getTextureManager(), 79,
				229, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		pantsAtlas = new BitmapTextureAtlas(myCxt.getTextureManager(), 251,
				535, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		shirtsAtlas = new BitmapTextureAtlas(myCxt.getTextureManager(), 208,
				269, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		shoesAtlas = new BitmapTextureAtlas(myCxt.getTextureManager(), 110,
				220, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		charactAtlas = new BitmapTextureAtlas(myCxt.getTextureManager(), 249,
				838, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		stockingsAtlas = new BitmapTextureAtlas(myCxt.getTextureManager(), 130,
				419, TextureOptions.BILINEAR_PREMULTIPLYALPHA);

		// Four stacked titles, one per panel; navigation sets tile 0 to 3 to match the panel
		// shown.
		bgText = new AnimatedSprite(
				200,
				90,
				get_animatd_sprite(294, 179, 1, 4, "decoration/bg/bgtxt.png"),
				myCxt.getVertexBufferObjectManager());
		// Background and item sprites start on image 1 of their category; those built with
		// get_sprite_and_Atlas are the ones changeTexture can swap.
		bg = new Sprite(0, 0, get_sprite_and_Atlas("decoration/bg/1.png",
				bgAtlas), myCxt.getVertexBufferObjectManager());
		accessory = new Sprite(0, 0, get_sprite(481, 304,
				"decoration/female/accessories/1.png"),
				myCxt.getVertexBufferObjectManager());

		// Pieces of the framed preview that TakeScreenShot2 stacks into screenShotEntity.
		sharingBg = new Sprite(0, 0, get_sprite(540, 960,
				"decoration/sharing/bg.png"),
				myCxt.getVertexBufferObjectManager());
		sharingFrame = new Sprite(60, 30, get_sprite(455, 805,
				"decoration/sharing/frame.png"),
				myCxt.getVertexBufferObjectManager());
		sharingFrame2 = new Sprite(20, 60, get_sprite(540, 960,
				"decoration/sharing/frame2.png"),
				myCxt.getVertexBufferObjectManager());
		// Dress, glasses, books, stockings, bracelets, bags and necklace are created here but left
		// out by attachChilds; changeTexture attaches each into its wrapper entity on first pick.
		dress = new Sprite(83, 227, get_sprite_and_Atlas(
				"decoration/female/dress/1.png", dressAtlas),
				myCxt.getVertexBufferObjectManager());
		eyes = new Sprite(158.5f, 157, get_sprite_and_Atlas(
				"decoration/female/eyes/1.png", eyesAtlas),
				myCxt.getVertexBufferObjectManager());
		books = new Sprite(159, 422, get_sprite_and_Atlas(
				"decoration/female/books/1.png", booksAtlas),
				myCxt.getVertexBufferObjectManager());
		glasses = new Sprite(158, 163, get_sprite_and_Atlas(
				"decoration/female/glasses/1.png", glassesAtlas),
				myCxt.getVertexBufferObjectManager());
		shirts = new Sprite(115, 225, get_sprite_and_Atlas(
				"decoration/female/shirts/1.png", shirtsAtlas),
				myCxt.getVertexBufferObjectManager());
		hairs = new Sprite(128, 92, get_sprite_and_Atlas(
				"decoration/female/hairs/1.png", hairsAtlas),
				myCxt.getVertexBufferObjectManager());
		lips = new Sprite(185, 196, get_sprite_and_Atlas(
				"decoration/female/lips/1.png", lipsAtlas),
				myCxt.getVertexBufferObjectManager());
		necklace = new Sprite(180, 235, get_sprite_and_Atlas(
				"decoration/female/necklace/1.png", necklaceAtlas),
				myCxt.getVertexBufferObjectManager());
		pants = new Sprite(83, 380, get_sprite_and_Atlas(
				"decoration/female/pants/1.png", pantsAtlas),
				myCxt.getVertexBufferObjectManager());
		shoes = new Sprite(165, 740, get_sprite_and_Atlas(
				"decoration/female/shoes/1.png", shoesAtlas),
				myCxt.getVertexBufferObjectManager());
		charact = new Sprite(81, 120, get_sprite_and_Atlas(
				"decoration/female/skin/1.png", charactAtlas),
				myCxt.getVertexBufferObjectManager());
		stockings = new Sprite(145, 540, get_sprite_and_Atlas(
				"decoration/female/stockings/1.png", stockingsAtlas),
				myCxt.getVertexBufferObjectManager());
		bracelets = new Sprite(108, 400, get_sprite_and_Atlas(
				"decoration/female/bracelets/1.png", braceletsAtlas),
				myCxt.getVertexBufferObjectManager());
		bags = new Sprite(184, 515, get_sprite_and_Atlas(
				"decoration/female/bags/1.png", bagsAtlas),
				myCxt.getVertexBufferObjectManager());

		// Steps one panel back. Unlike the category buttons it shows the pressed tile on
		// ACTION_DOWN and consumes every event by returning true; it registers itself whenever
		// attached, so detaching it is enough to make it untouchable.
		backBtn = new AnimatedSprite(getX(10), getY(690), get_animatd_sprite(
				286, 93, 2, 1, "buttons/back.png"),
				myCxt.getVertexBufferObjectManager()) {

			public void onAttached() {
				super.onAttached();
				registerTouchArea(this);
			}

			public void onDetached() {
				super.onDetached();
				unregisterTouchArea(this);
			}

			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN) {
					setCurrentTileIndex(1);
				} else if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_UP) {
					setCurrentTileIndex(0);
					if (Settings.SoundsEnable) {
						myCxt.ClickSound.play();
					}

					// The attached panel tells where the user is; none of the branches applies
					// while scene1Entity is shown.
					if (scene4Entity.hasParent()) {
						// Example from the last panel: scene4Entity slides from y 0 to -590 and is
						// detached, then scene3Entity slides in from -790 to 0, and tile 2 is that
						// panel's title.
						registerModifiers(scene4Entity, -590, scene3Entity,
								-790);
						bgText.setCurrentTileIndex(2);
					} else if (scene3Entity.hasParent()) {
						registerModifiers(scene3Entity, -790, scene2Entity,
								-890);
						bgText.setCurrentTileIndex(1);
					} else if (scene2Entity.hasParent()) {
						registerModifiers(scene2Entity, -890, scene1Entity,
								-690);
						bgText.setCurrentTileIndex(0);
					}

				}
				return true;
			}

		};

		// Steps forward through the panels in the opposite order to back, and registers itself on
		// attach in the same way.
		doneButton = new AnimatedSprite(getX(10), getY(810),
				get_animatd_sprite(286, 93, 2, 1, "buttons/done.png"),
				myCxt.getVertexBufferObjectManager()) {
			public void onAttached() {
				super.onAttached();
				registerTouchArea(this);
			}

			public void onDetached() {
				super.onDetached();
				unregisterTouchArea(this);
			}

			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN) {
					setCurrentTileIndex(1);
				} else if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_UP) {
					setCurrentTileIndex(0);
					if (Settings.SoundsEnable) {
						myCxt.ClickSound.play();
					}

					// Each move uses the same off-screen y per panel as back: -690, -890, -790 and
					// -590 for panels 1 to 4.
					if (scene1Entity.hasParent()) {
						registerModifiers(scene1Entity, -690, scene2Entity,
								-890);
						bgText.setCurrentTileIndex(1);
					} else if (scene2Entity.hasParent()) {
						registerModifiers(scene2Entity, -890, scene3Entity,
								-790);
						bgText.setCurrentTileIndex(2);
					} else if (scene3Entity.hasParent()) {
						registerModifiers(scene3Entity, -790, scene4Entity,
								-590);
						bgText.setCurrentTileIndex(3);
					} else {
						
						// Finishing from the last panel requires all 16 entries of addItemsCount
						// to be non-zero, that is every category picked at least once. The first
						// zero stops the scan, and the utilize dialog is asked for instead of the
						// confirmation.
						utilizeAllItems = true;
						for (int i = 0; i < addItemsCount.length; i++) {
							Log.d("DevLog", "count " + addItemsCount[i]
									+ " i " + i);
							if (addItemsCount[i] == 0) {
								utilizeAllItems = false;
								break;
							}

						}
						
						// Only a message id is sent to the activity's handler; nothing else in the
						// scene changes here.
						if(!utilizeAllItems){
							myCxt.myHandler.sendEmptyMessage(DecorationActivity.showutilizeDialogId);

						}else{
							myCxt.myHandler.sendEmptyMessage(DecorationActivity.showConfirmationDialogId);
							
						}
					}

				}
				return true;
			}

		};

		// Restart, wallpaper, rate and share register themselves only on attach, and Okay is what
		// attaches them, so they become touchable only once the rating dialog is closed.
		Restart = new AnimatedSprite(getX(400), getY(800), get_animatd_sprite(
				190, 68, 2, 1, "buttons/restart.png"),
				myCxt.getVertexBufferObjectManager()) {
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN) {
					setCurrentTileIndex(1);
				} else if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_UP) {
					FlurryAgent.logEvent("Restart");
					setCurrentTileIndex(0);
					if (Settings.SoundsEnable) {
						myCxt.ClickSound.play();

					}

					// Restarting is left to the activity; this only sends the exit dialog id.
					myCxt.myHandler.sendEmptyMessage(DecorationActivity.showExitDialogId);

				}

				return true;
			}

			@Override
			public void onAttached() {
				registerTouchArea(this);
				super.onAttached();
			}

			@Override
			public void onDetached() {
				unregisterTouchArea(this);
				super.onDetached();
			}
		};

		// Saves the current frame to the temp folder and sets it as the wallpaper once the file is
		// written.
		Wallpaper = new AnimatedSprite(getX(330), getY(850),
				get_animatd_sprite(190, 68, 2, 1, "buttons/wallpaper.png"),
				myCxt.getVertexBufferObjectManager()) {
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN) {
					setCurrentTileIndex(1);
				} else if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_UP) {
					FlurryAgent.logEvent("Wallpaper");
					if (Settings.SoundsEnable) {
						myCxt.ClickSound.play();
					}
					setCurrentTileIndex(0);

					// The path is the folder plus the current name; the capture callback then
					// rebuilds fileName, so a later press writes under the new name.
					TakeScreenShot(FilePathTemp + fileName,
							"Please wait for a while.", true);
				}

				return true;
			}

			@Override
			public void onAttached() {
				registerTouchArea(this);
				super.onAttached();
			}

			@Override
			public void onDetached() {
				unregisterTouchArea(this);
				super.onDetached();
			}
		};

		RateUs = new AnimatedSprite(getX(240), getY(890),
				get_animatd_sprite(190, 68, 2, 1, "buttons/rateus.png"),
				myCxt.getVertexBufferObjectManager()) {
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN) {
					setCurrentTileIndex(1);
				} else if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_UP) {
					FlurryAgent.logEvent("RateUsShare");
					if (Settings.SoundsEnable) {
						myCxt.ClickSound.play();
					}
					setCurrentTileIndex(0);
					String url = "market://details?id="
							+ myCxt.getPackageName();
					Intent i = new Intent(Intent.ACTION_VIEW);
					i.setData(Uri.parse(url));
					myCxt.startActivity(i);

				}

				return true;
			}

			@Override
			public void onAttached() {

				registerTouchArea(this);
				super.onAttached();
			}

			@Override
			public void onDetached() {
				unregisterTouchArea(this);
				super.onDetached();
			}
		};

		// Saves the current frame and opens sharing for the written file.
		Share = new AnimatedSprite(getX(150), getY(850), get_animatd_sprite(
				190, 68, 2, 1, "buttons/share.png"),
				myCxt.getVertexBufferObjectManager()) {
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {

				if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN) {
					setCurrentTileIndex(1);
				} else if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_UP) {
					FlurryAgent.logEvent("Share");
					setCurrentTileIndex(0);
					if (Settings.SoundsEnable) {
						myCxt.ClickSound.play();
					}

					// Sharing opens from the capture callback, once the image is written.
					TakeScreenShot(FilePathTemp + fileName,
							"Please wait.", false);

				}

				return true;
			}

			@Override
			public void onAttached() {
				registerTouchArea(this);
				super.onAttached();
			}

			@Override
			public void onDetached() {
				unregisterTouchArea(this);
				super.onDetached();
			}
		};

		// Dialog sprite whose onAttached wires in Okay and the reward text as children; Okay is
		// assigned after this constructor call, which works because onAttached runs only once
		// getRating attaches the dialog.
		RatingDialog = new Sprite(
				getX(10),
				getY(250),
				get_sprite(523, 307, "dialogs/rating.png"),
				myCxt.getVertexBufferObjectManager()) {
			public void onAttached() {
				// As children of the dialog, Okay and the text are positioned relative to its
				// top-left corner.
				attachChild(Okay);
				attachChild(goldCoinText1);

				registerTouchArea(Okay);
				// Navigation buttons leave while the dialog is up, and Okay does not bring them
				// back.
				doneButton.detachSelf();
				backBtn.detachSelf();
				super.onAttached();
			}

			public void onDetached() {

				// Only Okay is detached here; goldCoinText1 stays a child of the dialog.
				unregisterTouchArea(Okay);
				detachChild(Okay);
				super.onDetached();
			}
		};

		// Closes the rating dialog and shows the result screen.
		Okay = new AnimatedSprite(getX(190), getY(320), get_animatd_sprite(286,
				93, 2, 1, "dialogs/ok.png"),
				myCxt.getVertexBufferObjectManager()) {

			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN) {
					setCurrentTileIndex(1);
				} else if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_UP) {
					if (Settings.SoundsEnable) {
						myCxt.cameraSound.play();

					}
					setCurrentTileIndex(0);
					// Detaching the dialog runs its onDetached, which unregisters Okay, so Okay
					// stops receiving touches.
					RatingDialog.detachSelf();
					// screenShotEntity goes on first so the four buttons attached after it draw
					// over the preview.
					DecorationSceneFemale.this.attachChild(screenShotEntity);
					DecorationSceneFemale.this.attachChild(RateUs);
					DecorationSceneFemale.this.attachChild(Restart);
					DecorationSceneFemale.this.attachChild(Share);
					DecorationSceneFemale.this.attachChild(Wallpaper);

				}

				return true;
			}

		};

		// The lists and strip buttons must exist before attachChilds runs, and
		// registerLocalTouches comes last.
		initializeAllArrayLists();
		integrateStripAndButton();
		attachChilds();
		registerLocalTouches();
		
	}

	/**
	 * Fills the sixteen thumbnail lists in page order. Entries on different pages share y slots,
	 * since only one page is attached to thumbnailsEntity at a time. Each entry gets its own atlas
	 * from get_sprite and receives its category's unlock-all preference as its last argument; item
	 * numbers follow the thumbnail file numbers.
	 */
	public void initializeAllArrayLists() {

		// Eight backgrounds make two pages of four, with slots at y 270, 380, 495 and 620.
		myBgs.add(new Thumbnails(455, 270, get_sprite(54, 96,
				"decoration/bg/thumbnails/1.png"), this, 1, 4, Prefs
				.getunlockAllThemes()));
		myBgs.add(new Thumbnails(455, 380, get_sprite(54, 96,
				"decoration/bg/thumbnails/2.png"), this, 2, 4, Prefs
				.getunlockAllThemes()));
		myBgs.add(new Thumbnails(455, 495, get_sprite(54, 96,
				"decoration/bg/thumbnails/3.png"), this, 3, 4, Prefs
				.getunlockAllThemes()));
		myBgs.add(new Thumbnails(455, 620, get_sprite(54, 96,
				"decoration/bg/thumbnails/4.png"), this, 4, 4, Prefs
				.getunlockAllThemes()));
		myBgs.add(new Thumbnails(455, 270, get_sprite(54, 96,
				"decoration/bg/thumbnails/5.png"), this, 5, 4, Prefs
				.getunlockAllThemes()));
		myBgs.add(new Thumbnails(455, 380, get_sprite(54, 96,
				"decoration/bg/thumbnails/6.png"), this, 6, 4, Prefs
				.getunlockAllThemes()));
		myBgs.add(new Thumbnails(455, 495, get_sprite(54, 96,
				"decoration/bg/thumbnails/7.png"), this, 7, 4, Prefs
				.getunlockAllThemes()));
		myBgs.add(new Thumbnails(455, 620, get_sprite(54, 96,
				"decoration/bg/thumbnails/8.png"), this, 8, 4, Prefs
				.getunlockAllThemes()));

		// Removable categories start with the cross image as item 0, the number changeTexture
		// treats as taking the item off; here the cross and dresses 1 to 4 make the first page of
		// five.
		myDresses.add(new Thumbnails(460, 240, get_sprite(40, 40,
				"extras/cross.png"), this, 0, 4, Prefs.getunlockAllDress()));
		myDresses.add(new Thumbnails(450, 280, get_sprite(54, 96,
				"decoration/female/dress/thumbnails/1.png"), this, 1, 4, Prefs
				.getunlockAllDress()));
		myDresses.add(new Thumbnails(450, 400, get_sprite(54, 96,
				"decoration/female/dress/thumbnails/2.png"), this, 2, 4, Prefs
				.getunlockAllDress()));
		myDresses.add(new Thumbnails(460, 520, get_sprite(54, 96,
				"decoration/female/dress/thumbnails/3.png"), this, 3, 4, Prefs
				.getunlockAllDress()));
		myDresses.add(new Thumbnails(460, 640, get_sprite(54, 96,
				"decoration/female/dress/thumbnails/4.png"), this, 4, 4, Prefs
				.getunlockAllDress()));
		myDresses.add(new Thumbnails(460, 240, get_sprite(54, 96,
				"decoration/female/dress/thumbnails/5.png"), this, 5, 4, Prefs
				.getunlockAllDress()));
		myDresses.add(new Thumbnails(460, 340, get_sprite(54, 96,
				"decoration/female/dress/thumbnails/6.png"), this, 6, 4, Prefs
				.getunlockAllDress()));
		myDresses.add(new Thumbnails(460, 450, get_sprite(54, 96,
				"decoration/female/dress/thumbnails/7.png"), this, 7, 4, Prefs
				.getunlockAllDress()));
		myDresses.add(new Thumbnails(460, 550, get_sprite(54, 96,
				"decoration/female/dress/thumbnails/8.png"), this, 8, 4, Prefs
				.getunlockAllDress()));
		myDresses.add(new Thumbnails(460, 650, get_sprite(54, 96,
				"decoration/female/dress/thumbnails/9.png"), this, 9, 4, Prefs
				.getunlockAllDress()));

		// Ten eyes fill two pages of five exactly: nextCat steps to 5..9 and 9 is the last index,
		// so no clamp applies.
		myEyes.add(new Thumbnails(450, 250, get_sprite(68, 39,
				"decoration/female/eyes/thumbnails/1.png"), this, 1, 5, Prefs
				.getunlockAllEyes()));
		myEyes.add(new Thumbnails(450, 350, get_sprite(68, 39,
				"decoration/female/eyes/thumbnails/2.png"), this, 2, 5, Prefs
				.getunlockAllEyes()));
		myEyes.add(new Thumbnails(450, 450, get_sprite(68, 39,
				"decoration/female/eyes/thumbnails/3.png"), this, 3, 5, Prefs
				.getunlockAllEyes()));
		myEyes.add(new Thumbnails(450, 550, get_sprite(68, 39,
				"decoration/female/eyes/thumbnails/4.png"), this, 4, 5, Prefs
				.getunlockAllEyes()));
		myEyes.add(new Thumbnails(450, 650, get_sprite(68, 39,
				"decoration/female/eyes/thumbnails/5.png"), this, 5, 5, Prefs
				.getunlockAllEyes()));
		myEyes.add(new Thumbnails(450, 250, get_sprite(68, 39,
				"decoration/female/eyes/thumbnails/6.png"), this, 6, 5, Prefs
				.getunlockAllEyes()));
		myEyes.add(new Thumbnails(450, 350, get_sprite(68, 39,
				"decoration/female/eyes/thumbnails/7.png"), this, 7, 5, Prefs
				.getunlockAllEyes()));
		myEyes.add(new Thumbnails(450, 450, get_sprite(68, 39,
				"decoration/female/eyes/thumbnails/8.png"), this, 8, 5, Prefs
				.getunlockAllEyes()));
		myEyes.add(new Thumbnails(450, 550, get_sprite(68, 39,
				"decoration/female/eyes/thumbnails/9.png"), this, 9, 5, Prefs
				.getunlockAllEyes()));
		myEyes.add(new Thumbnails(450, 650, get_sprite(68, 39,
				"decoration/female/eyes/thumbnails/10.png"), this, 10, 5, Prefs
				.getunlockAllEyes()));

		// Nine entries page as 0..4 and then 5..8: nextCat steps to 5..9, finds 9 past the last
		// index 8 and resets to 9 - 9 % 5 = 5 through 8.
		myBooks.add(new Thumbnails(460, 240, get_sprite(40, 40,
				"extras/cross.png"), this, 0, 4, Prefs.getunlockAllBooks()));
		myBooks.add(new Thumbnails(445, 300, get_sprite(75, 99,
				"decoration/female/books/thumbnails/1.png"), this, 1, 4, Prefs
				.getunlockAllBooks()));
		myBooks.add(new Thumbnails(445, 410, get_sprite(75, 99,
				"decoration/female/books/thumbnails/2.png"), this, 2, 4, Prefs
				.getunlockAllBooks()));
		myBooks.add(new Thumbnails(445, 520, get_sprite(75, 99,
				"decoration/female/books/thumbnails/3.png"), this, 3, 4, Prefs
				.getunlockAllBooks()));
		myBooks.add(new Thumbnails(445, 630, get_sprite(75, 99,
				"decoration/female/books/thumbnails/4.png"), this, 4, 4, Prefs
				.getunlockAllBooks()));
		myBooks.add(new Thumbnails(445, 280, get_sprite(75, 99,
				"decoration/female/books/thumbnails/5.png"), this, 5, 4, Prefs
				.getunlockAllBooks()));
		myBooks.add(new Thumbnails(445, 390, get_sprite(75, 99,
				"decoration/female/books/thumbnails/6.png"), this, 6, 4, Prefs
				.getunlockAllBooks()));
		myBooks.add(new Thumbnails(445, 500, get_sprite(75, 99,
				"decoration/female/books/thumbnails/7.png"), this, 7, 4, Prefs
				.getunlockAllBooks()));
		myBooks.add(new Thumbnails(445, 610, get_sprite(75, 99,
				"decoration/female/books/thumbnails/8.png"), this, 8, 4, Prefs
				.getunlockAllBooks()));

		myGlasses.add(new Thumbnails(460, 240, get_sprite(40, 40,
				"extras/cross.png"), this, 0, 4, Prefs.getunlockAllGlasses()));
		myGlasses.add(new Thumbnails(455, 320, get_sprite(55, 34,
				"decoration/female/glasses/thumbnails/1.png"), this, 1, 4,
				Prefs.getunlockAllGlasses()));
		myGlasses.add(new Thumbnails(455, 410, get_sprite(55, 34,
				"decoration/female/glasses/thumbnails/2.png"), this, 2, 4,
				Prefs.getunlockAllGlasses()));
		myGlasses.add(new Thumbnails(455, 500, get_sprite(55, 34,
				"decoration/female/glasses/thumbnails/3.png"), this, 3, 4,
				Prefs.getunlockAllGlasses()));
		myGlasses.add(new Thumbnails(455, 590, get_sprite(55, 34,
				"decoration/female/glasses/thumbnails/4.png"), this, 4, 4,
				Prefs.getunlockAllGlasses()));
		myGlasses.add(new Thumbnails(455, 290, get_sprite(55, 34,
				"decoration/female/glasses/thumbnails/5.png"), this, 5, 4,
				Prefs.getunlockAllGlasses()));
		myGlasses.add(new Thumbnails(455, 400, get_sprite(55, 34,
				"decoration/female/glasses/thumbnails/6.png"), this, 6, 4,
				Prefs.getunlockAllGlasses()));
		myGlasses.add(new Thumbnails(455, 510, get_sprite(55, 34,
				"decoration/female/glasses/thumbnails/7.png"), this, 7, 4,
				Prefs.getunlockAllGlasses()));
		myGlasses.add(new Thumbnails(455, 620, get_sprite(55, 34,
				"decoration/female/glasses/thumbnails/8.png"), this, 8, 4,
				Prefs.getunlockAllGlasses()));

		// Ten shirts, two full pages of five.
		myShirts.add(new Thumbnails(450, 240, get_sprite(57, 85,
				"decoration/female/shirts/thumbnails/1.png"), this, 1, 5, Prefs
				.getunlockAllShirts()));
		myShirts.add(new Thumbnails(450, 340, get_sprite(57, 85,
				"decoration/female/shirts/thumbnails/2.png"), this, 2, 5, Prefs
				.getunlockAllShirts()));
		myShirts.add(new Thumbnails(450, 440, get_sprite(57, 85,
				"decoration/female/shirts/thumbnails/3.png"), this, 3, 5, Prefs
				.getunlockAllShirts()));
		myShirts.add(new Thumbnails(450, 550, get_sprite(57, 85,
				"decoration/female/shirts/thumbnails/4.png"), this, 4, 5, Prefs
				.getunlockAllShirts()));
		myShirts.add(new Thumbnails(450, 650, get_sprite(57, 85,
				"decoration/female/shirts/thumbnails/5.png"), this, 5, 5, Prefs
				.getunlockAllShirts()));
		myShirts.add(new Thumbnails(450, 240, get_sprite(57, 85,
				"decoration/female/shirts/thumbnails/6.png"), this, 6, 5, Prefs
				.getunlockAllShirts()));
		myShirts.add(new Thumbnails(450, 340, get_sprite(57, 85,
				"decoration/female/shirts/thumbnails/7.png"), this, 7, 5, Prefs
				.getunlockAllShirts()));
		myShirts.add(new Thumbnails(450, 440, get_sprite(57, 85,
				"decoration/female/shirts/thumbnails/8.png"), this, 8, 5, Prefs
				.getunlockAllShirts()));
		myShirts.add(new Thumbnails(450, 550, get_sprite(57, 85,
				"decoration/female/shirts/thumbnails/9.png"), this, 9, 5, Prefs
				.getunlockAllShirts()));
		myShirts.add(new Thumbnails(450, 650, get_sprite(57, 85,
				"decoration/female/shirts/thumbnails/10.png"), this, 10, 5,
				Prefs.getunlockAllShirts()));

		// Eight hairs: first page 0..4, then the clamped page 8 - 8 % 5 = 5 through 7.
		myHairs.add(new Thumbnails(460, 250, get_sprite(46, 63,
				"decoration/female/hairs/thumbnails/1.png"), this, 1, 4, Prefs
				.getunlockAllHairs()));
		myHairs.add(new Thumbnails(460, 360, get_sprite(46, 63,
				"decoration/female/hairs/thumbnails/2.png"), this, 2, 4, Prefs
				.getunlockAllHairs()));
		myHairs.add(new Thumbnails(460, 460, get_sprite(46, 63,
				"decoration/female/hairs/thumbnails/3.png"), this, 3, 4, Prefs
				.getunlockAllHairs()));
		myHairs.add(new Thumbnails(460, 560, get_sprite(46, 63,
				"decoration/female/hairs/thumbnails/4.png"), this, 4, 4, Prefs
				.getunlockAllHairs()));
		myHairs.add(new Thumbnails(460, 660, get_sprite(46, 63,
				"decoration/female/hairs/thumbnails/5.png"), this, 5, 4, Prefs
				.getunlockAllHairs()));
		myHairs.add(new Thumbnails(460, 350, get_sprite(46, 63,
				"decoration/female/hairs/thumbnails/6.png"), this, 6, 4, Prefs
				.getunlockAllHairs()));
		myHairs.add(new Thumbnails(460, 460, get_sprite(46, 63,
				"decoration/female/hairs/thumbnails/7.png"), this, 7, 4, Prefs
				.getunlockAllHairs()));
		myHairs.add(new Thumbnails(460, 570, get_sprite(46, 63,
				"decoration/female/hairs/thumbnails/8.png"), this, 8, 4, Prefs
				.getunlockAllHairs()));

		myLips.add(new Thumbnails(460, 260, get_sprite(40, 25,
				"decoration/female/lips/thumbnails/1.png"), this, 1, 4, Prefs
				.getunlockAllLips()));
		myLips.add(new Thumbnails(460, 355, get_sprite(40, 25,
				"decoration/female/lips/thumbnails/2.png"), this, 2, 4, Prefs
				.getunlockAllLips()));
		myLips.add(new Thumbnails(460, 450, get_sprite(40, 25,
				"decoration/female/lips/thumbnails/3.png"), this, 3, 4, Prefs
				.getunlockAllLips()));
		myLips.add(new Thumbnails(460, 545, get_sprite(40, 25,
				"decoration/female/lips/thumbnails/4.png"), this, 4, 4, Prefs
				.getunlockAllLips()));
		myLips.add(new Thumbnails(460, 640, get_sprite(40, 25,
				"decoration/female/lips/thumbnails/5.png"), this, 5, 4, Prefs
				.getunlockAllLips()));
		myLips.add(new Thumbnails(460, 350, get_sprite(40, 25,
				"decoration/female/lips/thumbnails/6.png"), this, 6, 4, Prefs
				.getunlockAllLips()));
		myLips.add(new Thumbnails(460, 460, get_sprite(40, 25,
				"decoration/female/lips/thumbnails/7.png"), this, 7, 4, Prefs
				.getunlockAllLips()));
		myLips.add(new Thumbnails(460, 570, get_sprite(40, 25,
				"decoration/female/lips/thumbnails/8.png"), this, 8, 4, Prefs
				.getunlockAllLips()));

		myNecklaces.add(new Thumbnails(460, 240, get_sprite(40, 40,
				"extras/cross.png"), this, 0, 4, Prefs.getunlockAllNecklace()));
		myNecklaces.add(new Thumbnails(460, 290, get_sprite(50, 145,
				"decoration/female/necklace/thumbnails/1.png"), this, 1, 4,
				Prefs.getunlockAllNecklace()));
		myNecklaces.add(new Thumbnails(460, 420, get_sprite(50, 145,
				"decoration/female/necklace/thumbnails/2.png"), this, 2, 4,
				Prefs.getunlockAllNecklace()));
		myNecklaces.add(new Thumbnails(460, 520, get_sprite(50, 145,
				"decoration/female/necklace/thumbnails/3.png"), this, 3, 4,
				Prefs.getunlockAllNecklace()));
		myNecklaces.add(new Thumbnails(460, 620, get_sprite(50, 145,
				"decoration/female/necklace/thumbnails/4.png"), this, 4, 4,
				Prefs.getunlockAllNecklace()));
		myNecklaces.add(new Thumbnails(460, 270, get_sprite(50, 145,
				"decoration/female/necklace/thumbnails/5.png"), this, 5, 4,
				Prefs.getunlockAllNecklace()));
		myNecklaces.add(new Thumbnails(460, 380, get_sprite(50, 145,
				"decoration/female/necklace/thumbnails/6.png"), this, 6, 4,
				Prefs.getunlockAllNecklace()));
		myNecklaces.add(new Thumbnails(460, 490, get_sprite(50, 145,
				"decoration/female/necklace/thumbnails/7.png"), this, 7, 4,
				Prefs.getunlockAllNecklace()));
		myNecklaces.add(new Thumbnails(460, 600, get_sprite(50, 145,
				"decoration/female/necklace/thumbnails/8.png"), this, 8, 4,
				Prefs.getunlockAllNecklace()));

		myPants.add(new Thumbnails(455, 235, get_sprite(58, 122,
				"decoration/female/pants/thumbnails/1.png"), this, 1, 4, Prefs
				.getunlockAllPants()));
		myPants.add(new Thumbnails(455, 365, get_sprite(58, 122,
				"decoration/female/pants/thumbnails/2.png"), this, 2, 4, Prefs
				.getunlockAllPants()));
		myPants.add(new Thumbnails(455, 480, get_sprite(58, 122,
				"decoration/female/pants/thumbnails/3.png"), this, 3, 4, Prefs
				.getunlockAllPants()));
		myPants.add(new Thumbnails(455, 565, get_sprite(58, 122,
				"decoration/female/pants/thumbnails/4.png"), this, 4, 4, Prefs
				.getunlockAllPants()));
		myPants.add(new Thumbnails(455, 655, get_sprite(58, 122,
				"decoration/female/pants/thumbnails/5.png"), this, 5, 4, Prefs
				.getunlockAllPants()));
		myPants.add(new Thumbnails(455, 320, get_sprite(58, 122,
				"decoration/female/pants/thumbnails/6.png"), this, 6, 4, Prefs
				.getunlockAllPants()));
		myPants.add(new Thumbnails(455, 440, get_sprite(58, 122,
				"decoration/female/pants/thumbnails/7.png"), this, 7, 4, Prefs
				.getunlockAllPants()));
		myPants.add(new Thumbnails(455, 550, get_sprite(58, 122,
				"decoration/female/pants/thumbnails/8.png"), this, 8, 4, Prefs
				.getunlockAllPants()));

		myShoes.add(new Thumbnails(460, 240, get_sprite(49, 98,
				"decoration/female/shoes/thumbnails/1.png"), this, 1, 4, Prefs
				.getunlockAllShoes()));
		myShoes.add(new Thumbnails(460, 350, get_sprite(49, 98,
				"decoration/female/shoes/thumbnails/2.png"), this, 2, 4, Prefs
				.getunlockAllShoes()));
		myShoes.add(new Thumbnails(460, 430, get_sprite(49, 98,
				"decoration/female/shoes/thumbnails/3.png"), this, 3, 4, Prefs
				.getunlockAllShoes()));
		myShoes.add(new Thumbnails(460, 500, get_sprite(49, 98,
				"decoration/female/shoes/thumbnails/4.png"), this, 4, 4, Prefs
				.getunlockAllShoes()));
		myShoes.add(new Thumbnails(460, 580, get_sprite(49, 98,
				"decoration/female/shoes/thumbnails/5.png"), this, 5, 4, Prefs
				.getunlockAllShoes()));
		myShoes.add(new Thumbnails(460, 330, get_sprite(49, 98,
				"decoration/female/shoes/thumbnails/6.png"), this, 6, 4, Prefs
				.getunlockAllShoes()));
		myShoes.add(new Thumbnails(460, 440, get_sprite(49, 98,
				"decoration/female/shoes/thumbnails/7.png"), this, 7, 4, Prefs
				.getunlockAllShoes()));
		myShoes.add(new Thumbnails(460, 550, get_sprite(49, 98,
				"decoration/female/shoes/thumbnails/8.png"), this, 8, 4, Prefs
				.getunlockAllShoes()));

		// Five skin tones fit on one page; nextCat steps to 5..9, then clamps to 5 - 5 = 0 through
		// 4, so the page does not change.
		myCharacter
				.add(new Thumbnails(455, 260, get_sprite(59, 58,
						"decoration/female/skin/thumbnails/1.png"), this, 1, 3,
						Prefs.getunlockAllSkinTones()));
		myCharacter
				.add(new Thumbnails(455, 350, get_sprite(59, 58,
						"decoration/female/skin/thumbnails/2.png"), this, 2, 3,
						Prefs.getunlockAllSkinTones()));
		myCharacter
				.add(new Thumbnails(455, 440, get_sprite(59, 58,
						"decoration/female/skin/thumbnails/3.png"), this, 3, 3,
						Prefs.getunlockAllSkinTones()));
		myCharacter
				.add(new Thumbnails(455, 530, get_sprite(59, 58,
						"decoration/female/skin/thumbnails/4.png"), this, 4, 3,
						Prefs.getunlockAllSkinTones()));
		myCharacter
				.add(new Thumbnails(455, 620, get_sprite(59, 58,
						"decoration/female/skin/thumbnails/5.png"), this, 5, 3,
						Prefs.getunlockAllSkinTones()));

		myStockings.add(new Thumbnails(460, 230, get_sprite(40, 40,
				"extras/cross.png"), this, 0, 4, Prefs.getunlockAllStockings()));
		myStockings.add(new Thumbnails(460, 265, get_sprite(60, 140,
				"decoration/female/stockings/thumbnails/1.png"), this, 1, 4,
				Prefs.getunlockAllStockings()));
		myStockings.add(new Thumbnails(460, 375, get_sprite(60, 140,
				"decoration/female/stockings/thumbnails/2.png"), this, 2, 4,
				Prefs.getunlockAllStockings()));
		myStockings.add(new Thumbnails(460, 490, get_sprite(60, 140,
				"decoration/female/stockings/thumbnails/3.png"), this, 3, 4,
				Prefs.getunlockAllStockings()));
		myStockings.add(new Thumbnails(460, 610, get_sprite(60, 140,
				"decoration/female/stockings/thumbnails/4.png"), this, 4, 4,
				Prefs.getunlockAllStockings()));
		myStockings.add(new Thumbnails(460, 240, get_sprite(60, 140,
				"decoration/female/stockings/thumbnails/5.png"), this, 5, 4,
				Prefs.getunlockAllStockings()));
		myStockings.add(new Thumbnails(460, 355, get_sprite(60, 140,
				"decoration/female/stockings/thumbnails/6.png"), this, 6, 4,
				Prefs.getunlockAllStockings()));
		myStockings.add(new Thumbnails(460, 470, get_sprite(60, 140,
				"decoration/female/stockings/thumbnails/7.png"), this, 7, 4,
				Prefs.getunlockAllStockings()));
		myStockings.add(new Thumbnails(460, 585, get_sprite(60, 140,
				"decoration/female/stockings/thumbnails/8.png"), this, 8, 4,
				Prefs.getunlockAllStockings()));

		myBracelets.add(new Thumbnails(470, 240, get_sprite(40, 40,
				"extras/cross.png"), this, 0, 4, Prefs.getunlockAllBracelets()));
		myBracelets.add(new Thumbnails(460, 320, get_sprite(46, 61,
				"decoration/female/bracelets/thumbnails/1.png"), this, 1, 4,
				Prefs.getunlockAllBracelets()));
		myBracelets.add(new Thumbnails(460, 430, get_sprite(46, 61,
				"decoration/female/bracelets/thumbnails/2.png"), this, 2, 4,
				Prefs.getunlockAllBracelets()));
		myBracelets.add(new Thumbnails(460, 530, get_sprite(46, 61,
				"decoration/female/bracelets/thumbnails/3.png"), this, 3, 4,
				Prefs.getunlockAllBracelets()));
		myBracelets.add(new Thumbnails(460, 640, get_sprite(46, 61,
				"decoration/female/bracelets/thumbnails/4.png"), this, 4, 4,
				Prefs.getunlockAllBracelets()));
		myBracelets.add(new Thumbnails(460, 290, get_sprite(46, 61,
				"decoration/female/bracelets/thumbnails/5.png"), this, 5, 4,
				Prefs.getunlockAllBracelets()));
		myBracelets.add(new Thumbnails(460, 400, get_sprite(46, 61,
				"decoration/female/bracelets/thumbnails/6.png"), this, 6, 4,
				Prefs.getunlockAllBracelets()));
		myBracelets.add(new Thumbnails(460, 510, get_sprite(46, 61,
				"decoration/female/bracelets/thumbnails/7.png"), this, 7, 4,
				Prefs.getunlockAllBracelets()));
		myBracelets.add(new Thumbnails(460, 620, get_sprite(46, 61,
				"decoration/female/bracelets/thumbnails/8.png"), this, 8, 4,
				Prefs.getunlockAllBracelets()));

		myBags.add(new Thumbnails(460, 240, get_sprite(40, 40,
				"extras/cross.png"), this, 0, 4, Prefs.getunlockAllBags()));
		myBags.add(new Thumbnails(450, 300, get_sprite(60, 68,
				"decoration/female/bags/thumbnails/1.png"), this, 1, 4, Prefs
				.getunlockAllBags()));
		myBags.add(new Thumbnails(450, 410, get_sprite(60, 68,
				"decoration/female/bags/thumbnails/2.png"), this, 2, 4, Prefs
				.getunlockAllBags()));
		myBags.add(new Thumbnails(450, 520, get_sprite(60, 68,
				"decoration/female/bags/thumbnails/3.png"), this, 3, 4, Prefs
				.getunlockAllBags()));
		myBags.add(new Thumbnails(450, 630, get_sprite(60, 68,
				"decoration/female/bags/thumbnails/4.png"), this, 4, 4, Prefs
				.getunlockAllBags()));
		myBags.add(new Thumbnails(450, 290, get_sprite(60, 68,
				"decoration/female/bags/thumbnails/5.png"), this, 5, 4, Prefs
				.getunlockAllBags()));
		myBags.add(new Thumbnails(450, 400, get_sprite(60, 68,
				"decoration/female/bags/thumbnails/6.png"), this, 6, 4, Prefs
				.getunlockAllBags()));
		myBags.add(new Thumbnails(450, 510, get_sprite(60, 68,
				"decoration/female/bags/thumbnails/7.png"), this, 7, 4, Prefs
				.getunlockAllBags()));
		myBags.add(new Thumbnails(450, 620, get_sprite(60, 68,
				"decoration/female/bags/thumbnails/8.png"), this, 8, 4, Prefs
				.getunlockAllBags()));

		// The cross plus 19 accessories give 20 entries, five pages of four; positions repeat
		// every fourth entry.
		myAccessories.add(new Thumbnails(460, 270, get_sprite(40, 40,
				"extras/cross.png"), this, 0, 8, Prefs
				.getunlockAllAccessories()));
		myAccessories.add(new Thumbnails(440, 380, get_sprite(77, 41,
				"decoration/female/accessories/thumbnails/1.png"), this, 1, 8,
				Prefs.getunlockAllAccessories()));
		myAccessories.add(new Thumbnails(440, 490, get_sprite(77, 41,
				"decoration/female/accessories/thumbnails/2.png"), this, 2, 8,
				Prefs.getunlockAllAccessories()));
		myAccessories.add(new Thumbnails(440, 600, get_sprite(77, 41,
				"decoration/female/accessories/thumbnails/3.png"), this, 3, 8,
				Prefs.getunlockAllAccessories()));
		myAccessories.add(new Thumbnails(440, 270, get_sprite(77, 41,
				"decoration/female/accessories/thumbnails/4.png"), this, 4, 8,
				Prefs.getunlockAllAccessories()));
		myAccessories.add(new Thumbnails(440, 380, get_sprite(77, 41,
				"decoration/female/accessories/thumbnails/5.png"), this, 5, 8,
				Prefs.getunlockAllAccessories()));
		myAccessories.add(new Thumbnails(440, 490, get_sprite(77, 41,
				"decoration/female/accessories/thumbnails/6.png"), this, 6, 8,
				Prefs.getunlockAllAccessories()));
		myAccessories.add(new Thumbnails(440, 600, get_sprite(77, 41,
				"decoration/female/accessories/thumbnails/7.png"), this, 7, 8,
				Prefs.getunlockAllAccessories()));
		myAccessories.add(new Thumbnails(440, 270, get_sprite(77, 41,
				"decoration/female/accessories/thumbnails/8.png"), this, 8, 8,
				Prefs.getunlockAllAccessories()));
		myAccessories.add(new Thumbnails(440, 380, get_sprite(77, 41,
				"decoration/female/accessories/thumbnails/9.png"), this, 9, 8,
				Prefs.getunlockAllAccessories()));
		myAccessories.add(new Thumbnails(440, 490, get_sprite(77, 41,
				"decoration/female/accessories/thumbnails/10.png"), this, 10,
				8, Prefs.getunlockAllAccessories()));
		myAccessories.add(new Thumbnails(440, 600, get_sprite(77, 41,
				"decoration/female/accessories/thumbnails/11.png"), this, 11,
				8, Prefs.getunlockAllAccessories()));
		myAccessories.add(new Thumbnails(440, 270, get_sprite(77, 41,
				"decoration/female/accessories/thumbnails/12.png"), this, 12,
				8, Prefs.getunlockAllAccessories()));
		myAccessories.add(new Thumbnails(440, 380, get_sprite(77, 41,
				"decoration/female/accessories/thumbnails/13.png"), this, 13,
				8, Prefs.getunlockAllAccessories()));
		myAccessories.add(new Thumbnails(440, 490, get_sprite(77, 41,
				"decoration/female/accessories/thumbnails/14.png"), this, 14,
				8, Prefs.getunlockAllAccessories()));
		myAccessories.add(new Thumbnails(440, 600, get_sprite(77, 41,
				"decoration/female/accessories/thumbnails/15.png"), this, 15,
				8, Prefs.getunlockAllAccessories()));
		myAccessories.add(new Thumbnails(440, 270, get_sprite(77, 41,
				"decoration/female/accessories/thumbnails/16.png"), this, 16,
				8, Prefs.getunlockAllAccessories()));
		myAccessories.add(new Thumbnails(440, 380, get_sprite(77, 41,
				"decoration/female/accessories/thumbnails/17.png"), this, 17,
				8, Prefs.getunlockAllAccessories()));
		myAccessories.add(new Thumbnails(440, 490, get_sprite(77, 41,
				"decoration/female/accessories/thumbnails/18.png"), this, 18,
				8, Prefs.getunlockAllAccessories()));
		myAccessories.add(new Thumbnails(440, 600, get_sprite(77, 41,
				"decoration/female/accessories/thumbnails/19.png"), this, 19,
				8, Prefs.getunlockAllAccessories()));

	}

	/**
	 * Builds the strip graphic and the prev and next buttons that page currentThumbnailsArrayList;
	 * registerSecondModifier attaches all three to stripEntity when a strip opens.
	 */
	public void integrateStripAndButton() {

		strip = new Sprite(430, 60, get_sprite(104, 797, "buttons/strip.png"),
				myCxt.getVertexBufferObjectManager());

		// Moves the page forward by one page size and clamps at the last page; it registers itself
		// on attach.
		nextCat = new AnimatedSprite(440, 740, get_animatd_sprite(168, 45, 2,
				1, "buttons/nextt.png"), myCxt.getVertexBufferObjectManager()) {

			@Override
			public void onAttached() {
				super.onAttached();
				registerTouchArea(this);

			}

			@Override
			public void onDetached() {
				super.onDetached();
				unregisterTouchArea(this);
			}

			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN) {
					setCurrentTileIndex(1);
				} else if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_UP) {
					setCurrentTileIndex(0);
					FlurryAgent.logEvent("NextCat");

					// The shown thumbnails are unregistered while still attached; the cast expects
					// only sprites in thumbnailsEntity.
					for (int i = 0; i < thumbnailsEntity.getChildCount(); i++) {
						unregisterTouchArea((Sprite) thumbnailsEntity
								.getChildByIndex(i));
					}

					if (Settings.SoundsEnable) {
						myCxt.ClickSound.play();

					}
					// backgrounds and accessories page by four, the rest by five
					if (currentShowingAnimatedSprite == bgBtn
							|| currentShowingAnimatedSprite == accessoryBtn) {

						itemStart += 4;
						itemEnd += 4;

					} else {
						itemStart += 5;
						itemEnd += 5;

					}

					if (currentShowingAnimatedSprite == bgBtn
							|| currentShowingAnimatedSprite == accessoryBtn) {
						// When the new end passes the last index, the page snaps to the final
						// group: size minus the remainder, or minus a full page when the size
						// divides evenly. Example with 20 accessories on 16..19: the step gives
						// 20..23, 23 > 19, so start = 20 - 4 = 16 and end = 19.
						if (itemEnd > currentThumbnailsArrayList.size() - 1) {

							itemStart = currentThumbnailsArrayList.size()
									- (currentThumbnailsArrayList.size() % 4 == 0 ? 4
											: currentThumbnailsArrayList.size() % 4);
							itemEnd = currentThumbnailsArrayList.size() - 1;
						}
					} else {
						if (itemEnd > currentThumbnailsArrayList.size() - 1) {

							itemStart = currentThumbnailsArrayList.size()
									- (currentThumbnailsArrayList.size() % 5 == 0 ? 5
											: currentThumbnailsArrayList.size() % 5);
							itemEnd = currentThumbnailsArrayList.size() - 1;
						}
					}

					// Every entry of the list is unregistered, not only the page just left, before
					// the new page is built.
					for (int i = 0; i < currentThumbnailsArrayList.size(); i++) {
						unregisterTouchArea(currentThumbnailsArrayList.get(i));
					}
					thumbnailsEntity.detachChildren();

					// The range is inclusive, so a page of four has itemEnd = itemStart + 3; the
					// new page's thumbnails are attached here without being registered.
					for (int i = itemStart; i <= itemEnd; i++) {
						thumbnailsEntity.attachChild(currentThumbnailsArrayList
								.get(i));

					}

				}
				return true;
			}

		};

		// Moves the page back one page size, stopping at the first page.
		prevCat = new AnimatedSprite(440, 170, get_animatd_sprite(168, 45, 2,
				1, "buttons/prev.png"), myCxt.getVertexBufferObjectManager()) {
			@Override
			public void onAttached() {
				super.onAttached();
				registerTouchArea(this);
			}

			@Override
			public void onDetached() {
				super.onDetached();
				unregisterTouchArea(this);
			}

			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN) {
					setCurrentTileIndex(1);
				} else if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_UP) {
					setCurrentTileIndex(0);
					FlurryAgent.logEvent("PrevCat");

					for (int i = 0; i < thumbnailsEntity.getChildCount(); i++) {
						unregisterTouchArea((Sprite) thumbnailsEntity
								.getChildByIndex(i));
					}

					if (Settings.SoundsEnable) {
						myCxt.ClickSound.play();

					}

					if (currentShowingAnimatedSprite == bgBtn
							|| currentShowingAnimatedSprite == accessoryBtn) {

						// itemEnd is recomputed from itemStart rather than stepped, so leaving a
						// clamped last page still lands on a full page. Example with nine books on
						// 5..8: start 0, end 4.
						itemStart -= 4;
						itemEnd = itemStart + 3;

						if (itemStart < 0) {
							itemStart = 0;
							itemEnd = 3;
						}

					} else {

						itemStart -= 5;
						itemEnd = itemStart + 4;

						if (itemStart < 0) {
							itemStart = 0;
							itemEnd = 4;
						}

					}

					for (int i = 0; i < currentThumbnailsArrayList.size(); i++) {
						unregisterTouchArea(currentThumbnailsArrayList.get(i));
					}
					thumbnailsEntity.detachChildren();

					for (int i = itemStart; i <= itemEnd; i++) {
						thumbnailsEntity.attachChild(currentThumbnailsArrayList
								.get(i));

					}
				}
				return true;
			}

		};

	}

	/**
	 * Child order is draw order: background and title first, placed accessories, strip and
	 * thumbnails, panel 1, the character layers from skin outward, done, the capture entities, and
	 * the sparkle last so it draws over everything attached here. Panels 2 to 4 are attached later
	 * by registerModifiers and so draw after all of these.
	 */
	public void attachChilds() {
		attachChild(bg);
		attachChild(bgText);
		attachChild(accessoryEntity);
		attachChild(stripEntity);
		attachChild(thumbnailsEntity);

		attachChild(scene1Entity);
		scene1Entity.attachChild(hairsBtn);
		scene1Entity.attachChild(lipsBtn);
		scene1Entity.attachChild(eyesBtn);
		scene1Entity.attachChild(skinBtn);
		// Only panel 1's buttons are touchable at start; other panels' buttons are registered when
		// their panel is attached.
		for (int i = 0; i < scene1Entity.getChildCount(); i++) {
			registerTouchArea((AnimatedSprite) scene1Entity.getChildByIndex(i));
		}

		scene2Entity.attachChild(shirtsBtn);
		scene2Entity.attachChild(pantsBtn);
		scene2Entity.attachChild(dressBtn);
		scene2Entity.attachChild(shoesBtn);
		scene2Entity.attachChild(stockingBtn);

		scene3Entity.attachChild(glassesBtn);
		scene3Entity.attachChild(bagsBtn);
		scene3Entity.attachChild(booksBtn);
		scene3Entity.attachChild(necklaceBtn);
		scene3Entity.attachChild(braceletsBtn);
		// These are the same off-screen y values that navigation slides panels 3 and 4 to.
		scene3Entity.setY(-790);

		scene4Entity.attachChild(bgBtn);
		scene4Entity.attachChild(accessoryBtn);
		scene4Entity.setY(-590);

		// Skin first, then stockings, shoes, pants, shirts and dress, then face details, hair over
		// glasses and books, and bracelets and bags last.
		attachChild(charact);
		attachChild(stockingEntity);
		attachChild(shoes);
		pantsEntity.attachChild(pants);
		attachChild(pantsEntity);

		shirtsEntity.attachChild(shirts);
		attachChild(shirtsEntity);

		attachChild(dressEntity);

		attachChild(eyes);
		attachChild(lips);
		attachChild(necklaceEntity);
		attachChild(glassesEntity);
		attachChild(booksEntity);
		attachChild(hairs);
		attachChild(braceletsEntity);
		attachChild(bagsEntity);

		// done registers its own touch area as it is attached.
		attachChild(doneButton);

		attachChild(scr);
		attachChild(scr2);
		// Scaled to 256 x 256 and hidden until a pick plays it.
		attachChild(starsParticles);
		starsParticles.setVisible(false);
		starsParticles.setSize(256, 256);

	}

	/**
	 * Plays the sparkle sheet once at the given spot with its sound and hides it when the
	 * animation finishes; it reads currentNumOfTouchedItem, so removals with item 0 stay silent.
	 */
	public void animateAndSetPositionOfParticles(float xPosition, float yPosition) {
		if (currentNumOfTouchedItem != 0) {
			myCxt.starsParticlesSound.play();
			starsParticles.setPosition(xPosition, yPosition);
			starsParticles.setVisible(true);
			// 220 ms per frame with a loop count of 0: the six frames take 1.32 s before
			// onAnimationFinished hides the sprite.
			starsParticles.animate(220, 0, new AnimatedSprite.IAnimationListener() {

				@Override
				public void onAnimationStarted(
						AnimatedSprite pAnimatedSprite, int pInitialLoopCount) {

				}

				@Override
				public void onAnimationLoopFinished(
						AnimatedSprite pAnimatedSprite, int pRemainingLoopCount,
						int pInitialLoopCount) {

				}

				@Override
				public void onAnimationFrameChanged(
						AnimatedSprite pAnimatedSprite, int pOldFrameIndex,
						int pNewFrameIndex) {

				}

				@Override
				public void onAnimationFinished(
						AnimatedSprite pAnimatedSprite) {
					starsParticles.setVisible(false);
				}
			});
		}
	}

	/**
	 * Applies item myNum to the category whose list is current. Every branch plays the sparkle
	 * near that item, marks the category in addItemsCount and adds to addItemCount, then swaps the
	 * image or adds or removes the item. Example: three hair picks add 2, 1 and 1, so addItemCount
	 * rises by 4 and addItemsCount[1] becomes 1. Picking the cross also counts, so a removal still
	 * marks its category as used.
	 */
	public void changeTexture(int myNum) {

		// Stored before any branch because animateAndSetPositionOfParticles reads it.
		currentNumOfTouchedItem = myNum;
		// each category reloads its atlas in place, so the sprite using it shows the new image
		if (currentThumbnailsArrayList == myCharacter) {
			animateAndSetPositionOfParticles(190,250);
			if (addItemsCount[0] == 0) {
				addItemsCount[0] = 1;
				addItemCount += 2;
			} else {
				addItemCount += 1;
			}
			// Clearing first matters: createFromAsset adds one more source at 0,0, and without the
			// clear the old and new sources would both stay on the atlas.
			charactAtlas.clearTextureAtlasSources();

			BitmapTextureAtlasTextureRegionFactory
					.createFromAsset(charactAtlas, myCxt,
							"decoration/female/skin/" + myNum + ".png", 0, 0);
		} else if (currentThumbnailsArrayList == myHairs) {
			animateAndSetPositionOfParticles(70,30);
			if (addItemsCount[1] == 0) {
				addItemsCount[1] = 1;
				addItemCount += 2;
			} else {
				addItemCount += 1;
			}
			hairsAtlas.clearTextureAtlasSources();

			BitmapTextureAtlasTextureRegionFactory
					.createFromAsset(hairsAtlas, myCxt,
							"decoration/female/hairs/" + myNum + ".png", 0, 0);

		} else if (currentThumbnailsArrayList == myLips) {

			animateAndSetPositionOfParticles(70,75);
			if (addItemsCount[2] == 0) {
				addItemsCount[2] = 1;
				addItemCount += 2;
			} else {
				addItemCount += 1;
			}
			lipsAtlas.clearTextureAtlasSources();
			BitmapTextureAtlasTextureRegionFactory
					.createFromAsset(lipsAtlas, myCxt,
							"decoration/female/lips/" + myNum + ".png", 0, 0);

		} else if (currentThumbnailsArrayList == myEyes) {
			animateAndSetPositionOfParticles(70,50);

			if (addItemsCount[3] == 0) {
				addItemsCount[3] = 1;
				addItemCount += 2;
			} else {
				addItemCount += 1;
			}
			eyesAtlas.clearTextureAtlasSources();
			BitmapTextureAtlasTextureRegionFactory
					.createFromAsset(eyesAtlas, myCxt,
							"decoration/female/eyes/" + myNum + ".png", 0, 0);

		} else if (currentThumbnailsArrayList == myShirts) {
			animateAndSetPositionOfParticles(100,280);

			if (addItemsCount[4] == 0) {
				addItemsCount[4] = 1;
				addItemCount += 2;
			} else {
				addItemCount += 1;
			}
			shirtsAtlas.clearTextureAtlasSources();
			BitmapTextureAtlasTextureRegionFactory
					.createFromAsset(shirtsAtlas, myCxt,
							"decoration/female/shirts/" + myNum + ".png", 0, 0);

		}

		else if (currentThumbnailsArrayList == myPants) {
			animateAndSetPositionOfParticles(60,450);

			if (addItemsCount[5] == 0) {
				addItemsCount[5] = 1;
				addItemCount += 2;
			} else {
				addItemCount += 1;
			}
			pantsAtlas.clearTextureAtlasSources();
			BitmapTextureAtlasTextureRegionFactory
					.createFromAsset(pantsAtlas, myCxt,
							"decoration/female/pants/" + myNum + ".png", 0, 0);

		} else if (currentThumbnailsArrayList == myDresses) {
			animateAndSetPositionOfParticles(100,300);

			if (addItemsCount[6] == 0) {
				addItemsCount[6] = 1;
				addItemCount += 2;
			} else {
				addItemCount += 1;
			}

			// Dress 0 takes the dress off and brings back shirts and pants, with their buttons
			// fully opaque; closing the open strip makes them touchable again.
			if (myNum == 0) {
				dressEntity.detachChild(dress);
				if (!shirts.hasParent()) {
					shirtsEntity.attachChild(shirts);

				}
				if (!pants.hasParent()) {
					pantsEntity.attachChild(pants);

				}
				shirtsBtn.setAlpha(1.0f);
				pantsBtn.setAlpha(1.0f);
			} else {

				// Removing shirts and pants and their buttons' touch areas is queued on the update
				// thread; while dress has a parent, the close path of registerSecondModifier
				// leaves both buttons unregistered.
				myCxt.myEngine.runOnUpdateThread(new Runnable() {
					public void run() {
						shirtsEntity.detachChild(shirts);
						pantsEntity.detachChild(pants);

						unregisterTouchArea(shirtsBtn);
						unregisterTouchArea(pantsBtn);
						shirtsBtn.setAlpha(0.1f);
						pantsBtn.setAlpha(0.1f);
					}
				});

				dressAtlas.clearTextureAtlasSources();
				BitmapTextureAtlasTextureRegionFactory
						.createFromAsset(dressAtlas, myCxt,
								"decoration/female/dress/" + myNum + ".png", 0,
								0);
				// Attached only when absent, since AndEngine refuses to attach an entity that
				// already has a parent.
				if (!dress.hasParent()) {
					dressEntity.attachChild(dress);

				}

			}

		} else if (currentThumbnailsArrayList == myShoes) {
			animateAndSetPositionOfParticles(110,780);

			if (addItemsCount[7] == 0) {
				addItemsCount[7] = 1;
				addItemCount += 2;
			} else {
				addItemCount += 1;
			}
			shoesAtlas.clearTextureAtlasSources();
			BitmapTextureAtlasTextureRegionFactory
					.createFromAsset(shoesAtlas, myCxt,
							"decoration/female/shoes/" + myNum + ".png", 0, 0);

		} else if (currentThumbnailsArrayList == myStockings) {
			animateAndSetPositionOfParticles(90,620);

			if (addItemsCount[8] == 0) {
				addItemsCount[8] = 1;
				addItemCount += 2;
			} else {
				addItemCount += 1;
			}
			// Item 0 queues the detach on the update thread; any other number refills the atlas
			// and attaches the sprite if absent. Glasses, books, bags, bracelets and necklace
			// repeat this pattern.
			if (myNum == 0) {
				myCxt.myEngine.runOnUpdateThread(new Runnable() {
					public void run() {
						stockingEntity.detachChild(stockings);
					}
				});

			} else {
				stockingsAtlas.clearTextureAtlasSources();
				BitmapTextureAtlasTextureRegionFactory
						.createFromAsset(stockingsAtlas, myCxt,
								"decoration/female/stockings/" + myNum
										+ ".png", 0, 0);
				if (!stockings.hasParent()) {
					stockingEntity.attachChild(stockings);

				}
			}

		}

		else if (currentThumbnailsArrayList == myGlasses) {
			animateAndSetPositionOfParticles(70,60);

			if (addItemsCount[9] == 0) {
				addItemsCount[9] = 1;
				addItemCount += 2;
			} else {
				addItemCount += 1;
			}

			if (myNum == 0) {
				myCxt.myEngine.runOnUpdateThread(new Runnable() {
					public void run() {
						glassesEntity.detachChild(glasses);
					}
				});

			} else {
				glassesAtlas.clearTextureAtlasSources();
				BitmapTextureAtlasTextureRegionFactory
						.createFromAsset(glassesAtlas, myCxt,
								"decoration/female/glasses/" + myNum + ".png",
								0, 0);
				if (!glasses.hasParent()) {
					glassesEntity.attachChild(glasses);

				}
			}

		} else if (currentThumbnailsArrayList == myBooks) {
			animateAndSetPositionOfParticles(140,410);

			if (addItemsCount[10] == 0) {
				addItemsCount[10] = 1;
				addItemCount += 2;
			} else {
				addItemCount += 1;
			}

			if (myNum == 0) {
				myCxt.myEngine.runOnUpdateThread(new Runnable() {
					public void run() {
						booksEntity.detachChild(books);
					}
				});

			} else {
				booksAtlas.clearTextureAtlasSources();
				BitmapTextureAtlasTextureRegionFactory
						.createFromAsset(booksAtlas, myCxt,
								"decoration/female/books/" + myNum + ".png", 0,
								0);
				if (!books.hasParent()) {
					booksEntity.attachChild(books);

				}
			}

		} else if (currentThumbnailsArrayList == myBags) {
			animateAndSetPositionOfParticles(160,470);

			if (addItemsCount[11] == 0) {
				addItemsCount[11] = 1;
				addItemCount += 2;
			} else {
				addItemCount += 1;
			}

			if (myNum == 0) {

				myCxt.myEngine.runOnUpdateThread(new Runnable() {
					public void run() {
						bagsEntity.detachChild(bags);
					}
				});

			} else {
				bagsAtlas.clearTextureAtlasSources();
				BitmapTextureAtlasTextureRegionFactory
						.createFromAsset(bagsAtlas, myCxt,
								"decoration/female/bags/" + myNum + ".png", 0,
								0);
				if (!bags.hasParent()) {
					bagsEntity.attachChild(bags);

				}
			}

		} else if (currentThumbnailsArrayList == myBracelets) {
			animateAndSetPositionOfParticles(10,310);

			if (addItemsCount[12] == 0) {
				addItemsCount[12] = 1;
				addItemCount += 2;
			} else {
				addItemCount += 1;
			}

			if (myNum == 0) {
				myCxt.myEngine.runOnUpdateThread(new Runnable() {
					public void run() {
						braceletsEntity.detachChild(bracelets);
					}
				});

			} else {
				braceletsAtlas.clearTextureAtlasSources();
				BitmapTextureAtlasTextureRegionFactory
						.createFromAsset(braceletsAtlas, myCxt,
								"decoration/female/bracelets/" + myNum + ".png",
								0, 0);
				if (!bracelets.hasParent()) {
					braceletsEntity.attachChild(bracelets);

				}
			}

		} else if (currentThumbnailsArrayList == myNecklaces) {
			animateAndSetPositionOfParticles(80,130);

			if (addItemsCount[13] == 0) {
				addItemsCount[13] = 1;
				addItemCount += 2;
			} else {
				addItemCount += 1;
			}

			if (myNum == 0) {
				myCxt.myEngine.runOnUpdateThread(new Runnable() {
					public void run() {

						necklaceEntity.detachChild(necklace);
					}
				});

			} else {
				necklaceAtlas.clearTextureAtlasSources();
				BitmapTextureAtlasTextureRegionFactory
						.createFromAsset(necklaceAtlas, myCxt,
								"decoration/female/necklace/" + myNum + ".png",
								0, 0);
				if (!necklace.hasParent()) {
					necklaceEntity.attachChild(necklace);

				}
			}
		} else if (currentThumbnailsArrayList == myBgs) {
			// The background sprite is always attached, so only its atlas is refilled.
			animateAndSetPositionOfParticles(270,180);
			if (addItemsCount[14] == 0) {
				addItemsCount[14] = 1;
				addItemCount += 2;
			} else {
				addItemCount += 1;
			}
			bgAtlas.clearTextureAtlasSources();

			BitmapTextureAtlasTextureRegionFactory
					.createFromAsset(bgAtlas, myCxt, "decoration/bg/" + myNum
							+ ".png", 0, 0);

		} else if (currentThumbnailsArrayList == myAccessories) {
			// Accessories are separate sprites rather than one swapped atlas: each pick adds
			// another, and the cross removes them newest first.
			animateAndSetPositionOfParticles(280,600);
			if (addItemsCount[15] == 0) {
				addItemsCount[15] = 1;
				addItemCount += 2;
			} else {
				addItemCount += 1;
			}

			if (myNum == 0) {

				// pinchAnim is taken off before a removal; any exception from the detach is
				// ignored.
				try {

					if (pinchAnim.hasParent()) {
						pinchAnim.detachSelf();
					}

				} catch (Exception e) {

				}

				// The size check happens now, the removal later on the update thread.
				if (AllLargeItemList.size() > 0) {

					// the cross removes the most recently added accessory
					myCxt.myEngine.runOnUpdateThread(new Runnable() {
						public void run() {

							AllLargeItemList.get(AllLargeItemList.size() - 1)
									.detachSelf();
							AllLargeItemList
									.remove(AllLargeItemList.size() - 1);

						}
					});

				}
			} else {

				// Each pick builds a fresh 481 x 304 region on its own atlas through get_sprite,
				// placed at 80, 580.
				tempSprite = new AddedItems(
						80,
						580,
						get_sprite(481, 304,
								"decoration/female/accessories/" + myNum
										+ ".png"),
						myCxt.getVertexBufferObjectManager(), true, myCxt);
				// false leaves the new accessory unlocked; getRating later locks all of them.
				addItemsToAllItemsList(false);

			}

		}

	}

	/**
	 * Attaches pinchAnim over obj and plays it at 500 ms per frame, looping until it is detached,
	 * which the accessory cross does. The position is obj's top-left plus half its scaled size;
	 * for an unscaled 481 x 304 item at 80, 580 that gives 320.5, 732.
	 */
	public void showPinch(AddedItems obj) {
		attachChild(pinchAnim);
		pinchAnim.setScale(2);
		pinchAnim.setPosition(obj.getX() + obj.getWidthScaled() / 2, obj.getY()
				+ obj.getHeightScaled() / 2);
		pinchAnim.animate(500);

	}

	/**
	 * Sets the lock flag on tempSprite, appends it, attaches it to accessoryEntity and clears
	 * tempSprite; tempSprite must be set before the call, and list order is the order in which the
	 * cross later removes from the end.
	 */
	public void addItemsToAllItemsList(boolean posLocked) {
		tempSprite.isPositionsLocked = posLocked;
		AllLargeItemList.add(tempSprite);
		accessoryEntity.attachChild(AllLargeItemList
				.get(AllLargeItemList.size() - 1));
		tempSprite = null;
	}

	public void registerLocalTouches() {

	}

	public void onGettingAttached() {

	}

	/**
	 * Saves a display-sized capture to FileName, then sets it as wallpaper or opens sharing for
	 * it. The callback runs when the frame is captured, after this method has returned.
	 */
	public void TakeScreenShot(final String FileName, final String msg,
			final boolean isWallpaper) {
		// Width and height come from the display metrics, so the saved file has the device
		// screen's pixel size.
		scr.capture(myCxt.displayMetrics.widthPixels,
				myCxt.displayMetrics.heightPixels, FileName,
				new ScreenCapture.IScreenCaptureCallback() {
					
					@Override
					public void onScreenCaptured(final String pFilePath) {

						// fileName is rebuilt for the next capture; FileName still names the file
						// just written, which the rest of the callback uses.
						fileName = "DentistDressUp" + Prefs.getFileName() + ".png";

						myCxt.MakeToast(msg);
						if (isWallpaper) {
							try {
								// decodeFile reads the saved PNG back into a bitmap for the system
								// wallpaper; an IOException is only printed.
								myCxt.getApplicationContext().setWallpaper(
										BitmapFactory.decodeFile(FileName));
								myCxt.MakeToast("Wallpaper has been set.");
							} catch (IOException e) {

								e.printStackTrace();
							}
						} else {
							// Sharing opens only here, after the file exists.
							myCxt.OpenSharing(FileName);
						}

					}

					@Override
					public void onScreenCaptureFailed(final String pFilePath,
							final Exception pException) {
						myCxt.MakeToast("Unable to process this time. Please try again later.");
						Log.e("Error", " " + pException);

					}
				});
	}

	/**
	 * Captures the screen like TakeScreenShot, then loads the file back as a texture and stacks it
	 * into screenShotEntity as a tilted, framed preview; none of it shows until Okay attaches
	 * screenShotEntity.
	 */
	public void TakeScreenShot2(final String FileName, final String msg,
			final boolean isWallpaper) {

		Log.i("Testing", myCxt.displayMetrics.widthPixels + " lkfdsj "
				+ myCxt.displayMetrics.heightPixels);

		scr.capture(myCxt.displayMetrics.widthPixels,
				myCxt.displayMetrics.heightPixels, FileName,
				new ScreenCapture.IScreenCaptureCallback() {
					@Override
					public void onScreenCaptured(final String pFilePath) {

						fileName = "DentistDressUp" + Prefs.getFileName() + ".png";

						File imageFile = new File(pFilePath);

						// A display-sized atlas holds the whole capture and is recorded in
						// myTextures like the other atlases.
						BitmapTextureAtlas texture = new BitmapTextureAtlas(
								myCxt.getTextureManager(),
								myCxt.displayMetrics.widthPixels,
								myCxt.displayMetrics.heightPixels,
								TextureOptions.BILINEAR_PREMULTIPLYALPHA);

						FileBitmapTextureAtlasSource fileTextureSource = FileBitmapTextureAtlasSource
								.create(imageFile);
						myCxt.myEngine.getTextureManager().loadTexture(texture);
						myTextures.add(texture);
						// createFromSource places the file source at 0,0 of the atlas loaded above
						// and returns a region over it.
						TextureRegion textureRegion = TextureRegionFactory
								.createFromSource(texture, fileTextureSource,
										0, 0, false);

						// The full-screen picture is shrunk to 285 x 485 and turned by -4.43
						// degrees to sit inside the frame.
						screenShot = new Sprite(166, 197, textureRegion,
								myCxt.getVertexBufferObjectManager());
						screenShot.setSize(285, 485);
						screenShot.setRotation(-4.43f);

						// Attach order gives the stack: background, picture, then the two frames
						// over it.
						screenShotEntity.attachChild(sharingBg);
						screenShotEntity.attachChild(screenShot);
						screenShotEntity.attachChild(sharingFrame);
						screenShotEntity.attachChild(sharingFrame2);
					}

					@Override
					public void onScreenCaptureFailed(final String pFilePath,
							final Exception pException) {
						myCxt.MakeToast("Unable to process this time. Please try again later.");
						Log.e("Error", " " + pException);

					}
				});
	}

	/**
	 * Ends a session: sends message showIntentitialId, locks every placed accessory, turns
	 * addItemCount into the coin reward, shows it, starts the preview capture and attaches the
	 * rating dialog with its sound.
	 */
	public void getRating() {
		myCxt.myHandler.sendEmptyMessage(DecorationActivity.showIntentitialId);
		// Sets the same isPositionsLocked flag that addItemsToAllItemsList sets to false for new
		// accessories.
		for (int i = 0; i < AllLargeItemList.size(); i++) {
			AllLargeItemList.get(i).isPositionsLocked = true;
		}
		// Adds a bonus of 6, then clamps: above 50 becomes 48 and below 20 becomes 20. Examples:
		// 12 becomes 18, then 20; 20 becomes 26 and stays; 60 becomes 66, then 48.
		addItemCount += 6;

		if (addItemCount > 50) {
			addItemCount = 48;

		} else if (addItemCount < 20) {
			addItemCount = 20;

		}
		// After the clamp the value is at most 50, so the stored coins equal the figure displayed
		// below.
		Prefs.setCoins(addItemCount > 50 ? 50 : addItemCount);

		goldCoinText1.setText(""+ addItemCount);

		// The capture completes on a later frame, so its callback fills screenShotEntity while the
		// dialog is up.
		TakeScreenShot2(FilePathTemp + fileName, "", false);
		// Attaching runs the dialog's onAttached, which adds Okay and the reward text and removes
		// done and back.
		attachChild(RatingDialog);
		if (Settings.SoundsEnable) {
			myCxt.ratingSound.play();

		}

	}
	
	/**
	 * Slides a panel's buttons to open or close a category strip, with firstTimeTouchedAlready
	 * deciding the direction. Opening: panel buttons lose touch, done and back leave, the pressed
	 * button moves up while the rest move out sideways, and on landing the strip, page 0 and prev
	 * and next appear. Closing: strip and thumbnails go at once, and when the button is back in
	 * its slot the panel's buttons, done and back return. currentShowingAnimatedSprite must
	 * already be the pressed button.
	 */
	public void registerSecondModifier(final Entity currentEntity,
			final ArrayList<Thumbnails> currentThumbnails,
			final float yFromPosition, final float yToPosition,
			final float xFromPosition, final float xToPosition) {

		// Touch and detach changes are queued on the update thread, while the move modifiers below
		// are registered at once.
		myCxt.myEngine.runOnUpdateThread(new Runnable() {
			public void run() {
				if (firstTimeTouchedAlready) {

					for (int i = 0; i < currentEntity.getChildCount(); i++) {
						unregisterTouchArea((AnimatedSprite) currentEntity
								.getChildByIndex(i));
					}
					// done and back stay off while a strip is open; the close path brings them
					// back when the slide ends.
					detachChild(doneButton);
					if (backBtn.hasParent()) {

						detachChild(backBtn);
					}

				} else {
					// The pressed button is registered again when its slide ends.
					unregisterTouchArea(currentShowingAnimatedSprite);
					// Closing clears the strip and thumbnails right away, before the buttons
					// finish sliding back.
					stripEntity.detachChildren();
					thumbnailsEntity.detachChildren();

				}

			}
		});

		// Both moves take 0.8 s, so all buttons arrive together, and the finish listener sits only
		// on the pressed button's move.
		for (int i = 0, number = currentEntity.getChildCount(); i < number; i++) {

			if (currentEntity.getChildByIndex(i) != currentShowingAnimatedSprite) {

				currentEntity.getChildByIndex(i).registerEntityModifier(
						new MoveXModifier(0.8f, xFromPosition, xToPosition));

			} else {
				currentShowingAnimatedSprite.registerEntityModifier(new MoveYModifier(
						0.8f, yFromPosition, yToPosition,
						new IEntityModifier.IEntityModifierListener() {
							public void onModifierStarted(
									IModifier<IEntity> pModifier, IEntity pItem) {

							}

							public void onModifierFinished(
									IModifier<IEntity> pModifier, IEntity pItem) {

								// The pressed button is registered at the end of either direction,
								// which is why the close branch skips it below rather than
								// registering it twice.
								registerTouchArea(currentShowingAnimatedSprite);

								if (firstTimeTouchedAlready) {
									if (!strip.hasParent()) {
										stripEntity.attachChild(strip);
									}

									// Page 0 is shown whatever page was open before: scene4Entity
									// lists get indexes 0..3, the others 0..4, and every list has
									// at least five entries, so get(4) is in range.
									for (int j = 0; j < 5; j++) {

										if (currentEntity == scene4Entity) {
											itemStart = 0;
											itemEnd = 3;
											if (j != 4) {
												if (!currentThumbnails.get(j).hasParent()) {
													thumbnailsEntity.attachChild(currentThumbnails.get(j));
												}
											}
										} else {
											itemStart = 0;
											itemEnd = 4;
											if (!currentThumbnails.get(j).hasParent()) {
												thumbnailsEntity.attachChild(currentThumbnails.get(j));
											}
										}

									}

									if (!prevCat.hasParent()) {
										stripEntity.attachChild(prevCat);
									}
									if (!nextCat.hasParent()) {
										stripEntity.attachChild(nextCat);
									}

								} else {

									for (int i = 0; i < currentEntity
											.getChildCount(); i++) {
										if (currentEntity.getChildByIndex(i) != currentShowingAnimatedSprite) {

											// On the clothes panel with a dress worn, the shirts
											// and pants buttons stay unregistered, matching
											// changeTexture.
											if (currentEntity == scene2Entity) {
												if (dress.hasParent()) {

													if (currentEntity.getChildByIndex(i) != shirtsBtn
															&& currentEntity.getChildByIndex(i) != pantsBtn) {

														registerTouchArea((AnimatedSprite) currentEntity
																.getChildByIndex(i));
													}
												} else {
													registerTouchArea((AnimatedSprite) currentEntity
															.getChildByIndex(i));
												}

											} else {
												registerTouchArea((AnimatedSprite) currentEntity
														.getChildByIndex(i));
											}

										}
									}

									if (!doneButton.hasParent()) {
										attachChild(doneButton);
									}

									// back appears on every panel except the first.
									if (!backBtn.hasParent()
											&& currentEntity != scene1Entity) {
										attachChild(backBtn);
									}

								}
							}

						}));
			}

		}
	}

	/**
	 * Moves from panel entity1 to entity2: entity1 slides from y 0 to yPositionEntity1 over 1.3 s
	 * and is detached, then entity2 is attached and slides from yPositionEntity2 to 0. entity1's
	 * buttons and done lose touch at the start, entity2's buttons are registered as soon as it is
	 * attached, and done and back become touchable again when the slide ends.
	 */
	public void registerModifiers(final Entity entity1,
			final float yPositionEntity1, final Entity entity2,
			final float yPositionEntity2) {

		myCxt.myEngine.runOnUpdateThread(new Runnable() {
			public void run() {
				Log.e("Testing", " Entity 1 " + entity1.getY());
				for (int i = 0; i < entity1.getChildCount(); i++) {
					unregisterTouchArea((AnimatedSprite) entity1
							.getChildByIndex(i));
				}
				unregisterTouchArea(doneButton);
				// Both slides use the shared EaseBackInOut instance taken in the constructor.
				entity1.registerEntityModifier(new MoveYModifier(1.3f, 0,
						yPositionEntity1, new IEntityModifier.IEntityModifierListener() {
							public void onModifierStarted(
									IModifier<IEntity> pModifier, IEntity pItem) {

							}

							public void onModifierFinished(
									IModifier<IEntity> pModifier, IEntity pItem) {

								// Reaching the first panel removes back through a queued detach;
								// for other panels back only loses touch until the slide ends.
								if (entity2 == scene1Entity) {
									myCxt.myEngine
											.runOnUpdateThread(new Runnable() {
												public void run() {
													detachChild(backBtn);
												}

											});

								} else {
									unregisterTouchArea(backBtn);

								}

								// entity1 leaves the scene only after it has slid fully off.
								detachChild(entity1);

								for (int i = 0; i < entity1.getChildCount(); i++) {
									unregisterTouchArea((AnimatedSprite) entity1
											.getChildByIndex(i));
								}

								// The hasParent check keeps an already attached panel from being
								// attached a second time.
								if (!entity2.hasParent()) {

									attachChild(entity2);

									entity2.registerEntityModifier(new MoveYModifier(
											1.3f, yPositionEntity2, 0,
											new IEntityModifier.IEntityModifierListener() {
												public void onModifierStarted(
														IModifier<IEntity> pModifier,
														IEntity pItem) {

												}

												public void onModifierFinished(
														IModifier<IEntity> pModifier,
														IEntity pItem) {

													Log.e("DevLog", "Play Heaven "
																	+ Prefs.myPref
																			.getInt("smartPushAlternatePlayHeaven",
																					0)
																	+ " coming from main menu "
																	+ Settings.comingFromMainMenu);
													registerTouchArea(doneButton);
													// The offer wall message is sent every time the
													// second panel finishes sliding in, from either
													// direction. back is attached here because it is
													// absent while the first panel shows.
													if (entity2 == scene2Entity) {
														Settings.comingFromMainMenu = false;
														myCxt.myHandler.sendEmptyMessage(DecorationActivity.StartOfferWallAppId);

														if (!backBtn.hasParent()) {
															attachChild(backBtn);
														}
													}

													if (entity2 == scene3Entity) {
														Settings.comingFromMainMenu = false;
													}

													// back is touchable again after every slide except
													// onto the first panel, where it has been removed.
													if (entity2 != scene1Entity) {
														registerTouchArea(backBtn);
													}
												}
											}, easeInOut));

									// entity2's buttons are registered before its slide finishes,
									// so they accept taps while still moving.
									for (int i = 0; i < entity2
											.getChildCount(); i++) {
										registerTouchArea((AnimatedSprite) entity2
												.getChildByIndex(i));
									}
								}
							}
						}, easeInOut));
			}
		});
	}

	/**
	 * Returns the value unchanged, so coordinates passed through it are used as given.
	 */
	public float getX(float value) {
		return value;
	}

	/**
	 * Returns the value unchanged, like getX.
	 */
	public float getY(float value) {
		return value;
	}

	/**
	 * Makes a new atlas of exactly width x height, records and loads it, and cuts one region from
	 * the named asset at 0,0; the image has to fit within that size.
	 */
	public TextureRegion get_sprite(int width, int height, String imgName) {
		BitmapTextureAtlas atlas = new BitmapTextureAtlas(
				myCxt.getTextureManager(), width, height,
				TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		myTextures.add(atlas);
		myCxt.myEngine.getTextureManager().loadTexture(atlas);
		return BitmapTextureAtlasTextureRegionFactory.createFromAsset(atlas,
				myCxt, imgName, 0, 0);
	}

	/**
	 * Same as get_sprite on an atlas the caller keeps, so that atlas can be cleared and refilled
	 * later as changeTexture does.
	 */
	TextureRegion get_sprite_and_Atlas(String asset_name,
			BitmapTextureAtlas atlas) {

		myTextures.add(atlas);
		myCxt.myEngine.getTextureManager().loadTexture(atlas);
		return BitmapTextureAtlasTextureRegionFactory.createFromAsset(atlas,
				myCxt, asset_name, 0, 0);

	}

	/**
	 * Loads a sheet into a new atlas and splits it into columns x rows equal tiles; for a 228 x
	 * 108 button with 2 x 1 that gives two 114 x 108 tiles, tile 0 at rest and tile 1 pressed.
	 */
	private TiledTextureRegion get_animatd_sprite(int width, int height,
			int columns, int rows, String asset_name) {
		BitmapTextureAtlas texture = new BitmapTextureAtlas(
				myCxt.getTextureManager(), width, height,
				TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		myTextures.add(texture);
		myCxt.myEngine.getTextureManager().loadTexture(texture);
		return BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(
				texture, myCxt, asset_name, 0, 0, columns, rows);

	}

}
