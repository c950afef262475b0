/*
 * Shows six career detail pages in a PageView, one for each pair of difficulty column (0 to 2) and
 * row (0 time, 1 speed), stored at index col*2+row. The fields page and tab hold the current pair.
 * Every way of changing the pair goes through setSelection: the six buttons, horizontal drags and
 * the view's page-change callback. setSelection plays a sound on a real change, scrolls the view
 * and locks the button for that pair. pointerMoved places a title, a two-row button panel under it
 * and the page view below, and updateActors copies the screen fade to all widgets.
 */
package com.a.a.ui;

import com.sellero.tycoon.GameUtil;
import com.sellero.tycoon.Game;
import com.a.a.widget.Card;
import com.a.a.widget.ComposedWidget;
import com.a.a.widget.Margins;
import com.a.a.widget.PageView;
import com.a.a.widget.ScrollingLabel;

public class HallOfFameScreen extends FadingScreen {
    
    /**
     * page is the difficulty column and tab the row; the displayed page index is page*2+tab.
     */
    int page;
    int tab;
    PageView tabs;
    ComposedWidget panel;
    Card timeButton0;
    Card timeButton1;
    Card timeButton2;
    Card speedButton0;
    Card speedButton1;
    Card speedButton2;
    ScrollingLabel title;
    ScrollingLabel normalLabel;
    ScrollingLabel hardLabel;
    ScrollingLabel insaneLabel;

    public HallOfFameScreen(Game game)
    {   this.enabled=false;
        this.initialized=true;
        this.game=game;
        
        // The pages must be added in this order so that the page at index i is built for column
        // i/2 and row i%2. That matches the index computed by setSelection and by the page
        // listener.
        tabs = new PageView(true, game);
        tabs.addPage(new CareerDetailPanel(this, 0, 0));
        tabs.addPage(new CareerDetailPanel(this, 0, 1));
        tabs.addPage(new CareerDetailPanel(this, 1, 0));
        tabs.addPage(new CareerDetailPanel(this, 1, 1));
        tabs.addPage(new CareerDetailPanel(this, 2, 0));
        tabs.addPage(new CareerDetailPanel(this, 2, 1));
        tabs.setPageListener(new HallOfFamePageListener(this));
        // The page view is registered before the buttons, so it is offered each input first.
        this.inputListeners.add(tabs);
        
        panel = new ComposedWidget(32, game);
        timeButton0 = new Card(13,game.audioMixer,game);
        timeButton1 = new Card(13,game.audioMixer,game);
        timeButton2 = new Card(13,game.audioMixer,game);
        timeButton0.setTouchable(true);
        timeButton1.setTouchable(true);
        timeButton2.setTouchable(true);
        // Each button always reports the same pair; timeButton0 selects (0, 0) and timeButton1
        // selects (1, 0).
        timeButton0.setActionListener(new HallOfFameColumn0Listener(this));
        timeButton1.setActionListener(new HallOfFameColumn1Listener(this));
        timeButton2.setActionListener(new TabChangeListener20(this));
        timeButton0.setLabel(game.strings.setTime);
        timeButton1.setLabel(game.strings.setTime);
        timeButton2.setLabel(game.strings.setTime);
        speedButton0 = new Card(13,game.audioMixer,game);
        speedButton1 = new Card(13,game.audioMixer,game);
        speedButton2 = new Card(13,game.audioMixer,game);
        speedButton0.setTouchable(true);
        speedButton1.setTouchable(true);
        speedButton2.setTouchable(true);
        speedButton0.setActionListener(new TabChangeListener01(this));
        speedButton1.setActionListener(new TabChangeListener11(this));
        speedButton2.setActionListener(new TabChangeListener21(this));
        speedButton0.setLabel(game.strings.setSpeed);
        speedButton1.setLabel(game.strings.setSpeed);
        speedButton2.setLabel(game.strings.setSpeed);
        
        this.inputListeners.add(speedButton0);
        this.inputListeners.add(speedButton1);
        this.inputListeners.add(speedButton2);
        this.inputListeners.add(timeButton0);
        this.inputListeners.add(timeButton1);
        this.inputListeners.add(timeButton2);
        
        this.enabled2=true;
        this.dismissable=true;
        
        title = new ScrollingLabel(game, game.fontCache.titleFont, 
                game.assets.defaultSkin, 11, 0.5f, 1, 0);
        title.setText(game.strings.creditsMenuTitle);
        title.initScrollBar();
        
        normalLabel = new ScrollingLabel(game, game.fontCache.labelFont, 
                game.assets.defaultSkin, 19, 0.5f, 1, 0);
        hardLabel = new ScrollingLabel(game, game.fontCache.labelFont, 
                game.assets.defaultSkin, 19, 0.5f, 1, 0);
        insaneLabel = new ScrollingLabel(game, game.fontCache.labelFont, 
                game.assets.defaultSkin, 19, 0.5f, 1, 0);
        normalLabel.setText(game.strings.difficultyNormal);
        hardLabel.setText(game.strings.difficultyHard);
        insaneLabel.setText(game.strings.difficultyInsane);
        // The three difficulty captions get a half-transparent, shadow-tinted frame.
        this.normalLabel.frame.setTint(game.assets.shadowColor);
        this.hardLabel.frame.setTint(game.assets.shadowColor);
        this.insaneLabel.frame.setTint(game.assets.shadowColor);
        this.normalLabel.frame.setAlpha(0.5f);
        this.hardLabel.frame.setAlpha(0.5f);
        this.insaneLabel.frame.setAlpha(0.5f);
        this.normalLabel.frame.applyFlags(true,false);
        this.hardLabel.frame.applyFlags(true,false);
        this.insaneLabel.frame.applyFlags(true,false);
        
        this.setFrame(true);
    }
    
