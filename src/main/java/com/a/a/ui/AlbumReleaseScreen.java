/*
 * Builds and runs the album recording screen. It has three rows, each pairing a tab with a
 * swipeable PageView of ContractInfoPanel options, and three tappable bars behind those rows. It
 * also has summary fields for stars, record points, multiplier and cost, plus a record button that
 * gives way to a warning. Page listeners and bar taps each change one songState choice and then
 * call refresh(false), which reads songState and bandState back into tab counts, page positions
 * and texts; reset() runs refresh(true). pointerMoved computes every bound from its two sizes and
 * places many widgets relative to ones set earlier, so its statement order matters.
 */
package com.a.a.ui;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.a.a.widget.BarWidget;
import com.a.a.widget.Card;
import com.a.a.widget.ComposedWidget;
import com.a.a.widget.ImageWidget;
import com.a.a.widget.PageView;
import com.a.a.widget.PagedFrame;
import com.a.a.widget.ScrollingLabel;
import com.sellero.tycoon.GameUtil;
import com.sellero.tycoon.Game;

public class AlbumReleaseScreen extends Widget {
    /**
     * Bounds of the total-cost row used in pointerMoved. offsetA and offsetB are added to
     * labelOptions.x for totalCostField and costValueField, sizeA and sizeB are their widths, and
     * rowHeight is their shared height.
     */
    float offsetA, offsetB, sizeA, sizeB, rowHeight;
    /**
     * lowerRatio is passed into totalCostField's constructor; upperRatio is used as the
     * overlay-icon alpha of starsField, recordPointsField and costValueField.
     */
    float lowerRatio = 0.5f;
    float upperRatio = 0.55f;
    /**
     * refresh keeps labelOptions on songState.themeIndex, adOptions on genreIndex and
     * studioOptions on labelIndex.
     */
    PageView labelOptions;
    PageView adOptions;
    public PageView studioOptions;
    ComposedWidget backPanel, headerPanel, listPanel, coverPanel;
    ImageWidget labelValueA, labelValueB, labelValueC;
    /**
     * pointerMoved wraps middleBar around the adsTab row, upperBar around the labelTab row and
     * lowerBar around the studioTab row; touchDragged hit-tests them directly.
     */
    ComposedWidget lowerBar, middleBar, upperBar;
    ImageWidget discImage;
    /**
     * Each tab mirrors the count and index of the page view in its row, as refresh sets them.
     */
    PagedFrame labelTab, adsTab, studioTab;
    Card recordButton;
    BarWidget starsField, recordPointsField;
    ScrollingLabel soundQualityField, songStarsField;
    ImageWidget costIcon;
    ScrollingLabel totalCostField;
    BarWidget costValueField;
    ScrollingLabel warningField;
    ScrollingLabel multiplierField;

