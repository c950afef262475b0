/*
 * Builds a between-songs speech prompt for one artist during a tour and turns the player's pick
 * into a reputation change. The three answers are added in a fixed order (good, neutral, bad), and
 * answer() relies on that order: the answer's index decides whether reputation goes up, stays the
 * same or goes down.
 */
package com.renbezo.events;

import com.renbezo.Artist;
import com.renbezo.G;
import com.renbezo.GameThread;
import com.renbezo.H;

import java.util.Vector;

public class TourSpeech extends Event {
	private static final long serialVersionUID = 1L;
	
	public TourSpeech(Artist artist) {
		this.showtopic = true;
		this.topic = "SPEECH";
		this.showmessage = true;
		this.text = artist.getName();
		// The pronoun is picked from artist.male, so the question reads, for example, "... What
		// should she talk about?" for a female artist.
		this.text = text.concat(" is just about to make a speech between songs. What should ");
		if (artist.male)
			this.text = text.concat("he");
		else
			this.text = text.concat("she");
		this.text = text.concat(" talk about?");
		this.answers = new Vector<String>();
		answers.add(G.getRandomStringTourSpeechAnswerGood());
		answers.add(G.getRandomStringTourSpeechAnswerNeutral());
		answers.add(G.getRandomStringTourSpeechAnswerBad());
	}
	
	@Override
	public boolean canHappen(GameThread thread) {
		return true;
	}

	@Override
	public void answer(int selected_answer, GameThread thread) {
		// Index 0 adds H.getRandomInt(3, 5) reputation and index 2 subtracts the same range; index
		// 1 and any other value change nothing.
		switch (selected_answer) {
		case 0: thread.band.addReputation(H.getRandomInt(3, 5), true); break;
		case 1: break;
		case 2: thread.band.addReputation(-H.getRandomInt(3, 5), true); break;
		}
		//do the speech
		thread.gigSystem.doSpeech();
	}

	@Override
	public void onHappen(GameThread thread) {}

}
