/*
 * Shows either the song list or the released singles as pages of ten ActionPanel items in a 2 by 5
 * grid, with a scroll bar, a status strip and a ready prompt whose visibility depends on stage.
 * setStage stores the stage, switches widgets on or off, lays everything out through pointerMoved
 * and rebinds the items through refresh. Paging state lives in pageIndex, counted in rows of two:
 * drags move it one row, the scroll bar sets it through ReleaseListener, and refresh binds each
 * panel from that offset. release highlights the panel showing a given gadget with effects and a
 * charge animation.
 */
package com.a.a.ui;

import com.a.a.widget.Card;
import com.a.a.widget.ComposedWidget;
import com.a.a.widget.ImageWidget;
import com.a.a.widget.Margins;
import com.a.a.widget.ScrollBar;
import com.a.a.widget.ScrollingLabel;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.utils.Array;
import com.sellero.tycoon.EffectManager;
import com.sellero.tycoon.Gadget;
import com.sellero.tycoon.Game;
import com.sellero.tycoon.GameUtil;

public class ReleaseScreen extends Widget {
    /**
     * Index of the first visible row; each row holds two entries, so the first shown entry is
     * pageIndex * 2.
     */
    public int pageIndex;
    /**
     * Selects the list and the visible widgets: 0 to 2 show songs, any other value shows singles;
     * see setStage and isSongList.
     */
    public int stage;
    ComposedWidget frame;
    ComposedWidget panel;
    ComposedWidget header;
    ScrollingLabel statusLabel;
    ScrollingLabel emptyLabel, description;
    Card readyPrompt;
    /**
     * Exactly pageSize panels, laid out as 5 rows of 2; refresh binds them to list entries in
     * row-major order.
     */
    Array<ActionPanel> items;
    int pageSize;
    ScrollBar scrollList;
    ImageWidget backdrop;

    public ReleaseScreen(Game game) {
        this.game = game;
        enabled = false;
        active = true;
        visible = true;
        effects = new EffectManager(game);
        backdrop = new ImageWidget(game, game.assets.backdropRegion, game.assets.backdropTint);
        backdrop.setAlpha(0.25f);
        frame = new ComposedWidget(19, game);
        frame.setTint(game.assets.palette);
        header = new ComposedWidget(11, game);
        panel = new ComposedWidget(10, game);
        description = new ScrollingLabel(game, game.fontCache.largeFont, game.assets.palette, 32, .35f, 1, 0);
        description.alpha = 0.85f;
        description.setText("When you have released 10 singles, you can combine them into a Best of album");
        emptyLabel = new ScrollingLabel(game, game.fontCache.smallFont, game.assets.palette, 0, .15f, 1, 0);
        emptyLabel.alpha = 0.35f;
        emptyLabel.setMaxLines(1);
        emptyLabel.setText("NO SONGS");
        scrollList = new ScrollBar(false, game.audioMixer, game);
        scrollList.setListener(new ReleaseListener(this));
        scrollList.setContent(panel, game);
        items = new Array<ActionPanel>();
        pageSize = 10;
        // One panel per slot; pointerMoved indexes items 0 to 9 directly, so pageSize must stay 10
        // to match the 2 by 5 grid.
        for (int i = 0; i < pageSize; i++) items.add(new ActionPanel(this));
        // Both the scroll bar and the ready prompt receive input through inputListeners.
        inputListeners.add(scrollList);
        statusLabel = new ScrollingLabel(game, game.fontCache.smallFont, game.assets.palette, 0, .5f, 1, 0);
        statusLabel.setAlpha(0.5f);
        readyPrompt = new Card(1, game.audioMixer, game);
        readyPrompt.setLabel("READY TO RECORD");
        readyPrompt.setActionListener(new StateListener(this));
        inputListeners.add(readyPrompt);
    }

    /**
     * The overlay is dismissed only from stage 3. After songwriting (stage 1) the album's release
     * options follow.
     */
    final void finish() {
        // Results are shown in every stage; only the overlay load depends on the stage.
        game.songState.showResults();
        if (stage == 3) game.overlay.load();
    }

