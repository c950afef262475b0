/*
 * Keeps one flag per tutorial topic and queues that topic's help pages onto gameThread.questionBox
 * the first time the game asks for it. Most show methods do nothing unless active is true and
 * their flag is still false. In that case they add their BasicText and Instructions events and
 * then set the flag, so the same pages are not queued twice. The flags are serialized with the
 * object, but gameThread is transient, so setGameThread must be called on a deserialized instance
 * before any page is queued. reset clears the topic flags so every tutorial can appear again.
 */
package com.renbezo;

import com.renbezo.events.BasicText;
import com.renbezo.instructions.Instructions;
import com.renbezo.instructions.InstructionsFirstTimeAwayFromHomeScreen;
import com.renbezo.instructions.InstructionsForBattle1;
import com.renbezo.instructions.InstructionsForHomeArtist;
import com.renbezo.instructions.InstructionsForHomeGenre;
import com.renbezo.instructions.InstructionsForHomeMajorActions;
import com.renbezo.instructions.InstructionsForHomeMinorActions;
import com.renbezo.instructions.InstructionsForHomeOtherActions;
import com.renbezo.instructions.InstructionsForHomeUpBar;
import com.renbezo.instructions.InstructionsForSelectMembers;
import com.renbezo.instructions.InstructionsForStartRecording;
import com.renbezo.instructions.InstructionsGenres;
import com.renbezo.instructions.InstructionsProblem;
import com.renbezo.instructions.InstructionsTour;
import com.renbezo.instructions.InstructionsTourBonus;
import com.renbezo.instructions.InstructionsTourCity;
import com.renbezo.instructions.InstructionsWorldTour;

import java.io.Serializable;
import java.util.Vector;

public class TutorialSystem implements Serializable
{
	private static final long serialVersionUID = 1L;
	
	/**
	 * Written only by albumSalesLessThanThreeWeekLeft; it keeps the album-sales text last queued
	 * there.
	 */
	String message;

	/**
	 * Each flag here records that its topic's pages have been queued; while true, the matching
	 * show method adds nothing until reset clears it.
	 */
	public boolean albumtour_done = false;
	public boolean songmaking_done = false;
	public boolean	battle_start_done = false;
	public boolean start_recording_done= false;
	public boolean recording_done= false;
	public boolean problem_done= false;
	public boolean battle_attack_done= false;
	public boolean battle_turn_done= false;
	public boolean battle_taunt_done= false;
	public boolean battle_jam_done= false;
	public boolean start_battle_done = false;
	public boolean tour_bonus_done= false;
	public boolean tour_done= false;
	public boolean world_tour_done= false;
	public boolean genres_done= false;
	public boolean first_time_away_from_home_done= false;
	public boolean	home_screen_first_time_done = false;

	public boolean first_song = false;
	
	public boolean first_album_selling_ending = false;
	/**
	 * Master switch. While it is false, every show method except showTutorialLabel adds nothing
	 * and leaves its flag false, so the topic can still appear once active is set.
	 */
	public boolean active = false;
	
	public boolean interview_done = false;
	public boolean	own_studio_done= false;
	public boolean	label_tutorial_done= false;
	public boolean label_tutorial_own_done = false;
	
	/**
	 * Title for the first-song page; the other pages pass their own title strings.
	 */
	String topic = "TUTORIAL";
	
	/**
	 * Being transient, this is null after deserialization; a show method that gets past its guards
	 * before setGameThread runs would throw a NullPointerException on gameThread.questionBox.
	 */
	transient GameThread gameThread;
	
	/**
	 * Starts empty in the constructor and is serialized along with the flags.
	 */
	public Vector<Instructions> instructions;
	
	/**
	 * Every flag, active included, starts false, so nothing is queued until active is set to true.
	 */
	public TutorialSystem(GameThread gameThread)
	{
		this.gameThread = gameThread;
		instructions = new Vector<Instructions>();
	}
	
