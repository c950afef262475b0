package com.sellero.tycoon.bands;

import com.sellero.tycoon.Game;
import com.badlogic.gdx.utils.a_2;

/**
 * Band data. Subclasses set the member names and add their album titles in the constructor.
 */
public class BandRecord {
	public BandRecord() {
    	this.albums = new a_2();
	}

	public String bandName;
    public String vocalist;
    public String guitarist;
    public String drummer;
    public String bassist;

    a_2 albums;
    
    public String randomAlbum(Game game) {
    	// The pick is drawn from the titles that the subclass added.
    	int selection = game.random.range(0, this.albums.b - 1);
    	String album = (String) this.albums.a(selection);
    	return album;
    }
}
