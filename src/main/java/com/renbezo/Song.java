/*
 * A serializable song holding its genre, name, three star ratings, improvement flags with names, a
 * single-material flag and a selection flag. The add methods clamp each rating to 0..10, while the
 * setters and the public fields store any value unchecked.
 */
package com.renbezo;

import java.io.Serializable;

public class Song implements Serializable{
	
	private static final long serialVersionUID = 1L;
	
	private G.GENRE genre;
	private String name;
	public int stars_lyrics;
	public int stars_rhythm;
	public int stars_melody;
	public boolean item_improvement;
	
	public String item_improvement_name;
	
	public boolean skill_improvement;
	
	public String skill_improvement_name;
	
	public boolean single_material;
	
	private boolean selected;
	
	public Song(String name, G.GENRE genre, int stars_lyrics, int stars_rhythm, int stars_melody) {
		this.setName(name);
		this.genre = genre;
		this.stars_lyrics = stars_lyrics;
		this.stars_rhythm = stars_rhythm;
		this.stars_melody = stars_melody;
		this.selected = false;
		this.item_improvement = false;
		this.skill_improvement = false;
		this.single_material = false;
	}

	public G.GENRE getGenre() {
		return genre;
	}
	
	public void setSelected(boolean arg) {
		selected = arg;
	}
	
	public boolean getSelected() {
		return selected;
	}
	
	public void setStarsLyrics(int arg) {
		this.stars_lyrics = arg;
	}
	
	public void setStarsRhythm(int arg) {
		this.stars_rhythm = arg;
	}
	
	public void setStarsMelody(int arg) {
		this.stars_melody = arg;
	}
	
	/**
	 * Example: 8 stars plus 5 gives 13, clamped to 10; 2 plus -5 gives -3, clamped to 0.
	 */
	public void addStarsLyrics(int value) {
		this.stars_lyrics += value;
		if(this.stars_lyrics>10)
			this.stars_lyrics = 10;
		else if(this.stars_lyrics<0)
			this.stars_lyrics = 0;
	}
	
	public void addStarsRhythm(int value) {
		this.stars_rhythm += value;
		if(this.stars_rhythm>10)
			this.stars_rhythm = 10;
		else if(this.stars_rhythm<0)
			this.stars_rhythm = 0;
	}
	
	public void addStarsMelody(int value) {
		this.stars_melody += value;
		if(this.stars_melody>10)
			this.stars_melody = 10;
		else if(this.stars_melody<0)
			this.stars_melody = 0;
	}
	
	public int getGenreNumber() {
		return genre.getCode();
	}
	
	public int getStarsLyrics() {
		return this.stars_lyrics;
	}
	
	public int getStarsRhythm() {
		return this.stars_rhythm;
	}
	
	public int getStarsMelody() {
		return this.stars_melody;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}
	
	public String getGenreName() {
		// Indexes G.genrenames by enum ordinal, so that array must follow the GENRE declaration
		// order.
		return G.genrenames[genre.ordinal()];
	}

	public void setGenre(G.GENRE arg) {
		genre = arg;		
	}
	
}
