/*
 * Sets this band's name and four members plus one album, the only randomAlbum choice.
 */
package com.sellero.tycoon.bands;

public class RamBand extends BandRecord {
	public RamBand()
    {
        this.bandName = "RAM";
        this.vocalist = "Michael Stilet";
        this.guitarist = "Peter Bucket";
        this.drummer = "Hike Hills";
        this.bassist = "Pill Perry";
        
        this.albums.add("Out of Dimes");
    }
}
