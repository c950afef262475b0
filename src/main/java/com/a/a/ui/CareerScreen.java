/*
 * Builds and runs a career statistics screen made of three parts. The top header holds a fame row
 * on the left and a fans row mirrored on the right. The middle panel holds a grid of 18 city
 * cells. The bottom holds a reputation scale with ticks and a cursor, beside MERCH and ACTIONS
 * cards. The constructor creates every widget and registers the touchable ones in inputListeners.
 * pointerMoved places them all from the given screen width and height, and refreshValues copies
 * the numbers and texts from game.bandState into them. The reputation cursor depends on both:
 * updateReputationCursor reads slider and label geometry that only pointerMoved sets, so layout
 * must run before the cursor lands in the right place.
 */
package com.a.a.ui;

import java.util.Iterator;

import com.sellero.tycoon.Game;
import com.sellero.tycoon.GameUtil;
import com.sellero.tycoon.ProgressColor;
import com.a.a.widget.BarGauge;
import com.a.a.widget.Card;
import com.a.a.widget.ComposedWidget;
import com.a.a.widget.ImageWidget;
import com.a.a.widget.ScrollingLabel;
import com.badlogic.gdx.utils.Array;

public class CareerScreen extends Widget {

	ComposedWidget headerPanel;
	ImageWidget fameBar;
	BarGauge fameChart;
	ScrollingLabel fameLabel;

	ScrollingLabel fameValue;
	/**
	 * Tints the fameValue frame through getColor(); refreshValues feeds it the fame level.
	 */
	ProgressColor fameGauge;

	ComposedWidget fameDisplay;
	ComposedWidget fansDisplay;
	ComposedWidget popularityDisplay;

	ImageWidget fansBar;
	BarGauge fansChart;
	ScrollingLabel fansLabel;
	ScrollingLabel fansValue;

	ComposedWidget cityPanel;
	/**
	 * Holds 18 cells; index i matches city index i in bandState's cityNames, cityAvailable,
	 * cityRanks and per-city getters.
	 */
	Array<AnswerSlot> cityCells;
	ScrollingLabel popularityLabel;
	ScrollingLabel usaLabel;
	ScrollingLabel worldLabel;
	ComposedWidget popularityInfo;
	ImageWidget popularityLeftArrow;
	ImageWidget popularityRightArrow;
	/**
	 * Despite its name, refreshValues feeds this gauge the fan level, and its color tints the
	 * fansValue frame.
	 */
	ProgressColor popularityGauge;

	ComposedWidget bottomPanel;
	ComposedWidget statsTitle;
	ScrollingLabel reputationValue;
	ScrollingLabel reputationLabel;
	ComposedWidget statsPanel;
	ImageWidget fanSlider;
	ImageWidget fanHandleRight;
	ImageWidget fanHandleLeft;
	/**
	 * Holds 21 tick marks for the reputation scale, which gives 20 intervals over 200 reputation
	 * points, so each interval is 10 points.
	 */
	Array<ImageWidget> fanBars;
	ImageWidget fanCursor;
	ProgressColor reputationGauge;

	Card actionsButton;
	Card merchButton;

	ComposedWidget fameInfo;
	ComposedWidget fansInfo;

	/**
	 * Set by pointerMoved to a quarter of the header height and reused by updateReputationCursor;
	 * it stays 0 until the first layout. The field is separate from the local smallGap in
	 * pointerMoved.
	 */
	float smallGap;

