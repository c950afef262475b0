/*
 * Keeps 50 achievement flags, two pending-perk flags and six record lists. The constructor loads
 * them all from the backup file, and save rewrites the whole file whenever one of them changes.
 * Flags sit under prefs keys 0 to 49, the perk flags under 1001 and 1002 and the lists under 1003
 * to 1008, so load and save must keep the same keys. getList maps a list type and a sales flag to
 * one of the lists; tryAddRecord grows a list to 8 entries and then only swaps out its worst
 * entry. A pending perk set in one game unlocks achievement 0 or 1 when the next manager is built,
 * which opens the Hard or Insane difficulty.
 */
package com.sellero.tycoon;

import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.utils.Array;
import com.game.event.MessageEvent;

public class AchievementManager {
	Game game;
	public Array<SavedEntry> albumSalesList;
	public Array<SavedEntry> concertList;
	public Array<SavedEntry> radioList;
	/**
	 * Scratch list reused by insertSorted; its contents only matter during one call.
	 */
	public Array<SavedEntry> pendingList;
	public Array<SavedEntry> tourList;
	public Array<SavedEntry> awardList;
	public Array<SavedEntry> fanList;
	/**
	 * Set by enableFirstPerk and enableSecondPerk and read back at construction, where a true flag
	 * unlocks achievement 0 or 1.
	 */
	public boolean firstPerkPending;
	public boolean secondPerkPending;
	public boolean[] achievementUnlocked;
	// The flags under the name the achievements screen uses (the same array).
	public boolean[] unlocked;
	/**
	 * The new game's difficulties beyond Normal: Hard comes with achievement 0 and Insane with
	 * achievement 1, the two feats that take effect in the next game (enableFirstPerk,
	 * enableSecondPerk).
	 */
	public boolean hardUnlocked;
	public boolean insaneUnlocked;
	
	public AchievementManager(Game g) {
		albumSalesList = new Array<SavedEntry>();
		concertList = new Array<SavedEntry>();
		radioList = new Array<SavedEntry>();
		pendingList = new Array<SavedEntry>();
		tourList = new Array<SavedEntry>();
		awardList = new Array<SavedEntry>();
		fanList = new Array<SavedEntry>();

		firstPerkPending = false;
		secondPerkPending = false;
		game = g;		
		// Fixed at 50 entries; the counting loops and the prefs keys 0 to 49 assume that size.
		achievementUnlocked = new boolean[50];
		unlocked = achievementUnlocked;
		try {
			FileHandle f = GameUtil.getBackupFile(game);
			if(f.exists()) {
				String s;
				// Six string lists taken from the text cache, one per record list, given back with
				// free once the entries are built.
				Array<String> a1 = game.textCache.obtain();
				Array<String> a2 = game.textCache.obtain();
				Array<String> a3 = game.textCache.obtain();
				Array<String> a4 = game.textCache.obtain();
				Array<String> a5 = game.textCache.obtain();
				
				Array<String> a6 = game.textCache.obtain();
				s = f.readString();
				// Parses the whole file as a prefs block of type 1, the same type save passes to
				// begin; a missing key falls back to the default given to get.
				game.prefs.load(s, 1);
				for (int i=0; i<50; i++) { 
					achievementUnlocked[i] = game.prefs.get(i, false);;
				}
				firstPerkPending = game.prefs.get(1001, false);
				secondPerkPending = game.prefs.get(1002, false);
				game.prefs.getList(1003, a1);
				game.prefs.getList(1004, a2);
				game.prefs.getList(1005, a3);
				game.prefs.getList(1006, a4);
				game.prefs.getList(1007, a5);
				game.prefs.getList(1008, a6);
				
				albumSalesList.clear();
				concertList.clear();
				radioList.clear();
				tourList.clear();
				awardList.clear();
				fanList.clear();
				
				// All six lists are read out before prefs is closed; the SavedEntry objects are
				// built afterwards.
				game.prefs.close();
				for (String ss : a1) { 
					albumSalesList.add(new SavedEntry(ss, 2, game));
				}
				for (String ss : a2) { 
					concertList.add(new SavedEntry(ss, 2, game));
				}
				for (String ss : a3) { 
					radioList.add(new SavedEntry(ss, 2, game));
				}
				for (String ss : a4) { 
					tourList.add(new SavedEntry(ss, 2, game));
				}
				for (String ss : a5) { 
					awardList.add(new SavedEntry(ss, 2, game));
				}
				for (String ss : a6) { 
					fanList.add(new SavedEntry(ss, 2, game));
				}
				
				game.textCache.free(a1);
				game.textCache.free(a2);
				game.textCache.free(a3);
				game.textCache.free(a4);
				game.textCache.free(a5);
				game.textCache.free(a6);
				
				// Sorting after load puts the concert, radio and album sales lists in descending
				// count and the award, fan and tour lists in ascending count, the same order
				// tryAddRecord keeps for each.
				insertSorted(concertList, true);
				insertSorted(radioList, true);
				insertSorted(albumSalesList, true);
				insertSorted(awardList, false);
				insertSorted(fanList, false);
				insertSorted(tourList, false);

			}
		}
		catch (Exception ex) {
			// Any failure while reading or parsing ends up here: whatever was read so far stays,
			// and construction goes on with the perk checks.
			game.popupLayer.show(new MessageEvent("An error occurred while trying to load achievements", "Error"));
		}
		
		// unlock does nothing for a flag already set, so the file is rewritten here only the first
		// time a pending perk takes effect.
		if (firstPerkPending) {
			unlock(0);
		}
		if (secondPerkPending) {
			unlock(1);
		}
		// Runs even when nothing was loaded, so both difficulty flags match the array at the end
		// of construction.
		updateDifficulties();
	}
	
