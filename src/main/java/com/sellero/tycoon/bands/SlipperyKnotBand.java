/*
 * Sets this band's name, its four member names and one album, the only randomAlbum choice.
 */
package com.sellero.tycoon.bands;

public class SlipperyKnotBand extends BandRecord {
	public SlipperyKnotBand()
    {
        this.bandName = "Slippery Knot";
        this.vocalist = "Honey Tailor";
        this.guitarist = "James Boot";
        this.drummer = "Raul Pray";
        this.bassist = "Goey Gordison";
        
        this.albums.add("All Milk Is Gone");
    }

}
