package com.melvomex.dressup.teacher;

/**
 * State shared by the activities and scenes. The music and sound flags are loaded from Prefs
 * when a screen starts.
 */
public class Settings {
	public static float cameraWidth = 540;
	public static float cameraHeight = 960;

	public static boolean MusicEnable = true;
	public static boolean SoundsEnable = true;

	public static boolean comingFromGamePlay;
	public static boolean comingFromMainMenu;
	// Flipped on every main menu attach, so the rating prompt goes out every second time.
	public static boolean firstTime;
	// Only the first moveable accessory shows the pinch hint.
	public static boolean showPinch = true;

	// Analytics key handed to FlurryAgent.onStartSession.
	public static String FlurryID = "YOUR_FLURRY_API_KEY";
}
