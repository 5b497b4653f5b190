/*
 * Runs one game screen on AndEngine with a fixed 540x960 portrait camera, and shows a loading
 * scene with a plane animation while the decoration scene builds and uploads its textures. The
 * engine lifecycle creates the sounds and loading sprites first, then attaches them to the loading
 * scene. One second after population, a one-shot timer reads the preferences, builds the dialogs
 * and font, starts music and begins polling allScenesLoaded. Work that must reach the thread that
 * created myHandler, such as toasts, dialogs, scene switches and activity starts, is sent there as
 * message ids. The activity lifecycle methods drive the background music, the analytics session
 * and the ad banner in the layout's ad area.
 */
package com.melvomex.dressup.teacher;

import android.app.AlertDialog;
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
import com.melvomex.store.StoreActivity;
import com.tls.dynamicads.TenlogixAds;

import java.io.IOException;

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
import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.entity.sprite.Sprite;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.font.Font;
import org.andengine.opengl.font.FontFactory;
import org.andengine.opengl.texture.TextureOptions;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.opengl.texture.region.TiledTextureRegion;
import org.andengine.ui.IGameInterface;
import org.andengine.ui.activity.LayoutGameActivity;
import org.andengine.util.modifier.IModifier;

public class DecorationActivity extends LayoutGameActivity{


	 /**
	  * Created once in onCreateEngineOptions and passed to the engine, which uses it as the view
	  * onto every scene.
	  */
	 SmoothCamera mCamera;
	 float 	cameraWidth,cameraHeight;
	 public MyDialogs exitDialog;
	 public MyDialogs helpDialog;
	 public MyDialogs confirmationDialog;
	 public MyDialogs utilizeDialog;
	 String itemNotUsed="";
	 
	    FrameLayout adsLayout;
	       String AdPlace="DecorationAcitvity";
	       ImageView adcrossingbtn;
	       Handler delayHandler;
	 
	 AnimatedSprite checkBox;
	 
	 boolean isInitializationCalled;
	 
	 int itemType;
	 int ItemNumber;
	 
	 /**
	  * Counts onPause calls, so onResume can tell a return from the background (count above zero)
	  * from the first start.
	  */
	 int resume_counter;
	 
	 Sprite plane,plane2;
	 Sprite logo;
	 Scene loadingScene;
	 
	 DecorationSceneFemale decorationSceneFemale;
	
	 SceneManager sceneManager;
	 /**
	  * Message ids for myHandler; sending one runs the matching case in handleMessage on the
	  * handler's thread.
	  */
	 public static final int showToastId=0;
	 public static final int showDecorationSceneFemaleId=2;
	 public static final int showExitDialogId=4;
	 public static final int showFacebookAuthId=5;
	 public static final int showStoreActivityId=6;
	 public static final int initializeChartBoostId=7;
	 public static final int showutilizeDialogId=8;
	 public static final int showConfirmationDialogId=9;
	 public static final int showHelpDialogId=10;
	 public static final int showAirpushSmartWallId=11;
	 public static final int StartOfferWallAppId=12;
	 
	 public static final int showIntentitialId=13;
	 /**
	  * Built in onCreateEngineOptions, so its messages run on the thread that created the engine
	  * options rather than on the engine's update thread.
	  */
	 Handler myHandler;
	 /**
	  * Holds the text for the next toast; MakeToast writes it and the showToastId case reads it.
	  */
	 private String message;
	 
	 Music bgMusic;
	 
	 
	 private String PathName;
	 
	 
	 int RemainingCoins;
	 int UnlockCost;
	
	 private AlertDialog UnlockDialog;
	 private AlertDialog LockedDialog;
	
	 Engine myEngine;

	 Sound ratingSound;
	 Sound toppingSound;
	 Sound ClickSound; 
	 Sound undoSound;
	 Sound cameraSound;
	 Sound starsParticlesSound;
	 
 	 Font mFont;
 	 BitmapTextureAtlas fontTexture;
 	 
 	DisplayMetrics displayMetrics;
	
