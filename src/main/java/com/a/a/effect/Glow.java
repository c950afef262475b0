/*
 * Draws a glow above a unit that rises, wobbles side to side, and fades in, holds and fades out
 * once. start() sizes everything from the unit's drawHeight and sets the delay. update() waits out
 * the delay, then grows the sprite scale, swings the sideways pulse and steps glowAlpha through
 * fade-in, hold and fade-out until finished is set.
 */
package com.a.a.effect;

import com.sellero.tycoon.Game;
import com.sellero.tycoon.GameUtil;
import com.a.a.widget.Unit;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;

public class Glow extends Effect {
	private com.badlogic.gdx.graphics.g2d.Sprite texture;
	private float glowAlpha, x, y, pulse, pulseSpeed, riseSpeed,
			pulseLimit, holdTime, delay;
	float alpha, width, height;
	private boolean flicker, pulseUp;
	boolean fadingIn;
	Game game;

	public Glow(Game game) {
		this.game = game;
	}

	@Override
	public void update(float delta) {
		if (delay > 0) {
			delay -= delta;
		} else {
			// alpha is used as the sprite scale in draw() and grows from 0.1 to 1 over 0.9 s.
			if (alpha < 1) {
				alpha += delta;
				if (alpha > 1)
					alpha = 1;
			}
			// pulse moves by pulseSpeed on every call, not per second, and bounces between
			// −pulseLimit and +pulseLimit. For drawHeight 40, height is 10, pulseSpeed 2.5 and
			// pulseLimit 20, so one sweep from 0 takes 8 calls.
			if (pulseUp) {
				pulse += pulseSpeed;
				if (pulse >= pulseLimit) {
					pulse = pulseLimit;
					pulseUp = false;
				}
			} else {
				pulse -= pulseSpeed;
				if (pulse <= -pulseLimit) {
					pulse = -pulseLimit;
					pulseUp = true;
				}
			}
			if (flicker)
				flicker = false;
			// The glow fades in at 2 per second (0.5 s), holds for 0.75 s and fades out in 0.5 s,
			// so it ends about 1.75 s after the delay.
			if (fadingIn) {
				glowAlpha += 2 * delta;
				if (glowAlpha >= 1) {
					glowAlpha = 1;
					fadingIn = false;
				}
			} else {
				if (holdTime > 0)
					holdTime -= delta;
				else {
					glowAlpha -= 2 * delta;
					if (glowAlpha <= 0) {
						glowAlpha = 0;
						finished = true;
					}
				}
			}
			x += pulse * delta;
			y += riseSpeed * delta;
		}
	}

	@Override
	public void rescale(float oldScale, float newScale) {
		x = ((x - oldScale / 2) * (newScale / oldScale)) + newScale / 2;
	}

	public void start(Unit unit, float delay2) {
		this.glowAlpha = 0;
		this.texture = game.assets.glowTexture;
		this.pulse = 0;
		height = unit.drawHeight * 0.25f;
		width = GameUtil.widthForHeight(texture, height);
		riseSpeed = (height * 2);
		holdTime = 0.75f;
		this.delay = delay2;
		flicker = false;
		finished = false;
		fadingIn = true;
		pulseUp = true;
		pulseSpeed = height * 0.25f;
		pulseLimit = height * 2;
		alpha = 0.1f;
		this.x = unit.anchorX - (pulseSpeed * 0.75f);
		// The vertical start is halfway between the unit's anchor and its top bar.
		this.y = (unit.anchorY + unit.topBar.y) / 2;

	}

	@Override
	public void draw(SpriteBatch batch) {
		if (delay > 0) {
		} else {
			this.texture.setScale(this.alpha);
			texture.setSize(width, height);
			texture.setOrigin(this.texture.getWidth() / 2, texture.getHeight() / 2);
			game.assets.drawSprite(texture, batch,
					x - texture.getOriginX(), y - texture.getOriginY(),
					glowAlpha, game.assets.colors, false);
			// The texture is a shared asset, so its scale is put back to 1 for other users.
			this.texture.setScale(1);
		}

	}
}
