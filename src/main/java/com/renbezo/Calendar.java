/*
 * Keeps the game's date and advances it one day per newDay call, running every daily, weekly,
 * monthly and yearly routine on the shared GameThread in a fixed order. Timed story events, trivia
 * questions and an interview sit in one date-ordered queue; newDay moves the date with iterateDay,
 * rebuilds the display string, then either posts the ending prompt or runs checkCalendar and
 * checkForEvents, which fires and removes due events from the head of the queue. Events that
 * cannot happen yet are pushed later with delayEvent and reinserted in order by addEvent. The
 * object is serialized with save games, so gameThread must be restored through setGameThread after
 * loading.
 */
package com.renbezo;

import com.renbezo.events.AlcoholProblemBegins;
import com.renbezo.events.BasicText;
import com.renbezo.events.Event;
import com.renbezo.events.GirlfriendProblemBegins;
import com.renbezo.events.GoToEnd;
import com.renbezo.events.Interview;
import com.renbezo.events.MTV;
import com.renbezo.events.NewArtist;
import com.renbezo.events.NewGenre;
import com.renbezo.events.OldBand;
import com.renbezo.events.OpenGenre;
import com.renbezo.events.RealityShow;
import com.renbezo.events.SellSoul;
import com.renbezo.events.SoundQualityRequirementChanges;
import com.renbezo.events.TongueTransplant;
import com.renbezo.events.Trivia;
import com.renbezo.events.VolumeTo11;

import java.io.Serializable;
import java.util.Vector;

//very special class, because if this class gets modified, save games might become impossible to load

public class Calendar implements Serializable
{
	/**
	 * Held fixed so saved games keep matching this class during deserialization; changing fields
	 * can still break loading.
	 */
	private static final long serialVersionUID = 1;
	
	/**
	 * Queue ordered by start date, earliest at index 0; checkForEvents reads only the head, so the
	 * order must hold.
	 */
	private Vector<Event> events;
	
	/**
	 * Display string in day.month.year form with no zero padding, for example 1.1.1975, rebuilt by
	 * constructDate.
	 */
	private String date;
	
	/**
	 * Days left on the experience boost started by xpUp; counted down once per advancing day in
	 * newDay.
	 */
	public int xp_up_counter;
	public boolean xp_up;
	public int xp_multiplier = 1;
	/**
	 * While set, newDay advances the date only on every second call.
	 */
	public boolean time_slowed;
	private int time_slowed_counter;
	/**
	 * Days since the band mood last decayed; drives the yearly mood decay and the mood raises in
	 * newDay.
	 */
	public int time_since_mood_change = 0;
	/**
	 * Toggled on each slowed newDay call; a call that leaves it false returns before anything else
	 * happens.
	 */
	public boolean update_day;
	
	/**
	 * Once set, reaching the end date no longer posts the ending prompt and normal daily checks
	 * keep running.
	 */
	public boolean player_has_chosen_to_continue;
	
	private final int start_day = 1;
	private final int start_month = 1;
	private final int start_year = 1975;
	
	private final int end_day = 1;
	private final int end_month = 1;
	private final int end_year = 2010;
	
	/**
	 * Count of days played, starting at 1 and raised by iterateDay; its remainder modulo 7
	 * schedules weekly work.
	 */
	private int n_days;
	
	/**
	 * Not serialized, so it is null after loading until setGameThread is called; newDay and the
	 * event checks dereference it.
	 */
	transient GameThread gameThread;
	
	public int day;
	public int month;
	public int year;
	
	/**
	 * constructEvents must run first because it creates the queue that the trivia and interview
	 * constructors insert into through addEvent; calling it again later would drop those inserted
	 * entries.
	 */
	public Calendar(GameThread gthread)
	{
		gameThread = gthread;
		
		n_days = 1;
		
		day = start_day;
		month = start_month;
		year = start_year;
		
		xp_up_counter = 0;
		xp_up = false;
		time_slowed = false;
		
		update_day = true;
		
		constructEvents();
		constructTrivias();
		constructInterviews();
		
		constructDate();
	}
	
	/**
	 * Slows time for 14 calls of newDay. Setting update_day to true makes the first slowed call
	 * toggle it to false and skip, so of the 14 calls 13 alternate skip and advance (6 advances)
	 * and the 14th ends the slowdown and advances, 7 days in all.
	 */
	public void slowTime()
	{	
		time_slowed = true;
		time_slowed_counter = 14;
		
		update_day = true;
	}
	
	/**
	 * Starts or restarts a 30-day boost; a second call replaces the multiplier rather than
	 * combining it.
	 */
	public void xpUp(int mult)
	{	
		xp_up = true;
		xp_up_counter = 30;
		xp_multiplier = mult;
	}
	
