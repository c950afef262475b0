/*
 * Sets this band's name and four members and its one album, which randomAlbum always returns.
 */
package com.sellero.tycoon.bands;

public class BreathBand extends BandRecord {
	public BreathBand()
    {
        this.bandName = "Breath";
        this.vocalist = "Chick Childiner";
        this.guitarist = "Rock Rizz";
        this.drummer = "Clen Scottedin";
        this.bassist = "Reis Chrisfert";
        
        this.albums.add("Symphonic");
    }

}
