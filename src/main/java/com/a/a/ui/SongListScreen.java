/*
 * Scrollable grid of four columns by ten rows of slot cards over game.songState.selectedThemes,
 * offset by a row index pageIndex. refreshSlots gives each slot the theme at pageIndex * columns
 * plus its position and hides slots past the end. Tapping a slot toggles that theme in songState
 * and redraws the grid. The pager and drag gestures move pageIndex, and the OK card runs load,
 * which then refreshes the songs panel.
 */
package com.a.a.ui;

import com.sellero.tycoon.Game;
import com.sellero.tycoon.GameUtil;
import com.sellero.tycoon.Skill;
import com.a.a.widget.Card;
import com.a.a.widget.ComposedWidget;
import com.a.a.widget.Margins;
import com.a.a.widget.ScrollBar;
import com.badlogic.gdx.utils.Array;

public class SongListScreen extends FadingScreen
{
    ComposedWidget shadow;
    ComposedWidget box;
    Card okButton;
    Array<Card> slots;
    ScrollBar pager;
    /**
     * Counts rows, not pages: the first theme shown is at pageIndex * columns.
     */
    int pageIndex;
    int columns = 4;
    int rows = 10;
    ComposedWidget titleBox;
    /**
     * refreshSlots fills this with the theme each slot shows at the current offset.
     */
    Skill[] songs;

    public SongListScreen(Game game)
    {
        this.game = game;
        this.enabled = false;
        active = true;

        this.okButton = new Card(1, game.audioMixer, game);
        okButton.setActionListener(new RefreshListener(this));
        okButton.setLabel("OK");
        this.inputListeners.add(okButton);
        box = new ComposedWidget(10, game);
        this.shadow = new ComposedWidget(19, game);
        this.shadow.setTint(game.assets.darkColor);
        shadow.applyFlags(true, false);
        
        pager = new ScrollBar(false, game.audioMixer, game);
        pager.setListener(new PageListener(this));
        pager.setContent(box, game);
        this.inputListeners.add(pager);
        
        slots = new Array<Card>();
        // Forty slots, one Card and one array entry each, in row-major order.
        this.songs = new Skill[rows * columns];
        for (int i = 0; i < rows * columns; i++) 
        {
            Card button = new Card(13, game.audioMixer, game);
            button.setForceHit(true);
            // Each listener keeps its slot position, which becomes a theme index only on tap.
            button.setActionListener(new SlotClickListener2(this, i));
            button.setTint(game.assets.darkColor);
            slots.add(button);
            this.inputListeners.add(button);
        }
        titleBox = new ComposedWidget(20, game);
        titleBox.setTint(game.assets.panelColor);
        titleBox.setOutlineTint(game.assets.darkColor);
        setFrame(true);
    }

    void selectSong(int index)
    {
        // The slot position becomes a theme index: at pageIndex 2, slot 5 toggles theme 13.
        this.game.songState.toggleTheme(pageIndex * columns + index);
        this.game.songState.themeDirty = true;
        // Redraws the slots and resyncs the pager so the lock marks and tints show the change.
        refreshSlots(true);
    }
    
    void setPage(int index)
    {
        this.pageIndex = index;
        // Passes false, so the pager's scroll state is not set again from here.
        refreshSlots(false);
    }
    
    final void dismissIfAllowed()
    {
        load();
    }
    
    private int getRowCount()
    {
        // Rows needed for all themes: 45 themes over 4 columns gives ceil(11.25) = 12.
        return (int) Math.ceil(this.game.songState.selectedThemes.size / (double) columns);
    }

    @Override
    public void keyTyped(char character)
    {
        
    }

    @Override
    public void update(float delta)
    {
        super.update(delta);
    }

