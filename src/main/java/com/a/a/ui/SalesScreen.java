/*
 * Runs a band sales screen: a row of band-member slots, stage scenery that changes with
 * game.bandState.stageMode, album sales labels with a progress bar, and a chart panel that slides
 * in while an album or a learning session runs. pointerMoved is the layout pass: it positions the
 * shared game bars and every child, and stores the play-area geometry that updateFill, dispose and
 * layoutSlots read later. applyMode calls it with a 100-unit height after swapping stage images.
 * reset then runs a zero-length update, which syncs visibility flags. Each frame, update advances
 * timers and effects and uses onResize to drive the chart panel fade. Four draw methods (drawOver
 * into game.frameBuffer, drawSelf, drawChildren, drawForeground) split the rendering.
 */
package com.a.a.ui;

import com.a.a.effect.SkillEffect;
import com.a.a.widget.ComposedWidget;
import com.a.a.widget.FadingSpinner;
import com.a.a.widget.ImageWidget;
import com.a.a.widget.RepeatedImage;
import com.a.a.widget.ScrollingLabel;
import com.a.a.widget.SongHud;
import com.a.a.widget.Unit;
import com.a.a.widget.WidgetGroup;
import com.sellero.tycoon.BandMember;
import com.sellero.tycoon.GameUtil;
import com.sellero.tycoon.Game;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.utils.Array;

public class SalesScreen extends Widget {
	/**
	 * Container for transient effects: selectItem adds blink effects here, update advances it with
	 * the scaled delta, drawForeground draws it and clearAll resets it; the constructor also
	 * registers it as an overlay listener.
	 */
	public WidgetGroup slotPanel;
	/**
	 * Set only by selectItem after a matching slot is found; submit hands it on as is, so it is
	 * null until a selection succeeds.
	 */
	BandMember selectedItem;

	ImageWidget leftPad;
	ImageWidget rightPad;

	/**
	 * Holds the three swinging sprites used only in stageMode 2; pointerMoved spreads them across
	 * the width, update and refreshFrames drive them, and both drawOver and drawChildren render
	 * them.
	 */
	Array frames;

	RepeatedImage leftBadge;
	RepeatedImage rightBadge;

	RepeatedImage backdrop;

	ImageWidget footerStrip;
	ImageWidget titleStrip;
	ImageWidget tapeStrip;
	ImageWidget bottomStrip;
	ImageWidget midBand;

	public ImageWidget centerPanel;
	public ImageWidget highlight;

	ImageWidget badgeIcon;
	ImageWidget overlayIcon;
	ImageWidget lightIcon;

	ImageWidget salesIcon;

	ScrollingLabel salesValueLabel;

	ScrollingLabel albumSalesLabel;

	/**
	 * Five Unit cards created once; layoutSlots places three, four or five of them depending on
	 * the band size, and every one is also an input listener.
	 */
	public Array slots;

	/**
	 * Single swinging sprite used only in stageMode 0, in place of the three in frames.
	 */
	SwingingSprite centerFrame;
	DriftingSprite2 pedestal;

	SongHud chartPanel;
	ComposedWidget progressBar;

	/**
	 * The play-area fields below are written by pointerMoved and read by layoutSlots; height runs
	 * from the menu bar top to the status bar, or to the info bar when GameUtil.hideHud is set.
	 */
	float width;
	float height;
	public float topY;
	float originX;
	/**
	 * Distance of the day offset from the middle of the year as a 0..1 fraction, written by
	 * updateGauge.
	 */
	float ratio;

	/**
	 * Chart panel strip geometry, computed by pointerMoved and reused by updateFill and dispose so
	 * the panel can be moved without a full layout pass.
	 */
	float innerWidth;
	float offsetX;
	float offsetY;
	float barHeight;

	/**
	 * Chart panel visibility from 0 (hidden) to 1 (fully in place), moved by onResize at maxSpeed
	 * per second: a full fade takes 0.5 s of scaled time, or 1 s of real time in slow motion.
	 */
	float fadeLevel;
	final float maxSpeed = 2.0f;
	float fillRate = 0.25f;
	/**
	 * Ramped toward comboTarget at fillRate per second, so going from 0 to 0.5 takes 2 s of scaled
	 * time; drawSelf uses it as the salesIcon alpha when difficultyLevel is 2.
	 */
	float comboProgress;
	float comboTarget = 0.5f;

	ImageWidget headerBar;
	SlidingBar spinWheel;

	FadingSpinner ticker;

	/**
	 * Grey level used to clear the frame buffer in stageMode 0; other modes clear to 0.5.
	 */
	float clearShade = 0.35f;

	@Override
	protected boolean isReady() {
		// Reports ready only when game.difficultyLevel is 0.
		return (game.difficultyLevel == 0);
	}

