/*
 * Shows a store screen with seven offer buttons in a vertically scrolling list, and starts a
 * purchase or a social-page reward when one is tapped. The constructor sets the asset paths, loads
 * the textures, sound and font, registers a 120 Hz timer and attaches the sprites, and only then
 * moves mState out of STATE_DISABLE. Drags on the scene or on an offer go to the
 * SurfaceScrollDetector. Its callbacks turn finger travel into a smoothed speed in accel, and the
 * timer's doSetPos moves the wrapper entity holding the offers by that speed while friction decays
 * it. A release on an offer unlocks it only if the finger never moved more than 20 pixels, so a
 * drag never counts as a tap.
 */
package com.melvomex.store;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.util.Log;
import android.view.MotionEvent;

import com.melvomex.dressup.teacher.Prefs;
import com.melvomex.dressup.teacher.Settings;

import java.io.IOException;
import java.util.ArrayList;

import org.andengine.audio.music.MusicFactory;
import org.andengine.audio.sound.Sound;
import org.andengine.audio.sound.SoundFactory;
import org.andengine.engine.handler.timer.ITimerCallback;
import org.andengine.engine.handler.timer.TimerHandler;
import org.andengine.entity.Entity;
import org.andengine.entity.IEntity;
import org.andengine.entity.scene.IOnSceneTouchListener;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.entity.sprite.Sprite;
import org.andengine.input.touch.TouchEvent;
import org.andengine.input.touch.detector.ScrollDetector;
import org.andengine.input.touch.detector.SurfaceScrollDetector;
import org.andengine.opengl.font.Font;
import org.andengine.opengl.font.FontFactory;
import org.andengine.opengl.texture.TextureOptions;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.opengl.texture.region.TiledTextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class inAppScene extends Scene implements ScrollDetector.IScrollDetectorListener,IOnSceneTouchListener{

	/**
	 * Receives touch events from both the scene listener and the offers' ACTION_MOVE branches, and
	 * reports back through onScrollStarted, onScroll and onScrollFinished.
	 */
	private SurfaceScrollDetector mScrollDetector;
	/**
	 * False from the start of a scroll until it finishes.
	 */
	boolean touchUp=true;
	/**
	 * Parent of all seven offer sprites; scrolling moves only this entity, so the background and
	 * header stay still.
	 */
	private IEntity mWrapper;
	/**
	 * Time of the previous scroll sample in milliseconds, used by onScroll to turn each distance
	 * into a speed.
	 */
	private long t0;
	float x, y;

	private static final int STATE_WAIT = 0;
	private static final int STATE_SCROLLING = 1;
	private static final int STATE_MOMENTUM = 2;
	private static final int STATE_DISABLE = 3;
	/**
	 * Starts disabled so no touch is forwarded to the detector until LoadResources has built the
	 * sprites and switched to STATE_WAIT.
	 */
	private int mState = STATE_DISABLE;

	/**
	 * Caps the speed at 3000 px/s, which doSetPos turns into at most 25 px per tick.
	 */
	private static final float MAX_ACCEL = 3000;
	/**
	 * Equals the timer rate, 1 / 0.008333 s = 120 ticks per second, so accel / FREQ_D is the pixel
	 * step for one tick.
	 */
	private static final float FREQ_D = 120f;
	/**
	 * Each tick keeps 96% of the speed; for example 250 px/s falls below the 120 px/s stop
	 * threshold after about 18 ticks.
	 */
	private static final double FRICTION = 0.96f;

	private static final int WRAPPER_HEIGHT = 550;
	/**
	 * The wrapper's y position, kept between -550 (list scrolled fully up) and 190 (resting
	 * position) by doSetPos.
	 */
	private float mCurrentY = 190;
	/**
	 * Smoothed scroll speed in pixels per second; doSetPos moves the list only while it is
	 * non-zero.
	 */
	private double accel;
	StoreActivity cxt;
	int myTextureCount;
	ArrayList<BitmapTextureAtlas> myTextures;
	VertexBufferObjectManager mVertexBufferObjectManager;

	/*  Textures and Sprites*/
	Sprite bg,headSprite;
	private TimerHandler thandle;
	Entity MovingLayer;
	AnimatedSprite Offer1,Offer2,Offer3,Offer4,Offer5,Offer6,facebook;
	Sprite moreLogo;

	//Offers Scrolling Variables 
	private float mTouchY;
	private float mTouchOffsetY;
	/**
	 * Cleared when a finger on an offer drifts more than 20 px, which turns the following
	 * ACTION_UP into the end of a drag rather than a purchase tap.
	 */
	private boolean DontCallUnlocking=true;

	/**
	 * The two previous speed samples that onScroll averages with the newest one.
	 */
	private double accel0, accel1;

	//Sounds
	Sound ClickSound;
	/**
	 * In-app store offers scene
	 */
	public inAppScene(StoreActivity mcxt){
		// Every loader below goes through this activity for its texture, font and sound managers
		// and its assets.
		cxt=mcxt;
		// Properties for loading textures and sounds
		BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/");
		FontFactory.setAssetBasePath("font/");
		// The base paths must be set before LoadResources, because "click.ogg" and the gfx and
		// font files are resolved against them.
		SoundFactory.setAssetBasePath("mfx/");
		MusicFactory.setAssetBasePath("mfx/");
		myTextures = new ArrayList<BitmapTextureAtlas>();

		mVertexBufferObjectManager = cxt.getVertexBufferObjectManager();

		// Fires about 120 times per second and repeats, so momentum advances by one step per tick
		// whether or not a finger is down.
		thandle=new TimerHandler(0.008333334f, true,new ITimerCallback() {
			@Override
			public void onTimePassed(TimerHandler pTimerHandler)
			{
				doSetPos();
			}
		});

		mWrapper = new Entity(0.0f,0.0f);
		// The scene itself is the detector's listener, so the scroll callbacks below update accel
		// and mState.
		mScrollDetector = new SurfaceScrollDetector(this);
		this.setOnSceneTouchListener(this);

		setOnSceneTouchListenerBindingOnActionDownEnabled(true);
		setTouchAreaBindingOnActionDownEnabled(true);
		setTouchAreaBindingOnActionMoveEnabled(true);
		// Offers are hit-tested front to back, so the topmost sprite under the finger gets the
		// event.
		setOnAreaTouchTraversalBackToFront();
		// Builds every sprite and leaves mState at STATE_WAIT; this must be the last step because
		// it relies on the fields set above.
		LoadResources();
	}
	
	private BitmapTextureAtlas fontTexture;
	private Font mFont;

	private void LoadResources(){

		try {
			// If the sound fails to load, ClickSound stays null and only the stack trace is
			// printed.
			ClickSound=SoundFactory.createSoundFromAsset(cxt.getSoundManager(), cxt, "click.ogg");

		} catch (IOException e) {
			e.printStackTrace();
		}
		MovingLayer=new Entity();
		// Each region gets its own atlas sized to the image (541 x 961 here), and that atlas is
		// recorded in myTextures for isAllTexuresLoaded.
		bg=new Sprite(0,0,get_Sprite_region(541,961,"store/more/bg.png"),mVertexBufferObjectManager);
		bg.setSize(getX(540), getY(960));
		
		// Loading Font
		fontTexture=new BitmapTextureAtlas(cxt.getTextureManager(), 512, 512, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		fontTexture.load();
		mFont =FontFactory.createFromAsset(cxt.getFontManager(), fontTexture,cxt.getAssets(),"JOINTBYPIZZADUDE.ttf", 45, true, Color.WHITE);
		mFont.load();

		// Header drawn across the top; it is attached after the wrapper so it covers offers that
		// scroll beneath it.
		moreLogo=new Sprite(getX(0), getY(0),get_Sprite_region(541,153,"store/more/more.png"),mVertexBufferObjectManager);

		// Offers sit 190 px apart in wrapper space (y = 80, 270, … 1220). Each has a two-frame
		// tiled region of one column and two rows.
		Offer1=new AnimatedSprite(getX(30), getY(80), get_animatedSprite_region(443,137, "store/more/1.png", 1, 2), mVertexBufferObjectManager){
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,float pTouchAreaLocalX, float pTouchAreaLocalY) { 
				// Stores where the finger went down so later moves can measure drift, and enlarges
				// the button as press feedback.
				if(pSceneTouchEvent.getAction()==MotionEvent.ACTION_DOWN){
					mTouchY = pSceneTouchEvent .getMotionEvent().getY();
					this.setScale(1.2f);
				}else if(pSceneTouchEvent.getAction()==MotionEvent.ACTION_UP){
					this.setScale(1.0f);
					// Runs before the flag is reset, so UnlockItem sees whether this touch turned
					// into a drag.
					UnlockItem(this);
					DontCallUnlocking=true;
				}
				else if(pSceneTouchEvent.getAction()==MotionEvent.ACTION_MOVE){
					// Drags that start on an offer still scroll the list, because the move is
					// forwarded to the shared detector.
					mScrollDetector.onTouchEvent(pSceneTouchEvent);
					final float newY = pSceneTouchEvent .getMotionEvent().getY();
					mTouchOffsetY = newY - mTouchY;
					// Example: down at y = 400, move to 415 gives an offset of 15 and the touch
					// still counts as a tap; a move to 425 gives 25, re-anchors at 425 and cancels
					// the unlock.
					if (Math.abs(mTouchOffsetY) > 20f) {
						mTouchY = newY;
						DontCallUnlocking =false;
					}
				}
				return true;
			}
		};
		// Same press, drag and release handling as Offer1, differing only in position and image;
		// the same holds for the offers below.
		Offer2=new AnimatedSprite(getX(30), getY(270), get_animatedSprite_region(443,137, "store/more/2.png", 1, 2), mVertexBufferObjectManager){
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,float pTouchAreaLocalX, float pTouchAreaLocalY) { 
				if(pSceneTouchEvent.getAction()==MotionEvent.ACTION_DOWN){
					mTouchY = pSceneTouchEvent .getMotionEvent().getY();
					this.setScale(1.2f);
				}else if(pSceneTouchEvent.getAction()==MotionEvent.ACTION_UP){
					this.setScale(1.0f);
					UnlockItem(this);
					DontCallUnlocking=true;
				}
				else if(pSceneTouchEvent.getAction()==MotionEvent.ACTION_MOVE){
					mScrollDetector.onTouchEvent(pSceneTouchEvent);
					final float newY = pSceneTouchEvent .getMotionEvent().getY();
					mTouchOffsetY = newY - mTouchY;
					if (Math.abs(mTouchOffsetY) > 20f) {
						mTouchY = newY;
						DontCallUnlocking =false;
					}
				}
				return true;
			}
		};
		Offer3=new AnimatedSprite(getX(30), getY(460), get_animatedSprite_region(443, 137, "store/more/3.png", 1, 2), mVertexBufferObjectManager){
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,float pTouchAreaLocalX, float pTouchAreaLocalY) { 
				if(pSceneTouchEvent.getAction()==MotionEvent.ACTION_DOWN){
					mTouchY = pSceneTouchEvent .getMotionEvent().getY();
					this.setScale(1.2f);
				}else if(pSceneTouchEvent.getAction()==MotionEvent.ACTION_UP){
					this.setScale(1.0f);
					UnlockItem(this);
					DontCallUnlocking=true;
				}
				else if(pSceneTouchEvent.getAction()==MotionEvent.ACTION_MOVE){
					mScrollDetector.onTouchEvent(pSceneTouchEvent);
					final float newY = pSceneTouchEvent .getMotionEvent().getY();
					mTouchOffsetY = newY - mTouchY;
					if (Math.abs(mTouchOffsetY) > 20f) {
						mTouchY = newY;
						DontCallUnlocking =false;
					}
				}
				return true;
			}
		};

		Offer4=new AnimatedSprite(getX(30), getY(650), get_animatedSprite_region(443,137, "store/more/4.png", 1, 2), mVertexBufferObjectManager){
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,float pTouchAreaLocalX, float pTouchAreaLocalY) { 
				if(pSceneTouchEvent.getAction()==MotionEvent.ACTION_DOWN){
					mTouchY = pSceneTouchEvent .getMotionEvent().getY();
					this.setScale(1.2f);
				}else if(pSceneTouchEvent.getAction()==MotionEvent.ACTION_UP){
					this.setScale(1.0f);
					UnlockItem(this);
					DontCallUnlocking=true;
				}
				else if(pSceneTouchEvent.getAction()==MotionEvent.ACTION_MOVE){
					mScrollDetector.onTouchEvent(pSceneTouchEvent);
					final float newY = pSceneTouchEvent .getMotionEvent().getY();
					mTouchOffsetY = newY - mTouchY;
					if (Math.abs(mTouchOffsetY) > 20f) {
						mTouchY = newY;
						DontCallUnlocking =false;
					}
				}
				return true;
			}
		};

		Offer5=new AnimatedSprite(getX(30), getY(840), get_animatedSprite_region(443, 137, "store/more/5.png", 1, 2), mVertexBufferObjectManager){
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,float pTouchAreaLocalX, float pTouchAreaLocalY) { 
				if(pSceneTouchEvent.getAction()==MotionEvent.ACTION_DOWN){
					mTouchY = pSceneTouchEvent .getMotionEvent().getY();
					this.setScale(1.2f);
				}else if(pSceneTouchEvent.getAction()==MotionEvent.ACTION_UP){
					this.setScale(1.0f);
					UnlockItem(this);
					DontCallUnlocking=true;
				}
				else if(pSceneTouchEvent.getAction()==MotionEvent.ACTION_MOVE){
					mScrollDetector.onTouchEvent(pSceneTouchEvent);
					final float newY = pSceneTouchEvent .getMotionEvent().getY();
					mTouchOffsetY = newY - mTouchY;
					if (Math.abs(mTouchOffsetY) > 20f) {
						mTouchY = newY;
						DontCallUnlocking =false;
					}
				}
				return true;
			}
		};

		Offer6=new AnimatedSprite(getX(30), getY(1030), get_animatedSprite_region(443, 137, "store/more/6.png", 1, 2), mVertexBufferObjectManager){
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,float pTouchAreaLocalX, float pTouchAreaLocalY) { 
				if(pSceneTouchEvent.getAction()==MotionEvent.ACTION_DOWN){
					mTouchY = pSceneTouchEvent .getMotionEvent().getY();
					this.setScale(1.2f);
				}else if(pSceneTouchEvent.getAction()==MotionEvent.ACTION_UP){
					this.setScale(1.0f);
					UnlockItem(this);
					DontCallUnlocking=true;
				}
				else if(pSceneTouchEvent.getAction()==MotionEvent.ACTION_MOVE){
					mScrollDetector.onTouchEvent(pSceneTouchEvent);
					final float newY = pSceneTouchEvent .getMotionEvent().getY();
					mTouchOffsetY = newY - mTouchY;
					if (Math.abs(mTouchOffsetY) > 20f) {
						mTouchY = newY;
						DontCallUnlocking =false;
					}
				}
				return true;
			}
		};

		// Built like the purchase offers but handled by the social-page branch of UnlockItem.
		facebook=new AnimatedSprite(getX(30), getY(1220), get_animatedSprite_region(443, 137, "store/more/7.png", 1, 2), mVertexBufferObjectManager){
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,float pTouchAreaLocalX, float pTouchAreaLocalY) { 
				if(pSceneTouchEvent.getAction()==MotionEvent.ACTION_DOWN){
					mTouchY = pSceneTouchEvent .getMotionEvent().getY();
					this.setScale(1.2f);
				}else if(pSceneTouchEvent.getAction()==MotionEvent.ACTION_UP){
					this.setScale(1.0f);
					UnlockItem(this);
					DontCallUnlocking=true;
				}
				else if(pSceneTouchEvent.getAction()==MotionEvent.ACTION_MOVE){
					mScrollDetector.onTouchEvent(pSceneTouchEvent);
					final float newY = pSceneTouchEvent .getMotionEvent().getY();
					mTouchOffsetY = newY - mTouchY;
					if (Math.abs(mTouchOffsetY) > 20f) {
						mTouchY = newY;
						DontCallUnlocking =false;
					}
				}
				return true;
			}
		};


		// Registered only after the sprites exist, because doSetPos repositions mWrapper on every
		// tick.
		registerUpdateHandler(thandle);
		mState = STATE_WAIT;
		AttachChilds();
	}

	/**
	 * Sets the header and the seven equal 430 x 125 offer buttons in layout units, passed
	 * unchanged through getX and getY.
	 */
	public void setSize() {
		moreLogo.setSize(getX(540), getY(151));
		Offer1.setSize(getX(430), getY(125));
		Offer2.setSize(getX(430), getY(125));
		Offer3.setSize(getX(430), getY(125));
		Offer4.setSize(getX(430), getY(125));
		Offer5.setSize(getX(430), getY(125));
		Offer6.setSize(getX(430), getY(125));
		facebook.setSize(getX(430), getY(125));
	}

	@Override
	public boolean onSceneTouchEvent(Scene pScene, TouchEvent pSceneTouchEvent) {
		Log.i("test", "mState "+mState);
		if (pSceneTouchEvent.getAction() == MotionEvent.ACTION_DOWN) {
			// wait for events
			if (mState != STATE_DISABLE) {
				// A new touch during a glide stops it at once by clearing the speed and its
				// history, so the next drag starts from zero.
				if (mState == STATE_MOMENTUM){
					accel =0;
					accel1 = 0;
					accel0 = 0;
					mState = STATE_WAIT;
				}
				mScrollDetector.onTouchEvent(pSceneTouchEvent);
			}
		} else if (pSceneTouchEvent.getAction() == MotionEvent.ACTION_UP) {
			// A release ends the scroll, so the list glides on in STATE_MOMENTUM.
			if (mState != STATE_DISABLE) {
				mScrollDetector.onTouchEvent(pSceneTouchEvent);
			}
		} else if (mState != STATE_DISABLE) {
			// Any other action, such as a move, also stops a glide before it is forwarded to the
			// detector.
			if (mState == STATE_MOMENTUM){
				accel = 0;
				accel1 = 0;
				accel0 = 0;
				mState = STATE_WAIT;
			}
			mScrollDetector.onTouchEvent(pSceneTouchEvent);
		}
		return true;
	}



	@Override
	public void onScrollStarted( ScrollDetector pScollDetector,	int pPointerID,float pDistanceX , float pDistanceY)
	{
		touchUp=false;
		// Anchors the timing of the first onScroll sample.
		t0 = System.currentTimeMillis();
		mState = STATE_SCROLLING;
		Log.d("test", "Scroll Started");
	}

	@Override
	public  void  onScroll( ScrollDetector  pScollDetector ,  int  pPointerID ,float pDistanceX, float pDistanceY) 
	{
		long  dt  =  System.currentTimeMillis()-t0;
		Log.i("test", "Scrolling dt "+dt);
		// Two samples in the same millisecond would divide by zero, so that distance is dropped.
		if(dt==0)return;
		// Example: 12 px in 16 ms gives 750 px/s; with both earlier samples at 0, accel becomes (0
		// + 0 + 750) / 3 = 250.
		double s = ((double)pDistanceY / dt ) * 1000;
		accel = (accel0 + accel1 + s) / 3;
		Log.d("test", "accel "+accel+" accel0 "+accel0+" accel1 "+accel1);
		accel0 = accel1;
		accel1 = accel;
		t0 = System.currentTimeMillis();	
		mState = STATE_SCROLLING;
	}

	@Override
	public void onScrollFinished(ScrollDetector pScollDetector, int pPointerID,float pDistanceX,float pDistanceY) 
	{
		Log.i("test", "Scroll finished");
		// The glide itself depends only on accel being non-zero; mState records that the finger
		// has lifted.
		mState = STATE_MOMENTUM;
		touchUp=true;
	}

	/**
	 * Runs on each timer tick. It clamps the position, shows it, then works out the next step from
	 * accel and decays accel.
	 */
	protected synchronized void doSetPos(){
		double ny;
		if (accel != 0)
		{
			Log.d("test", "mCurrentY "+mCurrentY);
			// The clamp runs before setPosition, so the wrapper is always drawn within [-550, 190]
			// even if the step below overshoots for one tick. Hitting a bound also ends the glide.
			if (mCurrentY > 190)
			{
				mCurrentY = 190;
				mState = STATE_WAIT;
				accel = 0;
				accel1 = 0;
				accel0 = 0;
			}

			// At -550 the last offer, at wrapper y 1220, sits at screen y 670.
			if (mCurrentY < -550)
			{
				mCurrentY = -550;
				mState = STATE_WAIT;	
				accel = 0;
				accel1 = 0;
				accel0 = 0;
			}
			mWrapper.setPosition(20,mCurrentY);
			// Capping all three samples keeps the next averages from jumping back above the limit.
			if (accel < 0 && accel < -MAX_ACCEL) 
			{
				accel = -MAX_ACCEL;
				accel1 = -MAX_ACCEL;
				accel0 = -MAX_ACCEL;
			}
			if(accel > 0 && accel > MAX_ACCEL) 
			{
				accel = MAX_ACCEL;
				accel1 = MAX_ACCEL;
				accel0 = MAX_ACCEL;
			}
			ny = accel / FREQ_D;	
			Log.i("test", "ny "+ny);
			// Below 120 px/s the step would be at most one pixel, so the glide ends and the speed
			// history is cleared.
			if (ny >= -1.0 && ny <= 1.0)
			{
				mState = STATE_WAIT;
				accel = 0;
				accel1 = 0;
				accel0 = 0;
			}
			else
			{

				// Guards the float position against a NaN or infinite speed; friction still
				// applies.
				if(!Double.isNaN(ny) && !Double.isInfinite(ny))
					mCurrentY = (float) (mCurrentY + ny);
				accel *= FRICTION;
				Log.d("test", "accel At the End "+accel);
			}
		}
	}
	
	/**
	 * Attach order sets draw order: background first, then the scrolling list, then the header on
	 * top.
	 */
	public void AttachChilds()
	{
		attachChild(bg);

		// Matches the initial mCurrentY of 190, so the first doSetPos tick does not jump.
		mWrapper.setPosition(20.0f,190.0f);
		mWrapper.attachChild(Offer1);
		mWrapper.attachChild(Offer2);
		mWrapper.attachChild(Offer4);
		mWrapper.attachChild(Offer3);
		mWrapper.attachChild(Offer5);
		mWrapper.attachChild(facebook);
		mWrapper.attachChild(Offer6);
		this.attachChild(mWrapper);

		attachChild(moreLogo);

		registerTouchArea(Offer2);
		registerTouchArea(Offer1);
		registerTouchArea(Offer4);
		registerTouchArea(Offer3);
		registerTouchArea(facebook);
		registerTouchArea(Offer5);
		registerTouchArea(Offer6);
	}

	/**
	 * Creates and loads one atlas per image, so the width and height must be at least the image
	 * size; the atlas is kept for load checks.
	 */
	public TextureRegion get_Sprite_region(int width,int height,String name){
		BitmapTextureAtlas bgTex=new BitmapTextureAtlas(cxt.getTextureManager(),width,height,TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		bgTex.load();
		myTextures.add(bgTex);
		return BitmapTextureAtlasTextureRegionFactory.createFromAsset(bgTex, cxt.getAssets(),name,0,0);
	}

	/**
	 * Like get_Sprite_region, but the image is cut into col × row equal tiles.
	 */
	public TiledTextureRegion get_animatedSprite_region(int width,int height,String name,int col,int row){
		BitmapTextureAtlas bgTex=new BitmapTextureAtlas(cxt.getTextureManager(),width,height,TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		bgTex.load();
		myTextures.add(bgTex);
		return BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(bgTex, cxt.getAssets(), name,0,0,col,row);
	}

	@Override
	public void onAttached(){                    
		super.onAttached();                                                       
	}

	/**
	 * Returns false at the first atlas not yet on the GPU, and returns true only when every one
	 * is, including when the list is empty (0 == 0).
	 */
	public boolean isAllTexuresLoaded(){
		myTextureCount=0;
		for(int i=0;i<myTextures.size();i++){
			if(!myTextures.get(i).isLoadedToHardware()){myTextureCount=0;return false;}
			else myTextureCount++;
		}
		if(myTextureCount==myTextures.size()){
			return true;
		}
		return false;
	}
	
	private void UnlockItem(AnimatedSprite obj) {
		Log.d("PosY", ""+MovingLayer.getY());
		// Ignores releases that ended a drag, and any tap while the activity's
		// doNotLaunchAsyncTask flag is still set from an earlier launch.
		if(!DontCallUnlocking || cxt.doNotLaunchAsyncTask)
			return;
		// Set before the purchase flow starts, so a second tap cannot open another flow while this
		// flag stays true.
		cxt.doNotLaunchAsyncTask=true;
		if(Settings.SoundsEnable)ClickSound.play();
		if(obj.equals(Offer1)){
			// Each offer sprite maps to its own product id. All flows use request code 10001 and
			// the activity's shared purchase-finished listener.
			cxt.mHelper.launchPurchaseFlow(cxt, "teacher_dressup_offer2", 10001, cxt.mPurchaseFinishedListener, "");
		}
		else if(obj.equals(Offer2)){
			cxt.mHelper.launchPurchaseFlow(cxt, "teacher_dressup_offer3", 10001, cxt.mPurchaseFinishedListener, "");
		}
		else if(obj.equals(Offer3)){
			cxt.mHelper.launchPurchaseFlow(cxt, "teacher_dressup_offer4", 10001, cxt.mPurchaseFinishedListener, "");
		}
		else if(obj.equals(Offer4)){
			cxt.mHelper.launchPurchaseFlow(cxt, "teacher_dressup_offer5", 10001, cxt.mPurchaseFinishedListener, "");
		}
		else if(obj.equals(Offer5)){
			cxt.mHelper.launchPurchaseFlow(cxt, "teacher_dressup_offer6", 10001, cxt.mPurchaseFinishedListener, "");
		}
		else if(obj.equals(Offer6)){
			cxt.mHelper.launchPurchaseFlow(cxt, "teacher_dressup_offer7", 10001, cxt.mPurchaseFinishedListener, "");
		}
		else if(obj.equals(facebook)){
			// No purchase flow is started on this path, so the guard is released at once.
			cxt.doNotLaunchAsyncTask=false;
			if(!Prefs.getFB()){
				if(cxt.isInternetOn()){
					// The reward is recorded before the page opens, so it can be claimed only
					// once; with no connection nothing is stored and the user can try again.
					Prefs.setFB();
					Prefs.setCoins(100);
					String url = "https://www.facebook.com/examplestudio";
					// ACTION_VIEW hands the page to whatever app on the device handles web links.
					Intent i = new Intent(Intent.ACTION_VIEW);
					i.setData(Uri.parse(url));
					cxt.startActivity(i);
				}
				else{
					cxt.makeToast("No Internet Connection.");
				}
			}
			else{
				cxt.makeToast("Offer Already Availed.");
			}
		}
	}
	/**
	 * Returns its input unchanged, so every position and size above is in the 540 x 960 layout
	 * units used by the background.
	 */
	public float getX(float x){
		return x;
	}

	public float getY(float y){
		return y;
	}

}
