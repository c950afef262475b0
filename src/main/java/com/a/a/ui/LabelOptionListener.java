/*
 * Set on labelOptions, it passes each page change through access$100 to selectLabel, which chooses
 * that theme and refreshes.
 */
package com.a.a.ui;

import com.a.a.widget.PageListener;

class LabelOptionListener implements PageListener {
    final AlbumReleaseScreen studio;

    LabelOptionListener(AlbumReleaseScreen studio) {
        this.studio = studio;
    }

    @Override
    public void onPageChanged(int index) {
        AlbumReleaseScreen.access$100(this.studio, index);
    }
}
