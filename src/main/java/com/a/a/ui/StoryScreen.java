package com.a.a.ui;

import com.a.a.effect.TextEffect;
import com.a.a.widget.Card;
import com.a.a.widget.ScrollingLabel;
import com.sellero.tycoon.EffectManager;
import com.sellero.tycoon.Game;
import com.sellero.tycoon.GameUtil;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.game.event.MessageEvent;

/**
 * Closing screen that shows the story lines for a reached or missed goal, then fades in a continue
 * button after a delay.
 */
public class StoryScreen extends Widget {

	// States
	float delay;// Delay before the continue button fades in
	int selection;
	boolean goalReached;// Whether the story ended with the goal reached
	/**
	 * Swings between pulseMin and pulseMax at pulseSpeed per second, so going from 0.25 to 1 takes
	 * three seconds each way.
	 */
	float pulseAlpha;
	float pulseMin = 0.25f;
	float pulseMax = 1f;
	boolean pulseRising;
	float pulseSpeed = 0.25f;
	/**
	 * Alpha the continue button gains per second, so a full fade-in takes two seconds.
	 */
	float fadeSpeed = 0.5f;
	float[] labelTint;// The tint of the current ending
	float[] labelShade;

	Card panel;
	ScrollingLabel titleLabel;

	/**
	 * Instantiates a new story screen.
	 * 
	 * @param game
	 */
	public StoryScreen(Game game) {
		this.game = game;
		effects = new EffectManager(game);
		labelTint = new float[4];
		labelShade = new float[4];

		// Instantiate controls
		panel = new Card(1, game.audioMixer, game);
		panel.setFrontTexture(game.assets.nextIcon, 0.9f, 0.9f, false, false, game.assets.defaultTint);
		panel.setActionListener(new StoryListener(this));
		panel.setTouchable(true);

		titleLabel = new ScrollingLabel(game, game.fontCache.titleFont, game.assets.defaultTint, 0, 0.2f, 1, 0);

		inputListeners.add(panel);
	}

	/**
	 * Leaves the story screen. When the goal was reached, a transition starts
	 * and a message about continuing is shown.
	 */
	final void proceedAfterGoal() {
		// A reached goal keeps the current game going after a transition. A missed goal starts the
		// game over.
		if (goalReached) {
			game.startTransition(5, true);
			// Display the message
			game.popupLayer.show(new MessageEvent(
					"Even though you've reached your main goal, your band's story is not necessarily finished yet. From now on, time is your greatest enemy. So if you want an extra challenge, you can continue managing your band to find out how long you can keep on rocking.",
					"SO, WHAT NOW?"));
		} else {
			game.restartGame();
		}
	}

	@Override
	public void keyTyped(char character) {
	}

	@Override
	public void update(float delta) {

		// The button stays inactive and transparent until the delay has run out.
		if (delay > 0)
			delay -= delta;
		else {
			panel.drawn = true;
			if (panel.alpha < 1) {
				panel.setAlpha(panel.alpha + fadeSpeed * delta);
				// Clamp so a long frame never pushes alpha past 1.
				if (panel.alpha > 1)
					panel.setAlpha(1);
			}

		}
		game.backdrop.update(delta);
		effects.updateBackLayer(delta);

		// Set up the title text flickering effect
		if (pulseRising) {
			pulseAlpha += pulseSpeed * delta;
			if (pulseAlpha >= pulseMax) {
				pulseAlpha = pulseMax;
				pulseRising = false;
			}
		} else {
			pulseAlpha -= pulseSpeed * delta;
			if (pulseAlpha <= pulseMin) {
				pulseAlpha = pulseMin;
				pulseRising = true;
			}
		}
	}

