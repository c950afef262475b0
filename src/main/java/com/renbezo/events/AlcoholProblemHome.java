/*
 * Reports a drunken fight at the training house. The constructor lowers band mood by 1 and knocks
 * out every member whose mode is below 2, which includes the target when that holds. The answer
 * then marks problem 0 active for the target.
 */
package com.renbezo.events;

import com.renbezo.Artist;
import com.renbezo.GameThread;

import java.util.Vector;

public class AlcoholProblemHome extends Event{
	private static final long serialVersionUID = 1L;
	Artist target;
	
	public AlcoholProblemHome (Artist target, GameThread gameThread){
		super();
		topic = "ALCOHOL PROBLEM";
		showtopic = true;
		this.target = target;
		showmessage = true;
		text = target.getName();
		text = text.concat(" has drank again and started a fight at the training house! Fists have been flying and all of your members have been hurt. This has devastated your band's mood.");
		answers = new Vector<String>();
		answers.add("OK");
		gameThread.band.addMood(-1);
		target.addTalkBubble("You bastards ...");
		// Checks all five member slots; members with mode 2 or more are left untouched.
		for (int i=0;i<5;i++)
			if (gameThread.band.getMember(i).getMode()<2){
				gameThread.band.getMember(i).addSmokePuffParticles();
				gameThread.band.getMember(i).putToSleep();
				gameThread.band.getMember(i).setEnergy(0);
			}
	}
	@Override
	public boolean canHappen(GameThread gameThread) {
		return true;
	}
	@Override
	public void answer(int i, GameThread gameThread) {
		gameThread.problemSystem.activateProblem(0,target);
	}
	@Override
	public void onHappen(GameThread gameThread) {}
}
