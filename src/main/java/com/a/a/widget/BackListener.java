/*
 * Forwards any action, ignoring its index, to the held scroll bar's stepBack method.
 */
package com.a.a.widget;

class BackListener implements ActionListener {
    final ScrollBar scrollBar;

    BackListener(ScrollBar scrollBar) {
        this.scrollBar = scrollBar;
    }

    @Override
    public void onAction(int index) {
        this.scrollBar.stepBack();
    }
}
