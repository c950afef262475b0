/*
 * Forwards a click on one album-type card to the panel's owner, calling moveToSlot with the card's
 * fixed type index and ignoring the action argument.
 */
package com.a.a.ui;

import com.a.a.widget.ActionListener;

class AlbumTypeClickListener implements ActionListener {
    final AlbumTypePanel panel;
    private final int typeIndex;

    AlbumTypeClickListener(AlbumTypePanel panel, int typeIndex) {
        this.panel = panel;
        this.typeIndex = typeIndex;
    }

    @Override
    public void onAction(int n) {
        this.panel.owner.moveToSlot(this.typeIndex);
    }
}
