/*
 * Fills in this band's name, four member names and one album, the only title randomAlbum returns.
 */
package com.sellero.tycoon.bands;

public class NunsNNosesBand extends BandRecord {
	public NunsNNosesBand()
    {
        this.bandName = "Nuns N' Noses";
        this.vocalist = "Axe Nose";
        this.guitarist = "Flash";
        this.drummer = "Kagan McDuff";
        this.bassist = "Advent Stealer";
        
        this.albums.add("Appetite for Construction");
    }

}
