/*
 * Drives a tour-planning screen that shows and edits the tour settings held in game.venueState.
 * The constructor builds every widget once and registers the interactive ones in inputListeners;
 * listener objects built with this screen are attached to the buttons and page views. The
 * package-private action methods change venueState or the screen's altMode, and most then call
 * refresh. refreshAll copies venueState into visibility flags, locks, texts and page positions.
 * pointerMoved does all the sizing from the screen width and height, update advances page
 * animations and back-layer effects, and drawChildren paints in a fixed back-to-front order.
 */
package com.a.a.ui;

import com.sellero.tycoon.EffectManager;
import com.sellero.tycoon.Game;
import com.sellero.tycoon.GameUtil;
import com.a.a.widget.BarGauge;
import com.a.a.widget.BarWidget;
import com.a.a.widget.Card;
import com.a.a.widget.ComposedWidget;
import com.a.a.widget.ImageWidget;
import com.a.a.widget.Margins;
import com.a.a.widget.PageView;
import com.a.a.widget.ScrollingLabel;
import com.badlogic.gdx.utils.Array;

import java.util.Iterator;

public class TourScreen extends Widget {
    LevelCard gameScreen;
    /**
     * Scales the tour stats panel, which is laid out at 95% of this width.
     */
    float panelWidth;
    /**
     * Horizontal origin of the bonus title and body panels; pointerMoved adds the side margin to
     * it.
     */
    float scrollOffset;
    /**
     * Upper bound on the width of the bonus title and body panels.
     */
    float maxWidth;
    /**
     * Screen-side mode flag. It selects city list page 1 (true) or 0 (false), decides which of
     * yesButton and noButton is locked, and in refreshAll also requires hasHighReputation before
     * the tour stats are shown.
     */
    boolean altMode;
    /**
     * Copy of venueState.tier taken in refreshAll; the paging guards and the per-tour
     * widget states read this copy.
     */
    int selectedIndex = 0;
    /**
     * A strip one corner radius wide, laid over the outer edge of lowerRightPanel; mapRightFrame
     * is the matching strip on lowerLeftPanel's far edge.
     */
    ImageWidget mapLeftFrame;
    ImageWidget mapRightFrame;
    /**
     * Spans the full width above the city list and is the origin for both lower panels.
     * touchDragged steps through tour types while the pointer is inside it.
     */
    ImageWidget mapPanel;
    /**
     * Backing box for the three value labels. It is drawn at alpha 0.25 and is shown or hidden
     * together with them in refreshAll.
     */
    ComposedWidget tourPanel;
    /**
     * Gauge of encore progress toward a bonus: maximum 3, value comboCount capped at 3, shown only
     * while no bonus can be chosen.
     */
    BarGauge volumeToggle;
    /**
     * Holds the encore countdown text in at most three lines and is visible only while no bonus
     * can be chosen.
     */
    ScrollingLabel statusLabel;
    /**
     * bonusIconA and bonusIconB are hidden at the start of every refreshAll and shown again only
     * while the selected tier is 2.
     */
    ImageWidget bonusIconA;
    ImageWidget bonusIconB;
    /**
     * Tour stat labels: A shows the tier cost with the clock icon, B the ticket revenue with the
     * encore icon, and C the tier points with the fame icon.
     */
    BarWidget valueLabelA;
    BarWidget valueLabelB;
    BarWidget valueLabelC;
    ComposedWidget bonusPanel;
    ComposedWidget rightHeader;
    /**
     * Two pages, cityPanelLeft then cityPanelRight. refreshAll moves it to page 1 in altMode and
     * to page 0 otherwise.
     */
    public PageView cityListGroup;
    RoadCrewMenu cityPanelLeft;
    RoadCrewMenu cityPanelRight;
    /**
     * Four TourMenu pages, one per tour type. refreshAll moves it to the page equal to
     * selectedIndex.
     */
    public PageView optionGroup;
    /**
     * Laid out inside rightHeader. refreshAll decides whether it is drawn and touchable according
     * to the four start states.
     */
    Card startButton;
    ScrollingLabel startHint;
    /**
     * yesButton and noButton act as a two-way switch. refreshAll locks noButton when altMode is
     * false and yesButton when it is true, so exactly one appears locked.
     */
    Card yesButton;
    Card noButton;
    ComposedWidget lowerLeftPanel;
    ComposedWidget lowerRightPanel;
    /**
     * One Card per tierDuration entry. Only the card whose index equals selectedIndex is locked.
     */
    Array tourButtons;
    /**
     * crewToggleA is locked for venue 0 and crewToggleB for venue 1. Both become untouchable while
     * the selected tier is 2.
     */
    Card crewToggleA;
    Card crewToggleB;
    ImageWidget timeLabel;
    ScrollingLabel happinessLabel;
    ScrollingLabel topLevelLabel;
    ImageWidget bonusLabel;
    ScrollingLabel roadCrewLabel;
    /**
     * Eight prop icons in a 2×4 grid. Each one is at full alpha when its venueState flag is set
     * and at 0.25 otherwise.
     */
    Array bonusIcons;
    /**
     * Starts with placeholder "ERROR" texts; every refreshAll replaces them with the props
     * happiness bonus title and text.
     */
    ComposedWidget errorPanel;
    ComposedWidget infoPanel;
    /**
     * bonusPanelTitle and bonusPanelBody share one rectangle. refreshAll shows the title while no
     * bonus can be chosen and the body while one can, so exactly one is visible.
     */
    ComposedWidget bonusPanelTitle;
    ComposedWidget bonusPanelBody;
    /**
     * Five bonus option cards. venueState.selectedFlag stores the chosen card as index + 1, with 0
     * meaning none.
     */
    Array bonusOptions;
    /**
     * Cleared (drawn = false) at the start of every refreshAll and not shown again in this class.
     */
    ScrollingLabel pickerLabel;

