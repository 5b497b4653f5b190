/*
 * Robolectric tests that launch DecorationActivity through Host, move the looper clock and tap
 * entities at their on-screen centres. They then check scene state, saved prefs, log lines,
 * started intents, toasts and capture files. setUp clears static Settings, opens Prefs and reports
 * external storage as mounted, and tearDown deletes whatever captures a test wrote. The helpers
 * open, ready and toPanel give most tests the same start: launch, wait for the scene, dismiss the
 * help dialog and step through panels with the done button. The waits (3.5 s, 2.8 s) give each
 * transition time to finish before the next tap.
 */
package com.melvomex.dressup.teacher;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Environment;
import android.view.KeyEvent;
import android.view.MotionEvent;

import com.melvomex.store.StoreActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.andengine.entity.IEntity;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.Text;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

/** Dress-up jobs 13-26, each from DecorationActivity's start, and the rules they rest on. */
@RunWith(RobolectricTestRunner.class)
public class DecorationTest {
	/**
	 * The tests expect each capture here as DentistDressUp<n>.png.
	 */
	static final File CAPTURES = new File("/mnt/sdcard/TempDentistDressUp/");
	DecorationActivity a;
	DecorationSceneFemale s;

	@Before
	public void setUp() {
		// Static Settings fields outlive a test in the same JVM, so they are reset first.
		Host.reset();
		Prefs.InitializePrefs(RuntimeEnvironment.getApplication());
		// Lets captures be written; noSdCardAndFailedCaptureToast switches this to removed.
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
	}

	@After
	public void tearDown() {
		// listFiles returns null when the folder is missing, and a folder only deletes once empty,
		// so the files go first, then the folder and its parent.
		File[] files = CAPTURES.listFiles();
		for (int i = 0; files != null && i < files.length; i++) {
			files[i].delete();
		}
		CAPTURES.delete();
		CAPTURES.getParentFile().delete();
	}

	/** Launches as Play does and runs until the scene is up and the loading animation is over. */
	void open() {
		a = Host.launch(DecorationActivity.class);
		// Polls in 0.1 s steps, at most 100 steps or 10 s of clock, until the engine shows the
		// dress-up scene.
		for (int i = 0; i < 100 && !(a.getEngine().getScene() instanceof DecorationSceneFemale); i++) {
			Host.run(0.1);
		}
		s = a.decorationSceneFemale;
		Host.run(3.5);
	}

	void ready() {
		open();
		// The help dialog covers the scene while ShowHelp is on, so it is closed before any other
		// tap.
		Host.tap(a, a.helpDialog.positiveButton);
	}

	void tapRun(IEntity entity, double seconds) {
		Host.tap(a, entity);
		Host.run(seconds);
	}

	void toPanel(int panel) {
		// Panel 1 is where the scene starts, so toPanel(4) taps done three times.
		for (int i = 1; i < panel; i++) {
			tapRun(s.doneButton, 2.8);
		}
	}

	static List<String> paths(Sprite sprite) {
		// A sprite's atlas source paths name the image file it shows.
		return ((BitmapTextureAtlas) sprite.getTextureRegion().getTexture()).getTextureAtlasSourcePaths();
	}

	List<IEntity> shown() {
		List<IEntity> list = new ArrayList<IEntity>();
		// The thumbnail entity's children are the current strip page, in order.
		for (int i = 0; i < s.thumbnailsEntity.getChildCount(); i++) {
			list.add(s.thumbnailsEntity.getChildByIndex(i));
		}
		return list;
	}

	@Test
	public void loadingThenSceneWithHelp() {
		a = Host.launch(DecorationActivity.class);
		Host.run(1.1);
		assertTrue(a.getEngine().getScene() instanceof Loading);
		// Launched without the main menu flags, loading uses load1.png and the plane animation.
		assertTrue(paths(((Loading) a.loadingScene).loading).contains("gfx/load1.png"));
		assertTrue(a.plane.hasParent() && a.logo.hasParent());
		open();
		assertSame(s, a.getEngine().getScene());
		assertTrue(a.plane2.isVisible() && !a.plane.isVisible());
		assertEquals(30, a.plane2.getX(), 0.01);
		assertTrue(a.allScenesLoaded());
		assertTrue(a.helpDialog.hasParent());
	}

