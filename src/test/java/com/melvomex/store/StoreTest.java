/*
 * Drives StoreActivity under Robolectric with Host's launch, run, tap, drag and touch calls, and
 * checks the outcome in Prefs coins and unlock flags, in sprite tiles (0 locked, 1 bought), in
 * toasts and in started intents. Purchases are followed by taking the next for-result intent from
 * the activity's shadow and answering it with receiveResult. The IabHelper stub then decides paid
 * or unpaid from the flag Billing sets. Scroll checks read the y of UnlockAll's or Offer1's
 * parent.
 */
package com.melvomex.store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.KeyEvent;
import android.view.MotionEvent;

import com.melvomex.dressup.teacher.Host;
import com.melvomex.dressup.teacher.Prefs;
import com.tls.inAppV3.Billing;

import org.andengine.entity.IEntity;
import org.andengine.entity.sprite.AnimatedSprite;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

/** Store jobs 27-32. The display is the camera's size, so a screen pixel is a camera pixel; the store's own
 * System.currentTimeMillis calls run on the looper clock. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w540dp-h960dp-mdpi", instrumentedPackages = "com.melvomex.store")
public class StoreTest {
	/**
	 * The toast shown when the coins are below the price.
	 */
	private static final String SHORT = "You dont have enough Coins to Purchase these Items. Get More Coins.";

	@Before
	public void setUp() {
		Host.reset();
		Prefs.InitializePrefs(RuntimeEnvironment.getApplication());
	}

	@After
	public void tearDown() {
		// IabHelper.paid is static, so a paid test would otherwise leave later purchases paid.
		Billing.setPaid(false);
	}

	private static StoreActivity open() {
		StoreActivity a = Host.launch(StoreActivity.class);
		// The 3 s let the loading screen (logo and plane, see job27) give way to the StoreScene.
		Host.run(3);
		return a;
	}

	private static StoreScene store(StoreActivity a) {
		// Throws ClassCastException once GetMore has put the inAppScene up.
		return (StoreScene) a.getEngine().getScene();
	}

	/** The categories from the top of the list down, and their prices. */
	private static AnimatedSprite[] categories(StoreScene s) {
		return new AnimatedSprite[] { s.lips, s.eyes, s.teacherAccessories, s.glasses, s.fulldress, s.hairs, s.bangles,
				s.necklace, s.pantskirt, s.shirts, s.shoes, s.skincolor, s.stockings, s.bags, s.background,
				s.backgroundAccessories };
	}

	/**
	 * Index i is the price of categories(s)[i]; the prices sum to 9700.
	 */
	private static final int[] PRICES = { 600, 500, 400, 800, 1000, 800, 400, 400, 800, 1000, 600, 600, 400, 600, 400, 400 };

	/** Scrolls the list up (dragging beside the buttons) until the entity is on the screen. */
	private static void bring(Activity a, IEntity e) {
		// There is no cap: the loop ends only when the centre reaches y 900 or less, just above
		// the 960 px bottom.
		while (e.getSceneCenterCoordinates()[1] > 900) {
			Host.drag(a, 510, 800, 0, -300, 5);
			// The 1.5 s let the coast end before y is read again.
			Host.run(1.5);
		}
	}

	private static IntentForResult purchase(Activity a) {
		// Takes the intent off the queue, so a later call sees only flows started after this one.
		IntentForResult buy = shadowOf(a).getNextStartedActivityForResult();
		assertNotNull(buy);
		// Every purchase flow in these tests must use request code 10001.
		assertEquals(10001, buy.requestCode);
		return buy;
	}

	private static void back(Activity a) {
		a.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		a.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
		Host.run(0.05);
	}

	@Test
	public void job27OpenShowsLoadingThenStoreWithCoinsAndBoughtCategories() {
		Prefs.setCoins(1234);
		Prefs.setunlockAllLips();
		// Host.launch with no run, so the loading screen is still up.
		StoreActivity a = Host.launch(StoreActivity.class);
		assertSame(a.getEngine().getScene(), a.logo.getParent());
		assertSame(a.getEngine().getScene(), a.plane.getParent());
		Host.run(3);
		StoreScene s = store(a);
		assertEquals("1234", s.coinsText.getText().toString());
		// Lips was unlocked above and eyes was not.
		assertEquals(1, s.lips.getCurrentTileIndex());
		assertEquals(0, s.eyes.getCurrentTileIndex());
		assertEquals(0, s.UnlockAll.getCurrentTileIndex());
		assertTrue(s.getTouchAreas().contains(s.UnlockAll));
		assertEquals(30, a.plane2.getX(), 0.01);
	}

	@Test
	public void job27UnlockAllOwnedShowsEveryCategoryBoughtAndTakesNoTaps() {
		// Only the unlockAll flag is set, yet every category must show bought and ignore taps.
		Prefs.setunlockAll();
		Prefs.setCoins(5000);
		StoreActivity a = open();
		StoreScene s = store(a);
		assertEquals(1, s.UnlockAll.getCurrentTileIndex());
		for (AnimatedSprite c : categories(s))
			assertEquals(1, c.getCurrentTileIndex());
		Host.tap(a, s.UnlockAll);
		Host.tap(a, s.eyes);
		assertNull(shadowOf(a).getNextStartedActivityForResult());
		assertEquals(5000, Prefs.getCoins());
	}

	@Test
	public void job28DragMovesTheListWhichCoastsAndStops() {
		StoreActivity a = open();
		IEntity list = store(a).UnlockAll.getParent();
		Host.drag(a, 510, 800, 0, -300, 5);
		float released = list.getY();
		// 290 is the list's top bound (see the bounds test).
		assertTrue(released < 290);
		// The later readings show the list still moving after release, then at rest.
		Host.run(0.2);
		float coasting = list.getY();
		assertTrue(coasting < released);
		Host.run(1.5);
		float stopped = list.getY();
		assertTrue(stopped < coasting);
		Host.run(1);
		assertEquals(stopped, list.getY(), 0);
	}

	@Test
	public void job29BuyWithCoinsOrToastAndNoBuyAfterDrag() {
		Prefs.setCoins(1000);
		StoreActivity a = open();
		StoreScene s = store(a);
		Host.tap(a, s.lips);
		assertEquals(1, s.lips.getCurrentTileIndex());
		assertEquals(400, Prefs.getCoins());
		assertEquals("400", s.coinsText.getText().toString());
		// 1000 - 600 for lips leaves 400, under the 500 that eyes costs.
		Host.tap(a, s.eyes);
		assertEquals(0, s.eyes.getCurrentTileIndex());
		assertEquals(400, Prefs.getCoins());
		assertEquals(SHORT, ShadowToast.getTextOfLatestToast());
		// setCoins adds: 400 + 600 = 1000, enough for eyes.
		Prefs.setCoins(600);
		float[] at = s.eyes.getSceneCenterCoordinates();
		// A 240 px drag that starts on eyes scrolls instead of buying.
		Host.drag(a, at[0], at[1], 0, -240, 6);
		Host.run(1.5);
		assertEquals(0, s.eyes.getCurrentTileIndex());
		assertEquals(1000, Prefs.getCoins());
	}

	@Test
	public void job30UnlockAllPurchaseUnpaidThenPaid() {
		StoreActivity a = open();
		StoreScene s = store(a);
		Host.tap(a, s.UnlockAll);
		IntentForResult buy = purchase(a);
		assertEquals("teacher_dressup_offer1", buy.intent.getStringExtra("sku"));
		// RESULT_OK is not enough while the stub answers unpaid.
		shadowOf(a).receiveResult(buy.intent, Activity.RESULT_OK, new Intent());
		assertFalse(Prefs.getunlockAll());
		assertTrue(ShadowLog.getLogsForTag(StoreActivity.TAG).stream().anyMatch(l -> l.msg.contains("Error purchasing")));
		// The first flow has had its result, so a second tap may start another.
		Host.tap(a, s.UnlockAll);
		buy = purchase(a);
		// paid is read when the result arrives, so setting it now still counts.
		Billing.setPaid(true);
		shadowOf(a).receiveResult(buy.intent, Activity.RESULT_OK, new Intent());
		assertTrue(Prefs.getunlockAll());
	}

	@Test
	public void job31GetMoreOffersStartPurchasesBackReturnsThenCloses() {
		// A controller instead of Host.launch, so the test can pause and resume the activity.
		ActivityController<StoreActivity> c = Robolectric.buildActivity(StoreActivity.class).setup();
		StoreActivity a = c.get();
		Host.run(3);
		StoreScene s = store(a);
		Host.tap(a, s.GetMore);
		inAppScene m = (inAppScene) a.getEngine().getScene();
		AnimatedSprite[] offers = { m.Offer1, m.Offer2, m.Offer3, m.Offer4, m.Offer5, m.Offer6 };
		// These sum to 25900.
		int[] coins = { 500, 1200, 3000, 5500, 7200, 8500 };
		Billing.setPaid(true);
		int total = 0;
		for (int i = 0; i < 6; i++) {
			bring(a, offers[i]);
			Host.tap(a, offers[i]);
			IntentForResult buy = purchase(a);
			assertEquals("teacher_dressup_offer" + (i + 2), buy.intent.getStringExtra("sku"));
			shadowOf(a).receiveResult(buy.intent, Activity.RESULT_OK, new Intent());
			total += coins[i];
			// Each paid offer adds its coins to a total that starts from 0.
			assertEquals(total, Prefs.getCoins());
		}
		back(a);
		assertSame(s, a.getEngine().getScene());
		assertEquals("" + total, s.coinsText.getText().toString());
		c.pause();
		Prefs.setCoins(100);
		// Coins added while paused must show on resume: 25900 + 100.
		c.resume();
		assertEquals("" + (total + 100), s.coinsText.getText().toString());
		// On the store itself, back finishes the activity.
		back(a);
		assertTrue(a.isFinishing());
	}

	@Test
	public void job32FacebookOfferOnceOnlineOnly() {
		StoreActivity a = open();
		Host.tap(a, store(a).GetMore);
		inAppScene m = (inAppScene) a.getEngine().getScene();
		bring(a, m.facebook);
		ConnectivityManager cm = a.getSystemService(ConnectivityManager.class);
		// Type 0 is TYPE_MOBILE; its online info is kept so it can be restored.
		NetworkInfo online = cm.getNetworkInfo(0);
		shadowOf(cm).setNetworkInfo(0, ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.DISCONNECTED, 0, 0, true,
				NetworkInfo.State.DISCONNECTED));
		Host.tap(a, m.facebook);
		assertEquals("No Internet Connection.", ShadowToast.getTextOfLatestToast());
		assertEquals(0, Prefs.getCoins());
		shadowOf(cm).setNetworkInfo(0, online);
		// Back online, the first tap pays 100 and opens a facebook page.
		Host.tap(a, m.facebook);
		assertEquals(100, Prefs.getCoins());
		Intent page = shadowOf(a).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, page.getAction());
		assertTrue(page.getDataString().startsWith("https://www.facebook.com/"));
		// The offer pays once: a repeat tap toasts and starts nothing.
		Host.tap(a, m.facebook);
		assertEquals("Offer Already Availed.", ShadowToast.getTextOfLatestToast());
		assertEquals(100, Prefs.getCoins());
		assertNull(shadowOf(a).getNextStartedActivity());
	}

	@Test
	public void pricesOfEveryCategory() {
		// Exactly 9700, so the last buy leaves 0, which shows that coins equal to a price are
		// enough.
		int sum = 0;
		for (int p : PRICES)
			sum += p;
		Prefs.setCoins(sum);
		StoreActivity a = open();
		StoreScene s = store(a);
		AnimatedSprite[] all = categories(s);
		for (int i = 0; i < all.length; i++) {
			bring(a, all[i]);
			int before = Prefs.getCoins();
			Host.tap(a, all[i]);
			assertEquals(1, all[i].getCurrentTileIndex());
			assertEquals(PRICES[i], before - Prefs.getCoins());
		}
		assertEquals(0, Prefs.getCoins());
	}

	@Test
	public void pressMovingOver20PxBuysNothingUpTo20StillBuys() {
		Prefs.setCoins(5000);
		StoreActivity a = open();
		StoreScene s = store(a);
		// Eyes costs 500: a 20 px move still buys, while a 21 px move on lips does not, leaving
		// 4500.
		float[] at = s.eyes.getSceneCenterCoordinates();
		Host.touch(a, MotionEvent.ACTION_DOWN, at[0], at[1]);
		Host.touch(a, MotionEvent.ACTION_MOVE, at[0], at[1] + 20);
		Host.touch(a, MotionEvent.ACTION_UP, at[0], at[1] + 20);
		Host.run(1);
		assertEquals(1, s.eyes.getCurrentTileIndex());
		at = s.lips.getSceneCenterCoordinates();
		Host.touch(a, MotionEvent.ACTION_DOWN, at[0], at[1]);
		Host.touch(a, MotionEvent.ACTION_MOVE, at[0], at[1] + 21);
		Host.touch(a, MotionEvent.ACTION_UP, at[0], at[1] + 21);
		Host.run(1);
		assertEquals(0, s.lips.getCurrentTileIndex());
		assertEquals(4500, Prefs.getCoins());
		// The cancelled press leaves no block: a plain tap then buys lips.
		Host.tap(a, s.lips);
		assertEquals(1, s.lips.getCurrentTileIndex());
	}

	@Test
	public void scrollHeldBetweenTheBoundsInBothScenes() {
		StoreActivity a = open();
		StoreScene s = store(a);
		IEntity list = s.UnlockAll.getParent();
		// A 600 px drag down clamps the list at its top bound, 290.
		Host.drag(a, 510, 200, 0, 600, 5);
		Host.run(1.5);
		assertEquals(290, list.getY(), 0);
		// Ten drags up overshoot; the list never passes -3150 and rests there.
		for (int i = 0; i < 10; i++) {
			Host.drag(a, 510, 800, 0, -600, 5);
			Host.run(0.7);
			assertTrue(list.getY() >= -3150);
		}
		assertEquals(-3150, list.getY(), 0);
		Host.tap(a, s.GetMore);
		IEntity offers = ((inAppScene) a.getEngine().getScene()).Offer1.getParent();
		// The offers list has its own bounds, 190 and -550.
		Host.drag(a, 510, 200, 0, 600, 5);
		Host.run(1.5);
		assertEquals(190, offers.getY(), 0);
		for (int i = 0; i < 4; i++) {
			Host.drag(a, 510, 800, 0, -600, 5);
			Host.run(0.7);
		}
		assertEquals(-550, offers.getY(), 0);
	}

	@Test
	public void purchaseGuardHoldsOneFlowUntilItsResult() {
		StoreActivity a = open();
		StoreScene s = store(a);
		Host.tap(a, s.UnlockAll);
		IntentForResult buy = purchase(a);
		// With the UnlockAll flow awaiting its result, neither this tap nor the Offer1 tap starts
		// a flow, though GetMore still switches scene.
		Host.tap(a, s.UnlockAll);
		Host.tap(a, s.GetMore);
		inAppScene m = (inAppScene) a.getEngine().getScene();
		Host.tap(a, m.Offer1);
		assertNull(shadowOf(a).getNextStartedActivityForResult());
		// A cancel with null data ends the flow, so the next offer tap starts offer2's.
		shadowOf(a).receiveResult(buy.intent, Activity.RESULT_CANCELED, null);
		Host.tap(a, m.Offer1);
		assertEquals("teacher_dressup_offer2", purchase(a).intent.getStringExtra("sku"));
	}
}
