/*
 * Shows the first of two fame help pages. Answering queues the second page as a BasicText on
 * questionBox, so the two pages follow each other; no band state changes.
 */
package com.renbezo.events;

import com.renbezo.GameThread;

import java.util.Vector;

public class HelpFame extends Event{
	private static final long serialVersionUID = 1L;

	public HelpFame(){
		this.showtopic=true;
		this.topic="FAME (1/2)";
		this.showmessage=true;
		this.text = "Fame tells how well-known your band. " +
				"However, it doesn't tell whether you band is liked or not. " +
				"Fame improves record contracts, " +
				"increases the starting publicity of your albums, and " +
				"makes it easier to increase your popularity. " +
				"Fame decreases rather quickly if you don't do anything.";
		this.answers=new Vector<String>();
		this.answers.add("OK");
		
	}

	public boolean canHappen(GameThread g){
		return true;
	}

	/**
	 * Runs for any n, because OK is the only answer. BasicText takes the text first and the topic
	 * second.
	 */
	public void answer(int n, GameThread g){
		g.questionBox.addEvent(new BasicText("The more popular your genre is, " +
				"the easier it is to get more fame. However, " +
				"the most fanatical fans don't like bands " +
				"that are too mainstream, and therefore " +
				"getting more fans becomes increasingly difficult " +
				"as your fame increases.",
				"FAME (2/2)"));
	}

	public void onHappen(GameThread g) {
	}
}
