/*
 * Base for every purchasable item. It holds shop state (price, availability, remaining purchases
 * in level and owned copies in count), the shop text, and the flags that UpgradeManager filters
 * on. Subclasses supply the icon, the price and the purchase and apply effects. State is stored
 * through numbered prefs keys.
 */
package com.a.a.upgrade;

import com.sellero.tycoon.BandMember;
import com.sellero.tycoon.Game;
import com.sellero.tycoon.Strings;
import com.badlogic.gdx.graphics.g2d.Sprite;

public abstract class Upgrade {
	public int id;
	public boolean repeatable;

	public boolean needsMoney;
	public boolean visible;
	public boolean isTrainer;
	public boolean isInstant;
	public boolean isHidden;
	public boolean active;
	public boolean hasBonus;
	public int price;
	public int baseCost; // Band point cost before the band's cost multiplier
	public boolean available;
	public boolean owned;
	Upgrade prerequisite;
	public int ownedLevel;

	/**
	 * Remaining purchases. The manager takes one off for each non-repeatable purchase and refuses
	 * to buy at zero or below.
	 */
	public int level = 1;
	public String name = Strings.DEFAULT;
	public String description = Strings.DEFAULT;
	public String flavorText = null;
	public boolean isBasic = false;
	public boolean isChained = false;
	public Sprite icon;
	public boolean showsMessage; // Display band members messages when this item is purchased
	public boolean battleItem, isConsumable, affectsTour;

	public abstract void onPurchase(Game main);
	public abstract void onApply(Game main, boolean reload);
	
	// Number of copies owned
	public int count = 0;
	
	/**
	 * Only the three text fields are copied, so a chained level can show its wording on its
	 * parent. The icon, price and flags stay unchanged.
	 */
	public void copyFrom(Upgrade pCopy){
		name = pCopy.name;
		description = pCopy.description;
		flavorText = pCopy.flavorText;
	}

	/**
	 * Keys 0 to 4 hold id, ownedLevel, count, level and owned. loadFromSave reads keys 1 to 4 back
	 * with defaults of 0, 0, 1 and false.
	 */
	public String toSaveString(int i, Game main){
		main.prefs.beginSave(i);
		main.prefs.putInt(0, id);
		main.prefs.putInt(1, ownedLevel);
		main.prefs.putInt(2, count);
		main.prefs.putInt(3, level);
		main.prefs.putBoolean(4, owned);
		return main.prefs.endSave();
	}

	public void loadFromSave(String saveData, int i, Game main){
		main.prefs.openSlot(saveData, i);
		ownedLevel = main.prefs.getInt(1, 0);
		count = main.prefs.getInt(2, 0);
		level = main.prefs.getInt(3, 1);
		owned = main.prefs.getBoolean(4, false);
		main.prefs.closeSlot();
	}

	/**
	 * Reads only key 0, the id, and returns -1 when it is missing, so a saved entry can be matched
	 * before it is loaded.
	 */
	public static int readSavedInt(String saveData, int i, Game main){
		main.prefs.openSlot(saveData, i);
		int n = main.prefs.getInt(0, -1);
		main.prefs.closeSlot();
		return n;
	}
	
	// Add (or remove) copies of this upgrade.
	public void addCount(int i){
		// A negative i removes copies, but owned is only ever set here and never cleared, so it
		// stays true after count reaches zero.
		count += i;

		if(count > 0){
			owned = true;
		}
	}

	public void setLevel(int levelValue){
		level = levelValue;
	}

	public BandMember getBand(){
		return null;
	}

	public String getDescription(Game main, boolean shortDescription){
		if(description != null){
			return description;
		}
		else {
			return "ERROR";
		}
	}

	// Set the icon image to one of the main.assets images depending on item in context.
	public abstract void applyIcon(Game main);
	
	public int getCount(){
		return count;
	}
	
	public abstract void updatePrice(Game main);
	
	/**
	 * Maps a mode code to one flag. For example, 8, 9 and 29 all return isTrainer, and unlisted
	 * codes return false.
	 */
	public boolean affectsStat(int h){
		switch(h){
			case 5:
				return active;
			case 6:
				return isInstant;
			case 8:
			case 9:
			case 29:
				return isTrainer;
			case 12:
				return hasBonus;
			case 20:
				return isHidden;
			case 24:
				return battleItem;
			default:
				return false;
		}
	}
	
	/**
	 * Basic items give 2 and non-consumables give 5. Consumables give 3 at difficulty 2, 4 at
	 * difficulty 1 and 5 otherwise.
	 */
	public int getTimerValue(Game main){
		int i = 2;
		if(!isBasic){
			if(isConsumable){
				if(main.difficulty == 2){
					i = 3;
				}
				else if(main.difficulty == 1){
					i = 4;
				}
				else {
					i = 5;
				}
			}
			else {
				i = 5;
			}
		}
		return i;
	}
	
	public String getName(){
		return name;
	}
}
