/*
 * Asks the player to confirm cancelling album making; Yes fades out to the home screen, and No
 * does nothing.
 */
package com.renbezo.events;

import com.renbezo.G;
import com.renbezo.GameThread;

import java.util.Vector;

public class CancelAlbumMaking extends Event{
	
	private static final long serialVersionUID = 1L;

	public CancelAlbumMaking(){
		showtopic=true;
		topic="CONFIRM ORDER";
		showmessage=true;
		text="Do you want to cancel album making?";
		answers=new Vector<String>();
		answers.add("Yes");
		answers.add("No");
	}
	
	public boolean canHappen(GameThread game) {
		return true;
	}

	public void answer(int a, GameThread game) {
		// Only answer 0 acts; index 1 matches no case and leaves the screen as it is.
		switch(a){
			case 0:
				game.fadeOut(G.SCREEN.HOME, true);
			break;
		}
	}

	public void onHappen(GameThread game) {
	}
}
