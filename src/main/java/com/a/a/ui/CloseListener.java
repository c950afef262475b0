package com.a.a.ui;

import com.a.a.widget.ActionListener;

/**
 * Enables the alternative mode of the tour panel.
 */
class CloseListener implements ActionListener {

    final TourScreen panel;

    CloseListener(TourScreen panel) {
        this.panel = panel;
    }

    @Override
    public void onAction(int actionId) {
        // Any action enables alt mode, whatever the actionId.
        panel.enableAltMode();
    }
}
