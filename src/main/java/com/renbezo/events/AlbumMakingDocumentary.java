/*
 * Offers a documentary of the album's making. Accepting only sets the song system's documentary
 * flag, so any publicity or quality effect comes from code that reads that flag.
 */
package com.renbezo.events;

import com.renbezo.GameThread;

import java.util.Vector;

public class AlbumMakingDocumentary extends Event{
	private static final long serialVersionUID = 1L;
	
	public AlbumMakingDocumentary (){
		super();
		text = "Some film company would like to make a document of the making of your new album. If you let them do it, your album will get an increase in it's publicity, but the presence of the film crew might distract your artists and lower the quality of the written songs.";
		showtopic = true;
		showmessage = true;
		answers = new Vector<String>();
		answers.add("Accept");
		answers.add("Reject");
		topic = "ALBUM DOCUMENTARY";
	}
	@Override
	public boolean canHappen(GameThread gameThread) {
		return true;
	}
	@Override
	public boolean canAnswer(int i, GameThread gameThread) {return true;}
	@Override
	public void answer(int i, GameThread gameThread) {
		// Index 0 is Accept. Reject leaves the flag unchanged, so an earlier acceptance stays in
		// place.
		if (i == 0)
			gameThread.songSystem.documentary = true;
	}
	@Override
	public void onHappen(GameThread gameThread) {}

}
