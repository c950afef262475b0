/*
 * Turns lighting off through the settings panel's options screen on any action, ignoring the
 * index.
 */
package com.a.a.ui;

import com.a.a.widget.ActionListener;

class LightingOffListener implements ActionListener {
    final SettingsPanel panel;

    LightingOffListener(SettingsPanel settingsPanel) {
        panel = settingsPanel;
    }

    @Override
    public void onAction(int i) {
        panel.screen.setLighting(false);
    }
}