	public CareerScreen(Game game) {
		this.game = game;
		this.enabled = false;
		this.active = true;
		this.visible = true;
		this.fameGauge = new ProgressColor(0, 0, 10);
		this.popularityGauge = new ProgressColor(0, 0, 10);
		// Its (0, -100, 100) arguments match the reputation range that updateReputationCursor maps
		// onto the slider.
		this.reputationGauge = new ProgressColor(0, -100, 100);

		this.headerPanel = new ComposedWidget(32, game);
		this.headerPanel.setEdges(false, false);

		this.fameBar = new ImageWidget(game, game.assets.fameIcon, game.assets.primaryColor);
		this.fameChart = new BarGauge(game.assets.barTexture, game.assets.primaryColor, game.assets.primaryColor, game.assets.secondaryColor, true, game);
		this.fameLabel = new ScrollingLabel(game, game.fontCache.normalFont, game.assets.primaryColor, 0, 0.5f, 1, 0);
		this.fameLabel.setText("FAME");
		this.fameValue = new ScrollingLabel(game, game.fontCache.largeFont, game.assets.primaryColor, 38, 0.9f, 1, 0);
		this.fameValue.frame.setColor(this.fameGauge.getColor());

		this.fameDisplay = new ComposedWidget(19, game);
		this.fansDisplay = new ComposedWidget(19, game);
		this.popularityDisplay = new ComposedWidget(19, game);

		this.fameDisplay.setColor(game.assets.primaryColor);
		this.fansDisplay.setColor(game.assets.primaryColor);
		this.popularityDisplay.setColor(game.assets.primaryColor);

		this.fameDisplay.hideFrame();
		this.fansDisplay.hideFrame();
		this.popularityDisplay.hideFrame();

		this.fansBar = new ImageWidget(game, game.assets.fansIcon, game.assets.primaryColor);
		this.fansChart = new BarGauge(game.assets.barTexture, game.assets.primaryColor, game.assets.primaryColor, game.assets.secondaryColor, true, game);
		this.fansLabel = new ScrollingLabel(game, game.fontCache.normalFont, game.assets.primaryColor, 0, 0.5f, 1, 0);
		this.fansLabel.setText("FANS");
		// The fans row is laid out as a mirror of the fame row, running from the right edge
		// leftward, and its chart is reversed along with it.
		this.fansChart.reverse();
		this.fansValue = new ScrollingLabel(game, game.fontCache.largeFont, game.assets.primaryColor, 38, 0.9f, 1, 0);
		this.fansValue.frame.setColor(this.popularityGauge.getColor());

		this.cityPanel = new ComposedWidget(10, game);
		this.cityCells = new Array<>();
		// The first nine cells get true for the AnswerSlot flag and the other nine get false. Each
		// marker takes the city name at the same index, so cityNames needs at least 18 entries.
		for (var i = 0; i < 18; i++) {
			this.cityCells.add(new AnswerSlot(this, i < 9));
			var marker = this.cityCells.get(i).marker;
			marker.setText(game.bandState.cityNames[i]);
		}
		this.popularityLabel = new ScrollingLabel(game, game.fontCache.normalFont, game.assets.primaryColor, 19, 0.75f, 1, 0);
		this.popularityLabel.frame.setColor(game.assets.secondaryColor);
		this.popularityLabel.setText("POPULARITY");
		this.popularityLabel.setCentered(true);
		this.usaLabel = new ScrollingLabel(game, game.fontCache.normalFont, game.assets.secondaryColor, 19, 0.75f, 1, 0);
		this.usaLabel.frame.setColor(game.assets.highlightColor);
		this.usaLabel.setText("USA");
		this.worldLabel = new ScrollingLabel(game, game.fontCache.normalFont, game.assets.secondaryColor, 19, 0.75f, 1, 0);
		this.worldLabel.frame.setColor(game.assets.highlightColor);
		this.worldLabel.setText("WORLD");
		this.popularityInfo = new ComposedWidget(11, game);
		this.popularityLeftArrow = new ImageWidget(game, game.assets.arrowIcon, game.assets.primaryColor);
		this.popularityRightArrow = new ImageWidget(game, game.assets.arrowIcon, game.assets.primaryColor);
		// Flips one copy of the shared arrow icon horizontally so the two arrows face opposite
		// ways around the POPULARITY label.
		this.popularityRightArrow.setFlip(true, false);

		this.bottomPanel = new ComposedWidget(32, game);
		this.statsTitle = new ComposedWidget(11, game);
		this.reputationValue = new ScrollingLabel(game, game.fontCache.normalFont, game.assets.primaryColor, 38, 0.95f, 1, 0);
		this.reputationValue.setCentered(true);
		this.reputationValue.frame.setColor(this.reputationGauge.getColor());

		this.reputationLabel = new ScrollingLabel(game, game.fontCache.normalFont, game.assets.primaryColor, 0, 0.5f, 1, 0);
		this.reputationLabel.setText("REPUTATION");
		this.reputationLabel.setCentered(true);
		this.statsPanel = new ComposedWidget(10, game);
		this.fanSlider = new ImageWidget(game, game.assets.lineTexture, game.assets.secondaryColor);
		this.fanHandleRight = new ImageWidget(game, game.assets.rightEndIcon, game.assets.primaryColor);
		this.fanHandleLeft = new ImageWidget(game, game.assets.leftEndIcon, game.assets.primaryColor);
		this.fanBars = new Array<>();
		for (var i = 0; i < 21; i++)
			this.fanBars.add(new ImageWidget(game, game.assets.lineTexture, game.assets.secondaryColor));
		this.fanCursor = new ImageWidget(game, game.assets.cursorIcon, game.assets.cursorColor);

		this.actionsButton = new Card(1, game.audioMixer, game);
		// Each card is added to inputListeners so it receives input; its listener calls back into
		// openActions or openMerch.
		this.actionsButton.setActionListener(new ActionsClickListener(this));
		this.inputListeners.add(this.actionsButton);
		this.actionsButton.setTouchable(true);
		this.actionsButton.setFramed(true);
		this.actionsButton.setText("ACTIONS");
		this.actionsButton.label.setFont(game.fontCache.largeFont);
		this.merchButton = new Card(1, game.audioMixer, game);
		this.merchButton.setActionListener(new MerchClickListener(this));
		this.inputListeners.add(this.merchButton);
		this.merchButton.setTouchable(true);
		this.merchButton.setFramed(true);
		this.merchButton.setText("MERCH");
		this.merchButton.label.setFont(game.fontCache.largeFont);

		this.fameInfo = new ComposedWidget(11, game);
		this.fansInfo = new ComposedWidget(11, game);

		// Attaches help text to fameInfo and fansInfo. pointerMoved lays these two widgets over
		// the icon-and-label part of each header row.
		this.fameInfo.setInfo("FAME",
				"Fame tells how well-known your band is. However, it doesn't tell whether people actually like you or not." + " "
						+ "Fame helps you gain more popularity and get better record contracts, and it also boosts the starting publicity of your albums. Fame vanishes rather quickly if you do nothing. The more popular your active genre is, the easier it is to gain fame. However, the most fanatical fans dislike mainstream bands, and therefore gaining more fans becomes increasingly difficult as your fame increases. Max fame level is 10.",
				game, false, true);
		this.fansInfo.setInfo("FANS",
				"Fans are your most loyal followers. They buy more albums than normal listeners and spend money on merchandize like t-shirts during gigs." + " "
						+ "Gaining fans is much more difficult than gaining fame. The less popular your genre is, the easier it is to attract new fans. The most devoted fans tend to stick with little-known underground bands, and therefore getting more fans becomes harder as your fame increases. Max fan level is 10.",
				game, false, true);
		this.popularityInfo.setInfo("POPULARITY",
				"Popularity tells how many people actually listen to your band and go to your concerts." + " "
						+ "Your record sales and tour rewards will increase as you gain more popularity. Popularity is tracked separately for each city. There are 18 cities, of which half are locked in the beginning. To unlock a city, you must defeat the band that controls it in the battle of the bands contest. Maximum popularity is 10.",
				game, false, true);
		// Reputation's help text sits on reputationLabel itself, while fame, fans and popularity
		// each use a separate ComposedWidget.
		this.reputationLabel.setInfo("REPUTATION",
				"Reputation tells how good or evil the general public sees your band." + " "
						+ "The effect of reputation is linked to your active genre. If the genre is aggressive, you will gain fans and popularity the easier the badder your reputation is. The situation is opposite if your genre is emotional. Listeners of technical genres don't care about reputation. Reputation also affects the quality of the sponsorship deals that your band can get. The farther away your reputation is from 0, the better the deals.",
				game, false, true);

		this.inputListeners.add(this.fameInfo);
		this.inputListeners.add(this.fansInfo);
		this.inputListeners.add(this.popularityInfo);
		this.inputListeners.add(this.reputationLabel);

		// refreshValues replaces these texts with bandState descriptions, so "ERROR" remains only
		// until refreshValues runs.
		this.fameDisplay.setInfo("ERROR", "ERROR", game, false, true);
		this.fansDisplay.setInfo("ERROR", "ERROR", game, false, true);
		this.popularityDisplay.setInfo("ERROR", "ERROR", game, false, true);

		// These three widgets are registered after the other info widgets and are drawn last in
		// drawChildren.
		this.inputListeners.add(this.fameDisplay);
		this.inputListeners.add(this.fansDisplay);
		this.inputListeners.add(this.popularityDisplay);
	}