	@Test
	public void helpOkAndCheckbox() {
		open();
		// Each checkbox tap flips ShowHelp and the tile. After three taps it is off, so the second
		// open shows no help.
		Host.tap(a, a.checkBox);
		assertEquals(1, a.checkBox.getCurrentTileIndex());
		assertFalse(Prefs.getShowHelp());
		Host.tap(a, a.checkBox);
		assertTrue(Prefs.getShowHelp());
		Host.tap(a, a.checkBox);
		Host.tap(a, a.helpDialog.positiveButton);
		assertFalse(a.helpDialog.hasParent());
		open();
		assertFalse(a.helpDialog.hasParent());
	}

	@Test
	public void panelsDoneAndBack() {
		ready();
		assertFalse(s.backBtn.hasParent());
		ShadowLog.clear();
		// Done moves one panel on, sets bgText to that panel's tile (panel minus one) and logs an
		// interstitial request.
		tapRun(s.doneButton, 2.8);
		assertTrue(s.scene2Entity.hasParent() && !s.scene1Entity.hasParent());
		assertEquals(1, s.bgText.getCurrentTileIndex());
		assertEquals("getInterestitial DecorationAcitvity", ShadowLog.getLogsForTag("TenlogixAds").get(0).msg);
		tapRun(s.backBtn, 2.8);
		assertTrue(s.scene1Entity.hasParent());
		assertEquals(0, s.bgText.getCurrentTileIndex());
		assertFalse(s.backBtn.hasParent());
		toPanel(4);
		assertTrue(s.scene4Entity.hasParent());
		assertEquals(3, s.bgText.getCurrentTileIndex());
	}

	@Test
	public void stripOpensPagesAndCloses() {
		ready();
		toPanel(4);
		tapRun(s.bgBtn, 1);
		assertTrue(s.strip.hasParent());
		// Backgrounds page four at a time. Paging stops at both ends, so two nextCat taps show the
		// same last page as one would.
		assertEquals(s.myBgs.subList(0, 4), shown());
		tapRun(s.nextCat, 0);
		tapRun(s.nextCat, 0);
		assertEquals(s.myBgs.subList(4, 8), shown());
		tapRun(s.prevCat, 0);
		tapRun(s.prevCat, 0);
		assertEquals(s.myBgs.subList(0, 4), shown());
		// Tapping the open category's button again closes the strip and empties the thumbnails.
		tapRun(s.bgBtn, 1);
		assertFalse(s.strip.hasParent());
		assertTrue(shown().isEmpty());
		tapRun(s.accessoryBtn, 1);
		tapRun(s.nextCat, 0);
		tapRun(s.nextCat, 0);
		tapRun(s.accessoryBtn, 1);
		// Three back taps return from panel 4 to panel 1, where the eyes button is.
		for (int i = 0; i < 3; i++) {
			tapRun(s.backBtn, 2.8);
		}
		tapRun(s.eyesBtn, 1);
		// Eyes page five at a time: prevCat on the first page and nextCat on the last page leave
		// the slice unchanged.
		assertEquals(s.myEyes.subList(0, 5), shown());
		tapRun(s.prevCat, 0);
		assertEquals(s.myEyes.subList(0, 5), shown());
		tapRun(s.nextCat, 0);
		assertEquals(s.myEyes.subList(5, 10), shown());
		tapRun(s.nextCat, 0);
		assertEquals(s.myEyes.subList(5, 10), shown());
		tapRun(s.prevCat, 0);
		tapRun(s.prevCat, 0);
		assertEquals(s.myEyes.subList(0, 5), shown());
		tapRun(s.eyesBtn, 1);
		// Closing and reopening a strip starts again on its first page.
		tapRun(s.eyesBtn, 1);
		assertEquals(s.myEyes.subList(0, 5), shown());
	}

	@Test
	public void unlockedThumbnailIsWorn() {
		ready();
		tapRun(s.hairsBtn, 1);
		// Thumbnail index 1 wears hairs/2.png, plays the stars effect and its sound once, and
		// raises addItemCount by one.
		tapRun(s.myHairs.get(1), 0);
		assertEquals(List.of("gfx/decoration/female/hairs/2.png"), paths(s.hairs));
		assertTrue(s.starsParticles.isVisible() && s.starsParticles.isAnimationRunning());
		assertEquals(1, a.starsParticlesSound.getPlayCount());
		assertEquals(2, s.addItemCount);
		// The stars effect is hidden again within 1.5 s.
		Host.run(1.5);
		assertFalse(s.starsParticles.isVisible());
		tapRun(s.myHairs.get(2), 0);
		assertEquals(3, s.addItemCount);
	}

