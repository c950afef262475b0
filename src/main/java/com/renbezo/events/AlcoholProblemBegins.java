/*
 * Starts a member's drinking problem on a scheduled date. The constructor only stores the date.
 * The topic, text and answer are set in onHappen, which picks a random member, moves their
 * alcoholism_state to 2 and gives them a talk bubble.
 */
package com.renbezo.events;

import com.renbezo.Artist;
import com.renbezo.G;
import com.renbezo.GameThread;
import com.renbezo.H;

import java.util.Vector;

public class AlcoholProblemBegins extends Event{
	private static final long serialVersionUID = 1L;
	
	public AlcoholProblemBegins (GameThread gameThread, int year, int month, int day){
		super();
		start_year = year;
		start_month = month;
		start_day = day;
	}
	@Override
	public boolean canHappen(GameThread gameThread) {
		// Waits until the problem system has room and the home screen is shown.
		return (!gameThread.problemSystem.isFull()) && (gameThread.v.screen == G.SCREEN.HOME);
	}
	@Override
	public void answer(int i, GameThread gameThread) {}
	@Override
	public void onHappen(GameThread gameThread) {
		// The member index is drawn with bounds 0 and 4, one of the five band slots.
		Artist target = gameThread.band.getMember(H.getRandomInt(0,4));
		target.alcoholism_state = 2;
		
		topic = "ALCOHOL PROBLEM";
		showtopic = true;
		showmessage = true;
		text = target.getName();
		text = text.concat(" has been drinking quite much lately. ");
		if (target.male)
			text = text.concat("He");
		else
			text = text.concat("She");
		text = text.concat(" has appeared at the training house couple of times totally wasted, unable to practice, and behaving aggressively. Your other band members are becoming worried because of this.");
		answers = new Vector<String>();
		answers.add("OK");
		
		target.addTalkBubble("I can stop when I want.");
	}
}
