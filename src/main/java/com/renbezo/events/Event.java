/*
 * Base type for dialog events: each holds text, a topic, answer labels, a start date and a delay.
 * Subclasses decide when the event can happen, which answers are allowed and what each answer
 * does. It is Serializable, so every field a subclass adds must be serializable too.
 */
package com.renbezo.events;

import com.renbezo.GameThread;

import java.io.Serializable;
import java.util.Vector;

public abstract class Event implements Serializable{
	
	private static final long serialVersionUID = 1L;

	public String text;
	
	public Vector <String> answers;
	
	public int start_day, start_month, start_year;
	
	/**
	 * The default delay is 3 in the day field and zero for month and year.
	 */
	public int delay_day=3, delay_month=0, delay_year=0;
	
	public boolean should_be_destroyed_if_cant_happen = false;
	
	public String topic = "EVENT";
	
	public boolean showtopic;
	
	public boolean showmessage;
	
	public Event(){

	}
	
	/**
	 * This leaves answers null, so no answer may be read after clear.
	 */
	public void clear(){
		answers.clear();
		answers=null;
	}
	
	public String getAnswer(int i){
		
		// An index past the end returns "err" instead of throwing; i must not be negative.
		if(i>=answers.size()) return "err";
		return answers.elementAt(i);
	}
	
	public abstract boolean canHappen(GameThread game);
	
	/**
	 * By default every answer is allowed; subclasses override this to refuse choices such as
	 * purchases the band cannot afford.
	 */
	public boolean canAnswer(int a, GameThread game){
		
		return true;
	}
	public abstract void answer(int a, GameThread game);
	
	public abstract void onHappen(GameThread game);
}
