/*
 * Holds one band's name, its four member roles and its album titles; subclass constructors fill
 * the fields, and randomAlbum picks one title.
 */
package com.sellero.tycoon.bands;

import com.sellero.tycoon.Game;
import com.badlogic.gdx.utils.Array;

public class BandRecord {
	public BandRecord() {
    	// Created here because Java runs this constructor before a subclass constructor body, so
    	// the subclasses' albums.add calls find the list ready.
    	this.albums = new Array();
	}

	public String bandName;
    public String vocalist;
    public String guitarist;
    public String drummer;
    public String bassist;

    Array albums;
    
    public String randomAlbum(Game game) {
    	// The index comes from game.random.range over 0 to size - 1; with one album that is 0 to
    	// 0.
    	int selection = game.random.range(0, this.albums.size - 1);
    	String album = (String) this.albums.get(selection);
    	return album;
    }
}