	@Test
	public void dressTakesOffShirtAndPants() {
		ready();
		toPanel(2);
		tapRun(s.dressBtn, 1);
		// Wearing dress 1 takes off shirt and pants, fades their buttons to 0.1 alpha and removes
		// them from the touch areas. Dress 0 takes the dress off and brings them back.
		tapRun(s.myDresses.get(1), 0.1);
		assertTrue(s.dress.hasParent());
		assertFalse(s.shirts.hasParent() || s.pants.hasParent());
		assertEquals(0.1f, s.shirtsBtn.getAlpha(), 0);
		tapRun(s.dressBtn, 1);
		assertFalse(s.getTouchAreas().contains(s.shirtsBtn) || s.getTouchAreas().contains(s.pantsBtn));
		tapRun(s.dressBtn, 1);
		tapRun(s.myDresses.get(0), 0.1);
		assertFalse(s.dress.hasParent());
		assertTrue(s.shirts.hasParent() && s.pants.hasParent());
		assertEquals(1f, s.pantsBtn.getAlpha(), 0);
		tapRun(s.dressBtn, 1);
		tapRun(s.shirtsBtn, 1);
		assertEquals(s.myShirts.subList(0, 5), shown());
		tapRun(s.shirtsBtn, 1);
		tapRun(s.stockingBtn, 1);
		tapRun(s.myStockings.get(2), 0.1);
		assertTrue(s.stockings.hasParent());
		// Index 0 of the stockings strip takes the stockings off.
		tapRun(s.myStockings.get(0), 0.1);
		assertFalse(s.stockings.hasParent());
	}

	@Test
	public void lockedThumbnailOpensStore() {
		ready();
		tapRun(s.hairsBtn, 1);
		tapRun(s.nextCat, 0);
		// Hairs up to index 3 carry no lock, and index 4 onward do. Tapping a locked one opens the
		// store and leaves hairs/1.png worn.
		assertNull(s.myHairs.get(3).myLock);
		assertTrue(s.myHairs.get(4).myLock.hasParent());
		tapRun(s.myHairs.get(5), 0);
		Intent started = shadowOf(a).getNextStartedActivity();
		assertEquals(StoreActivity.class.getName(), started.getComponent().getClassName());
		assertEquals(List.of("gfx/decoration/female/hairs/1.png"), paths(s.hairs));
		// A bought category is read on the next launch. After setunlockAll, even the last
		// accessory has no lock.
		Prefs.setunlockAllHairs();
		ready();
		tapRun(s.hairsBtn, 1);
		tapRun(s.nextCat, 0);
		tapRun(s.myHairs.get(5), 0);
		assertEquals(List.of("gfx/decoration/female/hairs/6.png"), paths(s.hairs));
		Prefs.setunlockAll();
		ready();
		assertNull(s.myAccessories.get(19).myLock);
	}

