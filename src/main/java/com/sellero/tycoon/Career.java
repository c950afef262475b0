/*
 * Keeps the game calendar and a date-sorted queue of pending events, and drives each simulated day
 * from them. processDay handles rest days, advances the date and then, until the career end year
 * is reached, ticks the timers kept on the shared game object and applies the mood and money
 * rules. It then runs the date-keyed checks in processMonthlyEvents and fires due events in
 * processPendingEvents. The queue is built by startNewCareer for a fresh game or by loadState from
 * saved text; both first insert the fixed-date events. insertEvent keeps the queue ordered by
 * year, month and day, so only its head needs checking each day. saveState and loadState use the
 * same numbered preference keys, so those numbers must stay matched.
 */
package com.sellero.tycoon;

import com.badlogic.gdx.utils.Array;
import com.game.event.AddictionEvent;
import com.game.event.AlbumsTooOftenDialog;
import com.game.event.ChartEvent;
import com.game.event.ComebackEvent;
import com.game.event.ContractEvent;
import com.game.event.ContractOfferEvent;
import com.game.event.CopyrightDisputeEvent;
import com.game.event.CourtResolutionEvent;
import com.game.event.Event;
import com.sellero.tycoon.event.StreamingRoyaltyEvent;
import com.game.event.FanbaseOldEvent;
import com.game.event.FounderEvent;
import com.game.event.GenreOpenEvent;
import com.game.event.GrantQuizEvent;
import com.game.event.LabelEvent;
import com.game.event.LackOfInspirationDelayedEvent;
import com.game.event.LicenseOffer;
import com.game.event.MessageEvent;
import com.game.event.MusicVideoChannelEvent;
import com.game.event.MusicVideosAvailableEvent;
import com.game.event.NewArtistEvent;
import com.game.event.NewGenreEvent;
import com.game.event.PopularityDecreasedDialog;
import com.game.event.QualityStandardsNotice;
import com.game.event.RealityShowEvent;
import com.game.event.ReunionEvent;
import com.game.event.SellSoulEvent;
import com.game.event.SeriousAccidentEvent;
import com.game.event.SessionEvent;
import com.game.event.StartEvent;
import com.game.event.SubliminalScandalDialog;
import com.game.event.TongueTransplantDialog;
import com.game.event.TourDateEvent;
import com.game.event.VolumeUpgradeEvent;

import java.util.Iterator;

public class Career {
	/**
	 * Current date; month runs 1 to 12, and February has 29 days in any year divisible by 4.
	 */
	private int day;
	private int month;
	private int year;
	/**
	 * The start date is 1.1.1965; getElapsedYears measures from initialYear.
	 */
	private final int initialDay = 1;
	private final int initialMonth = 1;
	private final int initialYear = 1965;
	/**
	 * While true, processDay lets only every other call get past the rest block, until restDays
	 * runs out.
	 */
	public boolean resting;
	private int restDays;
	/**
	 * Pending events sorted by ascending date, so index 0 is always the next one due.
	 */
	private Array events;
	/**
	 * Shown as day.month.year with no zero padding, e.g. 7.3.1970, rebuilt by updateDateText after
	 * each date change.
	 */
	private String dateText = Strings.DEFAULT_TEXT;
	Game game;
	/**
	 * Processed days left of a boost; when it reaches 0, boosted is cleared and speed goes back to
	 * 1.
	 */
	public int boostTimer;
	public boolean boosted;
	/**
	 * Accumulated mood-drop rate, compared each day against 180, 365 and 500 to decide whether the
	 * band's mood falls.
	 */
	public float progress;
	/**
	 * Calendar speed factor; it is saved and restored, and set by startBoost.
	 */
	public float speed;
	/**
	 * Days counted while a member has statusFlagA set; compared against 180 and 400 to raise the
	 * mood.
	 */
	public float moodTicks;
	/**
	 * Days advanced since the career began, starting at 1; weekly checks use dayCount % 7.
	 */
	private int dayCount;
	/**
	 * Flips on each rest day; a rest day is processed only when the flip lands on true.
	 */
	public boolean restToggle;
	public boolean slowMotion;
	public int slowTimer;

	/**
	 * Adds year, month and day offsets to the current date. The month is carried into the year
	 * once, then the day overflow is reduced once by the new month's length. Example: on
	 * 25.12.1970 with (0,0,10) the day becomes 35; December has 31 days, so day 4 and month 13,
	 * which rolls to give 4.1.1971.
	 */
	public Placement offsetDate (int years, int months, int days) {
		int newYear = this.year + years;
		int newMonth = this.month + months;
		int newDay = this.day + days;
		if (newMonth>12){
			newMonth -= 12;
			newYear++;
		}
		switch (newMonth){
			case 1:
			case 3:
			case 5:
			case 7:
			case 8:
			case 10:
			case 12:{
				if (newDay>31){
					newDay-=31;
					newMonth++;
				}
				break;
			}
			case 2:{
				// Leap rule by divisibility by 4 only, tested on the year after the first month
				// carry.
				if (newYear%4!=0){
					if (newDay > 28){
						newDay-=28;
						newMonth++;
					}
				}else{
					if (newDay>29){
						newDay-=29;
						newMonth++;
					}
				}
				break;
			}
			default:{
				if (newDay>30){
					newDay-=30;
					newMonth++;
				}
			}
		}
		// A second carry is needed because the day carry can push December to month 13.
		if (newMonth>12){
			newMonth-=12;
			newYear++;
		}
		return new Placement(newYear, newMonth, newDay);
	}

	/**
	 * Gives the same result as offsetDate with the same offsets.
	 */
	public Placement dateAfter (int years, int months, int days) {
		return offsetDate(years, months, days);
	}

