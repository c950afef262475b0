package com.a.a.ui;

import com.a.a.widget.ActionListener;

/**
 * Hides the panel content.
 */
class HideListener implements ActionListener {

    final TourScreen panel;

    HideListener(TourScreen panel) {
        this.panel = panel;
    }

    @Override
    public void onAction(int actionId) {
        // Any action hides the content; actionId is not consulted.
        panel.setContentVisible(false);
    }
}
