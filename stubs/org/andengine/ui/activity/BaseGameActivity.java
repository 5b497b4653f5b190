// Stand-in for AndEngine's BaseGameActivity. The first onResume stands for the GL surface being created:
// onCreateResources -> onCreateScene (the engine's scene) -> onPopulateScene, then the engine runs.
// onPause stops the engine, onResume starts it again.
package org.andengine.ui.activity;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;

import org.andengine.audio.music.MusicManager;
import org.andengine.audio.sound.SoundManager;
import org.andengine.engine.Engine;
import org.andengine.engine.options.EngineOptions;
import org.andengine.entity.scene.Scene;
import org.andengine.opengl.font.FontManager;
import org.andengine.opengl.texture.TextureManager;
import org.andengine.opengl.vbo.VertexBufferObjectManager;
import org.andengine.opengl.view.RenderSurfaceView;
import org.andengine.ui.IGameInterface;

public abstract class BaseGameActivity extends Activity implements IGameInterface {
	protected Engine mEngine;
	protected RenderSurfaceView mRenderSurfaceView;
	private boolean mGameCreated;

	@Override
	protected void onCreate(Bundle pSavedInstanceState) {
		super.onCreate(pSavedInstanceState);
		EngineOptions engineOptions = onCreateEngineOptions();
		mEngine = onCreateEngine(engineOptions);
		if (engineOptions.isFullscreen()) {
			requestWindowFeature(Window.FEATURE_NO_TITLE);
			getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
		}
		// Always portrait in this stub, unlike AndEngine, which takes the screen orientation from
		// the engine options.
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		onSetContentView();
	}

	@Override
	public Engine onCreateEngine(EngineOptions pEngineOptions) {
		return new Engine(pEngineOptions);
	}

	protected void onSetContentView() {
		mRenderSurfaceView = new RenderSurfaceView(this);
		mRenderSurfaceView.setRenderer(mEngine);
		setContentView(mRenderSurfaceView);
	}

	@Override
	protected synchronized void onResume() {
		super.onResume();
		if (!mGameCreated) {
			mGameCreated = true;
			onCreateGame();
		}
		mEngine.start();
	}

	@Override
	protected void onPause() {
		super.onPause();
		mEngine.stop();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Unlike AndEngine, no onDestroyResources or onGameDestroyed hook runs here; the engine is
		// only stopped and audio released.
		mEngine.stop();
		EngineOptions engineOptions = mEngine.getEngineOptions();
		if (engineOptions.getAudioOptions().needsMusic()) getMusicManager().releaseAll();
		if (engineOptions.getAudioOptions().needsSound()) getSoundManager().releaseAll();
	}

	private void onCreateGame() {
		final OnPopulateSceneCallback populateSceneCallback = new OnPopulateSceneCallback() {
			// Empty here, whereas AndEngine goes on to call onGameCreated once population
			// finishes.
			@Override
			public void onPopulateSceneFinished() {
			}
		};
		final OnCreateSceneCallback createSceneCallback = new OnCreateSceneCallback() {
			@Override
			public void onCreateSceneFinished(Scene pScene) {
				mEngine.setScene(pScene);
				try {
					onPopulateScene(pScene, populateSceneCallback);
				} catch (Exception e) {
					throw new RuntimeException("onPopulateScene failed", e);
				}
			}
		};
		final OnCreateResourcesCallback createResourcesCallback = new OnCreateResourcesCallback() {
			@Override
			public void onCreateResourcesFinished() {
				try {
					onCreateScene(createSceneCallback);
				} catch (Exception e) {
					throw new RuntimeException("onCreateScene failed", e);
				}
			}
		};
		try {
			onCreateResources(createResourcesCallback);
		} catch (RuntimeException e) {
			throw e;
		} catch (Exception e) {
			throw new RuntimeException("onCreateResources failed", e);
		}
	}

	public Engine getEngine() { return mEngine; }
	public TextureManager getTextureManager() { return mEngine.getTextureManager(); }
	public FontManager getFontManager() { return mEngine.getFontManager(); }
	public SoundManager getSoundManager() { return mEngine.getSoundManager(); }
	public MusicManager getMusicManager() { return mEngine.getMusicManager(); }
	public VertexBufferObjectManager getVertexBufferObjectManager() { return mEngine.getVertexBufferObjectManager(); }

	public void runOnUpdateThread(Runnable pRunnable) {
		mEngine.runOnUpdateThread(pRunnable);
	}
}