	/**
	 * Rebuilds one saved event from its text by its numeric type code. Each case builds the
	 * matching event class from the text, slot and game. Any code not listed reaches the default,
	 * so the entry is dropped. SeriousAccidentEvent and ComebackEvent take game before slot in
	 * their constructors.
	 */
	private void loadEvent (int type,String data,int slot){
		switch (type){
			case 1:{
				SeriousAccidentEvent event=new SeriousAccidentEvent(data, game, slot);
				insertEvent(event);
				break;
			}
			case 5:{
				AddictionEvent event=new AddictionEvent(data, slot, game);
				insertEvent(event);
				break;
			}
			case 23:{
				ContractOfferEvent event=new ContractOfferEvent(data,slot,game);
				insertEvent(event);
				break;
			}
			case 30:{
				ChartEvent event=new ChartEvent(data, slot, game);
				insertEvent(event);
				break;
			}
			case 38:{
				SessionEvent event=new SessionEvent(data, slot, game);
				insertEvent(event);
				break;
			}
			case 44:{
				AlbumsTooOftenDialog event=new AlbumsTooOftenDialog(data, slot, game);
				insertEvent(event);
				break;
			}
			case 56:{
				ContractEvent event=new ContractEvent(data,slot,game);
				insertEvent(event);
				break;
			}
			case 57:{
				StartEvent event=new StartEvent(data,slot, game);
				insertEvent(event);
				break;
			}
			case 65:{
				LackOfInspirationDelayedEvent event=new LackOfInspirationDelayedEvent(data,slot,game);
				insertEvent(event);
				break;
			}
			case 77:{
				ComebackEvent event=new ComebackEvent(data,game,slot);
				insertEvent(event);
				break;
			}
			case 78:{
				FounderEvent event=new FounderEvent(data,slot,game);
				insertEvent(event);
				break;
			}
			case 86:{
				SellSoulEvent event=new SellSoulEvent(data,slot,game);
				insertEvent(event);
				break;
			}
			case 87:{
				QualityStandardsNotice event=new QualityStandardsNotice(data,slot,game);
				insertEvent(event);
				break;
			}
			case 98:{
				SubliminalScandalDialog event=new SubliminalScandalDialog(data, slot, game);
				insertEvent(event);
				break;
			}
			case 100:{
				TongueTransplantDialog event=new TongueTransplantDialog(data, slot, game);
				insertEvent(event);
				break;
			}
			case 101:{
				PopularityDecreasedDialog event=new PopularityDecreasedDialog(data,slot,game);
				insertEvent(event);
				break;
			}
			case 104:{
				GrantQuizEvent event=new GrantQuizEvent(data,slot,game);
				insertEvent(event);
				break;
			}
			case 106:{
				LabelEvent event=new LabelEvent(data,slot,game);
				insertEvent(event);
				break;
			}
			case 109:{
				VolumeUpgradeEvent event=new VolumeUpgradeEvent(data,slot,game);
				insertEvent(event);
				break;
			}
			case 118:{
				LicenseOffer event=new LicenseOffer(data,slot,game);
				insertEvent(event);
				break;
			}
			case 119:{
				CourtResolutionEvent event=new CourtResolutionEvent(data,slot,game);
				insertEvent(event);
				break;
			}
			case 120:{
				CopyrightDisputeEvent event=new CopyrightDisputeEvent(data,slot,game);
				insertEvent(event);
				break;
			}
			case 50:{
				StreamingRoyaltyEvent event=new StreamingRoyaltyEvent(data,slot,game);
				insertEvent(event);
				break;
			}
			default:{
				break;
			}
		}
	}

	/**
	 * A new career starts on 1.1.1965 with dayCount 1, speed 1, no rest, no boost and an empty
	 * queue. updateDateText runs last, so dateText ends up as 1.1.1965.
	 */
	public Career (Game game){
		this.speed=1;
		this.progress = 0;
		this.moodTicks=0;
		this.game=game;
		this.dateText=Strings.DEFAULT_TEXT;
		dateText="ERROR";
		this.dayCount=1;
		this.day=this.initialDay;
		this.month=this.initialMonth;
		this.year=this.initialYear;
		this.boostTimer=0;
		this.boosted=false;
		this.resting=false;
		this.restToggle=true;
		this.events=new Array();
		this.updateDateText();
	}

	/**
	 * Each queued event without the triggered flag is turned into a string by its own saveState,
	 * with id+1 as its slot. The scalar fields are then written under keys 0 to 10 and 12, and the
	 * event strings under key 11. The text returned by finishWrite is the result. The pooled
	 * string list is returned with freeStrings before the method returns.
	 */
	public String saveState (int id){
		Array saved=this.game.textCache.obtainStrings();
		int index;
		for (index = 0; index < this.events.size; index++){
			Object item=events.get(index);
			if (!((Event) item).triggered){
				saved.add(((Event)item).saveState(id+1,this.game));
			}
		}
		// These key numbers must match the reads in loadState; 11 is reserved for the event list
		// and 12 holds restToggle.
		game.prefs.beginWrite(id);
		game.prefs.putFloat(0,speed);
		game.prefs.putInt(1,this.boostTimer);
		game.prefs.putInt(2,this.restDays);
		game.prefs.putInt(3,this.dayCount);
		game.prefs.putInt(4,this.day);
		game.prefs.putInt(5,this.month);
		game.prefs.putInt(6,this.year);
		game.prefs.putFloat(7,this.progress);
		game.prefs.putBoolean(8,this.boosted);
		game.prefs.putBoolean(9,this.resting);
		game.prefs.putFloat(10,this.moodTicks);
		game.prefs.putBoolean(12,this.restToggle);
		// Key 11 is written only when at least one event is left to save.
		if (saved.size>0){
			game.prefs.putList(11,saved);
		}
		game.textCache.freeStrings(saved);
		return game.prefs.finishWrite();
	}

	/**
	 * Order: clear the queue, add the fixed events plus the randomised one-off events (fromSave
	 * false), then the 55 grant quizzes, then the start event. All of them go through insertEvent,
	 * so the queue stays sorted.
	 */
	public void startNewCareer (){
		this.events.clear();
		this.addScheduledEvents(false);
		this.createInitialRoster();
		this.addStartEvent();
	}

	/**
	 * Mirror of saveState. The fixed events are added again with fromSave true, so the randomised
	 * events are not drawn a second time; they come back from the saved list instead. Each getter
	 * reads the key that saveState wrote the field under, with a second value given alongside,
	 * such as 1.0 for speed.
	 */
	public void loadState (String data,int slot){
		this.events.clear();
		// Matches the id+1 that saveState passed to each event's own saveState.
		int nextSlot=slot+1;
		this.addScheduledEvents(true);
		Array loaded=this.game.textCache.obtainStrings();
		game.prefs.beginRead(data,slot);
		this.speed=game.prefs.getFloat(0,1.0F);
		this.boostTimer=game.prefs.getInt(1,0);
		this.restDays=game.prefs.getInt(2,0);
		this.dayCount=game.prefs.getInt(3,0);
		this.day=game.prefs.getInt(4,0);
		this.month=game.prefs.getInt(5,0);
		this.year=game.prefs.getInt(6,0);
		this.progress=game.prefs.getFloat(7,0.0F);
		this.boosted=game.prefs.getBoolean(8,false);
		this.resting=game.prefs.getBoolean(9,false);
		this.moodTicks=game.prefs.getFloat(10,0.0F);
		this.restToggle=game.prefs.getBoolean(12,true);
		game.prefs.readList(11,loaded);
		game.prefs.finishRead();
		if (loaded.size>0){
			Iterator iterator=loaded.iterator();
			while (true){
				if(!iterator.hasNext()) {
					break;
				}
				String entry=(String)iterator.next();
				// readType pulls the type code out of the saved text, and loadEvent picks the
				// class to rebuild from it.
				int type=Event.readType(entry,nextSlot,this.game);
				this.loadEvent(type,entry,nextSlot);
			}
		}
		this.game.textCache.freeStrings(loaded);
		// Restores the audio quiet mode to match the loaded resting flag, as startRest and
		// processDay do when rest starts and ends.
		this.game.audioMixer.setQuietMode(this.resting);
		this.updateDateText();
	}

