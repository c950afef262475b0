/*
 * Presents a riot at a gig and lets the player either spend skillpoints to win over the crowd or
 * accept a loss of venue happiness. The constructor stores the loss and the cost, builds the text
 * around the city's genre and adds two options. canChoose gates the first option on skillpoints,
 * and onChoice applies the outcome and shows random band and crowd speech lines.
 */
package com.game.event;

import com.sellero.tycoon.BandMember;
import com.sellero.tycoon.Game;
import com.badlogic.gdx.utils.Array;

public class RiotDialog extends Event {
	int happinessLoss;
	int skillCost;
	
	public RiotDialog(String location, int genre, int loss, int cost, Game game) {
		this.eventType = 111;
		closable = true;
		title = "RIOT!";
		modal = true;
		happinessLoss = loss;
		skillCost = cost;
		text = "Problems have arisen during a gig in " + location + "! The city is full of fans of " + game.strings.genreName(genre) + " genres, who ";
		// Each genre value names a different rival genre in the taunt: 1 mentions genre 2, 0
		// mentions genre 1, and any other value mentions genre 0.
		if (genre == 1) {
			text += " think " + game.strings.genreName(2) + " music is for sissies. ";
		} else if (genre == 0) {
			text += " think " + game.strings.genreName(1) + " music is for people who can't play for real. ";
		} else {
			text += " think " + game.strings.genreName(0) + " music is too cold and emotionless. ";
		}
		text += "They've come to your show intending to stir up some trouble." +
		" To calm them down and earn their respect, you must put up an extra good performance by spending some skillpoints." +
		" Otherwise you'll get a beating and lose " + loss + " happiness.";
		options = new Array();
		options.add("Let's show 'em! (use " + skillCost + " skillpoints)");
		options.add("Do nothing");
	}

	@Override
	public boolean canChoose(int option, Game game) {
		switch (option) {
			// Only the skillpoint option is gated; "Do nothing" is always allowed.
			case 0: return game.bandState.getSkillpoints() >= skillCost;
		}
		return true;
	}
	
	@Override
	public void onChoice(int option, Game game) {
		// Each random pick selects one of three speech lines, and any value other than 0 or 1
		// falls to the last line. lineB picks the band's line and lineA the crowd's.
		int lineA = game.random.nextRange(0, 2);
		int lineB = game.random.nextRange(0, 2);
		switch (option) {
			case 0:
				game.bandState.spendSkillpoints(skillCost);
				if (lineB == 0) {
					game.bandState.showSpeech("We're here to rock!");
				} else if (lineB == 1) {
					game.bandState.showSpeech("We ain't so easily shaken!");
				} else {
					game.bandState.showSpeech("You're a great audience!");
				}
				if (lineA == 0) {
					game.speechBubble.showSpeech("Rock on!");
				} else if (lineA == 1) {
					game.speechBubble.showSpeech("They're not so bad!");
				} else {
					game.speechBubble.showSpeech("Hey, they're actually cool!");
				}
				game.venueState.addHappiness(2, true);
			break;
			case 1:
				game.venueState.happiness -= happinessLoss;
				// Clamped so happiness never goes below zero when the loss is larger than the current
				// count.
				if (game.venueState.happiness < 0) game.venueState.happiness = 0;
				if (lineB == 0) {
					game.bandState.showSpeech("Oh no!");
				} else if (lineB == 1) {
					game.bandState.showSpeech("This is madness!");
				} else {
					game.bandState.showSpeech("Ouch!");
				}
				if (lineA == 0) {
					game.speechBubble.showSpeech("We don't need your kind here!");
				} else if (lineA == 1) {
					game.speechBubble.showSpeech("Get out of our city!");
				} else {
					game.speechBubble.showSpeech("Let's kick their butts!");
				}
				// After the beating, every artist is left at zero energy and has any current work
				// finished.
				for (BandMember mem : game.bandState.artists) {
					mem.setEnergy(0);
					mem.finishWork();
					mem.addEnergy(0);
				}
				game.venueState.addHappiness(-2, true);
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
