/*
 * Wraps a recording contract offer as a persistent modal popup that can be saved and restored. One
 * constructor takes a live contract and a placement, and the other rebuilds both from a saved
 * slot, and each then calls setupContract for the text and three options. Accept signs the
 * contract, while both reject options clear it and the third also sets a 365-day contract
 * cooldown.
 */
package com.game.event;

import com.sellero.tycoon.Game;
import com.sellero.tycoon.Placement;
import com.sellero.tycoon.RecordingContract;
import com.badlogic.gdx.utils.Array;

public class ContractOfferEvent extends Event
{
	RecordingContract contract;
	
	public ContractOfferEvent(RecordingContract contract, Placement placement)
	{
		eventType = 23;
		// The placement order is reversed, so third goes into firstValue and first into
		// thirdValue.
		firstValue = placement.third;
		secondValue = placement.second;
		thirdValue = placement.first;
		this.contract = contract;
		
		setupContract();
	}
	
	public ContractOfferEvent(String file, int slot, Game game)
	{
		game.prefs.load(file, slot);
		// This reads the same key layout saveState writes, with the contract's own saved string
		// under key 4 and the contract stored at slot+1.
		eventType = game.prefs.getInt(0, -1);
		firstValue = game.prefs.getInt(1, 0);
		secondValue = game.prefs.getInt(2, 0);
		thirdValue = game.prefs.getInt(3, 0);
		
		String contractOfferName = game.prefs.getString(4, (String)null);
		game.prefs.close();
		
		contract = new RecordingContract(contractOfferName, slot+1, game);
		setupContract();
	}
	
	private void setupContract()
	{
		title = "CONTRACT OFFER";
		closable = true;
		modal = true;
		text = contract.getDescription();
		persistent = true;
		
		options = new Array();
		options.add("Accept");
		options.add("Reject");
		options.add("Reject - don't show offers for a year");
	}

	@Override
	public void onChoice(int option, Game game)
	{
		switch(option)
		{
			case 0:
				contract.sign(game);
				break;
			case 1:
				contract.clearContract(game);
				break;
			case 2:
				game.bandState.contractCooldown = 365;
				contract.clearContract(game);
				break;
		}
	}

	@Override
	public boolean canTrigger(Game game)
	{
		// The offer is made only with no current contract, off screen 12, and after at least one
		// release.
		return (game.bandState.contract == null) && (game.screenId != 12) && (game.songState.releaseCount != 0);
	}

	@Override
	public void onClose(Game game)
	{
	}
	
	@Override
	public String saveState(int slot, Game game)
	{
		String saved = contract.save(slot + 1, game);
		game.prefs.begin(slot);
		game.prefs.putInt(0, eventType);
		game.prefs.putInt(1, firstValue);
		game.prefs.putInt(2, secondValue);
		game.prefs.putInt(3, thirdValue);
		game.prefs.putString(4, saved);
		return game.prefs.build();
	}

	
}
