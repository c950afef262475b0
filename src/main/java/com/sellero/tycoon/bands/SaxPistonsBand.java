/*
 * Fills in this band's name and members and adds one long album title, the only one randomAlbum
 * returns.
 */
package com.sellero.tycoon.bands;

public class SaxPistonsBand extends BandRecord {
	public SaxPistonsBand()
    {
        this.bandName = "Sax Pistons";
        this.vocalist = "Rotty Johnnen";
        this.guitarist = "Jove Stenes";
        this.drummer = "Vid Sicious";
        this.bassist = "Raul Book";
        
        this.albums.add("Never Mind the Buttocks, Here's the Sax Pistons");
    }

}
