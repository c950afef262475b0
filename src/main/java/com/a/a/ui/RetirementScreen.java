/*
 * Builds the retirement screen from three potion options, framed panels, a rotating pendulum
 * image, labels and an effect manager. pointerMoved receives the screen size and lays everything
 * out inside a centered frame. update swings the pendulum while swings is positive, and
 * updateActors passes the fade alpha to every child. drawChildren paints panels, labels and
 * options before the effect layers. A purchase sets swings and calls dismissIfAllowed, and reset
 * clears the swing and runs the same refresh.
 */
package com.a.a.ui;

import com.sellero.tycoon.EffectManager;
import com.sellero.tycoon.Game;
import com.sellero.tycoon.GameUtil;
import com.a.a.widget.ComposedWidget;
import com.a.a.widget.ImageWidget;
import com.a.a.widget.ScrollingLabel;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.utils.Array;

public class RetirementScreen extends FadingScreen {
	Array<PotionOption> choices;
	/**
	 * These are the rotation rate per unit of delta and the bound in each direction; at 200 and 5,
	 * one sweep of 10 across the range covers 0.05 of delta.
	 */
	float swingSpeed = 200, swingLimit = 5;
	/**
	 * Remaining limit reaches, decremented each time the rotation hits plus or minus swingLimit.
	 */
	int swings;
	ComposedWidget panel, frame, choicesPanel, ageBox;
	ImageWidget pendulum;
	/**
	 * Direction of the current sweep; it starts false, so the first sweep turns negative.
	 */
	boolean swingUp = false;
	ScrollingLabel elixirLabel, descriptionLabel, retireLabel;
	
	public RetirementScreen(Game g) {
		game = g;
		active = true;
		effects = new EffectManager(game);
		dismissable = true;
		
		choices = new Array<PotionOption>();
		// Indexes 0 to 2 select the life potion, skill and token options; the layout divides the
		// card area by choices.size.
		for (int i = 0; i < 3; i++) {
			choices.add(new PotionOption(this, i));
		}
		panel = new ComposedWidget(19, g);
		panel.setTint(g.assets.defaultTint);
		panel.applyFlags(true, false);

		frame = new ComposedWidget(10, g);
		choicesPanel = new ComposedWidget(32, g);
		ageBox = new ComposedWidget(19, g);
		ageBox.setTint(g.assets.defaultTint);
		
		pendulum = new ImageWidget(g, g.assets.barRegion, g.assets.frameTint);
		
		elixirLabel = new ScrollingLabel(g, g.fontCache.titleFont, g.assets.defaultTint, 0, 0.7f, 1, 0);
		elixirLabel.setText("ELIXIR OF LIFE POTIONS");

		descriptionLabel = new ScrollingLabel(g, g.fontCache.bodyFont, g.assets.defaultTint, 21, 0.3f, 1, 0);
		descriptionLabel.setText("Buy these potions to extend your life and career beyond natural limitations. Each potion grants you one extra year.");
		descriptionLabel.setAlpha(0.6f);
		descriptionLabel.frame.setOutlineTint(g.assets.labelTint);
		descriptionLabel.frame.setAlpha(0.5f);
		descriptionLabel.frame.setTint(g.assets.frameTint);
		
		retireLabel = new ScrollingLabel(g, g.fontCache.bodyFont, g.assets.defaultTint, 0, 0.5f, 1, 0);
		
		setFrame(true);
	}

	@Override
	public void load() {
		super.load();
		
	}

	/**
	 * Refreshes each option's cost text and touchability, then shows the career end year from band
	 * state; it does not close the screen.
	 */
	public void dismissIfAllowed() {
		
		for (PotionOption opt : choices) opt.refreshText();
		
		retireLabel.setText(String.format("Currently you will retire in year %d", game.bandState.getCareerEndYear()));
	}

	@Override
	public void updateActors() {
		
		panel.setParentAlpha(fade);
		frame.setParentAlpha(fade);
		choicesPanel.setParentAlpha(fade);
		pendulum.setParentAlpha(fade);
		
		elixirLabel.setParentAlpha(fade);
		descriptionLabel.setParentAlpha(fade);
		retireLabel.setParentAlpha(fade);
		
		ageBox.setParentAlpha(fade);
		for (PotionOption b : choices) b.setParentAlpha(fade);
		
	}

	@Override
	public void update(float delta) {
		super.update(delta);
		
		effects.updateBackLayer(delta);
		// swing between -swingLimit and swingLimit while swings remain, then ease back upright
		if (swings > 0) {
			if (swingUp) {
				pendulum.rotation += swingSpeed * delta;
				
				// Clamping to the limit keeps the bound exact when a large delta overshoots it.
				if (pendulum.rotation >= swingLimit) {
					pendulum.rotation = swingLimit;
					swingUp = false;
					swings--;
				}
			} else {
				pendulum.rotation -= swingSpeed * delta;
				
				if (pendulum.rotation <= -swingLimit) {
					pendulum.rotation = -swingLimit;
					swingUp = true;
					swings--;
				}
			}
		} else {
			// With no swings left, rotation steps toward 0 at the same speed and is clamped at 0,
			// so it cannot cross over and oscillate.
			if (pendulum.rotation > 0) {
				pendulum.rotation -= swingSpeed * delta;
				if (pendulum.rotation <= 0) pendulum.rotation = 0;
			} else if (pendulum.rotation < 0) {
				pendulum.rotation += swingSpeed * delta;
				if (pendulum.rotation >= 0) pendulum.rotation = 0;
			}
		}
	}
	
