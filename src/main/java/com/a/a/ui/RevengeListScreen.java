/*
 * Shows challenges as ten fixed row panels holding a window of game.budgetState.challenges that
 * starts at scrollOffset, beside a PageView with one TourPanel page per rival. Picking a row
 * stores its entry in selectedEntry, highlights the row and scrolls the page view, while page
 * changes come back through RevengeSelectListener into selectRow. reset rebuilds the row data,
 * picks a selection that is not locked and moves scrollOffset toward it. confirmSelection hands
 * the selection to budgetState.tryStartChallenge, and selections are matched by reference
 * throughout.
 */
package com.a.a.ui;

import com.sellero.tycoon.Game;
import com.sellero.tycoon.GameUtil;
import com.alremex.Rival;
import com.a.a.widget.ComposedWidget;
import com.a.a.widget.ImageWidget;
import com.a.a.widget.Margins;
import com.a.a.widget.PageView;
import com.a.a.widget.RepeatedImage;
import com.a.a.widget.ScrollingLabel;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.utils.Array;

public class RevengeListScreen extends Widget {
    float listWidth;
    float listHeight;
    float rowGap;
    float rowHeight;
    float margin;
    float columnWidth, chaColumnX, livColumnX, staColumnX, plaColumnX;
    
    public PageView revengeList;
    
    ImageWidget emptyIcon;
    
    ComposedWidget leftPanel;
    ComposedWidget rightPanel;
    
    ComposedWidget backPanel;
    
    ScrollingLabel titleLabel;
    RepeatedImage detailLabel;
    
    RepeatedImage countLabel;
    
    /**
     * Ten row panels, each built with its slot number; their count sets the window size used by
     * every index calculation here.
     */
    Array<SlotPanel> rows;
    /**
     * One page for each rival present at construction; refreshRows later fills page i with
     * challenge i.
     */
    Array<TourPanel> rowWidgets;
    
    /**
     * Compared by identity with each row's data, never with equals.
     */
    public Rival selectedEntry;
    
    /**
     * Index into challenges of the entry shown by row 0.
     */
    int scrollOffset;
    
    
    public RevengeListScreen(Game game){
        this.game = game;
        
        this.enabled = false;
        this.active = true;
        this.visible = true;
        
        leftPanel  = new ComposedWidget(10, game);
        rightPanel = new ComposedWidget(10, game);
        
        revengeList = new PageView(false, game);
        revengeList.setPageListener(new RevengeSelectListener(this));
        
        rows = new Array<SlotPanel>();
        for(int i = 0; i < 10;i++){
            rows.add(new SlotPanel(this, i));
        }
        
        rowWidgets = new Array<TourPanel>();
        for(int i = 0 ; i < game.budgetState.rivals.size;i++){
            TourPanel field = new TourPanel(this);
            rowWidgets.add(field);
            revengeList.addPage(field);
        }
        
        // The page view is registered before the rows, so it comes first in inputListeners.
        inputListeners.add(revengeList);
        
        for(SlotPanel panel : rows){
            inputListeners.add(panel);
        }
        
        titleLabel = new ScrollingLabel(game, game.fontCache.headerFont,game.assets.secondPhaseColor, 0, 0.65f, 1, 0);
        titleLabel.setText(game.strings.revengeList);
        titleLabel.setAlpha(.7f);
        
        detailLabel = new RepeatedImage(game, game.assets.listPanelRegion, game.assets.defaultColor, false);
        detailLabel.setScaleHeight(9.07f);
                
        countLabel = new RepeatedImage(game, game.assets.counterRegion, game.assets.defaultColor, false);
        countLabel.setAlign(1);
        
        backPanel = new ComposedWidget(20, game);
        backPanel.setTint(game.assets.shadeColor);
        backPanel.setOutlineTint(game.assets.outlineColor);
        backPanel.applyFlags(true, true);
        backPanel.applyFlags(false, true);
        
        emptyIcon = new ImageWidget(game, game.assets.emptyIconRegion, game.assets.shadeColor);
        emptyIcon.setAlpha(.65f);
        
        // Runs only after every page has been added.
        revengeList.initBuffers();
    }
    /**
     * Clears every row, then gives row i challenge scrollOffset + i, or null past the end,
     * together with a number counting down from the list size. With 7 challenges and offset 0,
     * rows 0 to 6 get 7 down to 1, and the last three get 0, -1 and -2 with null data. The pages
     * are then refilled and their cache cleared.
     */
    private void refreshRows(boolean releaseCache){
        for(SlotPanel panel : rows){
            panel.setData(0, null);
        }
        for(int i = 0 ;i < rows.size;i++){
            int index = (scrollOffset + i);
            Rival v = null;
            if(index < game.budgetState.challenges.size){
                v = (Rival) game.budgetState.challenges.get(index);
            }
            rows.get(i).setData(game.budgetState.challenges.size - (scrollOffset + i), v);
        }
        for(int i = 0 ; i < game.budgetState.challenges.size;i++){
            rowWidgets.get(i).setTour((Rival) game.budgetState.challenges.get(i));
        }
        revengeList.disposePages();
        revengeList.clearCache();
    }
    
