/*
 * Fills in this band's name and four members and adds one album, the only title randomAlbum can
 * pick.
 */
package com.sellero.tycoon.bands;

public class IronicMaidenBand extends BandRecord {
	public IronicMaidenBand()
    {
        this.bandName = "Ironic Maiden";
        this.vocalist = "Boss Duckson";
        this.guitarist = "Dave Murmur";
        this.drummer = "Stevie Harvest";
        this.bassist = "Nick Brain";
        
        this.albums.add("A Numbness of the Beast");
    }

}
