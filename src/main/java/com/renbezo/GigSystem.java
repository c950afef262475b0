/*
 * Runs the band's tours, from planning through the on-stage screen to the results. selectType
 * fills per-city happiness requirements and money rewards for the chosen tour type, clickedCity
 * toggles cities, and updateCosts totals them. clickedStartTour arms the bus animation in
 * drawStartGigScreen, which calls start once the bus has left the screen. update then counts days
 * and updateAnimation eases the displayed bars. When the last day passes, drawGigStartedScreen
 * fades to black and calls endGig to pay out or penalise. The object is Serializable, so its
 * transient GameThread and Matrix must be restored after loading through setGameThread and
 * loadStuffAfterLoad.
 */
package com.renbezo;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Rect;

import com.renbezo.events.BasicText;
import com.renbezo.events.Fatique;
import com.renbezo.events.HotelRoomBreaking;
import com.renbezo.events.Rabies;
import com.renbezo.events.TourReport;
import com.renbezo.events.TourSpeech;
import com.renbezo.items.Bat;

import java.io.Serializable;
import java.util.Vector;

/**
 * Holds both the planning state (type_i, selected cities, totals) and the running state (gig,
 * n_updates, happiness) of one tour at a time, and talks to the rest of the game only through
 * gameThread.
 */
public class GigSystem implements Serializable
{
	
	private static final long serialVersionUID = 1L;
	/**
	 * Counts bonus slots used in the current tour; start zeroes it, and a festival tour ending
	 * with exactly 3 unlocks an achievement.
	 */
	public int n_encores = 0;
	
	public int n_successful_gigs = 0;
	public int n_gigs = 0;
	public int n_days_spent_at_tours = 0;
	/**
	 * Genre code captured at start; music track 10 + music_i is played during the tour.
	 */
	public int music_i = 0;
	public boolean has_been_banned = false;
	public int bantime = 0;
	
	/**
	 * Once set here the Bat rabies event is not rolled again, because nothing in this class clears
	 * the flag.
	 */
	public boolean rabies_done = false;
	
	public int bonus_days_per_city = 0;		//added if there is excess number of cities
	/**
	 * Starts at 1 for each tour; bonus slots add 0.1, 0.2 and 0.3, and only a successful live
	 * album tour uses it to scale the star count.
	 */
	public float live_album_happiness_multiplier_from_encores = 1.0f;
	
	/**
	 * Fixed stage position of the mascot body; the hand and head offsets below are relative to it.
	 */
	private int mascot_x = 41;
	private int mascot_y = 100;
	private int mascot_rhand_offset_x = 33;
	private int mascot_rhand_offset_y = 19;
	private int mascot_lhand_offset_x = 3;
	private int mascot_lhand_offset_y = 18;
	private int mascot_head_offset_x = 18;
	private int mascot_head_offset_y = 0;
	/**
	 * Transient because android Matrix is not serialized, so loadStuffAfterLoad must create it
	 * again before resetMascot or drawing touches it.
	 */
	transient private Matrix mascot_head_matrix;
	private boolean mascot_head_dir_right = true;
	private boolean mascot_hands_dir_up = true;
	private float mascot_head_rotation = 0;
	/**
	 * Vertical bob of both hands in pixels, moved between -3 and 5 by updateAnimation.
	 */
	private float mascot_hands_y = 0;
	
	/**
	 * Frame counter from 0 to 49 that times flame particle bursts.
	 */
	public int flames_add_counter = 0;
	
	/**
	 * Fans earned from bonus slots during the current tour, added to the band in endGig on
	 * success.
	 */
	public int collected_fan_bonus;
	public boolean starting_tour = false;
	public int starting_tour_counter = 0;
	
	/**
	 * Horizontal bus position during the departure animation; it starts at -340 and the tour
	 * begins once it passes 500.
	 */
	public int bus_x;
	
	boolean stonehenge = false;
	/**
	 * Transient, so after deserialization it is null until setGameThread supplies the running
	 * thread.
	 */
	transient GameThread gameThread;
	
	public int fade_alpha = 0;
	/**
	 * True from start() until endGig finishes; most click handlers refuse to act while it is set.
	 */
	boolean gig;
	public boolean speech = false;
	public boolean speech_made_for_current_gig;
	
	/**
	 * map_mode 0 also blocks clickedCity and map switching, so no cities can be picked for a
	 * locked type.
	 */
	public int map_mode = 0;	//0 cant select gig type, 1 show USA, 2 show world
	/**
	 * The arrays below are parallel tables indexed by type_i: 0 regular, 1 album, 2 festival, 3
	 * live album.
	 */
	private String[] typenames = { "Regular tour", "Album tour", "Festival tour", "Live album tour" };
	private int[] 	durations = { 20, 40, 60, 50};			//duration in days
	private int[]		n_cities = { 2, 4, 6, 5};					//n cities needed
	private double[] 		happiness_multipliers = { 1, 1.25, 1.50, 1.35};	//multiplier of happiness required per city
	private double[] 		money_multipliers = { 1, 1.50, 2, 1.75};	//multiplier of money from cities
	private int		n_cities_to_select = 0;
	private int[]		fame_rewards = { 10, 20, 30, 20 };
	private int[]		popularity_rewards = { 100, 200, 300, 200 };
	private String[]	popularity_rewards_s = { "+", "++", "+++", "++" };
	private String[]	fame_rewards_s = { "+", "+", "++", "+" };
	private String[]	fans_rewards_s = { "+", "++", "+++", "+++" };
	
	/**
	 * Indexed by a city's popularity level, so levels must stay within 0 to 10 or selectType reads
	 * past the table.
	 */
	private final int[] 		city_money_rewards_per_level = {0, 1000, 1500, 2000, 4000, 7000,
			10000, 15000, 20000, 25000, 30000 };	//money reward from cities per pop level
	private final int[] 		city_happiness_requirements_per_level = {0, 5, 7, 10, 15, 20, 
			26, 32, 40, 50, 60};	//happiness requirements for each city per pop level
	
	/**
	 * Scales popularity_rewards before they are added to each visited city on success.
	 */
	public double popularity_reward_coefficient_strength = 1;			//multiplier of popularity reward gained after gig that was a success
	
	/**
	 * Stage props bought through the set methods; each is drawn and animated only when its flag is
	 * set.
	 */
	private boolean flames, mascot, lights, smoke;
	
