/*
 * Routes the help button's action to SearchPanel.showHelp and ignores the action id passed in.
 */
package com.a.a.ui;

import com.a.a.widget.ActionListener;

class HelpListener implements ActionListener {
    final SearchPanel owner;

    HelpListener(SearchPanel searchPanel) {
        owner = searchPanel;
    }

    @Override
    public void onAction(int id) {
        owner.showHelp();
    }
}