	/**
	 * Replaces the queue with the fixed timeline. These entries are appended with add, not
	 * addEvent, so the queue's date order depends on writing them here in chronological order.
	 */
	public void constructEvents()
	{
		events = new Vector<Event>();
		
		events.add(new NewGenre(G.GENRE.PUNK, 1975, 1, 4));
		events.add(new OpenGenre(G.GENRE.PUNK, "Marones", "Marones", 1976, 4, 23));
		events.add(new NewArtist(1976, 8, 8, 8, 3));
		events.add(new AlcoholProblemBegins(gameThread, 1977, 9, 6));
		
		
		events.add(new NewGenre(G.GENRE.GLAM, 1977, 12, 5));
		events.add(new VolumeTo11(gameThread, 1979, 3, 15));
		events.add(new NewArtist(1979, 11, 11, 2, 2));
		events.add(new OpenGenre(G.GENRE.GLAM, "Girlie", "Sheep Breed", 1980, 1, 5));
		events.add(new SellSoul(gameThread, 1980, 9, 5));
		
		events.add(new NewGenre(G.GENRE.ALTERNATIVE, 1981, 1, 13));
		events.add(new NewGenre(G.GENRE.THRASH, 1981, 4, 8));
		events.add(new MTV(1981, 8, 1));
		events.add(new TongueTransplant(gameThread, 1981, 12, 6));
		events.add(new NewArtist(1982, 10, 10, 1, 1));
		events.add(new SoundQualityRequirementChanges(1, 1982, 11, 24));
		events.add(new OpenGenre(G.GENRE.ALTERNATIVE, "RAM", "Growl", 1983, 4, 13));
		events.add(new OpenGenre(G.GENRE.THRASH, "Metallic Cat", "Kiss 'em All", 1983, 7, 25));
		events.add(new NewGenre(G.GENRE.POWER, 1984, 1, 28));
		
		events.add(new NewGenre(G.GENRE.DEATH, 1985, 8, 10));
		events.add(new NewArtist(1985, 11, 11, 3, 3));
		events.add(new OpenGenre(G.GENRE.POWER, "Yellow Weed", "Wells of Mexico", 1985, 12, 23));
		events.add(new GirlfriendProblemBegins(gameThread, 1986, 3, 5));
		events.add(new OpenGenre(G.GENRE.DEATH, "Breath", "Creamy Bloody Ogre", 1987, 5, 25));
		events.add(new NewGenre(G.GENRE.INDUSTRIAL, 1987, 12, 21));
		events.add(new SoundQualityRequirementChanges(2, 1988, 5, 15));
		
		
		events.add(new NewGenre(G.GENRE.GROOVE, 1988, 11, 1));
		events.add(new NewArtist(1988, 12, 12, 5, 0));
		events.add(new OpenGenre(G.GENRE.INDUSTRIAL, "Dogflesh", "Windowcleaner", 1989, 11, 13));
		events.add(new OldBand(15, gameThread, 1990, 2, 2));
		events.add(new NewGenre(G.GENRE.GRUNGE, 1990, 3, 5));
		events.add(new OpenGenre(G.GENRE.GROOVE, "Panthers", "Cows from Hill", 1990, 7, 24));
		events.add(new OpenGenre(G.GENRE.GRUNGE, "Iran Van", "Everblind", 1991, 9, 24));
		events.add(new NewArtist(1991, 11, 11, 9, 4));	
		
		events.add(new NewGenre(G.GENRE.NU, 1992, 7, 7));
		
		events.add(new NewGenre(G.GENRE.MATH, 1993, 9, 5));
		events.add(new OpenGenre(G.GENRE.NU, "Corn", "Corn", 1994, 10, 11));
		events.add(new NewArtist(1994, 12, 12, 7, 2));
		events.add(new SoundQualityRequirementChanges(3, 1995, 3, 27));
		events.add(new OpenGenre(G.GENRE.MATH, "Megahugsh", "Build Raise Improvise", 1995, 7, 24));
		
		events.add(new RealityShow(1997, 4, 2));
		events.add(new NewArtist(1997, 11, 11, 4, 4));
		
		events.add(new OldBand(25, gameThread, 2000, 2, 2));
		events.add(new NewArtist(2000, 11, 11, 6, 1));
		events.add(new SoundQualityRequirementChanges(4, 2002, 8, 2));
		events.add(new NewArtist(2003, 11, 11, 0, 0));
	}
	
