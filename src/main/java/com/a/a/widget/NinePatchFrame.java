/*
 * Draws a resizable frame from eight border sprites plus the shared centerRegion in
 * context.assets, with a border of fixed thickness around a stretched interior. layout computes
 * the border thickness, the interior size and the x,y of each of the nine pieces into small
 * arrays, and draw paints from those arrays, so layout must run before the first draw and again
 * after any move or resize. A frame built from eight sprites uses drawFull. A frame built from one
 * corner, one horizontal and one vertical sprite uses drawSimple, which reuses each sprite in
 * several places by changing its flip before every draw. Tints, alpha and corner overrides persist
 * between calls.
 */
package com.a.a.widget;

import com.sellero.tycoon.Game;
import com.sellero.tycoon.GameUtil;

public class NinePatchFrame extends Widget
{
	/**
	 * In the three-sprite form all four corner fields hold one Sprite, and the left/right and
	 * top/bottom pairs each share one, so a size or flip set through one field also shows through
	 * the others.
	 */
	com.badlogic.gdx.graphics.g2d.Sprite leftEdge;
	com.badlogic.gdx.graphics.g2d.Sprite rightEdge;
	com.badlogic.gdx.graphics.g2d.Sprite bottomEdge;
	com.badlogic.gdx.graphics.g2d.Sprite topEdge;
	com.badlogic.gdx.graphics.g2d.Sprite bottomRight;
	com.badlogic.gdx.graphics.g2d.Sprite topRight;
	com.badlogic.gdx.graphics.g2d.Sprite bottomLeft;
	com.badlogic.gdx.graphics.g2d.Sprite topLeft;
	
	/**
	 * tint colors the border and centerColor the interior; while visible3 is set, altTint and
	 * centerTint are used in their place.
	 */
	float[] altTint;
	float[] centerTint;
	float[] centerColor;
	float[] tint;
	
	/**
	 * Set by setRegionOverride, one per corner: E for bottom right, F for top right, G for bottom
	 * left, H for top left.
	 */
	boolean edgeOverrideE;
	boolean edgeOverrideF;
	boolean edgeOverrideG;
	boolean edgeOverrideH;
	
	/**
	 * When set, a second pass at a quarter of the draw alpha is drawn over the bottom pieces
	 * (leftEdgeShadow) or the top pieces (rightEdgeShadow).
	 */
	boolean leftEdgeShadow;
	boolean rightEdgeShadow;
	
	/**
	 * layout() may lower borderSize; innerWidth and innerHeight are the frame size minus two
	 * borders.
	 */
	float borderSize;
	float innerWidth;
	float innerHeight;
	
	float[] bottomLeftPos; //bounds - pos x,y
	float[] bottomRightPos;  //bounds - pos x,y
	float[] topLeftPos;  //bounds - pos x,y
	float[] topRightPos;  //bounds - pos x,y
	
	float[] bottomEdgePos;  //bounds - pos x,y
	float[] rightEdgePos;  //bounds - pos x,y	
	float[] leftEdgePos;  //bounds - pos x,y	
	float[] topEdgePos;  //bounds - pos x,y
	
	float[] centerPos;
	/**
	 * Fixed by the constructor; draw uses it to choose between drawFull (true) and drawSimple
	 * (false).
	 */
	private boolean fullRegions;
	
	public NinePatchFrame(Game game, com.badlogic.gdx.graphics.g2d.Sprite leftEdge, com.badlogic.gdx.graphics.g2d.Sprite rightEdge, com.badlogic.gdx.graphics.g2d.Sprite bottomEdge, com.badlogic.gdx.graphics.g2d.Sprite topEdge, com.badlogic.gdx.graphics.g2d.Sprite bottomRight, com.badlogic.gdx.graphics.g2d.Sprite topRight, com.badlogic.gdx.graphics.g2d.Sprite bottomLeft, com.badlogic.gdx.graphics.g2d.Sprite topLeft, float[] tint, float[] centerTint)
	{
		super();
		fullRegions = true;
		initialize(game, leftEdge, rightEdge, bottomEdge, topEdge, bottomRight, topRight, bottomLeft, topLeft, centerTint, tint);
	}
	
	/**
	 * verticalEdge fills both side slots, horizontalEdge fills both the top and bottom slots, and
	 * corner fills all four corners.
	 */
	public NinePatchFrame(Game game, com.badlogic.gdx.graphics.g2d.Sprite corner, com.badlogic.gdx.graphics.g2d.Sprite horizontalEdge, com.badlogic.gdx.graphics.g2d.Sprite verticalEdge, float[] tint, float[] centerTint)
	{
		super();
		fullRegions = false;
		initialize(game, verticalEdge, verticalEdge, horizontalEdge, horizontalEdge, corner, corner, corner, corner, centerTint, tint);
	}
	
