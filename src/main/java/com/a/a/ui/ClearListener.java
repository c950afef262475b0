package com.a.a.ui;

import com.a.a.widget.ActionListener;

/**
 * Confirms the current selection of the tour panel.
 */
class ClearListener implements ActionListener {

    final TourScreen panel;

    ClearListener(TourScreen panel) {
        this.panel = panel;
    }

    @Override
    public void onAction(int actionId) {
        // Any action confirms; actionId is not consulted.
        panel.confirmSelection();
    }
}