	int type_i;
	/**
	 * Per-city values for all 18 cities, recomputed by selectType for the current type, popularity
	 * and difficulty.
	 */
	private int[] city_happiness_requirements;
	private int[] city_money_rewards;
	private String[] city_money_rewards_s;
	private int lights_alpha;
	private boolean lights_up;
	int duration;
	/**
	 * Days elapsed in the tour, incremented once per update call and capped at duration.
	 */
	int n_updates;					//updates elapsed during the gig
	/**
	 * Animated time bar value in tenths of a day, chasing n_updates*10 by one per animation frame.
	 */
	public int n_updates_draw;
	public boolean fading_in, fading_out;
	/**
	 * Current tour happiness, clamped by addHappiness to the range 0 to happiness_required.
	 */
	private double happiness;
	/**
	 * Display value at ten times happiness, eased toward it in updateAnimation so the bar fills
	 * smoothly.
	 */
	private double happiness_draw;
	private int happiness_required;
	public boolean[] selected_cities_list;
	/**
	 * Order of selection, with each city at most once; selected_cities_list mirrors it as flags so
	 * drawing needs no search.
	 */
	public Vector<Integer> selected_cities;		//indexes to 0-17 cities
	private int money_reward;
	private String money_reward_s;
	int crowd_x;
	private int anim_frame_i;
	private int smoke_adder_counter;
	public double prop_multiplier;
	
	public int road_crew_level = 0;		//zero as default
	
	/**
	 * The three encore slots shown during a tour; setBonusSlots refills them in start() and
	 * clickedBonusSlot spends them.
	 */
	public boolean[] bonus_slots_available;	//a bonus can be used only once
	public int[] bonus_slots_happiness;		//the required happiness to select this slot
	public int[] bonus_slots_fans;
	public String[] bonus_slots_happiness_s;
	public String[] bonus_slots_fans_s;
	
	/**
	 * Leaves the city tables empty until updateCosts runs with no cities selected, which zeroes
	 * the totals and sets the regular tour duration; the band argument is not stored.
	 */
	public GigSystem(GameThread gameThread, Band band)
	{
		this.gameThread = gameThread;
		type_i = 0;
		smoke = false;
		flames = false;
		lights = false;
		mascot = false;
		gig = false;
		speech = false;
		
		city_happiness_requirements = new int[18];
		city_money_rewards = new int[18];
		city_money_rewards_s = new String[18];
		selected_cities_list = new boolean[18];
		selected_cities = new Vector<Integer>();
		happiness = 0;
		
		updateCosts();
		
		prop_multiplier = 1;
		
		bonus_slots_available = new boolean[3];
		bonus_slots_happiness = new int[3];
		bonus_slots_fans = new int[3];
		bonus_slots_happiness_s = new String[3];
		bonus_slots_fans_s = new String[3];
		
		mascot_head_matrix = new Matrix();
		
	}
	
	/**
	 * Restores what serialization dropped: the mascot matrix, and the stage smoke particles when
	 * the save was made mid-tour with smoke bought.
	 */
	public void loadStuffAfterLoad()
	{
		mascot_head_matrix = new Matrix();
		resetMascot();
		if(gig)		//if loaded when game was started with tour
		{
			if(smoke)
			{
				gameThread.particleSystem.addGigSmokes();
			}
		}
	}
	
	/**
	 * Sums the per-city tables over the selected cities, so selectType must have filled them for
	 * the current type first. Each city beyond the type's minimum adds bonus_days_per_city days: a
	 * regular tour needs 2 cities for 20 days, so 4 cities with bonus_days_per_city 5 give 20 +
	 * 5*2 = 30 days.
	 */
	public void updateCosts()
	{
		money_reward = 0;
		happiness_required = 0;
		for(int i = 0; i < selected_cities.size(); i++)
		{
			money_reward += city_money_rewards[selected_cities.elementAt(i)];
			happiness_required += city_happiness_requirements[selected_cities.elementAt(i)];
		}
		
		duration = durations[type_i];
		int diff = selected_cities.size() - n_cities[type_i];
		if(diff > 0)
		{
			duration += bonus_days_per_city*diff;
		}
		
		money_reward_s = G.numFormatterForMoney(money_reward);
	}
	
	/**
	 * Resets to the regular type and recomputes its tables; gig is cleared only after selectType,
	 * so a running tour at this point still leaves map_mode at 0.
	 */
	public void goToGigScreen()
	{
		anim_frame_i = 0;
		type_i = 0;
		selectType();
		gig = false;

	}
	
	/**
	 * Clearing the selection first keeps updateCosts from summing values computed for a different
	 * type.
	 */
	public void selectType()	//resets selection and recalculates requirements and rewards
	{
		selected_cities.clear();
		for(int i = 0; i<18; i++)
		{
			selected_cities_list[i] = false;
		}
		
		// map_mode 1 opens the USA map; map_mode 0 locks the city selection for this type.
		if(canSelectGigType())
		{
			map_mode = 1;
		}
		else
		{
			map_mode = 0;	//current tour type can't be selected
		}
		
		n_cities_to_select = n_cities[type_i];
		
		// Every value goes through a chain of truncating casts. Example for an album tour and a
		// level 3 city: requirement 10*1.25 gives 12, money 1.5*2000 gives 3000. A world city
		// (index 9 or above) doubles this to 6000, a matching genre gives 18 and 12000, and easy
		// difficulty gives 13 and 24000.
		for(int i = 0; i<18; i++)
		{
			city_happiness_requirements[i] = (int)(city_happiness_requirements_per_level[gameThread.band.getCityPopularityLevel(i)]*happiness_multipliers[type_i]);
			city_money_rewards[i] = (int)(money_multipliers[type_i]*city_money_rewards_per_level[gameThread.band.getCityPopularityLevel(i)]);
			
			// Indexes 9 to 17 are the world-map cities drawn in map_mode 2, and they pay double.
			if(i>8)
			{
				city_money_rewards[i] = city_money_rewards[i]*2;
			}
			
			if(gameThread.genreSystem.getGenreGroup(gameThread.genreSystem.getCurrentGenre()) == gameThread.band.getCityGenreGroup(i))
			{
				city_happiness_requirements[i] = (int)(city_happiness_requirements[i]*1.5);
				city_money_rewards[i] = (int)(city_money_rewards[i]*2.0);
			}
			
			if(gameThread.v.difficulty_level == 0)
			{
				city_happiness_requirements[i] = (int)(city_happiness_requirements[i]*0.75);
				city_money_rewards[i] = city_money_rewards[i]*2;
			}
			else if(gameThread.v.difficulty_level == 2)
			{
				city_happiness_requirements[i] = (int)(city_happiness_requirements[i]*1.25);
				city_money_rewards[i] = (int)(city_money_rewards[i]*0.5);
			}
			
			city_money_rewards_s[i] = G.numFormatterForMoney(city_money_rewards[i]);
		}
		updateCosts();
	}
	
	public void typePrev()
	{
		// The live album type (3) is entered only through setLiveAlbumTour and cannot be cycled
		// away from here, nor can the type change mid-tour.
		if(type_i == 3 || gig) return;
		gameThread.playSoundNow(65);
		type_i--;
		// Wraps from regular to festival, so the cycle covers only types 0 to 2.
		if(type_i < 0)
		{
			type_i = 2;
		}
		selectType();
	}
	public void typeNext()
	{
		if(type_i == 3 || gig) return;
		gameThread.playSoundNow(65);
		type_i++;
		
		if(type_i == 3)	//3 is live album special tour
		{
			type_i = 0;
		}
		
		selectType();
	}
	
