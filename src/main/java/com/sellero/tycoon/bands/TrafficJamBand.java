/*
 * Sets this band's name and members plus one album, so randomAlbum always returns it.
 */
package com.sellero.tycoon.bands;

public class TrafficJamBand extends BandRecord {
	public TrafficJamBand()
    {
        this.bandName = "Traffic Jam";
        this.vocalist = "Veddie Edder";
        this.guitarist = "MC Creamy";
        this.drummer = "Jeff Lament";
        this.bassist = "Matt Macaron";
       
        this.albums.add("Vitamins");
    }
}
