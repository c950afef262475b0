/*
 * Builds, lays out, updates and draws a screen split into an upper content area (backdrop, stage
 * decorations, five member units in a V-shaped row) and a bottom panel (five column gauges, eight
 * timing bars, three counters, menu and sound buttons). pointerMoved sizes every widget from the
 * width and height it is given and ends in layoutBars, which needs the column centres and row
 * heights it stores. update advances the animations and calls onResize, which reads game.songState
 * to feed the gauges and ease the counters. reset picks a stage from the genre index, snaps the
 * counters, redoes the layout and hides empty columns. drawSelf, drawChildren and drawOver paint
 * in fixed back-to-front orders.
 */
package com.a.a.ui;

import com.a.a.widget.BarGauge;
import com.a.a.widget.BarWidget;
import com.a.a.widget.Card;
import com.a.a.widget.ComposedWidget;
import com.a.a.widget.FadingSpinner;
import com.a.a.widget.ImageWidget;
import com.a.a.widget.RepeatedImage;
import com.a.a.widget.ScrollingLabel;
import com.a.a.widget.Unit;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.utils.Array;
import com.sellero.tycoon.BandMember;
import com.sellero.tycoon.GameUtil;
import com.sellero.tycoon.Game;

import java.util.Iterator;

/**
 * Holds widget references and layout numbers; the live values it shows come from game.songState
 * and game.bandState, read each frame in onResize and once in reset.
 */
public class BonusScreen extends FadingScreen {
    /**
     * Vertical step of the V-shaped row, 2.5% of contentHeight: the middle column sits at rowY,
     * columns 1 and 3 one step higher, columns 0 and 4 two steps higher.
     */
    float bumpHeight;
    /**
     * Last time value written to timeValue, kept so onResize rebuilds that text only when
     * recordingLength minus recordingTicks changes.
     */
    int lastShownValue;
    /**
     * Eased copy of songState.bonusPoints; its integer part is the text of extraValue.
     */
    public float displayedTime;
    /**
     * baseX and baseY give the bottom-left corner of the content area, which starts at the top of
     * the bottom panel (37% of the layout height).
     */
    float baseX;
    public float baseY;
    float contentWidth;
    float contentHeight;
    /**
     * Baseline of the member row, 3% of contentHeight above baseY; slot icons and units are placed
     * relative to it.
     */
    float rowY;
    /**
     * Eased copy of songState.fillPercent; its integer part is the text of readyValue.
     */
    public float displayedScore = 0;
    FadingSpinner backdrop;
    /**
     * Five badges spread evenly across the top of the content area; each is drawn in two passes,
     * drawBack in drawSelf and drawFront in drawOver.
     */
    Array<HudBadge> pulseBars;
    ImageWidget headerPanel;
    Array<ImageWidget> slotIcons;
    ImageWidget centerIcon;
    ImageWidget leftArm;
    ImageWidget rightArm;
    ImageWidget leftArmLabel;
    ImageWidget rightArmLabel;
    ImageWidget leftBadge;
    ImageWidget rightBadge;
    ImageWidget leftTick;
    ImageWidget rightTick;
    /**
     * At any time applyStage leaves exactly one of these five backgrounds visible, chosen by the
     * stage number.
     */
    RepeatedImage modeWidgetA;
    RepeatedImage modeWidgetB;
    RepeatedImage modeWidgetC;
    RepeatedImage modeWidgetD;
    RepeatedImage modeWidgetE;
    public Card soundToggle;
    public Card menuButton;
    /**
     * Eight timing bars, two in each of the four gaps between neighbouring columns; bar k*2 and
     * k*2+1 fill the gap right of column k.
     */
    Array<TimingBar> tickers;
    ImageWidget frameTop;
    ImageWidget frameMiddle;
    ImageWidget edgeLeft;
    ImageWidget edgeRight;
    /**
     * X centre of each of the five columns, written by pointerMoved and read by layoutBars to
     * place the units.
     */
    float[] columnCenters;
    Array<ImageWidget> barLabels;
    Array<ImageWidget> barIcons;
    Array<ImageWidget> slotFrames;
    Array<ImageWidget> levelIcons;
    Array<ComposedWidget> columnPanels;
    Array<BarGauge> columnGauges;
    ImageWidget emblem;
    /**
     * One unit per band slot, index matching column; layoutBars places them and assigns band
     * members.
     */
    public Array<Unit> rowBars;
    ScrollingLabel timeLabel;
    ScrollingLabel readyLabel;
    ScrollingLabel extraLabel;
    BarWidget timeValue;
    BarWidget readyValue;
    BarWidget extraValue;

