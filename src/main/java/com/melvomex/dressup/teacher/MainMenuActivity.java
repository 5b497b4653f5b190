/*
 * Runs the game's menu as an AndEngine activity embedded in an XML layout with an ad bar. Startup
 * goes through engine options, resources and a loading scene. A one-second timer then reads
 * preferences, starts music, and builds the font and dialogs. It also polls every frame until the
 * main menu scene and both dialogs have their textures on the hardware. Work that must run on the
 * UI thread, such as toasts, dialogs, ads and the scene switch, is sent to myHandler as message
 * codes. Lifecycle callbacks pause and resume the music and forward to the ads and analytics
 * libraries.
 */
package com.melvomex.dressup.teacher;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Toast;

import com.flurry.android.FlurryAgent;
import com.tls.dynamicads.TenlogixAds;

import java.io.IOException;
import java.util.Random;

import org.andengine.audio.music.Music;
import org.andengine.audio.music.MusicFactory;
import org.andengine.audio.sound.Sound;
import org.andengine.audio.sound.SoundFactory;
import org.andengine.audio.sound.exception.SoundReleasedException;
import org.andengine.engine.Engine;
import org.andengine.engine.camera.SmoothCamera;
import org.andengine.engine.handler.IUpdateHandler;
import org.andengine.engine.handler.timer.ITimerCallback;
import org.andengine.engine.handler.timer.TimerHandler;
import org.andengine.engine.options.EngineOptions;
import org.andengine.engine.options.ScreenOrientation;
import org.andengine.engine.options.resolutionpolicy.FillResolutionPolicy;
import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.IEntityModifier;
import org.andengine.entity.modifier.MoveXModifier;
import org.andengine.entity.modifier.RotationAtModifier;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.font.Font;
import org.andengine.opengl.font.FontFactory;
import org.andengine.opengl.texture.TextureOptions;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.texture.region.TiledTextureRegion;
import org.andengine.ui.IGameInterface;
import org.andengine.ui.activity.LayoutGameActivity;
import org.andengine.util.modifier.IModifier;

public class MainMenuActivity extends LayoutGameActivity {
    Sprite plane, plane2, logo;
    Loading loadingScene;
    MainMenuScene mainMenuScene;
    SceneManager sceneManager;
    SmoothCamera mCamera;
    Music bgMusic;
    Sound clickSound;
    float x, y;
    Engine myEngine;
    Handler myHandler, myDelayHandler;
    private String message;
    Font mFont;
    BitmapTextureAtlas fontTexture;
    /**
     * Counts onPause calls. onResume resumes music only once this is above 0, so the first
     * onResume, which runs before any music plays, skips it.
     */
    int resume_counter;
    float cameraWidth, cameraHeight;
    FrameLayout adsLayout;
    ImageView adcrossingbtn;
    Handler delayHandler;
    public MyDialogs exitDialog;
    public MyDialogs dailyBonusDialog;
    /**
     * Read by onKeyDown. While this is true, the back key does not open the exit dialog.
     */
    boolean stopLoadingDialog;
    /**
     * Guards callInitializations so that the loading poll builds MainMenuScene once, even though
     * the poll runs every frame.
     */
    boolean isInitializationCalled;
    Random random;
    /**
     * Message codes for myHandler's switch. Each case runs on the thread that created the handler.
     */
    public static final int showToastId = 0;
    public static final int showMainMenuSceneId = 1;
    public static final int showExitDialogId = 2;
    public static final int showRatingDialogId = 3;
    public static final int showDailyBonusDialogId = 4;
    public static final int InitializeChartBoostId = 6;
    public static final int showInteresterialAdId = 7;

    // =========make Ad Place String====================
    String AdPlace = "MainMenu";

    // ===================SET ENGINE OPT===============================

    @Override
    public EngineOptions onCreateEngineOptions() {
        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);

        // The camera is fixed at 540x960 whatever the display. Settings keeps a copy so that other
        // classes, such as Loading, can size to it, and FillResolutionPolicy stretches the camera
        // view to the surface.
        cameraHeight = 960;
        Settings.cameraHeight = 960;
        cameraWidth = 540;
        Settings.cameraWidth = 540;
        // SmoothCamera takes maximum X and Y velocities of 40 and 45 and a maximum zoom change of
        // 1.9.
        mCamera = new SmoothCamera(0, 0, cameraWidth, cameraHeight, 40, 45, 1.9f);

