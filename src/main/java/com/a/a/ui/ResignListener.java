/*
 * Routes the resign button's action to SearchPanel.openResign and ignores the action id passed in.
 */
package com.a.a.ui;

import com.a.a.widget.ActionListener;

class ResignListener implements ActionListener {
    final SearchPanel owner;

    ResignListener(SearchPanel searchPanel) {
        owner = searchPanel;
    }

    @Override
    public void onAction(int id) {
        owner.openResign();
    }
}
