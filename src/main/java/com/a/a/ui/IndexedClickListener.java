/*
 * Forwards any action to selectSection with the index fixed at construction, ignoring the action's
 * own argument.
 */
package com.a.a.ui;

import com.a.a.widget.ActionListener;

class IndexedClickListener implements ActionListener {
    private final int index;
    final HelpPanel owner;

    IndexedClickListener(HelpPanel helpPanel, int i) {
        owner = helpPanel;
        index = i;
    }

    @Override
    public void onAction(int i) {
        owner.selectSection(index);
    }
}
