/*
 * Forwards a confirm action to AlbumReleaseScreen.resetValues and ignores the frame index it
 * receives.
 */
package com.a.a.ui;

import com.a.a.widget.ActionListener;

// Resets the screen's values.
class AlbumConfirmListener implements ActionListener
{
    final AlbumReleaseScreen studio;

    AlbumConfirmListener (AlbumReleaseScreen studio)
    {
        this.studio = studio;
    }

    @Override
    public void onAction (int frameIndex)
    {
        studio.resetValues();
    }
}
