/*
 * Offers insurance to an artist who turns 27. The constructor itself may schedule an accident on
 * the calendar at a later date, whatever the player answers; paying 5,000 sets the artist's
 * insured flag.
 */
package com.renbezo.events;

import com.renbezo.Artist;
import com.renbezo.GameThread;
import com.renbezo.H;

import java.util.Vector;

public class Birthday27 extends Event{
	
	private static final long serialVersionUID = 1L;
	
	Artist artist;

	public Birthday27(Artist artist_, GameThread game) {
		
		artist=artist_;
		topic="27TH BIRTHDAY";
		showtopic=true;
		showmessage=true;
		text=artist.getName();
		text=text.concat(" has turned 27 today. This is a very dangerous age for a rock star, and chances for a serious, even fatal accident "+
					"are high. Do you want to insure  ");
		// The pronoun follows artist.male.
		if(artist.male) text=text.concat("him");
		else text=text.concat("her");
		text=text.concat(" for the next year, so that you will be compensated if something bad happens?");
		answers=new Vector<String>();
		// The 5,000 in this label must match the amount checked in canAnswer and charged in
		// answer.
		answers.add("Yes (Pay 5,000 $)");
		answers.add("No");
		// One in four chance that an accident gets scheduled for a later date
		if(H.getRandomInt(1,100)<=25) game.calendar.addEvent(new Accident27(artist, game, 
				game.calendar.giveDateAfter(0, H.getRandomInt(1, 11), 0)));
	}
	
	public boolean canHappen(GameThread game) {
		return true;
	}
	
	public boolean canAnswer(int a, GameThread game){
		// Yes is refused below 5,000, so this purchase cannot take the money below zero.
		if(a==0) if (game.band.getMoney()<5000) return false;
		return true;
	}

	public void answer(int a, GameThread game) {
		if(a==0){
			game.band.addMoney(-5000);
			artist.insured=true;
		}
	}

	public void onHappen(GameThread game) {
	}
}
