/*
 * Robolectric tests that start MainMenuActivity with a launcher intent and drive it with Host
 * taps, key events and clock steps. launch keeps the controller in a static field so a test can
 * later run the activity's lifecycle to its end. menu() saves today's date first, so the daily
 * bonus dialog does not cover the menu. The tests cover the loading paths, play, the sound and
 * music settings, store, more games, promo rotation, daily bonus, the rate prompt, the back key
 * and closing the ad.
 */
package com.melvomex.dressup.teacher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;

import com.melvomex.store.StoreActivity;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

/** Main menu jobs 1-12, each from the launcher's start. */
@RunWith(RobolectricTestRunner.class)
public class MainMenuTest {
	@Before
	public void setUp() {
		Host.reset();
		Prefs.InitializePrefs(RuntimeEnvironment.getApplication());
	}

	/**
	 * Built in the same form as the saved bonus date, so saving it marks today's bonus as taken.
	 */
	static String today() {
		return new SimpleDateFormat("yyyy/MM/dd").format(new Date());
	}

	/**
	 * The last launched controller, kept so that back() can pause, stop and destroy it.
	 */
	static ActivityController<MainMenuActivity> controller;

	/** Launched as the launcher does; runs the clock until the loading is done. */
	static MainMenuActivity launch(double seconds) {
		Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
		controller = Robolectric.buildActivity(MainMenuActivity.class, launcher).setup();
		MainMenuActivity menu = controller.get();
		Host.run(seconds);
		return menu;
	}

	/** The menu with today's daily bonus already taken. */
	static MainMenuActivity menu() {
		Prefs.setDate(today());
		return launch(1.5);
	}

	static List<String> paths(Sprite sprite) {
		return ((BitmapTextureAtlas) sprite.getTextureRegion().getTexture()).getTextureAtlasSourcePaths();
	}

	static Intent started(MainMenuActivity menu) {
		return shadowOf(menu).getNextStartedActivity();
	}

	@Test
	public void launch() {
		Prefs.setDate(today());
		MainMenuActivity menu = launch(0.5);
		// A plain launch shows load.png and reaches the menu within 1.5 s. Coming from gameplay
		// uses load1.png with the plane: the plane turns 120 degrees by 3.7 s, plane2 ends at x
		// 30, and the menu shows by 5.7 s.
		assertTrue(paths(menu.loadingScene.loading).contains("gfx/load.png"));
		assertSame(menu.loadingScene, menu.getEngine().getScene());
		Host.run(1);
		assertSame(menu.mainMenuScene, menu.getEngine().getScene());
		assertTrue(menu.exitDialog.myTexturesLoaded() && menu.dailyBonusDialog.myTexturesLoaded());
		assertTrue(menu.allScenesLoaded());
		assertTrue(menu.bgMusic.isPlaying());

		Settings.comingFromGamePlay = true;
		menu = launch(0.5);
		assertTrue(paths(menu.loadingScene.loading).contains("gfx/load1.png"));
		assertSame(menu.loadingScene, menu.plane.getParent());
		assertSame(menu.loadingScene, menu.logo.getParent());
		Host.run(3.2);
		assertEquals(120, menu.plane.getRotation(), 0.01);
		assertTrue(menu.plane2.isVisible() && !menu.plane.isVisible());
		assertSame(menu.loadingScene, menu.getEngine().getScene());
		Host.run(2);
		assertEquals(30, menu.plane2.getX(), 0.01);
		assertSame(menu.mainMenuScene, menu.getEngine().getScene());
	}

	@Test
	public void play() {
		MainMenuActivity menu = menu();
		MainMenuScene scene = menu.mainMenuScene;
		// Play sets comingFromGamePlay, runs the book animation and clicks. After 1 s the camera
		// chases (210, 500) at zoom 6.2, and at 2.5 s the dress-up activity starts and the menu
		// finishes.
		Host.tap(menu, scene.play);
		assertTrue(Settings.comingFromGamePlay);
		assertTrue(scene.book.isAnimationRunning());
		assertEquals(1, menu.clickSound.getPlayCount());
		assertNull(menu.mCamera.getChaseEntity());
		Host.run(1);
		assertSame(scene.centerPoint, menu.mCamera.getChaseEntity());
		assertEquals(210, scene.centerPoint.getX(), 0);
		assertEquals(500, scene.centerPoint.getY(), 0);
		assertEquals(6.2f, menu.mCamera.getTargetZoomFactor(), 0);
		assertNull(started(menu));
		Host.run(1.5);
		assertEquals(DecorationActivity.class.getName(), started(menu).getComponent().getClassName());
		assertTrue(menu.isFinishing());
	}