	/**
	 * No cached state to refresh, since each draw sets the sprite sizes again from the stored
	 * layout.
	 */
	@Override
	public void needsRedraw() 
	{
	}
	
	/**
	 * alpha is multiplied by parentAlpha at draw time, and the shadow passes use a quarter of that
	 * product.
	 */
	public void setAlpha(float alpha)
	{
		this.alpha = alpha;
	}
	
	// The panels set a frame part's opacity under this name (fill and outline of styles 20 and 21).
	public void setProgress(float alpha)
	{
		setAlpha(alpha);
	}
	
	/**
	 * borderSize is stored before layout() clamps it, so this call also restores a border that an
	 * earlier layout() had shrunk.
	 */
	public void layout(float x, float y, float width, float height, float first, float second, float borderSize) 
	{
		this.x = x;
		this.y = y;
		this.width = width;
		this.height = height;
		this.borderSize = borderSize;
		layout();
	}

	/**
	 * which is passed straight to setRegionOverride, so stages 4 to 7 replace a corner and any
	 * other value does nothing.
	 */
	public void setStage(int which)
	{
		setRegionOverride(which);
	}
	
	// replaces one corner with the plain center region
	public void setRegionOverride(int which)
	{
		// Only 4, 5, 6 and 7 act; other values leave every corner as it is. The replacement is the
		// shared centerRegion object itself, so the corner draws later change its size and flip.
		if(which == 6)
		{
			topLeft = context.assets.centerRegion;
			edgeOverrideH = true;
		}
		else if(which == 7)
		{
			topRight = context.assets.centerRegion;
			edgeOverrideF = true;
		}
		else if(which == 5)
		{
			bottomRight = context.assets.centerRegion;
			edgeOverrideE = true;
		}
		else if(which == 4)
		{
			bottomLeft = context.assets.centerRegion;
			edgeOverrideG = true;
		}
	}  
	
	public void initialize(Game game, com.badlogic.gdx.graphics.g2d.Sprite leftEdge, com.badlogic.gdx.graphics.g2d.Sprite rightEdge, com.badlogic.gdx.graphics.g2d.Sprite bottomEdge, com.badlogic.gdx.graphics.g2d.Sprite topEdge, com.badlogic.gdx.graphics.g2d.Sprite bottomRight,  com.badlogic.gdx.graphics.g2d.Sprite topRight,  com.badlogic.gdx.graphics.g2d.Sprite bottomLeft,  com.badlogic.gdx.graphics.g2d.Sprite topLeft, float[] centerTint, float[] tint)
	{
		// Order matters here: setRegions stores the caller's centerTint as centerColor, and only
		// afterwards are centerTint and altTint reset to defaultTint. The interior therefore shows
		// the caller's color until visible3 is set, and drawn becomes true so that draw proceeds.
		this.context = game;
		drawn = true;
		bottomLeftPos = new float[2];
		bottomRightPos = new float[2];
		topLeftPos = new float[2];
		topRightPos = new float[2];
		bottomEdgePos = new float[2];
		rightEdgePos = new float[2];
		leftEdgePos = new float[2];
		topEdgePos = new float[2];
		centerPos = new float[2];
		
		setRegions(leftEdge, rightEdge, bottomEdge, topEdge, bottomRight,  topRight,  bottomLeft,  topLeft, tint, centerTint);
		this.centerTint = context.assets.defaultTint;
		this.altTint = context.assets.defaultTint;
		this.alpha = 1.0f;
	}

	/**
	 * Replaces the sprites but keeps the positions and fullRegions, so a three-sprite frame still
	 * draws through drawSimple.
	 */
	public void setRegions(com.badlogic.gdx.graphics.g2d.Sprite leftEdge, com.badlogic.gdx.graphics.g2d.Sprite rightEdge, com.badlogic.gdx.graphics.g2d.Sprite bottomEdge, com.badlogic.gdx.graphics.g2d.Sprite topEdge, com.badlogic.gdx.graphics.g2d.Sprite bottomRight,  com.badlogic.gdx.graphics.g2d.Sprite topRight,  com.badlogic.gdx.graphics.g2d.Sprite bottomLeft,  com.badlogic.gdx.graphics.g2d.Sprite topLeft, float[] tint, float[] centerColor)
	{
		this.leftEdge = leftEdge;
		this.rightEdge = rightEdge;
		this.bottomEdge = bottomEdge;
		this.topEdge = topEdge;
		this.bottomRight = bottomRight;
		this.topRight = topRight;
		this.bottomLeft = bottomLeft;
		this.topLeft = topLeft;
		this.centerColor = centerColor;
		this.tint = tint;
	}

