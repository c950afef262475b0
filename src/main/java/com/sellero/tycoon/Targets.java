/*
 * Holds reward levels and two name tables, all indexed by target level 1 to 10, with index 0 as
 * "none".
 */
package com.sellero.tycoon;

public class Targets {

	public final String[] crimeNames, targetNames;
	public final int[] levels;
	Game state;
	
	public Targets(Game state) {
		int[] l = new int[11];
			l[1] = 500;
				l[2] = 1000;
				l[3] = 2000;
				l[4] = 4000;
				l[5] = 6000;
				l[6] = 10000;
				l[7] = 15000;
				l[8] = 20000;
				l[9] = 25000;
				l[10] = 30000;
		levels = l;
		this.targetNames = new String[]{"none",
				"Sweet Tooth Candy Shop", 
				"Pete's Gym", 
				"United Dentists",

				"Keep The Country Clean Plc",
				"Mary Rocking's Orphanage",
				"Save the Whales Plc.",
				"Global Charity",
				"Red Criss-cross",
				"The Vatican",
				"The Vatican" };
		this.crimeNames = new String[]{"none",
				"Jack's Liquor Store", 
				"Pickpockets Inc.", 
				"Pete's Guns & Ammo",
				"Weapons 'R Us",
				"Dirty Mike's Adult Videos",
				"Total Destruction",
				"Spectres",
				"The Guild of Assassins",					
				"Illuminati",
				"Illuminati" };
		this.state = state;
	}
	
	public int identity(int i) {
		return i;
	}

	// positive ids name targets, negative ids name crime targets
	public String getTargetName(int i) {
		// Zero and negative ids read crimeNames at -i, so 0 gives "none"; any id beyond ±10 throws
		// ArrayIndexOutOfBoundsException.
		if( i > 0 ) return this.targetNames[i];
		return this.crimeNames[0-i];
	}

	public int rollReward(int i) {
		i = Math.abs(i);
		// The sign is dropped and the level is scaled by a random percent; e.g. i = -3 with a roll
		// of 90 gives 2000·90/100 = 1800. The largest product, 30000·120, fits in an int.
		return levels[i] * state.random.range(80, 120) / 100;
	}
	
	
}
