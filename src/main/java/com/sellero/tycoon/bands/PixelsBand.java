/*
 * Sets this band's name and members and its only album, which randomAlbum returns.
 */
package com.sellero.tycoon.bands;

public class PixelsBand extends BandRecord {
	public PixelsBand()
    {
        this.bandName = "Pixels";
        this.vocalist = "Frank Blackis";
        this.guitarist = "San Jontiago";
        this.drummer = "Jim Seal";
        this.bassist = "Lovid Davering";
        
        this.albums.add("Burger Rosa");
    }

}
