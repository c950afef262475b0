/*
 * Toggles the theme behind one fixed slot position of the song list; each grid card gets its own
 * instance.
 */
package com.a.a.ui;

import com.a.a.widget.ActionListener;

class SlotClickListener2 implements ActionListener {
    final SongListScreen screen;
    private final int slotIndex;

    SlotClickListener2(SongListScreen screen, int i) {
        this.screen = screen;
        slotIndex = i;
    }

    @Override
    public void onAction(int id)
    {
        screen.selectSong(slotIndex);
    }
}