	/**
	 * Runs one game day. Skipped slowed calls return before any counter moves, so every countdown
	 * below ticks only on days the date actually advances.
	 */
	public void newDay()
	{
		if(time_slowed)
		{
			time_slowed_counter--;
			if(time_slowed_counter <= 0)
			{
				time_slowed = false;
				
				update_day = true;
			}
			else
			{
				if(update_day)
					update_day = false;
				else
					update_day = true;
				
				if(!update_day)
					return;
			}
		}
		
		// Fatigue recovery is frozen while a gig is on screen; when it expires the band is marked
		// rested and problem 7 is cleared.
		if(gameThread.v.screen != G.SCREEN.GIG_STARTED)
		{
			if(gameThread.band.fatique_counter > 0)
			{
				gameThread.band.fatique_counter--;
				if(gameThread.band.fatique_counter <= 0)
				{
					gameThread.band.fatiqued = false;
					gameThread.problemSystem.deactivateProblem(7, null);
				}
			}
		}
		
		gameThread.band.addRentFromStudio();
		gameThread.band.dailyUpdateLabelBands();
		
		if(gameThread.battleSystem.defeat_cooldown_counter > 0)
			gameThread.battleSystem.defeat_cooldown_counter -= 1;
		
		if(gameThread.gigSystem.bantime > 0)
			gameThread.gigSystem.bantime -= 1;
		
		if(gameThread.band.has_sponsor)
		{
			gameThread.band.sponsor_days_left--;
			if(gameThread.band.sponsor_days_left <= 0)
				gameThread.band.endSponsor();
		}
		
		// Good and bad confidence share one counter; good is checked first, and expiry clears
		// problem 6 or 5 respectively.
		if(gameThread.band.good_confidence)
		{
			gameThread.band.confidence_counter--;
			if(gameThread.band.confidence_counter <= 0)
			{
				gameThread.band.good_confidence = false;
				gameThread.problemSystem.deactivateProblem(6, null);
			}
		}
		else
		if(gameThread.band.bad_confidence)
		{
			gameThread.band.confidence_counter--;
			if(gameThread.band.confidence_counter <= 0)
			{
				gameThread.band.bad_confidence = false;
				gameThread.problemSystem.deactivateProblem(5, null);
			}
		}
		
		if(gameThread.band.contract != null)
			gameThread.band.contract.update(gameThread);
		
		int i;
		// Assumes the band always exposes five member slots, indices 0 to 4; the same bound is
		// used throughout this class.
		for(i = 0; i < 5; ++i)
			gameThread.band.getMember(i).checkBirthdayForBandMember();
		
		if(gameThread.tutorialSystem.active && gameThread.tutorialSystem.problem_done == false)
		{
			if(gameThread.problemSystem.active() == true)
			{	
				gameThread.tutorialSystem.showTutorialProblem();
			}
		}
		
		// Tested before iterateDay raises n_days, so with n_days at 7 experience is added here
		// and, once it becomes 8, checkCalendar sees 8 % 7 == 1 and reduces publicity in the same
		// call.
		if(n_days % 7 == 0)
		{
			for(i = 0; i < 5; ++i)
				if(gameThread.band.getMember(i).gives_experience == true)
					if(gameThread.genreSystem.changingGenre() == false)
						gameThread.genreSystem.addExp(gameThread.genreSystem.getCurrentGenre(), 2);
		}
		
		if(gameThread.v.screen == G.SCREEN.HOME)
			gameThread.battleSystem.checkIfCanChallengeNewBands();
		
		gameThread.memberSystem.checkBirthdaysForNonBandMembers();
		
		gameThread.band.updatePills();
		
		// Only one mood branch runs per day. Above 3 the mood drops by one after more than 365
		// days and the counter resets. Below 3 it can rise after more than 180 days. The third
		// branch therefore only acts when mood is exactly 3, or below 3 with the 180-day test
		// failing, in which case its 360-day test also fails.
		time_since_mood_change++;
		
		if(gameThread.band.getMood() > 3)
		{
			if(time_since_mood_change > 365)
			{
				time_since_mood_change = 0;
				gameThread.band.addMood(-1);
			}
		}
		else
		if(gameThread.band.getMood() < 3 && time_since_mood_change > 180)
		{
			// The first member, by slot order, who lifts mood raises it by one and posts a
			// message; the loop stops there, so at most one raise happens per day.
			for(i = 0; i < 5; ++i)
				if(gameThread.band.getMember(i).mood_up_changer == true)
				{	
					String message = gameThread.band.getMember(i).name.concat("'s happiness has increased your band's mood.");
					gameThread.questionBox.addEvent(new BasicText(message, "MOOD UP"));
					gameThread.band.addMood(1);
					
					break;
				}
		}
		else
		if(gameThread.band.getMood() < 4 && time_since_mood_change > 360)
		{
			for(i = 0; i < 5; ++i)
				if(gameThread.band.getMember(i).mood_up_changer == true)
				{	
					String message = gameThread.band.getMember(i).name.concat("'s happiness has increased your band's mood.");
					gameThread.questionBox.addEvent(new BasicText(message, "MOOD UP"));
					gameThread.band.addMood(1);
					
					break;
				}
		}
		
		// When the boost runs out the multiplier falls back to 1, so later experience gains are
		// unboosted.
		if(xp_up == true)
		{
			xp_up_counter--;
			if(xp_up_counter <= 0)
			{
				xp_up = false;
				xp_multiplier = 1;
			}
		}
		
		iterateDay();
		
		constructDate();
		
		// On and after the end date, unless the player chose to continue, only the ending prompt
		// is queued, and that day's calendar checks and event firing are skipped.
		if(timeToEnd() == true && player_has_chosen_to_continue == false)
		{
			gameThread.questionBox.addEvent(new GoToEnd());
		}
		else
		{
			checkCalendar();
			checkForEvents();
			
			// Genre updates run on the first of each month, after events for that day have fired.
			if(day == 1)
				gameThread.genreSystem.updateGenres();
		}
	}
	
