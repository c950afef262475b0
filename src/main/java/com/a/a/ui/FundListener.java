/*
 * Routes the fund button's action to SearchPanel.openFund and ignores the action id passed in.
 */
package com.a.a.ui;

import com.a.a.widget.ActionListener;

class FundListener implements ActionListener {
    final SearchPanel owner;

    FundListener(SearchPanel searchPanel) {
        owner = searchPanel;
    }

    @Override
    public void onAction(int id) {
        owner.openFund();
    }
}
