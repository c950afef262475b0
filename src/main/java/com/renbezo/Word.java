/*
 * Holds one word in up to four forms plus a group number, and tracks whether an album has used it.
 * When only the basic form is given, the has-checks return false and the form getters return
 * "ERROR", so callers check hasPlural, hasDoing or hasAdjective first.
 */
package com.renbezo;

import java.io.Serializable;

public class Word implements Serializable{
	private static final long serialVersionUID = 1L;
	private String
		adjective_form, //Angry
		basic_form, //Fury
		doing_form, //Is angry
		plural_form; //Furies
	private int group;
	
	/**
	 * Set through setUsed; a used word gives no genre bonus.
	 */
	private boolean used = false; //Has this word been already used in album?
		
	public Word(String basic, String plural, String doing, String adjective, int g){
		basic_form = basic;
		plural_form = plural;
		doing_form = doing;
		adjective_form = adjective;
		group = g;
	}
	/**
	 * Leaves the plural, doing and adjective forms null.
	 */
	public Word(String basic, int g){
		basic_form = basic;
		group = g;
	}
	
	public String getWord(){
		return basic_form;
	}
	
	public void setUsed(boolean b){
		used = b;
	}
	
	public boolean isUsed(){
		return used;
	}
	
	public boolean hasPlural(){
		return (plural_form != null);
	}
	
	public boolean hasDoing(){
		return (doing_form != null);
	}
	
	public boolean hasAdjective(){
		return (adjective_form != null);
	}
	
	/**
	 * Gives 0 once the word is used, or for NU; otherwise 1 when the genre is listed for the
	 * word's group. Group 3 with ROCK gives 1, and group 3 with PUNK falls through to 0. Any other
	 * group number gives 0.
	 */
	public int adsBonusToGenre(G.GENRE genre){
		if (used || genre == G.GENRE.NU)
			return 0;
		else if (group == 1){
			if (genre == G.GENRE.PROGRESSIVE ||
				genre == G.GENRE.MATH ||
				genre == G.GENRE.GROOVE ||
				genre == G.GENRE.ALTERNATIVE)
				return 1;
		}
		else if (group == 2){
			if (genre == G.GENRE.THRASH ||
				genre == G.GENRE.PUNK ||
				genre == G.GENRE.DEATH ||
				genre == G.GENRE.HEAVY ||
				genre == G.GENRE.NU)
				return 1;
		}
		else if (group == 3){
			if (genre == G.GENRE.ROCK ||
				genre == G.GENRE.INDUSTRIAL ||
				genre == G.GENRE.GLAM ||
				genre == G.GENRE.POWER ||
				genre == G.GENRE.GRUNGE)
				return 1;
		}
		return 0;
	}
	
	//Plural - gets form like "flowers".
	public String getPlural() {
		if (plural_form==null) return "ERROR";
		return plural_form;
	}
	
	//Doing - gets form like "is raining".
	public String getDoing() {
		if (doing_form==null) return "ERROR";
		return doing_form;
	}
	
	//Adjective - gets form like "blue".
	public String getAdjective() {
		
		if (adjective_form==null) return "ERROR";
		return adjective_form;
	}

}
