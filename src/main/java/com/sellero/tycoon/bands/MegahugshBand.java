/*
 * Fills in name and members and adds one album, so randomAlbum always returns that title.
 */
package com.sellero.tycoon.bands;

public class MegahugshBand extends BandRecord {
	public MegahugshBand()
    {
        this.bandName = "Megahugsh";
        this.vocalist = "Kid Jensman";
        this.guitarist = "Dental Thor";
        this.drummer = "Gustas Helmet";
        this.bassist = "Thomas Hair";

        this.albums.add("Catch Thirty Trees");
    }

}
