package com.renbezo.events;

import com.renbezo.G;
import com.renbezo.GameThread;

import java.util.Vector;

/**
 * Queued by Calendar.newDay once the end date has come and the player has not chosen to go on.
 * It leads to the END screen, whose close button asks with EndQuestion whether to continue.
 */
public class GoToEnd extends Event{
	private static final long serialVersionUID = 1L;
	public GoToEnd() {
		showmessage=true;
		showtopic=true;
		topic="THE END";
		text="A new decade has begun, and the time has come for your band to retire. " +
				"Let's look back at what you have achieved.";
		answers=new Vector<String>();
		answers.add("OK");
	}
	@Override
	public boolean canHappen(GameThread gameThread) {
		return true;
	}

	@Override
	public void answer(int selection, GameThread gameThread) {
		gameThread.fadeOut(G.SCREEN.END, true);
	}

	@Override
	public void onHappen(GameThread gameThread) {
	}

}
