/*
 * Builds and runs a scrolling in-game store screen on AndEngine. A fixed background, logo, coin
 * label and pulsing button sit over a vertical column of tappable item rows, each a two-frame
 * tiled sprite whose second frame marks the item as unlocked. The constructor sets the asset paths
 * and creates the wrapper entity, scroll detector and a repeating timer; LoadResources then builds
 * every sprite, registers the timer, enables scrolling and calls AttachChilds. Touches reach the
 * SurfaceScrollDetector either from the scene listener or from the row buttons, and its callbacks
 * turn drag speed into a velocity in accel, which the timer's doSetPos uses to move the wrapper
 * and then decays. A row tap that never dragged more than 20 px goes to UnlockItem, which either
 * starts the in-app purchase or spends coins through Prefs and refreshes the coin label.
 */
package com.melvomex.store;

import android.graphics.Color;
import android.util.Log;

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
import org.andengine.entity.text.Text;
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

/**
 * Acts as both the scroll-detector listener and the scene touch listener, so raw scene touches and
 * the detector's callbacks all read and write the same fields (mState, t0, accel, accel0, accel1).
 */
public class StoreScene extends Scene implements ScrollDetector.IScrollDetectorListener, IOnSceneTouchListener {

	/**
	 * Owning activity; it supplies the engine managers, asset access, purchase helper, toasts and
	 * scene switching used throughout this scene.
	 */
	StoreActivity cxt;
	Sprite bg, bgGray, storeLogo, GetMore, tooth;
	Text coinsText;
	Sprite headSprite, footerSprite;
	Sprite coinsBox;
	/**
	 * Every atlas made by get_Sprite_region and get_animatedSprite_region is added here so that
	 * isAllTexuresLoaded can check them; the font atlas is not added.
	 */
	ArrayList<BitmapTextureAtlas> myTextures;
	private BitmapTextureAtlas fontTexture;
	private Font mFont;
	VertexBufferObjectManager mVertexBufferObjectManager;
	Sound ClickSound;
	/**
	 * Repeating timer that drives doSetPos; it is registered on the scene at the end of
	 * LoadResources.
	 */
	private TimerHandler thandle;

	/**
	 * True while the current touch on a row has not dragged past 20 px. A row's ACTION_UP acts
	 * through UnlockItem only while it is still true, and every row ACTION_UP sets it back to true
	 * for the next touch.
	 */
	private boolean DontCallUnlocking = true;

	/**
	 * Scratch counter that only isAllTexuresLoaded writes.
	 */
	int myTextureCount;

	// ===========================================================
	// Constants
	// ===========================================================
	private static final int STATE_WAIT = 0;
	/**
	 * STATE_SCROLLING is set by onScrollStarted and onScroll, and STATE_MOMENTUM by
	 * onScrollFinished. A DOWN or MOVE arriving in STATE_MOMENTUM zeroes the velocity and returns
	 * to STATE_WAIT.
	 */
	private static final int STATE_SCROLLING = 1;
	private static final int STATE_MOMENTUM = 2;
	/**
	 * In this state onScrollTouchEvent's counterpart, onSceneTouchEvent, passes nothing to the
	 * detector, so the list cannot be scrolled.
	 */
	private static final int STATE_DISABLE = 3;
	private static final int WRAPPER_HEIGHT = 3150;
	/**
	 * Velocity cap in pixels per second. At the 120 Hz tick this limits one step to 2700 / 120 =
	 * 22.5 px.
	 */
	private static final float MAX_ACCEL = 2700.0f;
	/**
	 * Divisor that turns pixels per second into pixels per tick; it matches the timer period of
	 * 1/120 s.
	 */
	private static final float FREQ_D = 120.0f;
	/**
	 * Per-tick velocity decay. After 30 ticks (a quarter second), 0.96^30 leaves about 29% of the
	 * speed, so 2700 drops to roughly 790.
	 */
	private static final double FRICTION = 0.96f;

	// ===========================================================
	// Fields
	// ===========================================================

	boolean touchUp = true;
	/**
	 * The scene starts disabled; LoadResources switches it to STATE_WAIT only after every sprite
	 * and the timer exist.
	 */
	private int mState = STATE_DISABLE;
	/**
	 * Time in ms of the last velocity sample. onScrollStarted resets it, and so does each onScroll
	 * call with a nonzero gap.
	 */
	private long t0;
	/**
	 * accel is the current velocity in px/s, and accel0 and accel1 are the two previous samples
	 * that onScroll averages with each new one. All three are zeroed together whenever motion
	 * stops.
	 */
	private double accel0, accel1, accel;
	/**
	 * mTouchY is the y anchor for the row buttons' 20 px drag test, and mTouchOffsetY is the
	 * latest distance from that anchor.
	 */
	private float mTouchOffsetY, mTouchY;
	/**
	 * Y position of the item column, which doSetPos keeps between -3150 and 290. The start value
	 * of 290 places the top row below the 151-unit-high logo.
	 */
	private float mCurrentY = 290;
	/**
	 * Parent of all item rows, so moving this single entity scrolls the whole list.
	 */
	private IEntity mWrapper;
	private SurfaceScrollDetector mScrollDetector;

	Entity MovingLayer, toothEntity;
	float x, y;

	// =========================
	// Touched Buttons STore
	AnimatedSprite UnlockAll;

	/**
	 * One two-frame row button per item category. Frame 0 is shown while the item is locked, and
	 * frame 1 once its Prefs flag is set or it is bought here.
	 */
	AnimatedSprite eyes;
	AnimatedSprite lips;
	AnimatedSprite hairs;
	AnimatedSprite glasses;
	AnimatedSprite shirts;
	AnimatedSprite shoes;
	AnimatedSprite stockings;
	AnimatedSprite fulldress;
	AnimatedSprite bangles;
	AnimatedSprite necklace;
	AnimatedSprite pantskirt;
	AnimatedSprite skincolor;
	AnimatedSprite bags;
	AnimatedSprite background;

	AnimatedSprite teacherAccessories;
	AnimatedSprite backgroundAccessories;

