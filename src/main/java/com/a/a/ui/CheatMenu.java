/*
 * Builds a full-screen menu of stacked buttons, each of which applies one fixed change to the
 * running game's state. The constructor creates the buttons, registers them as input listeners and
 * binds each one to its list position through a CheatOptionListener, so pressing the button at
 * position k calls applyCheat(k). The input callbacks pass events to the registered widgets in
 * list order. pointerMoved stacks the buttons inside a frame sized to the screen, and updateActors
 * copies the screen's fade onto every widget.
 */
package com.a.a.ui;

import com.sellero.tycoon.GameUtil;
import com.sellero.tycoon.Game;
import com.a.a.widget.Card;
import com.a.a.widget.ComposedWidget;
import com.a.a.widget.Margins;
import com.a.a.widget.Widget;
import com.badlogic.gdx.utils.Array;

public class CheatMenu extends FadingScreen {
    
    ComposedWidget panel;
    ComposedWidget titleFrame;
    Array<Card> cheatButtons;
    
    public CheatMenu(Game game)
    {   this.enabled=false;
        this.initialized=true;
        this.game=game;
        this.enabled2=false;
        this.active=false;
        this.dismissable=true;
        this.panel = new ComposedWidget(10, game);
        titleFrame = new ComposedWidget(32, game);
        
        cheatButtons = new Array();
        for(int i=0; i<10; i++) cheatButtons.add(new Card(3, 
                game.audioMixer, game));
        
        // The counter steps with the loop, so each listener receives its button's position.
        // Registering the buttons in the same order makes input dispatch try button 0, the top
        // one, first.
        int i=0;
        for (Card cb:cheatButtons){
            this.inputListeners.add(cb);
            cb.setActionListener(new CheatOptionListener(this,i++));
            cb.setTouchable(true);
        }
        
        cheatButtons.get(0).setLabel("+1,000,000$ money");
        cheatButtons.get(1).setLabel("+100 skillpoints");
        cheatButtons.get(2).setLabel("+10 dev points");
        cheatButtons.get(3).setLabel("+ fame");
        cheatButtons.get(4).setLabel("+ fans");
        cheatButtons.get(5).setLabel("+ popularity");
        cheatButtons.get(6).setLabel("+ rep");
        cheatButtons.get(7).setLabel("- rep");
        cheatButtons.get(8).setLabel("+ genre exp");
        
        this.setFrame(true);
    }
    
    /**
     * Called from updateActors with the screen's current fade, so the frames and every button fade
     * together with the screen.
     */
    private void updateFade(float f) {
        panel.setParentAlpha(f);
        titleFrame.setParentAlpha(f);
        for (Card cb:this.cheatButtons){
            cb.setParentAlpha(f);
        }
    }

    /**
     * Picks the change by button position; an index with no branch, such as 9, changes nothing.
     */
    void applyCheat(int index) {
        if(index==0){
            this.game.bandState.addMoney(1_000_000L, 0);
        } else if(index==1){
            this.game.bandState.addMoney(100, false);
        } else if(index==2){
            this.game.bandState.addDevPoints(10);
        } else if(index==3){
            this.game.bandState.addFame(1_000f);
        } else if(index==4){
            this.game.bandState.addFans(1_000f);
        } else if(index==5){
            // Adds 1,000 popularity to each of the slots 0 through 17, eighteen calls in all.
            for(int i=0; i<18; i++){
                this.game.bandState.addPopularity(i, 1_000f);
            }
        } else if(index==6){
            this.game.bandState.addReputation(10f, true);
        } else if(index==7){
            this.game.bandState.addReputation(-10f, true);
        } else if(index==8){
            this.game.genreStats.addExperience(this.game.genreStats.currentGenre, 100f);
        }
    }

    @Override
    public void keyTyped(char c) {
    }

    @Override
    public void update(float arg0) {
        super.update(arg0);
    }

    /**
     * Lays out in three passes. The panel nearly fills the screen, titleFrame is inset inside it
     * to give layoutGrid an area, and titleFrame is then laid out again so it wraps the stacked
     * buttons.
     */
    @Override
    public void pointerMoved(float screenWidth, float screenHeight) {
        // With a 1600x1000 screen, m is 5, so the panel is 1590x990 and centred, and fw is 35.
        float m = 0.005f*screenHeight;
        float w = screenWidth-2*m;
        float h = screenHeight-m*2;
        float fw = screenHeight*0.035f;
        panel.layout(screenWidth/2-w/2, screenHeight/2f-h/2f, w, h, 
                screenWidth, screenHeight, fw);
        
        float p = panel.height*0.025f;
        w = panel.width-2*p;
        h = panel.height-p*2;
        titleFrame.layout(panel.getCenterX()-w/2, panel.getCenterY()-h/2, w, h,
                screenWidth, screenHeight, fw);
        
        float sp = panel.height*0.025f;
        float sg1 = panel.height*0.01f;
        // Asks for one column with one row per button. The Margins are then read as x (right),
        // first-row y (top), width (left), height (bottom) and row step (height).
        Margins mar = GameUtil.layoutGrid(titleFrame.width, 
                titleFrame.height, titleFrame.x, titleFrame.y, 1, 
                cheatButtons.size, sp, sg1, sg1, 7f, true, false, 0f, 0f);
        
        // Row i sits one mar.height below row i-1, so button 0 is the top button. Each label's
        // font size is 30% of the button height.
        for(int i=0; i<this.cheatButtons.size; i++) {
            cheatButtons.get(i)
            .layout(mar.right, mar.top-mar.height*i, mar.left, mar.bottom, 
                    screenWidth, screenHeight, mar.bottom*0.3f);
        }
        
        // Must run after the buttons are laid out, because it reads their y and getTop. The frame
        // starts sp to the left of and below the bottom button and reaches sp above the top
        // button.
        titleFrame.layout(mar.right-sp, 
                cheatButtons.get(cheatButtons.size-1).y-sp, 
                mar.left+sp*2, cheatButtons.get(0).getTop()-cheatButtons
                .get(cheatButtons.size-1).y+sp*2, 
                screenWidth, screenHeight, fw);
        
        layoutBorders(this.titleFrame, screenWidth, screenHeight);
    }

    /**
     * Offers the touch to each registered widget in order and stops at the first whose onTouch
     * returns true, so at most one button acts per touch.
     */
    @Override
    public void touchDown(float arg0, float arg1, int arg2, float arg3) {
        for(Widget ib:this.inputListeners){
            if(ib.onTouch(arg0, arg1)) break;
        }
    }

    @Override
    public void touchDragged(int arg0, float arg1, float arg2) {
    }

    @Override
    public void drawChildren(com.badlogic.gdx.graphics.g2d.SpriteBatch batch) {
        titleFrame.draw(batch);
        for (Card cb:cheatButtons){
            cb.draw(batch);
        }
        this.drawContent(batch);
    }

    /**
     * Passes the press to each widget's mouseUp and stops at the first widget that reports it was
     * handled.
     */
    @Override
    public void mouseDown(float arg0, float arg1) {
        for (Widget cb:this.inputListeners) {
            if(cb.mouseUp(arg0, arg1)) break;
        }
    }

    @Override
    public void keyUp(int i) {
    }

    @Override
    public void dispose() {
    }

    @Override
    public void hover(float arg0, float arg1) {
        for (Widget cb:this.inputListeners) {
            if(cb.hover(arg0, arg1)) break;
        }
    }

    @Override
    public void reset() {
        super.reset();
    }

    @Override
    public void load() {
        super.load();
    }

    @Override
    public void updateActors() {
        updateFade(this.fade);
    }
}
