/*
 * Builds and drives a heads-up bar for the band game. It holds a mood icon, four rock-letter
 * icons, a genre icon, an album-mix gauge, skillpoint, development point and money counters, and a
 * scrolling date, most of them paired with tooltip text. The constructor creates the widgets and
 * the seven-entry children list that receives input. layout then places the widgets left to right,
 * each measured from the right edge of the one before. refresh pulls current values from the game
 * context into icons, counters and tooltips, caching some of them so text is rebuilt only on
 * change, and updateAndDraw pushes the parent alpha to every widget before drawing.
 */
package com.a.a.widget;

import com.sellero.tycoon.GameUtil;
import com.sellero.tycoon.Game;
import com.sellero.tycoon.Trait;
import com.badlogic.gdx.utils.Array;

public class OverviewPanel extends Widget {
	/**
	 * Last rock year shown in the date tooltip. It starts at 0, so the first refresh writes
	 * the text for any other year.
	 */
	int lastYear;
	/**
	 * Whether the date tooltip last shown includes the potion hint.
	 */
	boolean lastPotionHint;
	/**
	 * The -1 start values make the first refresh set the mood icon, since real mood levels
	 * run 1 to 5. The point and money caches write their text on the first call unless the value
	 * is -1.
	 */
	int moodLevel = -1;
	int lastSkillpoints = -1;
	int lastDevelopmentPoints = -1;
	long lastMoney = -1;
	/**
	 * moodInfo, rockLettersInfo and genreInfo start hidden and carry the title and text for the
	 * icons they are laid over; topInfo spans the whole panel and supplies the vertical centre for
	 * the row.
	 */
	ComposedWidget topInfo, rockLettersInfo, moodInfo, genreInfo;
	/**
	 * Input targets, in add order: the three info widgets, the three counters and the date label.
	 * The icons, topInfo and the gauge are drawn but never see input.
	 */
	Array children = new Array();
	public BarWidget skillpointsLabel, developmentLabel, moneyLabel; 
	public ScrollingLabel dateLabel;
	BarGauge energyBar;
	public ImageWidget moodIcon, genreIcon, letterIcon1;
	ImageWidget letterIcon2, letterIcon3, letterIcon4;
	/**
	 * Used in refresh: activeAlpha for a collected rock letter, inactiveAlpha for a missing one.
	 */
	float activeAlpha = 1.0f;
	float inactiveAlpha = 0.5f;
	
	public OverviewPanel(Game main) {
		context = main;
		topInfo = new ComposedWidget(11, main);
		
		energyBar = new BarGauge(main.assets.gaugeRegion,
				main.assets.defaultColor,
				main.assets.secondaryColor,
				main.assets.accentColor,
				true, main);
		energyBar.setBarColors(main.assets.defaultColor, false);
		energyBar.setPadding(0.08f, 0.08f);
		
		moodIcon = new ImageWidget(main, main.assets.bandRegion, main.assets.defaultColor);
		moodInfo = new ComposedWidget(19, main);
		moodInfo.hide();
		rockLettersInfo = new ComposedWidget(19, main);
		rockLettersInfo.hide();
		genreIcon = new ImageWidget(main, main.assets.bandRegion, main.assets.defaultColor);
		genreInfo = new ComposedWidget(19, main);
		genreInfo.hide();
		skillpointsLabel = new BarWidget(main, 7);
		skillpointsLabel.setTextColors(main.assets.defaultColor);
		skillpointsLabel.setIconRegion(main.assets.iconRegion);
		developmentLabel = new BarWidget(main, 7);
		developmentLabel.setTextColors(main.assets.defaultColor);
		developmentLabel.setIconRegion(main.assets.iconRegionAlt);
		moneyLabel = new BarWidget(main, 7);
		moneyLabel.setTextColors(main.assets.defaultColor);
		moneyLabel.setIconRegion(main.assets.moneyIconRegion);
		dateLabel = new ScrollingLabel(main, main.fontCache.font, main.assets.defaultColor, 0, 0.75f, 16, 0);
		dateLabel.setPadded(false);
	
		// populate children array
		children.add(rockLettersInfo);
		children.add(moodInfo);
		children.add(genreInfo);
		skillpointsLabel.init("SKILLPOINTS",
				"You need skillpoints to learn and use skills." + " " +
				"Your artists produce skillpoints automatically while not sleeping or injured. Creativity determines how fast skillpoints are generated.",
				main, false, true);
		children.add(skillpointsLabel);
		developmentLabel.init("DEVELOPMENT POINTS",
				"Development points are your most valuable resources." + " " +
				"They are required for example to level up artists and to develop new genres. Making albums is one way to earn development points.",
				main, false, true);
		children.add(developmentLabel);
		moneyLabel.init("MONEY",
				"ERROR",
				main, false, true);
		// RunningCostsAction, set as the label's owner, calls updateRunningCosts from its refresh,
		// which replaces the "ERROR" description with the running-cost text.
		moneyLabel.setOwner(new RunningCostsAction(this));
		children.add(moneyLabel);
		rockLettersInfo.init("Rock letters",
				"You can now collect rock letters. In order to do so, you must learn and equip the rock! power. " +
				"Artists who have this power equipped will occasionally produce letters. Activate the power to collect them. " +
				"When you have collected all four letters, you can give special orders to your artists in the band screen.",
				main, false, true);
		children.add(dateLabel);
		
		skillpointsLabel.setInnerAlpha(0.65f);
		developmentLabel.setInnerAlpha(0.65f);
		moneyLabel.setInnerAlpha(0.65f);
		
		dateLabel.setSizeRatio(0.65f);
		
		// The letter icons are not in children, so input over them reaches rockLettersInfo, which
		// layout stretches across all four.
		letterIcon1 = new ImageWidget(main, main.assets.letterRegion1, main.assets.defaultColor);
		letterIcon2 = new ImageWidget(main, main.assets.letterRegion2, main.assets.defaultColor);
		letterIcon3 = new ImageWidget(main, main.assets.letterRegion3, main.assets.defaultColor);
		letterIcon4 = new ImageWidget(main, main.assets.letterRegion4, main.assets.defaultColor);
	
	}

