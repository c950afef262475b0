/*
 * Builds the detail panel for one subgenre: its name, a description, and a bottom section whose
 * contents depend on learning state. setSelectedGenre stores the subgenre, refresh sizes the
 * children from the background image's bounds, and layoutChildren decides which children show: a
 * LEARNED caption, a progress gauge with a cancel button while that subgenre is being learned, a
 * warning when learning is blocked, or a start button with learning requirements. The start and
 * cancel buttons reach the loadout screen through StartListener and CancelListener.
 */
package com.a.a.ui;

import com.sellero.tycoon.GameUtil;
import com.sellero.tycoon.IconIds;
import com.a.a.widget.BarGauge;
import com.a.a.widget.Card;
import com.a.a.widget.ComposedWidget;
import com.a.a.widget.Group;
import com.a.a.widget.ImageWidget;
import com.a.a.widget.ScrollingLabel;

class LearnPanel extends Group {

	int selectedGenre;

	final LoadoutScreen screen;

	float[] colors;

	ImageWidget titleIcon;
	ImageWidget logoIcon;

	ScrollingLabel learnedLabel;
	ScrollingLabel subgenreLabel;
	ScrollingLabel alreadyLearningLabel;
	Card cancelButton;
	BarGauge cardPanel;

	ComposedWidget topBar;
	ComposedWidget middleBar;
	ComposedWidget bottomBar;

	ScrollingLabel genreNameLabel;

	Card startButton;

	ScrollingLabel descriptionLabel;
	ScrollingLabel requirementsLabel;
	ScrollingLabel detailLabel;
	ImageWidget requirementIconOne;
	ImageWidget requirementIconTwo;
	ImageWidget requirementIconThree;
	ImageWidget requirementIconFour;
	ScrollingLabel energyDrainLabel;

