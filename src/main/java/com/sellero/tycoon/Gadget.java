package com.sellero.tycoon;

public class Gadget {

	private int cost;
	public int power;
	public int speed;
	public int stealth;
	private String name;
	private boolean unlocked;
	public boolean equipped;
	public boolean consumable;
	/** As a song: one of the album's potential hit songs; a hit released as a single gives double fame. */
	public boolean hit;
	
	public boolean visible;
	
	public String iconName;
	public String description;

	/**
	 * A new gadget is locked, unequipped, not consumable and hidden. Stats are taken as given,
	 * without clamping.
	 */
	public Gadget(String name, int cost, int power, int speed, int stealth) {
		setName(name);
		this.cost = cost;
		this.power = power;
		this.speed = speed;
		this.stealth = stealth;
		unlocked = false;
		equipped = false;
		consumable = false;
		visible = false;
	}
	
	/**
	 * Keys 0-10 must match save(). Missing stats default to 1 and missing cost to 0.
	 */
	public Gadget(String playerName, int slot, Game state) {
		state.prefs.beginLoad(playerName, slot);
		name = state.prefs.loadString(0, state.strings.ERROR);    		  
		iconName = state.prefs.loadString(1, null);    		  		
		description = state.prefs.loadString(2, null);    		  		
		cost = state.prefs.loadInt(3, 0);
		power = state.prefs.loadInt(4, 1);
		speed = state.prefs.loadInt(5, 1);
		stealth = state.prefs.loadInt(6, 1);
		visible = state.prefs.loadBoolean(7,  false);
		unlocked = state.prefs.loadBoolean(8,  false);
		equipped = state.prefs.loadBoolean(9,  false);
		consumable = state.prefs.loadBoolean(10,  false);		
		hit = state.prefs.loadBoolean(11,  false);
		state.prefs.finishLoad();
	}

	public int getPower() { return power; }
	public void setName(String name) {this.name = name;}
	/**
	 * Keeps power within 0..10. For example, 8 + 5 gives 10 and 2 - 5 gives 0.
	 */
	public void addPower(int power) {
	  this.power+=power;
	  if( this.power > 10 ) this.power = 10;
	  else if( this.power < 0  ) this.power = 0;
	}

	public String save(int slot_a, Game state){
		state.prefs.beginSave(slot_a);
		state.prefs.saveString(0, name);
		// Icon and description are written only when set. When a key is absent, loading returns
		// null.
		if( iconName != null ) state.prefs.saveString(1, iconName);
		if( description != null ) state.prefs.saveString(2, description);
		state.prefs.saveInt(3, cost);
		state.prefs.saveInt(4, power);
		state.prefs.saveInt(5, speed);
		state.prefs.saveInt(6, stealth);
		state.prefs.saveBoolean(7, visible);
		state.prefs.saveBoolean(8, unlocked);
		state.prefs.saveBoolean(9, equipped);
		state.prefs.saveBoolean(10, consumable);
		state.prefs.saveBoolean(11, hit);
	  return state.prefs.finishSave();		
	}

	public int getSpeed() { return speed; }
	/**
	 * Same 0..10 clamp as addPower.
	 */
	public void addSpeed(int speed) {
	  this.speed+=speed;
	  if( this.speed > 10 ) this.speed = 10;
	  else if( this.speed < 0  ) this.speed = 0;
	}
	public int getStealth() { return stealth; }
	public void addStealth(int stealth) {
	  this.stealth+=stealth;
	  if( this.stealth > 10 ) this.stealth = 10;
	  else if( this.stealth < 0  ) this.stealth = 0;
	}
	public String getName() { return name; }
	// As a song: Album.writeSong builds it from the three written parts (melody, lyrics, arrangement)
	// as power, stealth and speed, the order ActionPanel shows them in.
	public int getMelody() { return power; }
	public int getLyrics() { return stealth; }
	public int getArrangement() { return speed; }
}
