/*
 * Runs a modal screen for choosing one of five actions and performing it. The five option cards
 * behave as a radio group: a card's locked flag is the only record of which option is selected. A
 * click on a card goes through OptionClickListener to selectOption. A click on the perform button
 * goes through PerformClickListener to performAction. Both paths, and reset, end in
 * dismissIfAllowed, which rebuilds the enabled state of the cards, the perform button's
 * touchability and which labels are visible, using crowdState.
 */
package com.a.a.ui;

import com.sellero.tycoon.Game;
import com.sellero.tycoon.GameUtil;
import com.a.a.widget.BarWidget;
import com.a.a.widget.Card;
import com.a.a.widget.ComposedWidget;
import com.a.a.widget.ImageWidget;
import com.a.a.widget.Margins;
import com.a.a.widget.ScrollingLabel;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.utils.Array;

public class AlbumActionScreen extends FadingScreen {
	ComposedWidget header, shadow, footer;
	/**
	 * The option cards, indexed 0 to 4; each index is the same number passed to crowdState's
	 * campaign, cost and eligibility calls.
	 */
	private Array<Card> optionButtons;
	/**
	 * Holds one icon per option, at the same index as its card in optionButtons.
	 */
	private Array<ImageWidget> optionIcons;
	Card performButton;
	BarWidget costLabel, albumLabel;
	ScrollingLabel messageLabel, statusLabel;
	ComposedWidget infoPanel;

	public AlbumActionScreen(Game gameState) {
		this.game = gameState;
		this.active = true;
		this.enabled = false;
		header = new ComposedWidget(10, gameState);
		shadow = new ComposedWidget(19, gameState);
		shadow.setTint(gameState.assets.lightColor);
		shadow.applyFlags(true, false);
		footer = new ComposedWidget(19, gameState);
		footer.setTint(gameState.assets.darkColor);
		optionButtons = new Array<Card>();
		optionIcons = new Array<ImageWidget>();
		// Each listener carries its loop index, so a click selects by position.
		// strings.optionNames needs at least five entries.
		for (int i = 0; i < 5; i++) {
			final Card card = new Card(13,
					gameState.audioMixer, gameState);
			card.setActionListener(new OptionClickListener(this, i));
			inputListeners.add(card);
			optionButtons.add(card);
			card.setLabel(gameState.strings.optionNames[i]);
			card.setTouchable(true);
			optionIcons.add(new ImageWidget(gameState,
					gameState.assets.iconRegion, gameState.assets.textColor));
		}
		// Icons are assigned by fixed index, so the loop count above and these five lines must
		// stay equal.
		optionIcons.get(0).setRegion(gameState.assets.icon0);
		optionIcons.get(1).setRegion(gameState.assets.icon1);
		optionIcons.get(2).setRegion(gameState.assets.icon2);
		optionIcons.get(3).setRegion(gameState.assets.icon3);
		optionIcons.get(4).setRegion(gameState.assets.icon4);
		performButton = new Card(1, gameState.audioMixer,
				gameState);
		performButton
				.setLabel("PERFORM ACTION");
		inputListeners.add(performButton);
		performButton.setActionListener(new PerformClickListener(this));
		costLabel = new BarWidget(gameState,
				7);
		albumLabel = new BarWidget(gameState,
				7);
		costLabel.setTextColors(gameState.assets.lightColor);
		albumLabel.setTextColors(gameState.assets.lightColor);
		costLabel.setIconRegion(gameState.assets.costIcon);
		albumLabel.setIconRegion(gameState.assets.albumIcon);
		messageLabel = new ScrollingLabel(gameState,
				gameState.fontCache.bigFont, gameState.assets.textColor,
				19, 0.5f, 1, 0);
		messageLabel.frame.setTint(gameState.assets.lightColor);
		messageLabel
		.setText("COST");
		messageLabel.setMaxLines(1);
		statusLabel = new ScrollingLabel(gameState,
				gameState.fontCache.smallFont, gameState.assets.lightColor, 0,
				0.5f, 1, 0);
		infoPanel = new ComposedWidget(19, gameState);
		infoPanel.setTint(gameState.assets.darkColor);
		setFrame(true);
	}

	/**
	 * Unlocks every card before locking the chosen one, so at most one card is ever locked and
	 * getSelected stays unambiguous.
	 */
	void selectOption(int selected) {
		for (Card option : optionButtons) {
			option.setLocked(false);
		}
		optionButtons.get(selected).setLocked(true);
		game.audioMixer.playClick();
		dismissIfAllowed();
	}

	/**
	 * Returns the index of the first locked card, or -1 when none is locked.
	 */
	private int getSelected() {
		int right = -1;
		for (int i = 0; i < optionButtons.size; i++) {
			if (optionButtons.get(i).locked) {
				right = i;
				break;
			}
		}
		return right;
	}

