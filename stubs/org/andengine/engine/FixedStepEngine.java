// Stand-in for AndEngine's FixedStepEngine: every step advances exactly 1 / stepsPerSecond seconds.
package org.andengine.engine;

import org.andengine.engine.options.EngineOptions;

public class FixedStepEngine extends Engine {
	private final float mStepLength;

	public FixedStepEngine(EngineOptions pEngineOptions, int pStepsPerSecond) {
		super(pEngineOptions, pStepsPerSecond);
		mStepLength = 1f / pStepsPerSecond;
	}

	@Override
	float getStepSeconds(float pRealSecondsElapsed) {
		return mStepLength;
	}
}
