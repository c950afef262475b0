/*
 * Defines a dated event that marks the band as lacking inspiration when it fires, activates
 * problem 10 and offers four answers. canAnswer checks each option against the band's resources or
 * the current screen. For the first two options, answer spends the resource, clears the flag and
 * deactivates the same problem id. The hire option goes to the band screen instead, and selection
 * 3 ("Do nothing") matches no branch, so it changes nothing.
 */
package com.renbezo.events;

import com.renbezo.Date;
import com.renbezo.G;
import com.renbezo.GameThread;

import java.util.Vector;

public class LackOfInspirationBegins extends Event{
	private static final long serialVersionUID = 1L;

	/**
	 * The start date is copied from d one field at a time; gameThread is not read here.
	 */
	public LackOfInspirationBegins(GameThread gameThread, Date d){
		start_day=d.day;
		start_month=d.month;
		start_year=d.year;
	}
	@Override
	public boolean canHappen(GameThread gameThread) {
		return true;
	}

	@Override
	public void answer(int selection, GameThread gameThread) {
		// Selections 0 and 1 both clear lack_of_inspiration and deactivate problem 10, the same id
		// that onHappen activated.
		if(selection==0){
			gameThread.band.addLeveluppoints(-5);
			gameThread.band.lack_of_inspiration=false;
			gameThread.problemSystem.deactivateProblem(10, null);
		}
		else if(selection==1){
			gameThread.band.removeSkillpoints(500);
			gameThread.band.lack_of_inspiration=false;
			gameThread.problemSystem.deactivateProblem(10, null);
		}
		else if(selection==2){
			//If hiring new member, skip to member selection screen immediately
			gameThread.memberSystem.selectFirstAvailableMember();
			gameThread.goToBandScreen();
		}
	}

	@Override
	public boolean canAnswer(int selection, GameThread gameThread) {
		// Any selection outside 0 to 2, including 3 ("Do nothing"), stays answerable.
		boolean can=true;
		if(selection==0){
			if(gameThread.band.getLeveluppoints()<5)can=false;
		}
		else if(selection==1){
			if(gameThread.band.getSkillpoints()<500)can=false;
		}
		else if(selection==2){
			// Hiring can be chosen only while the home screen is showing.
			if(gameThread.v.screen!=G.SCREEN.HOME)can=false;
		}
		return can;
	}

	@Override
	public void onHappen(GameThread gameThread) {
		showmessage=true;
		showtopic=true;
		//Problem 10 is the lack of inspiration problem
		gameThread.problemSystem.activateProblem(10, null);
		gameThread.band.lack_of_inspiration=true;
		// lack_of_inspiration_done stays true after the answers clear lack_of_inspiration.
		gameThread.band.lack_of_inspiration_done=true;
		topic="LACK OF INSPIRATION";
		text="Your band members feel that their music is not developing, and that it's becoming increasingly difficult to come up with new ideas. You gain no experience while this effect is on. You can inspire your artists with the following ways:.";
		// The order of answers must match selection indices 0 to 3 in answer and canAnswer.
		answers=new Vector<String>();
		answers.add("Use 5 development points");
		answers.add("Use 500 skillpoints");
		answers.add("Hire a new member");
		answers.add("Do nothing");
	}

}
