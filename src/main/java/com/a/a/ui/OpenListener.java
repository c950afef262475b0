package com.a.a.ui;

import com.a.a.widget.ActionListener;

/**
 * Disables the alternative mode of the tour panel.
 */
class OpenListener implements ActionListener {

    final TourScreen panel;

    OpenListener(TourScreen panel) {
        this.panel = panel;
    }

    @Override
    public void onAction(int actionId) {
        // Any action disables alt mode, whatever the actionId.
        panel.disableAltMode();
    }
}