	/**
	 * Must be called after any change to day, month or year, since getDate returns the cached
	 * string.
	 */
	public void constructDate()
	{
		date = Integer.toString(day);
		date = date.concat(".");
		date = date.concat(Integer.toString(month));
		date = date.concat(".");
		
		date = date.concat(Integer.toString(year));
	}
	
	/**
	 * Moves forward one day, rolling month and year. For example 31.1 becomes day 32, which rolls
	 * to 1.2; in 1976, 29.2 becomes day 30, which rolls to 1.3, while in 1977, 28.2 rolls to 1.3.
	 * Years divisible by 4 are treated as leap years.
	 */
	public void iterateDay()
	{
		n_days++;
		day++;
		
		switch(month)
		{
			case 1:
			case 3:
			case 5:
			case 7:
			case 8:
			case 10:
			case 12:
			if(day == 32)
			{
				month++;
				day = 1;
			}
			break;
			
			case 2:
			if(year % 4 == 0)
			{
				if(day == 30)
				{
					month++;
					day = 1;
				}
			}
			else
			{
				if(day == 29)
				{
					month++;
					day = 1;
				}
			}
			break;
			
			default:
			//end of a 30-day month
			if(day == 31)
			{
				month++;
				day = 1;
			}
			break;
		}
		
		// Month reaches 13 only after 31 December rolls over, giving 1.1 of the next year.
		if(month == 13)
		{
			year++;
			month = 1;
		}
	}
	
	public String getYear()
	{
		return Integer.toString(year);
	}
	
	public int getYearInt()
	{
		return year;
	}
	
	public String getDate()
	{
		return date;
	}
	
	/**
	 * True only on the exact start date, compared field by field.
	 */
	public boolean shouldHappenToday(Event event)
	{
		if(year == event.start_year && month == event.start_month && day == event.start_day)
			return true;
		else
			return false;
	}
	
	/**
	 * Compares year, then month, then day, and is true only when the start date is strictly
	 * earlier than today.
	 */
	public boolean shouldHaveAlreadyHappened(Event event)
	{
		if(year > event.start_year)
			return true;
		else
		if(year == event.start_year && month > event.start_month)
			return true;
		else
		if(year == event.start_year && month == event.start_month && day > event.start_day)
			return true;
		else
			return false;
	}
	