	@Test
	public void settings() {
		MainMenuActivity menu = menu();
		MainMenuScene scene = menu.mainMenuScene;
		Host.tap(menu, scene.settingsBtn);
		assertTrue(scene.settingsEntity.isVisible());
		// While the settings panel is hidden, taps on sound and music change nothing, and music is
		// not a touch area.
		Host.tap(menu, scene.soundBtn);
		assertEquals(1, scene.soundBtn.getCurrentTileIndex());
		Host.tap(menu, scene.settingsBtn);
		assertFalse(scene.settingsEntity.isVisible());
		Host.tap(menu, scene.soundBtn);
		Host.tap(menu, scene.musicBtn);
		assertEquals(1, scene.soundBtn.getCurrentTileIndex());
		assertEquals(0, scene.musicBtn.getCurrentTileIndex());
		assertFalse(scene.getTouchAreas().contains(scene.musicBtn));
	}

	@Test
	public void music() {
		MainMenuActivity menu = menu();
		MainMenuScene scene = menu.mainMenuScene;
		Host.tap(menu, scene.settingsBtn);
		// Music off stops playback and is saved, so after a static reset and relaunch it stays
		// off.
		Host.tap(menu, scene.musicBtn);
		assertFalse(menu.bgMusic.isPlaying());
		assertEquals(1, scene.musicBtn.getCurrentTileIndex());
		assertFalse(Prefs.getMusic());
		Host.tap(menu, scene.musicBtn);
		assertTrue(menu.bgMusic.isPlaying());
		assertEquals(0, scene.musicBtn.getCurrentTileIndex());
		assertTrue(Prefs.getMusic());
		Host.tap(menu, scene.musicBtn);

		Host.reset();
		menu = menu();
		assertFalse(menu.bgMusic.isPlaying());
		assertEquals(1, menu.mainMenuScene.musicBtn.getCurrentTileIndex());
	}

	@Test
	public void sound() {
		MainMenuActivity menu = menu();
		MainMenuScene scene = menu.mainMenuScene;
		Host.tap(menu, scene.settingsBtn);
		Host.tap(menu, scene.soundBtn);
		assertFalse(Prefs.getSounds());
		// While sounds are off, settings taps play no click; once sounds are back on, one tap adds
		// one.
		int clicks = menu.clickSound.getPlayCount();
		Host.tap(menu, scene.settingsBtn);
		Host.tap(menu, scene.settingsBtn);
		assertEquals(clicks, menu.clickSound.getPlayCount());
		Host.tap(menu, scene.soundBtn);
		assertTrue(Prefs.getSounds());
		Host.tap(menu, scene.settingsBtn);
		assertEquals(clicks + 1, menu.clickSound.getPlayCount());
	}

	@Test
	public void store() {
		MainMenuActivity menu = menu();
		Host.tap(menu, menu.mainMenuScene.store);
		assertEquals(StoreActivity.class.getName(), started(menu).getComponent().getClassName());
	}

	@Test
	public void moreGames() {
		MainMenuActivity menu = menu();
		// More games opens the developer's store page and records the rating flag.
		Host.tap(menu, menu.mainMenuScene.tenlogix);
		Intent intent = started(menu);
		assertEquals(Intent.ACTION_VIEW, intent.getAction());
		assertEquals("https://play.google.com/store/apps/developer?id=Example+Games", intent.getDataString());
		assertTrue(Prefs.getRating());
	}

