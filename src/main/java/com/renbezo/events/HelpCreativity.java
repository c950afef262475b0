/*
 * Shows a one-page help text on creativity with a single OK answer that triggers nothing.
 * canHappen always returns true, so no screen or band condition holds it back.
 */
package com.renbezo.events;

import com.renbezo.GameThread;

import java.util.Vector;

public class HelpCreativity extends Event{

	
	private static final long serialVersionUID = 1L;

	public HelpCreativity(){
		
		this.showtopic=true;
		this.topic="CREATIVITY";
		this.showmessage=true;
		this.text = "Creative artists make it easier to " +
				"learn new things and to acquire fresh ideas. " +
				"Creativity determines the rate of producing " +
				"skillpoints, which can be used to unlock new skills, " +
				"to use skills, and to develop new genres.";
		
		this.answers=new Vector<String>();
		this.answers.add("OK");
	}
	
	public boolean canHappen(GameThread g){
		return true;
	}
	
	/**
	 * No follow-up page is queued, and no band state is touched.
	 */
	public void answer(int n, GameThread g){
		
	}
	
	public void onHappen(GameThread g) {
	
	}

}