    /**
     * Only creates, styles and registers widgets; no widget gets a position or size until
     * pointerMoved runs. The screen starts with enabled false, while active and visible are true.
     */
    public TourScreen(Game game) {
        this.game = game;
        this.enabled = false;
        this.effects = new EffectManager(game);
        this.active = true;
        this.visible = true;
        this.mapLeftFrame = new ImageWidget(game, game.assets.blankRegion, game.assets.tint);
        this.mapRightFrame = new ImageWidget(game, game.assets.blankRegion, game.assets.tint);
        this.mapPanel = new ImageWidget(game, game.assets.blankRegion, game.assets.white);
        this.tourPanel = new ComposedWidget(19, game);
        this.tourPanel.setTint(game.assets.tint);
        this.tourPanel.setAlpha(0.25F);
        this.volumeToggle = new BarGauge(game.assets.barTexture, game.assets.white, game.assets.white, game.assets.tint, true, game);
        this.volumeToggle.setFlags(false, false);
        this.volumeToggle.setFillColor(game.assets.white, true);
        this.statusLabel = new ScrollingLabel(game, game.fontCache.fontRegular, game.assets.tint, 0, 1.0F, 1, 0);
        this.statusLabel.setMaxLines(3);
        this.bonusIconA = new ImageWidget(game, game.assets.bonusIconRegion, game.assets.white);
        this.bonusIconB = new ImageWidget(game, game.assets.bonusIconRegion, game.assets.white);
        this.valueLabelA = new BarWidget(game, 6);
        this.valueLabelB = new BarWidget(game, 6);
        this.valueLabelC = new BarWidget(game, 6);
        this.valueLabelA.finish();
        this.valueLabelC.finish();
        this.valueLabelA.forceComplete();
        this.valueLabelC.forceComplete();
        this.valueLabelA.setTextColors(game.assets.tint);
        this.valueLabelB.setTextColors(game.assets.tint);
        this.valueLabelC.setTextColors(game.assets.tint);
        this.valueLabelA.overlayIcon.setTint(game.assets.white);
        this.valueLabelB.overlayIcon.setTint(game.assets.white);
        this.valueLabelC.overlayIcon.setTint(game.assets.white);
        this.valueLabelA.primary.setFont(game.fontCache.fontBold);
        this.valueLabelB.primary.setFont(game.fontCache.fontBold);
        this.valueLabelC.primary.setFont(game.fontCache.fontBold);
        this.valueLabelA.setIconRegion(game.assets.clockIcon);
        this.valueLabelB.setIconRegion(game.assets.encoreIcon);
        this.valueLabelC.setIconRegion(game.assets.fameIcon);
        this.valueLabelA.overlayIcon.setAlpha(0.75F);
        this.valueLabelB.overlayIcon.setAlpha(0.75F);
        this.valueLabelC.overlayIcon.setAlpha(0.75F);
        this.bonusPanel = new ComposedWidget(9, game);
        this.rightHeader = new ComposedWidget(9, game);
        this.cityListGroup = new PageView(true, game);
        this.cityListGroup.setPageListener(new ToggleListener(this));
        // Left and right halves of the city list. selectCity maps city indices 0–8 to the left
        // panel and 9 onward to the right.
        this.cityPanelLeft = new RoadCrewMenu(this, false);
        this.cityPanelRight = new RoadCrewMenu(this, true);
        this.cityListGroup.addPage(this.cityPanelLeft);
        this.cityListGroup.addPage(this.cityPanelRight);
        this.inputListeners.add(this.cityListGroup);
        // These buffers are released again in onHide, and renderWithCamera draws the city pages
        // through them.
        this.cityListGroup.initBuffers();
        this.optionGroup = new PageView(true, game);
        // one page per tour type
        for (int index = 0; index < 4; index++) {
            this.optionGroup.addPage(new TourMenu(this, index));
        }
        this.optionGroup.setPageListener(new ValueListener(this));
        this.inputListeners.add(this.optionGroup);
        this.startButton = new Card(13, game.audioMixer, game);
        this.startButton.setActionListener(new ClearListener(this));
        this.startButton.setLabel("START");
        this.inputListeners.add(this.startButton);
        this.startHint = new ScrollingLabel(game, game.fontCache.fontRegular, game.assets.labelColor, 0, 0.3F, 1, 0);
        this.yesButton = new Card(13, game.audioMixer, game);
        this.noButton = new Card(13, game.audioMixer, game);
        this.yesButton.setFrontTexture(game.assets.yesIcon, 0.8F, 0.8F, false, false, game.assets.white);
        this.noButton.setFrontTexture(game.assets.noIcon, 0.8F, 0.8F, false, false, game.assets.white);
        this.noButton.setActionListener(new OpenListener(this));
        this.yesButton.setActionListener(new CloseListener(this));
        this.inputListeners.add(this.yesButton);
        this.inputListeners.add(this.noButton);
        this.lowerLeftPanel = new ComposedWidget(9, game);
        this.lowerRightPanel = new ComposedWidget(9, game);
        this.tourButtons = new Array();
        // One button per tierDuration entry, but textures are set for indices 0–3 just below, so tierDuration
        // needs at least four entries or get() throws.
        for (int index = 0; index < game.venueState.tierDuration.length; index++) {
            Card button = new Card(13, game.audioMixer, game);
            this.inputListeners.add(button);
            this.tourButtons.add(button);
            button.setActionListener(new SetValueListener(this, index));
            button.setTouchable(true);
        }
        ((Card) this.tourButtons.get(0)).setFrontTexture(game.assets.tourIconA, 0.8F, 0.8F, false, false, game.assets.white);
        ((Card) this.tourButtons.get(1)).setFrontTexture(game.assets.tourIconB, 0.8F, 0.8F, false, false, game.assets.white);
        ((Card) this.tourButtons.get(2)).setFrontTexture(game.assets.tourIconC, 0.8F, 0.8F, false, false, game.assets.white);
        ((Card) this.tourButtons.get(3)).setFrontTexture(game.assets.tourIconD, 0.8F, 0.8F, false, false, game.assets.white);
        this.crewToggleA = new Card(13, game.audioMixer, game);
        this.crewToggleB = new Card(13, game.audioMixer, game);
        this.crewToggleA.setFrontTexture(game.assets.crewIconA, 0.9F, 0.9F, false, false, game.assets.white);
        this.crewToggleB.setFrontTexture(game.assets.crewIconB, 0.9F, 0.9F, false, false, game.assets.white);
        this.crewToggleA.setActionListener(new ShowListener(this));
        this.crewToggleB.setActionListener(new HideListener(this));
        this.inputListeners.add(this.crewToggleA);
        this.inputListeners.add(this.crewToggleB);
        this.crewToggleA.setTouchable(true);
        this.crewToggleB.setTouchable(true);
        this.timeLabel = new ImageWidget(game, game.assets.clockIcon, game.assets.white);
        this.happinessLabel = new ScrollingLabel(game, game.fontCache.fontRegular, game.assets.white, 0, 0.75F, 1, 0);
        this.topLevelLabel = new ScrollingLabel(game, game.fontCache.fontRegular, game.assets.white, 0, 0.75F, 8, 0);
        this.bonusLabel = new ImageWidget(game, game.assets.bonusLabelIcon, game.assets.white);
        this.roadCrewLabel = new ScrollingLabel(game, game.fontCache.fontRegular, game.assets.white, 0, 0.65F, 8, 0);
        this.roadCrewLabel.setText("ROAD CREW");
        this.roadCrewLabel.setAlpha(0.6F);
        this.bonusIcons = new Array();
        this.bonusIcons.add(new ImageWidget(game, game.assets.bonusRegion1, game.assets.white));
        this.bonusIcons.add(new ImageWidget(game, game.assets.bonusRegion2, game.assets.white));
        this.bonusIcons.add(new ImageWidget(game, game.assets.bonusRegion3, game.assets.white));
        this.bonusIcons.add(new ImageWidget(game, game.assets.bonusRegion4, game.assets.white));
        this.bonusIcons.add(new ImageWidget(game, game.assets.bonusRegion5, game.assets.white));
        this.bonusIcons.add(new ImageWidget(game, game.assets.bonusRegion6, game.assets.white));
        this.bonusIcons.add(new ImageWidget(game, game.assets.bonusRegion7, game.assets.white));
        this.bonusIcons.add(new ImageWidget(game, game.assets.bonusRegion8, game.assets.white));
        this.errorPanel = new ComposedWidget(32, game);
        this.infoPanel = new ComposedWidget(32, game);
        this.errorPanel.setInfo("ERROR", "ERROR", game, false, true);
        this.inputListeners.add(this.errorPanel);
        // Static help text that pairs each road crew level with the tour type it enables.
        this.infoPanel.setInfo("ROAD CREW", "Level 1: Enables Album tours\r\nLevel 2: Enables Festival tours\r\nLevel 3: Enables World tours\r\nLevel 4: Enables Stadium tours", game, false, true);
        this.inputListeners.add(this.infoPanel);
        this.bonusPanelTitle = new ComposedWidget(9, game);
        this.inputListeners.add(this.bonusPanelTitle);
        this.bonusPanelTitle.setInfo("TOUR BONUS OPTIONS", "You can choose a bonus option for your tour after every 3 encores. The chosen option stays on for one tour.", game, false, true);
        this.bonusPanelBody = new ComposedWidget(9, game);
        this.bonusOptions = new Array();
        // Titles and subtitles are looked up with index + 1, the same offset toggleBonus stores in
        // selectedFlag, so card 0 shows entry 1.
        for (int index = 0; index < 5; index++) {
            Card button = new Card(13, game.audioMixer, game);
            this.bonusOptions.add(button);
            button.setTouchable(true);
            button.setForceHit(true);
            this.inputListeners.add(button);
            button.setActionListener(new SetModeListener(this, index));
            button.setInfo(game.strings.getTourSubtitle(index + 1), game.strings.getTourTitle(index + 1), game, true, false);
        }
        ((Card) this.bonusOptions.get(0)).setFrontTexture(game.assets.stageIcon0, 0.8F, 0.8F, false, false, game.assets.white);
        ((Card) this.bonusOptions.get(3)).setFrontTexture(game.assets.stageIcon3, 0.8F, 0.8F, false, false, game.assets.white);
        ((Card) this.bonusOptions.get(2)).setFrontTexture(game.assets.encoreIcon, 0.8F, 0.8F, false, false, game.assets.white);
        ((Card) this.bonusOptions.get(4)).setFrontTexture(game.assets.stageIcon4, 0.8F, 0.8F, false, false, game.assets.white);
        ((Card) this.bonusOptions.get(1)).setFrontTexture(game.assets.stageIcon1, 0.8F, 0.8F, false, false, game.assets.white);
        this.pickerLabel = new ScrollingLabel(game, game.fontCache.fontRegular, game.assets.white, 19, 0.25F, 1, 0);
        this.pickerLabel.frame.setAlpha(0.5F);
        this.pickerLabel.frame.setTint(game.assets.tint);
    }

