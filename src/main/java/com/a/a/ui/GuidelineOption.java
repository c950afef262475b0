/*
 * Represents one band guideline as a tile on GuidelinesScreen. The constructor picks the title,
 * description and icon from optionId, layoutOption places the card, icon, hint, cost bar and
 * ribbon, and refreshState tints and labels the tile from bandState's cooldown and availability.
 * Drawing is split so the screen can interleave tiles: drawButton paints the card, drawWobble
 * paints the glow at the screen's shared angles, and draw paints the icon, cost and ribbon on top.
 * Pressing the card calls showDetails through GuidelineOptionListener.
 */
package com.a.a.ui;

import com.sellero.tycoon.GameUtil;
import com.a.a.widget.BarWidget;
import com.a.a.widget.Card;
import com.a.a.widget.ImageWidget;
import com.a.a.widget.ScrollingLabel;
import com.a.a.widget.Widget;

class GuidelineOption extends Widget {
	
	/**
	 * Owning screen: it supplies game and the wobble angles that drawWobble reads, and holds the
	 * card in its inputListeners.
	 */
	final GuidelinesScreen screen;
	String description;
	String title;
	String subtitle;
	
	ImageWidget icon;
	Card button;
	BarWidget costText;
	ScrollingLabel hintLabel;
	ImageWidget bonusIcon;
	ImageWidget wobbleIcon;
	
	/**
	 * Selects the texts and icon in the constructor and indexes bandState.cooldowns in
	 * refreshState, so it has to lie within that array's range.
	 */
	int optionId;
	
	public GuidelineOption (final GuidelinesScreen screen, int optionId) {
		super();
		this.screen =  screen;
		
		// Placeholders that remain only when optionId matches none of the cases below.
		description = "ERROR";
		title = "ERROR";
		subtitle = "ERROR";
		
		this.icon = new ImageWidget(screen.game, screen.game.assets.cardRegion, screen.game.assets.blank);
		
		this.button = new Card(3, screen.game.audioMixer, screen.game);
		
		this.costText = new BarWidget(screen.game, 9);
		this.costText.setIconRegion(screen.game.assets.rockIcon);
		this.costText.setPrimaryColor(screen.game.assets.panelColor);
		
		this.hintLabel = new ScrollingLabel(screen.game, screen.game.fontCache.small, screen.game.assets.blank, 5, 0.35f, 1, 0);
		this.hintLabel.frame.setTint(screen.game.assets.panelColor);
		this.hintLabel.frame.setAlpha(0.5f);
		
		this.bonusIcon = new ImageWidget(screen.game, screen.game.assets.ribbonRegion, screen.game.assets.blank);
		this.bonusIcon.setAlpha(0.5f);
		
		this.wobbleIcon = new ImageWidget(screen.game, screen.game.assets.arrowIcon, screen.game.assets.blank);
		
		// The card's action opens the details message box through showDetails.
		this.button.setActionListener(new GuidelineOptionListener(this));
		screen.inputListeners.add(button);
		this.optionId = optionId;

		if (optionId == 0) {
			title = "Cocky";
			subtitle = "";
			// Only this description is built at run time, inserting the bonus name from
			// game.strings.
			description = "Artists' egos will change faster." + " Double rewards from brainstorms, solos and " + screen.game.strings.getBonusName() + " bonuses during gigs and recording";
			icon.setRegion(screen.game.assets.cockyIcon);
		} else if (optionId == 1) {
			title = "Humble";
			description = "All artists' egos will slowly move towards the optimal spot";
			icon.setRegion(screen.game.assets.humbleIcon);
		} else if (optionId == 2) {
			title = "Keep it low";
			description = "You will gain less fame";
			icon.setRegion(screen.game.assets.keepLowIcon);
		} else if (optionId == 3) {
			title = "Sinful";
			description = "+2% tour rewards from aggressive cities for each negative reputation point";
			icon.setRegion(screen.game.assets.sinfulIcon);
		} else if (optionId == 4) {
			title = "Virtuous";
			description = "+2% tour rewards from emotional cities for each positive reputation point";
			icon.setRegion(screen.game.assets.virtuousIcon);
		} else if (optionId == 5) {
			title = "Meet fans";
			description = "While touring, you gain one skillpoint every day for each fan level, and lose one for each fame level";
			icon.setRegion(screen.game.assets.meetFansIcon);
		} else if (optionId == 6) {
			title = "Go to bed early";
			description = "There will be no accidents. Mood drops faster than usual";
			icon.setRegion(screen.game.assets.earlyBedIcon);
		} else if (optionId == 7) {
			title = "Live on the edge";
			description = "Accidents happen more often and grant 15 skillpoints. Mood drops slower than usual";
			icon.setRegion(screen.game.assets.edgeIcon);
		} else if (optionId == 8) {
			title = "Practice and study";
			description = "When learning a new subgenre, each collected resource counts twice";
			icon.setRegion(screen.game.assets.studyIcon);
		} else if (optionId == 9) {
			title = "Have fun";
			description = "You gain 1 skillpoint each day if your band is in good mood. However, mood drops faster than usual";
			icon.setRegion(screen.game.assets.funIcon);
		} else if (optionId == 10) {
			title = "Get rich and famous";
			description = "You earn a 2% monthly interest (up to " + GameUtil.addThousandsSeparatorsInt(200000) + "$) on your savings, but lose 1 skillpoint each day";
			icon.setRegion(screen.game.assets.richIcon);
		} else if (optionId == 11) {
			title = "Create and express";
			description = "You get 3 extra days for making of each song, but can't go touring";
			icon.setRegion(screen.game.assets.createIcon);
		}
		
		// Every id from 0 to 11 clears the subtitle. Only ids outside that range keep the ERROR
		// placeholder in subtitle as well as in title and description.
		if (optionId >= 0 && optionId <= 11) subtitle = "";
		hintLabel.setText(title);
		button.background.setTint(screen.game.assets.cardTint);
	}
	
