/*
 * Fills in the band name and four members and adds one album, which randomAlbum always returns.
 */
package com.sellero.tycoon.bands;

public class StoningRollsBand extends BandRecord {
	public StoningRollsBand()
    {
        this.bandName = "Stoning Rolls";
        this.vocalist = "Mick Dagger";
        this.guitarist = "Keith Rich";
        this.drummer = "Bull Weeman";
        this.bassist = "Charlie What";
        
        this.albums.add("Let It Sleep");
    }

}
