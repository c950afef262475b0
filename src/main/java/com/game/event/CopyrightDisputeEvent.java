package com.game.event;

import com.sellero.tycoon.Game;
import com.sellero.tycoon.GameUtil;
import com.sellero.tycoon.Placement;
import com.badlogic.gdx.utils.Array;

public class CopyrightDisputeEvent extends Event
{
	boolean settled;
	int compensation,
		winChance;
	
	public CopyrightDisputeEvent(Game game, int x, int y, int z, boolean settled, int received)
	{
		eventType = 120;
		
		thirdValue = x;
		secondValue = y;
		firstValue = z;
		
		this.settled = settled;
		this.compensation = received;
		
		// winChance is a multiple of ten, drawn once here and saved in slot 6, so the odds quoted
		// stay the same after a reload.
		winChance = game.random.nextInt(3, 6) * 10;
	}
	
	public CopyrightDisputeEvent(String saveName, int saveSlot, Game game)
	{
		game.prefs.startRead(saveName, saveSlot);
		
		eventType = game.prefs.readInt(0, -1);
		
		firstValue = game.prefs.readInt(1, 0);
		secondValue = game.prefs.readInt(2, 0);
		thirdValue = game.prefs.readInt(3, 0);	
		
		//Load variables
		this.settled = game.prefs.readBoolean(4, true);
		this.compensation = game.prefs.readInt(5, 0);
		winChance = game.prefs.readInt(6, 0);
			
		game.prefs.endRead();
	}
	
	/**
	 * Half of the demanded compensation is both the court cost shown to the player and the amount
	 * paid if the case is lost; for 10,000 this is 5,000, and integer division drops any odd
	 * dollar.
	 */
	private int halfCompensation()
	{
		return compensation / 2;
	}
	
	@Override
	public void onChoice(int index, Game game)
	{
		// Only an unsettled dispute can go to court; index 0 is "Take them to court", and "Forget
		// it" (index 1) does nothing.
		if(settled == false && index == 0)
		{
			//Go to court
			game.popupLayer.show(new MessageEvent("The dispute will now be resolved in court. You will be informed when the court reaches decision. It may take some time.", "COPYRIGHT INFRINGEMENT"));
			
			Placement position = game.gameState.dateAfter(0, game.random.nextInt(1, 4), game.random.nextInt(10, 25));
			
			//Draw random number
			int number = game.random.nextInt(0, 99);
			
			boolean favor = true;
			
			// Example: winChance 40 and lawyer level 1 give a threshold of 55, so a draw below 55
			// is a win.
			if(number >= winChance + game.bandState.lawyerLevel * 15)
			{
				//They won
				favor = false;
			}
			
			int decidedComp = compensation;
			
			if(favor == false)
			{
				//We lose
				decidedComp = halfCompensation();
			}
				
			game.gameState.scheduleEvent(new CourtResolutionEvent(game, position.x, position.y, position.z, false, favor, decidedComp));			
		}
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
		
		//Save variables
		game.prefs.writeBoolean(4, settled);
		game.prefs.writeInt(5, compensation);
		
		game.prefs.writeInt(6, winChance);
		
		return game.prefs.endWrite();
	}

	@Override
	public void onClose(Game game)
	{
		//Display message about the outcome
		title = "COPYRIGHT INFRINGEMENT";
		
		text = "You have gotten an answer from the record company you suspected of copyright infringement. ";
		
		if(settled)
		{
			text += "They have decided to settle the matter out of court and have agreed to pay you the compensation you demanded. You have received "+GameUtil.addThousandsSeparatorsInt(compensation)+"$.";
			
			game.bandState.addMoney(compensation, 0);
		}
		else
		{
			options = new Array<String>();
			options.add("Take them to court");
			options.add("Forget it");
			
			text += "They deny your accusations and refuse to settle out of court." +
					" If you want them to pay you compensation, you have to take them to court." +
					" However, if you lose, you have to pay for court costs ("+GameUtil.addThousandsSeparatorsInt(halfCompensation())+"$). " +
					" Your lawyer estimates that you have a "+(winChance+game.bandState.lawyerLevel*15)+"% chance to win this case.";
		}
		
		closable = true;
		modal = true;
	}
}