	public LearnPanel(final LoadoutScreen loadout, int subgenre) {
		super();
		screen = loadout;
		// Used as the description text color for subgenres that are already learned.
		colors = loadout.game.assets.highlightColor;

		image = new ComposedWidget(32, loadout.game);
		image.applyFlags(true, true);
		image.applyFlags(false, true);

		titleIcon = new ImageWidget(loadout.game, loadout.game.assets.learnPanelArt, loadout.game.assets.baseTint);
		titleIcon.setAlpha(.25F);
		
		logoIcon = new ImageWidget(loadout.game, loadout.game.assets.lockedArt, loadout.game.assets.baseTint);

		learnedLabel = new ScrollingLabel(loadout.game, loadout.game.fonts.largeFont, loadout.game.assets.baseTint,
				0, .25F, 1, 0);
		learnedLabel.setAlpha(0.5F);
		learnedLabel.setText("LEARNED");
		learnedLabel.setMaxLines(1);

		subgenreLabel = new ScrollingLabel(loadout.game, loadout.game.fonts.regularFont, loadout.game.assets.textColor,
				19, 0.5F, 1, 0);
		subgenreLabel.setText("SUBGENRE");
		subgenreLabel.frame.setAlpha(0.5F);
		subgenreLabel.frame.setTint(loadout.game.assets.baseTint);

		alreadyLearningLabel = new ScrollingLabel(loadout.game, loadout.game.fonts.mediumFont,
				loadout.game.assets.warningColor, 0, .1F, 1, 0);

		cancelButton = new Card(1, loadout.game.buttonSkin, loadout.game);
		cancelButton.setActionListener(new CancelListener(this));
		cancelButton.setLabel("CANCEL");
		widgets.add(cancelButton);

		cardPanel = new BarGauge(loadout.game.assets.gaugeRegion, loadout.game.assets.baseTint, loadout.game.assets.textColor, loadout.game.assets.accentColor, true, loadout.game);
		cardPanel.setFlip(false, false);
		cardPanel.setBarColors(loadout.game.assets.baseTint, false);

		topBar = new ComposedWidget(21, loadout.game);
		topBar.setTint(loadout.game.assets.baseTint);
		topBar.body.setProgress(0.75F);
		topBar.secondaryPart.setProgress(0.8F);
		topBar.setOutlineTint(loadout.game.assets.textColor);

		middleBar = new ComposedWidget(21, loadout.game);
		middleBar.setTint(loadout.game.assets.baseTint);
		middleBar.body.setProgress(.25F);
		middleBar.secondaryPart.setProgress(0.8F);
		middleBar.setOutlineTint(loadout.game.assets.textColor);

		bottomBar = new ComposedWidget(21, loadout.game);
		bottomBar.setTint(loadout.game.assets.baseTint);
		bottomBar.body.setProgress(.35F);
		bottomBar.secondaryPart.setProgress(0.8F);
		bottomBar.setOutlineTint(loadout.game.assets.textColor);

		genreNameLabel = new ScrollingLabel(loadout.game, loadout.game.fonts.largeFont, loadout.game.assets.baseTint,
				19, 0.65F, 1, 0);
		genreNameLabel.frame.setTint(loadout.game.assets.textColor);
		genreNameLabel.frame.applyFlags(true, false);

		startButton = new Card(1, loadout.game.buttonSkin, loadout.game);
		// The start button begins untouchable; only layoutChildren enables it, when the subgenre
		// can be learned.
		startButton.setTouchable(false);
		startButton.setActionListener(new StartListener(this));
		startButton.setLabel("START LEARNING");
		widgets.add(startButton);

		descriptionLabel = new ScrollingLabel(loadout.game, loadout.game.fonts.regularFont, loadout.game.assets.textColor,
				19, 0.15F, 1, 0);
		descriptionLabel.frame.setTint(loadout.game.assets.textColor);
		descriptionLabel.frame.setAlpha(0.5F);

		requirementsLabel = new ScrollingLabel(loadout.game, loadout.game.fonts.regularFont, loadout.game.assets.textColor,
				0, 0.5F, 1, 0);
		requirementsLabel.setText("Learning requirements:");
		requirementsLabel.setAlpha(0.5F);

		// Shows the learning cost as text, placed left of the four requirement icons.
		detailLabel = new ScrollingLabel(loadout.game, loadout.game.fonts.regularFont, loadout.game.assets.textColor,
				0, 0.75F, 16, 0);

		requirementIconOne = new ImageWidget(loadout.game, loadout.game.assets.firstStatIcon, loadout.game.assets.baseTint);
		requirementIconTwo = new ImageWidget(loadout.game, loadout.game.assets.secondStatIcon, loadout.game.assets.baseTint);
		requirementIconThree = new ImageWidget(loadout.game, loadout.game.assets.thirdStatIcon, loadout.game.assets.baseTint);
		requirementIconFour = new ImageWidget(loadout.game, loadout.game.assets.fourthStatIcon, loadout.game.assets.baseTint);

		energyDrainLabel = new ScrollingLabel(loadout.game, loadout.game.fonts.regularFont, loadout.game.assets.textColor,
				0, 0.75F, 1, 0);

		drawables.add(image);
		drawables.add(titleIcon);

		drawables.add(genreNameLabel);
		drawables.add(middleBar);
		drawables.add(descriptionLabel);
		drawables.add(bottomBar);
		drawables.add(startButton);
		drawables.add(cancelButton);

		drawables.add(cardPanel);
		drawables.add(logoIcon);
		drawables.add(alreadyLearningLabel);
		drawables.add(learnedLabel);

		drawables.add(requirementsLabel);
		drawables.add(detailLabel);
		drawables.add(requirementIconOne);
		drawables.add(requirementIconTwo);
		drawables.add(requirementIconThree);
		drawables.add(requirementIconFour);
		drawables.add(energyDrainLabel);
	}

	@Override
	public void update(float delta) {
	}

	/**
	 * Only stores the index and name; the state-dependent widgets follow the stored selectedGenre
	 * when layoutChildren runs. Indices outside 0 to 39 deactivate the panel.
	 */
	public void setSelectedGenre(int selectedGenre) {
		this.selectedGenre = selectedGenre;
		if (selectedGenre >= 0 && selectedGenre < 40) {
			genreNameLabel.setText(screen.game.strings.subgenreName(selectedGenre));
			active = true;
		} else {
			active = false;
		}
	}

