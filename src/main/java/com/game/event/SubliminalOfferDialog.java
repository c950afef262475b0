/*
 * Offers to add subliminal messages to the latest song for 15 skillpoints. Accepting strengthens
 * the given gadget and queues a later scandal dialog for the Placement that dateAfter(0, 3, 0)
 * returns. canChoose disables Yes when fewer than 15 skillpoints remain, and choosing No changes
 * nothing.
 */
package com.game.event;

import com.sellero.tycoon.Gadget;
import com.sellero.tycoon.Game;
import com.badlogic.gdx.utils.Array;

public class SubliminalOfferDialog extends Event {
	Gadget gadget;
	
	public SubliminalOfferDialog(Gadget gadget) {
		this.eventType = 97;
		this.gadget = gadget;
		
		text = "Your band members have a strange idea. They want to modify the latest song to include subliminal messages, weird voices, which could be heard when the record is played backwards. This would cost 15 skillpoints, and it would improve the lyrics by 4 stars. Do you allow it?";
		closable = true;
		modal = true;
		options = new Array();
		options.add("Yes (Use 15 skillpoints)");
		options.add("No");
		title = "SUBLIMINAL MESSAGES";
	}

	@Override
	public boolean canChoose(int option, Game game) {
		switch (option) {
			case 0: return game.bandState.getSkillpoints() >= 15;
		}
		return true;
	}
	
	@Override
	public void onChoice(int option, Game game) {
		switch (option) {
			case 0:
				// Enabled
				game.bandState.spendSkillpoints(15);
				// The gadget gains 4 power, is marked consumable and gets a new short description.
				gadget.addPower(4);
				gadget.consumable = true;
				gadget.description = "Subl. voices";
				// Schedule the follow-up scandal event
				game.gameState.addEvent(new SubliminalScandalDialog(game.gameState.dateAfter(0, 3, 0)));
			break;
			case 1:
				// Disabled
			break;
		}
	}

	@Override
	public void onClose(Game game) {
		// Do nothing
	}

	@Override
	public boolean canTrigger(Game game) {
		return true;
	}

}
