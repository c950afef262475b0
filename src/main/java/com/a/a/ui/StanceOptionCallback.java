/*
 * Listener that passes a stance option's button press to that option's selectStance, ignoring the
 * position.
 */
package com.a.a.ui;

import com.a.a.widget.ActionListener;

class StanceOptionCallback implements ActionListener {
    final StanceOption option;

    StanceOptionCallback(StanceOption stanceOption) {
        this.option = stanceOption;
    }

    @Override
    public void onAction(int position) {
        this.option.selectStance();
    }
}
