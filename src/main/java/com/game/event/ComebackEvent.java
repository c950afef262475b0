/*
 * Tells the player that a former member wants to rejoin, as a modal notice with one OK button. It
 * is built either from a member and a scheduled Placement or from saved preferences, and both
 * paths end in initMessage, which reads member. Closing clears the member's comebackPending flag.
 */
package com.game.event;

import com.sellero.tycoon.BandMember;
import com.sellero.tycoon.Game;
import com.sellero.tycoon.Placement;
import com.badlogic.gdx.utils.Array;

public class ComebackEvent extends Event
{
	BandMember member;
	
	public ComebackEvent(BandMember member, Placement location)
	{
		this.eventType = 77;
		
		// The Placement is stored reversed: x goes to thirdValue and z to firstValue, and
		// saveState writes firstValue first, in slot 1.
		thirdValue = location.x;
		secondValue = location.y;
		firstValue = location.z;
		
		this.member = member;
		
		initMessage();
	}

	public ComebackEvent(String name, Game game, int saveid)
	{
		game.prefs.startRead(name, saveid);
		
		eventType = game.prefs.readInt(0, -1);
		
		firstValue = game.prefs.readInt(1, 0);
		secondValue = game.prefs.readInt(2, 0);
		thirdValue = game.prefs.readInt(3, 0);
		
		//Get variables
		int memberId = game.prefs.readInt(4, -1);
		
		// Slot 4 holds member.memberType as written by saveState, so the member is looked up by
		// that type; initMessage reads member, so it needs a non-null result here.
		member = game.fanState.getMember(memberId);
		
		game.prefs.endRead();
		
		initMessage();
	}
	
	private void initMessage()
	{
		title = "OLD MEMBER WANTS BACK";
		closable = true;
		
		String hes = "he";
		if(!member.isMale) hes = "she";
		
		modal = true;
		
		text = member.getName();
		
		text += " says that "+hes+" has been missing the old times, and that "+hes+" wants to rejoin your band. You should consider this, because comeback of an original member would surely make your old fans happy.";
		
		options = new Array<String>();
		options.add("OK");
	}
	
	@Override
	public void onChoice(int index, Game game)
	{
		
	}

	@Override
	public boolean canTrigger(Game game)
	{
		return true;
	}
	
	@Override
	public String saveState(int id, Game game)
	{
		game.prefs.startWrite(id);
		
		game.prefs.writeInt(0, eventType);
		
		game.prefs.writeInt(1, firstValue);
		game.prefs.writeInt(2, secondValue);
		game.prefs.writeInt(3, thirdValue);
		game.prefs.writeInt(4, member.memberType);
		
		return game.prefs.endWrite();
	}

	@Override
	public void onClose(Game game)
	{
		member.comebackPending = false;
	}

}
