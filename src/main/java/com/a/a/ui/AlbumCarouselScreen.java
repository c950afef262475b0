/*
 * Shows up to four albums as a row of header cards and as pages of a carousel, and keeps the two
 * in step. A card or a carousel page change (through CarouselSelectListener) calls selectCard.
 * selectCard records the chosen album, scrolls the carousel and locks that card's header bar.
 * Horizontal drags move the selection one card at a time. reload rebuilds both sets of panels from
 * bandState's albums and queue state, and reset runs reload, then selects card 0 and jumps the
 * carousel there.
 */
package com.a.a.ui;

import com.sellero.tycoon.Band;
import com.sellero.tycoon.Game;
import com.sellero.tycoon.GameUtil;
import com.a.a.widget.ComposedWidget;
import com.a.a.widget.Margins;
import com.a.a.widget.PageView;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.utils.Array;

public class AlbumCarouselScreen extends FadingScreen {
	/**
	 * The album on the selected card, cleared by dispose.
	 */
	public Band selectedItem;
	int selectedIndex;
	ComposedWidget background, header;
	PageView carousel;
	Array<AlbumPanel> cards;
	Array<SearchPanel> cardButtons;

	public AlbumCarouselScreen(Game gameState) {
		enabled = false;
		dismissable = true;
		this.game = gameState;
		active = true;
		visible = false;
		background = new ComposedWidget(10, gameState);
		header = new ComposedWidget(10,
				gameState);
		carousel = new PageView(true, gameState);
		carousel.setPageListener(new CarouselSelectListener(this));
		cards = new Array<AlbumPanel>();
		for (int i = 0; i < 4; i++) {
			cards.add(new AlbumPanel(this, i));
		}
		cardButtons = new Array<SearchPanel>();
		for (int i = 0; i < 4; i++) {
			SearchPanel newButton = new SearchPanel(this);
			cardButtons.add(newButton);
			carousel.addPage(newButton);
		}
		inputListeners.add(carousel);
		for (AlbumPanel card : cards) {
			inputListeners.add(card);
		}
		carousel.initBuffers();
		setFrame(true);
	}

	/**
	 * Unlocks every header bar before locking card i, so exactly one card shows as selected.
	 */
	void selectCard(int i) {
		selectedItem = cards.get(i).album;
		selectedIndex = i;
		carousel.scrollToPage(i);
		for (AlbumPanel card : cards) {
			card.headerBar.setLocked(false);
		}
		cards.get(i).headerBar.setLocked(true);
	}

	/**
	 * Counts the cards holding an album, which caps how far a drag can move right.
	 */
	private int countAlbums() {
		int count = 0;
		for (AlbumPanel card : cards) {
			if (card.hasAlbum()) {
				count++;
			}
		}
		return count;
	}

	public void keyTyped(char key) {
	}

	@Override
	public void update(float delta) {
		super.update(delta);
		carousel.animate(delta);
	}

	@Override
	public void pointerMoved(float viewportWidth, float viewportHeight) {
		float gap = 0.005f * viewportHeight, padding = viewportHeight * 0.035f, dp = 0.05f
				* viewportHeight, top = game.viewport.height - gap, finalHeaderHeight = 0.1f
				* viewportHeight;
		// With viewportHeight 1000 and viewport.height 1000: gap 5, dp 50, top 995, header 100. The
		// carousel then gets 995 - 50 - 5 - 100 = 840.
		float finalCarouselHeight = top - dp - gap - finalHeaderHeight;
		header.layout(dp, top - finalHeaderHeight, viewportWidth - 2 * dp,
				finalHeaderHeight, viewportWidth, viewportHeight, padding);
		float p = header.height * 0.05f;
		// Lays the cards out in a single row, one cell per card, inside the header.
		Margins margins = GameUtil.layoutGrid(header.width, header.height,
				header.x, header.y, cards.size, 1, p, p, p, 0, true, true, 0, 0);
		for (int i = 0; i < cards.size; i++) {
			cards.get(i).layout(margins.x + margins.stepX * i, margins.y,
					margins.cellWidth, margins.cellHeight, viewportWidth, viewportHeight,
					padding);
		}
		carousel.setPageSize(-viewportWidth);
		// With the worked height of 840 and viewportWidth 2000: min(1900, 1260) = 1260, centred at
		// x 370.
		float finalCarouselWidth = Math.min(0.95f * viewportWidth,
				1.5f * finalCarouselHeight);
		carousel.layout(viewportWidth / 2 - finalCarouselWidth / 2,
				dp, finalCarouselWidth, finalCarouselHeight,
				viewportWidth, viewportHeight, padding);
		layoutBorders(carousel, viewportWidth, viewportHeight);
	}

	@Override
	public void touchDragged(int pointer, float x, float y) {
		// A negative pointer moves left. Any other value moves right, but only up to the last card
		// with an album. With no albums the bound is -1, so nothing moves.
		if (pointer < 0) {
			if (selectedIndex > 0) {
				selectCard(selectedIndex - 1);
			}
		} else {
			if (selectedIndex < countAlbums() - 1)
				selectCard(selectedIndex + 1);
		}
	}

	public void keyDown(int keycode) {
	}

	public void drawChildren(SpriteBatch spriteBatch) {
		header.draw(spriteBatch);
		for (AlbumPanel card : cards) {
			card.draw(spriteBatch);
		}
		carousel.draw(spriteBatch);
	}

	public void reload(boolean force) {
		// Caps the page count at cards.size - 1, which is 3, even when more albums exist.
		carousel.setPageCount(Math.min(game.bandState.albums.size, cards.size - 1));
		boolean hasQueue = game.bandState.hasQueued();
		for (AlbumPanel card : cards) {
			card.reset();
		}
		for (SearchPanel panel : cardButtons) {
			panel.setAlbum(null);
		}
		int index = 0;
		for (Band album : game.bandState.albums) {
			if (index < cards.size) {
				cards.get(index).setAlbum(album);
				cardButtons.get(index).setAlbum(album);
			} else {
				break;
			}
			index++;
		}
		// index is not advanced after startPending, so the showPanel loop below can include that
		// same card. For example, with 2 albums, a queue and queuedCount 3, card 2 gets both
		// startPending and showPanel.
		if (hasQueue && index < cards.size) {
			cards.get(index).startPending();
			cardButtons.get(index).startSearch();
		}
		for (; index < game.bandState.queuedCount() && index < cards.size; index++) {
			cards.get(index).showPanel();
		}
		carousel.disposePages();
		carousel.clearCache();
	}

	public void keyUp(int keycode) {
	}

	@Override
	public void dispose() {
		selectedItem = null;
	}

	@Override
	public void reset() {
		super.reset();
		reload(true);
		selectCard(0);
		carousel.jumpToPage(selectedIndex);
	}

	@Override
	public void load() {
		super.load();
		game.hintState.reset();
	}

	@Override
	public void updateActors() {
		// Advances the tutorial each time this runs with the fade at 1 or more.
		if (fade >= 1)
			game.tutorialState.advance();
		header.setAlpha(fade);
		for (AlbumPanel card : cards) {
			card.animate(fade);
		}
		background.setAlpha(fade);
		for (SearchPanel panel : cardButtons) {
			panel.setSpacing(fade);
		}
	}

}