    @Override
    public void keyDown(int arg0) {
    }

    @Override
    public void keyTyped(char c) {
    }

    @Override
    public void update(float arg0) {
        super.update(arg0);
        // Advances any page scroll started by scrollToPage.
        tabs.animate(arg0);
    }

    @Override
    public void pointerMoved(float screenWidth, float screenHeight) {
        // On a 1600x1000 screen, the title is 80 high, 5 below the top and 1590 wide, and the
        // panel under it is 150 high.
        float h = screenHeight*0.08f;
        float p = screenHeight*0.035f;
        float m = screenHeight*0.005f;
        float s = screenHeight*0.005f;
        float w = screenWidth-2*m;
        title.setBounds(m, screenHeight-h-m, w, h, screenWidth, 
                screenHeight, p);
        
        h = screenHeight*0.15f;
        panel.layout(screenWidth/2f-w/2f, title.y-s-h, w, h, screenWidth,
                screenHeight, h*0.2f);
        
        // Splits the panel into 6 columns and 2 rows. The Margins are read as first-column x
        // (right), first-row y (top), cell width (left), cell height (bottom), column step (width)
        // and row step (height).
        Margins mar = GameUtil.layoutGrid(panel.width,
                panel.height,panel.x,panel.y,6,2,
                panel.height*0.1f,panel.height*0.1f,panel.height*0.05f,
                0f,false,false,0f,0f);
        
        p = mar.bottom*0.25f;
        // q is one cell width plus one column step, so each caption spans two neighbouring columns
        // of the top row, starting at columns 0, 2 and 4.
        float q = mar.left+mar.width;
        normalLabel.setBounds(mar.right, mar.top, q, mar.bottom, screenWidth,
                screenHeight, p);
        hardLabel.setBounds(mar.right+mar.width*2, mar.top, q, mar.bottom, 
                screenWidth, screenHeight, p);
        insaneLabel.setBounds(mar.right+mar.width*4, mar.top, q, mar.bottom, 
                screenWidth, screenHeight, p);
        
        // The bottom row alternates time and speed buttons, putting each difficulty's pair under
        // its caption: columns 0 and 1, then 2 and 3, then 4 and 5.
        timeButton0.layout(mar.right, mar.top-mar.height, 
                mar.left, mar.bottom, 
                screenWidth, screenHeight, mar.bottom*0.25f);
        speedButton0.layout(mar.right+mar.width, mar.top-mar.height, 
                mar.left, mar.bottom, 
                screenWidth, screenHeight, mar.bottom*0.25f);
        timeButton1.layout(mar.right+mar.width*2, mar.top-mar.height, 
                mar.left, mar.bottom, 
                screenWidth, screenHeight, mar.bottom*0.25f);
        speedButton1.layout(mar.right+mar.width*3, mar.top-mar.height, 
                mar.left, mar.bottom, 
                screenWidth, screenHeight, mar.bottom*0.25f);
        timeButton2.layout(mar.right+mar.width*4, mar.top-mar.height, 
                mar.left, mar.bottom, 
                screenWidth, screenHeight, mar.bottom*0.25f);
        speedButton2.layout(mar.right+mar.width*5, mar.top-mar.height, 
                mar.left, mar.bottom, 
                screenWidth, screenHeight, mar.bottom*0.25f);
        
        this.tabs.setPageSize(-screenWidth);
        // The page view fills the space from the bottom margin up to s below the panel.
        h = panel.y-m-s;
        tabs.layout(screenWidth/2f-w/2f, m, w, h, w, screenHeight, screenHeight*0.035f);
        
        layoutBorders(null, screenWidth, screenHeight);
    }

