/*
 * Builds the main menu scene. Every texture goes into its own atlas; then the background,
 * decoration and button sprites are created, sized, attached and registered for touch, in that
 * order. The store, developer-page and settings buttons show tile 1 while pressed and tile 0 after
 * release, and most buttons play a click only when Settings.SoundsEnable is set. Tapping play
 * animates the book, zooms the activity camera in after one second and starts DecorationActivity
 * after two and a half. The settings button shows a panel with music and sound toggles, while a
 * promo sprite, attached only after the first launch, cycles through three images via
 * changePromoTexture.
 */
package com.melvomex.dressup.teacher;

import android.content.Intent;
import android.net.Uri;
import android.util.Log;

import com.flurry.android.FlurryAgent;
import com.melvomex.store.StoreActivity;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import org.andengine.entity.Entity;
import org.andengine.entity.modifier.AlphaModifier;
import org.andengine.entity.modifier.LoopEntityModifier;
import org.andengine.entity.modifier.MoveXModifier;
import org.andengine.entity.modifier.ParallelEntityModifier;
import org.andengine.entity.modifier.ScaleModifier;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.entity.sprite.Sprite;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.TextureOptions;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.opengl.texture.region.TiledTextureRegion;

public class MainMenuScene extends Scene {
	//Variables
	MainMenuActivity myCxt;
	/**
	 * Scratch values written by getX and getY as a side effect of each conversion.
	 */
	float x, y;
	int myTexturesCount;
	/**
	 * Every atlas created by the loader helpers is added here, including the caller-supplied promo
	 * atlas.
	 */
	ArrayList<BitmapTextureAtlas> myTextures;
	// Pulsing scale of the play button
	private boolean PlayGrowing;
	/**
	 * Shared with the play sprite's onManagedUpdate, which nudges it by 0.01 per frame between
	 * roughly 0.8 and 1.0.
	 */
	private float PlayScale = 1.0f;

	public MainMenuScene(MainMenuActivity cxt) {
		BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/");
		myCxt = cxt;
		myTextures = new ArrayList<BitmapTextureAtlas>();
		//--------------------------------------------------------------------
		setTouchAreaBindingOnActionDownEnabled(true);
		setTouchAreaBindingOnActionMoveEnabled(true);
		//--------------------------------------------------------------------
		loadRes();
	}// MainMenuScene

	// //////////////// Sprites//////////////////
	Sprite bg;
	Sprite flower1, flower2, flower3, flower4, flower5;
	AnimatedSprite book;
	Sprite logo;
	Sprite play;
	AnimatedSprite settingsBtn;
	Entity settingsEntity;
	AnimatedSprite musicBtn;
	AnimatedSprite soundBtn;
	/**
	 * Mirrors settingsEntity's visibility; the settings button flips both together with the touch
	 * registration of the two toggles.
	 */
	boolean showingSettings;
	Sprite bar;
	/**
	 * Invisible target for the camera to chase during the zoom-in after play is tapped.
	 */
	Entity centerPoint;
	// ---------------------------------------------
	AnimatedSprite store;
	AnimatedSprite tenlogix;
	// ---------------- Add----------------------------
	Sprite promoAd;
	BitmapTextureAtlas promoAdAtlas;
	/**
	 * Ranges over 1 to 3 and selects both the promo image file and the store listing opened on
	 * tap, so the two stay in step.
	 */
	int currentAdNumber = 1;
	// -------------- Eyes------------------------
	Sprite plane;
	AnimatedSprite eyes;