	/**
	 * Builds every child once with zero geometry; nothing has a position until pointerMoved runs.
	 * Many images start on game.assets.blankRegion, and applyMode later swaps stage-specific
	 * regions into several of them.
	 */
	public SalesScreen(Game game) {
		this.game = game;
		focused = true;
		shadowEnabled = true;
		headerBar = new ImageWidget(game, game.assets.blankRegion, game.assets.baseColor);
		ticker = new FadingSpinner(game);

		slotPanel = new WidgetGroup(game);
		overlayListeners.add(slotPanel);

		progressBar = new ComposedWidget(20, game);
		progressBar.setTint(game.assets.tintColor);
		progressBar.setOutlineTint(game.assets.outlineColor);
		progressBar.applyFlags(true, true);
		progressBar.applyFlags(false, true);

		albumSalesLabel = new ScrollingLabel(game, game.fontCache.labelFont, game.assets.baseColor, 0, 0.5f, 8, 0);
		albumSalesLabel.setAlpha(0.5f);
		albumSalesLabel.setText("ALBUM SALES:");
		salesValueLabel = new ScrollingLabel(game, game.fontCache.labelFont, game.assets.baseColor, 0, 0.5f, 16, 0);

		salesIcon = new ImageWidget(game, game.assets.salesIconRegion, game.assets.baseColor);

		badgeIcon = new ImageWidget(game, game.assets.badgeRegion, game.assets.glowColor);
		spinWheel = new SlidingBar(this);

		overlayIcon = new ImageWidget(game, game.assets.blankRegion, game.assets.tintColor);
		lightIcon = new ImageWidget(game, game.assets.lightRegion, game.assets.baseColor);
		pedestal = new DriftingSprite2(this);

		leftPad = new ImageWidget(game, game.assets.padRegion, game.assets.baseColor);
		leftPad.setAlpha(0.7f);

		rightPad = new ImageWidget(game, game.assets.padRegion, game.assets.baseColor);
		rightPad.setAlpha(0.7f);
		rightPad.setFlip(true, false);

		frames = new Array();
		for(int i = 0; i < 3; i++) {
			frames.add(new SwingingSprite(this, 2));
		}
		centerFrame = new SwingingSprite(this, 0);

		chartPanel = new SongHud(game);
		// The chart panel's two buttons receive input directly; onResize turns off the play
		// button's touch when neither an album nor a learning session is running.
		inputListeners.add(chartPanel.playButton);
		inputListeners.add(chartPanel.learnButton);

		active = true;
		visible = true;
		paused = true;

		tapeStrip = new ImageWidget(game, game.assets.blankRegion, game.assets.baseColor);
		backdrop = new RepeatedImage(game, game.assets.blankRegion, game.assets.baseColor, true);
		footerStrip = new ImageWidget(game, game.assets.blankRegion, game.assets.baseColor);
		titleStrip = new ImageWidget(game, game.assets.blankRegion, game.assets.baseColor);
		slots = new Array();
		for(int i = 0; i < 5; i++) {
			slots.add(new Unit(game, true));
		}
		// Slots are registered before the shared game bars, so they come first in the input
		// listener list.
		for(Unit unit : (Iterable<Unit>) slots) {
			inputListeners.add(unit);
		}
		inputListeners.add(game.menuBar);
		inputListeners.add(game.footerBar);
		inputListeners.add(game.headerPanel);
		inputListeners.add(game.statusBar);
		leftBadge = new RepeatedImage(game, game.assets.blankRegion, game.assets.baseColor, true);
		rightBadge = new RepeatedImage(game, game.assets.blankRegion, game.assets.baseColor, true);
		leftBadge.setAlign(16);
		rightBadge.setAlign(8);
		bottomStrip = new ImageWidget(game, game.assets.blankRegion, game.assets.baseColor);
		midBand = new ImageWidget(game, game.assets.blankRegion, game.assets.baseColor);
		centerPanel = new ImageWidget(game, game.assets.blankRegion, game.assets.baseColor);
		highlight = new ImageWidget(game, game.assets.blankRegion, game.assets.baseColor);
	}

	/**
	 * Hides chartPanel when fadeLevel is 0. Otherwise it shifts the panel right by sizeScale * (1
	 * - fadeLevel) from offsetX: at fadeLevel 0.5 it sits half of sizeScale to the right, and at 1
	 * it rests at offsetX. It depends on the geometry fields that pointerMoved stores.
	 */
	private void updateFill() {
		if(fadeLevel == 0.0f) {
			chartPanel.drawn = false;
			return;
		}
		chartPanel.drawn = true;
		float shift = GameUtil.sizeScale * (1.0f - fadeLevel);
		chartPanel.layout(shift + offsetX, offsetY, innerWidth, barHeight, GameUtil.sizeScale, 100.0f, 0.0f);
	}

	@Override
	public void keyTyped(char character) {
	}

	@Override
	public void update(float delta) {
		// slow motion halves the step for most animations
		float scaledDelta;
		if(game.calendar.slowMotion) {
			scaledDelta = delta / 2.0f;
		}
		else {
			scaledDelta = delta;
		}
		// The ticker, the slot units and bandState get the raw delta, so they keep real-time speed
		// during slow motion while the rest use scaledDelta.
		ticker.advance(delta);
		// onResize runs here on every frame as the chart panel's per-step driver, not only when
		// the size changes.
		onResize(scaledDelta);
		chartPanel.pulse(scaledDelta);
		game.effectsState.update(scaledDelta);
		for(Unit unit : (Iterable<Unit>) slots) {
			unit.update(delta);
		}
		slotPanel.update(scaledDelta);
		// While replayFlag is set, the sales figure is refreshed every frame from the album's
		// experience; without it, all three sales widgets are hidden.
		if(game.replayFlag) {
			salesValueLabel.setText(GameUtil.addThousandsSeparatorsInt(game.crowdState.album.getExperience()));

			boolean val = false;
			// While the album fades, the labels show only on frames 4 to 8, which is 5 of every 9
			// ticks.
			if(!game.crowdState.isAlbumFading() || game.animFrame >= 4) val = true;

			salesValueLabel.drawn = val;
			progressBar.drawn = val;
			albumSalesLabel.drawn = val;
		}
		else {
			progressBar.drawn = false;
			salesValueLabel.drawn = false;
			albumSalesLabel.drawn = false;
		}
		game.bandState.update(delta);
		game.headerPanel.update(scaledDelta);
		game.statusBar.refresh();
		// Only the sprites of the current stage mode animate: mode 0 moves the pedestal and
		// centerFrame, mode 2 moves spinWheel, frames and the combo ramp, and mode 1 moves none of
		// them.
		if(game.bandState.stageMode == 0) {
			pedestal.update(scaledDelta);
			centerFrame.update(scaledDelta);
		}
		else if(game.bandState.stageMode == 2) {
			spinWheel.update(scaledDelta);
			for(SwingingSprite frame : (Iterable<SwingingSprite>) frames) {
				frame.update(scaledDelta);
			}
			// On days 4 to 25 of a month where calendar.isAprilOrSeptember() holds, comboProgress
			// climbs to comboTarget and is clamped there; at other times it falls back to 0. At
			// fillRate 0.25 it needs 2 s of scaled time to go from 0 to 0.5.
			if(game.calendar.isAprilOrSeptember() && game.calendar.getDay() > 3 && game.calendar.getDay() < 26) {
				if(comboProgress < comboTarget) {
					comboProgress += fillRate * scaledDelta;
					if(comboProgress > comboTarget) {
						comboProgress = comboTarget;
					}
				}
			}
			else {
				if(comboProgress > 0.0f) {
					comboProgress -= fillRate * scaledDelta;
					if(comboProgress < 0.0f) {
						comboProgress = 0.0f;
					}
				}
			}
		}
		// Advances the shared frame counter once per 0.05 s of scaled time, cycling through 0..8,
		// so a full cycle takes 0.45 s. The timer is reset to 0 rather than reduced, so leftover
		// time is dropped and the counter moves at most one step per update.
		game.animTimer += scaledDelta;
		if(game.animTimer >= 0.05f) {
			game.animTimer = 0.0f;
			game.animFrame++;
			if(game.animFrame > 8) {
				game.animFrame = 0;
			}
		}
	}