	private void updateDifficulties() {
		hardUnlocked = achievementUnlocked[0];
		insaneUnlocked = achievementUnlocked[1];
	}
	
	
	/**
	 * Counts the set flags; gives the same result as getUnlockedCount.
	 */
	public int countUnlocked() {
        int c = 0;
        for (int i=0; i<50; i++) {
            if (achievementUnlocked[i]) {
                c++;
            }
        }
        return c;
    }
	
	/**
	 * listType 0 and 1 pick the first two lists of each group, and any other value, such as 2 or
	 * -1, falls through to the third, so the result is never null.
	 */
	public Array<SavedEntry> getList(int listType, boolean isSales) {
        if (isSales) {
            if (listType == 0) {
                return albumSalesList;                
            }
            if (listType == 1) {
                return concertList;
            }
            else {
                return radioList;
            }
        }
        else {
            if (listType == 0) {
                return tourList;
            }
            if (listType == 1) {
                return awardList;
            }
            else {
                return fanList;
            }            
        }
    }
	
	/**
	 * An index outside 0 to 49 throws ArrayIndexOutOfBoundsException. The difficulty flags are
	 * refreshed before saving, so the file and the flags agree.
	 */
	public void unlock(int i) {
		if (!achievementUnlocked[i]) {	
			achievementUnlocked[i] = true;
			updateDifficulties();
			save();
		}
	}

	/**
	 * The reverse of unlock: clears achievement i (0 to 49) and saves only on a real change.
	 */
	public void lock(int i) {
		if (achievementUnlocked[i]) {
			achievementUnlocked[i] = false;
			updateDifficulties();
			save();
		}
	}
	
