/*
 * Maps the sign of an action value to the release screen's quality: a negative value lowers it,
 * and zero or a positive value raises it.
 */
package com.a.a.ui;

import com.a.a.widget.ActionListener;

class AlbumSwipeListener implements ActionListener
{
    final AlbumReleaseScreen studio;

    AlbumSwipeListener (AlbumReleaseScreen studio)
    {
        this.studio = studio;
    }

    @Override
    public void onAction (int direction)
    {
        if (direction < 0) studio.lowerQuality();
        else studio.raiseQuality();
    }
}
