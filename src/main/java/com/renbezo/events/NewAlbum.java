/*
 * Announces a finished album, building the message from the album's name and its count. When the
 * notice is acknowledged, it fades to the review screen.
 */
package com.renbezo.events;

import com.renbezo.G;
import com.renbezo.GameThread;

import java.util.Vector;

public class NewAlbum extends Event{
	private static final long serialVersionUID = 1L;
	public NewAlbum(String name,G.GENRE genre,int n_albums) {
		text="Your ";
		text=text.concat(Integer.toString(n_albums));
		// The suffix is "st", "nd" or "rd" only for counts 1 to 3; every other count gets "th", so
		// 4 gives "4th".
		if(n_albums==1)text=text.concat("st album, ");
		else if(n_albums==2)text=text.concat("nd album, ");
		else if(n_albums==3)text=text.concat("rd album, ");
		else text=text.concat("th album, ");
		text=text.concat(name);
		text=text.concat(", is ready to be published! But let's first see what the music magazine critics think about the promo recording we sent them...");
		showtopic=true;
		showmessage=true;
		answers=new Vector<String>();
		answers.add("OK");
		topic="ALBUM READY";
	}
	@Override
	public boolean canHappen(GameThread gameThread) {
		return true;
	}

	@Override
	public void answer(int selection, GameThread gameThread) {
		// Any selection moves on, since "OK" is the only answer.
		gameThread.fadeOut(G.SCREEN.REVIEW,true);
	}

	@Override
	public void onHappen(GameThread gameThread) {
	}

}