	@Override
	public EngineOptions onCreateEngineOptions() 
	{
		displayMetrics = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
		

		
		
		// Design resolution: every sprite position is in this 540x960 space, and Settings keeps
		// copies for other classes; FillResolutionPolicy stretches it to the screen.
		cameraHeight=960;
		Settings.cameraHeight=cameraHeight;
		cameraWidth = 540;
		Settings.cameraWidth=cameraWidth;
		
		// Starts at the origin with the design size, with 45 as both maximum velocities and .5f as
		// the zoom factor change.
		mCamera = new SmoothCamera(0,0,cameraWidth , cameraHeight, 45, 45, .5f);
		EngineOptions EO=new EngineOptions(true, ScreenOrientation.PORTRAIT_FIXED, new FillResolutionPolicy(), mCamera);

		
		// Both audio flags must be set here, or the music and sound factories in onCreateResources
		// have no manager to create into.
		EO.getAudioOptions().setNeedsMusic(true);
		EO.getAudioOptions().setNeedsSound(true);
		
		myHandler=new Handler()
	     {
             @Override
             public void handleMessage(Message msg)
             {
            	 switch(msg.what)
                 	 {
                      	case showToastId:
                      	Toast.makeText(DecorationActivity.this, message, Toast.LENGTH_SHORT).show();
                      	break;
                        case showDecorationSceneFemaleId:
                      	// Switches from the loading scene to the decoration scene; the help dialog
                      	// is then queued as a separate message only while the stored preference
                      	// still asks for it.
                      	sceneManager.setScene(decorationSceneFemale);
                      	if(Prefs.getShowHelp()){
                      	myHandler.sendEmptyMessage(showHelpDialogId);
                      	}
                        break;
                        case showExitDialogId:
                      	exitDialog.showDialog();
                      	break;
                        case showHelpDialogId:
                        helpDialog.showDialog();
                      	break;
                        case showStoreActivityId:
                      	// Opens the store screen on top of this activity, which stays alive
                      	// underneath.
                      	Intent i = new Intent(DecorationActivity.this,StoreActivity.class);
                      	startActivity(i);
                      	break;
                        case showutilizeDialogId:
                      	utilizeDialog.showDialog();
                      	break; 
                        case showConfirmationDialogId:
                        confirmationDialog.showDialog();
                        break; 
                        case showIntentitialId:
                        TenlogixAds.getInterestitial("crosspromo",DecorationActivity.this);
                        break;
                        case StartOfferWallAppId:
                    	TenlogixAds.getInterestitial(AdPlace, DecorationActivity.this);
                      	
                    
                 	}
                 // Ids with no case above, such as initializeChartBoostId, reach only the base
                 // Handler.
                 super.handleMessage(msg);
             }
         };
		return EO;
	}

	@Override
	public void onCreateResources(OnCreateResourcesCallback pOnCreateResourcesCallback) throws Exception 
	{


		// Asset base paths must be set before any createFromAsset call, because the names below
		// are relative to these folders.
		BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/");
		MusicFactory.setAssetBasePath("mfx/");
		SoundFactory.setAssetBasePath("mfx/");
		FontFactory.setAssetBasePath("font/");
		// Keeps the engine in a field so helper methods and callbacks can reach its texture
		// manager later.
		myEngine=mEngine;
		try
		{		
			bgMusic = MusicFactory.createMusicFromAsset(getMusicManager(), this, "bg.ogg");
			bgMusic.setLooping(true);
			ClickSound = SoundFactory.createSoundFromAsset(mEngine.getSoundManager(), this, "click.ogg");

			undoSound = SoundFactory.createSoundFromAsset(mEngine.getSoundManager(), this, "undo.ogg");
			ratingSound = SoundFactory.createSoundFromAsset(mEngine.getSoundManager(), this, "rate.ogg");
			toppingSound = SoundFactory.createSoundFromAsset(mEngine.getSoundManager(), this, "topping.ogg");
			cameraSound = SoundFactory.createSoundFromAsset(mEngine.getSoundManager(), this, "camera.ogg");
			starsParticlesSound = SoundFactory.createSoundFromAsset(mEngine.getSoundManager(), this, "particles.ogg");
			
		
			 // Each get_sprite call makes and loads its own atlas, so plane and plane2 use two
			 // separate textures of the same image.
			 plane=new Sprite(280, 200, get_sprite(203,122,"loading/plane.png"), getVertexBufferObjectManager());
			 plane2=new Sprite(200, 480, get_sprite(203,122,"loading/plane.png"), getVertexBufferObjectManager());
			 		 // plane2 stays hidden until the rotation of plane ends in onPopulateScene.
			 		 plane2.setVisible(false);
			 		logo=new Sprite(110,150, get_sprite(329, 100, "loading/logo.png"), getVertexBufferObjectManager());
			 
		}
		catch(IOException e)
		{
			// A failed asset load is only logged, and resource creation still reports itself
			// finished.
			e.printStackTrace();
		}


		pOnCreateResourcesCallback.onCreateResourcesFinished();






	}


	

