/*
 * A modal popup with caller-supplied text and title and a single OK option. Unlike MessageEvent,
 * it sets eventType 17 and an options list.
 */
package com.game.event;

import com.sellero.tycoon.Game;
import com.badlogic.gdx.utils.Array;

public class SimpleMessageEvent extends Event
{
	public SimpleMessageEvent(String text, String title)
	{
		eventType = 17;
		closable = true;
		this.title = title;
		modal = true;
		this.text = text;
		options = new Array();
		options.add("OK");
	}
	
	@Override
	public void onChoice(int option, Game game)
	{
	}

	@Override
	public boolean canTrigger(Game game)
	{
		return true;
	}

	@Override
	public void onClose(Game game)
	{
	}
}
