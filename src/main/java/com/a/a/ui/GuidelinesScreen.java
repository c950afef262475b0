/*
 * Presents the twelve band guidelines as four category columns of three tiles each, between a
 * header and an instruction text. The constructor builds one GuidelineOption per id from 0 to 11,
 * in id order. pointerMoved lays out the columns and places each option in a fixed column and row.
 * reset calls refreshOptions so every tile reflects the current cooldowns. update advances the
 * shared glow angles that each option's drawWobble reads, and drawChildren draws panels, cards,
 * additive glows, tile contents, labels and effects in that order.
 */
package com.a.a.ui;

import com.sellero.tycoon.EffectManager;
import com.sellero.tycoon.Game;
import com.sellero.tycoon.GameUtil;
import com.a.a.widget.ComposedWidget;
import com.a.a.widget.Margins;
import com.a.a.widget.ScrollingLabel;
import com.badlogic.gdx.utils.Array;

public class GuidelinesScreen extends FadingScreen {
	
	/**
	 * Shared glow angles read by every GuidelineOption.drawWobble, advanced in update at 20 and
	 * -10 per second of delta.
	 */
	float wobbleX, wobbleY;
	
	final float wobbleSpeedX = 20;
	final float wobbleSpeedY = -10;
	
	/**
	 * sectionLabels and sectionPanels are built in matching pairs, so index i names column i.
	 */
	Array<ScrollingLabel> sectionLabels;
	ScrollingLabel descriptionLabel;
	ScrollingLabel headerLabel;
	Array<ComposedWidget> sectionPanels;
	
	ComposedWidget topPanel;
	ComposedWidget mainPanel;
	ComposedWidget listPanel;
	/**
	 * Holds the options in optionId order; getName relies on that by indexing directly.
	 */
	Array<GuidelineOption> options;
	
	public GuidelinesScreen (Game game) {
		this.game = game;
		active = true;
		dismissable = true;
		// This screen's own effect manager, stepped in update and drawn last in drawChildren.
		effects = new EffectManager(game);
		sectionLabels = new Array<ScrollingLabel>();
		descriptionLabel = new ScrollingLabel(game, game.fontCache.small, game.assets.panelColor, 0, 0.25f, 1, 0);
		descriptionLabel.setText("Collect the ROCK letters to choose a guideline for one year. Only one option from each category can be active at a time.");
		descriptionLabel.setAlpha(0.75f);
		headerLabel = new ScrollingLabel(game, game.fontCache.header, game.assets.panelColor, 0, 0.65f, 1, 0);
		headerLabel.setText("Band guidelines");
		sectionPanels = new Array<ComposedWidget>();
		
		for (int i = 0; i < 4; i++) {
			ComposedWidget panel = new ComposedWidget(41, game);
			panel.setAlpha(0.5f);
			sectionPanels.add(panel);
			ScrollingLabel label = new ScrollingLabel(game, game.fontCache.small, game.assets.panelColor, 0, 0.75f, 1, 0);
			label.setAlpha(0.6f);
			sectionLabels.add(label);
		}
		
		sectionLabels.get(0).setText("Purpose");
		sectionLabels.get(1).setText("Free time");
		sectionLabels.get(2).setText("Attitude");
		sectionLabels.get(3).setText("Tour behaviour");
		
		topPanel = new ComposedWidget(19, game);
		topPanel.setTint(game.assets.panelColor);
		topPanel.applyFlags(true, false);
		mainPanel = new ComposedWidget(10, game);
		listPanel = new ComposedWidget(32, game);
		options = new Array<GuidelineOption>();
		// Each option adds its card to this screen's inputListeners from its own constructor.
		for (int i = 0; i < 12; i++) {
			options.add(new GuidelineOption(this, i));
		}
		
		setFrame(true);
	}

	@Override
	public void keyTyped (char character) {
		
	}

	@Override
	public void update (float delta) {
		super.update(delta);
		
		wobbleX = GameUtil.normalizeAngle(wobbleX + wobbleSpeedX * delta);
		wobbleY = GameUtil.normalizeAngle(wobbleY + wobbleSpeedY * delta);
		effects.updateBackLayer(delta);
	}
	
