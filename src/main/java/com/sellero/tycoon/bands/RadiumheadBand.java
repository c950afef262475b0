/*
 * Fills in this band's name, four member names and one album, which randomAlbum always returns.
 */
package com.sellero.tycoon.bands;

public class RadiumheadBand extends BandRecord {
	public RadiumheadBand()
    {
        this.bandName = "Radiumhead";
        this.vocalist = "Yom Thorke";
        this.guitarist = "Od E'Brion";
        this.drummer = "Colin Blackwood";
        this.bassist = "Sel Philway";
        
        this.albums.add("OK Calculator");
    }

}