	/**
	 * Inserts the calendar entries that every career shares: genre arrivals and openings, new
	 * artists, music video milestones, fanbase age notices, reunion, reality show, tour dates and
	 * quality notices. All of these are then flagged triggered.
	 */
	public void addScheduledEvents (boolean fromSave){
		NewGenreEvent newGenre3=new NewGenreEvent(3,1967,7,12,this.game);
		this.insertEvent(newGenre3);
		NewGenreEvent newGenre4=new NewGenreEvent(4,1967,12,4,this.game);
		this.insertEvent(newGenre4);
		GenreOpenEvent genreOpen3=new GenreOpenEvent(3,"Led Helicopter","Led Helicopter",1969,1,12,this.game);
		this.insertEvent(genreOpen3);
		GenreOpenEvent genreOpen4=new GenreOpenEvent(4,"King\'s Grim Son","In the Court of the Grim Son\'s King",1969,10,10,this.game);
		this.insertEvent(genreOpen4);
		NewGenreEvent newGenre5=new NewGenreEvent(5,1970,2,5,this.game);
		this.insertEvent(newGenre5);
		GenreOpenEvent genreOpen5=new GenreOpenEvent(5,"T.Shirt","Eccentric Warrior",1971,9,24,this.game);
		this.insertEvent(genreOpen5);
		NewGenreEvent newGenre6=new NewGenreEvent(6,1974,1,4,this.game);
		this.insertEvent(newGenre6);
		GenreOpenEvent genreOpen6=new GenreOpenEvent(6,"Marones","Marones",1976,4,23,this.game);
		this.insertEvent(genreOpen6);
		NewGenreEvent newGenre7=new NewGenreEvent(7,1977,11,15,this.game);
		this.insertEvent(newGenre7);
		GenreOpenEvent genreOpen7=new GenreOpenEvent(7,"Stalking Beds","Fear of Munich",1979,8,3,this.game);
		this.insertEvent(genreOpen7);
		NewGenreEvent newGenre8=new NewGenreEvent(8,1981,1,13,this.game);
		this.insertEvent(newGenre8);
		NewGenreEvent newGenre9=new NewGenreEvent(9,1981,4,8,this.game);
		this.insertEvent(newGenre9);
		GenreOpenEvent genreOpen8=new GenreOpenEvent(8,"RAM","Growl",1983,4,13,this.game);
		this.insertEvent(genreOpen8);
		GenreOpenEvent genreOpen9=new GenreOpenEvent(9,"Metallic Cat","Kiss \'em All",1983,7,25,this.game);
		this.insertEvent(genreOpen9);
		NewGenreEvent newGenre10=new NewGenreEvent(10,1984,1,28,this.game);
		this.insertEvent(newGenre10);
		NewGenreEvent newGenre11=new NewGenreEvent(11,1985,8,10,this.game);
		this.insertEvent(newGenre11);
		GenreOpenEvent genreOpen10=new GenreOpenEvent(10,"Yellow Weed","Wells of Mexico",1985,12,23,this.game);
		this.insertEvent(genreOpen10);
		GenreOpenEvent genreOpen11=new GenreOpenEvent(11,"Breath","Creamy Bloody Ogre",1987,5,25,this.game);
		this.insertEvent(genreOpen11);
		NewGenreEvent newGenre12=new NewGenreEvent(12,1987,12,21,this.game);
		this.insertEvent(newGenre12);
		NewGenreEvent newGenre13=new NewGenreEvent(13,1988,11,1,this.game);
		this.insertEvent(newGenre13);
		GenreOpenEvent genreOpen12=new GenreOpenEvent(12,"Dogflesh","Windowcleaner",1989,11,13,this.game);
		this.insertEvent(genreOpen12);
		NewGenreEvent newGenre14=new NewGenreEvent(14,1990,3,5,this.game);
		this.insertEvent(newGenre14);
		GenreOpenEvent genreOpen13=new GenreOpenEvent(13,"Panthers","Cows from Hill",1990,7,24,this.game);
		this.insertEvent(genreOpen13);
		GenreOpenEvent genreOpen14=new GenreOpenEvent(14,"Iran Van","Everblind",1991,9,24,this.game);
		this.insertEvent(genreOpen14);
		NewGenreEvent newGenre15=new NewGenreEvent(15,1992,7,7,this.game);
		this.insertEvent(newGenre15);
		NewGenreEvent newGenre16=new NewGenreEvent(16,1993,9,5,this.game);
		this.insertEvent(newGenre16);
		NewGenreEvent newGenre17=new NewGenreEvent(17,1993,11,27,this.game);
		this.insertEvent(newGenre17);
		GenreOpenEvent genreOpen15=new GenreOpenEvent(15,"Corn","Corn",1994,10,11,this.game);
		this.insertEvent(genreOpen15);
		GenreOpenEvent genreOpen16=new GenreOpenEvent(16,"Megahugsh","Build Raise Improvise",1995,7,24,this.game);
		this.insertEvent(genreOpen16);
		GenreOpenEvent genreOpen17=new GenreOpenEvent(17,"Jawfixer","Deer Zoo",1995,9,12,this.game);
		this.insertEvent(genreOpen17);
		NewArtistEvent newArtist1969=new NewArtistEvent(1969,8,8,34,3);
		this.insertEvent(newArtist1969);
		NewArtistEvent newArtist1973=new NewArtistEvent(1973,11,11,23,2);
		this.insertEvent(newArtist1973);
		NewArtistEvent newArtist1977=new NewArtistEvent(1977,10,10,13,1);
		this.insertEvent(newArtist1977);
		NewArtistEvent newArtist1981=new NewArtistEvent(1981,11,11,33,3);
		this.insertEvent(newArtist1981);
		NewArtistEvent newArtist1984=new NewArtistEvent(1984,12,12,4,0);
		this.insertEvent(newArtist1984);
		NewArtistEvent newArtist1988=new NewArtistEvent(1988,11,11,44,4);
		this.insertEvent(newArtist1988);
		NewArtistEvent newArtist1994=new NewArtistEvent(1994,12,12,24,2);
		this.insertEvent(newArtist1994);
		NewArtistEvent newArtist1997=new NewArtistEvent(1997,11,11,43,4);
		this.insertEvent(newArtist1997);
		NewArtistEvent newArtist2000=new NewArtistEvent(2000,11,11,14,1);
		this.insertEvent(newArtist2000);
		NewArtistEvent newArtist2002=new NewArtistEvent(2002,11,11,3,0);
		this.insertEvent(newArtist2002);
		MusicVideosAvailableEvent musicVideos=new MusicVideosAvailableEvent(1974,5,5);
		this.insertEvent(musicVideos);
		MusicVideoChannelEvent videoChannel=new MusicVideoChannelEvent(1981,8,1);
		this.insertEvent(videoChannel);
		FanbaseOldEvent fanbaseOld20=new FanbaseOldEvent(20,this.game,1985,2,2,1);
		this.insertEvent(fanbaseOld20);
		ReunionEvent reunion=new ReunionEvent(1995,2,2,this.game);
		this.insertEvent(reunion);
		RealityShowEvent realityShow=new RealityShowEvent(1997,4,2);
		this.insertEvent(realityShow);
		FanbaseOldEvent fanbaseOld30=new FanbaseOldEvent(30,this.game,1995,2,2,2);
		this.insertEvent(fanbaseOld30);
		FanbaseOldEvent fanbaseOld40=new FanbaseOldEvent(40,this.game,2005,2,2,3);
		this.insertEvent(fanbaseOld40);
		TourDateEvent tourDate0=new TourDateEvent(0,1999,8,15);
		this.insertEvent(tourDate0);
		TourDateEvent tourDate1=new TourDateEvent(1,2000,1,27);
		this.insertEvent(tourDate1);
		TourDateEvent tourDate2=new TourDateEvent(2,2001,1,27);
		this.insertEvent(tourDate2);
		TourDateEvent tourDate3=new TourDateEvent(3,2002,4,27);
		this.insertEvent(tourDate3);
		TourDateEvent tourDate4=new TourDateEvent(4,2003,1,27);
		this.insertEvent(tourDate4);
		TourDateEvent tourDate5=new TourDateEvent(5,2004,1,27);
		this.insertEvent(tourDate5);
		TourDateEvent tourDate6=new TourDateEvent(6,2006,6,23);
		this.insertEvent(tourDate6);
		TourDateEvent tourDate7=new TourDateEvent(7,2007,2,13);
		this.insertEvent(tourDate7);
		TourDateEvent tourDate8=new TourDateEvent(8,2008,2,5);
		this.insertEvent(tourDate8);
		TourDateEvent tourDate9=new TourDateEvent(9,2010,2,5);
		this.insertEvent(tourDate9);
		QualityStandardsNotice qualityNotice1=new QualityStandardsNotice(1,1973,7,24);
		this.insertEvent(qualityNotice1);
		QualityStandardsNotice qualityNotice2=new QualityStandardsNotice(2,1982,11,24);
		this.insertEvent(qualityNotice2);
		QualityStandardsNotice qualityNotice3=new QualityStandardsNotice(3,1988,5,15);
		this.insertEvent(qualityNotice3);
		QualityStandardsNotice qualityNotice4=new QualityStandardsNotice(4,1995,3,27);
		this.insertEvent(qualityNotice4);
		QualityStandardsNotice qualityNotice5=new QualityStandardsNotice(5,2002,8,2);
		this.insertEvent(qualityNotice5);
		// the fixed events above are not written into save data
		Iterator iterator=this.events.iterator();
		while (true){
			if (!iterator.hasNext()){
				break;
			}

			((Event)iterator.next()).triggered=true;
		}

		// These are added after the flagging loop, so their triggered flag is not set and
		// saveState writes them; on load they come back through loadEvent rather than being drawn
		// again.
		if (!fromSave){
			VolumeUpgradeEvent volumeUpgrade=new VolumeUpgradeEvent(this.game,1968,this.game.random.between(2,11),15);
			this.insertEvent(volumeUpgrade);
			SellSoulEvent sellSoul=new SellSoulEvent(this.game,1970,this.game.random.between(2,11),5);
			this.insertEvent(sellSoul);
			TongueTransplantDialog tongueTransplant=new TongueTransplantDialog(this.game,1974,this.game.random.between(2,11),6);
			this.insertEvent(tongueTransplant);
			ChartEvent chart=new ChartEvent(this.game,this.game.random.between(1970,1980),this.game.random.between(2,11),5);
			this.insertEvent(chart);
			SessionEvent session=new SessionEvent(2003,this.game.random.between(2,8),this.game.random.between(2,20));
			this.insertEvent(session);
		}
	}

