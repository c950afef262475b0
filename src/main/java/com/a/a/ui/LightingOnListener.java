/*
 * Turns lighting on through the options screen on any action; the screen then also ensures the
 * game's frame buffer.
 */
package com.a.a.ui;

import com.a.a.widget.ActionListener;

class LightingOnListener implements ActionListener {
    final SettingsPanel panel;

    LightingOnListener(SettingsPanel settingsPanel) {
        panel = settingsPanel;
    }

    @Override
    public void onAction(int i) {
        panel.screen.setLighting(true);
    }
}
