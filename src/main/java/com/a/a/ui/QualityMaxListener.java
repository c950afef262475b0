package com.a.a.ui;

import com.a.a.widget.ActionListener;

/**
 * On any action, sets quality level 2 on the options screen, which locks the Max card.
 */
class QualityMaxListener implements ActionListener {
    final SettingsPanel panel;

    QualityMaxListener(SettingsPanel settingsPanel) {
        panel = settingsPanel;
    }

    @Override
    public void onAction(int i) {
        panel.screen.setQuality(2);
    }
}
