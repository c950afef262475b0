/*
 * Sets this band's name and members plus one album, which randomAlbum always returns.
 */
package com.sellero.tycoon.bands;

public class MissBand extends BandRecord {
	public MissBand()
    {
        this.bandName = "Miss";
        this.vocalist = "Staul Panley";
        this.guitarist = "Frace Ehley";
        this.drummer = "Sene Gimmons";
        this.bassist = "Creter Hiss";
        
        this.albums.add("Love Sun");
    }

}
