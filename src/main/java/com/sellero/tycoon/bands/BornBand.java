/*
 * Fills the inherited name and member fields and adds one album, the only title randomAlbum can
 * return.
 */
package com.sellero.tycoon.bands;

public class BornBand extends BandRecord {
	public BornBand()
    {
        this.bandName = "Born";
        this.vocalist = "Donathan Javis";
        this.guitarist = "Jones Scheffer";
        this.drummer = "Aginald Rerizu";
        this.bassist = "Silvid Daveria";
        
        this.albums.add("Lead the Follower");
    }

}