	/**
	 * Rebuilds list in order by moving its entries into pendingList and inserting each back one at
	 * a time. With isMax an entry goes right after the last one whose count is at least its own
	 * (descending); otherwise it goes after the last one whose count is at most its own
	 * (ascending). Equal counts keep their previous order. Example with isMax and counts 5, 9, 7:
	 * 5 alone, then 9 goes before 5, then 7 lands between them, giving 9, 7, 5.
	 */
	public void insertSorted(Array<SavedEntry> list, boolean isMax) {
		SavedEntry a;
		// Because pendingList is cleared and refilled here, this method must not be given
		// pendingList itself.
		pendingList.clear();
		
		// Adding all pending Achievements.			
		for (SavedEntry ac : list) {
			pendingList.add(ac);
		}
		
		list.clear();
		
		// Inserting the pending Achievements one by one at the right position in the list.
		for (SavedEntry newPending : pendingList) {
			boolean inserted = false;
			
			// If the list is empty, just add it.
			if (list.size == 0) {
				list.add(newPending);				
			}
			else {
				// Else, iterating from the back to the front.			
				for (int i=list.size; i>=0; i--) {
					// If the loop reached to the beginning, add it at position 0 of the list and stop.
					if (i == 0) { 
						list.insert(0, newPending);
						inserted = true;
						break;
					}
					else {
						a = list.get(i-1);
					}
					
					// Determining whether it should be inserted here.
					if (isMax) {
						if (a.count >= newPending.count) {
							list.insert(i, newPending);
							inserted = true;
							break;
						} 
					}
					else {
						if (a.count <= newPending.count) {
							list.insert(i, newPending);
							inserted = true;
							break;
						} 
					}
				}
				if (!inserted) {
					list.add(newPending);
				}
			}
		}
	}
	
	/**
	 * Returns whether the record entered the list, and saves only then. Sales lists keep the
	 * highest counts, so once a list holds 8 entries a record replaces the smallest only when it
	 * is strictly greater. The other lists keep the lowest counts and replace the largest only
	 * when the record is strictly smaller. Example: a full sales list whose lowest count is 120
	 * takes a record of 150 but not one of 120.
	 */
	public boolean tryAddRecord(String name, int record, int listType, boolean isSales) {
		boolean added = false;			
		SavedEntry lowestHighscoreAchievement = null;
		
		Array<SavedEntry> currentList = getList(listType, isSales);
		
		// First, we will try to remove the list's lowest/highest value.
		if (currentList.size >= 8) {
			if (isSales) {			
				int minValue = Integer.MAX_VALUE;
				for (int i=0; i<currentList.size; i++) {
					SavedEntry a = currentList.get(i);
					if (a.count < minValue) {
						minValue = a.count;
						lowestHighscoreAchievement = a;
					}		
				}
				if (minValue < record) {
					// Removal by identity drops exactly the entry found, the earliest of any equal
					// extremes.
					currentList.removeValue(lowestHighscoreAchievement, true);
					added = true;
				}
			}
			else {
				int maxValue = Integer.MIN_VALUE;
				for (int i=0; i<currentList.size; i++) {
					SavedEntry a = currentList.get(i);
					if (a.count > maxValue) {
						maxValue = a.count;
						lowestHighscoreAchievement = a;
					}		
				}
				if (maxValue > record) {
					currentList.removeValue(lowestHighscoreAchievement, true);
					added = true;
				}
			}
		}
		else {
			// If there are less than 8 entries in the list, add it unconditionally.
			added = true;
		}
		
		// If there is room left or there was a worse value (now removed), add the new record.	
		if (added) {
			currentList.add(new SavedEntry(name, record, true));
			// The sort flag is isSales, so sales lists stay descending and the rest ascending
			// after the new entry.
			insertSorted(currentList, isSales);
			save();
		}		
		return added;
	}
	
	/**
	 * Integer percentage of the 50 flags, rounded down: 7 unlocked gives 700 / 50 = 14.
	 */
	public int getCompletionPercent() {
		int c = 0;
		for (int i = 0; i < 50; i++) { 
			if (achievementUnlocked[i]) {
				c++;
			}
		}
		
		if (c > 0) {		
			return (c * 100) / 50;
		}
		else 
		return 0;
	}
	
