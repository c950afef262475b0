/*
 * A yes/no dialog asking whether the band may give half of a record's sales to charity. Only
 * onChoice has an effect: choosing Yes flags the album as a charity album and adds fame and
 * reputation.
 */
package com.game.event;

import com.sellero.tycoon.Game;
import com.badlogic.gdx.utils.Array;

public class CharityOffer extends Event {
	
	public CharityOffer () {
		eventType = 3; 
		text = "Your band members would like to donate half of the money earned from the sales of this record to charity. This would surely make you more famous and give you a better reputation. Do you allow it?";
		closable = true;
		modal = true;
		options = new Array<String>();
		options.add("Yes");
		options.add("No");
		title = "CHARITY DONATION";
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
		// Index 0 is "Yes"; "No" (index 1) leaves every state unchanged.
		if (index == 0) {
			game.crowdState.charityAlbum = true;
			game.bandState.addFame(500);
			game.bandState.addReputation(5, true);
		}
	}
}
