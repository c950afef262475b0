package com.a.a.ui;

import com.a.a.widget.ActionListener;

/**
 * On any action, sets quality level 0 on the options screen, which locks the Off card.
 */
class QualityOffListener implements ActionListener {
    final SettingsPanel panel;

    QualityOffListener(SettingsPanel settingsPanel) {
        panel = settingsPanel;
    }

    @Override
    public void onAction(int i) {
        panel.screen.setQuality(0);
    }
}
