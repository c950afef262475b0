/*
 * Celebrates a returning original member. The constructor builds the text from the member's name
 * and gives that member a talk bubble at once. When the event fires, onHappen adds 500 fans and
 * 500 fame.
 */
package com.renbezo.events;

import com.renbezo.Artist;
import com.renbezo.GameThread;

import java.util.Vector;

public class OriginalMemberReturns extends Event{
	private static final long serialVersionUID = 1L;

	public OriginalMemberReturns(Artist member) {
		topic="FANS HAPPY";
		showtopic=true;
		showmessage=true;
		text="Your fans are recoijing over the return of an original member, "+member.getName()+", and newspapers have been writing about it.";
		answers=new Vector<String>();
		answers.add("OK");
		// The bubble is added at construction, before the event fires, not in onHappen.
		member.addTalkBubble("Did you miss me?");
	}
	@Override
	public boolean canHappen(GameThread gameThread) {
		return true;
	}

	@Override
	public void answer(int selection, GameThread gameThread) {

	}

	@Override
	public void onHappen(GameThread gameThread) {
		gameThread.band.addFans(500);
		gameThread.band.addFame(500);
	}

}
