/*
 * Announces higher studio sound-quality requirements for a given level and date. The level is
 * unlocked in onClose, not at construction, so a scheduled notice changes nothing until that hook
 * runs. A second constructor restores a saved notice through the inherited loadState.
 */
package com.game.event;

import com.sellero.tycoon.Game;
import com.badlogic.gdx.utils.Array;

public class QualityStandardsNotice extends Event {

	/**
	 * Level 1 to 5; it picks the first paragraph and is the value passed to unlockQualityLevel.
	 */
	private int quality;
	
	public QualityStandardsNotice (int qual, int year, int month, int day) {
		quality = qual;
		eventType = 87;
		// Only qual 1 to 5 set text, and the concat below needs text to be set, so other values
		// are out of range.
		if (quality == 1) text = "Compact audio cassette tapes are becoming more popular. They offer a handy way to store and listen music. The sound quality of these cassettes has improved significantly lately thanks to some technological innovations.";
		else if (quality == 2) text = "There is a new technology to store and distribute music, called Compact Disc (CD), which offers (arguably) better sound quality compared to cassettes and LP's.";
		else if (quality == 3) text = "There is a new technology to record and playback music, called Digital Audio Tape (DAT). This invention has lead to a digitalization of recording studio equipment.";
		else if (quality == 4) text = "Record companies are competing harder and harder to get their songs more time on radio. To accomplish this, albums must be produced to sound as good as possible on radio, which has lead to a so called \"loudness war\".";
		else if (quality == 5) text = "Internet radios are becoming increasingly popular. To compensate the bad quality of computer speakers and cheap headphones, more effort must be put into production of new albums.";
		// Every level shares this second paragraph, appended after a blank line.
		text = text.concat("\r\n\r\nBecause of this, the sound quality requirements of recording music have risen. This means that from now on you need produce more recordpoints in a studio to make an album with good sound quality.");
		// The date is stored day first: day in firstValue, month in secondValue, year in
		// thirdValue.
		firstValue = day;
		secondValue = month;
		thirdValue = year;
		closable = true;
		modal = true;
		options = new Array<String>();
		options.add("OK");
		title = "NEW QUALITY STANDARDS";
	}
	
	@Override
	public void onClose(Game game) {
		// Raises the recording-quality requirement to this notice's level.
		game.songState.unlockQualityLevel(quality);
	}

	public QualityStandardsNotice (String name, int slot, Game game) {
		loadState(name, slot, game);
	}

	@Override
	public boolean canTrigger(Game game) {
		return true;
	}

	@Override
	public void onChoice(int index, Game game) {
		
	}
}
