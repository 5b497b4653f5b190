// Stand-in for AndEngine's EaseBackInOut: overshooting ease in and out.
package org.andengine.util.modifier.ease;

public class EaseBackInOut implements IEaseFunction {
	private static final float OVERSHOOT = 1.70158f;
	private static EaseBackInOut INSTANCE;

	private EaseBackInOut() { }

	public static EaseBackInOut getInstance() {
		if (INSTANCE == null) INSTANCE = new EaseBackInOut();
		return INSTANCE;
	}

	@Override
	public float getPercentage(float pSecondsElapsed, float pDuration) {
		// Here a zero duration counts as finished and gives 1; AndEngine divides without this
		// check.
		float t = pDuration == 0 ? 1 : pSecondsElapsed / pDuration;
		if (t < 0.5f) {
			float u = 2 * t;
			return 0.5f * u * u * ((OVERSHOOT + 1) * u - OVERSHOOT);
		}
		float u = 2 * t - 2;
		return 0.5f * (u * u * ((OVERSHOOT + 1) * u + OVERSHOOT) + 1) + 0.5f;
	}
}