    public AlbumReleaseScreen(Game game) {
        this.game = game;
        // The screen starts disabled and hidden but active; its texts stay unset until refresh
        // runs.
        this.enabled = false;
        this.active = true;
        this.visible = false;
        // Each page view gets one ContractInfoPanel per entry of its strings array (dr here, dq
        // and dp below), built with a kind code of 2, 1 or 0 and the entry index. refresh later
        // calls setPageCount on adOptions and studioOptions but not on this one.
        this.labelOptions = new PageView(true, game);
        this.labelOptions.setPageListener(new LabelOptionListener(this));
        for (int i = 0; i < game.strings.dr.length; ++i) {
            ContractInfoPanel contractInfo = new ContractInfoPanel(this, 2, i);
            this.labelOptions.addPage(contractInfo);
        }
        // Page views, tabs, the record button, the two tooltip BarWidgets and the multiplier field
        // go into inputListeners; the bars are left out and are hit-tested in touchDragged
        // instead.
        this.inputListeners.add(this.labelOptions);
        this.adOptions = new PageView(true, game);
        this.adOptions.setPageListener(new AdOptionListener(this));
        for (int i = 0; i < game.strings.dq.length; ++i) {
            ContractInfoPanel contractInfo = new ContractInfoPanel(this, 1, i);
            this.adOptions.addPage(contractInfo);
        }
        this.inputListeners.add(this.adOptions);
        this.studioOptions = new PageView(true, game);
        this.studioOptions.setPageListener(new StudioOptionListener(this));
        for (int i = 0; i < game.strings.dp.length; ++i) {
            ContractInfoPanel contractInfo = new ContractInfoPanel(this, 0, i);
            this.studioOptions.addPage(contractInfo);
        }
        this.inputListeners.add(this.studioOptions);
        this.backPanel = new ComposedWidget(10, game);
        this.headerPanel = new ComposedWidget(10, game);
        this.listPanel = new ComposedWidget(32, game);
        this.coverPanel = new ComposedWidget(11, game);
        this.labelValueA = new ImageWidget(game, game.assets.ep, game.assets.b_3);
        this.labelValueB = new ImageWidget(game, game.assets.ep, game.assets.b_3);
        this.labelValueC = new ImageWidget(game, game.assets.ep, game.assets.b_3);
        this.lowerBar = new ComposedWidget(5, game);
        this.middleBar = new ComposedWidget(5, game);
        // All three bars share the b_3 tint that the labelValue images and most field texts also
        // use.
        this.lowerBar.setTint(game.assets.b_3);
        this.middleBar.setTint(game.assets.b_3);
        this.upperBar = new ComposedWidget(5, game);
        this.upperBar.setTint(game.assets.b_3);
        this.discImage = new ImageWidget(game, game.assets.aQ, game.assets.d);
        // The disc image is drawn at quarter opacity and is later sized and centred to match
        // coverPanel.
        this.discImage.setAlpha(0.25f);
        this.labelTab = new PagedFrame(game, 0, game.audioMixer);
        this.labelTab.setTouchable(true);
        this.labelTab.setLabel("LABEL");
        this.labelTab.setPageListener(new LabelTabListener(this));
        this.adsTab = new PagedFrame(game, 0, game.audioMixer);
        this.adsTab.setTouchable(true);
        this.adsTab.setLabel("ADS");
        this.adsTab.setPageListener(new AdsTabListener(this));
        this.studioTab = new PagedFrame(game, 0, game.audioMixer);
        this.studioTab.setTouchable(true);
        this.studioTab.setLabel("STUDIO");
        this.studioTab.setPageListener(new StudioTabListener(this));
        this.inputListeners.add(this.labelTab);
        this.inputListeners.add(this.adsTab);
        this.inputListeners.add(this.studioTab);
        // d serves as the overlay-icon tint for all three BarWidgets below.
        float[] d = game.assets.d;
        this.recordButton = new Card(1, game.audioMixer, game);
        this.recordButton.setActionListener(new RecordButtonListener(this));
        this.recordButton.setLabel("RECORD");
        this.inputListeners.add(this.recordButton);
        this.starsField = new BarWidget(game, 6);
        this.starsField.primary.setFont(game.fontCache.digitFont);
        this.starsField.setIcon(game.assets.mo);
        this.starsField.overlayIcon.setTint(d);
        this.starsField.setTextColors(game.assets.b_3);
        this.starsField.init(null, "The total amount of stars the songs in this album have.", game, false, true);
        this.inputListeners.add(this.starsField);
        this.recordPointsField = new BarWidget(game, 6);
        this.recordPointsField.primary.setFont(game.fontCache.digitFont);
        this.recordPointsField.setIcon(game.assets.kY);
        this.recordPointsField.overlayIcon.setTint(d);
        this.recordPointsField.setTextColors(game.assets.b_3);
        this.recordPointsField.init(null, "This is the amount of recordpoints each of your artists much produce in a studio. Failure to do so will result in an album with bad sound quality. Playing/singing ability determines how efficiently an artist produces recordpoints.", game, false, true);
        this.inputListeners.add(this.recordPointsField);
        // Set after init; both fields' overlay icons take upperRatio (0.55) as alpha, as
        // costValueField's does below.
        this.recordPointsField.overlayIcon.setAlpha(upperRatio);
        this.starsField.overlayIcon.setAlpha(upperRatio);
        this.soundQualityField = new ScrollingLabel(game, game.fontCache.comicFont, game.assets.b_3, 0, 0.2f, 1, 0);
        this.soundQualityField.setText("SOUND QUALITY REQUIREMENT / ARTIST");
        this.soundQualityField.setAlpha(0.6f);
        this.songStarsField = new ScrollingLabel(game, game.fontCache.comicFont, game.assets.b_3, 0, 0.2f, 1, 0);
        this.songStarsField.setText("SONG STARS TOTAL");
        this.songStarsField.setAlpha(0.6f);
        this.costIcon = new ImageWidget(game, game.assets.kW, game.assets.d);
        this.totalCostField = new ScrollingLabel(game, game.fontCache.comicFont, game.assets.d, 19, this.lowerRatio, 1, 0);
        this.totalCostField.setText("TOTAL COST");
        this.totalCostField.frame.setTint(game.assets.b_3);
        this.totalCostField.setMaxLines(1);
        this.totalCostField.frame.applyFlags(true, false);
        this.costValueField = new BarWidget(game, 6);
        this.costValueField.setIcon(game.assets.md);
        this.costValueField.setTextColors(game.assets.b_3);
        this.costValueField.overlayIcon.setTint(d);
        this.costValueField.overlayIcon.setOutlineTint(game.assets.b_3);
        this.costValueField.overlayIcon.setAlpha(this.upperRatio);
        // When GameUtil.hideHud is set, the cost bar's inner part is drawn at 0.6 alpha; otherwise
        // its default is kept.
        if (GameUtil.hideHud) {
            this.costValueField.setInnerAlpha(0.6f);
        }
        // warningField is later given coverPanel's bounds, the area the record button is centred
        // in, and refresh marks only one of the two as drawn.
        this.warningField = new ScrollingLabel(game, game.fontCache.comicFont, game.assets.s, 0, 0.3f, 1, 0);
        this.multiplierField = new ScrollingLabel(game, game.fontCache.comicFont, game.assets.d, 0, 0.75f, 1, 0);
        this.multiplierField.setMaxLines(1);
        // The multiplier field gets its tooltip here; its visible text is written in refresh.
        this.multiplierField.init(null, "This is the sound quality multiplier, which determines how many recordpoints you need. This multiplier will increase as time goes by and new technologies are invented.", game, false, true);
        this.inputListeners.add(this.multiplierField);
    }

