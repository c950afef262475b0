/*
 * Volume button listener. On any action it calls setIntOption on the panel's options screen with
 * this button's fixed index and whether it belongs to the sound row or the music row.
 */
package com.a.a.ui;

import com.a.a.widget.ActionListener;

class VolumeOptionCallback implements ActionListener {
    private final boolean sound;
    final VolumePanel owner;
    private final int index;

    VolumeOptionCallback(VolumePanel volumePanel, int index, boolean sound) {
        this.owner = volumePanel;
        this.index = index;
        this.sound = sound;
    }

    @Override
    public void onAction(int position) {
        this.owner.optionsScreen.setIntOption(this.index, this.sound);
    }
}