    public BonusScreen(final Game mainGame) {
        this.game = mainGame;
        this.focused = true;
        this.canFocusWhenHidden = true;
        this.shadowEnabled = true;
        this.backdrop = new FadingSpinner(mainGame);
        this.pulseBars = new Array<HudBadge>();
        // Each badge gets this screen, and pointerMoved later places badge i at the centre of the
        // i-th fifth of the content width.
        for (int i = 0; i < 5; ++i) {
            this.pulseBars.add(new HudBadge(this));
        }
        this.active = true;
        this.paused = true;
        this.headerPanel = new ImageWidget(mainGame, mainGame.assets.headerRegion, mainGame.assets.labelTint);
        this.slotIcons = new Array<ImageWidget>();
        for (int i = 0; i < 5; ++i) {
            this.slotIcons.add(new ImageWidget(mainGame, mainGame.assets.slotIcon, mainGame.assets.atlas));
        }
        this.centerIcon = new ImageWidget(mainGame, mainGame.assets.centerIconRegion, mainGame.assets.atlas);
        this.leftArm = new ImageWidget(mainGame, mainGame.assets.leftArmRegion, mainGame.assets.atlas);
        this.rightArm = new ImageWidget(mainGame, mainGame.assets.rightArmRegion, mainGame.assets.atlas);
        this.leftArmLabel = new ImageWidget(mainGame, mainGame.assets.leftArmLabelRegion, mainGame.assets.atlas);
        this.rightArmLabel = new ImageWidget(mainGame, mainGame.assets.rightArmLabelRegion, mainGame.assets.atlas);
        this.leftBadge = new ImageWidget(mainGame, mainGame.assets.badgeRegion, mainGame.assets.atlas);
        this.rightBadge = new ImageWidget(mainGame, mainGame.assets.badgeRegion, mainGame.assets.atlas);
        // Both badges use the same region; flipping the right one horizontally makes the pair
        // mirror each other. The tick pair and the edge pair below are mirrored the same way.
        this.rightBadge.setFlip(true, false);
        this.leftTick = new ImageWidget(mainGame, mainGame.assets.tickRegion, mainGame.assets.atlas);
        this.rightTick = new ImageWidget(mainGame, mainGame.assets.tickRegion, mainGame.assets.atlas);
        this.rightTick.setFlip(true, false);
        this.modeWidgetA = new RepeatedImage(mainGame, mainGame.assets.modeRegionA, mainGame.assets.atlas, true);
        this.modeWidgetB = new RepeatedImage(mainGame, mainGame.assets.modeRegionB, mainGame.assets.atlas, true);
        this.modeWidgetC = new RepeatedImage(mainGame, mainGame.assets.modeRegionC, mainGame.assets.atlas, true);
        this.modeWidgetD = new RepeatedImage(mainGame, mainGame.assets.modeRegionD, mainGame.assets.atlas, true);
        this.modeWidgetE = new RepeatedImage(mainGame, mainGame.assets.modeRegionE, mainGame.assets.atlas, true);
        (this.soundToggle = new Card(13, mainGame.audioMixer, mainGame)).setFrontTexture(mainGame.assets.soundOnIcon, 0.8f, 0.8f, false, false, mainGame.assets.atlas);
        this.soundToggle.setBackTexture(mainGame.assets.soundOffIcon, 0.7f, 0.7f, false, false, mainGame.assets.atlas);
        this.soundToggle.setActionListener(new ConfirmListener(this));
        this.soundToggle.setTouchable(true);
        this.soundToggle.background.setTint(mainGame.assets.highlightTint);
        // Only widgets added to inputListeners get touches: the two buttons, the eight timing bars,
        // the five units and the quick bar.
        this.inputListeners.add(this.soundToggle);
        (this.menuButton = new Card(13, mainGame.audioMixer, mainGame)).setFrontTexture(mainGame.assets.menuIcon, 0.8f, 0.8f, false, false, mainGame.assets.atlas);
        this.menuButton.setActionListener(new CancelListener2(this));
        this.menuButton.setTouchable(true);
        this.menuButton.background.setTint(mainGame.assets.highlightTint);
        this.inputListeners.add(this.menuButton);
        this.tickers = new Array<TimingBar>();
        // Eight bars match the layout loop in pointerMoved: four gaps between five columns, two
        // bars per gap.
        for (int i = 0; i < 8; ++i) {
            this.tickers.add(new TimingBar(this));
        }
        for (final TimingBar timingBar : this.tickers) {
            this.inputListeners.add(timingBar);
        }
        this.frameTop = new ImageWidget(mainGame, mainGame.assets.frameTopRegion, mainGame.assets.atlas);
        this.frameMiddle = new ImageWidget(mainGame, mainGame.assets.frameMiddleRegion, mainGame.assets.atlas);
        this.edgeLeft = new ImageWidget(mainGame, mainGame.assets.edgeRegion, mainGame.assets.atlas);
        this.edgeLeft.setFlip(true, false);
        this.edgeRight = new ImageWidget(mainGame, mainGame.assets.edgeRegion, mainGame.assets.atlas);
        this.columnCenters = new float[5];
        this.barLabels = new Array<ImageWidget>();
        this.barIcons = new Array<ImageWidget>();
        this.slotFrames = new Array<ImageWidget>();
        this.levelIcons = new Array<ImageWidget>();
        this.columnPanels = new Array<ComposedWidget>();
        this.columnGauges = new Array<BarGauge>();
        // Builds one column at a time so that index j lines up across gauges, panels, frames,
        // icons and labels; each gauge is flipped vertically and its click listener receives its
        // column index.
        for (int j = 0; j < 5; ++j) {
            final BarGauge barGauge = new BarGauge(mainGame.assets.gaugeRegion, mainGame.assets.atlas, mainGame.assets.gaugeBackRegion, mainGame.assets.gaugeFillRegion, false, mainGame);
            barGauge.setFlip(false, true);
            barGauge.setListener(new SlotClickListener(this, j));
            this.columnGauges.add(barGauge);
            this.columnPanels.add(new ComposedWidget(3, mainGame));
            this.slotFrames.add(new ImageWidget(mainGame, mainGame.assets.slotFrameRegion, mainGame.assets.atlas));
            this.barIcons.add(new ImageWidget(mainGame, mainGame.assets.barIconRegion, mainGame.assets.atlas));
            this.barLabels.add(new ImageWidget(mainGame, mainGame.assets.barLabelRegion, mainGame.assets.atlas));
        }
        // One distinct level icon per column, added in column order so that index i matches the
        // other column lists.
        this.levelIcons.add(new ImageWidget(mainGame, mainGame.assets.levelIconA, mainGame.assets.atlas));
        this.levelIcons.add(new ImageWidget(mainGame, mainGame.assets.levelIconB, mainGame.assets.atlas));
        this.levelIcons.add(new ImageWidget(mainGame, mainGame.assets.levelIconC, mainGame.assets.atlas));
        this.levelIcons.add(new ImageWidget(mainGame, mainGame.assets.levelIconD, mainGame.assets.atlas));
        this.levelIcons.add(new ImageWidget(mainGame, mainGame.assets.levelIconE, mainGame.assets.atlas));
        this.emblem = new ImageWidget(mainGame, mainGame.assets.emblemRegion, mainGame.assets.atlas);
        this.rowBars = new Array<Unit>();
        // Registered after the timing bars, so units follow the buttons and bars in
        // inputListeners.
        for (int k = 0; k < 5; ++k) {
            this.rowBars.add(new Unit(mainGame, true));
        }
        for (final Unit unit : this.rowBars) {
            this.inputListeners.add(unit);
        }
        // The quick bar belongs to the game but takes its touches through this screen's listener
        // list while the screen is up.
        this.inputListeners.add(mainGame.animationTicker);
        (this.timeLabel = new ScrollingLabel(mainGame, mainGame.fontCache.font, mainGame.assets.atlas, 19, 0.6f, 1, 0)).frame.setTint(mainGame.assets.labelTint);
        this.timeLabel.setMaxLines(1);
        this.timeLabel.setText("TIME");
        this.timeLabel.frame.setEdges(true, false);
        (this.readyLabel = new ScrollingLabel(mainGame, mainGame.fontCache.font, mainGame.assets.atlas, 19, 0.6f, 1, 0)).frame.setTint(mainGame.assets.labelTint);
        this.readyLabel.setMaxLines(1);
        this.readyLabel.setText("READY");
        this.readyLabel.frame.setEdges(true, false);
        (this.extraLabel = new ScrollingLabel(mainGame, mainGame.fontCache.font, mainGame.assets.atlas, 19, 0.6f, 1, 0)).frame.setTint(mainGame.assets.labelTint);
        this.extraLabel.setMaxLines(1);
        this.extraLabel.setText("EXTRA");
        this.extraLabel.frame.setEdges(true, false);
        // Value bars under the three labels; their text is set in reset and refreshed by onResize.
        this.timeValue = new BarWidget(mainGame, 9);
        this.timeValue.overlayIcon.setTint(mainGame.assets.highlightTint);
        this.timeValue.overlayIcon.setColor(mainGame.assets.labelTint);
        this.timeValue.setIconRegion(mainGame.assets.timeIcon);
        this.readyValue = new BarWidget(mainGame, 9);
        this.readyValue.overlayIcon.setTint(mainGame.assets.highlightTint);
        this.readyValue.overlayIcon.setColor(mainGame.assets.labelTint);
        this.readyValue.setIconRegion(mainGame.assets.readyIcon);
        this.extraValue = new BarWidget(mainGame, 9);
        this.extraValue.overlayIcon.setTint(mainGame.assets.highlightTint);
        this.extraValue.overlayIcon.setColor(mainGame.assets.labelTint);
        this.extraValue.setIconRegion(mainGame.assets.extraIcon);
        // With hideHud set, the three value bars are drawn with inner alpha 0.6, and pointerMoved
        // widens the quick bar.
        if (GameUtil.hideHud) {
            this.readyValue.setInnerAlpha(0.6f);
            this.timeValue.setInnerAlpha(0.6f);
            this.extraValue.setInnerAlpha(0.6f);
        }
    }