    /**
     * Moves one page per drag in index order, changing the row before the column. A positive
     * amount goes forward; zero or a negative amount goes back. For example, (1, 1) forward
     * becomes (2, 0) and (1, 0) back becomes (0, 1). (2, 1) forward and (0, 0) back do nothing.
     */
    @Override
    public void touchDragged(int amount, float arg1, float arg2) {
        if(amount>0){
            if(tab==0){
                this.setSelection(page, tab+1);
            }else if(page<2){
                this.setSelection(page+1, 0);
            }
        }else{
            if(tab==1){
                this.setSelection(page, tab-1);
            }else if(page>0){
                this.setSelection(page-1, 1);
            }
        }
    }

    @Override
    public void keyUp(int arg0) {
    }

    @Override
    public void dispose() {
    }
    
    //col: difficulty (normal, hard, insane); row: 0 for time, 1 for speed
    public void setSelection(int col, int row) {
        // The sound plays only when the pair changes, but scrolling and locking always run, so
        // repeating the current selection is silent.
        if(this.page!=col || this.tab!= row) {
            this.game.audioMixer.playSelect();
        }
        this.page=col;
        this.tab=row;
        // Inverse of the page listener's split; for example, (2, 1) scrolls to page 5.
        this.tabs.scrollToPage(col*2+row);
        dismissIfAllowed();
    }

    @Override
    public void drawChildren(com.badlogic.gdx.graphics.g2d.SpriteBatch batch) {
        title.draw(batch);
        panel.draw(batch);
        timeButton0.draw(batch);
        timeButton1.draw(batch);
        timeButton2.draw(batch);
        speedButton0.draw(batch);
        speedButton1.draw(batch);
        speedButton2.draw(batch);
        this.normalLabel.draw(batch);
        this.hardLabel.draw(batch);
        this.insaneLabel.draw(batch);
        this.tabs.draw(batch);
        this.drawContent(batch);
    }

    /**
     * Reapplies the button locks, calls disposePages, and then jumps the view to the page of the
     * remembered pair, so reopening the screen shows the last pair viewed.
     */
    @Override
    public void reset() {
        super.reset();
        dismissIfAllowed();
        this.tabs.disposePages();
        tabs.jumpToPage(this.tab+this.page*2);
    }

    @Override
    public void load() {
        super.load();
    }

    @Override
    public void updateActors() {
        title.setParentAlpha(fade);
        tabs.setParentAlpha(fade);
        panel.setParentAlpha(fade);
        timeButton0.setParentAlpha(fade);
        timeButton1.setParentAlpha(fade);
        timeButton2.setParentAlpha(fade);
        speedButton0.setParentAlpha(fade);
        speedButton1.setParentAlpha(fade);
        speedButton2.setParentAlpha(fade);
        hardLabel.setParentAlpha(fade);
        insaneLabel.setParentAlpha(fade);
        normalLabel.setParentAlpha(fade);
    }

    /**
     * Locks exactly the button that matches the current pair and unlocks the other five; page 1
     * with tab 1 locks only speedButton1. It reads page and tab, so it must run after they are
     * set.
     */
    public void dismissIfAllowed() {
        this.timeButton0.setLocked(page==0 && tab==0);
        this.timeButton1.setLocked(page==1 && tab==0);
        this.timeButton2.setLocked(page==2 && tab==0);
        this.speedButton0.setLocked(page==0 && tab==1);
        this.speedButton1.setLocked(page==1 && tab==1);
        this.speedButton2.setLocked(page==2 && tab==1);
    }
    
}