	/**
	 * Each prop setter adds 0.05 to prop_multiplier on every call, so buying all five once raises
	 * it from 1 to 1.25.
	 */
	public void setStonehenge()
	{
		stonehenge = true;
		prop_multiplier += 0.05;
	}
	public void setSmoke()
	{
		smoke = true;
		prop_multiplier += 0.05;
	}
	public void setFlames()
	{
		flames = true;
		prop_multiplier += 0.05;
	}
	public void setMascot()
	{
		mascot = true;
		prop_multiplier += 0.05;
	}
	public void setLights()
	{
		lights = true;
		prop_multiplier += 0.05;
	}
	
	/**
	 * Smoke particles have to be re-added after a solo, since the other setters only change flags.
	 */
	public void setStuffAfterSolo()
	{
		if(smoke)
		{
			gameThread.particleSystem.addGigSmokes();
		}
	}
	
	/**
	 * Called from drawStartGigScreen once the bus has driven off, after canStartGig held, so there
	 * are at least two selected cities. setBonusSlots relies on that, because it divides by the
	 * selection size.
	 */
	public void start()
	{
		fade_alpha = 0;
		resetMascot();
		// Random horizontal offset so the crowd image does not always start at the same place.
		crowd_x = -H.getRandomInt(0, 144); 
		n_encores = 0;
		gameThread.setSpeed(1);
		live_album_happiness_multiplier_from_encores = 1;
		gig = true;
		collected_fan_bonus = 0;
		starting_tour = false;
		setBonusSlots();
		// Clears the bus exhaust particles left over from the departure animation before the stage
		// smoke is added.
		gameThread.particleSystem.clear();	//remove existing particles
		gameThread.fadeIn(G.SCREEN.GIG_STARTED);
		speech_made_for_current_gig = false;
		if(smoke)
		{
			gameThread.particleSystem.addGigSmokes();
		}
		gameThread.gameView.gam.stopBus();
		gameThread.gameView.gam.playCrowd();
		music_i = gameThread.genreSystem.current_genre.getCode();
		gameThread.playMusic(10 + music_i);
		
		// A live album is named after the first selected city not yet used for one, and that city
		// is marked used. If every selected city has been used, the record is named "Alive".
		if(type_i == 3)		//live album tour
		{
			String cityname = "";
			String recordname = "";
			boolean city_found = false;
			for(int i = 0; i < selected_cities.size(); i++)
			{
				if(gameThread.band.city_names_used_in_live_albums[selected_cities.elementAt(i)] == false)
				{
					gameThread.band.city_names_used_in_live_albums[selected_cities.elementAt(i)] = true;
					city_found = true;
					cityname = gameThread.band.city_names[selected_cities.elementAt(i)];
					break;
				}
			}
			if(city_found)
			{
				// Picks one of two title prefixes for the record name.
				int rand = H.getRandomInt(0, 1);
				if(rand == 0)
				{
					recordname = "Live at ";
					recordname = recordname.concat(cityname);
				}
				else
				{
					recordname = "Rock in ";
					recordname = recordname.concat(cityname);
				}
			}
			else
			{
				recordname = "Alive";
			}
			gameThread.songSystem.current_record_name = recordname;
		}
		
		// The label bonus gives a head start as a percentage of the requirement: a requirement of
		// 40 with a bonus of 25 starts the tour at 10.
		happiness = happiness_required*gameThread.band.getLabelBandBonus(2)/100;
	}
	
	/**
	 * Marking the speech as made also stops update from raising the random TourSpeech event for
	 * this tour.
	 */
	public void doSpeech()
	{
		speech_made_for_current_gig = true;
		gameThread.band.getMember(0).addTalkBubble("Yada yada yada yada...");
	}
	
	/**
	 * One call is one tour day. It raises fatigue by 2, pays fansLevel*100 money when the fans
	 * level is above 1, may raise speech and rabies events, and advances the day counter.
	 */
	public void update()
	{
		if(gig)
		{
			gameThread.band.fatique_counter+=2;
			if(gameThread.band.getFansLevel() >1)
			{
				gameThread.band.addMoney(gameThread.band.getFansLevel()*100);
			}
			
			if(speech)
			{
				if(gameThread.band.getMember(0).mode == 0)
				{
					if(speech_made_for_current_gig == false)
					{
						// The speech event is offered only while more than 2 days remain, with a
						// 5% chance each day.
						if(duration - n_updates > 2)
						{
							if(H.getRandomInt(0, 99) < 5)
							{
								gameThread.questionBox.addEvent(new TourSpeech(gameThread.band.getMember(0)));
								speech_made_for_current_gig = true;
							}
						}
					}
				}
			}
			
			if(rabies_done == false)
			{
				// 5% chance per day to check the five members for a Bat accessory; the first one
				// found gets the Rabies event.
				if(H.getRandomInt(1, 100) <= 5)
				{
					for(int i = 0; i < 5; i++)
					{
						Artist artist = gameThread.band.getMember(i);
						if(artist.accessory != null)
						{
							if(artist.accessory instanceof Bat)
							{
								gameThread.questionBox.addEvent(new Rabies(artist));
								rabies_done = true;
								break;
							}
						}
					}
				}
			}
			
			// n_updates stops moving once the fade-out begins, so the final day count stays on
			// screen.
			if(fading_out == false)
			{
				n_updates++;
			}
			// For a 20-day tour, calls 1 to 20 count as days. The 21st call takes n_updates back
			// to 20 and starts the fade, whose end in drawGigStartedScreen calls endGig.
			if(n_updates == duration+1)
			{
				n_updates--;
				fade_alpha = 0;
				fading_out = true;
				gameThread.setTouchable(false);
				
			}
			else
			{
				n_days_spent_at_tours++;
			}
			
		}
	}
	
	/**
	 * Negative changes snap the bar at once to the new value, floored at 0 and times 10. Positive
	 * changes are left for updateAnimation to ease in.
	 */
	public void addHappiness(int add)
	{
		happiness+= add;
		if(add < 0)
		{
			happiness_draw = Math.max(happiness, 0)*10;
		}
		// The cap means any happiness beyond the requirement is lost, so the success check in
		// endGig is effectively happiness == happiness_required.
		if(happiness > happiness_required)
		{
			happiness = happiness_required;
		}
		else if(happiness < 0)
		{
			happiness = 0;
		}
		
		// Shows the tour bonus tutorial as soon as the first slot becomes affordable.
		if(bonus_slots_happiness[0] <= happiness)
		{
			gameThread.tutorialSystem.showTutorialTourBonus();
		}
	}
	
