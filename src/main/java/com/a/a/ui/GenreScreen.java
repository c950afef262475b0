/*
 * Screen for choosing a starting genre: three GenreDetail rows, numbered 0 to 2, sit in a list
 * panel under a header that holds either a prompt title or a READY card. The chosen genre lives in
 * game.choices.state, where -1 means none. Each path that changes it (selectGenre, the two drag
 * helpers, reset) ends in refreshSelection, which swaps the title for the card and highlights the
 * matching row. pointerMoved rebuilds the whole layout from the view size, and READY reaches
 * startGame through GenreScreenListener.
 */
package com.a.a.ui;

import com.sellero.tycoon.GameUtil;
import com.sellero.tycoon.Game;
import com.a.a.widget.Card;
import com.a.a.widget.ComposedWidget;
import com.a.a.widget.ImageWidget;
import com.a.a.widget.Margins;
import com.a.a.widget.ScrollingLabel;
import com.badlogic.gdx.utils.Array;

public class GenreScreen extends FadingScreen
{
	ScrollingLabel title;
	ComposedWidget header, listPanel;
	Array genreRows;
	ImageWidget divider;
	Card startButton;

	public GenreScreen(Game game)
	{
		this.game = game;

		title = new ScrollingLabel(game, game.fontCache.mainFont, game.assets.accentTint,
				0, 0.65f, 1, 0);
		title.setText("Select starting genre");

		header = new ComposedWidget(11, game);
		listPanel = new ComposedWidget(11, game);

		genreRows = new Array();
		// The row indices 0 to 2 are the genre values that refreshSelection compares against
		// game.choices.state.
		genreRows.add(new GenreDetail(this, 0));
		genreRows.add(new GenreDetail(this, 1));
		genreRows.add(new GenreDetail(this, 2));

		divider = new ImageWidget(game, game.assets.dividerTexture, game.assets.defaultTint);
		divider.setAlpha(0.25f);

		startButton = new Card(1, game.audioMixer, game);
		startButton.setActionListener(new GenreScreenListener(this));
		startButton.setLabel("READY");

		// Only the READY card is registered for input in this constructor.
		inputListeners.add(startButton);

		drawListeners.add(header);
		drawListeners.add(divider);
		drawListeners.add(startButton);
		drawListeners.add(title);

		for (GenreDetail genreDetail : (Iterable<GenreDetail>) genreRows)
			drawListeners.add(genreDetail);
	}

	/**
	 * Plays a click, stores the genre as the current choice and refreshes the view; a value with
	 * no matching row leaves every row unhighlighted, yet still shows READY unless it is -1.
	 */
	void selectGenre(int genre)
	{
		game.audioMixer.playClick();
		game.choices.setState(genre);

		refreshSelection();
	}

	/**
	 * Steps the choice state forward instead of setting it, so refreshSelection shows whatever
	 * value game.choices ends up holding.
	 */
	private void clearSelection()
	{
		game.choices.advanceState();
		game.audioMixer.playClick();

		refreshSelection();
	}

	/**
	 * The mirror of clearSelection: the choice state steps back one, followed by the same click
	 * and refresh.
	 */
	private void resetSelection()
	{
		game.choices.retreatState();
		game.audioMixer.playClick();

		refreshSelection();
	}

	/**
	 * READY does nothing while no genre is chosen; in that state the card is also hidden and
	 * untouchable.
	 */
	final void startGame()
	{
		if (game.choices.state != -1)
			game.choices.showDialog();
	}

	private void refreshSelection()
	{
		int genre = game.choices.state;

		// The prompt title and the READY card share the header area, so exactly one of them is
		// shown at a time.
		if (genre == -1)
		{
			title.visible = true;
			startButton.setTouchable(false);
			startButton.visible = false;
		}
		else
		{
			title.visible = false;
			startButton.setTouchable(true);
			startButton.visible = true;
		}

		for (GenreDetail genreDetail : (Iterable<GenreDetail>) genreRows)
		{
			// At most one row matches, because the row genres are 0 to 2; that row shows its icon
			// and gets a locked close button, and every other row gets the opposite.
			genreDetail.highlighted = genreDetail.genre == genre;

			genreDetail.genreIcon.visible = genreDetail.highlighted;
			genreDetail.closeButton.setLocked(genreDetail.highlighted);
		}
	}

