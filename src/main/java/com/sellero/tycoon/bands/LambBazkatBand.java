/*
 * Fills the inherited name and member fields and adds one album, the only title randomAlbum
 * returns.
 */
package com.sellero.tycoon.bands;

public class LambBazkatBand extends BandRecord {
	public LambBazkatBand()
    {
        this.bandName = "Lamb Bazkat";
        this.vocalist = "Fed Dust";
        this.guitarist = "West Borderland";
        this.drummer = "Sam Drivers";
        this.bassist = "John Lotto";
        
        this.albums.add("Significant Mother ");
    }

}