	/**
	 * Pushes the same parent alpha to all fifteen widgets; a widget added to the panel needs its
	 * own line here or its parent alpha is never set.
	 */
	public void update(float parentAlpha) {
		topInfo.setParentAlpha(parentAlpha);
		rockLettersInfo.setParentAlpha(parentAlpha);
		letterIcon1.setParentAlpha(parentAlpha);
		letterIcon2.setParentAlpha(parentAlpha);
		letterIcon3.setParentAlpha(parentAlpha);
		letterIcon4.setParentAlpha(parentAlpha);
		genreInfo.setParentAlpha(parentAlpha);
		moodInfo.setParentAlpha(parentAlpha);
		moodIcon.setParentAlpha(parentAlpha);
		skillpointsLabel.setParentAlpha(parentAlpha);
		developmentLabel.setParentAlpha(parentAlpha);
		moneyLabel.setParentAlpha(parentAlpha);
		dateLabel.setParentAlpha(parentAlpha);
		energyBar.setParentAlpha(parentAlpha);
		genreIcon.setParentAlpha(parentAlpha);
	}

	/**
	 * The order of the calls below matters, because each position reads getRight or getCenterX of
	 * a widget placed earlier. Widths are capped both by a share of the panel width and by a
	 * multiple of the icon size, so on wide panels the surplus goes into the gaps.
	 */
	public void layout(float x, float y, float width, float height, float targetX, float targetY, float scale) {	
		this.x = x;
		this.y = y;
		this.width = width;
		this.height = height;
		
		// Example: height 40 and width 1400 give iconWidth 36, dateWidth min(280, 190.8) = 190.8,
		// skillpoints 136.8, development 126, energy bar 180 and money 288.
		float iconWidth = 0.9f * height;
		float dateWidth = Math.min(0.2f * width, iconWidth * 5.3f);
		float skillpointsWidth = Math.min(0.15f * width, iconWidth * 3.8f);
		float developmentWidth = Math.min(0.15f * width, iconWidth * 3.5f);
		float energyBarWidth = Math.min(0.15f * width, iconWidth * 5);
		float gap2 = 0;
		
		// hideHud narrows the development and energy widths and adds gap2, an extra space between
		// the mood icon and the letters.
		if (GameUtil.hideHud) {
			developmentWidth = Math.min(0.15f * width, iconWidth * 3f);
			energyBarWidth = Math.min(0.13f * width, iconWidth * 5);
			gap2 = height * 0.125f;
		}
		
		float rockLettersWidth = iconWidth * 3;
		float moneyWidth = Math.min(0.30f * width, iconWidth * 8);
		float gap = height * 0.25f;
		float leftPadding = 0;
		
		// the remaining horizontal space is split into seven gaps
		float gapSpace = width - (iconWidth + dateWidth + skillpointsWidth + developmentWidth + iconWidth +
				energyBarWidth + moneyWidth + gap + rockLettersWidth + gap2);
		float mult = 7;
		// With the example above, plus gap 10 and letters 108, the fixed widths sum to 1110.6,
		// leaving gapSpace 289.4 and dynamicGap about 41.3. When the fixed widths exceed width,
		// gapSpace and dynamicGap go negative.
		float dynamicGap = gapSpace / mult;
		
		// Money takes 90% of what the other widths leave, so gapSpace is the remaining 10% and
		// dynamicGap is a seventieth of the leftover. gap is raised to 0.15 height before both
		// sums. dateWidth shrinks by 5% only after gapSpace is computed, so the gaps do not
		// include that 5%.
		if (GameUtil.hideHud) {
			gap = height * 0.15f;
			moneyWidth = 0.9f * (width - iconWidth - dateWidth - skillpointsWidth -
					developmentWidth - iconWidth - energyBarWidth - gap - rockLettersWidth - gap2);
			leftPadding = height * 0.25f;
			gapSpace = width - (iconWidth + dateWidth + skillpointsWidth + developmentWidth + iconWidth +
					energyBarWidth + moneyWidth + gap + rockLettersWidth + gap2);
			dynamicGap = gapSpace / mult;
			dateWidth *= 0.95f;
		}

		topInfo.layout(x, y, width, height, targetX, targetY, scale);
		// infoY centres an iconWidth-high row on topInfo. infoWidth makes each info widget 1.5
		// icons wide, centred on its icon, so it reaches a little past the icon on both sides.
		float infoY = topInfo.getCenterY() - iconWidth / 2.0f;
		float infoWidth = iconWidth * 1.5f;

		moodIcon.setLayout(topInfo.x + dynamicGap / 2.0f + leftPadding, infoY, iconWidth, iconWidth, targetX, targetY, scale);
		moodInfo.layout(moodIcon.getCenterX() - infoWidth / 2.0f, moodIcon.y, infoWidth, moodIcon.height,
				targetX, targetY, scale);
		
		// The letters start one dynamic gap, plus gap2, after the mood icon's right edge.
		float littera1X = moodIcon.getRight() + dynamicGap + gap2;
		letterIcon1.setMaxSize(width, iconWidth);
		letterIcon2.setMaxSize(width, iconWidth);
		letterIcon3.setMaxSize(width, iconWidth);
		letterIcon4.setMaxSize(width, iconWidth);
		// The four centres are icGap apart. With rockLettersWidth 108, icGap is 24 and the centres
		// sit 12, 36, 60 and 84 past littera1X; under hideHud the step is 21.6.
		float icGap = rockLettersWidth / 4.5f;
		if (GameUtil.hideHud) {
			icGap = rockLettersWidth / 5f;
		}
		letterIcon1.setCenter(littera1X + icGap / 2.0f, y + height / 2.0f);
		letterIcon2.setCenter(littera1X + icGap / 2.0f + icGap, y + height/ 2.0f);
		letterIcon3.setCenter(littera1X + icGap / 2.0f + icGap*2, y + height/ 2.0f);
		letterIcon4.setCenter(littera1X + icGap / 2.0f + icGap*3, y + height/ 2.0f);
		float lettersRight = letterIcon4.getRight();
		// rockLettersInfo spans from the first letter's left edge to the last letter's right edge.
		rockLettersInfo.layout(letterIcon1.x, infoY,
				lettersRight - letterIcon1.x, iconWidth, targetX, targetY, scale);
		
		// Without hideHud the label uses moneyWidth. With hideHud it gets the width left after
		// lettersRight, the other fixed widths, half a height and five dynamic gaps, and
		// moneyWidth serves only the gap sums above.
		float moneyLabelWidth = GameUtil.hideHud
				? width - lettersRight - dateWidth - skillpointsWidth - developmentWidth - gap -
						iconWidth - energyBarWidth - 0.5f * height - 5.0f * dynamicGap
				: moneyWidth;
		
		genreIcon.setLayout(lettersRight + dynamicGap,
				infoY, iconWidth, iconWidth, targetX, targetY, scale);
		genreInfo.layout(genreIcon.getCenterX() - infoWidth / 2.0f, genreIcon.y, infoWidth, genreIcon.height,
				targetX, targetY, scale);
		
		// Unlike the other steps, the gauge follows the genre icon by the fixed gap rather than by
		// dynamicGap.
		energyBar.setBounds(genreIcon.getRight() + gap, infoY, energyBarWidth, iconWidth, targetX, targetY, scale);
		
		skillpointsLabel.setLayout(energyBar.getRight() + dynamicGap,
				infoY, skillpointsWidth, iconWidth, targetX, targetY, scale);
		developmentLabel.setLayout(skillpointsLabel.getRight() + dynamicGap,
				infoY, developmentWidth, iconWidth, targetX, targetY, scale);
		moneyLabel.setLayout(developmentLabel.getRight() + dynamicGap,
				infoY, moneyLabelWidth, iconWidth, targetX, targetY, scale);
		dateLabel.setBounds(moneyLabel.getRight() + dynamicGap,
				infoY, dateWidth, iconWidth, targetX, targetY, scale);
	}
	
