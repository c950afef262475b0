/*
 * A perk record that is written to and rebuilt from a prefs slot; save and the loading constructor
 * must use the same keys, 0 to 6.
 */
package com.sellero.tycoon;

public class Perk {

	public String name;
	public String text;
	public int amount;
	public int code;
	public float weight;
	public int level;
	public int rank;
	
	public static int UNKNOWN = -2;
	public static int NONE = -1;
	
	public Perk(int code, String name, int amount, String text) {
	  this.name = name;  
	  this.amount = amount;
	  this.text = text;
	  // New perks start with rank -1, the NONE value, while a loaded perk with no saved rank gets
	  // 0; weight and level start at 0.
	  rank = -1;
	  this.code = code;
	}
	
	public Perk(String playerName, int slot, Game state) {
		state.prefs.beginLoad(playerName, slot);
		name = state.prefs.loadString(0, state.strings.ERROR);    		  
		amount = state.prefs.loadInt(1, 0);
		level = state.prefs.loadInt(2, 0);
		rank = state.prefs.loadInt(3, 0);
		text = state.prefs.loadString(4, state.strings.ERROR);    		  
		weight = state.prefs.loadFloat(5, 0);
		code = state.prefs.loadInt(6, 0);
		state.prefs.finishLoad();
	}
	

	public String save(int slot, Game state) {
		state.prefs.beginSave(slot);
		state.prefs.saveString(0, name);
		state.prefs.saveInt(1, amount);
		state.prefs.saveInt(2, level);
		state.prefs.saveInt(3, rank);
		state.prefs.saveString(4, text);
		state.prefs.saveFloat(5, weight);
		state.prefs.saveInt(6, code);		
		return state.prefs.finishSave();		
	}

	
}
