/*
 * Builds a bar of eleven tabs, each made of a Card button, an icon, a name label, a hidden
 * F-number label and an alert panel, all kept in parallel arrays under the same index.
 * updateScroll calls refresh on every tick, which recomputes which cards are touchable, locks the
 * tab of the current screenId, and chooses which labels and alert panels show. A click travels
 * through SlotClickListener to runAction with the tab index. activate takes a 1-based number and
 * checks touchability first. The scrollOffset moves back and forth between scrollMin and scrollMax
 * and sets the alert panels' alpha on screen 5.
 */
package com.a.a.widget;

import com.sellero.tycoon.GameUtil;
import com.sellero.tycoon.Game;
import com.game.event.MessageEvent;
import com.badlogic.gdx.utils.Array;

public class MainMenuPanel extends Widget {
	/**
	 * Sets the length of every parallel array; runAction and refresh use the fixed indexes 0 to
	 * 10.
	 */
	final int slotCount = 11;
	public ComposedWidget background;
	public Array<Card> buttons;
	/**
	 * Holds only the cards, so the input handlers forward events only to the buttons.
	 */
	Array<Widget> children2;
	Array<ImageWidget> icons;
	Array<ScrollingLabel> labels;
	Array<ScrollingLabel> subLabels;
	Array<ComposedWidget> panels;
	final float fullScale = 1f;
	final float midScale = 0.5f;
	final float dimScale = 0.6f;
	final float smallScale = 0.25f;

	float scrollMax = 0.75f;
	float scrollMin = 0.0f;
	float scrollSpeed = scrollMax;
	/**
	 * With scrollSpeed 0.75 and delta 0.5, a rising offset of 0.5 reaches 0.875, is clamped to
	 * 0.75, and then turns downward.
	 */
	float scrollOffset;
	boolean scrollUp;
	boolean alert;
	
	public Card getButton(int v) {
		return buttons.get(v);
	}
	
	public void updateScroll(float delta) {
		// The refresh comes first, so tab states follow the game state on every tick, even while
		// the pulse itself is not visible.
		refresh();
		if(scrollUp) {
			scrollOffset += delta * scrollSpeed;
			if(scrollOffset >= scrollMax) {
				scrollOffset = scrollMax;
				scrollUp = false;
			}
		}
		else {
			scrollOffset -= delta * scrollSpeed;
			if(scrollOffset <= scrollMin) {
				scrollUp = true;
				scrollOffset = scrollMin;
			}
		}
	}

	/**
	 * A scroll over the bar turns the pulse of the alert panels: up towards scrollMax, down
	 * towards scrollMin.
	 */
	public void scrollUp() {
		scrollUp = true;
	}

	public void scrollDown() {
		scrollUp = false;
	}

	/**
	 * The pulse starts again from scrollMin, rising.
	 */
	public void resetScroll() {
		scrollOffset = scrollMin;
		scrollUp = true;
	}

	@Override
	public void needsRedraw() {
	}

