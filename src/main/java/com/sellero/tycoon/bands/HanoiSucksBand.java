/*
 * Fills in this band's name, four member names and one album, which randomAlbum always returns.
 */
package com.sellero.tycoon.bands;

public class HanoiSucksBand extends BandRecord {
	public HanoiSucksBand()
    {
        this.bandName = "Hanoi Sucks";
        this.vocalist = "Michael Mongrel";
        this.guitarist = "Andy Decoy";
        this.drummer = "Samish Yacht";
        this.bassist = "Rattle";
        
        this.albums.add("Orientation Beat");        
    }
}