    private int getSongCount() {
        // Counts the same list that refresh binds, so the paging limits match what is shown.
        return isSongList() ? game.songState.songs.size : game.songState.singles.size;
    }

    void setPage(int page) {
        pageIndex = page;
        // Passing false leaves the scroll bar's state untouched; when reached through
        // ReleaseListener, the scroll bar itself reported the new position.
        refresh(false);
    }

    @Override
    public void keyTyped(char character) {

    }

    @Override
    public void update(float delta) {
        effects.updateBackLayer(delta);
        // Each panel advances its own charge animation, which release starts and reset stops.
        for (ActionPanel actionPanel: items) actionPanel.updateCharge(delta);
    }

    @Override
    public void pointerMoved(float screenWidth, float screenHeight) {
        float margin = screenHeight * 0.035f;
        float marginBig = screenHeight * 0.005f;
        float marginBigX = screenHeight * 0.005f;
        float top = game.safeArea.getTop() + marginBig;
        float bottom = game.screenRoot.y - marginBig;
        float w = screenWidth - marginBigX * 2;
        float h = bottom - top;
        header.layout(game.safeArea.x, game.safeArea.y, game.safeArea.width, game.safeArea.height, screenWidth, screenHeight, margin);
        backdrop.setSizeAndPosition(header.getCenterX(), header.getCenterY(), header.width, header.height);
        float h3 = header.height * 0.9f;
        float w3 = h3 * 7f;
        readyPrompt.layout(header.getCenterX() - w3 / 2f, header.getCenterY() - h3 / 2f,
                w3, h3,
                screenWidth, screenHeight, h3 * 0.25f);
        // Stays 0 in stages 0 and 1, so the scroll bar then spans the full panel height less its
        // margins.
        float statusHeight = 0;
        // Stages 0 and 1 stretch the panel over the span between the safe area's top and the
        // screen root; other stages centre a 90% by 80% panel with a status strip on top and the
        // frame around it. With screenHeight 100, as setStage and reset pass, margin is 3.5 and
        // the centred panel is requested at height 80 with an 8-unit strip.
        if (stage != 1 && stage != 0) {
            float panelMargin = screenHeight * 0.01f;
            float panelWidth = screenWidth * 0.9f;
            float panelHeight = screenHeight * 0.8f;
            statusHeight = panelHeight * 0.1f;
            panel.layout(screenWidth / 2f - panelWidth / 2f, screenHeight / 2f - panelHeight / 2f,
                    panelWidth,
                    panelHeight,
                    screenWidth, screenHeight, margin);
            statusLabel.setBounds(screenWidth / 2f - panelWidth / 2f,
                    panel.getTop() - statusHeight - margin * 0.2f,
                    panelWidth,
                    statusHeight, screenWidth, screenHeight, statusHeight * 0.15f);
            frame.layout(panel.x - panelMargin, panel.y - panelMargin, panelWidth + panelMargin * 2, panelHeight + panelMargin * 2, screenWidth, screenHeight, margin);
        } else {
            panel.layout(marginBigX, top, w, h, screenWidth, screenHeight, margin);
        }
        float panelMargin = panel.height * 0.02f;
        float elementWidth = panel.height * 0.1f;
        // The scroll bar hugs the panel's right edge and is one tenth of the panel height wide;
        // the item stack takes the remaining width to its left.
        scrollList.layout(panel.getRight() - panelMargin - elementWidth, panel.y + panelMargin, elementWidth, panel.height - panelMargin * 2 - statusHeight, screenWidth, screenHeight, margin);
        float stackLeft = panel.x + panelMargin;
        float stackTop = scrollList.y;
        float stackWidth = scrollList.x - stackLeft - panelMargin;
        float stackHeight = scrollList.height;
        float btnHeight = stackHeight * 0.01f;
        // Requests a 2 by 5 grid over the stack area, and the returned Margins values place each
        // cell below. The loop counts j row-major, so item j lands at row j / 2, column j % 2;
        // item 5 is row 2, column 1, matching refresh's pageIndex * 2 + i.
        Margins margins = GameUtil.layoutGrid(stackWidth, stackHeight, stackLeft, stackTop, 2, 5, 0f, btnHeight, btnHeight, 0, true, false, 0f, 0f);
        emptyLabel.setBounds(stackLeft, stackTop, stackWidth, stackHeight, screenWidth, screenHeight, 0);
        // items fill a grid of 2 columns by 5 rows
        for (int i = 0, j = 0; i < 5; i++)
            for (int k = 0; k < 2; k++, j++)
                items.get(j).layout(margins.right + margins.width * k, margins.top - margins.height * i, margins.left, margins.bottom, screenWidth, screenHeight, margins.bottom * 0.25f);
        float h4 = header.height * 0.8f;
        description.setBounds(panel.x,
                game.safeArea.getCenterY() - h4 / 2f,
                panel.width,
                h4
                , screenWidth, screenHeight, h4 * 0.25f);
        // Overlay borders follow the panel's final bounds, so this runs after the panel layout.
        game.overlay.layoutBorders(panel, screenWidth, screenHeight);
    }


