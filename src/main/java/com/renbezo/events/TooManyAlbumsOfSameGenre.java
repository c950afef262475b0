/*
 * Reports a popularity drop for repeating one genre, and applies the drop when the event fires,
 * not when it is answered. It is kept rather than destroyed if it cannot happen.
 */
package com.renbezo.events;

import com.renbezo.Date;
import com.renbezo.GameThread;

import java.util.Vector;

public class TooManyAlbumsOfSameGenre extends Event
{
	private static final long serialVersionUID = 1L;

	public TooManyAlbumsOfSameGenre(Date date)
	{
		start_year = date.year;
		start_month = date.month;
		start_day = date.day;
		
		should_be_destroyed_if_cant_happen = false;
		
		topic = "POPULARITY DECREASED";
		showtopic = true;
		showmessage = true;
		
		text = "Some people think that you have released too many same kind of albums, and that your music is becoming repetitive and boring. Your popularity has decreased because of this. You should consider changing your genre before making your next album.";
		
		answers = new Vector<>();
		answers.add("OK");
	}
	
	@Override
	public boolean canHappen(GameThread gT)
	{
		return true;
	}
	
	@Override
	public void answer(int a, GameThread gT)
	{	
	}
	
	@Override
	public void onHappen(GameThread gT) 
	{
		// Covers city indices 0 to 17 and skips cities that are not open. Each open city loses 50
		// popularity per level it has reached; e.g. level 3 loses 150, so higher levels lose more.
		for(int i=0; i<18; i++)
		{
			if(gT.band.city_open[i])
			{
				gT.band.addCityPopularity(i, gT.band.getCityPopularityLevel(i) * -50);
			}
		}
	}
}
