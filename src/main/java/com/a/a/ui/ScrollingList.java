/*
 * Shows a window of ten MessageItemPanel rows over 13 message types, with a scroll bar beside
 * them. scrollIndex is the type shown in the first row. updateRows gives the rows types
 * scrollIndex to scrollIndex + 9. With full set, updateRows also sends the total of 13, the
 * visible count and the index to the scroll bar. Scroll bar actions arrive through ScrollCallback,
 * drags move the index by one, and refresh lays everything out from the image bounds.
 */
package com.a.a.ui;

import com.a.a.widget.ComposedWidget;
import com.a.a.widget.Group;
import com.a.a.widget.Margins;
import com.a.a.widget.ScrollBar;
import com.badlogic.gdx.utils.Array;
import com.sellero.tycoon.GameUtil;
import java.util.Iterator;

class ScrollingList extends Group {

    final OptionsScreen2 optionsScreen;
    ScrollBar scrollBar;
    ComposedWidget header;
    Array rows;
    int scrollIndex;

    public ScrollingList(OptionsScreen2 optionsScreen) {
        this.optionsScreen = optionsScreen;
        this.setImage(optionsScreen.game);
        this.scrollBar = new ScrollBar(false, optionsScreen.game.audioMixer, optionsScreen.game);
        this.scrollBar.setListener(new ScrollCallback(this));
        this.widgets.add(this.scrollBar);
        this.header = new ComposedWidget(32, optionsScreen.game);
        this.scrollBar.setContent(this.header, optionsScreen.game);
        this.drawables.add(this.header);
        this.rows = new Array();
        for (int i = 0; i < 10; i++) {
            MessageItemPanel button = new MessageItemPanel(optionsScreen, this);
            this.rows.add(button);
            this.drawables.add(button);
        }
        this.drawables.add(this.scrollBar);
    }

    void scrollTo(int index) {
        this.scrollIndex = index;
        // scrollTo is called from the scroll bar's own listener, so only the rows are updated and
        // the scroll bar state is not sent back.
        updateRows(false);
    }

    private void updateRows(boolean full) {
        int i = 0;
        while (i < this.rows.size) {
            ((MessageItemPanel) this.rows.get(i)).setMessageType(this.scrollIndex + i);
            i++;
        }
        if (full) {
            this.scrollBar.setScrollState(13, this.rows.size, this.scrollIndex);
        }
    }

    @Override
    public void touchDragged(int direction, float x, float y) {
        // A negative direction scrolls up one row and stops at 0. Any other direction scrolls down
        // one row and stops at 13 - 10 = 3, where the last row shows type 12.
        if (direction < 0) {
            if (this.scrollIndex > 0) {
                this.scrollIndex--;
            }
        } else if (this.scrollIndex < 13 - this.rows.size) {
            this.scrollIndex++;
        }
        updateRows(true);
    }

    @Override
    public void refresh(boolean forced) {
        super.refresh(forced);
        // With an image height of 500: padding is 15, headerSize is 470, the scroll bar is 50
        // wide, and the content width is the smaller of width - 95 and 611.
        float padding = this.image.height * 0.03f;
        float headerSize = (this.image.height - (2.0f * padding)) * 1.0f;
        float scrollBarWidth = this.image.height * 0.1f;
        float contentWidth = Math.min((this.image.width - (3.0f * padding)) - scrollBarWidth, 1.3f * headerSize);
        // The header and scroll bar are centred together as one block, contentWidth + padding +
        // scrollBarWidth wide.
        this.header.layout(this.image.getCenterX() - (((contentWidth + padding) + scrollBarWidth) / 2.0f), this.image.y + padding, contentWidth, headerSize, this.textureOffsetX, this.textureOffsetY, this.textureScale);
        this.scrollBar.layout(this.header.getRight() + padding, this.image.y + padding, scrollBarWidth, headerSize, this.textureOffsetX, this.textureOffsetY, this.textureScale);
        // The grid has a single column, so the row count equals the number of rows (10).
        int rowCount = (int) Math.ceil((float) (this.rows.size / 1));
        Margins margins = GameUtil.layoutGrid(this.header.width, this.header.height, this.header.x, this.header.y, 1, rowCount, this.header.height * 0.02f, this.header.height * 0.01f, this.header.height * 0.01f, 0.0f, false, false, 0.0f, 0.0f);
        int index = 0;
        for (int i = 0; i < rowCount; i++) {
            for (int j = 0; j < 1; j++) {
                ((MessageItemPanel) this.rows.get(index)).layout(margins.startX + (margins.stepX * ((float) j)), margins.startY - (margins.stepY * ((float) i)), margins.cellWidth, margins.cellHeight, this.textureOffsetX, this.textureOffsetY, margins.cellHeight * 0.3f);
                index++;
            }
        }
    }

    @Override
    public void layoutChildren() {
        // The toggle images are refreshed first, then the rows are reassigned and the scroll bar
        // is brought in sync.
        Iterator it = this.rows.iterator();
        while (it.hasNext()) {
            ((MessageItemPanel) it.next()).updateToggleImage();
        }
        updateRows(true);
    }
}
