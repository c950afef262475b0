/*
 * Shows drawbacks from game.drawbacks in five EffectCard slots inside a framed, scrollable panel,
 * either for viewing or, in choosing mode, for picking one. offset is the index shown in the first
 * slot. The scroll bar and drags change it, and refresh reloads every card from offset on.
 * pointerMoved lays out the panel, labels, scroll bar and card grid from the window size.
 */
package com.a.a.ui;

import com.sellero.tycoon.Game;
import com.sellero.tycoon.GameUtil;
import com.a.a.drawbacks.Drawback;
import com.a.a.widget.ComposedWidget;
import com.a.a.widget.Margins;
import com.a.a.widget.ScrollBar;
import com.a.a.widget.ScrollingLabel;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.utils.Array;

public class NegativeEffectScreen extends FadingScreen {
	ScrollBar optionList;
	ComposedWidget listArea, background, frame;
	ScrollingLabel titleLabel, subtitleLabel;
	Array<EffectCard> cards;
	int offset;
	public boolean choosing;

	public NegativeEffectScreen(Game game) {
		this.game = game;

		active = true;
		dismissable = true;
		enabled2 = false;
		frame = new ComposedWidget(19, game);
		frame.setTint(game.assets.defaultColor);
		frame.applyFlags(true, false);
		background = new ComposedWidget(10, game);
		listArea = new ComposedWidget(32, game);
		optionList = new ScrollBar(false, game.audioMixer, game);
		optionList.setListener(new NegativeEffectListener(this));
		optionList.setContent(listArea, game);

		inputListeners.add(optionList);

		cards = new Array<EffectCard>();

		for (int i = 0; i < 5; i++) {
			cards.add(new EffectCard(this));
		}

		titleLabel = new ScrollingLabel(game, game.fontCache.titleFont, game.assets.defaultColor, 0, .7f,
				1, 0);
		subtitleLabel = new ScrollingLabel(game, game.fontCache.bodyFont, game.assets.defaultColor, 0, .4f,
				1, 0);
		subtitleLabel.setText("Your band is getting old. You will get a negative effect every 4 years.");
		subtitleLabel.setAlpha(.6f);

		// Full-frame borders: tapping the side strips closes the screen while it is dismissable.
		setFrame(true);
	}

	void setOffset(int offset) {
		// Called from the scroll bar's listener, so refresh(false) leaves the bar's scroll state
		// untouched.
		this.offset = offset;
		refresh(false);
	}

	/**
	 * Example: with offset 3, the five cards ask for drawbacks 3 to 7; any null result hides its
	 * card.
	 */
	private void refresh(boolean fade) {
		for (EffectCard r : cards) {
			r.clearEffect();
		}

		for (int i = 0; i < cards.size; i++) {
			EffectCard row = cards.get(i);
			Drawback effect = game.drawbacks.getDrawback(offset + i);
			row.setEffect(effect);
		}

		// The flag only decides whether the scroll bar receives the total count, the five visible
		// slots and offset.
		if (fade) {
			optionList.setScrollState(drawbackCount(), cards.size, offset);
		}
	}

	private int drawbackCount() {
		return game.drawbacks.activeDrawbacks.size;
	}

	@Override
	public void keyTyped(char character) {
	}

	@Override
	public void update(float delta) {
		super.update(delta);
	}

