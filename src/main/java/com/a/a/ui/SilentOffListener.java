/*
 * Turns silent UI off through the options screen on any action, ignoring the index.
 */
package com.a.a.ui;

import com.a.a.widget.ActionListener;

class SilentOffListener implements ActionListener {
    final SettingsPanel panel;

    SilentOffListener(SettingsPanel settingsPanel) {
        panel = settingsPanel;
    }

    @Override
    public void onAction(int i) {
        panel.screen.setSilentUi(false);
    }
}
