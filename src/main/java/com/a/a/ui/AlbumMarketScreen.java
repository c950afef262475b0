/*
 * Shows the album currently on the market: a market bar with three buttons, and an album area with
 * a title banner, a release title, six stat rows and four single slots, or a no-album label when
 * none is out. The constructor builds and styles every widget once and registers the interactive
 * ones in inputListeners. pointerMoved recomputes all bounds from the screen size, placing each
 * frame inside the one before it. updateDisplay reads game.crowdState.album and game.songState to
 * decide which widgets are drawn and what they say, and drawChildren paints them back to front.
 * reset calls updateDisplay, so the screen is rebuilt from the current album whenever it is reset.
 */
package com.a.a.ui;

import com.sellero.tycoon.Album;
import com.sellero.tycoon.Character;
import com.sellero.tycoon.GameUtil;
import com.sellero.tycoon.Game;
import com.a.a.widget.BarWidget;
import com.a.a.widget.Card;
import com.a.a.widget.ComposedWidget;
import com.a.a.widget.ImageWidget;
import com.a.a.widget.Margins;
import com.a.a.widget.ScrollingLabel;
import com.badlogic.gdx.utils.Array;

import java.util.Iterator;

public class AlbumMarketScreen extends Widget {
	public AlbumMarketScreen(Game game) {
		super();
		this.game = game;
		active = true;
		visible = true;
		enabled = false;
		currentAlbumLabel = new ScrollingLabel(game, game.fontCache.titleFont, game.assets.secondaryColor, 0, 0.5f, 1, 0);
		currentAlbumLabel.setText(game.strings.currentAlbumOnTheMarketStr);
		currentAlbumLabel.setAlpha(0.5f);
		albumCoverWidget = new ImageWidget(game, game.assets.albumCoverRegion, game.assets.textColor);
		noAlbumLabel = new ScrollingLabel(game, game.fontCache.titleFont, game.assets.secondaryColor, 0, 0.1f, 1, 0);
		noAlbumLabel.setText(game.strings.noAlbumOnTheMarketStr);
		noAlbumLabel.setAlpha(0.35f);
		coverFrame = new ComposedWidget(9, game);
		statsFrame = new ComposedWidget(20, game);
		statsFrame.setTint(game.assets.statsTint);
		statsFrame.setOutlineTint(game.assets.secondaryColor);
		singlesFrame = new ComposedWidget(20, game);
		singlesFrame.setTint(game.assets.singlesTint);
		singlesFrame.setOutlineTint(game.assets.secondaryColor);
		albumFrame = new ComposedWidget(10, game);
		marketFrame = new ComposedWidget(11, game);
		newAlbumButton = new Card(14, game.audioMixer, game);
		newAlbumButton.setLabel(game.strings.newAlbumButtonStr);
		newAlbumButton.setTouchable(true);
		newAlbumButton.setActionListener(new CallbackListener(this));
		// inputListeners here ends up holding the three buttons, publicityRow, singlesInfoLabel
		// and tourRow, which are also the only rows given info text through init; the other four
		// stat rows and the slots are never added.
		inputListeners.add(newAlbumButton);
		// newSingleButton is not made touchable here. updateDisplay first disables it and
		// re-enables it only when a single can be released.
		newSingleButton = new Card(14, game.audioMixer, game);
		newSingleButton.setLabel(game.strings.newSingleButtonStr);
		newSingleButton.setActionListener(new ExitListener(this));
		inputListeners.add(newSingleButton);
		singlesButton = new Card(14, game.audioMixer, game);
		singlesButton.setTouchable(true);
		singlesButton.setLabel(game.strings.singlesButtonStr);
		singlesButton.setActionListener(new UseActionListener(this));
		inputListeners.add(singlesButton);
		unavailableLabel = new ScrollingLabel(game, game.fontCache.titleFont, game.assets.textColor, 0, 0.15f, 1, 0);
		unavailableLabel.setAlpha(0.5f);
		publicityRow = new BarWidget(game, 8);
		averageScoreRow = new BarWidget(game, 8);
		salesRow = new BarWidget(game, 8);
		chartDebutRow = new BarWidget(game, 8);
		tourRow = new BarWidget(game, 8);
		releaseDateRow = new BarWidget(game, 8);
		singlesInfoLabel = new ScrollingLabel(game, game.fontCache.bodyFont, game.assets.textColor, 19, 0.5f, 1, 0);
		// init gives the label an info title and text; publicityRow and tourRow get the same call
		// with their own strings.
		singlesInfoLabel.init(game.strings.singlesInfoTitleStr, game.strings.singlesInfoTextStr, game, false, true);
		singlesInfoLabel.frame.applyFlags(true, false);
		publicityRow.init(game.strings.albumPublicityInfoTitleStr, game.strings.albumPublicityInfoTextStr, game, false,
				true);
		// The six rows get the same split ratio, overlay tint, overlay alpha and text colour, so
		// they render as one uniform table.
		publicityRow.setSplitRatio(0.5f);
		averageScoreRow.setSplitRatio(0.5f);
		salesRow.setSplitRatio(0.5f);
		chartDebutRow.setSplitRatio(0.5f);
		tourRow.setSplitRatio(0.5f);
		releaseDateRow.setSplitRatio(0.5f);
		inputListeners.add(publicityRow);
		inputListeners.add(singlesInfoLabel);
		publicityRow.overlayIcon.setTint(game.assets.textColor);
		averageScoreRow.overlayIcon.setTint(game.assets.textColor);
		salesRow.overlayIcon.setTint(game.assets.textColor);
		chartDebutRow.overlayIcon.setTint(game.assets.textColor);
		tourRow.overlayIcon.setTint(game.assets.textColor);
		releaseDateRow.overlayIcon.setTint(game.assets.textColor);
		publicityRow.overlayIcon.setAlpha(0.35f);
		averageScoreRow.overlayIcon.setAlpha(0.35f);
		salesRow.overlayIcon.setAlpha(0.35f);
		chartDebutRow.overlayIcon.setAlpha(0.35f);
		tourRow.overlayIcon.setAlpha(0.35f);
		releaseDateRow.overlayIcon.setAlpha(0.35f);
		publicityRow.setTextColors(game.assets.secondaryColor);
		averageScoreRow.setTextColors(game.assets.secondaryColor);
		salesRow.setTextColors(game.assets.secondaryColor);
		chartDebutRow.setTextColors(game.assets.secondaryColor);
		tourRow.setTextColors(game.assets.secondaryColor);
		releaseDateRow.setTextColors(game.assets.secondaryColor);
		singlesInfoLabel.frame.setTint(game.assets.secondaryColor);
		// Each row's secondary text is a fixed caption set once here; updateDisplay only ever
		// changes the primary text.
		publicityRow.setSecondaryText(game.strings.publicityLabelStr);
		averageScoreRow.setSecondaryText(game.strings.album_averageScoreRowText);
		salesRow.setSecondaryText(game.strings.salesLabelStr);
		chartDebutRow.setSecondaryText(game.strings.chartDebutLabelStr);
		tourRow.setSecondaryText(game.strings.albumTourLabelStr);
		releaseDateRow.setSecondaryText(game.strings.releaseDateLabelStr);
		tourRow.init(game.strings.albumTourInfoTitleStr, game.strings.albumTourInfoTextStr, game, false, true);
		inputListeners.add(tourRow);
		singlesInfoLabel.setText(game.strings.singlesReleasedStr);
		singlesInfoLabel.setMaxLines(1);
		releaseInfoLabel = new ScrollingLabel(game, game.fontCache.bodyFont, game.assets.textColor, 19, 0.5f, 1, 0);
		releaseInfoLabel.frame.setTint(game.assets.secondaryColor);
		releaseInfoLabel.setMaxLines(1);
		releaseInfoLabel.frame.applyFlags(true, false);
		singleSlots = new Array<ScrollingLabel>();

		// Exactly four slots are built; updateDisplay's singlesReleased < 4 check and its get(i)
		// calls depend on this count.
		for (int i = 0; i < 4; i++) {
			ScrollingLabel slot = new ScrollingLabel(game, game.fontCache.bodyFont, game.assets.secondaryColor, 19, 0.5f,
					1, 0);
			slot.frame.setAlpha(0.35f);
			slot.setMaxLines(1);
			singleSlots.add(slot);
		}
	}

