/*
 * Sets this band's name, four member names and one album, which randomAlbum therefore always
 * returns.
 */
package com.sellero.tycoon.bands;

public class RejectBand extends BandRecord {
	public RejectBand()
    {
        this.bandName = "Reject";
        this.vocalist = "Ufo Schneidirker";
        this.guitarist = "Holf Woffmann";
        this.drummer = "Petes Balter";
        this.bassist = "Kaufan Stemann";
        
        this.albums.add("Walls to the Ball");        
    }

}
