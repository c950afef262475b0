/*
 * Forwards any action, ignoring its index, to the held scroll bar's stepForward method.
 */
package com.a.a.widget;

class ForwardListener implements ActionListener {

    final ScrollBar scrollBar;

    ForwardListener(ScrollBar parent) {
        this.scrollBar = parent;
    }

    @Override
    public void onAction(int i) {
        this.scrollBar.stepForward();
    }
}