	/**
	 * Layout pass for a surface of sizeX by sizeY. applyMode passes a height of 100, so the values
	 * below are shares of that: rowHeight 5, bandHeight 10, margin 0.5. Y grows upward, with the
	 * footer at 0 and the status bar in the top row.
	 */
	@Override
	public void pointerMoved(float sizeX, float sizeY) {
		float rowHeight = sizeY * 0.05f;
		float bandHeight = sizeY * 0.1f;
		float margin = sizeY * 0.005f;
		float cornerRadius = sizeY * 0.035f;
		game.statusBar.setBounds(0.0f, sizeY - rowHeight, sizeX, rowHeight, sizeX, sizeY, cornerRadius);
		game.footerBar.setBounds(0.0f, 0.0f, sizeX, sizeY * 0.1f, sizeX, sizeY, cornerRadius);
		// The menu bar is stacked directly on the footer bar, so its top marks the lower edge of
		// the play area.
		game.menuBar.setBounds(0.0f, game.footerBar.getTop(), sizeX, sizeY * 0.1f, sizeX, sizeY, cornerRadius);
		// The header panel is normally 0.76 * sizeY wide. With hideHud it spans the width minus
		// 2.5 panel heights: for sizeX 200 and sizeY 100, 200 - 22.5 = 177.5.
		float cellWidth = sizeY * 0.08f * 9.5f;
		float cellHeight = sizeY * 0.02f;
		float panelHeight = sizeY * 0.09f;
		if(GameUtil.hideHud) {
			cellWidth = sizeX - (panelHeight * 2.5f);
		}
		game.headerPanel.setBounds((sizeX / 2.0f) - (cellWidth / 2.0f), (game.statusBar.y - margin) - panelHeight - 0.0f, cellWidth, panelHeight, sizeX, sizeY, sizeY * 0.015f);
		// Without hideHud the info bar fills the space left of the centered header panel, less two
		// margins. With hideHud it fills the gap between the header's leftBar and rightBar
		// instead.
		float fillerWidth = game.headerPanel.x - (margin * 2.0f);
		if(GameUtil.hideHud) {
			fillerWidth = game.headerPanel.rightBar.x - game.headerPanel.leftBar.getRight() - (margin * 2.0f);
			game.infoBar.setBounds(game.headerPanel.leftBar.getRight() + margin, (game.statusBar.y - margin) - bandHeight, fillerWidth, bandHeight, sizeX, sizeY, sizeY * 0.015f);
		}
		else {
			game.infoBar.setBounds(margin, (game.statusBar.y - margin) - bandHeight, fillerWidth, bandHeight, sizeX, sizeY, sizeY * 0.015f);
		}
		// The label row is half a band tall (5 at sizeY 100), with a quarter of that as label
		// padding.
		float finalWidth = bandHeight * 0.5f;
		float padding = finalWidth * 0.25f;
		if(GameUtil.hideHud) {
			// With hideHud the progress bar is centered just above the menu bar, at the smaller of
			// half the width or 12 label heights (for sizeX 200: min(100, 60) = 60). The two
			// labels split it into halves.
			float limitedWidth = Math.min(0.5f * sizeX, 12.0f * finalWidth);
			progressBar.layout((sizeX / 2.0f) - (limitedWidth / 2.0f), game.menuBar.getTop() + margin, limitedWidth, finalWidth, sizeX, sizeY, sizeY * 0.015f);
			albumSalesLabel.setBounds(progressBar.x, progressBar.y, progressBar.width / 2.0f, finalWidth, sizeX, sizeY, padding);
			salesValueLabel.setBounds(progressBar.getCenterX(), progressBar.y, progressBar.width / 2.0f, finalWidth, sizeX, sizeY, padding);
		}
		else {
			// Otherwise the labels stack at the right edge with the info bar's width: the caption
			// sits in the upper half of the band and the value below it. The progress bar starts
			// at the value label and is two rows tall.
			albumSalesLabel.setBounds((sizeX - margin) - fillerWidth, (game.statusBar.y - margin) - (bandHeight / 2.0f), fillerWidth, finalWidth, sizeX, sizeY, padding);
			salesValueLabel.setBounds((sizeX - margin) - fillerWidth, ((game.statusBar.y - margin) - (bandHeight / 2.0f)) - finalWidth, fillerWidth, finalWidth, sizeX, sizeY, padding);
			progressBar.layout(salesValueLabel.x, salesValueLabel.y, fillerWidth, finalWidth * 2.0f, sizeX, sizeY, sizeY * 0.015f);
		}

		originX = 0.0f;
		topY = game.menuBar.getTop();
		height = game.statusBar.y - topY;
		if(GameUtil.hideHud) {
			height = game.infoBar.y - topY;
		}
		width = sizeX;
		headerBar.setLayout(0.0f, topY, sizeX, height * 0.1f, sizeX, sizeY, 0.0f);
		ticker.setBounds(originX + (width * 0.5f), topY + (height * 0.5f), height, sizeX, sizeY);

		backdrop.setLayout(0.0f, topY, sizeX, height, sizeX, sizeY, 0.0f);
		// The footer strip keeps its region's aspect ratio at full play height and is centered
		// horizontally.
		float fWidth = GameUtil.widthForHeight(footerStrip.region, height);
		footerStrip.setLayout((sizeX / 2.0f) - (fWidth / 2.0f), topY, fWidth, height, sizeX, sizeY, 0.0f);
		// The play area splits into three bands. bottomStrip takes the upper 13.875% and midBand
		// the lower 33.5%, and the center panel fills the rest between them. For height 80 that is
		// 11.1, 26.8 and 42.1.
		float topHeight = height * 0.13875f;
		float centerBandHeight = height * 0.335f;
		midBand.setLayout(0.0f, topY, sizeX, centerBandHeight, sizeX, sizeY, 0.0f);
		bottomStrip.setLayout(0.0f, topY + height - topHeight, sizeX, topHeight, sizeX, sizeY, 0.0f);
		float bandRemainder = height - topHeight - centerBandHeight;
		float centerWidth = GameUtil.widthForHeight(centerPanel.region, bandRemainder);
		centerPanel.setLayout((sizeX / 2.0f) - (centerWidth / 2.0f), midBand.getTop(), centerWidth, bandRemainder, sizeX, sizeY, 0.0f);
		overlayIcon.setLayout((sizeX / 2.0f) - (centerWidth / 2.0f), midBand.getTop(), centerWidth, bandRemainder, sizeX, sizeY, 0.0f);
		// spinWheel is sized to half the center panel's height and set a quarter of the way up it.
		spinWheel.setBounds(centerPanel.height * 0.5f, centerPanel.y + (centerPanel.height * 0.25f));
		highlight.setLayout((sizeX / 2.0f) - (centerWidth / 2.0f), midBand.getTop(), centerWidth, bandRemainder, sizeX, sizeY, 0.0f);
		float iconW = centerPanel.width;
		float iconH = centerPanel.height;
		salesIcon.setLayout(centerPanel.getCenterX() - (iconW / 2.0f), centerPanel.y + (centerPanel.height * 0.5f) - (iconH / 2.0f), iconW, iconH, sizeX, sizeY, 0.0f);
		lightIcon.setLayout((sizeX / 2.0f) - (centerWidth / 2.0f), midBand.getTop(), centerWidth, bandRemainder, sizeX, sizeY, 0.0f);
		// The badge is a square 1.2 times the center panel's width, centered at 60% of its height.
		float badgeSize = centerPanel.width * 1.2f;
		float badgeY = centerPanel.y + (centerPanel.height * 0.6f);
		badgeIcon.setLayout(centerPanel.getCenterX() - (badgeSize / 2.0f), badgeY - (badgeSize / 2.0f), badgeSize, badgeSize, sizeX, sizeY, 0.0f);
		// The side badges fill the width left on each side of the center panel. They are hidden
		// when the panel is at least as wide as the surface.
		float barWidth = (sizeX - centerWidth) / 2.0f;
		if(barWidth > 0.0f) {
			leftBadge.drawn = true;
			rightBadge.drawn = true;
			leftBadge.setLayout(centerPanel.x - barWidth, centerPanel.y, barWidth, centerPanel.height, sizeX, sizeY, 0.0f);
			rightBadge.setLayout(centerPanel.getRight(), centerPanel.y, barWidth, centerPanel.height, sizeX, sizeY, 0.0f);
		}
		else {
			leftBadge.drawn = false;
			rightBadge.drawn = false;
		}
		// Frame i sits at barLeftX + i * barSpacing, where barSpacing is the distance from the
		// left badge center to mid-screen. For sizeX 200 and a left badge center at 20, the
		// spacing is 80, giving x positions 20, 100 and 180.
		float barCenterY = bottomStrip.y + (bottomStrip.height * 0.6f);
		float barLeftX = leftBadge.getCenterX();
		float barSpacing = (sizeX / 2.0f) - barLeftX;
		float spriteWidth = height * 0.16f;
		float spriteHeight = height * 1.2f;
		float boundHeight = spriteHeight * 1.3f;
		for(int i = 0; i < frames.size; i++) {
			SwingingSprite frame = (SwingingSprite) frames.get(i);
			frame.setup((i * barSpacing) + barLeftX, barCenterY, spriteWidth, boundHeight, spriteHeight, sizeX, sizeY);
		}
		float gaugeHeight = height * 0.15375f;
		float gaugeWidth = GameUtil.widthForHeight(titleStrip.region, gaugeHeight);
		titleStrip.setLayout((sizeX / 2.0f) - (gaugeWidth / 2.0f), footerStrip.y, gaugeWidth, gaugeHeight, sizeX, sizeY, 0.0f);
		pedestal.setBounds(height * 0.05f, topY + (height * 0.25f));
		tapeStrip.setLayout(0.0f, topY, sizeX, height, sizeX, sizeY, 0.0f);
		float patronW = height * 0.14f;
		float patronH = height * 1.2f;
		centerFrame.setup(sizeX / 2.0f, topY + (height * 0.95f), patronW, patronH * 1.3f, patronH, sizeX, sizeY);
		float padHeight = height * 0.2f;
		float padWidth = GameUtil.widthForHeight(game.assets.padRegion, padHeight);
		// leftPad is anchored to the right edge at 20% of the play height, and rightPad to the
		// left edge at 25%.
		leftPad.setLayout(sizeX - padWidth, topY + height - padHeight, padWidth, padHeight, sizeX, sizeY, 0.0f);
		float pad2Height = height * 0.25f;
		float pad2Width = GameUtil.widthForHeight(game.assets.padRegion, pad2Height);
		rightPad.setLayout(0.0f, topY + height - pad2Height, pad2Width, pad2Height, sizeX, sizeY, 0.0f);
		// The chart strip spans the width inside the margins and is 5% of the play height tall. It
		// sits just under the header panel when hideHud is set, otherwise just above the menu bar.
		offsetX = margin;
		innerWidth = sizeX - (margin * 2.0f);
		barHeight = height * 0.05f;
		if(GameUtil.hideHud) {
			offsetY = (game.headerPanel.getBottom() - barHeight) - margin;
		}
		else {
			offsetY = game.menuBar.getTop() + margin;
		}
		// These two calls must follow the assignments above, because they read offsetX, offsetY,
		// innerWidth, barHeight, width, height and topY.
		updateFill();
		layoutSlots();
		float layerBottom = game.menuBar.getTop();
		float layerTop = game.statusBar.y;
		// Layer 0 covers the vertical span between the menu bar top and the status bar.
		getLayer(0).set(0.0f, layerBottom, GameUtil.sizeScale, layerTop);
	}

