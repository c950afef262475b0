/*
 * Shows a one-page help text on album publicity with a single OK answer. Answering does nothing
 * further; unlike the golden age and team spirit notices, it does not call closeProblem. Because
 * canHappen always returns true, it can appear on any screen.
 */
package com.renbezo.events;

import com.renbezo.GameThread;

import java.util.Vector;

public class HelpAlbumPublicity extends Event{

	
	private static final long serialVersionUID = 1L;

	public HelpAlbumPublicity(){
		
		this.showtopic=true;
		this.topic="ALBUM PUBLICITY";
		this.showmessage=true;
		this.text = "No matter how bad your album is, " +
				"you can always increase its sales by making it more known to the public. " +
				"Starting publicity of an album depends " +
				"on your band's fame and the amount of advertising you have bought. " +
				"You can increase album's publicity by " +
				"releasing singles, making an album tour, " +
				"performing image actions and by winning awards.";
		
		this.answers=new Vector<String>();
		this.answers.add("OK");
	}
	
	public boolean canHappen(GameThread g){
		return true;
	}
	
	public void answer(int n, GameThread g){
		
	}

	public void onHappen(GameThread g) {
	
	}
}