    final void quit() {
        // Hands the back request to the game; this screen keeps no state of its own to tidy up
        // first.
        this.game.requestBack(false);
    }

    final void toggleSound() {
        // Flips the shared mute flag and repaints the button at once, without waiting for the next
        // frame.
        this.game.songState.muted = !this.game.songState.muted;
        this.refreshSoundButton();
    }

    private void refreshSoundButton() {
        // The overlay is shown while sound is on; onResize calls this every frame, so a mute
        // change made elsewhere also reaches the button.
        this.soundToggle.setOverlayVisible(!this.game.songState.muted);
    }

    @Override
    public void keyTyped(final char c) {
    }

    @Override
    public void update(float delta) {
        // Fast-forward halves the step for everything except the backdrop and the unit animations
        float d = delta;
        if (this.game.gameState.slowMotion) {
            d = delta / 2.0f;
        }

        this.backdrop.advance(delta);
        // Runs with the scaled step before bandState, the quick bar and the timing bars are
        // updated, so the counters and gauges read song state as it stands at the start of this
        // frame.
        this.onResize(d);
        this.game.effectsState.updateBackLayer(d);
        for (final Unit unit : this.rowBars) {
            unit.update(delta);
        }
        this.game.bandState.update(d);
        this.game.animationTicker.update(d);
        for (final TimingBar timingBar : this.tickers) {
            timingBar.update(d);
        }
    }

