package com.a.a.widget;

import com.sellero.tycoon.Game;
import com.sellero.tycoon.GameUtil;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;

/**
 * A bar that fills a region in proportion to a value: the region is drawn in backColor over the
 * whole widget, then again in fillColor over the filled part. A bar taller than wide fills
 * upwards, any other bar to the right; flip() makes it fill from the other end.
 *
 * The fill fraction comes from one of three sources. setProgress gives it directly (0 to 1) and
 * keeps it until restart or clear. setCurrent shows the current value against the range last
 * given to setValue, as a count-up timer does. Otherwise it is value / max, where setMax and its
 * other names set max. shownValue follows the fraction: smoothly when the gauge was built with
 * smooth set, at once otherwise.
 */
public class BarGauge extends Widget {
	public Sprite barRegion;
	Sprite region;
	float[] backColor;
	float[] textColor;
	public float[] fillColor;
	boolean smooth;

	float value;
	float max;
	float progress;
	boolean progressMode;
	float current;
	boolean currentMode;
	float target;
	boolean hasTarget;
	Updatable listener;

	/** The fill fraction as drawn, 0 to 1. */
	public float shownValue;
	/** The last time given to updateAngle. */
	public float frame;
	/** While set, update adds the elapsed time to the value until it reaches max. */
	public boolean ticking;
	public boolean shown;
	public boolean drawn;
	boolean dirty;

	boolean reversed;
	boolean flipX;
	boolean flipY;
	float padX;
	float padY;

	ScrollingLabel label;
	String labelText;
	String drawnText;
	boolean showValue;
	boolean showMax;

	public BarGauge(Sprite region, float[] backColor, float[] textColor, float[] barColor, boolean smooth, Game game) {
		context = game;
		this.region = region;
		this.barRegion = region;
		this.backColor = backColor;
		this.textColor = textColor;
		this.fillColor = barColor;
		this.smooth = smooth;
		max = 1.0f;
		shown = true;
		drawn = true;
		active = true;
		visible = true;
		label = new ScrollingLabel(game, game.fontCache.smallFont, textColor, 0, 0.75f, 1, 0);
		label.setMaxLines(1);
		drawnText = "";
	}

	@Override
	public void needsRedraw() {
	}

	@Override
	public boolean pointerMoved(float x, float y) {
		return false;
	}

	@Override
	public boolean mouseDown(float x, float y) {
		return false;
	}

	/**
	 * Back to an empty bar, with every value source cleared, and drawn again on the next draw.
	 */
	public void setup() {
		reset();
	}

	public void reset() {
		clear();
		target = 0.0f;
		hasTarget = false;
		ticking = false;
		dirty = true;
	}

	/**
	 * Empties the bar at once.
	 */
	public void clear() {
		value = 0.0f;
		progress = 0.0f;
		current = 0.0f;
		progressMode = false;
		currentMode = false;
		shownValue = 0.0f;
		dirty = true;
	}

	/**
	 * Fills the bar at once.
	 */
	public void fill() {
		value = max;
		progress = 1.0f;
		current = value;
		shownValue = 1.0f;
		dirty = true;
	}

	/**
	 * Starts counting up from zero: update adds the elapsed time until max, the duration, is
	 * reached.
	 */
	public void restart() {
		value = 0.0f;
		progressMode = false;
		currentMode = false;
		shownValue = 0.0f;
		ticking = true;
		dirty = true;
	}

	/**
	 * Shows the current fraction at once, without the smooth approach.
	 */
	public void snap() {
		shownValue = getFraction();
	}

	public void refresh() {
		snap();
		updateText();
		dirty = true;
	}

	public void invalidate() {
		dirty = true;
	}

	public boolean isDirty() {
		return dirty;
	}

	/**
	 * Passing the target while rising tells the listener once.
	 */
	public void setValue(float value) {
		float previous = this.value;
		this.value = value;
		if (hasTarget && listener != null && previous < target && value >= target) {
			listener.update();
		}
	}

	public void setMax(float max) {
		this.max = max;
	}

	public void setMaximum(float max) {
		setMax(max);
	}

	public void setMaxValue(float max) {
		setMax(max);
	}