	/**
	 * Runs the fixed-date routines for the day just reached. On 1 January it clears each member's
	 * yearly resource count, starts a save, and resets the award flags; on the first of each month
	 * a sponsored band is paid.
	 */
	public void checkCalendar()
	{
		int i;
		if(month == 1 && day == 1)
		{
			for(i = 0; i < 5; ++i)
				gameThread.band.getMember(i).resources_collected_this_year = 0;
			
			gameThread.startToSaveGame(true);
		}
		
		if(day == 1 && gameThread.band.has_sponsor)
			gameThread.band.addMoney(gameThread.band.sponsor_money);
		
		if(month == 6 && day == 1)
			gameThread.questionBox.addEvent(new BasicText("It's the beginning of the summer festival season. Summer festival tours offer a chance to get lots of fame, fans and popularity. These tours can only be started in June, and they require Road Crew level 2.", "SUMMER FESTIVALS"));
			
		// Contract offers come four times a year and sponsor offers three times, on the fixed
		// dates listed.
		if((day == 1 && month == 2) || (day == 12 && month == 5) || (day == 22 && month == 8) || (day == 29 && month == 11))
			gameThread.songSystem.makeNewContractProposition();
		
		if((day == 25 && month == 4) || (day == 20 && month == 7) || (day == 2 && month == 10))
			gameThread.band.makeNewSponsorProposition();
		
		if(month == 1 && day == 1)
		{
			gameThread.salesSystem.awards_started = false;
			gameThread.salesSystem.should_go_to_gig_after_awards = false;
			gameThread.salesSystem.should_go_to_review_after_awards = false;
			gameThread.salesSystem.should_go_to_songs_after_awards = false;
		}
			
		// On 30 December reputation drifts toward zero: above 50 by 2, from 1 to 50 by 1, below
		// -50 by 2 upward, from -50 to -1 by 1 upward, and 0 stays. For example 60 becomes 58 and
		// -10 becomes -9.
		if(month == 12)
		{
			if(day == 30)
			{
				if(gameThread.band.getReputation() > 50)
					gameThread.band.addReputation(-2, false);
				else
				if(gameThread.band.getReputation() > 0)
					gameThread.band.addReputation(-1, false);
				else
				if(gameThread.band.getReputation() < -50)
					gameThread.band.addReputation(2, false);
				else
				if(gameThread.band.getReputation() < 0)
					gameThread.band.addReputation(1, false);
			}
			
			// The year ends by setting the awards flag before switching to the awards screen, and
			// each member with the development trait adds one level-up point.
			if(day == 31)
			{
				gameThread.salesSystem.awards_started = true;
				gameThread.fadeOut(G.SCREEN.AWARDS, true);
				
				for(i = 0; i < 5; ++i)
					if(gameThread.band.getMember(i).gives_development_points == true)
						gameThread.band.addLeveluppoints(1);
			}
		}
		
		// With n_days starting at 1, this fires on days 8, 15, 22 and so on, that is, once every
		// seven days.
		if(n_days % 7 == 1)
			gameThread.salesSystem.reducePublicity();
		
		// Yearly expenses fall on 15 February. In 1975 the yearly profits are cleared and a notice
		// is shown instead of charging.
		if(month == 2 && day == 15)
		{
			if(year == 1975)
			{
				gameThread.salesSystem.clearYearlyProfits();
				
				String message = "15th of February is the day when you have to pay yearly expenses for your artists, training house, road crew and fan club. You are relieved of this task this time though, but make sure you have enough money to pay next year. Being not able to pay has serious effects on your band's mood and image.";
				gameThread.questionBox.addEvent(new BasicText(message, "YEARLY EXPENSES"));
			}
			else
				gameThread.salesSystem.endOfFiscalYear();
		}
	}
	
	/**
	 * Fires every event at the head of the queue that is due today or overdue, and stops at the
	 * first event dated in the future. Each event is removed before it runs, so reinserting it
	 * cannot make the loop see it twice in its old slot.
	 */
	public void checkForEvents()
	{
		if(events.size() == 0)
			return;
		
		boolean stop = false;
		Event event;
		while(stop == false && events.size() != 0)
		{
			event = events.elementAt(0);
			if(shouldHaveAlreadyHappened(event) == true)
			{
				// For an overdue event, a text naming the missed date is posted first; the event
				// is then handled the same way as one due today.
				gameThread.questionBox.addEvent(new BasicText("should have happened on " + Integer.toString(event.start_day) + "." + Integer.toString(event.start_month) + "." + Integer.toString(event.start_year), "ERROR"));
				
				events.remove(0);
				
				if(event.canHappen(gameThread) == true)
				{
					event.onHappen(gameThread);
					if(event.showmessage == true)
						gameThread.questionBox.addEvent(event);
				}
				else
				{
					// An event that cannot happen yet is rescheduled relative to today by its
					// delay fields and put back in date order, unless it is marked to be
					// discarded.
					if(event.should_be_destroyed_if_cant_happen == false)
					{
						delayEvent(event);
						addEvent(event);
					}
				}
				
				continue;
			}
			else if(shouldHappenToday(event) == true)
			{
				events.remove(0);
				
				if(event.canHappen(gameThread) == true)
				{
					event.onHappen(gameThread);
					if(event.showmessage == true)
						gameThread.questionBox.addEvent(event);
				}
				else
				{
					if(event.should_be_destroyed_if_cant_happen == false)
					{
						delayEvent(event);
						addEvent(event);
					}
				}
			}
			else
			{
				break;
			}
		}
	}
	
