/*
 * Reports the scandal caused by subliminal messages and lowers venue happiness by 4 when OK is
 * chosen. It is built from a Placement, such as the one the offer dialog passes, or restored from
 * a saved string through loadState; both paths finish in initDialog.
 */
package com.game.event;

import com.sellero.tycoon.Game;
import com.sellero.tycoon.Placement;
import com.badlogic.gdx.utils.Array;

public class SubliminalScandalDialog extends Event {
	public SubliminalScandalDialog(Placement pl) {
		this.eventType = 98;
		thirdValue = pl.thirdValue;
		secondValue = pl.secondValue;
		firstValue = pl.firstValue;
		initDialog();
	}
	
	public SubliminalScandalDialog(String str, int values, Game game) {
		loadState(str, values, game);
		initDialog();
	}
	
	private void initDialog() {
		text = "The subliminal messages which you included in your record have caused a minor scandal. Some less sane people claim that they are messages from the devil himself and that you're worshipping dark forces. Your reputation has shifted towards evil.";
		closable = true;
		modal = true;
		options = new Array();
		options.add("OK");
		title = "SUBLIMINAL MESSAGES";
	}

	@Override
	public void onChoice(int option, Game game) {
		game.venueState.addHappiness(-4, true);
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
