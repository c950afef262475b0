/*
 * Tells the player about the bad team spirit problem; its only answer, OK, closes the current
 * problem.
 */
package com.renbezo.events;

import com.renbezo.GameThread;

import java.util.Vector;

public class BadTeamSpirit extends Event{

	private static final long serialVersionUID = 1L;

	public BadTeamSpirit(){
		showmessage=true;
		showtopic=true;
		topic="BAD TEAM SPIRIT";
		text="Some undesirable events have caused your band's mood to drop significantly. There's a chilling atmosphere at the training" +
				" house. Your artists' power reload speed is now -50%. Improve mood to normal to get rid of this problem. ";
		answers=new Vector<String>();
		answers.add("OK");
	}
	
	public boolean canHappen(GameThread game) {
		return true;
	}

	public void answer(int a, GameThread game) {
		// Closing the problem is the only effect; the reload penalty described in the text is not
		// changed here.
		game.problemSystem.closeProblem();
	}

	public void onHappen(GameThread game) {
	}
}
