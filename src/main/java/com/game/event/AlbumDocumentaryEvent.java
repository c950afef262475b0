/*
 * Offers to let a film crew document the album. Accept turns on songState.featureActive, and
 * Reject changes nothing.
 */
package com.game.event;

import com.sellero.tycoon.Game;
import com.badlogic.gdx.utils.Array;

public class AlbumDocumentaryEvent extends Event {
	
	/**
	 * The constructor sets every dialog field and onClose does nothing, so the dialog content is
	 * fixed when the event is created.
	 */
	public AlbumDocumentaryEvent(){
		eventType = 4;
		text = "Some film company would like to make a document of the making of your new album. If you let them do it, "
				+ "your album will get an increase in it's publicity, but the presence of the film crew might distract "
				+ "your artists and lower the quality of the written songs.";
		closable = true;
		modal = true;
		options = new Array();
		options.add("Accept");
		options.add("Reject");
		title = "ALBUM DOCUMENTARY";
	}

	@Override
	public void onChoice(int index, Game state) {
		// Only "Accept" sets featureActive (the film crew). Rejecting leaves the flag as it was.
		if (index == 0){
			state.songState.featureActive = true;
		}
	}

	@Override
	public boolean canTrigger(Game state) {
		return true;
	}

	@Override
	public void onClose(Game state) {}

	/**
	 * Both options can be picked, unlike events that gate a choice on money or points.
	 */
	@Override
	public boolean canChoose(int choice, Game state) {
		return true;
	}

}
