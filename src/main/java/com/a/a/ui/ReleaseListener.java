/*
 * Forwards each position reported through onAction to the owning screen's setPage, which stores it
 * and rebinds the items.
 */
package com.a.a.ui;

import com.a.a.widget.ActionListener;

class ReleaseListener implements ActionListener {
    final ReleaseScreen screen;

    ReleaseListener(ReleaseScreen screen) {
        this.screen = screen;
    }

    @Override
    public void onAction(int position) {
        screen.setPage(position);
    }
}
