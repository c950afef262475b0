/*
 * Presents a TV show or a paid venue performance described by bandState fields read at
 * construction. With requireResponse the dialog offers Accept, Decline and Wait. Without it no
 * options are set, and the text sends the player to the effect icon at the training house instead.
 * Accept is enabled only while bandState allows it.
 */
package com.game.event;

import com.sellero.tycoon.Game;
import com.sellero.tycoon.GameUtil;
import com.badlogic.gdx.utils.Array;

public class SpecialEventOffer extends Event {
	
	/**
	 * Tells whether the three options exist; canChoose and onChoice act on an option only when
	 * this is true.
	 */
	boolean needsResponse;
	
	public SpecialEventOffer (Game game, boolean requireResponse) {
		eventType = 117; 
		title = "SPECIAL EVENT";
		closable = true;
		needsResponse = requireResponse;
		modal = true;
		// showKind 0 is the unpaid TV show and 1 the paid venue. The venue name is looked up by
		// showVenueIndex in eventVenues.
		if (game.bandState.showKind == 0) {
			text = "A television channel has invited your band to play and talk on one of their shows. They won't pay you anyhing, but it would be a good opportunity to promote your latest album. \r\n\r\nDifficulty: "+game.strings.difficultyName(game.bandState.specialEventDifficulty)+"\r\n\r\nThis offer expires after "+game.bandState.showLength+" days, or if your albums leaves market.";
		} else if (game.bandState.showKind == 1) {
			text = "Your band has been asked to perform at "+game.strings.eventVenues[game.bandState.showVenueIndex]+". If you can put up a good enough show, you'll receive " + GameUtil.addThousandsSeparatorsInt(game.bandState.showPayout) + "$ as a reward. There will be TV cameras present so it's also a good opportunity to improve your public image.\r\n\r\nDifficulty: "+game.strings.difficultyName(game.bandState.specialEventDifficulty)+"\r\n\r\nThis offer expires after "+game.bandState.showLength+" days.";
		}
		if (requireResponse) {
			options = new Array<String>();
			options.add("Accept");
			options.add("Decline");
			options.add("Wait");
		} else {
			text += "\r\n\r\n" + game.strings.selectVerb() + " the corresponding active effect icon at the training house to accept the offer.";
		}
	}
	
	@Override
	public void onClose(Game game) {
		
	}

	@Override
	public boolean canChoose(int index, Game game) {
		// Blocks only Accept, and only in the response form.
		if (needsResponse && index == 0) return game.bandState.canAcceptSpecialEvent();
		return true;
	}

	@Override
	public boolean canTrigger(Game game) {
		return true;
	}

	@Override
	public void onChoice(int index, Game game) {
		if (needsResponse) {
			if (index == 0) {
				game.bandState.acceptSpecialEvent();
			} else if (index == 1) {
				game.bandState.declineSpecialEvent();
			}
			// Wait (index 2) neither accepts nor declines, so the offer stays open. The icons
			// refresh after any of the three answers.
			game.effectIcons.refresh();
		}
	}
}