    @Override
    public void keyDown(int keyCode) {

    }

    @Override
    public void touchDragged(int position, float touchX, float touchY) {
        // Drags that do not hit the panel are ignored and leave the page unchanged.
        if (!panel.tapAt(touchX, touchY)) return;
        // Negative positions step back a row, clamped at 0, and others step forward; either way
        // refresh(true) resyncs the scroll bar even if the page did not move.
        if (position < 0) {
            if (pageIndex > 0) pageIndex--;
            refresh(true);
        } else {
            // Advances only while the row count minus the visible rows is still greater than pageIndex.
            if ((getSongCount() + 1) / 2 - pageSize / 2 > pageIndex) pageIndex++;
            refresh(true);
        }
    }

    public void release(Gadget gadget) {
        // Only the first panel bound to the gadget gets the effect; if none on the current page
        // is, nothing happens.
        for (ActionPanel item : items) {
            if (item.currentAction == gadget) {
                // Five pulses at random offsets within the panel, started 0.05 apart from 0 to
                // 0.2.
                for (int i = 0; i < 5; i++)
                    effects.addPulse(item.x + game.random.nextOffsetX() * item.width,
                            item.getCenterY() + game.random.nextOffsetY() * item.height * 0.5f,
                            i * 0.05f, 16, 2);
                effects.addDust(item.x, item.y, item.width, item.height);
                item.startCharge();
                break;
            }
        }
    }

    @Override
    public void drawChildren(SpriteBatch batch) {
        // Frame and panel go first so the scroll bar, empty label and items draw over them.
        frame.draw(batch);
        panel.draw(batch);
        scrollList.draw(batch);
        emptyLabel.draw(batch);
        for (ActionPanel panel : items) panel.draw(batch);
        // The strip lies over the bottom of the singles' centred panel (stage 3), so it is drawn
        // after it.
        header.draw(batch);
        backdrop.draw(batch);
        readyPrompt.draw(batch);
        statusLabel.draw(batch);
        description.draw(batch);
        // Front-layer effects such as the release pulses draw last, over every widget.
        effects.renderFrontLayer(batch);
    }

    public void refresh(boolean scroll) {
        // All buttons and the empty label start hidden and untouchable; the code below re-enables
        // only what the current list and stage need.
        for (ActionPanel item : items) {
            item.itemButton.setTouchable(false);
            item.skillButton.setTouchable(false);
            item.itemButton.drawn = false;
            item.skillButton.drawn = false;
            item.cancelButton.setTouchable(false);
            item.cancelButton.drawn = false;
        }
        emptyLabel.drawn = false;
        if (isSongList()) {
            // Item i shows entry pageIndex * 2 + i; at pageIndex 3 the ten panels show entries 6
            // to 15.
            for (int i = 0; i < items.size; i++)
                items.get(i).setAction(game.songState.getSong(pageIndex * 2 + i));
            // The empty label appears only when the whole list is empty, not when a page runs past
            // its end.
            if (game.songState.songs.size == 0) {
                emptyLabel.drawn = true;
                emptyLabel.setText("NO SONGS");
            }
        } else {
            for (int i = 0; i < items.size; i++)
                items.get(i).setAction(game.songState.getSingle(pageIndex * 2 + i));
            if (game.songState.singles.size == 0) {
                emptyLabel.drawn = true;
                emptyLabel.setText("NO SINGLES");
            }
        }
        // In stage 2 the item and skill buttons are hidden again after setAction, and only panels
        // bound to an entry get a usable cancel button.
        if (stage == 2) {
            for (ActionPanel panel : items) {
                panel.itemButton.setTouchable(false);
                panel.skillButton.setTouchable(false);
                panel.itemButton.drawn = false;
                panel.skillButton.drawn = false;
                if (panel.currentAction != null) {
                    panel.cancelButton.drawn = true;
                    panel.cancelButton.setTouchable(true);
                }
            }
        }
        // Only when scroll is true is the scroll bar resynced to the row count, visible rows and page.
        if (scroll) scrollList.setScrollState((getSongCount() + 1) / 2, items.size / 2, pageIndex);
    }

