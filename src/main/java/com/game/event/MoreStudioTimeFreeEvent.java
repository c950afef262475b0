/*
 * Asked when booked studio time runs out in the player's own studio. Yes extends the recording by
 * 999 at no cost, and No finishes the recording as it stands. Both options can always be chosen.
 */
package com.game.event;

import com.sellero.tycoon.Game;
import com.badlogic.gdx.utils.Array;

public class MoreStudioTimeFreeEvent extends Event {
	
	
	
	public MoreStudioTimeFreeEvent() 
	{
		eventType = 68;
		text = "Prescheduled studio time is up, but the recordings are still unfinished. Since you are using your own studio, you can stay there for free as long as you want. However, your band members might get frustrated if it takes too long. Shall the recording continue until the album is finished?";
		closable = true;
		modal = true;
		options = new Array();
		options.add("Yes");
		options.add("No");
		title = "MORE STUDIO TIME";
	}	
		
	
	@Override
	public void onChoice(int choice, Game game) 
	{
		if (choice == 0) {
			// The 999 extension backs the text's offer to keep recording until the album is
			// finished, and no money is deducted.
			game.songState.extendRecording(999);
		}
		else if (choice == 1) {
			game.songState.finishRecording();
		}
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
	
	
	@Override
	public boolean canChoose(int choice, Game game) 
	{
		return true;
	}
	
	
}