	/**
	 * Draw order sets the layering: each info widget is drawn before its icon or icons, so the
	 * icons appear on top of it.
	 */
	public void updateAndDraw(com.badlogic.gdx.graphics.g2d.SpriteBatch batch, float parentAlpha) {
		update(parentAlpha);
		topInfo.draw(batch);
		rockLettersInfo.draw(batch);
		
		letterIcon1.draw(batch);
		letterIcon2.draw(batch);
		letterIcon3.draw(batch);
		letterIcon4.draw(batch);
		
		genreInfo.draw(batch);
		moodInfo.draw(batch);
		moodIcon.draw(batch);
		skillpointsLabel.draw(batch);
		developmentLabel.draw(batch);
		moneyLabel.draw(batch);
		dateLabel.draw(batch);
		energyBar.draw(batch);
		genreIcon.draw(batch);
	}

	/**
	 * Pointer motion and presses are not consumed here; hover and release are passed on to the
	 * children instead.
	 */
	@Override
	public boolean pointerMoved(float screenX, float screenY) {
		return false;
	}

	/**
	 * When another handler already took the release, only the hover and press flags are cleared.
	 * Otherwise every child gets the release with result as its handled flag, so once one child
	 * reports true the children after it see true; the loop still visits all of them.
	 */
	@Override
	public boolean touchUp(float screenX, float screenY, boolean handled) {
		boolean result = false;
		if (handled) {
			clearPressedStates();
		} else {
			for (Widget w : (Iterable<Widget>) children) {
				if (w.touchUp(screenX, screenY, result))
					result = true;
			}
		}
		return result;
	}