	/**
	 * Reached from GuidelineOptionListener whenever the card fires, whatever the tile's state,
	 * because refreshState always leaves the card touchable.
	 */
	final void showDetails () {
		screen.game.showMessageBox(optionId, title, description, subtitle, icon.region);
	}

	@Override
	public void needsRedraw () {
		
	}

	/**
	 * Called by GuidelinesScreen.updateActors with its fade value.
	 */
	public void updateAnimation (float fade) {
		button.setParentAlpha(fade);
		costText.setParentAlpha(fade);
		bonusIcon.setParentAlpha(fade);
		wobbleIcon.setParentAlpha(fade);
		icon.setParentAlpha(fade);
	}

	/**
	 * Lays the tile out in the rectangle x, y, w, h. The card's own margin is a quarter of h
	 * instead of the margin argument, which the hint, cost bar and ribbon use.
	 */
	public void layoutOption (float x, float y, float w, float h, float screenWidth, float screenHeight, float margin) {
		button.layout(x, y, w, h, screenWidth, screenHeight, h * 0.25f);
		
		icon.setMaxSize(w * 0.9f, h * 0.9f);
		icon.setCenterPosition(button.isFocusable(), button.getCenterY());
		
		// The glow square uses the mean of w and h: a 120×80 tile gives a 100×100 glow centred on
		// the card.
		float iconSize = (w + h) / 2;
		wobbleIcon.width = iconSize;
		wobbleIcon.height = iconSize;
		wobbleIcon.setOffset(wobbleIcon.width / 2, wobbleIcon.height / 2);
		wobbleIcon.setCenter(button.isFocusable(), button.getCenterY());
		
		// The cost bar is a quarter of the card's height and at most four times that wide, capped
		// at 80% of the card. A 100×80 card gives a 20-high bar that is min(80, 80) = 80 wide, set
		// just above the card's bottom edge.
		float costHeight = button.height * 0.25f;
		float costTextWidth = Math.min(button.width * 0.8f, costHeight * 4);
		
		// The hint strip is 45% of the card's height, centred vertically across the full tile
		// width.
		float hintHeight = button.height * 0.45f;
		hintLabel.setBounds(x, button.getCenterY() - hintHeight / 2, w, hintHeight, screenWidth, screenHeight, margin);
		costText.layout(button.isFocusable() - costTextWidth / 2, button.y + h * 0.025f, costTextWidth, costHeight, screenWidth, screenHeight, margin);
		bonusIcon.setLayout(button.x, button.y, button.width, button.height, screenWidth, screenHeight, margin);
	}
	
	@Override
	public boolean pointerMoved (float x, float y) {		
		return false;
	}

	/**
	 * Resets to the default look, then applies the state. A positive cooldown marks the guideline
	 * active with the gain tint, the remaining count and the glow. Otherwise the tint is good only
	 * when the guideline is available and a slot is free, and bad in every other case.
	 */
	public void refreshState () {
		// The card stays touchable in every state so the details box can always be opened.
		button.setTouchable(true);
		bonusIcon.drawn = false;
		costText.primary.setColor(screen.game.assets.panelColor);
		wobbleIcon.drawn = false;
		
		if (screen.game.bandState.cooldowns[optionId] > 0) {
			button.background.setTint(screen.game.assets.gainColor);
			costText.drawn = true;
			costText.setPrimaryText(screen.game.bandState.cooldowns[optionId] + "");
			costText.setGlobalAlpha(1);
			wobbleIcon.drawn = true;
			
		} else {
			if (screen.game.bandState.isAvailable(optionId) && screen.game.bandState.hasFreeSlot()) {
				button.background.setTint(screen.game.assets.goodColor);
				
			} else button.background.setTint(screen.game.assets.badColor);
			
			// The ribbon appears when the guideline is unavailable but not blocked.
			if (!screen.game.bandState.isAvailable(optionId) && !screen.game.bandState.isBlocked(optionId)) bonusIcon.drawn = true;
			
			// A negative cooldown is shown as its absolute value, dimmed at half alpha: a cooldown
			// of -30 shows 30.
			if (screen.game.bandState.cooldowns[optionId] < 0) {
				costText.drawn = true;
				costText.setPrimaryText(-screen.game.bandState.cooldowns[optionId] + "");
				costText.primary.setColor(screen.game.assets.dimColor);
				costText.setGlobalAlpha(0.5f);
				
			} else costText.drawn = false;
		}
	}
	
	/**
	 * Draws the glow icon twice at the screen's two opposite-turning angles; the caller sets the
	 * blend mode around this.
	 */
	public void drawWobble(com.badlogic.gdx.graphics.g2d.SpriteBatch batch) {
		wobbleIcon.setRotation(screen.wobbleX);
		wobbleIcon.draw(batch);
		wobbleIcon.setRotation(screen.wobbleY);
		wobbleIcon.draw(batch);
	}
	
	@Override
	public boolean mouseDown (float localX, float localY) {
		return false;
	}
	
	public void drawButton (com.badlogic.gdx.graphics.g2d.SpriteBatch batch) {
		button.draw(batch);
	}
	
	/**
	 * Draws the layer above the card and glow.
	 */
	@Override
	public void draw (com.badlogic.gdx.graphics.g2d.SpriteBatch batch) {
		bonusIcon.draw(batch);
		icon.draw(batch);
		costText.draw(batch);
		
		if (button.hovered || button.pressed) {
			hintLabel.draw(batch);
		}
	}
}