    // Accessors for the listener classes, which cannot reach the private selectors
    static void access$100(AlbumReleaseScreen screen, int n) {
        screen.selectLabel(n);
    }

    /**
     * Every selector changes one songState choice and then calls refresh(false). The tabs and
     * pages therefore move with scrollToPage rather than jumpToPage, and the stars, points, cost
     * and warning texts are recomputed from the new state.
     */
    private void selectLabel(int n) {
        this.game.songState.chooseTheme(n);
        this.refresh(false);
    }

    /**
     * Same pattern as access$100, reaching selectAd, which picks through songState.chooseLabel.
     */
    static void access$500(AlbumReleaseScreen screen, int n) {
        screen.selectAd(n);
    }

    private void selectAd(int n) {
        this.game.songState.chooseLabel(n);
        this.refresh(false);
    }

    /**
     * AdOptionListener calls this with adOptions' new page index, which becomes the genre choice.
     */
    final void selectOption(int index) {
        this.game.songState.chooseGenre(index);
        this.refresh(false);
    }

    /**
     * Called from touchDragged. upperBar taps step the label choice, middleBar taps the fan tier
     * and lowerBar taps the genre, each one position forward or back.
     */
    final void raiseTotal() {
        this.game.songState.nextLabel();
        this.refresh(false);
    }

    final void lowerTotal() {
        this.game.songState.previousLabel();
        this.refresh(false);
    }

    final void raiseQuality() {
        this.game.songState.nextFanTier();
        this.refresh(false);
    }

    final void lowerQuality() {
        this.game.songState.previousFanTier();
        this.refresh(false);
    }

    final void raiseArtists() {
        this.game.songState.nextGenre();
        this.refresh(false);
    }

    final void lowerArtists() {
        this.game.songState.previousGenre();
        this.refresh(false);
    }

    /**
     * Starts recording from the current choices without calling refresh, so the displayed fields
     * keep their last values.
     */
    final void resetValues() {
        this.game.songState.startRecording();
    }

    @Override
    public void dispose() {
    }

    @Override
    public void keyTyped(char c) {
    }

    @Override
    public void keyUp(int n) {
    }

    @Override
    public void load() {
    }

    @Override
    public void keyDown(int n) {
    }

