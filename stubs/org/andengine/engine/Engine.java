// Stand-in for AndEngine's Engine: steps on the main looper at a fixed rate (standing for both the
// update thread and the GL thread), so Robolectric's looper clock drives it. Nothing is drawn.
package org.andengine.engine;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;

import org.andengine.audio.music.MusicManager;
import org.andengine.audio.sound.SoundManager;
import org.andengine.engine.camera.Camera;
import org.andengine.engine.handler.IUpdateHandler;
import org.andengine.engine.options.EngineOptions;
import org.andengine.entity.scene.Scene;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.font.FontManager;
import org.andengine.opengl.texture.TextureManager;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class Engine implements View.OnTouchListener {
	static final int STEPS_PER_SECOND = 60;

	private final EngineOptions mEngineOptions;
	private final Camera mCamera;
	private Scene mScene;
	private final ArrayList<IUpdateHandler> mUpdateHandlers = new ArrayList<IUpdateHandler>();
	private final ArrayList<Runnable> mRunnables = new ArrayList<Runnable>();
	private final TextureManager mTextureManager = new TextureManager();
	private final FontManager mFontManager = new FontManager();
	private final VertexBufferObjectManager mVertexBufferObjectManager = new VertexBufferObjectManager();
	private final SoundManager mSoundManager;
	private final MusicManager mMusicManager;

	private final Handler mHandler = new Handler(Looper.getMainLooper());
	private final int mStepsPerSecond;
	private boolean mRunning;
	private long mStartTime, mLastStepTime, mStepCount;

	private final Runnable mStep = new Runnable() {
		@Override
		public void run() {
			long now = SystemClock.uptimeMillis();
			float secondsElapsed = getStepSeconds((now - mLastStepTime) / 1000f);
			mLastStepTime = now;
			mStepCount++;
			mHandler.postAtTime(this, mStartTime + (mStepCount + 1) * 1000 / mStepsPerSecond);
			onUpdate(secondsElapsed);
		}
	};

	public Engine(EngineOptions pEngineOptions) {
		this(pEngineOptions, STEPS_PER_SECOND);
	}

	Engine(EngineOptions pEngineOptions, int pStepsPerSecond) {
		mEngineOptions = pEngineOptions;
		mCamera = pEngineOptions.getCamera();
		mStepsPerSecond = pStepsPerSecond;
		mSoundManager = pEngineOptions.getAudioOptions().needsSound() ? new SoundManager() : null;
		mMusicManager = pEngineOptions.getAudioOptions().needsMusic() ? new MusicManager() : null;
	}

	float getStepSeconds(float pRealSecondsElapsed) {
		return pRealSecondsElapsed;
	}

	public synchronized void start() {
		if (!mRunning) {
			mRunning = true;
			mStartTime = mLastStepTime = SystemClock.uptimeMillis();
			mStepCount = 0;
			mHandler.postAtTime(mStep, mStartTime + 1000 / mStepsPerSecond);
		}
	}

	public synchronized void stop() {
		if (mRunning) {
			mRunning = false;
			mHandler.removeCallbacks(mStep);
		}
	}

	public boolean isRunning() { return mRunning; }
	public EngineOptions getEngineOptions() { return mEngineOptions; }
	public Camera getCamera() { return mCamera; }
	public Scene getScene() { return mScene; }
	public void setScene(Scene pScene) { mScene = pScene; }
	public TextureManager getTextureManager() { return mTextureManager; }
	public FontManager getFontManager() { return mFontManager; }
	public VertexBufferObjectManager getVertexBufferObjectManager() { return mVertexBufferObjectManager; }

	public SoundManager getSoundManager() {
		if (mSoundManager == null) throw new IllegalStateException("To enable the SoundManager, check the EngineOptions!");
		return mSoundManager;
	}

	public MusicManager getMusicManager() {
		if (mMusicManager == null) throw new IllegalStateException("To enable the MusicManager, check the EngineOptions!");
		return mMusicManager;
	}

	public void registerUpdateHandler(IUpdateHandler pUpdateHandler) { mUpdateHandlers.add(pUpdateHandler); }
	public void unregisterUpdateHandler(IUpdateHandler pUpdateHandler) { mUpdateHandlers.remove(pUpdateHandler); }

	public void runOnUpdateThread(Runnable pRunnable) {
		synchronized (mRunnables) { mRunnables.add(pRunnable); }
	}

	/** One step: queued runnables, update handlers, scene, camera, then the "GL" part: texture loads and screen captures. */
	protected void onUpdate(float pSecondsElapsed) {
		ArrayList<Runnable> runnables;
		synchronized (mRunnables) {
			runnables = new ArrayList<Runnable>(mRunnables);
			mRunnables.clear();
		}
		for (Runnable runnable : runnables) runnable.run();
		for (IUpdateHandler handler : new ArrayList<IUpdateHandler>(mUpdateHandlers)) {
			if (mUpdateHandlers.contains(handler)) handler.onUpdate(pSecondsElapsed);
		}
		Scene scene = mScene;
		if (scene != null) scene.onUpdate(pSecondsElapsed);
		mCamera.onUpdate(pSecondsElapsed);
		// Only textures are updated in this step; AndEngine's Engine, when it draws a frame, also
		// updates its vertex buffer objects and fonts.
		mTextureManager.updateTextures();
		if (mScene != null) mScene.onDraw();
	}

	/** Maps the view's MotionEvent to camera coordinates and hands it to the current scene (one TouchEvent per MotionEvent, pointer 0). */
	@Override
	public boolean onTouch(View pView, MotionEvent pMotionEvent) {
		if (!mRunning) return false;
		Scene scene = mScene;
		if (scene == null) return true;
		float[] xy = mCamera.convertSurfaceToSceneCoordinates(pMotionEvent.getX(), pMotionEvent.getY(), pView.getWidth(), pView.getHeight());
		scene.onSceneTouchEvent(TouchEvent.obtain(xy[0], xy[1], pMotionEvent.getAction(), 0, pMotionEvent));
		return true;
	}
}