	public MainMenuPanel(Game context) {
		this.context = context;
		this.icons = new Array<ImageWidget>();
		this.children2 = new Array<Widget>();
		this.buttons = new Array<Card>();
		this.panels = new Array<ComposedWidget>();
		this.labels = new Array<ScrollingLabel>();
		this.subLabels = new Array<ScrollingLabel>();
		background = new ComposedWidget(slotCount, context);
		// Each pass appends one tab's widgets, so index i in every array belongs to the same tab.
		for(int i = 0; i < slotCount; i++) {
			ScrollingLabel slotLabel = new ScrollingLabel(context, context.fontCache.defaultFont, context.assets.defaultColor, 5, 0.75f, 1, 0);
			labels.add(slotLabel);
			slotLabel.setPadded(false);
			slotLabel.frame.setTint(context.assets.highlightColor);
			slotLabel.frame.setAlpha(0.25f);
			slotLabel.setMaxLines(1);
			
			ScrollingLabel numberLabel = new ScrollingLabel(context, context.fontCache.defaultFont, context.assets.defaultColor, 11, 0.8f, 1, 0);
			subLabels.add(numberLabel);
			numberLabel.alpha = 0.425f;
			// Labels read F1 to F11 and start hidden; nothing in this class turns them on.
			numberLabel.setText("F" + (i + 1));
			numberLabel.drawn = false;
			
			ComposedWidget panel = new ComposedWidget(5, context);
			panel.setTint(context.assets.defaultColor);
			panels.add(panel);
			
			Card card = new Card(6, context.audioMixer, context);
			card.background.setTint(context.assets.selectedTint);
			buttons.add(card);
			ImageWidget icon = new ImageWidget(context, context.assets.panelTexture, context.assets.defaultColor);
			icons.add(icon);
			children2.add(card);
			
			// The listener captures i, so clicking the card runs runAction(i).
			card.setActionListener(new SlotClickListener(this, i));
			switch(i) {
			case 0:
				icon.setRegion(context.assets.homeIcon);
				slotLabel.setText("HOME");
				break;
			case 1:
				icon.setRegion(context.assets.bandIcon);
				slotLabel.setText("BAND");
				break;
			case 2:
				icon.setRegion(context.assets.albumIcon);
				slotLabel.setText("ALBUM");
				break;
			case 3:
				icon.setRegion(context.assets.tourIcon);
				slotLabel.setText("TOUR");
				break;
			case 4:
				icon.setRegion(context.assets.fightIcon);
				slotLabel.setText("FIGHT");
				break;
			case 5:
				icon.setRegion(context.assets.genreIcon);
				slotLabel.setText("GENRE");
				break;
			case 6:
				icon.setRegion(context.assets.itemsIcon);
				slotLabel.setText("ITEMS");
				break;
			case 7:
				icon.setRegion(context.assets.skillsIcon);
				slotLabel.setText("SKILLS");
				break;
			case 8:
				icon.setRegion(context.assets.perksIcon);
				slotLabel.setText("PERKS");
				break;
			case 9:
				icon.setRegion(context.assets.imageIcon);
				slotLabel.setText("IMAGE");
				break;
			case 10:
				icon.setRegion(context.assets.statsIcon);
				slotLabel.setText("STATS");
				break;
			}
			// Only cards that have a label get the smaller size ratio.
			if(card.label != null) {
				card.label.sizeRatio = 0.65f;
			}
		}
	}

	@Override
	public boolean pointerMoved(float x, float y) {
		return false;
	}

	@Override
	public boolean touchUp(float x, float y, boolean longTouch) {
		// A long touch clears hover and press on every card and reports false.
		if(longTouch) {
			resetTouch();
			longTouch = false;
		}
		else {
			// once a child has taken the touch, the remaining children get it as a long touch
			for(Widget w : children2) {
				if(w.touchUp(x, y, longTouch)) {
					longTouch = true;
				}
			}
		}
		return longTouch;
	}
	
	public void activate(int select) {
		// Converts the 1-based number to an index, so activate(1) opens the HOME tab; only 1 to 11
		// map to a card.
		select--;
		if(buttons.get(select).touchable) {
			runAction(select);
			context.audioMixer.playClick();
		}
	}

	@Override
	public boolean mouseDown(float x, float y) {
		return false;
	}
	