	/**
	 * Event dates are stored as firstValue day, secondValue month and thirdValue year.
	 */
	public boolean isToday (Event event){
		return this.year == event.thirdValue&&this.month == event.secondValue&&this.day == event.firstValue;
	}

	public int getElapsedYears(){
		return this.year-this.initialYear;
	}

	/**
	 * Linear scan over the queue; returns false when the queue is empty.
	 */
	public boolean hasEventWithType (int type){
		Iterator iterator=this.events.iterator();
		Event event;
		do {
			if (!iterator.hasNext()){
				return false;
			}

			event=(Event)iterator.next();
		} while (event.eventType!=type);

		return true;
	}

	/**
	 * Compares year, then month, then day; an event dated today is not in the past.
	 */
	public boolean isEventInPast (Event event){
		return this.year > event.thirdValue||this.year == event.thirdValue&&this.month > event.secondValue||this.year == event.thirdValue&&this.month == event.secondValue&&this.day > event.firstValue;
	}

	/**
	 * With 14 rest days and the alternating toggle, calls 2, 4, ..., 12 and the 14th call get past
	 * the rest block, so 7 of the 14 days are processed.
	 */
	public void startRest(){
		this.resting=true;
		this.restDays=14;
		this.restToggle=true;
		this.game.audioMixer.setQuietMode(true);
	}

	/**
	 * The boost lasts 30 processed days; processDay counts it down and resets speed to 1.
	 */
	public void startBoost (int speed){
		this.boosted=true;
		this.boostTimer=30;
		this.speed=speed;
	}

	/**
	 * Child in Time: for a week of processed days the calendar runs at half pace (Band3.update)
	 * and the screens halve their animation step.
	 */
	public void slowTime(){
		this.slowMotion=true;
		this.slowTimer=7;
	}