	public void endGig()		//called after the fade-out at the end of the tour
	{
		gameThread.setTouchable(false);
		// While the awards sequence runs, the whole ending is deferred by flagging it, and gig
		// stays true.
		if(gameThread.salesSystem.awards_started)
		{
			gameThread.salesSystem.should_go_to_gig_after_awards = true;
		}
		else
		{
			n_gigs++;
			
			gameThread.setPause(true);
			gameThread.gameView.gam.stopCrowd();
			gameThread.stopMusic();
			gameThread.particleSystem.clear();
			
			gameThread.band.setLocationHome();
			// Regular, album and festival tours share this branch, and success pays only when the
			// requirement was met. Rewards scale with the number of cities: fame is fame_rewards
			// times the city count, and each city gets the same popularity boost.
			if(type_i != 3)
			{
				if(happiness >= happiness_required)
				{
					n_successful_gigs++;
					String s = "Tour was a success! You got ";
					s = s.concat(money_reward_s).concat(" $ from ticket sales");
					if(collected_fan_bonus > 0)
					{
						s = s.concat(" and some new fans, thanks to your extra good performance. ");
					}
					else
					{
						s = s.concat(". ");
					}
					
					if(type_i == 1)
					{
						s = s.concat("Also, your album got a lot of attention and a boost to its sales. ");
					}
					
					gameThread.band.addTalkBubbleToRandomArtist(G.getRandomStringGigSuccess());
					gameThread.questionBox.addEvent(new TourReport(s, "TOUR REPORT"));
					if(type_i == 1)		//album tour
					{
						gameThread.salesSystem.current_record.setTour(true);
					}
					gameThread.band.addMoney(money_reward);
					gameThread.salesSystem.yearly_profit_tours += money_reward;
					gameThread.band.addFame(fame_rewards[type_i]*selected_cities.size());
					
					int popularity_add = (int)(popularity_rewards[type_i]*popularity_reward_coefficient_strength);
					
					for(int i = 0; i < selected_cities.size(); i++)
					{
						gameThread.band.addCityPopularity(selected_cities.elementAt(i), popularity_add);
					}
					
					// More than 50 bonus fans always lifts mood, but a smaller bonus lifts it only
					// while mood is below 3.
					if(collected_fan_bonus > 50)
					{
						gameThread.band.addMood(1);
					}
					else if(collected_fan_bonus > 0)
					{
						if(gameThread.band.getMood() < 3)
						{
							gameThread.band.addMood(1);
						}
					}
					
					// Genre experience depends on the type: album tours credit the record's genre
					// with 50, regular tours the current genre with 20, and festivals the current
					// genre with 100.
					if(type_i == 1)		//album tour
					{
						gameThread.genreSystem.addExp(gameThread.salesSystem.current_record.getGenre(), 50);
					}
					else if(type_i == 0)
					{
						gameThread.genreSystem.addExp(gameThread.genreSystem.getCurrentGenre(), 20);
					}
					else if(type_i == 2)
					{
						gameThread.genreSystem.addExp(gameThread.genreSystem.getCurrentGenre(), 100);
					}
					
					gameThread.band.addFans(collected_fan_bonus);
					gameThread.playSoundNow(6);
					
					if(type_i == 2 && n_encores == 3)
					{
						gameThread.unlockAchievement(19);
					}
					
					// All 18 cities visited in one successful tour unlocks this achievement.
					if(selected_cities.size() == 18)
					{
						gameThread.unlockAchievement(20);
					}
					
					if(gameThread.band.fatiqued)
					{
						gameThread.unlockAchievement(21);
					}
					
				}
				else
				{
					
					if(type_i == 1)		//album tour
					{
						gameThread.salesSystem.current_record.setTour(false);
					}
					
					gameThread.band.addTalkBubbleToRandomArtist(G.getRandomStringGigFail());
					gameThread.questionBox.addEvent(new TourReport("Tour was a disappointment! Your mediocre and boring performance failed to impress people who came to see you. This will certainly have an impact on your band's image and mood. ", "TOUR REPORT"));
					
					// On failure each city loses ten times its popularity level, so a level 4 city
					// loses 40, and well-known cities are hit harder.
					for(int i = 0; i < selected_cities.size(); i++)
					{
						gameThread.band.addCityPopularity(selected_cities.elementAt(i), gameThread.band.getCityPopularityLevel(selected_cities.elementAt(i))*-10);
					}
					
					gameThread.band.addFans(-gameThread.band.getFansLevel()*25);
					
					gameThread.band.addMood(-1);
					
					gameThread.playSoundNow(1);
				}
			}
			else	//live album
			{
				gameThread.band.addMoney(money_reward);
				gameThread.salesSystem.yearly_profit_tours += money_reward;
				
				// Stars start as whole happiness points. On success they are scaled by the encore
				// multiplier: 40 happiness with the first two slots used (1.3) gives 52. On
				// failure they are halved, so 30 gives 15. The result is never below 1.
				int n_stars = (int)happiness;
				if(happiness >= happiness_required)
				{
					n_successful_gigs++;
					
					n_stars = (int)(n_stars*live_album_happiness_multiplier_from_encores);
					
					gameThread.band.addFans(collected_fan_bonus);
					gameThread.band.addFame(fame_rewards[type_i]*selected_cities.size());
					
					int popularity_add = (int)(popularity_rewards[type_i]*popularity_reward_coefficient_strength);
					for(int i = 0; i < selected_cities.size(); i++)
					{
						gameThread.band.addCityPopularity(selected_cities.elementAt(i), popularity_add);
					}
					
					gameThread.band.addMood(1);
					
					if(selected_cities.size() == 18)
					{
						gameThread.unlockAchievement(20);
					}
					
					if(gameThread.band.fatiqued)
					{
						gameThread.unlockAchievement(21);
					}
				}
				else
				{
					n_stars = (int)(n_stars*0.5);
					gameThread.questionBox.addEvent(new BasicText("You failed to collect the required amount of happiness. This will not cancel the making of the live album, but it will severely reduce the quality of the album.", "TOUR FAILED"));
				}
				if(n_stars < 1) n_stars = 1;
				gameThread.songSystem.n_stars = n_stars;
				
				gameThread.genreSystem.addExp(gameThread.genreSystem.getCurrentGenre(), 100);
				
				gameThread.fadeOut(G.SCREEN.START_RECORDING, true);
			}
			
			// Resets the tour state here, so endGig runs its payout only once per tour.
			happiness = 0;
			gig = false;
			
			//hotel room breaking
			if(H.getRandomInt(-200, 0) > gameThread.band.getReputation() && has_been_banned == false)
			{
				gameThread.calendar.addEvent(new HotelRoomBreaking(gameThread.calendar.giveDateAfter(0, 0, 3)));
				has_been_banned = true;
			}
			
			// Fatigue over 60 marks the band fatigued. At 2 per tour day, 31 days from zero reach
			// 62.
			if(gameThread.band.fatique_counter > 60)
			{
				gameThread.band.fatiqued = true;
				gameThread.problemSystem.activateProblem(7, null);
				
				gameThread.questionBox.addEvent(new Fatique(gameThread));
			}
			
			if(gameThread.songSystem.making_songs == true)
			{
				gameThread.playMusic(4);
			}
			
			// Touch was disabled when the fade-out began, so it is restored only after all events
			// are queued, and then the game is saved.
			gameThread.checkIfTouchable();
			gameThread.startToSaveGame(true);
			
		}
	}
	
