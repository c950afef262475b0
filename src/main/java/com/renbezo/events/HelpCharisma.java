/*
 * Shows a one-page help text on charisma with a single OK answer that triggers nothing. canHappen
 * always returns true, so no screen or band condition holds it back.
 */
package com.renbezo.events;

import com.renbezo.GameThread;

import java.util.Vector;

public class HelpCharisma extends Event{

	
	private static final long serialVersionUID = 1L;
	public HelpCharisma(){
		
		this.showtopic=true;
		this.topic="CHARISMA";
		this.showmessage=true;
		this.text = "Charismatic artists boost your band's public image, " +
				"thus making it easier to get more fame, fans and popularity. " +
				"Charisma also determines how well artist behaves during interviews. " +
				"In battles, charisma determines whether a taunt succeeds or not.";
		
		this.answers=new Vector<String>();
		this.answers.add("OK");
	}
	
	public boolean canHappen(GameThread g){
		return true;
	}
	
	/**
	 * No follow-up page is queued here, unlike HelpFame or HelpFans.
	 */
	public void answer(int n, GameThread g){
		
	}
	
	public void onHappen(GameThread g) {
	
	}

}
