/*
 * Base for shop items that raise a song's lyrics, melody and rhythm stars, where subclasses set
 * only the three base amounts, the name and the price. On use it adds the bonus-adjusted amounts
 * to the song system's song_to_improve, marks that song as item-improved and returns to the songs
 * screen. The three getters share one rule and also feed getDescription1, so the amounts shown
 * match the amounts applied.
 */
package com.renbezo.items;

import com.renbezo.GameThread;

public abstract class SongItem extends Item {
	private static final long serialVersionUID = 1L;
	/**
	 * Label written onto the improved song; the placeholder stays if a subclass never sets it.
	 */
	String improvement_name = "+ ERROR";
	
	int lyrics_add = 0;
	int melody_add = 0;
	int rhythm_add = 0;

	public SongItem(){
		amount_in_shop = 1;
		description1 = "";
		description2 = "Song improvement";
		
		unlimited_buys = false;
		unlimited_uses = true;
		storable = true;
		usable_on_song = true;
		cloth = false;
		usable_in_gig = false;
		usable_in_home = false;		
		usable_in_studio = false;
	}

	@Override
	public void onBuy(GameThread g) {
	}
	
	public abstract void loadIcon();

	@Override
	public void onUse(GameThread g) {
		g.putSoundToBuffer(70);
		
		// song_to_improve must already be set by the song system before this runs, since all three
		// calls dereference it.
		g.songSystem.song_to_improve.addStarsLyrics(getLyricsAdd(g));
		g.songSystem.song_to_improve.addStarsMelody(getMelodyAdd(g));
		g.songSystem.song_to_improve.addStarsRhythm(getRhythmAdd(g));
		
		g.songSystem.song_to_improve.item_improvement = true;
		g.songSystem.song_to_improve.item_improvement_name = improvement_name;
		
		g.goToSongsScreen(false, false);
	}
	
	/**
	 * A positive base gets the genre bonus added and is clamped at zero, e.g. base 6 with bonus 2
	 * gives 8 and with bonus -8 gives 0; a zero or negative base is returned unchanged, without
	 * the bonus.
	 */
	public int getLyricsAdd(GameThread g){
		int lyricsdd = 0;
		if (lyrics_add > 0){
			lyricsdd = lyrics_add + g.itemSystem.song_improvement_bonus_genre;
			if (lyricsdd < 0) lyricsdd = 0;
			
			if (lyrics_add <= 0) lyricsdd = 0;
		}else{
			lyricsdd = lyrics_add;
		}
		return lyricsdd;
	}
	
	public int getMelodyAdd(GameThread g){
		int melody_add2 = 0;
		if (melody_add > 0){
			melody_add2 = melody_add + g.itemSystem.song_improvement_bonus_genre;
			if (melody_add2 < 0) melody_add2 = 0;
			
			if (melody_add <= 0) melody_add2 = 0;
		}else{
			melody_add2 = melody_add;
		}
		return melody_add2;
	}
	
	public int getRhythmAdd(GameThread g){
		int rhythm_add2 = 0;
		if (rhythm_add > 0){
			rhythm_add2 = rhythm_add + g.itemSystem.song_improvement_bonus_genre;
			if (rhythm_add2 < 0) rhythm_add2 = 0;
			
			if (rhythm_add <= 0) rhythm_add2 = 0;
		}else{
			rhythm_add2 = rhythm_add;
		}
		return rhythm_add2;
	}
	
	/**
	 * Rebuilds description1 on every call and skips any stat that is zero, e.g. SymphonicChoir
	 * with no bonus gives "Lyrics +6 " with a trailing space.
	 */
	public String getDescription1(GameThread g) {
		description1 = "";
		if (getLyricsAdd(g) != 0){
			description1 = description1.concat("Lyrics ");
			if (getLyricsAdd(g) > 0) description1 = description1.concat("+");
			description1 = description1.concat(Integer.toString(getLyricsAdd(g)));
			description1 = description1.concat(" ");
		}
		
		if (getMelodyAdd(g) != 0){
			description1 = description1.concat("Melody ");
			if (getMelodyAdd(g) > 0) description1 = description1.concat("+");
			description1 = description1.concat(Integer.toString(getMelodyAdd(g)));
			description1 = description1.concat(" ");
		}
		
		if (getRhythmAdd(g) != 0){
			description1 = description1.concat("Rhythm ");
			if (getRhythmAdd(g) > 0) description1 = description1.concat("+");
			description1 = description1.concat(Integer.toString(getRhythmAdd(g)));
		}
		
		return description1;
	}
	
	public String getDescription2(){
		
		return description2;
	}
	

}