    /**
     * true maps to venue 0 and false to venue 1. The refresh passes clearCache true, so the city
     * list cache is also cleared, unlike the refreshes run by the other actions in this class.
     */
    final void applyMode(boolean firstMode) {
        if (firstMode) {
            this.game.venueState.setVenue(0);
        } else {
            this.game.venueState.setVenue(1);
        }
        this.refresh(true);
    }

    /**
     * No refresh follows, so the tour buttons and pages keep showing the old tier until the next
     * refresh.
     */
    final void setTourOption(int option) {
        this.game.venueState.setTier(option);
    }

    /**
     * Clicking the card that is already chosen clears the choice; for example, with selectedFlag
     * 3, index 2 sets it to 0. Otherwise the card is chosen only when canChooseBonus allows it,
     * and the transition animates out of that card's rectangle. If neither case applies, nothing
     * changes, but the refresh still runs in every case so the card locks match selectedFlag.
     */
    final void toggleBonus(int index) {
        if (this.game.venueState.selectedFlag == index + 1) {
            this.game.venueState.selectedFlag = 0;
        } else if (this.game.venueState.canChooseBonus()) {
            this.game.venueState.selectedFlag = index + 1;
            Card button = (Card) this.bonusOptions.get(index);
            this.game.showTourTransition(this.game.strings.getTourTitle(index + 1), this.game.strings.getTourSubtitle(index + 1), button.x, button.y, button.width, button.height, 1, 0.0F, true, true);
        }
        this.refresh(false);
    }

    /**
     * Forwards the option straight to venueState.toggleMember without refreshing.
     */
    final void chooseBonus(int option) {
        this.game.venueState.toggleMember(option);
    }

    /**
     * Feedback appears only when tryStartPerformance returns true: the celebration, the bus sound
     * and a refresh. On false the screen is left unchanged.
     */
    final void confirmSelection() {
        if (this.game.venueState.tryStartPerformance()) {
            this.game.showCelebration();
            this.game.audioMixer.playBusStart();
            this.refresh(false);
        }
    }