	/**
	 * All cards are reset to touchable and unlocked first, so each call starts over rather than
	 * keeping the state from the last frame.
	 */
	public void refresh() {
		alert = false;
		for(ScrollingLabel slotLabel : labels) {
			slotLabel.drawn = false;
		}
		for(int i = 0; i < buttons.size; i++) {
			Card card = buttons.get(i);
			card.setTouchable(true);
			card.setLocked(false);
			if(card.hovered || card.pressed) {
				ScrollingLabel n = labels.get(i);
				n.drawn = true;
				n.alpha = 0.6f;
				n.frame.alpha = 0.25f;
			}
		}
		// lock and highlight the tab of the screen that is currently shown
		ScrollingLabel n = null;
		// Runs after the hover pass, so the current tab's label always shows at full alpha with a
		// frame alpha of 0.5. Both screen 9 and screen 8 lock the ALBUM tab.
		if(context.screenId == 5) {
			buttons.get(0).setLocked(true);
			n = labels.get(0);
		}
		else if(context.screenId == 17) {
			buttons.get(5).setLocked(true);
			n = labels.get(5);
		}
		else if(context.screenId == 10) {
			buttons.get(8).setLocked(true);
			n = labels.get(8);
		}
		else if(context.screenId == 6) {
			buttons.get(1).setLocked(true);
			n = labels.get(1);
		}
		else if(context.screenId == 21) {
			buttons.get(6).setLocked(true);
			n = labels.get(6);
		}
		else if(context.screenId == 32) {
			buttons.get(7).setLocked(true);
			n = labels.get(7);
		}
		else if(context.screenId == 18) {
			buttons.get(9).setLocked(true);
			n = labels.get(9);
		}
		else if(context.screenId == 9 || context.screenId == 8) {
			buttons.get(2).setLocked(true);
			n = labels.get(2);
		}
		else if(context.screenId == 16) {
			buttons.get(10).setLocked(true);
			n = labels.get(10);
		}
		else if(context.screenId == 25) {
			buttons.get(4).setLocked(true);
			n = labels.get(4);
		}
		else if(context.screenId == 19) {
			buttons.get(3).setLocked(true);
			n = labels.get(3);
		}
		if(n != null) {
			n.drawn = true;	
			n.alpha = 1.0f;
			n.frame.setAlpha(0.5f);
		}
		// runAction(7) repeats these SKILLS checks and gives a message explaining which one
		// failed.
		if(context.songState.albumInProgress || context.soundPlayer.running) {
			buttons.get(7).setTouchable(false);
		}
		if(!context.bandState.canFight()) {
			buttons.get(4).setTouchable(false);
		}
		if(!context.bandState.canTour()) {
			buttons.get(3).setTouchable(false);
		}
		
		for(ComposedWidget p : panels) {
			p.drawn = false;
		}
		// During an album, only its finished songwriting flags slot 2. Outside an album, an album
		// on the market plus a single ready to release flags it. alert records whether any panel was flagged.
		if(context.songState.albumInProgress) {
			if(!context.songState.isSongwritingOpen()) {
				panels.get(2).drawn = true;
				alert = true;
			}
		}
		else if(context.crowdState.isAlbumOnMarket() && context.songState.canReleaseSingle()) {
			panels.get(2).drawn = true;
			alert = true;
		}
		if(context.bandState.unspentPoints > 0) {
			panels.get(8).drawn = true;
			alert = true;
		}
		for(int i = 0; i < buttons.size; i++) {
			Card card = buttons.get(i);
			if(card.touchable) {
				card.background.setTint(context.assets.selectedTint);
			}
			else {
				card.background.setTint(context.assets.normalTint);
			}
			// The icon is visible only when its card is not touchable.
			icons.get(i).setVisible(!card.touchable);
		}
	}

	public void runAction(int select) {
		// Indexes follow tab order; any index outside 0 to 10 does nothing.
		switch(select) {
		case 0:
			context.openResults();
			break;
		case 1:
			context.openStore();
			break;
		case 2:
			// The ALBUM tab goes to setLevel(0) while an album is in progress and to openLoading
			// otherwise.
			if(context.songState.albumInProgress) {
				context.setLevel(0);
			}
			else {
				context.openLoading();
			}
			break;
		case 3:
			// TOUR and FIGHT check their conditions again, so a direct call does nothing when they
			// are not allowed.
			if(!context.bandState.canTour()) {
				break;
			}
			context.openLeaderboard();
			break;
		case 4:
			if(context.bandState.canFight()) {
				context.openCustomize();
			}
			break;
		case 5:
			context.openStatistics();
			break;
		case 6:
			context.startRecording(false);
			break;
		case 7:
			if(context.songState.albumInProgress) {
				context.popupLayer.add(new MessageEvent("You can't learn new skills while making an album.", "INSTRUCTIONS"));
			}
			else if(context.soundPlayer.running) {
				context.popupLayer.add(new MessageEvent("You are already learning a skill.", "INSTRUCTIONS"));
			}
			else {
				context.startPerformance(false);
			}
			break;
		case 8:
			context.openSongEditor();
			break;
		case 9:
			context.openShop();
			break;
		case 10:
			context.openPromo();
			break;
		}
	}

	@Override
	public void draw(com.badlogic.gdx.graphics.g2d.SpriteBatch batch) {
		// Layers are drawn back to front: background, cards, alert panels, icons, name labels,
		// number labels.
		background.draw(batch);
		for(Card b : buttons) {
			b.draw(batch);
		}
		float alpha = scrollOffset;
		// The pulse shows only on screen 5; on every other screen the alert panels stay at a fixed
		// alpha of scrollMax.
		if(context.screenId != 5) {
			alpha = scrollMax;
		}
		for(ComposedWidget panel : panels) {
			panel.setAlpha(alpha);
			panel.draw(batch);
		}
		for(ImageWidget icon : icons) {
			icon.draw(batch);
		}
		for(ScrollingLabel slotLabel : labels) {
			slotLabel.draw(batch);
		}
		for(ScrollingLabel number : subLabels) {
			number.draw(batch);
		}
	}

