/*
 * Tells the player of an active sponsorship with its monthly income and its duration in days. The
 * single OK option refreshes the effect icons, and closing does nothing.
 */
package com.game.event;

import com.sellero.tycoon.Game;
import com.sellero.tycoon.GameUtil;
import com.badlogic.gdx.utils.Array;

public class SponsorNotice extends Event {
	
	public SponsorNotice (String sponsor, int income, int duration) {
		eventType = 88;
		closable = true;
		title = "SPONSOR";
		modal = true;
		text = "Your band is sponsored by ";
		text = text.concat(sponsor);
		text += ". They give you ";
		// Income gets thousands separators, while the duration below is printed as a plain
		// integer.
		text += GameUtil.addThousandsSeparatorsInt(income);
		text += "$ each month. This deal lasts for ";
		text += Integer.toString(duration);
		text += " days.";
		options = new Array<String>();
		options.add("OK");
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
		game.effectIcons.refresh();
	}
}
