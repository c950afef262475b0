/*
 * Draws a glowing coin that brightens, drifts, fades, and relaunches from its source while that
 * source lives. launch ties it to either a DamageNumber or a Debris, clears the other link and
 * randomizes size, drift and fade speed. update waits out the delay, moves to the source's
 * position, then drives progress up to riseLimit and back down. progress is the draw alpha for
 * both the core in draw and the larger halo in drawOverlay.
 */
package com.a.a.effect;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.sellero.tycoon.Game;

public class CoinFlight extends Effect {
	Game game;
	float progress;
	float x;
	float y;
	float size;
	float peakSize;
	float velocityX;
	float velocityY;
	boolean rising;
	float riseLimit;
	/**
	 * Shared by all instances; at 8 per second the rise to riseLimit 1 takes 0.125 s.
	 */
	static float riseSpeed = 8f;
	float descendSpeed;
	DamageNumber fromOrigin;
	float delay;
	Debris fromDebris;
	float[] color = new float[4];

	public CoinFlight(Game game) {
		this.game = game;
	}

	@Override
	public void update(float delta) {
		if (delay > 0) {
			delay -= delta;
			// The position is read again when the delay ends, because the source may have moved
			// since launch.
			if (delay <= 0) {
				if (fromDebris != null) {
					this.x = fromDebris.x;
					this.y = fromDebris.y;
				} else if (fromOrigin != null) {
					this.x = fromOrigin.posX;
					this.y = fromOrigin.posY;
				}
			}
		} else {
			if (rising) {
				progress += riseSpeed * delta;
				if (progress >= riseLimit) {
					progress = riseLimit;
					rising = false;
				}
			} else {
				progress -= descendSpeed * delta;

				// The green channel follows progress, so the yellow (1, 1, 0) tint turns red as it
				// fades.
				color[1] = progress;
			}

			this.x += velocityX * delta;
			this.y += velocityY * delta;

			// Once faded out, start again from the source while it is still alive.
			if (!rising && progress <= 0) {
				if (fromDebris != null) {
					if (fromDebris.finished) {
						finished = true;
					} else {
						// Relaunching with no delay rerolls size and speeds, so a living source
						// emits an unbroken chain of coins.
						launch(fromDebris, 0f);
					}
				} else if (fromOrigin != null) {
					if (fromOrigin.finished) {
						finished = true;
					} else {
						launch(fromOrigin, 0f);
					}
				} else {
					finished = true;
				}
			}
		}
	}

	@Override
	public void rescale(float old, float newSize) {
		x = (x - old / 2f) * (newSize / old) + newSize / 2f;
	}

	public void launch(DamageNumber from, float delay) {
		this.fromDebris = null;
		this.delay = delay;
		finished = false;
		this.fromOrigin = from;
		x = from.posX;
		y = from.posY;
		color[0] = 1f;
		color[1] = 1f;
		color[2] = 0f;
		color[3] = 1f;
		size = from.scale * 1.5f;
		// The base is 1.5 times the source's scale, plus a random share times 0.2; scale 2 and a
		// roll of 0.5 give 3 + 0.3 = 3.3.
		size += size * 0.2f * game.random.nextFloat();
		velocityX = game.random.nextFloat() * from.scale * 0.3f;
		velocityY = game.random.nextFloat() * from.scale * 0.3f;
		// peakSize is the halo size used only by drawOverlay.
		peakSize = size * 1.5f + size * 0.75f * game.random.nextSpan();
		riseLimit = 1f;
		progress = 0f;
		descendSpeed = 1.5f;
		// At 1.5 per second the fade from 1 to 0 lasts about 0.67 s, shortened by the random
		// bonus.
		descendSpeed += descendSpeed * 0.3f * game.random.nextFloat();
		rising = true;
	}

	public void launch(Debris from, float delay) {
		this.fromOrigin = null;
		this.delay = delay;
		finished = false;
		this.fromDebris = from;
		x = from.x;
		y = from.y;
		color[0] = 1f;
		color[1] = 1f;
		color[2] = 0f;
		color[3] = 1f;
		size = from.size * 1.5f;
		size += size * 0.2f * game.random.nextFloat();
		velocityX = game.random.nextFloat() * from.size * 0.3f;
		velocityY = game.random.nextFloat() * from.size * 0.3f;
		peakSize = size * 1.5f + size * 0.75f * game.random.nextSpan();
		riseLimit = 1f;
		progress = 0f;
		descendSpeed = 1.5f;
		descendSpeed += descendSpeed * 0.3f * game.random.nextFloat();
		rising = true;
	}

	@Override
	public void draw(SpriteBatch batch) {
		if (delay > 0) {
			return;
		}

		// The scratch sprite is shared, so scale, size and origin are set again before every draw.
		game.assets.scratchSprite.setScale(1f);
		game.assets.scratchSprite.setSize(size, size);
		game.assets.scratchSprite.setOrigin(size / 2, size / 2);

		game.assets.drawSprite(game.assets.scratchSprite, batch,
		    x - game.assets.scratchSprite.getOriginX(), y - game.assets.scratchSprite.getOriginY(),
		    progress, color, false);
	}

	@Override
	public void drawOverlay(SpriteBatch batch) {
		if (delay > 0) {
			return;
		}

		game.assets.scratchSprite.setScale(1f);
		game.assets.scratchSprite.setSize(peakSize, peakSize);
		game.assets.scratchSprite.setOrigin(peakSize / 2, peakSize / 2);

		game.assets.drawSprite(game.assets.scratchSprite, batch,
		    x - game.assets.scratchSprite.getOriginX(), y - game.assets.scratchSprite.getOriginY(),
		    progress, color, false);
	}
}
