// Stand-in for AndEngine's IResolutionPolicy (nothing is measured or drawn here).
package org.andengine.engine.options.resolutionpolicy;

public interface IResolutionPolicy {
}