        EngineOptions EO = new EngineOptions(true, ScreenOrientation.PORTRAIT_FIXED, new FillResolutionPolicy(), mCamera);
        EO.getAudioOptions().setNeedsMusic(true);
        EO.getAudioOptions().setNeedsSound(true);

        myDelayHandler = new Handler();
        // The handler is created here on the UI thread, so handleMessage runs there. Code on the
        // engine's update thread posts to it for work that touches Android views.
        myHandler = new Handler() {

            @Override
            public void handleMessage(Message msg) {
                switch (msg.what) {
                case showInteresterialAdId:
                    TenlogixAds.getInterestitial(AdPlace, MainMenuActivity.this);
                    break;
                case showToastId:
                    // Shows whatever text MakeToast last stored in message.
                    Toast.makeText(MainMenuActivity.this, message, Toast.LENGTH_SHORT).show();
                    break;
                case showMainMenuSceneId:

                    // Switches the engine to the main menu first and only then tells the scene it
                    // is attached.
                    sceneManager.setScene(mainMenuScene);
                    mainMenuScene.onGettingAttached();
                    break;

                case showExitDialogId:

                    TenlogixAds.getExitAd(AdPlace, MainMenuActivity.this);
                    break;
                case showRatingDialogId:
                    TenlogixAds.ShowRateDialog(MainMenuActivity.this);
                    Prefs.getRating();
                    break;
                case showDailyBonusDialogId:
                    dailyBonusDialog.showDialog();
                    break;

                default:
                    break;

                }
                super.handleMessage(msg);
            }
        };

//        Setting all the SDK's for the Apps
        TenlogixAds.enableAds(true, true, true, true, true, true, false, true);

