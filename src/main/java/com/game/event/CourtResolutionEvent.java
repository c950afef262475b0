package com.game.event;

import com.sellero.tycoon.Game;
import com.sellero.tycoon.GameUtil;

public class CourtResolutionEvent extends Event
{
	boolean inFavor,
		againstYou;
	int amount;
	
	/**
	 * The parameter order puts againstYou before inFavor, the reverse of their save slots (inFavor
	 * is in slot 4, againstYou in slot 6).
	 */
	public CourtResolutionEvent(Game game, int x, int y, int z, boolean againstYou, boolean inFavor, int amount)
	{
		eventType = 119;
		
		thirdValue = x;
		secondValue = y;
		firstValue = z;
		
		this.againstYou = againstYou;
		this.amount = amount;
		this.inFavor = inFavor;
	}
	
	public CourtResolutionEvent(String saveName, int saveSlot, Game game)
	{
		game.prefs.startRead(saveName, saveSlot);
		
		eventType = game.prefs.readInt(0, -1);
		
		firstValue = game.prefs.readInt(1, 0);
		secondValue = game.prefs.readInt(2, 0);
		thirdValue = game.prefs.readInt(3, 0);	
		
		//Load variables
		this.inFavor = game.prefs.readBoolean(4, true);
		this.amount = game.prefs.readInt(5, 0);
		this.againstYou = game.prefs.readBoolean(6, false);
			
		game.prefs.endRead();
	}
	
	@Override
	public void onChoice(int index, Game game)
	{
		
	}

	@Override
	public boolean canTrigger(Game game)
	{
		// A winning verdict can always trigger, but a losing one only once the band holds at least
		// amount; with amount 5,000 it reports false while the band has 4,999.
		return (inFavor || game.bandState.getMoney() >= amount);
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
		game.prefs.writeBoolean(4, inFavor);
		game.prefs.writeInt(5, amount);
		
		game.prefs.writeBoolean(6, againstYou);
		
		return game.prefs.endWrite();
	}

	@Override
	public void onClose(Game game)
	{
		title = "COURT RESOLUTION";
		
		if(againstYou)
		{
			text = "Court has reached a decision in the copyright infringement case against you. ";
			
			if(inFavor)
			{
				//We won
				text += "The decision was in favor of you. Jury determined that the songs are too different for there to be grounds for copyright infringement. You were freed of all charges.";
				
				//Give reputation points
				game.bandState.addReputation(1.0f, true);
			}
			else
			{
				//We lost
				text += "The decision was in favor of the plaintiff. Jury determined that the songs are so similar that there was grounds for copyright infringement. You had to pay a total sum of "+GameUtil.addThousandsSeparatorsInt(amount)+"$ (damages + court costs).";
							
				// Losing as defendant costs money and 1.0 reputation, while winning as defendant
				// gains reputation but no money.
				game.bandState.addMoney(-amount, 0);
					
				//Lose reputation
				game.bandState.addReputation(-1.0f, true);
			}
		}
		else
		{
			text = "Court has reached a decision in the copyright infringement case started by you. ";
			
			if(inFavor)
			{
				text += "The decision was in favor of you. Jury determined that the songs are so similar that there was grounds for copyright infringement. You received a compensation of "+GameUtil.addThousandsSeparatorsInt(amount)+"$";
				
				game.bandState.addMoney(amount, 0);
			}
			else
			{
				text += "The decision was in favor of the defendant. Jury determined that the songs are too different for there to be grounds for copyright infringement. Therefore you were ordered to pay the court costs, "+GameUtil.addThousandsSeparatorsInt(amount)+"$ in total.";
				
				game.bandState.addMoney(-amount, 0);
			}
		}
		
		closable = true;
		modal = true;
	}

}
