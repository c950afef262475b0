/*
 * Results screen showing four StatRows in a two-by-two grid, with a continue card in the middle.
 * Review progress lives in game.songState. Each update advances it, then copies the reviewFill
 * values into the rows' alpha and the card's alpha. The card takes touches only once reviewStep
 * reaches 5. A press that misses the card skips one review step, and the card's action finishes
 * the reviews.
 */
package com.a.a.ui;

import com.sellero.tycoon.Game;
import com.a.a.widget.Card;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.utils.Array;

public class StatsScreen extends FadingScreen
{
	Card continueButton;
	Array rows;

	public StatsScreen(Game game)
	{
		this.game = game;

		rows = new Array();

		// The indices 0 to 3 match the four setEntry calls in reset and the fixed grid in
		// pointerMoved.
		for (int i = 0; i < 4; i++)
			rows.add(new StatRow(this, i));

		continueButton = new Card(13, game.audioMixer, game);
		continueButton.setFrontTexture(game.assets.cardTexture, 0.7f, 0.7f, false, false, game.assets.defaultTint);
		continueButton.setActionListener(new StatsScreenListener(this));

		inputListeners.add(continueButton);
	}

	final void onContinue()
	{
		game.songState.finishReviews();
	}

	private void refreshRows()
	{
		for (int i = 0; i < rows.size; i++)
			((StatRow) rows.get(i)).fade(game.songState.reviewFill[i]);

		continueButton.setParentAlpha(game.songState.reviewFill[4]);
		continueButton.setTouchable(game.songState.reviewStep == 5);
	}

	@Override public void keyTyped(char character) { }

	@Override
	public void update(float dt)
	{
		game.songState.updateReviews(dt);
		refreshRows();
	}

	@Override
	public void pointerMoved(float viewWidth, float viewHeight)
	{
		float padding = 0.005f * viewHeight;
		float spacing = 0.005f * viewHeight;
		float rowHeight = viewHeight * 0.16f;

		// The card is a square 16% of the view height, centred in the view, where the four rows
		// meet.
		continueButton.layout(viewWidth / 2f - rowHeight / 2f, viewHeight / 2f - rowHeight / 2f, rowHeight, rowHeight, viewWidth, viewHeight, rowHeight * 0.15f);

		// Two columns and two rows share the view after edge padding and one gap; a 1000 by 600
		// view gives 3-unit gaps and rows 495.5 wide and 295.5 high.
		float rowWidth = (viewWidth - 2f * padding - spacing) / 2f;
		float rowAreaHeight = (viewHeight - 2f * padding - spacing) / 2f;

		int index = 0;

		// Rows fill left to right and top down, so index 0 is top-left and 3 is bottom-right, with
		// y measured from the bottom.
		for (int row = 0; row < 2; row++)
		{
			for (int col = 0; col < 2; col++)
			{
				((StatRow) rows.get(index)).layout(
						padding + col * (rowWidth + spacing),
						viewHeight - padding - rowAreaHeight - row * (rowAreaHeight + spacing),
						rowWidth, rowAreaHeight, viewWidth, viewHeight, rowAreaHeight * 0.25f);

				index++;
			}
		}
	}

	@Override public void keyDown(int keycode) { }
	@Override public void touchDragged(int pointer, float x, float y) { }

	@Override
	public void drawChildren(SpriteBatch batch)
	{
		for (StatRow row : (Iterable<StatRow>) rows)
			row.drawRow(batch);

		continueButton.draw(batch);
	}

	@Override
	public void mouseDown(float x, float y)
	{
		// The card's mouseUp reports whether it took the press; any press it does not take skips
		// the current review step.
		if (!continueButton.mouseUp(x, y))
			game.songState.skipReviewStep();
	}

	@Override public void keyUp(int keycode) { }
	@Override public void dispose() { }

	@Override
	public void reset()
	{
		super.reset();

		((StatRow) rows.get(0)).setEntry(game.songState.ratingTextA, game.songState.scoreA);
		((StatRow) rows.get(1)).setEntry(game.songState.ratingTextB, game.songState.scoreB);
		((StatRow) rows.get(2)).setEntry(game.songState.ratingTextC, game.songState.scoreC);
		((StatRow) rows.get(3)).setEntry(game.songState.ratingTextD, game.songState.scoreD);

		// Refreshing here applies the current fill to the rows at once, instead of waiting for the
		// first update.
		refreshRows();
	}

	@Override public void load() { }
}
