/*
 * Routes the search button's action to SearchPanel.confirmSelection and ignores the action id
 * passed in.
 */
package com.a.a.ui;

import com.a.a.widget.ActionListener;

class ConfirmListener2 implements ActionListener {
    final SearchPanel owner;

    ConfirmListener2(SearchPanel searchPanel) {
        owner = searchPanel;
    }

    @Override
    public void onAction(int id) {
        owner.confirmSelection();
    }
}
