// Stand-in for AndEngine's ITexture.
package org.andengine.opengl.texture;

public interface ITexture {
	int getWidth();

	int getHeight();

	boolean isLoadedToHardware();

	void setLoadedToHardware(boolean pLoadedToHardware);

	void load();

	void unload();
}
