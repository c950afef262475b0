/*
 * Sets name and members, with one name filling both vocalist and drummer, and adds a single album.
 */
package com.sellero.tycoon.bands;

public class MotorneckBand extends BandRecord {
	public MotorneckBand()
    {
        this.bandName = "Motorneck";
        this.vocalist = "Jenny Kilmistress";
        this.guitarist = "Philamp Bell";
        this.drummer = "Jenny Kilmistress";
        this.bassist = "Tayl Philor";

        this.albums.add("Spade of Aces");
    }

}
