/*
 * Shows a menu panel with a column of nine touchable cards. Each card's listener calls a method
 * here that either opens a Game view or pushes a confirm event onto game.alertLayer. The panel can
 * be pulled open by a drag: openAt arms a press, hover then moves the panel with the pointer and
 * sets fade from the offset, and past a threshold update slides it up to offset 0 at full fade. A
 * touch while pressed slides it down below -100 instead and calls load. setOffset re-runs
 * pointerMoved, so every offset change lays the widgets out again.
 */
package com.a.a.ui;

import com.a.a.widget.Card;
import com.a.a.widget.ComposedWidget;
import com.a.a.widget.Margins;
import com.a.a.widget.Widget;
import com.sellero.tycoon.Game;
import com.sellero.tycoon.GameUtil;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.utils.Array;
import com.game.event.ExitConfirmEvent;
import com.game.event.QuitToTitleEvent;

public class MainMenuScreen2 extends FadingScreen {
	/**
	 * Only state 2 lets the pointer move the panel; reset and load set it back to -1.
	 */
	int state;
	/**
	 * True from openAt until the drag either passes the threshold in hover or is cancelled by a
	 * touch.
	 */
	boolean pressed;
	boolean slidingUp;
	boolean slidingDown;
	float pressX;
	float pressY;
	final float scrollSpeed = 4.5f;
	final float gap = 0.3f;
	float offsetX;
	/**
	 * Vertical panel offset: 0 is fully open and -100 is hidden, both in the 100-unit height that
	 * setOffset lays out with.
	 */
	float offsetY;
	ComposedWidget panel;
	ComposedWidget shadow;
	ComposedWidget bottomPanel;
	Card achievementsButton;
	Card loadGameButton;
	Card quitButton;
	Card exitButton;
	Card settingsButton;
	Card hallOfFameButton;
	Card creditsButton;
	Card instructionsButton;
	Card messageHistoryButton;
	Array<Card> buttons;

	public MainMenuScreen2(final Game game_) {
		enabled = false;
		initialized = true;
		game = game_;
		enabled2 = true;
		active = false;
		dismissable = true;
		panel = new ComposedWidget(10, game);
		shadow = new ComposedWidget(19, game);
		shadow.setTint(game.assets.shadowColor);
		shadow.applyFlags(true, false);
		bottomPanel = new ComposedWidget(32, game);
		achievementsButton = new Card(1, game.audioMixer, game);
		loadGameButton = new Card(1, game.audioMixer, game);
		quitButton = new Card(1, game.audioMixer, game);
		exitButton = new Card(17, game.audioMixer, game);
		settingsButton = new Card(1, game.audioMixer, game);
		hallOfFameButton = new Card(1, game.audioMixer, game);
		creditsButton = new Card(1, game.audioMixer, game);
		instructionsButton = new Card(1, game.audioMixer, game);
		messageHistoryButton = new Card(1, game.audioMixer, game);
		achievementsButton.setActionListener(new AchievementsListener(this));
		loadGameButton.setActionListener(new LoadGameListener2(this));
		quitButton.setActionListener(new QuitToTitleListener(this));
		exitButton.setActionListener(new ExitGameListener(this));
		settingsButton.setActionListener(new SettingsListener(this));
		hallOfFameButton.setActionListener(new HallOfFameListener(this));
		creditsButton.setActionListener(new CreditsListener(this));
		instructionsButton.setActionListener(new InstructionsListener(this));
		messageHistoryButton.setActionListener(new MessageHistoryListener(this));
		achievementsButton.setLabel("ACHIEVEMENTS");
		loadGameButton.setLabel("Load game");
		quitButton.setLabel("Quit to title");
		exitButton.setLabel("Exit game");
		settingsButton.setLabel("SETTINGS");
		hallOfFameButton.setLabel("HALL OF FAME");
		creditsButton.setLabel("CREDITS");
		instructionsButton.setLabel("INSTRUCTIONS");
		messageHistoryButton.setLabel("MESSAGE HISTORY");
		achievementsButton.setTouchable(true);
		loadGameButton.setTouchable(true);
		quitButton.setTouchable(true);
		exitButton.setTouchable(true);
		settingsButton.setTouchable(true);
		hallOfFameButton.setTouchable(true);
		creditsButton.setTouchable(true);
		instructionsButton.setTouchable(true);
		messageHistoryButton.setTouchable(true);
		// The order here is the order of the cards from top to bottom, because pointerMoved places
		// card i i row steps down. It is also the order in which touch and hover are offered to
		// the cards.
		buttons = new Array<Card>();
		buttons.add(settingsButton);
		buttons.add(messageHistoryButton);
		buttons.add(instructionsButton);
		buttons.add(achievementsButton);
		buttons.add(hallOfFameButton);
		buttons.add(creditsButton);
		buttons.add(loadGameButton);
		buttons.add(quitButton);
		buttons.add(exitButton);

		for (final Card button: buttons) {
			inputListeners.add(button);
			button.label.setFont(game.fontCache.menuFont);
		}

		setFrame(true);
	}

