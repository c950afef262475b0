package com.a.a.ui;

import com.a.a.widget.ActionListener;

// The RECORD button: starts recording through resetValues.
class RecordButtonListener implements ActionListener
{
    final AlbumReleaseScreen studio;
    RecordButtonListener (AlbumReleaseScreen studio)
    {
        this.studio = studio;
    }
    @Override
    public void onAction (int frameIndex)
    {
        // The frame index is ignored.
        studio.resetValues();
    }
}
