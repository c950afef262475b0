/*
 * Lets the player pick one of six album types inside a NewGameScreen and shows details for the
 * picked type. The constructor builds the type cards and detail fields, and refresh(animate)
 * positions them inside the inherited image and caption bounds. layoutChildren reads songState,
 * bandState and venueState to set which cards are visible and locked, which detail fields are
 * drawn, and what the hint says. A card click goes through AlbumTypeClickListener to
 * owner.moveToSlot with that card's index.
 */
package com.a.a.ui;

import com.badlogic.gdx.utils.Array;
import com.a.a.widget.BarWidget;
import com.a.a.widget.Card;
import com.a.a.widget.ComposedWidget;
import com.a.a.widget.Group;
import com.a.a.widget.Margins;
import com.a.a.widget.ScrollingLabel;
import com.sellero.tycoon.Album;
import com.sellero.tycoon.GameUtil;

/**
 * Six album-type buttons in one column inside coverPanel, plus a block of detail fields. The
 * detail fields are shown only while songState.albumType holds a chosen type; -1 means none is chosen.
 */
class AlbumTypePanel extends Group {
    /**
     * The owning screen supplies every piece of game state read here and receives card clicks
     * through moveToSlot.
     */
    final NewGameScreen owner;
    ComposedWidget coverPanel;
    /**
     * Holds the six Cards in a raw libGDX Array, so every read casts back to Card.
     */
    Array typeButtons;
    ScrollingLabel typeNameField;
    ScrollingLabel timeField;
    ScrollingLabel songsField;
    ScrollingLabel singlesField;
    ScrollingLabel ratingField;
    ScrollingLabel qualityField;
    BarWidget valueField;
    ScrollingLabel hintLabel;

    public AlbumTypePanel(NewGameScreen screen) {
        super();
        this.owner = screen;
        // The caption must exist before refresh, which puts coverPanel's top edge at caption.y.
        this.addCaption(screen.game);
        this.caption.setText("ALBUM TYPE");
        this.coverPanel = new ComposedWidget(20, screen.game);
        this.coverPanel.setTint(screen.game.assets.ao);
        this.coverPanel.setOutlineTint(screen.game.assets.b_3);
        this.typeButtons = new Array();
        // The loop index is the type index everywhere. It goes to the click listener, to
        // strings.ud for the label, and in layoutChildren to meetsRequirement and songState.albumType. So
        // ud needs at least six entries.
        for (int i = 0; i < 6; ++i) {
            Card button = new Card(13, screen.game.audioMixer, screen.game);
            button.setActionListener(new AlbumTypeClickListener(this, i));
            this.typeButtons.add(button);
            button.setLabel(screen.game.strings.ud[i]);
            // Only the cards go into widgets; every part, cards included, is added to drawables
            // after the loop.
            this.widgets.add(button);
        }
        this.typeNameField = new ScrollingLabel(screen.game, screen.game.fontCache.comicFont, screen.game.assets.d, 21, 0.25f, 1, 0);
        this.typeNameField.frame.setTint(screen.game.assets.ao);
        this.typeNameField.frame.setOutlineTint(screen.game.assets.b_3);
        this.typeNameField.setColor(screen.game.assets.b_3);
        // timeField, songsField and singlesField keep these fixed captions; layoutChildren only
        // toggles whether they are drawn.
        this.timeField = new ScrollingLabel(screen.game, screen.game.fontCache.comicFont, screen.game.assets.d, 19, 0.5f, 1, 0);
        this.timeField.setText("TIME");
        this.songsField = new ScrollingLabel(screen.game, screen.game.fontCache.comicFont, screen.game.assets.d, 19, 0.5f, 1, 0);
        this.songsField.setText("SONGS");
        this.timeField.frame.applyFlags(true, false);
        this.songsField.frame.applyFlags(true, false);
        this.timeField.frame.setTint(screen.game.assets.b_3);
        this.songsField.frame.setTint(screen.game.assets.b_3);
        this.singlesField = new ScrollingLabel(screen.game, screen.game.fontCache.comicFont, screen.game.assets.d, 19, 0.5f, 1, 0);
        this.singlesField.setText("SINGLES");
        this.singlesField.frame.setTint(screen.game.assets.b_3);
        this.singlesField.frame.applyFlags(true, false);
        // ratingField and qualityField get their text in layoutChildren, from Album.STUDIO_BONUS
        // and strings.ue.
        this.ratingField = new ScrollingLabel(screen.game, screen.game.fontCache.comicFont, screen.game.assets.b_3, 21, 0.75f, 1, 0);
        this.ratingField.frame.setTint(screen.game.assets.ao);
        this.ratingField.frame.setOutlineTint(screen.game.assets.b_3);
        this.qualityField = new ScrollingLabel(screen.game, screen.game.fontCache.comicFont, screen.game.assets.b_3, 21, 0.75f, 1, 0);
        this.qualityField.frame.setTint(screen.game.assets.ao);
        this.qualityField.frame.setOutlineTint(screen.game.assets.b_3);
        this.valueField = new BarWidget(screen.game, 9);
        this.valueField.overlayIcon.setTint(screen.game.assets.ao);
        this.valueField.setIcon(screen.game.assets.jz);
        this.valueField.setTextColors(screen.game.assets.b_3);
        this.hintLabel = new ScrollingLabel(screen.game, screen.game.fontCache.comicFont, screen.game.assets.s, 0, 0.75f, 1, 0);
        // The drawables order is coverPanel, the six cards in index order, then the hint and the
        // detail fields.
        this.drawables.add(this.coverPanel);
        for (Card button : (Iterable<Card>) this.typeButtons) {
            this.drawables.add(button);
        }
        this.drawables.add(this.hintLabel);
        this.drawables.add(this.typeNameField);
        this.drawables.add(this.timeField);
        this.drawables.add(this.valueField);
        this.drawables.add(this.songsField);
        this.drawables.add(this.qualityField);
        this.drawables.add(this.singlesField);
        this.drawables.add(this.ratingField);
    }

