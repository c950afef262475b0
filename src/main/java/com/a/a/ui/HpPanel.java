/*
 * Shows one opponent's hit points as a number with a kind icon, a frame and a timed BarGauge.
 * setHp activates the panel and sets the value. takeDamage lowers the target for a matching kind,
 * and when it reaches zero it adds a spark ring and calls screen.resolveAct. update counts the
 * shown number down toward the target. checkDead or setState then swap the number for a defeated
 * or hidden overlay.
 */
package com.a.a.ui;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.a.a.widget.BarGauge;
import com.a.a.widget.ComposedWidget;
import com.a.a.widget.ImageWidget;
import com.a.a.widget.ScrollingLabel;

class HpPanel {
	final PerformanceScreen screen;
	ComposedWidget frame;
	ComposedWidget barFrame;
	ScrollingLabel hpBar;
	ImageWidget icon;
	ImageWidget overlay;
	BarGauge effect;
	boolean active;
	int targetHp;
	int kind;
	/**
	 * Animated value that trails targetHp downward; its integer part is what gets displayed.
	 */
	float displayHp;
	int shownValue;
	int state;

	public HpPanel(PerformanceScreen screen, int kind) {
		this.screen = screen;
		frame = new ComposedWidget(35, screen.game);
		barFrame = new ComposedWidget(26, screen.game);
		barFrame.setColor(screen.game.assets.tintHighlight);
		icon = new ImageWidget(screen.game,
				screen.game.assets.regionSolid,
				screen.game.assets.tintDefault);
		hpBar = new ScrollingLabel(screen.game,
				screen.game.fontCache.numberFont,
				screen.game.assets.tintDefault,
				5,
				0.9f,
				1,
				0);
		hpBar.frame.setTint(screen.game.assets.tintDark);
		hpBar.frame.setAlpha(0.5f);
		overlay = new ImageWidget(screen.game,
				screen.game.assets.regionSolid,
				screen.game.assets.tintDefault);
		effect = new BarGauge(screen.game.assets.regionSolid,
				screen.game.assets.tintBase,
				screen.game.assets.tintDefault,
				screen.game.assets.tintGauge,
				true,
				screen.game);
		effect.setFlip(true, true);
		effect.setPadding(0.025f, 0f);
	}

	/**
	 * Leaves the panel inactive in state 0 with the gauge at zero progress; setHp later replaces
	 * the 10-second duration with screen.performTime.
	 */
	public void reset() {
		setState(0);
		active = false;
		effect.setDuration(10f);
		effect.setProgress(0f);
		effect.restart();
	}

	public void update(float delta) {
		effect.update(delta);
		// Only decreases are animated; a higher targetHp is shown only through setHp.
		if (targetHp < displayHp) {
			// count down faster the further the shown value lags behind
			float speed = Math.abs(displayHp - targetHp) * 4f;
			// A gap of 10 gives 40 per second, so delta 0.1 moves 50 toward 40 and lands on 46.
			// Gaps below 1 use the floor speed of 4.
			if (speed < 4f) speed = 4f;
			displayHp -= speed * delta;
			if (displayHp < targetHp)
				displayHp = targetHp;
			final int newValue = (int) displayHp;
			// The label text is rebuilt only when the truncated value changes.
			if (newValue != shownValue) {
				shownValue = newValue;
				hpBar.setText(shownValue + "");
			}
		}
	}

	public void layout(float x,
			float y,
			float width,
			float height,
			float scaleX,
			float scaleY,
			float alpha) {
		frame.layout(x, y, width, height, scaleX, scaleY, alpha);
		effect.layout(x, y, width, height, scaleX, scaleY, alpha);
		barFrame.layout(x, y, width, height, scaleX, scaleY, alpha);
		barFrame.setBorderWidth(height * 0.05f);
		final float modeSize = height * 0.7f;
		overlay.layout(frame.getCenterX() - modeSize / 2f,
				frame.getCenterY() - modeSize / 2f,
				modeSize,
				modeSize,
				scaleX,
				scaleY,
				alpha);
		hpBar.layout(frame.getCenterX() - width / 2f,
				frame.y,
				width,
				height * 0.4f,
				scaleX,
				scaleY,
				alpha);
		final float iconSize = height * 0.55f;
		// The icon is centred between the frame's top and the top of the number strip.
		icon.layout(frame.getCenterX() - iconSize / 2f,
				(frame.getTop() + hpBar.getTop()) / 2f - iconSize / 2f,
				iconSize,
				iconSize,
				scaleX,
				scaleY,
				alpha);
	}

	public void render(SpriteBatch batch) {
		if (active) {
			frame.draw(batch);
			effect.draw(batch);
			barFrame.draw(batch);
			icon.draw(batch);
			hpBar.draw(batch);
			overlay.draw(batch);
		}
	}

	/**
	 * States 0 and 1 show icon and number. State 2 shows the defeated overlay and tint, and any
	 * other value shows the hidden overlay with the inactive tint.
	 */
	public void setState(int state) {
		this.state = state;
		hpBar.drawn = false;
		icon.drawn = false;
		overlay.drawn = false;
		if (state == 0 || state == 1) {
			icon.drawn = true;
			hpBar.drawn = true;
		} else {
			overlay.drawn = true;
			if (state == 2) {
				overlay.setRegion(screen.game.assets.regionDefeated);
				effect.setColor(screen.game.assets.tintDefeat);
			} else {
				overlay.setRegion(screen.game.assets.regionHidden);
				effect.setColor(screen.game.assets.tintInactive);
			}
		}
	}

	public void setHp(int kind, int hp) {
		active = true;
		this.kind = kind;
		targetHp = hp;
		hpBar.setText(hp + "");
		// Kinds other than 0, 3 and 4 keep whatever icon region was set before.
		if (kind == 0)
			icon.setRegion(screen.game.assets.iconCompressor);
		else if (kind == 3) icon.setRegion(screen.game.assets.iconBouncer);
		else if (kind == 4) icon.setRegion(screen.game.assets.iconSoundEngineer);
		effect.setDuration(screen.performTime);
		// Snaps the animation to the new value so update does not count down from an old one.
		displayHp = shownValue = targetHp;
	}

	public boolean checkDead() {
		final boolean result;
		if (targetHp <= 0) {
			setState(2);
			result = true;
		} else {
			setState(3);
			result = false;
		}
		return result;
	}

	public void takeDamage(int type, int amount) {
		if (kind == type) {
			// The targetHp > 0 check makes the spark ring and resolveAct fire once, on the hit
			// that reaches zero. Damage of any other kind is ignored.
			if (targetHp > 0) {
				targetHp -= amount;
				if (targetHp <= 0) {
					targetHp = 0;
					screen.effects.addSparkRing(frame.getCenterX(), frame.getCenterY());
					screen.resolveAct();
				}
			}
		}
	}

	public void setFrameVisible(boolean visible) {
		barFrame.drawn = visible;
	}
}
