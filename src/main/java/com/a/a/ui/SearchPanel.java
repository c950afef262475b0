/*
 * Runs a side panel with two modes. In search mode, entered through startSearch, it shows seven
 * ability slot buttons, the hire cost and a search button. Picking a slot enables search only if
 * bandState can book it, and confirming books the gig and reloads the screen. In band mode,
 * entered through setAlbum, it shows the band's name, genre, progress, income and three buttons
 * that post events or open the profile. updateEnabled sets each child's shown flag from the mode
 * and the pending gig, and refresh lays everything out from the image rectangle.
 */
package com.a.a.ui;

import com.a.a.widget.BarGauge;
import com.a.a.widget.BarWidget;
import com.a.a.widget.Card;
import com.a.a.widget.ComposedWidget;
import com.a.a.widget.Group;
import com.a.a.widget.ImageWidget;
import com.a.a.widget.Margins;
import com.a.a.widget.ScrollingLabel;
import com.badlogic.gdx.utils.Array;
import com.sellero.tycoon.Band;
import com.sellero.tycoon.GameUtil;
import com.game.event.ConfirmResignEvent;
import com.game.event.ReadyToRecordEvent;

class SearchPanel extends Group {
    final AlbumCarouselScreen screen;
    /**
     * Set to true by startSearch and to false by setAlbum; updateEnabled reads it to choose which
     * set of children to show.
     */
    boolean searching;
    
    Card searchButton;
    
    /**
     * The constructor builds seven entries; index i matches abilityNames[i], bandHired[i] and that
     * button's SlotListener index.
     */
    Array<Card> slotButtons;     // one button per ability
    int selectedSlot; // the last selected slot, -1 if none
    /**
     * Shows the hire cost from bandState.getHireCost, and every refreshSlots call rewrites it.
     */
    BarWidget balanceLabel;
    BarWidget incomeLabel;
    BarWidget incomeDayLabel;
    ScrollingLabel durationLabel;
    ScrollingLabel titleLabel;
    ScrollingLabel chooseAbilityLabel;
    ScrollingLabel searchStatusLabel;
    ScrollingLabel costLabel;
    ScrollingLabel genreLabel;
    Card fundButton;
    Card helpButton;
    Card resignButton;
    ComposedWidget albumBox;
    ComposedWidget infoBox;
    ComposedWidget actionBox;
    ComposedWidget detailsBox;
    ImageWidget albumIcon;
    ImageWidget headerBanner;
    BarGauge albumProgress;
    ScrollingLabel albumStatusLabel;
    Band album;   // currently displayed band

