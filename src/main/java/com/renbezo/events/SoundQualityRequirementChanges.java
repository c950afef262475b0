/*
 * Announces one of four industry changes and, when it fires, raises the song system's sound
 * quality requirements. It may fire on any screen except the one where recording has started. The
 * single OK answer does nothing.
 */
package com.renbezo.events;

import com.renbezo.G;
import com.renbezo.GameThread;

import java.util.Vector;

public class SoundQualityRequirementChanges extends Event
{
	private static final long serialVersionUID = 1L;

	public SoundQualityRequirementChanges(int a, int year, int month, int day)
	{
		// The value of a, from 1 to 4, picks the opening sentence, and the shared closing sentence
		// is appended after it. The concat below needs text to have been set by one of these
		// branches.
		if(a == 1)
		{
			text = "There is a new technology to store and distribute music, called Compact Disc (CD), which offers better sound quality compared to cassettes and LP's. ";
		}
		
		else if(a == 2)
		{
			text = "There is a new technology to record and playback music, called Digital Audio Tape (DAT). This invention has lead to a digitalization of recording studio equipment.";
		}
		
		else if(a == 3)
		{
			text = "Record companies are competing harder and harder to get their songs more time on radio. To accomplish this, albums must be produced to sound as good as possible on radio, which has lead to a so called \"loudness war\".";
		}
		
		else if(a == 4)
		{
			text = "Internet radios are becoming increasingly popular. To compensate the bad quality of computer speakers and cheap headphones, more effort must be put into production of new albums.";
		}
		
		text = text.concat(" Because of this, the sound quality requirements of studio recording have risen.");
		
		start_year = year;
		start_month = month;
		start_day = day;
		
		showtopic = true;
		showmessage = true;
		
		answers = new Vector<>();
		answers.add("OK");
		
		topic = "NEW QUALITY STANDARDS";
	}
	
	@Override
	public boolean canHappen(GameThread gT)
	{
		return (gT.v.screen != G.SCREEN.RECORDING_STARTED);
	}
	
	@Override
	public void answer(int a, GameThread gT)
	{	
	}
	
	@Override
	public void onHappen(GameThread gT) 
	{
		// The requirement increase is applied on firing, not on answer, so it does not wait for
		// the player's reply.
		gT.songSystem.increaseSoundQualityRequirements();
	}
}