	public void loadRes() {
		
		//================== Center point the camera chases =================//
		centerPoint = new Entity();
		//===================================================================//

		// /////////////////////// Sprites/////////////////////////

		bg = new Sprite(0, 0, get_sprite(541, 961, "main/bg.png"),
				myCxt.getVertexBufferObjectManager());
		{
		// Kept in a field so changePromoTexture can later reload a different image into the same
		// atlas.
		promoAdAtlas = new BitmapTextureAtlas(myCxt.getTextureManager(), 128, 128, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		promoAd = new Sprite(580, 680, get_sprite_and_Atlas("extras/1.png", promoAdAtlas), myCxt.getVertexBufferObjectManager()) {
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if(pSceneTouchEvent.getAction() == TouchEvent.ACTION_UP){
					String url = "";
					if(currentAdNumber == 1){// Dentist
						Log.i("PromoLog", "dentist Ad");
						url =  "market://details?id=com.melvomex.dressup.dentist";
					}else if(currentAdNumber == 2){// Doctor
						Log.i("PromoLog", "Doctor Ad");
						url =  "market://details?id=com.melvomex.dressup.doctor";
					}else if(currentAdNumber == 3){// Nurse
						Log.i("PromoLog", "Nurse Ad");
						url =  "market://details?id=com.melvomex.dressup.nurse";
					}
					Intent i = new Intent(Intent.ACTION_VIEW);
					i.setData(Uri.parse(url));
					myCxt.startActivity(i);
				}
				return super.onAreaTouched(pSceneTouchEvent, pTouchAreaLocalX, pTouchAreaLocalY);
			}
			
			@Override
			public void onAttached() {
				super.onAttached();
				// Slides in from x 580 to 390 over 1.6 s. Meanwhile the looping parallel pair
				// fades alpha 0.2 to 1 over 0.6 s and scales 0.8 to 1 over 1.6 s, so each loop
				// lasts 1.6 s.
				registerEntityModifier(new MoveXModifier(1.6f, 580, 390));
				registerEntityModifier(
						new LoopEntityModifier(
								new ParallelEntityModifier(
										new AlphaModifier(0.6f, 0.2f, 1f),
										new ScaleModifier(1.6f, 0.8f, 1f)
								)
						)
				);
				// The promo registers its own touch area on attach, so it only takes touches once
				// attachChilds has added it.
				registerTouchArea(this);
			}
		};
		}
		// --------------------------------------------
		settingsEntity = new Entity();
		settingsEntity.setPosition(20, 960);
		// ------------------------------
		book = new AnimatedSprite(70, 440, get_animatd_sprite(536, 111, 2, 1,
				"main/book.png"), myCxt.getVertexBufferObjectManager());
		flower1 = new Sprite(50, 140, get_sprite(72, 74, "main/flower.png"),
				myCxt.getVertexBufferObjectManager());
		flower2 = new Sprite(50, 340, get_sprite(72, 74, "main/flower.png"),
				myCxt.getVertexBufferObjectManager());
		flower3 = new Sprite(240, 150, get_sprite(72, 74, "main/flower.png"),
				myCxt.getVertexBufferObjectManager());
		flower4 = new Sprite(180, 320, get_sprite(72, 74, "main/flower.png"),
				myCxt.getVertexBufferObjectManager());
		flower5 = new Sprite(460, 170, get_sprite(72, 74, "main/flower.png"),
				myCxt.getVertexBufferObjectManager());
		play = new Sprite(190, 380, get_sprite(115, 66, "buttons/play.png"),
				myCxt.getVertexBufferObjectManager()) {
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {
				// ACTION_DOWN only marks the run as coming from gameplay; the transition waits for
				// ACTION_UP.
				if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN) {
					FlurryAgent.logEvent("Play", true);
					Settings.comingFromGamePlay = true;
				}

				if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_UP) {
					if (Settings.SoundsEnable)
						myCxt.clickSound.play();

					// Plays the book's frames at 420 ms each without looping.
					book.animate(420, false);
					//unregister the play button
					unregisterTouchArea(play);
					
					myCxt.myDelayHandler.postDelayed(new Runnable() {
						public void run() {
							// At 1000 ms the camera starts chasing a point over the book at zoom
							// 6.2, giving the zoom-into-book effect before the activity switch.
							centerPoint.setPosition(210, 500);
							myCxt.mCamera.setChaseEntity(centerPoint);
							myCxt.mCamera.setZoomFactor(6.2f);
							myCxt.stopLoadingDialog = true;
						}
					}, 1000);
					
					// At 2500 ms, 1.5 s after the zoom, DecorationActivity starts and this
					// activity finishes, so the menu is not left on the back stack.
					myCxt.myDelayHandler.postDelayed(new Runnable() {
						public void run() {						
							Intent i = new Intent(myCxt, DecorationActivity.class);
							myCxt.startActivity(i);
							myCxt.finish();	
						}
					}, 2500);
				}
				// Always consumes the touch so it doesn't reach sprites underneath.
				return true;
			}
			
