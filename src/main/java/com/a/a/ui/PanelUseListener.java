/*
 * Routes the use button's action to the panel's onUseClicked, ignoring the integer argument.
 */
package com.a.a.ui;

import com.a.a.widget.ActionListener;

class PanelUseListener implements ActionListener {
    final ItemDetailPanel panel;

    PanelUseListener(ItemDetailPanel panel) {
        this.panel = panel;
    }

    @Override
    public void onAction(int arg1) {
        panel.onUseClicked();
    }
}