    @Override
    public void update(float dt) {
        // Only the three page views receive the frame time; nothing else here is updated per
        // frame.
        this.labelOptions.animate(dt);
        this.adOptions.animate(dt);
        this.studioOptions.animate(dt);
    }

    @Override
    public void pointerMoved(float bottomHeight, float rightTabWidth) {
        // Margins scale with the second argument. With rightTabWidth = 1000, margin = 35,
        // smallMargin = doubleMargin = 5 and smallRadius = 15, and fieldWidth becomes bottomHeight
        // minus 10.
        float margin = rightTabWidth * 0.035f;
        float smallMargin = rightTabWidth * 0.005f;
        float smallRadius = smallMargin * 3.0f;
        float doubleMargin = rightTabWidth * 0.005f;
        // backPanel spans vertically from game.bF.onActivate() to game.bE.y, inset by smallMargin
        // at both ends.
        float fieldMargin = this.game.bF.onActivate() + smallMargin;
        float fieldHeight = this.game.bE.y - smallMargin;
        float fieldWidth = bottomHeight - 2.0f * doubleMargin;
        this.backPanel.layout(doubleMargin, this.game.bF.onActivate() + smallMargin, fieldWidth, fieldHeight - fieldMargin, bottomHeight, rightTabWidth, margin);
        // Header and row sizes derive from backPanel's height as just laid out, so backPanel must
        // be placed first.
        float tabMargin = this.backPanel.height * 0.035f;
        float headerHeight = this.backPanel.height * 0.1f;
        // The height left after the header, a 0.1 × rightTabWidth gap, two smallRadius spacings
        // and tabMargin is split over three tab rows. With backPanel.height = 1000 and
        // rightTabWidth = 1000, this gives (1000 − 100 − 100 − 30 − 35) / 3 = 245.
        float coverHeight = (this.backPanel.height - headerHeight - rightTabWidth * 0.1f - 2.0f * smallRadius - tabMargin) / 3.0f;
        // coverWidth is nine row heights, or the field width less two tab margins if that is
        // smaller; it sets headerPanel's width.
        float coverWidth = Math.min(fieldWidth - 2.0f * tabMargin, 9.0f * coverHeight);
        // coverPanel copies game.bF's bounds, and discImage is then centred on it at the same
        // size.
        this.coverPanel.layout(this.game.bF.x, this.game.bF.y, this.game.bF.width, this.game.bF.height, bottomHeight, rightTabWidth, margin);
        this.discImage.setSizeAndPosition(this.coverPanel.isFocusable(), this.coverPanel.getCenterY(), this.coverPanel.width, this.coverPanel.height);
        // Tabs are at most twice a row height wide and no wider than a fifth of bottomHeight.
        float tabWidth = Math.min(coverHeight * 2.0f, 0.2f * bottomHeight);
        // The tabs stack from coverPanel. adsTab starts 0.1 × rightTabWidth past
        // coverPanel.onActivate(), and studioTab and labelTab each start smallRadius past the
        // previous tab's onActivate(), so they must be set in this order.
        this.adsTab.setBounds(doubleMargin, rightTabWidth * 0.1f + this.coverPanel.onActivate(), tabWidth, coverHeight, bottomHeight, rightTabWidth, margin);
        this.studioTab.setBounds(doubleMargin, this.adsTab.onActivate() + smallRadius, tabWidth, coverHeight, bottomHeight, rightTabWidth, margin);
        this.labelTab.setBounds(doubleMargin, this.studioTab.onActivate() + smallRadius, tabWidth, coverHeight, bottomHeight, rightTabWidth, margin);
        // pageWidth is what remains right of the tabs after both margins; pageSize is the negated
        // distance from adsTab's right edge to bottomHeight.
        float pageWidth = bottomHeight - doubleMargin - this.adsTab.getRight() - smallMargin;
        float pageSize = -(bottomHeight - this.adsTab.getRight());
        this.labelOptions.setPageSize(pageSize);
        // Each page view fills one tab's row: labelOptions beside adsTab, adOptions beside
        // studioTab and studioOptions beside labelTab. These are the same tab and page pairs that
        // refresh keeps on one index.
        this.labelOptions.layout(this.adsTab.getRight() + smallMargin, this.adsTab.y, pageWidth, this.adsTab.height, bottomHeight, rightTabWidth, margin);
        this.adOptions.setPageSize(pageSize);
        this.adOptions.layout(this.studioTab.getRight() + smallMargin, this.studioTab.y, pageWidth, this.studioTab.height, bottomHeight, rightTabWidth, margin);
        this.studioOptions.setPageSize(pageSize);
        this.studioOptions.layout(this.labelTab.getRight() + smallMargin, this.labelTab.y, pageWidth, this.labelTab.height, bottomHeight, rightTabWidth, margin);
        // Each bar spans the full width and extends a quarter tabMargin past both sides of its tab
        // row; tabMargin = 35 adds 8.75 on each side.
        float barMargin = 0.25f * tabMargin;
        this.middleBar.layout(0.0f, this.adsTab.y - barMargin, bottomHeight, this.adsTab.height + 2.0f * barMargin, bottomHeight, rightTabWidth, 0.0f);
        this.upperBar.layout(0.0f, this.labelTab.y - barMargin, bottomHeight, this.labelTab.height + 2.0f * barMargin, bottomHeight, rightTabWidth, 0.0f);
        this.lowerBar.layout(0.0f, this.studioTab.y - barMargin, bottomHeight, this.studioTab.height + barMargin * 2.0f, bottomHeight, rightTabWidth, 0.0f);
        // labelValueA, B and C cover each bar from x = 0 to half a tab width plus doubleMargin.
        float barWidth = this.adsTab.width / 2.0f + doubleMargin;
        this.labelValueA.setLayout(0.0f, this.middleBar.y, barWidth, this.middleBar.height, bottomHeight, rightTabWidth, 0.0f);
        this.labelValueB.setLayout(0.0f, this.upperBar.y, barWidth, this.upperBar.height, bottomHeight, rightTabWidth, 0.0f);
        this.labelValueC.setLayout(0.0f, this.lowerBar.y, barWidth, this.lowerBar.height, bottomHeight, rightTabWidth, 0.0f);
        this.headerPanel.layout(doubleMargin, this.listPanel.onActivate() + smallMargin, coverWidth, headerHeight, bottomHeight, rightTabWidth, margin);
        // buttonWidth (0.3 of a row height) feeds the last layout argument of the summary fields
        // through buttonPadding, as well as the cost row's offset and argument. The record button
        // is 0.9 of coverPanel's height and four times that wide, centred on coverPanel.
        float buttonWidth = coverHeight * 0.3f;
        float buttonPadding = buttonWidth * 0.25f;
        float buttonHeight = this.coverPanel.height * 0.9f;
        float buttonGroupWidth = buttonHeight * 4.0f;
        this.recordButton.layout(this.coverPanel.isFocusable() - buttonGroupWidth / 2.0f, this.coverPanel.getCenterY() - buttonHeight / 2.0f, buttonGroupWidth, buttonHeight, bottomHeight, rightTabWidth, buttonHeight * 0.25f);
        float panelGap = 0.2f * headerHeight;
        // The summary row fills the span between upperBar.onActivate() and backPanel.onActivate().
        // Each field is 0.75 of that span tall and four times as wide, centred on the span's
        // midpoint.
        float panelCenterY = this.backPanel.onActivate() - this.upperBar.onActivate();
        float fieldSize = panelCenterY * 0.75f;
        float fieldTotalWidth = fieldSize * 4.0f;
        float fieldCenterY = this.upperBar.onActivate() + panelCenterY / 2.0f;
        float textBarHeight = panelCenterY * 0.75f;
        float textBarWidth = 0.2f * coverWidth;
        // starsField, costIcon and recordPointsField sit side by side with panelGap between them,
        // and the trio is centred on bottomHeight / 2. With fieldSize = 75 and panelGap = 20, each
        // is 300 wide and the trio is 940, starting 470 left of centre.
        this.starsField.setLayout(bottomHeight / 2.0f - (3.0f * fieldTotalWidth + 2.0f * panelGap) / 2.0f, fieldCenterY - fieldSize / 2.0f, fieldTotalWidth, fieldSize, bottomHeight, rightTabWidth, buttonPadding);
        this.costIcon.setLayout(this.starsField.getRight() + panelGap, fieldCenterY - fieldSize / 2.0f, fieldTotalWidth, fieldSize, bottomHeight, rightTabWidth, buttonPadding);
        this.recordPointsField.setLayout(this.costIcon.getRight() + panelGap, fieldCenterY - fieldSize / 2.0f, fieldTotalWidth, fieldSize, bottomHeight, rightTabWidth, buttonPadding);
        // The two caption labels flank the trio, soundQualityField right of recordPointsField and
        // songStarsField left of starsField, each 0.2 of coverWidth wide.
        this.soundQualityField.setBounds(this.recordPointsField.getRight() + panelGap, fieldCenterY - textBarHeight / 2.0f, textBarWidth, textBarHeight, bottomHeight, rightTabWidth, buttonPadding);
        this.songStarsField.setBounds(this.starsField.x - panelGap - textBarWidth, fieldCenterY - textBarHeight / 2.0f, textBarWidth, textBarHeight, bottomHeight, rightTabWidth, buttonPadding);
        // multiplierField overlays costIcon, centred on it at half its width and 0.9 of its
        // height.
        float multiplierHeight = this.costIcon.height * 0.9f;
        float multiplierWidth = this.costIcon.width * 0.5f;
        this.multiplierField.setBounds(this.costIcon.isFocusable() - multiplierWidth / 2.0f, this.costIcon.getCenterY() - multiplierHeight / 2.0f, multiplierWidth, multiplierHeight, bottomHeight, rightTabWidth, margin);
        // The cost row is centred halfway between coverPanel.onActivate() and middleBar.y, shifted
        // by a quarter margin; its x comes from offsetA and offsetB relative to labelOptions.x.
        float centerRowY = (this.coverPanel.onActivate() + this.middleBar.y) / 2.0f + 0.25f * margin;
        this.totalCostField.setBounds(this.labelOptions.x + this.offsetA, centerRowY - buttonWidth / 2.0f, this.sizeA, this.rowHeight, bottomHeight, rightTabWidth, buttonWidth * 0.25f);
        this.costValueField.setLayout(this.labelOptions.x + this.offsetB, this.totalCostField.y, this.sizeB, this.rowHeight, bottomHeight, rightTabWidth, buttonWidth * 0.25f);
        // warningField takes coverPanel's full bounds, the same area the record button is centred
        // in.
        this.warningField.setBounds(this.coverPanel.x, this.coverPanel.y, this.coverPanel.width, this.coverPanel.height, bottomHeight, rightTabWidth, 0.0f);
    }

