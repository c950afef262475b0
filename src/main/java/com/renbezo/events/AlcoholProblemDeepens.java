/*
 * Marks a later stage of an artist's drinking on a scheduled date. The message is built up front,
 * but the change to state 3 and the talk bubble wait for onHappen. canHappen holds that back until
 * the home screen is shown.
 */
package com.renbezo.events;

import com.renbezo.Artist;
import com.renbezo.Date;
import com.renbezo.G;
import com.renbezo.GameThread;

import java.util.Vector;

public class AlcoholProblemDeepens extends Event{
	private static final long serialVersionUID = 1L;
	Artist target;
	
	public AlcoholProblemDeepens (Artist target, Date date){
		super();
		this.target = target;
		start_year = date.year;
		start_month = date.month;
		start_day = date.day;
		topic = "ALCOHOL PROBLEM";
		showtopic = true;
		showmessage = true;
		text = target.getName();
		text = text.concat("'s problem with alcohol is becoming worse. ");
		if (target.male)
			text = text.concat("He");
		else
			text = text.concat("She");
		text = text.concat(" has started to skip practise sessions and is starting to behave aggressively. ");
		answers = new Vector<String>();
		answers.add("OK");
	}
	@Override
	public boolean canHappen(GameThread gameThread) {
		return (gameThread.v.screen == G.SCREEN.HOME);
	}
	@Override
	public void answer(int i, GameThread gameThread) {}
	@Override
	public void onHappen(GameThread gameThread) {
		// Stage 3 follows the stage 2 set by AlcoholProblemBegins.
		target.alcoholism_state = 3;
		target.addTalkBubble("Relax, guys.");
	}
}
