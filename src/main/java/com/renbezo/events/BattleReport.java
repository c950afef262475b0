/*
 * Shows a battle result message with one OK answer; dismissing it fades back to the home screen
 * and unloads the speedline graphics.
 */
package com.renbezo.events;

import com.renbezo.G;
import com.renbezo.GameThread;

import java.util.Vector;

public class BattleReport extends Event{

	private static final long serialVersionUID = 1L;

	public BattleReport(String msg, String topicc){
		showtopic=true;
		topic=topicc;
		showmessage=true;
		text=msg;
		answers=new Vector<String>();
		answers.add("OK");
	}
	
	public BattleReport(String msg){
		showtopic=false;
		showmessage=true;
		text=msg;
		answers=new Vector<String>();
		answers.add("OK");
	}
	
	public boolean canHappen(GameThread game) {
		return true;
	}

	public void answer(int a, GameThread game) {
		
		// The answer index is not checked, since OK is the only choice.
		game.fadeIn(G.SCREEN.HOME);
		G.unloadSpeedlines();
	}

	public void onHappen(GameThread game) {
	}
}
