/*
 * Scroll bar listener that passes the action's position to the owning ScrollingList as the new
 * first visible index.
 */
package com.a.a.ui;

import com.a.a.widget.ActionListener;

class ScrollCallback implements ActionListener {
    final ScrollingList owner;

    ScrollCallback(ScrollingList owner) {
        this.owner = owner;
    }

    @Override
    public void onAction(int position) {
        this.owner.scrollTo(position);
    }
}
