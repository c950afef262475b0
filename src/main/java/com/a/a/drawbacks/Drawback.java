/*
 * Models one penalty that can be chosen. The integer type sets its amount per level and its
 * wording, count records how many times it has been taken, and multiplier caps how many times it
 * can be taken unless enabled is set. getAmount multiplies the per-type threshold by count to give
 * the live effect, or by count + 1 to give the preview shown before another level is taken.
 * serialize, readType and readCount store type and count as keys 0 and 1 of a prefs record, so a
 * save can be restored onto a freshly constructed instance.
 */
package com.a.a.drawbacks;

import com.sellero.tycoon.Game;
import com.game.app.Strings;

public class Drawback {

	public int type, multiplier, count;
	public boolean enabled;
	
	// base amount per level:
	// 0 = ability points lost each year (20)
	// 1 = skill reload time +50%
	// 2 = skill use cost +50%
	// 3 = no new stimulants
	// 4 = power reload time +50%
	// 5 = no artist traits
	// 6 = interview answer chance -50%
	// 7 = reputation decays 150% faster
	// 8 = fame decays 150% faster
	// 9 = fans vanish 150% faster
	// 10 = popularity decays 150% faster
	// 11 = 50% longer to make albums in record label
	// 12 = label mood drops 50% faster
	// 13 = stamina depletion +300%
	 
	
	public boolean isActive(Game game) {
		
		// Choosable while enabled is set or while fewer levels have been taken than multiplier
		// allows. With the constructor's multiplier of 1, that means only until the first
		// increment.
		return enabled || count < multiplier;
	}
	
	public int getThreshold() {
		if (type == 0) {
			return 20;
		} else if (type == 1 || type == 2) {
			return 50;
		} else if (type == 3) {
			return 1;
		} else if (type == 4) {
			return 50;
		} else if (type == 5) {
			return 1;
		} else if (type == 6) {
			return 50;
		} else if (type == 7 || type == 8 || type == 9 || type == 10) {
			return 150;
		} else if (type == 11 || type == 12) {
			return 50;
		} else if (type == 13) {
			return 300;
		}
		// Any type outside 0 to 13 gets threshold 0, so its amount is always 0.
		return 0;
	}
	
	/**
	 * Types 0 through 13 all get multiplier 1. Any other type keeps the default 0 and, unless
	 * enabled is set, is never active.
	 */
	public Drawback(int type) {
		
		this.type = type;
		
		if (type == 0) {
			
			multiplier = 1;
			
		} else if (type == 1) {
			
			multiplier = 1;
			
		} else if (type == 2) {
			
			multiplier = 1;
		
		} else if (type == 3) {
		
			multiplier = 1;
		
		} else if (type == 4) {
				
			multiplier = 1;	
					
		} else if (type == 5) {
			
			multiplier = 1;
		
		} else if (type == 6) {
			
			multiplier = 1;
		} else if (type == 7) {
			
			multiplier = 1;
		} else if (type == 8) {
			multiplier = 1;
		} else if (type == 9) {
		
			multiplier = 1;
		
		} else if (type == 10) {
			
			multiplier = 1;
		
		} else if  (type == 11) {
			
			multiplier = 1;
		
		} else if  (type == 12) {
			
			multiplier = 1;
		
		} else if  (type == 13) {
			
			multiplier = 1;
		
		}
	}
	
public String getDescription(boolean active) {
		
		// Stays empty for an unknown type. Types 3 and 5 have fixed text and ignore the amount.
		String r = Strings.EMPTY;
		
		if (type == 0) {
			r = "Your artists lose " + getAmount(active) + " ability points (randomly chosen) each year";
		} else if (type == 1) {
			r = "All skills take " + getAmount(active) + "% more time to reload";
		} else if (type == 2) {
			r = "Use cost of all skills +" + getAmount(active) + "%";
		} else if (type == 3) {
			r = "No new stimulants will become available";
		} else if (type == 4) {
			r = "All powers take " + getAmount(active) + "% more time to reload";
		} else if (type == 5) {
			r = "All artist traits are disabled";
		} else if (type == 6) {
			r = "Interview answer chances -"+ getAmount(active) + "%";
		} else if (type == 7) {
			r = "Reputation vanishes " + getAmount(active) + "% faster";
		} else if (type == 8) {
			r = "Fame decreases " + getAmount(active) + "% faster";
		} else if (type == 9) {
			r = "Fans decrease " + getAmount(active) + "% faster";
		} else if (type == 10) {
			r = "Popularity decreases " + getAmount(active) + "% faster";
		} else if (type == 11) {
			r = "Bands in your record label take +" + getAmount(active) + "% more time to make albums";
		} else if (type == 12) {
			r = "Mood in your record label drops " + getAmount(active) + "% faster";
		} else if (type == 13) {
			r = "Stamina depletes +" + getAmount(active) + "% faster during gigs and in studio";
		}
		
		return r;	
	}

	public int getAmount(boolean ingame) {
		
		// Example for type 7 (threshold 150) with count 1: in game it gives 150, otherwise it
		// gives the next level's 300. With count 0 the in-game value is 0.
		return ingame ? getThreshold() * count : getThreshold() * (count + 1);
	}
	
	public String serialize(int id, Game game) {
		
		// Each beginWrite must be closed by endWrite, which returns the encoded record.
		game.prefs.beginWrite(id);
		game.prefs.putInt(0, type);
		game.prefs.putInt(1, count);
		return game.prefs.endWrite();
	}
	public static int readType(String t, int id, Game game) {
		
		game.prefs.beginRead(t, id);
		// Gives -1 when the record holds no type, and findDrawback then returns null.
		int r = game.prefs.getInt(0, -1);
		game.prefs.endRead();
		return r;
	}
	
	public void increment() {
		
		count++;
	}
	
	public void readCount(String t, int id, Game game) {
		game.prefs.beginRead(t, id);
		// A missing count reads as 0, meaning not taken.
		count = game.prefs.getInt(1, 0);
		game.prefs.endRead();
	}
}
