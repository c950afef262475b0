/*
 * An award of a kind and year. Kind 4 carries an album name and every other kind a count, and save
 * and load pick key 1 or 2 to match.
 */
package com.sellero.tycoon;

public class Prize {
	public int kind;
	public String name;
	public int year;
	public int count;
	
	public Prize(int index, int count, int year) {
		this.kind = index;
		this.count = count;
		this.year = year;		
	}

	/**
	 * Used for named prizes; count stays 0.
	 */
	public Prize(int index, String album, int year) {
		this.name = album;
		this.year = year;
		this.kind = index;		
	}

	public Prize( String playerName, int slot, Game state) {
		state.prefs.beginLoad(playerName, slot);
		kind = state.prefs.loadInt(0, 0);
		if( kind == 4 ) {
		  name = state.prefs.loadString(1, null);
		}
		else count = state.prefs.loadInt(2, 0);
		year = state.prefs.loadInt(3, 0);
		state.prefs.finishLoad();
	}

	public String save(int slot_a, Game state) {
		state.prefs.beginSave(slot_a);
		state.prefs.saveInt(0, kind);
		if( kind == 4 ) {
		  state.prefs.saveString(1, name);
		}
		else state.prefs.saveInt(2, count);
		state.prefs.saveInt(3, year);
		return state.prefs.finishSave();		
	}

	public String describe(Game state) {
		// Kinds 0 to 4 get a label with the year, e.g. kind 2 with year 3 gives "Bassist of the
		// year 3"; any other kind returns "ERROR".
		String text = "ERROR";
		switch( kind  ) {
		case 4:
	        text =  String.format("Album of the year %d", this.year);
		    break;
		case 0:
	        text =  String.format("Vocalist of the year %d", this.year);
	        break;
		case 1:
	        text =  String.format("Guitarist of the year %d", this.year);
	        break;
		case 2:
	        text =  String.format("Bassist of the year %d", this.year);
	        break;
		case 3:
	        text =  String.format("Drummer of the year %d", this.year);
	        break;
		}
		return text;
	}

}
