/*
 * Builds the band screen where the player picks one of five member slots, each with a matching
 * HirePanel page, and acts on the member in the selected slot through buttons labelled hire, train
 * and replace plus a level-up button. The selection lives in game.fanState. selectRow and
 * touchDragged move it, and refreshState then syncs every widget to it, choosing which of the
 * overlapping hire and level-up controls is drawn and touchable. pointerMoved computes the whole
 * layout and adds a square action button only while the band has an active career, and reset
 * recomputes that flag before refreshing.
 */
package com.a.a.ui;

import com.sellero.tycoon.BandMember;
import com.sellero.tycoon.Game;
import com.sellero.tycoon.GameUtil;
import com.a.a.widget.BarWidget;
import com.a.a.widget.Card;
import com.a.a.widget.ComposedWidget;
import com.a.a.widget.Margins;
import com.a.a.widget.PageView;
import com.a.a.widget.ScrollingLabel;
import com.badlogic.gdx.utils.Array;
import java.util.Iterator;

public class CareerPanel extends Widget {
    public Array buttons;
    public Card actionButton;
    /**
     * Mirrors bandState.hasActiveCareer as of the last reset; when true, the layout reserves a
     * square at the left of the top strip for extraPanel and actionButton, and both are drawn.
     */
    boolean careerActive;
    Card hireButton;
    ComposedWidget leftPanel;
    PageView menu;
    ComposedWidget mainPanel;
    Card replaceButton;
    Card secondButton;
    /**
     * Five HirePanel pages, one per slot, indexed the same way as buttons and
     * fanState.selectedIndex.
     */
    Array rows;
    ScrollingLabel subLabel;
    Card trainButton;
    ScrollingLabel titleLabel;
    /**
     * A cost bar laid over the lower half of secondButton; refreshState shows it only in the two
     * level-up branches.
     */
    BarWidget valueLabel;
    ComposedWidget extraPanel;

    public CareerPanel(Game game2) {
        game = game2;
        enabled = false;
        active = true;
        visible = true;
        menu = new PageView(true, game2);
        menu.setPageListener(new IndexListener(this));
        rows = new Array();
        for (int i = 0; i < 5; i++) {
            HirePanel panel = new HirePanel(this, i);
            rows.add(panel);
            menu.addPage(panel);
        }
        inputListeners.add(menu);
        menu.initBuffers();
        actionButton = new Card(13, game2.audioMixer, game2);
        actionButton.setActionListener(new UpdateListener(this));
        inputListeners.add(actionButton);
        actionButton.setFrontTexture(game2.assets.actionIcon, 0.9f, 0.9f, false, false, game2.assets.accentColor);
        actionButton.scale = 1.0f;
        titleLabel = new ScrollingLabel(game2, game2.fontCache.mainFont, game2.assets.textColor, 0, 0.85f, 1, 0);
        titleLabel.setMaxLines(1);
        subLabel = new ScrollingLabel(game2, game2.fontCache.mainFont, game2.assets.textColor, 0, 0.85f, 1, 0);
        subLabel.setMaxLines(1);
        valueLabel = new BarWidget(game2, 7);
        valueLabel.setIconRegion(game2.assets.levelIcon);
        valueLabel.setTextColors(game2.assets.textColor);
        valueLabel.markDone();
        valueLabel.primary.setScale(0.9f);
        leftPanel = new ComposedWidget(32, game2);
        extraPanel = new ComposedWidget(32, game2);
        mainPanel = new ComposedWidget(32, game2);
        buttons = new Array();
        // Five slot cards, each with a listener built from its own index, so card i lines up with
        // page i and with bandState.getMember(i).
        for (int i2 = 0; i2 < 5; i2++) {
            Card card = new Card(13, game2.audioMixer, game2);
            card.background.setTint(game2.assets.slotColor);
            buttons.add(card);
            inputListeners.add(card);
            card.setActionListener(new RowListener(this, i2));
        }
        ((Card) buttons.get(0)).setFrontTexture(game2.assets.firstSlotIcon, 0.9f, 0.9f, false, false, game2.assets.highlightColor);
        ((Card) buttons.get(3)).setFrontTexture(game2.assets.fourthSlotIcon, 0.9f, 0.9f, false, false, game2.assets.highlightColor);
        ((Card) buttons.get(4)).setFrontTexture(game2.assets.fifthSlotIcon, 0.9f, 0.9f, false, false, game2.assets.highlightColor);
        ((Card) buttons.get(2)).setFrontTexture(game2.assets.thirdSlotIcon, 0.9f, 0.9f, false, false, game2.assets.highlightColor);
        ((Card) buttons.get(1)).setFrontTexture(game2.assets.secondSlotIcon, 0.9f, 0.9f, false, false, game2.assets.highlightColor);
        trainButton = new Card(1, game2.audioMixer, game2);
        secondButton = new Card(1, game2.audioMixer, game2);
        replaceButton = new Card(1, game2.audioMixer, game2);
        hireButton = new Card(1, game2.audioMixer, game2);
        Card card2 = trainButton;
        card2.setLabel("TRAIN");
        Card card3 = replaceButton;
        card3.setLabel("REPLACE");
        Card card4 = hireButton;
        card4.setLabel("HIRE");
        trainButton.setActionListener(new SimpleCallback(this));
        secondButton.setActionListener(new HomeListener(this));
        replaceButton.setActionListener(new ReplaceListener(this));
        hireButton.setActionListener(new HireListener(this));
        inputListeners.add(trainButton);
        inputListeners.add(secondButton);
        inputListeners.add(replaceButton);
        inputListeners.add(hireButton);
    }