	/**
	 * Called from ActionsClickListener; it delegates to game.showNotice().
	 */
	final void openActions() {
		this.game.showNotice();
	}

	/**
	 * Called from MerchClickListener; it delegates to game.showMerch().
	 */
	final void openMerch() {
		this.game.showMerch();
	}

	// Moves the cursor and the value label along the reputation scale (-100..100).
	private void updateReputationCursor() {
		// Shifts reputation from -100..100 into 0..200. For example, reputation 50 becomes 150,
		// which is 150/200 = 0.75 of the way along the slider.
		var value = this.game.bandState.getReputation() + 100;
		// ax is the x of that point on the slider line. Reputation -100 maps to the left end, 0 to
		// the middle tick (index 10), and +100 to the right end.
		var ax = this.fanSlider.x + (value / 200f) * (this.fanSlider.getRight() - this.fanSlider.x);
		this.fanCursor.x = ax - this.fanCursor.width / 2f;
		this.fanCursor.y = this.fanSlider.getCenterY() - this.fanCursor.height / 2f;
		// Re-centres the value label on ax while keeping the y, width and height from
		// pointerMoved, so pointerMoved has to set those first.
		this.reputationValue.setLayout(ax - this.reputationValue.width / 2f, this.reputationValue.y, this.reputationValue.width, this.reputationValue.height, GameUtil.sizeScale, 100,
				this.smallGap);
	}