	public void setSecondaryValue(float max) {
		setMax(max);
	}

	public void setDuration(float duration) {
		setMax(duration);
	}

	/**
	 * Sets the elapsed time of a timer gauge from outside (PerformanceScreen drives its acts'
	 * gauges so); frame keeps the last time given, so passing it back holds the gauge still.
	 */
	public void updateAngle(float time) {
		frame = time;
		value = time;
		progressMode = false;
		currentMode = false;
		ticking = false;
	}

	public void setProgress(float progress) {
		this.progress = progress;
		progressMode = true;
	}

	public void setCurrent(float current) {
		this.current = current;
		currentMode = true;
	}

	/**
	 * A marker is drawn at the target, on the same scale as the value.
	 */
	public void setTarget(float target) {
		this.target = target;
		hasTarget = true;
	}

	public void setListener(Updatable listener) {
		this.listener = listener;
	}

	/**
	 * showValue writes the value on the bar, and showMax adds "/max" to it. A label set with
	 * setLabel or setText is shown instead.
	 */
	public void setOptions(boolean showValue, boolean showMax) {
		this.showValue = showValue;
		this.showMax = showMax;
	}

	public void setLabel(String text) {
		labelText = text;
	}

	public void setText(String text) {
		setLabel(text);
	}

	public float getFraction() {
		float fraction;
		if (progressMode) {
			fraction = progress;
		} else if (currentMode) {
			fraction = value > 0.0f ? current / value : 0.0f;
		} else {
			fraction = max > 0.0f ? value / max : 0.0f;
		}
		if (fraction < 0.0f) {
			fraction = 0.0f;
		}
		if (fraction > 1.0f) {
			fraction = 1.0f;
		}
		return fraction;
	}

	/**
	 * A smooth gauge closes an eighth of the gap per 1/60 s, so a jump is mostly shown within a
	 * third of a second.
	 */
	public void update(float delta) {
		if (ticking) {
			value += delta;
			if (value >= max) {
				value = max;
				ticking = false;
			}
		}
		float fraction = getFraction();
		if (smooth) {
			float step = delta * 7.5f;
			if (step > 1.0f) {
				step = 1.0f;
			}
			shownValue += (fraction - shownValue) * step;
			if (Math.abs(fraction - shownValue) < 0.001f) {
				shownValue = fraction;
			}
		} else {
			shownValue = fraction;
		}
		updateText();
	}

	public void advance(float delta) {
		update(delta);
	}

	private void updateText() {
		String text;
		if (labelText != null) {
			text = labelText;
		} else if (showValue) {
			text = showMax ? (int) value + "/" + (int) max : String.valueOf((int) value);
		} else {
			text = "";
		}
		if (!text.equals(drawnText)) {
			drawnText = text;
			label.setText(text);
			dirty = true;
		}
	}

	public void flip() {
		reversed = !reversed;
	}

	public void mirror() {
		flip();
	}

	public void reverse() {
		flip();
	}

	/**
	 * Flips the drawn region, as ImageWidget.setFlip does.
	 */
	public void setFlip(boolean horizontal, boolean vertical) {
		flipX = horizontal;
		flipY = vertical;
	}

	public void setFlags(boolean horizontal, boolean vertical) {
		setFlip(horizontal, vertical);
	}

	public void setBarColor(float[] color) {
		fillColor = color;
	}

	public void setColor(float[] color) {
		setBarColor(color);
	}

	/**
	 * With textToo set, the text takes the bar color as well.
	 */
	public void setColor(float[] color, boolean textToo) {
		fillColor = color;
		label.setColor(textToo ? color : textColor);
	}

	public void setFillColor(float[] color, boolean textToo) {
		setColor(color, textToo);
	}

	public void setBarColors(float[] color, boolean textToo) {
		setColor(color, textToo);
	}

	public void setBackColor(float[] color) {
		backColor = color;
	}

	/**
	 * With textToo set, the text takes the background color as well.
	 */
	public void setBackground(float[] color, boolean textToo) {
		backColor = color;
		if (textToo) {
			label.setColor(color);
		}
	}