	@Override
	public void pointerMoved(float width, float height) {
		// Example at 1920×1080 with a 1080-high viewport: the panel is 1451.52×1036.8, because
		// 1.4× its height is less than 90% of 1920. Its left edge is at 234.24, and the frame
		// extends 10.8 px outside it.
		float margin = height * 0.035f;
		float mainAreaHeight = 0.96f * game.viewport.height;
		float mainAreaWidth = Math.min(0.9f * width, 1.4f * mainAreaHeight);
		float mainAreaX = width / 2f - mainAreaWidth / 2f;
		float mainAreaY = game.viewport.height / 2 - mainAreaHeight / 2;

		background.layout(mainAreaX, mainAreaY, mainAreaWidth, mainAreaHeight, width, height, margin);

		float frameSize = 0.01f * height;

		frame.layout(background.x - frameSize, background.y - frameSize, background.width + frameSize * 2f,
				background.height + frameSize * 2f, width, height, margin);

		float panelPadding = background.height * 0.025f;
		float titleHeight = background.height * .07f;

		float width2 = background.width * .92f;
		titleLabel.setBounds(background.getCenterX() - width2 / 2f, background.getTop() - panelPadding - titleHeight,
				width2, titleHeight, width, height, 0);

		float height2 = background.height * .12f;
		subtitleLabel.setBounds(background.getCenterX() - width2 / 2f, background.y + panelPadding, width2, height2,
				width, height, 0);
		// The list fills the gap between the subtitle's top and the title's bottom, one padding
		// away from each.
		listArea.layout(background.x + panelPadding, subtitleLabel.getTop() + panelPadding,
				background.width - panelPadding * 2f, titleLabel.y - subtitleLabel.getTop() - panelPadding * 2f, width,
				height, margin);

		float scrollPadding = background.height * .02f;
		float scrollbarWidth = background.height * .085f;

		optionList.layout(listArea.getRight() - scrollPadding - scrollbarWidth, listArea.y + scrollPadding,
				scrollbarWidth, listArea.height - scrollPadding * 2f, width, height, margin);

		float paddingX = scrollPadding;
		float gridX = listArea.x + paddingX;
		float gridY = optionList.y;
		float gridW = optionList.x - gridX - paddingX;
		float gridH = optionList.height;
		float spacing = gridH * 0.01f;

		Margins grid = GameUtil.layoutGrid(gridW, gridH, gridX, gridY, 1, 5, 0,
				spacing, spacing, 0, true, false, 0, 0);

		for (int i = 0; i < cards.size; i++) {
			// The arguments read grid.right as x, grid.left as width and grid.bottom as height;
			// each card steps down by grid.height from grid.top.
			cards.get(i).setBounds(grid.right, grid.top - grid.height * i, grid.left, grid.bottom, width, height,
					grid.bottom * 0.25f);
		}

		layoutBorders(background, width, height);
	}

	@Override
	public void keyDown(int keycode) {
	}

	@Override
	public void touchDragged(int pointer, float x, float y) {
		// Scrolling only applies while the pointer is over the panel
		if (background.contains(x, y)) {
			if (pointer < 0) {
				if (offset > 0) {
					offset--;
				}
				refresh(true);
			} else {
				// Clamps offset to drawbackCount − 5; for example, 8 drawbacks allow offsets 0 to
				// 3, and with five or fewer it never increases.
				if (drawbackCount() - cards.size > offset) {
					offset++;
				}
				refresh(true);
			}
		}
	}

	@Override
	public void drawChildren(SpriteBatch batch) {
		// The frame is drawn first so the panel covers its inner part, and the cards last so they
		// sit above the list area.
		frame.draw(batch);
		background.draw(batch);
		listArea.draw(batch);
		optionList.draw(batch);
		titleLabel.draw(batch);
		subtitleLabel.draw(batch);

		for (EffectCard card : cards) {
			card.draw(batch);
		}
	}

	public void setChoosing(boolean choosing) {
		this.choosing = choosing;
		// While choosing, tapAt and the border listeners cannot close the screen.
		// EffectCard.setEffect reads choosing, so card text follows a change only after the next
		// refresh.
		dismissable = !choosing;
		game.drawbacks.refreshActive(choosing);

		for (EffectCard c : cards) {
			c.setHighlighted(choosing);
		}

		if (choosing) {
			titleLabel.setText("CHOOSE A NEGATIVE EFFECT");
		} else {
			titleLabel.setText("SYMPTOMS OF OLD AGE");
		}
	}

	@Override
	public void keyUp(int keycode) {
	}

	@Override
	public void dispose() {

	}

	@Override
	public void reset() {
		super.reset();
		// Each opening starts at the top of the list and refreshes with the scroll state.
		offset = 0;
		refreshList();
	}

	@Override
	public void load() {
		super.load();
	}

	@Override
	public void updateActors() {
		titleLabel.setParentAlpha(fade);
		subtitleLabel.setParentAlpha(fade);
		frame.setParentAlpha(fade);
		background.setParentAlpha(fade);
		listArea.setParentAlpha(fade);

		for (EffectCard c : cards) {
			c.fade(fade);
		}

		optionList.setParentAlpha(fade);
	}

	public void refreshList() {
		refresh(true);
	}
}