	@Override public void keyTyped(char character) { }

	@Override
	public void update(float dt)
	{
		// Each frame only advances the rows' pulse animation; selection changes come from input.
		for (GenreDetail genreDetail : (Iterable<GenreDetail>) genreRows)
			genreDetail.updatePulse(dt);
	}

	@Override
	public void pointerMoved(float viewWidth, float viewHeight)
	{
		// All sizes are fractions of the view height; for example, a 1000-high view gives a 100
		// header, 35 header padding and 5-unit edge and card gaps.
		float headerHeight = viewHeight * 0.1f;
		float headerPadding = viewHeight * 0.035f;

		float listPadding = viewHeight * 0.005f;
		float cardPadding = viewHeight * 0.005f;

		float listWidth = viewWidth - listPadding * 2f;
		header.layout(listPadding, listPadding, listWidth, headerHeight, viewWidth, viewHeight, headerPadding);
		// The list starts just above the header's top and takes the remaining height: 1000 - 100 -
		// 10 - 5 = 885 in the example above.
		listPanel.layout(listPadding, header.getTop() + cardPadding, listWidth,
				viewHeight - headerHeight - listPadding * 2f - cardPadding, viewWidth, viewHeight, headerPadding);
		divider.setSizeAndPosition(header.getCenterX(), header.getCenterY(), header.width, header.height);

		// READY is four times as wide as it is tall, its height being 90% of the header, and it is
		// centred in the header.
		float startWidth = header.height * 0.9f * 4f;

		startButton.layout(header.x + header.width / 2f - startWidth / 2f, header.y + header.height / 2f - header.height * 0.9f / 2f,
				startWidth, header.height * 0.9f, viewWidth, viewHeight, viewHeight * 0.025f);

		float padding = listPanel.height * 0.025f;

		float textHeight = header.height * 0.8f;
		float textWidth = header.width * 0.8f;

		// The title takes 80% of the header in each direction and is centred, so it sits in the
		// same spot as the READY card.
		title.setBounds(header.x + header.width / 2f - textWidth / 2f, header.y + header.height / 2f - textHeight / 2f,
				textWidth, textHeight, viewWidth, viewHeight, textHeight * 0.25f);

		// One row of genreRows.size cells across the list panel; cell i starts at startX + stepX *
		// i.
		Margins layout = GameUtil.layoutGrid(listPanel.width, listPanel.height, listPanel.x, listPanel.y, genreRows.size,
				1, padding, padding, padding, 0f, true, true, 0f, 0f);

		for (int i = 0; i < genreRows.size; i++)
		{
			GenreDetail genreDetail = (GenreDetail) genreRows.get(i);
			genreDetail.layout(layout.startX + layout.stepX * i, layout.startY, layout.cellWidth, layout.cellHeight, viewWidth, viewHeight, layout.cellHeight * 0.05f);
			// Each row is reset right after being laid out, so a resize also restarts its per-row
			// state.
			genreDetail.reset();
		}
	}

	@Override public void keyDown(int keycode) { }

	@Override
	public void touchDragged(int pointer, float x, float y)
	{
		// A drag event with a pointer index above 0 advances the choice state and the first
		// pointer retreats it, once per event.
		if (pointer > 0)
		{
			clearSelection();
		}
		else
		{
			resetSelection();
		}
	}

	@Override public void keyUp(int keycode) { }
	@Override public void dispose() { }

	@Override
	public void reset()
	{
		super.reset();

		// Assets are refreshed and the choice is cleared to -1, so the screen opens with no genre
		// chosen and READY hidden.
		game.assets.refresh();
		game.choices.setState(-1);

		refreshSelection();
	}

	@Override public void load() { }
}
