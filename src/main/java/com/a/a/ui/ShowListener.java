package com.a.a.ui;

import com.a.a.widget.ActionListener;

/**
 * crewToggleA: picks venue mode 0.
 */
class ShowListener implements ActionListener {

    final TourScreen panel;

    ShowListener(TourScreen panel) {
        this.panel = panel;
    }

    @Override
    public void onAction(int actionId) {
        // Any action picks mode 0; actionId is not consulted.
        panel.applyMode(true);
    }
}
