/*
 * Sets this band's name, four member names and one album, which randomAlbum therefore always
 * returns.
 */
package com.sellero.tycoon.bands;

public class JudoPriestBand extends BandRecord {
	public JudoPriestBand()
    {
        this.bandName = "Judo Priest";
        this.vocalist = "Bob Halberd";
        this.guitarist = "K.K. Downhill";
        this.drummer = "Inn Hull";
        this.bassist = "Trott Scavis";
        
        this.albums.add("Trainfiller");
    }

}
