/*
 * Handles the song list's OK card by calling dismissIfAllowed, which runs load.
 */
package com.a.a.ui;

import com.a.a.widget.ActionListener;

class RefreshListener implements ActionListener {
    final SongListScreen screen;

    RefreshListener(SongListScreen screen) {
        this.screen = screen;
    }

    @Override
    public void onAction(int id)
    {
        screen.dismissIfAllowed();
    }
}
