/*
 * Set on adOptions, it passes each page change to AlbumReleaseScreen.selectOption with the new
 * page index unchanged.
 */
package com.a.a.ui;

import com.a.a.widget.PageListener;

class AdOptionListener implements PageListener {
    final AlbumReleaseScreen studio;

    AdOptionListener(AlbumReleaseScreen studio) {
        this.studio = studio;
    }

    @Override
    public void onPageChanged(int index) {
        this.studio.selectOption(index);
    }
}
