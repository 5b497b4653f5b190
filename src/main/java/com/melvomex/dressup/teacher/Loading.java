/*
 * Builds a scene that shows one full-screen image from the gfx/ asset folder. The constructor
 * stores the activity and engine, and then loadRes creates the sprite from a 540x960 atlas,
 * stretches it to the camera size held in Settings and attaches it. Callers may attach more
 * entities to the scene afterwards.
 */
package com.melvomex.dressup.teacher;

import org.andengine.engine.Engine;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.texture.TextureOptions;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.opengl.texture.region.TiledTextureRegion;
import org.andengine.ui.activity.BaseGameActivity;

public class Loading extends Scene{

	
	public Sprite loading;
	
	BaseGameActivity myCxt;
	public Engine myEngine;
	String imageName;
	/**
	 * The base path is set first because get_sprite, called from loadRes, resolves imageName
	 * against it.
	 */
	Loading(String imgName,BaseGameActivity cxt,Engine engin) {
		BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/");
		myCxt=cxt;
		myEngine=engin;
		imageName=imgName;
		loadRes();
	}

	
	public void loadRes()
	{
		loading=new Sprite(0, 0, get_sprite(540, 960), myCxt.getVertexBufferObjectManager());
		
		setSizePosition();
		attachChilds();
	}
	
	
	public void setSizePosition()
	{
		// The image is stretched to the camera size, which MainMenuActivity fixes at 540x960, so
		// it fills the view.
		loading.setSize(Settings.cameraWidth, Settings.cameraHeight);
		loading.setPosition(0,0);
	}
	
	public void attachChilds()
	{
		attachChild(loading);
	}
	
	public TextureRegion get_sprite(int width,int height)
	{
		// Each call creates its own atlas and places the image at the top-left corner, so the
		// image must fit within width by height.
		BitmapTextureAtlas bigTex=new BitmapTextureAtlas(myCxt.getTextureManager(), width, height, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		myEngine.getTextureManager().loadTexture(bigTex);
		return BitmapTextureAtlasTextureRegionFactory.createFromAsset(bigTex, myCxt, imageName, 0, 0);
	}
	
	public TiledTextureRegion get_Animated_Sprite(int width,int height,int col,int rows,String name)
	{
		BitmapTextureAtlas bigTex=new BitmapTextureAtlas(myCxt.getTextureManager(), width, height, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
	    bigTex.load();
		return BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(bigTex, myCxt, name, 0, 0, col, rows);
	}
	
}