	@Test
	public void accessoriesMoveScaleAndGo() {
		PackageManager pm = RuntimeEnvironment.getApplication().getPackageManager();
		// Multitouch is reported as supported before launch, for the two-finger steps below.
		shadowOf(pm).setSystemFeature(PackageManager.FEATURE_TOUCHSCREEN_MULTITOUCH, true);
		shadowOf(pm).setSystemFeature(PackageManager.FEATURE_TOUCHSCREEN_MULTITOUCH_DISTINCT, true);
		ready();
		toPanel(4);
		tapRun(s.accessoryBtn, 1);
		tapRun(s.myAccessories.get(1), 0.1);
		// The first accessory is placed at (80, 580), and while Settings.showPinch holds, the
		// pinch hint shows with it.
		AddedItems item = s.AllLargeItemList.get(0);
		assertEquals(80, item.getX(), 0);
		assertEquals(580, item.getY(), 0);
		assertTrue(s.pinchAnim.hasParent());
		// The finger goes down on the item and drags it. The assertions show the item ends centred
		// on (300, 500), so the last move to y 200 is not followed. Moving it removes the pinch
		// hint.
		Host.touch(a, MotionEvent.ACTION_DOWN, 320, 732);
		Host.touch(a, MotionEvent.ACTION_MOVE, 320, 600);
		Host.touch(a, MotionEvent.ACTION_MOVE, 300, 500);
		Host.touch(a, MotionEvent.ACTION_MOVE, 300, 200);
		Host.touch(a, MotionEvent.ACTION_UP, 300, 200);
		assertEquals(300 - item.getWidth() / 2, item.getX(), 0.01);
		assertEquals(500 - item.getHeight() / 2, item.getY(), 0.01);
		assertFalse(s.pinchAnim.hasParent());
		Host.touch(a, MotionEvent.ACTION_DOWN, 250, 500);
		// A second finger 100 apart, then moved to 120 apart, scales the item to 1.2. Moving it to
		// 200 apart leaves the scale at 1.2.
		Host.touch(a, MotionEvent.ACTION_POINTER_DOWN | 1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT, 250, 500, 350, 500);
		Host.touch(a, MotionEvent.ACTION_MOVE, 250, 500, 370, 500);
		assertEquals(1.2f, item.getScaleX(), 0.001);
		Host.touch(a, MotionEvent.ACTION_MOVE, 250, 500, 450, 500);
		assertEquals(1.2f, item.getScaleX(), 0.001);
		Host.touch(a, MotionEvent.ACTION_POINTER_UP | 1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT, 250, 500, 450, 500);
		Host.touch(a, MotionEvent.ACTION_UP, 250, 500);
		// The pinch hint shows only for the first accessory. Accessory 0 then removes the one
		// added last, leaving the first item.
		tapRun(s.myAccessories.get(2), 0.1);
		assertEquals(2, s.AllLargeItemList.size());
		assertFalse(s.pinchAnim.hasParent());
		tapRun(s.myAccessories.get(0), 0.1);
		assertEquals(List.of(item), s.AllLargeItemList);
		assertEquals(1, s.accessoryEntity.getChildCount());
		// Accessories page four at a time: five nextCat taps end on the last page (16-20), and one
		// prevCat goes back to 12-16.
		for (int i = 0; i < 5; i++) {
			tapRun(s.nextCat, 0);
		}
		assertEquals(s.myAccessories.subList(16, 20), shown());
		tapRun(s.prevCat, 0);
		assertEquals(s.myAccessories.subList(12, 16), shown());
	}

	@Test
	public void doneOnLastPanelAsksUtilizeOrConfirm() {
		ready();
		toPanel(4);
		// On the last panel, done asks to use more items. With every addItemsCount slot set to 1,
		// it asks for confirmation instead. No closes the dialog without rating, and yes opens the
		// rating dialog.
		tapRun(s.doneButton, 0.1);
		assertTrue(a.utilizeDialog.hasParent());
		tapRun(a.utilizeDialog.negativeButton, 0.1);
		assertFalse(a.utilizeDialog.hasParent());
		java.util.Arrays.fill(s.addItemsCount, 1);
		tapRun(s.doneButton, 0.1);
		assertTrue(a.confirmationDialog.hasParent());
		tapRun(a.confirmationDialog.negativeButton, 0.1);
		assertFalse(a.confirmationDialog.hasParent() || s.RatingDialog.hasParent());
		tapRun(s.doneButton, 0.1);
		tapRun(a.confirmationDialog.positiveButton, 0.1);
		assertTrue(s.RatingDialog.hasParent());
	}

	/**
	 * Accepting the utilize dialog goes straight to rating.
	 */
	void rate() {
		ready();
		toPanel(4);
		tapRun(s.doneButton, 0.1);
		tapRun(a.utilizeDialog.positiveButton, 0.1);
	}

	@Test
	public void ratingRewardsCapturesAndShowsResult() {
		rate();
		// The first rating pays 20 coins, shows 20 in the dialog's second child and writes capture
		// 1.
		assertEquals(20, Prefs.getCoins());
		assertEquals("20", ((Text) s.RatingDialog.getChildByIndex(1)).getText().toString());
		assertTrue(new File(CAPTURES, "DentistDressUp1.png").isFile());
		// Okay closes the rating and shows the four result buttons.
		tapRun(s.Okay, 0.1);
		assertFalse(s.RatingDialog.hasParent());
		assertEquals(4, s.screenShotEntity.getChildCount());
		assertTrue(s.RateUs.hasParent() && s.Restart.hasParent() && s.Share.hasParent() && s.Wallpaper.hasParent());
	}

