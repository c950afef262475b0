/*
 * One level number and its value, held in an owning Trait's level list.
 */
package com.sellero.tycoon;

public class TraitLevel {
	
	final Trait owner;
	int level;
	int value;
	
	public TraitLevel(Trait owner, int level, int value) {
		this.owner = owner;
		this.level = level;
		this.value = value;
	}
	
}