	// keeps the event list sorted by date
	public void schedule (Event event){
		insertEvent(event);
	}

	/**
	 * Same as schedule and addEvent: the event is placed in date order.
	 */
	public void scheduleEvent (Event event){
		insertEvent(event);
	}

	public void addEvent (Event event){
		insertEvent(event);
	}

	/**
	 * Walks the queue to the first entry with a strictly later date and inserts before it; if
	 * there is none, the event is appended. Entries with the same date are passed over, so they
	 * keep insertion order. Example: with 5.2.1970 and 1.3.1970 queued, inserting 20.2.1970 stops
	 * at index 1 because month 3 > 2, giving 5.2, 20.2, 1.3.
	 */
	public void insertEvent (Event event){
		int inserted=0;
		if (this.events.size!=0){
			int index=0;
			while (true){
				if (index >= this.events.size){
					// inserted is always 0 here, because every insert breaks out of the loop
					// before the index reaches the end.
					if (inserted==0){
						this.events.add(event);
					}
					break;
				}
				Event current=(Event)this.events.get(index);
				if (current.thirdValue>event.thirdValue){
					inserted=1;
					this.events.insert(index,event);
					break;
				}
				if (current.thirdValue==event.thirdValue){
					if (current.secondValue>event.secondValue){
						inserted=1;
						this.events.insert(index,event);
						break;
					}
					if (current.secondValue==event.secondValue&&current.firstValue>event.firstValue){
						inserted=1;
						this.events.insert(index, event);
						break;
					}
				}
				index++;
			}
		}else{
			this.events.add(event);
		}
	}

	/**
	 * Drops every queued event of types 5, 7, 8, 11 or 12. Walking from the end means removeIndex
	 * never shifts an entry that has not yet been checked.
	 */
	public void removeExpiredEvents(){
		int index=this.events.size-1;
		while (true){
			if(index < 0){
				break;
			}
			Event event=(Event)this.events.get(index);
			boolean expired;
			expired=event.eventType==5?true:(event.eventType==7?true:(event.eventType==8?true:(event.eventType==11?true:event.eventType==12)));
			if (expired){
				this.events.removeIndex(index);
			}
			--index;
		}
	}

	/**
	 * The subgenre that cures every member's addiction also drops the addiction events (type 5)
	 * still waiting on the calendar.
	 */
	public void markSubgenreDone(){
		for (int index=this.events.size-1;index>=0;index--){
			if (((Event)this.events.get(index)).eventType==5){
				this.events.removeIndex(index);
			}
		}
	}

	/**
	 * Moves the event to the current date plus cooldown years, turnsElapsed months and weight
	 * days, using the same carry rules as offsetDate. The caller must reinsert the event so the
	 * queue stays sorted.
	 */
	public void recalculateDate (Event event){
		Placement date=this.offsetDate(event.cooldown,event.turnsElapsed,event.weight);
		event.thirdValue=date.year;
		event.secondValue=date.month;
		event.firstValue=date.day;
	}

	/**
	 * Returns 0 for November to February, 1 for May to August, and 2 for March, April, September
	 * and October.
	 */
	public int getSeasonType(){
		int month;
		month=getMonth();
		int season;
		if (month!=11&&month!=12&&month!=1&&month!=2)	{
			if (month==5||month==6||month==7||month==8)	{
				season=1;
				return season;
			}
			season=2;
			return season;
		}
		season=0;
		return season;
	}

	public boolean isAprilOrSeptember(){
		boolean result;
		if (this.getMonth()!=4&&this.getMonth()!=9){
		result=false;}
		else{result=true;}
		return result;
	}

	public boolean isDecemberOrJanuary(){
		boolean result;
		if (this.getMonth()!=12&&this.getMonth()!=1){
			result=false;
		}else{
			result=true;
		}
		return result;
	}