    /**
     * Refreshes so that the city list scrolls to page 0 and the yes/no locks swap.
     */
    final void disableAltMode() {
        this.altMode = false;
        this.refresh(false);
    }

    /**
     * Refreshes so that the city list scrolls to page 1 and the yes/no locks swap.
     */
    final void enableAltMode() {
        this.altMode = true;
        this.refresh(false);
    }

    /**
     * Stops at the last tour type. With four tierDuration entries, advancing is allowed only while
     * selectedIndex is 0–2.
     */
    private void nextPage() {
        // The guard reads selectedIndex, the copy taken at the last refresh, not the live tier.
        // raiseTier is called without a refresh here.
        if (this.selectedIndex < this.game.venueState.tierDuration.length - 1) {
            this.game.venueState.raiseTier();
        }
    }

    /**
     * Stops at tier 0. As in nextPage, the guard uses the refreshed copy and no refresh follows
     * here.
     */
    private void previousPage() {
        if (this.selectedIndex > 0) {
            this.game.venueState.lowerTier();
        }
    }

    @Override
    public void keyTyped(char character) {
    }

    /**
     * refreshAll also calls this with a delta of 0, so page positions and effects are applied
     * without advancing time.
     */
    @Override
    public void update(float delta) {
        this.cityListGroup.animate(delta);
        this.optionGroup.animate(delta);
        this.effects.updateBackLayer(delta);
    }

