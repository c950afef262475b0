/*
 * Asks the player to act on a member's drinking once the home screen is shown. The three answers
 * sit at fixed indexes: 0 is rehab, 1 is fire and 2 is do nothing.
 */
package com.renbezo.events;

import com.renbezo.Artist;
import com.renbezo.Date;
import com.renbezo.G;
import com.renbezo.GameThread;

import java.util.Vector;

public class AlcoholProblemOfficial extends Event{
	private static final long serialVersionUID = 1L;
	Artist target;
	
	public AlcoholProblemOfficial (Artist target, Date date){
		super();
		this.target = target;
		start_year = date.year;
		start_month = date.month;
		start_day = date.day;
		
		topic = "ALCOHOL PROBLEM";
		showtopic = true;
		
		String him_or_her;
		if (target.male)
			him_or_her = "him";
		else
			him_or_her = "her";
		
		showmessage = true;
		text = "Your artists are getting really frustrated and angry because of all the troubles caused by ";
		text = text.concat(target.getName());
		text = text.concat("'s drinking. They demand that you do something about it.");
		answers = new Vector<String>();
		answers.add("Send " + him_or_her + " to rehab (10000 $)");
		answers.add("Fire " + him_or_her);
		answers.add("Do nothing");
	}
	@Override
	public boolean canHappen(GameThread gameThread) {
		return gameThread.v.screen == G.SCREEN.HOME;
	}
	/**
	 * Only rehab needs money: with 9,999 $ index 0 is refused, while indexes 1 and 2 stay open.
	 */
	@Override
	public boolean canAnswer(int i, GameThread gameThread) {return (i != 0 || gameThread.band.getMoney() >= 10000);}
	@Override
	public void answer(int i, GameThread gameThread) {
		// Rehab pays 10,000 $, resets the alcoholism state to 0 and keeps the member away for 10
		// days.
		if (i == 0){
			gameThread.band.addMoney(-10000);
			target.alcoholism_state = 0;
			target.putAway(10,0);
		}
		else if (i == 1){
			// Firing selects the member's instrument slot and opens the new member screen.
			gameThread.memberSystem.selectMember(target.instrument);
			gameThread.goToNewMemberScreen(true);
		}
	}
	@Override
	public void onHappen(GameThread gameThread) {}
	
}
