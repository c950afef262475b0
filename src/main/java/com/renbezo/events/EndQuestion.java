/*
 * Asks at the game's end whether to continue. Yes fades back to the screen the end was reached
 * from, records the choice in the calendar and resumes that screen's music. No restarts the game
 * through gameView.
 */
package com.renbezo.events;

import com.renbezo.GameThread;

import java.util.Vector;

public class EndQuestion extends Event{
	
	private static final long serialVersionUID = 1L;

	public EndQuestion(GameThread game){
		text="You still have a chance to make a comeback and continue " +
				"your career if you want. However, you won't be able to unlock new achievements ";
		// The clause about harder difficulty levels is added only while battleSystem.bands is not
		// empty.
		if(game.battleSystem.bands.size()>0) text=text.concat("or unlock harder difficulty levels anymore.");
		else text=text.concat("anymore.");
		text=text.concat(" Do you want to continue?");
		showtopic=true;
		showmessage=true;
		topic="CONTINUE?";
		answers=new Vector<String>();
		answers.add("Yes");
		answers.add("No");
	}
	
	public boolean canHappen(GameThread game) {
		return true;
	}

	public void answer(int a, GameThread game) {
		if(a==0){
			// end_accessed_from is used for both the fade and the music, so they match the screen
			// being returned to.
			game.fadeOut(game.end_accessed_from, true);
			game.calendar.player_has_chosen_to_continue=true;
			game.band.addTalkBubbleToRandomArtist("We're never too old to rock!");
			game.continueMusic(game.end_accessed_from);
		}
		else game.gameView.restart();
	}

	public void onHappen(GameThread game) {
		
	}
}
