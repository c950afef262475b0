/*
 * Holds a label and a count that round-trip through game.prefs under keys 0 and 1: one constructor
 * reads a saved slot, with defaults "ERROR" and 0, and serialize writes the fields back under the
 * same keys.
 */
package com.sellero.tycoon;

public class SavedEntry {
	public String label;
	public int        count;

	public SavedEntry(String key, int slot, Game cb) {
		cb.prefs.beginLoad(key, slot);
		label = cb.prefs.loadString(0, "ERROR");
		count = cb.prefs.loadInt(1, 0);
		cb.prefs.finishLoad();
	}

	public SavedEntry(String lab, int n, boolean unused) {
		this.label = lab;
		this.count = n;
	}

	public String serialize(int slot, Game cb) {
		cb.prefs.beginSave(slot);
		cb.prefs.saveString(0, label);
		cb.prefs.saveInt(1, count);
		return cb.prefs.finishSave();
	}
}
