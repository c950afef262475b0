/*
 * Shows one slot of a carousel: a tinted, clickable header card with a level label on its left, a
 * mood icon on its right and the band name between them, over a half-transparent frame. The owning
 * screen creates it with a slot index, and a click on the header sends that index back through
 * screen.selectCard. Callers move it between three states: reset hides everything, startPending
 * shows the header with the pending icon and no band, and setAlbum fills the labels from a band or
 * hides the panel for null. layout must run before draw so that each child has bounds.
 */
package com.a.a.ui;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.a.a.widget.Card;
import com.a.a.widget.ComposedWidget;
import com.a.a.widget.ImageWidget;
import com.a.a.widget.ScrollingLabel;
import com.a.a.widget.Widget;
import com.sellero.tycoon.Band;

class AlbumPanel extends Widget {
    /**
     * Owning screen; it supplies the game's skin, fonts and input listener list, and it receives
     * the slot selection.
     */
    final AlbumCarouselScreen screen;
    ComposedWidget frame;
    Card headerBar;
    com.a.a.widget.ImageWidget coverArt;
    ImageWidget timeBar;
    ImageWidget trackBar;
    ImageWidget stars;
    ScrollingLabel statusLabel;
    ScrollingLabel detailLabel;
    /**
     * Index handed to screen.selectCard when the header is clicked.
     */
    int slot;
    /**
     * True from startPending until the next setAlbum or reset, so hasAlbum reports true while no
     * band is set.
     */
    boolean pending;
    Band album;

    public AlbumPanel(AlbumCarouselScreen screen, int slot) {
        this.screen = screen;
        this.slot = slot;
        headerBar = new Card(13, screen.game.buttonStyle, screen.game);
        headerBar.background.setTint(screen.game.skin.slotColor);
        headerBar.setActionListener(new DetailsListener(this));
        coverArt = new ImageWidget(screen.game, screen.game.skin.levelBadge, screen.game.skin.defaultColor);
        frame = new ComposedWidget(19, screen.game);
        frame.setTint(screen.game.skin.accentColor);
        frame.setAlpha(0.5f);
        // Only the header is added to the screen's input listeners here, so it is the one child
        // this panel makes clickable.
        screen.inputListeners.add(headerBar);
        statusLabel = new ScrollingLabel(screen.game, screen.game.fonts.large, screen.game.skin.accentColor, 0, 0.35f, 1, 0);
        statusLabel.setMaxLines(2);
        statusLabel.setAutoFit(true);
        detailLabel = new ScrollingLabel(screen.game, screen.game.fonts.large, screen.game.skin.accentColor, 28, 0.5f, 1, 0);
        detailLabel.frame.setImage(screen.game.skin.levelBadge);
        timeBar = new ImageWidget(screen.game, screen.game.skin.moodImage, screen.game.skin.defaultColor);
        trackBar = new ImageWidget(screen.game, screen.game.skin.moodImage, screen.game.skin.defaultColor);
        stars = new ImageWidget(screen.game, screen.game.skin.pendingIcon, screen.game.skin.defaultColor);
    }

    final void showDetails() {
        screen.selectCard(slot);
    }

    @Override
    public void needsRedraw() {
    }

    /**
     * Passes the same fade factor to every child, coverArt and trackBar included.
     */
    public void animate(float spacing) {
        this.trackBar.setParentAlpha(spacing);
        this.coverArt.setParentAlpha(spacing);
        this.headerBar.setParentAlpha(spacing);
        this.statusLabel.setParentAlpha(spacing);
        this.detailLabel.setParentAlpha(spacing);
        this.stars.setParentAlpha(spacing);
        this.frame.setParentAlpha(spacing);
        this.timeBar.setParentAlpha(spacing);
    }