    public SearchPanel(AlbumCarouselScreen screen) {
        super();
        this.screen = screen;
        addCaption(screen.game);
        headerBanner = new ImageWidget(screen.game, screen.game.skin.bannerImage, screen.game.skin.defaultColor);
        headerBanner.setAlpha(0.5f);

        searchButton = new Card(14, screen.game.buttonStyle, screen.game);
        searchButton.setActionListener(new ConfirmListener2(this));
        searchButton.setLabel("SEARCH");
        // The search button goes into widgets now and into drawables further down, after the info
        // box and slot buttons have been added.
        widgets.add(searchButton);

        balanceLabel = new BarWidget(screen.game, 9);
        balanceLabel.setPrimaryColor(screen.game.skin.accentColor);
        balanceLabel.overlayIcon.setTint(screen.game.skin.overlayTint);
        balanceLabel.overlayIcon.setOutlineTint(screen.game.skin.panelBorder);
        balanceLabel.setIconRegion(screen.game.skin.coinIcon);
        
        infoBox = new ComposedWidget(11, screen.game);
        slotButtons = new Array<Card>();
        for (int i = 0; i < 7; i++) {
            Card slot = new Card(13, screen.game.buttonStyle, screen.game);
            // Each listener captures its loop index, so a press selects that same slot.
            slot.setActionListener(new SlotListener(this, i));
            widgets.add(slot);
            slotButtons.add(slot);
            // The abilityNames array needs at least seven entries for this loop.
            slot.setLabel(screen.game.texts.abilityNames[i]);
        }

        chooseAbilityLabel = new ScrollingLabel(screen.game, screen.game.fonts.large, screen.game.skin.accentColor, 0, 0.75f, 1, 0);
        chooseAbilityLabel.setText("Choose ability");
        searchStatusLabel = new ScrollingLabel(screen.game, screen.game.fonts.small, screen.game.skin.accentColor, 0, 0.1f, 1, 0);
        searchStatusLabel.setText("Search has been started. You will be informed when a suitable band has been found.");
        searchStatusLabel.setAlpha(0.5f);
        
        // The info box is added before the slot buttons and search button that refresh places
        // inside and below it.
        drawables.add(chooseAbilityLabel);
        drawables.add(infoBox);
        drawables.add(searchStatusLabel);

        costLabel = new ScrollingLabel(screen.game, screen.game.fonts.large, screen.game.skin.defaultColor, 19, 0.6f, 1, 0);
        costLabel.frame.setTint(screen.game.skin.accentColor);
        costLabel.setText("COST");
        
        drawables.add(balanceLabel);
        drawables.add(costLabel);
        
        for (Card slot : slotButtons) {
            drawables.add(slot);
        }
        drawables.add(searchButton);


        actionBox = new ComposedWidget(11, screen.game);
        fundButton = new Card(14, screen.game.buttonStyle, screen.game);
        helpButton = new Card(14, screen.game.buttonStyle, screen.game);
        resignButton = new Card(14, screen.game.buttonStyle, screen.game);
        fundButton.setActionListener(new FundListener(this));
        helpButton.setActionListener(new HelpListener(this));
        resignButton.setActionListener(new ResignListener(this));
        fundButton.setLabel("FUND");
        helpButton.setLabel("HELP");
        resignButton.setLabel("RESIGN");
        
        // The small font suits these three buttons, which refresh lays out side by side in thirds
        // of the action box.
        fundButton.label.setFont(screen.game.fonts.small);
        helpButton.label.setFont(screen.game.fonts.small);
        resignButton.label.setFont(screen.game.fonts.small);
        drawables.add(actionBox);
        drawables.add(fundButton);
        drawables.add(helpButton);
        drawables.add(resignButton);
        // These three buttons go into widgets, alongside the slot buttons and the search button.
        widgets.add(fundButton);
        widgets.add(helpButton);
        widgets.add(resignButton);
        
        detailsBox = new ComposedWidget(19, screen.game);
        detailsBox.setTint(screen.game.skin.panelColor);
        detailsBox.setOutlineTint(screen.game.skin.panelBorder);
        albumStatusLabel = new ScrollingLabel(screen.game, screen.game.fonts.mediumFont, screen.game.skin.defaultColor, 0, 0.35f, 1, 0);
        albumIcon = new ImageWidget(screen.game, screen.game.skin.studioIcon, screen.game.skin.defaultColor);
        albumProgress = new BarGauge(screen.game.skin.gaugeImage, screen.game.skin.gaugeBackColor, screen.game.skin.accentColor, screen.game.skin.gaugeBarColor, true, screen.game);
        albumProgress.setPadding(0.025f, 0.04f);

        incomeLabel = new BarWidget(screen.game, 8);
        incomeDayLabel = new BarWidget(screen.game, 8);

        durationLabel = new ScrollingLabel(screen.game, screen.game.fonts.small, screen.game.skin.accentColor, 28, 0.5f, 1, 0);
        durationLabel.frame.setImage(screen.game.skin.levelFrame);
        
        // The INCOME/DAY caption is fixed. For incomeLabel, setAlbum sets the genre name as
        // secondary text and the special ability as primary text for each band.
        incomeDayLabel.setSecondaryText("INCOME/DAY");
        incomeDayLabel.primary.setFont(screen.game.fonts.small);
        incomeLabel.primary.setFont(screen.game.fonts.small);
        incomeLabel.setPrimaryColor(screen.game.skin.accentColor);
        incomeDayLabel.setPrimaryColor(screen.game.skin.accentColor);
        incomeLabel.setInnerAlpha(0.4f);
        incomeDayLabel.setInnerAlpha(0.4f);
        incomeLabel.primary.setScale(0.6f);
        incomeDayLabel.primary.setScale(0.6f);
        incomeLabel.secondary.setAlpha(0.95f);
        incomeDayLabel.secondary.setAlpha(0.95f);
        incomeLabel.setSplitRatio(0.6f);
        incomeDayLabel.setSplitRatio(0.6f);
        incomeLabel.overlayIcon.setAlpha(0.5f);
        incomeDayLabel.overlayIcon.setAlpha(0.5f);

        genreLabel = new ScrollingLabel(screen.game, screen.game.fonts.large, screen.game.skin.accentColor, 0, 0.2f, 1, 0);
        genreLabel.setAutoFit(true);
        titleLabel = new ScrollingLabel(screen.game, screen.game.fonts.small, screen.game.skin.defaultColor, 11, 0.5f, 1, 0);
        titleLabel.initScrollBar();
        albumBox = new ComposedWidget(19, screen.game);
        albumBox.setTint(screen.game.skin.panelColor);
        drawables.add(detailsBox);
        drawables.add(albumProgress);
        drawables.add(headerBanner);
        drawables.add(albumStatusLabel);
        drawables.add(albumIcon);
        drawables.add(titleLabel);
        drawables.add(albumBox);
        drawables.add(incomeLabel);
        drawables.add(incomeDayLabel);
        drawables.add(genreLabel);
   }
    