    /**
     * index is a row slot and must be below rows.size. The page view scrolls to the matching
     * challenge at scrollOffset + index, and picking an empty row sets the selection to null.
     */
    void selectRow(int index){
        selectedEntry = rows.get(index).data;
        revengeList.scrollToPage(scrollOffset + index);
        updateHighlight();
    }
    
    /**
     * The selected row gets a locked button and a visible frame, and all other rows are unlocked
     * and hidden; with no selection every row is cleared.
     */
    private void updateHighlight(){
        for(SlotPanel panel : rows){
            if(selectedEntry != null && selectedEntry == panel.data){
                panel.button.setLocked(true);
                panel.frame.setVisible(true);
            }    
            else{
                panel.button.setLocked(false);
                panel.frame.setVisible(false);
            }
        }
    }
    
    // returns the row count when the selection is not among the rows
    private int indexOfSelected(){
        // A null selection matches the first row whose data is null.
        int i = 0;
        for(SlotPanel panel : rows){
            if(panel.data == selectedEntry){
                return i;
            }
            i++;
        }
        return i;
    }
    @Override
    public void keyTyped(char character){}
    
    /**
     * Advances the page animation and each row's highlight by the frame time.
     */
    @Override
    public void update(float deltaSeconds){
        revengeList.animate(deltaSeconds);
        for(SlotPanel panel : rows){
            panel.updateHighlight(deltaSeconds);
        }
    }
    
