/*
 * Status dialog for a subgenre being learned. Its text reports the faster energy drain from
 * genreState.baseCost and the progress as progress/learnCost. It sets no options, and any choice
 * closes it through the event queue.
 */
package com.game.event;

import com.sellero.tycoon.Game;

public class LearningSubgenreEvent extends Event
{

	public LearningSubgenreEvent(Game game) 
	{
		eventType = 114;
		modal = true;
		closable = true;
		title = "LEARNING A SUBGENRE";
		// These values are read once, at construction, so the progress shown does not change while
		// the dialog is open.
		text = "You are learning a subgenre, which causes energy to deplete " + game.genreState.baseCost + "% faster. You will also gain 50% less experience to your active genre. Learning progresses whenever your artists produce notes, skillpoints, happiness or recordpoints. (points produced by other means or during battles and special events do not count)\r\n\r\nPROGRESS: " + game.genreState.progress + "/" + game.genreState.learnCost;
								
	}	
		
	
	@Override
	public void onChoice(int choice, Game game) 
	{
		
			game.eventQueue.closeEvent();
		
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
