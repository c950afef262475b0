/*
 * Shows a warning that a new album drew low interest because the previous one came out too
 * recently, and it can be saved and restored. It is built either from a Placement plus an extra
 * value or from a saved string. Both paths then call initDialog for the fixed title, text and
 * single OK option.
 */
package com.game.event;

import com.sellero.tycoon.Game;
import com.sellero.tycoon.Placement;
import com.badlogic.gdx.utils.Array;

public class AlbumsTooOftenDialog extends Event {
	int extra;
	
	public AlbumsTooOftenDialog(Placement pl, int extraValue) {
		this.eventType = 44;
		thirdValue = pl.thirdValue;
		secondValue = pl.secondValue;
		firstValue = pl.firstValue;
		extra = extraValue;
		initDialog();
	}
	
	/**
	 * Reads the same five prefs slots that saveState writes, in the same order, so the two must
	 * change together. A missing slot falls back to -1 for the type and 0 for the rest.
	 */
	public AlbumsTooOftenDialog(String str, int values, Game game) {
		game.prefs.load(str, values);
		eventType = game.prefs.readInt(0, -1);
		firstValue = game.prefs.readInt(1, 0);
		secondValue = game.prefs.readInt(2, 0);
		thirdValue = game.prefs.readInt(3, 0);
		extra = game.prefs.readInt(4, 0);
		game.prefs.close();
		initDialog();
	}
	
	private void initDialog() {
		modal = true;
		closable = true;
		title = "ALBUMS RELEASED TOO OFTEN";
		text = "Interest towards your new album has been exceptionally low. It's probably because it's been such a short time since your previous album was released.\r\n\r\nIf you release non-EP studio albums too often, people will get tired of them. You should wait at least 10 months before releasing another one.";
		options = new Array();
		options.add("OK");
	}

	@Override
	public void onChoice(int option, Game game) {
		
	}

	@Override
	public void onClose(Game game) {
		
	}

	@Override
	public boolean canTrigger(Game game) {
		return true;
	}

	@Override
	public String saveState(int existingSlot, Game game) {
		game.prefs.select(existingSlot);
		game.prefs.writeInt(0, eventType);
		game.prefs.writeInt(1, firstValue);
		game.prefs.writeInt(2, secondValue);
		game.prefs.writeInt(3, thirdValue);
		game.prefs.writeInt(4, extra);
		return game.prefs.encode();
	}
	
}
