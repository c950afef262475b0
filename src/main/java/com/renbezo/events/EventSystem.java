/*
 * Runs the band's random reputation and accident checks against shared GameThread state. Each
 * check reads the band, calendar and v.screen through gameThread; when a check fires, it queues an
 * event on gameThread.questionBox and applies the effect. gameThread is transient, so after
 * deserialization setGameThread must be called before either check runs, or the checks hit a null
 * reference.
 */
package com.renbezo.events;

import com.renbezo.Artist;
import com.renbezo.G;
import com.renbezo.GameThread;
import com.renbezo.H;
import com.renbezo.items.Talisman;

import java.io.Serializable;
import java.util.Vector;

public class EventSystem implements Serializable {
	
	 private static final long serialVersionUID = 1L;

	/**
	 * Multiplies the accident threshold in checkForAccident; the default of 1 leaves the threshold
	 * unchanged.
	 */
	public double accident_chance_coefficient_genre=1;
	
	
	private final int MIN_DAYS_BETWEEN_REPUTATION_CHANGE=365;
	/**
	 * Day of the last reputation change. Because it starts at 0, the first change can only happen
	 * once getNDays reaches 365.
	 */
	private int reputation_change_date=0;
	
	public transient GameThread gameThread;
	
	public EventSystem(GameThread g){
		this.gameThread=g;
		constructEvents();
	}
	
	public void constructEvents(){
		Vector<Event> events=new Vector<Event>(); 
	}
	
	public void checkForEvents(){
		
	}
	
	/**
	 * Only a change that actually happens stores the day. A failed roll, or a roll that lands on a
	 * member with neither manners flag, keeps the wait counted from the previous change.
	 * bad_manners is tested first, so a member with both flags loses reputation.
	 */
	public void checkForReputationChange(){
		int day=gameThread.calendar.getNDays();
		if(day-reputation_change_date<MIN_DAYS_BETWEEN_REPUTATION_CHANGE)
			return;
		Artist target=gameThread.band.getMember(H.getRandomInt(0, 4));
		if(H.getRandomInt(1, 100)<7){
			if(target.bad_manners){
				gameThread.questionBox.addEvent(new ReputationChange(target, gameThread, false));
				gameThread.band.addReputation(-H.getRandomInt(1, 2), true);
				reputation_change_date=day;
			}
				
			else if(target.good_manners){
				gameThread.questionBox.addEvent(new ReputationChange(target, gameThread, true));
				gameThread.band.addReputation(H.getRandomInt(1, 2), true);
				reputation_change_date=day;
			}
			
		}
	}

	public void checkForAccident(){
		// Any single member with accident_preventer cancels the whole check. The loop expects five
		// members at indices 0 to 4.
		for(int m=0; m<5; m++){
			if(gameThread.band.getMember(m).accident_preventer)
				return;
		}
		// Only one member is drawn. If that member has a non-zero mode or holds a Talisman, the
		// check ends without trying anyone else.
		final Artist a=gameThread.band.getMember(H.getRandomInt(0, 4));
		if(a.getMode()!=0 
				|| (a.getAccessory()!=null && a.getAccessory() instanceof Talisman))
			return;
		int prop=1;
		if(gameThread.v.screen==G.SCREEN.HOME){
			prop=2;
		}else if(gameThread.v.screen==G.SCREEN.GIG_STARTED){
			if(gameThread.band.fatiqued)
				prop=50;
			else
				prop=10;
		}else if(gameThread.v.screen==G.SCREEN.RECORDING_STARTED){
			prop=10;
		}
		// The base threshold out of 1000 is 1 by default, 2 at home, 10 while recording, and 10 on
		// a gig or 50 if the band is fatiqued. It is truncated to int after each multiplier: a
		// gig's 10 with a genre coefficient of 1.5 gives 15, and an artist coefficient of 0.5 then
		// gives 7.
		prop=(int)((int)(prop*accident_chance_coefficient_genre)*a.accident_chance_coefficient);
		
		int rand=H.getRandomInt(1, 1000);
		if(rand<=prop){
			int type=0;
			if(gameThread.v.screen==G.SCREEN.HOME){
				type=0;
			}else if(gameThread.v.screen==G.SCREEN.GIG_STARTED){
				type=1;
			}else if(gameThread.v.screen==G.SCREEN.RECORDING_STARTED){
				type=2;
			}
			gameThread.questionBox.addEvent(new Accident(a, type));
			a.addSmokePuffParticles();
		}
		
	}

	public void setGameThread(GameThread g){
		this.gameThread=g;
	}
	
	
}
