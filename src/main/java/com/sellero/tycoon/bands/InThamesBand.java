/*
 * Sets this band's name, its four member roles and a single album, the only one randomAlbum
 * returns.
 */
package com.sellero.tycoon.bands;

public class InThamesBand extends BandRecord {
	public InThamesBand()
    {
        this.bandName = "In Thames";
        this.vocalist = "Friders Anden";
        this.guitarist = "Ljurs Glennstrom";
        this.drummer = "Lars Johansson";
        this.bassist = "Svens Danielsson";
        
        this.albums.add("The Jesuit Face");
    }

}
