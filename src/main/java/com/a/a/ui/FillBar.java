/*
 * Shows a value as the shared rotation of two image widgets, a bar icon and an overlay, both
 * pivoting about the same point. setRange stores a base and a span and resets to the base,
 * setValue maps a fraction into that span, and applyValue rotates both widgets. layoutBar sizes
 * and places them, keeping the stored rotation. drawBar and drawOverlay draw each widget
 * separately.
 */
package com.a.a.ui;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.sellero.tycoon.GameUtil;
import com.a.a.widget.ImageWidget;

class FillBar {
	
	ImageWidget barIcon;
	ImageWidget barOverlay;

	float value;
	float minValue, valueRange;
	
	final GameScreen2 owner;
	
	public FillBar( final GameScreen2 owner ) {
		this.owner = owner;
		
		barIcon = new ImageWidget(owner.game, owner.game.assets.barRegion,
				owner.game.assets.darkColor);		
		barOverlay = new ImageWidget(owner.game, owner.game.assets.barOverlayRegion,
				owner.game.assets.darkColor);
		barOverlay.setAlpha(0.85f);
	}
	
	public void setValue(float val) {		
		// Maps a fraction onto the range: with minValue 10 and valueRange 80, val 0.5 gives 10 +
		// 80 * 0.5 = 50.
		applyValue(minValue + valueRange * val);				
	}
	
	public void setRange(float minVal, float range) {
		this.minValue = minVal;
		this.valueRange = range;
		
		// Moves the bar to the new minimum at once.
		applyValue(minVal);
	}
	
	public void layoutBar(float x, float y, float planeHeight, float ds, float overlaySize, float sp) {
		float width = GameUtil.widthForHeight(owner.game.assets.barRegion, planeHeight);
	
		barIcon.width = width;
		barIcon.height = planeHeight;
		barIcon.setOffset(width / 2, planeHeight / 2);
		barIcon.x = x;
		barIcon.y = y;
		
		// Reapplies the stored value so a new layout keeps the current reading.
		barIcon.setRotation(value);
	
		barOverlay.height = overlaySize * 0.95f;
		barOverlay.width = barOverlay.height * 0.95f;
		barOverlay.setRotation(value);
	
		// The overlay's pivot sits beyond its own height by a tenth of the icon height.
		barOverlay.setOffset(barOverlay.width / 2, barOverlay.height + barIcon.height * 0.1f);		
		barOverlay.x = x;
		barOverlay.y = y;
	}
	
	public void drawBar( final SpriteBatch batch ) {
		barIcon.draw(batch);
	}

	public void applyValue( final float val ) {
		value = val;
		// Both widgets get the same rotation.
		barOverlay.setRotation(val);
		barIcon.setRotation(val);
	}
	
	public void drawOverlay( final SpriteBatch batch ) {
		barOverlay.draw(batch);
	}
	
}
