/*
 * Sets this band's name and members and one album, so randomAlbum always returns it.
 */
package com.sellero.tycoon.bands;

public class PanthersBand extends BandRecord {
	public PanthersBand()
    {
        this.bandName = "Panthers";
        this.vocalist = "Ansel Philmo";
        this.guitarist = "Bimedag Barrel";
        this.drummer = "Hex Crown";
        this.bassist = "Pinnie Vaul";

        this.albums.add("Bulgar Play for Rower");
    }

}
