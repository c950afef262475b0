package com.a.a.ui;

import com.a.a.widget.PageListener;

/**
 * Forwards the page index of the studio options to selectAd, which calls songState.chooseLabel.
 */
class StudioOptionListener implements PageListener {
    final AlbumReleaseScreen studio;

    StudioOptionListener(AlbumReleaseScreen studio) {
        this.studio = studio;
    }

    @Override
    public void onPageChanged(int index) {
        AlbumReleaseScreen.access$500(this.studio, index);
    }
}
