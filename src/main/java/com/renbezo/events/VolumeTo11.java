/*
 * Offers an amplifier upgrade that costs 50,000 and adds 6 strength. It is scheduled from a start
 * date with a delay of 3 days. It can only fire on the home screen and when money is above 50,000,
 * and canAnswer greys out "Yes" if the band can no longer pay by the time the player answers.
 */
package com.renbezo.events;

import com.renbezo.G;
import com.renbezo.GameThread;

import java.util.Vector;

public class VolumeTo11 extends Event {
	private static final long serialVersionUID = 1L;
	public VolumeTo11(GameThread thread, int start_year, int start_month,
			int start_day) {
		this.start_year = start_year;
		this.start_month = start_month;
		this.start_day = start_day;
		// The delay is counted from the start date passed in, so the offer comes three days later.
		this.delay_day = 3;
		this.delay_month = 0;
		this.delay_year = 0;
		this.topic = "VOLUME TO 11";
		this.showtopic = true;
		this.showmessage = true;
		this.text = "The members of your band have come up with a great idea." +
				" They would want to change all the band's amplifiers so that the maximum volume" +
				" would be 11 instead of 10. This would improve your band's sound. The process" +
				" would cost 50,000$. Do you allow it?";
		this.answers = new Vector<String>();
		this.answers.add("Yes (Pay 50,000 $)");
		this.answers.add("No");
	}
	
	@Override
	public boolean canAnswer(int answer, GameThread thread) {
		// Only the paying answer is checked; "No" is always allowed.
		if (answer == 0) {
			if (thread.band.getMoney() < 50000)
				return false;
		}
		return true;
	}
	
	@Override
	public boolean canHappen(GameThread thread) {
		//check screen: must be home
		if (thread.v.screen != G.SCREEN.HOME)
			return false;
		//check money
		if (thread.band.getMoney() > 50000) {
			return true;
		}
		return false;
	}

	@Override
	public void answer(int selected_answer, GameThread thread) {
		// The strength bonus is applied before the money is taken, and both only happen on "Yes".
		if (selected_answer == 0) {
			//allows the process
			thread.band.addStrengthForFree(6);
			//pay the money
			thread.band.addMoney(-50000);
		}
	}
	

	@Override
	public void onHappen(GameThread thread) {}
	
}
