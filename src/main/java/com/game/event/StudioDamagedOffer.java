/*
 * Offers a studio repair after a fire or after general damage, priced at getTourPay. Repair is
 * disabled while money is below that price. Choosing it sets tourPaused with 30 pause ticks and
 * charges the price, while "Not yet" changes nothing.
 */
package com.game.event;

import com.sellero.tycoon.Game;
import com.sellero.tycoon.GameUtil;
import com.badlogic.gdx.utils.Array;

public class StudioDamagedOffer extends Event {
	
	/**
	 * fire picks only the title and text; both variants share the same options and effects.
	 */
	public StudioDamagedOffer (boolean fire, Game game) {
		eventType = 95; 
		if (fire) title = "STUDIO DAMAGED";
		else title = "STUDIO NEEDS REPAIRING";
		closable = true;
		modal = true;
		if (fire) text = "Bad news! Some broken equipment has caused a fire at your studio! It will be expensive to repair it, but it must be done before you can use or rent your studio again. Repairing will take 30 days. Shall it be done now?";
		else text = "Your studio has suffered substantial damage, and it's getting hazardous to work there. It would be wise to repair the studio before something bad happens and increases the cost to repair it. Repairing will take 30 days. Shall it be done now?";
		options = new Array<String>();
		// The price shown is computed now, while onChoice charges getTourPay() again. If the cost
		// changes meanwhile, the charged amount differs from the label.
		options.add("Repair (pay " + GameUtil.addThousandsSeparatorsInt(game.bandState.getTourPay()) + "$)");
		options.add("Not yet");
	}
	
	@Override
	public void onClose(Game game) {
		
	}

	@Override
	public boolean canChoose(int index, Game game) {
		// Compares against the price at choice time. For example, money 9000 and a price of 12000
		// disables Repair.
		if (index == 0 && game.bandState.getMoney() < game.bandState.getTourPay()) return false;
		return true;
	}

	@Override
	public boolean canTrigger(Game game) {
		return true;
	}

	@Override
	public void onChoice(int index, Game game) {
		if (index == 0) {
			game.bandState.tourPaused = true;
			// The pause flag and its tick count are set together, before the charge.
			game.bandState.tourPauseTicks = 30;
			game.bandState.addMoney(-game.bandState.getTourPay(), 1);
		}
	}
}
