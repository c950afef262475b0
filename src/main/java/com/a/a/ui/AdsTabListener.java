package com.a.a.ui;

import com.a.a.widget.ActionListener;

// The ADS tab: steps the promotion through songState.previousFanTier/nextFanTier.
class AdsTabListener implements ActionListener
{
    final AlbumReleaseScreen studio;
    AdsTabListener (AlbumReleaseScreen studio)
    {
        this.studio = studio;
    }
    @Override
    public void onAction (int direction)
    {
        // A negative direction steps back. Zero or positive steps forward.
        if (direction < 0) studio.lowerQuality();
        else studio.raiseQuality();
    }
}
