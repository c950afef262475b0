/*
 * Keeps up to 30 quick slots, each pairing an action id with an optional band member, in three
 * parallel arrays indexed by slot. addSlot rejects a repeated pair and fills the first free slot,
 * then refresh moves the used slots to the front and has game.quickSlotBar rebuild. activate
 * records the chosen slot, and dispatchAction opens the matching event popup or game call; getIcon
 * and getActionValue give each id its icon and counter. serialize and load store the arrays
 * through game.prefs under keys 100+i, 200+i and 300+i, between begin and end calls. addEffect,
 * applyChoice, removeEffect, dismiss, showNext and refresh(boolean) only forward to other methods.
 */
package com.sellero.tycoon;

import com.badlogic.gdx.graphics.g2d.Sprite;
import com.sellero.tycoon.event.ArtistSearchEvent;
import com.game.event.BadTeamSpiritEvent;
import com.sellero.tycoon.event.BandConflictEvent;
import com.game.event.ConfidenceCrisisEvent;
import com.game.event.FatigueEvent;
import com.game.event.GoodConfidenceEvent;
import com.game.event.GirlfriendEvent;
import com.game.event.IncreasedStatsDialog;
import com.game.event.LackOfInspirationEvent;
import com.game.event.LearningSubgenreEvent;
import com.game.event.MainstreamStatusEvent;
import com.sellero.tycoon.event.PressInterviewEvent;
import com.game.event.RehabEvent;
import com.game.event.SeasonBonusEvent;
import com.game.event.SpecialEventOffer;
import com.game.event.StreamingNotice;
import com.game.event.StudioStatusDialog;
import com.game.event.TourBanEvent;
import com.game.event.UndergroundStatusEvent;
import com.game.event.WriterBlockEvent;

public class QuickSlots {
	/**
	 * The action id and index of the slot last opened by activate; reset sets both to -1.
	 */
	int activeId;
	public int activeSlot;
	/**
	 * Parallel arrays of length 30: slotIds[i] holds the action id, slotUsed[i] says whether the
	 * slot counts, and slotActions[i] holds the member or null. Cleared slots get id -1, while
	 * slots never filled keep id 0.
	 */
	public int[] slotIds;
	public BandMember[] slotActions;
	public boolean[] slotUsed;
	public Game game;
	
	public QuickSlots(Game game) {
		activeSlot = -1;
		this.game = game;
		slotIds = new int[30];
		slotUsed = new boolean[30];
		slotActions = new BandMember[30];
	}
	
	public int countFilled() {
		int n = 0;
		for(int i = 0; i < 30; i++) {
			if(slotUsed[i]) {
				n++;
			}
		}
		return n;
	}
	
	// keys: 100+ action id, 200+ used flag, 300+ member id (-1 for none)
	public String serialize(int dir) {
		// A member is saved by its memberType, and load passes that stored value to
		// fanState.findMember.
		game.prefs.beginWrite(dir);
		int i = 0;
		while(i < slotUsed.length) {
			game.prefs.putInt(i + 100, slotIds[i]);
			game.prefs.putBoolean(i + 200, slotUsed[i]);
			if(slotActions[i] != null) {
				game.prefs.putInt(i + 300, slotActions[i].memberType);
			} else {
				// -1 marks a slot with no member; load leaves slotActions[i] unchanged for it.
				game.prefs.putInt(i + 300, -1);							
			}
			i++;
		}
		
		return game.prefs.endWrite();
	}
	
	public void addSlot(int actionId, BandMember member) {
		// Members compare by reference, so one action for two members takes two slots, while
		// adding (7, m) twice still leaves a single slot.
		for(int i = 0; i < 30; i++) { // don't allow duplicates
			if(slotUsed[i] && slotIds[i] == actionId && slotActions[i] == member) {
				return;
			}
		}
		
		int firstEmpty = 0;
		// When all 30 slots are used, the pair is dropped without notice, though refresh still
		// runs.
		while(firstEmpty < 30) {
			if(!slotUsed[firstEmpty]) {
				slotUsed[firstEmpty] = true;
				slotIds[firstEmpty] = actionId;
				slotActions[firstEmpty] = member;
				break;
			}
			firstEmpty++;
		}
		refresh();
	}
	