    /**
     * Called by SlotListener. Each selection updates the button locks, whether search is enabled,
     * and the cost text.
     */
    void selectSlot(int slot) {
        selectedSlot = slot;
        refreshSlots();
    }

    /**
     * Posts a ReadyToRecordEvent for the shown band. setAlbum makes the fund button touchable only
     * when that band is neither recording nor in the studio.
     */
    final void openFund() {
        screen.game.events.post(new ReadyToRecordEvent(album, screen.game));
    }

    /**
     * Opens the shown band's profile; setAlbum makes the help button untouchable whenever there is
     * no band.
     */
    final void showHelp() {
        album.showProfile(screen.game);
    }

    /**
     * Posts a ConfirmResignEvent for the shown band instead of resigning on the spot.
     */
    final void openResign() {
        screen.game.events.post(new ConfirmResignEvent(album));
    }

    /**
     * Checks canBook again at confirm time and books only if it still holds. It then reloads the
     * screen with true, which leaves this panel to be rebuilt by the screen.
     */
    final void confirmSelection() {
        if (screen.game.bandState.canBook(selectedSlot)) {
            screen.game.bandState.bookGig(selectedSlot);
            screen.reload(true);
        }
    }

    private void refreshSlots() {
        for (int i = 0; i < slotButtons.size; i++) {
            Card slot = slotButtons.get(i);
            // The selected slot is shown locked, and a slot whose band is already hired becomes
            // untouchable. For example, selectedSlot 2 with bandHired[4] true locks button 2 and
            // disables button 4.
            slot.setLocked(i == selectedSlot);
            slot.setTouchable(!screen.game.bandState.bandHired[i]);
        }
        // Search is enabled only when a slot is selected and canBook accepts it; with -1 canBook
        // is not consulted at all.
        if (selectedSlot != -1) {
            searchButton.setTouchable(screen.game.bandState.canBook(selectedSlot));
        } else {
            searchButton.setTouchable(false);
        }
        balanceLabel.setPrimaryText("" + screen.game.bandState.getHireCost());
    }

    /**
     * The search widgets show only while searching with no gig pending, and the status message
     * only while searching with a gig pending. The caption shows only while searching, and every
     * band-mode widget only outside search. Searching with gigPending true therefore shows the
     * caption and the status message alone.
     */
    private void updateEnabled() {
        boolean blocked = screen.game.bandState.gigPending;
        balanceLabel.shown = searching && !blocked;
        costLabel.shown = searching && !blocked;
        chooseAbilityLabel.shown = searching && !blocked;
        searchButton.shown = searching && !blocked;
        infoBox.shown = searching && !blocked;
        for (Card slot : slotButtons) {
            slot.shown = searching && !blocked;
        }
        searchStatusLabel.shown = searching && blocked;
        caption.shown = searching;
        headerBanner.shown = !searching;
        titleLabel.shown = !searching;
        actionBox.shown = !searching;
        fundButton.shown = !searching;
        helpButton.shown = !searching;
        resignButton.shown = !searching;
        detailsBox.shown = !searching;
        albumStatusLabel.shown = !searching;
        albumIcon.shown = !searching;
        albumProgress.shown = !searching;
        durationLabel.shown = !searching;
        albumBox.shown = !searching;
        incomeLabel.shown = !searching;
        incomeDayLabel.shown = !searching;
        genreLabel.shown = !searching;
    }