    @Override
    public void pointerMoved(final float width, final float height) {
        // Example with the height of 100 used by resetHud: bottomHeight is 37, middleHeight 11.1,
        // frameTop spans 0 to 25.9, frameMiddle 25.9 to 37, and the header strip above it is 0.555
        // high.
        final float bottomHeight = 0.37f * height;
        final float middleHeight = 0.3f * bottomHeight;
        this.frameTop.setLayout(0.0f, 0.0f, width, bottomHeight - middleHeight, width, height, 0.0f);
        // Order matters here: frameMiddle starts at frameTop's top and headerPanel at
        // frameMiddle's top, so each must be laid out before the next.
        this.frameMiddle.setLayout(0.0f, this.frameTop.getTop(), width, middleHeight, width, height, 0.0f);
        final float headerHeight = this.frameMiddle.height * 0.05f;
        this.headerPanel.setLayout(0.0f, this.frameMiddle.getTop(), width, headerHeight, width, height, 0.0f);
        // The quick bar stands under the status bar, as HOME lays it out.
        final float quickBarHeight = 0.09f * height;
        // Example at height 100: the quick bar is 9 high; with hideHud it spans the width minus
        // 22.5, otherwise it is 76 wide, and setBounds centres it horizontally.
        final float quickBarWidth = GameUtil.hideHud ? width - quickBarHeight * 2.5f : 0.08f * height * 9.5f;
        // The bar's top sits half a percent of the height under hudOverlay.y; contentHeight below
        // depends on this call coming first.
        this.game.animationTicker.setBounds(width / 2.0f - quickBarWidth / 2.0f, this.game.hudOverlay.y - 0.005f * height - quickBarHeight, quickBarWidth, quickBarHeight, width, height, 0.015f * height);
        this.baseX = 0.0f;
        this.baseY = bottomHeight;
        // The content area starts above the bottom panel and ends under the quick bar's labels, so
        // the members' gauges stand clear of the bar.
        this.contentHeight = this.game.animationTicker.getBarTop() - this.baseY;
        this.contentWidth = width;
        // Moves layer 0 so that its origin sits at the bottom of the content area.
        this.getLayer(0).set(0.0f, this.baseY, GameUtil.sizeScale, this.game.screenMetrics.screenHeight);
        // The backdrop is centred in the content area and sized by contentHeight alone.
        this.backdrop.setBounds(this.baseX + 0.5f * this.contentWidth, this.baseY + 0.5f * this.contentHeight, this.contentHeight, width, height);
        this.modeWidgetA.setLayout(this.baseX, this.baseY, this.contentWidth, this.contentHeight, width, height, 0.0f);
        this.modeWidgetB.setLayout(this.baseX, this.baseY, this.contentWidth, this.contentHeight, width, height, 0.0f);
        this.modeWidgetC.setLayout(this.baseX, this.baseY, this.contentWidth, this.contentHeight, width, height, 0.0f);
        this.modeWidgetD.setLayout(this.baseX, this.baseY, this.contentWidth, this.contentHeight, width, height, 0.0f);
        this.modeWidgetE.setLayout(0.0f, this.baseY, width, this.contentHeight, width, height, 0.0f);
        // contentWidth equals width here, so badge i is centred at the same x as column i, e.g.
        // 20, 60, 100, 140 and 180 for a width of 200.
        final float badgeSpacing = this.contentWidth / this.pulseBars.size;
        final float badgeY = this.baseY + this.contentHeight * 0.92f;
        for (int i = 0; i < this.pulseBars.size; ++i) {
            this.pulseBars.get(i).layout(badgeSpacing / 2.0f + i * badgeSpacing, badgeY, width, height);
        }
        // The centre icon is centred horizontally with its bottom at 14% of contentHeight and its
        // height at 60%, so its top is at 74%; its width follows the region's aspect ratio.
        final float centerHeight = 0.6f * this.contentHeight;
        final float centerWidth = GameUtil.widthForHeight(this.game.assets.centerIconRegion, centerHeight);
        this.centerIcon.setLayout(width / 2.0f - centerWidth / 2.0f, this.baseY + this.contentHeight * 0.14f, centerWidth, centerHeight, width, height, 0.0f);
        final float badgeHeight = 0.66f * this.contentHeight;
        final float badgeWidth = GameUtil.widthForHeight(this.game.assets.badgeRegion, badgeHeight);
        // Both badges share the centre icon's bottom but are taller (66%), and each keeps a tenth
        // of its own width from its screen edge.
        final float badgeBottom = this.baseY + this.contentHeight * 0.14f;
        final float badgeMargin = badgeWidth * 0.1f;
        this.leftBadge.setLayout(badgeMargin, badgeBottom, badgeWidth, badgeHeight, width, height, 0.0f);
        this.rightBadge.setLayout(width - badgeWidth - badgeMargin, badgeBottom, badgeWidth, badgeHeight, width, height, 0.0f);
        final float tickHeight = 0.18f * this.contentHeight;
        final float tickWidth = GameUtil.widthForHeight(this.game.assets.tickRegion, tickHeight);
        // Places each tick's top one tenth of its height above the centre icon's top, inset 15% of
        // the icon width from either side.
        final float tickY = this.centerIcon.getTop() + 0.1f * tickHeight - tickHeight;
        final float tickInset = this.centerIcon.width * 0.15f;
        this.leftTick.setLayout(this.centerIcon.x + tickInset, tickY, tickWidth, tickHeight, width, height, 0.0f);
        this.rightTick.setLayout(this.centerIcon.getRight() - tickWidth - tickInset, tickY, tickWidth, tickHeight, width, height, 0.0f);
        final float armHeight = 0.33f * this.contentHeight;
        final float armWidth = GameUtil.widthForHeight(this.game.assets.leftArmRegion, armHeight);
        final float armY = this.baseY + this.contentHeight * 0.2f;
        final float armGap = armWidth * 0.05f;
        // Pulls the arms towards the badges by 35% of the distance from the icon's left edge to
        // the left badge's centre; when that distance is negative the shift is held at no less
        // than minus 10% of the icon width.
        float armShift = (this.centerIcon.x - this.leftBadge.getCenterX()) * 0.35f;
        if (armShift < -this.centerIcon.width * 0.1f) {
            armShift = -this.centerIcon.width * 0.1f;
        }
        // The left arm ends half an arm gap left of the shifted icon edge; each arm label then
        // starts one full arm gap to the right of its arm.
        this.leftArm.setLayout(this.centerIcon.x - armShift - armGap / 2.0f - armWidth, armY, armWidth, armHeight, width, height, 0.0f);
        this.rightArm.setLayout(this.centerIcon.getRight() + armShift - armGap / 2.0f - armWidth, armY, armWidth, armHeight, width, height, 0.0f);
        this.leftArmLabel.setLayout(this.leftArm.getRight() + armGap, armY, armWidth, armHeight, width, height, 0.0f);
        this.rightArmLabel.setLayout(this.rightArm.getRight() + armGap, armY, armWidth, armHeight, width, height, 0.0f);
        this.emblem.setLayout(0.0f, this.baseY, width, this.contentHeight, this.contentWidth, height, 0.0f);
        // rowY and bumpHeight are shared by the slot icons here and by layoutBars, so both sets of
        // widgets follow the same V shape.
        this.rowY = this.baseY + this.contentHeight * 0.03f;
        this.bumpHeight = this.contentHeight * 0.025f;
        final float columnWidth = width / 5.0f;
        final float slotIconHeight = this.contentHeight * 0.15f;
        final float slotIconWidth = GameUtil.widthForHeight(this.game.assets.slotIcon, slotIconHeight);
        for (int j = 0; j < 5; ++j) {
            final float center = j * columnWidth + columnWidth / 2.0f;
            this.columnCenters[j] = center;
            // Math.abs(2 - j) gives 2, 1, 0, 1, 2 steps for columns 0 to 4, lifting the outer
            // icons above the middle one.
            this.slotIcons.get(j).setLayout(center - slotIconWidth / 2.0f, this.rowY - slotIconHeight / 2.0f + Math.abs(2 - j) * this.bumpHeight, slotIconWidth, slotIconHeight, width, height, 0.0f);
        }
        // Worked for width 200 and height 100: columns are 40 wide, panels 12 wide and 35.15 high
        // starting at y 0.925, frames 11.4 square, gauges inset 2.4 on each side.
        final float panelWidth = width * 0.06f;
        final float frameSize = 0.95f * panelWidth;
        final float panelY = bottomHeight * 0.025f;
        final float panelHeight = bottomHeight * 0.95f;
        final float gaugeInsetX = panelWidth * 0.2f;
        final float gaugeInsetY = 0.2f * panelWidth;
        final float iconGrow = 0.0f * frameSize;
        final float labelInsetX = panelWidth * 0.1f;
        final float labelInsetY = panelWidth * 0.1f;
        int index = 0;
        for (final BarGauge barGauge : this.columnGauges) {
            final ComposedWidget composedWidget = this.columnPanels.get(index);
            // Each panel is centred on its column centre, e.g. x 14 for column 0 when the column
            // is 40 wide and the panel 12.
            composedWidget.setLayout(0.5f * columnWidth + index * columnWidth - panelWidth / 2.0f, panelY, panelWidth, panelHeight, width, height, 0.0f);
            barGauge.setLayout(composedWidget.x + gaugeInsetX, composedWidget.y + gaugeInsetY, composedWidget.width - 2.0f * gaugeInsetX, composedWidget.height - 2.0f * gaugeInsetY, width, height, 0.0f);
            final ImageWidget imageWidget = this.slotFrames.get(index);
            // The slot frame is centred on the panel and starts 10% of its own size below the
            // panel top, so it overlaps the panel's upper edge.
            imageWidget.setLayout(composedWidget.getCenterX() - frameSize / 2.0f, composedWidget.getTop() - 0.1f * frameSize, frameSize, frameSize, width, height, 0.0f);
            this.levelIcons.get(index).setLayout(imageWidget.x, imageWidget.y, frameSize, frameSize, width, height, 0.0f);
            // iconGrow is zero, so each bar icon takes exactly its slot frame's rectangle, the
            // same one the level icon uses.
            this.barIcons.get(index).setLayout(imageWidget.x - iconGrow, imageWidget.y, 2.0f * iconGrow + imageWidget.width, imageWidget.height + iconGrow, width, height, 0.0f);
            this.barLabels.get(index).setLayout(barGauge.x + labelInsetX, barGauge.y + labelInsetY, barGauge.width - 2.0f * labelInsetX, barGauge.height - 2.0f * labelInsetY, width, height, 0.0f);
            ++index;
        }
        // Each edge piece covers half the space left of the first panel, e.g. 7 when that panel
        // starts at x 14; a negative result falls back to a tenth of the panel width.
        float edgeWidth = this.columnPanels.get(0).x / 2.0f;
        if (edgeWidth < 0.0f) {
            edgeWidth = panelWidth * 0.1f;
        }
        this.edgeLeft.setLayout(0.0f, 0.0f, edgeWidth, bottomHeight, width, height, 0.0f);
        this.edgeRight.setLayout(width - edgeWidth, 0.0f, edgeWidth, bottomHeight, width, height, 0.0f);
        final float labelWidth = columnWidth - 1.25f * panelWidth;
        final float labelMargin = middleHeight * 0.1f;
        // The margins (0.1 each), label (0.32) and value (0.48) add up to the full middleHeight,
        // so each label and value pair fills frameMiddle from top to bottom.
        final float labelHeight = (middleHeight - 2.0f * labelMargin - 0.0f) * 0.4f;
        final float valueHeight = (middleHeight - 2.0f * labelMargin - 0.0f) * 0.6f;
        final float labelPadding = labelHeight * 0.2f;
        final float valuePadding = labelHeight * 0.4f;
        final float min = Math.min(0.9f * middleHeight, (columnWidth - panelWidth) * 0.9f);
        // The three labels sit between neighbouring panel centres: TIME between columns 1 and 2,
        // READY between 2 and 3, EXTRA between 3 and 4; each value bar sits directly under its
        // label at the same x and width.
        this.timeLabel.setBounds((this.columnPanels.get(1).getCenterX() + this.columnPanels.get(2).getCenterX()) / 2.0f - labelWidth / 2.0f, this.frameMiddle.getTop() - labelMargin - labelHeight, labelWidth, labelHeight, width, height, labelPadding);
        this.timeValue.setBounds(this.timeLabel.x, this.timeLabel.y - 0.0f - valueHeight, this.timeLabel.width, valueHeight, width, height, valuePadding);
        this.readyLabel.setBounds((this.columnPanels.get(2).getCenterX() + this.columnPanels.get(3).getCenterX()) / 2.0f - labelWidth / 2.0f, this.timeLabel.y, labelWidth, labelHeight, width, height, labelPadding);
        this.readyValue.setBounds(this.readyLabel.x, this.timeValue.y, this.readyLabel.width, valueHeight, width, height, valuePadding);
        this.extraLabel.setBounds((this.columnPanels.get(3).getCenterX() + this.columnPanels.get(4).getCenterX()) / 2.0f - labelWidth / 2.0f, this.timeLabel.y, labelWidth, labelHeight, width, height, labelPadding);
        this.extraValue.setBounds(this.extraLabel.x, this.timeValue.y, this.extraLabel.width, valueHeight, width, height, valuePadding);
        final float gap = columnWidth - panelWidth;
        final float tickerWidth = gap * 0.45f;
        // Two bars of 45% of the gap leave 10% for three equal spaces of gap/30, e.g. a gap of 28
        // gives bars 12.6 wide with 0.933 between them and each panel.
        final float tickerSpacing = (gap - 2.0f * tickerWidth) / 3.0f;
        final float tickerHeight = this.frameTop.height * 0.95f;
        final float tickerY = this.frameTop.height * 0.025f;
        // Four gaps between five panels; bar k*2 + side is placed right of panel k, side 0 first,
        // so all eight bars are set.
        for (int k = 0; k < this.columnPanels.size - 1; ++k) {
            final ComposedWidget composedWidget2 = this.columnPanels.get(k);
            for (int side = 0; side < 2; ++side) {
                this.tickers.get(k * 2 + side).layout(composedWidget2.getRight() + tickerSpacing + side * (tickerSpacing + tickerWidth), tickerY, tickerWidth, tickerHeight, width, height);
            }
        }
        // The button fits both 90% of frameMiddle's height and the width of one timing bar.
        final float buttonSize = Math.min(0.9f * middleHeight, (columnWidth - panelWidth) * 0.45f);
        final float columnDistance = this.columnPanels.get(1).getCenterX() - this.columnPanels.get(0).getCenterX();
        // Menu and sound buttons are centred over timing bars 0 and 1 horizontally and on
        // frameMiddle vertically, so the bars must be laid out first.
        this.menuButton.layout(this.tickers.get(0).getCenterX() - buttonSize / 2.0f, this.frameMiddle.getCenterY() - buttonSize / 2.0f, buttonSize, buttonSize, width, height, 0.18f * buttonSize);
        this.soundToggle.layout(this.tickers.get(1).getCenterX() - buttonSize / 2.0f, this.frameMiddle.getCenterY() - buttonSize / 2.0f, buttonSize, buttonSize, width, height, 0.18f * buttonSize);
        // Runs last because it reads columnCenters, rowY, bumpHeight and contentHeight stored
        // above.
        this.layoutBars();
    }