    /**
     * The parameters are the screen width and height, and every size is a fraction of the height.
     * For example, a height of 1000 gives gap 5, corner 35 and a city list height of 600. The
     * order of the calls matters, because later widgets read the x, y, height or getTop of widgets
     * placed earlier: rightHeader before startButton, bonusPanel before the yes/no buttons,
     * lowerRightPanel before the tour grid, errorPanel before infoPanel, and tourPanel before the
     * value labels.
     */
    @Override
    public void pointerMoved(float width, float height) {
        float gap = height * 0.005F;
        float corner = height * 0.035F;
        float sideMargin = height * 0.005F;
        float top = this.game.menuBar.getTop() + gap;
        // The vertical space between the menu bar top plus gap and screenRoot.y minus gap; the
        // city list and the map area share it.
        float availableHeight = this.game.screenRoot.y - gap - top;
        float cityListHeight = height * 0.6F;
        this.cityListGroup.setPageSize(-width);
        this.cityListGroup.layout(sideMargin, top, width - 2.0F * sideMargin, cityListHeight, width, height, corner);
        float innerWidth = width - 2.0F * sideMargin;
        float headerHeight = cityListHeight * 0.15F;
        // Width 1600 and height 1000 give innerWidth 1590 and headerHeight 90, so headerWidth is
        // min(636, 450) = 450, and the header is then centred horizontally.
        float headerWidth = Math.min(0.4F * innerWidth, 5.0F * headerHeight);
        this.rightHeader.layout(width / 2.0F - headerWidth / 2.0F, top + 0.01F * cityListHeight, headerWidth, headerHeight, width, height, headerHeight * 0.2F);
        float startInset = this.rightHeader.height * 0.07F;
        this.startButton.layout(this.rightHeader.x + startInset, this.rightHeader.y + startInset, this.rightHeader.width - 2.0F * startInset, this.rightHeader.height - startInset * 2.0F, width, height, headerHeight * 0.2F);
        this.startHint.setBounds(this.rightHeader.x, this.rightHeader.y, this.rightHeader.width, this.rightHeader.height, width, height, corner);
        float panelHeight = cityListHeight * 0.2F;
        // With the same numbers, panelHeight is 120 and the width is min(636, 264) = 264.
        float panelWidthClamped = Math.min(innerWidth * 0.4F, 2.2F * panelHeight);
        // Centred horizontally, with its top one percent of the city list height below the city
        // list's top edge.
        this.bonusPanel.layout(width / 2.0F - panelWidthClamped / 2.0F, this.cityListGroup.getTop() - panelHeight - 0.01F * cityListHeight, panelWidthClamped, panelHeight, width, height, panelHeight * 0.2F);
        float gridMargin = this.bonusPanel.height * 0.075F;
        float gridGap = this.bonusPanel.height * 0.1F;
        // As used throughout this method, a Margins result gives the first cell's x in right and y
        // in top, the cell size in left and bottom, and the column and row strides in width and
        // height.
        Margins choiceGrid = GameUtil.layoutGrid(this.bonusPanel.width, this.bonusPanel.height, this.bonusPanel.x, this.bonusPanel.y, 2, 1, gridMargin, gridGap, gridGap, 1.0F, true, true, 0.0F, 0.0F);
        float choiceCorner = choiceGrid.bottom * 0.25F;
        this.noButton.layout(choiceGrid.right, choiceGrid.top, choiceGrid.left, choiceGrid.bottom, width, height, choiceCorner);
        this.yesButton.layout(choiceGrid.right + choiceGrid.width * 1.0F, choiceGrid.top, choiceGrid.left, choiceGrid.bottom, width, height, choiceCorner);
        // Whatever remains of the available height after the city list and one gap becomes the
        // height of the map strip.
        float mapHeight = availableHeight - gap - cityListHeight;
        this.mapPanel.setLayout(0.0F, this.cityListGroup.getTop() + gap, width, mapHeight, width, height, corner);
        // With hideHud the side panels narrow to 1.5 map heights, which leaves more room for the
        // option pages between them.
        float sidePanelWidth = mapHeight * 1.9F;
        if (GameUtil.hideHud) {
            sidePanelWidth = mapHeight * 1.5F;
        }
        // lowerRightPanel sits at the map's left edge and lowerLeftPanel at its right edge;
        // optionGroup later fills the space between them.
        this.lowerRightPanel.layout(this.mapPanel.x, this.mapPanel.y, sidePanelWidth, mapHeight, width, height, corner);
        this.lowerLeftPanel.layout(this.mapPanel.getRight() - sidePanelWidth, this.mapPanel.y, sidePanelWidth, mapHeight, width, height, corner);
        this.mapRightFrame.setLayout(this.lowerLeftPanel.getRight() - corner, this.lowerLeftPanel.y, corner, this.lowerLeftPanel.height, width, height, 0.0F);
        this.mapLeftFrame.setLayout(this.lowerRightPanel.x, this.lowerRightPanel.y, corner, this.lowerRightPanel.height, width, height, 0.0F);
        float tourMargin = this.lowerRightPanel.height * 0.05F;
        float tourGap = this.lowerRightPanel.height * 0.025F;
        Margins tourGrid = GameUtil.layoutGrid(this.lowerRightPanel.width, this.lowerRightPanel.height, this.lowerRightPanel.x, this.lowerRightPanel.y, 4, 2, tourMargin, tourGap, tourGap, 1.0F, true, true, 0.0F, 0.0F);
        float tourCorner = tourGrid.bottom * 0.2F;
        int buttonIndex = 0;
        float extraHeight = 0.0F;
        if (GameUtil.hideHud) {
            // This applies only with hideHud: the vertical slack left after one cell, one row
            // stride and two margins, clamped to 0. Half of it lifts the tour buttons, and the
            // crew toggles grow by the whole amount.
            extraHeight = (this.lowerRightPanel.height - tourGrid.bottom - tourGrid.width - 2.0F * tourMargin) * 1.0F;
            if (extraHeight < 0.0F) {
                extraHeight = 0.0F;
            }
        }
        // tour type buttons fill the upper row, the crew toggles the lower row
        for (int column = 0; column < 4; column++) {
            ((Card) this.tourButtons.get(buttonIndex)).layout(tourGrid.right + tourGrid.width * column, tourGrid.top + tourGrid.height + extraHeight / 2.0F, tourGrid.left, tourGrid.bottom, width, height, tourCorner);
            buttonIndex++;
        }
        // Each crew toggle spans one cell plus one stride, which is two columns. crewToggleB
        // starts one column gap to the right of crewToggleA.
        this.crewToggleA.layout(tourGrid.right, tourGrid.top - extraHeight / 2.0F, tourGrid.left + tourGrid.width, tourGrid.bottom + extraHeight, width, height, tourCorner);
        this.crewToggleB.layout(this.crewToggleA.getRight() + (tourGrid.width - tourGrid.left), tourGrid.top - extraHeight / 2.0F, tourGrid.left + tourGrid.width, tourGrid.bottom + extraHeight, width, height, tourCorner);
        float bonusHeight = this.bonusPanel.height;
        float bonusX = this.scrollOffset + sideMargin;
        float offsetFromPanel = bonusX - this.lowerRightPanel.x;
        // Limited both by maxWidth and by the room left of bonusPanel, after subtracting the same
        // inset again on the right.
        float bonusWidth = Math.min(this.maxWidth, this.bonusPanel.x - bonusX - offsetFromPanel);
        this.bonusPanelTitle.layout(bonusX, this.bonusPanel.y, bonusWidth, bonusHeight, width, height, panelHeight * 0.2F);
        float titleInset = this.bonusPanelTitle.height * 0.05F;
        this.bonusPanelBody.layout(bonusX, this.bonusPanel.y, bonusWidth, bonusHeight, width, height, panelHeight * 0.2F);
        float statusHeight = this.bonusPanelTitle.height - 2.0F * titleInset;
        this.statusLabel.setBounds(this.bonusPanelTitle.x + titleInset, this.bonusPanelTitle.y + titleInset, this.bonusPanelTitle.width - titleInset * 2.0F, statusHeight, width, height, corner);
        float optionMargin = this.bonusPanelTitle.height * 0.025F;
        float optionGap = this.bonusPanelTitle.height * 0.05F;
        // One row with as many columns as there are bonus cards, currently five.
        Margins optionGrid = GameUtil.layoutGrid(this.bonusPanelTitle.width, this.bonusPanelTitle.height, this.bonusPanelTitle.x, this.bonusPanelTitle.y, this.bonusOptions.size, 1, optionMargin, optionGap, optionGap, 1.0F, true, true, 0.0F, 0.0F);
        for (int index = 0; index < this.bonusOptions.size; index++) {
            ((Card) this.bonusOptions.get(index)).layout(optionGrid.right + optionGrid.width * index, optionGrid.top, optionGrid.left, optionGrid.bottom, width, height, corner);
        }
        this.bonusIconA.setLayout(optionGrid.right, optionGrid.top, optionGrid.left + optionGrid.width, optionGrid.bottom, width, height, tourCorner);
        this.bonusIconB.setLayout(this.crewToggleA.getRight() + (optionGrid.width - optionGrid.left), optionGrid.top, optionGrid.left + optionGrid.width, optionGrid.bottom, width, height, tourCorner);
        float infoMargin = this.lowerLeftPanel.height * 0.052F;
        // errorPanel takes half of the lower-left panel and infoPanel the rest, less 2.5 margins
        // (two outer margins and half a margin between them). For example, a height of 200 gives
        // margin 10.4, errorPanel 100 and infoPanel 74.
        float errorHeight = this.lowerLeftPanel.height * 0.5F;
        float infoHeight = this.lowerLeftPanel.height - 2.5F * infoMargin - errorHeight;
        float infoWidth = this.lowerLeftPanel.width - 2.0F * infoMargin;
        float infoCorner = infoHeight * 0.25F;
        this.errorPanel.layout(this.lowerLeftPanel.x + infoMargin, this.lowerLeftPanel.y + infoMargin, infoWidth, errorHeight, width, height, infoCorner);
        // Stacked directly above errorPanel with half a margin between them.
        this.infoPanel.layout(this.lowerLeftPanel.x + infoMargin, this.errorPanel.getTop() + infoMargin * 0.5F, infoWidth, infoHeight, width, height, infoCorner);
        float iconInset = this.errorPanel.height * 0.025F;
        float iconAreaHeight = this.errorPanel.height;
        // The right 60% of errorPanel holds the 4×2 icon grid and the left 40% holds the clock and
        // the happiness text.
        float iconAreaWidth = this.errorPanel.width * 0.6F;
        float labelAreaWidth = this.errorPanel.width - iconAreaWidth;
        Margins iconGrid = GameUtil.layoutGrid(iconAreaWidth, iconAreaHeight, this.errorPanel.x + labelAreaWidth, this.errorPanel.y, 4, 2, iconAreaHeight * 0.025F, iconAreaHeight * 0.05F, iconAreaHeight * 0.05F, 1.0F, true, true, 0.0F, 0.0F);
        int iconIndex = 0;
        for (int row = 0; row < 2; row++) {
            for (int column = 0; column < 4; column++) {
                ((ImageWidget) this.bonusIcons.get(iconIndex)).setLayout(iconGrid.right + iconGrid.width * column, iconGrid.top + iconGrid.height - iconGrid.height * row, iconGrid.left, iconGrid.bottom, width, height, 0.0F);
                iconIndex++;
            }
        }
        float iconHeight = ((ImageWidget) this.bonusIcons.get(0)).height;
        float happinessWidth = labelAreaWidth * 0.95F;
        // Centred roughly in the text area: midway between the panel's left edge and the first
        // icon. Its y comes from icon 5, which aligns it with the lower icon row.
        float happinessCenter = (((ImageWidget) this.bonusIcons.get(0)).x + this.errorPanel.x) / 2.0F;
        this.happinessLabel.setBounds(happinessCenter - happinessWidth / 2.0F, ((ImageWidget) this.bonusIcons.get(5)).y, happinessWidth, iconHeight, width, height, iconHeight * 0.2F);
        float clockSize = this.errorPanel.height * 0.5F;
        this.timeLabel.setLayout(this.happinessLabel.getCenterX() - clockSize / 2.0F, this.errorPanel.y + this.errorPanel.height * 0.7F - clockSize / 2.0F, clockSize, clockSize, width, height, 0.0F);
        float crewInset = this.infoPanel.height * 0.025F;
        float crewIconSize = this.infoPanel.height - 2.0F * crewInset;
        // A square icon at the right end of infoPanel; the two text labels share the remaining
        // width.
        this.bonusLabel.setLayout(this.infoPanel.getRight() - crewInset - crewIconSize, this.infoPanel.y + crewInset, crewIconSize, crewIconSize, width, height, 0.0F);
        float crewTextWidth = this.infoPanel.width - 3.0F * crewInset - crewIconSize;
        float crewTextInset = this.infoPanel.height * 0.05F;
        this.topLevelLabel.setBounds(this.infoPanel.x + crewInset, this.infoPanel.y + crewTextInset, crewTextWidth, this.infoPanel.height / 2.0F, width, height, crewIconSize * 0.2F);
        this.roadCrewLabel.setBounds(this.infoPanel.x + crewInset, this.infoPanel.getCenterY() - crewTextInset, crewTextWidth, this.infoPanel.height / 2.0F, width, height, crewIconSize * 0.2F);
        // Fills the horizontal space between the two lower panels, leaving one gap on each side.
        float optionX = this.lowerRightPanel.getRight() + gap;
        float optionWidth = this.lowerLeftPanel.x - gap - optionX;
        this.optionGroup.setPageSize(-optionWidth - 2.0F * gap);
        this.optionGroup.layout(optionX, this.cityListGroup.getTop() + gap, optionWidth, mapHeight, width, height, corner);
        // tourPanel is centred vertically in the space between the header's top and bonusPanel's
        // bottom, using 45% of that space, or 38% with hideHud.
        float gapHeight = this.bonusPanel.y - this.rightHeader.getTop();
        float gapCenter = (this.bonusPanel.y + this.rightHeader.getTop()) / 2.0F;
        float tourPanelHeight = gapHeight * 0.45F;
        float tourPanelWidth = 0.95F * this.panelWidth;
        if (GameUtil.hideHud) {
            tourPanelHeight = gapHeight * 0.38F;
        }
        this.tourPanel.layout(width / 2.0F - tourPanelWidth / 2.0F, gapCenter - tourPanelHeight / 2.0F, tourPanelWidth, tourPanelHeight, width, height, corner);
        float valueMargin = this.tourPanel.height * 0.05F;
        float valueGap = this.tourPanel.height * 0.035F;
        float wideWidth = this.tourPanel.width - 2.0F * valueMargin;
        // The top row holds two half-width labels (A and C) with one margin between them; B spans
        // the full width in the row below. For example, a panel height of 100 gives margin 5, gap
        // 3.5 and row height (100 − 10 − 3.5) / 2 = 43.25.
        float halfWidth = (this.tourPanel.width - 3.0F * valueMargin) / 2.0F;
        float valueHeight = (tourPanelHeight - 2.0F * valueMargin - 1.0F * valueGap) / 2.0F;
        float valueCorner = valueHeight * 0.5F;
        float valueX = this.tourPanel.x + valueMargin;
        this.valueLabelA.setLayout(valueX, this.tourPanel.getTop() - valueHeight - valueMargin, halfWidth, valueHeight, width, height, valueCorner);
        this.valueLabelC.setLayout(this.valueLabelA.getRight() + valueGap, this.valueLabelA.y, halfWidth, valueHeight, width, height, valueCorner);
        this.valueLabelB.setLayout(valueX, this.valueLabelA.y - valueHeight - valueGap, wideWidth, valueHeight, width, height, valueCorner);
        // Centred between tourPanel's top and bonusPanel's bottom, at the same height as
        // tourPanel.
        this.pickerLabel.setBounds(this.tourPanel.x, (this.bonusPanel.y + this.tourPanel.getTop()) / 2.0F - tourPanelHeight / 2.0F, this.tourPanel.width, tourPanelHeight, width, height, valueCorner);
    }

