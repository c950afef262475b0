/*
 * A dated notice that the band has grown old. When it fires, the fans and fame time coefficients
 * each drop by 0.2; years only shapes the message.
 */
package com.renbezo.events;

import com.renbezo.GameThread;

import java.util.Vector;

public class OldBand extends Event{
	private static final long serialVersionUID = 1L;

	public OldBand(int years, GameThread gt, int y, int m, int d) {
		start_year=y;
		start_month=m;
		start_day=d;
		topic="FANBASE GETTING OLD";
		showtopic=true;
		showmessage=true;
		text="Your band has been making music for over "+Integer.toString(years)+" years now, and your fanbase is getting old. Media isn't as interested in you as it used to be, and the young people think that you sound old-fashioned. Getting more fame and fans will be more difficult from now on.";
		answers=new Vector<String>();
		answers.add("OK");
	}
	@Override
	public boolean canAnswer(int selection, GameThread gameThread) {
		// Every answer is accepted; "OK" is the only choice.
		return true;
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
		// Each firing subtracts 0.2 from each coefficient, so 1.0 becomes 0.8; further instances
		// would keep lowering them.
		gameThread.band.fans_coefficient_time-=0.2;
		gameThread.band.fame_coefficient_time-=0.2;
	}

}
