/*
 * Confirms the player's tutorial choice. The constructor picks the help-on or help-off text from
 * its flag, and the single answer fades out to the intro screen.
 */
package com.renbezo.events;

import com.renbezo.G;
import com.renbezo.GameThread;

import java.util.Vector;

public class AfterTutorialQuestion extends Event{
	private static final long serialVersionUID = 1L;

	public AfterTutorialQuestion (boolean on){
		super();
		// true selects the text saying that helps are visible.
		if (on){
			text = "OK, tutorial is on and helps are visible. When you feel that you don't need them anymore, you can disable the help buttons from menu (accessed by pushing the MENU button of your phone).";
		}
		else{
			text = "OK, tutorial is off and helps are hidden. However, if you feel that you need guidance, you can always activate the help buttons from menu (accessed by pushing the MENU button of your phone).";
		}
		showtopic = true;
		showmessage = true;
		answers = new Vector<String>();
		answers.add("OK. Let's start the game!");
		topic = "TUTORIAL SETTINGS";
	}

	@Override
	public boolean canHappen(GameThread gameThread) {
		return true;
	}

	@Override
	public void answer(int i, GameThread gameThread) {
		// Runs for any answer index, since only one answer is offered.
		gameThread.fadeOut(G.SCREEN.INTRO, true);
	}

	@Override
	public void onHappen(GameThread gameThread) {}

}