	/**
	 * Does nothing without a selection. Otherwise it runs the campaign for the selected index,
	 * refreshes musicState and reloads the screen.
	 */
	final void performAction() {
		int right = getSelected();
		if (right != -1) {
			game.crowdState.runPrCampaign(right);
			game.musicState.refresh();
			load();
		}
	}

	public void keyTyped(char key) {
	}

	@Override
	public void update(float delta) {
		super.update(delta);
	}

	@Override
	public void pointerMoved(float viewportWidth, float viewportHeight) {
		// With a 2000x1000 viewport: padding 35, h 800, w = min(1280, 2000) = 1280, so the header
		// spans x 360 to 1640 and y 100 to 900.
		float padding = viewportHeight * 0.035f;
		float h = viewportHeight * 0.8f;
		float w = Math.min(h * 1.6f, viewportWidth);
		header.layout(viewportWidth / 2 - w / 2, viewportHeight / 2 - h / 2, w,
				h, viewportWidth, viewportHeight, padding);
		float fd = viewportHeight * 0.01f;
		// The shadow extends fd (10 at height 1000) past each edge of the header.
		shadow.layout(header.x - fd, header.y - fd, w + 2 * fd, h + fd * 2, viewportWidth, viewportHeight,
				padding);
		float mr = header.height * 0.025f, fw = header.width * 0.5f, fh = header.height * 0.5f;
		// The footer is half the header's width and height, centred horizontally and placed mr
		// below the value returned by header.onActivate().
		footer.layout(header.isFocusable() - fw / 2, header.onActivate() - mr
				- fh, fw, fh, viewportWidth, viewportHeight, padding);
		float gs = footer.height * 0.04f;
		float p = footer.height * 0.01f;
		// Lays out a single column with one cell per option inside the footer.
		Margins g = GameUtil.layoutGrid(footer.width, footer.height, footer.x,
				footer.y, 1, optionButtons.size, gs, p, p, 0, true, true, 0, 0);
		float ib = g.cellHeight * 0.9f, mx = ib * 4;
		for (int i = 0; i < optionButtons.size; i++) {
			// The row offset is stepY times (size - 1 - i), so card 4 sits at g.y and card 0 gets
			// the largest offset, 4 * stepY.
			optionButtons.get(i).layout(
					g.x,
					g.y - g.stepY * (i - (optionButtons.size - 1)),
					g.cellWidth,
					g.cellHeight,
					viewportWidth,
					viewportHeight,
					g.cellHeight * 0.25f);
			ImageWidget icon = optionIcons.get(i);
			icon.setMaxSize(mx, ib);
			// Centres each icon in a strip mx wide just right of the footer, and vertically on its
			// card's row.
			icon.layout(footer.getRight() + mx / 2 - icon.width / 2,
					g.y - g.stepY * (i - (optionButtons.size - 1)) + g.cellHeight / 2
							- icon.height / 2, icon.width, icon.height,
					viewportWidth, viewportHeight, g.cellHeight * 0.5f);
		}
		// dend is the space between the header's y and the footer's y. The perform button takes
		// 30% of it and sits a quarter of its own height above header.y.
		float dend = footer.y - header.y;
		h = dend * 0.3f;
		w = Math.min(5 * h, header.width);
		performButton.layout(header.isFocusable() - w / 2, header.y + 0.25f * h, w, h,
				viewportWidth, viewportHeight, h * 0.25f);
		// The labels are centred on dmid, halfway between footer.y and the perform button's
		// onActivate() value. costLabel is stacked above albumLabel.
		float dstart = footer.y - performButton.onActivate();
		float dmid = (footer.y + performButton.onActivate()) / 2;
		h = dstart * 0.25f;
		w = Math.min(15 * h, header.width);
		float h2 = h * 0.3f;
		float h3 = h * 0.9f;
		costLabel.layout(header.isFocusable(), dmid + h / 2 - h3 / 2, w / 2, h3,
				viewportWidth, viewportHeight, h2);
		albumLabel.layout(header.isFocusable(), dmid - h / 2 - h3 / 2,
				costLabel.width, costLabel.height, viewportWidth, viewportHeight,
				h2);
		messageLabel.layout(header.isFocusable() - w / 2, dmid - h
				, w / 2, h * 2, viewportWidth, viewportHeight,
				h2);
		// Uses messageLabel's position and size, so it must follow messageLabel's layout.
		infoPanel.layout(header.isFocusable(), messageLabel.y, messageLabel.width, messageLabel.height, viewportWidth, viewportHeight, h2);
		h = dend * 0.25f;
		w = header.width * 0.9f;
		statusLabel.layout(header.isFocusable() - w / 2, dmid - h / 2, w, h, viewportWidth,
				viewportHeight, h2);
		layoutBorders(header, viewportWidth, viewportHeight);
	}