	@Override
	public void keyDown(int keycode) {
	}

	/**
	 * Scrolls the menu bar one step per call, only when the point lies inside it; a negative
	 * amount scrolls up, and zero or positive scrolls down.
	 */
	@Override
	public void touchDragged(int amount, float screenX, float screenY) {
		if(game.menuBar.contains(screenX, screenY)) {
			if(amount < 0) {
				game.menuBar.scrollUp();
			}
			else {
				game.menuBar.scrollDown();
			}
		}
	}

	/**
	 * Accepts only a member whose visibleView is one of the slots and that slot currently holds
	 * it. A null or unmatched item changes nothing. A match advances the tutorial, plays a sound
	 * and adds a blink effect near the slot's middle to slotPanel, which update then advances.
	 */
	public void selectItem(BandMember item) {
		if(item != null) {
			Unit item2 = null;
			for(int i = 0; i < slots.size; i++) {
				Unit unit = (Unit) slots.get(i);
				if(item.visibleView == unit && unit.member == item) {
					item2 = unit;
					break;
				}
			}
			if(item2 != null) {
				selectedItem = item;
				game.tutorialState.advance();
				SkillEffect eff = game.effectPool.obtainBlink();
				eff.init(2, 10.0f, item2.getCenterX(), item2.posY + (item2.extentY * 0.5f), 0.0f, game.effectsState);
				game.audioMixer.play(125);
				slotPanel.addChild(eff);
			}
		}
	}