	/**
	 * True once at least the type's minimum number of cities is picked; there is no upper limit,
	 * and extra cities raise rewards and days.
	 */
	public boolean canStartGig()
	{
		if(n_cities_to_select <= selected_cities.size())
		{
			return true;
		}
		return false;
	}
	
	/**
	 * Regular and live album tours are always open when no tour is running. Album tours need road
	 * crew level 1 and a selling record whose type is not 0 or 4 and that has not been toured yet.
	 * Festivals need road crew level 2 and month 6.
	 */
	public boolean canSelectGigType()
	{
		if(!gig)
		{
			if(type_i == 3)
			{
				return true;
			}
			
			if(type_i == 0)
			{
				return true;
			}
			else if(type_i == 1)
			{
				if(road_crew_level < 1) return false;
				if(gameThread.salesSystem.sellingRecord() == false) return false;
				if((gameThread.salesSystem.current_record.type == 0) || (gameThread.salesSystem.current_record.type == 4) || gameThread.salesSystem.current_record.tourHasBeenMade())
				{
					return false;
				}
				else
				{
					return true;
				}
			}
			else if(type_i == 2)
			{
				if(road_crew_level < 2) return false;
				if(gameThread.calendar.getMonth() == 6)
				{
					return true;
				}
				else
				{
					return false;
				}
			}
			else
			{
				return true;
			}
		}
		return false;
	}
	
	/**
	 * Both this and currentRecordHasTour return false when no record is selling, so they are
	 * opposites only while a record is on sale.
	 */
	public boolean albumReadyForTour()
	{
		if(gameThread.salesSystem.sellingRecord() == false) return false;
		if(gameThread.salesSystem.current_record.tourHasBeenMade())
		{
			return false;
		}
		else
		{
			return true;
		}
	}
	
	public boolean currentRecordHasTour()
	{
		if(gameThread.salesSystem.sellingRecord() == false) return false;
		if(gameThread.salesSystem.current_record.tourHasBeenMade())
		{
			return true;
		}
		else
		{
			return false;
		}
	}
	