	@Override
	public void onCreateScene(OnCreateSceneCallback pOnCreateSceneCallback) throws Exception {
		// The loading scene is handed to the engine at the end of this method, so it is on screen
		// before any decoration texture exists.
		loadingScene=new Loading("load1.png",this,mEngine);
		
		
		loadingScene.attachChild(plane);
		
		// Flipped so the second plane faces the way it later moves, from x 310 to x 30.
		plane2.setFlippedHorizontal(true);
		
		loadingScene.attachChild(plane2);
		
		loadingScene.attachChild(logo);
		
		// Built here, but only used once the decoration scene is ready.
		sceneManager=new SceneManager(mEngine);
		
		
		
		
		myHandler.sendEmptyMessage(initializeChartBoostId);

		

		pOnCreateSceneCallback.onCreateSceneFinished(loadingScene);
	}
	
	
	
	
	
	@Override
	public void onPopulateScene(Scene pScene, IGameInterface.OnPopulateSceneCallback pOnPopulateSceneListener) throws Exception 
	{

		// One-shot timer: the callback unregisters itself first, so the setup below runs once,
		// about one second after population.
		mEngine.registerUpdateHandler(new TimerHandler(1f,  new ITimerCallback()                      
		{
			public void onTimePassed(TimerHandler pTimerHandler) 
			{
				mEngine.unregisterUpdateHandler(pTimerHandler);
				
				loadingScene.registerUpdateHandler(new IUpdateHandler() {
					

					
				
					
					@Override
					public void reset() {
						
					}
					
					@Override
					public void onUpdate(final float pSecondsElapsed) 
					{
					    // Keeps a reference to this poller so the Runnable can remove it from the
					    // loading scene.
					    final IUpdateHandler loadingPoll = this;
					    DecorationActivity.this.runOnUpdateThread(new Runnable()
					    {
					        @Override
					        public void run()
					        {
					        	
					            // The flag makes callInitializations run only on the first poll,
					            // even though the check repeats every frame until loading
					            // completes.
					            if (!isInitializationCalled) {
					                isInitializationCalled = true;
					                callInitializations();
					            }
					            if (allScenesLoaded()) {
					            	// Polling stops here, so the switch below is queued once.
					            	loadingScene.unregisterUpdateHandler(loadingPoll);
					            	// Once loading is detected, the steps below take at least 3.4
					            	// seconds: a 1 s wait, a 0.6 s rotation, a 0.8 s move, then
					            	// another 1 s before the scene switch.
					            	myHandler.postDelayed(new Runnable() {
										
										@Override
										public void run() {
											Log.i("Rowan","timePassed");
											
						            	
						            	 
						            	 // Turns plane from 0 to 120 degrees over 0.6 s around the
						            	 // point (50, 200), then swaps in plane2.
						            	 plane.registerEntityModifier(new RotationAtModifier(0.6f,0,120, 50,200, new IEntityModifier.IEntityModifierListener() {
											
											@Override
											public void onModifierStarted(IModifier<IEntity> pModifier, IEntity pItem) {
												
											}
											
											@Override
											public void onModifierFinished(IModifier<IEntity> pModifier, IEntity pItem) {
												
												plane2.setVisible(true);
												plane.setVisible(false);
												plane2.registerEntityModifier(new MoveXModifier(0.8f,310,30 ,new IEntityModifier.IEntityModifierListener() {
													
													@Override
													public void onModifierStarted(IModifier<IEntity> pModifier, IEntity pItem) {
														
													}
													
													@Override
													public void onModifierFinished(IModifier<IEntity> pModifier, IEntity pItem) {
														myHandler.postDelayed(new Runnable() {
															
															@Override
															public void run() {
																myHandler.sendEmptyMessage(showDecorationSceneFemaleId);
																
															}
														}, 1000);
														
														
													}
												}));
												
												
												
											}
										}));
						            	 
					            		
										}
									}, 1000);
					            	
					             
					            } 
					            
					            
					        }
					        
					    });
					}
				});
				
				
				

				// Preferences must be initialized before the flags below are read, and before the
				// help check in handleMessage or the checkbox touches Prefs.
				Prefs.InitializePrefs(DecorationActivity.this);
				Prefs.setFirstTime();
				
				
				
				Settings.MusicEnable = Prefs.getMusic();
				Settings.SoundsEnable = Prefs.getSounds();

			
				
		    
				
				 
				// Builds exitDialog, which allScenesLoaded dereferences on every poll.
				MakeDialogs();
				initializeFont();
				mEngine.setScene(loadingScene);
				// Music starts only if the stored preference allows it; a released sound is logged
				// and ignored.
				if (Settings.MusicEnable) 
			        {
					 try {
						 bgMusic.play();
						 bgMusic.setLooping(true);
				        } catch (SoundReleasedException e) {
					    e.printStackTrace();
					  }
				        
			        }
			}
		}));    
		
		pOnPopulateSceneListener.onPopulateSceneFinished();
	}
	
	
	
	
	
