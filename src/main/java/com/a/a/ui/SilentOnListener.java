/*
 * Turns silent UI on through the options screen on any action, ignoring the index.
 */
package com.a.a.ui;

import com.a.a.widget.ActionListener;

class SilentOnListener implements ActionListener {
    final SettingsPanel panel;

    SilentOnListener(SettingsPanel settingsPanel) {
        panel = settingsPanel;
    }

    @Override
    public void onAction(int i) {
        panel.screen.setSilentUi(true);
    }
}
