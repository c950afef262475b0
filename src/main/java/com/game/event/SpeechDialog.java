/*
 * Asks which topic a band member should speak about mid-gig and turns the answer into a change in
 * venue happiness. The question uses the member's name and a pronoun chosen by isMale, and three
 * topic strings supply the options.
 */
package com.game.event;

import com.sellero.tycoon.BandMember;
import com.sellero.tycoon.Game;
import com.badlogic.gdx.utils.Array;

public class SpeechDialog extends Event {
	public SpeechDialog(BandMember mem, Game game) {
		this.eventType = 103;
		closable = true;
		title = "SPEECH";
		modal = true;
		text = mem.getName();
		text = text + " is just about to make a speech between songs. What should ";
		if (mem.isMale) {
			text = text + "he";
		} else {
			text = text + "she";
		}
		text = text + " talk about?";
		options = new Array();
		options.add(game.strings.getSpeechTopicA());
		options.add(game.strings.getSpeechTopicB());
		options.add(game.strings.getSpeechTopicC());
	}

	@Override
	public void onChoice(int option, Game game) {
		// Topic 0 raises happiness and topic 2 lowers it by a nextRange(3, 5) amount, while topic
		// 1 leaves it unchanged; a fan comment follows in every case.
		switch (option) {
			case 0:
				game.venueState.addHappiness(game.random.nextRange(3, 5), true);
			break;
			case 2:
				game.venueState.addHappiness(-game.random.nextRange(3, 5), true);
			break;
		}
		game.venueState.showFanComment();
	}

	@Override
	public void onClose(Game game) {
		
	}

	@Override
	public boolean canTrigger(Game game) {
		return true;
	}

}
