package com.a.a.ui;

import com.a.a.widget.Card;
import com.a.a.widget.ImageWidget;
import com.a.a.widget.ScrollingLabel;
import com.sellero.tycoon.Game;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;

/**
 * The year-end music awards (screen 7), held as game.ceremonyView. Band2 runs the ceremony:
 * updateCeremony steps the stages, and showCeremonyStage sets the text and calls updateText and
 * relayout here. This screen draws the stage picture (Band2.animationFrame picks its frame), the
 * text at Band2.textAlpha, and a continue button that skips to the next stage, or ends the
 * ceremony after the last one.
 */
public class CeremonyScreen extends Widget {

	ImageWidget stage;
	ScrollingLabel textLabel;
	Card nextButton;
	float screenWidth;
	float screenHeight;

	public CeremonyScreen(Game game) {
		this.game = game;
		stage = new ImageWidget(game, game.assets.ceremonyFrames[0], game.assets.defaultTint);
		textLabel = new ScrollingLabel(game, game.fontCache.titleFont, game.assets.defaultTint, 0, 0.3f, 1, 0);
		textLabel.setMultiline(true);
		nextButton = new Card(1, game.audioMixer, game);
		nextButton.setFrontTexture(game.assets.nextIcon, 0.9f, 0.9f, false, false, game.assets.defaultTint);
		nextButton.setActionListener(new CeremonyListener(this));
		nextButton.setTouchable(true);
		inputListeners.add(nextButton);
	}

	/**
	 * Stages 0 to 10 skip ahead; from stage 11 on, the ceremony ends and Band2 returns to the
	 * screen it came from.
	 */
	final void proceed() {
		if (game.band2.ceremonyStage >= 11) {
			game.band2.finishCeremony();
		} else {
			game.band2.skipCeremonyStage();
		}
	}

	public void updateText() {
		textLabel.setText(game.band2.ceremonyText);
	}

	/**
	 * The text changes its line count from stage to stage, so it is laid out again each time.
	 */
	public void relayout() {
		pointerMoved(screenWidth, screenHeight);
	}

	@Override
	public void keyTyped(char character) {
	}

	@Override
	public void update(float delta) {
		game.band2.updateCeremony(delta);
		stage.setRegion(game.assets.ceremonyFrames[game.band2.animationFrame]);
		textLabel.setAlpha(game.band2.textAlpha);
	}

	/**
	 * The stage picture fills the upper 70% of the screen, the text the band below it, and the
	 * continue button, 15% of the height, sits at the bottom right.
	 */
	@Override
	public void pointerMoved(float screenWidth, float screenHeight) {
		this.screenWidth = screenWidth;
		this.screenHeight = screenHeight;
		float buttonSize = 0.15f * screenHeight;
		float padding = 0.2f * buttonSize;
		stage.setMaxSize(screenWidth, screenHeight * 0.7f);
		stage.setPosition(screenWidth / 2f - stage.width / 2f, screenHeight - stage.height);
		float textHeight = screenHeight * 0.3f - padding;
		textLabel.setBounds(padding, padding, screenWidth - 3f * padding - buttonSize, textHeight, screenWidth, screenHeight, 0);
		nextButton.layout(screenWidth - padding - buttonSize, padding, buttonSize, buttonSize, screenWidth, screenHeight, 0.251f * buttonSize);
	}

	@Override
	public void keyDown(int keycode) {
	}

	@Override
	public void touchDragged(int pointer, float x, float y) {
	}

	@Override
	public void keyUp(int keycode) {
	}

	@Override
	public void drawChildren(SpriteBatch batch) {
		stage.draw(batch);
		textLabel.draw(batch);
		nextButton.draw(batch);
	}

	@Override
	public void dispose() {
	}

	@Override
	public void load() {
	}
}
