/*
 * Runs one solo ability for a band member and tallies its outcome. setPlan must supply the ability
 * before start, which activates it and zeroes the counters. recordTurn then adds successes to
 * turns and failures to hits, tick wears both down, and each change is mirrored on the score
 * board. finish settles the tallies by stage and frees the member unless the plan was paused.
 */
package com.sellero.tycoon;

import com.a.a.skills.Ability;

public class Heist {
	
	public boolean paused = false;
	public int bonusIndex = 0;
	public int stage;
	public boolean running = false;
	
	int turns;
	int hits;
	Game state;
	private Ability ability;
	public BandMember target;
	public boolean finished;

	public Heist(Game state) {
		this.state = state;
	}

	/**
	 * Both counters drop by one on each call and stop at zero, e.g. turns 0 stays 0.
	 */
	public void tick() {
	  turns--;
	  hits--;
	  if( turns < 0 )  turns = 0;
	  if( hits < 0 )  hits = 0;
	  state.scoreBoard.setRightText(turns);
	  state.scoreBoard.setLeftText(hits);
	}

	public void start(BandMember m, int stage) {
		finished = false;
		running = true;
		target = m;
		m.changeEgo(1.0f);
		this.stage = stage ;
		state.scoreBoard.setRightText(0);
		state.scoreBoard.setLeftText(0);	
		  
		  state.bandFx.focusSlot( state.soundPlayer.trackFor(ability) );
		  // The Solo's use cost, which activateSlot leaves to the solo itself.
		  if( ability.hasCost ) state.bandState.addMoney( -state.soundPlayer.getIncome(ability), -1);
	
		  	ability.activate(state, this.stage);
		  	
		  	turns = 0;
		  	hits = 0;
	}

	public void recordTurn(boolean turn) {
	  if( turn == true  ) {
		turns++;
		if( state.bandState.hasTrait(0) ) turns++;  // the bonus counts the result twice
	  }
	  else {
		if( state.bandState.hasTrait(0) ) hits++;   // the bonus counts the result twice
		hits++;
	  }
	  state.scoreBoard.setRightText(turns);
	  state.scoreBoard.setLeftText(hits);
	}
	
	public void setPlan(boolean paused, Ability a) {
		this.paused = paused;
		this.ability = a;
	}
	
	/**
	 * Stages 12, 20 and 5 apply the tallies to different parts of the game state. bandResult ends
	 * as 3, 2 or 1 for those stages, or 2 for any other stage, and is passed to addArc.
	 */
	public void finish() {
		int bandResult = 1;
		running = false;
		switch(stage) {
		case 12:
			state.bandState.applyEffect( target.getBandIndex(), turns, true);
			state.bandState.addLosses( hits, true);
			state.openEncore();
		    target.successTotal += turns;
			bandResult = 3;
			break;
		case 20:
			state.venueState.addHappiness( turns, true);
			state.bandState.addLosses( hits, true);
			state.openRecords();
		    target.successTotal += turns;
		    state.performLayer.updateMeter();
			state.performLayer.refreshButtons();
			bandResult = 2;
			break;
		case 5:
			state.bandState.trySpend( turns, target.assignedTour, true);
		    target.successTotal += turns;
			state.bandState.addLosses( hits, true);
			state.openResults();
			break;
		default: 
			bandResult = 2;
			break;
		}
		
		state.effectsState.addArc(bandResult, turns, hits, target.visibleView);
		
		// A paused plan leaves the member's energy and work untouched.
		if( paused == false ) {
			target.setEnergy( 0.0f );
			target.finishWork();
		}
	}

}
