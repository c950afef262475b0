/*
 * Runs a three-step album setup wizard. The int mode (0 to 2) picks both the page the PageView
 * shows and how the back/next bar is labelled and enabled; the constructor adds the pages in the
 * order that mode indexes them. Page listeners and the two buttons call the package-private
 * handlers, which change game.songState and then call refreshButtons(), which rereads songState to
 * set the buttons and update the pages. nextStep() and previousStep() keep mode within 0 to 2 and
 * scroll the stage to match, and pointerMoved() lays out the bar, buttons and stage from the
 * screen size.
 */
package com.a.a.ui;

import com.sellero.tycoon.Game;
import com.game.event.CancelAlbumEvent;
import com.a.a.widget.Card;
import com.a.a.widget.ComposedWidget;
import com.a.a.widget.PageView;

public class NewGameScreen extends Widget {
	/**
	 * The next button.
	 */
	Card nextButton;
	/**
	 * The back button.
	 */
	Card backButton;
	/**
	 * The miniview controller.
	 */
	PageView stage;
	/**
	 * Stage page 0, shown while mode is 0.
	 */
	AlbumTypePanel backgroundHandler;
	/**
	 * Stage page 2, shown while mode is 2; it is created second but added to the stage last.
	 */
	SongwriterPanel dragHandler;
	/**
	 * Stage page 1, shown while mode is 1; touchDragged() hit-tests its icons.
	 */
	AlbumStudioScreen scrollHandler;
	/**
	 * The bar behind the back and next buttons.
	 */
	ComposedWidget panel;
	/**
	 * The step in this screen.
	 */
	int mode;

	public NewGameScreen(Game game) {
		this.game = game;
		enabled = false;
		active = true;
		visible = false;
		panel = new ComposedWidget(11, game);
		backButton = new Card(
				1, game.audioMixer, game);
		nextButton = new Card(1,
				game.audioMixer, game);
		backButton.setText("BACK");
		nextButton.setText("NEXT");
		backButton.setActionListener(new FirstActionHandler(this));
		nextButton.setActionListener(new SecondActionHandler(this));
		// The buttons and the stage are registered as input listeners of this screen.
		inputListeners.add(backButton);
		inputListeners.add(nextButton);
		backgroundHandler = new AlbumTypePanel(this);
		dragHandler = new SongwriterPanel(this);
		scrollHandler = new AlbumStudioScreen(this);
		stage = new PageView(true, game);
		// The add order fixes page indices 0, 1, 2, which mode, nextStep(), previousStep() and
		// reset() pass to the stage directly.
		stage.addPage(backgroundHandler);
		stage.addPage(scrollHandler);
		stage.addPage(dragHandler);
		stage.setPageListener(new IndexActionHandler(this));
		inputListeners.add(stage);
		stage.initBuffers();
	}

	/**
	 * The handlers below share one pattern: change songState, then call refreshButtons() so the
	 * bar reflects the new state.
	 */
	final void resetGame() {
		game.songState.resetOptions();
		refreshButtons();
	}

	final void startGame() {
		game.songState.themeDirty = false;
		game.showMessage();
	}

	final void selectSlot(int index, boolean forward) {
		game.songState.changeOption(index, forward);
		refreshButtons();
	}

	/**
	 * Only 1 and 2 have an effect; any other value is ignored.
	 */
	final void runMenuAction(int i) {

		if (i == 1) {
			game.tutorialState.accept();
		} else if (i == 2) {
			game.tutorialState.decline();
		}

	}

	final void moveToSlot(int slot) {
		game.audioMixer.playClick();
		game.songState.setAlbumType(slot);
		refreshButtons();
	}

	final void chooseTeam(int slot) {
		game.audioMixer.playClick();
		game.songState.selectSongIndex(slot);
		refreshButtons();
	}

	final void randomizeName() {
		game.songState.generateTitle();
		refreshButtons();
	}