	/**
	 * Used for the interior only while visible3 is set.
	 */
	public void setCenterTint(float[] centerTint)
	{
		this.centerTint = centerTint;		
	}

	/**
	 * Like mouseDown, mouseUp, hover and onTouch, this reports false for every pointer event and
	 * changes no state.
	 */
	@Override
	public boolean pointerMoved(float x, float y) 
	{
		return false;
	}
	
	/**
	 * One Sprite serves several places and keeps whatever size and flip were last set, so each one
	 * is resized and flipped with GameUtil.setFlipXY right before its draw. Corners are drawn as
	 * bottomLeft (false,false), bottomRight (true,false), topRight (true,true) and topLeft
	 * (false,true). The leftEdge and topEdge fields are not drawn on this path.
	 */
	public void drawSimple(com.badlogic.gdx.graphics.g2d.SpriteBatch batch) 
	{
		// Scale 1 and rotation 0 make setSize alone decide the area that is drawn.
		bottomLeft.setScale(1f);
		bottomRight.setScale(1f);
		topLeft.setScale(1f);
		topRight.setScale(1f);
		bottomEdge.setScale(1f);
		rightEdge.setScale(1f);
		
		bottomLeft.setRotation(0);;
		bottomRight.setRotation(0);;
		topLeft.setRotation(0);;
		topRight.setRotation(0);;
		rightEdge.setRotation(0);;
		
		context.assets.centerRegion.setScale(1f);
		context.assets.centerRegion.setRotation(0);;
		// Example: an alpha of 0.8 and a parentAlpha of 0.5 give alpha2 0.4 and a shadow pass at
		// 0.1.
		float alpha2 = this.alpha * parentAlpha;
		float lower = alpha2 * 0.25f;
		bottomLeft.setSize(borderSize, borderSize);
		GameUtil.setFlipXY(bottomLeft, false, false);
		
		float[] tint = this.tint;
		// visible3 swaps in altTint for the border; it is also passed to drawRegion on the main
		// passes but never on the shadow passes.
		if(visible3)
		{
			tint = this.altTint;
		}
		context.assets.drawRegion(bottomLeft, batch, bottomLeftPos[0], bottomLeftPos[1], alpha2, tint, visible3);
	
		// On this path the bottom shadows use defaultTint and the top shadows use shadowTint;
		// drawFull uses shadowTint for both.
		if(leftEdgeShadow)
			context.assets.drawRegion(bottomLeft, batch, bottomLeftPos[0], bottomLeftPos[1], lower, context.assets.defaultTint, false); 
		bottomRight.setSize(borderSize, borderSize);
		GameUtil.setFlipXY(bottomRight, true, false);
		context.assets.drawRegion(bottomRight, batch, bottomRightPos[0], bottomRightPos[1], alpha2, tint, visible3);
		if(leftEdgeShadow)
			context.assets.drawRegion(bottomRight, batch, bottomRightPos[0], bottomRightPos[1], lower, context.assets.defaultTint, false);
		topRight.setSize(borderSize, borderSize);
		GameUtil.setFlipXY(topRight, true, true);
		context.assets.drawRegion(topRight, batch, topRightPos[0], topRightPos[1], alpha2, tint, visible3);
		if(rightEdgeShadow)
			context.assets.drawRegion(topRight, batch, topRightPos[0], topRightPos[1], lower, context.assets.shadowTint, false);
		topLeft.setSize(borderSize, borderSize);
		GameUtil.setFlipXY(topLeft, false, true);
		context.assets.drawRegion(topLeft, batch, topLeftPos[0], topLeftPos[1], alpha2, tint, visible3);
		if(rightEdgeShadow)
			context.assets.drawRegion(topLeft, batch, topLeftPos[0], topLeftPos[1], lower, context.assets.shadowTint, false);
	
		bottomEdge.setSize(innerWidth, borderSize);;
		bottomEdge.setRotation(0);
		GameUtil.setFlipXY(bottomEdge, false, false);
		context.assets.drawRegion(bottomEdge, batch, bottomEdgePos[0], bottomEdgePos[1], alpha2, tint, visible3);
		if(leftEdgeShadow)
			context.assets.drawRegion(bottomEdge, batch, bottomEdgePos[0], bottomEdgePos[1], lower, context.assets.defaultTint, false);
		bottomEdge.setRotation(0);;
		bottomEdge.setSize(innerWidth, borderSize);;
		GameUtil.setFlipXY(bottomEdge, false, true);
		context.assets.drawRegion(bottomEdge, batch, topEdgePos[0], topEdgePos[1], alpha2, tint, visible3);
		if(rightEdgeShadow)
			context.assets.drawRegion(bottomEdge, batch, topEdgePos[0], topEdgePos[1], lower, context.assets.shadowTint, false);
		//the bottom edge region is reused, flipped, for the top edge
	
		rightEdge.setSize(borderSize, innerHeight);
		// rightEdge serves both sides: it is drawn x-flipped at leftEdgePos and then unflipped at
		// rightEdgePos, and the sides get no shadow pass.
		GameUtil.setFlipXY(rightEdge, true, false);
		context.assets.drawRegion(rightEdge, batch, this.leftEdgePos[0], this.leftEdgePos[1], alpha2, tint, visible3);
		GameUtil.setFlipXY(rightEdge, false, false);
		context.assets.drawRegion(rightEdge, batch, this.rightEdgePos[0], this.rightEdgePos[1], alpha2, tint, visible3);
		// Sized after the corners, because a corner replaced by setRegionOverride is this same
		// object and the corner draws set it to borderSize.
		context.assets.centerRegion.setSize(innerWidth, innerHeight);
		
		if(visible3)
		{
			context.assets.drawRegion(context.assets.centerRegion, batch, centerPos[0], centerPos[1], alpha2, this.centerTint, false);
		}
		else
			context.assets.drawRegion(context.assets.centerRegion, batch, centerPos[0], centerPos[1], alpha2, this.centerColor, false);
			
		
		// centerRegion is shared through context.assets, and a corner override may have flipped it
		// above, so its flip, scale and rotation are reset for later users.
		GameUtil.setFlipXY(context.assets.centerRegion, false, false);
		
		context.assets.centerRegion.setScale(1f);
		context.assets.centerRegion.setRotation(0);;
		
	}

