/*
 * A dated rumour that a new artist is available. The constructor stores the date and instrument
 * and builds the text from the role index n. When the event fires, onHappen asks the member system
 * to make an artist available for the stored instrument; answering has no effect.
 */
package com.renbezo.events;

import com.renbezo.G;
import com.renbezo.GameThread;

import java.util.Vector;

public class NewArtist extends Event{
	private static final long serialVersionUID = 1L;
	G.GENRE genre;
	int instrument;
	public NewArtist(int y, int m, int d,int instrument,int n) {
		start_year=y;
		start_month=m;
		start_day=d;
		this.instrument=instrument;
		showmessage=true;
		showtopic=true;
		topic="NEW ARTIST AVAILABLE";
		text="A rumor says that there is a new skilled ";
		// n picks the role word: 0 singer, 1 rhythm guitarist, 2 lead guitarist, 3 basist, 4
		// drummer; any other value adds no word before the rest of the sentence.
		switch(n){
		case 0:
			text=text.concat("singer");break;
		case 1:
			text=text.concat("rhythm guitarist");break;
		case 2:
			text=text.concat("lead guitarist");break;
		case 3:
			text=text.concat("basist");break;
		case 4:
			text=text.concat("drummer");break;
		}
		text=text.concat(" available, who would like to join your band. Maybe you should check it out.");
		answers=new Vector<String>();
		answers.add("OK");
	}
	@Override
	public boolean canHappen(GameThread gameThread) {
		return true;
	}

	@Override
	public void answer(int selection, GameThread gameThread) {

	}

	@Override
	public void onHappen(GameThread gameThread) {
		// Uses the stored instrument, not n, so availability follows that value.
		gameThread.memberSystem.makeArtistAvailable(instrument);
	}

}
