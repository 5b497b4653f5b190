/*
 * Store activity: a loading scene with a plane animation is shown while the store and in-app
 * scenes build their textures, and then the engine switches to the store scene. In-app billing is
 * set up in onCreateResources. A finished purchase is checked and consumed, and only a successful
 * consume grants unlock-all or coins through Prefs. Purchase results come back through
 * onActivityResult, which hands them to the billing helper. Toasts requested from any thread are
 * posted to a Handler created on the UI thread.
 */
package com.melvomex.store;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Message;
import android.util.DisplayMetrics;
import android.util.Log;
import android.widget.Toast;

import com.flurry.android.FlurryAgent;
import com.melvomex.dressup.teacher.Prefs;
import com.melvomex.dressup.teacher.Settings;
import com.tls.inAppV3.IabHelper;
import com.tls.inAppV3.IabResult;
import com.tls.inAppV3.Purchase;

import java.io.IOException;

import org.andengine.audio.music.Music;
import org.andengine.audio.music.MusicFactory;
import org.andengine.audio.sound.SoundFactory;
import org.andengine.engine.Engine;
import org.andengine.engine.FixedStepEngine;
import org.andengine.engine.camera.SmoothCamera;
import org.andengine.engine.handler.IUpdateHandler;
import org.andengine.engine.options.EngineOptions;
import org.andengine.engine.options.ScreenOrientation;
import org.andengine.engine.options.resolutionpolicy.FillResolutionPolicy;
import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.IEntityModifier;
import org.andengine.entity.modifier.MoveXModifier;
import org.andengine.entity.modifier.RotationAtModifier;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.CustomSprite;
import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.font.FontFactory;
import org.andengine.opengl.texture.TextureOptions;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.opengl.texture.region.TiledTextureRegion;
import org.andengine.ui.activity.SimpleBaseGameActivity;
import org.andengine.util.modifier.IModifier;

public class StoreActivity extends SimpleBaseGameActivity {

	private Scene LoadingScene;
	private boolean isAllSceenInitialized;
	CustomSprite LoadingBg;
	float x, y;
	Sprite plane, plane2, logo;
	boolean doNotLaunchAsyncTask;
	private inAppScene inappScene;

	@Override
	public Engine onCreateEngine(EngineOptions pEngineOptions) {
		// Updates run in fixed 1/60 s steps, so update handlers always see the same elapsed time
		// per step.
		return new FixedStepEngine(pEngineOptions, 60);
	}

	Handler mHandler;
	String msg;
	int resume_counter;

	@Override
	public EngineOptions onCreateEngineOptions() {
		final DisplayMetrics displayMetrics = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);

		// The design resolution is fixed at 540x960 and copied into Settings for other classes;
		// FillResolutionPolicy stretches it to the screen, and getX/getY return their input, so
		// design coordinates equal camera coordinates.
		cameraHeight = 960;
		Settings.cameraHeight = 960;
		cameraWidth = 540;
		Settings.cameraWidth = 540;

		mCamera = new SmoothCamera(0, 0, cameraWidth, cameraHeight,
				45, 45, 0.5f);
		EngineOptions EO = new EngineOptions(true,
				ScreenOrientation.PORTRAIT_FIXED, new FillResolutionPolicy(),
				mCamera);
		EO.getAudioOptions().setNeedsMusic(true);
		EO.getAudioOptions().setNeedsSound(true);
		
		// Prefs must be ready before any scene or billing callback reads or changes coins or the
		// unlock flag.
		Prefs.InitializePrefs(this);

