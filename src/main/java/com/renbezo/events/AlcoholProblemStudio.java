/*
 * Reports a drunk member wrecking recorded tracks. At creation, the constructor passes the
 * member's instrument to the song system's studio accident handler. It then drains the member's
 * energy to 0, puts them to sleep and adds smoke and a talk bubble.
 */
package com.renbezo.events;

import com.renbezo.Artist;
import com.renbezo.GameThread;

import java.util.Vector;

public class AlcoholProblemStudio extends Event{
	private static final long serialVersionUID = 1L;
	Artist target;
	
	public AlcoholProblemStudio (Artist target, GameThread gameThread){
		super();
		topic = "ALCOHOL PROBLEM";
		showtopic = true;
		this.target = target;
		showmessage = true;
		text = target.getName();
		text = text.concat(" has been drinking heavily during recording sessions. Today ");
		if (target.male)
			text = text.concat("he");
		else
			text = text.concat("she");
		text = text.concat(" was in so bad shape that ");
		if (target.male)
			text = text.concat("he");
		else
			text = text.concat("she");
		text = text.concat(" accidentally destroyed some of the recorded tracks.");
		answers = new Vector<String>();
		answers.add("OK");
		gameThread.songSystem.alcoholAccidentStudio(target.instrument);
		target.setEnergy(0);
		target.putToSleep();
		target.addSmokePuffParticles();
		target.addTalkBubble("Shit happens ...");
	}
	@Override
	public boolean canHappen(GameThread gameThread) {
		return true;
	}
	@Override
	public void answer(int i, GameThread gameThread) {
		// Any answer marks problem 0 active for this member, as the gig and home versions do.
		gameThread.problemSystem.activateProblem(0,target);
	}
	@Override
	public void onHappen(GameThread gameThread) {}
}
