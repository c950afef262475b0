/*
 * Sets this band's name and members and its one album, which randomAlbum always returns.
 */
package com.sellero.tycoon.bands;

public class MaronesBand extends BandRecord {
	public MaronesBand()
    {
        this.bandName = "Marones";
        this.vocalist = "Joey Marone";
        this.guitarist = "Johnny Marone";
        this.drummer = "Dee Dee Marone";
        this.bassist = "Tommy Marone";
        
        this.albums.add("Leave Rome");
    }

}