    @Override
    public void refresh(boolean animate) {
        super.refresh(animate);
        // Sizes scale from the image. With an 800 × 1000 image, margin = 25, coverHeight = 500 and
        // coverWidth = min(1000, 750) = 750, centred on image.isFocusable().
        float margin = this.image.height * 0.025f;
        float coverHeight = this.image.height * 0.5f;
        float coverWidth = Math.min(coverHeight * 2.0f, this.image.width - margin * 2.0f);
        this.coverPanel.layout(this.image.isFocusable() - coverWidth / 2.0f, this.caption.y - coverHeight, coverWidth, coverHeight, this.textureOffsetX, this.textureOffsetY, this.textureScale);
        float padding = this.coverPanel.height * 0.015f;
        float innerMargin = this.coverPanel.height * 0.05f;
        // One column of type buttons inside the cover panel
        Margins typeGrid = GameUtil.layoutGrid(this.coverPanel.width - innerMargin * 2.0f, this.coverPanel.height - innerMargin * 2.0f, this.coverPanel.x + innerMargin, this.coverPanel.y + innerMargin, 1, this.typeButtons.size, 0.0f, padding, padding, 0.0f, true, true, 0.0f, 0.0f);
        // The Margins fields are read as right for x, top for base y, height for the step, left
        // for width and bottom for height. Card i is offset by (size − 1 − i) steps, so of six
        // cards, card 0 is five steps from top and card 5 sits at top.
        for (int i = 0; i < this.typeButtons.size; ++i) {
            ((Card) this.typeButtons.get(i)).layout(typeGrid.right, typeGrid.top + (this.typeButtons.size - 1 - i) * typeGrid.height, typeGrid.left, typeGrid.bottom, this.textureOffsetX, this.textureOffsetY, typeGrid.bottom * 0.25f);
        }
        // Detail sizes scale with panelY, the span from image.y to coverPanel.y. With panelY =
        // 500, fieldHeight = 50, gap = 25 and gridHeight = 75.
        float panelY = this.coverPanel.y - this.image.y;
        float labelHeight = panelY * 0.1f;
        float fieldHeight = panelY * 0.1f;
        float hintWidth = this.image.width * 0.95f;
        // hintLabel spans 0.95 of the image width, centred, and sits 0.02 panelY plus half its
        // height from image.y.
        this.hintLabel.setBounds(this.image.isFocusable() - hintWidth / 2.0f, this.image.y + panelY * 0.02f + fieldHeight / 2.0f, hintWidth, fieldHeight, this.textureOffsetX, this.textureOffsetY, 0.0f);
        float gap = panelY * 0.05f;
        float gridHeight = panelY * 0.15f;
        // typeNameField takes the height left between hintLabel.onActivate() and coverPanel.y
        // after two grid rows and three gaps, and is at most ten times that wide.
        float albumFieldHeight = this.coverPanel.y - this.hintLabel.onActivate() - gridHeight * 2.0f - gap * 3.0f;
        float albumFieldWidth = Math.min(albumFieldHeight * 10.0f, this.image.width * 0.95f);
        this.typeNameField.setBounds(this.image.isFocusable() - albumFieldWidth / 2.0f, this.hintLabel.onActivate() + gap, albumFieldWidth, albumFieldHeight, this.textureOffsetX, this.textureOffsetY, labelHeight);
        // The six small fields form a three-column grid, each 5 × gridHeight wide, with
        // qualityField centred and the other columns a gap to either side. valueField,
        // qualityField and ratingField form the first row; timeField, songsField and singlesField
        // stack at that row's onActivate().
        float fieldWidth = gridHeight * 5.0f;
        this.qualityField.setBounds(this.image.isFocusable() - fieldWidth / 2.0f, this.typeNameField.onActivate() + gap, fieldWidth, gridHeight, this.textureOffsetX, this.textureOffsetY, labelHeight);
        this.songsField.setBounds(this.qualityField.x, this.qualityField.onActivate(), fieldWidth, gridHeight, this.textureOffsetX, this.textureOffsetY, labelHeight);
        this.valueField.setLayout(this.qualityField.x - gap - fieldWidth, this.typeNameField.onActivate() + gap, fieldWidth, gridHeight, this.textureOffsetX, this.textureOffsetY, labelHeight);
        this.timeField.setBounds(this.valueField.x, this.valueField.onActivate(), fieldWidth, gridHeight, this.textureOffsetX, this.textureOffsetY, labelHeight);
        this.ratingField.setBounds(this.qualityField.getRight() + gap, this.typeNameField.onActivate() + gap, fieldWidth, gridHeight, this.textureOffsetX, this.textureOffsetY, labelHeight);
        this.singlesField.setBounds(this.ratingField.x, this.valueField.onActivate(), fieldWidth, gridHeight, this.textureOffsetX, this.textureOffsetY, labelHeight);
    }