	public void removeAction(BandMember member) {
		for(int i = 0; i < 30; i++) {
			// Clears every slot held by the member whatever its action; unlike removeSlot it does
			// not call refresh, so gaps remain until the next compaction.
			if(slotActions[i] == member) {
				slotUsed[i] = false;
				slotActions[i] = null;
				slotIds[i] = -1;
			}
		}		
	}
	
	public void load(String data, int dir) {
		game.prefs.beginRead(data, dir);
		int i = 0;
		while(i < slotUsed.length) {
			// Missing keys read as id 0, unused, and no member.
			slotIds[i] = game.prefs.getInt(i + 100, 0);
			slotUsed[i] = game.prefs.getBoolean(i + 200, false);
			
			int memberId = game.prefs.getInt(i + 300, -1);
			if(memberId != -1) {
				slotActions[i] = game.fanState.findMember(memberId);
			}
			i++;
		}		
		game.prefs.endRead();
	}
	
	public void removeSlot(int actionId, BandMember member) {
		for(int i = 0; i < 30; i++) { 
			// Matches on id and member only, without checking slotUsed; every match is cleared,
			// then refresh compacts the slots.
			if(slotIds[i] == actionId && slotActions[i] == member) {
				slotIds[i] = -1;
				slotUsed[i] = false;
				slotActions[i] = null;
			}
		}
		refresh();
	}
	
	// The events' names for adding and removing a status.
	public void addEffect(int actionId, BandMember member) {
		addSlot(actionId, member);
	}
	
	public void removeEffect(int actionId, BandMember member) {
		removeSlot(actionId, member);
	}
	
	public void addPassive(BandMember member) {
		// Only a member with addictionState 2 gets the rehab slot, action 0.
		if(member.addictionState == 2) {
			addSlot(0, member);
		}
	}
	
	// The event callers' name for adding a status (a drinking member gets the rehab slot 0).
	public void applyChoice(int actionId, BandMember member) {
		addSlot(actionId, member);
	}
	
	/**
	 * An event opened from a slot has been answered: no slot is active any more and the strip
	 * shows the slots as they are now. The dialog box moves on to its next event by itself.
	 */
	public void closeEvent() {
		reset();
		refresh();
	}
	
	public void dismiss() {
		closeEvent();
	}
	
	public void showNext() {
		closeEvent();
	}
	
	public void refresh(boolean all) {
		refresh();
	}
	
	/** Whether the dialog box is showing an event; events that would interrupt it wait. */
	public boolean isShowingEvent() {
		return game.isShowingEvent();
	}
	
	public boolean isBusy() {
		return game.isShowingEvent();
	}
	
	public boolean isFull() {
		for(int i = 0; i < 30; i++) {
			if(!slotUsed[i]) {
				return false;
			}
		}
		return true;
	}
	
	public boolean isSlotUsed(int id) {
		if(id >= slotUsed.length) {
			return false;
		}
		return slotUsed[id];
	}
	
	public void reset() {
		activeId = activeSlot = -1;
	}
	
	public void activate(int slot) {
		// Out-of-range or unused slots are ignored. Otherwise the slot's member goes to
		// dispatchAction, where only ids 0 and 1 pass it on to their events.
		if(slot < slotIds.length && slotUsed[slot]) {
			activeSlot = slot;
			activeId = slotIds[slot];

			dispatchAction(slotIds[slot], slotActions[slot]);
		}
	}

