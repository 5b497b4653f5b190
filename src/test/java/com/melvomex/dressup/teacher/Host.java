package com.melvomex.dressup.teacher;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import java.time.Duration;

import org.andengine.entity.IEntity;
import org.robolectric.Robolectric;

/** Drives the game as a phone would: launches an activity, moves the clock, touches the screen. */
public final class Host {
	private Host() {
	}

	/** Clears the state that the game keeps in static fields, as a new process would. */
	public static void reset() {
		Settings.MusicEnable = true;
		Settings.SoundsEnable = true;
		Settings.comingFromGamePlay = false;
		Settings.comingFromMainMenu = false;
		Settings.firstTime = false;
		Settings.showPinch = true;
	}

	public static <T extends Activity> T launch(Class<T> activity) {
		return Robolectric.buildActivity(activity).setup().get();
	}

	/** Moves the main looper's clock, and with it the engine, on by the given seconds. */
	public static void run(double seconds) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis((long) (seconds * 1000)));
	}

	/** A touch with one finger per camera point (x0, y0, x1, y1, ...), pointer ids 0, 1, ..., sent through the window to the render view. */
	public static void touch(Activity activity, int action, float... xy) {
		View view = activity.findViewById(android.R.id.content);
		float sx = view.getWidth() / Settings.cameraWidth, sy = view.getHeight() / Settings.cameraHeight;
		int[] at = new int[2];
		view.getLocationInWindow(at);
		int fingers = xy.length / 2;
		MotionEvent.PointerProperties[] props = new MotionEvent.PointerProperties[fingers];
		MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[fingers];
		for (int i = 0; i < fingers; i++) {
			props[i] = new MotionEvent.PointerProperties();
			props[i].id = i;
			coords[i] = new MotionEvent.PointerCoords();
			coords[i].x = at[0] + xy[2 * i] * sx;
			coords[i].y = at[1] + xy[2 * i + 1] * sy;
		}
		long now = SystemClock.uptimeMillis();
		MotionEvent event = MotionEvent.obtain(now, now, action, fingers, props, coords, 0, 0, 1, 1, 0, 0, 0, 0);
		activity.getWindow().getDecorView().dispatchTouchEvent(event);
		event.recycle();
	}

	public static void tap(Activity activity, float x, float y) {
		touch(activity, MotionEvent.ACTION_DOWN, x, y);
		touch(activity, MotionEvent.ACTION_UP, x, y);
		run(0.05);
	}

	/** Taps the middle of an entity as it stands on the screen. */
	public static void tap(Activity activity, IEntity entity) {
		float[] centre = entity.getSceneCenterCoordinates();
		tap(activity, centre[0], centre[1]);
	}

	/** Taps the middle of a view as it stands in the window. */
	public static void tap(Activity activity, View view) {
		View content = activity.findViewById(android.R.id.content);
		int[] at = new int[2], origin = new int[2];
		view.getLocationInWindow(at);
		content.getLocationInWindow(origin);
		tap(activity, (at[0] - origin[0] + view.getWidth() / 2f) * Settings.cameraWidth / content.getWidth(),
				(at[1] - origin[1] + view.getHeight() / 2f) * Settings.cameraHeight / content.getHeight());
	}

	/** A finger put down at (x, y), moved by (dx, dy) in even steps a frame apart, and lifted. */
	public static void drag(Activity activity, float x, float y, float dx, float dy, int steps) {
		touch(activity, MotionEvent.ACTION_DOWN, x, y);
		for (int i = 1; i <= steps; i++) {
			run(1 / 60.0);
			touch(activity, MotionEvent.ACTION_MOVE, x + dx * i / steps, y + dy * i / steps);
		}
		touch(activity, MotionEvent.ACTION_UP, x + dx, y + dy);
	}
}