    /**
     * Always leaves search mode. With null, the three action buttons become untouchable, but the
     * texts from the previous band stay in place under the band view.
     */
    public void setAlbum(Band album) {
        searching = false;
        this.album = album;
        if (album != null) {
            titleLabel.setText(album.name);
            // Funding is offered only to an idle band that is neither recording nor in the studio.
            fundButton.setTouchable(!album.recording && !album.inStudio);
            helpButton.setTouchable(true);
            resignButton.setTouchable(true);
            // genre indexes texts.genreNames directly, so it must lie within that array.
            genreLabel.setText(screen.game.texts.genreNames[album.genre]);
            // Recording: the bar shows days elapsed against albumDays, e.g. a value of 3 against a
            // max of 10.
            if (album.recording) {
                albumIcon.setRegion(screen.game.skin.recordingIcon);
                albumStatusLabel.setText("Making an album");
                albumProgress.setMax(album.albumDays);
                albumProgress.setValue(album.daysElapsed);                
            } else if (album.inStudio) {
                albumIcon.setRegion(screen.game.skin.studioIcon);
                albumStatusLabel.setText("Album in production");
                albumProgress.setMax(album.initialStudioDays);
                albumProgress.setValue(album.initialStudioDays - album.studioDaysLeft);                
            } else {
                albumIcon.setRegion(screen.game.skin.fundingIcon);
                albumStatusLabel.setText("Waiting for funding");
                albumProgress.setMax(album.albumDays);
                albumProgress.setValue(album.albumDays);
            }
            durationLabel.setText("" + album.level);
            // Royalty per day is shown with thousands separators and a trailing dollar sign.
            incomeDayLabel.setPrimaryText("" + GameUtil.addThousandsSeparatorsInt(album.royaltyPerDay) + "$");
            incomeLabel.setSecondaryText(album.getGenreName(screen.game));
            incomeLabel.setPrimaryText(album.getSpecialAbilityText(screen.game));
       } else {
            fundButton.setTouchable(false);
            helpButton.setTouchable(false);
            resignButton.setTouchable(false);
       }
        // Runs after both branches, so visibility always follows the new mode.
        updateEnabled();
    }

