/*
 * Announces the band's underground status and explains its effects; answering its single "OK"
 * button closes the current problem in the problem system.
 */
package com.renbezo.events;

import com.renbezo.GameThread;

import java.util.Vector;

public class UndergroundBand extends Event {
	private static final long serialVersionUID = 1L;

	public UndergroundBand() {
		this.showmessage = true;
		this.showtopic = true;
		this.topic = "UNDERGROUND STATUS";
		this.text = "Your band is considered underground." +
				" You have devoted fans who like you only because of your music, and they even" +
				" promote your albums for you. Videos for singles are now 50% cheaper to make," +
				" and album publicity decreases much more slowly. This effect stays on as long" +
				" as your fan level is at least twice as big as your fame level.";
		this.answers = new Vector<String>();
		this.answers.add("OK");
	}
	@Override
	public boolean canHappen(GameThread thread) {
		return true;
	}

	@Override
	public void answer(int selected_answer, GameThread thread) {
		//close problem
		thread.problemSystem.closeProblem();
	}

	@Override
	public void onHappen(GameThread thread) {}
}