	@Override
	public boolean mouseDown(float screenX, float screenY) {
		return false;
	}

	/**
	 * Recalculates the expenses first so totalExpenses is current when it goes into the money
	 * tooltip.
	 */
	public void updateRunningCosts() {
		context.crowdState.calculateExpenses();
		// Rebuilds the whole money tooltip through init, replacing the description set in the
		// constructor; totalExpenses is formatted by addThousandsSeparatorsInt before it fills the
		// %s slot.
		moneyLabel.init("MONEY",
				String.format("Current running costs: %s$. Must be paid every year on 15.2.",
						GameUtil.addThousandsSeparatorsInt(context.crowdState.totalExpenses)),
				context, false, true);
	}

	@Override
	public void draw(com.badlogic.gdx.graphics.g2d.SpriteBatch batch) {
		// Draws at full parent alpha.
		updateAndDraw(batch, 1);
	}

	/**
	 * The first child in children order that handles the event ends the loop; hover and onTouch
	 * work the same way.
	 */
	@Override
	public boolean mouseUp(float x, float y) {
		for (Widget w : (Iterable<Widget>) children) {
			if (w.mouseUp(x, y))
				return true;
		}
		return false;
	}

	@Override
	public boolean hover(float x, float y) {
		for (Widget w : (Iterable<Widget>) children) {
			if (w.hover(x, y))
				return true;
		}
		return false;
	}

	@Override
	public void needsRedraw() { }

	/**
	 * Clears only the seven children; the icons, topInfo and the gauge are not touched.
	 */
	public void clearPressedStates() {
		for (Widget w : (Iterable<Widget>) children) {
			w.hovered = false;
			w.pressed = false;
		}
	}

