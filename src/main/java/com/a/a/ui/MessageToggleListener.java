/*
 * Flips the row's unlock flag and refreshes its toggle image on any action, ignoring the index.
 */
package com.a.a.ui;

import com.a.a.widget.ActionListener;

class MessageToggleListener implements ActionListener {
    final MessageItemPanel panel;

    MessageToggleListener(MessageItemPanel messageItemPanel) {
        panel = messageItemPanel;
    }

    @Override
    public void onAction(int i) {
        panel.toggleFlag();
    }
}