    @Override
    public void pointerMoved(float screenWidth, float screenHeight)
    {
        // The box is 90% by 80% of the screen, centered.
        float boxWidth = screenWidth * 0.9f;
        float boxHeight = screenHeight * 0.8f;
        float cornerPx = screenHeight * 0.035f;
        
        box.layout(screenWidth / 2 - boxWidth / 2, 
                screenHeight / 2 - boxHeight / 2, 
                boxWidth, 
                boxHeight, 
                screenWidth, screenHeight, cornerPx);
        float shadowSize = screenHeight * 0.01f;
        shadow.layout(box.x - shadowSize,
                box.y - shadowSize,
                boxWidth + 2 * shadowSize,
                boxHeight + 2 * shadowSize,
                screenWidth,
                screenHeight,
                screenHeight * 0.035f);
        //scroll bar width, also the least margin beside the grid
        float boxPadLL = box.height * 0.9f * 0.1f;
        // boxPadLL is 9% of the box height and the other term is 5%, so pad always comes out at 9%
        // of the box height.
        float pad = Math.max((box.height - box.height * 0.9f) / 2, boxPadLL);
        // The grid panel is 90% of the box height tall and twice that wide, narrowed if needed so
        // pad remains on both sides inside the box.
        float w = Math.min(box.height * 0.9f * 2, box.width - pad * 2);
        float h = box.height * 0.9f;
        titleBox.layout(box.getCenterX() - w / 2, 
                box.getCenterY() - h / 2, 
                w, 
                h, 
                screenWidth, screenHeight, cornerPx);
        // The pager sits right of the grid panel, as tall as the panel and boxPadLL wide, inside
        // the pad the width limit keeps free.
        pager.layout(titleBox.getRight(), 
                titleBox.y, 
                boxPadLL, 
                h, 
                screenWidth, screenHeight, cornerPx);
        float innerPadding = h * 0.01f;
        Margins margins = GameUtil.layoutGrid(titleBox.width, 
                titleBox.height, 
                titleBox.x, 
                titleBox.y, 
                columns, 
                rows, 
                h * 0.03f, 
                innerPadding, 
                innerPadding, 
                0, 
                true, 
                false, 
                0, 
                0);
        int index = 0;
        for (int i = 0; i < rows; i++)
        {
            for (int j = 0; j < columns; j++)
            {
                Card button = slots.get(index);
                // Rows run top-down: row i steps down from startY, and column j steps right from
                // startX.
                button.layout(margins.startX + margins.stepX * j, 
                        margins.startY - margins.stepY * i, 
                        margins.cellWidth, 
                        margins.cellHeight, 
                        screenWidth, screenHeight, margins.cellHeight * 0.25f);
                index++;
            }
        }
        // OK takes 80% of the strip below the grid panel, centered in it and five heights wide. At
        // screen height 1000 the panel bottom is at 140, so OK is 112 tall at y 14.
        pad = titleBox.y;
        h = pad * 0.8f;
        w = h * 5;
        okButton.layout(screenWidth / 2 - w / 2, 
                pad / 2 - h / 2, 
                w, 
                h, 
                screenWidth, screenHeight, h * 0.25f);
        layoutBorders(box, screenWidth, screenHeight);
    }

    @Override
    public void touchDragged(int mode, float x, float y)
    {
        // A negative mode scrolls toward the start and any other value scrolls toward the end, one
        // row per call.
        if (mode < 0) 
        {
            //scroll up
            if (pageIndex > 0)
            {
                pageIndex--;
                refreshSlots(true);
            }
        }
        else
        {
            // Stops once the last row is in view: 12 theme rows with 10 shown allows offsets 0 to
            // 2.
            if (pageIndex < getRowCount() - rows)
            {
                pageIndex++;
                refreshSlots(true);
            }
        }
    }

    @Override
    public void drawChildren(com.badlogic.gdx.graphics.g2d.SpriteBatch batch)
    {
        this.shadow.draw(batch);
        this.box.draw(batch);
        this.titleBox.draw(batch);
        for (Card slot : slots) 
        {
            slot.draw(batch);
        }
        this.pager.draw(batch);
        this.okButton.draw(batch);
    }
    
    public void refreshSlots(boolean showLock)
    {
        int i = 0;
        for (Card slot : slots)
        {
            // Slot i shows the theme at the row offset plus i; slots with no theme there are
            // hidden and made untouchable.
            int index = pageIndex * columns + i;
            if (index < game.songState.selectedThemes.size) 
            {
                slot.setTouchable(true);
                Skill song = game.songState.selectedThemes.get(index);
                songs[i] = song;
                slot.setLabel(song.getLabel());
                slot.drawn = true;
                // Marks as locked the themes currently assigned as themeOne or themeTwo.
                slot.setLocked(game.songState.themeOne == song || game.songState.themeTwo == song);
                // Unlocked themes get the highlight background and a light tint; the others get
                // dark on the button color.
                if (song.isUnlocked()) 
                {
                    slot.background.setTint(game.assets.highlightColor);
                    slot.setTint(game.assets.lightColor);
                }
                else
                {
                    slot.setTint(game.assets.darkColor);
                    slot.background.setTint(game.assets.buttonColor);
                }
            }
            else 
            {
                slot.setTouchable(false);
                slot.drawn = false;
            }
            i++;
        }
        // showLock decides whether the pager is resynced to the row count, the visible rows and
        // the offset.
        if (showLock)
        {
            pager.setScrollState(getRowCount(), rows, pageIndex);
        }
        okButton.setTouchable(true);
    }

    @Override
    public void keyUp(int keycode)
    {
        
    }

    @Override
    public void dispose()
    {
        
    }

    @Override
    public void reset()
    {
        super.reset();
        pageIndex = 0;
        // Each opening starts at the top row and resyncs the pager.
        refreshSlots(true);
    }
    
    @Override
    public void load()
    {
        super.load();
        // After load, the songs panel is rebuilt so the toggled themes show there.
        game.songsPanel.refresh(false);
    }

    @Override
    public void updateActors()
    {
        this.box.setParentAlpha(fade);
        this.shadow.setParentAlpha(fade);
        this.titleBox.setParentAlpha(fade);
        for (Card slot : slots) 
        {
            slot.setParentAlpha(fade);
        }
        this.pager.setParentAlpha(fade);
        this.okButton.setParentAlpha(fade);
    }
}
