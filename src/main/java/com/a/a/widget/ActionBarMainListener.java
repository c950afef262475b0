/*
 * Sends a center-card activation to ActionBar.onMainClick, ignoring the slot argument.
 */
package com.a.a.widget;

class ActionBarMainListener implements ActionListener {

    final ActionBar owner;

    ActionBarMainListener(ActionBar actionBar) {
        this.owner = actionBar;
    }

    @Override
    public void onAction(int slot) {
        this.owner.onMainClick();
    }

}
