/*
 * A dated notice that a genre has appeared. The message names the genre through G.genrenames
 * indexed by genre.getCode(). When the event fires, onHappen opens that genre for development in
 * the genre system; acknowledging does nothing more.
 */
package com.renbezo.events;

import com.renbezo.G;
import com.renbezo.GameThread;

import java.util.Vector;

public class NewGenre extends Event{
	private static final long serialVersionUID = 1L;
	G.GENRE genre;
	public NewGenre(G.GENRE genre, int y, int m, int d) {
		showmessage=true;
		showtopic=true;
		topic="NEW GENRE";
		text="A new kind of musical style,   ";
		// genre.getCode() must be a valid index into G.genrenames, or this lookup throws.
		text=text.concat(G.genrenames[genre.getCode()]);
		text=text.concat(", has started to evolve and draw attention in the underground scene. " +
				"You can become the founder of this genre if you develop it and publish an album before anyone else does. " +
				"Becoming the founder of a genre is a good way to get loyal fans.");
		answers=new Vector<String>();
		answers.add("OK");
		// Stored so that onHappen, which runs after construction, opens the same genre.
		this.genre=genre;
		start_year=y;
		start_month=m;
		start_day=d;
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
		gameThread.genreSystem.openGenreForDevelopment(genre);
	}

}
