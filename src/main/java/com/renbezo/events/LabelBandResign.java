/*
 * Asks the player to confirm ending a label band's contract. Yes delegates to the band's resign
 * method, and No leaves everything unchanged. The event is discarded if it cannot happen.
 */
package com.renbezo.events;

import com.renbezo.GameThread;
import com.renbezo.LabelBand;

import java.util.Vector;

public class LabelBandResign extends Event
{
	private static final long serialVersionUID = 1L;
	LabelBand band;
	
	public LabelBandResign(final LabelBand band_)
	{
		this.showtopic=true;
		this.topic="CONFIRM RESIGN";
		this.band=band_;
		this.showmessage=true;
		this.text="Are you sure you want to cancel your recording contract with "+band.name+"?";
		this.should_be_destroyed_if_cant_happen=true;
		this.answers=new Vector<String>();
		this.answers.add("Yes");
		this.answers.add("No");
	}
	
	@Override
	public boolean canHappen(final GameThread thread)
	{
		return true;
	}

	@Override
	public void answer(final int number, final GameThread thread) 
	{
		// Only answer 0 resigns, with true passed as the first argument. Any other answer just
		// closes the confirmation.
		switch(number)
		{
		case 0:
			band.resign(true,thread);
			break;
		}
	}

	@Override
	public void onHappen(final GameThread thread)
	{

	}
}
