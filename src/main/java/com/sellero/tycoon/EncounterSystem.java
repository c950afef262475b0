package com.sellero.tycoon;

import com.badlogic.gdx.utils.Array;

/**
 * The encounters a tour day can bring (BandMember.updateTourEvents, performJob). Each kind is
 * numbered as the member's tour roll that meets it: 0 live, 2 creativity, 3 charisma, 4 singing.
 * While an encounter runs, members who try their power wait in the queue instead; a member who
 * runs out of energy leaves it.
 */
public class EncounterSystem {

	public boolean encounterActive;
	// The effects layer that shows the members' encounter labels.
	public EffectManager overlayEffects;

	private final boolean[] offered = new boolean[5];
	private final int[] counts = new int[5];
	private final Array<BandMember> queue = new Array<BandMember>();

	public EncounterSystem(Game game) {
		this.overlayEffects = game.effectsState;
	}

	public boolean hasEncounterOf(int type) {
		return offered[type];
	}

	public void recordEncounter(int type, int count) {
		counts[type] += count;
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
