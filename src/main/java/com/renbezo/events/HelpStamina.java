/*
 * Shows a one-page help message about stamina, with one OK answer. The hooks are empty or return
 * true, so the page is only displayed.
 */
package com.renbezo.events;

import com.renbezo.GameThread;

import java.util.Vector;

public class HelpStamina extends Event
{
	private static final long serialVersionUID = 1L;

	public HelpStamina()
	{
		this.showtopic=true;
		this.topic="STAMINA";
		this.showmessage=true;
		this.text="Stamina determines how long artist can work before getting tired. It also determines how well artist can defend against attacks in battle.";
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
