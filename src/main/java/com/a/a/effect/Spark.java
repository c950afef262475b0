/*
 * Emits one glowing particle at a random spot on a target unit; it rises, grows, changes colour
 * and fades. At the end it either finishes or respawns itself through reset2(), depending on the
 * unit's state. start() needs a non-null target, since reset2() reads its size and position. Each
 * instance owns its colour array, which reset2() rewrites and update() fades channel by channel.
 */
package com.a.a.effect;

import com.sellero.tycoon.Game;
import com.a.a.widget.Unit;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;

public class Spark extends Effect {
	float life, delay, spin, posX, posY, speedY, alpha, maxAlpha, fadeRate,
			size, growRate, minSize, shrinkRate, holdTimer;
	boolean growing, big;
	float color[];
	com.badlogic.gdx.graphics.g2d.Sprite texture;
	public Unit target;
	Game game;

	public Spark(Game _g) {
		// The spark starts fully red and opaque; reset2() overwrites every channel.
		color = new float[4];
		color[0] = 1;
		color[1] = 0;
		color[2] = 0;
		color[3] = 1;
		this.game = _g;
	}

	private void reset2() {
		life = 1;
		texture = game.assets.particleTexture;
		alpha = 1;
		// Size is 10 to 20 percent of the target height. Big sparks spawn within a quarter of the
		// extent, white, rising at 0.25 to 0.5 heights per second. Small ones spawn within half
		// the extent, red with green 0.5 to 1, rising twice as fast.
		size = (0.1f * target.height)
				+ ((0.1f * target.height) * game.random.randomFloat());
		if (big) {
			posX = target.posX + (game.random.randomSigned() * target.extentX)
					* 0.25f;
			posY = target.y + game.random.randomFloat() * target.extentY * 0.25f;
			color[0] = 1;
			color[1] = 1;
			color[2] = 1;
			color[3] = 1;
			this.speedY = (0.25f * target.height) + ((0.25f * target.height) * game.random.randomFloat());
		} else {
			posX = target.posX + (game.random.randomSigned() * target.extentX)
					* 0.5f;
			posY = target.y + game.random.randomFloat() * target.extentY * 0.5f;
			color[0] = 1;
			color[1] = 0.5f + game.random.randomFloat() * 0.5f;
			color[2] = 0;
			color[3] = 1;
			this.speedY = (0.5f * target.height) + ((0.5f * target.height) * game.random.randomFloat());
		}
		// With life 1, holdTimer is 0.15 to 0.4 s. shrinkRate lets alpha fall by 1.5 over the
		// remaining time, e.g. a hold of 0.25 gives 1.5 / 0.75 = 2 per second.
		holdTimer = 0.15f * life + game.random.randomFloat() * life * 0.25f;
		maxAlpha = 1;
		alpha = 0;
		shrinkRate = 1.5f * maxAlpha / (life - holdTimer);
		// Green fades to 0 over about life / 1.6 seconds, varied by a quarter either way.
		fadeRate = 1.6f * color[1] / life;
		fadeRate = fadeRate + (game.random.randomSigned() * (fadeRate * 0.25f));
		growing = true;
		// spin serves as the fade-in rate of alpha, 2 to 4 per second. minSize is the per-second
		// shrink once the hold ends.
		spin = 2 + (game.random.randomFloat() * 2);
		growRate = 0.2f * size;
		minSize = size * 0.5f;
	}

	@Override
	public void update(float delta) {
		if (delay > 0) {
			delay -= delta;
		} else {
			life -= delta;
			posY += speedY * delta;
			// While growing, alpha rises to maxAlpha and size grows; after that the colour fades
			// each frame.
			if (growing) {
				alpha += spin * delta;
				if (alpha >= maxAlpha) {
					alpha = maxAlpha;
					growing = false;
				}
				size += growRate * delta;
			} else {
				if (!big) {
					if (color[1] > 0) {
						color[1] -= fadeRate * delta;
						if (color[1] < 0)
							color[1] = 0;
					}
				} else {
					// Big sparks lose green at half rate and blue at full rate, so they go from
					// white through yellow toward red.
					if (color[1] > 0) {
						color[1] -= (fadeRate * delta) * 0.5f;
						if (color[1] < 0)
							color[1] = 0;
					}
					if (color[2] > 0) {
						color[2] -= (fadeRate * delta);
						if (color[2] < 0)
							color[2] = 0;
					}
				}
				// Size keeps growing during the hold, then shrinks by minSize per second, with a
				// floor of 0.1, while alpha drains.
				if (holdTimer > 0) {
					holdTimer -= delta;
					size += growRate * delta;
				} else {
					size -= minSize * delta;
					if (size < 0.1f)
						size = 0.1f;
					alpha -= this.shrinkRate * delta;
					// When alpha reaches 0, the spark either ends or restarts through reset2(). An
					// inverted target keeps looping only while its member's tour slot is 2.
					if (alpha <= 0) {
						if (target.inverted) {
							if (target.member == null) {
								finished = true;
							} else if (target.member.tourSlot != 2) {
								finished = true;
							} else {
								reset2();
							}
						} else {
							// A target that is not inverted stops the spark in two cases: its
							// member is not resting and it has sprites, or it has no sprites and
							// is not both attacking and active. Otherwise the spark restarts.
							if (!target.member.isResting && target.hasSprites) {
								finished = true;
							} else if (!target.hasSprites
									&& (!target.attacking || !target.active)) {
								finished = true;
							} else
								reset2();
						}
					}
				}
			}
		}
	}

	@Override
	public void rescale(float oldScale, float newScale) {
		posX = ((posX - oldScale / 2) * (newScale / oldScale)) + newScale / 2;
	}

	public void start(Unit target2, float delay2, boolean big) {
		this.delay = delay2;
		this.target = target2;
		finished = false;
		this.big = big;
		reset2();
	}

	@Override
	public void draw(SpriteBatch batch) {
		if (delay > 0) {
		} else {
			texture.setOrigin(size / 2, size / 2);
			texture.setSize(size, size);
			game.assets.drawSprite(texture, batch, posX - texture.getOriginX(),
					posY - texture.getOriginY(), alpha, color, false);
		}
	}

	@Override
	public void drawOverlay(SpriteBatch batch) {
		if (delay > 0) {
		} else {

		}
	}

	@Override
	public void setPosition(float x, float y) {
		// Moves by an offset rather than to a point, and applies only half of the horizontal
		// shift.
		posX += (x * 0.5f);
		posY += y;
	}

}
