/*
 * Dated news that another band founded a genre. canHappen holds only while that genre is not yet
 * public, and onHappen makes it public in the genre system. The message names the band, the album
 * and the genre twice.
 */
package com.renbezo.events;

import com.renbezo.G;
import com.renbezo.GameThread;

import java.util.Vector;

public class OpenGenre extends Event{
	private static final long serialVersionUID = 1L;
	G.GENRE genre;
	public OpenGenre(G.GENRE genre, String band, String album, int y, int m, int d) {
		showmessage=true;
		showtopic=true;
		topic="GENRE OPEN";
		// Set together with canHappen below, which turns false once the genre is public.
		should_be_destroyed_if_cant_happen=true;
		text=band;
		text=text.concat(" have just released an album named ");
		text=text.concat(album);
		text=text.concat(", which defines the sound of ");
		text=text.concat(G.genrenames[genre.getCode()]);
		// "\r\n\r\n" puts a blank line between the release news and the note that the genre is
		// open.
		text=text.concat(". They are now considered to be the founders of this genre.\r\n\r\n");
		text=text.concat(G.genrenames[genre.getCode()]);
		text=text.concat(" can now be selected without developing.");
		answers=new Vector<String>();
		answers.add("OK");
		this.genre=genre;
		start_year=y;
		start_month=m;
		start_day=d;
	}
	@Override
	public boolean canHappen(GameThread gameThread) {
		// False as soon as genreIsPublic reports the genre as public, for example after an earlier
		// makeGenrePublic call for it.
		return !gameThread.genreSystem.genreIsPublic(genre);
	}

	@Override
	public void answer(int selection, GameThread gameThread) {
	}

	@Override
	public void onHappen(GameThread gameThread) {
		gameThread.genreSystem.makeGenrePublic(genre);
	}

}
