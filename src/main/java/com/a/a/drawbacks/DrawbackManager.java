/*
 * Owns one Drawback for each type 0 to 13 and turns their taken levels into game effects.
 * getFactor and levelOf convert a type's level into a multiplier or a raw amount for other
 * systems. useDrawback and applyYearly apply the stat loss and the refresh, and describe and load
 * pack every drawback's record into one prefs list. activeDrawbacks is a filtered view rebuilt by
 * refreshActive and indexed by getDrawback, so it must be rebuilt after levels change.
 */
package com.a.a.drawbacks;

import com.badlogic.gdx.utils.Array;
import com.sellero.tycoon.BandMember;
import com.sellero.tycoon.Game;

public class DrawbackManager {
	
	public Array<Drawback> activeDrawbacks = new Array<Drawback>(),
			drawbacks = new Array<Drawback>();
	
	Array<Integer> candidates = new Array<Integer>();
	
	public Game game;
	
	public DrawbackManager(Game game) {
		
		// initDrawbacks does not use game, so running it before game is assigned works.
		initDrawbacks();
		this.game = game;
	}
	
	public float getFactor(int type, boolean c) {
		
		for (Drawback d : drawbacks) {
			
			if (d.type != type) continue;
			
			if (d.count > 0) {
				
				int amount = d.getAmount(true);
				
				// With c set, the amount raises the factor, so 150 gives 2.5. Otherwise it lowers
				// the factor, so 50 gives 0.5, and amounts above 95 are clamped to 0.05.
				if (c) {
					return (amount + 100f) / 100;
				}
				
				float f = (100f - amount) / 100;
				if (f < 0.05f) f = 0.05f;
				return f;
			} else {
				
				return 1;
			}
		}
		
		return 1;
	}
	
	public String describe(int pos) {
		
		Array<String> ss = game.textCache.obtain();
		for (Drawback popu : drawbacks) {
			// Each drawback's record is written under id pos + 1, inside the list stored at key 33
			// of record pos. load reads them back with the same ids.
			ss.add(popu.serialize(pos + 1, game));
		}
		game.prefs.beginWrite(pos); 	game.prefs.putStrings(33, ss);
		game.textCache.free(ss);
		return game.prefs.endWrite();
	}
	
	public void applyEffects() {
		
		int songs = levelOf(5);
		
		if (songs > 0) game.fanState.refresh();
	}
	
	public void load(String s, int pos) {
		
		game.prefs.beginRead(s, pos);
		Array<String> ss = game.textCache.obtain();
		game.prefs.getStrings(33, ss); 	game.prefs.endRead();			
			
		for (String popu : ss) {
			// A record with an unknown type yields null and is skipped, which leaves that drawback
			// at its current count.
			Drawback d = findDrawback(Drawback.readType(popu, pos + 1, game));
			if (d != null) d.readCount(popu, pos + 1, game);
		}
		game.textCache.free(ss);
		// Reapplies effects that depend on the loaded levels, such as the fan refresh for type 5.
		applyEffects();
	}
	
	public void refreshActive(boolean ze) {
	
		activeDrawbacks.clear();
		
		for (Drawback d : drawbacks) {
			
			// true collects drawbacks still available to choose, using the same test as isActive.
			// false collects those already taken.
			if (ze) {
				
				if (d.enabled || d.multiplier > d.count) {
					
					activeDrawbacks.add(d);
				}

			} else {
				if (d.count > 0) activeDrawbacks.add(d);
			}
		}	
	}
	
	public boolean canApply(Drawback s) {
		if (s == null) return false;
		return s.isActive(game);
	}

	public int levelOf(int i) {
	
		for (Drawback a : drawbacks) {
			// Returns the amount, not the count, so type 0 taken once gives 20.
			if (a.type == i) return a.count > 0 ? a.getAmount(true) : 0;
		}
		return 0;
	}
	
	public void reduceRandomStats() {
	
		int levs = levelOf(0);
		
		if (levs > 0) {
			for (int k = 0; k < game.bandState.members.size; k++) {
				BandMember m = game.bandState.members.get(k);
				
				// Repeats levelOf(0) times for each member, so one level means up to 20 picks per
				// member. It stops early once all six stats are zero.
				for (int g = levs; g > 0; g--) {
					
					
					candidates.clear();
					
					if (m.getCharisma() > 0) candidates.add(0);
					if (m.getSongwriting() > 0) candidates.add(1);
					if (m.getCreativity() > 0) candidates.add(2);
					if (m.getLive() > 0) candidates.add(3);
					if (m.getStamina() > 0) candidates.add(4);
					if (m.getSinging() > 0) candidates.add(5);
					
					if (candidates.size <= 0) break;
					
					// Picks one of the nonzero stat indices 0 to 5 at random and passes it to
					// triggerEgoEffect with -1.
					int r = candidates.get(
							game.random.nextInt(0, candidates.size - 1));
				
					m.triggerEgoEffect(r, -1);
				}
			}
		}
	}
	
	public boolean useDrawback(Drawback s) {
		
		if (s == null) return false;
		
		if (!canApply(s)) return false;
		
		s.increment();
		game.audioMixer.playSound(69);
		
		// Type 0 also costs stats at once, on top of the yearly loss applied by applyYearly.
		if (s.type == 0) {
			reduceRandomStats();
		}
		applyEffects();
		
		return true;
	}
	
	public Drawback getDrawback(int pos) {
		
		if (pos < 0 || pos >= activeDrawbacks.size) return null;
		
		return activeDrawbacks.get(pos);
	}
	
	public void applyYearly() {
		
		reduceRandomStats();
		applyEffects();
	}

	public Drawback findDrawback(int type) {
		
		for (Drawback d : drawbacks) if (d.type == type) return d;
		return null;
	}

	public boolean canChooseNew() {
	
		for (Drawback d : drawbacks) if (d.isActive(game)) return true;
		return false;
	}
	
	public void initDrawbacks() {
		
		drawbacks.clear();
		
		for (int i = 0; i <= 13; i++) drawbacks.add(new Drawback(i));
	}
}