	@Override
	public void pointerMoved (float width, float height) {
		float margin = height * 0.035f;
		// The panel takes 96% of the viewport height and at most 1.4 times that in width. A
		// 1280-wide screen with a 720-high viewport gives h = 691.2 and w = min(1152, 967.68) =
		// 967.68.
		float h = game.viewport.height * 0.96f;
		float w = Math.min(width * 0.9f, h * 1.4f);
		
		mainPanel.layout(width / 2 - w / 2, game.viewport.height / 2 - h / 2, w, h, width, height, margin);
		
		float padding = height * 0.01f;
		topPanel.layout(mainPanel.x - padding, mainPanel.y - padding, mainPanel.width + padding * 2, mainPanel.height + padding * 2, width, height, margin);
		padding = mainPanel.height * 0.025f;
		
		// The header takes 7% of the panel at its top and the description 10% plus padding at its
		// bottom; listPanel fills the gap between them.
		float headerHeight = mainPanel.height * 0.07f;
		headerLabel.setBounds(mainPanel.x + padding, mainPanel.onActivate() - padding - headerHeight, mainPanel.width - padding * 2, headerHeight, width, height, margin);
		headerHeight = mainPanel.height * 0.1f + padding;
		descriptionLabel.setBounds(mainPanel.x + padding, mainPanel.y + padding * 0.75f, mainPanel.width - padding * 2, headerHeight, width, height, margin);
		
		// The gap runs from the description label's onActivate() up to the header's y, less half a
		// padding.
		float listHeight = headerLabel.y - descriptionLabel.onActivate() - padding * 0.5f;
		listPanel.layout(mainPanel.x + padding, descriptionLabel.onActivate(), mainPanel.width - padding * 2, listHeight, width, height, margin);
		
		float x = listPanel.x;
		float y = listPanel.y;
		w = listPanel.width;
		h = listPanel.height;
		float padding2 = height * 0.01f;
		// A 4-column, 1-row grid over listPanel. The returned Margins fields are used as x
		// (right), y (top), cell width (left), cell height (bottom) and column step (width), so
		// column i starts at margins.right + margins.width * i.
		Margins margins = GameUtil.layoutGrid(w, h, x, y, 4, 1, padding2, padding2, padding2, 0, true, false, 0, 0);
		int i2 = 0;
		for (int i = 0; i < 4; i++) {
			sectionPanels.get(i2).layout(margins.right + margins.width * i, margins.top, margins.left, margins.bottom, width, height, height * 0.03f);
			i2++;
		}
		
		for (int i = 0; i < 4; i++) {
			ComposedWidget panel = sectionPanels.get(i);
			// Inside each column the label is 5% of the panel height with a 2% gap from its top,
			// and the three tiles share the height left below the label's y.
			h = panel.height * 0.05f;
			padding = panel.height * 0.02f;
			padding2 = height * 0.02f;
			sectionLabels.get(i).setBounds(panel.x, panel.onActivate() - h - padding, panel.width, h, width, height, 0);
			
			for (int j = 0; j < 3; j++) {
				// A 1-column, 3-row grid in which row j is placed at margins.top + margins.height
				// * (2 - j), so j = 0 is the top row. With top 100 and height 50, j = 0, 1 and 2
				// give y = 200, 150 and 100.
				margins = GameUtil.layoutGrid(panel.width, sectionLabels.get(i).y - panel.y, panel.x, panel.y, 1, 3, padding2, padding2, padding2, 0, true, true, 0, 0);
				
				// each column shows the three options of one category
				GuidelineOption currentOption = null;
				// Purpose holds options 9, 10 and 11; Free time holds 7, 6 and 8; Attitude holds
				// 0, 1 and 2; Tour behaviour holds 3, 4 and 5, from top to bottom.
				if (i == 0 && j == 0) {
					currentOption = options.get(9);
				} else if (i == 0 && j == 1) {
					currentOption = options.get(10);
				} else if (i == 0 && j == 2) {
					currentOption = options.get(11);
				} else if (i == 1 && j == 0) {
					currentOption = options.get(7);
				} else if (i == 1 && j == 1) {
					currentOption = options.get(6);
				} else if (i == 1 && j == 2) {
					currentOption = options.get(8);
				} else if (i == 2 && j == 0) {
					currentOption = options.get(0);
				} else if (i == 2 && j == 1) {
					currentOption = options.get(1);
				} else if (i == 2 && j == 2) {
					currentOption = options.get(2);
				} else if (i == 3 && j == 0) {
					currentOption = options.get(3);
				} else if (i == 3 && j == 1) {
					currentOption = options.get(4);
				} else if (i == 3 && j == 2) {
					currentOption = options.get(5);
				}
				
				if (currentOption != null) {
					// The tile margin is a quarter of the cell height.
					currentOption.layoutOption(margins.right, margins.top + margins.height * 2 - margins.height * j, margins.left, margins.bottom, width, height, margins.bottom * 0.25f);
				}
			}
		}
		
		layoutBorders(mainPanel, width, height);
	}
	