    @Override
    public void keyUp(final int keycode) {
    }

    @Override
    public void touchDragged(final int pointer, final float x, final float y) {
    }

    @Override
    public void drawChildren(final SpriteBatch batch) {
        // Back to front: back effects, backdrop, top effects, units, mid effects, then the HUD,
        // quick bar and bottom panel over them.
        this.game.effectsState.renderBackLayer(batch);
        this.backdrop.draw(batch);
        this.game.effectsState.renderTopLayer(batch);
        for (final Unit unit : this.rowBars) {
            unit.draw(batch);
        }
        this.game.effectsState.renderMidLayer(batch);
        this.game.hudOverlay.draw(batch);
        this.game.animationTicker.draw(batch);
        this.headerPanel.draw(batch);
        // The header strip is drawn before the frames, and the edges go between frameTop and
        // frameMiddle.
        this.frameTop.draw(batch);
        this.edgeLeft.draw(batch);
        this.edgeRight.draw(batch);
        this.frameMiddle.draw(batch);
        for (final TimingBar timingBar : this.tickers) {
            timingBar.draw(batch);
        }
        final Iterator<ImageWidget> frames = this.slotFrames.iterator();
        while (frames.hasNext()) {
            frames.next().draw(batch);
        }
        final Iterator<ImageWidget> icons = this.barIcons.iterator();
        while (icons.hasNext()) {
            icons.next().draw(batch);
        }
        final Iterator<ImageWidget> levels = this.levelIcons.iterator();
        while (levels.hasNext()) {
            levels.next().draw(batch);
        }
        // Panels are drawn after the frame, bar and level icons, so they cover them where the
        // frames overlap the panel tops.
        for (final ComposedWidget composedWidget : this.columnPanels) {
            composedWidget.draw(batch);
        }
        for (final BarGauge barGauge : this.columnGauges) {
            barGauge.draw(batch);
        }
        final Iterator<ImageWidget> labels = this.barLabels.iterator();
        while (labels.hasNext()) {
            labels.next().draw(batch);
        }
        // Unit gauges are drawn after the column widgets, so they stay on top of the bottom panel.
        final Iterator<Unit> units = this.rowBars.iterator();
        while (units.hasNext()) {
            units.next().drawGauges(batch);
        }
        this.timeLabel.draw(batch);
        this.timeValue.draw(batch);
        this.readyLabel.draw(batch);
        this.readyValue.draw(batch);
        this.extraLabel.draw(batch);
        this.extraValue.draw(batch);
        this.soundToggle.draw(batch);
        this.menuButton.draw(batch);
    }

