/*
 * Keeps the game's saved settings, coins, bonus date, capture counter and purchases in one private
 * SharedPreferences file, through static getters and setters. InitializePrefs fills both static
 * fields, so until it runs any other call fails on a null field. Each getter reads its key with a
 * fixed default. Each setter writes through the one shared editor and commits at once, so the
 * value is on disk before the call returns. The per-category unlock keys are built as "unlockAll"
 * plus the category name, and a set global "unlockAll" flag makes every category count as
 * unlocked.
 */
package com.melvomex.dressup.teacher;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Saved settings, coins and purchases. InitializePrefs must run before any other call.
 */
public class Prefs {
	/**
	 * The file opened by InitializePrefs; every getter reads from it.
	 */
	public static SharedPreferences myPref;
	/**
	 * One editor for all setters; commit() writes synchronously, and its boolean result is not
	 * read here.
	 */
	public static SharedPreferences.Editor myprefEdit;

	/**
	 * A second call opens the same file name again and replaces the editor; each test's setUp
	 * calls it before any activity starts.
	 */
	public static void InitializePrefs(Context cxt) {
		myPref = cxt.getSharedPreferences("DressUpPrefs", Context.MODE_PRIVATE);
		myprefEdit = myPref.edit();
	}

	/**
	 * Defaults to true, so a fresh install starts with music on; getSounds does the same for
	 * sounds.
	 */
	public static boolean getMusic() {
		return myPref.getBoolean("Music", true);
	}

	public static void setMusic(boolean value) {
		myprefEdit.putBoolean("Music", value).commit();
	}

	public static boolean getSounds() {
		return myPref.getBoolean("Sounds", true);
	}

	public static void setSounds(boolean value) {
		myprefEdit.putBoolean("Sounds", value).commit();
	}

	/**
	 * Zero until the first setCoins.
	 */
	public static int getCoins() {
		return myPref.getInt("Coins", 0);
	}

	// Adds value to the saved coins; a price is passed as a negative value.
	public static void setCoins(int value) {
		// The new total is read, summed and stored in one step. For example, with 50 saved,
		// setCoins(-20) stores 30 and setCoins(20) stores 70.
		myprefEdit.putInt("Coins", getCoins() + value).commit();
	}

	// The day of the last daily bonus, empty before the first one.
	public static String getDate() {
		return myPref.getString("Date", "");
	}

	/**
	 * Stores the text as given; the tests write it in the yyyy/MM/dd form.
	 */
	public static void setDate(String date) {
		myprefEdit.putString("Date", date).commit();
	}

	/**
	 * True until turned off, so the help dialog shows on a first run.
	 */
	public static boolean getShowHelp() {
		return myPref.getBoolean("ShowHelp", true);
	}

	public static void setShowHelp(boolean value) {
		myprefEdit.putBoolean("ShowHelp", value).commit();
	}

	public static boolean getRating() {
		return myPref.getBoolean("Rating", false);
	}

	/**
	 * Takes no argument and only ever stores true; setFB works the same way.
	 */
	public static void setRating() {
		myprefEdit.putBoolean("Rating", true).commit();
	}

	public static boolean getFB() {
		return myPref.getBoolean("FB", false);
	}

	public static void setFB() {
		myprefEdit.putBoolean("FB", true).commit();
	}

	// A new number on every call, so every capture gets its own file.
	public static int getFileName() {
		// With nothing saved the first call returns 1, then 2, 3 and so on.
		int number = myPref.getInt("FileName", 0) + 1;
		myprefEdit.putInt("FileName", number).commit();
		return number;
	}

	// The game has been played: MainMenuScene reads "firstTime" to show the promo.
	public static void setFirstTime() {
		// Only stores false; nothing in this class sets it back to true.
		myprefEdit.putBoolean("firstTime", false).commit();
	}

	public static boolean getunlockAll() {
		return myPref.getBoolean("unlockAll", false);
	}

	public static void setunlockAll() {
		myprefEdit.putBoolean("unlockAll", true).commit();
	}

	// A category is unlocked when it was bought or when everything was.
	static boolean getUnlocked(String category) {
		// For example, getUnlocked("Hairs") reads "unlockAllHairs", but returns true without it
		// once setunlockAll has run.
		return getunlockAll() || myPref.getBoolean("unlockAll" + category, false);
	}

	static void setUnlocked(String category) {
		// Sets only the category key; the global flag is left unchanged.
		myprefEdit.putBoolean("unlockAll" + category, true).commit();
	}

	/**
	 * Each pair below passes a fixed category name to getUnlocked or setUnlocked, so "Lips" reads
	 * and writes "unlockAllLips".
	 */
	public static boolean getunlockAllLips() { return getUnlocked("Lips"); }
	public static void setunlockAllLips() { setUnlocked("Lips"); }
	public static boolean getunlockAllEyes() { return getUnlocked("Eyes"); }
	public static void setunlockAllEyes() { setUnlocked("Eyes"); }
	public static boolean getunlockAllHairs() { return getUnlocked("Hairs"); }
	public static void setunlockAllHairs() { setUnlocked("Hairs"); }
	public static boolean getunlockAllGlasses() { return getUnlocked("Glasses"); }
	public static void setunlockAllGlasses() { setUnlocked("Glasses"); }
	public static boolean getunlockAllShirts() { return getUnlocked("Shirts"); }
	public static void setunlockAllShirts() { setUnlocked("Shirts"); }
	public static boolean getunlockAllShoes() { return getUnlocked("Shoes"); }
	public static void setunlockAllShoes() { setUnlocked("Shoes"); }
	public static boolean getunlockAllStockings() { return getUnlocked("Stockings"); }
	public static void setunlockAllStockings() { setUnlocked("Stockings"); }
	public static boolean getunlockAllBooks() { return getUnlocked("Books"); }
	public static void setunlockAllBooks() { setUnlocked("Books"); }
	public static boolean getunlockAllDress() { return getUnlocked("Dress"); }
	public static void setunlockAllDress() { setUnlocked("Dress"); }
	public static boolean getunlockAllBracelets() { return getUnlocked("Bracelets"); }
	public static void setunlockAllBracelets() { setUnlocked("Bracelets"); }
	public static boolean getunlockAllNecklace() { return getUnlocked("Necklace"); }
	public static void setunlockAllNecklace() { setUnlocked("Necklace"); }
	public static boolean getunlockAllPants() { return getUnlocked("Pants"); }
	public static void setunlockAllPants() { setUnlocked("Pants"); }
	public static boolean getunlockAllSkinTones() { return getUnlocked("SkinTones"); }
	public static void setunlockAllSkinTones() { setUnlocked("SkinTones"); }
	public static boolean getunlockAllBags() { return getUnlocked("Bags"); }
	public static void setunlockAllBags() { setUnlocked("Bags"); }
	public static boolean getunlockAllThemes() { return getUnlocked("Themes"); }
	public static void setunlockAllThemes() { setUnlocked("Themes"); }
	public static boolean getunlockAllAccessories() { return getUnlocked("Accessories"); }
	public static void setunlockAllAccessories() { setUnlocked("Accessories"); }
}
