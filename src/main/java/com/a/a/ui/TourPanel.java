/*
 * Shows one rival's detail panel, laid out inside the frame that Group provides through inherited
 * fields such as image, caption and textureOffsetX. setTour() binds a Rival and fills the caption,
 * the rows and a prepared message. refresh(boolean) computes all geometry and writes the stat
 * column centres and width to the owner, where TourMemberRow.layout() reads them. layoutChildren()
 * only switches visibility. The challenge button is the one child added to widgets as well as
 * drawables, and its action reaches owner.confirmSelection() through TourButtonListener.
 */
package com.a.a.ui;

import com.badlogic.gdx.utils.Array;
import com.sellero.tycoon.GameUtil;
import com.alremex.Rival;
import com.a.a.widget.Card;
import com.a.a.widget.ComposedWidget;
import com.a.a.widget.Group;
import com.a.a.widget.ImageWidget;
import com.a.a.widget.Margins;
import com.a.a.widget.ScrollingLabel;

/**
 * One rival's detail panel: name caption, five member rows under four stat column headers, an
 * action label, and a challenge button. Depending on state, layoutChildren() swaps these for a defeat
 * label or a message.
 */
class TourPanel extends Group {

	final RevengeListScreen owner;
	Rival tour;
	Card challengeButton;
	ImageWidget header;
	ScrollingLabel actionLabel;
	ScrollingLabel messageLabel;
	ScrollingLabel defeatLabel;
	ScrollingLabel chanceCounter, livesCounter, stageCounter, playerCounter;
	/**
	 * Always five rows, created in the constructor; setTour() fills exactly indices 0 to 4.
	 */
	Array<TourMemberRow> rows;
	/**
	 * Built by setTour(); layoutChildren() shows it when the rival cannot be challenged and there
	 * is no cooldown.
	 */
	String message;
	/**
	 * Box behind the header line and the member rows; it is hidden together with them.
	 */
	ComposedWidget progressBar;

	public TourPanel(RevengeListScreen owner) {
		this.owner = owner;
		this.setImage(owner.game);

		header = new ImageWidget(owner.game, owner.game.assets.headerImage,
				owner.game.assets.accentColor);
		drawables.add(header);
		header.setAlpha(0.5f);

		caption = new ScrollingLabel(owner.game, owner.game.fontCache.bodyFont,
				owner.game.assets.textColor,
				9,
				0.75f, 1, 0);
		caption.setMaxLines(1);
		caption.setFitText(true);
		drawables.add(caption);

		chanceCounter = new ScrollingLabel(owner.game, owner.game.fontCache.bodyFont,
				owner.game.assets.textColor, 0, 0.6f, 1,
				0);
		livesCounter = new ScrollingLabel(owner.game, owner.game.fontCache.bodyFont,
				owner.game.assets.textColor, 0, 0.6f, 1,
				0);
		stageCounter = new ScrollingLabel(owner.game, owner.game.fontCache.bodyFont,
				owner.game.assets.textColor, 0, 0.6f, 1,
				0);
		playerCounter = new ScrollingLabel(owner.game, owner.game.fontCache.bodyFont,
				owner.game.assets.textColor, 0, 0.6f, 1,
				0);
		
		chanceCounter.setText("CHA");
		livesCounter.setText("LIV");
		stageCounter.setText("STA");
		playerCounter.setText("PLA");
		progressBar = new ComposedWidget(20, owner.game);
		progressBar.setBorderColor(owner.game.assets.textColor);
		progressBar.setFillColor(owner.game.assets.textColor);
		progressBar.setAlpha(0.2f);
		progressBar.secondaryPart.setAlpha(1f);

		drawables.add(progressBar);

		rows = new Array<TourMemberRow>();

		for (int i = 0; i < 5; i++) {
			rows.add(new TourMemberRow(this));
		}

		for (TourMemberRow row : rows) {
			drawables.add(row);
		}

		messageLabel = new ScrollingLabel(owner.game, owner.game.fontCache.bodyFont,
				owner.game.assets.textColor,
				19,
				0.25f, 1, 0);
		messageLabel.frame.setAlpha(0.75f);

		actionLabel = new ScrollingLabel(owner.game, owner.game.fontCache.headingFont,
				owner.game.assets.accentColor, 19, 0.35f, 1, 0);
		actionLabel.frame.setColor(owner.game.assets.textColor);
		actionLabel.setFitText(true);
		
		drawables.add(messageLabel);

		challengeButton = new Card(14,
				owner.game.audioMixer, owner.game);
		challengeButton.setText("CHALLENGE");
		challengeButton.setActionListener(new TourButtonListener(this));
		widgets.add(challengeButton);
		drawables.add(challengeButton);
		drawables.add(actionLabel);

		defeatLabel = new ScrollingLabel(owner.game, owner.game.fontCache.bodyFont,
				owner.game.assets.alertColor, 5, 0.8f, 1, 0);
		defeatLabel.setText("DEFEATED");
		defeatLabel.frame.setColor(owner.game.assets.textColor);

		drawables.add(defeatLabel);
		drawables.add(chanceCounter);
		drawables.add(livesCounter);
		drawables.add(stageCounter);
		drawables.add(playerCounter);
	}