	/**
	 * Sets every topic flag back to false so each tutorial can be queued again; active, message
	 * and instructions are left unchanged.
	 */
	public void reset()
	{
		own_studio_done= false;
		label_tutorial_done= false;
		label_tutorial_own_done = false;
		songmaking_done= false;
		start_recording_done= false;
		recording_done= false;
		tour_bonus_done= false;
		tour_done= false;
		world_tour_done= false;
		genres_done= false;
		first_time_away_from_home_done= false;
		home_screen_first_time_done= false;
		first_song = false;
		first_album_selling_ending = false;
		start_battle_done = false;
		battle_attack_done = false;
		battle_turn_done = false;
		battle_taunt_done = false;
		battle_jam_done = false;
		problem_done = false;
		battle_start_done = false;
		interview_done = false;
		albumtour_done = false;
	}
	
	public void showTutorialOwnStudio()
	{
		if(active)
		{
			if(!own_studio_done)
			{
				// The two studio pages are added 1/2 then 2/2, and the flag is set only after both
				// are queued.
				gameThread.questionBox.addEvent(new BasicText("You can rent your studio to other bands to earn money. The amount of money you get depends on your studio's recording bonus, which will decrease over time when the studio is being used by other bands. You can repair your studio to restore its bonus to maximum.", "TUTORIAL: STUDIO (1/2)"));
				gameThread.questionBox.addEvent(new BasicText("Your band can use your studio for free, but you can't rent it during that time. Renting and repairing options can be accessed by tapping the studio icon at the bottom of the screen while you're at the training house.", "TUTORIAL: STUDIO (2/2)"));
				own_studio_done = true;
			}
		}
	}
	
	/**
	 * The only show method that ignores active. When force is true, both label pages are queued
	 * even if label_tutorial_done is already set, and the flag is set again. force is a boxed
	 * Boolean and is unboxed here, so a null argument throws a NullPointerException.
	 */
	public void showTutorialLabel(Boolean force)
	{
		if(force || !label_tutorial_done)
		{
			gameThread.questionBox.addEvent(new BasicText("You can get bands to your record label by performing a search. Each band has an ability, which will give bonuses to them or your own band. Bands make albums and gain experience automatically over time. The amount of experience gained each day depends on the band's mood. If a band is really unhappy, it won't get any experience.", "TUTORIAL: LABEL (1/2)"));
			gameThread.questionBox.addEvent(new BasicText("After getting enough experience, band will level up. Leveling up improves band's abilities and record sales, but it also makes it more expensive to produce their records. Band's maximum level is 10.", "TUTORIAL: LABEL (2/2)"));
			label_tutorial_done = true;
		}
	}
	
	public void showTutorialLabelOwnRecord()
	{
		if(active)
		{
			if(!label_tutorial_own_done)
			{
				// Single page, queued once while active; it shares the "TUTORIAL: LABEL" title
				// with the pages of showTutorialLabel but has its own flag.
				gameThread.questionBox.addEvent(new BasicText("You can now use your own record label to produce your albums. It's very expensive, but the profit will be great. The production cost depends on your band's image: the more fans you have and the more famous you are, the more it will cost to publish a record.", "TUTORIAL: LABEL"));
				label_tutorial_own_done = true;
			}
		}
	}
	
	public void albumSalesLessThanThreeWeekLeft()
	{
		if(active)
		{
			if(!first_album_selling_ending)
			{
				// The flag is set before the text is built, but the page is still added within the
				// same guarded block, so it is queued at most once per reset.
				first_album_selling_ending = true;
				message = "Your album has now been a week without any sales. If this continues for three more weeks, your album will ne withrawn from the market. The album sales box will start to blink to warn you about this. You can increase the sales by making an album tour, releasing a single or performing an image action.";
				gameThread.questionBox.addEvent(new BasicText(message, "TUTORIAL: ALBUM SALES"));
			}
		}
	}
	
