/*
 * Sets name and members, with one name filling both vocalist and guitarist, and adds one album.
 */
package com.sellero.tycoon.bands;

public class VeryBigDeathBand extends BandRecord {
	public VeryBigDeathBand()
    {
        this.bandName = "Very Big Death";
        this.vocalist = "Dave Sustain";
        this.guitarist = "Dave Sustain";
        this.drummer = "Mave Belleson";
        this.bassist = "Mick Nenza";

        this.albums.add("Dust Is Peace");
    }

}
