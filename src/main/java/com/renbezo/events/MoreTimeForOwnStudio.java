/*
 * Asks whether to keep recording after the booked time runs out in the band's own studio. "Yes"
 * adds 999 to recording time through the song system, and "No" ends the recording. canAnswer
 * accepts both answers, since this studio needs no payment.
 */
package com.renbezo.events;

import com.renbezo.GameThread;

import java.util.Vector;

public class MoreTimeForOwnStudio extends Event{
	private static final long serialVersionUID = 1L;
	public MoreTimeForOwnStudio() {
		text="Prescheduled studio time is up, but the recordings are still unfinished. " +
				"Since you are using your own studio, you can stay there for free as long as you want. " +
				"However, your band members might get frustrated if it takes too long. " +
				"Shall the recording continue until the album is finished?";
		showtopic=true;
		showmessage=true;
		answers=new Vector<String>();
		answers.add("Yes");
		answers.add("No");
		topic="MORE STUDIO TIME";
	}
	@Override
	public boolean canHappen(GameThread gameThread) {
		return true;
	}

	@Override
	public boolean canAnswer(int selection, GameThread gameThread) {
		return true;
	}

	@Override
	public void answer(int selection, GameThread gameThread) {
		if(selection==0){
			// Adds 999, compared with 10 in the rented-studio case, so the session can run on for
			// free, as the text says.
			gameThread.songSystem.addRecordingTime(999);
		}
		else if(selection==1){
			gameThread.songSystem.endRecording();
		}
	}

	@Override
	public void onHappen(GameThread gameThread) {
	
	}
}
