/*
 * Shows a column of five studio cards next to a PageView of five pages, and uses selectIndex to
 * keep selectedIndex, the locked card and the visible page in step. Cards report taps through
 * OptionSelectListener. A drag over the list moves the selection by one card, and a drag over the
 * pager goes to the pager. pointerMoved builds the whole layout from its two arguments, placing
 * the list on the left between the game's bottom and top bars and the pager to its right. Card i
 * selects page i, so the cards and the pages must stay in the same order.
 */
package com.a.a.ui;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.utils.Array;
import com.sellero.tycoon.Game;
import com.sellero.tycoon.GameUtil;
import com.a.a.widget.Card;
import com.a.a.widget.ComposedWidget;
import com.a.a.widget.Margins;
import com.a.a.widget.PageView;

public class StudioSelectPanel extends Widget
{
    int spacing;
    int dragIndex;
    /**
     * Index of the locked card and of the target page; touchDragged keeps it within 0 to
     * options.size - 1, but selectIndex accepts any value.
     */
    int selectedIndex;
    Array options;

    ComposedWidget listPanel;
    ComposedWidget detailPanel;
    PageView scrollbar;
    boolean alternateShade;

    public StudioSelectPanel (Game game)
    {
        this.game = game;
        this.spacing = 10;
        this.enabled = false;
        this.active = true;
        this.visible = true;
        this.detailPanel = new ComposedWidget(10, game);
        this.listPanel = new ComposedWidget(11, game);

        this.options = new Array();
        for (int i = 0; i < 5; i++)
        {
            // Each card is both drawn and registered in inputListeners, and its listener holds the
            // loop index that selectIndex receives.
            final Card button = new Card(14, game.audioMixer, game);
            options.add(button);
            inputListeners.add(button);
            button.setTouchable(true);
            button.setActionListener(new OptionSelectListener(this, i));
        }
        ((Card) options.get(0)).setFrontTexture(game.assets.iconStudioA, 0.80f, 0.80f, false, false, game.assets.defaultColor);
        ((Card) options.get(1)).setFrontTexture(game.assets.iconStudioB, 0.80f, 0.80f, false, false, game.assets.defaultColor);
        ((Card) options.get(2)).setFrontTexture(game.assets.iconStudioC, 0.80f, 0.80f, false, false, game.assets.defaultColor);
        ((Card) options.get(3)).setFrontTexture(game.assets.iconStudioD, 0.80f, 0.80f, false, false, game.assets.defaultColor);
        ((Card) options.get(4)).setFrontTexture(game.assets.iconStudioE, 0.80f, 0.80f, false, false, game.assets.defaultColor);

        // The pages are added in card order, so page i matches studio card i.
        scrollbar = new PageView(false, game);
        inputListeners.add(scrollbar);
        scrollbar.addPage(new BalanceSheetScreen(this));
        scrollbar.addPage(new DiscographyScreen(this));
        scrollbar.addPage(new AwardsScreen(this));
        scrollbar.addPage(new MemberHistoryScreen(this));
        scrollbar.addPage(new StatisticsScreen(this));
    }

    @Override public void load ()
    {
        // Nothing specific.
    }

    /**
     * After the pager's pages are disposed, the stored selection is applied again with an instant
     * jump and no scroll animation.
     */
    @Override public void reset()
    {
        super.reset();
        refreshScrollbar();
        selectIndex(selectedIndex, true);
    }

    public void refreshScrollbar ()
    {
        scrollbar.disposePages();
    }

    @Override public void dispose ()
    {
        scrollbar.needsRedraw();
        // Disposal leaves the first card locked and jumps the pager to page 0.
        selectIndex(0, true);
    }

    @Override public void update (float delta)
    {
        scrollbar.animate(delta);
    }

    @Override public void pointerMoved (float x, float y) {
        // x is used as the available width, and y scales every margin: with y at 1000, margin is
        // 5, padding is 35 and smallPadding is 5. The list is at most 20% of x wide and no wider
        // than the available height.
        float margin = 0.005f * y;
        float padding = 0.035f * y;
        float smallPadding = 0.005f * y;
        float top = margin + game.bottomBar.getTop();
        float bottom = game.topBar.y - margin;

        float totalWidth = x - 2 * smallPadding;
        float totalHeight = bottom - top;

        float width = Math.min(0.20f * x, totalHeight);
        float height = totalHeight;
        listPanel.layout(smallPadding, top, width, height, x, y, padding);

        float gridMargin = 0.05f * listPanel.width;
        float horizontalSpacing = 0.025f * listPanel.width;
        float verticalSpacing = 0.025f * listPanel.width;

        // One column with a row per card. The returned Margins fields are passed to Card.layout in
        // the order listPanel.layout takes position and size: right and top give the first cell,
        // height steps each next card down, and left and bottom give the cell size.
        Margins zones = GameUtil.layoutGrid(listPanel.width, listPanel.height, listPanel.x, listPanel.y, 1, options.size, gridMargin, horizontalSpacing, verticalSpacing, 0, true, false, 0, 0);
        for (int i = 0; i < options.size; i++)
        {
            Card button = (Card) options.get(i);
            button.layout(zones.right, zones.top - i * zones.height, zones.left, zones.bottom, x, y, 0.20f * zones.bottom);
        }

        // The detail panel takes the width left after the list and one margin, and the pager fills
        // it with a page size equal to its height plus one margin.
        width = totalWidth - listPanel.width - margin;
        height = totalHeight;
        detailPanel.layout(listPanel.getRight() + margin, top, width, height, x, y, padding);
        scrollbar.setPageSize(bottom - top + margin);
        scrollbar.layout(detailPanel.x, detailPanel.y, detailPanel.width, detailPanel.height, x, y, padding);
    }

    @Override public void touchDragged(int delta, float x, float y) {
        // Inside the list, a negative delta moves the selection toward index 0 and any other delta
        // moves it away; at either end the drag is ignored.
        if (listPanel.tapAt(x, y))
        {
            if (delta < 0)
            {
                if (selectedIndex > 0)
                {
                    selectIndex(selectedIndex - 1, false);
                }
            }
            else if (selectedIndex < options.size - 1)
            {
                selectIndex(selectedIndex + 1, false);
            }
        }
        else if (scrollbar.tapAt(x, y))
        {
            scrollbar.touchDragged(delta, x, y);
        }
    }

    public void selectIndex (int index, boolean instant)
    {
        selectedIndex = index;

        // Only the selected card is locked, and an index outside the card range locks none of
        // them.
        for (int i = 0; i < options.size; i++)
        {
            ((Card) options.get(i)).setLocked(index == i);
        }
        // The instant path is used by reset and dispose; taps and drags use the animated scroll.
        if (instant)
        {
            scrollbar.jumpToPage(index);
        }
        else
        {
            scrollbar.scrollToPage(index);
        }
    }

    @Override public void drawChildren (SpriteBatch batch)
    {
        // Draw order is the list background, then the cards on top of it, then the pager.
        listPanel.draw(batch);
        for (Card card: (Iterable<Card>) options)
        {
            card.draw (batch);
        }
        scrollbar.draw(batch);
    }

    @Override public void keyDown (int key) {
        // Nothing.
    }

    @Override public void keyTyped (char character) {
        // Nothing.
    }

    @Override public void keyUp (int key) {
        // Nothing.
    }

    @Override
    public boolean canScroll() { return true; }
}
