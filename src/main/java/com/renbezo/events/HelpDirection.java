/*
 * Shows a one-page help text on album directions with a single OK answer that triggers nothing.
 * canHappen always returns true, so it can appear on any screen without any band condition.
 */
package com.renbezo.events;

import com.renbezo.GameThread;

import java.util.Vector;

public class HelpDirection extends Event{

	
	private static final long serialVersionUID = 1L;

	public HelpDirection(){
		
		this.showtopic=true;
		this.topic="ALBUM DIRECTIONS";
		this.showmessage=true;
		this.text = "You can use directions to personalize your album. " +
				"When choosing directions, you should consider " +
				"what is suitable for your genre. You should also " +
				"avoid making too many same kind of albums, " +
				"so that your listeners won't get bored. " +
				"You can get more direction points by choosing matching themes for your album.";
		
		this.answers=new Vector<String>();
		this.answers.add("OK");
	}
	
	public boolean canHappen(GameThread g){
		return true;
	}
	
	/**
	 * Answering leaves band state unchanged and does not call closeProblem.
	 */
	public void answer(int n, GameThread g){
		
	}
	
	public void onHappen(GameThread g) {
	
	}

}
