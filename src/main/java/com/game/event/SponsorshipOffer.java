package com.game.event;

import com.sellero.tycoon.Game;
import com.sellero.tycoon.GameUtil;
import com.badlogic.gdx.utils.Array;

public class SponsorshipOffer extends Event {
	
	public SponsorshipOffer (String sponsor, int income, int duration) {
		eventType = 89;
		closable = true;
		title = "SPONSORSHIP OFFER";
		modal = true;
		text = "You have received an offer from ";
		text += sponsor;
		text += ". They would like to sponsor your band by giving you ";
		text += GameUtil.addThousandsSeparatorsInt(income);
		text += "$ each month.";
		options = new Array<String>();
		options.add("Accept");
		options.add("Reject");
	}
	
	@Override
	public void onClose(Game game) {
		
	}

	@Override
	public boolean canTrigger(Game game) {
		return true;
	}

	@Override
	public void onChoice(int index, Game game) {
		// Only Accept acts. Sponsor name and income are used for the text alone, since
		// startSponsor takes no arguments (Band3 keeps the offered sponsorName and sponsorPay).
		switch (index) {
			case 0: game.bandState.startSponsor();
		}
	}
}
