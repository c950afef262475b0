/*
 * Reports the confidence crisis after a lost battle and offers to end it at once with a
 * development point. Spending the point zeroes confidence_counter, clears bad_confidence and
 * deactivates problem 5, and either answer then closes the problem.
 */
package com.renbezo.events;

import com.renbezo.GameThread;

import java.util.Vector;

public class BadConfidence extends Event{
	
	private static final long serialVersionUID = 1L;

	public BadConfidence(GameThread game){
		showmessage=true;
		showtopic=true;
		topic="CONFIDENCE CRISIS";
		// The day count is read once, at construction, so the text keeps that number even if the
		// counter changes later.
		text="Your defeat in battle has crushed your artists' confidence. They are now -10% less effective when writing songs, recording at " +
				"studio or performing on tour. This effect lasts for "+game.band.confidence_counter+" days, unless you win a battle or " +
				"spend one development point.";
		answers=new Vector<String>();
		answers.add("Use a development point");
		answers.add("OK");
	}
	
	public boolean canHappen(GameThread game) {
		return true;
	}

	public void answer(int a, GameThread game) {
		if(a==0){
			game.band.addLeveluppoints(-1);
			game.band.confidence_counter=0;
			game.band.bad_confidence = false;
			game.problemSystem.deactivateProblem(5, null);
		}
		// This runs for both answers, so the problem closes whether or not a point is spent.
		game.problemSystem.closeProblem();
	}
	
	public boolean canAnswer(int a, GameThread game){
		// Spending is refused at zero or fewer points; for example, with 1 point the spend brings
		// the count to 0.
		if(a==0) if(game.band.getLeveluppoints() <= 0) return false;
		return true;
	}

	public void onHappen(GameThread game) {
	}
}
