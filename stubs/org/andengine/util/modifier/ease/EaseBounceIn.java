// Stand-in for AndEngine's EaseBounceIn.
package org.andengine.util.modifier.ease;

public class EaseBounceIn implements IEaseFunction {
	private static EaseBounceIn INSTANCE;

	private EaseBounceIn() { }

	public static EaseBounceIn getInstance() {
		if (INSTANCE == null) INSTANCE = new EaseBounceIn();
		return INSTANCE;
	}

	@Override
	public float getPercentage(float pSecondsElapsed, float pDuration) {
		// Here a zero duration counts as finished and gives 1; AndEngine divides without this
		// check.
		float t = 1 - (pDuration == 0 ? 1 : pSecondsElapsed / pDuration);
		float out;
		if (t < 1 / 2.75f) {
			out = 7.5625f * t * t;
		} else if (t < 2 / 2.75f) {
			t -= 1.5f / 2.75f;
			out = 7.5625f * t * t + 0.75f;
		} else if (t < 2.5f / 2.75f) {
			t -= 2.25f / 2.75f;
			out = 7.5625f * t * t + 0.9375f;
		} else {
			t -= 2.625f / 2.75f;
			out = 7.5625f * t * t + 0.984375f;
		}
		return 1 - out;
	}
}
