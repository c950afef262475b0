/*
 * Builds a modal accident notice for one band member and puts that member out of action as soon as
 * the event object is created. The constructor builds the text from three parts: the member's
 * name, a pronoun chosen by isMale, and one description picked by game.random from the list that
 * matches accidentType. It then calls setWorkState on the member. The choice and close hooks do
 * nothing, and canTrigger always returns true, so every effect happens at construction.
 */
package com.game.event;

import com.sellero.tycoon.BandMember;
import com.sellero.tycoon.Game;

public class AccidentEvent extends Event
{
	String accidentDescriptions[]={" had picked a fight at a local bar and got beaten up. ",
	" was hurt in a street-racing accident. ",
	" was run down by a gang of biker grannies while crossing a street. ",
	" got bitten by an exceptionally angry cat. "};
	
	String injuryDescriptions[]={" was hurt after falling down from the upper bunk of the tour bus. ",
	" was injured after a horribly failed crowd dive. ",
	" was injured after trying to perform a somersault on the stage. "};
	
	String electrocutionDescriptions[]={" got electrified after messing up with some broken power cables at the studio. "
	, " was injured after falling on the studio's slippery floor. "};
	
	public AccidentEvent(BandMember bandMember, int accidentType, Game game)
	{
		int descIndex;
		eventType=0;
		spriteId=1;
		title="ACCIDENT";
		closable=true;
		modal=true;
		text="Bad news! ";
		text=text.concat(bandMember.getName());
		text=text.concat(" has had an accident! ");
		if(bandMember.isMale)text=text.concat("He");
		else text=text.concat("She");
		
		// accidentType 0 selects accidentDescriptions and 1 selects injuryDescriptions; any other
		// value, negative ones included, falls through to electrocutionDescriptions.
		if(accidentType==0)
		{
			descIndex=game.random.nextInt(0, accidentDescriptions.length-1);
			text=text.concat(accidentDescriptions[descIndex]);
		}
		else if(accidentType==1)
		{
			descIndex=game.random.nextInt(0, injuryDescriptions.length-1);
			text=text.concat(injuryDescriptions[descIndex]);
		}
		else
		{
			descIndex=game.random.nextInt(0, electrocutionDescriptions.length-1);
			text=text.concat(electrocutionDescriptions[descIndex]);
		}
		// The pronoun is added again here because it starts the sentence after the description.
		if(bandMember.isMale)text=text.concat("He");
		else text=text.concat("She");
		
		text=text.concat(" must stay in a hospital for one week.");
		
		// This runs in the constructor, so the member's work state changes even if the event is
		// never shown.
		bandMember.setWorkState(7, 1);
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
