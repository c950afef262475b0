/*
 * Shows the first of two help pages on fans. Answering queues the second page as a BasicText on
 * questionBox, so the pages follow each other; no band state changes.
 */
package com.renbezo.events;

import com.renbezo.GameThread;

import java.util.Vector;

public class HelpFans extends Event{
	private static final long serialVersionUID = 1L;

	public HelpFans(){
		
		this.showtopic=true;
		this.topic="FANS (1/2)";
		this.showmessage=true;
		this.text = "Fans are your most loyal followers. " +
				"It requires some effort to get them, " +
				"but it's worth it, since fans buy more albums " +
				"than normal listeners, " +
				"and they spend heaps of money on stuff like t-shirts during tours. " +
				"For each level above one you will get +100$ each day during tours.";
		
		this.answers=new Vector<String>();
		this.answers.add("OK");
	}
	
	public boolean canHappen(GameThread g){
		return true;
	}
	
	/**
	 * Runs for any n, because OK is the only answer. The topic, passed second, carries the page
	 * number 2/2.
	 */
	public void answer(int n, GameThread g){
		g.questionBox.addEvent(new BasicText("The less popular your genre is, the easier it is to get more fans. " +
				"The most devoted fans tend to stick with little-known underground bands, " +
				"and therefore " +
				"getting more fans becomes harder " +
				"as your fame increases.",
				"FANS (2/2)"));
	}

	public void onHappen(GameThread g) {
	}

}