	/**
	 * Each step confirms differently. Step 0 only calls applyLabelAction() and does not change
	 * mode here. Step 1 advances only when the same condition that enables NEXT in
	 * refreshButtons() holds, so the two checks must stay in sync. Step 2 calls tryStartAlbum().
	 */
	final void confirmStep() {
		if (mode == 0) {
			game.songState.applyLabelAction();
		} else if (mode == 1) {
			if (game.songState.themeOne != null
					&& game.songState.themeTwo != null
					&& game.songState.albumTitle.length() > 0) {
				nextStep();
			}
		} else if (mode == 2) {
			game.songState.tryStartAlbum();
		}
	}

	/**
	 * Step 0 has no earlier step, so the cancel popup is shown there instead; later steps go back
	 * one step.
	 */
	final void advanceOrExit() {
		if (mode == 0) {
			game.popupLayer.show(new CancelAlbumEvent());
		} else {
			previousStep();
		}
	}

	final void openMainMenu() {
		game.showNameDialog(1);
	}

	final void clearSlots() {
		game.songState.chooseSlotTwo();
		refreshButtons();
	}

	final void removeLastSlot() {
		game.songState.chooseSlotOne();
		refreshButtons();
	}

	final void shuffleRoster() {
		game.songState.chooseSlotZero();
		refreshButtons();
	}

	@Override
	public void keyTyped(char character) {
	}

	@Override
	public void update(float delta) {
		stage.update(delta);
	}

	@Override
	public void pointerMoved(float x, float y) {
		// Sizes derive from the screen height y. With y = 1000 and stageBounds.y = 1000, padding
		// and margin are 5, spacing is 35, availableWidth is 995 and the bar height
		// (backButtonHeight) is (995 - 5) * 0.08 = 79.2.
		float padding = y * 0.005f, spacing = y
				* 0.035f, margin = y * 0.005f, availableWidth = game.stageBounds.y
				- padding, backButtonWidth = x - 2f * margin, backButtonHeight = (availableWidth - margin) * 0.08f;

		panel.layout(margin, margin, backButtonWidth, backButtonHeight, x, y,
				spacing);

		// Continuing the example, horizontalPadding = 3.96, buttonHeight = 71.28, buttonWidth =
		// 356.4 and radius is about 21.4.
		float horizontalPadding = backButtonHeight * 0.05f, buttonHeight = backButtonHeight
				- 2 * horizontalPadding, buttonWidth = buttonHeight * 5f, radius = buttonHeight * 0.3f;

		// The buttons sit side by side about the bar's centre with a gap of horizontalPadding:
		// back ends horizontalPadding / 2 left of centre and next starts the same distance right
		// of it.
		backButton
				.layout(panel.centerX() - horizontalPadding / 2
						- buttonWidth, panel.centerY()
						- buttonHeight / 2, buttonWidth, buttonHeight, x,
						y, radius);
		nextButton.layout(panel.centerX() + horizontalPadding / 2, panel.centerY()
				- buttonHeight / 2, buttonWidth, buttonHeight, x, y, radius);

		stage.setPageSize(-x);
		// The stage spans from padding above the bar's top up to availableWidth - padding.
		stage.layout(margin, panel.top() + padding, backButtonWidth, availableWidth
				- padding - (panel.top() + padding), x, y, spacing);
	}

	@Override
	public void keyDown(int keycode) {
	}

	@Override
	public void touchDragged(int slot, float x, float y) {
		// A negative slot means backwards. albumType stays within 0 to 5. In mode 1, the first
		// icon under the pointer wins.
		if (slot < 0) {
			if (mode == 0) {
				if (game.songState.albumType > 0) {
					moveToSlot(game.songState.albumType - 1);
				}
			} else if (mode == 1) {
				for (int i = 0; i < scrollHandler.icons.size; i++) {
					if (scrollHandler.icons.get(i).contains(x, y)) {
						selectSlot(i, false);
						return;
					}
				}
			} else if (mode == 2) {
				// Unlike mode 0, no range check is made here; stepping is left to previousSong()
				// and nextSong().
				game.songState.previousSong();
				refreshButtons();
			}
		} else {
			if (mode == 0) {
				if (game.songState.albumType < 5) {
					moveToSlot(game.songState.albumType + 1);
				}
			} else if (mode == 1) {
				for (int i = 0; i < scrollHandler.icons.size; i++) {
					if (scrollHandler.icons.get(i).contains(x, y)) {
						selectSlot(i, true);
						return;
					}
				}
			} else if (mode == 2) {
				game.songState.nextSong();
				refreshButtons();
			}
		}
	}

