/*
 * Asks whether the new album goes to streaming services at a daily royalty. The answer updates
 * crowdState and notice slot 22, then sets a pending back step.
 */
package com.game.event;

import com.sellero.tycoon.Game;
import com.sellero.tycoon.GameUtil;
import com.badlogic.gdx.utils.Array;

public class StreamingOffer extends Event {
	
	/**
	 * Kept from the constructor so an accepted deal pays the same amount the text showed.
	 */
	int dailyRoyalty;
	
	public StreamingOffer (int royalties) {
		eventType = 40;
		
		text = "Would you like your new album to be available on online streaming services? With your current popularity, you could get a deal which would give you ";
		text += GameUtil.addThousandsSeparatorsInt(royalties);
		text += "$ per day as royalties. This deal would last until you release a new album. You will probably sell fewer physical copies of your album if you take the deal.";
		
		dailyRoyalty = royalties;
		
		closable = true;
		modal = true;
		
		options = new Array<String>();
		options.add("Yes");
		options.add("No");
		title = "STREAMING SERVICES";
	}
	
	@Override
	public void onClose(Game game) {
		
	}

	@Override
	public boolean canChoose(int index, Game game) {
		return true;
	}

	@Override
	public boolean canTrigger(Game game) {
		return true;
	}

	@Override
	public void onChoice(int index, Game game) {
		if (index == 0) {
			game.crowdState.streamingDeal = true;
			game.crowdState.streamingIncome = dailyRoyalty;
			game.notices.addSlot(22, null);
		} else {
			game.crowdState.streamingDeal = false;
			game.notices.removeSlot(22, null);
		}
		// Runs after either answer.
		game.setPendingBack(true);
	}
}