	public void firstSong()
	{
		if(active)
		{
			if(!first_song)
			{
				// Uses the topic field as its title instead of a literal string.
				gameThread.questionBox.addEvent(new BasicText("You have just made your first song. Tap the ALBUM-button to see a list of the songs that you have made for your album in progress. There you can also use items and skills to improve these songs.", topic));
				first_song = true;
			}
		}
	}
	
	public void showTutorialTourBonus()
	{
		if(active)
		{
			if(!tour_bonus_done)
			{
				// The encore text is followed by its InstructionsTourBonus event, in that order.
				gameThread.questionBox.addEvent(new BasicText("You have now enough happiness to make an encore. It costs some happiness, but you will get more fans as a reward, but only if your tour is a success. This is the only way to gain fans from concert tours.", "TUTORIAL: ENCORE"));
				gameThread.questionBox.addEvent(new InstructionsTourBonus());
				tour_bonus_done = true;
			}
		}

	}
	/**
	 * Re-attaches the live game thread after deserialization, since the transient field comes back
	 * null while the flags are restored.
	 */
	public void setGameThread(GameThread thread)
	{
		gameThread = thread;
	}
	
	public void showTutorialFirstTimeAwayFromHomeScreen()
	{
		if(active)
		{
			if(!first_time_away_from_home_done)
			{
				// This topic is only an Instructions event, with no BasicText page before it.
				gameThread.questionBox.addEvent(new InstructionsFirstTimeAwayFromHomeScreen());
				first_time_away_from_home_done = true;
			}
		}

	}
	
	public void showTutorialGenres()
	{
		if(active)
		{
			if(!genres_done)
			{
				// The InstructionsGenres event is added between genre pages 1/2 and 2/2, and it
				// receives gameThread.
				gameThread.questionBox.addEvent(new BasicText("A genre is either open or closed. You can change to an open genre anytime, but your band must first produce certain amount of notes before that genre becomes active. The genres that are closed must be developed by using certain amount of skillpoints.", "TUTORIAL: GENRE (1/2)"));
				gameThread.questionBox.addEvent(new InstructionsGenres(gameThread));
				gameThread.questionBox.addEvent(new BasicText("Locked genres will become open when some band publishes an album from that genre. If you develop a genre and publish an album before anyone else, you will become the pioneer of that genre, and you will get lots of loyal fans.", "TUTORIAL: GENRE (2/2)"));
				genres_done = true;
			}
		}
	}

	public void showTutorialTour()
	{
		if(active)
		{
			if(!tour_done)
			{
				// One text page, then the tour-type and tour-city instruction events, all under
				// the single tour_done flag.
				gameThread.questionBox.addEvent(new BasicText("To start a tour, first choose a tour type and then select the required amount of cities to visit. To make a successful tour, you have to collect a certain amount of happiness. If you fail, you won't get any money. However, if your fans level is more than one, you will get some money each day from t-shirt sales. This money you can keep even if you fail.", "TUTORIAL: TOUR"));
				
				gameThread.questionBox.addEvent(new InstructionsTour());
				gameThread.questionBox.addEvent(new InstructionsTourCity());
				tour_done = true;
			}
		}
	}
	
	public void showTutorialRecording()
	{
		if(active)
		{
			if(!recording_done)
			{
				// Both studio pages share the flag recording_done, which is separate from
				// own_studio_done even though the titles are alike.
				gameThread.questionBox.addEvent(new BasicText("Your band is now recording in a studio. Each of your artists must finish a track by producing the required amount of recordpoints before time is up. Releasing an album with recordings still unfinished will reduce its review rates.", "TUTORIAL: STUDIO (1/2)"));
				gameThread.questionBox.addEvent(new BasicText("When all the required recordings are finished, the rest of the recordpoints produced will go to bonus polishing. This won't improve the album's review rates, but it will increase its sales.", "TUTORIAL: STUDIO (2/2)"));
				recording_done = true;
			}
		}
	}
	