	@Test
	public void rewardIsHeldTo20Through50() {
		rate();
		// Each pair is an addItemCount and its expected coin gain. The gain is measured as a
		// difference, so earlier rewards do not count.
		int[][] cases = { { 14, 20 }, { 30, 36 }, { 44, 50 }, { 45, 48 } };
		for (int[] c : cases) {
			int before = Prefs.getCoins();
			s.addItemCount = c[0];
			// The dialog is detached and emptied so that getRating can build it again.
			s.RatingDialog.detachSelf();
			s.RatingDialog.detachChildren();
			s.getRating();
			assertEquals(c[1], Prefs.getCoins() - before);
		}
	}

	@Test
	public void shareWritesCaptureAndOpensChooser() {
		rate();
		tapRun(s.Okay, 0.1);
		shadowOf(a).clearNextStartedActivities();
		// A folder at capture 2's path makes the write fail: no chooser starts, and a toast shows.
		// Once the folder is removed, capture 2 is written and shared as a file URI.
		File unwritable = new File(CAPTURES, "DentistDressUp2.png");
		unwritable.mkdirs();
		tapRun(s.Share, 0.1);
		assertNull(shadowOf(a).getNextStartedActivity());
		assertEquals("Unable to process this time. Please try again later.", ShadowToast.getTextOfLatestToast());
		unwritable.delete();
		tapRun(s.Share, 0.1);
		File capture = new File(CAPTURES, "DentistDressUp2.png");
		assertTrue(capture.isFile());
		Intent chooser = shadowOf(a).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, share.getAction());
		assertEquals("image/*", share.getType());
		assertEquals("file://" + capture.getPath(), share.getParcelableExtra(Intent.EXTRA_STREAM).toString());
	}

	@Test
	public void wallpaperIsSetFromCapture() {
		rate();
		tapRun(s.Okay, 0.1);
		// Wallpaper writes the next capture and sets it as the system wallpaper.
		tapRun(s.Wallpaper, 0.1);
		assertTrue(new File(CAPTURES, "DentistDressUp2.png").isFile());
		assertEquals("Wallpaper has been set.", ShadowToast.getTextOfLatestToast());
		assertNotNull(shadowOf(android.app.WallpaperManager.getInstance(a)).getBitmap(android.app.WallpaperManager.FLAG_SYSTEM));
	}

	@Test
	public void rateUsOpensMarketPage() {
		rate();
		tapRun(s.Okay, 0.1);
		shadowOf(a).clearNextStartedActivities();
		// Rate us opens this package's store page.
		tapRun(s.RateUs, 0.1);
		Intent market = shadowOf(a).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, market.getAction());
		assertEquals("market://details?id=" + a.getPackageName(), market.getDataString());
	}

	@Test
	public void restartAndBackAskToExit() {
		rate();
		tapRun(s.Okay, 0.1);
		// Restart asks through the exit dialog. Three back presses leave the same dialog as the
		// child scene, and yes opens the main menu, finishes, and unloads the scene's textures.
		tapRun(s.Restart, 0.1);
		assertTrue(a.exitDialog.hasParent());
		tapRun(a.exitDialog.negativeButton, 0.1);
		assertFalse(a.exitDialog.hasParent());
		for (int i = 0; i < 3; i++) {
			a.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
			Host.run(0.1);
		}
		assertSame(a.exitDialog, s.getChildScene());
		BitmapTextureAtlas hairs = (BitmapTextureAtlas) s.hairs.getTextureRegion().getTexture();
		shadowOf(a).clearNextStartedActivities();
		tapRun(a.exitDialog.positiveButton, 0.1);
		assertEquals(MainMenuActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
		assertTrue(a.isFinishing());
		assertTrue(s.myTextures.isEmpty());
		assertFalse(hairs.isLoadedToHardware());
	}

	@Test
	public void noSdCardAndFailedCaptureToast() {
		// Without mounted storage, opening shows a toast. Later, a folder at capture 1's path
		// makes getRating's capture fail with a toast.
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_REMOVED);
		open();
		assertTrue(ShadowToast.showedToast("SD Card not found."));
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		new File(CAPTURES, "DentistDressUp1.png").mkdirs();
		ready();
		s.getRating();
		Host.run(0.1);
		assertEquals("Unable to process this time. Please try again later.", ShadowToast.getTextOfLatestToast());
	}
}