    @Override
    public void layoutChildren() {
        // The hint is set drawn on every pass and hidden only when the chosen type can run.
        this.hintLabel.drawn = true;
        Card button;
        for (int i = 0; i < this.typeButtons.size; ++i) {
            button = (Card) this.typeButtons.get(i);
            button.setTouchable(true);
            // A card is visible only while meetsRequirement(i) is false, and every card is
            // unlocked before the chosen one is locked again below.
            button.setVisible(!this.owner.game.songState.meetsRequirement(i));
            button.setLocked(false);
        }
        // albumType indexes typeButtons, strings.ug, strings.ue and Album.STUDIO_BONUS, so any
        // value other than -1 must lie in 0..5; libGDX Array.get throws IndexOutOfBoundsException
        // past the sixth card.
        if (this.owner.game.songState.albumType != -1) {
            ((Card) this.typeButtons.get(this.owner.game.songState.albumType)).setLocked(true);
            if (this.owner.game.songState.canRunAction()) {
                this.hintLabel.drawn = false;
            } else if (this.owner.game.songState.albumType == 1 || this.owner.game.songState.albumType == 2 || this.owner.game.songState.albumType == 3) {
                this.hintLabel.setText("YOUR GENRE LEVEL IS TOO LOW");
            } else if (this.owner.game.songState.albumType == 4) {
                // Touring checks run in order and the first that applies sets the text: guideline
                // 11 active, then a positive tourBanDays, then any member not free.
                if (this.owner.game.bandState.isGuidelineActive(11)) {
                    this.hintLabel.setText("You can't go touring now");
                } else if (this.owner.game.venueState.tourBanDays > 0) {
                    this.hintLabel.setText("YOU ARE BANNED FROM TOURING");
                } else if (!this.owner.game.bandState.allArtistsFree()) {
                    this.hintLabel.setText("SOME MEMBERS ARE UNAVAILABLE");
                } else {
                    // With releaseCount = 3 this reads "YOU NEED 2 MORE". The result is not clamped, so releaseCount
                    // of 5 or more yields 0 or a negative count.
                    this.hintLabel.setText(String.format("YOU NEED %d MORE STUDIO ALBUM(S)", 5 - this.owner.game.songState.releaseCount));
                }
            } else {
                // With 7 singles stored this reads "YOU NEED 3 MORE SINGLE(S)".
                this.hintLabel.setText(String.format("YOU NEED %d MORE SINGLE(S)", 10 - this.owner.game.songState.singles.size));
            }
            // The detail fields are drawn for any chosen type, even while the hint explains why it
            // cannot run.
            this.typeNameField.drawn = true;
            this.valueField.drawn = true;
            this.timeField.drawn = true;
            this.qualityField.drawn = true;
            this.songsField.drawn = true;
            this.ratingField.drawn = true;
            this.singlesField.drawn = true;
            this.typeNameField.setText(this.owner.game.strings.ug[this.owner.game.songState.albumType]);
            this.qualityField.setText(this.owner.game.strings.ue[this.owner.game.songState.albumType]);
            // valueField shows getStudioTime for the chosen type, turned into text by
            // concatenating with an empty string.
            this.valueField.setPrimaryText("" + this.owner.game.songState.getStudioTime(this.owner.game.songState.albumType));
            this.ratingField.setText(new StringBuilder(String.valueOf(Album.STUDIO_BONUS[this.owner.game.songState.albumType])).toString());
            // The hint colour is s while a type is chosen and b_3 for the prompt when none is.
            this.hintLabel.setColor(this.owner.game.assets.s);
        } else {
            this.hintLabel.setText("CHOOSE AN ALBUM TYPE");
            this.hintLabel.setColor(this.owner.game.assets.b_3);
            this.typeNameField.drawn = false;
            this.valueField.drawn = false;
            this.timeField.drawn = false;
            this.qualityField.drawn = false;
            this.songsField.drawn = false;
            this.ratingField.drawn = false;
            this.singlesField.drawn = false;
        }
    }
}