    public void layout(float x, float y, float w, float h, float textureOffsetX, float textureOffsetY, float textureScale) {
        // The corner radius is a quarter of the panel height, e.g. h = 80 gives 20. The header and
        // the frame both take the panel's full rectangle.
        float round = h * 0.25f;
        this.headerBar.layout(x, y, w, h, textureOffsetX, textureOffsetY, round);
        this.frame.layout(x, y, w, h, textureOffsetX, textureOffsetY, round);
        // The level label and the mood icon are squares 85% of the header height, inset by half of
        // what is left over. For example, a header 80 high gives squares of 68 with an inset of 6,
        // both centred vertically.
        float size = this.headerBar.height * 0.85f;
        float l = (this.headerBar.height - size) / 2;
        this.detailLabel.setBounds(this.headerBar.x + l, this.headerBar.centerY() - size / 2, size, size, textureOffsetX, textureOffsetY, round);
        this.timeBar.setLayout(this.headerBar.right() - size - l, this.headerBar.centerY() - size / 2, size, size, textureOffsetX, textureOffsetY, textureScale);
        // The name label fills the gap between the level label's right edge and the mood icon's
        // left edge, so both squares must be placed before it.
        this.statusLabel.setBounds(this.detailLabel.right(), y, this.timeBar.x - this.detailLabel.right(), h, textureOffsetX, textureOffsetY, h * 0.45f);
        // The pending icon is fitted within 70% of the header size and centred on it.
        this.stars.setMaxSize(this.headerBar.width * 0.7f, this.headerBar.height * 0.7f);
        this.stars.setCenter(this.headerBar.centerX(), this.headerBar.centerY());
    }

    /**
     * A non-null band is stored, pending is cleared, the pending icon is hidden and the name and
     * level are filled in. A null band clears the stored band, makes the header untouchable and
     * hides the panel.
     */
    public void setAlbum(Band band) {
        this.headerBar.visible = true;
        this.pending = false;
        if (band != null) {
            this.headerBar.setTouchable(true);
            this.album = band;
            this.stars.visible = false;
            this.visible = true;
            this.statusLabel.visible = true;
            this.statusLabel.setText(band.name);
            this.detailLabel.setText(String.valueOf(band.level));
            this.detailLabel.visible = true;
            this.coverArt.visible = true;
            trackBar.visible = true;
            this.timeBar.visible = true;
            // A moodRating from 1 to 5 picks the matching mood icon; any other value keeps
            // whatever region the mood icon already had.
            switch (this.album.moodRating) {
                case 1:
                    this.timeBar.setRegion(this.screen.game.skin.mood1Icon);
                    break;
                case 2:
                    this.timeBar.setRegion(this.screen.game.skin.mood2Icon);
                    break;
                case 3:
                    this.timeBar.setRegion(this.screen.game.skin.mood3Icon);
                    break;
                case 4:
                    this.timeBar.setRegion(this.screen.game.skin.mood4Icon);
                    break;
                case 5:
                    this.timeBar.setRegion(this.screen.game.skin.mood5Icon);
                    break;
                default:
                    break;
            }
        } else {
            this.headerBar.setTouchable(false);
            this.album = null;
            this.visible = false;
        }
    }

    @Override
    public boolean pointerMoved(float screenX, float screenY) {
        return false;
    }

    /**
     * True while a band is shown or a pending state is active, so a slot after startPending counts
     * as occupied.
     */
    public boolean hasAlbum() {
        return pending || album != null;
    }

    @Override
    public boolean mouseDown(float screenX, float screenY) {
        return false;
    }

    /**
     * Shows the header and the pending icon with no band. The labels keep their previous
     * visibility, and hasAlbum becomes true through pending.
     */
    public void startPending() {
        this.headerBar.visible = true;
        this.headerBar.setTouchable(true);
        album = null;
        this.pending = true;
        this.visible = true;
        this.stars.visible = true;
    }

    @Override
    public void draw(SpriteBatch batch) {
        // Children are drawn in this order: frame, header, name, level, pending icon, then mood
        // icon.
        if (this.visible) {
            this.frame.draw(batch);
            this.headerBar.draw(batch);
            this.statusLabel.draw(batch);
            this.detailLabel.draw(batch);
            this.stars.draw(batch);
            this.timeBar.draw(batch);
        }
    }

    /**
     * Hides every child, the frame included, and clears both the band and pending; only showPanel
     * makes the frame visible again.
     */
    public void reset() {
        this.trackBar.visible = false;
        this.album = null;
        this.pending = false;
        this.visible = false;
        this.stars.visible = false;
        this.statusLabel.visible = false;
        this.detailLabel.visible = false;
        this.frame.visible = false;
        this.headerBar.visible = false;
        this.coverArt.visible = false;
        this.timeBar.visible = false;
    }

    /**
     * Shows the panel and its frame and leaves the header and labels as they were.
     */
    public void showPanel() {
        this.visible = true;
        this.frame.visible = true;
    }
}