	@Override
	public void pointerMoved(float screenWidth, float screenHeight) {
		// The continue button is a square of 15% of screen height. At 720 px it is 108 px, with a
		// 12.96 px gap at the bottom.
		float pennameSize = 0.15f * screenHeight;
		float pennameTop = 0.12f * pennameSize;
		// Position the controls
		panel.layout(screenWidth / 2 - pennameSize / 2, pennameTop, pennameSize, pennameSize, screenWidth, screenHeight, 0.251f * pennameSize);
		// The title takes 90% of the height between the value from panel.onActivate() and the
		// screen top. It is never more than twice as wide as it is tall.
		float titleHeight = (screenHeight - panel.onActivate()) * 0.90f;
		float titleWidth = Math.min(screenWidth * 0.9f, titleHeight * 2);
		titleLabel.setBounds(screenWidth / 2 - titleWidth / 2, (panel.onActivate() + screenHeight) / 2 - titleHeight / 2, titleWidth,
				titleHeight, screenWidth, screenHeight, 0);
	}

	@Override
	public void keyDown(int keycode) {
	}

	@Override
	public void touchDragged(int character, float x, float y) {
	}

	@Override
	public void drawChildren(SpriteBatch ba) {
		// Drawn back to front, so the front effect layer covers the title and the button.
		game.backdrop.draw(ba);
		effects.renderBackLayer(ba);
		effects.renderMidLayer(ba);
		titleLabel.draw(ba);
		panel.draw(ba);
		effects.renderFrontLayer(ba);

	}

	/**
	 * Sets up the story text for a reached or a missed goal.
	 */
	public void configure(boolean reached) {
		// The button starts transparent and inactive, and update() enables it once the delay
		// reaches zero.
		goalReached = reached;
		panel.alpha = 0;
		panel.drawn = false;
		selection = 0;
		titleLabel.drawn = false;

		// Initialize the phrase selection
		String[] phrases;
		if (!reached) {
			labelTint = game.assets.goalMissedTint;
			phrases = game.strings.goalMissedLines;
		} else {
			labelTint = game.assets.goalReachedTint;
			phrases = game.strings.goalReachedLines;
		}
		float charHeight = GameUtil.sizeScale * 0.95f;
		float lineSpacing = 15.000001f;
		int idx = 0;
		TextEffect l;
		float x = 0;
		// One line of four phrases. As i steps by one, the labels sit at y 85, 70, 55 and 40.
		int[] lines = { 4 };
		for (int line = 0; line < lines.length; line++) {
			int tl = idx + lines[line];// Index past the last phrase of this line
			int i = 0;
			for (int j = idx; j < tl; j++) {
				// On a missed goal, the band's fans take the place of the third phrase.
				if (!reached && j == 2) {
					int summaryValue = game.bandState.getFans();
					l = effects.addLabel("" + summaryValue, GameUtil.sizeScale / 2f, 85 - lineSpacing * i, charHeight, lineSpacing, 4,
							game.assets.storyTextColor, x, -1);
				} else {
					l = effects.addLabel(phrases[j], GameUtil.sizeScale / 2f, 85 - lineSpacing * i, charHeight, lineSpacing, 4,
							game.assets.storyTextColor, x, -1);
				}
				if (line == lines.length - 1)
					l.setDelay(-1);// The last line stays on screen
				else
					l.setDelay(lines[line] * 3f);
				x += 1;
				i++;
			}
			// With four phrases this moves x on by 12 - 2 = 10.
			x += lines[line] * 3f - lines[line] * 1f * 0.5f;
			idx = tl;
		}
		delay = 1f * 3f;
	}

	@Override
	public void keyUp(int arg0) {
	}

	@Override
	public void dispose() {
	}

	@Override
	public void reset() {
		super.reset();
		game.backdrop.reset();
		float spacing = 15.000001f * 2;

		for (float i = 0; i < 100; i += spacing) {
			for (float j = 0; j < GameUtil.sizeScale; j += spacing) {

			}
		}
		// Start the pulse at its minimum and rising. update(0) applies this state without
		// advancing time.
		pulseAlpha = pulseMin;
		pulseRising = true;
		update(0);

	}

	@Override
	public void load() {
	}

}
