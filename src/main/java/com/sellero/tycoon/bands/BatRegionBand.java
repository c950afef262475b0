/*
 * Sets this band's name, its four member names and a single album, which randomAlbum therefore
 * always returns.
 */
package com.sellero.tycoon.bands;

public class BatRegionBand extends BandRecord {
	public BatRegionBand()
    {
        this.bandName = "Bat Region";
        this.vocalist = "Grag Greffin";
        this.guitarist = "Gure Bretwitz";
        this.drummer = "Jay Leybent";
        this.bassist = "Schobby Bayer";
        
        this.albums.add("Against the Rain");
    }
}
