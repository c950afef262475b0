/*
 * A message shown when an album reaches the chart top ten, with a single OK answer; answering and
 * happening change nothing here.
 */
package com.renbezo.events;

import com.renbezo.GameThread;

import java.util.Vector;

public class ChartTooMainstream extends Event{
	
	private static final long serialVersionUID = 1L;

	public ChartTooMainstream(GameThread game){
		showmessage=true;
		showtopic=true;
		topic="FANS DISAPPOINTED";
		text="Your album's top 10 place at charts has upset some of your most diehard fans. They disapprove your popularity, " +
				"and they claim that you are selling out by making music to the masses. Your fanbase has decreased significantly.";
		answers=new Vector<String>();
		answers.add("OK");
	}
	
	public boolean canHappen(GameThread game) {
		return true;
	}

	public void answer(int a, GameThread game) {
	}

	public void onHappen(GameThread game) {
	}
}
