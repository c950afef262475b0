/*
 * Draws a HUD panel with a title, a segmented progress bar, a name label, a level value and an
 * icon. layout must run first: it sizes the bar from the panel height, picks how many of the ten
 * middle segments fit, and places the labels and icon, and draw reuses those bounds. update
 * advances the icon spin and the switch pulse, and eases one displayed value toward its target,
 * chosen in order: energy during a transition, then the pending value, then trait progress. draw
 * picks its source in the same order to size a fill that covers the unfilled right part of the
 * bar.
 */
package com.a.a.widget;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.utils.Array;
import com.sellero.tycoon.Game;
import com.sellero.tycoon.GameUtil;
import com.sellero.tycoon.Trait;

public class ProgressPanel extends Widget {
	ComposedWidget titleLabel;
	public float pendingValue;
	public float pendingMax;
	public boolean pending;
	float pulse;
	boolean switching;
	final int segments = 10;
	final float spacing = 0.2F;
	/**
	 * Pulse units per second; at 1.5, a switch pulse takes two thirds of a second to peak.
	 */
	final float pulseSpeed = 1.5F;
	/**
	 * Amplitude added to the icon scale: scale runs from 1 at pulse 0 to 1.5 at pulse 1.
	 */
	final float minScale = 0.5F;
	Array children4 = new Array();
	
	float barLeft;
	float barTop;
	float barWidth;
	float barHeight;
	Array rightSegments;
	Array leftSegments;
	ScrollingLabel leftLabel;
	ScrollingLabel valueLabel;
	ImageWidget icon;
	/**
	 * Icon rotation; it advances only while the boost flag is set and draw applies it only when
	 * the current trait is not maxed.
	 */
	float wobble;
	float wobbleSpeed = 120.0F;
	float scale;
	ComposedWidget tooltip;

	public ProgressPanel(final Game context) {
		this.context = context;
		scale = 1.0F;
		titleLabel = new ComposedWidget(20, this.context);
		titleLabel.setTint(this.context.assets.primaryColor);
		titleLabel.setOutlineTint(this.context.assets.outlineColor);
		titleLabel.applyFlags(true, true);
		titleLabel.applyFlags(false, true);
		rightSegments = new Array();
		leftSegments = new Array();
		leftSegments.add(new ImageWidget(this.context, this.context.assets.barBackStart,
			this.context.assets.defaultColor));
		rightSegments.add(new ImageWidget(this.context, this.context.assets.barFrontStart,
			this.context.assets.defaultColor));
		for (int i = 0; i < 10; ++i) {
			leftSegments.add(new ImageWidget(this.context, this.context.assets.barBackMiddle,
				this.context.assets.defaultColor));
			rightSegments.add(new ImageWidget(this.context, this.context.assets.barFrontMiddle,
				this.context.assets.defaultColor));
		}
		leftSegments.add(new ImageWidget(this.context, this.context.assets.barBackEnd,
			this.context.assets.defaultColor));
		rightSegments.add(new ImageWidget(this.context, this.context.assets.barFrontEnd,
			this.context.assets.defaultColor));
		leftLabel =
			new ScrollingLabel(this.context, this.context.fontCache.defaultFont,
				this.context.assets.defaultColor, 0, 0.6F, 1, 0);
		valueLabel =
			new ScrollingLabel(this.context, this.context.fontCache.defaultFont,
				this.context.assets.primaryColor, 0, 0.5F, 1, 0);
		valueLabel.setPadded(false);
		icon =
			new ImageWidget(this.context, this.context.assets.progressIcon,
				this.context.assets.defaultColor);
		tooltip =
			new ComposedWidget(18, this.context);
	}

	@Override
	public void needsRedraw() {
		switching = false;
		pulse = 0.0F;
		scale = 1.0F;
		wobble = 0.0F;
	}

