/*
 * Back-button listener for MenuPanel that reloads the owning panel on any action, whatever
 * position it receives.
 */
package com.a.a.ui;

import com.a.a.widget.ActionListener;

class MenuBackCallback implements ActionListener {
    final MenuPanel owner;

    MenuBackCallback(MenuPanel menuPanel) {
        this.owner = menuPanel;
    }

    @Override
    public void onAction(int position) {
        this.owner.load();
    }
}