    @Override
    public void refresh(boolean animate) {
        // Every size below is derived from image and caption as they stand after the base refresh.
        super.refresh(animate);
        // Most sizes are fractions of the image height. For example, a height of 800 gives a
        // margin of 20, a caption height of 40, and action labels 56 high and 196 wide with 5.6
        // between them.
        float margin = image.height * 0.025f;
        float captionWidth = image.width * 0.9f;
        float captionHeight = image.height *0.05f;
        float actionLabelWidth = image.height * 0.07f * 3.5f;
        float actionLabelHeight = image.height * 0.07f;
        float actionLabelMargin = actionLabelHeight * 0.1f;

        // The "Choose ability" heading sits just under the caption, half a margin below it.
        chooseAbilityLabel.setBounds(image.centerX() - captionWidth/2, caption.y - margin / 2 - captionHeight, captionWidth, captionHeight, textureOffsetX, textureOffsetY, captionHeight * 0.2f);
        float infoBoxHeight = image.height * 0.55f;
        // The info box is 55% of the image height tall and 1.5 times that wide, capped at 95% of
        // the width. Height 800 and width 600 give 440 tall and min(660, 570) = 570 wide.
        float infoBoxWidth = Math.min(infoBoxHeight * 1.5f, image.width * 0.95f);
        infoBox.layout(image.centerX() - infoBoxWidth/2, chooseAbilityLabel.y - margin - infoBoxHeight, infoBoxWidth, infoBoxHeight, textureOffsetX, textureOffsetY, infoBoxHeight * 0.1f);
        float slotButtonMargin = infoBoxHeight * 0.01f;
        float slotButtonPadding = infoBoxHeight * 0.00f;
        // Builds a grid of one column with one row per slot button inside the info box. Below,
        // right, left and bottom are passed as Card.layout's x, width and height, and height is
        // used as the step between rows.
        Margins margins = GameUtil.layoutGrid(infoBox.width, infoBox.height, infoBox.x, infoBox.y, 1, slotButtons.size, slotButtonMargin, slotButtonPadding, slotButtonPadding, 0, true, false, 0, 0);
        for (int i = 0; i < slotButtons.size; i++) {
            Card slot = slotButtons.get(i);
            // Rows step downward from top by one row height per index, so slot 0 is the highest.
            slot.layout(margins.right, margins.top - margins.height * i, margins.left, margins.bottom, textureOffsetX, textureOffsetY, margins.bottom * 0.26f);
        }
        // The COST label and the hire-cost box sit side by side below the info box, centred on the
        // image with actionLabelMargin between them.
        costLabel.setBounds(image.centerX() - actionLabelMargin/2 - actionLabelWidth, infoBox.y - actionLabelHeight - margin, actionLabelWidth, actionLabelHeight, textureOffsetX, textureOffsetY, actionLabelHeight * 0.25f);
        balanceLabel.setLayout(costLabel.right() + actionLabelMargin, costLabel.y, costLabel.width, costLabel.height, textureOffsetX, textureOffsetY, 0.25f * actionLabelHeight);
        float searchButtonHeight = image.height * 0.1f;
        // The search button is 10% of the image height tall and four times that wide, capped at
        // 90% of the width. It is centred midway between the image bottom and the cost row.
        float searchButtonWidth = Math.min(searchButtonHeight * 4.0f, image.width * 0.9f);
        searchButton.layout(image.centerX() - searchButtonWidth/2, (image.y + costLabel.y)/2 - searchButtonHeight/2, searchButtonWidth, searchButtonHeight, textureOffsetX, textureOffsetY, searchButtonHeight * 0.15f);
     
        float albumLabelHeight = image.height * 0.5f;
        float albumLabelWidth = image.width * 0.9f;
        // The pending-gig message is centred in the image and takes half its height.
        searchStatusLabel.setBounds(image.centerX() - albumLabelWidth/2, image.centerY() - albumLabelHeight/2, albumLabelWidth, albumLabelHeight, textureOffsetX, textureOffsetY, 0);
        
        float titleHeight = image.height * 0.1f;
        // Band mode starts with a title strip along the top 10% of the image.
        titleLabel.setBounds(image.x, image.top() - titleHeight, image.width, titleHeight, textureOffsetX, textureOffsetY, textureScale);
        float genreHeight = image.height * 0.2f;
        float genreWidth = image.width - margin *2;
        genreLabel.setBounds(image.centerX() - genreWidth/2, titleLabel.y - genreHeight - margin, genreWidth, genreHeight, textureOffsetX, textureOffsetY, genreHeight * 0.15f);
        float detailsBoxHeight = image.height * 0.25f;
        float detailsBoxWidth = image.width - margin * 2;
        // albumBox reuses genreLabel's x, so both share one left margin.
        albumBox.layout(genreLabel.x, genreLabel.y - margin - detailsBoxHeight, detailsBoxWidth, detailsBoxHeight, textureOffsetX, textureOffsetY, detailsBoxHeight * 0.15f);
        float detailsMargin = detailsBoxHeight * 0.05f;
        // Two income rows and three gaps fill the box, so each row is (h - 3m) / 2. For example, h
        // = 200 gives m = 10 and rows 85 high.
        float incomeBoxHeight = (detailsBoxHeight - 3 * detailsMargin) / 2;
        float incomeBoxWidth = albumBox.width - 2 * detailsMargin;
        float incomeBoxMargin = detailsMargin;
        incomeDayLabel.setLayout(albumBox.x + incomeBoxMargin, albumBox.y + incomeBoxMargin, incomeBoxWidth, incomeBoxHeight, textureOffsetX, textureOffsetY, incomeBoxHeight * 0.25f);
        // incomeLabel sits above incomeDayLabel, one gap over its top edge.
        incomeLabel.setLayout(albumBox.x + incomeBoxMargin, incomeDayLabel.top() + detailsMargin, incomeBoxWidth, incomeBoxHeight, textureOffsetX, textureOffsetY, incomeBoxHeight * 0.25f);
        float actionBoxHeight = image.height * 0.15f;
        float actionBoxWidth = image.width - margin *2;
        // The action box is anchored one margin above the image bottom.
        actionBox.layout(image.centerX() - actionBoxWidth/2, image.y + margin, actionBoxWidth, actionBoxHeight, textureOffsetX, textureOffsetY, actionBoxHeight * 0.2f);

        float actionPadding = actionBox.height * 0.05f;
        float actionMargin = actionBox.height * 0.025f;
        // Lays out three columns in one row; each button below is shifted right by one column step
        // (width) from the first.
        Margins actionMargins = GameUtil.layoutGrid(actionBox.width, actionBox.height, actionBox.x, actionBox.y, 3, 1, actionPadding, actionMargin, actionMargin, 3, true, true, 0, 0);
        fundButton.layout(actionMargins.right, actionMargins.top, actionMargins.left, actionMargins.bottom, textureOffsetX, textureOffsetY, actionMargins.bottom * 0.2f);
        helpButton.layout(actionMargins.right + actionMargins.width, actionMargins.top, actionMargins.left, actionMargins.bottom, textureOffsetX, textureOffsetY, actionMargins.bottom * 0.2f);
        resignButton.layout(actionMargins.right + actionMargins.width * 2, actionMargins.top, actionMargins.left, actionMargins.bottom, textureOffsetX, textureOffsetY, actionMargins.bottom * 0.2f);

        // The details box takes the height left between the album box and the action box, minus
        // two margins, so it shrinks when either of those grows.
        float statusBoxHeight = albumBox.y - actionBox.top() - margin * 2;
        float statusBoxWidth = image.width - margin *2;
        detailsBox.layout(image.centerX() - statusBoxWidth/2, albumBox.y - margin - statusBoxHeight, statusBoxWidth, statusBoxHeight, textureOffsetX, textureOffsetY, statusBoxHeight * 0.1f);
        float iconMaxSize = detailsBox.height;
        float iconScaleMax = iconMaxSize * 0.85f;
        float iconSize = detailsBox.height * 0.35f;
        float statusMargin = detailsBox.height * 0.05f;
        // The icon is 35% of the details box height, centred in a square at the box's left end
        // whose side equals the box height.
        albumIcon.setLayout(detailsBox.x + iconMaxSize/2 - iconSize/2, detailsBox.centerY() - iconSize/2, iconSize, iconSize, textureOffsetX, textureOffsetY, 0);
        // The banner is a square 85% of the details box height, centred on the icon.
        headerBanner.setLayout(albumIcon.centerX() - iconScaleMax/2, albumIcon.centerY() - iconScaleMax/2, iconScaleMax, iconScaleMax, width, height, iconScaleMax);
        albumProgress.layout(detailsBox.x + statusMargin, detailsBox.y + statusMargin, detailsBox.width - 2 * statusMargin, detailsBox.height - 2 * statusMargin, textureOffsetX, textureOffsetY, (detailsBox.height - 2 * statusMargin) * 0.2f);
        // The status text spans the progress bar minus a square, the details box height wide, at
        // each end; the left square holds the icon.
        albumStatusLabel.setBounds(albumProgress.x + iconMaxSize, albumProgress.y, albumProgress.width  - 2 *  iconMaxSize, albumProgress.height, textureOffsetX, textureOffsetY, (detailsBox.height - 2 * statusMargin) * 0.2f);
    }

