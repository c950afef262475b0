/*
 * Uses the pager's action id as the song list's new row offset.
 */
package com.a.a.ui;

import com.a.a.widget.ActionListener;

class PageListener implements ActionListener {
    final SongListScreen screen;

    PageListener(SongListScreen screen) {
        this.screen = screen;
    }

    @Override
    public void onAction(int id)
    {
        screen.setPage(id);
    }
}
