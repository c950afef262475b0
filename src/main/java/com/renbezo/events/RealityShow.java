/*
 * A dated offer from a TV channel. Accepting (selection 0) adds 100000 money and 1000 fame,
 * removes fans in proportion to the fans level, and queues a follow-up BasicText message.
 * Rejecting changes nothing.
 */
package com.renbezo.events;

import com.renbezo.GameThread;

import java.util.Vector;

public class RealityShow extends Event{
	private static final long serialVersionUID = 1L;
	public RealityShow(int y, int m, int d) {
		start_day=d;
		start_month=m;
		start_year=y;
		topic="REALITY SHOW";
		showtopic=true;
		showmessage=true;
		text="Some TV channel would like to make a reality show about your band. They would film your artists and their families " +
				"in a humoristic way. They will give you 100,000 $ if you accept the offer. What do you say?";
		answers=new Vector<String>();
		answers.add("Accept");
		answers.add("Reject");
	}
	@Override
	public boolean canHappen(GameThread gameThread) {
		return true;
	}
	@Override
	public boolean canAnswer(int selection, GameThread gameThread) {
		// Both answers are always allowed; accepting needs no resources.
		return true;
	}
	@Override
	public void answer(int selection, GameThread gameThread) {
		if(selection==0){
			gameThread.band.addMoney(100000);
			gameThread.band.addFame(1000);
			// The loss is fans level times 300; for example, level 4 gives addFans(-1200).
			gameThread.band.addFans(-gameThread.band.getFansLevel()*300);
			// The follow-up message explaining the outcome is added to questionBox as a separate
			// event.
			gameThread.questionBox.addEvent(new BasicText("Your decision to make a reality show has made you much more famous, "+
			"but your fans have been horrified after seeing your lives exposed on TV. They feel that you have sold yourselves. " +
			"Your fanbase has decreased significantly.","REALITY SHOW"));
		}
	}

	@Override
	public void onHappen(GameThread gameThread) {
	}

}