	public void showTutorialStartRecording()
	{
		if(active)
		{
			if(!start_recording_done)
			{
				// Two recording pages followed by the InstructionsForStartRecording event, so the
				// event comes after both texts.
				gameThread.questionBox.addEvent(new BasicText("You must now choose 3 things: 1. the studio where album will be recorder, 2. the method of advertising, and 3. the recording company that will publish your album. The more stars you have in your songs, the more recordpoints you have to collect in studio in order to make a high-quality album. The better the studio, the easier it is to accomplish this.", "TUTORIAL: RECORDING (1/2)"));
				gameThread.questionBox.addEvent(new BasicText("Advertising increases album's starting publicity, which has a big impact on sales. It also increases your band's fame. The more fame you have, the more record companies will be interested in publishing your album. Record companies will give you some money right away for recording and marketing, and some money after each sold album.", "TUTORIAL: RECORDING (2/2)"));
				gameThread.questionBox.addEvent(new InstructionsForStartRecording());

				start_recording_done = true;
			}
		}
	}
	
	public void showTutorialWorldTour()
	{
		if(active)
		{
			if(!world_tour_done)
			{
				// Like the first-time-away tutorial, this adds only an Instructions event.
				gameThread.questionBox.addEvent(new InstructionsWorldTour());
				world_tour_done = true;
			}
		}
	}
	
	public void showTutorialStartBattle()
	{
		if(active)
		{
			if(!start_battle_done)
			{
				// start_battle_done is a separate flag from battle_start_done, which guards
				// showTutorialBattleStart.
				gameThread.questionBox.addEvent(new BasicText("This is a list of the bands that didn't accept you as their member. To win the game, you must defeat all of these bands in battle. But before you can challenge them, you must first make your band known to them by meeting certain requirements. When you defeat bands, new cities will become unlocked.", "TUTORIAL: BATTLES"));
				start_battle_done = true;
			}
		}
	}
	
	/**
	 * One flag covers both sides, so whichever side attacks first decides which text is queued.
	 * For example, if the enemy attacks first (enemy true), the enemy text is added and the flag
	 * set, and a later player attack with enemy false adds nothing until reset.
	 */
	public void showTutorialBattleAttack(boolean enemy)
	{
		if(active)
		{
			if(!battle_attack_done)
			{
				if(!enemy)
				{
					//player turn
					gameThread.questionBox.addEvent(new BasicText("Your artist is now performing an attack. The results of an attack depend on the playing / singing ability of the attacker, and stamina of the defender.", "TUTORIAL: ATTACKING"));
				}
				else
				{
					//enemy turn
					gameThread.questionBox.addEvent(new BasicText("Enemy is attacking you. The results of an attack depend on the playing ability of the attacker, and stamina of the defender.", "TUTORIAL: ATTACKING"));
				}
				battle_attack_done = true;
			}
		}
	}
	
	public void showTutorialBattleTurn()
	{
		if(active)
		{
			if(!battle_turn_done)
			{
				// Text page first, then the InstructionsForBattle1 event, both under
				// battle_turn_done.
				gameThread.questionBox.addEvent(new BasicText("This is your first turn. During your turn you may attack, use an item, jam or switch places. On normal difficulty level, you must defeat at least 3 of the 5 enemies in order to win the battle (4/5 on hard and 5/5 on insane level). The more enemies you defeat, the better prizes you will get.", "TUTORIAL: BATTLE"));
				gameThread.questionBox.addEvent(new InstructionsForBattle1());

				battle_turn_done = true;
			}
		}
	}
	
	public void showTutorialInterview()
	{
		if(active)
		{
			if(!interview_done)
			{
				// Single page, queued once while active.
				gameThread.questionBox.addEvent(new BasicText("The interviewer will ask you 5 questions, and you must choose who answers. Each member may answer to only one question. The questions will become increasingly difficult, and the charisma of your artist will determine the probability of a successful answer. The more successful answers, the better the results after the interview.", "TUTORIAL: INTERVIEW"));
				interview_done = true;
			}
		}
	}
	