    /**
     * select runs only when the slot actually changes, but the refresh runs on every call, so
     * tapping the current slot again still resyncs the widgets; false leaves the menu
     * uninvalidated.
     */
    void selectRow(int index) {
        if (game.fanState.selectedIndex != index) {
            game.fanState.select(index);
        }
        refreshState(false);
    }

    /**
     * Does nothing unless settingsState.isActivatable(6) holds; if there is no active slot, only
     * startRecording(true) runs.
     */
    void applyDifficulty(int difficulty) {
        if (game.settingsState.isActivatable(6)) {
            if (game.fanState.getActiveSlot() != null) {
                game.fanState.getActiveSlot().idleTicks = difficulty;
            }
            game.startRecording(true);
        }
    }

    /**
     * Ignored when there is no active slot; otherwise it removes the given effect, plays the sound
     * and refreshes with menu invalidation so the pages redraw.
     */
    final void learnSkill(int type) {
        if (game.fanState.getActiveSlot() != null) {
            game.fanState.getActiveSlot().removeEffect(type);
            game.audioMixer.playSound(56);
            refreshState(true);
        }
    }

    final void returnToMain() {
        game.showMainMenu();
    }

    final void openSettings() {
        game.openBandInfo();
    }

    /**
     * Refreshes with true after dismissing, so the pages and the hire and level-up controls
     * reflect the emptied slot.
     */
    final void retireCareer() {
        game.fanState.dismissActive();
        refreshState(true);
    }

    final void startCareer() {
        game.startPerformance(true);
    }

    final void openMenu() {
        game.openTrophies();
    }

    @Override
    public void keyTyped(char c) {
    }

    @Override
    public void update(float delta) {
        // Only the page view animates per frame here.
        menu.animate(delta);
    }

