/*
 * Fills in the band name, four member names and two album titles that randomAlbum chooses between.
 */
package com.sellero.tycoon.bands;

public class AbcdBand extends BandRecord {
	public AbcdBand()
    {
        this.bandName = "ABCD";
        this.vocalist = "John Brianson";
        this.guitarist = "Angst Young";
        this.drummer = "Will Cliffiams";
        this.bassist = "Philip Rude";
        
        this.albums.add("Railway to Hell");
        this.albums.add("Black in Back");
    }

}