	/**
	 * SpriteBatch draws in call order, so later calls land on top: the swinging sprites for the
	 * current mode first, then the shadow, back effects, ticker, cards, title and front effects.
	 * The shared bars, the sales widgets and the chart panel follow, and the slot gauges come last
	 * so they stay above everything.
	 */
	@Override
	public void drawChildren(SpriteBatch batch) {
		if(game.bandState.stageMode == 2) {
			for(SwingingSprite frame : (Iterable<SwingingSprite>) frames) {
				frame.render(batch);
			}
		}
		else if(game.bandState.stageMode == 0) {
			centerFrame.render(batch);
		}
		drawShadow(batch);
		game.effectsState.drawBehind(batch);
		ticker.draw(batch);
		for(Unit slice2 : (Iterable<Unit>) slots) {
			slice2.draw(batch);
		}
		titleStrip.draw(batch);
		game.effectsState.drawFront(batch);
		game.menuBar.draw(batch);
		game.footerBar.draw(batch);
		game.statusBar.draw(batch);
		game.headerPanel.draw(batch);
		game.infoBar.draw(batch);
		progressBar.draw(batch);
		albumSalesLabel.draw(batch);
		salesValueLabel.draw(batch);
		chartPanel.draw(batch);
		for(Unit slice : (Iterable<Unit>) slots) {
			slice.drawGauges(batch);
		}
	}

	public void setTitle(String title) {
		// Forwards the title to the chart panel as a new song.
		chartPanel.showNewSong(title);
	}

	/**
	 * Does nothing at difficultyLevel 0. Otherwise it clears effect layer 3 and queues 100 kind-11
	 * particles staggered by 0.02 s, so the last starts after 1.98 s. When playSound is true it
	 * also sets that layer's intensity to 7.
	 */
	public void showCombo(boolean playSound) {
		if(game.difficultyLevel != 0) {
			game.effectsState.clearLayer(3);
			for(int i = 0; i < 100; i++) {
				float delay = i * 0.02f;
				game.effectsState.addParticle(11, 0.0f, 0.0f, 0.0f, delay, 3);
			}
			if(playSound) {
				game.effectsState.setIntensity(7.0f, 3);
			}
		}
	}

	/**
	 * Steers the same sprites that update animates for the current stage mode; in mode 1 nothing
	 * is steered.
	 */
	public void refreshFrames(float delta) {
		if(game.bandState.stageMode == 0) {
			centerFrame.steer(delta);
		}
		else if(game.bandState.stageMode == 2) {
			for(SwingingSprite frame : (Iterable<SwingingSprite>) frames) {
				frame.steer(delta);
			}
		}
	}

