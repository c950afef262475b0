/*
 * Animates one glyph sprite that bobs up and down around a fixed centre, driven by the owning
 * FadingText. While the owner's animating flag is set, update raises progress toward 1 once any
 * delay has run out, and otherwise lowers it back to 0. While progress is above 0, the vertical
 * offset swings between -limit and +limit. refresh must run before any motion shows, because it
 * copies the owner's visible flag into speed, limit and range, which start at zero. draw sets the
 * alpha from the owner every frame, so the alpha of 1 that setText writes does not last past the
 * next draw.
 */
package com.a.a.widget;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;

class BlinkingLabel {
	final FadingText owner;
	float originX;
	float originY;
	float delay;
	boolean idle;
	float progress;
	/**
	 * Normalised bob position; the sprite is drawn at originY + offset * range, and it can pass
	 * ±limit by up to one frame's step before turning.
	 */
	float offset;
	boolean rising;
	float speed;
	float limit;
	float range;
	float rate;
	// glyph
	ImageWidget sprite;

	public BlinkingLabel(final FadingText owner) {
		this.owner = owner;
		// Matches the bottom style's rate; speed, limit and range stay zero until refresh calls
		// applyStyle, so the glyph does not move before then.
		rate = 2.0F;
		sprite = new ImageWidget(owner.game, owner.game.assets.fillSprite,
			owner.game.assets.defaultColor);
	}

	/**
	 * The bottom style bobs faster and further: with a sprite 40 high, range is 14 and offset
	 * peaks at 0.5, lifting the glyph 7 units; the other style peaks at 0.25 of a 10-unit range,
	 * which is 2.5 units.
	 */
	private void applyStyle(final boolean bottom) {
		if (bottom) {
			rate = 2.0F;
			speed = 7.0F;
			limit = 0.5F;
			range = sprite.height * 0.35F;
		} else {
			rate = 1.0F;
			speed = 2.0F;
			limit = 0.25F;
			range = sprite.height * 0.25F;
		}
	}

	public float getWidth() {
		return sprite.width;
	}

	public void setDelay(final float delay) {
		// A delay that is still counting down is kept, so repeated calls do not restart it; only
		// an expired or reset delay takes the new value. idle is cleared either way, so the swing
		// can run.
		if (this.delay <= 0) {
			this.delay = delay;
		}
		idle = false;
	}

	public void setPosition(final float x, final float y) {
		sprite.setMaxSize(x, y);
	}

	public void draw(final SpriteBatch sb) {
		sprite.setAlpha(owner.alpha4);
		sprite.draw(sb);
	}

