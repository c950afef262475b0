/*
 * Offers to end a member's girlfriend situation with a 50,000 bribe. Choosing the bribe deducts
 * the money and resets that member's girlfriendState to 0. It also has him speak and removes event
 * slot 1 tied to him. canChoose disables the bribe when money is below 50,000, and canTrigger
 * waits until screenId is 5.
 */
package com.game.event;

import com.sellero.tycoon.BandMember;
import com.sellero.tycoon.Game;
import com.badlogic.gdx.utils.Array;

public class GirlfriendEvent extends Event
{
	public BandMember girlfriend;
	
	public GirlfriendEvent(BandMember member)
	{
		eventType=29;
		girlfriend=member;
		this.title="INTERVENING GIRLFRIEND";
		this.closable=true;
		this.modal=true;
		
		text=member.getName();
		text=text.concat(" has a Japanese girlfriend, who has started to change your band's musical style. ");
		text=text.concat(member.getName());
		text=text.concat(" is too in love to say anything against her. You can either bribe her to leave, ");
		text=text.concat("or kick ");
		text=text.concat(member.getName());
		text=text.concat(" out of the band.");
		
		options=new Array<String>();
		options.add("Bribe (Pay 50,000$)");
		options.add("Do nothing");
	}
	
	@Override
	public void onChoice(int option, Game game)
	{
		if(option==0)// bribe
		{
			game.bandState.addMoney(-50000, 0);
			this.girlfriend.girlfriendState=0;
			this.girlfriend.showSpeechDelayed("Why did she leave me?", 0);
			game.eventManager.removeSlot(1, this.girlfriend);
		}
		// closeEvent runs for every option, so "Do nothing" also closes the dialog.
		game.eventManager.closeEvent();
	}
	
	@Override
	public boolean canTrigger(Game game)
	{
		return game.screenId==5;
	}
	
	@Override
	public boolean canChoose(int index, Game game)
	{
		// Exactly 50,000 in funds is enough, because only a strictly smaller amount disables the
		// bribe.
		if(index==0 && game.bandState.getMoney()<(long)50000)return false;
		return true;
	}
	
	@Override
	public void onClose(Game game)
	{
	}
}