    /**
     * Applies the value as parent alpha to every child widget and passes it to each item's update.
     */
    public void setContentAlpha(float speed) {
        panel.setParentAlpha(speed);
        header.setParentAlpha(speed);
        for (ActionPanel item : items) item.update(speed);
        scrollList.setParentAlpha(speed);
        readyPrompt.setParentAlpha(speed);
        frame.setParentAlpha(speed);
        statusLabel.setParentAlpha(speed);
        emptyLabel.setParentAlpha(speed);
        description.setParentAlpha(speed);
        backdrop.setParentAlpha(speed);
    }

    @Override
    public void keyUp(int keyCode) {

    }

    @Override
    public boolean canScroll() {
        // Scrolling is reported only for stage 0.
        return stage == 0;
    }

    @Override
    public void dispose() {
        resetAll();
    }

    public void setStage(int stage) {
        // Every stage-dependent widget is first hidden and made untouchable, then each stage turns
        // on its own set; a value outside 0 to 4 leaves them all hidden and visible unchanged.
        this.stage = stage;
        backdrop.drawn = false;
        header.drawn = false;
        statusLabel.drawn = false;
        frame.drawn = false;
        readyPrompt.setTouchable(false);
        readyPrompt.drawn = false;
        description.drawn = false;
        // Stage 0 alone keeps visible true; stages 1 to 4 set it false.
        if (stage == 0) {
            visible = true;
        } else if (stage == 1) {
            visible = false;
            readyPrompt.setTouchable(true);
            readyPrompt.drawn = true;
            header.drawn = true;
            backdrop.drawn = true;
        } else if (stage == 2) {
            frame.drawn = true;
            visible = false;
            statusLabel.setText("CHOOSE A SONG TO RELEASE AS A SINGLE");
            statusLabel.drawn = true;
        } else if (stage == 3) {
            statusLabel.setText("RELEASED SINGLES");
            statusLabel.drawn = true;
            frame.drawn = true;
            visible = false;
            readyPrompt.setTouchable(true);
            readyPrompt.drawn = true;
            header.drawn = true;
            backdrop.drawn = true;
        } else if (stage == 4) {
            // Stage 4 shows the singles with the description in place of the header, backdrop and
            // ready prompt.
            statusLabel.setText("RELEASED SINGLES");
            statusLabel.drawn = true;
            frame.drawn = true;
            visible = false;
            readyPrompt.setTouchable(false);
            readyPrompt.drawn = false;
            header.drawn = false;
            description.drawn = true;
        }
        // Layout runs after the stage is stored because pointerMoved chooses the panel shape by
        // stage; reset passes the same arguments.
        pointerMoved(GameUtil.sizeScale, 100);
        refresh(true);
    }

    @Override
    public void reset() {
        super.reset();
        pointerMoved(GameUtil.sizeScale, 100);
        // Charges are stopped before refresh so no panel keeps animating after the reset.
        for (ActionPanel item : items) item.stopCharge();
        refresh(true);
    }

    @Override
    public void load() {

    }

    public boolean isSongList() {
        // Stages 0 to 2 list songs; 3, 4 and any other stage list singles.
        return stage == 0 || stage == 1 || stage == 2;
    }


}
