/*
 * Builds and lays out the album studio screen: a name row with cancel and confirm buttons, a genre
 * row with its icon, two theme fields with a pick button, eight style rows of seven value cells
 * with minus and plus buttons, a points label and a reset button. The constructor creates the
 * widgets once, registers them in the drawables and widgets lists, and wires each button to a
 * listener that calls into the NewGameScreen. refresh places widgets from the image bounds, each
 * relative to ones placed earlier. layoutChildren copies album and genre state into texts, cell
 * colours and which buttons are touchable.
 */
package com.a.a.ui;

import com.badlogic.gdx.utils.Array;
import com.a.a.widget.Card;
import com.a.a.widget.ComposedWidget;
import com.a.a.widget.Group;
import com.a.a.widget.ImageWidget;
import com.a.a.widget.ScrollingLabel;

class AlbumStudioScreen extends Group {

	/**
	 * Owning screen; its game field supplies assets, fonts, texts, input and the album and genre
	 * state, and every listener here calls a method on it.
	 */
	final NewGameScreen game;
	ScrollingLabel nameField;
	ScrollingLabel genreField;
	ScrollingLabel nameLabel;
	ScrollingLabel genreLabel;
	ScrollingLabel themeOneField;
	ScrollingLabel themeTwoField;
	Card cancelButton;
	Card confirmButton;
	Card pickButton;
	ImageWidget genreIcon;
	ScrollingLabel styleLabel;
	ScrollingLabel themesLabel;
	ComposedWidget genreTypePanel;
	ImageWidget genreFrame;
	/**
	 * styleBars, rowCellGroups, rowPanels, rowLeftButtons and rowRightButtons are untyped parallel
	 * Arrays filled once per row in the constructor, so entry i of each belongs to row i and every
	 * read needs a cast.
	 */
	Array styleBars;
	Array rowCellGroups;
	Array rowPanels;
	Array rowLeftButtons;
	Array rowRightButtons;
	/**
	 * One row-region image per style row; refresh stretches it from the row label's left edge to
	 * the plus button's right edge.
	 */
	Array<ImageWidget> icons;
	ComposedWidget backdrop;
	ScrollingLabel pointsLabel;
	Card resetButton;