	@Override
	public void keyTyped(char ch) {
	}

	@Override
	public void update(float deltaTime) {
	}

	@Override
	public void pointerMoved(float width, float height) {
		// All spacing scales with screen height: at height 1000, tinyPadding and bannerPadding are
		// 5, smallPadding is 35 and the market bar is 100 tall.
		float tinyPadding = height * 0.005f;
		float smallPadding = height * 0.035f;
		float bannerPadding = height * 0.005f;
		// topLimit and bottomLimit bound the usable area between the header bar and the root
		// widget, each pulled in by tinyPadding.
		float topLimit = game.headerBar.getTop() + tinyPadding;
		float bottomLimit = game.rootWidget.y - tinyPadding;
		float contentWidth = width - 2.0f * bannerPadding;
		float marketHeight = 0.1f * height;
		marketFrame.layout(bannerPadding, topLimit, contentWidth, marketHeight, width, height, smallPadding);
		albumCoverWidget.setSizeAndPosition(marketFrame.getCenterX(), marketFrame.getCenterY(), marketFrame.width, marketFrame.height);
		// three buttons side by side inside the market bar
		Margins margins = GameUtil.layoutGrid(marketFrame.width, marketFrame.height, marketFrame.x, marketFrame.y, 3, 1, marketFrame.height * 0.05f, marketFrame.height * 0.1f, 0.0f, 4.0f, true, true, 0.0f, 0.0f);
		// The Margins fields are used positionally: right and top give the first cell's x and y,
		// left and bottom its width and height, and width the step between cells, so button i sits
		// at right + width * i with corners rounded by 30% of its height.
		float buttonRounding = margins.bottom * 0.3f;
		newAlbumButton.layout(margins.right, margins.top, margins.left, margins.bottom, width, height, buttonRounding);
		newSingleButton.layout(margins.right + margins.width, margins.top, margins.left, margins.bottom, width, height, buttonRounding);
		singlesButton.layout(margins.right + margins.width * 2.0f, margins.top, margins.left, margins.bottom, width, height, buttonRounding);
		// albumFrame starts tinyPadding past the market bar, and its height is chosen so that y +
		// height = topLimit + marketHeight + tinyPadding + (bottomLimit - topLimit - tinyPadding -
		// marketHeight), which is exactly bottomLimit.
		albumFrame.layout(bannerPadding, marketFrame.getTop() + tinyPadding, contentWidth,
				bottomLimit - topLimit - tinyPadding - marketHeight, width, height, smallPadding);
		float backgroundHeight = albumFrame.height * 0.08f;
		float backgroundWidth = albumFrame.width * 0.6f;
		float inset = backgroundHeight * 0.15f;
		// The banner is 60% as wide and 8% as high as albumFrame, centred horizontally and set
		// inset (15% of its own height) in from the frame's top edge.
		currentAlbumLabel.setBounds(albumFrame.getCenterX() - backgroundWidth / 2.0f, albumFrame.getTop() - backgroundHeight - inset,
				backgroundWidth, backgroundHeight, width, height, 0.0f);
		float coverHeight = (albumFrame.height - backgroundHeight) * 0.95f;
		// The cover area takes 95% of the height left beside the banner and is at most 1.5 times
		// as wide as it is high; a coverHeight of 400 gives min(0.95 * frame width, 600).
		float sumWidth = Math.min(albumFrame.width * 0.95f, 1.5f * coverHeight);
		// Its y centres it between albumFrame's y and the banner's y, then shifts it by inset.
		coverFrame.layout(albumFrame.getCenterX() - sumWidth / 2.0f,
				inset + ((currentAlbumLabel.y + albumFrame.y) / 2.0f - coverHeight / 2.0f), sumWidth, coverHeight, width,
				height, smallPadding);
		// noAlbumLabel covers the whole album frame, since it is the only content shown when there
		// is no album.
		noAlbumLabel.setBounds(albumFrame.x, albumFrame.y, albumFrame.width, albumFrame.height, width, height, 0.0f);
		// Everything inside the cover frame is sized from it: padding is 1.5% of its height and a
		// text row is 8%.
		float padding = coverFrame.height * 0.015f;
		float releaseWidth = coverFrame.width - 2.0f * padding;
		float rowHeight = coverFrame.height * 0.08f;
		// releaseInfoLabel is a strip one row high, as wide as coverFrame less one padding on each
		// side, placed one padding from the frame's top.
		releaseInfoLabel.setBounds(coverFrame.getCenterX() - releaseWidth / 2.0f, coverFrame.getTop() - padding - rowHeight,
				releaseWidth, rowHeight, width, height, rowHeight * 0.2f);
		float statsHeight = coverFrame.height * 0.4f;
		float statsWidth = coverFrame.width - 2.0f * padding;
		// statsFrame takes 40% of the cover height and sits half a padding beyond
		// releaseInfoLabel.
		statsFrame.layout(coverFrame.getCenterX() - statsWidth / 2.0f, releaseInfoLabel.y - 0.5f * padding - statsHeight,
				statsWidth, statsHeight, width, height, smallPadding);
		// six stat rows stacked inside the stats frame
		Margins rowMargins = GameUtil.layoutGrid(statsFrame.width, statsFrame.height, statsFrame.x, statsFrame.y, 1, 6, statsFrame.height * 0.015f, 0.0f, statsFrame.height * 0.015f, 0.0f, false, false, 0.0f, 0.0f);
		// The row cells are then inset: x moves by 2 * padding and width shrinks by 4 * padding,
		// leaving 2 * padding on each side; with padding 3, a 300-wide cell becomes 288 wide and
		// starts 6 in.
		float totalHMargin = 2.0f * padding;
		float rowRounding = rowMargins.bottom * 0.3f;
		rowMargins.right += totalHMargin;
		rowMargins.left -= totalHMargin * 2.0f;
		// Rows are stacked one cell height apart, starting from the first cell, in the order
		// release date, sales, average score, chart debut, publicity, tour.
		releaseDateRow.layout(rowMargins.right, rowMargins.top, rowMargins.left, rowMargins.bottom, width, height, rowRounding);
		salesRow.layout(rowMargins.right, rowMargins.top - rowMargins.height * 1.0f, rowMargins.left, rowMargins.bottom, width,
				height, rowRounding);
		averageScoreRow.layout(rowMargins.right, rowMargins.top - rowMargins.height * 2.0f, rowMargins.left, rowMargins.bottom, width,
				height, rowRounding);
		chartDebutRow.layout(rowMargins.right, rowMargins.top - rowMargins.height * 3.0f, rowMargins.left, rowMargins.bottom, width,
				height, rowRounding);
		publicityRow.layout(rowMargins.right, rowMargins.top - rowMargins.height * 4.0f, rowMargins.left, rowMargins.bottom, width,
				height, rowRounding);
		tourRow.layout(rowMargins.right, rowMargins.top - rowMargins.height * 5.0f, rowMargins.left, rowMargins.bottom, width,
				height, rowRounding);
		float singlesWidth = coverFrame.width - 4.0f * padding;
		// The singles heading is 1.25 times a stat row's height and sits one padding beyond
		// statsFrame.
		float singlesLabelHeight = rowMargins.bottom * 1.25f;
		float singlesRounding = rowHeight * 0.2f;
		singlesInfoLabel.setBounds(coverFrame.getCenterX() - singlesWidth / 2.0f, statsFrame.y - padding - singlesLabelHeight,
				singlesWidth, singlesLabelHeight, width, height, singlesRounding);
		// singlesFrame runs from the heading's top to 2 * padding short of coverFrame's y, so the
		// heading lies inside the top part of the frame.
		float singlesHeight = singlesInfoLabel.getTop() - coverFrame.y - 2.0f * padding;
		singlesFrame.layout(coverFrame.getCenterX() - singlesWidth / 2.0f, singlesInfoLabel.getTop() - singlesHeight,
				singlesWidth, singlesHeight, width, height, singlesRounding);
		// The slot grid uses the frame height minus the heading's height and starts at the frame's
		// y, so the four slots fill only the part the heading does not cover.
		Margins slotMargins = GameUtil.layoutGrid(singlesFrame.width, singlesFrame.height - singlesInfoLabel.height, singlesFrame.x,
				singlesFrame.y, 1, singleSlots.size, singlesFrame.height * 0.05f, 0.0f, singlesFrame.height * 0.025f, 0.0f,
				false, false, 0.0f, 0.0f);

		for (int i = 0; i < singleSlots.size; i++) {
			ScrollingLabel slot = singleSlots.get(i);
			slot.setBounds(slotMargins.right, slotMargins.top - slotMargins.height * i, slotMargins.left, slotMargins.bottom,
					width, height, rowRounding);
		}

		// unavailableLabel covers the same slot area, from singlesFrame.y up to the heading's y.
		// Its message takes the place of the slots for album levels that get no singles.
		unavailableLabel.setBounds(singlesFrame.x, singlesFrame.y, singlesFrame.width, singlesInfoLabel.y - singlesFrame.y,
				width, height, smallPadding);
	}

