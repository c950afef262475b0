/*
 * Dated unlock for guru training. It triggers once the band level is at least 3 and no other event
 * is showing. On close it builds its own title and text, sets guruUnlocked and adds event slot 21.
 * It also has a random member ask to be enlightened. The text inserts the word returned by
 * game.strings.getClickWord() before the instruction.
 */
package com.game.event;

import com.sellero.tycoon.BandMember;
import com.sellero.tycoon.Game;

public class SessionEvent extends Event
{
	public SessionEvent(int x, int y, int region)
	{
		eventType=38;
		thirdValue=x;
		secondValue=y;
		firstValue=region;
	}
	
	public SessionEvent(String prefName, int slot, Game game)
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
		return game.bandState.level>=3 && game.eventManager.isShowingEvent()==false;
	}
	
	@Override
	public void onClose(Game game)
	{
		title="GURU";
		closable=true;
		game.bandState.guruUnlocked=true;
		game.eventManager.addSlot(21, null);
		this.modal=true;
		this.text="Your band members have heard of an Indian guru, who has helped many " +
				"artists expand their minds and find their true potential, whatever " +
				"that means. If you want, you can send your artists to India to be teached by him. ";
		this.text=this.text.concat(game.strings.getClickWord());
		this.text=this.text.concat(" the corresponding active effect icon at the training " +
				"house to do so.");
		
		BandMember randomMember=game.bandState.getRandomMember(true, true);
		// getRandomMember can return null, in which case no one speaks.
		if(randomMember!=null)randomMember.showSpeechDelayed("I want to be enlightened!", 0);
	}
}