	@Override
	public void keyDown (int keycode) {
		
	}
	
	@Override
	public void touchDragged (int pointer, float screenX, float screenY) {
		
	}

	/**
	 * Linear search by optionId; returns "ERROR" when no tile has the id.
	 */
	public String getOptionTitle (int optionId) {
		for (GuidelineOption option : options) {
			if (option.optionId == optionId) return option.title;
		}
		
		return "ERROR";
	}
	
	@Override
	public void drawChildren (com.badlogic.gdx.graphics.g2d.SpriteBatch batch) {
		topPanel.draw(batch);
		mainPanel.draw(batch);
		
		for (ComposedWidget panel : sectionPanels) {
			panel.draw(batch);
		}
		
		// Cards are drawn in a separate pass before any glow, so every glow lands over every card
		// and not just its own.
		for (GuidelineOption option : options ) {
			option.drawButton(batch);
		}
		
		// Saved so the batch's blend factors can be restored after the additive pass, and the tile
		// contents then draw with the previous blending.
		int sourceFunction = batch.getBlendSrcFunc();
		int destFunction = batch.getBlendDstFunc();
		// additive blending (source alpha, one) for the glow
		batch.setBlendFunction(770, 1);
		
		for (GuidelineOption option : options) {
			option.drawWobble(batch);
		}
		
		batch.setBlendFunction(sourceFunction, destFunction);
		
		// Icons, cost bars, ribbons and hints go above the glows.
		for (GuidelineOption option : options) {
			option.draw(batch);
		}
		
		for (ScrollingLabel label : sectionLabels) {
			label.draw(batch);
		}
		
		descriptionLabel.draw(batch);
		headerLabel.draw(batch);
		
		effects.renderAllLayers(batch);
	}

	@Override
	public void keyUp (int keycode) {

	}
	
	@Override
	public void dispose () {

	}

	@Override
	public void reset () {
		super.reset();
		// Refreshing on reset makes each tile show the cooldowns and availability as they stand
		// when the screen is reset.
		refreshOptions();
	}

	@Override
	public void load () {
		super.load();
	}

	@Override
	public void updateActors () {
		descriptionLabel.setParentAlpha(fade);
		headerLabel.setParentAlpha(fade);
		topPanel.setParentAlpha(fade);
		mainPanel.setParentAlpha(fade);
		
		for (ScrollingLabel label : sectionLabels) {
			label.setParentAlpha(fade);
		}
		
		for (ComposedWidget panel : sectionPanels) {
			panel.setParentAlpha(fade);
		}
		
		for (GuidelineOption option : options) {
			option.updateAnimation(fade);
		}
	}
	
	public void refreshOptions () {
		for (GuidelineOption option: options) {
			option.refreshState();
		}
	}
	
	/** The title of guideline i (the same index as Band3's guidelineTimers and the options' optionId). */
	public String getName (int i) {
		// Indexes directly, so it assumes options holds ids 0 to 11 at their own positions, as the
		// constructor builds them. An index past the end makes the libGDX Array throw.
		return options.get(i).title;
	}
}