    @Override
    public void keyDown(int keycode) {
    }

    @Override
    public void touchDragged(int amount, float x, float y) {
        // scrolling over the city list switches its page, over the map it steps through tour types
        if (this.cityListGroup.contains(x, y)) {
            // An amount of 0 counts as the negative direction. The altMode checks skip the refresh
            // when the mode already matches.
            if (amount > 0) {
                if (!this.altMode) {
                    this.enableAltMode();
                }
            } else if (this.altMode) {
                this.disableAltMode();
            }
        }
        // Checked separately from the city list, so a point inside both regions triggers both
        // actions.
        if (this.mapPanel.contains(x, y)) {
            if (amount > 0) {
                this.nextPage();
            } else {
                this.previousPage();
            }
        }
    }

    @Override
    public void drawChildren(com.badlogic.gdx.graphics.g2d.SpriteBatch batch) {
        // Painted back to front: the page views first, then the back-layer effects, then the
        // panels and buttons, with the bonus cards last and on top.
        this.optionGroup.draw(batch);
        this.cityListGroup.draw(batch);
        this.effects.renderBackLayer(batch);
        this.mapRightFrame.draw(batch);
        this.mapLeftFrame.draw(batch);
        this.lowerLeftPanel.draw(batch);
        this.lowerRightPanel.draw(batch);
        this.errorPanel.draw(batch);
        this.infoPanel.draw(batch);
        for (Card button : (Iterable<Card>) this.tourButtons) {
            button.draw(batch);
        }
        this.bonusPanel.draw(batch);
        this.yesButton.draw(batch);
        this.noButton.draw(batch);
        this.rightHeader.draw(batch);
        this.startButton.draw(batch);
        this.startHint.draw(batch);
        this.crewToggleA.draw(batch);
        this.crewToggleB.draw(batch);
        this.tourPanel.draw(batch);
        this.valueLabelA.draw(batch);
        this.valueLabelB.draw(batch);
        this.valueLabelC.draw(batch);
        this.timeLabel.draw(batch);
        this.happinessLabel.draw(batch);
        this.topLevelLabel.draw(batch);
        this.bonusLabel.draw(batch);
        this.roadCrewLabel.draw(batch);
        for (ImageWidget icon : (Iterable<ImageWidget>) this.bonusIcons) {
            icon.draw(batch);
        }
        this.bonusIconA.draw(batch);
        this.bonusIconB.draw(batch);
        this.bonusPanelTitle.draw(batch);
        this.bonusPanelBody.draw(batch);
        this.statusLabel.draw(batch);
        this.pickerLabel.draw(batch);
        for (Card button : (Iterable<Card>) this.bonusOptions) {
            button.draw(batch);
        }
    }