	/**
	 * Builds 35 trivia questions and schedules one per year from 1975 through 2009. The answers
	 * are passed with the index of the correct one as the last argument. Each question after the
	 * first goes in at the index H.getRandomInt(0, trivias.size()) returns, so which year a
	 * question lands in depends on those calls, not on the order written here.
	 */
	public void constructTrivias()
	{
		Vector<Trivia> trivias = new Vector<Trivia>();
		
		Trivia trivia = new Trivia();
		trivia.setQuestion("In what year did Pelvis Prizley die?");
		trivia.setAnswers("1975","1976", "1977", 2);
		trivias.add(trivia);
		
		trivia = new Trivia();
		trivia.setQuestion("Who is the lead singer and basist of Enginëhead?");
		trivia.setAnswers("Jenny Kilmistress","Philip Woodward", "Jane Honda", 0);
		trivias.add(H.getRandomInt(0, trivias.size()), trivia);
		
		trivia = new Trivia();
		trivia.setQuestion("Where is Metallic Cat's drummer, Larsul Rich from?");
		trivia.setAnswers("Sweden","Finland", "Denmark", 2);
		trivias.add(H.getRandomInt(0, trivias.size()), trivia);
		
		trivia = new Trivia();
		trivia.setQuestion("Which of these artist had a big hit called \"Corn in the U. S. A.\" ?");
		trivia.setAnswers("Bruce Autumnsteen","Bran Adam", "James Hatshield", 0);
		trivias.add(H.getRandomInt(0, trivias.size()), trivia);
		
		trivia = new Trivia();
		trivia.setQuestion("Which band has the single most sold album of all time ");
		trivia.setAnswers("The Beagles","Mike Jackson", "ABCD", 0);
		trivias.add(H.getRandomInt(0, trivias.size()), trivia);
		
		trivia = new Trivia();
		trivia.setQuestion("Which guitarist asked \"Are you experienced ?\"");
		trivia.setAnswers("Elric Clapson","Himi Jendrix", "Bruce Autumnsteen", 1);
		trivias.add(H.getRandomInt(0, trivias.size()), trivia);
		
		trivia = new Trivia();
		trivia.setQuestion("Cort Kubain shot himself");
		trivia.setAnswers("In the chest","In the leg", "Through the mouth", 2);
		trivias.add(H.getRandomInt(0, trivias.size()), trivia);
		
		trivia = new Trivia();
		trivia.setQuestion("Who was the lead guitarist of Queer?");
		trivia.setAnswers("Brian Ray","Gringo Star", "Eddie Mercury", 0);
		trivias.add(H.getRandomInt(0, trivias.size()), trivia);
		
		trivia = new Trivia();
		trivia.setQuestion("Which of these Beagles hits is two different lyrics merged together?");
		trivia.setAnswers("Black Submarine","A Week In The Life", "Dollar Lane", 1);
		trivias.add(H.getRandomInt(0, trivias.size()), trivia);
		
		trivia = new Trivia();
		trivia.setQuestion("Who sang, \"The Battle of Nevermore\"?");
		trivia.setAnswers("Queer","Hush", "The Zeppelin", 2);
		trivias.add(H.getRandomInt(0, trivias.size()), trivia);
		
		trivia = new Trivia();
		trivia.setQuestion("Who has been given the tag of 'King Of Pop'?");
		trivia.setAnswers("Levis Prizley","Justine Bieber", "Mike Jackson", 2);
		trivias.add(H.getRandomInt(0, trivias.size()), trivia);
		
		trivia = new Trivia();
		trivia.setQuestion("Which member of the Miss band showed the longest tongue in rock music history?");
		trivia.setAnswers("Sene Gimmons","Staul Panley", "Frace Ehley", 0);
		trivias.add(H.getRandomInt(0, trivias.size()), trivia);
		
		trivia = new Trivia();
		trivia.setQuestion("Which one of these guitarists was left-handed?");
		trivia.setAnswers("Jimmy Sage","Gave Dilmour", "Himi Jendrix", 2);
		trivias.add(H.getRandomInt(0, trivias.size()), trivia);
		
		
		trivia = new Trivia();
		trivia.setQuestion("What band was Tim Horrison from?");
		trivia.setAnswers("Ironic Maiden","White Sabbath", "The Floors", 2);
		trivias.add(H.getRandomInt(0, trivias.size()), trivia);
		
		trivia = new Trivia();
		trivia.setQuestion("Which of these is the longest playing rock band?");
		trivia.setAnswers("The Rolling Rocks","The Floors", "Deep Turtle", 0);
		trivias.add(H.getRandomInt(0, trivias.size()), trivia);
		
		trivia = new Trivia();
		trivia.setQuestion("Which one of these is a founding member of Ironic Maiden?");
		trivia.setAnswers("Boss Duckson","Heve Starris", "Nick Brain", 1);
		trivias.add(H.getRandomInt(0, trivias.size()), trivia);
		
		trivia = new Trivia();
		trivia.setQuestion("What Rolling Rocks song has been covered by Brittany Spear?");
		trivia.setAnswers("Dissatisfaction","Walking Jack Flash", "Symphony For The Devil", 0);
		trivias.add(H.getRandomInt(0, trivias.size()), trivia);
		
		trivia = new Trivia();
		trivia.setQuestion("Which one is a member of Rage Against The Dish Machine");
		trivia.setAnswers("Flash","James Hatshield", "Tim Mirello", 2);
		trivias.add(H.getRandomInt(0, trivias.size()), trivia);
		
		trivia = new Trivia();
		trivia.setQuestion("What Pink Flour album lasted 741 weeks on Chillboard's top-200 chart?");
		trivia.setAnswers("Radicals","Dark Side of the Shoe", "The Call", 1);
		trivias.add(H.getRandomInt(0, trivias.size()), trivia);
		
		trivia = new Trivia();
		trivia.setQuestion("What guitarist lost two of his right-hand fingertips in a welding accident at a sheet metal factory?");
		trivia.setAnswers("Tony Ion","Bitchie Rackmore", "Dave Murmum", 0);
		trivias.add(H.getRandomInt(0, trivias.size()), trivia);
		
		trivia = new Trivia();
		trivia.setQuestion("The Guess Why's song, \"Afghanistan Woman\" was re-recorded by what artist?");
		trivia.setAnswers("Andy Bach","Ryan Adam", "Jenny Kravitz", 2);
		trivias.add(H.getRandomInt(0, trivias.size()), trivia);
		
		trivia = new Trivia();
		trivia.setQuestion("Which of the following bands consisted of only two members?");
		trivia.setAnswers("Crash","The Brown Stripes", "Lamb Bazkat", 1);
		trivias.add(H.getRandomInt(0, trivias.size()), trivia);
		
		trivia = new Trivia();
		trivia.setQuestion("What rock band was originally called, \"The Rob\"");
		trivia.setAnswers("Ironic Maiden","Kingsryche", "Judo Priest", 1);
		trivias.add(H.getRandomInt(0, trivias.size()), trivia);
		
		trivia = new Trivia();
		trivia.setQuestion("Which Eight Inch Rail's song was later recorder by Johnny Credit?");
		trivia.setAnswers("The Upward Spiral","Mrs. Self Destruct", "Hunt", 2);
		trivias.add(H.getRandomInt(0, trivias.size()), trivia);
		
		trivia = new Trivia();
		trivia.setQuestion("Where is Sum 21 from?");
		trivia.setAnswers("Germany","Canada", "USA", 1);
		trivias.add(H.getRandomInt(0, trivias.size()), trivia);
		
		trivia = new Trivia();
		trivia.setQuestion("The drummer for Deaf Leopard lost what body part in a street-racing accident?");
		trivia.setAnswers("Left arm","Right arm", "Right leg", 0);
		trivias.add(H.getRandomInt(0, trivias.size()), trivia);
		
		trivia = new Trivia();
		trivia.setQuestion("Bone is the lead singer for which band?");
		trivia.setAnswers("2U","The Strawberries", "The Potatoess", 0);
		trivias.add(H.getRandomInt(0, trivias.size()), trivia);
		
		trivia = new Trivia();
		trivia.setQuestion("What groups original members include Sene, Staul, Frace and Deter?");
		trivia.setAnswers("The Zeppelin","Miss", "Twister Mister", 1);
		trivias.add(H.getRandomInt(0, trivias.size()), trivia);
		
		trivia = new Trivia();
		trivia.setQuestion("Which band had an album called \"The Number Of The Yeast\"?");
		trivia.setAnswers("Metallic Cats","Ironic Maiden", "ABCD", 1);
		trivias.add(H.getRandomInt(0, trivias.size()), trivia);
		
		trivia = new Trivia();
		trivia.setQuestion("What animal had Pelvis Prizley's hound dog never caught?");
		trivia.setAnswers("Rabbit","Cat", "Fox", 0);
		trivias.add(H.getRandomInt(0, trivias.size()), trivia);
		
		trivia = new Trivia();
		trivia.setQuestion("What was the theme song for movie Stony 3?");
		trivia.setAnswers("Eye Of The Panther","Wormeater", "Chariots Of Water", 0);
		trivias.add(H.getRandomInt(0, trivias.size()), trivia);
		
		trivia = new Trivia();
		trivia.setQuestion("Which Nevanescence song has the lyrics \"these hounds won't seem to hear, this rain is just too real\"?");
		trivia.setAnswers("Bring Me To Wife","My Mortal", "Going Above", 1);
		trivias.add(H.getRandomInt(0, trivias.size()), trivia);
		
		trivia = new Trivia();
		trivia.setQuestion("Which band was Eric Laptop not a member of?");
		trivia.setAnswers("Dream","Deaf Leopard", "Some Yardbirds", 1);
		trivias.add(H.getRandomInt(0, trivias.size()), trivia);
		
		trivia = new Trivia();
		trivia.setQuestion("Where did Brian Hones, a founding member of The Rolling Rocks, die?");
		trivia.setAnswers("Airplane","Mountain", "Swimming pool", 2);
		trivias.add(H.getRandomInt(0, trivias.size()), trivia);
		
		trivia = new Trivia();
		trivia.setQuestion("What country are The Zeppelin from?");
		trivia.setAnswers("Canada","Ireland", "England", 2);
		trivias.add(H.getRandomInt(0, trivias.size()), trivia);
		
		//add to calendar
		
		int y = 1975;		
		// Each trivia gets its year from y, with month and day taken from H calls. Only the entry
		// at index 0, the 1975 one, is marked first.
		for(int i = 0; i < trivias.size(); ++i)
		{
			trivias.elementAt(i).setDate(y, H.getRandomInt(2, 6), H.getRandomInt(1, 28));
			if(i == 0)
				trivias.elementAt(i).setFirst();
			
			addEvent(trivias.elementAt(i));
			y++;
		}
		
		// Clearing the local list does not touch the queue, which holds its own references to the
		// scheduled trivia.
		trivias.clear();
	}
	