	@Override
	public void keyUp(int keycode) {
	}

	/**
	 * Renders the swinging sprites of modes 0 and 2 into game.frameBuffer, after clearing it to
	 * grey with the game camera's projection. The batch must not already be drawing, because begin
	 * and end are called here. The blend function is saved and restored, so callers get the batch
	 * back as it was.
	 */
	@Override
	public void drawOver(SpriteBatch batch) {
		game.frameBuffer.begin();
		if(game.bandState.stageMode == 0) {
			com.badlogic.gdx.Gdx.gl.glClearColor(clearShade, clearShade, clearShade, 1.0f);
		}
		else {
			com.badlogic.gdx.Gdx.gl.glClearColor(0.5f, 0.5f, 0.5f, 1.0f);
		}
		com.badlogic.gdx.Gdx.gl.glClear(16640);
		batch.setProjectionMatrix(game.gameCamera.combined);
		batch.begin();
		final int originalBlendSrc = batch.getBlendSrcFunc();
		final int originalBlendDst = batch.getBlendDstFunc();
		if(game.bandState.stageMode == 0) {
			centerFrame.draw(batch);
		}
		else if(game.bandState.stageMode == 2) {
			tapeStrip.draw(batch);
			for(SwingingSprite frame : (Iterable<SwingingSprite>) frames) {
				frame.draw(batch);
			}
		}
		batch.setBlendFunction(originalBlendSrc, originalBlendDst);
		batch.end();
		game.frameBuffer.end();
	}

	/**
	 * Same as showCombo, but with kind-10 particles and an intensity of 4.
	 */
	public void showStreak(boolean playSound) {
		if(game.difficultyLevel != 0) {
			game.effectsState.clearLayer(3);
			for(int i = 0; i < 100; i++) {
				float delay = i * 0.02f;
				game.effectsState.addParticle(10, 0.0f, 0.0f, 0.0f, delay, 3);
			}
			if(playSound) {
				game.effectsState.setIntensity(4.0f, 3);
			}
		}
	}

	/**
	 * Collapses the chart panel at once: fadeLevel drops to 0, the panel is hidden, moved to its
	 * fully shifted spot at offsetX + sizeScale, and marked for redraw. onResize can fade it back
	 * in later.
	 */
	@Override
	public void dispose() {
		fadeLevel = 0.0f;
		chartPanel.drawn = false;
		float shift = GameUtil.sizeScale * (1.0f - fadeLevel);
		chartPanel.layout(shift + offsetX, offsetY, innerWidth, barHeight, GameUtil.sizeScale, 100.0f, 0.0f);
		chartPanel.needsRedraw();
	}

	/**
	 * Mode 2 layers the scenery over the light and highlight images, swapping the blend function
	 * only around badgeIcon and spinWheel's back and restoring it right after. At difficultyLevel
	 * 2 the sales icon shows with comboProgress as its alpha, and the overlay and spin wheel are
	 * drawn too.
	 */
	@Override
	public void drawSelf(SpriteBatch batch) {
		final int originalBlendSrc = batch.getBlendSrcFunc();
		final int originalBlendDst = batch.getBlendDstFunc();
		if(game.bandState.stageMode == 2) {
			lightIcon.draw(batch);
			highlight.draw(batch);
			batch.setBlendFunction(770, 1);
			badgeIcon.draw(batch);
			batch.setBlendFunction(originalBlendSrc, originalBlendDst);
			if(game.difficultyLevel == 2) {
				salesIcon.setAlpha(comboProgress);
				salesIcon.draw(batch);
			}
			centerPanel.draw(batch);
			if(game.difficultyLevel == 2) {
				overlayIcon.draw(batch);
				batch.setBlendFunction(770, 1);
				spinWheel.drawBack(batch);
				batch.setBlendFunction(originalBlendSrc, originalBlendDst);
				spinWheel.draw(batch);
			}
			game.effectsState.drawStage(batch);
			leftBadge.draw(batch);
			rightBadge.draw(batch);
			bottomStrip.draw(batch);
			midBand.draw(batch);
			footerStrip.draw(batch);
		}
		else {
			// Modes 0 and 1 draw the tiled backdrop. At difficultyLevel 2 the tape strip is added
			// with its own blend function, and mode 0 also gets the pedestal and both pads.
			backdrop.draw(batch);
			if(game.difficultyLevel == 2) {
				if(game.bandState.stageMode == 0) {
					pedestal.draw(batch);
				}
				batch.setBlendFunction(774, 768);
				tapeStrip.draw(batch);
				batch.setBlendFunction(originalBlendSrc, originalBlendDst);
			}
			footerStrip.draw(batch);
			if(game.bandState.stageMode == 0) {
				leftPad.draw(batch);
				rightPad.draw(batch);
			}
		}
	}

	@Override
	public void onActivate() {
	}

	@Override
	public void onHide() {
	}