	/**
	 * One simulated day. The rest block may skip the whole call. Otherwise the date advances, and
	 * either the game ends, if the career end year is reached, or all daily updates run against
	 * the new date.
	 */
	public void processDay (){
		if (this.resting){
			--this.restDays;
			// The call that brings restDays to 0 ends the rest and is processed normally.
			if (this.restDays<=0){
				this.resting=false;
				this.restToggle=true;
				this.game.audioMixer.setQuietMode(this.resting);
			}else{
				// The first call after startRest flips true to false and returns early, so the
				// first rest day is skipped.
				if (this.restToggle){
					this.restToggle=false;
				}else{
					this.restToggle=true;
				}
				if (!this.restToggle){
					return;
				}
			}
		}
		// Checked against the date before advanceDate. It runs on the 1st of each month except
		// 1.1.1965, and only once stepCounter is above 0.
		if (this.day==1&&(this.month!=1||this.year!=1965)&&this.game.stepCounter>0){
			this.game.reloadOnResume(true);
		}

		// stepCounter stops at 1, so the reload check above is skipped only on the first processed
		// day.
		if (this.game.stepCounter<1){
			++this.game.stepCounter;
		}

		this.advanceDate();
		this.updateDateText();
		if (!this.isCareerYearReached()){
			if (this.day==1&&this.month==1&&this.year==2005){
				this.game.popupLayer.show(new MessageEvent("You can now buy Elixir of Life potions. You need them if you wish your career to continue beyond year 2010. "+this.game.strings.getTapVerb() +" the corresponding active effect icon at the training house to buy these potions.","Elixir of life potions available"));
			}

			int amount;
			// Guideline 10 takes 1 money every day. On the 1st it pays 2% of current money, capped
			// at 200000. Example: 5,000,000 pays 100,000; 20,000,000 would be 400,000 and is
			// capped at 200,000.
			if (this.game.bandState.isGuidelineActive(10)){
				this.game.bandState.addMoney(-1,false);
				if (this.day==1){
					amount=this.game.bandState.getMoney() *2/100;
					if (amount > 200000){
						amount=200000;
					}

					this.game.bandState.addMoney(amount,0);
					if (amount>0){
						this.game.effectsState.reset();
						this.game.effectsState.showLabel("+"+ GameUtil.addThousandsSeparatorsInt(amount),2, this.game.assets.popupFont,0,-1);
						this.game.audioMixer.playMoneymaker();
					}
				}
			}

			if (this.year>=2005){
				this.game.effectIcons.addSlot(26,null );
			}

			if (this.year>=2010){
				this.game.effectIcons.addSlot(25,null);
				// From 2010 on, each 1 January with yearsPast divisible by 4 (2010, 2014, 2018...)
				// asks for a new penalty, if canChooseNew allows it. Every other new year, or when
				// no choice is allowed, applyYearly runs instead; e.g. 2013 gives 3 % 4 = 3.
				int yearsPast=this.year-2010;
				if (this.day==1&&this.month==1){
					if (yearsPast%4==0&&this.game.penalties.canChooseNew()){
						if (this.year==2010){
							this.game.popupLayer.show(new MessageEvent("Your band is getting old, and it has started to have consequences. From now on, you have to choose a permanent penalty for your band every 4 years.\r\n\r\nNow it\'s time to choose your first penalty.","Symptoms of old age"));
						}else{
							this.game.popupLayer.show(new MessageEvent("4 years have passed, and it\'s again time to choose a new penalty for your band.","Symptoms of old age"));
						}

						this.game.setMuted(true);
					}else{
						this.game.penalties.applyYearly();
					}
				}
			}

			// The new-year handler is skipped on 1965 because the career starts then.
			if (this.day==1&&this.month==1&&this.year!=1965){
				this.game.settingsState.onNewYear();
			}

			// Only while screen 5 is in stage mode 2: the gauge updates daily, a streak starts on
			// 1 April and 1 September, a combo on 1 December, and the animation stops on 31
			// October.
			if (this.game.screenId==5&&this.game.bandState.stageMode==2){
				this.game.songLayer.updateGauge();
				if (this.isAprilOrSeptember()&&this.day==1){
					this.game.songLayer.showStreak(false);
				}else if (this.month==12&&this.day==1){
					this.game.songLayer.showCombo(false);
				}

				if (this.month==10&&this.day==31){
					this.game.songLayer.stopAnimation();
				}
			}

			if (this.month==1&&this.day==1){
				this.game.bandState.resetCounters();
			}

			// The reload counts up to 500. On reaching it the value is clamped and the ready
			// message shows; after that the < 500 test stops further counting, so the message
			// appears once per reload.
			if (this.game.bandState.hasSessionMusician&&this.game.bandState.sessionMusicianReload<500){
				++this.game.bandState.sessionMusicianReload;
				if (this.game.bandState.sessionMusicianReload>=500){
					this.game.bandState.sessionMusicianReload=500;
					this.game.popupLayer.show(new MessageEvent("Session musician is ready to be used again.","SESSION MUSICIAN"));
				}
			}

			// Reminds on 1 July and 1 December of the year before the career end year.
			if (this.game.bandState.getCareerEndYear()== this.year+1&&(this.month==7||this.month==12)&&this.day==1){
				this.game.popupLayer.show(new MessageEvent("This is a friendly reminder that you need to buy an Elixir of Life potion before the end of this year or your career will end.","WARNING"));
			}

			this.game.bandState.updateArtistsMoney();
			this.game.bandState.updateGigTimers();
			this.game.bandState.tickGuidelines();
			for (int index=0;index<game.bandState.members.size;index++){
				game.bandState.members.get(index).updateMood();
			}

			// Icon 21 shows when at least one member is not enlightened and no member has both
			// workState above 1 and statusType 2; otherwise it is removed.
			if (game.bandState.guruUnlocked){
				boolean advancedFound=false;
				boolean unenlightenedFound=false;
				Iterator iterator=game.bandState.members.iterator();
				while (iterator.hasNext()){
					BandMember member=(BandMember)iterator.next();
					if (!member.isEnlightened){
						unenlightenedFound=true;
					}
					if (member.workState>1&&member.statusType==2){
						advancedFound=true;
					}
				}

				if (unenlightenedFound&&!advancedFound){
					game.effectIcons.addSlot(21,null);
				}else{
					game.effectIcons.removeSlot(21,null);
				}
			}

			// Counts up from 0 to 301 and then stops; negative values are left unchanged.
			if (this.game.songState.overproduction>=0&&this.game.songState.overproduction<=300){
				++this.game.songState.overproduction;
			}

			// Counters only run when screenId is not 12 and no song is active on screen 5.
			// The songwriting workload only counts down after writerBlockDays has reached 0, and
			// writerBlockDays reaching 0 clears the workload outright.
			if (this.game.screenId!=12&&(this.game.screenId!=5||!this.game.songState.albumInProgress)){
				if (this.game.bandState.writerBlockDays>0){
					this.game.bandState.writerBlockDays--;
					if (this.game.bandState.writerBlockDays<=0){
						this.game.bandState.workload=0;
						this.game.effectIcons.removeSlot(23,null);
					}
				}else if (this.game.bandState.workload>0){
					this.game.bandState.workload--;
				}
			}

			// The fatigued flag alone still lets this run once with days at 0, taking the counter
			// below 0 and clearing the flag and icon.
			if (this.game.screenId!=20&&(this.game.bandState.fatigueDays>0||this.game.bandState.fatigued)){
				this.game.bandState.fatigueDays--;
				if (this.game.bandState.fatigueDays<=0){
					this.game.bandState.fatigued=false;
					this.game.effectIcons.removeSlot(7,null);
				}
			}

			// When bonusDays reaches 0, icon 15 is removed.
			if (this.game.bandState.bonusDays >0){
				this.game.bandState.bonusDays --;
				if (this.game.bandState.bonusDays <=0){
					this.game.effectIcons.removeSlot(15,null);
				}
			}

			this.game.bandState.updateSchedule();
			this.game.bandState.updateMembers();
			if (this.game.scheduleState.cooldown>0){
				this.game.scheduleState.cooldown--;
			}

			// The days of recovery after a lost battle, and the rivals whose requirement is now met.
			if (this.game.budgetState.challengeCooldown>0){
				this.game.budgetState.challengeCooldown--;
			}
			this.game.budgetState.triggerChallenges();

			if (this.game.promotionState.tourBanDays>0){
				this.game.promotionState.tourBanDays--;
				if (this.game.promotionState.tourBanDays<=0){
					this.game.effectIcons.removeSlot(24,null);
				}
			}

			// sponsorDays counts down only while a sponsor is active, and endSponsor runs once it
			// reaches 0. The sponsor's monthly pay is added in processMonthlyEvents.
			if (this.game.bandState.sponsorActive){
				this.game.bandState.sponsorDays--;
				if (this.game.bandState.sponsorDays<=0){
					this.game.bandState.endSponsor();
				}
			}

			// When confidence runs out, both the won and lost flags and their icons 6 and 5 are
			// cleared together.
			if (this.game.bandState.confidenceDays>0){
				this.game.bandState.confidenceDays--;
				if (this.game.bandState.confidenceDays<=0){
					this.game.bandState.wonLastBattle=false;
					this.game.effectIcons.removeSlot(6,null);
					this.game.bandState.lostLastBattle=false;
					this.game.effectIcons.removeSlot(5,null);
				}
			}

			if (this.game.bandState.timedDealActive){
				this.game.bandState.timedDealDays--;
				if (this.game.bandState.timedDealDays<=0){
					this.game.bandState.endTimedDeal();
				}
			}

			// Decremented every processed day, with no floor; tickEventTimer is called on each day
			// it is at or below 0.
			this.game.bandState.eventCountdown--;
			if (this.game.bandState.eventCountdown<=0){
				this.game.bandState.tickEventTimer();
			}

			if (this.game.bandState.contract!= null){
				this.game.bandState.contract.tick(this.game);
			}

			for (int index=0;index<this.game.bandState.members.size;index++){
				this.game.bandState.members.get(index).advanceTour();
			}

			// The pending hint appears only on the song layer and only when no effect icon is
			// present.
			if (this.game.hintState.pending && !this.game.hintState.shown && this.game.getActiveScreen()==this.game.songLayer && !this.game.effectIcons.hasAny()){
				this.game.hintState.show();
			}

			// Once every 7 days, counted on the advanced dayCount, each member who demands
			// attention adds 2 to the current genre's popularity, unless genres are transitioning;
			// two such members add it twice.
			if (this.dayCount%7 == 0){
				for (int index = 0; index < this.game.bandState.members.size; index++){
					if (this.game.bandState.members.get(index).demandsAttention && !this.game.genres.isTransitioning()){
						this.game.genres.changePopularity(this.game.genres.getCurrent(), 2);
					}
				}
			}

			if (this.game.screenId==20){
				this.game.scheduleState.updateTour();
			}

			this.game.crowdState.dailyUpdate();
			game.bandState.tickTour();
			if (game.bandState.isGuidelineActive(9)&&game.bandState.getMood()>3){
				game.bandState.addMoney(1,false);
			}

			// Multipliers stack. With moodDropFactor 1, effects 6 and 9 give 2.25, and adding effect
			// 7 gives 1.35.
			float rate=game.genres.moodDropFactor *1;
			if (game.bandState.isGuidelineActive(6)){
				rate*=1.5F;
			}

			if (game.bandState.isGuidelineActive(9)){
				rate*=1.5F;
			}

			if (game.bandState.isGuidelineActive(7)){
				rate*=0.6F;
			}

			// progress keeps growing; each band of the test below needs a higher mood before a
			// lower threshold applies. Example: mood 5 drops once progress passes 180, while mood
			// 3 needs more than 500.
			progress+=rate;
			if(game.bandState.getMood()>2&&progress>500||game.bandState.getMood()>3&&progress>365||game.bandState.getMood()>4&&progress>180){
				game.bandState.changeMood(-1);
			}else if(game.genres.strictMood&&progress>365&&game.bandState.getMood()>1){
				game.bandState.changeMood(-1);
			}

			// The first member with statusFlagA is the one named in the message; moodTicks grows
			// only on days when such a member exists.
			BandMember happyMember =null;
			for (int index = 0; index < this.game.bandState.members.size; index++){
				BandMember member=this.game.bandState.members.get(index);
				if (member.statusFlagA){
					happyMember=member;
					break;
				}
			}

			if (happyMember!=null){
				++this.moodTicks;
				// A mood below 3 needs more than 180 ticks to rise; a mood of exactly 3 needs more
				// than 400.
				if ((this.game.bandState.getMood() < 3 && this.moodTicks>180 || this.game.bandState.getMood() < 4 && this.moodTicks>400)){
					String message=happyMember.name+"\'s happiness has increased your band's mood.";
					this.game.popupLayer.show(new MessageEvent(message,"MOOD UP"));
					game.bandState.changeMood(1);
				}
			}

			if (boosted){
				--boostTimer;
				if (boostTimer <=0){
					boosted=false;
					speed=1;
				}
			}

			if (slowMotion){
				--slowTimer;
				if (slowTimer <=0){
					slowMotion=false;
				}
			}

			// Fixed-date checks run before the queued events fire; genre popularity then updates
			// on the 1st, and bandState.dailyUpdate and the camera run last.
			processMonthlyEvents();
			processPendingEvents();
			if (this.day==1){
				this.game.genres.updatePopularity();
			}
			this.game.bandState.dailyUpdate();
			this.game.camera.update();
		}else{
			// Reached once the advanced date is in or after the career end year; none of the daily
			// updates above run.
			this.game.endCareer();
		}
	}