	final void openAchievements() {
		game.showFeedback();
	}

	final void loadGame() {
		game.showHelp(0);
	}

	@Override
	public void keyTyped(final char c) {
	}

	private void applyAlpha(final float alpha) {
		panel.setParentAlpha(alpha);
		bottomPanel.setParentAlpha(alpha);

		for (Card button : buttons) {
			button.setParentAlpha(alpha);
		}

		shadow.setParentAlpha(alpha);
	}

	/**
	 * x is ignored. In state 2 the offset is pointer y minus 100, so y 40 gives offset -60 and y
	 * 100 gives 0.
	 */
	private void applyDrag(final float x, final float y) {
		if (state == 2) {
			setOffset(0.0f, y - 100.0f);
		}
	}

	// While dragging, the fade follows the vertical offset.
	private void updateFadeFromDrag() {
		if (state == 2) {
			// An offset of -60 gives fade 0.4, -100 gives 0 and 0 gives 1.
			fade = 1.0f + offsetY / 100.0f;
		}
	}

	@Override
	public void update(final float delta) {
		super.update(delta);

		// Slide the panel into place or out of view.
		if (slidingUp) {
			// Moves at 450 units per second, so a slide from -100 to 0 takes about 0.22 s.
			// Overshooting past 0 is clamped back to exactly 0 before full fade is applied.
			offsetY += 450.0f * delta;

			if (offsetY > 0.0f) {
				slidingUp = false;
				offsetY = 0.0f;
				setOpenAmount(1.0f);
			}

			setOffset(0.0f, offsetY);
		} else if (slidingDown) {
			offsetY -= 450.0f * delta;

			// Once the panel is below -100, load clears the state and slide flags and the fade
			// drops to 0.
			if (offsetY < -100.0f) {
				slidingDown = false;
				load();
				setOpenAmount(0.0f);
			}

			setOffset(0.0f, offsetY);
		}
	}

	final void openCredits() {
		game.showAbout();
	}

	final void openMessageHistory() {
		game.showStats();
	}

	final void openInstructions() {
		game.showGear();
	}

	final void openHallOfFame() {
		game.showHallOfFame();
	}

	final void openSettings() {
		game.showNews();
	}

	final void openExitConfirm() {
		game.alertLayer.push(new ExitConfirmEvent());
	}

	final void openQuitConfirm() {
		game.alertLayer.push(new QuitToTitleEvent());
	}

	@Override
	public void pointerMoved(final float screenWidth, final float screenHeight) {
		float pad = 0.005f * screenHeight;
		float w = screenWidth - pad * 2.0f;
		float h = screenHeight - pad * 2.0f;
		float r = screenHeight * 0.035f;
		panel.layout(screenWidth / 2.0f - w / 2.0f + offsetX, screenHeight / 2.0f - h / 2.0f + offsetY, w, h, screenWidth, screenHeight, r);
		float shadowPad = 0.01f * screenHeight;
		shadow.layout(panel.x - shadowPad, panel.y - shadowPad, w + shadowPad * 2.0f, h + shadowPad * 2.0f, screenWidth, screenHeight, r);
		pad = panel.height * 0.025f;
		float sW = panel.width - pad * 2.0f;
		float sH = panel.height - pad * 2.0f;
		// This first pass only gives layoutGrid an area to split; bottomPanel is laid out again
		// below to wrap the cards.
		bottomPanel.layout(panel.getCenterX() - sW / 2.0f, panel.getCenterY() - sH / 2.0f, sW, sH, screenWidth, screenHeight, r);
		pad = panel.height * 0.025f;
		final float cardPad = panel.height * 0.01f;

		final Margins margins = GameUtil.layoutGrid(bottomPanel.width, bottomPanel.height, bottomPanel.x, bottomPanel.y, 1, buttons.size, pad, cardPad, cardPad, 7.0f, true, false, 0.0f, 0.0f);
		for (int i = 0; i < buttons.size; ++i) {
			final Card card = buttons.get(i);
			// Each card's corner radius is 30% of its cell height.
			card.layout(margins.startX, margins.startY - margins.rowStep * i, margins.cellWidth, margins.cellHeight, screenWidth, screenHeight, margins.cellHeight * 0.3f);
		}

		// Shrink the background to wrap the button column.
		sW = margins.cellWidth + pad * 2.0f;
		// Height runs from the top of the first card to the bottom of the last, plus pad on each
		// side. This needs buttons to be non-empty.
		sH = buttons.get(0).getTop() - buttons.get(buttons.size - 1).y + pad * 2.0f;
		bottomPanel.layout(margins.startX - pad, buttons.get(buttons.size - 1).y - pad, sW, sH, screenWidth, screenHeight, r);
		layoutBorders(bottomPanel, screenWidth, screenHeight);
	}

