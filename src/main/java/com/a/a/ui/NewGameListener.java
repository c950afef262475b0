/*
 * Drives the newGameButton text label as the click listener of modeOneButton. Activation darkens
 * the text with tilesDark and plays its intro animation, and deactivation restores tilesLight and
 * resets it. Entering hover plays the animation, and a hover change to false resets it.
 */
package com.a.a.ui;

import com.a.a.widget.ClickListener;

class NewGameListener implements ClickListener{
    final MainMenuScreen owner;
    NewGameListener(MainMenuScreen owner){
        this.owner = owner;
    }
    @Override
    public void onActivate(){
        owner.newGameButton.setColor(owner.tilesDark);
        owner.newGameButton.animateIn(true);
    }
    @Override
    public void onHoverChange(boolean state){
        if(!state){
            owner.newGameButton.resetAnimation();
        }
    }
    @Override
    public void onDeactivate(){
        owner.newGameButton.setColor(owner.tilesLight);
        owner.newGameButton.resetAnimation();
    }
    @Override
    public void onHoverEnter(){
        owner.newGameButton.animateIn(true);
    }
}
