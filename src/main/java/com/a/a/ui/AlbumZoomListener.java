/*
 * Maps the sign of an action value to the release screen's artists: a negative value lowers them,
 * and zero or a positive value raises them.
 */
package com.a.a.ui;

import com.a.a.widget.ActionListener;

class AlbumZoomListener implements ActionListener
{
    final AlbumReleaseScreen studio;

    AlbumZoomListener (AlbumReleaseScreen studio)
    {
        this.studio = studio;
    }

    @Override
    public void onAction (int direction)
    {
        if (direction < 0) studio.lowerArtists();
        else studio.raiseArtists();
    }
}