	/**
	 * enemy true means the enemy moved first; as in showTutorialBattleAttack, one flag covers both
	 * variants, so only the first case seen is ever shown.
	 */
	public void showTutorialBattleStart(boolean enemy)
	{
		if(active)
		{
			if(!battle_start_done)
			{
				if(!enemy)
				{
					//player turn
					gameThread.questionBox.addEvent(new BasicText("Live ability determines who moves first. Your artist has now higher live ability than your enemy, so you can move first.", "TUTORIAL: BATTLE"));
				}
				else
				{
					//enemy turn
					gameThread.questionBox.addEvent(new BasicText("Live ability determines who moves first. Your enemy has now higher live ability, so he moves first.", "TUTORIAL: BATTLE"));
				}
				battle_start_done = true;
			}
		}
	}
	
	/**
	 * Same shared-flag pattern: the first taunt seen, by the player (enemy false) or the enemy
	 * (enemy true), picks the text, and the other variant is skipped until reset.
	 */
	public void showTutorialBattleTaunt(boolean enemy)
	{
		if(active)
		{
			if(!battle_taunt_done)
			{
				if(!enemy)
				{
					//player turn
					gameThread.questionBox.addEvent(new BasicText("There are two types of taunts: confusing and paralyzing. Confused artist loses half of abilities, while paralyzed artist becomes unable to do anything. The results of taunt depend on the charisma of the attacker and defender. ", "TUTORIAL: TAUNTING"));
				}
				else
				{
					//enemy turn
					gameThread.questionBox.addEvent(new BasicText("Enemy has just used a taunt against you. There are two types of taunts: confusing and paralyzing. Confused artist loses half of abilities, while paralyzed artist becomes unable to do anything. The results of taunt depend on the charisma of the attacker and defender. ", "TUTORIAL: TAUNTING"));
				}
				battle_taunt_done = true;
			}
		}
	}
	public void showTutorialProblem()
	{
		if(active)
		{
			if(!problem_done)
			{
				// Like the world-tour topic, this queues only an Instructions event.
				gameThread.questionBox.addEvent(new InstructionsProblem());
				problem_done = true;
			}
		}
	}
	public void showTutorialBattleJam()
	{
		if(active)
		{
			if(!battle_jam_done)
			{
				// Single page under battle_jam_done, queued once while active.
				gameThread.questionBox.addEvent(new BasicText("Jam produces notes and skillpoints, which can be used to perform advanced attacks and taunts. The result of jam depends on your artist's creativity and songwriting abilities.", "TUTORIAL: JAM"));
				battle_jam_done = true;
			}
		}
	}
	
	public void showTutorialSongmaking()
	{
		if(active)
		{
			if(!songmaking_done)
			{
				// Pages 1/2 and 2/2 are added together under songmaking_done.
				gameThread.questionBox.addEvent(new BasicText("Your band has now started making songs for the new album. Your artists will produce notes for lyrics, melody and rhythm. The more notes you collect, the better chances you have to make good songs.", "TUTORIAL: SONGS (1/2)"));
				gameThread.questionBox.addEvent(new BasicText("The album making progress is shown in the lower part of the training house. One of the songs there is highlighted. This song has an increased chance to become a better song, so you might want to save your artists' powers to use during that song.", "TUTORIAL: SONGS (2/2)"));
				songmaking_done = true;
			}
		}
	}
	