	/**
	 * Schedules a single interview in 1975, with month and day taken from H calls.
	 */
	public void constructInterviews()
	{
		addEvent(new Interview(1975, H.getRandomInt(7, 12), H.getRandomInt(1, 28)));
	}
	
	/**
	 * Inserts by date before the first entry dated strictly later, so an event with the same date
	 * as existing ones goes after them. For example, adding 5.3.1980 to a queue holding 5.3.1980
	 * and 1.4.1980 places it between the two.
	 */
	public void addEvent(Event event)
	{
		if(events.size() == 0)
		{
			events.add(event);
			return;
		}
		
		for(int i = 0; i < events.size(); i ++)
		{
			if(events.elementAt(i).start_year > event.start_year)
			{
				events.add(i, event);
				return;
			}
			else if(events.elementAt(i).start_year == event.start_year)
			{
				if(events.elementAt(i).start_month > event.start_month)
				{
					events.add(i, event);
					return;
				}
				else if(events.elementAt(i).start_month == event.start_month)
				{
					if(events.elementAt(i).start_day > event.start_day)
					{
						events.add(i, event);
						return;
					}
				}
			}
		}
		
		events.add(event);
		return;
	}
	
	/**
	 * Adds a year, month and day offset to today and carries each field at most once. For example,
	 * from 20.11.1980 with offset 0,2,15 the month becomes 13, giving January 1981, and day 35
	 * exceeds 31, giving 4.2.1981. The locals shadow the fields, which is why the fields are read
	 * through this.
	 */
	public Date giveDateAfter(int y, int mo, int d)
	{
		int year = this.year + y;
		int month = this.month + mo; 
		int day = this.day + d;
		
		if(month > 12)
		{
			month -= 12;
			year++;
		}
		
		switch(month)
		{
			case 1:
			case 3:
			case 5:
			case 7:
			case 8:
			case 10:
			case 12:
			if(day > 31)
			{
				day -= 31;
				month++;
			}
			break;
			
			case 2:
			if(year % 4 == 0)
			{
				if(day > 29)
				{
					month++;
					day -= 29;
				}
			}
			else
			{
				if(day > 28)
				{
					month++;
					day -= 28;
				}
			}
			break;
			
			default:
			if(day > 30)
			{
				month++;
				day -= 30;
			}
			break;
		}
		
		if(month > 12)
		{
			month -= 12;
			year++;
		}
		
		return new Date(year, month, day);
	}
	
	/**
	 * Moves the event's start date forward from today by its own delay values; the caller must
	 * reinsert it with addEvent to keep the queue ordered.
	 */
	public void delayEvent(Event event)
	{
		Date date = giveDateAfter(event.delay_year, event.delay_month, event.delay_day);
		event.start_year = date.year;
		event.start_month = date.month;
		event.start_day = date.day;
	}
	
	/**
	 * Since day and month are always at least 1, with the end date 1.1.2010 this reduces to the
	 * year being 2010 or later.
	 */
	public boolean timeToEnd()
	{
		if(day >= end_day && month >= end_month && year >= end_year)
			return true;
		else
			return false;
	}
	
	public int convertDateToDay(int y, int mo, int d)
	{
		return 0;
	}
	
	public int getMonth()
	{
		return month;
	}
	
	public int getNDays()
	{
		return n_days;
	}
	
	/**
	 * Must be called after a saved calendar is loaded, because gameThread is transient.
	 */
	public void setGameThread(GameThread gthread)
	{
		gameThread = gthread;
	}
}
