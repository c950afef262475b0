/*
 * Options screen with a tab header across the top and a paged view below it, which holds a
 * settings page and a scrolling list page. Each tab card gets a TabSelectListener carrying its
 * index, which calls selectTab to scroll the page view. The option setters called from the pages'
 * listeners write straight into the shared Game object and then call dismissIfAllowed, which
 * disposes the pages and locks the selected tab's card. selectedTab persists until dispose zeroes
 * it, and reset jumps back to it. Layout is computed in pointerMoved from the screen width and
 * height, and updateActors pushes the current fade to every child.
 */
package com.a.a.ui;

import com.sellero.tycoon.Game;
import com.sellero.tycoon.GameUtil;
import com.game.event.TutorialResetEvent;
import com.a.a.widget.Card;
import com.a.a.widget.ComposedWidget;
import com.a.a.widget.Margins;
import com.a.a.widget.PageView;
import com.badlogic.gdx.utils.Array;

import java.util.Iterator;

public class OptionsScreen2 extends FadingScreen {
    int selectedTab;
    /**
     * SettingsPanel reads these ratios. topMarginRatio and bottomMarginRatio are a section's label
     * height and bottom gap as fractions of its height. labelScale goes to setAlpha,
     * itemHeightRatio to the label constructor and panelWidth to setBackground. rowSpacing times
     * the page height is each button's last layout argument, and paddingRatio sets the padding
     * around buttons.
     */
    float topMarginRatio = 0.25F;
    float bottomMarginRatio = 0.1F;
    float labelScale = 1.0F;
    float itemHeightRatio = 0.8F;
    float panelWidth = 0.5F;
    float rowSpacing = 0.02F;
    float paddingRatio = 0.1F;
    ComposedWidget headerPanel;
    Array tabs;
    public PageView tabGroup;

    public OptionsScreen2(Game game) {
        initialized = true;
        this.game = game;
        enabled = false;
        enabled2 = false;
        active = false;
        dismissable = true;
        headerPanel = new ComposedWidget(19, game);
        headerPanel.setTint(game.assets.panelTint);
        tabs = new Array();
        tabGroup = new PageView(true, game);
        tabGroup.addPage(new SettingsPanel(this));
        tabGroup.addPage(new ScrollingList(this));
        inputListeners.add(tabGroup);
        Card card = new com.a.a.widget.Card(13, game.audioMixer, game);
        Card card2 = new com.a.a.widget.Card(13, game.audioMixer, game);
        card.setLabel("GENERAL");
        card2.setLabel("MESSAGES");
        tabs.add(card);
        tabs.add(card2);
        // Each card's listener captures its loop index, so the card order in tabs must match the
        // page order added to tabGroup: 0 is the settings page and 1 is the list.
        for (int j = 0; j < tabs.size; j++) {
            Card card3 = (Card) tabs.get(j);
            inputListeners.add(card3);
            card3.setTouchable(true);
            card3.setActionListener(new TabSelectListener(this, j));
        }

        setFrame(true);
    }

    final void enableTutorial() {
        game.hintsEnabled = true;
        dismissIfAllowed();
    }

    final void disableTutorial() {
        game.hintsEnabled = false;
        dismissIfAllowed();
    }

    final void resetTutorial() {
        game.alertLayer.show(new TutorialResetEvent());
    }

    /**
     * When z is true the value is written to game.gridCols and track 135 starts. When z is false
     * it goes to gridRows and sound 135 plays. Volumes are refreshed before either playback call.
     */
    void setIntOption(int i, boolean z) {
        if (z) {
            game.gridCols = i;
        } else {
            game.gridRows = i;
        }
        game.audioMixer.refreshVolumes();
        if (z) {
            game.audioMixer.playTrack(135);
        } else {
            game.audioMixer.playSound(135);
        }
        dismissIfAllowed();
    }

    void setSilentUi(boolean z) {
        // SettingsPanel reads the same field back to decide which silent UI card is locked.
        game.exitPending = z;
        dismissIfAllowed();
    }

    void setLighting(boolean z) {
        game.lighting = z;
        // A frame buffer is only ensured when lighting is turned on; turning it off calls nothing
        // beyond storing the flag.
        if (z) {
            game.ensureFrameBuffer();
        }
        dismissIfAllowed();
    }

