/*
 * Base for wearable items that raise an artist's stats: subclasses set some of the six bonus
 * fields, and this class tracks who wears the item. onUse(Artist) moves the item to a new wearer,
 * and getDescription1 builds the shop text by scaling each positive bonus by the band's genre
 * coefficient.
 */
package com.renbezo.items;

import com.renbezo.Artist;
import com.renbezo.G;
import com.renbezo.GameThread;

public abstract class Accessory extends Item {

	private static final long serialVersionUID = 1L;

	/**
	 * Current wearer, or null; set by onUse(Artist) and cleared by takeOff.
	 */
	Artist user;
	
	
	/**
	 * Flat stat bonuses; only values above zero appear in getDescription1.
	 */
	public int charisma_bonus = 0;
	public int playing_bonus = 0;
	public int stamina_bonus = 0;
	public int songwriting_bonus = 0;
	public int creativity_bonus = 0;
	public int live_skill_bonus = 0;

	public Accessory() {

		amount_in_shop = 1;
		name = "";
		description1 = "";
		description2 = "Artist accessory";
		requiredMoney = 0;

		unlimited_buys = false;
		unlimited_uses = true;
		storable = true;
		usable_on_song = false;
		
		cloth = true;
		
		usable_in_gig = false;
		usable_in_home = false;
		usable_in_studio = false;

	}

	@Override
	public void onBuy(GameThread p) {

	}

	@Override
	public void onUse(GameThread p) {

	}
	
	public void takeOff()
	{
		user = null;
	}
	
	@Override
	public void onUse(Artist artist)
	{
		// Only one wearer is held, so the previous one takes the item off before it moves.
		if (user != null)
		{
			user.takeOffAccessory();
		}
		user = artist;
		artist.putOn(this);
	}
	

	public String getDescription1(GameThread p)
	{
		// Rebuilt on each call and truncated to int: charisma_bonus 10 with a coefficient of 1.5
		// gives "Charisma +15 "; bonuses of zero are skipped, so the order is charisma,
		// creativity, songwriting, live, stamina, playing.
		description1 = "";
		if (charisma_bonus > 0) description1 = description1.concat("Charisma +" + Integer.toString((int)(charisma_bonus*p.band.accessory_effect_coefficient_genre)) + " "); 
			
		if (creativity_bonus > 0) description1 = description1.concat("Creativity +" + Integer.toString((int)(creativity_bonus*p.band.accessory_effect_coefficient_genre))  + " ");
		if (songwriting_bonus > 0) description1 = description1.concat("Songwriting +" + Integer.toString((int)(songwriting_bonus*p.band.accessory_effect_coefficient_genre))  + " ");
		if (live_skill_bonus > 0) description1 = description1.concat("Live +" + Integer.toString((int)(live_skill_bonus*p.band.accessory_effect_coefficient_genre))   + " ");
		if (stamina_bonus > 0) description1 = description1.concat("Stamina +" + Integer.toString((int)(stamina_bonus*p.band.accessory_effect_coefficient_genre))  + " ");
		if (playing_bonus > 0) description1 = description1.concat("Playing +" + Integer.toString((int)(playing_bonus*p.band.accessory_effect_coefficient_genre))   + " ");
		
		
		return description1;
		
	}
	
	@Override
	public Artist getUser()
	{
		return user;
	}
	
	@Override
	public void loadIcon()
	{
		icon =  G.item_ico_hat01;
	}

}
