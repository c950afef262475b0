/*
 * Shows three numbered badges over a square panel, centered on screen, which grow and fade in,
 * hold while swelling slowly, then shrink and fade out. setNumbers fills the badges and calls
 * restart. update waits out pauseTimer, runs the phases and lays the badges out again from the
 * current scale. progress is the fade value pushed into every badge and the panel as parent alpha,
 * while setAlpha sets their separate global alpha.
 */
package com.a.a.effect;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.utils.Array;
import com.sellero.tycoon.GameUtil;
import com.sellero.tycoon.Game;
import com.a.a.widget.BarWidget;
import com.a.a.widget.ImageWidget;

public class ComboBanner extends Effect {
	Game game;
	Array<BarWidget> badges;
	float scale;
	int count;
	boolean growing;
	float delay;
	float pauseTimer;
	float progress = 0f;
	/**
	 * progressSpeed drives both fades, each lasting 0.5 s at 2 per second.
	 */
	float progressSpeed = 2f;
	float swellSpeed = 0.1f;
	float scaleSpeed = 1f;
	float shrinkSpeed = 2f;
	ImageWidget panel;

	public ComboBanner(Game game) {
		this.game = game;
		badges = new Array<BarWidget>();

		for (int i = 0; i < 3; ++i) {
			BarWidget b = new BarWidget(game, 9);

			b.setSecondaryColor(game.assets.accentColor);
			b.setPrimaryColor(game.assets.textColor);

			b.primary.setFont(game.fontCache.smallFont);

			badges.add(b);
		}

		panel = new ImageWidget(game, game.assets.panelRegion,
		    game.assets.whiteColor);
	}

	private void updateBadges() {
		for (BarWidget b : badges) {
			b.setParentAlpha(progress);
		}

		panel.setParentAlpha(progress);
	}

	private void layoutBadges() {
		// All sizes follow scale: at scale 1 each badge is 20 tall and 70 wide with 2 spacing, so
		// three stack to 64.
		float realSize = 20f * scale;
		float width = realSize * 3.5f;
		float spacing = realSize * 0.1f;

		float height = count * realSize + (count - 1) * spacing;

		// Centers the stack on y = 50; height 64 and size 20 put the badges at 62, 40 and 18.
		float y = height / 2f + 50f - realSize;
		float fontSize = realSize * 0.25f;

		for (int i = 0; i < count; ++i) {
			BarWidget b = badges.get(i);

			b.setLayout(GameUtil.sizeScale / 2f - width / 2f,
			    y - (realSize + spacing) * i, width, realSize, GameUtil.sizeScale,
			    100f, fontSize);
		}

		// The panel is a square 1.5 times the larger of stack height and width; width 70 beats
		// height 64, giving 105.
		float bigSize = Math.max(height * 1.5f, width * 1.5f);

		panel.setLayout(GameUtil.sizeScale / 2f - bigSize / 2f, 50f - bigSize / 2f,
		    bigSize, bigSize, GameUtil.sizeScale,
		    100f, fontSize);
	}

	@Override
	public void update(float delta) {
		if (pauseTimer > 0) {
			pauseTimer -= delta;
		} else {
			if (growing) {
				progress += progressSpeed * delta;

				if (progress >= 1f) {
					progress = 1f;
					growing = false;
				}

				updateBadges();

				// Scale gains 0.5 during the fade-in and 0.2 over the 2 s hold, ending near 0.71
				// from the start of 0.01.
				scale += scaleSpeed * delta;
			} else {
				if (delay > 0) {
					delay -= delta;

					scale += swellSpeed * delta;
				} else {
					progress -= progressSpeed * delta;

					if (progress <= 0) {
						progress = 0;
						finished = true;
					}

					scale -= shrinkSpeed * delta;

					// The clamp keeps badge and panel sizes positive while shrinking.
					if (scale < 0.01f) {
						scale = 0.01f;
					}

					updateBadges();
				}
			}

			layoutBadges();
		}
	}

	@Override
	public void rescale(float old, float newSize) {
	}

	public void setNumbers(int first, int second, int third) {
		// restart clears drawn, so it must run before the badges are re-enabled below.
		restart();

		badges.get(0).drawn = true;
		badges.get(0).setIconRegion(game.assets.iconOne);
		badges.get(0).setPrimaryText(String.valueOf(first));

		badges.get(1).drawn = true;
		badges.get(1).setIconRegion(game.assets.iconTwo);
		badges.get(1).setPrimaryText(String.valueOf(second));

		badges.get(2).drawn = true;
		badges.get(2).setIconRegion(game.assets.iconThree);
		badges.get(2).setPrimaryText(String.valueOf(third));

		count = 3;

		// The 0.8 s pause also holds back drawing.
		pauseTimer = 0.8f;

		layoutBadges();
	}

	@Override
	public void draw(SpriteBatch batch) {
		if (pauseTimer > 0) {
			return;
		}

		panel.draw(batch);

		for (BarWidget b : badges) {
			b.draw(batch);
		}
	}

	public void restart() {
		finished = false;
		for (BarWidget b : badges) {
			b.setGlobalAlpha(1f);
			b.setParentAlpha(0f);
			b.drawn = false;
		}

		panel.setParentAlpha(0f);
		panel.setAlpha(1f);

		// delay is the hold time at full alpha.
		delay = 2f;
		growing = true;
		scale = 0.01f;
	}

	@Override
	public void setAlpha(float value) {
		for (BarWidget b : badges) {
			b.setGlobalAlpha(value);
			// Clearing drawn hides each badge until setNumbers turns it back on.
			b.drawn = false;
		}

		panel.setAlpha(value);
	}
}
