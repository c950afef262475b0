/*
 * Turns a band member into a heavy drinker and shows an ADDICTION dialog about it. canTrigger
 * passes only when some artist is eligible and the event handler is not busy. onClose then repeats
 * the same search, updates that member's addiction fields and fills in the title, text and
 * options.
 */
package com.game.event;

import com.sellero.tycoon.BandMember;
import com.sellero.tycoon.Game;
import com.badlogic.gdx.utils.Array;

public class AddictionEvent extends Event {

	/**
	 * Stores the three ints in reverse order: command goes to thirdValue and subCommand goes to
	 * firstValue.
	 */
	public AddictionEvent(Game state, int command, int unitIndex, int subCommand){
		eventType = 5;
		this.thirdValue = command;
		this.secondValue = unitIndex;
		this.firstValue = subCommand;
		markAsEvent();
	}

	// Load constructor
	public AddictionEvent(String sectionName, int fileIndex, Game state){
		loadState(sectionName, fileIndex, state);
		markAsEvent();
	}
	
	/**
	 * Both constructors call this, so fresh and loaded instances alike are persistent.
	 */
	private void markAsEvent(){
		persistent = true;
	}

	@Override
	public void onChoice(int choice, Game state) {}

	@Override
	public boolean canTrigger(Game state) {
		// Return true only if there is a suitable member
		BandMember chosenMember = null;
		for (BandMember member : state.bandState.artists){
			// Eligible means workState below 2, addictionState 0 and statusFlagD false; the first
			// such artist ends the loop.
			if (member.workState < 2){
				if (member.addictionState == 0){
					if (!member.statusFlagD){
						chosenMember = member;
						break;
					}
				}
			}
		}
		return ((chosenMember != null) && (!state.eventHandler.isBusy()));
	}

	@Override
	public void onClose(Game state) {
		state.bandState.resetEvents();
		// Find the member who becomes addicted
		BandMember chosenMember = null;
		// Searches artists with the same criteria canTrigger applied. The
		// first match in list order is chosen.
		for (BandMember member : state.bandState.artists){
			if (member.workState < 2){
				if (member.addictionState == 0){
					if (!member.statusFlagD){
						chosenMember = member;
						break;
					}
				}
			}
		}
		chosenMember.addictionState = 2; // drinking heavily
		title = "ADDICTION";
		closable = true;
		// wasAddict is true when nextInt(0, 99) returns below 50, so a draw of 49 gives true and
		// 50 gives false; addictionTicks comes from a second draw between 10 and 25.
		chosenMember.wasAddict = (state.random.nextInt(0, 99) < 50);
		chosenMember.addictionTicks = state.random.nextInt(10, 25);
		modal = true;
		text = "Frequent use of stims has caused problems: "+chosenMember.getName()+" has become addicted and started to drink heavily! He ";
		// For female members this rebuilds the opening with She, replacing the He version built on
		// the line above.
		if (!chosenMember.isMale) text = "Frequent use of stims has caused problems: "+chosenMember.getName()+" has become addicted and started to drink heavily! She ";
		text = text.concat("has been appearing totally wasted, unable to practice, and behaving aggressively. Your other band members are becoming worried because of this. They don't want to make matters worse, "
				+ "and therefore some of the stims are disabled for a while. Let's wait and see how the situtation evolves.");
		options = new Array();
		options.add("OK");
		chosenMember.showSpeechDelayed("I can stop whenever I want.", 0);
	}
	
}
