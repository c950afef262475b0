/*
 * Row of twelve numbered buttons, 0 to 11, under a title, for sound volume when sound is true and
 * music volume otherwise. Each press goes through VolumeOptionCallback to the options screen with
 * the button's number. refreshSelection locks the button matching game.gridCols for sound, or
 * game.gridRows for music. layout sizes the header, title and a one-row button grid from ratios
 * held by OptionsScreen2. draw and setParentAlpha pass on to the header, the title and every
 * button.
 */
package com.a.a.ui;

import com.a.a.widget.Card;
import com.a.a.widget.ComposedWidget;
import com.a.a.widget.Margins;
import com.a.a.widget.ScrollingLabel;
import com.a.a.widget.Widget;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.utils.Array;
import com.sellero.tycoon.GameUtil;
import java.util.Iterator;

class VolumePanel extends Widget {
    final OptionsScreen2 optionsScreen;
    Array buttons;
    ComposedWidget header;
    boolean sound;
    ScrollingLabel title;

    public VolumePanel(OptionsScreen2 optionsScreen, boolean sound) {
        this.optionsScreen = optionsScreen;
        this.sound = sound;
        this.buttons = new Array();
        // i runs from 0 up to and including 11, giving twelve buttons labelled "0" to "11".
        for (int i = 0; i <= 11; i++) {
            Card button = new Card(13, optionsScreen.game.audioMixer, optionsScreen.game);
            button.setActionListener(new VolumeOptionCallback(this, i, sound));
            button.setTouchable(true);
            button.setActionType(-1);
            this.buttons.add(button);
            button.setLabel(new StringBuilder(String.valueOf(i)).toString());
        }
        this.header = new ComposedWidget(32, optionsScreen.game);
        this.header.applyFlags(false, false);
        this.header.setBackground(true, true, false, optionsScreen.panelWidth, optionsScreen.game.assets.secondaryColor);
        this.title = new ScrollingLabel(optionsScreen.game, optionsScreen.game.fontCache.regularFont, optionsScreen.game.assets.primaryColor, 0, optionsScreen.itemHeightRatio, 1, 0);
        ScrollingLabel scrollingLabel;
        if (sound) {
            scrollingLabel = this.title;
            scrollingLabel.setText("Sound volume");
            // The early return stops the sound title from being overwritten with the music text.
            return;
        }
        scrollingLabel = this.title;
        scrollingLabel.setText("Music volume");
    }

    @Override
    public void draw(SpriteBatch batch) {
        this.header.draw(batch);
        this.title.draw(batch);
        Iterator it = this.buttons.iterator();
        while (it.hasNext()) {
            ((Card) it.next()).draw(batch);
        }
    }

    @Override
    public boolean pointerMoved(float x, float y) {
        return false;
    }

    @Override
    public boolean mouseDown(float x, float y) {
        return false;
    }

    public void layout(float start_x, float start_y, float width, float height, float textureOffsetX, float textureOffsetY, float textureScale) {
        this.header.layout(start_x, start_y, width, height, textureOffsetX, textureOffsetY, textureScale);
        float topMarginSize = this.optionsScreen.topMarginRatio * height;
        float bottomMarginSize = this.optionsScreen.bottomMarginRatio * height;
        // With height 100 and margin ratios of 0.3 and 0.1, the title is 30 high and its bottom
        // sits 40 below the header top.
        this.title.setBounds(this.header.x, (this.header.getTop() - topMarginSize) - bottomMarginSize, this.header.width, topMarginSize, textureOffsetX, textureOffsetY, textureScale);
        this.title.setAlpha(this.optionsScreen.labelScale);
        // With those ratios, the buttons get the remaining 60 of height, measured from the
        // header's bottom.
        float contentHeight = (this.header.height - topMarginSize) - bottomMarginSize;
        float verticalMargin = this.optionsScreen.paddingRatio * contentHeight;
        // The grid is twelve columns by one row, one cell per button.
        Margins margins = GameUtil.layoutGrid(this.header.width, contentHeight, this.header.x, this.header.y, this.buttons.size, 1, verticalMargin, verticalMargin, 0.0f, 0.0f, true, true, 0.0f, 0.0f);
        for (int i = 0; i < this.buttons.size; i++) {
            ((Card) this.buttons.get(i)).layout(margins.startX + (margins.stepX * ((float) i)), margins.startY, margins.cellWidth, margins.cellHeight, textureOffsetX, textureOffsetY, this.optionsScreen.rowSpacing * textureOffsetY);
        }
    }

    @Override
    public void setParentAlpha(float alpha) {
        this.header.setParentAlpha(alpha);
        this.title.setParentAlpha(alpha);
        Iterator it = this.buttons.iterator();
        while (it.hasNext()) {
            ((Card) it.next()).setParentAlpha(alpha);
        }
    }

    @Override
    public void needsRedraw() {
    }

    /**
     * Only the button whose index equals the current value is locked. If that value is outside 0
     * to 11, no button is locked.
     */
    public void refreshSelection() {
        for (int i = 0; i < this.buttons.size; i++) {
            if (this.sound) {
                ((Card) this.buttons.get(i)).setLocked(i == this.optionsScreen.game.gridCols);
            } else {
                ((Card) this.buttons.get(i)).setLocked(i == this.optionsScreen.game.gridRows);
            }
        }
    }
}
