/*
 * Action listener that calls restart on its GameScreen2 owner, whatever action value it receives.
 */
package com.a.a.ui;

import com.a.a.widget.ActionListener;

class ShowListener2 implements ActionListener{
    final GameScreen2 owner;
    ShowListener2(GameScreen2 owner){
        this.owner = owner;
    }
    @Override
    public void onAction(int action){
        owner.restart();
    }
}
