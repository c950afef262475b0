/*
 * A series of internet-piracy notices selected by dateType: 0, 3, 6 and 9 each have their own
 * text, and only type 6 offers choices. Suing or encouraging downloads schedules a LabelEvent one
 * month ahead, with the choice passed as its won flag. "Do nothing" schedules nothing. On close,
 * every type except 0 lowers qualityMultiplier by 0.04, and type 9 also enables streaming.
 */
package com.game.event;

import com.sellero.tycoon.Game;
import com.sellero.tycoon.Placement;
import com.badlogic.gdx.utils.Array;

public class TourDateEvent extends Event
{
	int dateType;
	
	public TourDateEvent(int type, int x, int y, int region)
	{
		dateType=type;
		
		eventType=105;
		
		thirdValue=x;
		secondValue=y;
		firstValue=region;
		
		this.closable=true;
		// The event starts non-modal and each known type switches modal on, so any other type
		// stays non-modal and has no text.
		this.modal=false;
		
		if(type==0)
		{
			text="The Internet is growing rapidly and becoming more widely used each day. This " +
			"has unfortunately started to cause some problems for musicians, because music files can " +
			"now be so easily shared over the web, which might cause people to not buy physical " +
			"copies of albums. This is not a big problem yet, but it will probably get much worse " +
			"in the future.";
			this.modal=true;
		}
		else if(type==3)
		{
			text="Internet piracy is becoming a serious problem. More and more people are downloading " +
			"your albums instead of buying them, and this has started to show on your record sales.";
			this.modal=true;
		}
		else if(type==6)
		{
			text="Internet piracy is an ever-growing problem, and it has caused your record sales to " +
			"drop significantly over the past few years. Your songs are being downloaded quite heavily " +
			"on the Internet. Do you want to take some action?";
			this.options=new Array<String>();
			this.options.add("Sue the downloaders");
			this.options.add("Encourage people to download more");
			this.options.add("Do nothing");
			this.modal=true;
		}
		else if(type==9)
		{
			text="It has become pretty clear now that the Internet has changed the music business " +
			"forever. People are more and more used to listening music online, and physical copies " +
			"of albums are becoming harder and harder to sell.\r\n\r\n" +
			"Fortunately there are now online music streaming services, which offer legal " +
			"alternatives to pirating. From now on, whenever you release an album on your own " +
			"record label, you can choose whether it will be available on these services.";
			this.modal=true;
		}
		
		this.title="INTERNET PIRACY";
	}
	
	@Override
	public void onChoice(int option, Game game)
	{
		if(dateType==6)
		{
			if(option==0)
			{
				Placement placement;
				// The placement's year, month and day go into LabelEvent's x, y and region,
				// matching the order used by this class's own constructor.
				placement=game.gameState.offsetDate(0, 1, 0);
				game.gameState.addEvent(new LabelEvent(true, placement.year, placement.month, placement.day));
			}
			else if(option==1)
			{
				Placement placement;
				placement=game.gameState.offsetDate(0, 1, 0);
				game.gameState.addEvent(new LabelEvent(false, placement.year, placement.month, placement.day));
			}
		}
	}
	
	@Override
	public boolean canTrigger(Game game)
	{
		return true;
	}
	
	@Override
	public String saveState(int index, Game game)
	{
		game.prefs.beginSave(index);
		game.prefs.putInt(0, eventType);
		game.prefs.putInt(1, firstValue);
		game.prefs.putInt(2, secondValue);
		game.prefs.putInt(3, thirdValue);
		// Slot 4 stores dateType after the values shared with the other saved events.
		game.prefs.putInt(4, dateType);
		
		return game.prefs.endSave();
	}
	
	@Override
	public void onClose(Game game)
	{
		// the notice reduces record sales:
		if(dateType!=0)
		{
			// Types 3, 6 and 9 each subtract 0.04, so all three together lower the multiplier by
			// 0.12, separate from LabelEvent's ±0.1.
			game.songState.qualityMultiplier-=0.04f;
			
			if(dateType==9)
			{
				game.songState.streamingAvailable=true;
			}
		}
	}
}
