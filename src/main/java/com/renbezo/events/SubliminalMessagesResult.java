/*
 * Follow-up to SubliminalMessages that reports a scandal and is scheduled for the given date. The
 * reputation loss of 4 is applied in answer rather than onHappen. It therefore takes effect only
 * when the player dismisses the message, whatever answer index arrives.
 */
package com.renbezo.events;

import com.renbezo.Date;
import com.renbezo.GameThread;

import java.util.Vector;

public class SubliminalMessagesResult extends Event
{
	private static final long serialVersionUID = 1L;

	public SubliminalMessagesResult(Date date)
	{
		start_year = date.year;
		start_month = date.month;
		start_day = date.day;
				
		text = "The subliminal messages which you included in your record have caused a minor scandal. Some less sane people claim that they are messages from the devil himself and that you're worshipping dark forces. Your reputation has shifted towards evil.";
		showtopic = true;
		showmessage = true;
		
		answers = new Vector<>();
		answers.add("OK");
		
		topic = "SUBLIMINAL MESSAGES";
	}
	
	@Override
	public boolean canHappen(GameThread gT) 
	{
		return true;
	}
	
	@Override
	public void answer(int a, GameThread gT)
	{	
		gT.band.addReputation(-4, true);
	}
	
	@Override
	public void onHappen(GameThread gT) 
	{
	}
}