    @Override
    public void pointerMoved(float w, float h) {
        // This is the layout pass: padding and label sizes are fractions of h, and widths come
        // from w.
        float padding = 0.005f * h;
        float actionLabelSize = 0.035f * h;
        float windowPadding = 0.005f * h;
        float contentTop = game.menuBar.getTop() + padding;
        float contentHeight = game.statusBar.y - padding - contentTop;
        // The top strip's height is 14% of the free height between the menu bar top and the status
        // bar y, each end inset by one padding.
        float actionSize = contentHeight * 0.14f;
        // The right-hand button group normally takes half of the width left after the outer and
        // middle gaps; with hideHud it is five strip heights wide, one per slot card. With w =
        // 1000 and h = 500 every gap is 2.5, so buttonsWidth = (1000 - 5 - 2.5) / 2 = 496.25, and
        // with no career leftPanel is also 496.25 wide.
        float buttonsWidth = (w - 2.0f * windowPadding - padding) / 2.0f;
        if (GameUtil.hideHud) {
            buttonsWidth = 5.0f * actionSize;
        }
        // Both branches make the strip span exactly w: with a career, windowPadding + actionSize +
        // padding + left + padding + buttonsWidth + windowPadding = w, so leftPanel shrinks by the
        // square plus one gap.
        if (careerActive) {
            extraPanel.layout(windowPadding, contentTop, actionSize, actionSize, w, h, actionLabelSize);
            leftPanel.layout(extraPanel.getRight() + padding, contentTop, w - 2.0f * windowPadding - 2.0f * padding - actionSize - buttonsWidth, actionSize, w, h, actionLabelSize);
        } else {
            leftPanel.layout(windowPadding, contentTop, w - 2.0f * windowPadding - padding - buttonsWidth, actionSize, w, h, actionLabelSize);
        }
        // The page view fills the rest of the content height, starting one gap beyond leftPanel's
        // top edge.
        float menuHeight = contentHeight - actionSize - padding;
        this.menu.setPageSize(-w);
        this.menu.layout(windowPadding, leftPanel.getTop() + padding, w - (2.0f * windowPadding), menuHeight, w, h, actionLabelSize);
        float smallCellSize = leftPanel.height * 0.04f;
        // Only this grid's cell height is used, to derive the gap between slot cards.
        Margins hireBox = GameUtil.layoutGrid(leftPanel.width, leftPanel.height, leftPanel.x, leftPanel.y, 2, 1, smallCellSize, smallCellSize, smallCellSize, 0.0f, true, true, 0.0f, 0.0f);
        mainPanel.layout(leftPanel.getRight() + padding, leftPanel.y, buttonsWidth, leftPanel.height, w, h, actionLabelSize);
        float rowCellSize = hireBox.cellHeight * 0.05f;
        // Five equal columns across mainPanel, one per slot card, placed left to right by index.
        Margins rowBox = GameUtil.layoutGrid(mainPanel.width, mainPanel.height, mainPanel.x, mainPanel.y, 5, 1, rowCellSize, rowCellSize, rowCellSize, 0.0f, true, true, 0.0f, 0.0f);
        for (int i = 0; i < 5; i++) {
            ((Card) buttons.get(i)).layout(rowBox.startX + (rowBox.stepX * ((float) i)), rowBox.startY, rowBox.cellWidth, rowBox.cellHeight, w, h, rowBox.cellHeight * 0.2f);
        }
        // Three columns over leftPanel hold train, the middle level-up button and replace.
        Margins buttonsBox = GameUtil.layoutGrid(leftPanel.width, leftPanel.height, leftPanel.x, leftPanel.y, 3, 1, leftPanel.height * 0.06f, leftPanel.height * 0.06f, leftPanel.height * 0.1f, 0.0f, true, true, 0.0f, 0.0f);
        float buttonLabelSize = buttonsBox.cellHeight * 0.2f;
        if (careerActive) {
            // A square as tall as a buttonsBox cell, centred in extraPanel; it is laid out only
            // with a career, matching drawChildren.
            actionButton.layout(extraPanel.getCenterX() - (buttonsBox.cellHeight / 2.0f), extraPanel.getCenterY() - (buttonsBox.cellHeight / 2.0f), buttonsBox.cellHeight, buttonsBox.cellHeight, w, h, buttonLabelSize);
        }
        trainButton.layout(buttonsBox.startX + (buttonsBox.stepX * 0.0f), buttonsBox.startY, buttonsBox.cellWidth, buttonsBox.cellHeight, w, h, buttonLabelSize);
        secondButton.layout(buttonsBox.startX + (buttonsBox.stepX * 1.0f), buttonsBox.startY, buttonsBox.cellWidth, buttonsBox.cellHeight, w, h, buttonLabelSize);
        replaceButton.layout(buttonsBox.startX + (buttonsBox.stepX * 2.0f), buttonsBox.startY, buttonsBox.cellWidth, buttonsBox.cellHeight, w, h, buttonLabelSize);
        // The hire button takes the middle cell as well; refreshState draws exactly one of it and
        // secondButton, depending on whether a member is active.
        hireButton.layout(secondButton.x, secondButton.y, secondButton.width, buttonsBox.cellHeight, w, h, buttonLabelSize);
        // The title sits in a band 35% of the button height directly above secondButton's centre
        // and the sub label in the band just below, so both overlay the middle button; the cost
        // bar shares the sub label's row at 95% of the button width.
        float labelHeight = secondButton.height * 0.35f;
        titleLabel.setBounds(secondButton.x, secondButton.getCenterY(), secondButton.width, labelHeight, w, h, 0.0f);
        subLabel.setBounds(secondButton.x, secondButton.getCenterY() - labelHeight, secondButton.width, labelHeight, w, h, 0.0f);
        float barWidth = secondButton.width * 0.95f;
        valueLabel.setLayout(subLabel.getCenterX() - (barWidth / 2.0f), subLabel.y, barWidth, subLabel.height, w, h, 0.0f);
    }