    // A positive first argument steps the tapped option forward, otherwise back
    @Override
    public void touchDragged(int pointersRemaining, float x, float y) {
        // The bars are tested in the order middle, upper, lower, and the first hit wins; a point
        // on none of them changes nothing.
        if (pointersRemaining > 0) {
            if (this.middleBar.tapAt(x, y)) {
                this.raiseQuality();
            } else if (this.upperBar.tapAt(x, y)) {
                this.raiseTotal();
            } else if (this.lowerBar.tapAt(x, y)) {
                this.raiseArtists();
            }
        } else if (this.middleBar.tapAt(x, y)) {
            this.lowerQuality();
        } else if (this.upperBar.tapAt(x, y)) {
            this.lowerTotal();
        } else if (this.lowerBar.tapAt(x, y)) {
            this.lowerArtists();
        }
    }

    @Override
    public void drawChildren(SpriteBatch batch) {
        // Draw order sets overlap: panels and bars first, then the disc and option pages, the
        // labelValue images over the pages, the tabs, and last the warning, button and summary
        // fields.
        this.backPanel.draw(batch);
        this.upperBar.draw(batch);
        this.lowerBar.draw(batch);
        this.middleBar.draw(batch);
        this.listPanel.draw(batch);
        this.coverPanel.draw(batch);
        this.discImage.draw(batch);
        this.labelOptions.draw(batch);
        this.adOptions.draw(batch);
        this.studioOptions.draw(batch);
        this.labelValueA.draw(batch);
        this.labelValueB.draw(batch);
        this.labelValueC.draw(batch);
        this.labelTab.draw(batch);
        this.studioTab.draw(batch);
        this.adsTab.draw(batch);
        this.warningField.draw(batch);
        this.recordButton.draw(batch);
        this.starsField.draw(batch);
        this.recordPointsField.draw(batch);
        this.costIcon.draw(batch);
        this.totalCostField.draw(batch);
        this.costValueField.draw(batch);
        this.multiplierField.draw(batch);
    }

