/*
 * Shows a one-button tutorial message about the training house; none of its hooks change game
 * state, and canHappen always allows it.
 */
package com.renbezo.events;

import com.renbezo.GameThread;

import java.util.Vector;

public class TutorialHomeScreen extends Event {
	private static final long serialVersionUID = 1L;

	public TutorialHomeScreen() {
		this.showtopic = true;
		this.topic = "TUTORIAL: TRAINING HOUSE";
		this.showmessage = true;
		this.text = "This is your band's training house, where your artists jam and make" +
			" songs. In the beginning they are in idle state. In this state they don't consume" +
			" energy, but they only produce skillpoints. \r\n\r\n" +
			"Next, you will be introduced to the user interface.";
		this.answers = new Vector<String>();
		this.answers.add("OK");
	}
	@Override
	public boolean canHappen(GameThread thread) {
		return true;
	}

	/**
	 * The only answer is "OK", and dismissing the message has no effect.
	 */
	@Override
	public void answer(int selected_answer, GameThread thread) {
		
	}

	@Override
	public void onHappen(GameThread thread) {
		
	}

}
