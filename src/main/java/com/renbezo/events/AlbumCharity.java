/*
 * Asks whether half of the current record's earnings go to charity. A yes sets the sales system's
 * flag and adds 500 fame and 5 reputation right away.
 */
package com.renbezo.events;

import com.renbezo.GameThread;

import java.util.Vector;

public class AlbumCharity extends Event{
	private static final long serialVersionUID = 1L;

	public AlbumCharity (){
		text = "Your band members would like to donate half of the money earned from the sales of this record to charity. This would surely make you more famous and give you a better reputation. Do you allow it?";
		showtopic = true;
		showmessage = true;
		answers = new Vector<String>();
		answers.add("Yes");
		answers.add("No");
		topic = "CHARITY DONATION";
	}
	@Override
	public boolean canHappen(GameThread gameThread) {
		return true;
	}
	@Override
	public boolean canAnswer(int i, GameThread gameThread) {return true;}
	@Override
	public void answer(int i, GameThread gameThread) {
		// Index 0 is Yes; No (index 1) changes nothing, and canAnswer lets either one be picked.
		if (i == 0){
			gameThread.salesSystem.give_half_of_money_to_charity = true;
			gameThread.band.addFame(500);
			gameThread.band.addReputation(5, true);
		}
	}
	@Override
	public void onHappen(GameThread gameThread) {}
}
