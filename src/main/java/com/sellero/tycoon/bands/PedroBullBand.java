/*
 * Fills the inherited name and member fields and adds one album for randomAlbum to return.
 */
package com.sellero.tycoon.bands;

public class PedroBullBand extends BandRecord {
	public PedroBullBand()
    {
        this.bandName = "Pedro Bull";
        this.vocalist = "An Inderson";
        this.guitarist = "Bartin Marre";
        this.drummer = "Pave Degg";
        this.bassist = "Peane Dorry";
        
        this.albums.add("Bar Child");        
    }

}