	/**
	 * Queues the nine numbered home-screen pages, with Instructions events added after the pages
	 * they go with: major actions after page 2; minor actions, genre and up-bar after page 3;
	 * other actions after page 5; and artist after page 7. The whole set is added in one call
	 * under a single flag.
	 */
	public void showTutorialHomeScreenFirstTime()
	{
		if(active)
		{
			if(!home_screen_first_time_done)
			{
				// The text holds \r\n\r\n line breaks between its paragraphs, as do pages 4/9 and
				// 5/9.
				gameThread.questionBox.addEvent(new BasicText("This is your band's training house, the place where your artists hang around and make new songs. It serves as the main screen, where you can access all the other functions of the game.\r\n\r\nYou will now be introduced to the user interface and the actions that you can do.", "TUTORIAL (1/9)"));
				
				gameThread.questionBox.addEvent(new BasicText("There are three major actions that you can do: make an album, go touring, or fight against other bands. Your main goal is to make your band successful, so that you can challenge other bands to battle. You must beat all the bands to win the game. The game ends in year 2010.", "TUTORIAL (2/9)"));
				gameThread.questionBox.addEvent(new InstructionsForHomeMajorActions(gameThread));
				
				gameThread.questionBox.addEvent(new BasicText("Other actions that you can do include changing your genre, modifying your band's style or enhancing your public image. Your current genre and its level are shown in the bottom of screen.", "TUTORIAL (3/9)"));
				gameThread.questionBox.addEvent(new InstructionsForHomeMinorActions(gameThread));
				gameThread.questionBox.addEvent(new InstructionsForHomeGenre(gameThread));
				gameThread.questionBox.addEvent(new InstructionsForHomeUpBar());

				gameThread.questionBox.addEvent(new BasicText("Mood affects your artists' ability to work. The better the mood, the longer they can work without getting tired. \r\n\r\nSkillpoints are used to buy new skills and to develop new genres. Your artists produce skillpoints automatically.", "TUTORIAL (4/9)"));
				
				gameThread.questionBox.addEvent(new BasicText("Development points are used to level up artists and to enhance your bands image. Development points are earned by making albums and defeating other bands in battles.\r\n\r\nMoney can be used to buy new items.", "TUTORIAL (5/9)"));
				
				gameThread.questionBox.addEvent(new InstructionsForHomeOtherActions(gameThread));
				
				gameThread.questionBox.addEvent(new BasicText("Right now your artists are just hanging around. In this state they will automatically produce skillpoints, but they won't consume any energy. They will start to consume energy if they are making songs, recording or on tour. When all energy is depleted, they have to take a small nap to recover it.", "TUTORIAL (6/9)"));
				
				gameThread.questionBox.addEvent(new BasicText("Artists have special powers, which are activated by tapping an artist. After using a power, you have to wait for it to reload before using it again. You can change the powers from each artist's profile screen. New powers can be acquired by opening new skills.", "TUTORIAL (7/9)"));
				gameThread.questionBox.addEvent(new InstructionsForHomeArtist(gameThread));
				
				gameThread.questionBox.addEvent(new BasicText("Game progress will be saved automatically after important events, like tours and battles. If you want to save manually, you have to buy a save game item and use it.", "TUTORIAL (8/9)"));
				
				gameThread.questionBox.addEvent(new BasicText("You can now start playing and guiding your band towards success. Good luck!", "TUTORIAL (9/9)"));

				home_screen_first_time_done = true;
			}
		}
	}
	
	public void showTutorialAlbumTour()
	{
		if(active)
		{
			if(!albumtour_done)
			{
				// Single page under albumtour_done, queued once while active.
				gameThread.questionBox.addEvent(new BasicText("You can now make your first album tour. Album tours are a great way to increase album's publicity and sales. Album tours require Road Crew level 1 (buy it from ITEMS-screen).", "TUTORIAL: ALBUM TOUR"));
				albumtour_done = true;
			}
		}
	}
	
	/**
	 * Has no done flag, so every call while active queues the member-selection page and its
	 * instructions event again.
	 */
	public void showTutorialSelectMembers()
	{
		if(active)
		{
			gameThread.questionBox.addEvent(new BasicText("Now it's time to select the members to your band. You need five artists: a singer, a rhythm guitarist, a lead guitarist, a bassist and a drummer. Tap the help buttons to learn more about each character's abilities and perks.", "TUTORIAL"));

			gameThread.questionBox.addEvent(new InstructionsForSelectMembers(gameThread));
		}
	}
}