        TenlogixAds.initTenlogixAds(getApplicationContext(), "Tenlogix", false, TenlogixAds.ScreenOrientation_Portrait);
        return EO;

    }

    // =======================ON CREATE RESOURCES=============================
    @Override
    public void onCreateResources(OnCreateResourcesCallback pOnCreateResourcesCallback) throws Exception {

        // Base paths must be set before any createFromAsset call, so that loading/plane.png
        // resolves under gfx/.
        BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/");
        MusicFactory.setAssetBasePath("mfx/");
        SoundFactory.setAssetBasePath("mfx/");
        FontFactory.setAssetBasePath("font/");
        myEngine = mEngine;

        try {
            // A failed load is only printed, and bgMusic or clickSound then keeps its previous
            // value.
            bgMusic = MusicFactory.createMusicFromAsset(getMusicManager(), this, "bgmain.ogg");
            bgMusic.setLooping(true);
            clickSound = SoundFactory.createSoundFromAsset(myEngine.getSoundManager(), this, "click.ogg");
        } catch (final IOException e) {
            e.printStackTrace();
        }

        // Both planes use the same 203x122 image, but each get_Sprite call creates and loads its
        // own atlas.
        plane = new Sprite(280, 200, get_Sprite(203, 122, "loading/plane.png"), getVertexBufferObjectManager());
        plane2 = new Sprite(200, 480, get_Sprite(203, 122, "loading/plane.png"), getVertexBufferObjectManager());
        // plane2 stays hidden until the first plane's rotation finishes in onPopulateScene.
        plane2.setVisible(false);
        logo = new Sprite(110, 150, get_Sprite(329, 100, "loading/logo.png"), getVertexBufferObjectManager());

        pOnCreateResourcesCallback.onCreateResourcesFinished();
    }

    // ===========================CREATE SCENE==============================
    @Override
    public void onCreateScene(IGameInterface.OnCreateSceneCallback pOnCreateSceneCallback) throws Exception {

        // Only after gameplay does the loading screen get the planes and logo that the animation
        // in onPopulateScene moves. Otherwise a plain image is shown.
        if (Settings.comingFromGamePlay) {
            loadingScene = new Loading("load1.png", this, myEngine);
            loadingScene.attachChild(plane);
            // plane2 is mirrored to face the way it slides, leftward from x 310 to 30.
            plane2.setFlippedHorizontal(true);
            loadingScene.attachChild(plane2);
            loadingScene.attachChild(logo);
        } else {
            loadingScene = new Loading("load.png", this, myEngine);
        }
        // sceneManager handles later scene switches. The loading scene itself reaches the engine
        // through the callback below.
        sceneManager = new SceneManager(mEngine);
        myHandler.sendEmptyMessage(InitializeChartBoostId);

        pOnCreateSceneCallback.onCreateSceneFinished(loadingScene);

    }

    // ======================== POPULATE SCENE ==========================
    @Override
    public void onPopulateScene(Scene pScene, OnPopulateSceneCallback pOnPopulateSceneCallback) throws Exception {
        // Fires once, one second after populating, and unregisters itself so that the setup below
        // runs a single time.
        mEngine.registerUpdateHandler(new TimerHandler(1f, new ITimerCallback() {

            @Override
            public void onTimePassed(TimerHandler pTimerHandler) {
                mEngine.unregisterUpdateHandler(pTimerHandler);
                // Polls on every update of the loading scene, and each poll queues a check on the
                // update thread.
                loadingScene.registerUpdateHandler(new IUpdateHandler() {

                    @Override
                    public void reset() {

                    }

                    @Override
                    public void onUpdate(float pSecondsElapsed) {
                        final IUpdateHandler loadingPoll = this;

                        runOnUpdateThread(new Runnable() {

                            @Override
                            public void run() {

                                if (!isInitializationCalled) {

                                    isInitializationCalled = true;
                                    // Builds MainMenuScene, whose myTextures list allScenesLoaded
                                    // then inspects.
                                    callInitializations();
                                }

                                // allScenesLoaded also reads exitDialog and dailyBonusDialog.
                                // MakeDialogs creates both later in this same timer callback,
                                // before any queued check runs.
                                if (allScenesLoaded()) {
                                    // Polling stops here, so the switch below is queued once.
                                    loadingScene.unregisterUpdateHandler(loadingPoll);

                                    // After gameplay, the menu appears about 4.4 s after loading
                                    // ends: a 2 s wait, a 0.6 s rotation, a 0.8 s slide and a 1 s
                                    // pause.
                                    if (Settings.comingFromGamePlay) {
                                        myHandler.postDelayed(new Runnable() {

                                            @Override
                                            public void run() {
                                                // Rotates plane from 0 to 120 degrees around the
                                                // point (50, 200) over 0.6 s.
                                                plane.registerEntityModifier(new RotationAtModifier(.6f, 0, 120, 50, 200,
                                                        new IEntityModifier.IEntityModifierListener() {

                                                            @Override
                                                            public void onModifierStarted(IModifier<IEntity> pModifier, IEntity pItem) {

                                                            }

                                                            @Override
                                                            public void onModifierFinished(IModifier<IEntity> pModifier, IEntity pItem) {
                                                                // Swaps the visible plane so that the mirrored copy
                                                                // can slide out.
                                                                plane2.setVisible(true);
                                                                plane.setVisible(false);

                                                                plane2.registerEntityModifier(new MoveXModifier(.8f, 310, 30, new IEntityModifier.IEntityModifierListener() {

                                                                    @Override
                                                                    public void onModifierStarted(IModifier<IEntity> pModifier, IEntity pItem) {

                                                                    }

                                                                    @Override
                                                                    public void onModifierFinished(IModifier<IEntity> pModifier,
                                                                            IEntity pItem) {

                                                                        myHandler.postDelayed(new Runnable() {

                                                                            @Override
                                                                            public void run() {
                                                                                // Both branches start one promo chain and send one
                                                                                // switch message. The first promo change comes 8 s
                                                                                // after the chain starts.
                                                                                postHandlerDelay();
                                                                                myHandler.sendEmptyMessage(showMainMenuSceneId);
                                                                            }
                                                                        }, 1000);
                                                                    }
                                                                }));

                                                            }
                                                        }));
                                            }
                                        }, 2000);
                                    } else {
                                        myHandler.sendEmptyMessage(showMainMenuSceneId);
                                        postHandlerDelay();
                                    }

                                }

                            }
                        });
                    }
                });

                // Preferences must be initialised before the music and sound flags are read from
                // them.
                Prefs.InitializePrefs(MainMenuActivity.this);

                Settings.MusicEnable = Prefs.getMusic();
                Settings.SoundsEnable = Prefs.getSounds();

                if (Settings.MusicEnable) {
                    try {
                        // Music starts only when the saved setting allows it, and onPause and
                        // onResume check the same flag.
                        bgMusic.play();
                        bgMusic.setLooping(true);
                    } catch (final SoundReleasedException e) {

                        e.printStackTrace();
                    }
                }

                random = new Random();

                initializeFont();
                // The dialogs are built here, inside the timer callback, so they exist before the
                // loading poll's first check reads them.
                MakeDialogs();

            }
        }));

        pOnPopulateSceneCallback.onPopulateSceneFinished();
    }

    // ========================ON RESUME =============================
    @Override
    protected void onResume() {

        try {
            // Any exception, such as one from an unset bgMusic, is only logged, so the lifecycle
            // call still continues.
            if (resume_counter > 0 && Settings.MusicEnable) {
                bgMusic.resume();
                bgMusic.setLooping(true);

            }

        } catch (Exception e) {
            Log.d("Error", "Error in    " + e);
        }

        super.onResume();
        TenlogixAds.onResume(MainMenuActivity.this);

    }

    // ===========================ON PAUSE ========================
    @Override
    protected void onPause() {
        // The count is raised before the music is paused, so the next onResume knows the activity
        // has been paused before.
        resume_counter++;
        try {
            if (Settings.MusicEnable) {
                bgMusic.pause();
            }
        } catch (Exception e) {
            Log.d("Error", "Error in    " + e);
        }

        super.onPause();
        TenlogixAds.onPause(MainMenuActivity.this);
    }

    // ==========================ON CREATE ==========================
    @Override
    protected void onCreate(Bundle pSavedInstanceState) {
        super.onCreate(pSavedInstanceState);
        // These views exist once super.onCreate has inflated the layout named by getLayoutID.
        adsLayout = findViewById(R.id.adslayout);
        adcrossingbtn = findViewById(R.id.adcrossingbtn);

        delayHandler = new Handler();

        // The close button is detached from the layout and then passed, together with the layout,
        // to the ads library.
        adsLayout.removeView(adcrossingbtn);
        TenlogixAds.onCreate(MainMenuActivity.this, adsLayout, AdPlace, adcrossingbtn);

        adcrossingbtn.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Closing hides the ad bar and the button for 3 s only, and then both reappear.
                adcrossingbtn.setVisibility(View.INVISIBLE);
                adsLayout.setVisibility(View.INVISIBLE);
                delayHandler.postDelayed(new Runnable() {

                    @Override
                    public void run() {
                        adcrossingbtn.setVisibility(View.VISIBLE);
                        adsLayout.setVisibility(View.VISIBLE);
                    }
                }, 3000);

            }
        });
    }

    @Override
    public void onStart() {
        // The analytics session opened here is closed in onStop.
        FlurryAgent.onStartSession(this, Settings.FlurryID);
        FlurryAgent.setUseHttps(true);
        FlurryAgent.onPageView();

        super.onStart();
    }

    @Override
    public void onStop() {
        FlurryAgent.onEndSession(this);
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        // Ends the promo chain of postHandlerDelay along with anything else still queued.
        myHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    // ======================ON KEYDOWN========================

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        try {
            // The exit prompt opens only on the main menu, when exitDialog is not attached to a
            // parent and stopLoadingDialog is false.
            if (keyCode == KeyEvent.KEYCODE_BACK && myEngine.getScene() == mainMenuScene && !exitDialog.hasParent() && !stopLoadingDialog) {
                myHandler.sendEmptyMessage(showExitDialogId);
            }

        } catch (Exception e) {
            // Exceptions, for example from fields still unset during startup, are logged and the
            // key press is otherwise ignored.
            Log.e("OnKeyDown", "" + e);
        }
        // Returns false in every case without calling super.
        return false;
    }

    /**
     * Reschedules itself every 8 s until onDestroy removes it. Each extra call starts another
     * chain and speeds up promo changes.
     */
    public void postHandlerDelay() {
        Log.e("Jordan", "postDelay Promo");
        myHandler.postDelayed(new Runnable() {

            @Override
            public void run() {
                // Runs on the UI thread every 8 s. mainMenuScene exists at this point because the
                // chain starts only after allScenesLoaded has read it.
                mainMenuScene.changePromoTexture();
                postHandlerDelay();
            }
        }, 8000);
    }

    public void initializeFont() {

        fontTexture = new BitmapTextureAtlas(getTextureManager(), 256, 256, TextureOptions.BILINEAR_PREMULTIPLYALPHA);

        // Glyphs are drawn at cameraWidth * 0.06 = 540 * 0.06 = 32.4 px on a 512x512 font texture,
        // which is separate from fontTexture.
        mFont = FontFactory.createFromAsset(this.getFontManager(), this.getTextureManager(), 512, 512, this.getAssets(), "JOINTBYPIZZADUDE.ttf",
                cameraWidth * 0.06f, true, Color.WHITE);

        mEngine.getTextureManager().loadTexture(fontTexture);
        mEngine.getFontManager().loadFont(mFont);
    }

    public void callInitializations() {
        // Called on the update thread from the loading poll, guarded by isInitializationCalled.
        mainMenuScene = new MainMenuScene(MainMenuActivity.this);
    }

    /**
     * True only when every MainMenuScene texture is on the hardware and both dialogs report their
     * textures loaded. The count starts from 0 on each call; the first texture not yet loaded
     * resets it and returns false. An empty list leaves the result to the dialogs alone.
     */
    public boolean allScenesLoaded() {
        boolean allLoaded = false;
        mainMenuScene.myTexturesCount = 0;

        for (int i = 0; i < mainMenuScene.myTextures.size(); i++) {

            if (!mainMenuScene.myTextures.get(i).isLoadedToHardware()) {
                mainMenuScene.myTexturesCount = 0;
                return allLoaded;
            }

            mainMenuScene.myTexturesCount += 1;

        }

        if (mainMenuScene.myTexturesCount == mainMenuScene.myTextures.size() && exitDialog.myTexturesLoaded()
                && dailyBonusDialog.myTexturesLoaded()) {
            allLoaded = true;
            return allLoaded;

        } else {
            return allLoaded;
        }

    }

    /**
     * Acts only on a MainMenuScene. Each texture, last first, is unloaded from the manager and
     * stripped of its sources. The list is then emptied, so allScenesLoaded finds no textures
     * afterwards.
     */
    public void unloadSceneTextureAtlases(Scene myScene) {
        if (myScene instanceof MainMenuScene) {
            for (int i = mainMenuScene.myTextures.size() - 1; i >= 0; i--) {
                myEngine.getTextureManager().unloadTexture(mainMenuScene.myTextures.get(i));
                mainMenuScene.myTextures.get(i).clearTextureAtlasSources();
                // back() is called once per texture in the list.
                mainMenuScene.back();
                System.gc();
            }
            mainMenuScene.myTextures.clear();
            return;
        }

    }

    /**
     * Returns value unchanged, so coordinates pass through without scaling.
     */
    public float getX(float value) {
        return value;
    }

    public float getY(float value) {
        return value;
    }

    /**
     * Follows the same steps as get_Sprite, but splits the image into col by rows equal frames.
     */
    public TiledTextureRegion get_Animated_Sprite(int width, int height, int col, int rows, String name) {
        BitmapTextureAtlas bigTex = new BitmapTextureAtlas(getTextureManager(), width, height, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
        bigTex.load();
        return BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(bigTex, this, name, 0, 0, col, rows);
    }

    /**
     * Creates an atlas sized for the image, queues it for upload with load() and returns a region
     * starting at (0, 0). The image must fit within width by height.
     */
    public ITextureRegion get_Sprite(int width, int height, String name) {
        BitmapTextureAtlas bigTex = new BitmapTextureAtlas(getTextureManager(), width, height, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
        bigTex.load();
        return BitmapTextureAtlasTextureRegionFactory.createFromAsset(bigTex, this, name, 0, 0);
    }

    public void MakeToast(String Msg) {
        // The text is stored in a field because the message carries only the code. The handler
        // reads the latest text when it runs.
        message = Msg;
        myHandler.sendEmptyMessage(showToastId);
    }

    public void MakeDialogs() {

        // Dialogs need the engine, so this runs from the timer callback after the resources exist.
        exitDialog = new MyDialogs(MainMenuActivity.this, myEngine, true);

        exitDialog.setMyBackground(523, 307, "dialogs/exitbg.png", 523, 307);

        MyDialogs.OnMyDialogClickListener onPositiveButtonClick = new MyDialogs.OnMyDialogClickListener() {

            @Override
            public void onMyClick() {

                // Cleared so that the next launch shows the plain loading image. Textures are
                // unloaded before finish().
                Settings.comingFromGamePlay = false;
                unloadSceneTextureAtlases(mainMenuScene);
                finish();

            }
        };
        // Button sheets are 286x94, split into 2 columns and 1 row, so each frame is 143x94.
        exitDialog.setMyPositveButton(286, 94, 2, 1, "dialogs/exit.png", 143, 94, onPositiveButtonClick);

        MyDialogs.OnMyDialogClickListener onNegativeButtonClick = new MyDialogs.OnMyDialogClickListener() {

            @Override
            public void onMyClick() {

                exitDialog.dismissDialog();
            }
        };
        exitDialog.setMyNegativeButton(286, 93, 2, 1, "dialogs/notnow.png", 143, 93, onNegativeButtonClick);

        MyDialogs.OnMyDialogClickListener onNeutralButtonClick = new MyDialogs.OnMyDialogClickListener() {

            @Override
            public void onMyClick() {
                FlurryAgent.logEvent("Rateus", true);
                // Opens the store listing for this package and records the rating, then exits the
                // same way as the exit button.
                String url = "market://details?id=" + MainMenuActivity.this.getPackageName();
                Prefs.setRating();
                Intent i = new Intent(Intent.ACTION_VIEW);
                i.setData(Uri.parse(url));
                MainMenuActivity.this.startActivity(i);
                Settings.comingFromGamePlay = false;
                unloadSceneTextureAtlases(mainMenuScene);
                finish();

            }
        };

        exitDialog.setMyNeutralButton(286, 93, 2, 1, "dialogs/rate.png", 143, 93, onNeutralButtonClick);

        MyDialogs.OnMyDialogClickListener onRateButtonClick = new MyDialogs.OnMyDialogClickListener() {

            @Override
            public void onMyClick() {
                FlurryAgent.logEvent("Rateus", true);
                String url = "market://details?id=" + MainMenuActivity.this.getPackageName();
                Prefs.setRating();
                Intent i = new Intent(Intent.ACTION_VIEW);
                i.setData(Uri.parse(url));
                MainMenuActivity.this.startActivity(i);
            }
        };

        // Shown through showDailyBonusDialogId. Its one button calls Prefs.setCoins(50) and then
        // closes the dialog.
        dailyBonusDialog = new MyDialogs(MainMenuActivity.this, myEngine, true);

        dailyBonusDialog.setMyBackground(523, 307, "dialogs/dailybonusbg.png", 523, 307);

        MyDialogs.OnMyDialogClickListener onPositiveButtonClick1 = new MyDialogs.OnMyDialogClickListener() {

            @Override
            public void onMyClick() {

                Prefs.setCoins(50);
                dailyBonusDialog.dismissDialog();
            }
        };

        dailyBonusDialog.setMyPositveButton(286, 93, 2, 1, "dialogs/ok.png", 143, 93, onPositiveButtonClick1);

    }

    /**
     * Returns a value from 1 to maxRange inclusive: for maxRange 5, nextInt gives 0 to 4, so the
     * result is 1 to 5. If maxRange is not positive, or random has not been created yet, the
     * exception is caught and 1 is returned.
     */
    public int getRandomNumber(int maxRange) {
        int value = 1;
        try {

            value += random.nextInt(maxRange);

        } catch (Exception e) {
            value = 1;
            e.printStackTrace();
        }

        return value;
    }

    @Override
    protected int getLayoutID() {
        // Names the XML layout that holds the render surface and the ad views, and
        // getRenderSurfaceViewID picks the surface inside it.
        return R.layout.menutopads;
    }

    @Override
    protected int getRenderSurfaceViewID() {
        return R.id.xmllayoutRenderSurfaceView;
    }

}