	@Override
	public void pointerMoved(float width, float height) {
		
		// Sizes come from the screen dimensions passed in; for 1000 by 800 the frame is 640 tall
		// and min(900, 896) = 896 wide, keeping at most a 1.4 aspect.
		float margin = height * 0.035f;
		
		float frameHeight = height * (1 - 2 * 0.1f);
		float frameWidth = Math.min(width * 0.9f, frameHeight * 1.4f);
		
		frame.layout((width / 2) - (frameWidth / 2), (height / 2) - (frameHeight / 2), frameWidth, frameHeight,
				width, height, margin);
		float slop = height * 0.01f;
		// The backing panel extends 1% of screen height beyond the frame on every side.
		panel.layout(frame.x - slop, frame.y - slop, frame.width + 2 * slop, frame.height + 2 * slop, width, height, margin);
		
		float contentMargin = frame.height * 0.025f;
		
		float itemHeight = frameHeight * 0.08f;
		float itemWidth = frameWidth * 0.9f;
		
		elixirLabel.setBounds(frame.getCenterX() - itemWidth / 2, frame.getTop() - itemHeight
				- contentMargin, itemWidth, itemHeight, width, height, itemHeight * 0.25f);
		
		itemHeight = frameHeight * 0.2f;
		
		descriptionLabel.setBounds(elixirLabel.x, elixirLabel.y - contentMargin
				- itemHeight, elixirLabel.width, itemHeight, width, height, itemHeight * 0.15f);
		
		itemHeight = frameHeight * 0.1f;
		
		retireLabel.setBounds(frame.getCenterX() - itemWidth / 2, frame.y + contentMargin,
				itemWidth, itemHeight, width, height, itemHeight * 0.25f);
		
		// The middle band between the description and retire labels holds the pendulum and the
		// option box, and both are this tall.
		float halfHeight = descriptionLabel.y - retireLabel.getTop() - 2 * contentMargin;
		
		float boxWidth = Math.min(frameWidth * 0.9f, halfHeight * 1.2f);
		float pendulumWidth = GameUtil.widthForHeight(game.assets.barRegion, halfHeight);
		// The horizontal leftover is split into three equal gaps: at the frame edge, between the
		// pendulum and the box, and on the right.
		float imgMargin = (frameWidth - boxWidth - pendulumWidth) / 3;

		pendulum.setLayout(frame.x + imgMargin, descriptionLabel.y - contentMargin - halfHeight, pendulumWidth, halfHeight, width, height, 0);
		
		ageBox.layout(pendulum.getRight() + imgMargin, (retireLabel.getTop() + descriptionLabel.y) / 2 - halfHeight / 2,
				boxWidth, halfHeight, width, height, margin * 0.75f);
		
		pendulum.setCenter(pendulum.getCenterX(), pendulum.getCenterY());
		
		float cardMargin = ageBox.height * 0.04f;
		
		choicesPanel.layout(ageBox.x + cardMargin, ageBox.y + cardMargin, 
				ageBox.width - 2 * cardMargin, ageBox.height - 2 * cardMargin, width, height, margin);
		
		cardMargin = choicesPanel.height * 0.03f;
		
		// Rows share the panel height after n + 1 gaps; with height 300, gap 9 and three choices,
		// each row is (300 - 36) / 3 = 88, and row i is placed from the top downward.
		itemHeight = (choicesPanel.height - (choices.size + 1) * cardMargin) / choices.size;
		itemWidth = choicesPanel.width - 2 * cardMargin;
	
		for (int i = 0; i < choices.size; i++) {
			choices.get(i).layoutAt(choicesPanel.x + cardMargin, choicesPanel.getTop() - cardMargin - itemHeight
					- i * (cardMargin + itemHeight),
					itemWidth, itemHeight, width, height, itemHeight * 0.25f);
		}
		

		layoutBorders(frame, width, height);
		
	}
	
	@Override
	public void drawChildren(SpriteBatch batch) {
		
		panel.draw(batch);
		frame.draw(batch);
		ageBox.draw(batch);
		choicesPanel.draw(batch);
		pendulum.draw(batch);
		
		elixirLabel.draw(batch);
		descriptionLabel.draw(batch);
		retireLabel.draw(batch);
		
		for (PotionOption b : choices) b.draw(batch);
		// The effect layers are drawn last, so particles and rings appear over the cards and the
		// pendulum.
		effects.renderBackLayer(batch);
		effects.renderMidLayer(batch);
		effects.renderFrontLayer(batch);
	}

	@Override
	public void reset() {
		super.reset();
		
		// Clearing rotation and swings stops any animation left from the previous visit; swingUp
		// keeps its last value.
		pendulum.setRotation(0);
		swings = 0;
		
		dismissIfAllowed();
	}


	@Override
	public void dispose() {
		
	}

	@Override
	public void keyDown(int keycode) {
		
		
	}

	@Override
	public void keyUp(int keycode) {
		
		
	}

	@Override
	public void keyTyped(char character) {
		
		
	}

	@Override
	public void touchDragged(int x, float y, float pointer) {
		
		
	}

	
}