	/**
	 * Matching ignores case, so upper and lower case share a glyph. A null ch throws. An unmatched
	 * character sets drawn false, but tint and alpha are still applied.
	 */
	public void setText(final String ch, final float[] c) {
		sprite.drawn = true;
		if (ch.equalsIgnoreCase("a")) {
			sprite.setRegion(owner.game.assets.glyphA);
		} else if (ch.equalsIgnoreCase("b")) {
			sprite.setRegion(owner.game.assets.glyphB);
		} else if (ch.equalsIgnoreCase("c")) {
			sprite.setRegion(owner.game.assets.glyphC);
		} else if (ch.equalsIgnoreCase("d")) {
			sprite.setRegion(owner.game.assets.glyphD);
		} else if (ch.equalsIgnoreCase("e")) {
			sprite.setRegion(owner.game.assets.glyphE);
		} else if (ch.equalsIgnoreCase("f")) {
			sprite.setRegion(owner.game.assets.glyphF);
		} else if (ch.equalsIgnoreCase("g")) {
			sprite.setRegion(owner.game.assets.glyphG);
		} else if (ch.equalsIgnoreCase("h")) {
			sprite.setRegion(owner.game.assets.glyphH);
		} else if (ch.equalsIgnoreCase("i")) {
			sprite.setRegion(owner.game.assets.glyphI);
		} else if (ch.equalsIgnoreCase("j")) {
			sprite.setRegion(owner.game.assets.glyphJ);
		} else if (ch.equalsIgnoreCase("k")) {
			sprite.setRegion(owner.game.assets.glyphK);
		} else if (ch.equalsIgnoreCase("l")) {
			sprite.setRegion(owner.game.assets.glyphL);
		} else if (ch.equalsIgnoreCase("m")) {
			sprite.setRegion(owner.game.assets.glyphM);
		} else if (ch.equalsIgnoreCase("n")) {
			sprite.setRegion(owner.game.assets.glyphN);
		} else if (ch.equalsIgnoreCase("o")) {
			sprite.setRegion(owner.game.assets.glyphO);
		} else if (ch.equalsIgnoreCase("p")) {
			sprite.setRegion(owner.game.assets.glyphP);
		} else if (ch.equalsIgnoreCase("q")) {
			sprite.setRegion(owner.game.assets.glyphQ);
		} else if (ch.equalsIgnoreCase("r")) {
			sprite.setRegion(owner.game.assets.glyphR);
		} else if (ch.equalsIgnoreCase("s")) {
			sprite.setRegion(owner.game.assets.glyphS);
		} else if (ch.equalsIgnoreCase("t")) {
			sprite.setRegion(owner.game.assets.glyphT);
		} else if (ch.equalsIgnoreCase("u")) {
			sprite.setRegion(owner.game.assets.glyphU);
		} else if (ch.equalsIgnoreCase("v")) {
			sprite.setRegion(owner.game.assets.glyphV);
		} else if (ch.equalsIgnoreCase("w")) {
			sprite.setRegion(owner.game.assets.glyphW);
		} else if (ch.equalsIgnoreCase("x")) {
			sprite.setRegion(owner.game.assets.glyphX);
		} else if (ch.equalsIgnoreCase("y")) {
			sprite.setRegion(owner.game.assets.glyphY);
		} else if (ch.equalsIgnoreCase("z")) {
			sprite.setRegion(owner.game.assets.glyphZ);
		} else if (ch.equalsIgnoreCase("!")) {
			sprite.setRegion(owner.game.assets.glyphBang);
		} else if (ch.equalsIgnoreCase(" ")) {
			sprite.setRegion(owner.game.assets.glyphSpace);
		} else if (ch.equalsIgnoreCase("+")) {
			sprite.setRegion(owner.game.assets.glyphPlus);
		} else if (ch.equalsIgnoreCase("$")) {
			sprite.setRegion(owner.game.assets.glyphDollar);
		} else if (ch.equalsIgnoreCase(",")) {
			sprite.setRegion(owner.game.assets.glyphComma);
		} else if (ch.equalsIgnoreCase("'")) {
			sprite.setRegion(owner.game.assets.glyphApostrophe);
		} else if (ch.equalsIgnoreCase("\u00ef\u00bf\u00bd")) {
			sprite.setRegion(owner.game.assets.glyphApostrophe);
		} else if (ch.equalsIgnoreCase("1")) {
			sprite.setRegion(owner.game.assets.glyph1);
		} else if (ch.equalsIgnoreCase("2")) {
			sprite.setRegion(owner.game.assets.glyph2);
		} else if (ch.equalsIgnoreCase("3")) {
			sprite.setRegion(owner.game.assets.glyph3);
		} else if (ch.equalsIgnoreCase("4")) {
			sprite.setRegion(owner.game.assets.glyph4);
		} else if (ch.equalsIgnoreCase("5")) {
			sprite.setRegion(owner.game.assets.glyph5);
		} else if (ch.equalsIgnoreCase("6")) {
			sprite.setRegion(owner.game.assets.glyph6);
		} else if (ch.equalsIgnoreCase("7")) {
			sprite.setRegion(owner.game.assets.glyph7);
		} else if (ch.equalsIgnoreCase("8")) {
			sprite.setRegion(owner.game.assets.glyph8);
		} else if (ch.equalsIgnoreCase("9")) {
			sprite.setRegion(owner.game.assets.glyph9);
		} else if (ch.equalsIgnoreCase("0")) {
			sprite.setRegion(owner.game.assets.glyphO);
		} else {
			sprite.drawn = false;
		}

		sprite.setTint(c);
		sprite.alpha = 1.0F;
	}

	/**
	 * Ends the delay and the ramp at once and marks the label idle, so update eases the offset
	 * back to zero instead of cutting it.
	 */
	public void reset() {
		delay = 0;
		progress = 0;
		idle = true;
	}

	public void update(final float delta) {
		if (owner.animating) {
			// Delay and ramp run one after the other: with rate 2 and delta 0.1, progress climbs
			// 0.2 per frame and reaches 1 five frames after the delay runs out; the clamps hold it
			// between 0 and 1.
			if (this.delay > 0) {
				this.delay -= delta;
			} else if (progress < 1.0F) {
				progress += (delta * rate);
				if (progress > 1.0F) {
					progress = 1.0F;
				}
			}
		} else {
			if (progress > 0.0F) {
				progress -= (delta * rate);
				if (progress < 0.0F) {
					progress = 0.0F;
				}
			}
		}
		// Outside idle, the swing only runs while progress is positive; at progress 0 the offset
		// stays where it is.
		if ((progress > 0.0F) && (!idle)) {
			if (rising) {
				offset += (delta * speed);
				if (offset >= limit) {
					rising = false;
				}
			} else {
				offset -= (delta * speed);
				if (offset <= -limit) {
					rising = true;
				}
			}
		} else if (idle) {
			if (rising) {
				offset += (delta * speed);
				if (offset >= 0.0F) {
					resetOscillation();
				}
			} else {
				offset -= (delta * speed);
				if (offset <= 0.0F) {
					resetOscillation();
				}
			}
		}
		sprite.setCenter(originX, originY + (offset * range));
	}

	/**
	 * Recentres the sprite at once, without waiting for update to add the offset.
	 */
	public void setOrigin(final float x, final float y) {
		originX = x;
		originY = y;
		sprite.setCenter(originX, originY);
	}

	public void refresh() {
		applyStyle(owner.visible);
	}

	public void resetOscillation() {
		idle = false;
		offset = 0.0F;
		rising = true;
	}
}
