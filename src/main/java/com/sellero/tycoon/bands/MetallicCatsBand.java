/*
 * Sets this band's name, its four member names and one album, the only choice for randomAlbum.
 */
package com.sellero.tycoon.bands;

public class MetallicCatsBand extends BandRecord {
	public MetallicCatsBand()
    {
        this.bandName = "Metallic Cats";
        this.vocalist = "James Hatshield";
        this.guitarist = "Kirk Hammock";
        this.drummer = "Bluff Cirton";
        this.bassist = "Larsul Rich";
        
        this.albums.add("Hide the Lightning");
    }

}
