/*
 * Shows up to three reward lines, each an icon badge reading "+n", which grow and fade in at a
 * point, hold while swelling slowly, then shrink and fade out. start resets widgets and timers,
 * then addLine fills slots and counts them. update runs the phases and lays the lines out around
 * (x, y) every frame.
 */
package com.a.a.effect;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.utils.Array;
import com.sellero.tycoon.GameUtil;
import com.sellero.tycoon.Game;
import com.a.a.widget.BarWidget;

public class ScorePopup extends Effect {
	Game game;
	Array<BarWidget> labels;
	float baseSize;
	float scale;
	int count;
	float x;
	float y;
	boolean growing;
	float delay;
	float holdTimer;
	float alpha = 0f;
	float fadeInSpeed = 2f;
	float slowGrowth = 0.1f;
	float growSpeed = 1f;
	float shrinkSpeed = 2f;

	public ScorePopup(Game game) {
		this.game = game;
		labels = new Array<BarWidget>();

		for (int i = 0; i < 3; ++i) {
			BarWidget b = new BarWidget(game, 6);

			b.setSecondaryColor(game.assets.textColor);

			b.setInnerAlpha(0.65f);
			b.setPrimaryColor(game.assets.whiteColor);

			b.primary.setFont(game.fontCache.smallFont);

			labels.add(b);
		}

	}

	private void applyAlpha() {
		for (BarWidget b : labels) {
			b.setParentAlpha(alpha);
		}
	}

	private void layout() {
		float realSize = baseSize * scale;
		float width = realSize * 3.5f;
		float spacing = realSize * 0.1f;

		// With baseSize 20 at scale 1 and two lines, height is 42, so the first line starts at y +
		// 1.
		float height = count * realSize + (count - 1) * spacing;
		float startY = height / 2f + y - realSize;

		float fontSize = realSize * 0.25f;

		for (int i = 0; i < count; ++i) {
			BarWidget b = labels.get(i);

			b.setLayout(x - width / 2f, startY - (realSize + spacing) * i,
			    width, realSize, GameUtil.sizeScale,
			    100f, fontSize);
		}
	}

	@Override
	public void update(float delta) {
		if (delay > 0) {
			delay -= delta;
		} else {
			if (growing) {
				alpha += fadeInSpeed * delta;

				if (alpha >= 1f) {
					alpha = 1f;
					growing = false;
				}

				applyAlpha();

				// Scale gains 0.5 during the 0.5 s fade-in, then 0.1 more over the 1 s hold.
				scale += growSpeed * delta;
			} else {
				if (holdTimer > 0) {
					holdTimer -= delta;

					scale += slowGrowth * delta;
				} else {
					alpha -= fadeInSpeed * delta;

					if (alpha <= 0) {
						alpha = 0;
						finished = true;
					}

					scale -= shrinkSpeed * delta;

					if (scale < 0.01f) {
						scale = 0.01f;
					}

					applyAlpha();
				}
			}

			layout();
		}
	}

	@Override
	public void rescale(float old, float newSize) {
	}

	public void start(float x, float y, float s) {
		finished = false;

		baseSize = s;
		this.x = x;
		this.y = y;

		for (BarWidget b : labels) {
			b.setGlobalAlpha(1f);
			b.setInnerAlpha(0.65f);
			b.setParentAlpha(0f);
			b.drawn = false;
		}

		alpha = 0f;

		// The hold lasts 1 s, and with delay zeroed the animation starts on the next update.
		holdTimer = 1f;
		growing = true;
		scale = 0.01f;
		delay = 0f;
		count = 0;
	}

	public void addLine(int slot, int n, int type) {
		// count is incremented, not taken from slot, so slots must be filled in order from 0 for
		// layout to include them; a type outside 0 to 4 keeps the previous icon.
		labels.get(slot).drawn = true;

		if (type == 0) {
			labels.get(slot).setIconRegion(game.assets.coinIcon);
		} else if (type == 1) {
			labels.get(slot).setIconRegion(game.assets.starIcon);
		} else if (type == 2) {
			labels.get(slot).setIconRegion(game.assets.gemIcon);
		} else if (type == 3) {
			labels.get(slot).setIconRegion(game.assets.heartIcon);
		} else if (type == 4) {
			labels.get(slot).setIconRegion(game.assets.boltIcon);
		}

		labels.get(slot).setPrimaryText("+" + n);
		count++;

		layout();
	}

	@Override
	public void draw(SpriteBatch batch) {
		if (delay > 0) {
			return;
		}

		for (BarWidget b : labels) {
			b.draw(batch);
		}
	}

	@Override
	public void setAlpha(float value) {
		for (BarWidget b : labels) {
			b.setGlobalAlpha(value);
			// The inner alpha stays at 0.65 of the global value, the same ratio that start and the
			// constructor use.
			b.setInnerAlpha(0.65f * value);
			b.drawn = false;
		}
	}
}