	@Override
	public void touchDown(final float screenX, final float screenY, final int pointer, final float modifier) {
		// While a drag is armed, any touch cancels it and starts the slide down. Otherwise the
		// touch goes to each listener in order until one consumes it.
		if (pressed) {
			pressed = false;
			slidingUp = false;
			slidingDown = true;
		} else {
			for (final Widget c : inputListeners) {
				if (c.onTouch(screenX, screenY)) {
					break;
				}
			}
		}
	}

	@Override
	public void touchDragged(final int screenX, final float screenY, final float pressure) {
	}

	@Override
	public void drawChildren(final SpriteBatch batch) {
		shadow.draw(batch);
		panel.draw(batch);
		bottomPanel.draw(batch);
		for (Card button : buttons) {
			button.draw(batch);
		}

		drawContent(batch);
	}

	public void setOpenAmount(final float amount) {
		fade = amount;
		updateActors();
	}

	@Override
	public void mouseDown(final float screenX, final float screenY) {
		// Forwards to each listener's mouseUp and stops at the first one that returns true.
		for (final Widget c : inputListeners) {
			if (c.mouseUp(screenX, screenY)) {
				break;
			}
		}
	}

	@Override
	public void keyUp(final int keycode) {
	}

	public void openAt(final int state, final float x, final float y) {
		// The widgets are set fully opaque here while fade is reset to 0. The panel jumps to the
		// press position only when state is 2, and any slide or fade in progress is cleared.
		applyAlpha(1.0f);
		this.state = state;
		pressX = x;
		pressY = y;
		pressed = true;
		slidingUp = false;
		slidingDown = false;
		applyDrag(pressX, pressY);
		fade = 0.0f;
		fadingIn = false;
		fadingOut = false;
		game.resetInput();
	}

	@Override
	public void dispose() {
	}

	@Override
	public void hover(final float screenX, final float screenY) {
		if (pressed) {
			applyDrag(screenX, screenY);
			updateFadeFromDrag();

			// Dragged far enough: finish opening on its own.
			if (state == 2 && screenY > 30.000002f) {
				// Past y 30 the offset is about -70 and fade about 0.3. update then carries
				// offsetY up to 0 at 450 units per second.
				slidingUp = true;
				pressed = false;
				slidingDown = false;
			}
		} else {
			for (final Widget c : inputListeners) {
				if (c.hover(screenX, screenY)) {
					return;
				}
			}
		}
	}

	@Override
	protected boolean hasExtraWork() {
		// Reports a slide or an armed drag as ongoing work to the base screen.
		return slidingUp || slidingDown || pressed;
	}

	@Override
	public void reset() {
		// Clears all drag and slide state, sets state to -1 and hides the libGDX onscreen
		// keyboard.
		super.reset();
		dismissIfAllowed();
		pressed = false;
		slidingUp = false;
		slidingDown = false;
		state = -1;
		com.badlogic.gdx.Gdx.input.setOnscreenKeyboardVisible(false);
	}

	@Override
	public void load() {
		super.load();
		state = -1;
		slidingUp = false;
		slidingDown = false;
	}

	@Override
	public boolean canExit() {
		// Exit is allowed only when the panel is fully open or a drag is armed.
		return fade == 1.0f || pressed;
	}

	@Override
	public void updateActors() {
		applyAlpha(fade);
	}

	public void setOffset(final float x, final float y) {
		offsetX = x;
		offsetY = y;
		// Lays out with GameUtil.sizeScale as the width and 100 as the height. The panel is then
		// 99 units tall, so an offset of -100 moves it down by slightly more than its own height.
		pointerMoved(GameUtil.sizeScale, 100.0f);
	}

	public void dismissIfAllowed() {
		// On screenId 27 the quit card stays visible but cannot be touched.
		if (game.screenId == 27) {
			quitButton.setTouchable(false);
		} else {
			quitButton.setTouchable(true);
		}
	}
}
