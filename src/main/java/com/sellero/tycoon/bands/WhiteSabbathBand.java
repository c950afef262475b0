/*
 * Sets this band's name, four member names and one album, which randomAlbum therefore always
 * returns.
 */
package com.sellero.tycoon.bands;

public class WhiteSabbathBand extends BandRecord {
	public WhiteSabbathBand()
    {
        this.bandName = "White Sabbath";
        this.vocalist = "Buzzy Bushborn";
        this.guitarist = "Tony Ion";
        this.drummer = "Buzzer Gotler";
        this.bassist = "Will Bard";
        
        this.albums.add("Bath Bloody Bath");
    }

}