    @Override
    public void keyDown(int keyCode) {
    }

    @Override
    public void touchDragged(int direction, float velocityX, float velocityY) {
        // Any non-positive direction, zero included, selects the previous slot.
        if (direction > 0) {
            game.fanState.selectNext();
            refreshState(false);
        } else {
            game.fanState.selectPrevious();
            refreshState(false);
        }
    }

    @Override
    public void drawChildren(com.badlogic.gdx.graphics.g2d.SpriteBatch batch) {
        // Draw order sets the overlap: the panels go first as backdrops, the labels come after
        // secondButton so they appear over it, and the page view is drawn last.
        leftPanel.draw(batch);
        mainPanel.draw(batch);
        Iterator<Card> it = buttons.iterator();
        while (it.hasNext()) {
            it.next().draw(batch);
        }
        if (careerActive) {
            extraPanel.draw(batch);
            actionButton.draw(batch);
        }
        trainButton.draw(batch);
        secondButton.draw(batch);
        replaceButton.draw(batch);
        hireButton.draw(batch);
        titleLabel.draw(batch);
        subLabel.draw(batch);
        valueLabel.draw(batch);
        menu.draw(batch);
    }

    @Override
    public void renderWithCamera(com.badlogic.gdx.graphics.g2d.SpriteBatch batch, com.badlogic.gdx.graphics.OrthographicCamera camera) {
        menu.drawPages(batch, camera);
    }