	public AlbumStudioScreen(NewGameScreen game) {
		super();
		this.game = game;
		addCaption(game.game);
		caption.drawn = false;
		icons = new Array();
		// Panel behind the eight style rows; refresh sizes it around them with a margin of 5% of
		// backdropHeight on each side.
		backdrop = new ComposedWidget(20, game.game);
		backdrop.setFillColor(game.game.assets.darkColor);
		backdrop.setBorderColor(game.game.assets.borderColor);
		backdrop.setEdges(true, false);
		nameField = new ScrollingLabel(game.game,
				game.game.fonts.boldFont, game.game.assets.darkColor, 20, 0.5f, 1, 0);
		nameField.background.setFillColor(game.game.assets.darkColor);
		nameField.background.setBorderColor(game.game.assets.borderColor);
		nameLabel = new ScrollingLabel(game.game,
				game.game.fonts.boldFont, game.game.assets.lightColor, 19, 0.5f, 1, 0);
		nameLabel.background.setBorderColor(game.game.assets.darkColor);
		nameLabel.setText("NAME");
		nameLabel.setMaxLines(1);
		nameLabel.background.setEdges(true, false);
		genreField = new ScrollingLabel(game.game,
				game.game.fonts.regularFont, game.game.assets.darkColor, 21, 0.6f, 1, 0);
		genreField.background.setFillColor(game.game.assets.darkColor);
		genreField.background.setBorderColor(game.game.assets.borderColor);
		genreField.setMaxLines(1);
		genreLabel = new ScrollingLabel(game.game,
				game.game.fonts.regularFont, game.game.assets.lightColor, 19, 0.6f, 1, 0);
		genreLabel.background.setBorderColor(game.game.assets.darkColor);
		genreLabel.setText("GENRE");	
		widgets.add(genreLabel);
		genreLabel.background.setEdges(true, false);
		themesLabel = new ScrollingLabel(game.game,
				game.game.fonts.regularFont, game.game.assets.lightColor, 19, 0.6f, 1, 0);
		themesLabel.background.setBorderColor(game.game.assets.darkColor);
		themesLabel.setText("THEMES");
		themesLabel.setTooltip("THEMES",
				"When you start making a studio album, you must choose two themes. Your album will have a better chance to succeed if you pick a theme that matches well with the style of your active genre's type. If both of the themes match, you'll gain an album style point. You can unlock new themes by leveling up artists.",
					game.game, false, true);
		widgets.add(themesLabel);
		themesLabel.background.setEdges(true, false);
		themeOneField = new ScrollingLabel(game.game,
				game.game.fonts.regularFont, game.game.assets.darkColor, 21, 0.55f, 1, 0);
		themeOneField.background.setFillColor(game.game.assets.darkColor);
		themeOneField.background.setBorderColor(game.game.assets.borderColor);
		themeOneField.setMaxLines(1);
		themeTwoField = new ScrollingLabel(game.game,
				game.game.fonts.regularFont, game.game.assets.darkColor, 21, 0.55f, 1, 0);
		themeTwoField.background.setFillColor(game.game.assets.darkColor);
		themeTwoField.background.setBorderColor(game.game.assets.borderColor);
		themeTwoField.setMaxLines(1);
		cancelButton = new Card(14, game.game.input, game.game);
		cancelButton.setActionListener(new FirstButtonListener(this));
		cancelButton.setTouchable(true);
		cancelButton.setIcon(game.game.assets.cancelIcon, 0.9f, 0.9f, false, false, game.game.assets.lightColor);
		widgets.add(cancelButton);
		confirmButton = new Card(14, game.game.input, game.game);
		confirmButton.setActionListener(new SecondButtonListener(this));
		// Starts untouchable; layoutChildren enables it only when both themes are set.
		confirmButton.setTouchable(false);
		confirmButton.setIcon(game.game.assets.confirmIcon, 0.9f, 0.9f, false, false, game.game.assets.lightColor);
		widgets.add(confirmButton);
		pickButton = new Card(14, game.game.input, game.game);
		pickButton.setActionListener(new ThirdButtonListener(this));
		pickButton.setTouchable(true);
		pickButton.setLabel("PICK");
		pickButton.label.setFont(game.game.fonts.boldFont);
		widgets.add(pickButton);
		genreIcon = new ImageWidget(game.game,
				game.game.assets.roundRegion, game.game.assets.lightColor);
		genreTypePanel = new ComposedWidget(19, game.game);
		// Though set invisible, it is added to widgets, laid out over the genre icon in refresh
		// and given the genre-type tooltip in layoutChildren.
		genreTypePanel.setInvisible();
		genreFrame = new ImageWidget(game.game,
				game.game.assets.roundRegion, game.game.assets.darkColor);
		widgets.add(genreTypePanel);
		styleLabel = new ScrollingLabel(game.game,
				game.game.fonts.regularFont, game.game.assets.lightColor, 19, 0.6f, 1, 0);
		styleLabel.background.setBorderColor(game.game.assets.darkColor);
		styleLabel.setText("STYLE");
		styleLabel.setTooltip("STYLE",
				"Use album style points to define your studio album's style. When choosing style, you should consider what is suitable for your active genre. You should also avoid making too many same kind of albums in a row, so that your listeners won't get bored. You can get more style points by choosing matching themes for your album.",
				game.game, false, true);
		widgets.add(styleLabel);
		styleLabel.background.setEdges(true, false);
		styleBars = new Array();
		rowPanels = new Array();
		rowCellGroups = new Array();
		rowLeftButtons = new Array();
		rowRightButtons = new Array();
		drawables.add(backdrop);
		// Eight rows. styleNames, album.optionLevels and styleLevels are all indexed by this row number,
		// so each needs at least eight entries.
		for (int i = 0; i < 8; i++) {
			icons.add(new ImageWidget(game.game, 
					game.game.assets.rowRegion, game.game.assets.lightColor));
			ScrollingLabel panel = new ScrollingLabel(game.game,
					game.game.fonts.regularFont, game.game.assets.lightColor, 19, 0.6f, 1, 0);
			panel.background.setBorderColor(game.game.assets.darkColor);
			panel.background.setEdges(true, false);
			drawables.add(panel);
			rowPanels.add(panel);
			panel.setText(game.game.texts.styleNames[i]);
			panel.setMaxLines(1);
			Array cellGroup = new Array();
			rowCellGroups.add(cellGroup);
			// Seven cells map the values -3..3 onto indices 0..6: the first and last use end-cap
			// regions, and index 3 is the centre cell that stands for value 0.
			for (int j = 0; j < 7; j++) {
				ImageWidget cell;
				if (j == 0) {
					cell = new ImageWidget(game.game, 
							game.game.assets.barStartRegion, game.game.assets.lightColor);
				}
				else if (j == 6) {
					cell = new ImageWidget(game.game, 
							game.game.assets.barEndRegion, game.game.assets.lightColor);
				}
				else {
					cell = new ImageWidget(game.game, 
							game.game.assets.barMiddleRegion, game.game.assets.lightColor);
				}
				cellGroup.add(cell);
				drawables.add(cell);
			}

			Card leftButton = new Card(13, game.game.input, game.game);
			leftButton.setIcon(game.game.assets.minusIcon, 0.9f, 0.9f, false, false, game.game.assets.lightColor);
			// Each row listener keeps its own copy of i, so the minus and plus buttons of a row
			// act on that row only.
			leftButton.setActionListener(new StyleSlotListener(this, i));
			rowLeftButtons.add(leftButton);
			drawables.add(leftButton);
			widgets.add(leftButton);

			Card rightButton = new Card(13, game.game.input, game.game);
			rightButton.setIcon(game.game.assets.plusIcon, 0.9f, 0.9f, false, false, game.game.assets.lightColor);
			rightButton.setActionListener(new ThemeSlotListener(this, i));
			rowRightButtons.add(rightButton);
			drawables.add(rightButton);
			widgets.add(rightButton);

			// Text drawn over the row's cells; layoutChildren sets it to the style level name for
			// the row's current value.
			ScrollingLabel styleBar = new ScrollingLabel(game.game,
					game.game.fonts.regularFont, game.game.assets.darkColor, 0, 0.6f, 1, 0);
			styleBar.setMaxLines(1);
			drawables.add(styleBar);
			styleBars.add(styleBar);
		}
		pointsLabel = new ScrollingLabel(game.game,
				game.game.fonts.regularFont, game.game.assets.darkColor, 21, 0.75f, 1, 0);
		pointsLabel.background.setFillColor(game.game.assets.darkColor);
		pointsLabel.background.setBorderColor(game.game.assets.borderColor);
		pointsLabel.setMaxLines(1);
		// Touchable only while some style value is non-zero, as decided in layoutChildren.
		resetButton = new Card(14, game.game.input, game.game);
		resetButton.setLabel("RESET");
		resetButton.setActionListener(new ResetListener(this));
		widgets.add(resetButton);
		drawables.add(nameField);
		drawables.add(nameLabel);
		drawables.add(genreField);
		drawables.add(genreLabel);
		drawables.add(themesLabel);
		drawables.add(themeOneField);
		drawables.add(themeTwoField);
		drawables.add(cancelButton);
		drawables.add(confirmButton);
		drawables.add(pickButton);
		drawables.add(genreTypePanel);
		drawables.add(genreIcon);
		drawables.add(styleLabel);
		drawables.add(pointsLabel);
		drawables.add(resetButton);
	}

