/*
 * Sets name and members, with one name filling both vocalist and guitarist, and one album.
 */
package com.sellero.tycoon.bands;

public class PinkFlourBand extends BandRecord {
	public PinkFlourBand()
    {
        this.bandName = "Pink Flour";
        this.vocalist = "Givid Dalmour";
        this.guitarist = "Givid Dalmour";
        this.drummer = "Wager Roters";
        this.bassist = "Nalk Mison";
       
        this.albums.add("Dark Side of the Shoe");
    }
}