    public void refresh(boolean animate) {
        // The multiplier text is "x " followed by songState.getEffortFactor() formatted with
        // strings.d.
        this.multiplierField.setText("x " + this.game.strings.d.format(this.game.songState.getEffortFactor()));
        // When bandState.hasMembers (own record label) is set, the label tab has seven entries,
        // otherwise six. studioOptions then gets one page fewer than that count.
        if (this.game.bandState.hasMembers) {
            this.labelTab.setCount(7);
        } else {
            this.labelTab.setCount(6);
        }
        // The index is applied after the count, and studioOptions then takes its page count from
        // the tab's count.
        this.labelTab.setIndex(this.game.songState.labelIndex);
        this.studioOptions.setPageCount(this.labelTab.count - 1);
        // reset calls refresh(true), which moves pages with jumpToPage; the selectors call
        // refresh(false), which uses scrollToPage.
        if (animate) {
            this.studioOptions.jumpToPage(this.game.songState.labelIndex);
        } else {
            this.studioOptions.scrollToPage(this.game.songState.labelIndex);
        }
        // When bandState.hasHomeStudio() is true, the studio tab count is strings.dr.length,
        // otherwise one less. adOptions again gets one page fewer.
        if (this.game.bandState.hasHomeStudio()) {
            this.studioTab.setCount(this.game.strings.dr.length);
        } else {
            this.studioTab.setCount(this.game.strings.dr.length - 1);
        }
        // With strings.dr.length = 5 and a home studio, studioTab counts 5 and adOptions gets 4
        // pages; without one, it is 4 and 3.
        this.adOptions.setPageCount(this.studioTab.count - 1);
        this.studioTab.setIndex(this.game.songState.genreIndex);
        if (animate) {
            this.adOptions.jumpToPage(this.game.songState.genreIndex);
        } else {
            this.adOptions.scrollToPage(this.game.songState.genreIndex);
        }
        this.labelOptions.disposePages();
        // Unlike the other two tabs, adsTab's count is always strings.dr.length regardless of
        // bandState, and labelOptions gets no setPageCount call.
        this.adsTab.setCount(this.game.strings.dr.length);
        this.adsTab.setIndex(this.game.songState.themeIndex);
        if (animate) {
            this.labelOptions.jumpToPage(this.game.songState.themeIndex);
        } else {
            this.labelOptions.scrollToPage(this.game.songState.themeIndex);
        }
        // The record button is shown and touchable exactly when canAffordRecording() holds;
        // otherwise warningField takes its place.
        this.recordButton.setTouchable(this.game.songState.canAffordRecording());
        this.recordButton.drawn = this.recordButton.touchable;
        this.warningField.drawn = !this.recordButton.drawn;
        // canAffordRecording() is queried again here only to pick the warning text; when it holds,
        // the old text stays but warningField is not drawn.
        if (!this.game.songState.canAffordRecording()) {
            // With labelAvailable false, the label refuses; any other failure of
            // canAffordRecording() is reported as unaffordable.
            if (!this.game.songState.labelAvailable) {
                this.warningField.setText("This label doesn't want to publish your album");
            } else {
                this.warningField.setText("You can't afford these options");
            }
        }
        // Both counts are shown as plain String.valueOf text, without the separators the cost
        // uses.
        this.starsField.setPrimaryText(new StringBuilder(String.valueOf(this.game.songState.albumSales)).toString());
        this.recordPointsField.setPrimaryText(new StringBuilder(String.valueOf(this.game.songState.salesGoal)).toString());
        // A cost of 0 is shown with no sign; any other value gets a leading "-" before its
        // separated form.
        if (this.game.songState.costToMake == 0) {
            this.costValueField.setPrimaryText(GameUtil.addThousandsSeparatorsInt(this.game.songState.costToMake));
        } else {
            this.costValueField.setPrimaryText("-" + GameUtil.addThousandsSeparatorsInt(this.game.songState.costToMake));
        }
        this.labelOptions.disposePages();
        this.adOptions.disposePages();
        this.studioOptions.disposePages();
    }

    @Override
    public void reset() {
        super.reset();
        // The base reset runs first, then refresh(true) positions each page view with jumpToPage
        // on its stored index.
        this.refresh(true);
    }
}