			@Override
			protected void onManagedUpdate(float pSecondsElapsed) {
				// Steps are per frame, not per second, so the pulse speed follows the frame rate.
				// Example: at 0.79 the check flips to growing, and the next frames give 0.80, 0.81
				// and so on until the value passes 1.0.
				if(PlayScale < 0.8){
					PlayGrowing = true;
				}else if(PlayScale > 1.0){
					PlayGrowing = false;
				}
				
				if(PlayGrowing == false){// shrink
					PlayScale -= 0.01;
				}else{
					PlayScale += 0.01;
				}
				setScale(PlayScale);
				super.onManagedUpdate(pSecondsElapsed);
			}
		};

		// ------------------- Add -------------------------------------------
		
		{
		store = new AnimatedSprite(280, 800, get_animatd_sprite(204, 106, 2, 1,
				"buttons/store.png"), myCxt.getVertexBufferObjectManager()) {
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN) {
					FlurryAgent.logEvent("Store", true);
					setCurrentTileIndex(1);
				}

				if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_UP) {
					setCurrentTileIndex(0);
					if (Settings.SoundsEnable)
						myCxt.clickSound.play();

					Intent i = new Intent(myCxt, StoreActivity.class);
					// Opens the store on top of the menu without finishing this activity.
					myCxt.startActivity(i);
				}
				return true;
			}
		};
		}
		// ----------------------------------------------------------------------------------------------------------------
		{
		tenlogix = new AnimatedSprite(150, 800, get_animatd_sprite(204, 106, 2, 1,
				"buttons/tenlogix.png"), myCxt.getVertexBufferObjectManager()) {
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN) {
					FlurryAgent.logEvent("Tenlogix", true);
					setCurrentTileIndex(1);
				}

				if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_UP) {
					setCurrentTileIndex(0);
					if (Settings.SoundsEnable)
						myCxt.clickSound.play();

					String url = "https://play.google.com/store/apps/developer?id=Example+Games";
					// Records the rating preference before sending the user to the Play Store
					// developer page.
					Prefs.setRating();
					Intent i = new Intent(Intent.ACTION_VIEW);
					i.setData(Uri.parse(url));
					myCxt.startActivity(i);
				}
				return true;
			}
		};
		}
		// --------------------------------------------------------------------------------------------------------
		settingsBtn = new AnimatedSprite(20, 800, get_animatd_sprite(204, 107,
				2, 1, "buttons/settings.png"),
				myCxt.getVertexBufferObjectManager()) {
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN) {
					FlurryAgent.logEvent("Settings Button", true);
					setCurrentTileIndex(1);
				}

				if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_UP) {
					if (Settings.SoundsEnable)
						myCxt.clickSound.play();
					setCurrentTileIndex(0);
					// The toggles are registered only while the panel is visible, so the hidden
					// buttons can't be tapped.
					if (!showingSettings) {
						showingSettings = true;
						settingsEntity.setVisible(true);
						registerTouchArea(musicBtn);
						registerTouchArea(soundBtn);
					} else {
						showingSettings = false;
						settingsEntity.setVisible(false);
						unregisterTouchArea(musicBtn);
						unregisterTouchArea(soundBtn);
					}
				}
				return true;
			}
		};
		{
		bar = new Sprite(10, 0, get_sprite(188, 454, "main/bar.png"),
				myCxt.getVertexBufferObjectManager());
		// Shrinks the 188x454 texture to 80x160; the toggles attached to it are positioned
		// relative to the bar.
		bar.setSize(80, 160);

		// ///////////////////////Music and sound Buttons//////////
		musicBtn = new AnimatedSprite(20, 90, get_animatd_sprite(90, 47, 2, 1,
				"buttons/music.png"), myCxt.getVertexBufferObjectManager()) {
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN) {
					FlurryAgent.logEvent("Music Button", true);
				}
				if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_UP) {
					if (Settings.SoundsEnable)
						myCxt.clickSound.play();
					// Tile 0 means on and tile 1 means off; the preference is saved so the choice
					// survives restarts.
					if (!Settings.MusicEnable) {
						musicBtn.setCurrentTileIndex(0);
						Settings.MusicEnable = true;
						Prefs.setMusic(true);
						try {
							// Playback is guarded because starting the music can throw; the toggle
							// state is already updated when it does.
							myCxt.bgMusic.play();
						} catch (Exception e) {
							e.printStackTrace();
						}
					} else {
						musicBtn.setCurrentTileIndex(1);
						Settings.MusicEnable = false;
						Prefs.setMusic(false);
						myCxt.bgMusic.pause();
					}
				}
				return true;
			}
		};
		// Syncs the initial tile with the stored setting, since the texture defaults to tile 0
		// (on).
		if (!Settings.MusicEnable)
			musicBtn.setCurrentTileIndex(1);

		soundBtn = new AnimatedSprite(20, 20, get_animatd_sprite(90, 47, 2, 1,
				"buttons/sound.png"), myCxt.getVertexBufferObjectManager()) {
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {

				if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN) {
					FlurryAgent.logEvent("Sound Button", true);
				}

				if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_UP) {
					if (!Settings.SoundsEnable) {
						soundBtn.setCurrentTileIndex(0);
						Settings.SoundsEnable = true;
						Prefs.setSounds(true);
					} else {
						// The click plays before sounds are disabled, so turning sounds off is
						// still heard; turning them on is silent.
						myCxt.clickSound.play();
						soundBtn.setCurrentTileIndex(1);
						Settings.SoundsEnable = false;
						Prefs.setSounds(false);
					}
				}
				return true;
			}
		};
		}
		if (!Settings.SoundsEnable)
			soundBtn.setCurrentTileIndex(1);

		// These must run after every sprite above exists, since each step touches the fields
		// directly.
		setLocalSizes();
		setLocalPositions();
		attachChilds();
		registerLocalTouches();

	}// load

	public void setLocalSizes() {
		// Stretches the background to the full camera size; flower1 keeps its 72x74 texture size
		// while the others are shrunk for variety.
		bg.setSize(myCxt.cameraWidth, myCxt.cameraHeight);
		flower2.setSize(44, 46);
		flower3.setSize(54, 56);
		flower4.setSize(54, 56);
		flower5.setSize(44, 46);
	}// setSizes

	public void setLocalPositions() {
	}// setPositions

	public void attachChilds() {
		Settings.comingFromMainMenu = true;
		// Attach order is draw order: the background first, and the settings button after its
		// panel so it draws on top.
		attachChild(bg);
		attachChild(play);
		attachChild(book);
		attachChild(flower1);
		attachChild(flower2);
		attachChild(flower3);
		attachChild(flower4);
		attachChild(flower5);
		attachChild(store);
		attachChild(tenlogix);

		settingsEntity.attachChild(bar);
		bar.attachChild(soundBtn);
		bar.attachChild(musicBtn);
		attachChild(settingsEntity);
		settingsEntity.setVisible(false);
		// Overrides the y of 960 set in loadRes, placing the hidden panel just above the settings
		// button at y 800.
		settingsEntity.setY(650);
		attachChild(settingsBtn);

		// The promo ad is shown from the second launch on
		if(Prefs.myPref.getBoolean("firstTime", true)){
			Prefs.myprefEdit.putBoolean("firstTime", false).commit();
		}else{
			attachChild(promoAd);
		}
		// Asks the activity's handler to show an interstitial every time the menu is built.
		myCxt.myHandler.sendEmptyMessage(MainMenuActivity.showInteresterialAdId);
	}// attach Childs

	public void registerLocalTouches() {
		// The music, sound and promo touch areas are left out here; they are registered by the
		// settings toggle and by the promo's onAttached.
		registerTouchArea(play);
		registerTouchArea(store);
		registerTouchArea(tenlogix);
		registerTouchArea(settingsBtn);
	}

	public void changePromoTexture() {
		Log.e("PromoLog", "changePromo");
		// Cycles 1→2→3→1; for example, 3 % 3 + 1 gives 1.
		currentAdNumber = (currentAdNumber % 3) + 1;
		promoAdAtlas.clearTextureAtlasSources();
		// The new region is discarded; the sprite keeps its old region over the same atlas area at
		// 0,0, so it shows the new image.
		BitmapTextureAtlasTextureRegionFactory.createFromAsset(promoAdAtlas, myCxt, "extras/"+currentAdNumber+".png", 0, 0);
	}

	public void onGettingAttached() {
		// Comparing day strings makes the bonus dialog fire at most once per calendar day; the
		// stored date is updated first.
		SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy/MM/dd");
		Date date = new Date();
		String ActualDate = dateFormat.format(date);
		if(!Prefs.getDate().equalsIgnoreCase(ActualDate)){
			Prefs.setDate(ActualDate);
			myCxt.myHandler.sendEmptyMessage(MainMenuActivity.showDailyBonusDialogId);
		}
		
		
		Log.d("Tag", "Rating before call "+Settings.comingFromGamePlay);
		// Settings.firstTime flips on every call. With comingFromGamePlay set, the rating message
		// goes out only on the calls that leave it false, so every second attach at most.
		if(!Settings.firstTime)
			Settings.firstTime = true;
		else Settings.firstTime = false;
		if (Settings.comingFromGamePlay && !Settings.firstTime) {
			Log.d("Tag", "Rating after call "+Settings.comingFromGamePlay);
			myCxt.myHandler.sendEmptyMessage(MainMenuActivity.showRatingDialogId);
		}
	}

	public float getX(float v) {
		// Maps a coordinate on a 540-wide layout to the camera; with a 1080-wide camera, 270 → 50%
		// → 540.
		x = (v / 540f) * 100;
		return (x / 100) * myCxt.cameraWidth;
	}// getX

	public float getY(float v) {
		// Same mapping vertically against a 960-high layout.
		y = (v / 960f) * 100;
		return (y / 100) * myCxt.cameraHeight;
	}// getY

	// ////////////////Get Sprite ////
	public TextureRegion get_sprite(int tx__width, int tx__height,
			String sprite_name) { // local function
		// Each image gets its own atlas sized from the arguments, which must be at least the
		// image's pixel size.
		BitmapTextureAtlas atlas = new BitmapTextureAtlas(
				myCxt.getTextureManager(), tx__width, tx__height,
				TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		myTextures.add(atlas);
		myCxt.myEngine.getTextureManager().loadTexture(atlas);
		return BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(atlas, myCxt, // Context
						sprite_name,
						0, 0);
	}// get_sprite

	/**
	 * Takes a caller-made atlas so the caller can keep it and reload it later.
	 */
	TextureRegion get_sprite_and_Atlas(String assetName,BitmapTextureAtlas atlas) { // local
		myTextures.add(atlas);
		myCxt.myEngine.getTextureManager().loadTexture(atlas);
		return BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(atlas, myCxt,
						assetName, 0, 0);
	}// get_sprite_and_Atlas

	
	private TiledTextureRegion get_animatd_sprite(int texturew, int textureh,
			int columnCount, int rowCount, String sprite_name) {
		BitmapTextureAtlas animTexture = new BitmapTextureAtlas(
				myCxt.getTextureManager(), texturew, textureh,
				TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		myTextures.add(animTexture);
		myCxt.myEngine.getTextureManager().loadTexture(animTexture);
		// Splits the atlas into equal tiles; for example, 204x106 with 2 columns and 1 row gives
		// two 102x106 tiles.
		return BitmapTextureAtlasTextureRegionFactory
				.createTiledFromAsset(animTexture, myCxt, sprite_name, 0, 0,
						columnCount, rowCount);
	}// end Animated Sprites

}// class
