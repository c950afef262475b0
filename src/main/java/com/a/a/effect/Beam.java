/*
 * Draws a fading, optionally spinning light beam in two layers, a wide body and a narrower tip,
 * both stretched from an origin point along an angle. configure picks one of six numbered presets
 * that set the textures, colors, fade speed, hold time, spin and lengths. update then waits out
 * the delay, tracks the follow widget if one is set, spins the beam, raises alpha to peakAlpha,
 * holds, and lowers alpha until finished. draw paints nothing, so the beam appears only in the
 * overlay pass.
 */
package com.a.a.effect;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.sellero.tycoon.GameUtil;
import com.sellero.tycoon.Game;
import com.a.a.widget.ImageWidget;

public class Beam extends Effect {
	Game game;
	float originX;
	float originY;
	float angle;
	float length;
	float growSpeed;
	float initialSpeed;
	boolean growing;
	float alpha;
	float thickness;
	float spinSpeed;
	public ImageWidget follow;
	int type;
	float delayTimer;
	float holdTimer;
	float totalLength;
	float totalWidth;
	boolean ready;
	com.badlogic.gdx.graphics.g2d.Sprite tipTexture;
	float[] tipColor;
	com.badlogic.gdx.graphics.g2d.Sprite bodyTexture;
	float[] bodyColor;
	float peakAlpha;

	public Beam(Game game) {
		persistent = true;
		this.game = game;
		tipColor = game.assets.whiteColor;
		bodyColor = game.assets.whiteColor;
	}

	@Override
	public void update(float delta) {

		// While delayTimer is positive nothing else advances, and drawOverlay returns early, so
		// the beam stays hidden.
		if (delayTimer > 0) {
			delayTimer -= delta;
		} else {
			if (follow != null) {
				originX = follow.x;
				originY = follow.y;
			}

			// Sprites rotate in degrees, so spinSpeed is degrees per second; type 1 at 150 turns
			// 15 degrees in a 0.1 s frame.
			angle = GameUtil.normalizeAngle(angle + spinSpeed * delta);

			if (growing) {
				// With growSpeed 2 the fade-in to peakAlpha 1 takes 0.5 s, and the fade-out uses
				// the same speed.
				alpha += growSpeed * delta;
				if (alpha >= peakAlpha) {
					alpha = peakAlpha;
					growing = false;
				}
			} else {
				// The hold starts only after the fade-in ends; for type 1 the total after the
				// delay is 0.5 + 1 + 0.5 = 2 s.
				if (holdTimer > 0) {
					holdTimer -= delta;
				} else {
					alpha -= growSpeed * delta;

					if (alpha <= 0) {
						alpha = 0;
						finished = true;
					}
				}
			}
		}
	}

	@Override
	public void rescale(float old, float newSize) {
		// Only x is remapped around the horizontal center, e.g. old 100, new 200 and x 60 give
		// (60-50)*2+100 = 120.
		originX = (originX - old / 2f) * (newSize / old) + newSize / 2f;
	}

	public void aimAt(float originX, float originY, float x, float y) {
		// The angle from GameUtil.angleTo is mirrored around 90 degrees into the rotation the
		// sprites use, and the body is stretched to 1.25 times the distance.
		angle = 90f - GameUtil.angleTo(originX, originY, x, y);
		float tempLen = GameUtil.distance(originX, originY, x, y);
		length = tempLen;
		totalLength = length * 1.25f;
	}