	public void updateDateText(){
		this.dateText=Integer.toString(this.day);
		this.dateText+=".";
		this.dateText+=Integer.toString(this.month);
		this.dateText+=".";
		this.dateText+=Integer.toString(this.year);
	}

	/**
	 * Moves one day forward and adds 1 to dayCount. A day of 32, 31, 30 or 29, depending on month
	 * length, starts the next month, and month 13 starts the next year. Example: 28.2.1971 becomes
	 * day 29; 1971 is not divisible by 4, so the date becomes 1.3.1971.
	 */
	public void advanceDate (){
		this.dayCount++;
		this.day++;
		switch (this.month){
			case 1:
			case 3:
			case 5:
			case 7:
			case 8:
			case 10:
			case 12:{
				if (this.day==32){
					this.month++;
					this.day=1;
				}
				break;
			}
			case 2:{
				if (this.year%4==0){
					if (this.day==30){
						this.month++;
						this.day=1;
					}
				}else{
					if (this.day==29){
						this.month++;
						this.day=1;
					}
				}
				break;
			}
			default:{
				if (this.day==31){
					this.month++;
					this.day=1;
				}
			}
		}
		if (this.month==13){
			this.year++;
			this.month=1;
		}
	}

	public int getYear(){
		return this.year;
	}

	public int getDay(){
		return this.day;
	}

	public String getDateText(){
		return this.dateText;
	}

