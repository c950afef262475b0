/*
 * On any action, asks the options screen to show a TutorialResetEvent in the game's alert layer.
 */
package com.a.a.ui;

import com.a.a.widget.ActionListener;

class TutorialResetListener implements ActionListener {
    final SettingsPanel settings;

    TutorialResetListener(SettingsPanel settingsPanel) {
        settings = settingsPanel;
    }

    @Override
    public void onAction(int i) {
        settings.screen.resetTutorial();
    }
}
