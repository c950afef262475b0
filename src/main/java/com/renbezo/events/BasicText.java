/*
 * A plain message with one OK answer, with or without a heading; answering and happening do
 * nothing.
 */
package com.renbezo.events;

import com.renbezo.GameThread;

import java.util.Vector;

public class BasicText extends Event{
 
	private static final long serialVersionUID = 1L;

	public BasicText(String msg, String topicc){
		showtopic=true;
		topic=topicc;
		showmessage=true;
		text=msg;
		answers=new Vector<String>();
		answers.add("OK");
	}
	
	public BasicText(String msg){
		// No topic is set, so the inherited default stays but is hidden by showtopic.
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
	}

	public void onHappen(GameThread game) {
	}
}
