/*
 * Describes one trait by its type number 0 to 17: the constructor looks up its category, icon,
 * reload time and price in fixed tables and fills effects with display text for that type. Types
 * outside the tables get category -1, a null icon, price and reload 0 and no effects. saveState
 * and loadState store the type, three stats and the flags through game.prefs under matching
 * numeric keys, and readIndex reads the type alone. Per-level values are added with addLevels and
 * looked up with getLevelValue.
 */
package com.sellero.tycoon;

import com.badlogic.gdx.graphics.g2d.Sprite;

public class Trait {
    public static final int[] THRESHOLDS = new int[]{0, 50, 100, 150, 200, 250, 300};

    Game game;
	public int type;
	public Sprite icon;
	/**
	 * Display strings for the type's effects, filled once by the constructor.
	 */
	public com.badlogic.gdx.utils.Array effects;
	/**
	 * Holds the TraitLevel entries added by addLevels; starts empty.
	 */
	com.badlogic.gdx.utils.Array levels;
	public boolean isActive;
	public boolean isUpgraded;
	public boolean isHidden;
	public boolean isLocked;
	public boolean isDisabled;
	public int stat1;
	public int stat2;
	public int stat3;
	public int price;
	public int category; 
	public int reloadTime;

	public Trait(int type, Game game) {
		this.game = game;
		this.type = type;
		levels = new com.badlogic.gdx.utils.Array();
		// category must be set before the icon, which is looked up by category.
		category = getCategory(type);
		icon = getIconRegion(game, category);
		reloadTime = getReloadTime(type);
		price = getPrice(type);
		effects = new com.badlogic.gdx.utils.Array();
		// Types 0 to 17 each add two lines; any other type leaves effects empty.
		switch (type) {
			case 0: {
				effects.add("Live +15%");
				effects.add("Creativity -15%");
				break;
			}
			case 1: {
				effects.add("Creativity +15%");
				effects.add("Songwriting -15%");
				break;
			}
			case 2: {
				effects.add("Songwriting +15%");
				effects.add("Playing -15%");
				break;
			}
			case 3: {
				effects.add("Power reload speed +50%");
				effects.add("Fame gain -30%");
				break;
			}
			case 4: {
				effects.add("Use cost of skills -50%");
				effects.add("Reload time of skills +100%");
				break;
			}
			case 5: {
				effects.add("Artist accessory effectiveness +50%");
				effects.add("Skills reload speed -25%");
				break;
			}
			case 6: {
				effects.add("Genre experience gain +50%");
				effects.add("Accident chance +100%");
				break;
			}
			case 7: {
				effects.add("Fame gain +50%");
				effects.add("Powers are disabled");
				break;
			}
			case 8: {
				effects.add("Less penalty for bad recording quality");
				effects.add("Genre experience gain -25%");
				break;
			}
			case 9: {
				effects.add("Fans buy every album twice");
				effects.add("Energy depletes 50% faster");
				break;
			}
			case 10: {
				effects.add("Training efficiency +50%");
				effects.add("Song improvement effectiveness -1");
				break;
			}
			case 11: {
				effects.add("Double bonus for bad reputation");
				effects.add("Double penalty for good reputation");
				break;
			}
			case 12: {
				effects.add("Song improvement effectiveness +1");
				effects.add("Big penalty for bad recording quality");
				break;
			}
			case 13: {
				effects.add("No bonus for good mood");
				effects.add("No penalty for bad mood");
				break;
			}
			case 14: {
				effects.add("Get 2 stims for the price of 1");
				effects.add("Yearly expenses +25%");
				break;
			}
			case 15: {
				effects.add("Album ads are more effective");
				effects.add("No bonus for matching album themes");
				break;
			}
			case 16: {
				effects.add("1 extra development point for non-EP albums");
				effects.add("Songwriting -25%");
				break;
			}
			case 17: {
				effects.add("The effect of mood is inverted");
				effects.add("Mood drops 100% faster");
				break;
			}
		}
	}

	/**
	 * Reads only the type that saveState stores under key 0, without building a Trait, passing -1
	 * as the default.
	 */
	public static int readIndex(String key, int improvement, Game game) {
		game.prefs.beginLoad(key, improvement);
		int type = game.prefs.loadInt(0, -1);
		game.prefs.finishLoad();
		return type;
	}
	
	/**
	 * The text comes from genreName, indexed by type.
	 */
	public String getDescription() {
		return game.strings.genreName(type);
	}
	
	/**
	 * Categories 0 to 2 map to the three category icons; any other value, including the -1 from
	 * getCategory, gives null.
	 */
	public static Sprite getIconRegion(Game game, int category) {
		switch (category) {
			case 0: return game.assets.firstCategoryIcon;
			case 1: return game.assets.secondCategoryIcon;
			case 2: return game.assets.thirdCategoryIcon;
			default: return null;
		}
	}