	@Override
	public void drawChildren(com.badlogic.gdx.graphics.g2d.SpriteBatch batch) {
		panel.draw(batch);
		backButton.draw(batch);
		nextButton.draw(batch);
		stage.draw(batch);
	}

	@Override
	public void renderWithCamera(com.badlogic.gdx.graphics.g2d.SpriteBatch batch, com.badlogic.gdx.graphics.OrthographicCamera unprojectedCamera) {
		stage.render(batch, unprojectedCamera);
	}

	public void setPlayerName(String name) {
		// titles of the first type get an EP suffix
		if (game.songState.albumType == 0) {
			name = name.concat(" EP");
		}
		game.songState.albumTitle = name;
		// Marking the name as edited stops confirmStart() from replacing it with a generated
		// title. For example, with albumType 0 the name "Demo" is stored as "Demo EP".
		game.songState.nameEdited = true;
		refreshButtons();
	}

	@Override
	public void keyUp(int keycode) {
	}

	@Override
	public void dispose() {
	}

	@Override
	public void tapAt(float x, float y) {
		// A tap acts like the back button: it goes back one step, or shows the cancel popup at
		// step 0.
		advanceOrExit();
	}

	@Override
	public void onActivate() {
		stage.activate();
	}

	@Override
	public void onHide() {
		stage.deactivate();
	}

	@Override
	public void reset() {
		super.reset();
		// Mode and the shown page are both reset to 0, so they agree again after a reset.
		mode = 0;
		stage.setPage(mode);
		refreshButtons();
	}

	@Override
	public void load() {
	}

	public void confirmStart() {
		// The title is regenerated from the two themes only when the state is dirty, the name was
		// not edited, and both themes are set.
		if (game.songState.themeDirty && !game.songState.nameEdited) {
			if (game.songState.themeOne != null
					&& game.songState.themeTwo != null) {
				game.songState.generateTitle();
			}
		}

		refreshButtons();
	}

	public void refreshButtons() {
		// Back is always enabled, and next is disabled first, then re-enabled only by the branch
		// for the current mode. Any mode other than 0 or 1 takes the last branch.
		backButton.setEnabled(true);
		nextButton.setEnabled(false);

		if (mode == 0) {
			// At step 0 the back button opens the cancel popup (see advanceOrExit()), so it is
			// styled and labelled as cancel.
			backButton.setCancelStyle();
			backButton.setText("CANCEL");
			nextButton.setText("NEXT");
			nextButton.setEnabled(game.songState.canRunAction());
		} else if (mode == 1) {
			backButton.setDefaultStyle();
			backButton.setText("BACK");
			nextButton.setText("NEXT");
			nextButton.setEnabled(game.songState.themeOne != null
					&& game.songState.themeTwo != null
					&& game.songState.albumTitle.length() > 0);
		} else {
			backButton.setDefaultStyle();
			backButton.setText("BACK");
			// On the last step the next button reads BEGIN and is enabled only when
			// allSlotsFilled() is true.
			nextButton.setText("BEGIN");
			nextButton.setEnabled(game.songState.allSlotsFilled());
		}
		
		stage.updatePages();
		stage.invalidate();
		game.camera.update();
	}

	public void nextStep() {
		// Bounded at 2 here and at 0 in previousStep(), so extra calls at either end do nothing.
		if (mode < 2) {
			mode++;
			stage.scrollToPage(mode);
			refreshButtons();
		}
	}

	public void previousStep() {
		if (mode > 0) {
			mode--;
			stage.scrollToPage(mode);
			refreshButtons();
		}
	}
}
