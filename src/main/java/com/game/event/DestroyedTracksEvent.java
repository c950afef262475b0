/*
 * Reports that a drunk member destroyed recorded tracks, applying the damage in the constructor.
 * The member's song progress is halved through bandIndex, and the member's work is stopped with
 * zero energy. The OK choice hands the member to the event handler's applyChoice with code 0.
 */
package com.game.event;

import com.sellero.tycoon.BandMember;
import com.sellero.tycoon.Game;
import com.badlogic.gdx.utils.Array;

// Destroyed some tracks drunk
public class DestroyedTracksEvent extends Event{
	
	BandMember member;
	
	public DestroyedTracksEvent(BandMember member, Game state){
		eventType = 11;
		title = "ADDICTION";
		closable = true;
		this.member = member;
		modal = true;
		text = member.getName();
		text = text.concat(" has been drinking heavily during recording sessions. Today ");
		// The pronoun is picked from isMale twice, once for each clause of the message.
		if (member.isMale)  text = text.concat("he");
		else text = text.concat("she");
		text = text.concat(" was in so bad shape that ");
		if (member.isMale)  text = text.concat("he");
		else text = text.concat("she");
		text = text.concat(" accidentally destroyed some of the recorded tracks.");
		options = new Array();
		options.add("OK");
		state.songState.halveProgress(member.bandIndex);
		member.setEnergy(0);
		member.finishWork();
		member.addEnergy(0);
		member.showSpeechDelayed("Shit happens ...", 0);
	}
	
	@Override
	public void onChoice(int choice, Game state) {
		state.eventHandler.applyChoice(0, member);
	}
	
	@Override
	public boolean canTrigger(Game state) {
		return true;
	}

	@Override
	public void onClose(Game state) {}

}