	/**
	 * Must run before layoutChildren() does anything, because layoutChildren() returns early while tour is null.
	 * The rival must provide members 0 to 4. The message built here is shown only later, by
	 * layoutChildren().
	 */
	public void setTour(Rival rival) {
		tour = rival;
		caption.setText(tour.rivalName);

		for (int i = 0; i < 5; i++) {
			rows.get(i).setData(rival.getMember(i));
		}

		// Cleared first because the no-city branch appends with += rather than assigning, which
		// would otherwise carry over the previous rival's text.
		message = "";

		// A rivalId of -1 means no city (the biggest band). Any other value is the city the rival
		// controls, whose tour card a win unlocks.
		if (rival.rivalId != -1) {
			// rivalId indexes cityNames, so any value other than -1 must be a valid index. The
			// result is the city sentence, a blank line, then requirementText.
			message = String.format("controls %s.\r\n\r\n",
					owner.game.bandState.cityNames[rival.rivalId]);
		} else {
			message += "is the biggest band on Earth.\r\n\r\n";
		}

		message += rival.requirementText;
		// Hidden when actionId is 0; otherwise its text comes from strings.actionText().
		actionLabel.visible = rival.actionId != 0;
		if (rival.actionId != 0) {
			actionLabel.setText(owner.game.strings.actionText(rival.actionId));
		}
	}

	@Override
	public void refresh(boolean isDragged) {
		// super.refresh() runs first so that the inherited image and caption bounds used below are
		// current.
		super.refresh(isDragged);
		// Moves the caption down by 10% of its own height.
		caption.layout(caption.x, caption.y - caption.height * 0.1f, caption.width,
				caption.height, textureOffsetX, textureOffsetY, caption.tint);
		header.layoutAround(image.centerX(), image.centerY(), image.width, image.height);
		// Spacing scales with the height from the frame bottom to the caption (caption.y -
		// image.y). With 400, the margin is 20, the spacing 5 and the element height 50; compact
		// layouts use 10 and 2.4.
		float dialogMargin = (caption.y - image.y) * 0.05f, dialogSpacing = (caption.y - image.y) * 0.0125f;

		if (GameUtil.compactLayout) {
			dialogSpacing = (caption.y - image.y) * 0.006f;
			dialogMargin = (caption.y - image.y) * 0.025f;
		}

		float elementHeight = (caption.y - image.y) * 0.125f, elementWidth = image.width
				- 2 * dialogMargin;

		// Continuing with 400, options are 42.5 tall and at most 212.5 wide (five times 42.5), or
		// as wide as the element width if that is smaller.
		float minOptionWidth = elementHeight * 0.85f;
		float minWidth = minOptionWidth * 5f;
		float optionWidth = Math.min(
				minWidth, elementWidth);
		float optionHeight = elementHeight * 0.85f;
		// The button extends 17% of its height below the margin line; in the example y = image.y +
		// 20 - 7.225 and the height is 49.725.
		challengeButton.layout(image.centerX() - optionWidth / 2,
				image.y + dialogMargin-optionHeight*0.17f, optionWidth, optionHeight+optionHeight*0.17f, textureOffsetX, textureOffsetY,
				optionHeight * 0.15f);

		// Layout runs bottom-up: the action label sits one spacing above the button, and the bar
		// sits above the label.
		actionLabel.layout(image.x + dialogMargin, challengeButton.top()
				+ dialogSpacing, elementWidth, elementHeight, textureOffsetX, textureOffsetY,
				elementHeight * 0.20f);

		// The bar takes what remains between the action label and the caption, less one spacing
		// gap on each side.
		float usedHeight = caption.y - actionLabel.top() - 2 * dialogSpacing;
		float progressRadius = textureScale;

		if (GameUtil.compactLayout) {
			progressRadius = textureScale * 0.5f;
		}

		progressBar.layout(image.x + dialogMargin, actionLabel.top() + dialogSpacing,
				elementWidth, usedHeight, textureOffsetX, textureOffsetY, progressRadius);

		// Padding is 1.5% and cell spacing 2.5% (1.25% compact) of the bar height.
		float padding = progressBar.height * 0.015f, cellSpacing = progressBar.height * 0.025f;

		if (GameUtil.compactLayout) {
			cellSpacing = progressBar.height * 0.0125f;
		}

		Margins clip = GameUtil.layoutGrid(progressBar.width, progressBar.height,
				progressBar.x, progressBar.y,
				1,
				6, cellSpacing, padding,
				padding, 0, true, false, 0, 0);

		// The stat block is at most half the bar width and at most eight cell heights wide.
		float playerColumnWidth = Math.min(progressBar.width * 0.5f,
				clip.cellHeight * 8);

		float columnSpacing = playerColumnWidth * 0.025f;
		float columnWidth;
		float labelRadius = clip.cellHeight * 0.85f * 0.25f;

		// four stat columns separated by five gaps
		columnWidth = (playerColumnWidth - 5 * columnSpacing) / 4f;

		// A 400-wide block gives a spacing of 10 and columns of (400 - 50) / 4 = 87.5. The width
		// is stored on the owner before the rows below are laid out.
		owner.columnWidth = columnWidth;

		// Narrows the grid by 5% of a cell height on each side; the rows below use this narrowed
		// clip.
		float chanceOffset = clip.cellHeight * 0.05f;

		clip.x += chanceOffset;
		clip.cellWidth -= 2 * chanceOffset;

		// The header labels start at clip.x plus the bar width minus the block width. With a bar
		// 800 wide, a 400 block and clip.x 30, the first starts at 430, and each next one sits
		// columnWidth + columnSpacing further right. They are 85% of a cell tall and centred in
		// the header cell.
		chanceCounter.layout(progressBar.width - playerColumnWidth + clip.x, clip.y
				+ clip.cellHeight / 2 - 0.85f * clip.cellHeight / 2, columnWidth,
				0.85f * clip.cellHeight, textureOffsetX, textureOffsetY, labelRadius);
		livesCounter.layout(chanceCounter.x + columnWidth + columnSpacing,
				chanceCounter.y, chanceCounter.width, chanceCounter.height, textureOffsetX, textureOffsetY,
				labelRadius);
		stageCounter.layout(livesCounter.x + columnWidth + columnSpacing,
				chanceCounter.y, chanceCounter.width, chanceCounter.height, textureOffsetX, textureOffsetY,
				labelRadius);
		playerCounter.layout(stageCounter.x + columnWidth + columnSpacing,
				chanceCounter.y, chanceCounter.width, chanceCounter.height, textureOffsetX, textureOffsetY,
				labelRadius);

		// Published after the headers are placed and before the row loop below, because each row
		// centres its stats on these values.
		owner.chaColumnX = chanceCounter.centerX();
		owner.livColumnX = livesCounter.centerX();
		owner.staColumnX = stageCounter.centerX();
		owner.plaColumnX = playerCounter.centerX();

		// Rows shift up by 7% of a cell height; row i sits i + 1 strides below the header line.
		clip.y += 0.07f * clip.cellHeight;

		for (int i = 0; i < rows.size; i++) {
			rows.get(i).layout(clip.x, clip.y - clip.rowStride * (i + 1), clip.cellWidth,
					clip.cellHeight, textureOffsetX, textureOffsetY, clip.cellHeight * 0.2f);
		}

		// The defeat and message labels are both centred in the frame at 90% of its width; the
		// defeat label is 20% of its height and the message 40%.
		float labelHeight = image.height * 0.2f;
		float labelWidth = image.width * 0.9f;

		defeatLabel.layout(image.centerX() - labelWidth / 2, image.centerY() - labelHeight / 2,
				labelWidth, labelHeight, textureOffsetX, textureOffsetY, labelWidth);

		labelHeight = image.height * 0.4f;
		messageLabel.layout(image.centerX() - labelWidth / 2, image.centerY() - labelHeight / 2,
				labelWidth, labelHeight, textureOffsetX, textureOffsetY, labelHeight * 0.1f);
	}

