/*
 * Sets this band's name and members plus one album, so randomAlbum always returns that title.
 */
package com.sellero.tycoon.bands;

public class BeaglesBand extends BandRecord {
	public BeaglesBand()
    {
        this.bandName = "The Beagles";
        this.vocalist = "Joe Lennox";
        this.guitarist = "Harry Georgeson";
        this.drummer = "Paul McCart";
        this.bassist = "Gringo Star";
        
        this.albums.add("Rudder Soup");
    }

}
