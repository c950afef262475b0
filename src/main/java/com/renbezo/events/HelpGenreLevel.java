/*
 * Shows a one-page help text on genre level with a single OK answer that triggers nothing.
 * canHappen always returns true, so it can appear on any screen.
 */
package com.renbezo.events;

import com.renbezo.GameThread;

import java.util.Vector;

public class HelpGenreLevel extends Event {
	private static final long serialVersionUID = 1L;

	public HelpGenreLevel(){
		this.showtopic=true;
		this.topic="GENRE LEVEL";
		this.showmessage=true;
		this.text = "Genre level determines what kind of "+
				"albums you can make. You gain experience "+
				"for your current genre from songs, singles "+
				"and successful tours. You get one style "+
				"point for each level up. The maximum level is 5.";
		this.answers=new Vector<String>();
		this.answers.add("OK");
	}
	
	public boolean canHappen(GameThread g){
		return true;
	}
	
	/**
	 * No follow-up page is queued, and closeProblem is not called.
	 */
	public void answer(int n, GameThread g){
		
	}

	public void onHappen(GameThread g) {
	}
}
