/*
 * Asks the player to confirm the chosen genre. Only the first answer calls
 * bandMaker.genreReadyForReal; any other answer leaves the band maker untouched.
 */
package com.renbezo.events;

import com.renbezo.GameThread;

import java.util.Vector;

public class GenreReady extends Event{

	
	private static final long serialVersionUID = 1L;

	public GenreReady(){
		
		this.showtopic=true;
		this.topic="CONFIRM";
		this.showmessage=true;
		this.text = "Are you absolutely sure that this is the best choise?";
		
		this.answers=new Vector<String>();
		this.answers.add("Yes, yes, let me play!");
		this.answers.add("No, let me think about it");
	}
	
	public boolean canHappen(GameThread g){
		return true;
	}
	
	public void answer(int n, GameThread g){
		// Answer 1, and any other index, falls through the switch without effect.
		switch(n){
		case 0:
			g.bandMaker.genreReadyForReal();
			break;
		}
	}

	public void onHappen(GameThread g) {
	
	}
}
