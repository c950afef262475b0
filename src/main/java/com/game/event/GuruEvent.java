package com.game.event;

import com.sellero.tycoon.BandMember;
import com.sellero.tycoon.GameUtil;
import com.sellero.tycoon.Game;
import com.badlogic.gdx.utils.Array;

/** Launches Indian guru at training house */
public class GuruEvent extends Event
{
	/** Cost of having a band member teached by guru */
	public int cost;
	
	public GuruEvent(Game game)
	{
		// The 200,000 cost appears in the text, the charge and the money check, all through this
		// field.
		cost=200000;
		
		eventType=39;
		title="GURU";
		closable=true;
		
		text="An Indian guru is offering mind-expanding training. He will tutor only one artist at a time. His teachings cost " + 
		GameUtil.addThousandsSeparatorsInt(cost) + "$ and take two weeks.\r\n\r\nChoose an artist to send to India.";
		
		modal=true;
		options=new Array<String>();
		// Lists at most five non-enlightened members, in findArtist order, because a chosen index
		// is mapped back through findArtist. Example: three candidates give options 0–2, and
		// "Close" at 3 maps to null.
		for(int i=0;i<5;i++)
		{
			// Add possible band members to the options:
			BandMember bandMember=findArtist(game, i);
			if(bandMember!=null)
			{
				options.add(bandMember.name);
			}
		}
		
		// "Close" is always the last option.
		options.add("Close");
	}
	
	/** 
	 * Iterates the index to get nth non-enlightened band member, of whom name is then added to the options.
	 * Returns null if no such band member could be found.
	 */
	public BandMember findArtist(Game game, int index)
	{
		// Counting starts at -1 so that the first match is index 0.
		if(index<0)return null;
		
		int currentNumber=-1;
		for(BandMember bandMember:game.bandState.members)
		{
			if(bandMember.isEnlightened==false)
			{
				currentNumber++;
				if(currentNumber==index)return bandMember;
			}
		}
		return null;
	}
	
	@Override
	public void onChoice(int option, Game game)
	{
		BandMember member=findArtist(game, option);
		
		// Subtract the cost from available band's funds:
		if(member!=null)
		{
			// The charge and the work state are applied only when the index maps to a member;
			// "Close" changes nothing.
			game.bandState.addMoney(-cost, 7);
			
			// Let him teach for 2 weeks:
			member.setWorkState(14, 2);
		
			// Removes effect 21, which SessionEvent added, so the offer ends after one artist is
			// sent.
			game.eventManager.removeSlot(21, null);
		}
	}
	
	@Override
	public boolean canTrigger(Game game)
	{
		return true;
	}
	
	/** Can the given band member get enlightened?: */
	@Override
	public boolean canChoose(int option, Game game)
	{
		BandMember member=findArtist(game, option);
		
		// the "Close" option:
		if(member==null)return true;
		// you must have enough money for sending the artist to India:
		if(game.bandState.getMoney()<cost)return false;
		// the artist must not be busy:
		if(member.workState>1)return false;
		// you can only send one band member to enlightment at a time:
		for(BandMember bandMember:game.bandState.members)
		{
			// statusType 2 together with a busy work state blocks any second send while one member
			// is away.
			if(bandMember.workState>1 && bandMember.statusType==2)
				return false;
		}
		
		return true;
	}
	
	@Override
	public void onClose(Game game)
	{
	}
}