	/**
	 * Does anything only when the given scene is a DecorationSceneFemale; for the loading scene or
	 * any other scene it returns without unloading.
	 */
	public void unloadSceneTextureAtlases(Scene myScene){
	    if(myScene instanceof DecorationSceneFemale){
	    	// Walks the list backwards, unloading each texture from the GPU and clearing its
	    	// sources, then empties the list so the same textures are not unloaded twice.
	    	for(int i=decorationSceneFemale.myTextures.size()-1;i>=0;i--){
	        	myEngine.getTextureManager().unloadTexture(decorationSceneFemale.myTextures.get(i));
	        	decorationSceneFemale.myTextures.get(i).clearTextureAtlasSources();
	        	decorationSceneFemale.back();
	        	System.gc();
	        }
	        decorationSceneFemale.myTextures.clear();
	
	    }
	}
	
	
	  @Override
	  protected int getLayoutID() {
	      // LayoutGameActivity inflates this layout and places the render surface in the view with
	      // the id below.
	      return R.layout.topads;
	  }
	  @Override
	  protected int getRenderSurfaceViewID() {
	      return R.id.xmllayoutRenderSurfaceView;
	  }
      
      
      
	 @Override
	    protected void onCreate(Bundle pSavedInstanceState) {
	        // The views looked up below exist only after the base onCreate has inflated the layout
	        // from getLayoutID.
	        super.onCreate(pSavedInstanceState);
	        adsLayout=findViewById(R.id.adslayout);
	        adcrossingbtn=findViewById(R.id.adcrossingbtn);
	        delayHandler=new Handler();
	        // The close button is detached from the ad area here and handed to the ad library
	        // separately in onStart.
	        adsLayout.removeView(adcrossingbtn);
	        adcrossingbtn.setOnClickListener(new View.OnClickListener() {
	        	 
				@Override
				public void onClick(View v) {
					// hide the ad area for a few seconds, then show it again
					adcrossingbtn.setVisibility(View.INVISIBLE);
					adsLayout.setVisibility(View.INVISIBLE);
					// After 3000 ms both views become visible again; nothing cancels this, so a
					// second tap posts a second restore.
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
	        // Every session started here is ended in onStop.
	        FlurryAgent.onStartSession(this,Settings.FlurryID);
	        FlurryAgent.setUseHttps(true);
	        FlurryAgent.onPageView();
	        
	        super.onStart();
	        
	        // Runs on every onStart with the same ad area and placement name.
	        TenlogixAds.onCreate(this,adsLayout,AdPlace,adcrossingbtn);
	    
	    }
	    @Override
	    protected void onResume()  {
	    	
	        
	            // The first onResume comes before any pause, and that start is left to the timer
	            // in onPopulateScene; failures here are logged instead of thrown.
	            if (resume_counter > 0) {
	                try {
	                	if (Settings.MusicEnable) 
				        {
	                    	bgMusic . play() ;
						 	bgMusic . setLooping(true) ;
					        
				        }
	                    myEngine.getScene();
	                    
	                } catch (Exception e) {
	                    Log.d("Error", "Error in    " + e);
	                }
	            }

	            
		    	super.onResume();
	    	TenlogixAds.onResume(this);
	    }
	    @Override
	    protected void onPause() {
	    	
	            resume_counter++;
	            try {
	            	if (Settings.MusicEnable) 
			        {
	            	// Pauses only when music is enabled, matching the condition under which it was
	            	// started.
	            	bgMusic . pause() ;
			        
			        }
	            } catch (Exception e) {
	                Log.d("Error", "Error in    " + e);
	            }
	        
			super.onPause();
	    	TenlogixAds.onPause(this);
	    
	    }
	    @Override
		public void onStop() {
	        FlurryAgent.onEndSession(this);
	        
	        super.onStop();
	    }
	    @Override
	    public boolean onKeyDown(int keyCode, KeyEvent event) {
	        // Consumes the back key and shows the exit dialog unless it is already attached. If
	        // exitDialog does not exist yet, the exception is caught and false returns the key to
	        // default handling.
	        if (keyCode == KeyEvent.KEYCODE_BACK) {
	        	try{
	        		if (!exitDialog.hasParent()) {
	        			myHandler.sendEmptyMessage(showExitDialogId);
	        		}
	        		
	        		return true;
	        	}catch(Exception e){return false;}
	            
	        }
	        return false;
	    }
	    
	    public void initializeFont(){

	    	
	    	   		 
	    	  
	    	fontTexture = new BitmapTextureAtlas(getTextureManager(), 256, 256, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
	    	// Font size comes from the camera width: 540 * 0.06 = 32.4 units.
	    	mFont=FontFactory.createFromAsset(getFontManager(), getTextureManager(), 512, 512, getAssets(),"JOINTBYPIZZADUDE.ttf",cameraWidth*0.06f, true, Color.WHITE);
			
	    	mEngine.getTextureManager().loadTexture(fontTexture);
			mEngine.getFontManager().loadFont(mFont);
	    	
	    }
	    
	    /**
	     * Constructing the decoration scene starts its texture list, which allScenesLoaded then
	     * polls.
	     */
	    public void callInitializations() {
	    	
	    	decorationSceneFemale=new DecorationSceneFemale(this);
	    	
    	}

	    // true once every texture of the decoration scene is on the GPU and the exit dialog is ready
	    public boolean allScenesLoaded(){
	    	// The counter is reset on every call and on the first texture not yet in hardware, so
	    	// it counts only a run in which every texture is loaded. With an empty list the count
	    	// and size are both 0, and the result depends on the exit dialog alone.
	    	decorationSceneFemale.myTexturesCount=0;
	    	for(int i=0;i<decorationSceneFemale.myTextures.size();i++){
	    		if(!decorationSceneFemale.myTextures.get(i).isLoadedToHardware()){
	    			decorationSceneFemale.myTexturesCount=0;
	    			return false;
	    		}else{
	    			decorationSceneFemale.myTexturesCount++;
	    		}
	    	}
	    	return (decorationSceneFemale.myTexturesCount==decorationSceneFemale.myTextures.size() && exitDialog.myTexturesLoaded());
	    }
	    float x;
	    public float getX(float width){
		
		 // Scales a design x value by cameraWidth / 540; since cameraWidth is 540, getX(270) gives
		 // x = 50 and returns 0.5 * 540 = 270.
		 x=(width/540)*100;
		 return (x/100)*cameraWidth;
		    
	 }
	    float y;
	 public float getY(float height){
		 
		 // Same scaling for heights against 960: getY(480) gives y = 50 and returns 480.
		 y=(height/960)*100;
		 return (y/100)*cameraHeight;
		    
	 }
	    public TextureRegion get_sprite(int width,int height,String img_name)
		{
			
	    	// The atlas is sized to the image and loaded before the region is created, so the
	    	// returned region can be drawn at once at atlas position 0,0.
	    	BitmapTextureAtlas btl = new BitmapTextureAtlas(getTextureManager(), width, height, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
	    	myEngine.getTextureManager().loadTexture(btl);	
	    	return BitmapTextureAtlasTextureRegionFactory.createFromAsset(btl, this, img_name, 0, 0);
			
	    	
			
		}
	    
	    private TiledTextureRegion get_animatd_sprite(int w,int h, int cols,int rows,String asset_name)
		{	
			BitmapTextureAtlas big_tex= new BitmapTextureAtlas(getTextureManager(), w, h, TextureOptions.BILINEAR_PREMULTIPLYALPHA);		
			big_tex.load();
			// Cuts the atlas into cols x rows tiles; for the checkbox, 1 x 2 gives tile 0 and tile
			// 1 stacked vertically.
			return BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(big_tex, this, asset_name, 0, 0, cols, rows);
		}

	    public void MakeToast(String Msg){
	    	// Goes through the shared field, so the toast shows whatever text the field holds when
	    	// the handler runs.
	    	message=Msg;
	    	myHandler.sendEmptyMessage(showToastId);
	    	
	    }
	    
	    public void MakeDialogs(){

	    	exitDialog=new MyDialogs(this, mEngine, true);
	    	exitDialog.setMyBackground(523, 307, "dialogs/mainmenubg.png", 523, 307);
			
	    	MyDialogs.OnMyDialogClickListener onPositiveButtonClick=new MyDialogs.OnMyDialogClickListener() {
				
				@Override
				public void onMyClick() {
					// Opens the main menu, ends this activity, then frees the decoration textures
					// if that scene is current.
					Intent i= new Intent(DecorationActivity.this,MainMenuActivity.class);
					startActivity(i);
					finish();
					 unloadSceneTextureAtlases(mEngine.getScene());
					
					}
			};
			exitDialog.setMyPositveButton(286, 93, 2,1,"dialogs/yes.png", 143, 93, onPositiveButtonClick);
			
			MyDialogs.OnMyDialogClickListener onNegativeButtonClick=new MyDialogs.OnMyDialogClickListener() {
				
				@Override
				public void onMyClick() {
					exitDialog.dismissDialog();
				}		
			};
			exitDialog.setMyNegativeButton(286, 93, 2,1,"dialogs/notnow.png", 143, 93, onNegativeButtonClick);
			
			
			
			utilizeDialog=new MyDialogs(this, mEngine, true);
			utilizeDialog.setMyBackground(523, 307, "dialogs/utilize.png", 523, 307);
			
			MyDialogs.OnMyDialogClickListener onutilizePositiveButtonClick=new MyDialogs.OnMyDialogClickListener() {
				
				@Override
				public void onMyClick() {
					
					utilizeDialog.dismissDialog();
					// Continuing dismisses this dialog before rating starts, so the rating runs
					// with no dialog in front.
					decorationSceneFemale.getRating();
					
					}
			};
			utilizeDialog.setMyPositveButton(286, 93, 2,1,"dialogs/continue.png", 143, 93, onutilizePositiveButtonClick);
			
			MyDialogs.OnMyDialogClickListener onutilizeNegativeButtonClick=new MyDialogs.OnMyDialogClickListener() {
				
				@Override
				public void onMyClick()
				{
					utilizeDialog.dismissDialog();
				}
			
			};
			
			utilizeDialog.setMyNegativeButton(286, 93, 2,1,"dialogs/decoratemore.png", 143, 93, onutilizeNegativeButtonClick);
			
			 

			
			
			
			confirmationDialog=new MyDialogs(this, mEngine, true);
			confirmationDialog.setMyBackground(523, 307, "dialogs/continuebg.png", 523, 307);
			
			MyDialogs.OnMyDialogClickListener onConfirmPositiveButtonClick=new MyDialogs.OnMyDialogClickListener() {
				
				@Override
				public void onMyClick() {
					confirmationDialog.dismissDialog();
					decorationSceneFemale.getRating();
					
					}
			};
			confirmationDialog.setMyPositveButton(286, 93, 2,1,"dialogs/continue.png", 143, 93, onConfirmPositiveButtonClick);
			
			MyDialogs.OnMyDialogClickListener onConfirmNegativeButtonClick=new MyDialogs.OnMyDialogClickListener() {
				
				@Override
				public void onMyClick() {
					confirmationDialog.dismissDialog();
					
					}		
			};
			confirmationDialog.setMyNegativeButton(286, 93, 2,1,"dialogs/notnow.png", 143, 93, onConfirmNegativeButtonClick);
			
			
			helpDialog=new MyDialogs(this, mEngine, true);
			helpDialog.setMyBackground(443, 642, "dialogs/helpbg.png", 443, 642);
			
			MyDialogs.OnMyDialogClickListener onHelpPositiveButtonClick=new MyDialogs.OnMyDialogClickListener() {
				
				@Override
				public void onMyClick() {
					helpDialog.dismissDialog();
					
					}
			};
			helpDialog.setMyPositveButton(286, 93, 2,1,"dialogs/ok.png", 143, 93, onHelpPositiveButtonClick);
		
			// Moves the OK button after it is created, placing it at (160, 940) on the tall help
			// background.
			helpDialog.positiveButton.setPosition(160, 940);
			
			checkBox = new AnimatedSprite(60,550,get_animatd_sprite(210,65,1,2,"dialogs/donotshow.png"), getVertexBufferObjectManager())
			{

				@Override
				public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
						float pTouchAreaLocalX, float pTouchAreaLocalY) {
					
					 // toggle the "do not show again" option for the help dialog
					 if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_UP) {
					    	// On each release the stored flag flips, and the tile follows it: tile
					    	// 1 means help is off, tile 0 means help is on.
					    	if(Prefs.getShowHelp()){
					    		setCurrentTileIndex(1);
				    			Prefs.setShowHelp(false);
				    		}else{
				    			setCurrentTileIndex(0);
				    			Prefs.setShowHelp(true);
				    		}
					    	}
					return  super.onAreaTouched(pSceneTouchEvent,
							pTouchAreaLocalX, pTouchAreaLocalY);
				}
				
				
				@Override
				public void onAttached() {
					// Touches count only while the checkbox is attached, because registration
					// follows attach and detach.
					helpDialog.registerTouchArea(checkBox);
					super.onAttached();
				}
				
				@Override
				public void onDetached() {
					helpDialog.unregisterTouchArea(checkBox);
					super.onDetached();
				}
			};
			helpDialog.optionalImagesEntity.attachChild(checkBox);
			helpDialog.changePosition=true;
			
			
	    	
	    }
	  
	    void OpenSharing(String FilePath){
	    	Intent share = new Intent(Intent.ACTION_SEND);
	    	  share.setType("image/*");
	    	  share.putExtra(Intent.EXTRA_STREAM,Uri.parse("file://"+FilePath));
		           
	    	  // The chooser lets the user pick which app receives the image.
	    	  startActivity(Intent.createChooser(share, "Share Image"));
	 }
}
