package com.a.a.ui;

import com.a.a.widget.ActionListener;

// The STUDIO tab: steps through songState.previousGenre/nextGenre.
class StudioTabListener implements ActionListener
{
    final AlbumReleaseScreen studio;
    StudioTabListener (AlbumReleaseScreen studio)
    {
        this.studio = studio;
    }
    @Override
    public void onAction (int direction)
    {
        // A negative direction steps back. Zero or positive steps forward.
        if (direction < 0) studio.lowerArtists();
        else studio.raiseArtists();
    }
}