	@Override
	public void layoutChildren() {
		// Nothing is bound before setTour(), so there is no state to show.
		if (tour == null) {
			return;
		}

		// Every child is made visible again first, so each branch only hides what its state does
		// not use.
		defeatLabel.visible = false;
		progressBar.visible = true;

		for (TourMemberRow row : rows) {
			row.visible = true;
		}

		chanceCounter.visible = true;
		livesCounter.visible = true;
		stageCounter.visible = true;
		playerCounter.visible = true;

		// Being able to challenge is checked before defeat, so a rival for which canChallenge() is
		// true shows the full panel even if defeated is set.
		if (owner.game.budgetState.canChallenge(tour)) {
			actionLabel.visible = tour.actionId != 0;
			header.setColor(owner.game.assets.textColor);
			challengeButton.setEnabled(true);
			challengeButton.visible = true;
			messageLabel.visible = false;
		} else if (tour.defeated) {
			header.setColor(owner.game.assets.textColor);
			actionLabel.visible = false;
			defeatLabel.visible = true;
			challengeButton.visible = false;
			messageLabel.visible = false;

			progressBar.visible = false;

			for (TourMemberRow row : rows) {
				row.visible = false;
			}

			chanceCounter.visible = false;
			livesCounter.visible = false;
			stageCounter.visible = false;
			playerCounter.visible = false;
		} else {
			header.setColor(owner.game.assets.textColor);
			actionLabel.visible = false;
			progressBar.visible = false;

			for (TourMemberRow row : rows) {
				row.visible = false;
			}

			challengeButton.visible = false;
			challengeButton.setEnabled(false);
			messageLabel.visible = true;

			// A pending cooldown replaces the stored message; with a cooldown of 3, the label asks
			// for 3 more days.
			if (owner.game.budgetState.challengeCooldown > 0) {
				messageLabel
				.setText( String
						.format("You need %d more day(s) to recover from your last defeat.",
								owner.game.budgetState.challengeCooldown));
			} else {
				messageLabel.setText(message);
			}

			chanceCounter.visible = false;
			livesCounter.visible = false;
			stageCounter.visible = false;
			playerCounter.visible = false;
		}
	}
}
