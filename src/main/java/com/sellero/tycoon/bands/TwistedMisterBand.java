/*
 * Fills the inherited name and member fields and adds one album, the only title randomAlbum
 * returns.
 */
package com.sellero.tycoon.bands;

public class TwistedMisterBand extends BandRecord {
	public TwistedMisterBand()
    {
        this.bandName = "Twisted Mister";
        this.vocalist = "Bee Strider";
        this.guitarist = "Jay Jay German";
        this.drummer = "Mendo Markoza";
        this.bassist = "A. J. Rope";  
        
        this.albums.add("Stay Funky");
    }

}