	@Override
	public void refresh(boolean force) {
		super.refresh(force);
		// Every bound below is derived from image's position and size after super.refresh, and the
		// panel's width and height are passed to each child alongside its bounds.
		float titleSpriteSize = (image.getValue() * 0.53F);
		titleIcon.setLayout(image.x, image.y, image.width, image.height, width, height, titleSpriteSize);

		float subgenreLabelPadding = image.height * 0.025F;
		float subgenreLabelHeight = image.height * 0.08F;
		float subgenreLabelWidth = image.width - 2 * subgenreLabelPadding;
		// Heights are fractions of the image height; for an image 1000 high the subgenre label is
		// 80 high and sits 25 below the top.
		subgenreLabel.setBounds(image.getCenterX() - (subgenreLabelWidth / 2), image.getTop() - subgenreLabelPadding - subgenreLabelHeight, subgenreLabelWidth, subgenreLabelHeight, width, height, subgenreLabelHeight * 0.22F);

		float descriptionLabelHeight = (image.height * 0.03F);
		float requirementsLabelHeight = (image.height * 0.03F);
		float barHeight = image.height * 0.02F;
		float genreNameLabelWidth = image.width - 2 * barHeight;
		float genreNameLableHeight = image.height * 0.12F;
		// The name label hangs below the top edge by one bar height, 20 for a 1000-high image, and
		// is 120 high.
		genreNameLabel.setBounds(image.getCenterX() - (genreNameLabelWidth / 2), image.getTop() - barHeight - genreNameLableHeight, genreNameLabelWidth, genreNameLableHeight, width, height, subgenreLabelHeight * 0.22F);
		if (GameUtil.hideHud) {
			descriptionLabel.setSizeRatio(0.12F);
			genreNameLabel.setSizeRatio(0.50F);
		} else {
			descriptionLabel.setSizeRatio(0.15F);
			genreNameLabel.setSizeRatio(0.65F);
		}

		float skillGridHeight = image.height * 0.07F;
		float progressBarHeight = image.height * 0.015F;
		float skillGridLineHeight = image.height * 0.1F;
		// The top bar is at most ten grid lines wide or 92% of the image, plus two progress-bar
		// heights; for a 500 by 1000 image that is min(1000, 460) + 30 = 490.
		float topBarWidth = Math.min(10 * skillGridLineHeight, image.width * 0.92F) + 2 * progressBarHeight;
		topBar.layout(image.getCenterX() - (topBarWidth / 2), image.y + subgenreLabelPadding,
				topBarWidth, skillGridHeight + skillGridLineHeight + progressBarHeight * 3, width, height, descriptionLabelHeight);

		float middleBarHeight = image.height * 0.4F;
		float middleBarWidth = image.width * 0.9F;
		if (GameUtil.hideHud) {
			middleBarWidth = image.width * 0.97F;
		}
		// The middle bar sits directly below the name label with one requirements-label gap, and
		// takes 40% of the image height.
		middleBar.layout(image.getCenterX() - (middleBarWidth / 2), genreNameLabel.y - requirementsLabelHeight - middleBarHeight,
				middleBarWidth, middleBarHeight, width, height, descriptionLabelHeight);

		float descriptionPadding = middleBarHeight * .1F;
		// Hiding the HUD widens the middle bar and halves the description inset to leave more room
		// for text.
		if (GameUtil.hideHud) {
			descriptionPadding = middleBarHeight * .05F;
		}
		descriptionLabel.setBounds(middleBar.x + descriptionPadding,
				middleBar.y + descriptionPadding, middleBar.width - descriptionPadding * 2, middleBar.height - descriptionPadding * 2, width, height, descriptionLabelHeight);

		float barWidth = image.width * .75F;
		float barBottom = image.y;
		float barTop = middleBar.y;
		// The bottom bar fills what is left between the image bottom and the middle bar, less one
		// gap above and below; with the image at 0 and 1000 high, the middle bar starts at 430, so
		// the stack is 430 - 60 = 370 high and starts at 30.
		float barStackHeight = barTop - barBottom - requirementsLabelHeight * 2;
		bottomBar.layout(image.getCenterX() - barWidth / 2, middleBar.y - requirementsLabelHeight - barStackHeight, barWidth, barStackHeight, width, height, descriptionLabelHeight);
		learnedLabel.setBounds(bottomBar.x, bottomBar.y, bottomBar.width, bottomBar.height, width, height, descriptionLabelHeight);
		logoIcon.setLayout(bottomBar.x, bottomBar.y, bottomBar.width, bottomBar.height, width, height, titleSpriteSize);

		// Button sizes scale with the stack: for a 370 stack the padding is 18.5 and each button
		// 92.5 high.
		float buttonPadding = barStackHeight * 0.05F;
		float buttonHeight = barStackHeight * 0.25F;
		float buttonPaddingInner = buttonHeight * .2F;

		float startButtonWidth = Math.min(barWidth - buttonPadding * 2, buttonHeight * 5);
		// Start and cancel share the same row; layoutChildren never shows both at once, since
		// start appears only for a learnable subgenre and cancel only for the one being learned.
		startButton.layout(bottomBar.getCenterX() - (startButtonWidth / 2), bottomBar.y + buttonPadding, startButtonWidth, buttonHeight, width, height, buttonPaddingInner);

		float cancelButtonWidth = Math.min(barWidth * .5F, buttonHeight * 5);
		cancelButton.layout(bottomBar.getRight() - buttonPadding - cancelButtonWidth, bottomBar.y + buttonPadding, cancelButtonWidth, buttonHeight, width, height, buttonPaddingInner);

		// The gauge fills the row from the left edge to the cancel button, keeping a padding on
		// its left, between it and the button, and on the button's right.
		float bottomBarMiddle = bottomBar.width - cancelButtonWidth - buttonPadding * 3;
		cardPanel.layout(bottomBar.x + buttonPadding, bottomBar.y + buttonPadding,
				bottomBarMiddle, buttonHeight, width, height, 0);

		alreadyLearningLabel.setBounds(bottomBar.x, bottomBar.y, bottomBar.width, bottomBar.height, width, height, titleSpriteSize);

		float energyLabelHeight = bottomBar.height * .25F;
		// The requirements caption takes the top quarter of the bottom bar, less one padding.
		requirementsLabel.setBounds(bottomBar.x, bottomBar.getTop() - buttonPadding - energyLabelHeight, bottomBar.width, energyLabelHeight, width, height, titleSpriteSize);

		// The detail row height is half the space between the caption and the start button top
		// after three paddings; continuing the example, the caption starts at 289 and the start
		// button ends at 141, so (289 - 141 - 55.5) / 2 = 46.25.
		float requirementsStat = (requirementsLabel.y - startButton.getTop() - buttonPadding * 3) / 2;
		float requirementsRequired = requirementsStat * 5;

		// The cost text is five row heights wide and ends one row height left of the bar's center,
		// so the icons that follow start just left of the center line.
		detailLabel.setBounds(bottomBar.getCenterX() - requirementsStat - requirementsRequired, requirementsLabel.y - requirementsStat - buttonPadding, requirementsRequired, requirementsStat, width, height, titleSpriteSize);
		float iconPadding = requirementsStat * .2F;

		float requirementIconSize = requirementsStat;
		// Each square icon is one row height wide and follows the previous one after a fifth of
		// that height.
		requirementIconOne.setLayout(detailLabel.getRight() + iconPadding, detailLabel.y, requirementIconSize, requirementIconSize, width, height, titleSpriteSize);

		float requirementIconTwoX = requirementIconOne.getRight() + iconPadding;
		requirementIconTwo.setLayout(requirementIconTwoX, detailLabel.y, requirementIconSize, requirementIconSize, width, height, titleSpriteSize);

		float requirementIconThreeX = requirementIconTwo.getRight() + iconPadding;
		requirementIconThree.setLayout(requirementIconThreeX, detailLabel.y, requirementIconSize, requirementIconSize, width, height, titleSpriteSize);

		float requirementIconFourX = requirementIconThree.getRight() + iconPadding;
		requirementIconFour.setLayout(requirementIconFourX, detailLabel.y, requirementIconSize, requirementIconSize, width, height, titleSpriteSize);

		// The energy drain text goes one row below the cost and icons, spanning the caption's
		// width.
		energyDrainLabel.setBounds(requirementsLabel.x, detailLabel.y - iconPadding - requirementsStat, requirementsLabel.width, requirementsStat, width, height, titleSpriteSize);
	}

