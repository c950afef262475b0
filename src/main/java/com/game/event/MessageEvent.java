/*
 * A generic modal popup with caller-supplied text, title and optional sprite id. It sets no
 * eventType or options, so those keep their field defaults.
 */
package com.game.event;

import com.sellero.tycoon.Game;

public class MessageEvent extends Event
{
	public MessageEvent(String text, String title)
	{
		closable = true;
		this.title = title;
		modal = true;
		this.text = text;
	}
	
	public MessageEvent(String text, String title, int spriteId)
	{
		this.spriteId = spriteId;
		closable = true;
		this.title = title;
		modal = true;
		this.text = text;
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