	/**
	 * Unlike getIconRegion, an unknown category falls back to defaultPositions instead of null.
	 */
	public static float[] getPositionArray(int category, Game game) {
		if (category == 1) return game.assets.secondCategoryPositions;  
		else if (category == 0) return game.assets.firstCategoryPositions; 
		else if (category == 2) return game.assets.thirdCategoryPositions; 
		else return game.assets.defaultPositions;
	}
	
	/**
	 * Maps each of the 18 types to category 0, 1 or 2; unknown ids give -1, which getIconRegion
	 * turns into a null icon.
	 */
	public static int getCategory(int id) {
		switch (id) {
			case 0: return 2;
			case 1: return 0;
			case 2: return 1;
			case 3: return 1;
			case 4: return 0;
			case 5: return 2;
			case 6: return 1;
			case 7: return 2;
			case 8: return 0;
			case 9: return 1;
			case 10: return 2;
			case 11: return 1;
			case 12: return 0;
			case 13: return 0;
			case 14: return 2;
			case 15: return 1;
			case 16: return 0;
			case 17: return 2;
			default: return -1;
		}
	}
	
	/**
	 * Types 0 to 2 cost 50, and each later type costs 10 more, up to 200 for type 17; unknown ids
	 * cost 0.
	 */
	public static int getPrice(int id) {
		switch (id) {
			case 0: return 50;
			case 1: return 50;
			case 2: return 50;
			case 3: return 60;
			case 4: return 70;
			case 5: return 80;
			case 6: return 90;
			case 7: return 100;
			case 8: return 110;
			case 9: return 120;
			case 10: return 130;
			case 11: return 140;
			case 12: return 150;
			case 13: return 160;
			case 14: return 170;
			case 15: return 180;
			case 16: return 190;
			case 17: return 200;
			default: return 0;
		}
	}
	
	/**
	 * Types 0 to 2 have no reload time; from type 3 it rises from 50 to 600, and unknown ids give
	 * 0.
	 */
	public static int getReloadTime(int id) {
		switch (id) {
			case 0: return 0;
			case 1: return 0;
			case 2: return 0;
			case 3: return 50;
			case 4: return 60;
			case 5: return 90;
			case 6: return 120;
			case 7: return 140;
			case 8: return 180;
			case 9: return 220;
			case 10: return 250;
			case 11: return 300;
			case 12: return 350;
			case 13: return 400;
			case 14: return 450;
			case 15: return 500;
			case 16: return 550;
			case 17: return 600;
			default: return 0;
		}
	}
	
	/**
	 * Keys 0 to 7 and 10 must match those read by loadState and readIndex; the returned string is
	 * whatever finishSave produces.
	 */
	public String saveState(int improvement) {
		game.prefs.beginSave(improvement); 
		game.prefs.saveInt(0, type);	
		game.prefs.saveInt(1, stat1);	
		game.prefs.saveInt(2, stat2);	
		game.prefs.saveInt(3, stat3);	
		game.prefs.saveBoolean(4, isActive);
		game.prefs.saveBoolean(5, isHidden);
		game.prefs.saveBoolean(6, isLocked);
		game.prefs.saveBoolean(7, isUpgraded);
		game.prefs.saveBoolean(10, isDisabled);
		return game.prefs.finishSave();
	}
	
	/**
	 * Adds one level per number from start to finish inclusive, each storing multiplier unchanged
	 * as its value: addLevels(1, 3, 5) adds levels 1, 2 and 3 with value 5. A start greater than
	 * finish adds nothing.
	 */
	public void addLevels(int start, int finish, int multiplier) {
		for (int i = start; i <= finish; i++) {
			levels.add(new TraitLevel(this, i, multiplier));
		}
	}
	
	/**
	 * Missing entries fall back to the defaults passed here, -1 for type and 0 or false for the
	 * rest. category, icon, price, reloadTime and effects keep the values the constructor set and
	 * are not recomputed from the loaded type.
	 */
	public void loadState(String key, int improvement) {
		game.prefs.beginLoad(key, improvement);
		type = game.prefs.loadInt(0, -1);	
		stat1 = game.prefs.loadInt(1, 0);	
		stat2 = game.prefs.loadInt(2, 0);	
		stat3 = game.prefs.loadInt(3, 0);	
		isActive = game.prefs.loadBoolean(4, false);
		isHidden = game.prefs.loadBoolean(5, false);
		isLocked = game.prefs.loadBoolean(6, false);
		isUpgraded = game.prefs.loadBoolean(7, false);
		isDisabled = game.prefs.loadBoolean(10, false);
		game.prefs.finishLoad();
	}

	/**
	 * Linear search returning the first entry with that level, so later duplicates are ignored; a
	 * level never added gives 0.
	 */
	public int getLevelValue(int level) {
		for (TraitLevel item : (Iterable<TraitLevel>) levels)
			if (item.level == level) return item.value;
		return 0;
	}

}
