/*
 * An accident notice for one artist. The constructor builds a gendered text and also calls
 * putAway(7, 1) on the artist, so the effect applies when the event is created, not when it fires.
 * onHappen and answer do nothing.
 */
package com.renbezo.events;

import com.renbezo.Artist;
import com.renbezo.GameThread;

import java.util.Vector;

public class Rabies extends Event{
	private static final long serialVersionUID = 1L;
	public Rabies(Artist target) {
		topic="ACCIDENT WITH BAT";
		showtopic=true;
		showmessage=true;
		text=target.getName();
		text=text.concat(" has had an accident with the plastic bat. Instead of the fake bat, ");
		// male selects the pronoun: lowercase "he"/"she" in mid-sentence here, capitalised
		// "He"/"She" at a sentence start further down.
		if(target.male)text=text.concat("he");
		else text=text.concat("she");
		text=text.concat(" tried to bite the head off from a real bat, which someone from the audience had thrown to the stage. " +
				"Unfortunately the bat bit back, and now ");
		text=text.concat(target.getName());
		text=text.concat(" has rabies. ");
		if(target.male)text=text.concat("He");
		else text=text.concat("She");
		text=text.concat(" must stay in a hospital for one week.");
		// The 7 matches the week in the hospital stated in the message.
		target.putAway(7, 1);
		answers=new Vector<String>();
		answers.add("OK");
	}
	@Override
	public boolean canHappen(GameThread gameThread) {
		return true;
	}

	@Override
	public void answer(int selection, GameThread gameThread) {

	}

	@Override
	public void onHappen(GameThread gameThread) {
	}

}