	public void setBarRegion(Sprite region) {
		barRegion = region;
	}

	/**
	 * Insets of the bar inside the background, as fractions of the gauge height.
	 */
	public void setPadding(float x, float y) {
		padX = x;
		padY = y;
	}

	public void setMargin(float x, float y) {
		setPadding(x, y);
	}

	public void setMargins(float x, float y) {
		setPadding(x, y);
	}

	public void setAlpha(float alpha) {
		this.alpha = alpha;
	}

	/**
	 * screenWidth and screenHeight are the layout space; textSize sizes the text margin.
	 */
	public void layout(float x, float y, float width, float height, float screenWidth, float screenHeight, float textSize) {
		this.x = x;
		this.y = y;
		this.width = width;
		this.height = height;
		setHitArea(x, y, x + width, y + height);
		label.setBounds(x, y, width, height, screenWidth, screenHeight, textSize);
		dirty = true;
	}

	public void setLayout(float x, float y, float width, float height, float screenWidth, float screenHeight, float textSize) {
		layout(x, y, width, height, screenWidth, screenHeight, textSize);
	}

	public void setBounds(float x, float y, float width, float height, float screenWidth, float screenHeight, float textSize) {
		layout(x, y, width, height, screenWidth, screenHeight, textSize);
	}

	public void place(float x, float y, float width, float height, float screenWidth, float screenHeight, float textSize) {
		layout(x, y, width, height, screenWidth, screenHeight, textSize);
	}

	public float getTop() {
		return y + height;
	}

	public float right() {
		return getRight();
	}

	@Override
	public void draw(SpriteBatch batch) {
		dirty = false;
		if (!shown || !drawn || !visible || !active || region == null) {
			return;
		}
		float drawAlpha = alpha * parentAlpha;
		GameUtil.resetZoom(region);
		GameUtil.setFlipXY(region, flipX, flipY);
		region.setSize(width, height);
		context.assets.drawSprite(region, batch, x, y, drawAlpha, backColor, false);

		float innerX = x + padX * height;
		float innerY = y + padY * height;
		float innerWidth = width - 2.0f * padX * height;
		float innerHeight = height - 2.0f * padY * height;
		boolean vertical = height > width;
		if (shownValue > 0.0f && barRegion != null && innerWidth > 0.0f && innerHeight > 0.0f) {
			GameUtil.resetZoom(barRegion);
			GameUtil.setFlipXY(barRegion, flipX, flipY);
			if (vertical) {
				float barHeight = innerHeight * shownValue;
				barRegion.setSize(innerWidth, barHeight);
				context.assets.drawSprite(barRegion, batch, innerX, reversed ? innerY + innerHeight - barHeight : innerY, drawAlpha, fillColor, false);
			} else {
				float barWidth = innerWidth * shownValue;
				barRegion.setSize(barWidth, innerHeight);
				context.assets.drawSprite(barRegion, batch, reversed ? innerX + innerWidth - barWidth : innerX, innerY, drawAlpha, fillColor, false);
			}
		}
		// The target marker is a thin line across the bar, in the text color.
		if (hasTarget && barRegion != null) {
			float fraction = max > 0.0f ? Math.min(Math.max(target / max, 0.0f), 1.0f) : 0.0f;
			if (vertical) {
				float markerHeight = innerHeight * 0.02f;
				barRegion.setSize(innerWidth, markerHeight);
				float markerY = reversed ? innerY + innerHeight * (1.0f - fraction) : innerY + innerHeight * fraction;
				context.assets.drawSprite(barRegion, batch, innerX, markerY - markerHeight / 2.0f, drawAlpha, textColor, false);
			} else {
				float markerWidth = innerWidth * 0.02f;
				barRegion.setSize(markerWidth, innerHeight);
				float markerX = reversed ? innerX + innerWidth * (1.0f - fraction) : innerX + innerWidth * fraction;
				context.assets.drawSprite(barRegion, batch, markerX - markerWidth / 2.0f, innerY, drawAlpha, textColor, false);
			}
		}
		if (drawnText.length() > 0) {
			label.setParentAlpha(drawAlpha);
			label.draw(batch);
		}
	}
}