    @Override
    public void keyDown(final int keycode) {
    }

    @Override
    public void drawOver(final SpriteBatch batch) {
        // Clears the screen to grey and draws the badge fronts with the game camera's projection
        // inside its own batch pass.
        this.game.renderer.begin();
        com.badlogic.gdx.Gdx.gl.glClearColor(0.5f, 0.5f, 0.5f, 1.0f);
        com.badlogic.gdx.Gdx.gl.glClear(16640);
        batch.setProjectionMatrix(this.game.gameCamera.combined);
        batch.begin();
        // The blend functions are saved before the badges draw and restored after, so the batch
        // leaves this pass with the blend state it had on entry.
        final int blendSrc = batch.getBlendSrcFunc();
        final int blendDst = batch.getBlendDstFunc();
        for (final HudBadge hudBadge : this.pulseBars) {
            hudBadge.drawFront(batch);
        }
        batch.setBlendFunction(blendSrc, blendDst);
        batch.end();
        this.game.renderer.end();
    }

    @Override
    public void dispose() {
    }

    public void applyStage(final int n) {
        // Hides every stage decoration first so the cumulative reveals below start from the same
        // state whatever stage was shown before.
        this.modeWidgetE.visible = false;
        this.modeWidgetA.visible = false;
        this.modeWidgetB.visible = false;
        this.modeWidgetC.visible = false;
        this.modeWidgetD.visible = false;
        this.centerIcon.visible = true;
        this.leftBadge.visible = true;
        this.rightBadge.visible = true;
        final Iterator<ImageWidget> icons = this.slotIcons.iterator();
        while (icons.hasNext()) {
            icons.next().visible = false;
        }
        final Iterator<HudBadge> badges = this.pulseBars.iterator();
        while (badges.hasNext()) {
            badges.next().visible = false;
        }
        this.leftTick.visible = false;
        this.rightTick.visible = false;
        this.leftArm.visible = false;
        this.rightArm.visible = false;
        this.leftArmLabel.visible = false;
        this.rightArmLabel.visible = false;
        // Each stage reveals more decorations on top of the previous ones
        if (n >= 1) {
            // Stage 1 and up shows all badges, the right arm and the left arm label; stage 2 adds
            // both ticks, the left arm and the right arm label; stage 3 adds the five slot icons.
            final Iterator<HudBadge> shownBadges = this.pulseBars.iterator();
            while (shownBadges.hasNext()) {
                shownBadges.next().visible = true;
            }
            this.rightArm.visible = true;
            this.leftArmLabel.visible = true;
        }
        if (n >= 2) {
            this.leftTick.visible = true;
            this.rightTick.visible = true;
            this.leftArm.visible = true;
            this.rightArmLabel.visible = true;
        }
        if (n >= 3) {
            final Iterator<ImageWidget> shownIcons = this.slotIcons.iterator();
            while (shownIcons.hasNext()) {
                shownIcons.next().visible = true;
            }
        }
        // Picks one background: stages 0 to 3 map to A to D, and any other value, including 4, 5
        // or a negative number, shows E.
        if (n == 0) {
            this.modeWidgetA.visible = true;
        }
        else if (n == 1) {
            this.modeWidgetB.visible = true;
        }
        else if (n == 2) {
            this.modeWidgetC.visible = true;
        }
        else if (n == 3) {
            this.modeWidgetD.visible = true;
        }
        else {
            this.modeWidgetE.visible = true;
        }
    }

