/*
 * Holds the engine and hands each scene passed to setScene straight to it.
 */
package com.melvomex.dressup.teacher;

import org.andengine.engine.Engine;
import org.andengine.entity.scene.Scene;

/**
 * Switches the engine's current scene.
 */
public class SceneManager {
	Engine myEngine;

	public SceneManager(Engine engine) {
		myEngine = engine;
	}

	public void setScene(Scene scene) {
		myEngine.setScene(scene);
	}
}