	public void configure(int type, float originX, float originY, float angle,
	    float thickness, float delay) {
		// Every per-run field is reset so the object can be reused; follow is cleared, so it must
		// be set after configure.
		ready = false;
		follow = null;
		finished = false;
		delayTimer = delay;
		this.angle = angle;
		growing = true;
		tipTexture = game.assets.blankRegion;
		bodyTexture = game.assets.blankRegion;
		alpha = 0f;
		this.type = type;
		// Types 2, 3, 5 and 6 override this length; a type outside 1 to 6 keeps the blank regions
		// and the speeds and timers left by the previous configure.
		length = GameUtil.sizeScale;
		this.thickness = thickness;

		if (type == 1) {
			bodyTexture = game.assets.beamBodyRegion;
			tipTexture = game.assets.beamTipRegion;
			bodyColor = game.assets.bodyGlowColor;
			tipColor = game.assets.whiteColor;
			growSpeed = 2f;
			initialSpeed = 2f;
			peakAlpha = 1f;
			holdTimer = 1f;
			// The body is two thicknesses longer and twice as wide as the tip, so length 50 and
			// thickness 4 give a 58 by 8 body over a 50 by 4 tip.
			totalLength = (length + this.thickness * 2f);
			totalWidth = this.thickness * 2f;
			spinSpeed = 150f;
		} else if (type == 4) {
			bodyTexture = game.assets.beamBodyRegion;
			tipTexture = game.assets.beamTipRegion;
			bodyColor = game.assets.bodyGlowColor;
			tipColor = game.assets.whiteColor;
			growSpeed = 3f / 4f;
			initialSpeed = 3f / 4f;
			peakAlpha = 1f;
			// Gives a 12.5 s hold and 4/3 s for each fade at 0.75 per second.
			holdTimer = 50f / 4f;
			totalLength = (length + this.thickness * 2f);
			totalWidth = this.thickness * 2f;
			spinSpeed = 20f;
		} else if (type == 2) {
			bodyTexture = game.assets.beamBodyRegion;
			tipTexture = game.assets.beamTipRegion;
			bodyColor = game.assets.bodyGlowColor;
			tipColor = game.assets.tipGlowColor;
			growSpeed = 2f;
			initialSpeed = 2f;
			peakAlpha = 1f;
			holdTimer = 4.5f;
			length = GameUtil.sizeScale * 0.5f;
			totalLength = (length + this.thickness * 2f);
			totalWidth = this.thickness * 2f;
			spinSpeed = 60f;
		} else if (type == 3) {
			bodyTexture = game.assets.beamBodyRegion;
			tipTexture = game.assets.beamTipRegion;
			bodyColor = game.assets.whiteColor;
			tipColor = game.assets.whiteColor;
			growSpeed = 2f;
			initialSpeed = 2f;
			peakAlpha = 1f;
			holdTimer = 4.5f;
			// Reads the originY parameter because the fields are assigned only at the end; originY
			// 30 gives length 70.
			length = 100f - originY;
			totalLength = (length + this.thickness * 2f);
			totalWidth = this.thickness * 2f;
			spinSpeed = 0f;
		} else if (type == 5) {
			bodyTexture = game.assets.beamBodyRegion;
			tipTexture = game.assets.beamTipRegion;
			bodyColor = game.assets.whiteColor;
			tipColor = game.assets.whiteColor;
			growSpeed = 2f;
			initialSpeed = 2f;
			peakAlpha = 1f;
			holdTimer = 4.5f;
			length = 3f * thickness;
			totalLength = (length + this.thickness * 2f);
			totalWidth = this.thickness * 2f;
			spinSpeed = 0f;
		} else if (type == 6) {
			bodyTexture = game.assets.beamBodyRegion;
			tipTexture = game.assets.beamTipRegion;
			bodyColor = game.assets.bodyGlowColor;
			tipColor = game.assets.tipCoreColor;
			growSpeed = 4f;
			initialSpeed = 4f;
			peakAlpha = 1f;
			holdTimer = 0.5f;
			length = thickness;
			// Body length is twice the tip length here, so with length equal to thickness the body
			// is a 2*thickness square.
			totalLength = (length * 2f);
			totalWidth = this.thickness * 2f;
			spinSpeed = 0f;
		}

		// Stored last so type 3 can use the unmodified parameter; update overwrites it each frame
		// while follow is set.
		this.originX = originX;
		this.originY = originY;
	}

	@Override
	public void draw(SpriteBatch batch) {
	}

	@Override
	public void drawOverlay(SpriteBatch batch) {
		if (delayTimer > 0) {
			return;
		}

		// Alpha also scales the sprite across its width, so the beam widens from a line while
		// fading in and narrows while fading out.
		bodyTexture.setScale(1f, alpha);
		bodyTexture.setSize(totalLength, totalWidth);
		bodyTexture.setRotation(angle);
		// The pivot sits at the left edge, vertically centred, so the beam rotates around its
		// start, and the draw position is shifted by that origin.
		bodyTexture.setOrigin(0f, totalWidth / 2f);
		game.assets.drawSprite(bodyTexture, batch, originX - bodyTexture.getOriginX(), originY
		    - bodyTexture.getOriginY(), alpha, bodyColor, false);

		tipTexture.setScale(1f, alpha);
		tipTexture.setSize(length, thickness);
		tipTexture.setRotation(angle);
		tipTexture.setOrigin(0f, thickness / 2f);
		// The tip is drawn over the body at half the beam's alpha.
		game.assets.drawSprite(tipTexture, batch, originX - tipTexture.getOriginX(), originY
		    - tipTexture.getOriginY(), 0.5f * alpha, tipColor, false);
	}
}