	public void update(final float delta) {
		// rotate the icon
		if (context.gameState.boosted) {
			// The icon only turns while the xp boost runs and is wrapped by normalizeAngle.
			wobble =
				GameUtil.normalizeAngle(wobble
					+ (delta * wobbleSpeed));
		}
		// switch animation
		if (switching) {
			// The pulse rises, then decays: with delta 0.2, one step adds 0.3 and gives scale
			// 1.15; once it peaks at 1, switching ends and the else branch lowers it at the same
			// speed back to scale 1.
			pulse += (delta * pulseSpeed);
			if (pulse >= 1.0F) {
				pulse = 1.0F;
				switching = false;
			}
			scale = 1.0F + (pulse * minScale);
		} else {
			if (pulse > 0) {
				pulse -= (delta * pulseSpeed);
				if (pulse < 0) {
					pulse = 0.0F;
				}
				scale = 1.0F + (pulse * minScale);
			}
		}

		// ease the displayed values toward their targets
		if (context.traits.isTransitioning()) {
			/* current energy value */
			if (context.bandState.displayedEnergy
				< context.bandState.energyBank) {
				// The step is GameUtil.scaleMinFour of the remaining gap times delta, so it is per
				// second; the clamp stops an overshoot. A displayed value above the target jumps
				// straight down instead of easing.
				final float diff =
					GameUtil
						.scaleMinFour((context.bandState.energyBank
							- context.bandState.displayedEnergy));
				context.bandState.displayedEnergy += (diff * delta);
				if (context.bandState.displayedEnergy > context.bandState.energyBank) {
					context.bandState.displayedEnergy = context.bandState.energyBank;
				}
			} else if (context.bandState.displayedEnergy
				> context.bandState.energyBank) {
				context.bandState.displayedEnergy = context.bandState.energyBank;
			}
		} else if (context.progressPanel.pending) {
			/* pending value */
			if (context.progressPanel.pendingValue >= context.progressPanel.pendingMax) {
				// Completion is checked before the step, so pending clears and refreshLabels runs
				// on the frame after the value reaches pendingMax.
				context.progressPanel.pendingValue = context.progressPanel.pendingMax;
				context.progressPanel.pending = false;
				refreshLabels();
			}
			final float diff =
				GameUtil.scaleMinFour((context.progressPanel.pendingMax
					- context.progressPanel.pendingValue));
			context.progressPanel.pendingValue += (diff * delta);
			if (context.progressPanel.pendingValue > context.progressPanel.pendingMax) {
				context.progressPanel.pendingValue = context.progressPanel.pendingMax;
			}
		} else if (context.displayedProgress < context.traits.getCurrentProgress()) {
			// Trait progress only eases upward; a drop is applied at once by the branch below.
			final float diff =
				GameUtil.scaleMinFour((context.traits.getCurrentProgress() - context.displayedProgress));
			context.displayedProgress += (diff * delta);
			if (context.displayedProgress > context.traits.getCurrentProgress()) {
				context.displayedProgress = context.traits.getCurrentProgress();
			}
		} else if (context.displayedProgress > context.traits.getCurrentProgress()) {
			context.displayedProgress = context.traits.getCurrentProgress();
		}
	}

	@Override
	public boolean pointerMoved(final float x, final float y) {
		// no-op
		return false;
	}

	@Override
	public boolean mouseDown(final float x, final float y) {
		// no-op
		return false;
	}

	public void refreshLabels() {
		// While pending, the labels are left unchanged, so a hide call stays in effect until the
		// pending value finishes.
		if (context.traits.isTransitioning()) {
			icon.drawn = false;
			valueLabel.drawn = false;
			leftLabel.setText("S W I T C H I N G");
		} else if (!pending) {
			valueLabel.setText(String.valueOf(context.traits.getCurrentLevel()));
			leftLabel.setText(context.traits.getCurrentName());
			valueLabel.drawn = true;
			icon.drawn = true;
			// Maxed traits get the fixed icon region, and draw stops applying the rotation to
			// them.
			if (context.traits.isCurrentMaxed()) {
				icon.setRegion(context.assets.fixedIcon);
			} else {
				icon.setRegion(context.assets.rotatingIcon);
			}
		}
	}

	/**
	 * Hides the level value and its icon while a pending value runs; refreshLabels shows them
	 * again once nothing is pending.
	 */
	public void hide() {
		icon.drawn = false;
		valueLabel.drawn = false;
	}