	/**
	 * Used for every border piece in place of tint while visible3 is set.
	 */
	public void setAltTint(float[] tint)
	{
		this.altTint = tint;
	}
	
	@Override
	public boolean mouseDown(float x, float y) 
	{
		return false;
	}
	
	/**
	 * Clamps borderSize to 45% of the shorter side, then places the pieces from (x, y) as the
	 * top-left anchor, with bottom pieces at larger y. Example: x 0, y 0, width 100, height 40,
	 * borderSize 30: min is 18, so the border becomes 18, innerWidth 64 and innerHeight 4, giving
	 * bottomLeft (0, 22), bottomRight (82, 22), topRight (82, 0) and center (18, 18). The clamped
	 * value is written back, so a later layout() after the frame grows keeps the smaller border.
	 */
	public void layout()
	{
		float min = Math.min(width * 0.45f, height * 0.45f);
		if(borderSize > min)
			borderSize = min;
		innerWidth = width-borderSize*2;
		innerHeight = height-borderSize*2;
		//chose top left corner as anchor
		topLeftPos[0] = x;
		topLeftPos[1] = y;
		// Each position is derived from one computed before it, so these assignments must keep
		// this order.
		leftEdgePos[0] = topLeftPos[0]; //inner most vertical side
		leftEdgePos[1] = topLeftPos[1] + borderSize;
		bottomLeftPos[0] = leftEdgePos[0];
		bottomLeftPos[1] = leftEdgePos[1] + innerHeight;
		bottomEdgePos[0] = bottomLeftPos[0] + borderSize;
		bottomEdgePos[1] = bottomLeftPos[1];
		bottomRightPos[0] = bottomEdgePos[0] + innerWidth;
		bottomRightPos[1] = bottomEdgePos[1];
		rightEdgePos[0] = bottomRightPos[0];
		rightEdgePos[1] = leftEdgePos[1];
		topRightPos[0] = bottomRightPos[0];
		topRightPos[1] = topLeftPos[1];
		topEdgePos[0] = bottomEdgePos[0];
		topEdgePos[1] = topLeftPos[1];
		centerPos[0] = x + borderSize;
		centerPos[1] = y + borderSize;
		
	}

