/*
 * A one-button notice about mainstream status, with its text fixed in the constructor.
 * Acknowledging it closes the current problem through the problem system. onHappen is empty, so
 * none of the effects named in the text are applied here.
 */
package com.renbezo.events;

import com.renbezo.GameThread;

import java.util.Vector;

public class MainstreamBand extends Event{
	private static final long serialVersionUID = 1L;

	public MainstreamBand() {
		showmessage=true;
		showtopic=true;
		topic="MAINSTREAM STATUS";
		text="Your band is considered mainstream. Most of your fans listen to you only because you're famous, and your public image gets more attention than your music. Image actions are now 50% cheaper, and it's slightly easier to win awards. This effect stays on as long as your fame level is at least twice as big as your fan level.";
		answers=new Vector<String>();
		answers.add("OK");
	}
	@Override
	public boolean canHappen(GameThread gameThread) {
		return true;
	}

	@Override
	public void answer(int selection, GameThread gameThread) {
		// Every selection closes the problem, since "OK" is the only answer.
		gameThread.problemSystem.closeProblem();
	}

	@Override
	public void onHappen(GameThread gameThread) {
	}

}
