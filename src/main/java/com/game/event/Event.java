/*
 * Abstract base for popup events, where subclasses set title, text, option labels and flags in
 * their constructors and implement onChoice, canTrigger and onClose. Persistence uses slots in
 * game.prefs: saveState writes the type and three ints under keys 0 to 3, and loadState and
 * readType read them back with -1 as the type default. canChoose allows every option unless a
 * subclass overrides it.
 */
package com.game.event;

import com.sellero.tycoon.Game;
import com.sellero.tycoon.Strings;
import com.badlogic.gdx.utils.Array;

public abstract class Event
{
	public int eventType;
	public boolean triggered = false;
	public int firstValue;
	public int secondValue;
	public int thirdValue;

	public boolean closable;
	public boolean skippable;
	public boolean modal;
	public boolean highlighted;
	public Array options;
	
	public int weight = 3;
	public int turnsElapsed = 0;
	public int cooldown = 0;
	
	public boolean persistent = false;
	public String title = Strings.DEFAULT_TITLE;
	public String text = Strings.DEFAULT_TEXT;
	public int spriteId = -1;
	
	/**
	 * Returns just the saved type from key 0, or -1 if it is missing, without building an event.
	 */
	public static int readType(String file, int slot, Game game)
	{
		game.prefs.load(file, slot);
		int value = game.prefs.getInt(0, -1);
		game.prefs.close();
		return value;
	}
	
	public String getOption(int option)
	{
		if(option > options.size)
		{
			return "err";
		}
		else
		{
			return (String)options.get(option);
		}
	}
	
	/**
	 * A second call does nothing, because options is null after the first.
	 */
	public void dispose()
	{
		if(options != null)
		{
			options.clear();
			options = null;
		}
	}
	public abstract void onChoice(int option, Game game);
	
	public void loadState(String file, int slot, Game game)
	{
		game.prefs.load(file, slot);
		eventType = game.prefs.getInt(0, -1);
		firstValue = game.prefs.getInt(1, 0);
		secondValue = game.prefs.getInt(2, 0);
		thirdValue = game.prefs.getInt(3, 0);
		game.prefs.close();
	}
	
	public abstract boolean canTrigger(Game game);
	
	public String saveState(int slot, Game game)
	{
		game.prefs.begin(slot);
		game.prefs.putInt(0, eventType);
		game.prefs.putInt(1, firstValue);
		game.prefs.putInt(2, secondValue);
		game.prefs.putInt(3, thirdValue);
		return game.prefs.build();	
	}
	
	public boolean canChoose(int option, Game game)
	{
		return true;
	}
	
	public abstract void onClose(Game game);
	
}