	/**
	 * An album in progress takes precedence over the sound player; either one feeds the chart
	 * panel and raises fadeLevel, and otherwise fadeLevel falls and the play button stops taking
	 * touches. A 0.1 s step moves fadeLevel by 0.2. updateFill runs only while fadeLevel is still
	 * changing, so a settled panel is not laid out again.
	 */
	@Override
	public void onResize(float delta) {
		game.infoBar.update(delta);

		if(game.songState.albumInProgress) {
			chartPanel.start(game.songState.targetSongs, game.songState.ticksPerStep, game.songState.tickCounter, game.songState.songs.size, game.songState.mainSongId, game.songState.secondSongId, game.songState.thirdSongId, game.songState.fourthSongId, game.songState.skillPointsA, game.songState.skillPointsB, game.songState.skillPointsC);
			if(fadeLevel < 1.0f) {
				fadeLevel += delta * maxSpeed;
				if(fadeLevel > 1.0f) {
					fadeLevel = 1.0f;
				}
				updateFill();
			}
		}
		else if(game.soundPlayer.running) {
			chartPanel.startLearning(game.soundPlayer.timerLimit, game.soundPlayer.timer, game.soundPlayer.currentAbility);
			if(fadeLevel < 1.0f) {
				fadeLevel += delta * maxSpeed;
				if(fadeLevel > 1.0f) {
					fadeLevel = 1.0f;
				}
				updateFill();
			}
		}
		else {
			if(fadeLevel > 0.0f) {
				fadeLevel -= delta * maxSpeed;
				if(fadeLevel < 0.0f) {
					fadeLevel = 0.0f;
				}
				updateFill();
			}
			chartPanel.playButton.setTouchable(false);
		}
		chartPanel.update(delta);
	}

	@Override
	public void drawForeground(SpriteBatch batch) {
		slotPanel.draw(batch);
	}

	/**
	 * Refreshes the shared panels before applyMode re-lays out the screen. updateGauge runs here
	 * for every mode, and applyMode runs it again in mode 2. The final update(0) syncs the
	 * sales-label and chart visibility flags without advancing any timer.
	 */
	@Override
	public void reset() {
		super.reset();
		ticker.resetAlpha();
		updateGauge();
		game.headerPanel.refreshSlots();
		game.menuBar.resetScroll();
		game.infoBar.needsRedraw();
		game.infoBar.refreshLabels();
		game.statusBar.refresh();
		applyMode();
		spinWheel.active = false;
		game.bandState.refresh();
		if(game.replayFlag) {
			salesValueLabel.setText(GameUtil.addThousandsSeparatorsInt(game.crowdState.album.getExperience()));
		}
		update(0.0f);
	}

	@Override
	public void load() {
	}

	/**
	 * Swaps the stage images for the current mode, resets comboProgress and re-lays out against a
	 * 100-unit height. In mode 2 it picks the particle burst by month. On days 6 to 24 of April or
	 * September it puts comboProgress straight at its target, so no ramp shows when the mode is
	 * applied.
	 */
	public void applyMode() {
		if(game.bandState.stageMode == 0) {
			backdrop.setRegion(game.assets.studioBackdrop);
			footerStrip.setRegion(game.assets.studioFooter);
			titleStrip.setRegion(game.assets.studioTitle);
			tapeStrip.setAlpha(1.0f);
			tapeStrip.drawn = true;
			tapeStrip.setRegion(game.assets.tapeRegion);
		}
		else if(game.bandState.stageMode == 1) {
			backdrop.setRegion(game.assets.hallBackdrop);
			footerStrip.setRegion(game.assets.hallFooter);
			titleStrip.setRegion(game.assets.hallTitle);
			tapeStrip.setAlpha(1.0f);
			tapeStrip.drawn = true;
			tapeStrip.setRegion(game.assets.tapeRegion);
		}
		else {
			leftBadge.setRegion(game.assets.outdoorSide);
			rightBadge.setRegion(game.assets.outdoorSide);
			titleStrip.setRegion(game.assets.outdoorTitle);
			bottomStrip.setRegion(game.assets.outdoorBottom);
			footerStrip.setRegion(game.assets.outdoorFooter);
			midBand.setRegion(game.assets.outdoorMidBand);
			centerPanel.setRegion(game.assets.outdoorCenter);
			highlight.setRegion(game.assets.outdoorHighlight);
			tapeStrip.drawn = true;
			tapeStrip.setRegion(game.assets.tapeRegion);
			updateGauge();
		}
		comboProgress = 0.0f;
		pointerMoved(GameUtil.sizeScale, 100.0f);
		if(game.bandState.stageMode == 2) {
			if(game.calendar.isAprilOrSeptember() && game.difficultyLevel != 0) {
				showStreak(true);
			}
			else if(game.calendar.isDecemberOrJanuary() && game.difficultyLevel != 0) {
				showCombo(true);
			}
			else {
				game.effectsState.clearLayer(3);
			}
			if(game.calendar.isAprilOrSeptember() && game.calendar.getDay() < 25 && game.calendar.getDay() > 5) {
				comboProgress = comboTarget;
			}
		}
		else {
			game.effectsState.clearLayer(3);
		}
	}