	public void dispatchAction(int actionId, BandMember targetMember) {
		// Unlisted ids do nothing. Ids 16, 17 and 18 open SeasonBonusEvent with 1, 0 and 2,
		// matching seasonBonusIcon1, 0 and 2 in getIcon.
		switch(actionId) {
		case 0:
			game.popupLayer.show(new RehabEvent(targetMember));
			break;
			
		case 4: 
			game.popupLayer.show(new PressInterviewEvent());
			break;
			
		case 3:
			game.popupLayer.show(new BadTeamSpiritEvent());
			break;

		case 2:
			game.popupLayer.show(new BandConflictEvent());
			break;
			
		case 1:
			game.popupLayer.show(new GirlfriendEvent(targetMember));
			break;
			
		case 10: 
			game.popupLayer.show(new LackOfInspirationEvent(game));
			break;
			
		case 9:
			game.popupLayer.show(new MainstreamStatusEvent());
			break;
			
		case 8: 
			game.popupLayer.show(new UndergroundStatusEvent());
			break;
			
		case 7: 
			game.popupLayer.show(new FatigueEvent(game));
			break;
			
		case 6: 
			game.popupLayer.show(new GoodConfidenceEvent(game));
			break;
			
		case 5: 
			game.popupLayer.show(new ConfidenceCrisisEvent(game));
			break;
			
		case 11: 
			game.bandState.composition.start(game);
			break;
			
		case 12: 
			game.bandState.openLabel();
			break;
			
		case 13: 
			game.popupLayer.show(new StudioStatusDialog(game));		
			break;		
			
		case 14: 
			game.showOverlay();
			break;
			
		case 15:
			game.popupLayer.show(new IncreasedStatsDialog());		
			break;
			
		case 16:
			game.popupLayer.show(new SeasonBonusEvent(1));
			break;
			
		case 17: 
			game.popupLayer.show(new SeasonBonusEvent(0));
			break;
			
		case 18: 
			game.popupLayer.show(new SeasonBonusEvent(2));
			break;
			
		case 19: 
			game.popupLayer.show(new LearningSubgenreEvent(game));
			break;
			
		case 20: 
			game.popupLayer.show(new SpecialEventOffer(game, true));
			break;
			
		case 21: 
			game.popupLayer.show(new ArtistSearchEvent(game));
			break;
		
		case 26: 
			game.showRewards();
			break;
			
		case 25: 
			game.setMuted(false);
			break;
			
		case 23: 
			game.popupLayer.show(new WriterBlockEvent(game));
			break;
			
		case 22: 
			game.popupLayer.show(new StreamingNotice(game.crowdState.streamingIncome));
			break;
			
		case 24: 
			game.popupLayer.show(new TourBanEvent(game));
			break;
		}
	}
	
	public int getActionValue(int actionId) {
		switch(actionId) {
		// Actions 5 and 6 both report confidenceDays; the timed statuses report their days left. Any
		// other id reports 0.
		case 5: 
			return game.bandState.confidenceDays;
			
		// Ids 20, 11 and 12 report showLength, composition progress and labelValue rather than a
		// day count.
		case 20: 
			return game.bandState.showLength;
	
		case 7: 
			return game.bandState.fatigueDays;			
			
		case 6: 
			return game.bandState.confidenceDays;
			
		case 15: 
			return game.bandState.bonusDays;
			
		case 11: 
			return game.bandState.composition.progress;
			
		case 12: 
			return game.bandState.labelValue;
			
		case 23:
			return game.bandState.writerBlockDays;
			
		case 24: 
			return game.venueState.tourBanDays;
		}

		return 0;
	}
	
	public boolean hasAny() {
		boolean hasAny = false;
		// Stops at the first used slot; the result matches countFilled() > 0.
		for(int i = 0; i < 30; i++) {
			if(slotUsed[i]) {
				hasAny = true;
				break;
			}
		}
		return hasAny;
	}
	

