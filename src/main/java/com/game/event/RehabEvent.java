/*
 * Offers to send a drinking member to rehab for 10000 money, or to do nothing. Choosing rehab
 * pays, clears the member's addiction, sets a 30-day work state matching the text and adds an
 * event handler slot for the member. Either choice then dismisses the dialog.
 */
package com.game.event;

import com.sellero.tycoon.BandMember;
import com.sellero.tycoon.Game;
import com.badlogic.gdx.utils.Array;

public class RehabEvent extends Event {
	
	BandMember member;
	
	public RehabEvent(BandMember member){
		eventType = 11;
		this.member = member;
		title = "ADDICTION";
		closable = true;
		String pronoun;
		if (member.isMale) pronoun = "him";
		else pronoun = "her";
		modal = true;
		text = member.getName();
		text = text.concat(" has been drinking and causing troubles for the band. "
				+ "You can solve the problem either by sending "+pronoun+" to rehabiliation for 30 days or by "
				+ "kicking "+pronoun+" out of the band.");
		options = new Array();
		options.add("Send to rehab (Pay 10,000$)");
		options.add("Do nothing");
	}

	@Override
	public void onChoice(int choice, Game state) {
		if (choice == 0){
			// Rehab
			state.bandState.changeMoney(-10000, 0);
			member.addictionState = 0;
			member.setWorkState(30, 0);
			state.eventHandler.addSlot(0, member);
		}
		state.eventHandler.dismiss();
	}

	@Override
	public boolean canTrigger(Game state) {
		return true;
	}

	@Override
	public void onClose(Game state) {}
	
	@Override
	public boolean canChoose(int choice, Game state) {
		// Option 0 is enabled only with at least 10000 money, the amount onChoice charges; with
		// 9999 it is disabled.
		if (choice == 0) return (state.bandState.getMoney() >= 10000);
		return true;
	}

}
