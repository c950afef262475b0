/*
 * Asks the player to fund a label band's next album and choose the share of sales the label keeps.
 * The constructor shows the band's record cost and expected sales. canAnswer requires the album to
 * be affordable for every funding option, and answer passes the chosen percentage to the band
 * before charging the record cost to the player.
 */
package com.renbezo.events;

import com.renbezo.G;
import com.renbezo.GameThread;
import com.renbezo.LabelBand;

import java.util.Vector;

public class LabelBandReadyToRecord extends Event
{
	private static final long serialVersionUID = 1L;
	LabelBand band;
	
	public LabelBandReadyToRecord(final LabelBand band_,final GameThread thread)
	{
		this.showtopic=true;
		this.topic="READY TO RECORD";
		this.band=band_;
		this.showmessage=true;
		this.text=band.name+" are waiting for you to produce their new album (cost: "+G.numFormatterForMoney(band.record_cost)+" $, expected sales: "+G.numFormatterForMoney(band.record_expected_sales)+" $). You can decide how big cut you'll take on the sales, but remember that it will affect their mood.";
		this.should_be_destroyed_if_cant_happen=true;
		this.answers=new Vector<String>();
		this.answers.add("Fund and take 50 %");
		this.answers.add("Fund and take 40 %");
		this.answers.add("Fund and take 30 %");
		this.answers.add("Fund and take 20 %");
		this.answers.add("Wait (may reduce mood)");
	}
	
	@Override
	public boolean canAnswer(final int number, final GameThread thread)
	{
		// Answers 0 to 3 all cost the same record_cost, so they share one affordability check.
		// Wait (4) is always allowed.
		if (number==0 || number==1 || number==2 || number==3)
		{
			return band.playerCanAffordAlbum(thread);
		}
		return true;
	}
	
	@Override
	public boolean canHappen(final GameThread thread)
	{
		return true;
	}

	@Override
	public void answer(final int number, final GameThread thread) 
	{
		// Each answer maps to a cut: 0 is 50%, 1 is 40%, 2 is 30% and 3 is 20%. For example,
		// answer 2 calls fundAlbum with 30 and then deducts record_cost. Wait matches no case and
		// changes nothing here.
		switch(number)
		{
		case 0:
			band.fundAlbum(50,thread);
			thread.band.addMoney(-band.record_cost);
			break;
		case 1:
			band.fundAlbum(40,thread);
			thread.band.addMoney(-band.record_cost);
			break;
		case 2:
			band.fundAlbum(30,thread);
			thread.band.addMoney(-band.record_cost);
			break;
		case 3:
			band.fundAlbum(20,thread);
			thread.band.addMoney(-band.record_cost);
			break;
		}
	}

	@Override
	public void onHappen(final GameThread thread)
	{

	}
}