	public Sprite getIcon(int actionId) {
		// Ids 0 to 26 each have their own icon; any other id, including the -1 of a cleared slot,
		// falls back to defaultIcon.
		switch(actionId) {
		case 0: 
			return game.assets.rehabIcon;
		
		case 1: 
			return game.assets.girlfriendIcon;

		case 2: 
			return game.assets.bandConflictIcon;
			
		case 3: 
			return game.assets.teamSpiritIcon;
			
		case 4: 
			return game.assets.pressInterviewIcon;
			
		case 5: 
			return game.assets.confidenceCrisisIcon;
		
		case 6: 
			return game.assets.contractOfferIcon;
			
		case 7: 
			return game.assets.fatigueIcon;
			
		case 8: 
			return game.assets.undergroundIcon;
			
		case 9: 
			return game.assets.mainstreamIcon;
			
		case 10: 
			return game.assets.inspirationIcon;
			
		case 11: 
			return game.assets.compositionIcon;
			
		case 12: 
			return game.assets.labelIcon;
			
		case 13: 
			return game.assets.studioIcon;
			
		case 14: 
			return game.assets.overlayIcon;
			
		case 15: 
			return game.assets.increasedStatsIcon;
		
		case 16: 
			return game.assets.seasonBonusIcon1;
			
		case 17:
			return game.assets.seasonBonusIcon0;
			
		case 26:
			return game.assets.rewardsIcon;
			
		case 20: 
			return game.assets.specialEventIcon;
			
		case 21: 
			return game.assets.artistSearchIcon;
			
		case 18: 
			return game.assets.seasonBonusIcon2;
			
		case 19: 
			return game.assets.learningSubgenreIcon;
			
		case 22:
			return game.assets.streamingIcon;
						
		case 23: 
			return game.assets.writerBlockIcon;
			
		case 24: 
			return game.assets.tourBanIcon;			
		
		case 25: 
			return game.assets.musicIcon;
		}
		return game.assets.defaultIcon;
	}


	// Clears every slot that holds action 0
	public void clearEmpty() {
		// Checks slotIds alone, so never-filled slots still holding id 0 are reset to -1 as well;
		// nothing is compacted or rebuilt here.
		for(int i = 0; i < 30; i++) { 
			if(slotIds[i] == 0) {
				slotIds[i] = -1;
				slotUsed[i] = false;
				slotActions[i] = null;
			}
		}		
	}
	
	public void refresh() {
		compactSlots();
		game.quickSlotBar.rebuild();
	}
	
	public int getFilledCount() {
		int n = 0;
		for(int i = 0; i < 30; i++) {
			if(slotUsed[i]) {
				n++;
			}
		}		
		return n;
	}
	
	// Moves used slots forward so that no gaps remain before them
	public void compactSlots() {
		// With no used slots there is nothing to move, and this method skips its rebuild; refresh
		// still rebuilds the bar.
		if(getFilledCount() == 0) {
			return;
		}
		Boolean emptyBlock = false;
		int startEmptyBlock = 0;
		// Moves each used slot into the first hole before it. For example, used flags [U,_,_,U,U]
		// become [U,U,_,_,U] after the first move and [U,U,U,_,_] after the second.
		for(int i = 0; i < 30; i++) {
			if(slotUsed[i] == false && emptyBlock == false) {
				emptyBlock = true;
				startEmptyBlock = i; 
			}  else if(slotUsed[i] == true && emptyBlock == true) {
				slotUsed[startEmptyBlock] = true;
				slotIds[startEmptyBlock] = slotIds[i];
				slotActions[startEmptyBlock] = slotActions[i];
				slotUsed[i] = false;
				slotIds[i] = -1;
				slotActions[i] = null;
				emptyBlock = false;
				// Restarting at the filled hole makes the loop's i++ resume just after it, so the
				// next hole is found again and used slots keep their relative order.
				i = startEmptyBlock;
			} 
		}
		game.quickSlotBar.rebuild();
	}
}
