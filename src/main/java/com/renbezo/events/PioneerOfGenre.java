/*
 * A dated announcement that the band founded a genre. Unlike most events, the topic, text and
 * answers are set in onHappen, together with adding 350 fans. So the message exists only once the
 * event has fired.
 */
package com.renbezo.events;

import com.renbezo.Date;
import com.renbezo.G;
import com.renbezo.GameThread;

import java.util.Vector;

public class PioneerOfGenre extends Event{
	private static final long serialVersionUID = 1L;
	G.GENRE genre;
	public PioneerOfGenre(Date d, G.GENRE genre) {
		start_year=d.year;
		start_month=d.month;
		start_day=d.day;
		this.genre=genre;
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
		topic="FOUNDER OF GENRE";
		showtopic=true;
		showmessage=true;
		gameThread.band.addFans(350);
		text="You have released the first ";
		// The genre name comes from G.genrenames, indexed by genre.ordinal().
		text=text.concat(G.genrenames[genre.ordinal()]);
		text=text.concat(" album, which makes you the founder of this genre. You have gained lots of new fans.");
		answers=new Vector<String>();
		answers.add("OK");
	}

}