	@Override
	public void keyTyped(char character) {
	}

	@Override
	public void update(float deltaTime) {
	}

	@Override
	public void pointerMoved(float screenWidth, float screenHeight) {
		// Gaps scale with screen height. At height 1000, smallGap is 5, normalGap is 35 and the
		// header is 80 tall. The header sits just below game.topBar.
		var smallGap = screenHeight * 0.005f;
		var normalGap = screenHeight * 0.035f;
		var safeGap = screenHeight * 0.005f;
		var headerHeight = screenHeight * 0.08f;
		this.headerPanel.setLayout(safeGap, this.game.topBar.y - smallGap - headerHeight, screenWidth - 2.0f * safeGap, headerHeight, screenWidth, screenHeight, normalGap);

		// Every header measure comes from the header height, so the rows scale together.
		var imageW = this.headerPanel.height * 0.9f;
		var minGap = this.headerPanel.height * 0.2f;
		var labelW = this.headerPanel.height * 2.5f;
		var valueW = this.headerPanel.height * 1.5f;
		var imageH = this.headerPanel.height * 0.9f;
		var labelH = this.headerPanel.height * 0.9f;
		var chartH = this.headerPanel.height * 0.6f;
		// Each half-width row holds an image, a label, a chart and a value with five minGaps. With
		// header 80 tall and 1990 wide: imageW 72, minGap 16, labelW 200, valueW 120, so chartW =
		// 995 - 72 - 120 - 200 - 80 = 523.
		var chartW = this.headerPanel.width / 2f - imageW - valueW - labelW - 5 * minGap;
		var textSize = this.headerPanel.height * 0.35f;
		// Assigns the field; every bare smallGap below still refers to the local screen-based gap.
		this.smallGap = this.headerPanel.height * 0.25f;

		this.fameBar.setLayout(this.headerPanel.x + minGap, this.headerPanel.getCenterY() - imageW / 2f, imageW, imageW, screenWidth, screenHeight, textSize);
		this.fameLabel.setLayout(this.fameBar.getRight() + minGap, this.headerPanel.getCenterY() - labelH / 2f, labelW, labelH, screenWidth, screenHeight, textSize);
		this.fameChart.setLayout(this.fameLabel.getRight() + minGap, this.headerPanel.getCenterY() - chartH / 2f, chartW, chartH, screenWidth, screenHeight, textSize);
		this.fameValue.setLayout(this.fameChart.getRight() + minGap, this.headerPanel.getCenterY() - imageH / 2f, valueW, imageH, screenWidth, screenHeight, this.smallGap);

		// Builds the fans row right to left from the header's right edge, in the reverse order of
		// the fame row.
		this.fansBar.setLayout(this.headerPanel.getRight() - minGap - imageW, this.headerPanel.getCenterY() - imageW / 2f, imageW, imageW, screenWidth, screenHeight, textSize);
		this.fansLabel.setLayout(this.fansBar.x - minGap - labelW, this.headerPanel.getCenterY() - labelH / 2f, labelW, labelH, screenWidth, screenHeight, textSize);
		this.fansChart.setLayout(this.fansLabel.x - minGap - chartW, this.headerPanel.getCenterY() - chartH / 2f, chartW, chartH, screenWidth, screenHeight, textSize);
		this.fansValue.setLayout(this.fansChart.x - minGap - valueW, this.headerPanel.getCenterY() - imageH / 2f, valueW, imageH, screenWidth, screenHeight, this.smallGap);

		// infoW runs from the header's left edge to the end of the fame label, covering icon and
		// label. fansInfo gets the same width flush with the right edge.
		var infoW = this.fameLabel.getRight() - this.headerPanel.x;
		this.fameInfo.setLayout(this.headerPanel.x, this.headerPanel.y, infoW, this.headerPanel.height, screenWidth, screenHeight, textSize);
		this.fansInfo.setLayout(this.headerPanel.getRight() - infoW, this.headerPanel.y, infoW, this.headerPanel.height, screenWidth, screenHeight, textSize);

		var cityPanelHeight = screenHeight * 0.6f;
		this.cityPanel.setLayout(safeGap, this.headerPanel.y - smallGap - cityPanelHeight, screenWidth - 2.0f * safeGap, cityPanelHeight, screenWidth, screenHeight, normalGap);
		// Makes a strip labelH tall across the top of the city panel, above the grid.
		this.popularityInfo.setLayout(this.cityPanel.x, this.cityPanel.getTop() - labelH, this.cityPanel.width, labelH, screenWidth, screenHeight, normalGap);

		var horzPadding = this.cityPanel.height * 0.02f;
		var gridXSpacing = this.cityPanel.height * 0.01f;
		var gridYSpacing = this.cityPanel.height * 0.02f;
		// Asks for a 2-column by 9-row grid inside the panel minus padding and minus the labelH
		// top strip.
		var margins = GameUtil.layoutGrid(this.cityPanel.width - 2.0f * horzPadding, this.cityPanel.height - 2.0f * horzPadding - labelH, this.cityPanel.x + horzPadding,
				this.cityPanel.y + horzPadding, 2, 9, 0.0f, gridYSpacing, gridXSpacing, 0.0f, true, true, 0.0f, 0.0f);
		var i = 0;
		// Fills cells column by column, so indices 0..8 form the left column and 9..17 the right.
		// With y growing upward, k = 0 gets row offset 8, which puts index 0 at the top and index
		// 8 at the bottom of its column.
		for (var j = 0; j < 2; ++j) {
			for (var k = 0; k < 9; ++k) {
				this.cityCells.get(i).layout(margins.right + margins.width * j, margins.top + (8 - k) * margins.height, margins.cellWidth, margins.bottom, screenWidth, screenHeight);
				++i;
			}
		}

		var labelBoxW = this.cityPanel.width * 0.35f;
		var labelBoxH = 0.6f * labelH;
		// The POPULARITY box takes 35% of the panel width, centred in the top strip, with one
		// arrow on each side.
		this.popularityLabel.setLayout(this.cityPanel.getCenterX() - labelBoxW / 2f, this.cityPanel.getTop() - labelH / 2f - labelBoxH / 2f, labelBoxW, labelBoxH, screenWidth,
				screenHeight, textSize);
		var arrowSize = 0.9f * labelH;
		this.popularityLeftArrow.setLayout(this.popularityLabel.x - arrowSize, this.popularityLabel.getCenterY() - arrowSize / 2f, arrowSize, arrowSize, screenWidth, screenHeight, 0.0f);
		this.popularityRightArrow.setLayout(this.popularityLabel.getRight(), this.popularityLabel.getCenterY() - arrowSize / 2f, arrowSize, arrowSize, screenWidth, screenHeight, 0.0f);
		// Reuses labelBoxW at 15% width for USA and WORLD, each centred in the gap between the
		// POPULARITY box and a panel edge.
		labelBoxW = this.cityPanel.width * 0.15f;
		var usaX = (this.popularityLabel.x + this.cityPanel.x) / 2f - labelBoxW / 2f;
		this.usaLabel.setLayout(usaX, this.cityPanel.getTop() - labelH / 2f - labelBoxH / 2f, labelBoxW, labelBoxH, screenWidth, screenHeight, textSize);
		var worldX = (this.popularityLabel.getRight() + this.cityPanel.getRight()) / 2f - labelBoxW / 2f;
		this.worldLabel.setLayout(worldX, this.cityPanel.getTop() - labelH / 2f - labelBoxH / 2f, labelBoxW, labelBoxH, screenWidth, screenHeight, textSize);

		// The bottom area fills the space between the city panel and game.bottomBar, minus one
		// small gap at each end.
		var bottomHeight = this.cityPanel.y - this.game.bottomBar.getTop() - 2.0f * smallGap;
		// The bottom panel takes 75% of the usable width minus a gap. The ACTIONS card takes the
		// remaining strip to its right.
		this.bottomPanel.setLayout(safeGap, this.game.bottomBar.getTop() + smallGap, (screenWidth - 2.0f * safeGap) * 0.75f - smallGap, bottomHeight, screenWidth, screenHeight, normalGap);
		this.actionsButton.setLayout(this.bottomPanel.getRight() + 2.0f * smallGap, this.bottomPanel.y, screenWidth - 2.0f * safeGap - this.bottomPanel.getRight() - smallGap,
				this.bottomPanel.height, screenWidth, screenHeight, this.bottomPanel.height * 0.3f);
		this.merchButton.setLayout(this.bottomPanel.x, this.actionsButton.y, this.actionsButton.width, this.actionsButton.height, screenWidth, screenHeight, normalGap);
		// MERCH takes the ACTIONS size at the bottom panel's left edge. The stats panel fills the
		// rest of the bottom panel to MERCH's right.
		this.statsPanel.setLayout(this.merchButton.getRight() + smallGap, this.bottomPanel.y, this.bottomPanel.width - this.merchButton.width, this.bottomPanel.height, screenWidth,
				screenHeight, normalGap);

		var titleBoxH = this.statsPanel.height * 0.5f;
		var iconMaxW = titleBoxH * 2;
		this.statsTitle.setLayout(this.statsPanel.x, this.statsPanel.getTop() - titleBoxH, this.statsPanel.width, titleBoxH, screenWidth, screenHeight, normalGap);
		var sliderMargin = this.statsPanel.height * 0.2f;
		var sliderW = this.statsPanel.width - sliderMargin * 2 - iconMaxW;
		var sliderH = this.statsPanel.height * 0.1f;
		// The slider line sits at 30% of the stats panel's height. The ticks and cursor are
		// centred on it.
		var y = this.statsPanel.y + this.statsPanel.height * 0.3f;
		this.fanSlider.setLayout(this.statsPanel.getCenterX() - sliderW / 2f, y - sliderH / 2f, sliderW, sliderH, screenWidth, screenHeight, textSize);
		// 21 ticks give 20 intervals. A 400-wide slider spaces ticks 20 apart, which is 10
		// reputation points each under updateReputationCursor's 200-point mapping.
		var spacing = sliderW / (this.fanBars.size - 1f);
		var tickW = sliderH * 0.75f;
		var majorTickW = sliderH * 1.2f;
		var tickH = tickW * 3;
		var majorTickH = majorTickW * 3;

		for (var index = 0; index < this.fanBars.size; ++index) {
			// Both ends and the middle get larger ticks.
			float w, h;
			// Indices 0, 10 and 20 assume exactly 21 ticks and mark reputation -100, 0 and +100.
			if (index == 0 || index == 20 || index == 10) {
				w = majorTickW;
				h = majorTickH;
			} else {
				w = tickW;
				h = tickH;
			}
			this.fanBars.get(index).setLayout(this.fanSlider.x + index * spacing - w / 2f, this.fanSlider.getCenterY() - h / 2f, w, h, screenWidth, screenHeight, textSize);
		}
		// The size caps must be applied before the handles' width and height are read in the
		// layout calls below.
		this.fanHandleRight.setMaxSize(iconMaxW, titleBoxH);
		this.fanHandleLeft.setMaxSize(iconMaxW, titleBoxH);
		var fanTitleBottom = this.statsPanel.getTop();
		var fanIconTop = this.fanBars.get(0).getTop();
		// Centres the handles vertically between the stats panel's top and the tops of the ticks.
		var fanMid = (fanTitleBottom + fanIconTop) / 2f;
		this.fanHandleLeft.setLayout(this.fanSlider.x - this.fanHandleLeft.width / 2f, fanMid - this.fanHandleLeft.height * 0.5f, this.fanHandleLeft.width, this.fanHandleLeft.height,
				screenWidth, screenHeight, textSize);
		this.fanHandleRight.setLayout(this.fanSlider.getRight() - this.fanHandleRight.width / 2f, fanMid - this.fanHandleRight.height * 0.5f, this.fanHandleRight.width,
				this.fanHandleRight.height, screenWidth, screenHeight, textSize);
		var warr = this.fanBars.get(0).height;
		var hv = this.fanBars.get(0).getCenterY();
		var reputGW = this.statsPanel.width;
		// Gives the value label the stats panel's width and the tick height, centred on the ticks.
		// updateReputationCursor then moves it horizontally onto the cursor.
		this.reputationValue.setLayout(this.statsPanel.getCenterX() - reputGW / 2f, hv - warr / 2f, reputGW, warr, screenWidth, screenHeight, this.smallGap);
		var fanCursorWidth = majorTickH * 1.3f;
		// Only the cursor's size is set here, at a quarter as wide as it is tall;
		// updateReputationCursor sets its position.
		this.fanCursor.setLayout(0, 0, fanCursorWidth * 0.25f, fanCursorWidth, screenWidth, screenHeight, 0);
		var reputContainW = this.bottomPanel.width;
		var reputGH = this.statsPanel.getTop() - this.fanBars.get(0).getTop();
		var reputBoxY = (this.statsPanel.getTop() + this.fanBars.get(0).getTop()) / 2f;
		// The REPUTATION label fills the band between the tick tops and the stats panel top, using
		// the bottom panel's width.
		this.reputationLabel.setLayout(this.statsPanel.getCenterX() - reputContainW / 2f, reputBoxY - reputGH / 2f, reputContainW, reputGH, screenWidth, screenHeight, textSize);
		if (GameUtil.hideHud) {
			this.reputationLabel.setSizeRatio(0.4f);
		} else {
			this.reputationLabel.setSizeRatio(0.5f);
		}
		// Must follow the slider, cursor and value-label layout above, because it reads their
		// positions and sizes.
		updateReputationCursor();

		var infoTextSize = textSize * 0.5f;
		// fameDisplay spans from fameInfo's right edge to the screen centre, and fansDisplay takes
		// the same width from the centre. popularityDisplay covers the lower half of the stats
		// panel.
		this.fameDisplay.setLayout(this.fameInfo.getRight(), this.headerPanel.y, screenWidth / 2.0f - this.fameInfo.getRight(), this.headerPanel.height, screenWidth, screenHeight,
				infoTextSize);
		this.fansDisplay.setLayout(screenWidth / 2.0f, this.headerPanel.y, this.fameDisplay.width, this.headerPanel.height, screenWidth, screenHeight, infoTextSize);
		this.popularityDisplay.setLayout(this.statsPanel.x, this.statsPanel.y, this.statsPanel.width, this.statsPanel.height * 0.5f, screenWidth, screenHeight, infoTextSize);
	}

