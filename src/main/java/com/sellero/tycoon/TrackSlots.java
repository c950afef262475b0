/*
 * Tracks five selection slots, each holding an index into that slot's member list in fanState,
 * plus a mode state that the advance and retreat calls cycle through. The selected slot is stepped
 * with wrap-around, skipping non-leaders when the slot has a leader. applySlots then rebuilds the
 * band lineup from every filled slot, and saveState stores the mode and starts the game.
 */
package com.sellero.tycoon;

import com.game.event.FinalConfirmEvent;

public class TrackSlots {
	
	// band slots
	public final static int NO_SLOT = -1;
	
	// States
	public final static int STATE_NORMAL = -1;
	public final static int STATE_ALL_SAME_SLOT = 0;
	public final static int STATE_ALL_ANOTHER_SLOT = 1;
	public final static int STATE_VARIANT_A = 2;
	
	// Game references
	Game game;
	
	// Slot information
	public int state;
	public int[] slots;					// index chosen in each slot (-1 = nothing set)
	
	// Slots UI 
	public int selectedSlot;
	
		
	public TrackSlots(Game game) {
		this.game = game;
		state = STATE_NORMAL;
		slots = new int[5];
		for (int i=0; i<5; i++) {
			slots[i] = -1;
		}
		selectedSlot = -1;
	}
	
	/**
	 * NORMAL is only the starting state. Advancing cycles SAME, ANOTHER, VARIANT_A and back to
	 * SAME, and neither this method nor retreatState leads back to NORMAL, so isActive stays true
	 * once the state has moved.
	 */
	public void advanceState() {
		if (state == STATE_NORMAL) {
			setState(STATE_ALL_SAME_SLOT);
		} else if (state == STATE_ALL_SAME_SLOT) {
			setState(STATE_ALL_ANOTHER_SLOT);
		} else if (state == STATE_ALL_ANOTHER_SLOT) {
			setState(STATE_VARIANT_A);
		} else if (state == STATE_VARIANT_A) {
			setState(STATE_ALL_SAME_SLOT);
		}
	}
	
	public void setState(int state) {
		
		if (this.state != state) {
			this.state = state;
		}
	}
	
	/**
	 * Walks the same cycle backwards, entering at VARIANT_A from NORMAL.
	 */
	public void retreatState() {
		if (state == STATE_NORMAL) {
			setState(STATE_VARIANT_A);
		} else if (state == STATE_VARIANT_A) {
			setState(STATE_ALL_ANOTHER_SLOT);
		} else if (state == STATE_ALL_ANOTHER_SLOT) {
			setState(STATE_ALL_SAME_SLOT);
		} else if (state == STATE_ALL_SAME_SLOT) {
			setState(STATE_VARIANT_A);
		}
	}
	
	
	/**
	 * slot may be NO_SLOT (-1) to deselect; the audio and tutorial hooks run either way.
	 */
	public void selectSlot(int slot) {
		
		selectedSlot = slot;
		if (selectedSlot != -1) {
			int index = slots[selectedSlot];
		}
		
		game.audioMixer.onSlotSelected();
		game.tutorialState.onSlotSelected();
		
	}
	
	/**
	 * Returns null when nothing is selected or the selected slot is empty.
	 */
	public BandMember getSelectedSong() {
		if (selectedSlot != NO_SLOT && slots[selectedSlot] != -1) {
			return game.fanState.getMember(selectedSlot, slots[selectedSlot]);
		} else {
			return null;
		}
	}
	
	
	public void clearSlot(int slot) {
		if (slot >= 0 && slot <= 4) {
			slots[slot] = -1;
		}
	}
	
	public boolean isActive() {
		return state != STATE_NORMAL;
	}
	

	// applies the entries chosen in the slots
	public void applySlots() {
		
		// The lineup is cleared first so that only members from filled slots remain after this
		// call.
		game.bandState.lineup.clear();
		for (int i=0; i<slots.length; i++) {
			if (slots[i] != -1) {
				BandMember m = game.fanState.getMember(i, slots[i]);
				
				m.savedFlagQ = true;					
				game.fanState.getMember(i, slots[i]).resetMember();
				m.wasRecruited = true;
				game.crowdState.addMemberRecord(m);
				game.bandState.addArtist(m);
			}
		}
	}
	
	
	/**
	 * Steps forward with wrap-around: with 3 entries, index 2 goes to 0, and an empty slot (-1)
	 * also goes to 0.
	 */
	public void advanceSlot() {
		
		if (selectedSlot >= 0 && selectedSlot <= 4) {
			
			slots[selectedSlot]++;
			
			if (slots[selectedSlot] > (game.fanState.getCount(selectedSlot) - 1)) {
				slots[selectedSlot] = 0;
			}
			
			// Skip entries that aren't leaders
			if (slots[selectedSlot] != -1) {
				BandMember m = game.fanState.getMember(selectedSlot, slots[selectedSlot]);
				// Keeps stepping until it lands on a leader or the member lookup gives null. A slot
				// with no leader stops at the next entry.
				if (m != null && m.isLeader == false && hasLeader(selectedSlot)) advanceSlot();
			}
		}
	}
	
	/**
	 * Steps back with wrap-around: with 3 entries, both -1 and 0 go to 2. With no entries the slot
	 * becomes -1, and the member lookup is skipped.
	 */
	public void retreatSlot() {
		
		if (selectedSlot >= 0 && selectedSlot <= 4) {
			if (slots[selectedSlot] < 0) {
				slots[selectedSlot] = game.fanState.getCount(selectedSlot) - 1;
			} else {
				slots[selectedSlot]--;
				if (slots[selectedSlot] < 0) {
					slots[selectedSlot] = game.fanState.getCount(selectedSlot) - 1;
				}
			}
			
			// Skip entries that aren't leaders
			if (slots[selectedSlot] != -1) {
				BandMember m = game.fanState.getMember(selectedSlot, slots[selectedSlot]);
				if (m != null && m.isLeader == false && hasLeader(selectedSlot)) retreatSlot();
			}
		}
	
	}
	
	
	/**
	 * A linear scan of the slot's list, which runs again on every recursive step of advanceSlot
	 * and retreatSlot.
	 */
	private boolean hasLeader(int slot) {
		for (int i = 0; i < game.fanState.getCount(slot); i++) {
			BandMember m = game.fanState.getMember(slot, i);
			if (m != null && m.isLeader) return true;
		}
		return false;
	}
	
	public void showDialog() {
		if (isActive()) {
			game.popupLayer.show(new FinalConfirmEvent());
		}
	}
	

	// saves the state and starts the game
	public void saveState() {
		game.settings.saveSlotState(state);
		
		game.startGame();
	}
	
}
