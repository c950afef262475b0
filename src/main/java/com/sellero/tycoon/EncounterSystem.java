package com.sellero.tycoon;

import com.badlogic.gdx.utils.Array;

/**
 * The encounters of a special-event show's segment (BandMember.updateTourEvents, performJob). Each
 * kind is numbered as the member's roll that meets it: 0 live, 2 skillpoints, 3 charisma, 4
 * singing; the show screen (PerformanceScreen, game.tempoState) says which its act takes and counts them.
 * While an encounter runs, members who try their power wait in the queue instead; a member who
 * runs out of energy leaves it.
 */
public class EncounterSystem {

	public boolean encounterActive;
	// The effects layer that shows the members' encounter labels.
	public EffectManager overlayEffects;

	private final Game game;
	private final Array<BandMember> queue = new Array<BandMember>();

	public EncounterSystem(Game game) {
		this.game = game;
		this.overlayEffects = game.effectsState;
	}

	public boolean hasEncounterOf(int type) {
		return game.tempoState != null && game.tempoState.canTrigger(type);
	}

	public void recordEncounter(int type, int count) {
		game.tempoState.handleEvent(type, count);
	}

	public void queueMember(BandMember member) {
		if (!queue.contains(member, true)) {
			queue.add(member);
		}
	}

	public void dropMember(BandMember member) {
		queue.removeValue(member, true);
	}
}
