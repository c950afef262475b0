/*
 * First question of a new game: the player picks normal, hard or insane difficulty. Hard and
 * insane stay locked unless the flags passed in open them. The answer index is stored as
 * difficulty_level, and a TutorialQuestion is queued with it.
 */
package com.renbezo.events;

import com.renbezo.GameThread;

import java.util.Vector;

public class DifficultyQuestion extends Event {
	
	private static final long serialVersionUID = 1L;
	
	boolean hard_open;
	boolean insane_open;
	
	public DifficultyQuestion(boolean hard_open_, boolean insane_open_){
		hard_open=hard_open_;
		insane_open=insane_open_;
		
		text="Welcome to play A Story of a Band! First you must choose how difficult you want your band's story to be.";
		// Only one unlock hint is added: the hard hint while hard is locked, otherwise the insane
		// hint while insane is locked.
		if(hard_open==false) text=text.concat("\r\n\r\nYou must successfully complete the game on normal difficulty to unlock hard difficulty.");
		else if (insane_open==false) text=text.concat("\r\n\r\nYou must successfully complete the game on hard difficulty to unlock insane difficulty.");
		showtopic=true;
		showmessage=true;
		answers=new Vector<String>();
		answers.add("Normal");
		answers.add("Hard");
		answers.add("Insane");
		topic="DIFFICULTY LEVEL";
	}
	
	public boolean canHappen(GameThread game) {
		return true;
	}
	
	/**
	 * Answer 0 is always allowed, answer 1 follows hard_open, and any other index, including 2,
	 * follows insane_open.
	 */
	public boolean canAnswer(int a, GameThread game){
		switch(a){
			case 0:
			return true;
			case 1:
			return hard_open;
		}
		return insane_open;
	}

	public void answer(int a, GameThread game) {
		// The index is stored as it is, so 0 is normal, 1 is hard and 2 is insane, matching the
		// order of the answers.
		game.v.difficulty_level=a;
		game.questionBox.addEvent(new TutorialQuestion(a));
	}

	public void onHappen(GameThread game) {
		
	}
}