	@Override
	public void keyDown(int keycode) {
	}

	@Override
	public void touchDragged(int pointer, float x, float y) {
	}

	@Override
	public void drawChildren(com.badlogic.gdx.graphics.g2d.SpriteBatch batch) {
		// Calls run back to front: each frame is drawn before the labels and rows placed on it,
		// and unavailableLabel comes last so it lies over the slot area.
		albumFrame.draw(batch);
		marketFrame.draw(batch);
		newAlbumButton.draw(batch);
		newSingleButton.draw(batch);
		singlesButton.draw(batch);
		currentAlbumLabel.draw(batch);
		noAlbumLabel.draw(batch);
		coverFrame.draw(batch);
		releaseInfoLabel.draw(batch);
		statsFrame.draw(batch);
		releaseDateRow.draw(batch);
		publicityRow.draw(batch);
		averageScoreRow.draw(batch);
		salesRow.draw(batch);
		chartDebutRow.draw(batch);
		tourRow.draw(batch);
		singlesFrame.draw(batch);
		singlesInfoLabel.draw(batch);

		for (ScrollingLabel slot : singleSlots) {
			slot.draw(batch);
		}

		unavailableLabel.draw(batch);
	}

	@Override
	public void keyUp(int keycode) {
	}

	@Override
	public void dispose() {
	}