		myHandler = new Handler();
		// This runs during activity creation, so the Handler is bound to the UI thread and the
		// toast is shown there even when MakeToast is called from the engine's update thread.
		mHandler = new Handler() {
			@Override
			public void handleMessage(Message msg) {
				if (msg.what == showToastId) {
					Log.i("Testing", "toast");
					// The message carries no text; the toast reads the msg field when handled, so
					// two quick requests can both show the later text.
					Toast.makeText(StoreActivity.this, StoreActivity.this.msg,
							Toast.LENGTH_SHORT).show();
				}
			};
		};
		return EO;
	}

	Music bgMusic;

	@Override
	protected void onCreateResources() {
		BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/");
		FontFactory.setAssetBasePath("fonts/");
		SoundFactory.setAssetBasePath("mfx/");
		MusicFactory.setAssetBasePath("mfx/");
		// The atlas is 541 pixels wide for a 540-pixel layout; the sprite is then sized to exactly
		// 540x960.
		LoadingBg = new CustomSprite(0, 0,
				get_Sprite_region(541, 960, "load1.png"),
				getVertexBufferObjectManager());
		LoadingBg.setSize(getX(540), getY(960));
		plane = new Sprite(280, 200, get_Sprite_region(203, 122,
				"loading/plane.png"), this.getVertexBufferObjectManager());

		plane2 = new Sprite(200, 480, get_Sprite_region(203, 122,
				"loading/plane.png"), this.getVertexBufferObjectManager());
		// plane2 stays hidden until the first plane's rotation finishes and it takes over the
		// animation.
		plane2.setVisible(false);

		logo = new Sprite(110, 150, get_Sprite_region(329, 100,
				"loading/logo.png"), this.getVertexBufferObjectManager());

		try {
			bgMusic = MusicFactory.createMusicFromAsset(getMusicManager(), this,
					"bg.ogg");
		} catch (IOException e) {
			e.printStackTrace();
		}

		if (Settings.MusicEnable) {
			bgMusic.setLooping(true);
			bgMusic.play();
		}

		mHelper = new IabHelper(this, base64EncodedPublicKey);

		// enable debug logging (for a production application, you should set this
		// to false).
		mHelper.enableDebugLogging(true);

		// Start setup. This is asynchronous and the specified listener
		// will be called once setup completes.
		mHelper.startSetup(new IabHelper.OnIabSetupFinishedListener() {
			@Override
			public void onIabSetupFinished(IabResult result) {
				Log.d(TAG, "Setup finished.");

				if (!result.isSuccess()) {
					complain("Problem setting up in-app billing: " + result);
					return;
				}

				Log.d(TAG, "Setup successful. Querying inventory.");
			}
		});
		// Coins are granted only after Google Play confirms consumption, so the item can be bought
		// again. Example: a consumed SKU_ja purchase calls Prefs.setCoins(1200). SKU_GAS calls
		// setunlockAll instead, and a failed consume only logs.
		mConsumeFinishedListener = new IabHelper.OnConsumeFinishedListener() {
			public void onConsumeFinished(Purchase purchase, IabResult result) {
				Log.d(TAG, "Consumption finished. Purchase: " + purchase + ", result: " + result);

				if (result.isSuccess()) {
					// successfully consumed, so grant the purchased item
					Log.d(TAG, "Consumption successful. Provisioning.");
					if (purchase.getSku().equals(SKU_GAS)) {
						Prefs.setunlockAll();

					} else if (purchase.getSku().equals(SKU_ME)) {

						Prefs.setCoins(500);
					}

					else if (purchase.getSku().equals(SKU_ja)) {

						Prefs.setCoins(1200);
					}

					else if (purchase.getSku().equals(SKU_ne)) {
						Prefs.setCoins(3000);
					}
					else if (purchase.getSku().equals(SKU_ma)) {
						Prefs.setCoins(5500);
					}
					else if (purchase.getSku().equals(SKU_an)) {
						Prefs.setCoins(7200);
					}
					else if (purchase.getSku().equals(SKU_na)) {
						Prefs.setCoins(8500);
					}
				} else {
					complain("Error while consuming: " + result);
				}

				Log.d(TAG, "End consumption flow.");
			}
		};

		// Callback for when a purchase is finished
		mPurchaseFinishedListener = new IabHelper.OnIabPurchaseFinishedListener() {
			public void onIabPurchaseFinished(IabResult result,
											  Purchase purchase) {
				Log.d(TAG, "Purchase finished: " + result + ", purchase: " + purchase);

				// A failed purchase or a failed payload check stops here, and nothing is consumed
				// or granted.
				if (result.isFailure()) {
					complain("Error purchasing: " + result);
					return;
				}
				if (!verifyDeveloperPayload(purchase)) {
					complain("Error purchasing. Authenticity verification failed.");
					return;
				}

				Log.d(TAG, "Purchase successful.");
				Log.d(TAG, "Purchase is " + purchase.getSku() + ". Starting item consumption.");
				// Every known SKU is consumed the same way; an unknown SKU is neither consumed nor
				// granted.
				if (purchase.getSku().equals(SKU_GAS)) {
					mHelper.consumeAsync(purchase, mConsumeFinishedListener);
				} else if (purchase.getSku().equals(SKU_ME)) {
					mHelper.consumeAsync(purchase, mConsumeFinishedListener);
				} else if (purchase.getSku().equals(SKU_ja)) {
					mHelper.consumeAsync(purchase, mConsumeFinishedListener);
				} else if (purchase.getSku().equals(SKU_ne)) {
					mHelper.consumeAsync(purchase, mConsumeFinishedListener);
				} else if (purchase.getSku().equals(SKU_ma)) {
					mHelper.consumeAsync(purchase, mConsumeFinishedListener);
				} else if (purchase.getSku().equals(SKU_an)) {
					mHelper.consumeAsync(purchase, mConsumeFinishedListener);
				} else if (purchase.getSku().equals(SKU_na)) {
					mHelper.consumeAsync(purchase, mConsumeFinishedListener);
				}
			}

		};
	}

	// Public key for in app billing
	String base64EncodedPublicKey = "YOUR_BASE64_ENCODED_PUBLIC_KEY";
	public IabHelper mHelper;

	public static final String TAG = "InAppActivity";

	// Product ids in Google Play
	static final String SKU_GAS = "teacher_dressup_offer1";
	static final String SKU_ME = "teacher_dressup_offer2";
	static final String SKU_ja = "teacher_dressup_offer3";
	static final String SKU_ne = "teacher_dressup_offer4";
	static final String SKU_ma = "teacher_dressup_offer5";
	static final String SKU_an = "teacher_dressup_offer6";
	static final String SKU_na = "teacher_dressup_offer7";

	/**
	 * This request code identifies the purchase screen's result, which onActivityResult hands to
	 * mHelper.
	 */
	static final int RC_REQUEST = 10001; // request code for the
	// purchase UI activity

	public static final int showToastId = 0;

	/**
	 * Maps a design x coordinate to the screen; currently unchanged.
	 *
	 * @param value
	 * @return
	 */
	public float getX(float value) {
		return value;
	}

	public float getY(float value) {
		return value;
	}

	Handler myHandler;
	private SmoothCamera mCamera;
	float cameraWidth;
	float cameraHeight;

	@Override
	protected Scene onCreateScene() {
		LoadingScene = new Scene();
		LoadingScene.attachChild(LoadingBg);
		LoadingScene.attachChild(plane);
		plane2.setFlippedHorizontal(true);
		LoadingScene.attachChild(plane2);
		LoadingScene.attachChild(logo);

		// The first update builds both scenes after the loading scene is already on screen. Later
		// updates poll until both report their textures loaded.
		LoadingScene.registerUpdateHandler(new IUpdateHandler() {
			@Override
			public void reset() {

			}

			@Override
			public void onUpdate(float pSecondsElapsed) {

				if (!isAllSceenInitialized) {
					isAllSceenInitialized = true;
					mStoreScene = new StoreScene(StoreActivity.this);
					inappScene = new inAppScene(StoreActivity.this);
				} else if (mStoreScene.isAllTexuresLoaded()&&inappScene.isAllTexuresLoaded()) {
					// Polling stops here, so the animation below is started once.
					LoadingScene.unregisterUpdateHandler(this);
					// After a 1 s delay, plane rotates from 0 to 120 degrees around (50, 200) in
					// 0.6 s. Then plane2 replaces it and slides its x from 310 to 30 in 0.8 s, and
					// only then does the engine show the store scene.
					myHandler.postDelayed(new Runnable() {
						@Override
						public void run() {
							plane.registerEntityModifier(new RotationAtModifier(
									0.6f, 0, 120, 50, 200,
									new IEntityModifier.IEntityModifierListener() {

										@Override
										public void onModifierStarted(
												IModifier<IEntity> pModifier,
												IEntity pItem) {
										}

										@Override
										public void onModifierFinished(
												IModifier<IEntity> pModifier,
												IEntity pItem) {
											plane2.setVisible(true);
											plane.setVisible(false);
											plane2.registerEntityModifier(new MoveXModifier(
													0.8f, 310, 30,
													new IEntityModifier.IEntityModifierListener() {

														@Override
														public void onModifierStarted(
																IModifier<IEntity> pModifier,
																IEntity pItem) {

														}

														@Override
														public void onModifierFinished(
																IModifier<IEntity> pModifier,
																IEntity pItem) {
															mEngine.setScene(mStoreScene);

														}
													}));
										}
									}));
						}
					}, 1000);

				}
			}
		});
		return LoadingScene;

	}

	private StoreScene mStoreScene;

	/**
	 * 1 shows the store scene and refreshes its coin text, since a purchase made in the in-app
	 * scene may have changed the coins; 2 shows the in-app scene; any other value does nothing.
	 */
	public void setScene(int what) {
		if (what == 1) {
			mEngine.setScene(mStoreScene);
            mStoreScene.UpdateCoinsText();

		} else if (what == 2) {
			mEngine.setScene(inappScene);

		}

	}

	/**
	 * Each call makes its own atlas of the given size and loads the image at (0, 0), so width and
	 * height must cover the whole image.
	 */
	public TextureRegion get_Sprite_region(int width, int height,
			String filepath) {
		BitmapTextureAtlas bgTex = new BitmapTextureAtlas(this.getTextureManager(), width, height,
				TextureOptions.BILINEAR_PREMULTIPLYALPHA);

		bgTex.load();

		return BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(bgTex, this.getAssets(), filepath, 0, 0);
	}

	// cols and rows give the tile grid the image is divided into
	public TiledTextureRegion get_animatedSprite_region(int width, int height,
			String filepath, int cols, int rows) {
		BitmapTextureAtlas bgTex = new BitmapTextureAtlas(this.getTextureManager(), width, height,
				TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		bgTex.load();
		return BitmapTextureAtlasTextureRegionFactory
				.createTiledFromAsset(bgTex, this.getAssets(), filepath, 0, 0,
						cols, rows);
	}

	/**
	 * MakeToast and makeToast behave the same; both store the text and post the toast message.
	 */
	public void MakeToast(String msg) {

		this.msg = msg;
		mHandler.sendEmptyMessage(showToastId);
	}

	@Override
	protected void onStart() {

		FlurryAgent.onStartSession(this, Settings.FlurryID);
		FlurryAgent.setUseHttps(true);
		FlurryAgent.onPageView();
		FlurryAgent.logEvent("Store");
		super.onStart();
	}

	@Override
	protected synchronized void onResume() {
		// resume_counter is raised in onPause, so this block skips the first resume, when the
		// music was already started in onCreateResources and the store scene may not exist yet;
		// any exception here is ignored.
		if (resume_counter > 0)
			try {
				if (Settings.MusicEnable) {
					bgMusic.play();
				}

				mStoreScene.UpdateCoinsText();

			} catch (Exception e) {
			}

		super.onResume();
	}

	@Override
	protected void onPause() {
		

		resume_counter++;

		// Pausing is skipped when bgMusic is null, and errors are ignored, so onPause always
		// reaches super.
		try {
			if (bgMusic != null)
				bgMusic.pause();
		} catch (Exception e) {
		}

		super.onPause();

	}

	@Override
	public void onBackPressed() {
		// From the in-app scene, Back returns to the store scene and returns early without calling
		// super. From any other scene it finishes the activity and then still calls
		// super.onBackPressed.
		try
		{if(mEngine.getScene()==inappScene)
		{
			this.setScene(1);
			return;
		}
		finish();
		}catch(Exception e)
		{
			
		}
		super.onBackPressed();
	}

	// Callback for when a purchase is finished
	public IabHelper.OnIabPurchaseFinishedListener mPurchaseFinishedListener;

	// Called when consumption is complete
	public IabHelper.OnConsumeFinishedListener mConsumeFinishedListener;

	// Accepts every purchase; the developer payload is read but not checked.
	boolean verifyDeveloperPayload(Purchase p) {
		String payload = p.getDeveloperPayload();

		return true;
	}

	void complain(String message) {
		Log.e(TAG, "****Error: " + message);

	}

	public void makeToast(String msg) {
		this.msg = msg;
		mHandler.sendEmptyMessage(showToastId);

	}

	/**
	 * Returns true only if network type 0 or 1 reports CONNECTED. Every other case returns false,
	 * including an exception such as a null NetworkInfo in the second check.
	 */
	public final boolean isInternetOn() {
		boolean getStatus = false;
		try {
			ConnectivityManager connec = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
			if ((connec.getNetworkInfo(0) != null && connec.getNetworkInfo(0).getState() == NetworkInfo.State.CONNECTED)
					|| (connec.getNetworkInfo(1) != null && connec.getNetworkInfo(1).getState() == NetworkInfo.State.CONNECTED)) {
				getStatus = true;
			} else if (connec.getNetworkInfo(0).getState() == NetworkInfo.State.DISCONNECTED
					|| connec.getNetworkInfo(1).getState() == NetworkInfo.State.DISCONNECTED) {
				getStatus = false;
			}

		} catch (Exception e) {

		}
		return getStatus;
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		Log.d(TAG, "onActivityResult(" + requestCode + "," + resultCode + "," + data);
		// The billing helper takes the result for its own purchase request and then calls
		// mPurchaseFinishedListener; any other result goes to the default handling.
		doNotLaunchAsyncTask = false;
		// Pass on the activity result to the helper for handling
		if (!mHelper.handleActivityResult(requestCode, resultCode, data)) {
			// not handled by the billing helper
			super.onActivityResult(requestCode, resultCode, data);
		} else {
			Log.d(TAG, "onActivityResult handled by IABUtil.");
		}
	}

}
