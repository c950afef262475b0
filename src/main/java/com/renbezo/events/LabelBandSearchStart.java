/*
 * Starts a paid search for a label band with a chosen bonus ability. canAnswer restricts the seven
 * ability options to players with at least 10000 money who do not already have that bonus. answer
 * then charges the fee, records the search state on the player's band and queues a confirmation
 * message.
 */
package com.renbezo.events;

import com.renbezo.GameThread;
import com.renbezo.H;

import java.util.Vector;

public class LabelBandSearchStart extends Event 
{
	public LabelBandSearchStart()
	{
		super();
		this.showtopic=true;
		this.topic="SEARCH FOR A BAND";
		this.showmessage=true;
		this.text="It costs 10,000 $ to perform a search. What kind of a band ability are you interested in?";
		this.should_be_destroyed_if_cant_happen=true;
		this.answers=new Vector<String>();
		this.answers.add("Faster album making");
		this.answers.add("Good mood");
		this.answers.add("Tour bonus to you");
		this.answers.add("Training bonus to you");
		this.answers.add("Fame bonus to you");
		this.answers.add("Fan bonus to you");
		this.answers.add("Extra damage in battle");
		this.answers.add("Cancel");
	}
	
	@Override
	public boolean canAnswer(final int number, final GameThread thread)
	{
		// Options 0 to 6 index label_band_bonuses_that_player_has directly, so the answer order
		// must match that array. Cancel (7) and any other number are always allowed.
		boolean result=false;
		if (number>=0 && number<=6)
		{
			if (thread.band.getMoney()>=10000 && !thread.band.label_band_bonuses_that_player_has[number])
			{
				result=true;
			}
		}
		else
		{
			result=true;
		}
		return result;
	}
	
	@Override
	public boolean canHappen(final GameThread thread)
	{
		return true;
	}

	@Override
	public void answer(final int number, final GameThread thread) 
	{
		// Cancel falls outside this range and leaves the band untouched.
		if (number>=0 && number<=6)
		{
			thread.band.addMoney(-10000);
			// The flag, the bonus type and the search time are set together. The bonus type is the
			// answer index, which the found band's proposition text reads back by the same
			// numbering.
			thread.band.searching_for_label_band=true;
			thread.band.label_band_search_bonus_type=number;
			// Search duration is drawn between 10 and 30, in whatever time unit the band's search
			// counter uses.
			thread.band.label_band_search_time=H.getRandomInt(10, 30);
			thread.questionBox.addEvent(new BasicText("Search has been started. You will be informed when a suitable band has been found.","SEARCH STARTED"));
		}
	}

	@Override
	public void onHappen(final GameThread thread)
	{

	}
}