	@Override
	public void refresh(boolean first) {
		super.refresh(first);
		// For example, with image 1000 wide and 600 high: topRowHeight 150, componentMargin 7.5,
		// topComponentHeight (150 - 30) / 3 = 40, topComponentWidth min(800, 650) = 650,
		// topLabelWidth min(200, 150) = 150, glyphSize 14, topLabelMargin 10,
		// bottomButtonsTopMargin 60 and buttonWidth (150 - 10) / 2 = 70.
		final float topRowHeight = image.height * 0.25f;
		final float componentMargin = topRowHeight * 0.05f;
		// Splits topRowHeight, less four margins, into three equal heights.
		final float topComponentHeight = (topRowHeight - componentMargin * 4) / 3;
		final float topComponentWidth = Math.min(topComponentHeight * 20,
				image.width * 0.65f);
		final float topLabelWidth = Math.min(topComponentHeight * 5,
				image.width * 0.15f);
		final float glyphSize = topComponentHeight * 0.35f;
		final float topLabelMargin = topComponentHeight * 0.25f;
		final float bottomButtonsTopMargin = image.height * 0.1f;
		final float buttonWidth = (topLabelWidth - topLabelMargin) / 2;

		// The name row hangs one margin below the image top and is bottomButtonsTopMargin tall,
		// 10% of the image height against about 6.7% for the rows below (60 against 40 in the
		// example).
		nameField.setBounds(image.getCenterX() - topComponentWidth / 2, image.getTop()
				- componentMargin - bottomButtonsTopMargin, topComponentWidth,
				bottomButtonsTopMargin, offsetX, offsetY,
				bottomButtonsTopMargin * 0.35f);
		nameLabel.setBounds(nameField.x - topLabelMargin - topLabelWidth,
				nameField.y, topLabelWidth, bottomButtonsTopMargin, offsetX, offsetY,
				glyphSize);
		// Cancel and confirm sit right of the name field, each buttonWidth wide, so the pair with
		// one topLabelMargin gap spans topLabelWidth, the same width as pickButton below them.
		cancelButton.layout(nameField.getRight() + topLabelMargin, nameField.y,
				buttonWidth, bottomButtonsTopMargin, offsetX, offsetY,
				bottomButtonsTopMargin * 0.2f);
		confirmButton.layout(cancelButton.getRight() + topLabelMargin, nameField.y,
				buttonWidth, bottomButtonsTopMargin, offsetX, offsetY,
				bottomButtonsTopMargin * 0.2f);
		genreField.setBounds(image.getCenterX() - topComponentWidth / 2, nameField.y
				- componentMargin - topComponentHeight, topComponentWidth,
				topComponentHeight, offsetX, offsetY, glyphSize);
		genreLabel.setBounds(genreField.x - topLabelMargin - topLabelWidth, genreField.y,
				topLabelWidth, topComponentHeight, offsetX, offsetY,
				glyphSize);
		// Themes label is aligned under the genre label, one margin below the genre field.
		themesLabel.setBounds(genreLabel.x, genreField.y
				- componentMargin - topComponentHeight, topLabelWidth, topComponentHeight, offsetX,
				offsetY, glyphSize);
		// Square frame one margin larger than a row on each side, centred on the genre field
		// horizontally and on the themes row vertically, so it lands in the gap between the two
		// theme fields.
		float frameSize = topComponentHeight + componentMargin * 2;
		genreFrame.setLayout(genreField.getCenterX() - frameSize / 2, themesLabel.getCenterY() - frameSize / 2, 
				frameSize, frameSize, width, height, 
				0.0f);
		float iconSize = frameSize * 0.9f;
		// The icon fills 90% of the frame and shares its centre.
		genreIcon.setLayout(genreFrame.getCenterX() - iconSize / 2, genreFrame.getCenterY() - iconSize / 2, 
				iconSize, iconSize, width, height, 0.0f);
		float genreTypeWidth = genreIcon.width * 2;
		// Twice the icon's width and centred on it, so the genre-type tooltip area reaches half an
		// icon past each side.
		genreTypePanel.layout(genreIcon.getCenterX() - genreTypeWidth / 2, genreIcon.y, 
				genreTypeWidth, genreIcon.height, offsetX, offsetY, textureScale);

		// themeOneField starts at genreField.x, since the themes label ends one margin before it,
		// and the two fields plus themeGap add up to topComponentWidth; in the example themeGap =
		// 10 + 55 = 65 and each field is (650 - 65) / 2 = 292.5 wide.
		float themeGap = topLabelMargin + frameSize;
		float themeFieldWidth = (topComponentWidth - themeGap) / 2;
		themeOneField.setBounds(themesLabel.getRight() + topLabelMargin,
				themesLabel.y, themeFieldWidth,
				topComponentHeight, offsetX, offsetY,
				glyphSize);
		themeTwoField.setBounds(themeOneField.getRight() + themeGap,
				themesLabel.y, themeFieldWidth,
				topComponentHeight, offsetX, offsetY,
				glyphSize);
		// Starts at the themes row and is two rows plus a margin tall, so it reaches the top of
		// the genre row.
		pickButton.layout(cancelButton.x,
				themeOneField.y, topLabelWidth,
				themeOneField.height * 2 + componentMargin,
				offsetX, offsetY,
				bottomButtonsTopMargin * 0.2f);
		float styleLabelWidth = topLabelWidth * 3;
		// Three label widths wide and centred; its top sits half a row height below the themes
		// row.
		styleLabel.setBounds(image.getCenterX() - styleLabelWidth / 2,
				themesLabel.y - 1.5f * topComponentHeight, 
				styleLabelWidth, topComponentHeight,
				offsetX, offsetY,
				glyphSize);

		// Example: backdropMargin = 26 when topComponentHeight is 40; if backdropHeight comes to
		// 400, rowMargin is 8 and rowHeight is (400 - 56) / 8 = 43, so eight rows and seven gaps
		// fill it exactly.
		final float backdropMargin = topComponentHeight * 0.65f;
		final float backdropHeight = styleLabel.y - image.y - backdropMargin * 2;
		final float rowLabelWidth = topLabelWidth * 1.25f;
		final float rowMargin = backdropHeight * 0.02f;
		final float rowHeight = (backdropHeight - rowMargin * 7) / 8;
		final float styleNumberSize = rowHeight * 0.25f;
		final float rowButtonHeight = rowHeight + rowMargin * 0.5f;
		final float buttonLabelWidth = (rowLabelWidth - topLabelMargin) / 2;
		// Cell width is capped at twice the row height; in the example (650 - 80 - 20) / 7 ≈ 78.6
		// stays under 86.
		final float rowSymbolWidth = Math.min((topComponentWidth - 2.0f * topComponentHeight
				- 2.0f * topLabelMargin) / 7, rowHeight * 2);
		// Equals one row's full width, which is the label, seven cells, two buttons and three
		// topLabelMargin gaps, though the terms are summed in a different order.
		final float backdropWidth = rowLabelWidth + topLabelMargin + buttonLabelWidth
				+ topLabelMargin + (rowSymbolWidth * 7) + (topLabelMargin)
				+ buttonLabelWidth;
		final float styleBarWidth = rowSymbolWidth * 7;
		final float rowPanelMargin = backdropHeight * 0.05f;
		// Each row: label, seven value cells, lower and raise buttons, value text on top of the cells.
		for (int i = 0; i < styleBars.size; i++) {
			ScrollingLabel rowPanel = (ScrollingLabel) rowPanels.get(i);
			// Row 0 is the top row; the bottom of row 7 lands at image.y + backdropMargin, since
			// eight rows and seven gaps add up to backdropHeight.
			float rowY = styleLabel.y - backdropMargin - rowHeight
					- (i * (rowHeight + rowMargin));
			// Every row starts at the same x, which centres the backdropWidth-wide block on the
			// image.
			rowPanel.setBounds(image.getCenterX() - backdropWidth / 2, rowY, 
					rowLabelWidth, rowHeight, offsetX, offsetY, styleNumberSize);
			Array cellGroup = (Array) rowCellGroups.get(i);
			float rowX = rowPanel.getRight() + topLabelMargin;
			for (int j = 0; j < cellGroup.size; j++) {
				ImageWidget cell = (ImageWidget) cellGroup.get(j);
				// Cells touch edge to edge, starting one margin right of the label.
				cell.setLayout(rowX + j * rowSymbolWidth, rowPanel.y,
						rowSymbolWidth, rowHeight, offsetX, offsetY,
						0.0f);
			}
			
			Card lb = (Card) rowLeftButtons.get(i);
			// The minus button goes one margin right of the last cell, centred on the row and half
			// a margin taller than it.
			lb.layout(((ImageWidget) cellGroup.get(cellGroup.size - 1))
					.getRight() + topLabelMargin, rowPanel.getCenterY() - rowButtonHeight / 2,
					buttonLabelWidth, rowButtonHeight, 
					offsetX, offsetY, styleNumberSize);

			Card rb = (Card) rowRightButtons.get(i);
			rb.layout(lb.getRight() + topLabelMargin, rowPanel.getCenterY() - rowButtonHeight / 2,
					buttonLabelWidth, rowButtonHeight, 
					offsetX, offsetY, styleNumberSize);
			
			ScrollingLabel styleBar = (ScrollingLabel) styleBars.get(i);
			// Centred on cell 3 and seven cells wide, the text area covers cells 0 to 6 exactly.
			styleBar.setBounds(((ImageWidget) cellGroup.get(3)).getCenterX() 
					- styleBarWidth / 2, rowPanel.y, styleBarWidth, rowHeight,
					offsetX, offsetY,
					styleNumberSize);
			ImageWidget s = icons.get(i);
			s.setLayout(rowPanel.x, rowPanel.y, rb.getRight() - rowPanel.x,
					rowHeight, offsetX, offsetY, 0.0f);
		}
		// Anchored at the bottom row's y and grown by rowPanelMargin on every side around the
		// whole row block.
		backdrop.layout(((ScrollingLabel) rowPanels.get(0)).x - rowPanelMargin,
				((ScrollingLabel) rowPanels.get(rowPanels.size - 1)).y 
					- rowPanelMargin, backdropWidth + rowPanelMargin * 2,
				backdropHeight + rowPanelMargin * 2, offsetX,
				offsetY, textureScale);
		// Reset button and points label both take the width from the backdrop's left edge to the
		// style label, and they sit one margin to the right and to the left of the style label.
		float resetButonWidth = styleLabel.x - (backdrop.x);
		float resetButtonHeight = topComponentHeight + topComponentHeight * 0.4f;
		// Vertically centred halfway between the theme row's bottom and the backdrop's top.
		float resetButtonY = (themeTwoField.y + backdrop.getTop()) / 2;
		resetButton.layout(styleLabel.getRight() + topLabelMargin, resetButtonY - resetButtonHeight / 2,
				resetButonWidth, resetButtonHeight, offsetX, offsetY, glyphSize);
		pointsLabel.setBounds(styleLabel.x - topLabelMargin - resetButonWidth,
				styleLabel.y,
				resetButonWidth, styleLabel.height,
				offsetX, offsetY, bottomButtonsTopMargin * 0.2f);
	}

