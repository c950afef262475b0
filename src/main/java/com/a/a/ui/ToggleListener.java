package com.a.a.ui;

import com.a.a.widget.PageListener;

/**
 * Switches the alternative mode of the tour panel on page changes.
 */
class ToggleListener implements PageListener {

    final TourScreen panel;

    ToggleListener(TourScreen panel) {
        this.panel = panel;
    }

    @Override
    public void onPageChanged(int index) {
        // Page 0 turns alt mode off; any other index turns it on.
        if (index == 0) {
            panel.disableAltMode();
        } else {
            panel.enableAltMode();
        }
    }
}
