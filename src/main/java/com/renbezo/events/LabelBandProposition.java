/*
 * Announces a label band found by a search and asks whether to sign it. The constructor builds the
 * text from the band's level, name, bonus type and contract history. Only a Yes answer acts,
 * handing control to the band's choose method, so all signing logic lives in LabelBand.
 */
package com.renbezo.events;

import com.renbezo.GameThread;
import com.renbezo.LabelBand;

import java.util.Vector;

public class LabelBandProposition extends Event
{
	LabelBand band;
	
	public LabelBandProposition(final LabelBand band_)
	{
		this.showtopic=true;
		this.topic="BAND FOUND";
		this.band=band_;
		this.showmessage=true;
		this.text="A band, which meets the requirements that you defined, has been found. It's a level "+Integer.toString(band.level)+" band called "+band.name+". ";
		// The bonus indexes 0 to 6 follow the same order as the search options in
		// LabelBandSearchStart, where the chosen answer number is stored as the search bonus type.
		// For example, a search for "Extra damage in battle" (6) lines up with the battle text
		// here. A value outside 0 to 6 appends no description.
		switch(band.bonus)
		{
		case 0:
			this.text=this.text.concat("They have an ability to make albums fast.");
			break;
		case 1:
			this.text=this.text.concat("They are a happy bunch of people, and will help you keep the bands in your record company happy.");
			break;
		case 2:
			this.text=this.text.concat("They will serve as an opening act for your own band on tours, thus giving you a happiness bonus.");
			break;
		case 3:
			this.text=this.text.concat("They are really good teachers, and will help your own band by increasing training effectiveness.");
			break;
		case 4:
			this.text=this.text.concat("They know how to get their name on the headlines, and they will also help you increase your fame.");
			break;
		case 5:
			this.text=this.text.concat("They are known for being very loyal to their fans, and they will also help you get more fans.");
			break;
		case 6:
			this.text=this.text.concat("They are a ferocious bunch of guys, and will help you in battles by dealing some damage to the enemy band.");
			break;
		}
		// A band that has had a contract before gets the wary wording. Otherwise the plain
		// acceptance is used, and the closing question follows in both cases.
		if (band.has_had_contract)
		{
			this.text=this.text.concat(" They are not too happy with the way you handled things before, but they are willing to give you another chance.");
		}
		else
		{
			this.text=this.text.concat(" They are willing to join your record company.");
		}
		this.text=this.text.concat(" Do you want to start producing albums for them?");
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
		// Only answer 0 signs the band. No, or any other number, just closes the event.
		switch(number)
		{
		case 0:
			band.choose(thread);
			break;
		}
	}

	@Override
	public void onHappen(final GameThread thread)
	{

	}
}
