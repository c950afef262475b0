/*
 * A dated trigger whose dialog content is only filled in when it closes. It fires on screen 5
 * while no other event is showing. It then finds the first male band member and sets his
 * girlfriendState to 1. Finally it rewrites its own title, text and single OK option into the
 * intervening-girlfriend notice. The second constructor restores the stored values through the
 * base class's loadState.
 */
package com.game.event;

import com.sellero.tycoon.BandMember;
import com.sellero.tycoon.Game;
import com.badlogic.gdx.utils.Array;

public class ChartEvent extends Event
{
	public ChartEvent(Game game, int x, int y, int region)
	{
		eventType=30;
		// The parameters are stored in reverse order: x goes into thirdValue and region into
		// firstValue.
		thirdValue=x;
		secondValue=y;
		firstValue=region;
	}
	
	public ChartEvent(String prefName, int slot, Game game)
	{
		loadState(prefName, slot, game);
	}
	
	@Override
	public void onChoice(int option, Game game)
	{
	}
	
	@Override
	public boolean canTrigger(Game game)
	{
		return game.eventManager.isShowingEvent()==false && game.screenId==5;
	}
	
	@Override
	public void onClose(Game game)
	{
		BandMember bandMember=null;
		
		for(int i=0;i<game.bandState.members.size;i++)
		{
			BandMember candidate=game.bandState.members.get(i);
			if(candidate.isMale==true){bandMember=candidate;break;}
		}
		// If no member is male, nothing changes and title and text stay unset.
		if(bandMember==null)return;
		bandMember.girlfriendState=1;
		
		title="INTERVENING GIRLFRIEND";
		closable=true;
		modal=true;
		text=bandMember.getName();
		text=text.concat(" has a Japanese girlfriend, who has started to intervene with the band's business. She stays often at the ");
		text=text.concat("rehearsal room, giving her opinions on how the band's style should be changed. This might become a problem.");
		options=new Array<String>();
		options.add("OK");
		
		bandMember.showSpeechDelayed("She's so cute.", 0);
	}
}