    @Override
    public void renderWithCamera(com.badlogic.gdx.graphics.g2d.SpriteBatch batch, com.badlogic.gdx.graphics.OrthographicCamera camera) {
        // Draws the city pages through the camera, separately from the cityListGroup.draw call in
        // drawChildren.
        this.cityListGroup.drawPages(batch, camera);
    }

    /**
     * Scrolls the pages instead of jumping to them.
     */
    public void refresh(boolean clearCache) {
        this.refreshAll(false, clearCache);
    }

    /**
     * jump true snaps both page views to their target page, and false animates the move. Each
     * visibility or lock that depends on state is reset or assigned on every call, so no earlier
     * state carries over; for example, the tier 2 changes below are undone on the first refresh
     * after the tier changes.
     */
    public void refreshAll(boolean jump, boolean clearCache) {
        this.bonusIconA.drawn = false;
        this.bonusIconB.drawn = false;
        this.crewToggleB.setTouchable(true);
        this.crewToggleA.setTouchable(true);
        for (int index = 0; index < this.bonusOptions.size; index++) {
            ((Card) this.bonusOptions.get(index)).setLocked(this.game.venueState.selectedFlag == index + 1);
        }
        this.pickerLabel.drawn = false;
        this.bonusPanelTitle.drawn = !this.game.venueState.canChooseBonus();
        this.bonusPanelBody.drawn = this.game.venueState.canChooseBonus();
        // Counts down from 3. With comboCount 1 this reads "Do 2 more encore(s) …".
        this.statusLabel.setText(String.format("Do %d more encore(s) to choose a bonus option", 3 - this.game.venueState.comboCount));
        // Must be assigned before the tier 2 check and the page moves below, because they read
        // this copy.
        this.selectedIndex = this.game.venueState.tier;
        this.volumeToggle.shown = !this.game.venueState.canChooseBonus();
        Iterator iterator = this.bonusOptions.iterator();
        while (iterator.hasNext()) {
            ((Card) iterator.next()).drawn = this.game.venueState.canChooseBonus();
        }
        this.statusLabel.drawn = !this.game.venueState.canChooseBonus();
        this.volumeToggle.setMaxValue(3.0F);
        // The value is capped at the gauge maximum, so for example a comboCount of 5 shows as 3.
        this.volumeToggle.setValue(Math.min(3, this.game.venueState.comboCount));
        // While tier 2 is selected, the crew toggles are disabled and the two bonus icons are
        // shown.
        if (this.selectedIndex == 2) {
            this.crewToggleB.setTouchable(false);
            this.crewToggleA.setTouchable(false);
            this.bonusIconA.drawn = true;
            this.bonusIconB.drawn = true;
        }
        if (jump) {
            this.optionGroup.jumpToPage(this.selectedIndex);
        } else {
            this.optionGroup.scrollToPage(this.selectedIndex);
        }
        // At most one tour button is locked, the one for the current tier; none is locked if
        // selectedIndex is out of range.
        for (int index = 0; index < this.tourButtons.size; index++) {
            ((Card) this.tourButtons.get(index)).setLocked(index == this.selectedIndex);
        }
        if (jump) {
            if (this.altMode) {
                this.cityListGroup.jumpToPage(1);
            } else {
                this.cityListGroup.jumpToPage(0);
            }
        } else if (this.altMode) {
            this.cityListGroup.scrollToPage(1);
        } else {
            this.cityListGroup.scrollToPage(0);
        }
        this.noButton.setLocked(!this.altMode);
        this.yesButton.setLocked(this.altMode);
        this.cityListGroup.disposePages();
        this.optionGroup.disposePages();
        this.noButton.setTouchable(true);
        this.yesButton.setTouchable(true);
        // Four states in priority order. canPerform: the start button is active. performed:
        // the button is shown but inert. Too few cities: a hint with the required count.
        // Otherwise: a hint that the tour type is unavailable.
        if (this.game.venueState.canPerform()) {
            this.startButton.setTouchable(true);
            this.startButton.drawn = true;
            this.startHint.drawn = false;
        } else if (this.game.venueState.performed) {
            this.startButton.setTouchable(false);
            this.startButton.drawn = true;
            this.startHint.drawn = false;
        } else if (this.game.venueState.members.size < this.game.venueState.minMembers) {
            this.startButton.setTouchable(false);
            this.startButton.drawn = false;
            this.startHint.drawn = true;
            this.startHint.setText(String.format("Select at least %d cities", this.game.venueState.minMembers));
            this.startHint.setColor(this.game.assets.needsCitiesColor);
        } else {
            this.startButton.setTouchable(false);
            this.startButton.drawn = false;
            this.startHint.drawn = true;
            this.startHint.setText("This tour type is not available");
            this.startHint.setColor(this.game.assets.unavailableColor);
        }
        this.valueLabelB.setPrimaryText("+" + GameUtil.addThousandsSeparatorsInt(this.game.venueState.ticketRevenue));
        this.valueLabelA.setPrimaryText(String.valueOf(this.game.venueState.getTierCost()));
        this.valueLabelC.setPrimaryText(String.valueOf(this.game.venueState.getTierPoints()));
        // The stats and their panel are shown only if the selected tier is available and, in
        // altMode, the reputation is high as well.
        if (this.game.venueState.isTierAvailable(this.selectedIndex) && (!this.altMode || this.game.venueState.hasHighReputation())) {
            this.valueLabelB.drawn = true;
            this.valueLabelC.drawn = true;
            this.valueLabelA.drawn = true;
            this.tourPanel.drawn = true;
        } else {
            this.valueLabelB.drawn = false;
            this.valueLabelC.drawn = false;
            this.valueLabelA.drawn = false;
            this.tourPanel.drawn = false;
        }
        this.crewToggleA.setLocked(this.game.venueState.venue == 0);
        this.crewToggleB.setLocked(this.game.venueState.venue == 1);
        // The icons map in order to showsPanel, hasCornerLights, hasCenterProp, hasEffectsArea,
        // hasSpotlights, hasDancer, hasPyro and hasLasers.
        if (this.game.venueState.showsPanel) {
            ((ImageWidget) this.bonusIcons.get(0)).setAlpha(1.0F);
        } else {
            ((ImageWidget) this.bonusIcons.get(0)).setAlpha(0.25F);
        }
        if (this.game.venueState.hasCornerLights) {
            ((ImageWidget) this.bonusIcons.get(1)).setAlpha(1.0F);
        } else {
            ((ImageWidget) this.bonusIcons.get(1)).setAlpha(0.25F);
        }
        if (this.game.venueState.hasCenterProp) {
            ((ImageWidget) this.bonusIcons.get(2)).setAlpha(1.0F);
        } else {
            ((ImageWidget) this.bonusIcons.get(2)).setAlpha(0.25F);
        }
        if (this.game.venueState.hasEffectsArea) {
            ((ImageWidget) this.bonusIcons.get(3)).setAlpha(1.0F);
        } else {
            ((ImageWidget) this.bonusIcons.get(3)).setAlpha(0.25F);
        }
        if (this.game.venueState.hasSpotlights) {
            ((ImageWidget) this.bonusIcons.get(4)).setAlpha(1.0F);
        } else {
            ((ImageWidget) this.bonusIcons.get(4)).setAlpha(0.25F);
        }
        if (this.game.venueState.hasDancer) {
            ((ImageWidget) this.bonusIcons.get(5)).setAlpha(1.0F);
        } else {
            ((ImageWidget) this.bonusIcons.get(5)).setAlpha(0.25F);
        }
        if (this.game.venueState.hasPyro) {
            ((ImageWidget) this.bonusIcons.get(6)).setAlpha(1.0F);
        } else {
            ((ImageWidget) this.bonusIcons.get(6)).setAlpha(0.25F);
        }
        if (this.game.venueState.hasLasers) {
            ((ImageWidget) this.bonusIcons.get(7)).setAlpha(1.0F);
        } else {
            ((ImageWidget) this.bonusIcons.get(7)).setAlpha(0.25F);
        }
        int happinessBonus = this.game.venueState.moodBonus;
        // %% prints a literal percent sign, so a moodBonus of 15 reads "+15% chance"; the label
        // below shows "+15%".
        this.errorPanel.setInfo("TOUR PROPS HAPPINESS BONUS", String.format("Your artists have a +%d%% chance to produce happiness during tours.", happinessBonus), this.game, false, true);
        this.happinessLabel.setText("+" + happinessBonus + "%");
        // For example, a reputation of 3 shows "LEVEL 3".
        this.topLevelLabel.setText("LEVEL" + " " + this.game.venueState.reputation);
        if (clearCache) {
            this.cityListGroup.clearCache();
        }
        // Applies the new page targets and effects at once with a time step of 0.
        this.update(0.0F);
    }

