/*
 * Warns that a member is drinking again. It only shows a message with one OK answer and changes no
 * state, so the artist is used only for the name and pronoun.
 */
package com.renbezo.events;

import com.renbezo.Artist;
import com.renbezo.GameThread;

import java.util.Vector;

public class AlcoholProblemReturns extends Event{
	private static final long serialVersionUID = 1L;
	
	public AlcoholProblemReturns (Artist target){
		super();
		topic = "ALCOHOL PROBLEM";
		showtopic = true;

		showmessage = true;
		text = target.getName();
		text = text.concat(" has been drinking again. The other members of your hand are afraid that ");
		// Picks "his" or "her" from the artist's male flag.
		if (target.male)
			text = text.concat("his");
		else
			text = text.concat("her");
		text = text.concat(" relationship with alcohol might get out of hands again.");
		answers = new Vector<String>();
		answers.add("OK");
	}
	@Override
	public boolean canHappen(GameThread gameThread) {
		return true;
	}
	@Override
	public void answer(int i, GameThread gameThread) {}
	@Override
	public void onHappen(GameThread gameThread) {}
}
