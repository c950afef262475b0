/*
 * Sets this band's name and members and adds one album, the only choice for randomAlbum.
 */
package com.sellero.tycoon.bands;

public class DeepBurbleBand extends BandRecord {
	public DeepBurbleBand()
    {
        this.bandName = "Deep Burble";
        this.vocalist = "Gian Illan";
        this.guitarist = "Bitchie Rackmore";
        this.drummer = "Boger Cover";
        this.bassist = "Inn Pace";
        
        this.albums.add("In Sock");
    }
}