	@Override
	public void draw(final SpriteBatch sb) {
		tooltip.draw(sb);
		titleLabel.draw(sb);
		for (final ImageWidget segment : (Iterable<ImageWidget>) leftSegments) {
			segment.draw(sb);
		}
		// The 10/10 defaults make backgroundWidth 0, which shows a full bar when the trait's stat3
		// is 5 or more.
		float swatchMax = 10.0F;
		float progress = 10.0F;
		if (context.traits.isTransitioning()) {
			swatchMax =
				context.traits.getFanLoss(context.traits
					.currentGenre);
			progress = context.bandState.displayedEnergy;
		} else if (pending) {
			swatchMax = pendingMax;
			progress = pendingValue;
		} else {
			final Trait trait = context.traits.currentGenre;
			if (trait.stat3 < 5) {
				swatchMax = Trait.THRESHOLDS[trait.stat3];
				progress = context.displayedProgress;
			}
		}
		// Width of the unfilled part: with max 10, progress 4 and barWidth 200, it is 120, drawn
		// from barLeft + 80 to the right end. When progress is above max the width is negative and
		// the fill is skipped.
		float backgroundWidth = ((swatchMax - progress) / swatchMax) * barWidth;
		if (backgroundWidth >= 0) {
			context.assets.fillSprite.setSize(backgroundWidth, barHeight);
			context.assets.drawSprite(context.assets.fillSprite, sb,
				barLeft + barWidth - backgroundWidth, barTop, 1.0F,
				context.assets.primaryColor, false);
		}
		// Front segments are drawn after the fill so they sit on top of it.
		for (final ImageWidget segment : (Iterable<ImageWidget>) rightSegments) {
			segment.draw(sb);
		}
		icon.setScale(scale, scale);
		if (!context.traits.isCurrentMaxed()) {
			icon.setRotation(wobble);
		}
		icon.draw(sb);
		valueLabel.draw(sb);
		leftLabel.draw(sb);
	}

	// clear hover and press state of the children
	public void resetChildren() {
		for (final Widget w : (Iterable<Widget>) children4) {
			w.hovered = false;
			w.pressed = false;
		}
	}

	public void startSwitch() {
		// Starts the pulse that update grows to scale 1.5 and then shrinks; the effect plays at
		// the value label's centre, as in centerCursor.
		switching = true;
		context.effectsState.playAt(valueLabel.getCenterX(),
			valueLabel.getCenterY());
	}

	public void setPending(final float pendingValue, final float pendingMax) {
		// draw and update read these fields while pending is set; update eases pendingValue up to
		// pendingMax and then clears pending.
		pending = true;
		this.pendingValue = pendingValue;
		this.pendingMax = pendingMax;
	}

	public void centerCursor() {
		context.effectsState.playAt(valueLabel.getCenterX(),
			valueLabel.getCenterY());
	}