	@Override
	public boolean canScroll() {
		return true;
	}

	@Override
	public void load() {
	}

	/**
	 * These three package-private methods each make a single forwarding call and change nothing in
	 * this screen.
	 */
	final void goToMainMenu() {
		game.setLevel(4);
	}

	final void openChartView() {
		game.songState.openSingleRelease();
	}

	final void openReleasePlanner() {
		game.songState.openAlbumSetup();
	}

	public void updateDisplay() {
		// Every call starts from a blank state: all content widgets are hidden and newSingleButton
		// is disabled, so nothing from an earlier album stays visible. The branches below switch
		// back on only what applies.
		unavailableLabel.drawn = false;
		releaseInfoLabel.drawn = false;
		publicityRow.drawn = false;
		averageScoreRow.drawn = false;
		salesRow.drawn = false;
		chartDebutRow.drawn = false;
		singlesInfoLabel.drawn = false;
		tourRow.drawn = false;
		releaseDateRow.drawn = false;
		singlesFrame.drawn = false;
		statsFrame.drawn = false;
		coverFrame.drawn = false;
		newSingleButton.setTouchable(false);
		Iterator<ScrollingLabel> slotIterator = singleSlots.iterator();

		while (slotIterator.hasNext()) {
			ScrollingLabel slot = slotIterator.next();
			slot.drawn = false;
		}

		currentAlbumLabel.drawn = false;
		noAlbumLabel.drawn = false;

		// With no album, only noAlbumLabel is shown. Otherwise the cover, banner, stats and
		// singles widgets are switched on together and filled from the album object.
		if (game.crowdState.album != null) {
			coverFrame.drawn = true;
			currentAlbumLabel.drawn = true;
			statsFrame.drawn = true;
			releaseInfoLabel.drawn = true;
			publicityRow.drawn = true;
			salesRow.drawn = true;
			averageScoreRow.drawn = true;
			chartDebutRow.drawn = true;
			singlesInfoLabel.drawn = true;
			tourRow.drawn = true;
			releaseDateRow.drawn = true;
			singlesFrame.drawn = true;
			Character character = game.crowdState.album;
			releaseInfoLabel.setText(character.getTitle());
			salesRow.setPrimaryText(character.getRankText());
			// The publicity value is progress truncated toward zero, so 72.9 gives "72%".
			publicityRow.setPrimaryText(new StringBuilder(String.valueOf((int) character.progress)).append("%").toString());
			// An index of -1 shows notApplicableStr and 0 shows noDebutStr. Any other value is
			// printed as a position, so 3 becomes "3.".
			int chartRank = game.crowdState.album.index;

			if (chartRank == -1) {
				chartDebutRow.setPrimaryText(game.strings.notApplicableStr);
			} else if (chartRank == 0) {
				chartDebutRow.setPrimaryText(game.strings.noDebutStr);
			} else {
				chartDebutRow.setPrimaryText(new StringBuilder(String.valueOf(chartRank)).append(".").toString());
			}

			releaseDateRow.setPrimaryText(character.getDesc());
			averageScoreRow.setPrimaryText(game.strings.numberFormat.format(character.getRatio()));

			// Levels 0 and 4 show notApplicableStr. For other levels the text depends on isActive
			// and then isLocked: successLabelStr when both hold, failLabelStr when active but not
			// locked, and notMadeLabelStr when not active.
			if (character.level == 0) {
				tourRow.setPrimaryText(game.strings.notApplicableStr);
			} else if (character.level == 4) {
				tourRow.setPrimaryText(game.strings.notApplicableStr);
			} else if (character.isActive()) {
				if (character.isLocked()) {
					tourRow.setPrimaryText(game.strings.successLabelStr);
				} else {
					tourRow.setPrimaryText(game.strings.failLabelStr);
				}
			} else {
				tourRow.setPrimaryText(game.strings.notMadeLabelStr);
			}

			// Levels 0, 4 and 5 show an unavailable message and no slots. Level 5 still got its
			// tour text above, and it returns early so that the singles code is skipped.
			if (character.level == 0) {
				unavailableLabel.drawn = true;
				unavailableLabel.setText(game.strings.unavailableForEpStr);
			} else if (character.level == 4) {
				unavailableLabel.drawn = true;
				unavailableLabel.setText(game.strings.unavailableForLiveStr);
			} else {
				if (character.level == 5) {
					unavailableLabel.drawn = true;
					unavailableLabel.setText(game.strings.unavailableForBestOfStr);
					return;
				}

				// getCount() must be at most 4, because each index below it is read from the
				// four-entry singleSlots, and libGDX Array.get throws IndexOutOfBoundsException
				// past its size.
				int singlesReleased = game.crowdState.album.getCount();

				// Released singles fill the slots in order. Each slot is restyled as a filled
				// entry because an earlier call may have styled it as the pending slot.
				for (int i = 0; i < singlesReleased; i++) {
					ScrollingLabel slot = singleSlots.get(i);
					slot.setColor(game.assets.secondaryColor);
					slot.frame.setAlpha(0.45f);
					slot.frame.setTint(game.assets.textColor);
					slot.drawn = true;
					slot.setText(game.crowdState.album.getEntry(i));
				}

				// With a free slot left, the next slot shows either the limit-reached text or the
				// sales needed. When a single can be released, only the button is enabled and that slot
				// stays hidden.
				if (singlesReleased < 4) {
					if (game.songState.canReleaseSingle()) {
						newSingleButton.setTouchable(true);
						return;
					}

					// the next free slot shows what is needed for another single
					ScrollingLabel slot = singleSlots.get(singlesReleased);
					slot.setColor(game.assets.slotColor);
					slot.frame.setAlpha(0.15f);
					slot.frame.setTint(game.assets.secondaryColor);
					slot.drawn = true;

					// Once the latest single count reaches the theme limit for this album's level,
					// the slot shows maxSinglesReleasedStr instead of a sales target.
					if (game.songState.getLatestSingleCount() >= game.songState.getThemeLimit(character.level)) {
						slot.setText(game.strings.maxSinglesReleasedStr);
						return;
					}

					// Otherwise the target comes from Album.SALES_TIERS at the next single's
					// index. For example, with 2 singles out it shows SALES_TIERS[2] with
					// thousands separators. At 4 singles this block is skipped and no slot is
					// pending.
					slot.setText(String.format(game.strings.numSalesNeededStr,
							GameUtil.addThousandsSeparatorsInt(Album.SALES_TIERS[singlesReleased])));
				}
			}
		} else {
			noAlbumLabel.drawn = true;
		}
	}

	@Override
	public void reset() {
		// super.reset() runs first, then updateDisplay rebuilds the visible state from the current
		// album.
		super.reset();
		updateDisplay();
	}

	ImageWidget albumCoverWidget;
	ScrollingLabel releaseInfoLabel;
	ComposedWidget statsFrame;
	ComposedWidget singlesFrame;
	ComposedWidget coverFrame;
	ScrollingLabel noAlbumLabel;
	ScrollingLabel currentAlbumLabel;
	ComposedWidget albumFrame;
	ComposedWidget marketFrame;
	Card newAlbumButton;
	Card newSingleButton;
	ScrollingLabel singlesInfoLabel;
	Card singlesButton;
	Array<ScrollingLabel> singleSlots;
	ScrollingLabel unavailableLabel;
	BarWidget tourRow;
	BarWidget releaseDateRow;
	BarWidget publicityRow;
	BarWidget averageScoreRow;
	BarWidget salesRow;
	BarWidget chartDebutRow;
}