	public void drawStartGigScreen(Canvas canvas)
	{
		G.draw(G.screen, canvas, 0, 0);
		
		// The lock messages repeat the checks in canSelectGigType, in the same order, to explain
		// which condition failed.
		if(map_mode == 0)		//no gig type can be selected
		{
			if(type_i == 0)
			{
				canvas.drawText("Your band is not famous enough", 119, 137, G.textpaintMediumBlackCenterBold);
			}
			else if(type_i == 1)
			{
				if(road_crew_level < 1)
				{
					canvas.drawText("Road Crew level 1 required", 119, 137, G.textpaintMediumBlackCenterBold);
				}
				else if(currentRecordHasTour())
				{
					canvas.drawText("Already made for current album", 119, 137, G.textpaintMediumBlackCenterBold);
				}
				else
				{
					canvas.drawText("A full-length studio album is required", 119, 137, G.textpaintMediumBlackCenterBold);
				}
			}
			else if(type_i == 2)
			{
				if(road_crew_level < 2)
				{
					canvas.drawText("Road Crew level 2 required", 119, 137, G.textpaintMediumBlackCenterBold);
				}
				else
				{
					canvas.drawText("Only during June", 119, 137, G.textpaintMediumBlackCenterBold);
				}
			}
		}
		else if(map_mode == 1)
		{
			// USA map: cities 0 to 8, each drawn only if opened. A selected slot is fully opaque
			// and an unselected one is drawn at alpha 150.
			G.draw(G.gig_map_usa, canvas, 0, 31);
			
			for(int i = 0; i < 9; i++)
			{
				if(gameThread.band.city_open[i])
				{
					if(selected_cities_list[i])
					{
						G.drawTransparent(G.city_slot_selected, canvas, G.gig_map_city_rects[i].left, G.gig_map_city_rects[i].top, 255);
						G.draw(G.city_selector, canvas, G.city_selectors_x[i], G.city_selectors_y[i]);
					}
					else
					{
						
						G.drawTransparent(G.city_slot, canvas, G.gig_map_city_rects[i].left, G.gig_map_city_rects[i].top, 150);
						G.draw(G.city_unselector, canvas, G.city_selectors_x[i], G.city_selectors_y[i]);
					}
					G.draw(G.happiness, canvas, G.gig_map_city_rects[i].left+42, G.gig_map_city_rects[i].top+14);
					
					canvas.drawText(Integer.toString(city_happiness_requirements[i]), G.gig_map_city_rects[i].left+39, G.gig_map_city_rects[i].top+27, G.textpaintMediumBlackRightBold);
					
					G.draw(G.money, canvas, G.gig_map_city_rects[i].left+42, G.gig_map_city_rects[i].top+33);
					canvas.drawText(city_money_rewards_s[i], G.gig_map_city_rects[i].left+39, G.gig_map_city_rects[i].top+47, G.textpaintMediumBlackRightBold);
					G.draw(G.city_pop_slot, canvas, G.gig_map_city_rects[i].left+18, G.gig_map_city_rects[i].top+6);
					G.drawBar(canvas, G.gig_map_city_bar_rects[i], gameThread.band.getCityPopularityNextLimit(i),
							gameThread.band.getCityPopularityResidual(i), null, G.paintGreen);
					
					canvas.drawText(gameThread.band.city_names[i], G.gig_map_city_rects[i].left+31, G.gig_map_city_rects[i].top+5,
							G.textpaintMediumBlackCenterBold);
					
					G.draw(gameThread.genreSystem.getGenreIcon(gameThread.band.city_genres[i]), canvas, G.gig_map_city_rects[i].left+2, G.gig_map_city_rects[i].top+19);
					
					// The level is drawn twice at the same spot, with a background paint and then
					// white, to give outlined text.
					canvas.drawText(Integer.toString(gameThread.band.getCityPopularityLevel(i)), G.gig_map_city_rects[i].left+9, G.gig_map_city_rects[i].top+16, G.textpaintMediumBlackCenterBoldBackground);
					canvas.drawText(Integer.toString(gameThread.band.getCityPopularityLevel(i)), G.gig_map_city_rects[i].left+9, G.gig_map_city_rects[i].top+16, G.textpaintMediumWhiteCenterBold);
				}
			}
		}
		else if(map_mode == 2)
		{
			// World map: cities 9 to 17, with the same layout as the USA loop apart from a
			// one-pixel shift in the happiness row.
			G.draw(G.gig_map_world, canvas, 0, 21);
			for(int i = 9; i < 18; i++)
			{
				if(gameThread.band.city_open[i])
				{
					if(selected_cities_list[i])
					{
						G.drawTransparent(G.city_slot_selected, canvas, G.gig_map_city_rects[i].left, G.gig_map_city_rects[i].top, 255);
						G.draw(G.city_selector, canvas, G.city_selectors_x[i], G.city_selectors_y[i]);
					}
					else
					{
						
						G.drawTransparent(G.city_slot, canvas, G.gig_map_city_rects[i].left, G.gig_map_city_rects[i].top, 150);
						G.draw(G.city_unselector, canvas, G.city_selectors_x[i], G.city_selectors_y[i]);
					}
					G.draw(G.happiness, canvas, G.gig_map_city_rects[i].left+42, G.gig_map_city_rects[i].top+13);
					
					canvas.drawText(Integer.toString(city_happiness_requirements[i]), G.gig_map_city_rects[i].left+39, G.gig_map_city_rects[i].top+26, G.textpaintMediumBlackRightBold);
					
					G.draw(G.money, canvas, G.gig_map_city_rects[i].left+42, G.gig_map_city_rects[i].top+33);
					canvas.drawText(city_money_rewards_s[i], G.gig_map_city_rects[i].left+39, G.gig_map_city_rects[i].top+47, G.textpaintMediumBlackRightBold);
					G.draw(G.city_pop_slot, canvas, G.gig_map_city_rects[i].left+18, G.gig_map_city_rects[i].top+6);
					G.drawBar(canvas, G.gig_map_city_bar_rects[i], gameThread.band.getCityPopularityNextLimit(i),
							gameThread.band.getCityPopularityResidual(i), null, G.paintGreen);
					
					canvas.drawText(gameThread.band.city_names[i], G.gig_map_city_rects[i].left+31, G.gig_map_city_rects[i].top+5,
							G.textpaintMediumBlackCenterBold);
					G.draw(gameThread.genreSystem.getGenreIcon(gameThread.band.city_genres[i]), canvas, G.gig_map_city_rects[i].left+2, G.gig_map_city_rects[i].top+19);
					
					canvas.drawText(Integer.toString(gameThread.band.getCityPopularityLevel(i)), G.gig_map_city_rects[i].left+9, G.gig_map_city_rects[i].top+16, G.textpaintMediumBlackCenterBoldBackground);
					canvas.drawText(Integer.toString(gameThread.band.getCityPopularityLevel(i)), G.gig_map_city_rects[i].left+9, G.gig_map_city_rects[i].top+16, G.textpaintMediumWhiteCenterBold);
				}
			}
		}
		
		
		//selector
		canvas.drawText(typenames[type_i], 91, 285, G.selector_text);
		// The selector marker moves 6 pixels per type index.
		G.draw(G.selector_slot2, canvas, 56+type_i*6, 272);
		
		
		
		//texts
		canvas.drawText("TYPE", 28, 286, G.textpaintBigWhiteCenterBold);
		
		canvas.drawText("REQUIREMENTS", 58, 310, G.textpaintMediumWhiteCenterBold);
		canvas.drawText("REWARDS", 179, 310, G.textpaintMediumWhiteCenterBold);
		
		if(canStartGig())
		{
			G.draw(G.lower_screen_button, canvas, G.button_gig_start.left, G.button_gig_start.top);
		}
		gameThread.drawShowPress();
		
		
		if(canStartGig())
		{
			canvas.drawText("START", 120, 388, G.textpaintLowerButton);
		}
		else
		{
			if(canSelectGigType())
			{
				canvas.drawText("Select at least " + Integer.toString(n_cities_to_select) + " cities", 119, 385, G.textpaintMediumBlackCenterBoldBackground);
				canvas.drawText("Select at least " + Integer.toString(n_cities_to_select) + " cities", 119, 385, G.textpaintMediumWhiteCenterBold);
			}
			else
			{
				canvas.drawText("You can't select this tour type", 119, 385, G.textpaintMediumBlackCenterBoldBackground);
				canvas.drawText("You can't select this tour type", 119, 385, G.textpaintMediumWhiteCenterBold);
			}
		}
		
		//LEFT
		
		canvas.drawText(Integer.toString(happiness_required), 50, 331, G.textpaintMediumBlackRightBold); 
		
		canvas.drawText(Integer.toString(duration), 50, 356, G.textpaintMediumBlackRightBold);
		
		//RIGHT
		canvas.drawText(money_reward_s, 212, 331, G.textpaintMediumBlackRightBold);
		canvas.drawText(fame_rewards_s[type_i], 123, 355, G.textpaintMediumBlackRightBold);
		canvas.drawText(popularity_rewards_s[type_i], 168, 355, G.textpaintMediumBlackRightBold);
		canvas.drawText(fans_rewards_s[type_i], 216, 355, G.textpaintMediumBlackRightBold);
		gameThread.drawUpInfo(canvas);
		
		// Departure animation, advanced once per frame. Black fades in by 20 alpha per frame until
		// it is clamped at 255 after 13 frames. Then the bus moves 20 pixels per frame from -340,
		// drawn while it is on screen, and start() fires on the 43rd step, when bus_x reaches 520.
		if(starting_tour)
		{
			starting_tour_counter++;
			G.paintBlackForFading.setAlpha(fade_alpha);
			canvas.drawRect(new Rect(0, 0, 240, 480), G.paintBlackForFading);
			fade_alpha+=20;
			
			if(fade_alpha >= 255)
			{
				fade_alpha = 255;
				bus_x+= 20;
				if(bus_x < 240)
				{
					G.draw(G.bus, canvas, bus_x, 137);
					
					// Exhaust smoke is added every other frame, which the counter toggling between
					// 0 and 1 provides.
					if(smoke_adder_counter == 0)
					{
						gameThread.particleSystem.addSingleSmokeBus(bus_x-5, 240);
					}
					
					smoke_adder_counter++;
					if(smoke_adder_counter >= 2)
					{
						smoke_adder_counter = 0;
					}
					
				}
				
				gameThread.particleSystem.draw(canvas);
				gameThread.particleSystem.update();
				
				if(bus_x > 500)
				{
					start();
				}
			}
		}
	}
	
