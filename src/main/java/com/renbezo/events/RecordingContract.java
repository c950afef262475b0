/*
 * Shows a message passed in by the caller with one "OK" button; acknowledging it closes the
 * current problem in the problem system.
 */
package com.renbezo.events;

import com.renbezo.GameThread;

import java.util.Vector;

public class RecordingContract extends Event{
	private static final long serialVersionUID = 1L;

	public RecordingContract(String text) {
		showmessage=true;
		showtopic=true;
		topic="RECORDING CONTRACT";
		// this.text is needed because the parameter shadows the inherited field.
		this.text=text;
		answers=new Vector<String>();
		answers.add("OK");
	}
	@Override
	public boolean canHappen(GameThread gameThread) {
		return true;
	}

	@Override
	public void answer(int selection, GameThread gameThread) {
		gameThread.problemSystem.closeProblem();
	}

	@Override
	public void onHappen(GameThread gameThread) {
	}

}
