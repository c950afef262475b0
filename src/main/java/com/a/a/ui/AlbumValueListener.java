/*
 * Relays each page change to AlbumReleaseScreen.access$500, passing the owning screen and the new
 * page number unchanged.
 */
package com.a.a.ui;

import com.a.a.widget.PageListener;

class AlbumValueListener implements PageListener
{
    final AlbumReleaseScreen studio;

    AlbumValueListener (AlbumReleaseScreen studio)
    {
        this.studio = studio;
    }

    @Override
    public void onPageChanged (int page)
    {
        AlbumReleaseScreen.access$500 (studio, page);
    }
}
