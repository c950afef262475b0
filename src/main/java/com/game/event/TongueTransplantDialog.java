/*
 * Offers a paid charisma boost for one band member, and it can trigger only on screen 5 while
 * money exceeds 5,000. The constructors store only the values; onClose fills in the title, text,
 * options and chosen member. onChoice therefore relies on member having been set by onClose first.
 */
package com.game.event;

import com.sellero.tycoon.BandMember;
import com.sellero.tycoon.Game;
import com.badlogic.gdx.utils.Array;

public class TongueTransplantDialog extends Event {
	public BandMember member;
	
	public TongueTransplantDialog(Game game, int rnd1, int rnd2, int rnd3) {
		this.eventType = 100;
		// The arguments are stored in reverse order: rnd1 goes to thirdValue and rnd3 goes to
		// firstValue.
		thirdValue = rnd1;
		secondValue = rnd2;
		firstValue = rnd3;
	}
	
	public TongueTransplantDialog(String str, int values, Game game) {
		loadState(str, values, game);
	}

	@Override
	public boolean canChoose(int option, Game game) {
		return true;
	}
	
	@Override
	public void onChoice(int option, Game game) {
		switch (option) {
			case 0:
				game.bandState.addMoney(-5000, 0);
				member.addCharisma(10);
				game.venueState.addHappiness(-4, true);
				member.showSpeechDelayed("Look at my tongue!", 0);
			break;
		}
	}

	@Override
	public void onClose(Game game) {
		title = "TONGUE TRANSPLANT";
		closable = true;
		modal = true;
		game.bandState.refresh();
		// Picks the first member with charisma of at most 90; if none qualifies, the loop ends
		// with member holding the last one.
		for (int n = 0; n < game.bandState.members.size; n++) {
			member = game.bandState.members.get(n);
			if (member.getCharisma() <= 90) break;
		}
		
		text = member.getName();
		text = text + " wants to have a tongue implant from a cow.  ";
		if (member.isMale) {
			text = text + "He";
		} else {
			text = text + "She";
		}
		text = text + " claims that showing an enormously long tongue would increase ";
		if (member.isMale) {
			text = text + "his";
		} else {
			text = text + "her";
		}
		text = text + " charisma. Do you allow the operation?";
		options = new Array();
		options.add("Yes (Pay 5,000$)");
		options.add("No");
	}

	@Override
	public boolean canTrigger(Game game) {
		if (game.screenId != 5) return false;
		return game.bandState.getMoney() > 5000;
	}
	
}
