/*
 * Routes a header click to AlbumPanel.showDetails, which selects that panel's slot; the action id
 * is ignored.
 */
package com.a.a.ui;

import com.a.a.widget.ActionListener;

class DetailsListener implements ActionListener {
    final AlbumPanel owner;

    DetailsListener(AlbumPanel albumPanel) {
        owner = albumPanel;
    }

    @Override
    public void onAction(int id) {
        owner.showDetails();
    }
}