	/**
	 * Sizes all eight sprites first, then draws bottomLeft, bottomEdge, bottomRight, rightEdge,
	 * topRight, topEdge, topLeft and leftEdge. No flips are set, so each sprite must already face
	 * its own side; only centerRegion gets its scale and rotation reset.
	 */
	public void drawFull(com.badlogic.gdx.graphics.g2d.SpriteBatch batch) 
	{
		context.assets.centerRegion.setScale(1f);
		context.assets.centerRegion.setRotation(0);;
		float alpha2 = this.alpha * parentAlpha;
		bottomRight.setSize(borderSize, borderSize);
		topRight.setSize(borderSize, borderSize);
		bottomLeft.setSize(borderSize, borderSize);
		topLeft.setSize(borderSize, borderSize);
		
		bottomEdge.setSize(innerWidth, borderSize);
		topEdge.setSize(innerWidth, borderSize);
		rightEdge.setSize(borderSize, innerHeight);
		leftEdge.setSize(borderSize, innerHeight);
		
		float[] tint = this.tint;
		if(visible3)
		{
			tint = this.altTint;
		}
		float lower = alpha2 * 0.25f;
		context.assets.drawRegion(bottomLeft, batch, bottomLeftPos[0], bottomLeftPos[1], alpha2, tint, visible3);
		if(leftEdgeShadow)
		context.assets.drawRegion(bottomLeft, batch, bottomLeftPos[0], bottomLeftPos[1], lower, context.assets.shadowTint, false);
		context.assets.drawRegion(bottomEdge, batch, bottomEdgePos[0], bottomEdgePos[1], alpha2, tint, visible3);
		if(leftEdgeShadow)
		context.assets.drawRegion(bottomEdge, batch, bottomEdgePos[0], bottomEdgePos[1], lower, context.assets.shadowTint, false);
		context.assets.drawRegion(bottomRight, batch, bottomRightPos[0], bottomRightPos[1], alpha2, tint, visible3);
		if(leftEdgeShadow)
		context.assets.drawRegion(bottomRight, batch, bottomRightPos[0], bottomRightPos[1], lower, context.assets.shadowTint, false);
		// The side edges get no shadow pass on either draw path.
		context.assets.drawRegion(rightEdge, batch, rightEdgePos[0], rightEdgePos[1], alpha2, tint, visible3);
		context.assets.drawRegion(topRight, batch, topRightPos[0], topRightPos[1], alpha2, tint, visible3);
		if(rightEdgeShadow)
		context.assets.drawRegion(topRight, batch, topRightPos[0], topRightPos[1], lower, context.assets.shadowTint, false);
		context.assets.drawRegion(topEdge, batch, topEdgePos[0], topEdgePos[1], alpha2, tint, visible3);
		if(rightEdgeShadow)
		context.assets.drawRegion(topEdge, batch, topEdgePos[0], topEdgePos[1], lower, context.assets.shadowTint, false);
		context.assets.drawRegion(topLeft, batch, topLeftPos[0], topLeftPos[1], alpha2, tint, visible3);
		if(rightEdgeShadow)
		context.assets.drawRegion(topLeft, batch, topLeftPos[0], topLeftPos[1], lower, context.assets.shadowTint, false);
		context.assets.drawRegion(leftEdge, batch, leftEdgePos[0], leftEdgePos[1], alpha2, tint, visible3);
		// Sized only now: a corner replaced by setRegionOverride is this same region.
		context.assets.centerRegion.setSize(innerWidth, innerHeight);

		if(visible3)
		{
			context.assets.drawRegion(context.assets.centerRegion, batch, centerPos[0], centerPos[1], alpha2, this.centerTint, false);
		}
		else
			context.assets.drawRegion(context.assets.centerRegion, batch, centerPos[0], centerPos[1], alpha2, this.centerColor, false);
	}

 /**
  * Sets both the border tint and the interior color, whereas setColor changes only the border.
  */
 public void setTint(float[] tint)
	{
		this.tint = tint;
		this.centerColor = tint; 
	}

 @Override
	public void draw(com.badlogic.gdx.graphics.g2d.SpriteBatch batch) 
	{
		// initialize sets drawn to true; once it is cleared, nothing is drawn.
		if(!drawn)
			return;
		if(fullRegions)
		{
			drawFull(batch);
		}
		else
			drawSimple(batch);
	}

 /**
  * centerColor is left as it was, so the interior keeps its earlier color.
  */
 public void setColor(float[] tint) 
	{
	 this.tint = tint;
	}
 @Override
 public boolean mouseUp(float x, float y)
	{
		return false;
	}

@Override
public boolean hover(float x, float y)
{
	return false;
}
@Override
public boolean onTouch(float x, float y) 
{
	return false;
}
}
