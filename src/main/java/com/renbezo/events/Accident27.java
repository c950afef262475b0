/*
 * Schedules a serious accident for one artist on a given date and applies it only when that day
 * comes. canHappen requires the artist to still be in the band, and the constructor sets
 * should_be_destroyed_if_cant_happen. onHappen pays 50,000 to an insured artist and keeps the
 * artist away for 14 days; only then does it build the text and the OK answer.
 */
package com.renbezo.events;

import com.renbezo.Artist;
import com.renbezo.Date;
import com.renbezo.GameThread;

import java.util.Vector;

public class Accident27  extends Event{
	private static final long serialVersionUID = 1L;
	
	Artist artist;
	
	public Accident27 (Artist artist, GameThread gameThread, Date date){
		super();
		this.artist = artist;
		
		start_year = date.year;
		start_month = date.month;
		start_day = date.day;
		
		should_be_destroyed_if_cant_happen = true;
		
		topic = "SERIOUS ACCIDENT";
		showtopic = true;
		showmessage = true;
	}

	@Override
	public boolean canHappen(GameThread gameThread) {
		return gameThread.band.contains(artist);
	}

	@Override
	public void answer(int i, GameThread gameThread) {}

	@Override
	public void onHappen(GameThread gameThread) {
		if (artist.insured)
			gameThread.band.addMoney(50000);
		
		artist.putAway(14,1);
			
		text = "Awful news! The curse of 27th year has struck " + artist.getName() + "! ";
		if (artist.male)
			text = text.concat("He");
		else
			text = text.concat("She");
		text = text.concat(" has been in a serious car accident, but luckily death was avoided. ");
		if (artist.male)
			text = text.concat("He");
		else
			text = text.concat("She");
		text = text.concat(" must stay in hospital for 2 weeks. ");
		// The compensation sentence is added under the same insurance check as the payment above.
		if (artist.insured)
			text = text.concat("Since you had insurance, you have gotten 50,000 $ as a compensation.");
		
		answers = new Vector<String>();
		answers.add("OK");
	}
	
}