    /**
     * game.topBand and game.statusBar must already be laid out because the list body is placed
     * between them.
     */
    @Override
    public void pointerMoved(float screenX, float screenY){
        // Example with screenY 720, a body 600 high and screenX 1280: slotGap and bodyPad are 3.6,
        // the body is min(360, 448) = 360 wide, and the page view gets 1280 - 360 - 7.2 - 3.6 =
        // 909.2.
        float slotGap = screenY * .005f;
        float slotPad = screenY *.035f;
        float bodyPad = screenY * .005f;
        
        float listStart = game.topBand.getTop() + slotGap;
        float bodyHeight = game.statusBar.y - slotGap - listStart;
         
        float bodyWidth = Math.min(bodyHeight * .6f, screenX * .35f);
        float rightWidth = screenX - bodyWidth - bodyPad * 2 - slotGap;
        
        backPanel.layout(bodyPad, listStart, bodyWidth, bodyHeight, screenX, screenY, screenY * .02f);
        
        float labelPad = backPanel.height * .017f;
        // labelShift is zero, so detailLabel is simply inset from backPanel by labelPad on every
        // side.
        float labelShift = backPanel.height * 0f;
        
        detailLabel.setBounds(backPanel.x + labelPad - labelShift,backPanel.y + labelPad + labelShift, backPanel.width - labelPad * 2, backPanel.height - labelPad * 2, screenX, screenY, 0);
        detailLabel.setAlign(1);
        
        float counterSize = detailLabel.height * .8f;
        float counterWidth = detailLabel.width * .2f;
        
        // The counter is centered vertically on detailLabel and straddles its left edge;
        // emptyWidth runs from that edge to the counter's right, and rightPanel starts after it.
        countLabel.setBounds(detailLabel.x  - counterWidth * .5f, detailLabel.getCenterY() - counterSize/2f, counterWidth,counterSize, screenX, screenY, 0);
        
        float emptyWidth = countLabel.getRight() - detailLabel.x;
        
        emptyIcon.setLayout(detailLabel.x, detailLabel.y,emptyWidth * 1.5f, detailLabel.height, screenX, screenY, slotPad);
        
        rightPanel.layout(detailLabel.x + emptyWidth, detailLabel.y, detailLabel.width - emptyWidth, detailLabel.height, screenX, screenY, slotPad);
        
        float headerSize = screenY * .1f;
        float rowGap = rightPanel.height * .01f;
        
        titleLabel.setBounds(detailLabel.x, rightPanel.getTop() - headerSize, detailLabel.width, headerSize, screenX, screenY, slotPad);
        
        // One column of rows.size cells fills rightPanel below the header.
        Margins grid = GameUtil.layoutGrid(rightPanel.width, rightPanel.height - headerSize,rightPanel.x,rightPanel.y,1,rows.size,rowGap,rowGap, rowGap, 0, true,true,0,0);
        
        int i = 0;
        for(SlotPanel panel : rows){
            float colX = grid.originX;
            float colY = grid.originY;
            // Row 0 takes the largest offset, 9 row steps above originY, and the last row sits at
            // originY.
            panel.layout(colX, colY + (rows.size - 1 - i) * grid.rowStep , grid.cellWidth, grid.cellHeight, screenX, screenY,slotPad);
            i++;
        }
        
        revengeList.setPageSize(slotGap * 2 + bodyHeight);
        
        revengeList.layout(backPanel.getRight() + slotGap, listStart, rightWidth, bodyHeight, screenX, screenY, slotPad);
    }
    @Override
    public void keyDown(int keycode){}
    /**
     * A negative pointer moves the selection one row toward row 0, and any other value moves it
     * one row toward the last row; scrollOffset is not changed. When the selection is not shown,
     * index is 10, so a negative pointer selects row 9 and any other value does nothing.
     */
    @Override
    public void touchDragged(int pointer, float screenX, float screenY){
        if(pointer < 0){
            int index = indexOfSelected();
            if(index > 0){
                index--;
                selectRow(index);
            }
        }
        else{
            int index = indexOfSelected();
            if(index < rows.size - 1){
                index++;
                selectRow(index);
            }
        }
    }
    @Override
    public void drawChildren(SpriteBatch spriteBatch){
        backPanel.draw(spriteBatch);
        detailLabel.draw(spriteBatch);
        emptyIcon.draw(spriteBatch);
        countLabel.draw(spriteBatch);
        titleLabel.draw(spriteBatch);
        for(SlotPanel panel : rows){
            panel.draw(spriteBatch);
        }
        revengeList.draw(spriteBatch);
    }
    /**
     * Pages are drawn through the camera here, separately from drawChildren.
     */
    @Override
    public void renderWithCamera(SpriteBatch spriteBatch, OrthographicCamera camera){
        revengeList.drawPages(spriteBatch,camera);
    }
    
    @Override
    public void keyUp(int keycode){}
    @Override
    public boolean canScroll(){ return true;}
    
    /**
     * Clearing the selection makes the next reset start again from row 0.
     */
    @Override
    public void dispose(){
        scrollOffset = 0;
        selectedEntry = null;
    }
    @Override
    public void onActivate(){
        revengeList.refresh();
    }
    @Override
    public void onHide(){
        revengeList.releaseBuffers();
    }
    /**
     * Rows get fresh data before any selection is made, because selectRow reads the row data. A
     * missing selection falls back to row 0, and a selected row marked locked gives way to the
     * first unlocked row; if every row is locked, the selection stays as it is.
     */
    @Override
    public void reset(){
        super.reset();
        refreshRows(true);
        if(selectedEntry == null){
            selectRow(0);
        }
        int index = indexOfSelected();
        SlotPanel panel = index < rows.size ? rows.get(index) : null;
        if(panel != null && panel.locked){
            for(int i = 0 ;i < rows.size;i++){
                if(!rows.get(i).locked){
                    selectRow(i);
                    break;
                }
            }
        }
        // Shifts scrollOffset so the row index fits the 10-row window: offset 3 with index 1
        // becomes 1, and index 10 with offset 0 becomes 1.
        index = indexOfSelected();
        if(index < scrollOffset){
            scrollOffset = index;
        }
        else if(index > scrollOffset + rows.size - 1){
            scrollOffset = index - rows.size + 1;
        }
        updateHighlight();
        // Runs the row highlight updates once with zero elapsed time.
        update(0);    
    }
    @Override
    public void load(){}
    
    /**
     * Passes the current selection, which may be null, to the budget state.
     */
    public void confirmSelection(){
        game.budgetState.tryStartChallenge(selectedEntry);
    }
}
