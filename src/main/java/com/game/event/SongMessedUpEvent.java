/*
 * Announces that a member's girlfriend ruined the latest song. The constructor also may add hint
 * slot 1 and shows a speech bubble, and the event can trigger only on screen 5.
 */
package com.game.event;

import com.sellero.tycoon.BandMember;
import com.sellero.tycoon.Game;
import com.badlogic.gdx.utils.Array;

public class SongMessedUpEvent extends Event
{

	public BandMember band;
	
	public SongMessedUpEvent(BandMember band, Game game)
	{
		eventType = 28;
		this.band = band;
		// noticeLevel is raised to 2 here, so the hint is added only while the member's level is
		// below 2.
		if(band.noticeLevel < 2)
		{
			game.hints.addSlot(1, band);
			band.noticeLevel = 2;
		}
		
		title = "SONG MESSED UP";
		closable = true;
		modal = true;
		
		text = band.getName();
		text = text.concat("'s girlfriend didn't like the latest song, and has convinced your band to make some changes to it. Because of this, the song has become some kind of a bizarre folk song, and half of the song's stars are now gone.");
		
		options = new Array();
		options.add("OK");
		
		band.showSpeechDelayed("She's so wise", 0.0f);
	}

	@Override
	public void onChoice(int option, Game game)
	{
	}

	@Override
	public boolean canTrigger(Game game)
	{
		return (game.screenId == 5);
	}

	@Override
	public void onClose(Game game)
	{
	}
	
	
}
