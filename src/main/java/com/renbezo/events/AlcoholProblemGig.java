/*
 * Reports a drunk member spoiling a gig. The constructor does all the immediate work: it tells the
 * gig system about the accident, drains the member's energy to 0, puts them to sleep and adds
 * smoke and a talk bubble.
 */
package com.renbezo.events;

import com.renbezo.Artist;
import com.renbezo.GameThread;

import java.util.Vector;

public class AlcoholProblemGig extends Event{
	private static final long serialVersionUID = 1L;
	Artist target;
	
	public AlcoholProblemGig (Artist target, GameThread gameThread){
		super();
		topic = "ALCOHOL PROBLEM";
		showtopic = true;
		this.target = target;
		showmessage = true;
		text = target.getName();
		text = text.concat("  was in so bad shape today because of drinking, that ");
		if (target.male)
			text = text.concat("he");
		else
			text = text.concat("she");
		text = text.concat(" couldn't keep up with the rest of the band and ruined some of the songs. Your audience's happiness has decreased.");
		gameThread.gigSystem.alcoholAccident();
		answers = new Vector<String>();
		answers.add("OK");
		
		target.setEnergy(0);
		target.putToSleep();
		target.addSmokePuffParticles();
		target.addTalkBubble("Shitty audience anyway ...");
	}
	@Override
	public boolean canHappen(GameThread gameThread) {
		return true;
	}
	@Override
	public void answer(int i, GameThread gameThread) {
		// Any answer marks problem 0 as active for this artist; this is the same problem that
		// AlcoholProblemSolution deactivates after rehab.
		gameThread.problemSystem.activateProblem(0,target);
	}
	@Override
	public void onHappen(GameThread gameThread) {}
}