	/**
	 * Runs the checks keyed to the calendar date. It is called every processed day from
	 * processDay, after the date has advanced.
	 */
	public void processMonthlyEvents(){
		float change;
		int wasPositive;
		int wasNegative;
		int index;
		if (this.month==1&&this.day==1){
			for (index=0;index<this.game.bandState.members.size;index++){
				this.game.bandState.members.get(index).egoPoints=0;
			}
		}

		if (this.day==1&&this.game.bandState.sponsorActive){
			this.game.bandState.addMoney(this.game.bandState.sponsorPay,3);
		}

		if (this.month==6&&this.day==1){
			this.game.popupLayer.show(new MessageEvent("It\'s the beginning of the summer festival season. Summer festival tours offer a chance to gain lots of fame, fans and popularity. These tours can only be started in June, and they require Road Crew level 2.","SUMMER FESTIVALS",2));
		}

		// cooldownDays counts down by one each day here, stopping at 0.
		if (this.game.bandState.cooldownDays>0){
			this.game.bandState.cooldownDays--;
		}

		// Contract offers come on 12 May and 29 November every year, and on 1 February and 22
		// August only when between(0,99) gives a value below 50.
		if (this.day==1&&this.month==2&&this.game.random.between(0,99)<50||this.day==12&&this.month==5||this.day==22&&this.month==8&&this.game.random.between(0,99)<50||this.day==29&&this.month==11){
			this.game.songState.createContractOffer();
		}

		// Seasonal events fire on 25 April, 20 July and 2 October.
		if (this.day==25&&this.month==4||this.day==20&&this.month==7||this.day==2&&this.month==10){
			this.game.bandState.triggerSeasonalEvent();
		}

		if (this.month==1&&this.day==1){
			this.game.crowdState.yearClosed=false;
			this.game.crowdState.promptShown=false;
			this.game.crowdState.warningShown=false;
			this.game.crowdState.noticeShown=false;
		}

		// On 30 December reputation drifts toward 0: above 50 by -2, from 1 to 50 by -1, below -50
		// by +2, from -50 to -1 by +1, and exactly 0 is unchanged. The step is then scaled by
		// penalty factor 7; e.g. reputation 30 with factor 2 gives -2.
		if (this.month == 12){
			if (this.day==30){
				change=0;
				if (this.game.bandState.getReputation()>50){
					change=-2;
				}else if (this.game.bandState.getReputation()>0){
					change=-1;
				}else if (this.game.bandState.getReputation()<-50){
					change=2;
				}else if (this.game.bandState.getReputation()<0){
					change=1;
				}

				change*=this.game.penalties.getFactor(7,true)*1;
				wasPositive=this.game.bandState.tilt>0?1:0;
				wasNegative=this.game.bandState.tilt<0?1:0;
				if (change!=0){
					this.game.bandState.addReputation(change,false);
					// a change never flips the sign of the reputation
					if (this.game.bandState.tilt>0&&wasNegative!=0){
						this.game.bandState.tilt=0;
					}else if (this.game.bandState.tilt<0&&wasPositive!=0){
						this.game.bandState.tilt=0;
					}
				}
			}

			// On 31 December the year is marked closed, transition 7 starts, and each member with
			// statusFlagK adds one year-end point.
			if (this.day==31){
				this.game.crowdState.yearClosed=true;
				this.game.startTransition(7,true);
				for (index=0;index<this.game.bandState.members.size;index++){
					if (this.game.bandState.members.get(index).statusFlagK){
						this.game.bandState.addYearEndPoints(1);
					}
				}
			}
		}

		// Weekly PR cost update, one day after the dayCount % 7 == 0 attention check in
		// processDay.
		if (this.dayCount%7==1){
			this.game.crowdState.updatePrCosts();
		}

		// Yearly expenses fall on 15 February; in 1965 they are waived and a message explains the
		// rule.
		if (this.month==2&&this.day==15){
			if (this.year==1965){
				this.game.popupLayer.show(new MessageEvent("15th of February is the day when you have to pay yearly expenses for your artists, rehearsal room, road crew etc. You are relieved of this task this time though, but make sure you have enough money to pay next year. Being not able to pay has serious effects on your band\'s mood and image.","YEARLY EXPENSES"));
			}else{
				this.game.crowdState.payYearlyExpenses();
			}
		}
	}

	/**
	 * Pops due events from the head of the sorted queue. Past-dated events are removed without
	 * running. Today's event is removed; if canTrigger allows it, onClose runs and a modal event
	 * is shown. If it cannot trigger and is not persistent, it is moved forward by recalculateDate
	 * and reinserted; a persistent one is dropped. The loop stops at the first event dated later
	 * than today.
	 */
	public void processPendingEvents(){
		if (this.events.size!=0){
			Event next;
			boolean done;
			for (done = false; !done && this.events.size!= 0; ){
				next=(Event)this.events.get(0);
				if (this.isEventInPast(next)){
					this.events.removeIndex(0);
				}else if (this.isToday(next)){
					this.events.removeIndex(0);
					if (next.canTrigger(this.game)){
						next.onClose(this.game);
						if (next.modal){
							this.game.popupLayer.show(next);
						}
					}else if (!next.persistent){
						this.recalculateDate(next);
						this.insertEvent(next);
					}
				}else{
					done=true;
				}
			}
		}
	}

	/**
	 * Schedules one grant quiz per year from 1965 to 2019, 55 in all. Each gets a distinct number
	 * from 1 to 55 in shuffled order, a month from between(2,6) and a day from between(1,28). Only
	 * the first gets true for the index==0 argument.
	 */
	public void createInitialRoster(){
		Array ordered=this.game.textCache.obtainNumbers();
		Array shuffled=this.game.textCache.obtainNumbers();
		int index;
		for (index=0;index<55;index++){
			ordered.add(index+1);
		}

		// inserting each number at a random position shuffles them
		Iterator iterator=ordered.iterator();
		while (iterator.hasNext()){
			Integer number=(Integer)iterator.next();
			shuffled.insert(this.game.random.between(0,shuffled.size),number);
		}
		int grantYear=1965;
		for (index=0;index<55;index++){
			GrantQuizEvent grantQuiz=new GrantQuizEvent(grantYear,this.game.random.between(2,6),this.game.random.between(1,28),index==0,(Integer)shuffled.get(index),this.game);
			grantYear++;
			this.insertEvent(grantQuiz);
		}
		// Both pooled number lists go back to the cache after the quizzes are built.
		this.game.textCache.freeNumbers(ordered);
		this.game.textCache.freeNumbers(shuffled);
	}

	public void addStartEvent(){
		// The start event falls in the second half of 1965, with its month from between(7,12) and
		// its day from between(1,28).
		StartEvent startEvent=new StartEvent(1965,this.game.random.between(7,12),this.game.random.between(1,28));
		this.insertEvent(startEvent);
	}

	/**
	 * day >= 1 and month >= 1 hold for any valid date, so the result depends on the year reaching
	 * getCareerEndYear.
	 */
	public boolean isCareerYearReached(){
		return this.day>=1 && this.month>=1 && this.year>=this.game.bandState.getCareerEndYear();
	}

	public int getMonth(){
		return this.month;
	}

	/**
	 * Days advanced since the start, counted from 1; it is saved and restored with the other
	 * fields.
	 */
	public int getDayCount(){
		return this.dayCount;
	}
}
