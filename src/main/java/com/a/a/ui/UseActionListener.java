/*
 * Action listener that ignores its integer argument and calls goToMainMenu on the owning
 * AlbumMarketScreen.
 */
package com.a.a.ui;

import com.a.a.widget.ActionListener;

class UseActionListener implements ActionListener {
    final AlbumMarketScreen owner;

    UseActionListener(AlbumMarketScreen owner) {
        this.owner = owner;
    }

    @Override
    public void onAction(int arg1) {
        owner.goToMainMenu();
    }
}