	/**
	 * Called when the owning screen resets: no stale press, current values shown.
	 */
	public void reset() {
		clearPressedStates();
		refresh();
	}

	@Override
	public boolean onTouch(float x, float y) {
		for (Widget w : (Iterable<Widget>) children) {
			if (w.onTouch(x, y))
				return true;
		}
		return false;
	}

	/**
	 * Pulls band, album, genre and game state into the widgets. The date tooltip, mood icon and
	 * counters are rebuilt only when their cached values change; the genre icon and the genre and
	 * mood tooltips are set on every call.
	 */
	public void refresh() {
		// While the band is inactive, the letters and their info widget are only marked inactive;
		// their visibility, colours and alphas stay as they were.
		if (context.bandState.isActive()) {
			letterIcon1.active = true;
			letterIcon2.active = true;
			letterIcon3.active = true;
			letterIcon4.active = true;
			rockLettersInfo.active = true;
			// Each collected letter gets setVisible(false), the highlight colour and activeAlpha;
			// each missing letter is made visible in the default colour at inactiveAlpha.
			if (context.bandState.gotR) {
				letterIcon1.setVisible(false);
				letterIcon1.setColor(context.assets.highlightColor);
				letterIcon1.setAlpha(activeAlpha);
			} else {
				letterIcon1.setVisible(true);
				letterIcon1.setColor(context.assets.defaultColor);
				letterIcon1.setAlpha(inactiveAlpha);
			}
			if (context.bandState.gotO) {
				letterIcon2.setVisible(false);
				letterIcon2.setColor(context.assets.highlightColor);
				letterIcon2.setAlpha(activeAlpha);
			} else {
				letterIcon2.setVisible(true);
				letterIcon2.setColor(context.assets.defaultColor);
				letterIcon2.setAlpha(inactiveAlpha);
			}
			if (context.bandState.gotC) {
				letterIcon3.setVisible(false);
				letterIcon3.setColor(context.assets.highlightColor);
				letterIcon3.setAlpha(activeAlpha);
			} else {
				letterIcon3.setVisible(true);
				letterIcon3.setColor(context.assets.defaultColor);
				letterIcon3.setAlpha(inactiveAlpha);
			}
			if (context.bandState.gotK) {
				letterIcon4.setVisible(false);
				letterIcon4.setColor(context.assets.highlightColor);
				letterIcon4.setAlpha(activeAlpha);
			} else {
				letterIcon4.setVisible(true);
				letterIcon4.setColor(context.assets.defaultColor);
				letterIcon4.setAlpha(inactiveAlpha);
			}
		} else {
			letterIcon1.active = false;
			letterIcon2.active = false;
			letterIcon3.active = false;
			letterIcon4.active = false;
			rockLettersInfo.active = false;
		}
		
		int year = context.bandState.getCareerEndYear();
		// The hint version is used while the game year is below 2005: year 2004 gives the longer
		// text, year 2005 the short one.
		boolean potionHint = context.gameState.getYear() < 2005;
		// Both the end year and the hint flag are compared, so moving into 2005 rebuilds the text
		// even when the end year has not changed.
		if (year != lastYear || potionHint != lastPotionHint) {
			lastYear = year;
			lastPotionHint = potionHint;
			if (potionHint)
				dateLabel.init("DATE",
						String.format("Currently you can keep on rocking until year %d. Buy Elixir of Life potions to get more time. These potions become available in year 2005", year),
						context, false, true);
			else
				dateLabel.init("DATE",
						String.format("Currently you can keep on rocking until year %d. Buy Elixir of Life potions to get more time.", year),
						context, false, true);
		}
		
		if (context.album.albumInProgress) {
			energyBar.active = true;
			// Mix progress is measured against a fixed maximum of 100. With no album in progress,
			// the gauge is only deactivated and its value is not updated.
			energyBar.setValue(context.album.getMixProgress());
			energyBar.setMax(100);
		} else {
			energyBar.active = false;
		}
		
		int newMoodLevel = context.bandState.getMoodLevel();
		// Only levels 1 to 5 have a region. Any other level is still stored, so the icon keeps its
		// previous region until the level changes again.
		if (newMoodLevel != moodLevel) {
			moodLevel = newMoodLevel;
			switch (moodLevel) {
			case 1: moodIcon.setRegion(context.assets.moodRegion1); break;
			case 2: moodIcon.setRegion(context.assets.moodRegion2); break;
			case 3: moodIcon.setRegion(context.assets.moodRegion3); break;
			case 4: moodIcon.setRegion(context.assets.moodRegion4); break;
			case 5: moodIcon.setRegion(context.assets.moodRegion5); break;
			}
		}
		
		genreIcon.setRegion(Trait.getIconRegion(context, context.genres.getCurrentGenre().category));
		
		// Category 1 is aggressive and 0 is technical; every other value gets the emotional text.
		if (context.genres.getCurrentGenre().category == 1) {
			genreInfo.init("GENRE TYPE: AGGRESSIVE",
					"Aggressive genres are violent, scary and dark. Fans of aggressive genres prefer bands with bad reputation.",
					context, false, true);
		} else if (context.genres.getCurrentGenre().category == 0) {
			genreInfo.init("GENRE TYPE: TECHNICAL",
					"Technical genres are psychedelic, abstract and scientific. Fans of technical genres don't care about your band's reputation.",
					context, false, true);
		} else { // emotional
			genreInfo.init("GENRE TYPE: EMOTIONAL",
					"Emotional genres are happy, joyful, bright and sentimental. Fans of emotional genres prefer bands with good reputation.",
					context, false, true);	
		}
		
		// cancelsMood is checked first, so it wins when both flags are set. Under invertsMood,
		// levels 1 and 2 slow energy loss and levels 4 and 5 speed it up, the reverse of the
		// normal branch. Level 3 reads the same in both, and a level outside 1 to 5 leaves the old
		// text in place.
		if (context.genres.cancelsMood) {
			moodInfo.init("MOOD", "Your current genre cancels out mood effects.", context, false, true);
		} else if (context.genres.invertsMood) {
			if (moodLevel == 1) moodInfo.init("MOOD", "Your band members are very angry and frustrated. Since your current genre inverts the effect of mood, their energy will deplete 30% slower.", context, false, true);
			else if (moodLevel == 2) moodInfo.init("MOOD", "Your band members are upset. Since your current genre inverts the effect of mood, their energy will deplete 15% slower.", context, false, true);
			else if (moodLevel == 3) moodInfo.init("MOOD", "Your band members are content. Mood has currently no effect on their performance.", context, false, true);
			else if (moodLevel == 4) moodInfo.init("MOOD", "Your band members are in a good mood. Since your current genre inverts the effect of mood, their energy will deplete 15% faster.", context, false, true);
			else if (moodLevel == 5) moodInfo.init("MOOD", "Your band members are very happy and enthusiastic. Since your current genre inverts the effect of mood, their energy will deplete 30% faster.", context, false, true);
		} else {
			if (moodLevel == 1) moodInfo.init("MOOD", "Your band members are very angry and frustrated. Their energy will deplete 30% faster.", context, false, true);
			else if (moodLevel == 2) moodInfo.init("MOOD", "Your band members are upset. Their energy will deplete 15% faster.", context, false, true);
			else if (moodLevel == 3) moodInfo.init("MOOD", "Your band members are content. Mood has currently no effect on their performance.", context, false, true);
			else if (moodLevel == 4) moodInfo.init("MOOD", "Your band members are in a good mood. Their energy will deplete 15% slower.", context, false, true);
			else if (moodLevel == 5) moodInfo.init("MOOD", "Your band members are very happy and enthusiastic. Their energy will deplete 30% slower.", context, false, true);
		}
		
		int skillpoints = context.bandState.getSkillpoints();
		if (skillpoints != lastSkillpoints) {
			lastSkillpoints = skillpoints;
			skillpointsLabel.setPrimaryText(lastSkillpoints+"");
		}
		
		int dev = context.bandState.getDevelopmentPoints();
		if (dev != lastDevelopmentPoints) {
			lastDevelopmentPoints = dev;
			developmentLabel.setPrimaryText(lastDevelopmentPoints+"");
		}
		
		long money = context.bandState.getMoney();
		if (lastMoney != money) {
			lastMoney = money;
			// Negative amounts are formatted by their magnitude with a leading minus: -12500 is
			// passed as 12500 and shown with "-" in front.
			if (lastMoney < 0)
				moneyLabel.setPrimaryText("-"+GameUtil.addThousandsSeparators(-lastMoney));
			else
				moneyLabel.setPrimaryText(GameUtil.addThousandsSeparators(lastMoney));
		}
		
		// The date text is set on every call, not only on change.
		dateLabel.setText(context.gameState.getDateText());
	}
}