	/**
	 * Only a first unlock is rewarded. unlock saves the flag before the perk point is added, and
	 * the percentage is taken afterwards, so it counts this achievement.
	 */
	public void unlockWithReward(int i) {
		if (!achievementUnlocked[i]) {
			unlock(i);
			String message = "You have unlocked an achievement ";
			// The achievement's text comes from game.strings.pendingRects at the same index.
			message += game.strings.pendingRects[i];
			message += "! You got one additional perk point. This point will be available also when you start a new game. \r\n\r\nYou have now unlocked ";
			message += Integer.toString(getCompletionPercent());
			message += "% of all achievements.";
			game.bandState.addPerkPoints(1);
			game.popupLayer.show(new MessageEvent(message, "ACHIEVEMENT"));
			refreshDisplay();
		}
	}
	
	public int getUnlockedPercent() {
		return getCompletionPercent();
	}
	
	public boolean isUnlocked(int i) {
		return achievementUnlocked[i];
	}
	
	// Every achievement gives one perk point that carries over to new games.
	public int getPerkPoints() {
		return getUnlockedCount();
	}
	
	public int getUnlockedCount() {
        int c = 0;
        for (int i=0; i<50; i++) { 
            if (achievementUnlocked[i]) {
                c++;
            }
        }
        return c;
    }
	
	public void enableFirstPerk() {
		firstPerkPending = true;	
		save();
	}
	
	public void enableSecondPerk() {
		secondPerkPending = true;
		save();
	}
	
	/**
	 * Serializes every list before begin opens the prefs block, then writes the flags, perk flags
	 * and lists under the keys the constructor reads. writeString gets append false, so the file
	 * is overwritten. Any failure shows an error popup instead of throwing.
	 */
	public void save() {
		try {
			FileHandle f = GameUtil.getBackupFile(game);
			Array<String> s1 = game.textCache.obtain();
			Array<String> s2 = game.textCache.obtain();
			Array<String> s3 = game.textCache.obtain();
			Array<String> s4 = game.textCache.obtain();
			Array<String> s5 = game.textCache.obtain();
			Array<String> s6 = game.textCache.obtain();

			for (SavedEntry a : albumSalesList) {
				s1.add(a.serialize(2, game));
			}
			for (SavedEntry a : concertList) {
				s2.add(a.serialize(2, game));
			}
			for (SavedEntry a : radioList) {
				s3.add(a.serialize(2, game));
			}
			for (SavedEntry a : tourList) {
				s4.add(a.serialize(2, game));
			}
			for (SavedEntry a : awardList) {
				s5.add(a.serialize(2, game));
			}
			for (SavedEntry a : fanList) {
				s6.add(a.serialize(2, game));
			}
			game.prefs.begin(1);
			// Loops over the array's length, 50, matching the constructor's fixed read of keys 0
			// to 49.
			for (int i = 0; i < achievementUnlocked.length; i++) {
				game.prefs.put(i, achievementUnlocked[i]);
			}
			game.prefs.put(1001,firstPerkPending);
			game.prefs.put(1002, secondPerkPending);
			game.prefs.putList(1003, s1);
			game.prefs.putList(1004, s2);
			game.prefs.putList(1005, s3);
			game.prefs.putList(1006, s4);
			game.prefs.putList(1007, s5);
			game.prefs.putList(1008, s6);
			f.writeString(game.prefs.build(), false); 
			game.textCache.free(s1);
			game.textCache.free(s2);
			game.textCache.free(s3);
			game.textCache.free(s4);
			game.textCache.free(s5);
			game.textCache.free(s6);
		}
		catch(Exception ex) {
			game.popupLayer.show(new MessageEvent("An error occurred while trying to save achievements", "Error"));	
		}
	}
	
	/**
	 * Passes the flag array itself to the splash screen, and only when one exists.
	 */
	public void refreshDisplay() {
		if (game.splash != null) {
			game.splash.setFlags(achievementUnlocked);
		}	
	}
}
