package com.a.a.ui;

import com.a.a.widget.ActionListener;

/**
 * crewToggleB: picks venue mode 1.
 */
class HideListener implements ActionListener {

    final TourScreen panel;

    HideListener(TourScreen panel) {
        this.panel = panel;
    }

    @Override
    public void onAction(int actionId) {
        // Any action picks mode 1; actionId is not consulted.
        panel.applyMode(false);
    }
}