	/**
	 * Cards are 55% of the play height. cardWidth, the spacing between cards, is the smaller of
	 * width / n and twice the card height, and a slot may be twice as wide. For width 200, height
	 * 80 and 4 members: cardHeight 44, spacing 50, slotWidth 88, centers at 100 ± 25 and ± 75.
	 * With 0 members, width / 0 becomes infinity, so both minimums take twice the card height.
	 */
	public void layoutSlots() {
		int memberCount = game.bandState.members.size;
		float cardHeight = height * 0.55f;
		float cardWidth = Math.min(width / memberCount, cardHeight * 2.0f);
		float slotWidth = Math.min(2.0f * width / memberCount, cardHeight * 2.0f);
		float slotTop = topY + (height * 0.15f);
		float slotCenter = originX + (width / 2.0f);
		// Three and four members get their own patterns; any other count uses all five positions.
		if(memberCount == 3) {
			((Unit) slots.get(0)).place(slotCenter - (0.8f * cardWidth), slotTop, slotWidth, cardHeight);
			((Unit) slots.get(1)).place(slotCenter - (0.0f * cardWidth), (height * 0.04f) + slotTop, slotWidth, cardHeight);
			((Unit) slots.get(2)).place(slotCenter + (0.8f * cardWidth), slotTop, slotWidth, cardHeight);
		}
		else if(memberCount == 4) {
			((Unit) slots.get(0)).place(slotCenter - (1.5f * cardWidth), slotTop - (height * 0.04f), slotWidth, cardHeight);
			((Unit) slots.get(1)).place(slotCenter - (0.5f * cardWidth), slotTop, slotWidth, cardHeight);
			((Unit) slots.get(2)).place(slotCenter + (0.5f * cardWidth), (height * 0.04f) + slotTop, slotWidth, cardHeight);
			((Unit) slots.get(3)).place(slotCenter + (1.5f * cardWidth), slotTop - (height * 0.04f), slotWidth, cardHeight);
		}
		else {
			((Unit) slots.get(0)).place(slotCenter - (2.0f * cardWidth), slotTop, slotWidth, cardHeight);
			((Unit) slots.get(1)).place(slotCenter - (1.0f * cardWidth), slotTop - (height * 0.04f), slotWidth, cardHeight);
			((Unit) slots.get(2)).place(slotCenter - (0.0f * cardWidth), (height * 0.04f) + slotTop, slotWidth, cardHeight);
			((Unit) slots.get(3)).place(slotCenter + (1.0f * cardWidth), slotTop - (height * 0.04f), slotWidth, cardHeight);
			((Unit) slots.get(4)).place(slotCenter + (2.0f * cardWidth), slotTop, slotWidth, cardHeight);
		}
		// Every slot is cleared first, so slots beyond the band size stay empty.
		for(Unit slice : (Iterable<Unit>) slots) {
			slice.setType((BandMember)null);
		}
		// fill the slots in a fixed role order
		int slotIdx = 0;
		// The role lookups run in the order 3, 0, 4, 2, 1 and pack the members found into the
		// leftmost slots, so missing roles leave no gaps. There are five lookups, so the index
		// never passes 4.
		BandMember member = game.bandState.getMember(3);
		if(member != null) {
			((Unit) slots.get(0)).setType(member);
			slotIdx = 1;
		}
		member = game.bandState.getMember(0);
		if(member != null) {
			((Unit) slots.get(slotIdx)).setType(member);
			slotIdx++;
		}
		BandMember member2 = game.bandState.getMember(4);
		if(member2 != null) {
			((Unit) slots.get(slotIdx)).setType(member2);
			slotIdx++;
		}
		member = game.bandState.getMember(2);
		if(member != null) {
			((Unit) slots.get(slotIdx)).setType(member);
			slotIdx++;
		}
		BandMember member3 = game.bandState.getMember(1);
		if(member3 != null) {
			((Unit) slots.get(slotIdx)).setType(member3);
			slotIdx++;
		}
		// Only on HOME (screen 5) is each member bound back to the slot showing it; selectItem ignores
		// any member whose mainView is not that slot.
		if(game.screenId == 5) {
			// Each non-null member is bound to the first slot that now holds it.
			for(int i = 0; i < game.bandState.members.size; i++) {
				BandMember member4 = game.bandState.members.get(i);
				if(member4 != null) {
					for(Unit slice2 : (Iterable<Unit>) slots) {
						if(slice2.member == member4) {
							member4.setMainView(slice2);
							break;
						}
					}
				}
			}
		}
	}

	public void submit() {
		// Passes the current selection on, null if selectItem never matched.
		game.showBrainstorm(selectedItem);
	}

	public void clearAll() {
		// Drops every effect queued in slotPanel.
		slotPanel.resetAll();
	}

	/**
	 * Acts only in stage mode 2. difficultyLevel 0 pins the offset at 182, the midpoint, so ratio
	 * becomes 0. Otherwise ratio is the distance from 182 divided by 182: offset 1 gives about
	 * 0.99, and the overlay alpha about 0.9.
	 */
	public void updateGauge() {
		if(game.bandState.stageMode == 2) {
			// approximate day of the year
			int offset = ((game.calendar.getMonth() - 1) * 30) + game.calendar.getDay();
			if(game.difficultyLevel == 0) {
				offset = 182;
			}
			float center = 182.0f;
			int mid = 90;
			float intensity = Math.abs(offset - center);
			ratio = intensity / center;
			overlayIcon.setAlpha(ratio * 0.9f);
			// Distance to day 90 or day 270, whichever is nearer. Within 60 days it falls off
			// linearly (offset 100 gives 1 - 10/60, about 0.83), and it is 0 beyond that; the
			// result is used as the light icon's alpha.
			float darkness = Math.min(Math.abs(offset - mid), Math.abs(offset - 270));
			if(darkness < 60.0f) {
				darkness = 1.0f - (darkness / 60.0f);
			}
			else {
				darkness = 0.0f;
			}
			lightIcon.setAlpha(darkness);
			tapeStrip.setAlpha(ratio);
			// The highlight fades out as intensity nears 150 (75 gives 0.5). The badge follows the
			// same curve at 95% strength and is hidden once intensity reaches 150.
			if(intensity < 150.0f) {
				highlight.setAlpha(1.0f - (intensity / 150.0f));
			}
			else {
				highlight.setAlpha(0.0f);
			}
			for(SwingingSprite frame : (Iterable<SwingingSprite>) frames) {
				// The frames shrink toward 0 as the offset nears mid-year, up to 0.65 at the
				// extremes.
				frame.setScale(ratio * 0.65f);
			}
			if(intensity < 150.0f) {
				badgeIcon.drawn = true;
				float badgeFade = (1.0f - (intensity / 150.0f)) * 0.95f;
				badgeIcon.setAlpha(badgeFade);
			}
			else {
				badgeIcon.drawn = false;
			}
		}
	}

	public void resetInput() {
		// Stops the chart panel's highlight.
		chartPanel.stopHighlight();
	}

	public void stopAnimation() {
		// Starts the spin wheel; reset clears its active flag again.
		spinWheel.launch();
	}
}
