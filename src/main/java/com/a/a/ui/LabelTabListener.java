package com.a.a.ui;

import com.a.a.widget.ActionListener;

// The LABEL tab: steps the label through songState.previousLabel/nextLabel.
class LabelTabListener implements ActionListener
{
    final AlbumReleaseScreen studio;
    LabelTabListener (AlbumReleaseScreen studio)
    {
        this.studio = studio;
    }
    @Override
    public void onAction (int direction)
    {
        // A negative direction steps back. Zero or positive steps forward.
        if (direction < 0) studio.lowerTotal();
        else studio.raiseTotal();
    }
}
