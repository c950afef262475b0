/*
 * Starts the band's golden age and explains it. It is the counterpart of GoldenAgeEnds, which
 * reverses problem 2 and goldenage.
 */
package com.renbezo.events;

import com.renbezo.GameThread;

import java.util.Vector;

public class GoldenAgeStarts extends Event{

	
	private static final long serialVersionUID = 1L;
	
	public GoldenAgeStarts(GameThread g){
		this.showmessage = true;
		this.showtopic = true;
		this.topic= "GOLDEN AGE";
		this.text = "Thanks to the good reviews, your band has " +
				"entered its golden age. Golden age signifies the period during " +
				"which band's creative power is at the highest. " +
				"It's the time when bands make their most memorable albums. " +
				"During golden age, experience gain is +50%. " +
				"Golden age ends if you make a studio album which is not better than the previous one.";
		// These effects run in the constructor rather than in onHappen or answer, so building the
		// event starts the golden age even if it is never displayed. goldenage_done is set here,
		// and GoldenAgeEnds does not clear it.
		g.problemSystem.activateProblem(2, null);
		g.band.goldenage=true;
		g.band.goldenage_done=true;
		this.answers=new Vector<String>();
		this.answers.add("OK");
	}
	
	public boolean canHappen(GameThread g){
		return true;
	}
	
	
	public void answer(int n, GameThread g) {
		
	}
	public void onHappen(GameThread g) {
	}
}
