// Stand-in for AndEngine's SimpleBaseGameActivity: the callback-free forms of the game callbacks.
package org.andengine.ui.activity;

import org.andengine.entity.scene.Scene;

public abstract class SimpleBaseGameActivity extends BaseGameActivity {
	protected abstract void onCreateResources();

	protected abstract Scene onCreateScene();

	@Override
	public final void onCreateResources(OnCreateResourcesCallback pOnCreateResourcesCallback) throws Exception {
		onCreateResources();
		pOnCreateResourcesCallback.onCreateResourcesFinished();
	}

	@Override
	public final void onCreateScene(OnCreateSceneCallback pOnCreateSceneCallback) throws Exception {
		pOnCreateSceneCallback.onCreateSceneFinished(onCreateScene());
	}

	@Override
	public final void onPopulateScene(Scene pScene, OnPopulateSceneCallback pOnPopulateSceneCallback) throws Exception {
		pOnPopulateSceneCallback.onPopulateSceneFinished();
	}
}
