/*
 * Shows the first of two help pages on genre popularity. Answering queues the second page as a
 * BasicText on questionBox; no band state changes, and canHappen allows any screen.
 */
package com.renbezo.events;

import com.renbezo.GameThread;

import java.util.Vector;

public class HelpGenrePopularity extends Event{

	
	private static final long serialVersionUID = 1L;

	public HelpGenrePopularity(){
		
		this.showtopic=true;
		this.topic="POPULARITY OF A GENRE (1/2)";
		this.showmessage=true;
		this.text = "The more popular your genre is, the " +
				"bigger album sales you can expect " +
				"and the easier it is to get more fame. " +
				"But the most serious fans don't listen to " +
				"mainstream genres, " +
				"and therefore getting more fans becomes " +
				"much more difficult as your genre's " +
				"popularity increases.";
		
		this.answers=new Vector<String>();
		this.answers.add("OK");
	}
	
	public boolean canHappen(GameThread g){
		return true;
	}
	
	/**
	 * Runs for any n, because OK is the only answer. BasicText takes the text first and the topic,
	 * with its 2/2 page number, second.
	 */
	public void answer(int n, GameThread g){
		g.questionBox.addEvent(new 
				BasicText("Popularities of genres change " +
				"throughout the game, both automatically " +
				"and by your actions.",
				"POPULARITY OF A GENRE (2/2)"));
	}
	
	public void onHappen(GameThread g) {
	
	}

}