	@Override
	public void layoutChildren() {
		// Every state-dependent widget is hidden and made untouchable first, so each branch below
		// only switches on its own set and nothing from a previous selection stays visible.
		cardPanel.active = false;
		bottomBar.active = false;
		learnedLabel.active = false;
		alreadyLearningLabel.active = false;
		startButton.active = false;
		startButton.setTouchable(false);
		cancelButton.active = false;
		cancelButton.setTouchable(false);
		logoIcon.drawn = false;
		requirementsLabel.active = false;
		detailLabel.active = false;
		requirementIconOne.drawn = false;
		requirementIconTwo.drawn = false;
		requirementIconThree.drawn = false;
		requirementIconFour.drawn = false;
		energyDrainLabel.active = false;

		// With no valid selection everything above stays hidden and the description keeps its last
		// text.
		if (selectedGenre >= 0 && selectedGenre < 40) {
			// A learned subgenre shows only the LEARNED caption with highlight-colored text; the
			// bottom bar and its buttons stay off.
			if (screen.game.genres.isLearned(selectedGenre)) {
				descriptionLabel.setColor(colors);
				middleBar.body.setProgress(0.35F);
				learnedLabel.active = true;
				descriptionLabel.frame.setTint(screen.game.assets.textColor);
				descriptionLabel.frame.setAlpha((.5F));
			} else {
				descriptionLabel.frame.setTint(screen.game.assets.baseTint);
				descriptionLabel.frame.setAlpha(0.5F);
				descriptionLabel.setColor(screen.game.assets.textColor);
				middleBar.body.setProgress(0.25F);
				bottomBar.active = true;
				detailLabel.setText(screen.game.genres.getLearnCost() + "");
				// The doubled percent sign prints a literal %, so a baseCost of 10 reads Energy
				// drain +10%.
				energyDrainLabel.setText(String.format("Energy drain +%d%%", screen.game.genreState.baseCost));
				// This subgenre is the one being learned: the gauge shows progress toward
				// learnCost and cancel is enabled.
				if (screen.game.genres.subgenre == selectedGenre) {
					requirementsLabel.setText("Learning!");
					requirementsLabel.active = true;
					detailLabel.active = true;
					requirementIconOne.drawn = true;
					requirementIconTwo.drawn = true;
					requirementIconThree.drawn = true;
					requirementIconFour.drawn = true;
					energyDrainLabel.active = true;
					cardPanel.active = true;
					cardPanel.active = true;
					cancelButton.active = true;
					cancelButton.setTouchable(true);
					cardPanel.setProgress(screen.game.genres.progress);
					cardPanel.setValue(screen.game.genres.learnCost);
				} else {

					// A subgenre index of 0 or more means another subgenre is already being
					// learned, which blocks starting this one.
					if (screen.game.genres.subgenre >= 0) {
						startButton.active = false;
						startButton.setTouchable(false);
						alreadyLearningLabel.active = true;
						alreadyLearningLabel.setText("You are already learning a subgenre");
						logoIcon.drawn = true;
					} else {
						// With no remaining perks learning is also blocked; the locked art and a
						// message replace the requirements.
						if (screen.game.genres.getRemainingPerks() <= 0) {
							startButton.active = false;
							startButton.setTouchable(false);
							alreadyLearningLabel.active = true;
							alreadyLearningLabel.setText("Upgrade a main genre to level 5 to learn a new subgenre");
							logoIcon.drawn = true;
						} else {
							// Only here can the start button be pressed, which then sends
							// selectedGenre to the screen through StartListener.
							startButton.active = true;
							startButton.setTouchable(true);
							requirementsLabel.setText("Learning requirements:");
							requirementsLabel.active = true;
							detailLabel.active = true;
							requirementIconOne.drawn = true;
							requirementIconTwo.drawn = true;
							requirementIconThree.drawn = true;
							requirementIconFour.drawn = true;
							energyDrainLabel.active = true;
						}
					}
				}
			}

			int nameId = IconIds.iconFor(selectedGenre);
			// For ids 34 and 35 the description gets the current level times five as a percentage;
			// level 3 gives (Currently 15%).
			if (nameId == 35 || nameId == 34) {
				int multiplier = screen.game.genres.getCurrentLevel() * 5;
				descriptionLabel.setText(screen.game.strings.subgenreDescription(nameId) + " (Currently " + multiplier + "%)");
			} else {
				descriptionLabel.setText(screen.game.strings.subgenreDescription(nameId));
			}
		}
	}
}
