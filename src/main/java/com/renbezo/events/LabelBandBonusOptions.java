/*
 * Offers the player ways to boost a label band's mood, paid in either skillpoints or development
 * points. The constructor reads the band's two costs into the answer labels. canAnswer asks the
 * band whether the player can afford each option, and answer applies the band's bonus before
 * deducting the matching cost from the player's band.
 */
package com.renbezo.events;

import com.renbezo.GameThread;
import com.renbezo.LabelBand;

import java.util.Vector;

public class LabelBandBonusOptions extends Event
{
	LabelBand band;
	
	public LabelBandBonusOptions(final LabelBand band_,final GameThread thread)
	{
		this.showtopic=true;
		this.topic="HELP OPTIONS";
		this.band=band_;
		this.showmessage=true;
		this.text="You can help "+band.name+" by spending some skillpoints or development points on them. This will improve their mood, thus increasing the speed of leveling up.";
		// The event is discarded instead of being kept waiting if it cannot happen.
		this.should_be_destroyed_if_cant_happen=true;
		String temp1="Use "+Integer.toString(band.required_skillpoints)+" skillpoints";
		String temp2;
		// Only exactly one development point gets the singular label. The skillpoint label is
		// always plural.
		if (band.required_pluspoints==1)
		{
			temp2="Use "+Integer.toString(band.required_pluspoints)+" development point";
		}
		else
		{
			temp2="Use "+Integer.toString(band.required_pluspoints)+" development points";
		}
		this.answers=new Vector<String>();
		this.answers.add(temp1);
		this.answers.add(temp2);
		this.answers.add("Cancel");
	}
	
	@Override
	public boolean canAnswer(final int number, final GameThread thread)
	{
		// Cancel (answer 2) and any other number are always allowed. Only the two paid options
		// depend on affordability.
		boolean result=true;
		if (number==0)
		{
			result=band.playerCanAffordSkillReq(thread);
		}
		else if (number==1)
		{
			result=band.playerCanAffordPlusReq(thread);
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
		switch(number)
		{
		case 0:
			// The cost is deducted with the same required amount the label shows. canAnswer has
			// already made sure the player can afford it.
			band.giveBonusSkills(thread);
			thread.band.addSkillpoint(-band.required_skillpoints);
			break;
		case 1:
			band.giveBonusPluspoints(thread);
			thread.band.addLeveluppoints(-band.required_pluspoints);
			break;
		}
	}

	@Override
	public void onHappen(final GameThread thread)
	{

	}
}