	// ===========================================================
	// Constructors
	// ===========================================================
	public StoreScene(StoreActivity mcxt) {
		// The order of these steps matters. The asset base paths are static on the factories, so
		// they must be set before LoadResources loads anything. The wrapper, the detector and the
		// timer must also exist before LoadResources builds the buttons that refer to them.
		cxt = mcxt;

		BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/");
		FontFactory.setAssetBasePath("font/");
		SoundFactory.setAssetBasePath("mfx/");
		MusicFactory.setAssetBasePath("mfx/");

		myTextures = new ArrayList<BitmapTextureAtlas>();
		mVertexBufferObjectManager = cxt.getVertexBufferObjectManager();

		// 0.008333334 s is 1/120 s, so doSetPos runs about 120 times per second while the scene
		// updates; FREQ_D relies on this rate.
		thandle = new TimerHandler(0.008333334f, true, new ITimerCallback() {

			@Override
			public void onTimePassed(TimerHandler pTimerHandler) {
				doSetPos();
			}
		});

		mWrapper = new Entity(0.0f, 0.0f);
		toothEntity = new Entity();

		// The scene itself receives the detector's start, scroll and finish callbacks.
		this.mScrollDetector = new SurfaceScrollDetector(this);

		setOnSceneTouchListener(this);
		// With binding on, later events of a gesture go to the area or listener that took its
		// DOWN. A drag that begins on a row therefore keeps reaching that row's handler, which
		// forwards the moves to the detector.
		setOnSceneTouchListenerBindingOnActionDownEnabled(true);
		setTouchAreaBindingOnActionDownEnabled(true);
		setTouchAreaBindingOnActionMoveEnabled(true);
		// Touch areas are tested from the front-most down, so the header button, attached after
		// the wrapper, wins over rows scrolled beneath it.
		setOnAreaTouchTraversalBackToFront();

		LoadResources();
	}

