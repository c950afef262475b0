/*
 * Sets name and members, with one name filling both vocalist and guitarist, plus one album.
 */
package com.sellero.tycoon.bands;

public class IranVanBand extends BandRecord {
	public IranVanBand()
    {
        this.bandName = "Iran Van";
        this.vocalist = "Cort Kubain";
        this.guitarist = "Cort Kubain";
        this.drummer = "Novo Kristselic";
        this.bassist = "Dave Growl";

        this.albums.add("Beach");
    }

}