	@Override
	public void keyDown(int keycode) {
	}

	@Override
	public void touchDragged(int pointer, float x, float y) {
	}

	@Override
	public void drawChildren(com.badlogic.gdx.graphics.g2d.SpriteBatch batch) {
		// SpriteBatch draws in call order, so panels come first and later widgets appear over
		// them. The three display widgets are drawn last, on top of everything.
		headerPanel.draw(batch);
		this.fameInfo.draw(batch);
		this.fansInfo.draw(batch);
		this.fameBar.draw(batch);
		this.fameLabel.draw(batch);
		this.fameChart.draw(batch);
		this.fameValue.draw(batch);
		this.fansBar.draw(batch);
		this.fansLabel.draw(batch);
		this.fansChart.draw(batch);
		this.fansValue.draw(batch);
		this.cityPanel.draw(batch);
		this.popularityInfo.draw(batch);

		Iterator<AnswerSlot> cellIterator = this.cityCells.iterator();
		while (cellIterator.hasNext()) {
			var cell = cellIterator.next();
			cell.draw(batch);
		}
		this.popularityLabel.draw(batch);
		this.usaLabel.draw(batch);
		this.worldLabel.draw(batch);
		this.popularityLeftArrow.draw(batch);
		this.popularityRightArrow.draw(batch);
		this.statsPanel.draw(batch);
		this.statsTitle.draw(batch);
		this.fanSlider.draw(batch);
		Iterator<ImageWidget> iterator = this.fanBars.iterator();
		while (iterator.hasNext()) {
			var widget = iterator.next();
			widget.draw(batch);
		}
		this.fanHandleRight.draw(batch);
		this.fanHandleLeft.draw(batch);
		this.fanCursor.draw(batch);
		this.reputationValue.draw(batch);
		this.merchButton.draw(batch);
		this.actionsButton.draw(batch);
		this.reputationLabel.draw(batch);

		this.fameDisplay.draw(batch);
		this.fansDisplay.draw(batch);
		this.popularityDisplay.draw(batch);
	}