    void setQuality(int i) {
        // QualityOffListener passes 0 and QualityMaxListener passes 2; SettingsPanel locks the
        // card whose level equals game.difficultyLevel.
        game.setDifficulty(i);
        dismissIfAllowed();
    }

    void selectTab(int i) {
        // The index is stored before scrolling so that dismissIfAllowed locks the new tab's card
        // and reset can return to this page.
        selectedTab = i;
        tabGroup.scrollToPage(i);
        dismissIfAllowed();
    }

    @Override
    public void keyTyped(char c) {

    }

    // tab header across the top, page view filling the space below it
    @Override
    public void pointerMoved(float f, float f2) {
        // With a 1000x600 screen the gap f3 is 3, f4 is 21, the width f5 is 900 and the header
        // height f6 is 60. The header therefore sits at x 50, y 537, and the pages get x 50, y 3
        // and height 537 - 6 = 531.
        float f3 = f2 * 0.005F;
        float f4 = f2 * 0.035F;
        float f5 = f * 0.9F;
        float f6 = f2 * 0.1F;
        headerPanel.layout(f / 2.0F - f5 / 2.0F, (f2 - f6) - f3, f5, f6, f, f2, f6 * 0.2F);
        // An outer margin of 5% and inner gaps of 2.5% of the header height feed a grid with one
        // row and one cell per tab.
        float f7 = headerPanel.height * 0.05F;
        float f8 = headerPanel.height * 0.025F;
        Margins margins = GameUtil.layoutGrid(headerPanel.width, headerPanel.height, headerPanel.x, headerPanel.y,
            tabs.size, 1,
            f7, f8, f8, 0.0F,
            true, false,
            0.0F, 0.0F);
        for (int j = 0; j < tabs.size; j++) {
            Card card = (Card) tabs.get(j);
            float f9 = margins.startX;
            card.layout(f9 + margins.stepX * j, margins.startY,
                margins.cellWidth, margins.cellHeight,
                f, f2,
                margins.cellHeight * 0.2F);
        }

        float f10 = (headerPanel.y - (2.0F * f3));
        tabGroup.setPageSize(-f);
        tabGroup.layout(f / 2.0F - f5 / 2.0F, f3, f5, f10, f, f2, f4);
        layoutBorders(null, f, f2);
    }

    @Override
    public void touchDragged(int i, float f, float f2) {
        tabGroup.touchDragged(i, f, f2);
    }

    @Override
    public void drawChildren(com.badlogic.gdx.graphics.g2d.SpriteBatch g) {
        headerPanel.draw(g);
        Card card;
        // The loop's update clause draws each card after the body fetches it, so every tab card is
        // drawn once, above the header panel.
        for (Iterator<Card> e = tabs.iterator(); e.hasNext(); card.draw(g)) {
            card = e.next();
        }

        tabGroup.draw(g);
    }

    @Override
    public void keyUp(int i) {

    }

    @Override
    public void dispose() {
        // Zeroing the index means the next reset jumps to the first page.
        selectedTab = 0;
    }

    @Override
    public void reset() {
        // The base reset runs first. The pages are then disposed and the tab locks refreshed, and
        // only after that does the view jump to the stored tab.
        super.reset();
        dismissIfAllowed();
        tabGroup.jumpToPage(selectedTab);
    }

    @Override
    public void update(float f) {
        super.update(f);
        tabGroup.animate(f);
    }

    @Override
    public void load() {
        super.load();
        game.applySettings();
    }

    @Override
    public void updateActors() {
        Card card;
        // Each child takes the screen's current fade as its parent alpha, so the whole screen
        // fades together.
        for (Iterator<Card> e = tabs.iterator(); e.hasNext(); card.setParentAlpha(fade)) {
            card = e.next();
        }

        headerPanel.setParentAlpha(fade);
        tabGroup.setParentAlpha(fade);
    }

    // refreshes the pages and marks the selected tab
    public void dismissIfAllowed() {
        // Every option setter and reset end by calling this, so disposePages runs after each
        // change; resetTutorial is the one setter that does not call it.
        tabGroup.disposePages();
        for (int i = 0; i < tabs.size; i++) {
            ((Card) tabs.get(i)).setLocked(i == selectedTab);
        }

    }
}