    @Override
    public void keyUp(int keycode) {
    }

    @Override
    public boolean canScroll() {
        return true;
    }

    /**
     * Frees nothing here; it only marks both page views for redraw and jumps both back to their
     * first page.
     */
    @Override
    public void dispose() {
        this.cityListGroup.needsRedraw();
        this.cityListGroup.jumpToPage(0);
        this.optionGroup.needsRedraw();
        this.optionGroup.jumpToPage(0);
    }

    /**
     * Negative indices do nothing. An index past the right panel's icons still emits the particle,
     * at (0, 0). For example, index 11 uses icon 2 of the right panel.
     */
    public void selectCity(int index) {
        if (index >= 0) {
            float centerX;
            float centerY;
            // the first nine cities sit on the left panel, the rest on the right one
            if (index < 9) {
                centerX = this.cityPanelLeft.crewIcons.get(index).getCenterX();
                centerY = this.cityPanelLeft.crewIcons.get(index).getCenterY();
            } else {
                int rightIndex = index - 9;
                if (rightIndex < this.cityPanelRight.crewIcons.size) {
                    centerX = this.cityPanelRight.crewIcons.get(rightIndex).getCenterX();
                    centerY = this.cityPanelRight.crewIcons.get(rightIndex).getCenterY();
                } else {
                    centerY = 0.0F;
                    centerX = 0.0F;
                }
            }
            // Emits effect 23 at the centre of the city's icon on the screen's effect manager.
            this.effects.addParticle(23, centerX, centerY, 10.0F, 0.0F, 0);
        }
    }

    @Override
    public void onActivate() {
        this.cityListGroup.refresh();
    }

    @Override
    public void onHide() {
        // Releases the buffers created by initBuffers in the constructor.
        this.cityListGroup.releaseBuffers();
    }

    @Override
    public void reset() {
        super.reset();
        // The cities' costs and pay are worked out for the band as it is now, then a full refresh
        // with cache clear follows. The tutorial starts only when a bonus option can be chosen.
        this.game.venueState.recalcSlots();
        if (this.game.venueState.canChooseBonus()) {
            this.game.tutorialState.begin();
        }
    }

    public void onTourSelected(int index) {
    }

    @Override
    public void load() {
    }

    public LevelCard getGameScreen() {
        return this.gameScreen;
    }
}
