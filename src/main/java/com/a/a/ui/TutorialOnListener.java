/*
 * Enables tutorial hints through the options screen on any action, ignoring the index.
 */
package com.a.a.ui;

import com.a.a.widget.ActionListener;

class TutorialOnListener implements ActionListener {
    final SettingsPanel panel;

    TutorialOnListener(SettingsPanel settingsPanel) {
        panel = settingsPanel;
    }

    @Override
    public void onAction(int i) {
        panel.screen.enableTutorial();
    }
}