    @Override
    public void drawSelf(final SpriteBatch batch) {
        // Stage backgrounds first, then slot icons, ticks and arms, with the centre icon and
        // badges over the arms, then badge backs, then the shadow over the whole area.
        this.modeWidgetA.draw(batch);
        this.modeWidgetB.draw(batch);
        this.modeWidgetC.draw(batch);
        this.modeWidgetD.draw(batch);
        this.modeWidgetE.draw(batch);
        final Iterator<ImageWidget> icons = this.slotIcons.iterator();
        while (icons.hasNext()) {
            icons.next().draw(batch);
        }
        this.leftTick.draw(batch);
        this.rightTick.draw(batch);
        this.leftArm.draw(batch);
        this.rightArm.draw(batch);
        this.leftArmLabel.draw(batch);
        this.rightArmLabel.draw(batch);
        this.centerIcon.draw(batch);
        this.leftBadge.draw(batch);
        this.rightBadge.draw(batch);
        final Iterator<HudBadge> badges = this.pulseBars.iterator();
        while (badges.hasNext()) {
            badges.next().drawBack(batch);
        }
        this.drawShadow(batch);
    }

    @Override
    public void onResize(final float delta) {
        // Despite its name, this is the per-frame refresh called from update, not a size handler.
        this.refreshSoundButton();
        this.game.hudOverlay.update(delta);
        // The time counter shows the studio time left (recordingLength minus recordingTicks). Its text is rebuilt only when that
        // difference changes.
        final int shownValue = this.game.songState.recordingLength - this.game.songState.recordingTicks;
        if (shownValue != this.lastShownValue) {
            this.timeValue.setPrimaryText("" + shownValue);
            this.lastShownValue = shownValue;
        }
        // Each gauge takes the shared sales goal and its own member's progress, then animates by
        // the frame step.
        for (int i = 0; i < 5; ++i) {
            final BarGauge barGauge = this.columnGauges.get(i);
            barGauge.setValue(this.game.songState.salesGoal);
            barGauge.setTarget(this.game.songState.memberProgress[i]);
            barGauge.update(delta);
            // Checked every frame, this replaces the visibility that reset gave the bar icons: an
            // icon shows only when its unit has a member and that member's slot is marked done.
            this.barIcons.get(i).visible = (this.rowBars.get(i).member != null && this.game.songState.memberDone[i]);
        }
        // Displayed counters ease towards their targets
        final float timeStep = GameUtil.scaleMinFour(this.game.songState.bonusPoints - this.displayedTime);
        final int previousTime = (int)this.displayedTime;
        // The rate comes from the remaining gap; the step is that rate times the frame time, so a
        // longer frame moves the number further.
        this.displayedTime = timeStep * delta + this.displayedTime;
        // Only overshoot above the target is clipped; a target that drops below the shown value is
        // not clamped.
        if (this.displayedTime > this.game.songState.bonusPoints) {
            this.displayedTime = this.game.songState.bonusPoints;
        }
        // Text is rebuilt only when the integer part changes, e.g. 41.7 to 42.1 rewrites the text
        // as 42, while 42.1 to 42.6 leaves it alone.
        if ((int)this.displayedTime != previousTime) {
            this.extraValue.setPrimaryText((int)this.displayedTime + "");
        }
        final int previousScore = (int)this.displayedScore;
        this.displayedScore = GameUtil.scaleMinFour(this.game.songState.fillPercent - this.displayedScore) * delta + this.displayedScore;
        if (this.displayedScore > this.game.songState.fillPercent) {
            this.displayedScore = this.game.songState.fillPercent;
        }
        if (previousScore != (int)this.displayedScore) {
            this.readyValue.setPrimaryText((int)this.displayedScore + "");
        }
    }