	@Override
	public void keyUp(int keycode) {
	}

	@Override
	public boolean canScroll() {
		return true;
	}

	@Override
	public void dispose() {
	}

	/**
	 * Re-reads the band state after the base reset, so every value is current.
	 */
	@Override
	public void reset() {
		super.reset();
		refreshValues();
	}

	@Override
	public void load() {
	}

	public void refreshValues() {
		this.fameGauge.setValue(this.game.bandState.getFameLevel());
		// The fan level drives popularityGauge; fameGauge and reputationGauge follow their own
		// stats.
		this.popularityGauge.setValue(this.game.bandState.getFanLevel());
		this.reputationGauge.setValue(this.game.bandState.getReputation());
		this.fameChart.setProgress(this.game.bandState.getFameProgress());
		this.fameChart.setValue(this.game.bandState.getFame());
		this.fameValue.setText("" + this.game.bandState.getFameLevel());

		this.fansChart.setProgress(this.game.bandState.getFansProgress());
		this.fansChart.setValue(this.game.bandState.getFans());
		this.fansValue.setText("" + this.game.bandState.getFanLevel());

		// Passes each cell its own city's popularity, progress, change, availability and rank.
		// cityAvailable and cityRanks need at least 18 entries.
		for (var i = 0; i < this.cityCells.size; ++i) {
			var cell = this.cityCells.get(i);
			cell.setAnswer(this.game.bandState.getCityPopularity(i), this.game.bandState.getCityProgress(i), this.game.bandState.getCityChange(i),
					this.game.bandState.cityAvailable[i], this.game.bandState.cityRanks[i]);
		}

		var index = this.game.bandState.getReputationLevel();
		var reput = this.game.bandState.getReputation();

		// The display widgets get a null title and the band state's description text, replacing
		// the constructor's "ERROR" texts.
		String fameText = game.bandState.describeFame(false, false);
		this.fameDisplay.setInfo(null, fameText, this.game, false, true);

		String fansText = game.bandState.describeFans(false, false);
		this.fansDisplay.setInfo(null, fansText, this.game, false, true);

		// getReputationLevel must return a valid index into reputationNames.
		String reputationName = this.game.strings.reputationNames[index];
		this.popularityDisplay.setInfo(reputationName, this.game.bandState.describeReputation(), this.game, false, true);

		String text;
		// Only positive values get an explicit sign: 25 becomes "+25", while -25 and 0 print as
		// they are.
		if (reput == 0) {
			text = (reput + "");
		} else {
			if (reput > 0) {
				text = ("+" + reput);
			} else {
				text = (reput + "");
			}
		}
		this.reputationValue.setText(text);
		// Moves the cursor and value label to the new reputation using the geometry from the last
		// pointerMoved.
		updateReputationCursor();
	}
}
