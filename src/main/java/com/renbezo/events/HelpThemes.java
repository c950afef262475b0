/*
 * Shows a one-page help message about choosing album themes, with one OK answer. Nothing in the
 * hooks touches game state, and the page can be shown at any time.
 */
package com.renbezo.events;

import com.renbezo.GameThread;

import java.util.Vector;

public class HelpThemes extends Event
{
	private static final long serialVersionUID = 1L;

	public HelpThemes()
	{
		this.showtopic=true;
		this.topic="ALBUM THEMES";
		this.showmessage=true;
		this.text="You must select two themes for your album. If you choose themes that match well with the style of your current genre type, you will get 1 direction point. You can get new themes by leveling up artists.";
		this.answers=new Vector<String>();
		this.answers.add("OK");
	}
	
	@Override
	public boolean canHappen(final GameThread thread)
	{
		return true;
	}

	@Override
	public void answer(final int number, final GameThread thread) 
	{
		
	}

	@Override
	public void onHappen(final GameThread thread)
	{

	}
}
