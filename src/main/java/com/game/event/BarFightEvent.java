/*
 * Reports a drunken fight and applies its penalties as soon as it is constructed: band mood drops
 * by one, and each artist with work state below 2 loses work and energy. Any choice is passed to
 * the event handler with the member who fought.
 */
package com.game.event;

import com.sellero.tycoon.BandMember;
import com.sellero.tycoon.Game;
import com.badlogic.gdx.utils.Array;

// Fight at a rehearsal room
public class BarFightEvent extends Event{
	
	BandMember member;
	
	public BarFightEvent(BandMember member, Game state){
		eventType = 8;
		title = "ADDICTION";
		closable = true;
		this.member = member;
		modal = true;
		text = member.getName();
		text = text.concat(" has drunk again and started a fight at the rehearsal room! "
				+ "Fists have been flying and all of your members have been hurt. "
				+ "This has devastated your band's mood.");
		options = new Array();
		options.add("OK");
		state.bandState.changeMood(-1);
		member.showSpeechDelayed("You bastards ...", 0);
		for (int i = 0;i < state.bandState.artists.size;i++){
			BandMember bandMember = state.bandState.artists.get(i);
			if (bandMember.getWorkState() < 2){
				bandMember.addEnergy(0);
				bandMember.finishWork();
				// Energy is zeroed after finishWork, so the member ends at zero energy whatever
				// the earlier calls did.
				bandMember.setEnergy(0);
			}
		}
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
