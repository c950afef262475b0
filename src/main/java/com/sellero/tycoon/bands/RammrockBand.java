/*
 * Fills the inherited name and member fields and adds one album, the only title randomAlbum
 * returns.
 */
package com.sellero.tycoon.bands;

public class RammrockBand extends BandRecord {
	public RammrockBand()
    {
        this.bandName = "Rammrock";
        this.vocalist = "Linde Tillmann";
        this.guitarist = "Krushard Richpe";
        this.drummer = "Olive Riddle";
        this.bassist = "Chistoph Tailor";
        
        this.albums.add("Mother");
    }

}