	public void drawGigStartedScreen(Canvas canvas)
	{
		G.draw(G.screen, canvas, 0, 0);
		
		if(lights)
		{
			G.draw(G.stage_lights2, canvas, 0, 52);
			G.drawTransparent(G.stage_lights, canvas, 0, 52, lights_alpha);
		}
		
		if(mascot)
		{
			G.draw(G.stage_mascot, canvas, mascot_x, mascot_y);
			G.draw(G.stage_mascot_rhand, canvas, mascot_x+mascot_rhand_offset_x, mascot_y+mascot_rhand_offset_y+(int)mascot_hands_y);
			G.draw(G.stage_mascot_lhand, canvas, mascot_x+mascot_lhand_offset_x, mascot_y+mascot_lhand_offset_y+(int)mascot_hands_y);
			G.drawWithTransform(G.stage_mascot_head, canvas, mascot_head_matrix);
		}
		
		
		gameThread.band.drawGigBig(canvas);
		
		gameThread.drawShowPress();
		if(flames)
		{
			G.draw(G.stage_flame1, canvas, 0, 168);
			G.draw(G.stage_flame2, canvas, 222, 164);
		}
		// anim_frame_i cycles 0 to 7 in updateAnimation, giving crowd frames 1,1,2,2,3,3,2,2 for a
		// back-and-forth loop.
		switch(anim_frame_i)
		{
			case 0:
			case 1:
				G.draw(G.stage_crowd1, canvas, crowd_x, 204);
				break;
			case 2:
			case 3:
				G.draw(G.stage_crowd2, canvas, crowd_x, 204);
				break;
			case 4:
			case 5:
				G.draw(G.stage_crowd3, canvas, crowd_x, 204);
				break;
			case 6:
			case 7:
				G.draw(G.stage_crowd2, canvas, crowd_x, 204);
				break;
		}
		
		// Both bars work in tenths: happiness_draw against happiness_required*10, and
		// n_updates_draw against duration*10. The text divides happiness_draw back down, and the
		// day counter shows whole n_updates.
		G.drawInvertedBar(canvas, G.gig_happiness_rect, happiness_required*10, (int)happiness_draw, null, G.paintBlack);
		String happ = Integer.toString((int)(happiness_draw/10));
		happ = happ.concat("/");
		happ = happ.concat(Integer.toString(happiness_required));
		canvas.drawText(happ, 126, 314, G.textpaintMediumBlackCenterBoldBackground);
		canvas.drawText(happ, 126, 314, G.textpaintMediumWhiteCenterBold);
		
		//timebar
		G.drawInvertedBar(canvas, G.gig_time_rect, duration*10, n_updates_draw, null, G.paintBlack);
		
		String time = Integer.toString(n_updates);
		time = time.concat("/");
		time = time.concat(Integer.toString(duration));
		
		canvas.drawText(time, 126, 340, G.textpaintMediumBlackCenterBoldBackground);
		canvas.drawText(time, 126, 340, G.textpaintMediumWhiteCenterBold);

		for(int i=0; i<3; i++)
		{
			if(bonus_slots_available[i])
			{
				// Unused slots are always shown, but they get the unavailable image until
				// happiness reaches their cost.
				if(canDoBonusSlot(i))
				{
					G.draw(G.gig_bonus_slot, canvas, G.bonus_slot_rects[i].left, G.bonus_slot_rects[i].top);
				}
				else
				{
					G.draw(G.gig_bonus_slot_unavailable, canvas, G.bonus_slot_rects[i].left, G.bonus_slot_rects[i].top);
				}
				//fans
				canvas.drawText(bonus_slots_fans_s[i], G.bonus_slot_rects[i].left+40, G.bonus_slot_rects[i].top+17, G.textpaintMediumBlackRightBold);
				//happiness
				canvas.drawText(bonus_slots_happiness_s[i], G.bonus_slot_rects[i].left+40, G.bonus_slot_rects[i].top+35, G.textpaintMediumBlackRightBold);
			}
		}
		
		gameThread.particleSystem.draw(canvas);
		
		gameThread.drawInventoryQuickbar(canvas);
		gameThread.drawUpInfo(canvas);
		
		// The overlay is drawn every frame. start() sets fade_alpha to 0, so it stays invisible
		// until the fade-out raises it.
		G.paintBlackForFading.setAlpha(fade_alpha);
		canvas.drawRect(G.full_screen_rect, G.paintBlackForFading);
		
		
		
		// The fade-out triggered by update reaches full black after 13 frames and then calls
		// endGig exactly once, because fading_out is cleared first.
		if(fading_out)
		{
			fade_alpha+=20;
			if(fade_alpha >= 255)
			{
				fading_out = false;
				fade_alpha = 255;
				endGig();
			}
		}
		
	}
	
	/**
	 * The matrix maps the head image by rotating it about its own point (8,16) and then moving it
	 * to the head offset on the body. preRotate after preTranslate applies the rotation in the
	 * image's own coordinates.
	 */
	public void resetMascot()
	{
		mascot_hands_dir_up = true;
		mascot_head_dir_right = true;
		mascot_hands_y = 0;
		mascot_head_rotation = 0;
		mascot_head_matrix.reset();
		mascot_head_matrix.preTranslate(mascot_x+mascot_head_offset_x, mascot_y+mascot_head_offset_y);
        mascot_head_matrix.preRotate(mascot_head_rotation, 8, 16);
	}
	
	/**
	 * Called per animation frame, independent of the day ticks in update. It drives crowd frames,
	 * pulsing lights, flame bursts, the mascot, and the eased happiness and time bars.
	 */
	public void updateAnimation()
	{
		anim_frame_i++;
		if(anim_frame_i > 7)
		{
			anim_frame_i = 0;
		}
		
		// Light alpha bounces between 0 and 255 in steps of 20, reversing direction at each clamp.
		if(lights_up)
		{
			lights_alpha+=20;
		}
		else
		{
			lights_alpha-=20;
		}
				
		if(lights_alpha >= 255)
		{
			lights_alpha = 255;
			lights_up = false;
		}
		else if(lights_alpha <= 0)
		{
			lights_alpha = 0;
			lights_up = true;
		}
		
		if(flames)
		{
			// Flames are added on the even counts 0 to 10, giving six bursts in each 50-frame
			// cycle.
			if(flames_add_counter == 0 || flames_add_counter == 2 || flames_add_counter == 4 || flames_add_counter == 6 ||
					flames_add_counter == 8 || flames_add_counter == 10)
			{
				gameThread.particleSystem.addSingleFlameGig(9, 218);
				gameThread.particleSystem.addSingleFlameGig(230, 216);
			}
			flames_add_counter++;
			if(flames_add_counter >= 50)
			{
				flames_add_counter = 0;
			}
		}
		
		if(mascot)
		{
			if(mascot_hands_dir_up)
			{
				mascot_hands_y-=0.5f;
				if(mascot_hands_y <= -3)
				{
					mascot_hands_dir_up = false;
				}
			}
			else
			{
				mascot_hands_y+=0.5f;
				if(mascot_hands_y >= 5)
				{
					mascot_hands_dir_up = true;
				}
			}
			
			// The head swings one degree per frame and turns around after passing ±10, so it
			// reaches ±11 degrees.
			if(mascot_head_dir_right)
			{
				mascot_head_rotation+=1;
				if(mascot_head_rotation > 10)
				{
					mascot_head_dir_right = false;
				}
			}
			else
			{
				mascot_head_rotation-=1;
				if(mascot_head_rotation < -10)
				{
					mascot_head_dir_right = true;
				}
			}
			
			mascot_head_matrix.reset();
			mascot_head_matrix.preTranslate(mascot_x+mascot_head_offset_x, mascot_y+mascot_head_offset_y);
	        mascot_head_matrix.preRotate(mascot_head_rotation, 8, 16);
			
		}
		
		// Large gaps close by a fifth per frame and gaps of 10 or less by 1. From 0 toward 100,
		// the bar steps 20, 36, 48.8 and so on, then finishes one unit at a time.
		if(happiness_draw < happiness*10)
		{
			double add = happiness*10 - happiness_draw;
			if(add > 10)
			{
				add/=5;
			}
			else
			{
				add = 1;
			}
			happiness_draw+=add;
		}
		if(n_updates_draw < n_updates*10)
		{
			n_updates_draw++;
		}
		
	}

