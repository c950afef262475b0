/*
 * Confirms the chosen difficulty and asks whether to turn the tutorial on. The player's pick sets
 * both the tutorial system's active flag and the view's help flag, then queues an
 * AfterTutorialQuestion event that carries the same choice.
 */
package com.renbezo.events;

import com.renbezo.GameThread;

import java.util.Vector;

public class TutorialQuestion extends Event {

	private static final long serialVersionUID = 1L;

	/**
	 * The values 0, 1 and 2 name normal, hard and insane; any other value adds no name, so the
	 * text reads "set to . Now...".
	 */
	public TutorialQuestion(int difficulty) {
		this.text = "OK, difficulty is set to ";
		if (difficulty == 0) this.text = this.text.concat("normal");
		else if (difficulty == 1) this.text = this.text.concat("hard");
		else if (difficulty == 2) this.text = this.text.concat("insane");
		this.text = this.text.concat(". Now you must choose if you want to activate tutorial," +
				" which explains game concepts as they are introduced. It also shows help buttons, which you" +
				" can tap to get further assistance. Activating tutorial is highly recommended if this is" +
				" your first time playing this game.");
		this.showtopic = true;
		this.showmessage = true;
		this.answers = new Vector<String>();
		this.answers.add("Activate tutorial");
		this.answers.add("Disable tutorial");
		this.topic = "TUTORIAL SETTINGS";
	}
	@Override
	public boolean canHappen(GameThread thread) {
		return true;
	}

	@Override
	public void answer(int selected_answer, GameThread thread) {
		// Only index 0 ("Activate tutorial") turns the tutorial on; any other index turns it off.
		if (selected_answer == 0) {
			thread.tutorialSystem.active = true;
			thread.v.help = true;
			// addEvent queues the follow-up behind any events already waiting, unlike
			// addEventToFirst.
			thread.questionBox.addEvent(new AfterTutorialQuestion(true));
		} else {
			thread.tutorialSystem.active = false;
			thread.v.help = false;
			thread.questionBox.addEvent(new AfterTutorialQuestion(false));
		}
	}

	@Override
	public void onHappen(GameThread thread) {}

}
