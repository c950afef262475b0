/*
 * Offers the fix for a member's drinking on the home screen. The choices are rehab, firing or
 * nothing, at indexes 0, 1 and 2, and rehab is blocked below 10,000 $.
 */
package com.renbezo.events;

import com.renbezo.Artist;
import com.renbezo.G;
import com.renbezo.GameThread;
import com.renbezo.H;

import java.util.Vector;

public class AlcoholProblemSolution extends Event{
	private static final long serialVersionUID = 1L;
	Artist target;
	
	public AlcoholProblemSolution (Artist target){
		super();
		this.target = target;
		topic = "ALCOHOLISM";
		showtopic = true;
		
		String him_or_her;
		if (target.male)
			him_or_her = "him";
		else
			him_or_her = "her";
		
		
		showmessage = true;
		text = target.getName();
		text = text.concat(" has been drinking and causing troubles to the band. You can solve the problem either by sending " + him_or_her + " to rehabiliation for 30 days, or by kicking " + him_or_her + " out of the band.");
		answers = new Vector<String>();
		answers.add("Send to rehab (Pay 10,000 $)");
		answers.add("Fire " + him_or_her);
		answers.add("Do nothing");
	}
	@Override
	public boolean canHappen(GameThread gameThread) {
		return (gameThread.v.screen == G.SCREEN.HOME);
	}
	@Override
	public boolean canAnswer(int i, GameThread gameThread) {return (i != 0 || gameThread.band.getMoney() >= 10000);}
	@Override
	public void answer(int i, GameThread gameThread) {
		// Rehab resets the state, keeps the member away for 30 days and deactivates problem 0 for
		// them. It then schedules a fresh AlcoholProblemBegins on month 9, day 6 of a year 5 to 10
		// years ahead: from year 12 it lands between years 17 and 22.
		if (i == 0){
			gameThread.band.addMoney(-10000);
			target.alcoholism_state = 0;
			target.putAway(30,0);
			gameThread.problemSystem.deactivateProblem(0,target);
			gameThread.calendar.addEvent(new AlcoholProblemBegins(gameThread, (gameThread.calendar.getYearInt()+H.getRandomInt(5, 10)), 9, 6));
		}
		else if (i == 1){
			gameThread.memberSystem.selectMember(target.instrument);
			gameThread.goToNewMemberScreen(true);
		}
		// Runs after every answer, Do nothing included.
		gameThread.problemSystem.closeProblem();
	}
	@Override
	public void onHappen(GameThread gameThread) {}
}
