/*
 * Offers to spend 15 skillpoints to add 4 lyric stars to the given song. Accepting marks the song
 * with a named skill improvement. It also schedules a follow-up SubliminalMessagesResult on the
 * calendar, which costs reputation later.
 */
package com.renbezo.events;

import com.renbezo.GameThread;
import com.renbezo.Song;

import java.util.Vector;

public class SubliminalMessages extends Event
{
	private static final long serialVersionUID = 1L;

	/**
	 * The song passed to the constructor; answer changes it in place.
	 */
	Song song;
	
	public SubliminalMessages(Song song)
	{
		this.song = song;
				
		text = "Your band members have a strange idea. They want to modify the latest song to include subliminal messages, weird voices, which could be heard when the record is played backwards. This would cost 15 skillpoints, and it would improve the lyrics by 4 stars. Do you allow it?";
		showtopic = true;
		showmessage = true;
		
		answers = new Vector<>();
		answers.add("Yes (Use 15 skillpoints)");
		answers.add("No");
		
		topic = "SUBLIMINAL MESSAGES";
	}
	
	@Override
	public boolean canHappen(GameThread gT) 
	{
		return true;
	}
	
	// Overrided because otherwise player can still select uses skillpoints if doesn't have them
	@Override
	public boolean canAnswer(int n, GameThread gT)
	{
		if(n == 0)
		{
			// Blocks "Yes" while the band has fewer than 15 skillpoints; exactly 15 is allowed.
			if(gT.band.getSkillpoints() < 15)
				return false;
		}
		
		return true;
	}
	
	@Override
	public void answer(int a, GameThread gT)
	{	
		switch(a)
		{
			case 0: // Yes
				gT.band.removeSkillpoints(15);
				song.addStarsLyrics(4);
				song.skill_improvement = true;
				song.skill_improvement_name = "Subl. voices";
				
				// The follow-up date comes from calendar.giveDateAfter(1, 0, 0).
				gT.calendar.addEvent(new SubliminalMessagesResult(gT.calendar.giveDateAfter(1, 0, 0)));
			break;
			
			case 1: // No
			default:
			break;
		}
	}
	
	@Override
	public void onHappen(GameThread gT) 
	{
	}
}