	/**
	 * Builds every sprite and row handler, then starts the timer, enables scrolling and attaches
	 * the children. It must run once, from the constructor.
	 */
	private void LoadResources() {

		try {
			// If loading fails, the stack trace is printed and ClickSound stays null.
			ClickSound = SoundFactory.createSoundFromAsset(cxt.getSoundManager(), cxt, "click.ogg");
		} catch (IOException e) {
			e.printStackTrace();

		}

		// This entity is only read by the log line in UnlockItem.
		MovingLayer = new Entity();

		// Each image gets its own atlas sized to the image. The layout uses a 540 x 960 design
		// canvas, and getX and getY pass values through unchanged.
		bg = new Sprite(0, 0, get_Sprite_region(540, 960, "store/main/bg.png"), mVertexBufferObjectManager);
		bg.setSize(getX(540.0f), getY(960.0f));

		bgGray = new Sprite(0, 0, get_Sprite_region(540, 960, "store/main/bgg.png"), mVertexBufferObjectManager);
		bgGray.setSize(Settings.cameraWidth, Settings.cameraHeight);

		// A separate 512 x 512 atlas holds the font glyphs; it is loaded here but not tracked in
		// myTextures.
		fontTexture = new BitmapTextureAtlas(cxt.getTextureManager(), 512, 512, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		fontTexture.load();
		// Creates a 45 px antialiased font in a dark red-purple, from an asset under the font/
		// base path.
		mFont = FontFactory.createFromAsset(cxt.getFontManager(), fontTexture, cxt.getAssets(), "JOINTBYPIZZADUDE.ttf", getX(45), true, Color.rgb(127, 0, 59));
		mFont.load();
		// In AndEngine, a Text built without an explicit length reserves room for as many
		// characters as its initial string, here five. That bounds what later setText calls can
		// display.
		coinsText = new Text(getX(360), getY(10), mFont, "30000", cxt.getVertexBufferObjectManager());
		// The placeholder is replaced at once by the stored coin balance.
		coinsText.setText("" + Prefs.getCoins());

		storeLogo = new Sprite(getX(0), getY(0), get_Sprite_region(540, 151, "store/main/store.png"), mVertexBufferObjectManager);

		// The unlock-all row sits at wrapper y 0; the item rows below it follow every 240 units,
		// from 240 to 3840.
		UnlockAll = new AnimatedSprite(getX(75), getY(0), get_animatedSprite_region(746, 108,
				"store/main/new/unlockall.png", 2, 1), mVertexBufferObjectManager) {
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
				// DOWN records the raw touch y as the drag anchor and enlarges the button as press
				// feedback.
				if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN) {
					mTouchY = pSceneTouchEvent.getMotionEvent().getY();
					setScale(1.2f);
				} else if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_UP) {
					UnlockItem(this);
					DontCallUnlocking = true;
					setScale(1.0f);
				} else if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_MOVE) {
					mScrollDetector.onTouchEvent(pSceneTouchEvent);
					float newY = pSceneTouchEvent.getMotionEvent().getY();
					mTouchOffsetY = newY - mTouchY;
					// The 20 px is measured from the last anchor in mTouchY, which is re-anchored
					// each time it is exceeded.
					if (Math.abs(mTouchOffsetY) > 20) {
						mTouchY = newY;
						DontCallUnlocking = false;
					}
				}
				// Every action is claimed, which keeps this button bound for the rest of the
				// gesture.
				return true;
			}
		};

		lips = new AnimatedSprite(getX(70), getY(240), get_animatedSprite_region(746, 108,
				"store/main/new/lips.png", 2, 1), mVertexBufferObjectManager) {
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN) {
					mTouchY = pSceneTouchEvent.getMotionEvent().getY();
					// Unlike the other rows, lips enlarges on DOWN only while Prefs reports lips
					// as locked.
					if (!Prefs.getunlockAllLips())
						setScale(1.2f);
				} else if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_UP) {
					UnlockItem(this);
					DontCallUnlocking = true;
					setScale(1.0f);
				} else if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_MOVE) {
					mScrollDetector.onTouchEvent(pSceneTouchEvent);
					float newY = pSceneTouchEvent.getMotionEvent().getY();
					mTouchOffsetY = newY - mTouchY;
					if (Math.abs(mTouchOffsetY) > 20) {
						mTouchY = newY;
						DontCallUnlocking = false;
					}
				}

				return true;
			}
		};

		// This and the following rows share the unlock-all row's touch handling; only the
		// position, the image and the price check in UnlockItem differ.
		eyes = new AnimatedSprite(getX(70), getY(480), get_animatedSprite_region(748, 108,
				"store/main/new/eyes.png", 2, 1), mVertexBufferObjectManager) {
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN) {
					mTouchY = pSceneTouchEvent.getMotionEvent().getY();
					setScale(1.2f);
				} else if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_UP) {
					UnlockItem(this);
					DontCallUnlocking = true;
					setScale(1.0f);
				} else if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_MOVE) {
					mScrollDetector.onTouchEvent(pSceneTouchEvent);
					float newY = pSceneTouchEvent.getMotionEvent().getY();
					mTouchOffsetY = newY - mTouchY;
					if (Math.abs(mTouchOffsetY) > 20) {
						mTouchY = newY;
						DontCallUnlocking = false;
					}
				}

				return true;
			}
		};

		// Bought in UnlockItem under the books flag in Prefs, for 400 coins.
		teacherAccessories = new AnimatedSprite(getX(70), getY(720), get_animatedSprite_region(746, 108,
				"store/main/new/teacheraccessories.png", 2, 1), mVertexBufferObjectManager) {
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN) {
					mTouchY = pSceneTouchEvent.getMotionEvent().getY();
					setScale(1.2f);
				} else if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_UP) {
					UnlockItem(this);
					DontCallUnlocking = true;
					setScale(1.0f);
				} else if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_MOVE) {
					mScrollDetector.onTouchEvent(pSceneTouchEvent);
					float newY = pSceneTouchEvent.getMotionEvent().getY();
					mTouchOffsetY = newY - mTouchY;
					if (Math.abs(mTouchOffsetY) > 20) {
						mTouchY = newY;
						DontCallUnlocking = false;
					}
				}

				return true;
			}
		};

		glasses = new AnimatedSprite(getX(70), getY(960), get_animatedSprite_region(746, 108,
				"store/main/new/glasses.png", 2, 1), mVertexBufferObjectManager) {
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN) {
					mTouchY = pSceneTouchEvent.getMotionEvent().getY();
					setScale(1.2f);
				} else if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_UP) {
					UnlockItem(this);
					DontCallUnlocking = true;
					setScale(1.0f);
				} else if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_MOVE) {
					mScrollDetector.onTouchEvent(pSceneTouchEvent);
					float newY = pSceneTouchEvent.getMotionEvent().getY();
					mTouchOffsetY = newY - mTouchY;
					if (Math.abs(mTouchOffsetY) > 20) {
						mTouchY = newY;
						DontCallUnlocking = false;
					}
				}

				return true;
			}
		};

		fulldress = new AnimatedSprite(getX(70), getY(1200), get_animatedSprite_region(746, 108,
				"store/main/new/fulldress.png", 2, 1), mVertexBufferObjectManager) {
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN) {
					mTouchY = pSceneTouchEvent.getMotionEvent().getY();
					setScale(1.2f);
				} else if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_UP) {
					UnlockItem(this);
					DontCallUnlocking = true;
					setScale(1.0f);
				} else if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_MOVE) {
					mScrollDetector.onTouchEvent(pSceneTouchEvent);
					float newY = pSceneTouchEvent.getMotionEvent().getY();
					mTouchOffsetY = newY - mTouchY;
					if (Math.abs(mTouchOffsetY) > 20) {
						mTouchY = newY;
						DontCallUnlocking = false;
					}
				}

				return true;
			}
		};

		hairs = new AnimatedSprite(getX(70), getY(1440),
				get_animatedSprite_region(746, 108, "store/main/new/hairs.png", 2, 1),
				mVertexBufferObjectManager) {
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN) {
					mTouchY = pSceneTouchEvent.getMotionEvent().getY();
					setScale(1.2f);
				} else if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_UP) {
					UnlockItem(this);
					DontCallUnlocking = true;
					setScale(1.0f);
				} else if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_MOVE) {
					mScrollDetector.onTouchEvent(pSceneTouchEvent);
					float newY = pSceneTouchEvent.getMotionEvent().getY();
					mTouchOffsetY = newY - mTouchY;
					if (Math.abs(mTouchOffsetY) > 20) {
						mTouchY = newY;
						DontCallUnlocking = false;
					}
				}

				return true;
			}
		};

		// Checked in UnlockItem against the bracelets flag in Prefs.
		bangles = new AnimatedSprite(getX(70), getY(1680), get_animatedSprite_region(746, 108,
				"store/main/new/bangles.png", 2, 1), mVertexBufferObjectManager) {
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN) {
					mTouchY = pSceneTouchEvent.getMotionEvent().getY();
					setScale(1.2f);
				} else if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_UP) {
					UnlockItem(this);
					DontCallUnlocking = true;
					setScale(1.0f);
				} else if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_MOVE) {
					mScrollDetector.onTouchEvent(pSceneTouchEvent);
					float newY = pSceneTouchEvent.getMotionEvent().getY();
					mTouchOffsetY = newY - mTouchY;
					if (Math.abs(mTouchOffsetY) > 20) {
						mTouchY = newY;
						DontCallUnlocking = false;
					}
				}

				return true;
			}
		};

		necklace = new AnimatedSprite(getX(70), getY(1920), get_animatedSprite_region(746, 108,
				"store/main/new/necklace.png", 2, 1), mVertexBufferObjectManager) {
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN) {
					mTouchY = pSceneTouchEvent.getMotionEvent().getY();
					setScale(1.2f);
				} else if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_UP) {
					UnlockItem(this);
					DontCallUnlocking = true;
					setScale(1.0f);
				} else if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_MOVE) {
					mScrollDetector.onTouchEvent(pSceneTouchEvent);
					float newY = pSceneTouchEvent.getMotionEvent().getY();
					mTouchOffsetY = newY - mTouchY;
					if (Math.abs(mTouchOffsetY) > 20) {
						mTouchY = newY;
						DontCallUnlocking = false;
					}
				}

				return true;
			}
		};

		// Like eyes, this row uses a 748-wide strip, so each of its two tiles is 374 wide instead
		// of 373.
		pantskirt = new AnimatedSprite(getX(70), getY(2160), get_animatedSprite_region(748, 108,
				"store/main/new/pantskirt.png", 2, 1), mVertexBufferObjectManager) {
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN) {
					mTouchY = pSceneTouchEvent.getMotionEvent().getY();
					setScale(1.2f);
				} else if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_UP) {
					UnlockItem(this);
					DontCallUnlocking = true;
					setScale(1.0f);
				} else if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_MOVE) {
					mScrollDetector.onTouchEvent(pSceneTouchEvent);
					float newY = pSceneTouchEvent.getMotionEvent().getY();
					mTouchOffsetY = newY - mTouchY;
					if (Math.abs(mTouchOffsetY) > 20) {
						mTouchY = newY;
						DontCallUnlocking = false;
					}
				}

				return true;
			}
		};

		shirts = new AnimatedSprite(getX(70), getY(2400), get_animatedSprite_region(746, 108,
				"store/main/new/shirts.png", 2, 1), mVertexBufferObjectManager) {
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN) {
					mTouchY = pSceneTouchEvent.getMotionEvent().getY();
					setScale(1.2f);
				} else if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_UP) {
					UnlockItem(this);
					DontCallUnlocking = true;
					setScale(1.0f);
				} else if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_MOVE) {
					mScrollDetector.onTouchEvent(pSceneTouchEvent);
					float newY = pSceneTouchEvent.getMotionEvent().getY();
					mTouchOffsetY = newY - mTouchY;
					if (Math.abs(mTouchOffsetY) > 20) {
						mTouchY = newY;
						DontCallUnlocking = false;
					}
				}
				return true;
			}
		};

		shoes = new AnimatedSprite(getX(70), getY(2640), get_animatedSprite_region(746, 108,
				"store/main/new/shoes.png", 2, 1), mVertexBufferObjectManager) {
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN) {
					mTouchY = pSceneTouchEvent.getMotionEvent().getY();
					setScale(1.2f);
				} else if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_UP) {
					UnlockItem(this);
					DontCallUnlocking = true;
					setScale(1.0f);
				} else if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_MOVE) {
					mScrollDetector.onTouchEvent(pSceneTouchEvent);
					float newY = pSceneTouchEvent.getMotionEvent().getY();
					mTouchOffsetY = newY - mTouchY;
					if (Math.abs(mTouchOffsetY) > 20) {
						mTouchY = newY;
						DontCallUnlocking = false;
					}
				}

				return true;
			}
		};

		skincolor = new AnimatedSprite(getX(70), getY(2880), get_animatedSprite_region(746, 108,
				"store/main/new/skincolor.png", 2, 1), mVertexBufferObjectManager) {
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN) {
					mTouchY = pSceneTouchEvent.getMotionEvent().getY();
					setScale(1.2f);
				} else if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_UP) {
					UnlockItem(this);
					DontCallUnlocking = true;
					setScale(1.0f);
				} else if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_MOVE) {
					mScrollDetector.onTouchEvent(pSceneTouchEvent);
					float newY = pSceneTouchEvent.getMotionEvent().getY();
					mTouchOffsetY = newY - mTouchY;
					if (Math.abs(mTouchOffsetY) > 20) {
						mTouchY = newY;
						DontCallUnlocking = false;
					}
				}

				return true;
			}
		};

		stockings = new AnimatedSprite(getX(70), getY(3120), get_animatedSprite_region(746, 108,
				"store/main/new/stockings.png", 2, 1), mVertexBufferObjectManager) {
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN) {
					mTouchY = pSceneTouchEvent.getMotionEvent().getY();
					setScale(1.2f);
				} else if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_UP) {
					UnlockItem(this);
					DontCallUnlocking = true;
					setScale(1.0f);
				} else if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_MOVE) {
					mScrollDetector.onTouchEvent(pSceneTouchEvent);
					float newY = pSceneTouchEvent.getMotionEvent().getY();
					mTouchOffsetY = newY - mTouchY;
					if (Math.abs(mTouchOffsetY) > 20) {
						mTouchY = newY;
						DontCallUnlocking = false;
					}
				}

				return true;
			}
		};

		bags = new AnimatedSprite(getX(70), getY(3360), get_animatedSprite_region(746, 108,
				"store/main/new/bags.png", 2, 1), mVertexBufferObjectManager) {
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN) {
					mTouchY = pSceneTouchEvent.getMotionEvent().getY();
					setScale(1.2f);
				} else if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_UP) {
					UnlockItem(this);
					DontCallUnlocking = true;
					setScale(1.0f);
				} else if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_MOVE) {
					mScrollDetector.onTouchEvent(pSceneTouchEvent);
					float newY = pSceneTouchEvent.getMotionEvent().getY();
					mTouchOffsetY = newY - mTouchY;
					if (Math.abs(mTouchOffsetY) > 20) {
						mTouchY = newY;
						DontCallUnlocking = false;
					}
				}

				return true;
			}
		};

		// Checked in UnlockItem against the themes flag in Prefs.
		background = new AnimatedSprite(getX(70), getY(3600), get_animatedSprite_region(746, 108,
				"store/main/new/background.png", 2, 1), mVertexBufferObjectManager) {
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN) {
					mTouchY = pSceneTouchEvent.getMotionEvent().getY();
					setScale(1.2f);
				} else if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_UP) {
					UnlockItem(this);
					DontCallUnlocking = true;
					setScale(1.0f);
				} else if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_MOVE) {
					mScrollDetector.onTouchEvent(pSceneTouchEvent);
					float newY = pSceneTouchEvent.getMotionEvent().getY();
					mTouchOffsetY = newY - mTouchY;
					if (Math.abs(mTouchOffsetY) > 20) {
						mTouchY = newY;
						DontCallUnlocking = false;
					}
				}

				return true;
			}
		};

		// This is the last row, at 3840. With the wrapper clamped at y -3150, it sits at screen y
		// 690, inside the 960-high design screen.
		backgroundAccessories = new AnimatedSprite(getX(70), getY(3840), get_animatedSprite_region(746, 108,
				"store/main/new/backgroundaccessories.png", 2, 1), mVertexBufferObjectManager) {
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN) {
					mTouchY = pSceneTouchEvent.getMotionEvent().getY();
					setScale(1.2f);
				} else if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_UP) {
					UnlockItem(this);
					DontCallUnlocking = true;
					setScale(1.0f);
				} else if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_MOVE) {
					mScrollDetector.onTouchEvent(pSceneTouchEvent);
					float newY = pSceneTouchEvent.getMotionEvent().getY();
					mTouchOffsetY = newY - mTouchY;
					if (Math.abs(mTouchOffsetY) > 20) {
						mTouchY = newY;
						DontCallUnlocking = false;
					}
				}

				return true;
			}
		};
		
		// Header button fixed above the list. DOWN plays the click when sounds are enabled, and UP
		// asks the activity for scene 2.
		GetMore = new Sprite(getX(20), getY(0), get_animatedSprite_region(318, 62, "store/main/getmore.png", 2, 1),
				mVertexBufferObjectManager) {
			@Override
			public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
				
				if(pSceneTouchEvent.getAction()==TouchEvent.ACTION_DOWN){
					if(Settings.SoundsEnable)
						ClickSound.play();
				}
				else if(pSceneTouchEvent.getAction()==TouchEvent.ACTION_UP){
					// The meaning of the number is decided by StoreActivity.setScene.
					cxt.setScene(2);
				}
				return true;
			};
						
			// Current pulse scale and direction. PlayGrowing starts false, so the button shrinks
			// first.
			float PlayScale = 1.0f;
			boolean getFreeGrowing, PlayGrowing;

			// pulses the button between 0.95 and 1.05 scale
			@Override
			protected void onManagedUpdate(float pSecondsElapsed) {
				super.onManagedUpdate(pSecondsElapsed);
				
				// The step is applied per frame, not per second. From 1.0 it takes 26 updates to
				// pass below 0.95 and reverse, so the pulse speed follows the frame rate.
				if(PlayScale<0.95)
				{
					PlayGrowing=true;
				}
				else if(PlayScale>1.05)
				{
					PlayGrowing=false;
				}
				if(!PlayGrowing)
					PlayScale-=.002;
				else
					PlayScale+=.002;
				setScale(PlayScale);
				super.onManagedUpdate(pSecondsElapsed);
			}
		};
		
		// Velocity updates start here, and STATE_WAIT lets touches reach the detector.
		registerUpdateHandler(thandle);
		mState = STATE_WAIT;
		AttachChilds();
	}

	/**
	 * Forces the header and every row to fixed design sizes. Each row tile is 373 x 108 (half of a
	 * 746-wide strip) and is stretched to 402 x 256; GetMore's 159 x 62 tile becomes 200 x 70.
	 */
	public void setSize() {
		storeLogo.setSize(getX(540.0f), getY(151.0f));

		UnlockAll.setSize(getX(402.0f), getY(256.0f));
		eyes.setSize(getX(402.0f), getY(256.0f));
		glasses.setSize(getX(402.0f), getY(256.0f));
		hairs.setSize(getX(402.0f), getY(256.0f));
		lips.setSize(getX(402.0f), getY(256.0f));
		shirts.setSize(getX(402.0f), getY(256.0f));
		shoes.setSize(getX(402.0f), getY(256.0f));
		stockings.setSize(getX(402.0f), getY(256.0f));
		teacherAccessories.setSize(getX(402.0f), getY(256.0f));
		fulldress.setSize(getX(402.0f), getY(256.0f));
		bangles.setSize(getX(402.0f), getY(256.0f));
		necklace.setSize(getX(402.0f), getY(256.0f));
		pantskirt.setSize(getX(402.0f), getY(256.0f));
		skincolor.setSize(getX(402.0f), getY(256.0f));
		bags.setSize(getX(402.0f), getY(256.0f));
		background.setSize(getX(402.0f), getY(256.0f));
		backgroundAccessories.setSize(getX(402.0f), getY(256.0f));

		GetMore.setSize(getX(200.0f), getY(70.0f));
	}

	/**
	 * Passes scene-level touches to the scroll detector unless scrolling is disabled. A new DOWN,
	 * or any other non-UP action, during coasting zeroes the velocity so that a finger stops the
	 * list at once.
	 */
	@Override
	public boolean onSceneTouchEvent(Scene pScene, TouchEvent pSceneTouchEvent) {
		Log.i("test", "mState " + mState);
		if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN) {
			if (mState != STATE_DISABLE) {
				if (mState == STATE_MOMENTUM) {
					accel = 0;
					accel1 = 0;
					accel0 = 0;
					mState = STATE_WAIT;
				}
				// The detector must see the DOWN to start tracking a new gesture.
				this.mScrollDetector.onTouchEvent(pSceneTouchEvent);
			}
		} else if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_UP) {
			// A release ends the scroll, so the list coasts on in STATE_MOMENTUM.
			if (mState != STATE_DISABLE) {
				this.mScrollDetector.onTouchEvent(pSceneTouchEvent);
			}
		} else {
			// This covers MOVE and any other action that is neither DOWN nor UP.
			if (mState != STATE_DISABLE) {
				if (mState == STATE_MOMENTUM) {
					accel = 0;
					accel1 = 0;
					accel0 = 0;
					mState = STATE_WAIT;
				}
				this.mScrollDetector.onTouchEvent(pSceneTouchEvent);
			}
		}

		// The scene touch is always consumed.
		return true;
	}

	/**
	 * Marks when the drag began; this is the baseline time for the first velocity sample in
	 * onScroll.
	 */
	@Override
	public void onScrollStarted(ScrollDetector pScollDetector, int pPointerID, float pDistanceX, float pDistanceY) {
		touchUp = false;
		t0 = System.currentTimeMillis();
		mState = STATE_SCROLLING;
		Log.d("test", "Scroll Started");
	}

	/**
	 * Turns each detector step into a speed and smooths it. For example, 30 px over 16 ms is 1875
	 * px/s, and with both earlier samples at 0, accel becomes 625. The samples then shift, so the
	 * next call averages 0, 625 and the new speed.
	 */
	@Override
	public void onScroll(ScrollDetector pScollDetector, int pPointerID, float pDistanceX, float pDistanceY) {
		long dt = System.currentTimeMillis() - t0;
		Log.i("test", "Scrolling dt " + dt);
		// Samples that arrive in the same millisecond as the last one are skipped, which avoids
		// dividing by zero.
		if (dt != 0) {
			// pDistanceY is the y change since the previous callback, so this value is in px/s.
			// Its sign follows the drag direction and is later added straight to mCurrentY.
			double ny = (double) pDistanceY / dt * 1000;
			accel = (accel0 + accel1 + ny) / 3;
			Log.d("test", "accel " + accel + " accel0 " + accel0 + " accel1 " + accel1);
			accel0 = accel1;
			accel1 = accel;
			t0 = System.currentTimeMillis();
			mState = STATE_SCROLLING;
		}
	}

	/**
	 * accel is left as it is, so doSetPos keeps moving the list with the last smoothed speed until
	 * friction or a bound stops it.
	 */
	@Override
	public void onScrollFinished(ScrollDetector pScollDetector, int pPointerID, float pDistanceX, float pDistanceY) {
		Log.i("test", "Scroll finished");
		mState = STATE_MOMENTUM;
		touchUp = true;
	}

	/**
	 * Runs on every timer tick and does nothing while accel is 0. Otherwise it clamps the position
	 * and speed, moves the wrapper, then advances the position by one tick of travel and applies
	 * friction. It also runs during a drag, so the list follows the smoothed finger speed rather
	 * than the finger itself.
	 */
	protected synchronized void doSetPos() {
		if (accel != 0) {
			Log.d("test", "mCurrentY " + mCurrentY);
			// Reaching either end snaps the position back into range and stops all motion.
			if (mCurrentY > 290) {
				mCurrentY = 290;
				mState = STATE_WAIT;
				accel = accel1 = accel0 = 0;
			}

			if (mCurrentY < -3150) {
				mCurrentY = -3150;
				mState = STATE_WAIT;
				accel = accel1 = accel0 = 0;
			}
			// The wrapper gets the position as it stands before this tick's step, so the step
			// taken below shows on the next tick.
			mWrapper.setPosition(20, mCurrentY);
			// The history samples are capped too, which keeps the next average in onScroll within
			// the limit.
			if (accel < 0 && accel < -MAX_ACCEL) {
				accel = -MAX_ACCEL;
				accel1 = -MAX_ACCEL;
				accel0 = -MAX_ACCEL;
			}
			if (accel > 0 && accel > MAX_ACCEL) {
				accel = MAX_ACCEL;
				accel1 = MAX_ACCEL;
				accel0 = MAX_ACCEL;
			}
			// Pixels to move on this tick; for example, accel 2700 gives 22.5 px.
			double ny = (double) accel / FREQ_D;
			Log.i("test", "ny " + ny);
			// Below one pixel per tick (|accel| of 120 px/s or less), the motion counts as
			// finished and everything resets to rest.
			if (ny >= -1 && ny <= 1) {
				mState = STATE_WAIT;
				accel = accel1 = accel0 = 0;
			} else {
				// Keeps a NaN or infinite step from corrupting mCurrentY.
				if (!Double.isNaN(ny) && !Double.isInfinite(ny)) {
					mCurrentY += ny;
				}
				// The decay applies after the step; for example, 2700 becomes 2592 for the next
				// tick.
				accel *= FRICTION;
				Log.d("test", "accel At the End " + accel);
			}
		}
	}

	/**
	 * Attach order sets draw order: the background first, then the scrolling wrapper, then the
	 * logo, coin label and button, which are drawn over rows scrolling beneath them.
	 */
	public void AttachChilds() {

		attachChild(bg);

		mWrapper.setPosition(20, 290);
		mWrapper.attachChild(UnlockAll);
		mWrapper.attachChild(eyes);
		mWrapper.attachChild(glasses);
		mWrapper.attachChild(hairs);
		mWrapper.attachChild(lips);
		mWrapper.attachChild(shirts);
		mWrapper.attachChild(shoes);
		mWrapper.attachChild(stockings);
		mWrapper.attachChild(teacherAccessories);
		mWrapper.attachChild(fulldress);
		mWrapper.attachChild(bangles);
		mWrapper.attachChild(necklace);
		mWrapper.attachChild(pantskirt);
		mWrapper.attachChild(skincolor);
		mWrapper.attachChild(bags);
		mWrapper.attachChild(background);
		mWrapper.attachChild(backgroundAccessories);
		attachChild(mWrapper);

		attachChild(storeLogo);

		attachChild(coinsText);

		attachChild(GetMore);
		// Only areas registered on the scene receive onAreaTouched calls.
		registerTouchArea(GetMore);

		// Store Module

		if (Prefs.getunlockAll()) {
			UnlockAll.setCurrentTileIndex(1);
			lips.setCurrentTileIndex(1);
			eyes.setCurrentTileIndex(1);
			glasses.setCurrentTileIndex(1);
			hairs.setCurrentTileIndex(1);
			shirts.setCurrentTileIndex(1);
			shoes.setCurrentTileIndex(1);
			stockings.setCurrentTileIndex(1);
			teacherAccessories.setCurrentTileIndex(1);
			fulldress.setCurrentTileIndex(1);
			bangles.setCurrentTileIndex(1);
			necklace.setCurrentTileIndex(1);
			pantskirt.setCurrentTileIndex(1);
			skincolor.setCurrentTileIndex(1);
			bags.setCurrentTileIndex(1);
			background.setCurrentTileIndex(1);
			backgroundAccessories.setCurrentTileIndex(1);
		} else {
			// Otherwise the unlock-all row stays tappable, and each row shows frame 1 only when
			// its own Prefs flag is set.
			registerTouchArea(UnlockAll);
			
			if(Prefs.getunlockAllLips())
				lips.setCurrentTileIndex(1);
			if(Prefs.getunlockAllEyes())
				eyes.setCurrentTileIndex(1);
			if(Prefs.getunlockAllHairs())
				hairs.setCurrentTileIndex(1);
			if(Prefs.getunlockAllGlasses())
				glasses.setCurrentTileIndex(1);
			if(Prefs.getunlockAllShirts())
				shirts.setCurrentTileIndex(1);
			if(Prefs.getunlockAllShoes())
				shoes.setCurrentTileIndex(1);
			if(Prefs.getunlockAllStockings())
				stockings.setCurrentTileIndex(1);
			// teacherAccessories, bangles, background and backgroundAccessories read flags named
			// for books, bracelets, themes and accessories.
			if(Prefs.getunlockAllBooks())
				teacherAccessories.setCurrentTileIndex(1);
			if(Prefs.getunlockAllDress())
				fulldress.setCurrentTileIndex(1);
			if(Prefs.getunlockAllBracelets())
				bangles.setCurrentTileIndex(1);
			if(Prefs.getunlockAllNecklace())
				necklace.setCurrentTileIndex(1);
			if(Prefs.getunlockAllPants())
				pantskirt.setCurrentTileIndex(1);
			if(Prefs.getunlockAllSkinTones())
				skincolor.setCurrentTileIndex(1);
			if(Prefs.getunlockAllBags())
				bags.setCurrentTileIndex(1);
			if(Prefs.getunlockAllThemes())
				background.setCurrentTileIndex(1);
			if(Prefs.getunlockAllAccessories())
				backgroundAccessories.setCurrentTileIndex(1);
		}
		
		// The rows are registered in both cases, so a tap on an owned item still reaches
		// UnlockItem.
		registerTouchArea(lips);
		registerTouchArea(eyes);
		registerTouchArea(hairs);
		registerTouchArea(glasses);
		registerTouchArea(shirts);
		registerTouchArea(shoes);
		registerTouchArea(stockings);
		registerTouchArea(teacherAccessories);
		registerTouchArea(fulldress);
		registerTouchArea(bangles);
		registerTouchArea(necklace);
		registerTouchArea(pantskirt);
		registerTouchArea(skincolor);
		registerTouchArea(bags);
		registerTouchArea(background);
		registerTouchArea(backgroundAccessories);

	}

	/**
	 * Identity mappings: design coordinates are used as they are.
	 */
	public float getY(float y2) {
		return y2;
	}

	public float getX(float x2) {
		return x2;
	}

	/**
	 * Creates, loads and tracks a dedicated atlas of exactly width x height and places the named
	 * asset at its origin, so the atlas size must cover the image.
	 */
	public TextureRegion get_Sprite_region(int width, int height, String name) {

		BitmapTextureAtlas bgTex = new BitmapTextureAtlas(cxt.getTextureManager(), width, height,
				TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		bgTex.load();
		myTextures.add(bgTex);
		return BitmapTextureAtlasTextureRegionFactory.createFromAsset(bgTex, cxt.getAssets(), name, 0,
				0);

	}

	/**
	 * Works like get_Sprite_region but splits the image into col x row equal tiles. The store uses
	 * 2 x 1 strips, with frame 0 for locked and frame 1 for unlocked.
	 */
	public TiledTextureRegion get_animatedSprite_region(int width, int height, String name, int col, int row) {

		BitmapTextureAtlas bgTex = new BitmapTextureAtlas(cxt.getTextureManager(), width, height,
				TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		bgTex.load();
		myTextures.add(bgTex);
		return BitmapTextureAtlasTextureRegionFactory
				.createTiledFromAsset(bgTex, cxt.getAssets(), name, 0, 0, col, row);

	}

	@Override
	public void onAttached() {
		super.onAttached();
	}

	/**
	 * Returns true only when every tracked atlas reports that it is loaded to hardware, and stops
	 * at the first one that is not. With no atlases, the count and size are both 0, so it returns
	 * true.
	 */
	public boolean isAllTexuresLoaded() {
		myTextureCount = 0;
		for (int i = 0; i < myTextures.size(); i++) {
			if (!myTextures.get(i).isLoadedToHardware()) {
				myTextureCount = 0;
				return false;
			}
			myTextureCount++;
		}
		if (myTextureCount == myTextures.size()) {
			return true;

		} else {
			return false;

		}
	}

	/**
	 * Handles a completed tap on a row and does nothing if the touch dragged. Otherwise it plays
	 * the click, then either starts the in-app purchase for the unlock-all row or tries a coin
	 * purchase for the matching category.
	 */
	private void UnlockItem(AnimatedSprite sprite) {
		
		Log.d("PosY", MovingLayer.getY()+" do not call unlocking " + DontCallUnlocking);
		if (DontCallUnlocking) {
			
			if(Settings.SoundsEnable)
				ClickSound.play();
				
			if (sprite == UnlockAll) {

				// launch the in-app purchase for the unlock-all offer
				if (!cxt.doNotLaunchAsyncTask) {
					cxt.doNotLaunchAsyncTask = true;
					cxt.mHelper.launchPurchaseFlow(cxt, "teacher_dressup_offer1", 10001,
							cxt.mPurchaseFinishedListener, "");
				}

			} else if (sprite.equals(eyes)) { // eyes
				Log.i("Rowan", "Eyes");
				// Each branch buys only when there are enough coins and the item is still locked.
				// It then shows frame 1, sets the Prefs flag, passes the negated price to
				// Prefs.setCoins and rereads the balance for the label. For example, 700 coins
				// buys eyes at 500, while 400 coins shows the toast.
				if (Prefs.getCoins() >= 500 && !Prefs.getunlockAllEyes()) {
					eyes.setCurrentTileIndex(1);
					Prefs.setunlockAllEyes();
					Prefs.setCoins(-500);
					coinsText.setText("" + Prefs.getCoins());
				} else if (Prefs.getCoins() < 500) {
					cxt.makeToast("You dont have enough Coins to Purchase these Items. Get More Coins.");
				}
			} else if (sprite.equals(glasses)) { // glasses
				// Glasses, hairs and pantskirt each cost 800 coins.
				if (Prefs.getCoins() >= 800 && !Prefs.getunlockAllGlasses()) {
					glasses.setCurrentTileIndex(1);
					Prefs.setunlockAllGlasses();
					Prefs.setCoins(-800);
					coinsText.setText("" + Prefs.getCoins());
				} else if (Prefs.getCoins() < 800) {
					cxt.makeToast("You dont have enough Coins to Purchase these Items. Get More Coins.");
				}
			} else if (sprite.equals(hairs)) { // hairs
				if (Prefs.getCoins() >= 800 && !Prefs.getunlockAllHairs()) {
					hairs.setCurrentTileIndex(1);
					Prefs.setunlockAllHairs();
					Prefs.setCoins(-800);
					coinsText.setText("" + Prefs.getCoins());
				} else if (Prefs.getCoins() < 800) {
					cxt.makeToast("You dont have enough Coins to Purchase these Items. Get More Coins.");
				}
			} else if (sprite.equals(lips)) { // lips
				if (Prefs.getCoins() >= 600 && !Prefs.getunlockAllLips()) {
					lips.setCurrentTileIndex(1);
					Prefs.setunlockAllLips();
					Prefs.setCoins(-600);
					coinsText.setText("" + Prefs.getCoins());
				} else if (Prefs.getCoins() < 600) {
					cxt.makeToast("You dont have enough Coins to Purchase these Items. Get More Coins.");
				}
			} else if (sprite.equals(shirts)) { // shirts
				// Shirts and fulldress are the 1000-coin items, the highest price.
				if (Prefs.getCoins() >= 1000 && !Prefs.getunlockAllShirts()) {
					shirts.setCurrentTileIndex(1);
					Prefs.setunlockAllShirts();
					Prefs.setCoins(-1000);
					coinsText.setText("" + Prefs.getCoins());
				} else if (Prefs.getCoins() < 1000) {
					cxt.makeToast("You dont have enough Coins to Purchase these Items. Get More Coins.");
				}
			} else if (sprite.equals(shoes)) { // shoes
				if (Prefs.getCoins() >= 600 && !Prefs.getunlockAllShoes()) {
					shoes.setCurrentTileIndex(1);
					Prefs.setunlockAllShoes();
					Prefs.setCoins(-600);
					coinsText.setText("" + Prefs.getCoins());
				} else if (Prefs.getCoins() < 600) {
					cxt.makeToast("You dont have enough Coins to Purchase these Items. Get More Coins.");
				}
			} else if (sprite.equals(stockings)) { // stockings
				// Stockings and the other 400-coin items are the cheapest.
				if (Prefs.getCoins() >= 400 && !Prefs.getunlockAllStockings()) {
					stockings.setCurrentTileIndex(1);
					Prefs.setunlockAllStockings();
					Prefs.setCoins(-400);
					coinsText.setText("" + Prefs.getCoins());
				} else if (Prefs.getCoins() < 400) {
					cxt.makeToast("You dont have enough Coins to Purchase these Items. Get More Coins.");
				}
			} else if (sprite.equals(teacherAccessories)) { // teacherAccessories
				if (Prefs.getCoins() >= 400 && !Prefs.getunlockAllBooks()) {
					teacherAccessories.setCurrentTileIndex(1);
					Prefs.setunlockAllBooks();
					Prefs.setCoins(-400);
					coinsText.setText("" + Prefs.getCoins());
				} else if (Prefs.getCoins() < 400) {
					cxt.makeToast("You dont have enough Coins to Purchase these Items. Get More Coins.");
				}
			} else if (sprite.equals(fulldress)) { // fulldress
				if (Prefs.getCoins() >= 1000 && !Prefs.getunlockAllDress()) {
					fulldress.setCurrentTileIndex(1);
					Prefs.setunlockAllDress();
					Prefs.setCoins(-1000);
					coinsText.setText("" + Prefs.getCoins());
				} else if (Prefs.getCoins() < 1000) {
					cxt.makeToast("You dont have enough Coins to Purchase these Items. Get More Coins.");
				}
			} else if (sprite.equals(bangles)) { // bangles
				if (Prefs.getCoins() >= 400 && !Prefs.getunlockAllBracelets()) {
					bangles.setCurrentTileIndex(1);
					Prefs.setunlockAllBracelets();
					Prefs.setCoins(-400);
					coinsText.setText("" + Prefs.getCoins());
				} else if (Prefs.getCoins() < 400) {
					cxt.makeToast("You dont have enough Coins to Purchase these Items. Get More Coins.");
				}
			} else if (sprite.equals(necklace)) { // necklace
				if (Prefs.getCoins() >= 400 && !Prefs.getunlockAllNecklace()) {
					necklace.setCurrentTileIndex(1);
					Prefs.setunlockAllNecklace();
					Prefs.setCoins(-400);
					coinsText.setText("" + Prefs.getCoins());
				} else if (Prefs.getCoins() < 400) {
					cxt.makeToast("You dont have enough Coins to Purchase these Items. Get More Coins.");
				}
			} else if (sprite.equals(pantskirt)) { // pantskirt
				
				if (Prefs.getCoins() >= 800 && !Prefs.getunlockAllPants()) {
					pantskirt.setCurrentTileIndex(1);
					Prefs.setunlockAllPants();
					Prefs.setCoins(-800);
					coinsText.setText("" + Prefs.getCoins());
				} else if (Prefs.getCoins() < 800) {
					cxt.makeToast("You dont have enough Coins to Purchase these Items. Get More Coins.");
				}
			} else if (sprite.equals(skincolor)) { // skincolor
				if (Prefs.getCoins() >= 600 && !Prefs.getunlockAllSkinTones()) {
					skincolor.setCurrentTileIndex(1);
					Prefs.setunlockAllSkinTones();
					Prefs.setCoins(-600);
					coinsText.setText("" + Prefs.getCoins());
				} else if (Prefs.getCoins() < 600) {
					cxt.makeToast("You dont have enough Coins to Purchase these Items. Get More Coins.");
				}
			} else if (sprite.equals(bags)) { // bags
				// Bags, like lips, shoes and skincolor, costs 600 coins.
				if (Prefs.getCoins() >= 600 && !Prefs.getunlockAllBags()) {
					bags.setCurrentTileIndex(1);
					Prefs.setunlockAllBags();
					Prefs.setCoins(-600);
					coinsText.setText("" + Prefs.getCoins());
				} else if (Prefs.getCoins() < 600) {
					cxt.makeToast("You dont have enough Coins to Purchase these Items. Get More Coins.");
				}
			} else if (sprite.equals(background)) { // background
				if (Prefs.getCoins() >= 400 && !Prefs.getunlockAllThemes()) {
					background.setCurrentTileIndex(1);
					Prefs.setunlockAllThemes();
					Prefs.setCoins(-400);
					coinsText.setText("" + Prefs.getCoins());
				} else if (Prefs.getCoins() < 400) {
					cxt.makeToast("You dont have enough Coins to Purchase these Items. Get More Coins.");
				}
			} else if (sprite.equals(backgroundAccessories)) { // backgroundAccessories
				if (Prefs.getCoins() >= 400 && !Prefs.getunlockAllAccessories()) {
					backgroundAccessories.setCurrentTileIndex(1);
					Prefs.setunlockAllAccessories();
					Prefs.setCoins(-400);
					coinsText.setText("" + Prefs.getCoins());
				} else if (Prefs.getCoins() < 400) {
					cxt.makeToast("You dont have enough Coins to Purchase these Items. Get More Coins.");
				}
			}

		}
	}

	/**
	 * Public hook that resyncs the coin label with the balance stored in Prefs.
	 */
	public void UpdateCoinsText() {
		coinsText.setText("" + Prefs.getCoins());
	}
}
