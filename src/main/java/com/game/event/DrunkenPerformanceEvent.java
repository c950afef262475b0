/*
 * Reports a gig ruined by a drunk member. The constructor lowers audience happiness through
 * venueState.decayHappiness, stops the member's work and zeroes the member's energy. Any choice
 * goes to applyChoice with code 0 and the member.
 */
package com.game.event;

import com.sellero.tycoon.BandMember;
import com.sellero.tycoon.Game;
import com.badlogic.gdx.utils.Array;

// Drunken performance 
public class DrunkenPerformanceEvent extends Event{
	
	BandMember member;
	
	public DrunkenPerformanceEvent(BandMember member, Game state){
		eventType = 7;
		title = "ADDICTION";
		closable = true;
		this.member = member;
		modal = true;
		text = member.getName();
		text = text.concat("  was in so bad shape today because of drinking, that ");
		if (member.isMale)  text = text.concat("he");
		else text = text.concat("she");
		text = text.concat(" couldn't keep up with the rest of the band and ruined some of the songs. Your audience's happiness has decreased.");
		// The penalty runs in the constructor, so each new instance applies it once, whatever the
		// player later chooses.
		state.venueState.decayHappiness();
		options = new Array();
		options.add("OK");
		member.setEnergy(0);
		member.finishWork();
		member.addEnergy(0);
		member.showSpeechDelayed("Shitty audience anyway ...", 0);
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
