/*
 * Drives the loadGameButton text label as the click listener of modeZeroButton. Activation darkens
 * the text with tilesDark and plays its intro animation, and deactivation restores tilesLight and
 * resets it. Entering hover plays the animation, and a hover change to false resets it.
 */
package com.a.a.ui;

import com.a.a.widget.ClickListener;

class LoadGameListener implements ClickListener{
    final MainMenuScreen owner;
    LoadGameListener(MainMenuScreen owner){
        this.owner = owner;
    }
    @Override
    public void onActivate(){
        owner.loadGameButton.setColor(owner.tilesDark);
        owner.loadGameButton.animateIn(true);
    }
    @Override
    public void onHoverChange(boolean state){
        if(!state){
            owner.loadGameButton.resetAnimation();
        }
    }
    @Override
    public void onDeactivate(){
        owner.loadGameButton.setColor(owner.tilesLight);
        owner.loadGameButton.resetAnimation();
    }
    @Override
    public void onHoverEnter(){
        owner.loadGameButton.animateIn(true);
    }
}
