/*
 * A persistent accident event for a band member, created either from a placement or from a saved
 * prefs slot, and saved back in the same slot layout. Its text, options and effects are applied on
 * close. Closing logs the event and adds an insurance payout when savedFlagN is set. It also puts
 * the member in work state 21 with value 1.
 */
package com.game.event;

import com.sellero.tycoon.BandMember;
import com.sellero.tycoon.Game;
import com.sellero.tycoon.Placement;
import com.badlogic.gdx.utils.Array;

public class SeriousAccidentEvent extends Event {

	
	BandMember artist;
	
	
	public SeriousAccidentEvent (BandMember member, Placement placement)
	{
		eventType = 1;
		artist = member;
		// The placement fields are stored in reverse order: third into firstValue and first into
		// thirdValue.
		firstValue = placement.third;
		secondValue = placement.second;
		thirdValue = placement.first;
		init();
	}
	
	
	
	public SeriousAccidentEvent (String path, Game game, int slotId) 
	{
		// Slot keys are 0 for eventType, 1 for thirdValue, 2 for secondValue, 3 for firstValue and
		// 4 for the member, and saveState writes these same keys.
		game.prefs.openSlot(path, slotId);
		eventType = game.prefs.readInt(0,-1);
		thirdValue = game.prefs.readInt(1,0);
		secondValue = game.prefs.readInt(2,0);
		firstValue = game.prefs.readInt(3,0);
		
		// Key 4 holds artist.memberType when saved, and that number is passed to
		// fanState.getMember when loaded.
		int member = game.prefs.readInt(4,-1);
		artist = game.fanState.getMember(member);		
		game.prefs.close();
		init();
	}	
	
	
	/**
	 * Shared setup for both constructors; it sets the fixed title and flags but no text or
	 * options.
	 */
	private void init() 
	{
		persistent = true;
		title = "SERIOUS ACCIDENT";
		closable = true;
		modal = true;
	}	
	
	
	
	@Override
	public void onChoice(int choice, Game game) 
	{
		
		
	}	
	
	
	@Override
	public boolean canTrigger(Game game) 
	{
		// Only a member still in the band has the accident, and not while status 6 is active.
		return !game.bandState.hasStatus(6) && game.bandState.containsArtist(artist);
	}		
	
	
	@Override
	public String saveState (int slotId, Game game) 
	{   		
		game.prefs.selectSlot(slotId);
		game.prefs.writeInt(0, eventType);
		game.prefs.writeInt(1, thirdValue);
		game.prefs.writeInt(2, secondValue);
		game.prefs.writeInt(3, firstValue);
		game.prefs.writeInt(4, artist.memberType);
		return game.prefs.serialize();
	}	
	
	
	@Override
	public void onClose(Game game) 
	{	
		
		game.bandState.logMemberEvent(game.strings.pronoun(artist.isMale), artist);
		if (artist.savedFlagN)  {
			// The 50000 payout under category 0 matches the 50,000$ that the text reports for
			// insured members.
			game.bandState.addMoney(50000L, 0);			
		}
		
		artist.setWorkState(21,1);
		text = "Awful news! The curse of 27th year has struck " + artist.getName() + "! ";
		
		if (artist.isMale) text = text.concat("He");
		else text = text.concat("She");
		
		text = text.concat(" has been in a serious car accident, but luckily death was avoided. ");
		
		// Effect 45 changes only the wording; the accident still happens.
		if (artist.hasEffectWithId(45)) text = text + "Even the lucky talisman couldn't prevent this accident. ";
		
		if (artist.isMale) text = text.concat("He");
		else text = text.concat("She");
		
		text = text.concat(" must stay in hospital for 3 weeks. ");
		if (artist.savedFlagN) text = text.concat("Since you had insurance, you got 50,000$ as a compensation.");
		options = new Array();
		options.add("OK");
	}
	
	
	
}