	public void layout(final float x, final float y, final float width,
		final float height, final float horizontalPadding,
		final float verticalPadding, final float spacing) {
		this.x = x;
		this.y = y;
		this.width = width;
		this.height = height;
		float minHeight;
		titleLabel.layout(x, y, width, height, horizontalPadding, verticalPadding,
			spacing);
		// With hideHud, the tooltip is shown and laid out from y up to the footer, and the bar
		// shrinks to 0.4 of the height.
		tooltip.drawn = GameUtil.hideHud;
		barHeight = height * 0.45F;

		if (GameUtil.hideHud) {
			barHeight = height * 0.4F;
			tooltip.layout(0.0F, y, GameUtil.sizeScale,
				(context.footer.y - y), horizontalPadding,
				verticalPadding, height * 0.45F);
		}

		// determine the size of each piece
		final float leftWidth =
			GameUtil.widthForHeight(context.assets.barBackStart, barHeight);
		final float middleWidth =
			GameUtil.widthForHeight(context.assets.barBackMiddle, barHeight);
		final float rightWidth =
			GameUtil.widthForHeight(context.assets.barBackEnd, barHeight);
		// The bar must fit in the panel width minus 0.15 of its height.
		final float maxRowWidth =
			width - (0.15F * height);

		// middle section contains a variable amount of segments
		int middleSegments = 1;
		// Counts the middle segments that fit, from 1 to 10: with end caps of 20, a middle of 30
		// and maxRowWidth 200, the run grows 70, 100, 130, 160, 190 and breaks at 220, giving 5
		// segments and barWidth 190. The first segment is kept even when it does not fit.
		float runWidth = leftWidth + middleWidth + rightWidth;
		for (int i = 1; i < 10; ++i) {
			runWidth += middleWidth;
			if (runWidth > maxRowWidth) {
				break;
			}
			middleSegments++;

		}
		if (middleSegments < 1) {
			middleSegments = 1;
		}
		barWidth = leftWidth + rightWidth + (middleSegments * middleWidth);
		// The bar is centred horizontally on the title and vertically on titleLabel.y plus 30% of
		// the title's height.
		barTop =
			(titleLabel.y + (titleLabel.height * 0.3F))
				- (barHeight / 2.0F);
		barLeft =
			titleLabel.getCenterX() - (barWidth / 2.0F);
		final ImageWidget leftStart = (ImageWidget) leftSegments.get(0);
		final ImageWidget rightStart = (ImageWidget) rightSegments.get(0);
		final ImageWidget leftEnd =
			(ImageWidget) leftSegments.get(leftSegments.size - 1);
		final ImageWidget rightEnd =
			(ImageWidget) rightSegments.get(rightSegments.size - 1);
		leftStart.drawn = true;
		rightStart.drawn = true;
		leftEnd.drawn = true;
		rightEnd.drawn = true;
		leftStart.setLayout(barLeft, barTop, leftWidth, barHeight,
			horizontalPadding, verticalPadding, spacing);
		// Each front piece takes the same box as its back piece, so the two layers overlap
		// exactly.
		rightStart.setLayout(barLeft, barTop, leftWidth, barHeight,
			horizontalPadding, verticalPadding, spacing);
		leftEnd.setLayout(barLeft + barWidth - rightWidth, barTop, rightWidth,
			barHeight, horizontalPadding, verticalPadding, spacing);
		rightEnd.setLayout(barLeft + barWidth - rightWidth, barTop, rightWidth,
			barHeight, horizontalPadding, verticalPadding, spacing);
		// Indices 1 to size-2 are the ten middle pieces; those past middleSegments are hidden
		// rather than removed, so a later layout at another width can show them again.
		for (int i = 1; i < leftSegments.size - 1; ++i) {
			final ImageWidget leftMiddle = (ImageWidget) leftSegments.get(i);
			final ImageWidget rightMiddle = (ImageWidget) rightSegments.get(i);
			if (i <= middleSegments) {
				leftMiddle
					.setLayout(leftStart.getRight() + ((i - 1) * middleWidth),
						barTop, middleWidth, barHeight, horizontalPadding,
						verticalPadding, spacing);
				rightMiddle.setLayout(leftMiddle.x, leftMiddle.y,
					leftMiddle.width, leftMiddle.height, horizontalPadding,
					verticalPadding, spacing);
				leftMiddle.drawn = true;
				rightMiddle.drawn = true;
			} else {
				leftMiddle.drawn = false;
				rightMiddle.drawn = false;
			}
		}

		// panel labels
		leftLabel.setBounds(x, (y + (height * 0.5F)), width,
			height * 0.5F, horizontalPadding, verticalPadding, spacing);
		// The value label and the icon share one square, 0.8 of the panel height or 0.7 with
		// hideHud, centred on the title's centre x and on y + 0.3 * height.
		minHeight = height * 0.8F;
		if (GameUtil.hideHud) {
			minHeight = height * 0.7F;
		}
		valueLabel.setBounds(titleLabel.getCenterX() - (minHeight / 2.0F),
			(y + (height * 0.3F)) - (minHeight / 2.0F), minHeight,
			minHeight, horizontalPadding, verticalPadding, spacing);
		icon.width = minHeight;
		icon.height = icon.width;
		icon.setCenter(valueLabel.getCenterX(), valueLabel.getCenterY());
	}
}
