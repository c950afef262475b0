/*
 * A confirmation dialog for the chosen line-up: "Yes" (selection 0) fades to the genre selection
 * screen, and any other selection does nothing.
 */
package com.renbezo.events;

import com.renbezo.G;
import com.renbezo.GameThread;

import java.util.Vector;

public class MembersReady extends Event{
	private static final long serialVersionUID = 1L;
	G.GENRE genre;
	
	public MembersReady() {
		showtopic=true;
		topic="CONFIRM";
		showmessage=true;
		text="Are you sure about this? Would you buy a record made by these guys?";
		answers=new Vector<String>();
		answers.add("Yes, they're good");
		answers.add("No, let me reconsider");
	}
	@Override
	public boolean canHappen(GameThread gameThread) {
		return true;
	}

	@Override
	public void answer(int selection, GameThread gameThread) {
		// Index 0 is the first answer, "Yes, they're good"; default covers "No, let me
		// reconsider".
		switch(selection){
		case 0:
			gameThread.fadeOut(G.SCREEN.SELECT_GENRE,true);
			break;
		default:
			break;
		}
	}

	@Override
	public void onHappen(GameThread gameThread) {
	}

}
