/*
 * Checks two Prefs rules: setCoins adds its argument to the stored coins, and setunlockAll turns
 * on every per-category getunlockAll flag, found by reflection.
 */
package com.melvomex.dressup.teacher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Method;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The Prefs rules the coin and unlock jobs rest on. */
@RunWith(RobolectricTestRunner.class)
public class PrefsTest {
	@Before
	public void setUp() {
		Prefs.InitializePrefs(RuntimeEnvironment.getApplication());
	}

	@Test
	public void coinsGoUpByAnAmountAndDownByAPrice() {
		Prefs.setCoins(50);
		Prefs.setCoins(25);
		Prefs.setCoins(-60);
		// 50 + 25 - 60 = 15, given a fresh store at 0.
		assertEquals(15, Prefs.getCoins());
	}

	@Test
	public void unlockAllUnlocksEveryCategory() throws Exception {
		Prefs.setunlockAllLips();
		assertTrue(Prefs.getunlockAllLips());
		// Lips alone leaves the other categories locked.
		assertFalse(Prefs.getunlockAllEyes());
		Prefs.setunlockAll();
		int categories = 0;
		for (Method getter : Prefs.class.getMethods()) {
			// Skips getunlockAll itself so only the category getters count.
			if (getter.getName().startsWith("getunlockAll") && !getter.getName().equals("getunlockAll")) {
				assertTrue(getter.getName(), (Boolean) getter.invoke(null));
				categories++;
			}
		}
		// Sixteen, as in StoreTest's category list.
		assertEquals(16, categories);
	}
}
