/*
 * Passes any press of the panel's action button to the screen's removeSelected, ignoring the id.
 */
package com.a.a.ui;

import com.a.a.widget.ActionListener;

class GenreListener implements ActionListener {
    final GenrePanel panel;


    GenreListener(GenrePanel panel) {
        this.panel = panel;
    }

    @Override
    public void onAction(int id) {
        panel.screen.removeSelected();
    }
}