	@Test
	public void promo() {
		// The first menu launch shows no promo; the second shows one 1.6 s later. It changes every
		// 8 s, for example: n=2 shows image 2, n=4 wraps to image 1. Each tap opens the listing
		// that matches the image.
		assertFalse(menu().mainMenuScene.promoAd.hasParent());
		MainMenuActivity menu = menu();
		MainMenuScene scene = menu.mainMenuScene;
		Host.run(1.6);
		assertSame(scene, scene.promoAd.getParent());
		assertEquals(List.of("gfx/extras/1.png"), paths(scene.promoAd));
		Host.tap(menu, scene.promoAd);
		assertEquals("market://details?id=com.melvomex.dressup.dentist", started(menu).getDataString());
		String[] apps = { "doctor", "nurse", "dentist" };
		for (int n = 2; n <= 4; n++) {
			Host.run(8);
			assertEquals(List.of("gfx/extras/" + ((n - 1) % 3 + 1) + ".png"), paths(scene.promoAd));
			Host.tap(menu, scene.promoAd);
			assertEquals("market://details?id=com.melvomex.dressup." + apps[n - 2], started(menu).getDataString());
		}
	}

	@Test
	public void dailyBonus() {
		// With no date saved, the bonus dialog shows and pays 50 coins. The same day it stays
		// away, and an older date brings it back.
		MainMenuActivity menu = launch(1.5);
		assertSame(menu.dailyBonusDialog, menu.mainMenuScene.getChildScene());
		Host.tap(menu, menu.dailyBonusDialog.positiveButton);
		assertEquals(50, Prefs.getCoins());
		assertNull(menu.mainMenuScene.getChildScene());
		assertNull(launch(1.5).mainMenuScene.getChildScene());
		Prefs.setDate("2000/01/01");
		menu = launch(1.5);
		assertSame(menu.dailyBonusDialog, menu.mainMenuScene.getChildScene());
	}

	@Test
	public void ratePrompt() {
		// Settings.firstTime flips on each menu attach, so only the second return from gameplay
		// logs the rate prompt.
		Settings.comingFromGamePlay = true;
		Prefs.setDate(today());
		launch(6);
		assertTrue(ShadowLog.getLogsForTag("TenlogixAds").stream().noneMatch(l -> l.msg.equals("ShowRateDialog")));
		launch(6);
		assertEquals(1, ShadowLog.getLogsForTag("TenlogixAds").stream().filter(l -> l.msg.equals("ShowRateDialog")).count());
	}

	static void back(MainMenuActivity menu) {
		// Back is sent as a down and an up event, as a key press gives.
		menu.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		menu.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
		Host.run(0.05);
	}

	@Test
	public void back() {
		Prefs.setDate(today());
		MainMenuActivity menu = launch(0.5);
		// Back during loading is ignored; back on the menu finishes the activity. After destroy, 9
		// s is longer than one 8 s promo turn, and no promo log appears.
		back(menu);
		assertFalse(menu.isFinishing());
		Host.run(1);
		assertNotNull(menu.mainMenuScene);
		back(menu);
		assertTrue(menu.isFinishing());
		controller.pause().stop().destroy();
		ShadowLog.clear();
		Host.run(9);
		assertTrue(ShadowLog.getLogsForTag("PromoLog").isEmpty());
	}

	@Test
	public void adCloseOnMenuAndDressUp() {
		MainMenuActivity menu = menu();
		adClose(menu, menu.adsLayout, menu.adcrossingbtn);
		DecorationActivity dressUp = Host.launch(DecorationActivity.class);
		Host.run(1);
		adClose(dressUp, dressUp.adsLayout, dressUp.adcrossingbtn);
	}

	/** A touch on the close button hides the ad area and the button for 3 s. */
	static void adClose(Activity activity, View area, View button) {
		// The close button sits inside the ad area. Both are still hidden at 2.9 s and visible
		// again at 3 s.
		assertSame(area, button.getParent());
		Host.tap(activity, button);
		assertEquals(View.INVISIBLE, area.getVisibility());
		assertEquals(View.INVISIBLE, button.getVisibility());
		Host.run(2.9);
		assertEquals(View.INVISIBLE, area.getVisibility());
		Host.run(0.1);
		assertEquals(View.VISIBLE, area.getVisibility());
		assertEquals(View.VISIBLE, button.getVisibility());
	}
}