    @Override
    public void layoutChildren() {
    }

    /**
     * Enters search mode with no band and no slot selected, so refreshSlots keeps search
     * untouchable until a slot is picked.
     */
    public void startSearch() {
        searching = true;
        album = null;
        caption.setText("SEARCH FOR A NEW BAND");
        selectedSlot = -1;
        refreshSlots();
        updateEnabled();
    }

    @Override
    public void setSpacing(float spacing) {
        headerBanner.setParentAlpha(spacing);
        image.setParentAlpha(spacing);
        caption.setParentAlpha(spacing);
        searchButton.setParentAlpha(spacing);
        infoBox.setParentAlpha(spacing);
        chooseAbilityLabel.setParentAlpha(spacing);    
        searchStatusLabel.setParentAlpha(spacing);    
        for (Card slot : slotButtons) {
            slot.setParentAlpha(spacing);
        }
        titleLabel.setParentAlpha(spacing);
        actionBox.setParentAlpha(spacing);
        fundButton.setParentAlpha(spacing);
        helpButton.setParentAlpha(spacing);
        resignButton.setParentAlpha(spacing);
        detailsBox.setParentAlpha(spacing);
        albumStatusLabel.setParentAlpha(spacing);
        albumIcon.setParentAlpha(spacing);
        albumProgress.setParentAlpha(spacing);
        durationLabel.setParentAlpha(spacing);
        albumBox.setParentAlpha(spacing);
        incomeLabel.setParentAlpha(spacing);
        incomeDayLabel.setParentAlpha(spacing);
        genreLabel.setParentAlpha(spacing);
        costLabel.setParentAlpha(spacing);
        balanceLabel.setParentAlpha(spacing);
    }
}
