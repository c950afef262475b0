/*
 * Sets name and members, with one name filling both vocalist and drummer, plus one album.
 */
package com.sellero.tycoon.bands;

public class SayerBand extends BandRecord {
	public SayerBand()
    {
        this.bandName = "Sayer";
        this.vocalist = "Tim Ayara";
        this.guitarist = "Cherry Ching";
        this.drummer = "Tim Ayara";
        this.bassist = "Heff Janneman";
        
        this.albums.add("Reign In Flood");
    }

}