	public boolean albumTourOn()
	{
		if(gig && type_i == 1)
		{
			return true;
		}
		return false;
	}
	
	public void setGameThread(GameThread gameThread)
	{
		this.gameThread = gameThread;
	}
	
	public int getHappiness()
	{
		return (int)happiness;
	}
	
	/**
	 * Ignored while the map is locked or the city is not open. Otherwise it toggles the city in
	 * both the Vector and the flag array, then recomputes totals and days.
	 */
	public void clickedCity(int i)
	{
		if(map_mode == 0) return;
		if(gameThread.band.city_open[i] == false) return;
		if(selected_cities.contains(i))
		{
			gameThread.gameView.gam.playKnack();
			// The Integer cast selects Vector.remove(Object), removing the city number rather than
			// the element at position i.
			selected_cities.remove((Integer)i);
			selected_cities_list[i] = false;
			updateCosts();
		}
		else
		{
			gameThread.gameView.gam.playButton2();
			selected_cities.add(i);
			selected_cities_list[i] = true;
			updateCosts();			
		}
	}
	
	/**
	 * Does nothing during a tour or before enough cities are picked. Otherwise it disables touch,
	 * clears particles and resets all per-tour counters before the bus animation that leads to
	 * start().
	 */
	public void clickedStartTour()
	{
		if(gig) return;
		if(canStartGig())			//starts bus animation
		{
			gameThread.setTouchable(false);
		
			gameThread.particleSystem.clear();
			
			starting_tour = true;
			starting_tour_counter = 0;
			gameThread.setTouchable(false);
			speech_made_for_current_gig = false;
			
			lights_alpha = 0;
			n_updates = 0;
			n_updates_draw = 0;
			
			fading_out = false;
			lights_up = true;
			happiness = 0;
			happiness_draw = 0;
			smoke_adder_counter = 0;
			
			bus_x = -340;
			fade_alpha = 0;
			gameThread.gameView.gam.playBus();
		}
	}
	
	/**
	 * Forces the live album type, then selectType clears the selection and recomputes the city
	 * tables for index 3.
	 */
	public void setLiveAlbumTour()
	{
		type_i = 3;
		n_cities_to_select = 5;
		duration = 60;
		selectType();
	}
	
	/**
	 * Toggles between the maps, but the world map opens only at road crew level 3 or higher; going
	 * back to the USA is always allowed.
	 */
	public void clickedMapButton()
	{
		if(map_mode == 0) return;
		if(map_mode == 2)	//switch to USA
		{
			map_mode = 1;
			gameThread.gameView.gam.playButton2();
		}
		else
		{
			if(road_crew_level >= 3)
			{
				map_mode = 2;
				gameThread.gameView.gam.playButton2();
			}
		}
	}
	
	/**
	 * These wrappers make each map button one-way, so pressing the button for the map already
	 * shown does nothing.
	 */
	public void clickedMapButtonWorld()
	{
		if(map_mode == 2) return;
		clickedMapButton();
	}
	
	public void clickedMapButtonUsa()
	{
		if(map_mode == 1) return;
		clickedMapButton();
	}
	
	public boolean canDoBonusSlot(int i)
	{
		if(bonus_slots_happiness[i] > happiness)
		{
			return false;
		}
		return true;
	}
	
	/**
	 * Each slot can be used once per tour and costs its happiness threshold. Since success needs
	 * the full requirement at the end, spent happiness must be earned back. The slot adds its fans
	 * to the pending bonus and raises the live album multiplier.
	 */
	public void clickedBonusSlot(int i)
	{
		if(!bonus_slots_available[i]) return;
		if(canDoBonusSlot(i) == false) return;
		
		if(i == 0)
		{
			live_album_happiness_multiplier_from_encores+=0.1f;
		}
		else if(i == 1)
		{
			live_album_happiness_multiplier_from_encores+=0.2f;
		}
		else if(i == 2)
		{
			live_album_happiness_multiplier_from_encores+=0.3f;
		}
		
		gameThread.playSoundNow(6);
		
		bonus_slots_available[i] = false;
		happiness-=bonus_slots_happiness[i];
		// The bar snaps straight to the reduced value instead of easing down.
		happiness_draw = happiness*10;
		collected_fan_bonus+= bonus_slots_fans[i];
		gameThread.particleSystem.addSmallStars(G.bonus_slot_rects[i].left+21, G.bonus_slot_rects[i].top+16);
		gameThread.particleSystem.addHeartParticlesGig();
		n_encores++;
	}
	
	/**
	 * Slot count follows the type: regular tours get slot 0 only, album tours slots 0 and 1,
	 * festival and live album tours all three. Costs come from the average requirement per city,
	 * divided as integers first. A requirement of 45 over 4 cities gives 11, so the costs are 8,
	 * 13 and 22.
	 */
	public void setBonusSlots()
	{
		bonus_slots_available[0] = true;
		if(type_i > 0)
		{
			bonus_slots_available[1] = true;
		}
		else
		{
			bonus_slots_available[1] = false;
		}
		
		if(type_i > 1)
		{
			bonus_slots_available[2] = true;
		}
		else
		{
			bonus_slots_available[2] = false;
		}
		
		bonus_slots_happiness[0] = (int)(happiness_required/selected_cities.size()*0.75);
		bonus_slots_happiness[1] = (int)(happiness_required/selected_cities.size()*1.25);
		bonus_slots_happiness[2] = happiness_required/selected_cities.size()*2;
		
		bonus_slots_fans[0] = 40;
		bonus_slots_fans[1] = 100;
		bonus_slots_fans[2] = 300;
		
		bonus_slots_fans_s[0] = "+";
		bonus_slots_fans_s[1] = "++";
		bonus_slots_fans_s[2] = "+++";
		
		for(int i = 0; i < 3; i++)
		{
			bonus_slots_happiness_s[i] = "-";
			bonus_slots_happiness_s[i] = bonus_slots_happiness_s[i].concat(Integer.toString(bonus_slots_happiness[i]));
		}
	}
	
	/**
	 * Blocks leaving for an interview on the final day or later, so the end-of-tour fade is not
	 * interrupted.
	 */
	public boolean canGoToInterview()
	{
		if(gig == false) return true;
		if((duration - n_updates) <= 1)
		{
			return false;
		}
		return true;
	}
	
	/**
	 * The third is truncated before it is subtracted, so 10 happiness loses 3 and keeps 7, and
	 * values below 3 lose nothing.
	 */
	public void alcoholAccident()		//reduces happiness by a third
	{
		int happiness_reduction = (int)(happiness/3);
		
		happiness -= happiness_reduction;
		if(happiness < 0)
		{
			happiness = 0;
		}
		happiness_draw = happiness*10;
	}
	
}
