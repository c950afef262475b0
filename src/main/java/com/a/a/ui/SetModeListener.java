package com.a.a.ui;

import com.a.a.widget.ActionListener;

/**
 * Toggles the bonus with a fixed index on the tour panel.
 */
class SetModeListener implements ActionListener {

    final TourScreen panel;
    private final int mode;

    SetModeListener(TourScreen panel, int mode) {
        this.panel = panel;
        this.mode = mode;
    }

    @Override
    public void onAction(int actionId) {
        // Each action toggles the bonus index fixed at construction, so repeated actions flip it
        // back.
        panel.toggleBonus(mode);
    }
}