    /**
     * Resyncs the widgets to fanState and bandState; forward also invalidates the page view, which
     * selectRow and touchDragged skip but learnSkill, retireCareer and reset request.
     */
    public void refreshState(boolean forward) {
        Iterator<HirePanel> it = rows.iterator();
        while (it.hasNext()) {
            it.next().layoutChildren();
        }
        for (int i = 0; i < buttons.size; i++) {
            BandMember member = game.bandState.getMember(i);
            Card slot = (Card) buttons.get(i);
            // The selected slot's card is locked and every other card is unlocked; highlight text
            // marks slots that hold a band member.
            if (game.fanState.selectedIndex == i) {
                slot.setLocked(true);
            } else {
                slot.setLocked(false);
            }
            if (member == null) {
                slot.setTextColor(game.assets.textColor);
            } else {
                slot.setTextColor(game.assets.highlightColor);
            }
            slot.setTouchable(true);
        }
        menu.scrollToPage(game.fanState.currentPage());
        // With no active member only the hire button shows, and it takes touches only while
        // members.size is below maxMembers; all level-up labels and buttons are hidden and
        // untouchable.
        if (game.fanState.activeMember == null) {
            hireButton.drawn = true;
            hireButton.setTouchable(game.bandState.members.size < game.bandState.maxMembers);
            replaceButton.drawn = false;
            replaceButton.setTouchable(false);
            trainButton.setTouchable(false);
            trainButton.drawn = false;
            titleLabel.drawn = false;
            subLabel.drawn = false;
            valueLabel.drawn = false;
            secondButton.setTouchable(false);
            secondButton.drawn = false;
        } else {
            hireButton.drawn = false;
            hireButton.setTouchable(true);
            secondButton.drawn = true;
            trainButton.drawn = true;
            replaceButton.drawn = true;
            replaceButton.setTouchable(true);
            // Training is blocked once the member's workState exceeds 1.
            if (game.fanState.activeMember.workState > 1) {
                trainButton.setTouchable(false);
            } else {
                trainButton.setTouchable(true);
            }
            // Branch order matters: canLevelUp is checked first, then the level-5 cap, then the
            // two house gates (room level 0 stops at member level 2, room level 1 at level 4).
            // Only the canLevelUp branch leaves the button touchable.
            if (game.fanState.canLevelUp()) {
                titleLabel.drawn = true;
                subLabel.drawn = false;
                valueLabel.drawn = true;
                ScrollingLabel scrollingLabel = titleLabel;
                scrollingLabel.setText("LVL UP");
                BarWidget barWidget = valueLabel;
                // levelCosts is indexed by the current level, so it needs an entry for every level
                // at which canLevelUp can be true.
                barWidget.setPrimaryText("" + game.fanState.levelCosts[game.fanState.activeMember.getLevel()]);
                secondButton.setTouchable(true);
            } else if (game.fanState.activeMember.getLevel() >= 5) {
                titleLabel.drawn = true;
                subLabel.drawn = true;
                valueLabel.drawn = false;
                ScrollingLabel scrollingLabel2 = titleLabel;
                scrollingLabel2.setText("MAX");
                ScrollingLabel scrollingLabel3 = subLabel;
                scrollingLabel3.setText("LEVEL");
                secondButton.setTouchable(false);
            } else if (game.bandState.rehearsalRoomLevel == 0 && game.fanState.activeMember.getLevel() == 2) {
                titleLabel.drawn = true;
                subLabel.drawn = true;
                valueLabel.drawn = false;
                ScrollingLabel scrollingLabel4 = titleLabel;
                scrollingLabel4.setText("UPGRADE");
                ScrollingLabel scrollingLabel5 = subLabel;
                scrollingLabel5.setText("HOUSE");
                secondButton.setTouchable(false);
            } else if (game.bandState.rehearsalRoomLevel == 1 && game.fanState.activeMember.getLevel() == 4) {
                titleLabel.drawn = true;
                subLabel.drawn = true;
                valueLabel.drawn = false;
                ScrollingLabel scrollingLabel6 = titleLabel;
                scrollingLabel6.setText("UPGRADE");
                ScrollingLabel scrollingLabel7 = subLabel;
                scrollingLabel7.setText("HOUSE");
                secondButton.setTouchable(false);
            } else {
                // The fallback still shows the next cost but leaves the button disabled;
                // getLevel() is below 5 here, so levelCosts is indexed at 4 at most.
                titleLabel.drawn = true;
                subLabel.drawn = false;
                valueLabel.drawn = true;
                ScrollingLabel scrollingLabel8 = titleLabel;
                scrollingLabel8.setText("LVL UP");
                BarWidget barWidget2 = valueLabel;
                barWidget2.setPrimaryText("" + game.fanState.levelCosts[game.fanState.activeMember.getLevel()]);
                secondButton.setTouchable(false);
            }
        }
        if (forward) {
            menu.invalidate();
        }
    }

    @Override
    public void keyUp(int keyCode) {
    }

    @Override
    public boolean canScroll() {
        return true;
    }

    @Override
    public void dispose() {
    }

    @Override
    public void onActivate() {
        // Pairs with onHide: page buffers created in the constructor are disposed on hide and
        // restored on activate.
        menu.restoreBuffers();
    }

    @Override
    public void onHide() {
        menu.disposePages();
    }

    @Override
    public void reset() {
        super.reset();
        // Layout reruns only when the career flag flips, because the strip split and the action
        // button placement depend on it.
        boolean active = game.bandState.hasActiveCareer();
        if (active != careerActive) {
            careerActive = active;
            pointerMoved(GameUtil.sizeScale, 100.0f);
        }
        if (careerActive) {
            actionButton.setTouchable(true);
        } else {
            actionButton.setTouchable(false);
        }
        refreshState(true);
        menu.jumpToPage(game.fanState.currentPage());
    }

    @Override
    public void load() {
    }

    /**
     * Returns the selected HirePanel's memberButton; selectedIndex must be within 0 to 4.
     */
    public Card getTrainButton() {
        return ((HirePanel) rows.get(game.fanState.selectedIndex)).memberButton;
    }

    /**
     * Shares getTrainButton's precondition and returns the first slot card of the selected page.
     */
    public Card getHireButton() {
        return ((HirePanel) rows.get(game.fanState.selectedIndex)).slotCards[0];
    }
}
