/*
 * Serializable summary of one save slot: band, date, difficulty and whether it was an automatic
 * save.
 */
package com.renbezo;

import java.io.Serializable;

public class SaveInfo implements Serializable{
	private static final long serialVersionUID = 1L;
	String band,date,difficulty="HARD";
	boolean auto;
	
	public SaveInfo(boolean auto,String date,String band,String difficulty){
		this.difficulty=difficulty;
		this.auto=auto;
		this.date=date;
		this.band=band;
	}
	
}