	@Override
	public boolean mouseUp(float x, float y) {
		// The first card that handles the event stops the loop, unlike touchUp, which visits every
		// card.
		for(Widget w : children2) {
			if(w.mouseUp(x, y)) {
				return true;
			}
		}
		return false;
	}

	@Override
	public boolean hover(float x, float y) {
		for(Widget w : children2) {
			if(w.hover(x, y)) {
				return true;
			}
		}
		return false;
	}
	
	public void resetTouch() {
		for(Widget w : children2) {
			 w.hovered = false;
			 w.pressed = false;
		}
	}

	@Override
	public boolean onTouch(float x, float y) {
		for(Widget w : children2) {
			if(w.onTouch(x, y)) {
				return true;
			}
		}
		return false;
	}
	
	public void layout(float x, float y, float width, float height, float pxlDistortionAmount, float pxlDistortionRate, float distortionInc) {
		this.x = x;
		this.y = y;
		this.width = width;
		this.height = height;
		final float tabMargins = 0.1f * height;
		// The background is laid out first because the button sizes are derived from its height.
		background.layout(x, y, width, height - 0, pxlDistortionAmount, pxlDistortionRate, height * 0.2f);
		// A background height of 100 gives an 80-high button and a 72-high icon.
		final float buttonHeight = 0.8f * background.height;
		float topRowSpacing = 0.1f * background.height;
		float leftColumnSpacing = 0.1f * background.height;
		// With the HUD hidden, row spacing is 5% of the height instead of 10%.
		float rowSpacing = ((GameUtil.hideHud) ? (0.05f * background.height) : topRowSpacing);
		Margins gridMargins = GameUtil.layoutGrid(background.width - leftColumnSpacing * 2, background.height, background.x + leftColumnSpacing, background.y, buttons.size, 1, 0, rowSpacing, 0, 0, true, true, 0, 0);
		final float slotLabelHeight = 0.3f * gridMargins.bottom;
		// A bottom of 40 gives a label height of 12, so 3 times that is 36; a cell width of 30
		// gives 27, and the smaller value, 27, wins.
		final float slotLabelWidth = Math.min(3.0f * slotLabelHeight, 0.9f * gridMargins.left);
		final float slotLabelY = gridMargins.bottom * 0.45f;
		final float slotIconHeight = 0.9f * buttonHeight;
		final float slotIconWidth = 0.9f * gridMargins.left;
		final float slotPadding = 0.25f * gridMargins.bottom;
		for(int i = 0; i < buttons.size; i++) {
			Card button = buttons.get(i);
			// The i-th card starts at gridMargins.right plus i strides of gridMargins.width and is
			// gridMargins.left wide, vertically centred on the background.
			button.layout(gridMargins.right + gridMargins.width * i, background.y + background.height / 2 - buttonHeight / 2, gridMargins.left, buttonHeight, pxlDistortionAmount, pxlDistortionRate, slotPadding);
			icons.get(i).setSizeAndPosition(button.isFocusable(), button.getCenterY(), slotIconWidth, slotIconHeight);
			panels.get(i).layout(button.x, button.y, gridMargins.left, buttonHeight, pxlDistortionAmount, pxlDistortionRate, slotPadding);
			subLabels.get(i).setBounds(button.isFocusable() - slotLabelWidth / 2.0f, button.onActivate() - slotLabelHeight * 0.2f, slotLabelWidth, slotLabelHeight, pxlDistortionAmount, pxlDistortionRate, slotLabelHeight * 0.5f);
			labels.get(i).setBounds(button.x, button.getCenterY() - slotLabelY / 2.0f, button.width, slotLabelY, pxlDistortionAmount, pxlDistortionRate, slotLabelY * 0.25f);
			if(GameUtil.hideHud) {
				labels.get(i).setSizeRatio(0.55f);
			}
			else {
				labels.get(i).setSizeRatio(0.75f);
			}
		}
	}
	
	@Override
	public boolean isGroup() {
		// Reports the alert state only on screen 5 and false on every other screen.
		return (context.screenId == 5) ? alert : false;
	}
}
