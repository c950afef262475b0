/*
 * Fills in the band name, four member names and two album titles for randomAlbum to choose from.
 */
package com.sellero.tycoon.bands;

public class CrashBand extends BandRecord {
	public CrashBand()
    {
        this.bandName = "Crash";
        this.vocalist = "Jo Drummer";
        this.guitarist = "Jock Mines";
        this.drummer = "Cherry Times";
        this.bassist = "Hicky Headoff";
       
        this.albums.add("Wombat Rock");
        this.albums.add("Crash");
    }
}
