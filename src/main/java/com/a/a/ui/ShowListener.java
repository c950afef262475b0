package com.a.a.ui;

import com.a.a.widget.ActionListener;

/**
 * Shows the panel content.
 */
class ShowListener implements ActionListener {

    final TourScreen panel;

    ShowListener(TourScreen panel) {
        this.panel = panel;
    }

    @Override
    public void onAction(int actionId) {
        // Any action shows the content; actionId is not consulted.
        panel.setContentVisible(true);
    }
}