	@Override
	public void layoutChildren() {

		genreField.setText(game.game.genres.getCurrentName());
		nameField.setText(game.game.album.albumTitle);
		// A missing theme clears the field instead of keeping the old text.
		if (game.game.album.themeOne != null) {
			themeOneField.setText(game.game.album.themeOne.getLabel());
		}
		else {
			themeOneField.setText("");
		}
		if (game.game.album.themeTwo != null) {
			themeTwoField.setText(game.game.album.themeTwo.getLabel());
		}
		else {
			themeTwoField.setText("");
		}
		// Confirm becomes touchable only when both themes are chosen.
		confirmButton.setTouchable(game.game.album.themeOne != null
				&& game.game.album.themeTwo != null);
		genreIcon.setRegion(game.game.genres.getIcon());
		// category picks the tooltip pair: 0 technical, 1 aggressive, 2 emotional; any other value
		// leaves the tooltips from the previous call in place.
		switch (game.game.genres.getCurrent().category) {
		case 0:
			genreLabel.setTooltip("GENRE TYPE: TECHNICAL",
					"Technical genres are psychedelic, abstract and scientific. Fans of technical genres don't care about your band's reputation.",
					game.game, false, true);
			genreTypePanel.setTooltip("GENRE TYPE: TECHNICAL",
					"Technical genres are psychedelic, abstract and scientific. Fans of technical genres don't care about your band's reputation.",
					game.game, false, true);
			break;
		case 1:
			genreLabel.setTooltip("GENRE TYPE: AGGRESSIVE",
					"Aggressive genres are violent, scary and dark. Fans of aggressive genres prefer bands with bad reputation.",
					game.game, false, true);
			genreTypePanel.setTooltip("GENRE TYPE: AGGRESSIVE",
					"Aggressive genres are violent, scary and dark. Fans of aggressive genres prefer bands with bad reputation.",
					game.game, false, true);
			break;
		case 2:
			genreLabel.setTooltip("GENRE TYPE: EMOTIONAL",
					"Emotional genres are happy, joyful, bright and sentimental. Fans of emotional genres prefer bands with good reputation.",
					game.game, false, true);
			genreTypePanel.setTooltip("GENRE TYPE: EMOTIONAL",
					"Emotional genres are happy, joyful, bright and sentimental. Fans of emotional genres prefer bands with good reputation.",
					game.game, false, true);
			break;
		}
		// Converted to decimal text by string concatenation.
		pointsLabel.setText(game.game.album.remainingBudget + "");
		// Reset is touchable if any option level is non-zero; an empty optionLevels array leaves
		// it untouchable.
		boolean canReset = false;
		for (int i = 0; i < game.game.album.optionLevels.length; i++) {
			if (game.game.album.optionLevels[i] != 0) {
				canReset = true;
				break;
			}
		}
		resetButton.setTouchable(canReset);
		// styleBars.size is 8, so album.optionLevels and texts.styleLevels need at least eight rows.
		for (int i = 0; i < styleBars.size; i++) {
			// val + 3 shifts -3..3 onto 0..6, so each styleLevels row needs seven entries, and a
			// value outside that range indexes past the array.
			final int val = game.game.album.optionLevels[i];
			((ScrollingLabel) styleBars.get(i)).setText(
					game.game.texts.styleLevels[i][val + 3]);
			Array cellGroup = (Array) rowCellGroups
					.get(i);
			// Every cell is reset to emptyColor first so that cells lit by an earlier value don't
			// stay coloured.
			for (int j = 0; j < 7; j++) {
				((ImageWidget) cellGroup.get(j)).setColor(game.game.assets.emptyColor);
			}
			// Colour the cells from the middle one out to the chosen value (-3..3).
			if (val == 0) {
				((ImageWidget) cellGroup.get(3)).setColor(game.game.assets.lightColor);
			}
			else if (val < 0) {
				// Negative values light cells val + 3 through 3, all in one shade chosen by the
				// size of val; for val = -2 that is cells 1, 2 and 3 in mediumNegativeColor.
				for (int k = val + 3; k < 4; k++) {
					if (val == -3) {
						((ImageWidget) cellGroup.get(k)).setColor(
								game.game.assets.strongNegativeColor);
					}
					else if (val == -2) {
						((ImageWidget) cellGroup.get(k)).setColor(
								game.game.assets.mediumNegativeColor);
					}
					else {
						((ImageWidget) cellGroup.get(k)).setColor(
								game.game.assets.weakNegativeColor);
					}
				}
			}
			else {
				// Positive values light cells 3 through val + 3; for val = 1 only cells 3 and 4
				// take weakPositiveColor.
				for (int k = 3; k < val + 4; k++) {
					if (val == 3) {
						((ImageWidget) cellGroup.get(k)).setColor(
								game.game.assets.strongPositiveColor);
					}
					else if (val == 2) {
						((ImageWidget) cellGroup.get(k)).setColor(
								game.game.assets.mediumPositiveColor);
					}
					else {
						((ImageWidget) cellGroup.get(k)).setColor(
								game.game.assets.weakPositiveColor);
					}
				}
			}
			((Card) rowRightButtons.get(i)).setTouchable(game.game.album.canIncreaseOption(i));
			((Card) rowLeftButtons.get(i)).setTouchable(game.game.album.canDecreaseOption(i));
		}
	}

}