    @Override
    public void reset() {
        // Runs the parent reset before changing any widget so the screen's own state is set last.
        super.reset();
        this.game.hudOverlay.reset();
        this.backdrop.resetAlpha();
        // Genre indexes 0 to 3 are used as the stage directly; index 4 gives stage 4 when
        // bandState.phase is 1 and 5 otherwise, and applyStage treats both as its last case.
        final boolean finalStage = this.game.songState.genreIndex == 4;
        int stage = this.game.songState.genreIndex;
        if (finalStage) {
            stage = ((this.game.bandState.phase != 1) ? 5 : 4);
        }
        this.applyStage(stage);
        // Snaps both eased counters to their targets so a new visit does not count up from old
        // values.
        this.displayedScore = this.game.songState.fillPercent;
        this.displayedTime = this.game.songState.bonusPoints;
        this.lastShownValue = this.game.songState.recordingLength - this.game.songState.recordingTicks;
        this.extraValue.setPrimaryText((int)this.displayedTime + "");
        this.readyValue.setPrimaryText((int)this.displayedScore + "");
        this.timeValue.setPrimaryText("" + this.lastShownValue);
        // Screen metrics are refreshed before resetHud lays out the widgets.
        this.game.screenMetrics.refresh();
        this.resetHud();
        for (final TimingBar timingBar : this.tickers) {
            timingBar.reset();
        }
        // Hides every column widget of an empty band slot; onResize later takes over the bar
        // icons.
        for (int i = 0; i < 5; ++i) {
            final BandMember member = this.game.bandState.getMember(i);
            final boolean present = member != null;
            this.barLabels.get(i).visible = present;
            this.levelIcons.get(i).visible = present;
            this.slotFrames.get(i).visible = present;
            this.barIcons.get(i).visible = present;
            this.columnGauges.get(i).visible = present;
            this.columnPanels.get(i).visible = present;
        }
    }

    public void animateSlot(int slot) {
        // A blast is set on the slot's level icon and a status effect is added each time; the
        // speech line below is random.
        this.game.effectsState.addBlastFor(this.levelIcons.get(slot), 0.0F);
        this.game.effectsState.addStatus(92, 0.02F);
        // A line is shown only when the roll from randomInt(0, 99) is below 33.
        if (this.game.rng.randomInt(0, 99) < 33) {
            this.rowBars.get(slot).showLabel(this.game.strings.randomLine(), 0.0F, this.game.effectsState);
        }

    }

    @Override
    public void load() {
    }

    public void resetHud() {
        // Lays out in units where the full height is 100 and the width is GameUtil.sizeScale, so
        // every fraction in pointerMoved reads as a percentage of the height.
        this.pointerMoved(GameUtil.sizeScale, 100.0F);
    }

    public void layoutBars() {
        // Units are 65% of contentHeight tall and at most one column wide, e.g. with a content
        // area 200 by 50 each bar is 32.5 high and 40 wide.
        float barHeight = 0.65F * this.contentHeight;
        float barWidth = Math.min(this.contentWidth / 5.0F, barHeight * 2.0F);
        // Same V as the slot icons: outer units two steps up, neighbours of the middle one step
        // up, middle on rowY.
        this.rowBars.get(0).place(this.columnCenters[0], this.rowY + this.bumpHeight * 2.0F, barWidth, barHeight);
        this.rowBars.get(1).place(this.columnCenters[1], this.rowY + this.bumpHeight, barWidth, barHeight);
        this.rowBars.get(2).place(this.columnCenters[2], this.rowY, barWidth, barHeight);
        this.rowBars.get(3).place(this.columnCenters[3], this.rowY + this.bumpHeight, barWidth, barHeight);
        this.rowBars.get(4).place(this.columnCenters[4], this.rowY + this.bumpHeight * 2.0F, barWidth, barHeight);

        // Assigns band slot i to unit i, so each unit follows the member in its slot.
        for(int i = 0; i < this.rowBars.size; ++i) {
            this.rowBars.get(i).setType(this.game.bandState.getMember(i));
        }

        // Only on screen id 12 does each present member get as main view the unit holding that
        // same member, matched by reference; the inner break stops at the first match.
        if (this.game.screenId == 12) {
            for(int i = 0; i < this.game.bandState.members.size; ++i) {
                BandMember member = this.game.bandState.members.get(i);
                if (member != null) {
                    Iterator<Unit> units = this.rowBars.iterator();

                    while(units.hasNext()) {
                        Unit unit = units.next();
                        if (unit.member == member) {
                            member.setMainView(unit);
                            break;
                        }
                    }
                }
            }
        }

    }

    public void showBanner() {
        // Draws a slot from randomInt(0, members.size - 2) and caps it at 3 so that slot + 1 still
        // names one of the five units.
        int slot = this.game.rng.randomInt(0, this.game.bandState.members.size - 2);
        if (slot > 3) {
            slot = 3;
        }

        float bannerY = this.baseY + this.contentHeight * 0.12F;

        // The explosion is centred midway between two neighbouring units, at 12% of contentHeight
        // above baseY, and sized by the first unit's maxHeight.
        this.game.effectsState.addExplosion((this.rowBars.get(slot).posX + this.rowBars.get(slot + 1).posX) / 2.0F, bannerY, this.rowBars.get(0).maxHeight, this.game.rng.nextFloat() * 0.5F);
    }

    public void tickNextSlot() {
        // Returns at the first active bar, so a new round starts only when no timing bar is
        // running.
        for(TimingBar timingBar : this.tickers) {
            if (timingBar.active) {
                return;
            }
        }
        // Starts a round on one bar picked by randomInt over the whole ticker list.
        this.tickers.get(this.game.rng.randomInt(0, this.tickers.size - 1)).startRound();
    }
}
