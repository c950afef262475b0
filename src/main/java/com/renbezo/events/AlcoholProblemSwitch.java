/*
 * Routes an alcohol problem to the event that fits the current screen: onHappen reads
 * game.v.screen and queues the home, studio or gig version for the target artist on the question
 * box.
 */
package com.renbezo.events;

import com.renbezo.Artist;
import com.renbezo.GameThread;

public class AlcoholProblemSwitch extends Event{
	
	private static final long serialVersionUID = 1L;
	
	Artist target;

	public AlcoholProblemSwitch(Artist artist_) {
		// Both flags are off, so this event shows nothing itself and only queues another one.
		showtopic=false;
		showmessage=false;
		target=artist_;
	}

	public boolean canHappen(GameThread game) {
		return true;
	}

	public void answer(int a, GameThread game) {
		
		
	}

	public void onHappen(GameThread game) {
		
		// On any screen other than these three, nothing is queued.
		switch(game.v.screen){
			case HOME:
				game.questionBox.addEvent(new AlcoholProblemHome(target, game));
			break;
			case RECORDING_STARTED:
				game.questionBox.addEvent(new AlcoholProblemStudio(target, game));
			break;
			case GIG_STARTED:
				game.questionBox.addEvent(new AlcoholProblemGig(target, game));
			break;
		}
	}
}