	@Override
	public void touchDragged(int pointer, float x, float y) {
		// A positive pointer moves the selection to the next card and any other value moves it
		// back, each only onto a touchable card. With no selection (-1), only the forward move
		// applies, and it picks card 0.
		int right = getSelected();
		if (pointer > 0) {
			if (right < optionButtons.size - 1
					&& optionButtons.get(right + 1).touchable) {
				selectOption(right + 1);
			}
		} else {
			if (right > 0 && optionButtons.get(right - 1).touchable) {
				selectOption(right - 1);
			}
		}
	}

	/**
	 * Draws in back-to-front order: the shadow and panels first, then the cards and icons, with
	 * the labels last so they sit on top.
	 */
	public void drawChildren(SpriteBatch spriteBatch) {
		shadow.draw(spriteBatch);
		header.draw(spriteBatch);
		footer.draw(spriteBatch);
		for (Card option : optionButtons) {
			option.draw(spriteBatch);
		}
		for (ImageWidget icon : optionIcons) {
			icon.draw(spriteBatch);
		}
		performButton.draw(spriteBatch);
		infoPanel.draw(spriteBatch);
		messageLabel.draw(spriteBatch);
		albumLabel.draw(spriteBatch);
		costLabel.draw(spriteBatch);
		statusLabel.draw(spriteBatch);
	}

	public void keyUp(int keycode) {
	}

	@Override
	public void dispose() {
	}

	@Override
	public void reset() {
		super.reset();
		// Locks card 0 when no card is locked, so the screen always opens with a selection.
		boolean hasLocked = false;
		for (Card option : optionButtons) {
			if (option.locked) {
				hasLocked = true;
			}
		}
		if (!hasLocked) {
			optionButtons.get(0).setLocked(true);
		}
		// The PR costs are worked out before dismissIfAllowed, so the screen shows current prices.
		game.crowdState.updatePrCosts();
		dismissIfAllowed();
	}

	@Override
	public void load() {
		super.load();
	}

	@Override
	public void updateActors() {
		// Passes the same fade to every widget so the whole screen fades together.
		header.setParentAlpha(fade);
		messageLabel.setParentAlpha(fade);
		performButton.setParentAlpha(fade);
		for (Card button : optionButtons) {
			button.setParentAlpha(fade);
		}
		for (ImageWidget icon : optionIcons) {
			icon.setParentAlpha(fade);
		}
		shadow.setParentAlpha(fade);
		footer.setParentAlpha(fade);
		costLabel.setParentAlpha(fade);
		albumLabel.setParentAlpha(fade);
		infoPanel.setParentAlpha(fade);
		statusLabel.setParentAlpha(fade);
	}

	/**
	 * Recomputes card enablement, perform-button touchability and label visibility from
	 * crowdState. Every label is hidden and the status colour reset first, so each branch below
	 * turns on only what it needs.
	 */
	public void dismissIfAllowed() {
		int selected = getSelected();
		for (int i = 0; i < optionButtons.size; i++) {
			optionButtons.get(i).setEnabled(game.crowdState.canRunPrCampaign(i));
		}
		costLabel.visible = false;
		messageLabel.visible = false;
		albumLabel.visible = false;
		statusLabel.visible = false;
		statusLabel.setColor(game.assets.lightColor);
		infoPanel.visible = false;
		// at least 7 days have to pass between two actions
		if (game.crowdState.prCooldown < 7) {
			performButton.setTouchable(false);
			statusLabel.visible = true;
			// For example, with prCooldown 3 the message says 4 more days.
			statusLabel.setText(String
					.format("You must wait for %d more days before you can perform another action",
							7
									- game.crowdState.prCooldown));
			statusLabel.setColor(game.assets.warningColor);
		} else if (selected == -1) {
			performButton.setTouchable(false);
			statusLabel.visible = true;
			statusLabel
			.setText("Choose an action");
		} else {
			// Even with a valid selection, the button stays untouchable when the campaign can't
			// currently run.
			performButton.setTouchable(game.crowdState.canRunPrCampaign(selected));
			costLabel.setPrimaryText(GameUtil
					.addThousandsSeparatorsInt(game.crowdState.prMoneyCosts[selected]));
			// Shows the point cost for the selected option beside the money cost.
			albumLabel.setPrimaryText(""
					+ (game.crowdState.prPointCosts[selected]));
			// the last option needs an album on the market
			if (selected == 4 && !game.crowdState.hasMarketAlbum()) {
				statusLabel.visible = true;
				statusLabel
				.setText("No album on the market");
				statusLabel.setColor(game.assets.warningColor);
			} else {
				costLabel.visible = true;
				messageLabel.visible = true;
				albumLabel.visible = true;
				infoPanel.visible = true;
			}
		}
	}
}
