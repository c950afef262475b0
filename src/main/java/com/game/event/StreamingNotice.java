/*
 * Informs the player of a running streaming deal that pays the given royalties each day. It sets
 * no options and all its hooks are empty, so it only shows text. It uses eventType 40, the same
 * value as StreamingOffer.
 */
package com.game.event;

import com.sellero.tycoon.Game;
import com.sellero.tycoon.GameUtil;

public class StreamingNotice extends Event {
	
	public StreamingNotice (int royalties) {
		eventType = 40;
		
		text = "Your latest album is available to listen on online streaming services. You get ";
		text += GameUtil.addThousandsSeparatorsInt(royalties);
		text += "$ each day as royalties. This deal lasts until you release a new album, even if your latest album is not on the physical market anymore.";
		
		closable = true;
		modal = true;
		
		title = "STREAMING SERVICES";
	}
	
	@Override
	public void onClose(Game game) {
		
	}

	@Override
	public boolean canChoose(int index, Game game) {
		return true;
	}

	@Override
	public boolean canTrigger(Game game) {
		return true;
	}

	@Override
	public void onChoice(int index, Game game) {
	
	}
}
