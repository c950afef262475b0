/*
 * A skill definition with a category value and up to three optional names, of which only id and
 * the unlocked flag are persisted.
 */
package com.sellero.tycoon;

public class Skill {

	public int id;
	private int value;
	private boolean unlocked;
	private String label, nameA, nameB, nameC;	

	public Skill(int id, String label, String nameA, String nameB, String nameC, int value) {
		this.id = id;
		this.unlocked = false;
		this.label = label;
		this.nameA = nameA;
		this.nameB = nameB;
		this.nameC = nameC;
		this.value = value;
	}
	
	/**
	 * Overwrites only id and unlocked from the slot; label, names and value stay as the
	 * constructor set them.
	 */
	public void load(String playerName, int slot, Game state) {
		state.prefs.beginLoad(playerName, slot);
		id = state.prefs.loadInt(0, 0);
		unlocked = state.prefs.loadBoolean(1, false);
		state.prefs.finishLoad();
	}

	public String save(int slot, Game state) {
		state.prefs.beginSave(slot);
		state.prefs.saveInt(0, id);
		state.prefs.saveBoolean(1, unlocked);		
		return state.prefs.finishSave();
	}
	
	/**
	 * Reads key 0 of a slot, where save puts the id, and returns it without building a Skill; it
	 * returns 0 when the key is absent.
	 */
	public static int loadCount(String playerName, int slot, Game state) {
		state.prefs.beginLoad(playerName, slot);
		int saved = state.prefs.loadInt(0, 0);
		state.prefs.finishLoad();
		return saved;
	}
	
	public boolean isUnlocked() { return unlocked; }

	/**
	 * Only a locked skill whose value matches the kind's category gives a bonus. That 1 is scaled
	 * by settings.bonusScale and truncated, so 1.5 gives 1 and 0.9 gives 0.
	 */
	public int computeBonus(int kind, Game state) {
		int bonus = 0;
		if( ! this.unlocked ){
			if(this.value == Trait.getCategory(kind) ) { bonus++; }
			bonus = (int)((float)bonus * state.settings.bonusScale);
		}
		return bonus;
	}

	public void setUnlocked(boolean b) { unlocked = b; }
	public String getLabel() { return label; }
	
	/**
	 * Callers can check these before the getters, which return "ERROR" in place of a missing name.
	 */
	public boolean hasNameA() {	if(this.nameA != null) return true;		return false;		}
	public boolean hasNameB() {	if(this.nameB != null) return true;	return false;		}
	public boolean hasNameC() {	if(this.nameC != null) return true;	return false;		}

	
	public String getNameA() { return this.nameA != null ? this.nameA : "ERROR";	}
	public String getNameB() { return this.nameB != null ? this.nameB : "ERROR";	}	
  public String getNameC() { return this.nameC != null ? this.nameC : "ERROR";	}		
}
