/*
 * Runs the album cycle: choosing an album type, two themes and direction points, then timed
 * songwriting that turns lyric, melody and rhythm points into starred songs. A studio session
 * follows, where five instrument bars fill toward a sound-quality requirement, and then four
 * reviews are revealed in stages. Each phase is entered through a goTo or start method, advanced
 * by per-tick update methods, drawn by a matching draw method, and fed by click handlers that call
 * back into the select and change methods. When recording ends, makeRecord or makeLiveRecord
 * scores the album and passes a Record to the sales system. Fame, fans, mood and development
 * points are applied only when the review screen is closed. Methods that reach gameThread need it
 * reassigned through setGameThread after loading.
 */
package com.renbezo;
import android.text.StaticLayout;

import java.io.Serializable;
import java.util.Vector;
import android.graphics.Canvas;
import android.graphics.Rect;
import com.renbezo.events.BasicText;
import com.renbezo.events.LackOfInspirationBegins;
import com.renbezo.events.NewAlbum;
import com.renbezo.events.PioneerOfGenre;
import com.renbezo.events.TooManyAlbumsOfSameGenre;
import com.renbezo.events.GirlfriendMessesUpSong;
import com.renbezo.events.SubliminalMessages;
import android.text.Layout;
import com.renbezo.events.Bribe;
import com.renbezo.events.MoreTimeForOwnStudio;
import com.renbezo.events.MoreTimeForStudio;
import com.renbezo.events.AlbumCharity;
import com.renbezo.events.AlbumMakingDocumentary;
import com.renbezo.events.GoldenAgeEnds;
import com.renbezo.events.GoldenAgeStarts;
import com.renbezo.events.StartMakingNewAlbumWithOldOne;
import com.renbezo.events.ContractProposition;

/**
 * Holds album-making state: word themes, studio, ads and distributor choices, the timed recording
 * session and the review reveal. It is serialized with the game, but gameThread and the review
 * layouts are transient, so they are null after loading until reassigned or rebuilt.
 *
 * Serializable, but gameThread and album_type_info_layout are transient, so they are not saved
 * with it.
 */
public class SongSystem implements Serializable 
{
	private static final long serialVersionUID = 1;
	
	/**
	 * Publicity the next album starts with. updateCosts derives it from fame level, the ad choice
	 * and the documentary bonus, and makeRecord or makeLiveRecord passes it into the Record.
	 */
	private int starting_publicity;
	/**
	 * Display strings for the chosen label and its profit. updateCosts refreshes them, and the
	 * record-making methods refresh the profit string again.
	 */
	public String distributor_name;
	public String distributor_profit_s;
	/**
	 * Zero-based page of the song or single list, five entries per page; slot handlers turn a slot
	 * 0..4 into a list index as slot + page*5.
	 */
	private int page;
	private int selected_song_for_single_index;
	/**
	 * Which theme slot, 1 or 2, the next tapped word fills; selectWord moves it to the other slot
	 * after a fill, or back to a slot it just cleared.
	 */
	private int selecting_word_i;
	private boolean selecting_words;
	/**
	 * One flag per member slot 0..4, set once that instrument's recPoints reach
	 * sound_quality_requirement; when all five are set, addRecPoints sends every further point to
	 * polishing.
	 */
	private boolean[] recording_instrument_ready;
	/**
	 * Ticks spent on the current song, reset to 0 each time updateSongmaking adds a song.
	 */
	private int songmaking_time;
	/**
	 * Ticks for the whole songwriting session; addSongPoints stops accepting points once it passes
	 * songmaking_duration_per_song * album_n_songs.
	 */
	private int songmaking_time_total;
	/**
	 * Horizontal slide-in offset of the songwriting bars: startMakingSongs sets 220, and
	 * updateSongMakingBars takes 20 off per call, so the bars settle after 11 calls.
	 */
	private int songmakingbar_offset_x;
	/**
	 * Per-instrument alpha of the bar backdrop. addRecPoints sets it to 255 on every hit, and
	 * updateGraphics takes 12 off per update while that instrument is not ready, so the backdrop
	 * flashes on input.
	 */
	private int[] rec_bar_back_alphas;
	/**
	 * Songs the current studio album needs: 5, 10 or 20, set by clickedSelectAlbumType from the
	 * album type.
	 */
	public int album_n_songs;
	/**
	 * Session length in updates, copied from studio_times by updateCosts; the remaining time drawn
	 * on screen is recording_time minus n_updates.
	 */
	int recording_time;
	/**
	 * Share of the total requirement recorded, 0..100, recomputed by addRecPoints and
	 * alcoholAccidentStudio; the _draw copy below eases toward it for display.
	 */
	private int recording_percentage_ready;
	private int recording_percentage_ready_draw;
	/**
	 * Updates spent in own-studio overtime; update() lowers band mood by one every 9 of them.
	 */
	int own_studio_overtime;
	public boolean time_extended_for_this_recording_session;
	private boolean sublimal_messages_done;
	private boolean started_fading_to_recording;
	int studio_i;
	private int ads_i;
	private int distributor_i;		
	/**
	 * Multipliers turning the album's star total into the per-instrument point requirement.
	 * sound_quality_coefficient_i picks the entry, and increaseSoundQualityRequirements raises
	 * that index one step at a time, stopping at the last entry.
	 */
	private double[] sound_quality_coefficients;
	/**
	 * Recorded points per instrument, capped at sound_quality_requirement. recPoints_draw holds
	 * the on-screen value at ten times that scale and is eased toward recPoints*10 by
	 * updateGraphics.
	 */
	int[] recPoints;
	int[] recPoints_draw;
	private int sound_quality_coefficient_i;
	private int n_selected;
	public boolean perfect_ten;
	public boolean mtv;
	/**
	 * Locked theme words by category. unlockWords moves random entries from these into
	 * unlocked_words, which is the list the theme picker shows and pages through.
	 */
	private Vector<Word> tech_words;
	private Vector<Word> aggr_words;
	private Vector<Word> emo_words;
	public int n_matching_themes_selected;
	private Vector<Word> unlocked_words;
	/**
	 * Review sum of the previous studio album; clickWhileReview compares against it to end a
	 * golden age when reviews don't improve.
	 */
	private int prev_album_rev_sum;
	public boolean skills_or_items_available_for_songs;
	public int n_songs_made_total;
	public int n_singles_total;
	public double ads_increase_coefficient_strength = 1.0;
	public int records_since_last_lack_of_inspiration;
	public boolean documentary;
	boolean documentary_done;
	/**
	 * How many golden songs startMakingSongs marks, 1 to 3; a golden song rolls 13 star attempts
	 * per category instead of 10.
	 */
	public int n_golden_songs = 1;
	private int wordlistpage;
	public Song song_to_improve;
	public boolean bribe_made;
	public boolean bribe;
	public int best_of_albums_counter;
	public int n_albums_made_with_same_genre;
	private int songmaking_melody_points;
	private int songmaking_melody_points_draw;
	private int songmaking_lyrics_points;
	private int songmaking_lyrics_points_draw;
	private int songmaking_rhythm_points;
	private int songmaking_rhythm_points_draw;
	transient GameThread gameThread;
	/**
	 * Parallel tables indexed by video choice 0..4: name, cost, and the publicity added to the
	 * album, with the second publicity table used when mtv is set. getTrueVideoCost halves the
	 * cost for underground bands.
	 */
	private String[] video_types = {"No video", "Self-made", "Live clips", "Animation", "Short movie"};
	private int[] video_costs = {2000, 10000, 40000, 120000, 400000};
	private int[] video_publicity_adds = {2, 4, 6, 8, 10}; 
	private int[] video_publicity_adds_w_mtv = {2, 6, 8, 11, 15}; //With mtv-license
	/**
	 * Album sales needed before the next single can be released, indexed by the current single
	 * count; canMakeSingle checks entries 1..3, so the first single needs no sales.
	 */
	private final int[] SINGLE_RELEASE_SALE_LIMITS = {0, 100000, 500000, 1000000};
	public int studio_albums_made_since_last_live_album;
	/**
	 * Index into the album_type tables: 0 EP, 1 full-length, 2 concept, 3 double-length, 4 live, 5
	 * best of; -1 while nothing is picked.
	 */
	public int selected_album_type_i = -1;
	public String[] album_type_names = {"Studio EP", "Full-length studio album", "Concept studio album", "Double-length studio album", "Live album", "Best of album"};
	public String[] album_type_requirements = {"None", "Genre level 2 or more", "Genre level 3 or more", "Genre level 5", "5 studio records or more", "10 singles"};
	/**
	 * Songwriting ticks per album type. clickedSelectAlbumType divides this by the song count, for
	 * example 140 / 10 = 14 ticks per song for a full-length album, or 80 / 5 = 16 for an EP.
	 */
	public int[] album_type_durations = {80, 140, 170, 200, 60, 0};
	public String[] album_type_no_songs = {"5", "10", "10", "20", "-", "10"};
	public String[] album_type_infos = {"Easy to make, but usually doesn't interest people that much.", "The basic choice.", "Extended time guarantees better songs (hopefully).", "Effectively draws people's attention, but is difficult to make.", "The more happy faces and encores, the better the album.", "Release your 10 latest singles as an album. Big sales expected."};
	public transient StaticLayout album_type_info_layout;
	/**
	 * Star total of the songs to record, filled by updateStars. It sets the recording requirement,
	 * and makeLiveRecord scales it by quality to get the reviews.
	 */
	int n_stars;
	public boolean[] album_types_that_can_be_selected = new boolean[6];
	/**
	 * Direction setting per direction 0..7, kept within -3..3 by canAddDirectionPoint and
	 * canRemoveDirectionPoint; each step away from zero uses one album style point.
	 */
	private int[] album_styles = new int[8];
	int[] album_style_sums_neg = new int[8];
	int[] album_style_sums_pos = new int[8];
	boolean[] album_style_super_bonus_pos_used = new boolean[8];
	boolean[] album_style_super_bonus_neg_used = new boolean[8];
	/**
	 * Scores of the four reviewers, clamped to 0..10 because drawReview uses them to index
	 * rev_grades.
	 */
	int rev1, rev2, rev3, rev4;
	private String rev1_text, rev2_text, rev3_text, rev4_text;
	/**
	 * Wrapped review texts, rebuilt by startReview; drawReview needs them built before it runs.
	 */
	transient StaticLayout rev_layout1, rev_layout2, rev_layout3, rev_layout4;
	public int rev_sum;
	private int rev_text1_y, rev_text2_y, rev_text3_y, rev_text4_y;
	/**
	 * Fade-in alpha for each of the four reviews and, at index 4, for the close button.
	 */
	int[] rev_alphas = new int[5];
	/**
	 * Reveal stage, 0 to 5: how many of the five review items are fully shown. The close button
	 * reacts only at 5.
	 */
	int review_process;
	int review_updates;
	/**
	 * Updates elapsed in the current recording session; update() compares it with recording_time
	 * to find the deadline.
	 */
	int n_updates;
	/**
	 * Points earned after all five instruments are ready; each point adds 10 to the album's
	 * starting daily sales.
	 */
	public int polishing;
	private int polishing_draw;
	/**
	 * Chosen album themes. Both must be set before names are built or songwriting starts, and
	 * constructRecordName may swap them.
	 */
	Word theme1, theme2;
	private boolean theme1_used_in_talk_bubble, theme2_used_in_talk_bubble;
	public boolean ready_to_record;
	/**
	 * Studio plus ads cost minus label payment, floored at 0 by updateCosts and deducted by
	 * startRecording.
	 */
	private int total_cost;
	private Vector<Song> songs;
	/**
	 * Discography lists, one entry per album in each of these six parallel lists. Names, genres,
	 * dates and chart debuts are appended when the record is made, reviews and sales when the
	 * review closes, and all six lose index 0 together once more than 100 albums are stored.
	 */
	public Vector<String> released_album_names = new Vector<String>();
	public Vector<String> released_album_genres = new Vector<String>();
	public Vector<String> released_album_sales = new Vector<String>();
	public Vector<String> released_album_chart_debuts = new Vector<String>();
	public Vector<String> released_album_dates = new Vector<String>();
	public Vector<String> released_album_rev = new Vector<String>();
	/**
	 * Released singles kept for a best-of album; selectVideoForSingle keeps at most 10 by dropping
	 * the weakest.
	 */
	public Vector<Song> single_songs = new Vector<Song>();
	public boolean selecting_video_for_single;
	public boolean selecting_single;
	private Song selected_song_for_single;
	private int free_albumstylepoints;
	/**
	 * Points each instrument must reach, derived from n_stars in goToStartRecordingScreen and
	 * never below 1.
	 */
	private int sound_quality_requirement;
	public int n_albums;
	/**
	 * Gains computed by makeRecord and applied to the band only when the review screen is closed.
	 */
	public int fans_to_add_after_review;
	public int fame_to_add_after_review;
	public String current_record_name;
	/**
	 * Genre of the last studio album, used to count how many albums in a row share a genre.
	 */
	public G.GENRE previous_album_genre;
	private G.GENRE currentRecordGenre;
	/**
	 * Indices of this album's golden songs, or -1 when fewer golden songs are in use.
	 */
	public int golden_song1, golden_song2, golden_song3;
	public int songs_made;
	boolean recording_started;
	/**
	 * Parallel tables indexed by studio_i 0..4, where 4 is the band's own studio.
	 * goToStartRecordingScreen overwrites its quality coefficient from the studio bonus each time
	 * the recording screen opens.
	 */
	private int[] studio_costs = {5000, 50000, 200000, 400000, 0};
	private int[] ads_publicity = {0, 5, 15, 30, 50};
	private int[] ads_costs = {0, 10000, 50000, 200000, 500000};
	private int[] studio_times = {30, 30, 30, 45, 30};
	/**
	 * Parallel tables indexed by distributor_i 0..6, where 6 is the band's own label. updateCosts
	 * subtracts the payment from the total cost, and goToStartRecordingScreen rewrites entry 6's
	 * payment to a negative amount.
	 */
	private int[] distributor_profits = {60, 40, 80, 100, 90, 120, 1000};
	private int[] distributor_payments = {5000, 80000, 40000, 10000, 100000, 0, 0};
	public int[] distributor_famelevelrequirements = {1, 2, 3, 4, 6, 8, 1};
	public String[] distributor_names = {"UG Music Co", "Sonny", "Greed Ltd", "IME", "Starmakers", "Shiny Records", "Your label"};
	private String[] ads_names = {"Nothing", "Flyers", "Radio campaign", "Magazine ads", "TV spots"};
	private String[] studio_names = {"Tone Deaf Inc.", "Basic Studio", "Golden Ear Ltd.", "Hifi Heaven", "Your studio"};
	/**
	 * Only four entries; drawRecordingStart shows the own studio (index 4) from the band's studio
	 * bonus instead of this table.
	 */
	private String[] studio_quality_descriptions = {"+0%", "+100%", "+200%", "+200%"};
	private double[] studio_quality_coefficients = {1.0, 2.0, 3.0, 3.0, 1.0};
	/**
	 * Whether the band's fame level meets the selected label's requirement; canStartRecording
	 * refuses to start without it.
	 */
	private boolean can_get_current_distributor;
	public int distributor_profit;
	public int distributor_payment;
	public int songmaking_duration_per_song;
	private int selected_song_making_member_i;
	private Artist selected_song_making_member;
	public boolean showing_singles;
	/**
	 * Direction points the player owns; free_albumstylepoints is this minus the points in use
	 * across album_styles.
	 */
	public int albumstylepoints = 3;
	public boolean extra_penalty_for_bad_rec_quality_genre;
	/**
	 * Added to the recorded quality share before it is capped at 1.
	 */
	public double recording_quality_bonus_genre;
	public int album_star_reward_addition_genre;
	public double hcfans_coefficient_genre = 1.0;
	public double recording_quality_coefficient_strength = 1.0;
	public double ads_coefficient_genre = 1.0;
	public boolean making_songs;
	public final int SNG_MOOD_REDUCTION_PER_SONG = 25;
	
	/**
	 * Needs a non-null GameThread, because it stores the band on it. Word pools must be built
	 * before the 13 unlockWords calls, which move 13 words from each category, 39 in all, into the
	 * picker.
	 */
	public SongSystem(Band theBand, SalesSystem theSalesSystem, GameThread theGameThread)
	{					
		recording_instrument_ready = new boolean[5];
		page = 0;
		album_n_songs = 0;
		recording_time = 0;
		recording_percentage_ready = 0;
		recording_percentage_ready_draw = 0;
		sublimal_messages_done = false;
		started_fading_to_recording = false;
		studio_i = 0;
		ads_i = 0;
		distributor_i = 0;
		sound_quality_coefficients = new double[5];
		sound_quality_coefficients[0] = 0.2;
		sound_quality_coefficients[1] = 0.35;
		sound_quality_coefficients[2] = 0.5;
		sound_quality_coefficients[3] = 0.65;
		sound_quality_coefficients[4] = 0.8;	
		
		gameThread = theGameThread;
		recPoints = new int[5];
		recPoints_draw = new int[5];
		
		// The band is handed to the thread here, and every later method reaches it as
		// gameThread.band.
		gameThread.band = theBand;
		songs = new Vector<Song>();
		page = 0;
		// Must run before unlockWords, which reads and removes from these pools.
		constructWords();
		for(int i = 0; i < 13; i++)
			unlockWords(false);
				
		n_stars = 0;
		rec_bar_back_alphas = new int[5];
	}
	
	/**
	 * Moves one random word from each category that still has words into unlocked_words, so each
	 * call unlocks up to three. The message lists the picked words in random order; a category
	 * that was already empty contributes an empty string and leaves a blank line. Only when all
	 * three pools are empty does it return the no-themes text.
	 */
	public String unlockWords(boolean showmessage)
	{
		String word1 = "", word2 = "", word3 = "";
		boolean unlocked = false;
		if(tech_words.size() != 0)
		{
			// Picks an index between 0 and size-1 of the pool.
			int rand = H.getRandomInt(0, tech_words.size()-1);
			word1 = tech_words.elementAt(rand).getWord();
			unlocked_words.add(tech_words.elementAt(rand));
			// Removing the word after copying it keeps the same word from being unlocked twice.
			tech_words.remove(rand);			
			unlocked = true;
		}
		if(aggr_words.size() != 0)
		{
			int rand = H.getRandomInt(0, aggr_words.size()-1);
			word2 = aggr_words.elementAt(rand).getWord();
			unlocked_words.add(aggr_words.elementAt(rand));
			aggr_words.remove(rand);
			unlocked = true;
		}
		if(emo_words.size() != 0)
		{
			int rand = H.getRandomInt(0, emo_words.size()-1);
			word3 = emo_words.elementAt(rand).getWord();
			unlocked_words.add(emo_words.elementAt(rand));
			emo_words.remove(rand);
			unlocked = true;
		}			
		String s;
		if(unlocked)
		{
			s = "New themes unlocked:\r\n";
			// Three choices for the first line times two for the rest give six possible orders.
			int rand = H.getRandomInt(0, 2);
			if(rand == 0)
			{
				s = s.concat(word1).concat("\r\n");
				if(H.getRandomInt(0, 1) == 0) s = s.concat(word2).concat("\r\n").concat(word3);
				else s = s.concat(word3).concat("\r\n").concat(word2);
			}
			else if(rand == 1)
			{
				s = s.concat(word2).concat("\r\n");
				if(H.getRandomInt(0, 1) == 0) s = s.concat(word1).concat("\r\n").concat(word3);
				else s = s.concat(word3).concat("\r\n").concat(word1);
			}
			else
			{
				s = s.concat(word3).concat("\r\n");
				if(H.getRandomInt(0, 1) == 0) s = s.concat(word2).concat("\r\n").concat(word1);
				else s = s.concat(word1).concat("\r\n").concat(word2);
			}
		}
		else s = "No new themes unlocked.";
		return s;
	}
	
	/**
	 * Builds a random album title from theme1 and theme2, both non-null. Each theme gets a form: 0
	 * base word, 1 doing form, 2 adjective, 4 plural; a rolled form the word lacks falls back to
	 * 0. The middle word depends on the pair: 0 " of ", 1 " is " or " are ", 2 " and ", 3 " for ",
	 * 4 a plain space. Example: an adjective first word forces middle 4 and a base second word,
	 * giving "adjective word", which may turn plural and gain a leading "The ".
	 */
	public String constructRecordName()
	{
		//Construct name 
		boolean first_word_the = false;
		int middle_word = 0, first_word_form = 0, second_word_form = 0;
		
		// Swapping the fields themselves means later reads of theme1 and theme2, such as the talk
		// bubbles in addSong, see the swapped order.
		if(H.getRandomInt(0, 1) == 1)
		{
			Word temp = theme1;
			theme1 = theme2;
			theme2 = temp;
		}
		// A rolled form the theme can't supply is reset to the base word, so the getters below
		// read only forms the word has.
		first_word_form = H.getRandomInt(0, 2);
		if(first_word_form == 1 && !theme1.hasDoing()) first_word_form = 0;
		else if(first_word_form == 2 && !theme1.hasAdjective()) first_word_form = 0;
		second_word_form = H.getRandomInt(0, 2);
		if(second_word_form == 1 && !theme2.hasDoing()) second_word_form = 0;
		else if(second_word_form == 2 && !theme2.hasAdjective()) second_word_form = 0;
		// Base first word: two base words join with " of " or " and "; a doing or adjective second
		// word takes middle 1 (" is ").
		if(first_word_form == 0)
		{
			if(second_word_form == 0)
			{
				if(H.getRandomInt(0, 1) == 0) middle_word = 0;
				else middle_word = 2;			
			}
			else if(second_word_form == 1) middle_word = 1;
			else if(second_word_form == 2) middle_word = 1;
		}
		else if(first_word_form == 1)
		{
			if(second_word_form == 0)
			{
				int rand = H.getRandomInt(0, 2);
				if(rand == 0) middle_word = 0;
				else if(rand == 1) middle_word = 3;
				else middle_word = 4;
			}
			else if(second_word_form == 1) middle_word = 2;
			else if(second_word_form == 2) middle_word = 1;
		}
		else if(first_word_form == 2)
		{
			// An adjective first word is followed by a plain space and the base form of the second
			// theme.
			middle_word = 4;
			second_word_form = 0;
		}
		// The roll covers 0..3, so values 2 and 3 add the prefix about half the time.
		if(H.getRandomInt(0, 3) >= 2)
		{
			first_word_the = true;
		}	
		
		// A base first word may become its plural; with middle 1 that turns " is " into " are ".
		if(theme1.hasPlural() && first_word_form == 0 && H.getRandomInt(0, 3) >= 2) first_word_form = 4;
		// The second word may go plural only after " and ", " for " or a plain space, since
		// middle_word must exceed 1.
		if(theme2.hasPlural() && second_word_form == 0 && middle_word > 1 && H.getRandomInt(0, 3) >= 2) second_word_form = 4;
		if(middle_word > 1 && H.getRandomInt(0, 3) >= 0);
		
		String name = "";	
		if(first_word_the) name = name.concat("The ");
		if(first_word_form == 0) name = name.concat(theme1.getWord());
		else if(first_word_form == 1) name = name.concat(theme1.getDoing());
		else if(first_word_form == 2) name = name.concat(theme1.getAdjective());
		else name = name.concat(theme1.getPlural());
		// Any other combination, such as middle word 1 after a doing form, joins with a
		// single space.
		if(middle_word == 0) name = name.concat(" of ");
		else if(middle_word == 1 && first_word_form == 0) name = name.concat(" is ");
		else if(middle_word == 1 && first_word_form == 4) name = name.concat(" are ");
		else if(middle_word == 2) name = name.concat(" and ");
		else if(middle_word == 3) name = name.concat(" for "); else name = name.concat(" ");
		if(second_word_form == 0) name = name.concat(theme2.getWord());
		else if(second_word_form == 1) name = name.concat(theme2.getDoing());
		else if(second_word_form == 2) name = name.concat(theme2.getAdjective());
		else name = name.concat(theme2.getPlural());
		// Album type 0 is the EP.
		if(selected_album_type_i == 0) name = name.concat(" EP");
		
		return name;
	}

    /**
     * Rebuilds the three locked pools (33, 33 and 35 words) and empties unlocked_words. The last
     * constructor argument tags each word with the category of its pool, 1, 2 or 3. Calling it
     * again discards every unlocked word and used flag, since all Word objects are new.
     */
    public void constructWords() {
        tech_words = new Vector<>();
        aggr_words = new Vector<>();
        emo_words = new Vector<>();
        unlocked_words = new Vector<>();

        int t = 1;
        tech_words.add(new Word("Space", "Spaces", null, "Infinite", t));
        tech_words.add(new Word("Cosmos", null, null, "Cosmic", t));
        tech_words.add(new Word("Needle", "Needles", null, null, t));
        tech_words.add(new Word("Mushroom", "Mushrooms", null, null, t));
        tech_words.add(new Word("Unicorn", "Unicorns", null, null, t));
        tech_words.add(new Word("Science", null, null, "Scientific", t));
        tech_words.add(new Word("Color", "Colors", "Colouring", "Colourful", t));
        tech_words.add(new Word("Machine", "Machines", null, null, t));
        tech_words.add(new Word("Physics", null, null, null, t));
        tech_words.add(new Word("Galaxy", "Galaxies", null, null, t));
        tech_words.add(new Word("Factory", "Factories", null, null, t));
        tech_words.add(new Word("Dimension", "Dimensions", null, "Dimensionless", t));
        tech_words.add(new Word("Mind", "Minds", null, "Mindless", t));
        tech_words.add(new Word("Haze", null, null, null, t));
        tech_words.add(new Word("Time", null, null, null, t));
        tech_words.add(new Word("Black Hole", null, null, null, t));
        tech_words.add(new Word("Hologram", null, null, null, t));
        tech_words.add(new Word("Destiny", "Destinies", null, null, t));
        tech_words.add(new Word("Planet", "Planets", null, null, t));
        tech_words.add(new Word("Dream", "Dreams", "Dreaming", "Dreamful", t));
        tech_words.add(new Word("Memory", "Memories", "Remembering", null, t));
        tech_words.add(new Word("Sphere", "Spheres", null, null, t));
        tech_words.add(new Word("Equation", "Equations", null, null, t));
        tech_words.add(new Word("Silence", null, "Silencing", "Silent", t));
        tech_words.add(new Word("Gravity", null, null, null, t));
        tech_words.add(new Word("Neuron", "Neurons", null, null, t));
        tech_words.add(new Word("Eternity", null, null, "Eternal", t));
        tech_words.add(new Word("Future", null, null, "Futuristic", t));
        tech_words.add(new Word("Computer", "Computers", "Computing", null, t));
        tech_words.add(new Word("Spiral", "Spirals", "Spiraling", null, t));
        tech_words.add(new Word("Generator", "Generators", "Generating", null, t));
        tech_words.add(new Word("Paradigm", null, null, null, t));
        tech_words.add(new Word("Paradox", "Paradoxes", null, "Paradoxal", t));

        t = 2;
        aggr_words.add(new Word("Death", "Dead", "Dying", "Dead", t));
        aggr_words.add(new Word("Pain", null, "Hurting", "Painful", t));
        aggr_words.add(new Word("Riot", "Riots", "Rioting", null, t));
        aggr_words.add(new Word("War", "Wars", null, null, t));
        aggr_words.add(new Word("Hell", null, null, "Hellish", t));
        aggr_words.add(new Word("Anarchy", null, null, null, t));
        aggr_words.add(new Word("Viking", "Vikings", null, null, t));
        aggr_words.add(new Word("Blood", null, "Bleeding", "Bloody", t));
        aggr_words.add(new Word("Beast", "Beasts", null, null, t));
        aggr_words.add(new Word("Axe", "Axes", "Slashing", null, t));
        aggr_words.add(new Word("Demon", "Demons", null, "Devilish", t));
        aggr_words.add(new Word("Evil", null, null, "Bad", t));
        aggr_words.add(new Word("Warrior", "Warriors", "Warring", null, t));
        aggr_words.add(new Word("Gun", "Guns", "Shooting", null, t));
        aggr_words.add(new Word("Assassin", "Assassins", null, null, t));
        aggr_words.add(new Word("Darkness", null, "Darkening", "Dark", t));
        aggr_words.add(new Word("Slaughter", "Slaughters", "Slaughtering", null, t));
        aggr_words.add(new Word("Storm", "Storms", null, "Stormy", t));
        aggr_words.add(new Word("Razor", "Razors", null, null, t));
        aggr_words.add(new Word("Corpse", "Corpses", "Rotting", "Rotten", t));
        aggr_words.add(new Word("Grave", "Graves", null, null, t));
        aggr_words.add(new Word("Zombie", "Zombies", "Undying", "Braindead", t));
        aggr_words.add(new Word("Napalm", null, "Burning", "Burned", t));
        aggr_words.add(new Word("Hatred", null, "Hating", "Hateful", t));
        aggr_words.add(new Word("Violence", null, "Hitting", "Violent", t));
        aggr_words.add(new Word("Fire", null, "Burning", "Hot", t));
        aggr_words.add(new Word("Fight", null, "Fighting", null, t));
        aggr_words.add(new Word("Nightmare", "Nightmares", null, "Nightmarish", t));
        aggr_words.add(new Word("Kill", null, "Killing", "Killer", t));
        aggr_words.add(new Word("Battle", "Battles", "Fighting", null, t));
        aggr_words.add(new Word("Poison", "Poisons", "Poisoning", "Poisonous", t));
        aggr_words.add(new Word("Vengeance", null, "Avenging", "Vengeful", t));
        aggr_words.add(new Word("Nerve Gas", null, null, null, t));

        t = 3;
        emo_words.add(new Word("Car", "Cars", "Driving", "Fast", t));
        emo_words.add(new Word("Woman", "Women", null, null, t));
        emo_words.add(new Word("Beer", null, "Drinking", "Drunk", t));
        emo_words.add(new Word("Love", null, "Loving", null, t));
        emo_words.add(new Word("Teddy Bear", "Teddy Bears", null, null, t));
        emo_words.add(new Word("Whiskey", "Bottles", null, null, t));
        emo_words.add(new Word("Sun", null, null, null, t));
        emo_words.add(new Word("Light", null, "Shining", "Bright", t));
        emo_words.add(new Word("Angel", "Angels", null, "Angelic", t));
        emo_words.add(new Word("Joy", null, null, "Joyful", t));
        emo_words.add(new Word("Sorrow", null, "Saddening", "Sorrowful", t));
        emo_words.add(new Word("Rose", "Roses", null, null, t));
        emo_words.add(new Word("Tear", "Tears", "Crying", "Sad", t));
        emo_words.add(new Word("Rainbow", "Rainbows", null, null, t));
        emo_words.add(new Word("Rain", null, "Raining", "Wet", t));
        emo_words.add(new Word("Summer", null, null, null, t));
        emo_words.add(new Word("Heart", "Hearts", null, null, t));
        emo_words.add(new Word("Life", "Lives", "Living", null, t));
        emo_words.add(new Word("Earth", null, null, "Earthly", t));
        emo_words.add(new Word("Heaven", null, null, "Heavenly", t));
        emo_words.add(new Word("Sex", null, null, "Sexy", t));
        emo_words.add(new Word("Mother", "Mothers", null, null, t));
        emo_words.add(new Word("Paradise", "Paradises", null, null, t));
        emo_words.add(new Word("Beauty", null, null, "Beautiful", t));
        emo_words.add(new Word("Motorcycle", "Motorcycles", "Riding", null, t));
        emo_words.add(new Word("Kiss", "Kisses", "Kissing", null, t));
        emo_words.add(new Word("Smile", "Smiles", "Smiling", null, t));
        emo_words.add(new Word("Soul", "Souls", null, null, t));
        emo_words.add(new Word("Glory", null, "Glorifying", "Glorious", t));
        emo_words.add(new Word("Baby", "Babies", null, null, t));
        emo_words.add(new Word("Friend", "Friends", null, "Friendly", t));
        emo_words.add(new Word("Bar", "Bars", "Drinking", "Drunk", t));
        emo_words.add(new Word("Desire", "Desires", "Desiring", null, t));
        emo_words.add(new Word("Grace", null, null, "Graceful", t));
        emo_words.add(new Word("Peace", null, "Pacifying", "Peaceful", t));

    }

    public boolean allInstrumentsReady() {
        return recording_instrument_ready[0] && recording_instrument_ready[1] && recording_instrument_ready[2]
                && recording_instrument_ready[3] && recording_instrument_ready[4];
    }

    /**
     * Adds recording points to instrument instr until all five are ready, after which each point
     * goes to polishing instead. Example: requirement 40 and recPoints {40,10,40,40,40} give a
     * total of 170 and 170*100/200 = 85 percent ready.
     */
    public void addRecPoints(int instr, int amount) {
        gameThread.tutorialSystem.showTutorialRecording();
        if (!allInstrumentsReady()) {
            recPoints[instr] += amount;
            //a multitalented member passes points on to a random instrument that is not ready yet
            if (recording_instrument_ready[instr] && gameThread.band.getMember(instr).multitalent) {
                // The relay fires only when instr was already ready before this call. It scans the
                // five slots once, circularly from a random start, and hands the same amount to
                // the first other instrument that isn't ready; that target isn't ready, so the
                // nested call never relays again.
                int j = H.getRandomInt(0,4);
                for (int i=0; i<5; i++) {
                    if (j != instr && !recording_instrument_ready[j]) {
                        addRecPoints(j, amount);
                        break;
                    }
                    j++;
                    if (j>=5) {j=0;}
                }
            }
            // Capping at the requirement keeps the percentage at most 100 and the bar from
            // overflowing.
            if (recPoints[instr] >= sound_quality_requirement) {
                recPoints[instr] = sound_quality_requirement;
                recording_instrument_ready[instr] = true;
            }
            // Restarts the backdrop flash that updateGraphics fades out.
            rec_bar_back_alphas[instr] = 255;
            int rec_sum = 0;
            for (int i=0; i<5; i++) { rec_sum += recPoints[i]; }
            // Integer division rounds down; goToStartRecordingScreen keeps the requirement at
            // least 1, so the divisor is at least 5.
            recording_percentage_ready = rec_sum*100/(sound_quality_requirement*5);
        } else {
            polishing += amount;
        }
    }

    /**
     * Draws the studio, ads and label choices with their costs and the start button. The values
     * come from fields that updateCosts fills, so it must run after each selection change for this
     * screen to be current.
     */
    public void drawRecordingStart(Canvas canvas) {
        canvas.drawText(new String("RECORDING & MARKETING:"), 120, 43, G.textpaintBigBlackCenterBoldBackground);
        canvas.drawText(new String("RECORDING & MARKETING:"), 120, 43, G.textpaintBigWhiteCenterBold);
        canvas.drawText(new String("STUDIO"), 5, 113, G.textpaintBigWhiteLeftBold);
        canvas.drawText(new String("ADS"), 5, 218, G.textpaintBigWhiteLeftBold);
        canvas.drawText(new String("LABEL"), 5, 284, G.textpaintBigWhiteLeftBold);
        //titles:
        canvas.drawText(new String("REQUIRED"), 178, 70, G.textpaintMediumBlackLeftBold);
        canvas.drawText(new String("/ ARTIST"), 181, 83, G.textpaintMediumBlackLeftBold);
        canvas.drawText(new String("COST"), 15, 134, G.textpaintMediumWhiteLeftBold);
        canvas.drawText(new String("DURATION"), 136, 134, G.textpaintMediumWhiteLeftBold);
        canvas.drawText(new String("BONUS"), 15, 173, G.textpaintMediumWhiteLeftBold);
        canvas.drawText(new String("COST"), 15, 239, G.textpaintMediumWhiteLeftBold);
        canvas.drawText(new String("PUBLICITY"), 136, 239, G.textpaintMediumWhiteLeftBold);
        // With the own label the payment is a cost, so the column is labelled as such.
        if (distributor_i == 6) {
            canvas.drawText(new String("COST"), 15, 305, G.textpaintMediumWhiteLeftBold);
        } else {
            canvas.drawText(new String("FOR RECORDING"), 15, 305, G.textpaintMediumWhiteLeftBold);
        }
        canvas.drawText(new String("PROFIT/ALBUM"), 136, 305, G.textpaintMediumWhiteLeftBold);
        canvas.drawText(new String("TOTAL COST"), 32, 352, G.textpaintMediumWhiteLeftBold);
        //values:
        canvas.drawText(Integer.toString(n_stars), 42, 76, G.textpaintMediumBlackRightBold);
        canvas.drawText(Integer.toString(sound_quality_requirement), 147, 76, G.textpaintMediumBlackRightBold);
        //studios:
        canvas.drawText(studio_names[studio_i], G.recording_studio_x, G.recording_studio_y, G.selector_text);
        // The slot marker moves 6 pixels per studio index; the extra fifth slot is drawn only when
        // the band's own studio is usable.
        if (gameThread.band.studioCanBeUsed()) {
            G.draw(G.selector_slot, canvas, 92, 99);
        }
        G.draw(G.selector_slot2, canvas, studio_i*6+68, 99);
        canvas.drawText(G.numFormatterForMoney(studio_costs[studio_i]), G.recording_studio_cost_x, G.recording_studio_cost_y, G.textpaintMediumBlackRightBold);
        if (studio_i == 4) {
            canvas.drawText("+"+gameThread.band.studio_bonus+"%", G.recording_studio_quality_x, G.recording_studio_quality_y, G.textpaintMediumBlackRightBold);
        } else {
            canvas.drawText(studio_quality_descriptions[studio_i], G.recording_studio_quality_x, G.recording_studio_quality_y, G.textpaintMediumBlackRightBold);
        }
        canvas.drawText(Integer.toString(studio_times[studio_i]), G.recording_studio_time_x, G.recording_studio_time_y, G.textpaintMediumBlackRightBold);
        //distributor:
        canvas.drawText(distributor_name, G.recording_distributor_x, G.recording_distributor_y, G.selector_text);
        if (gameThread.band.label) {
            G.draw(G.selector_slot, canvas, 92, 270);
        }
        // Under a contract the marker follows the contract's label index, since distributor_i
        // can't be changed then.
        if (gameThread.band.contract != null) {
            G.draw(G.selector_slot2, canvas, gameThread.band.contract.label*6+56, 270);
        } else {
            G.draw(G.selector_slot2, canvas, distributor_i*6+56, 270);
        }
        canvas.drawText(distributor_profit_s, G.recording_distributor_profit_x, G.recording_distributor_profit_y, G.textpaintMediumBlackRightBold);
        // A negative payment, as set for the own label, is drawn as "-" plus its absolute value.
        if (distributor_payment >= 0) {
            canvas.drawText(G.numFormatterForMoney(distributor_payment), G.recording_distributor_payment_x, G.recording_distributor_payment_y, G.textpaintMediumBlackRightBold);
        } else {
            canvas.drawText("-"+G.numFormatterForMoney(- distributor_payment), G.recording_distributor_payment_x, G.recording_distributor_payment_y, G.textpaintMediumBlackRightBold);
        }
        //ads:
        canvas.drawText(ads_names[ads_i], G.recording_ads_x, G.recording_ads_y, G.selector_text);
        G.draw(G.selector_slot2, canvas, ads_i*6+62, 204);
        canvas.drawText(G.numFormatterForMoney(ads_costs[ads_i]), G.recording_ads_cost_x, G.recording_ads_cost_y, G.textpaintMediumBlackRightBold);
        canvas.drawText(Integer.toString(starting_publicity), 197, 257, G.textpaintMediumBlackRightBold);

        //Total cost:
        canvas.drawText(G.numFormatterForMoney(total_cost), G.recording_total_cost_x, G.recording_total_cost_y, G.textpaintMediumBlackRightBold);

        //Start button:
        if (canStartRecording()) {
            G.draw(G.lower_screen_button, canvas, G.button_recording_start.left, G.button_recording_start.top);
        }
        gameThread.drawShowPress();
        if (canStartRecording()) {
            canvas.drawText("START", 120, 388, G.textpaintLowerButton);
        } else {
            // The refusal text depends on whether the label accepts the band's fame level or the
            // money is short.
            if (can_get_current_distributor) {
                canvas.drawText("You can't afford these options", 120, 385, G.textpaintMediumBlackCenterBoldBackground);
                canvas.drawText("You can't afford these options", 120, 385, G.textpaintMediumWhiteCenterBold);
            } else {
                canvas.drawText("This label doesn't want", 120, 378, G.textpaintMediumBlackCenterBoldBackground);
                canvas.drawText("This label doesn't want", 120, 378, G.textpaintMediumWhiteCenterBold);
                canvas.drawText("to publish your album", 120, 392, G.textpaintMediumBlackCenterBoldBackground);
                canvas.drawText("to publish your album", 120, 392, G.textpaintMediumWhiteCenterBold);
            }
        }

    }

    /**
     * True only when the chosen label accepts the band and either the session has already begun
     * fading in, the total cost is zero, or the band has enough money. The fading check keeps the
     * button valid after startRecording has already deducted the cost.
     */
    public boolean canStartRecording() {
        if (can_get_current_distributor) {
            if (started_fading_to_recording) {
                return true;
            } else {
                if (total_cost == 0) {
                    return true;
                }
                if (gameThread.band.getMoney() >= total_cost) {
                    return true;
                }
            }
        }
        return false;
    }

    public void drawRecording(Canvas canvas) {
        // Bar backdrops go down before the screen image; band, particles, bars and text are drawn
        // after it.
        G.drawTransparent(G.recbar_back, canvas, -3, 217, rec_bar_back_alphas[0]);
        G.drawTransparent(G.recbar_back, canvas, +48, 217, rec_bar_back_alphas[1]);
        G.drawTransparent(G.recbar_back, canvas, +99, 217, rec_bar_back_alphas[2]);
        G.drawTransparent(G.recbar_back, canvas, +150, 217, rec_bar_back_alphas[3]);
        G.drawTransparent(G.recbar_back, canvas, +201, 217, rec_bar_back_alphas[4]);
        G.draw(G.screen, canvas, 0, 0);
        gameThread.band.drawRecording(canvas);
        gameThread.drawShowPress();
        gameThread.particleSystem.draw(canvas);

        //Rec bars:
        drawRecBar(canvas, 15, 225, recPoints_draw[0]);
        drawRecBar(canvas, 66, 225, recPoints_draw[1]);
        drawRecBar(canvas, 117, 225, recPoints_draw[2]);
        drawRecBar(canvas, 168, 225, recPoints_draw[3]);
        drawRecBar(canvas, 219, 225, recPoints_draw[4]);
        canvas.drawText(new String("TIME:"), 45, 375, G.textpaintMediumBlackCenterBoldBackground);
        canvas.drawText(new String("TIME:"), 45, 375, G.textpaintMediumWhiteCenterBold);
        canvas.drawText(new String("BONUS:"), 189, 375, G.textpaintMediumBlackCenterBoldBackground);
        canvas.drawText(new String("BONUS:"), 189, 375, G.textpaintMediumWhiteCenterBold);
        canvas.drawText(new String("READY:"), 122, 375, G.textpaintMediumBlackCenterBoldBackground);
        canvas.drawText(new String("READY:"), 122, 375, G.textpaintMediumWhiteCenterBold);
        canvas.drawText(Integer.toString(recording_percentage_ready_draw), 124, 391, G.textpaintMediumWhiteRightBold);
        // Remaining updates of the session; update() resets n_updates to recording_time at the
        // deadline, so this stays at 0 or above.
        String time = Integer.toString(recording_time-n_updates);
        G.draw(G.recording_screen_iconbar, canvas, G.recording_screen_iconbar_x, G.recording_screen_iconbar_y);
        canvas.drawText(time, 52, 391, G.textpaintMediumWhiteRightBold);
        //Ready:
        for (int i=0; i< 5; i++) {
            if (recording_instrument_ready[i]) {
                G.draw(G.instr_selection_box, canvas, G.recording_screen_iconbar_x+4 + i*51, G.recording_screen_iconbar_y+31);
            }
        }
        canvas.drawText(Integer.toString(polishing_draw), 201, 390, G.textpaintMediumWhiteRightBold);
    }

    /**
     * amount is on the recPoints_draw scale, ten times recPoints, so a full bar is
     * 10*sound_quality_requirement. The white rectangle is 127 minus the filled share: requirement
     * 40 and amount 200 give 127 - (int)(127*0.5) = 64 pixels. A full bar gives height 0 and an
     * empty one 127.
     */
    public void drawRecBar(Canvas canvas, int x, int y, int amount) {
        int width = 6;
        int height = 127;
        int levelheight = height - (int)(height * ( ((float)amount) / (10*sound_quality_requirement)));
        Rect newrect = new Rect(x, y, x+width, y+levelheight);
        canvas.drawRect(newrect, G.paintWhite);
        G.draw(G.recbar_front, canvas, x, y);
    }

    public void clearRecPoints() {
        for (int i=0; i<5; i++) {
            recPoints[i] = 0;
            recPoints_draw[i] = 0;
        }
    }

    public boolean selectingWords() {
        return selecting_words;
    }

    /**
     * The record name is built only when both themes are chosen; otherwise it is set to an empty
     * name.
     */
    public void stopSelectingWords() {
        selecting_words = false;
        gameThread.gameView.gam.playButton1();
        if (theme1 != null && theme2 != null) {
            current_record_name = constructRecordName();
        } else {
            current_record_name = "";
        }

    }

    /**
     * Resets the theme picker and songwriter selection for a new album. album_styles is left as it
     * was, so the free points are recomputed from the current directions; clearDirections resets
     * them.
     */
    public void goToStartMakingSongsScreen() {
        selecting_word_i = 1;
        selecting_words = false;
        wordlistpage = 0;
        selected_song_making_member_i=0;
        selectMemberForSongMaking(selected_song_making_member_i);
        theme1 = null;
        theme2 = null;
        theme1_used_in_talk_bubble = false;
        theme2_used_in_talk_bubble = false;
        calcFreeAlbumStylePoints();
    }

    /**
     * A label accepts the band when its fame requirement is at or below the band's fame level;
     * entry 6 is set to 1 for the own label.
     */
    public boolean canGetDistributor(int i) {
        return distributor_famelevelrequirements[i] <= gameThread.band.getFameLevel();
    }

	// Restores studio and distributor tables whose sizes don't match the current version
	public void fixOldVersionProblemsAfterLoad() {
		// Arrays come back from the save with the object, so each table here is rebuilt with the
		// same values as its field initializer whenever its length differs from what the index
		// ranges elsewhere rely on: 5 studios and 7 distributors.
		if (studio_names.length != 5) {
			studio_names = new String[5];
			studio_names[0] = "Tone Deaf Inc.";
			studio_names[1] = "Basic Studio";
			studio_names[2] = "Golden Ear Ltd.";
			studio_names[3] = "Hifi Heaven";
			studio_names[4] = "Your studio";
		}
		if (studio_costs.length != 5) {
			studio_costs = new int[5];
			studio_costs[0] = 5000;
			studio_costs[1] = 50000;
			studio_costs[2] = 200000;
			studio_costs[3] = 400000;
			studio_costs[4] = 0;
		}
		if (studio_times.length != 5) {
			studio_times = new int[5];
			studio_times[0] = 30;
			studio_times[1] = 30;
			studio_times[2] = 30;
			studio_times[3] = 45;
			studio_times[4] = 30;
		}
		if (distributor_names.length != 7) {
			distributor_names = new String[7];
			distributor_names[0] = "UG Music Co";
			distributor_names[1] = "Sonny";
			distributor_names[2] = "Greed Ltd";
			distributor_names[3] = "IME";
			distributor_names[4] = "Starmakers";
			distributor_names[5] = "Shiny Records";
			distributor_names[6] = "Your label";
		}
		if (distributor_profits.length != 7) {
			distributor_profits = new int[7];
			distributor_profits[0] = 60;
			distributor_profits[1] = 40;
			distributor_profits[2] = 80;
			distributor_profits[3] = 100;
			distributor_profits[4] = 90;
			distributor_profits[5] = 120;
			distributor_profits[6] = 1000;
		}
		if (distributor_payments.length != 7) {
			distributor_payments = new int[7];
			distributor_payments[0] = 5000;
			distributor_payments[1] = 80000;
			distributor_payments[2] = 40000;
			distributor_payments[3] = 10000;
			distributor_payments[4] = 100000;
			distributor_payments[5] = 0;
			distributor_payments[6] = 0;
		}
		if (distributor_famelevelrequirements.length != 7) {
			distributor_famelevelrequirements = new int[7];
			distributor_famelevelrequirements[0] = 1;
			distributor_famelevelrequirements[1] = 2;
			distributor_famelevelrequirements[2] = 3;
			distributor_famelevelrequirements[3] = 4;
			distributor_famelevelrequirements[4] = 6;
			distributor_famelevelrequirements[5] = 8;
			distributor_famelevelrequirements[6] = 1;
		}
		if (studio_quality_coefficients.length != 5) {
			studio_quality_coefficients = new double[5];
			studio_quality_coefficients[0] = 1.0;
			studio_quality_coefficients[1] = 2.0;
			studio_quality_coefficients[2] = 3.0;
			studio_quality_coefficients[3] = 3.0;
			studio_quality_coefficients[4] = 1.0;
		}
	}

	/**
	 * Prepares a recording session. It picks the default studio and label, derives
	 * sound_quality_requirement from n_stars, refreshes costs, clears points and refills member
	 * energy. Without a contract it also posts a message counting the labels that would take the
	 * album.
	 */
	public void goToStartRecordingScreen(int type) {
		started_fading_to_recording = false;
		recording_started = false;
		// The own studio's coefficient comes from its bonus percentage: a bonus of 50 gives (50 +
		// 100) / 100 = 1.5.
		if (gameThread.band.studioCanBeUsed()) { // use the band's own studio
			studio_i = 4;
			studio_quality_coefficients[4] = (gameThread.band.studio_bonus + 100.0) / 100.0;
		} else
			studio_i = 0;
		// Own label: the payment becomes -1,000,000 times fame level plus fans level, which
		// updateCosts turns into an added cost; levels 3 and 2 add 5,000,000.
		if(gameThread.band.label&& (gameThread.band.contract==null)){ //own label and not under a contract
			gameThread.tutorialSystem.showTutorialLabelOwnRecord();
			distributor_i = 6;//your own label
			distributor_profits[6]=1000;
			int maxim;
			maxim = gameThread.band.getFameLevel()+gameThread.band.getFansLevel();
			distributor_payments[6]=-1000000*maxim;
			distributor_famelevelrequirements[6]=1;//Restore the fame level requirement of your own label
		} else
			distributor_i = 0;
		ads_i = 0;
		recording_time = 0;
		n_updates = 0;
		// Example: n_stars 200 and coefficient index 0 (0.2) give 40; the easiest level gives
		// 40*0.75 = 30 and the hardest 40*1.25 = 50, each truncated back to int by the compound
		// assignment.
		sound_quality_requirement = (int)(n_stars * sound_quality_coefficients[sound_quality_coefficient_i]);

		if (gameThread.v.difficulty_level == 0) {
				sound_quality_requirement *= 0.75;
		} else if (gameThread.v.difficulty_level == 2) {
				sound_quality_requirement *= 1.25;
		}
		// Flooring at 1 keeps the percentage divisor nonzero and makes a zero-star album still
		// need one point per instrument.
		if (sound_quality_requirement <= 0)
			sound_quality_requirement = 1;
		updateCosts();
		clearRecPoints();
		for (int i = 0; i < 5; i++) {
			gameThread.band.getMember(i).setEnergy(1000);
		}
		// Must follow the default label choice above, since the start button reads this flag.
		can_get_current_distributor = canGetDistributor(distributor_i);
		if (gameThread.band.contract == null) {
			int interested_labels = 0;
			// Stops before the last index, so the band's own label is not counted among interested
			// companies.
			for (int i = 0; i < distributor_names.length - 1; i++) {
				if (canGetDistributor(i))
					interested_labels++;
			}
			if(gameThread.band.label==true){ //the band has its own label
				String text = "There ";
				if (interested_labels == 1)
					text += "is one record company";
				else
					text += "are "
							+ interested_labels + " record companies";
				text += " that would be interested in producing your album, in case you don't want to use your own label.";
				gameThread.questionBox.addEvent(new BasicText(text,
						"DEMO SENT"));
			}else{
				String text = "You don't currently have a recording contract and therefore a demo of your new album was sent to various record labels. ";
				if (interested_labels == 1)
					text += "Only 1 of them was interested in producing and publishing your album.";
				else
					text += Integer.toString(interested_labels)
							+ " of them were interested in producing and publishing your album.";
				gameThread.questionBox.addEvent(new BasicText(text,
						"DEMO SENT"));
			}
		}

	}

	/**
	 * Counts selected songs per genre code and returns the lowest-numbered genre with the highest
	 * count. With no song selected every count is 0, so genre 0 is returned.
	 */
	public G.GENRE getGenreForSelected() {
		G.GENRE genretouse = null;
		int[] amounts = new int[10];
		for (int i = songs.size() - 1; i >= 0; i--) {
			if (songs.elementAt(i).getSelected())
				amounts[songs.elementAt(i).getGenreNumber()]++;
		}
		// get the amount of biggest argument
		int biggest = 0;
		for (int i = 0; i < 10; i++) {
			if (amounts[i] > biggest)
				biggest = amounts[i];
		}
		// try to find the genre that has the most amount (can be many
		// genres!
		for (int i = 0; i < 10; i++) {
			if (amounts[i] == biggest) {
				genretouse = G.GENRE.get(i);
				break; // choose the first genre
			}
		}
		return genretouse;
	}

	/**
	 * Turns a finished live recording into a Record. No songs are scored: the reviews come from
	 * n_stars scaled by recording quality, divided by 30, plus a random -1..1. Quality is the
	 * recorded share of the total requirement plus the genre bonus, capped at 1, with 0.2 taken
	 * off any value below 1 and a floor of 0. Example: n_stars 240 and full quality give 8 plus or
	 * minus 1 per reviewer.
	 */
	public void makeLiveRecord() {
		// Resets the count so five more studio albums are needed before the next live album.
		studio_albums_made_since_last_live_album = 0;
		int genre_pop = gameThread.genreSystem.getGenrePopularity(currentRecordGenre);
		n_albums++;
		double quality = 0;
		for (int i = 0; i < 5; i++)
			quality += (double)recPoints[i];
		quality /= (5.0d * (double)sound_quality_requirement);
		quality+=recording_quality_bonus_genre;
		if (quality > 1)
			quality = 1;
		if (quality < 1)
			quality -= 0.2;
		if (quality < 0)
			quality = 0;
		// The compound assignment truncates: quality 0.6 turns 240 stars into 144.
		n_stars *= quality;

		rev1 = n_stars / 30 + H.getRandomInt(-1, 1);
		rev2 = n_stars / 30 + H.getRandomInt(-1, 1);
		rev3 = n_stars / 30 + H.getRandomInt(-1, 1);
		rev4 = n_stars / 30 + H.getRandomInt(-1, 1);
		if(extra_penalty_for_bad_rec_quality_genre){
			rev1--;rev2--;rev3--;rev4--;
		}
		// Clamping to 0..10 keeps the scores valid as rev_grades indices in drawReview.
		if (rev1 > 10)
			rev1 = 10;
		else if (rev1 < 0)
			rev1 = 0;

		if (rev2 > 10)
			rev2 = 10;
		else if (rev2 < 0)
			rev2 = 0;

		if (rev3 > 10)
			rev3 = 10;
		else if (rev3 < 0)
			rev3 = 0;

		if (rev4 > 10)
			rev4 = 10;
		else if (rev4 < 0)
			rev4 = 0;

		if (rev1 == 10 || rev2 == 10 || rev3 == 10 || rev4 == 10)
			perfect_ten = true;

		rev_sum = rev1 + rev2 + rev3 + rev4;

		// Under a contract each album adds its review sum and counts toward the contract's
		// required records.
		if (gameThread.band.contract != null) {
			gameThread.band.contract.rev_sum += rev_sum;
			gameThread.band.contract.records_done++;
		}

		if (gameThread.salesSystem.best_review < rev_sum)
			gameThread.salesSystem.best_review = rev_sum;

		// Each of the 18 cities adds its popularity divided by 20, truncated per city.
		int selling_popularity = 0; //average popularity increased record sales
		for (int i=0;i<18;i++){
			selling_popularity += (gameThread.band.getCityPopularity(i)/20);
		}

		int selling_fans = (int) (2.0d * (double) gameThread.band.getFans()*hcfans_coefficient_genre); //Increase
																								// sales
		// based on
		// fan base


		double selling_genre_pop = (double) (genre_pop/100+1); //Coefficient
		int selling_review = rev_sum * 200; //Review has effect on how well the records sell

		int selling_polishing = polishing * 10; //Start sells with good polishing

		// genre_pop/100 is integer division before the +1, so popularity 0..99 gives a factor of
		// 1.0. Example with factor 1: popularity term 50, review sum 32 (6400), polishing 20 (200)
		// and 1000 fans (2000) give 8650 per day.
		int starting_sell_per_day = (int) (selling_popularity*selling_genre_pop + selling_review*selling_genre_pop + selling_polishing + selling_fans);

		if(gameThread.v.difficulty_level == 0){
			starting_sell_per_day*=1.25; //sales bonus on the easiest difficulty level
		}

		// A contract's profit overrides the chosen label's table value.
		int distributor_profit;
		if (gameThread.band.contract != null) {
			distributor_profit = gameThread.band.contract.profit;
		}else
			distributor_profit = distributor_profits[distributor_i];
		distributor_profit_s = G
				.numFormatterForProfit(distributor_profit);

		// Live albums are stored with a review sum of 0.
		gameThread.salesSystem.addRecord(new Record(
				selected_album_type_i, 0,

				starting_publicity, starting_sell_per_day,
				currentRecordGenre,
				current_record_name,
				distributor_profit,
				album_styles[0],album_styles[1],
				album_styles[2],album_styles[3],
				album_styles[4],album_styles[5],
				album_styles[6],album_styles[7]));

		gameThread.questionBox.addEvent(new NewAlbum(current_record_name,
				currentRecordGenre, n_albums));

		/* Add the current album to the discography */
		released_album_names.add(current_record_name);
		// Live albums get a blank genre and "-" as chart debut; the review and sales entries are
		// appended later in clickWhileReview.
		released_album_genres.add(" ");
		released_album_dates.add(gameThread.calendar.getDate());

		released_album_chart_debuts.add("-");

		// The notice is posted once, guarded by the sales system's flag.
		if(released_album_names.size() == 100 && !gameThread.salesSystem.max_disco_reached){
			gameThread.salesSystem.max_disco_reached=true;
			gameThread.questionBox.addEvent(new BasicText("You have now released 100 albums. This is the maximum amount that can be stored in your discography. If you make more albums, your oldest album will be removed from your discography.","Discography limit"));
		}

		// Dropping index 0 from all six lists together keeps entries of the same album at the same
		// index.
		if(released_album_names.size()>100){ //Remove the oldest album if >100 albums are stored
			released_album_names.removeElementAt(0);
			released_album_genres.removeElementAt(0);
			released_album_sales.removeElementAt(0);
			released_album_chart_debuts.removeElementAt(0);
			released_album_dates.removeElementAt(0);
			released_album_rev.removeElementAt(0);

			gameThread.salesSystem.n_albums_removed++;
		}
	}

	/**
	 * Scores a finished studio or best-of recording and publishes it. It sums song stars per
	 * category, derives quality as makeLiveRecord does, rolls four reviews, and computes fame,
	 * fans and per-city popularity gains, daily sales and a possible award. It then adds the
	 * Record and updates genre popularity, inspiration timing, the same-genre streak and the
	 * discography. Fame and fans are only stored here and are applied when the review screen
	 * closes.
	 */
	public void makeRecord() {
		int stars_vocal = 0;
		int stars_rhythm = 0;
		int stars_guitars = 0;

		double quality = 0;

		int genre_pop = gameThread.genreSystem.getGenrePopularity(currentRecordGenre);

		studio_albums_made_since_last_live_album++;
		n_albums++;

		// The first album in a genre that isn't public yet makes it public and schedules a pioneer
		// event a few days later.
		if(gameThread.genreSystem.genreIsPublic(currentRecordGenre)==false){
			gameThread.genreSystem.makeGenrePublic(currentRecordGenre);
			Date pioneerdate = gameThread.calendar.giveDateAfter(0, 0, 3);
			gameThread.calendar.addEvent(new PioneerOfGenre(
					pioneerdate,currentRecordGenre));
		}

		// Type 5, the best-of album, is scored from the stored singles rather than the current
		// songs.
		if (selected_album_type_i == 5) { // if single, look at singles songs
			for (int i = 0; i < single_songs.size(); i++) {
				stars_vocal += single_songs.elementAt(i).getStarsLyrics();
				stars_rhythm += single_songs.elementAt(i).getStarsRhythm();
				stars_guitars += single_songs.elementAt(i).getStarsMelody();
			}

		} else { // if other kind of album, look at normal songs
			for (int i = 0; i < songs.size(); i++) {
				stars_vocal += songs.elementAt(i).getStarsLyrics();
				stars_rhythm += songs.elementAt(i).getStarsRhythm();
				stars_guitars += songs.elementAt(i).getStarsMelody();
			}
		}
		// Type 0 has 5 songs and type 3 has 20, so doubling and halving put both on the 10-song
		// scale, at most 100 per category; the 0.5 factor truncates, so 151 becomes 75.
		if (selected_album_type_i == 0) { // extra basic
			stars_vocal *= 2;
			stars_rhythm *= 2;
			stars_guitars *= 2;
		} else if (selected_album_type_i == 3) { // mini album
			stars_vocal *= 0.5;
			stars_rhythm *= 0.5;
			stars_guitars *= 0.5;
		}
		for (int i = 0; i < 5; i++)
			quality += (double)recPoints[i];
		quality /= (5.0d * (double)sound_quality_requirement);
		quality+=recording_quality_bonus_genre;
		if (quality > 1)
			quality = 1;
		if (quality < 1)
			quality -= 0.2;
		if (quality < 0)
			quality = 0;

		if(selected_album_type_i == 1 || selected_album_type_i == 2){ //Full stars and perfect recording quality
			// 300 is the most a 10-song album can reach: 10 songs times 30 stars.
			if(n_stars == 300 && quality == 1){
				gameThread.unlockAchievement(15);
			}
		}

		int theme_effect;
		// Style and theme of album are decided
		if (selected_album_type_i == 5) { // but singles don't have album styles
			// Best-of albums take no theme bonus, so their reviews get no shift from themes.
			theme_effect = 0; // or themes
		} else { // other kinds of albums
			// Choose the theme
			theme_effect = theme1.adsBonusToGenre(currentRecordGenre)
					+ theme2.adsBonusToGenre(currentRecordGenre);

			// Both themes suit the genre: they are marked used, which drawWordList shows with the
			// used slot.
			if (theme_effect == 2) {
				// both were effective, they are removed from the theme list
				// and not
				// usable anymore
				theme1.setUsed(true);
				theme2.setUsed(true);

			}
		}

		// Get the reviews
		rev1 = this.getReview(quality, stars_vocal, stars_rhythm,
				stars_guitars, theme_effect,1);
		// getReview clears bribe on every call, so only the first call can see it; that call is
		// reviewer 1, the only reviewer the bonus applies to.
		rev2 = this.getReview(quality, stars_vocal, stars_rhythm,
				stars_guitars, theme_effect,2);
		rev3 = this.getReview(quality, stars_vocal, stars_rhythm,
				stars_guitars, theme_effect,3);
		rev4 = this.getReview(quality, stars_vocal, stars_rhythm,
				stars_guitars, theme_effect,4);
		// check if perfect ten

		if (rev1 == 10 || rev2 == 10 || rev3 == 10 || rev4 == 10){
			// The flag stays set once any reviewer gives 10; nothing here clears it.
			perfect_ten = true;
		}

		rev_sum = rev1 + rev2 + rev3 + rev4;
		if (gameThread.band.contract != null) {
			gameThread.band.contract.rev_sum += rev_sum;
			gameThread.band.contract.records_done++;
		}

		if (gameThread.salesSystem.best_review < rev_sum)
			gameThread.salesSystem.best_review = rev_sum;

		// Example: review sum 28 and ads_i 2 give 56 * 3 = 168 fame; an EP halves it to 84 and a
		// best-of doubles it.
		double fame_increase = rev_sum * 2; // You get fame
		// according to the review.

		fame_increase *= ads_i + 1;
		if (selected_album_type_i == 0) {
			fame_increase *= 0.5; // extra basic
		} else
		if (selected_album_type_i == 3) {
			fame_increase *= 1.5; // mini
		} else if (selected_album_type_i == 5) {
			fame_increase *= 2; // single
		}

		fame_to_add_after_review=(int)fame_increase;

		// Example: review sum 28 and genre popularity 150 give 280 * 1.5 = 420 per open city,
		// varied randomly by up to a fifth, here plus or minus 84.
		double popularity_increase = rev_sum * 10;
		// popularity increase also depends on popularity of the genre
		popularity_increase *= 1 + genre_pop / 300d;

		if (selected_album_type_i == 0) {
			popularity_increase *= 0.5; // extra basic
		} else
		if (selected_album_type_i == 3) {
			popularity_increase *= 1.5; // mini
		} else if (selected_album_type_i == 5) {
			popularity_increase *= 2; // single
		}

		for (int i = 0; i < 18; i++) { // popularity is increased only in open cities
			if (gameThread.band.city_open[i]==true){
				gameThread.band.addCityPopularity(
					i,
					(int) popularity_increase // give some variation to the
												// increase of popularity
							+ H
									.getRandomInt(
											-(int) (popularity_increase / 5d),
											(int) (popularity_increase / 5d)));
			}
		}

		// Example: review sum 28 gives 70 fans, or 35 for an EP.
		double fans_increase = rev_sum * 2.5;
		if (selected_album_type_i == 0) {
			fans_increase *= 0.5; // extra basic
		} else
		if (selected_album_type_i == 3) {
			fans_increase *= 1.5; // mini
		} else if (selected_album_type_i == 5) {
			fans_increase *= 2; // single
		}

		fans_to_add_after_review=(int)fans_increase;

		int selling_popularity = 0; //average popularity increased record sales
		for (int i=0;i<18;i++){
			selling_popularity += (gameThread.band.getCityPopularity(i)/20);
		}

		int selling_fans = (int) (2.0d * (double) gameThread.band.getFans()*hcfans_coefficient_genre); //Increase
																								// sales
		// based on
		// fan base

		int selling_review = rev_sum * 200; //Review has effect on how well the records sell

		// genre_pop/300 is integer division, so popularity 0..299 gives a factor of 1.0 and
		// 300..599 gives 2.0.
		double selling_genre_pop = (double) (genre_pop/300+1); //Coefficient

		int selling_polishing = polishing * 10; //Start sells with good polishing

		int starting_sell_per_day = (int) (selling_popularity * selling_genre_pop + selling_review * selling_genre_pop + selling_polishing + selling_fans);

		// The compound assignments truncate back to int after scaling by album type.
		if (selected_album_type_i == 0) {
			starting_sell_per_day *= 0.5; //Extra basic
		} else
		if (selected_album_type_i == 3) {
			starting_sell_per_day *= 1.25; //Mini
		} else if (selected_album_type_i == 5) {
			starting_sell_per_day *= 1.5; //Single
		}

		if(gameThread.v.difficulty_level == 0){
			starting_sell_per_day*=1.25; //sales bonus on the easiest difficulty level
		}

		// occasional album awards depending on the review
		int max_gained_award_probability;
		// The award chance rises with the review sum from 35 upward. A mainstream band with 35 or
		// more gets 25 more, so a sum of 40 reaches 115, which beats every roll of 1..100.
		if(selected_album_type_i != 0 && selected_album_type_i != 4 && selected_album_type_i != 5){ //no award for album types 0, 4 and 5
			if(rev_sum == 35){
				max_gained_award_probability = 10; //10% chance with a review sum of 35
			}else if(rev_sum == 36){
				max_gained_award_probability = 20; //20% chance with a review sum of 36
			}else if(rev_sum == 37){
				max_gained_award_probability = 30; //30% chance with a review sum of 37
			}else if(rev_sum == 38){
				max_gained_award_probability = 50; //50% chance with a review sum of 38
			}else if(rev_sum == 39){
				max_gained_award_probability = 80; //80% chance with a review sum of 39
			}else if(rev_sum == 40){
				max_gained_award_probability = 90; //90% chance with a review sum of 40
			}else{
				max_gained_award_probability = 0;
			}

			//Mainstream bands get a higher probability
			if(gameThread.band.mainstream == true){
				if(rev_sum >= 35){
					max_gained_award_probability+=25;
				}
			}

			//Depending on the probability, test if the award was gained

			int random_number = H.getRandomInt(1,100);

			// The award needs the chance to be strictly greater than the roll.
			if(max_gained_award_probability > random_number)
			{
				gameThread.salesSystem.setAlbumAward(current_record_name);
			}
		}

		int distributor_profit;
		if (gameThread.band.contract != null) {
			distributor_profit = gameThread.band.contract.profit;
		}else
			distributor_profit = distributor_profits[distributor_i];
		distributor_profit_s = G
				.numFormatterForProfit(distributor_profit);

		gameThread.salesSystem.addRecord(new Record(
				selected_album_type_i, rev_sum,

				starting_publicity, starting_sell_per_day,
				currentRecordGenre,
				current_record_name,
				distributor_profit,
				album_styles[0],album_styles[1],
				album_styles[2],album_styles[3],
				album_styles[4],album_styles[5],
				album_styles[6],album_styles[7]));

		gameThread.questionBox.addEvent(new NewAlbum(current_record_name,
				currentRecordGenre, n_albums));

		// the songs of a released single are cleared
		if (selected_album_type_i == 5) {
			single_songs.clear();
		}

		// genre popularity increases
		int popularity_addition = (int) (((double) rev_sum) / 10d);
		// The gain is the review sum divided by 10, truncated: 37 adds 3.
		gameThread.genreSystem.addGenrePopularity(currentRecordGenre, popularity_addition);
		gameThread.genreSystem.updateGenrePopularityOrder();

		// choose randomly next lack of inspiration time
		if (gameThread.band.goldenage_done) {

			// After the golden age, the first lack-of-inspiration episode is scheduled at once.
			// Later, while no episode is running, each album raises the counter, and once it
			// exceeds 4 each album has a 50% chance to schedule the next episode.
			if (gameThread.band.lack_of_inspiration_done == false) { // start next
																// year
				Date lackofinspirationdate = gameThread.calendar.giveDateAfter(1, 0, 0);
				gameThread.calendar.addEvent(new LackOfInspirationBegins(gameThread, lackofinspirationdate));
				records_since_last_lack_of_inspiration = 0;
				gameThread.band.lack_of_inspiration_done = true;
			} else {
				if (gameThread.band.lack_of_inspiration == false) {
					if (records_since_last_lack_of_inspiration > 4
							&& H.getRandomInt(1, 100) <= 50) {
						Date lackofinspirationdate = gameThread.calendar.giveDateAfter(0, 2, 0);
						gameThread.calendar.addEvent(new LackOfInspirationBegins(gameThread,
								lackofinspirationdate));
						records_since_last_lack_of_inspiration = 0;

					}
					records_since_last_lack_of_inspiration++;
				}
			}
		}

		// count how many albums in a row use the same genre
		if (n_albums == 0) {
			previous_album_genre = currentRecordGenre;
			n_albums_made_with_same_genre = 1;
		} else {
			// same genre was used
			if (currentRecordGenre == previous_album_genre) {
				// Same genre as the last album extends the streak; from the fourth album in a row,
				// every further one schedules a TooManyAlbumsOfSameGenre event.
				n_albums_made_with_same_genre++;
				if (n_albums_made_with_same_genre >= 4) {
					gameThread.calendar.addEvent(new TooManyAlbumsOfSameGenre(gameThread.calendar.giveDateAfter(0, 1, 0)));
				}
			} else // new genre
			{
				n_albums_made_with_same_genre = 1;
				previous_album_genre = currentRecordGenre;
			}
		}


		/* Add the current album to the discography */
		released_album_names.add(current_record_name);
		// Best-of albums are listed with a blank genre, like live albums.
		if (selected_album_type_i == 5) {
			released_album_genres.add(" ");
		}else{
		released_album_genres.add(G.genrenames[currentRecordGenre.getCode()]);
		}
		released_album_dates.add(gameThread.calendar.getDate());
		released_album_chart_debuts.add("-");

		if(released_album_names.size() == 100 && !gameThread.salesSystem.max_disco_reached){
			gameThread.salesSystem.max_disco_reached=true;
			gameThread.questionBox.addEvent(new BasicText("You have now released 100 albums. This is the maximum amount that can be stored in your discography. If you make more albums, your oldest album will be removed from your discography.","Discography limit"));
		}

		// Trimming all six lists at index 0 together keeps each album's entries aligned.
		if(released_album_names.size()>100){ //Remove the oldest album if >100 albums are stored
			released_album_names.removeElementAt(0);
			released_album_genres.removeElementAt(0);
			released_album_sales.removeElementAt(0);
			released_album_chart_debuts.removeElementAt(0);
			released_album_dates.removeElementAt(0);
			released_album_rev.removeElementAt(0);

			gameThread.salesSystem.n_albums_removed++;
		}

	}

	/**
	 * Returns a direction's effect for the genre's group: a listed entry multiplies its base value
	 * by the direction setting; an unlisted one, or any direction for another group, gives the
	 * absolute setting. Example: group 2, direction 6 (base 2) at setting -3 gives -6; group 0,
	 * direction 0 at -3 gives 3.
	 */
	public int getAlbumStyleBonus(int i,int stars_multiplier, G.GENRE genre){
		int bonus = 0;
		int genre_group_i = gameThread.genreSystem.getGenreGroup(genre);
		
		if(genre_group_i==0){
			if(i==1) bonus = 2;
			else if(i==4) bonus = 2;
			else if(i==6) bonus = -2;
			else if(i==7) bonus = 2;
		}
		else if(genre_group_i==1){
			if(i==0) bonus = 2;
			else if(i==2) bonus = 2;
			else if(i==3) bonus = 2;
			else if(i==5) bonus = 2;
			else if(i==6) bonus = -1;
			else if(i==7) bonus = 1;
		}
		else if(genre_group_i==2){
			if(i==0) bonus = -2;
			else if(i==1) bonus = -2;
			else if(i==2) bonus = -1;
			else if(i==3) bonus = -2;
			else if(i==4) bonus = -2;
			else if(i==5) bonus = -1;
			else if(i==6) bonus = 2;
			else if(i==7) bonus = -2;
		}
		
		if(bonus==0) bonus = Math.abs(stars_multiplier);
		else bonus *= stars_multiplier;
		
		return bonus;
	}

	/**
	 * Each of reviewers 1 to 3 weighs one category double and divides by 40, while reviewer 4
	 * weighs all equally and divides by 30. Example: 100 stars in every category and quality 1
	 * give (200+100+100)/40 = 10 and 300/30 = 10. A random nudge, a quality penalty, difficulty
	 * and bribe follow, then a clamp to 0..10.
	 */
	public int getReview(double quality, int stars_vocal, int stars_rhythm, int stars_guitars, int theme_effect, int reviewer){
		int review;
		if(reviewer==1){
			review = (int)Math.round(( (stars_vocal * quality * 2) + (stars_rhythm * quality) + (stars_guitars * quality)) / 40);
		}
		else if(reviewer==2){
			review = (int)Math.round(( (stars_vocal * quality) + (stars_rhythm * quality * 2) + (stars_guitars * quality)) / 40);
		}
		else if(reviewer==3){
			review = (int)Math.round(( (stars_vocal * quality) + (stars_rhythm * quality) + (stars_guitars * quality * 2)) / 40);
		}
		else{
			review = (int)Math.round(( (stars_vocal * quality) + (stars_rhythm * quality) + (stars_guitars * quality) ) / 30);
		}

		// Each theme point shifts the roll by 25: with a theme effect of 2 the range is -50..150,
		// so a drop can't happen and a rise comes about half the time.
		int random_effect = H.getRandomInt(-100, 100) + theme_effect*25;
		if(random_effect<-50) review--;
		else if(random_effect>50) review++;
		
		
		// Penalty tiers by quality, for example 0.7 costs 2 points and 0.3 costs 4.
		if(extra_penalty_for_bad_rec_quality_genre){
			if(quality<0.4) review -= 4;
			else if(quality<0.6) review -= 3;
			else if(quality<0.8) review -= 2;
			else if(quality<1.0) review -= 1;
		}
		
		// On the easiest level, rolls 75..99 add a point, one chance in four.
		if(gameThread.v.difficulty_level==0){
			if(H.getRandomInt(0, 99)>=75) review++;
		}
		
		if(bribe && reviewer==1) review += 3;
		
		// Clearing here ends the bribe after the first review call of the album.
		bribe = false;
		bribe_made = false;
		
		if(review < 0) review = 0;
		else if(review > 10) review = 10;

		return review;
	}

	public void selectSong(int i){
		// Turns an on-screen slot into a list index; slots past the end are ignored.
		int songs_i = i + page*5;
		if(songs_i+1 <= songs.size()){
			Song song = songs.elementAt( songs_i );
			
			// Deselect
			if(song.getSelected()){
				song.setSelected(false);
				n_selected--;
			}
			// Select
			else{
				song.setSelected(true);
				n_selected++;
			}
		}
	}

	/**
	 * Sums all three star counts of either the singles or the current songs, depending on which
	 * list is shown.
	 */
	public void updateStars(){
		n_stars = 0;
		if(showing_singles){
			for(int i=0;i<single_songs.size();i++){
				n_stars += single_songs.elementAt(i).getStarsLyrics();
				n_stars += single_songs.elementAt(i).getStarsMelody();
				n_stars += single_songs.elementAt(i).getStarsRhythm();
			}
		}
		else{
			for(int i=0;i<songs.size();i++){
				n_stars += songs.elementAt(i).getStarsLyrics();
				n_stars += songs.elementAt(i).getStarsMelody();
				n_stars += songs.elementAt(i).getStarsRhythm();
			}
		}
	}

	/**
	 * Creates the next song from the points gathered since the last song, adds it to songs, and
	 * resets the points and their colours. It may post girlfriend and subliminal-message events
	 * and puts a theme or star comment in a talk bubble.
	 */
	public void addSong(){
		n_songs_made_total++;

		G.GENRE genre = gameThread.genreSystem.getCurrentGenre();
		
		int stars_lyrics = calcStarsForNewSong(0);
		int stars_melody = calcStarsForNewSong(1);
		int stars_rhythm = calcStarsForNewSong(2);

		boolean song_messed = false;
		
		// Each member with girlfriend status has a one-in-three chance to halve all three counts,
		// and halvings stack: 8 stars become 4, then 2 if a second member triggers.
		for(int i=0;i<5;i++){
			if(this.gameThread.band.getMember(i).girlfriend_status>0){
				if( H.getRandomInt(1, 100) <= 33){
					gameThread.questionBox.addEvent( new GirlfriendMessesUpSong(gameThread.band.getMember(i),this.gameThread) );
					stars_lyrics *= 0.5;
					stars_melody *= 0.5;
					stars_rhythm *= 0.5;
					song_messed = true;
				}
			}
		}
		// This local total of the new song hides the n_stars field.
		int n_stars = stars_lyrics+stars_melody+stars_rhythm;
		
		String song_name = gameThread.nameSystem.getSongName();

		Song song = new Song( song_name, genre, stars_lyrics, stars_rhythm, stars_melody);
		songs.add( song );
		
		// Possibly give event about subliminal messages to the song
		if(	!sublimal_messages_done
			&& songs.size() > 3
			&& gameThread.band.getSkillpoints() > 15){
			
			// Offered once, guarded by sublimal_messages_done, when there are more than 3 songs
			// and more than 15 skill points.
			gameThread.questionBox.addEvent( new SubliminalMessages(song) );
			sublimal_messages_done = true;
			
		}
		
		String message_str = "New song: ";
		message_str = message_str.concat(song_name);
		gameThread.genreSystem.addExp( genre , 10 );
		gameThread.playSoundNow(55);

		gameThread.messageSystem.addMessage(message_str);
		gameThread.tutorialSystem.firstSong();

		// Points and their paints start over so the next song is built from fresh input.
		songmaking_lyrics_points = 0;
		songmaking_melody_points = 0;
		songmaking_rhythm_points = 0;
		songmaking_lyrics_points_draw = 0;
		songmaking_melody_points_draw = 0;
		songmaking_rhythm_points_draw = 0;

		G.textpaintMelodyPoints.setARGB(255, 255, 0, 0);
		G.textpaintRhythmPoints.setARGB(255, 255, 0, 0);
		G.textpaintLyricsPoints.setARGB(255, 255, 0, 0);

		if(!song_messed){
			// Rolls 1..33 mention an unused theme first and fall back to a star comment; 34..66
			// give a star comment; higher rolls say nothing.
			int rand = H.getRandomInt(1, 100);
			if(rand<=33){
				if(!theme1_used_in_talk_bubble){
					String song_about_string = "It's a song about "+theme1.getWord();
					gameThread.band.addTalkBubbleToRandomArtist(song_about_string);
					theme1_used_in_talk_bubble = true;
				}
				else if(!theme2_used_in_talk_bubble){
					String song_about_string = "It's a song about "+theme2.getWord();
					gameThread.band.addTalkBubbleToRandomArtist(song_about_string);
					theme2_used_in_talk_bubble = true;
				}
				else {
					String stars_string;

					if(n_stars <= 10) stars_string = G.getRandomStringNewSongBad();
					else if(n_stars <= 20) stars_string = G.getRandomStringNewSongOk();
					else stars_string = G.getRandomStringNewSongGood();
					
					gameThread.band.addTalkBubbleToRandomArtist(stars_string);
				}
			}
			else if(rand<=66){
				String stars_string;

				if(n_stars <= 10) stars_string = G.getRandomStringNewSongBad();
				else if(n_stars <= 20) stars_string = G.getRandomStringNewSongOk();
				else stars_string = G.getRandomStringNewSongGood();
				
				gameThread.band.addTalkBubbleToRandomArtist(stars_string);
			}
		}

	}

	/**
	 * Rolls stars for one category of the song being made. Each attempt succeeds when the
	 * collected points beat a roll of 0..50+difficulty_add, and every success raises that bound by
	 * 10. Example: with 45 points the first attempt needs a roll of 0..44 out of 0..50, and after
	 * four successes the roll runs to 90.
	 */
	public int calcStarsForNewSong(int section){
		int stars = 0;
		int collected_notes;

		int n_rand_stars;
		int difficulty_add;

		if(section==0) collected_notes = songmaking_lyrics_points;
		else if(section==1) collected_notes = songmaking_melody_points;
		else collected_notes = songmaking_rhythm_points;

		// The new song's index equals songs.size() here, because addSong adds it only after the
		// stars are rolled.
		if(this.golden_song1 == this.songs.size()) n_rand_stars = 13;
		else if(this.golden_song2 == this.songs.size()) n_rand_stars = 13;
		else if(this.golden_song3 == this.songs.size()) n_rand_stars = 13;
		else n_rand_stars = 10;
		
		// A documentary running during the album costs two attempts per category.
		if(this.documentary) n_rand_stars -= 2;
		
		difficulty_add = 0;
		
		for(int i=0;i<n_rand_stars;i++){
			if(collected_notes > H.getRandomInt( 0, 50 + difficulty_add ) ){
				difficulty_add += 10;
				stars++;
			}
		}

		// Easy adds a star half the time; hard takes one away three times in ten.
		if(gameThread.v.difficulty_level==0){
			if(H.getRandomInt(0, 99)>=50) stars++;
		}
		else if(gameThread.v.difficulty_level==2){
			if(H.getRandomInt(0, 99)>=70) stars--;
		}

		// Clamped to 0..10, since a golden song's 13 attempts plus the easy bonus can exceed 10.
		if(stars < 0) stars = 0;
		if(stars > 10) stars = 10;

		return stars;
	}

	/**
	 * Draws the theme picker with up to 20 words per page. The page count is (size-1)/20+1, so 39
	 * words make 2 pages.
	 */
	public void drawWordList(Canvas canvas){
		G.draw(G.questionbox, canvas, 20, 50);

		canvas.drawText("SELECT ALBUM THEMES", 120, 75, G.textpaintMediumBlackCenterBold);

		// "PAGE X/Y"
		String page_text = "PAGE "+Integer.toString(wordlistpage+1);
		page_text += "/";
		page_text += Integer.toString( (unlocked_words.size()-1) / 20+1 );
		canvas.drawText(page_text,120,313,G.textpaintMediumBlackCenterBold);

		int k = 0;
		int max_words_in_page = 20;

		if(unlocked_words!=null){
			for(int i=(wordlistpage*max_words_in_page)+0;i<unlocked_words.size() && i<(wordlistpage*max_words_in_page)+max_words_in_page;i++){
				Word word = unlocked_words.elementAt(i);
				if(word.isUsed()){
					G.draw(G.word_slot_used, canvas, G.word_list_squares[k].left, G.word_list_squares[k].top);
				}
				else{
					G.draw(G.word_slot, canvas, G.word_list_squares[k].left, G.word_list_squares[k].top);
				}
				
				// Identity comparison with the chosen themes marks which slots are selected.
				if(word == theme1 || word == theme2){
					G.draw(G.word_slot_selection, canvas, G.word_list_squares[k].left, G.word_list_squares[k].top);
				}
				
				canvas.drawText(word.getWord(), G.word_list_squares[k].left+42, G.word_list_squares[k].top+15, G.textpaintMediumBlackCenterBold);

				k++;
			}
		}

		G.draw(G.button_word_ok, canvas, G.button_word_ok_rect.left, G.button_word_ok_rect.top);
		this.gameThread.drawShowPress();
		canvas.drawText("OK", 120, 335, G.textpaintLowerButton);
	}

	public int getTrueVideoCost(int video_id){
		if(gameThread.band.underground) return this.video_costs[video_id]/2;
		else return this.video_costs[video_id];
	}

	/**
	 * Draws either the singles or the current songs, five per page, with star rows and, in the
	 * normal list, item and skill buttons. Over it come the single-release prompt and the music
	 * video choices.
	 */
	public void drawSongList(Canvas canvas){
		Vector<Song> songs_to_draw;

		if(showing_singles)
			songs_to_draw = single_songs;
		else 
			songs_to_draw = songs;

		if(songs_to_draw!=null){
			
			boolean iitems = this.gameThread.itemSystem.itemsToUseInScreen(G.SCREEN.SONGS);
			boolean iskills = this.gameThread.skillSystem.skillsToUseInScreen(G.SCREEN.SONGS);

			int i;

			// One page dot per five entries; an empty list still gets one dot, since -1/5 is 0 in
			// Java.
			for(i=0;i<(songs_to_draw.size()-1)/5+1;i++){
				G.draw(G.inventory_page, canvas, (i*11)+7 , 335);
			}
			G.draw(G.inventory_page_selected, canvas, (page*11)+7 , 335);
			
						
			if(songs_to_draw.size()==0){
				if(showing_singles)
					canvas.drawText("You don't have any singles yet", 120, 200, G.textpaintMediumBlackCenterBold);
				else
					canvas.drawText("You don't have any songs yet", 120, 200, G.textpaintMediumBlackCenterBold);
			}

			// Draw songlist slots
			int j = 0;
			for(i=(page*5)+0;i<songs_to_draw.size() && i<(page*5)+5;i++){
				
				// While a video is being chosen, the slot of the chosen song stays highlighted.
				if(selecting_single && selecting_video_for_single){
					if(selected_song_for_single_index==j)
						G.draw(G.songlist_slot_highlight, canvas, G.song_slot_locations[j].left, G.song_slot_locations[j].top);
					else
						G.draw(G.songlist_slot, canvas, G.song_slot_locations[j].left, G.song_slot_locations[j].top);
				}
				else{
					G.draw(G.songlist_slot, canvas, G.song_slot_locations[j].left, G.song_slot_locations[j].top);
				}
				
				j++;
			}

			// Touch field
			if(selecting_single || showing_singles){
				this.gameThread.drawShowPress();
			}
			
			
			// ROW
			j = 0;
			for(i=(page*5)+0;i<songs_to_draw.size() && i<(page*5)+5;i++){

				// Name
				canvas.drawText(songs_to_draw.elementAt(i).getName(), 8, 36+(j*62), G.textpaintMediumWhiteLeft);

				// Stars
					int s;
					for(s=0;s<songs_to_draw.elementAt(i).getStarsLyrics();s++){
						G.draw(G.songstar, canvas, s*12+18, j*62+43);
					}
					for(s=0;s<songs_to_draw.elementAt(i).getStarsMelody();s++){
						G.draw(G.songstar, canvas, s*12+18, j*62+56);
					}
					for(s=0;s<songs_to_draw.elementAt(i).getStarsRhythm();s++){
						G.draw(G.songstar, canvas, s*12+18, j*62+69);
					}
					
					if(!selecting_single && !showing_singles){
			                            
						// Item button
						if(!songs_to_draw.elementAt(i).item_improvement ){
							if(iitems)
								G.draw(G.button_song_useitem_available, canvas, G.songlist_buttons_item[j].left, G.songlist_buttons_item[j].top);
							else 
								G.draw(G.button_song_useitem_unavailable, canvas, G.songlist_buttons_item[j].left, G.songlist_buttons_item[j].top);			
						}
						
						// Skill button
						if(!songs_to_draw.elementAt(i).skill_improvement ){
							if(iskills)
								G.draw(G.button_song_useitem_available, canvas, G.songlist_buttons_skill[j].left, G.songlist_buttons_skill[j].top);
							else 
								G.draw(G.button_song_useitem_unavailable, canvas, G.songlist_buttons_skill[j].left, G.songlist_buttons_skill[j].top);
						}
						
					}
				
				j++;
			}
			
			if(ready_to_record)
				G.draw(G.lower_screen_button, canvas, G.button_start_recording_rect.left, G.button_start_recording_rect.top);

			if(!selecting_single && !showing_singles) this.gameThread.drawShowPress();
			
			if(ready_to_record){
				canvas.drawText("READY", 120, 378, G.textpaintLowerButton);
			}
			
			j = 0;
			for(i=(page*5)+0;i<songs_to_draw.size() && i<(page*5)+5;i++){
				if(!selecting_single && !showing_singles){
					// Item button
					if(!songs_to_draw.elementAt(i).item_improvement ){
						canvas.drawText("USE ITEM", G.songlist_buttons_item[j].left+50, G.songlist_buttons_item[j].top+14, G.textpaintMediumBlackCenterBold);
					}
					// Skill button
					if(!songs_to_draw.elementAt(i).skill_improvement ){
						canvas.drawText("USE SKILL", G.songlist_buttons_skill[j].left+50, G.songlist_buttons_skill[j].top+14, G.textpaintMediumBlackCenterBold);
					}
				}
				
				if(songs_to_draw.elementAt(i).item_improvement )
					canvas.drawText(songs_to_draw.elementAt(i).item_improvement_name, 188, 55+(j*62), G.textpaintMediumBlackCenter);
				if(songs_to_draw.elementAt(i).skill_improvement )
					canvas.drawText(songs_to_draw.elementAt(i).skill_improvement_name, 188, 75+(j*62), G.textpaintMediumBlackCenter);

				j++;
			}

			// Select song to release
			if(selecting_single && !selecting_video_for_single){
				canvas.drawText("Select song to release as single", 120, 378, G.textpaintMediumBlackCenterBoldBackground);
				canvas.drawText("Select song to release as single", 120, 378, G.textpaintMediumWhiteCenterBold);
			}

			
			// MUSIC VIDEO SELECTION
			if(selecting_video_for_single){
				
				// Question box
				G.draw(G.questionbox, canvas, 20 , 50);
				
				// Title
				canvas.drawText("SELECT MUSIC VIDEO", 120, 75, G.textpaintMediumBlackCenterBold);

				for(i=0;i<5;i++){
					if(this.gameThread.band.getMoney()>=getTrueVideoCost(i))
						G.draw(G.video_selection_box, canvas, G.video_selection_rects[i].left, G.video_selection_rects[i].top);
					else
						G.draw(G.video_selection_box_unable, canvas, G.video_selection_rects[i].left, G.video_selection_rects[i].top);
				}
				
				this.gameThread.drawShowPress();
				
				for(i=0;i<5;i++){
					canvas.drawText(this.video_types[i], 42, 108+(i*44), G.textpaintMediumBlackLeftBold);
					
					int n_publicity;
					
					// Same publicity rule as selectVideoForSingle, so the shown figure matches
					// what is applied.
					if(mtv)
						n_publicity = this.video_publicity_adds_w_mtv[i];
					else
						n_publicity = this.video_publicity_adds[i];
					
					if(selected_song_for_single.single_material)
						n_publicity *= 2;
					
					canvas.drawText("Publicity +"+Integer.toString(n_publicity)+" %", 45, 120+(i*44), G.textpaintMediumBlackLeft);
						
					
					canvas.drawText(Integer.toString(getTrueVideoCost(i)), 184, 133+(i*44), G.textpaintMediumBlackRightBold);
					// money
					G.draw(G.money, canvas, 187, 119+(i*44));
				}
				
			}

		}

	}

	public void firstPage(){
		page = 0;
	}

	/**
	 * Steps forward and wraps to page 0 after the last page; the sound plays only when there is
	 * more than one page.
	 */
	public void nextPage(){
		if(showing_singles){
			if(single_songs.size()>5) this.gameThread.playSoundNow(65);
			if(single_songs.size()>(page+1)*5) page++;
			else page = 0;
		}
		else{
			if(songs.size()>5) this.gameThread.playSoundNow(65);
			if(songs.size()>(page+1)*5) page++;
			else page = 0;
		}
	}

	/**
	 * Steps back and wraps to the last page, (size-1)/5, so an empty list stays on page 0.
	 */
	public void prevPage(){
		if(showing_singles){
			if(single_songs.size()>5) this.gameThread.playSoundNow(65);
			if(page<=0) page = (single_songs.size()-1)/5;
			else page--;
		}
		else{
			if(songs.size()>5) this.gameThread.playSoundNow(65);
			if(page<=0) page = (songs.size()-1)/5;
			else page--;
		}
	}

	public void pickTheme(){
		selecting_words = true;
	}

	/**
	 * Cycles through 0..4 when the own studio can be used and 0..3 otherwise, then refreshes costs
	 * and duration.
	 */
	public void studioPrev(){
		studio_i--;
		if(this.gameThread.band.studioCanBeUsed()){
			if(studio_i < 0) studio_i = 4;
		}
		else{
			if(studio_i < 0) studio_i = 3;
		}
		this.gameThread.playSoundNow(65);
		updateCosts();
	}

	/**
	 * Same ranges as studioPrev: 5 wraps to 0 with the own studio, 4 wraps to 0 without it.
	 */
	public void studioNext(){
		studio_i++;
		if(studio_i==this.studio_names.length) studio_i = 0;
		if(this.gameThread.band.studioCanBeUsed()){
			if(studio_i==5) studio_i = 0;
		}
		else{
			if(studio_i==4) studio_i = 0;
		}
		this.gameThread.playSoundNow(65);
		updateCosts();
	}

	/**
	 * Blocked under a contract. Otherwise it cycles through 0..6 with the own label or 0..5
	 * without it, and re-checks whether the new label accepts the band.
	 */
	public void distributorPrev(){
		if( this.gameThread.band.contract != null ){
			this.gameThread.questionBox.addEvent(
					new BasicText( "You cannot choose a different label, because you already have a recording contract with this one.", "RECORDING CONTRACT"
							));
		}
		else{
			distributor_i--;
			if(this.gameThread.band.label){
				if(distributor_i < 0) distributor_i = 6;
			}
			else{
				if(distributor_i < 0) distributor_i = 5;
			}
			this.gameThread.playSoundNow(65);
			can_get_current_distributor = canGetDistributor(distributor_i);
			updateCosts();
		}
	}

	/**
	 * Cycles backward through the five ad choices and refreshes costs and publicity.
	 */
	public void adsPrev(){
		ads_i--;
		if(ads_i < 0) ads_i = this.ads_names.length-1;
		this.gameThread.playSoundNow(65);
		updateCosts();
	}

	/**
	 * Mirror of distributorPrev: 7 wraps to 0 with the own label, 6 wraps to 0 without it.
	 */
	public void distributorNext(){
		if( this.gameThread.band.contract != null ){
			this.gameThread.questionBox.addEvent(
					new BasicText( "You cannot choose a different label, because you already have a recording contract with this one.", "RECORDING CONTRACT"
							));
		}
		else{
			distributor_i++;
			if( this.gameThread.band.label ){
				if(distributor_i==7) distributor_i = 0;
			}
			else{
				if(distributor_i==6) distributor_i = 0;
			}
			this.gameThread.playSoundNow(65);
			can_get_current_distributor = canGetDistributor(distributor_i);
			updateCosts();
		}
	}

    public void adsNext() {
        ads_i += 1;
        if (ads_i == ads_names.length) {
            ads_i = 0;
        }
        gameThread.playSoundNow(65);
        updateCosts();
    }

    /**
     * Starts the session once canStartRecording allows it: the bribe flags and overtime are
     * cleared, the cost is paid, updates resume and every bar and counter starts from zero.
     * started_fading_to_recording is set before the money is taken, so canStartRecording keeps
     * returning true afterwards.
     */
    public void startRecording() {
        if (canStartRecording()) {
            bribe = false;
            bribe_made = false;
            own_studio_overtime = 0;
            gameThread.gameView.gam.playButton1();
            time_extended_for_this_recording_session = false;
            started_fading_to_recording = true;
            gameThread.band.addMoney(-total_cost);
            gameThread.messageSystem.clear();
            recording_started = true;
            gameThread.setPause(false);
            gameThread.fadeOut(G.SCREEN.RECORDING_STARTED, true);
            recording_instrument_ready = new boolean[5];
            for (int i = 0; i < 5; i++) recording_instrument_ready[i] = false;
            polishing = 0;
            polishing_draw = 0;

            clearRecPoints();
            recording_percentage_ready = 0;
            recording_percentage_ready_draw = 0;
            for (int i = 0; i < 5; i++) rec_bar_back_alphas[i] = 0;


        }
    }

    /**
     * Eases each displayed songwriting value toward its real value: a gap above 10 closes by a
     * fifth, smaller gaps by 1. The colour runs from red to green as (255-4p, 4p, 0), clamped; 40
     * points give (95, 160, 0) and 64 or more give pure green.
     */
    public void updateGraphicsWhenMakingSongs() {
        if (songmaking_lyrics_points_draw < songmaking_lyrics_points) {
            int d = songmaking_lyrics_points - songmaking_lyrics_points_draw;
            if (d > 10) {
                d /= 5;
            } else d = 1;
            songmaking_lyrics_points_draw += d;

            int newcolor = 255 - songmaking_lyrics_points_draw * 4;
            int newcolor2 = songmaking_lyrics_points_draw * 4;

            if (newcolor < 0) newcolor = 0;
            else if (newcolor > 255) newcolor = 255;

            if (newcolor2 < 0) newcolor2 = 0;
            else if (newcolor2 > 255) newcolor2 = 255;


            G.textpaintLyricsPoints.setARGB(255, newcolor, newcolor2, 0);

        }
        if (songmaking_melody_points_draw < songmaking_melody_points) {
            int d = songmaking_melody_points - songmaking_melody_points_draw;
            if (d > 10) {
                d /= 5;
            } else d = 1;
            songmaking_melody_points_draw += d;

            int newcolor = 255 - songmaking_melody_points_draw * 4;
            int newcolor2 = songmaking_melody_points_draw * 4;

            if (newcolor < 0) newcolor = 0;
            else if (newcolor > 255) newcolor = 255;

            if (newcolor2 < 0) newcolor2 = 0;
            else if (newcolor2 > 255) newcolor2 = 255;


            G.textpaintMelodyPoints.setARGB(255, newcolor, newcolor2, 0);

        }
        if (songmaking_rhythm_points_draw < songmaking_rhythm_points) {
            int d = songmaking_rhythm_points - songmaking_rhythm_points_draw;
            if (d > 10) {
                d /= 5;
            } else d = 1;
            songmaking_rhythm_points_draw += d;

            int newcolor = 255 - songmaking_rhythm_points_draw * 4;
            int newcolor2 = songmaking_rhythm_points_draw * 4;

            if (newcolor < 0) newcolor = 0;
            else if (newcolor > 255) newcolor = 255;

            if (newcolor2 < 0) newcolor2 = 0;
            else if (newcolor2 > 255) newcolor2 = 255;


            G.textpaintRhythmPoints.setARGB(255, newcolor, newcolor2, 0);

        }
    }

    /**
     * Eases the displayed bars, polishing and percentage toward their targets: a gap above 20
     * closes by a fifth, else by 1. For bars the target is recPoints*10, so a gap of 100 moves 20,
     * then 16, and so on. Backdrops of instruments that aren't ready fade by 12 per call.
     */
    public void updateGraphics() {
        int d = 0;
        int d2 = 0;
        for (int i = 0; i < 5; i++) {

            d = recPoints[i] * 10 - recPoints_draw[i];

            d2 = 0;
            if (d > 20) {
                d2 = d / 5;
            } else if (d > 0) d2 = 1;
            recPoints_draw[i] += d2;
        }


        d = polishing - polishing_draw;
        d2 = 0;
        if (d > 20) {
            d2 = d / 5;
        } else if (d > 0) d2 = 1;

        polishing_draw += d2;


        for (int i = 0; i < 5; i++) {

            if (recording_instrument_ready[i] == false) {

                rec_bar_back_alphas[i] = rec_bar_back_alphas[i] - 12;
                if (rec_bar_back_alphas[i] < 0) rec_bar_back_alphas[i] = 0;
            }

        }

        d = recording_percentage_ready - recording_percentage_ready_draw;
        d2 = 0;
        if (d > 20) {
            d2 = d / 5;
        } else if (d > 0) d2 = 1;
        recording_percentage_ready_draw += d2;

    }

    /**
     * Per-tick session logic. Normally it counts updates, offers a bribe at update 15 and, when
     * the deadline passes, either ends the session or grants one extension. In an extended
     * own-studio session there is no deadline: it runs until all instruments are ready or the
     * band's mood drops to 1.
     */
    public void update() {
        if (recording_started) {
            if (studio_i == 4 && time_extended_for_this_recording_session) {
                if (allInstrumentsReady()) {
                    recording_percentage_ready_draw = 100;
                    endRecording();
                } else {
                    // Every 9 overtime updates cost one mood point; at mood 1 or lower the band
                    // stops and the session ends.
                    own_studio_overtime += 1;
                    if (own_studio_overtime >= 9) {
                        gameThread.band.addMood(-1);
                        own_studio_overtime = 0;
                        if (gameThread.band.getMood() <= 1) {
                            gameThread.questionBox.addEvent(
                                    new BasicText("Your band members have gotten so angry and frustrated that they refuse to continue with the recording.",
                                            "RECORDING STOPPED"));
                            endRecording();
                        }
                    }
                }
            } else {
                n_updates += 1;

                if (n_updates == 15) bribeOffer();
                // An extension is given once: time_extended_for_this_recording_session makes the
                // next deadline end the session.
                if (n_updates == recording_time + 1) {
                    if (allInstrumentsReady() || time_extended_for_this_recording_session) {
                        endRecording();
                    } else {
                        if (studio_i == 4) {
                            time_extended_for_this_recording_session = true;
                            // Holding n_updates at recording_time keeps the remaining time at 0
                            // until extra time is added.
                            n_updates = recording_time;
                            gameThread.questionBox.addEvent(
                                    new MoreTimeForOwnStudio());
                        } else {
                            time_extended_for_this_recording_session = true;
                            n_updates = recording_time;
                            gameThread.questionBox.addEvent(
                                    new MoreTimeForStudio(studio_costs[studio_i] / 2));
                        }
                    }
                }
            }
        }

    }

    /**
     * Moves the session deadline 10 updates later.
     */
    public void addRecordingTime(int c) {
        recording_time += 10;
    }

    /**
     * While the awards sequence runs, ending is deferred through a sales-system flag; otherwise
     * recording stops, the game pauses and the album is scored as live or studio.
     */
    public void endRecording() {

        if (gameThread.salesSystem.awards_started) {
            gameThread.salesSystem.should_go_to_review_after_awards = true;
        } else {
            n_updates = recording_time;

            recording_started = false;
            gameThread.setPause(true);

            if (selected_album_type_i == 4) {
                makeLiveRecord();
            } else {
                makeRecord();
            }
        }
    }

    public boolean shouldBeUpdated() {
        return recording_started;

    }

    /**
     * Recomputes label terms, total cost, session length and starting publicity from the current
     * choices. Example: studio 50,000 plus ads 10,000 minus a payment of 80,000 floors to 0.
     * Publicity at fame level 4 with ad choice 2 and coefficients 1 is 15 + 15 = 30, plus 30 with
     * a documentary.
     */
    public void updateCosts() {
        // A contract's terms replace the table values, whatever distributor_i holds.
        if (gameThread.band.contract != null) {
            distributor_profit = gameThread.band.contract.profit;
            distributor_payment = gameThread.band.contract.money;
            distributor_name = gameThread.band.contract.labelname;
        } else {

            distributor_profit = distributor_profits[distributor_i];
            distributor_payment = distributor_payments[distributor_i];
            distributor_name = distributor_names[distributor_i];
        }
        distributor_profit_s = G.numFormatterForProfit(distributor_profit);
        total_cost = studio_costs[studio_i] + ads_costs[ads_i] - distributor_payment;
        if (total_cost < 0) total_cost = 0;
        recording_time = studio_times[studio_i];
        starting_publicity = (gameThread.band.getFameLevel() - 1) * 5 + (int) ((double) ads_publicity[ads_i] * ads_coefficient_genre * ads_increase_coefficient_strength);
        if (documentary) starting_publicity += 30;

    }

    /**
     * Offered at most once per session and never before the first album, with a one-in-five
     * chance. The cost grows by 1000 per calendar year above the base: a year value 10 above it
     * gives 12,000.
     */
    public void bribeOffer() {
        if (bribe_made == false && n_albums != 0) {
            bribe_made = true;
            int c = H.getRandomInt(0, 99);
            if (c <= 19) {
                int bribe_cost = (gameThread.calendar.getYearInt() - 1975) * 1000 + 2000;
                gameThread.questionBox.addEvent(
                        new Bribe(bribe_cost));
            }
        }
    }

    /**
     * Tapping a chosen theme clears it and makes its slot the next one to fill; tapping another
     * word fills the slot selecting_word_i names and moves to the other slot.
     */
    public void selectWord(int button_i) {
        int i = button_i + wordlistpage * 20;


        if (i + 1 <= unlocked_words.size()) {
            gameThread.gameView.gam.playButton2();
            Word word = unlocked_words.elementAt(i);
            if (theme1 == word) {
                theme1 = null;
                selecting_word_i = 1;
            } else if (theme2 == word) {
                theme2 = null;
                selecting_word_i = 2;
            } else {


                if (selecting_word_i == 1) {

                    theme1 = word;
                    selecting_word_i = 2;
                } else {

                    theme2 = word;
                    selecting_word_i = 1;
                }
            }

        }
    }

    /**
     * Moves on while words remain beyond this page, else wraps to the first page: with 39 words,
     * page 0 goes to 1 and page 1 back to 0.
     */
    public void nextWordPage() {
        gameThread.playSoundNow(65);
        if (unlocked_words.size() > ((wordlistpage + 1) * 20)) {
            wordlistpage += 1;
        } else {
            //FIRST PAGE
            wordlistpage = 0;
        }
    }

    /**
     * From the first page it wraps to the last, (size-1)/20.
     */
    public void prevWordPage() {
        gameThread.playSoundNow(65);
        if (wordlistpage <= 0) {
            wordlistpage = (unlocked_words.size() - 1) / 20;
        } else {
            wordlistpage -= 1;

        }

    }

    /**
     * Tests the arrows and the OK button before the 20 word squares, and handles only the first
     * hit.
     */
    public void clickWhenSelectingWords(int x, int y) {
        if (G.recording_words_arrow_left.contains(x, y)) {
            prevWordPage();
        } else if (G.recording_words_arrow_right.contains(x, y)) {
            nextWordPage();
        } else if (G.button_word_ok_rect.contains(x, y)) {
            stopSelectingWords();
        } else if (G.word_list_squares[0].contains(x, y)) {
            selectWord(0);
        } else if (G.word_list_squares[1].contains(x, y)) {
            selectWord(1);
        } else if (G.word_list_squares[2].contains(x, y)) {
            selectWord(2);
        } else if (G.word_list_squares[3].contains(x, y)) {
            selectWord(3);
        } else if (G.word_list_squares[4].contains(x, y)) {
            selectWord(4);
        } else if (G.word_list_squares[5].contains(x, y)) {
            selectWord(5);
        } else if (G.word_list_squares[6].contains(x, y)) {
            selectWord(6);
        } else if (G.word_list_squares[7].contains(x, y)) {
            selectWord(7);
        } else if (G.word_list_squares[8].contains(x, y)) {
            selectWord(8);
        } else if (G.word_list_squares[9].contains(x, y)) {
            selectWord(9);
        } else if (G.word_list_squares[10].contains(x, y)) {
            selectWord(10);
        } else if (G.word_list_squares[11].contains(x, y)) {
            selectWord(11);
        } else if (G.word_list_squares[12].contains(x, y)) {
            selectWord(12);
        } else if (G.word_list_squares[13].contains(x, y)) {
            selectWord(13);
        } else if (G.word_list_squares[14].contains(x, y)) {
            selectWord(14);
        } else if (G.word_list_squares[15].contains(x, y)) {
            selectWord(15);
        } else if (G.word_list_squares[16].contains(x, y)) {
            selectWord(16);
        } else if (G.word_list_squares[17].contains(x, y)) {
            selectWord(17);
        } else if (G.word_list_squares[18].contains(x, y)) {
            selectWord(18);
        } else if (G.word_list_squares[19].contains(x, y)) {
            selectWord(19);
        }

    }

    /**
     * True when the slot maps to an existing song that hasn't had an item improvement yet.
     */
    public boolean canImproveSongWithItem(int index) {

        boolean c = false;
        int pos = index + page * 5;
        if (pos + 1 <= songs.size()) {
            Song song = songs.elementAt(pos);
            if (song.item_improvement == false) {
                c = true;


            }
        }
        return c;

    }

    public boolean canImproveSongWithSkill(int index) {
        boolean c = false;
        int pos = index + page * 5;
        if (pos + 1 <= songs.size()) {
            Song song = songs.elementAt(pos);
            if (song.skill_improvement == false) {
                c = true;

            }
        }
        return c;
    }

    /**
     * Stores the song in song_to_improve for the items screen to act on, then opens that screen.
     */
    public void improveSongWithItem(int index) {
        int pos = index + page * 5;
        if (pos + 1 <= songs.size()) {
            Song song = songs.elementAt(pos);
            if (song.item_improvement == false) {
                song_to_improve = song;
                gameThread.gameView.gam.playButton2();

                gameThread.goToItemsScreen();
                gameThread.itemSystem.showConsumable();
                checkIfSongPlussesAvailable();
            }
        }

    }

    public void improveSongWithSkill(int index) {
        int pos = index + page * 5;
        if (pos + 1 <= songs.size()) {
            Song song = songs.elementAt(pos);
            if (song.skill_improvement == false) {

                gameThread.gameView.gam.playButton2();
                song_to_improve = song;
                gameThread.goToSkillsScreen();
                gameThread.skillSystem.showConsumable();
                checkIfSongPlussesAvailable();

            }
        }

    }

    /**
     * Draws the four reviews as they fade in. startReview must have built the layouts, and rev1..4
     * must lie in 0..10 to index rev_grades. Later reviews appear as review_process passes 1, 2
     * and 3, and the close button at 4.
     */
    public void drawReview(Canvas canvas) {
        // The talk-bubble paint is shared, so its alpha is saved here and restored at the end.
        int alpha_temp = G.textpaintTalkBubbleText.getAlpha();

        canvas.drawText("KERRANG", 120.0F, 36, G.textpaintMediumWhiteCenterBold);
        canvas.drawText("BASIC ROCK", 120.0F, 120, G.textpaintMediumWhiteCenterBold);
        canvas.drawText("ROLLING ROCK", 120.0F, 204, G.textpaintMediumWhiteCenterBold);
        canvas.drawText("HIT MAGAZINE", 120.0F, 290, G.textpaintMediumWhiteCenterBold);

        G.textpaintTalkBubbleText.setAlpha(rev_alphas[0]);
        G.textpaintReview.setAlpha(rev_alphas[0]);

        G.drawTransparent(G.rev_grades[rev1], canvas, 190, 49, rev_alphas[0]);
        canvas.drawText(Integer.toString(rev1), 212.0F, 82, G.textpaintReview);


        canvas.translate(73, rev_text1_y);
        rev_layout1.draw(canvas);
        canvas.translate(-73, -rev_text1_y);

        if (review_process >= 1) {

            G.textpaintReview.setAlpha(rev_alphas[1]);
            G.textpaintTalkBubbleText.setAlpha(rev_alphas[1]);

            canvas.translate(73, rev_text2_y);
            rev_layout2.draw(canvas);
            canvas.translate(-73, -rev_text2_y);

            G.drawTransparent(G.rev_grades[rev2], canvas, 190, 134, rev_alphas[1]);
            canvas.drawText(Integer.toString(rev2), 212.0F, 167, G.textpaintReview);
        }
        if (review_process >= 2) {

            G.textpaintReview.setAlpha(rev_alphas[2]);
            G.textpaintTalkBubbleText.setAlpha(rev_alphas[2]);

            canvas.translate(73, rev_text3_y);
            rev_layout3.draw(canvas);
            canvas.translate(-73, -rev_text3_y);

            G.drawTransparent(G.rev_grades[rev3], canvas, 190, 219, rev_alphas[2]);
            canvas.drawText(Integer.toString(rev3), 212.0F, 252, G.textpaintReview);
        }
        if (review_process >= 3) {

            G.textpaintReview.setAlpha(rev_alphas[3]);
            G.textpaintTalkBubbleText.setAlpha(rev_alphas[3]);

            canvas.translate(73, rev_text4_y);
            rev_layout4.draw(canvas);
            canvas.translate(-73, -rev_text4_y);

            G.drawTransparent(G.rev_grades[rev4], canvas, 190, 304, rev_alphas[3]);
            canvas.drawText(Integer.toString(rev4), 212.0F, 337, G.textpaintReview);
        }

        if (review_process >= 4) {
            G.drawTransparent(
                    G.lower_screen_button, canvas, G.button_close_rect.left,
                    G.button_close_rect.top, rev_alphas[4]);
        }
        gameThread.drawShowPress();

        if (review_process >= 4) {
            // The lower-button paint's alpha is restored right after the close label is drawn.
            int temp = G.textpaintLowerButton.getAlpha();
            G.textpaintLowerButton.setAlpha(rev_alphas[4]);
            canvas.drawText("CLOSE", 120.0F, 385.0F, G.textpaintLowerButton);

            G.textpaintLowerButton.setAlpha(temp);
        }

        G.textpaintTalkBubbleText.setAlpha(alpha_temp);


    }

    /**
     * Restarts the reveal and builds the four text layouts, 100 pixels wide.
     */
    public void startReview() {
        gameThread.stopMusic();
        gameThread.playMusic(6);
        review_updates = 0;
        review_process = 0;
        rev_alphas[0] = 0;
        rev_alphas[1] = 0;
        rev_alphas[2] = 0;
        rev_alphas[3] = 0;
        rev_alphas[4] = 0;

        rev1_text = G.getStringReview(rev1);
        rev2_text = G.getStringReview(rev2);
        rev3_text = G.getStringReview(rev3);
        rev4_text = G.getStringReview(rev4);
        rev_layout1 = new StaticLayout(rev1_text, G.textpaintTalkBubbleText, 100, Layout.Alignment.ALIGN_CENTER, 1.1f, 0, false);
        rev_layout2 = new StaticLayout(rev2_text, G.textpaintTalkBubbleText, 100, Layout.Alignment.ALIGN_CENTER, 1.1f, 0, false);
        rev_layout3 = new StaticLayout(rev3_text, G.textpaintTalkBubbleText, 100, Layout.Alignment.ALIGN_CENTER, 1.1f, 0, false);
        rev_layout4 = new StaticLayout(rev4_text, G.textpaintTalkBubbleText, 100, Layout.Alignment.ALIGN_CENTER, 1.1f, 0, false);


        int text1_middle_y = 61;
        int text2_middle_y = 146;
        int text3_middle_y = 229;
        int text4_middle_y = 315;
        // Each extra line moves the text 6 pixels up to keep it centred: a 3-line review starts at
        // 61 - 12 = 49.
        rev_text1_y = text1_middle_y - 6 * (rev_layout1.getLineCount() - 1);
        rev_text2_y = text2_middle_y - 6 * (rev_layout2.getLineCount() - 1);
        rev_text3_y = text3_middle_y - 6 * (rev_layout3.getLineCount() - 1);
        rev_text4_y = text4_middle_y - 6 * (rev_layout4.getLineCount() - 1);

    }

    /**
     * Each stage waits 30 updates, then fades in by 15 per update; 255/15 = 17 updates, about 48
     * per stage in all, until review_process reaches 5.
     */
    public void updateReview() {
        if (review_process != 5) {
            review_updates += 1;
            if (review_updates > 30) {
                rev_alphas[review_process] += 15;
                if (rev_alphas[review_process] >= 255) {
                    rev_alphas[review_process] = 255;
                    review_updates = 0;
                    review_process += 1;
                }
            }

        }
    }

	/**
	 * Must be called after loading, since gameThread is not saved.
	 */
	public void setGameThread(GameThread p_gameThread)
	{
		gameThread=p_gameThread;
		
	}

	/**
	 * A new album may start only when no songwriting is running and the genre isn't being changed.
	 */
	public boolean canStartMakingSong()
	{
		if(making_songs==false && gameThread.genreSystem.changingGenre()==false)
			return true;
		
		return false;
	}

	/**
	 * Draws the songwriting counters, progress bar and per-song boxes. Box steps of 44, 22 or 11
	 * pixels make 5, 10 or 20 songs span the same width, and golden songs are highlighted under
	 * the filled boxes.
	 */
	public void drawSongmakingBars(Canvas canvas)
	{
		
		G.draw(G.songmakingbars,canvas,G.songmaking_bars_x+songmakingbar_offset_x,G.songmaking_bars_y);
		canvas.drawText(Integer.toString(songmaking_lyrics_points_draw), G.song_making_lyrics_x+songmakingbar_offset_x, G.song_making_lyrics_y, G.textpaintMediumBlackRightBoldBackground);
		canvas.drawText(Integer.toString(songmaking_lyrics_points_draw), G.song_making_lyrics_x+songmakingbar_offset_x, G.song_making_lyrics_y, G.textpaintLyricsPoints);
		
		canvas.drawText(Integer.toString(songmaking_melody_points_draw), G.song_making_melody_x+songmakingbar_offset_x, G.song_making_melody_y, G.textpaintMediumBlackRightBoldBackground);
		canvas.drawText(Integer.toString(songmaking_melody_points_draw), G.song_making_melody_x+songmakingbar_offset_x, G.song_making_melody_y, G.textpaintMelodyPoints);
		
		canvas.drawText(Integer.toString(songmaking_rhythm_points_draw), G.song_making_rhythm_x+songmakingbar_offset_x, G.song_making_rhythm_y, G.textpaintMediumBlackRightBoldBackground);
		canvas.drawText(Integer.toString(songmaking_rhythm_points_draw), G.song_making_rhythm_x+songmakingbar_offset_x, G.song_making_rhythm_y, G.textpaintRhythmPoints);
		
		G.drawBar(canvas, G.songmaking_duration_rect, album_n_songs*songmaking_duration_per_song, songmaking_time_total, null, G.paintBlue, songmakingbar_offset_x, 0);
		if(gameThread.v.speed_selection==1)
			G.draw(G.songmaking_faster,canvas,G.songmaking_faster_button.left+songmakingbar_offset_x,G.songmaking_faster_button.top);
		
		if(this.album_n_songs==5)
		{
			G.draw(G.songmakingbars5,canvas,10+songmakingbar_offset_x,G.songmaking_bars_y+51);
			if(golden_song1>=0)
				G.draw(G.songmaking_readybox5_highlight,canvas,10+songmakingbar_offset_x+golden_song1*44,G.songmaking_bars_y+51);
			if(golden_song2>=0)
				G.draw(G.songmaking_readybox5_highlight,canvas,10+songmakingbar_offset_x+golden_song2*44,G.songmaking_bars_y+51);
			if(golden_song3>=0)
				G.draw(G.songmaking_readybox5_highlight,canvas,10+songmakingbar_offset_x+golden_song3*44,G.songmaking_bars_y+51);			
			for(int i=0;i<songs.size();i++)
			{
				G.draw(G.songmaking_readybox5,canvas,10+songmakingbar_offset_x+i*44,G.songmaking_bars_y+51);
			}
		}
		else if(this.album_n_songs==10)
		{
			G.draw(G.songmakingbars10,canvas,10+songmakingbar_offset_x,G.songmaking_bars_y+51);
			if(golden_song1>=0)
				G.draw(G.songmaking_readybox10_highlight,canvas,10+songmakingbar_offset_x+golden_song1*22,G.songmaking_bars_y+51);
			if(golden_song2>=0)
				G.draw(G.songmaking_readybox10_highlight,canvas,10+songmakingbar_offset_x+golden_song2*22,G.songmaking_bars_y+51);
			if(golden_song3>=0)
				G.draw(G.songmaking_readybox10_highlight,canvas,10+songmakingbar_offset_x+golden_song3*22,G.songmaking_bars_y+51);
			for(int i=0;i<songs.size();i++)
			{
				G.draw(G.songmaking_readybox10,canvas,10+songmakingbar_offset_x+i*22,G.songmaking_bars_y+51);
			}
		}
		else
		{
			G.draw(G.songmakingbars20,canvas,10+songmakingbar_offset_x,G.songmaking_bars_y+51);
			if(golden_song1>=0)
				G.draw(G.songmaking_readybox20_highlight,canvas,10+songmakingbar_offset_x+golden_song1*11,G.songmaking_bars_y+51);
			if(golden_song2>=0)
				G.draw(G.songmaking_readybox20_highlight,canvas,10+songmakingbar_offset_x+golden_song2*11,G.songmaking_bars_y+51);
			if(golden_song3>=0)
				G.draw(G.songmaking_readybox20_highlight,canvas,10+songmakingbar_offset_x+golden_song3*11,G.songmaking_bars_y+51);
			for(int i=0;i<songs.size();i++)
			{
				G.draw(G.songmaking_readybox20,canvas,10+songmakingbar_offset_x+i*11,G.songmaking_bars_y+51);
			}
		}
	}

	public void updateSongMakingBars()
	{
		if(songmakingbar_offset_x>0)
			songmakingbar_offset_x-=20;
		if(songmakingbar_offset_x<0)
			songmakingbar_offset_x=0;
	}

	/**
	 * Starts songwriting for a studio album: fixes the genre, clears songs and counters, grants a
	 * direction point for two matching themes, picks golden songs, may offer the documentary
	 * event, returns home and saves. theme1 and theme2 must be set.
	 */
	public void startMakingSongs() {
		
		page=0;
		currentRecordGenre=gameThread.genreSystem.getCurrentGenre();
		songmakingbar_offset_x=220;
		gameThread.playMusic(4);
		songmaking_lyrics_points=0;
		songmaking_melody_points=0;
		songmaking_rhythm_points=0;
		songmaking_lyrics_points_draw=0;
		songmaking_melody_points_draw=0;
		songmaking_rhythm_points_draw=0;
		G.textpaintMelodyPoints.setARGB(255, 255, 0, 0);
		G.textpaintRhythmPoints.setARGB(255, 255, 0, 0);
		G.textpaintLyricsPoints.setARGB(255, 255, 0, 0);
		
		making_songs=true;
		songs.clear();
		songmaking_time=0;
		songmaking_time_total=0;
		
		int theme_effect=theme1.adsBonusToGenre(currentRecordGenre);
		theme_effect+=theme2.adsBonusToGenre(currentRecordGenre);
		
		
		// Two matching themes add a direction point; the tenth such album unlocks an achievement.
		if(theme_effect==2)
		{
			gameThread.questionBox.addEvent(new BasicText("You have chosen themes that match well with your genre! You have earned 1 album direction point.","MATCHING THEMES"));
			albumstylepoints++;
			n_matching_themes_selected++;
			if(n_matching_themes_selected>=10)
				gameThread.unlockAchievement(23);
		}
		
		golden_song2=-1;
		golden_song3=-1;
		
		// The retry loops below need album_n_songs to be at least n_golden_songs, so that distinct
		// indices exist.
		golden_song1=H.getRandomInt(0, album_n_songs-1);
		
		boolean stop=false;
		if(n_golden_songs>1)
		{
			while(!stop)
			{
				golden_song2=H.getRandomInt(0, album_n_songs-1);
				if(golden_song2!=golden_song1)
					stop=true;
			}
		}
		
		if(n_golden_songs>2)
		{
			stop=false;
			while(!stop)
			{
				golden_song3=H.getRandomInt(0, album_n_songs-1);
				if(golden_song3!=golden_song1 && golden_song3!=golden_song2)
					stop=true;
			}
		}
		
		// The documentary flag is cleared for each album; the event is offered once, after more
		// than 10 albums.
		documentary=false;
		if(n_albums>10 && !documentary_done)
		{
			gameThread.questionBox.addEvent(new AlbumMakingDocumentary());
			documentary_done=true;
		}
		
		
		gameThread.fadeOut(G.SCREEN.HOME, true);
		gameThread.startToSaveGame(true);

	}

	public void allSongsReady()
	{
		// While the awards sequence runs, moving to the song list is deferred through a
		// sales-system flag.
		if(!gameThread.salesSystem.awards_started)
		{
			making_songs=false;
			ready_to_record=true;
			gameThread.fadeOut(G.SCREEN.SONGS, true);
			gameThread.stopMusic();
		}
		else
			gameThread.salesSystem.should_go_to_songs_after_awards=true;
	}

	/**
	 * Called once per tick: a song is added when songmaking_time equals the per-song duration, so
	 * with 14 ticks per song the first is added on the 15th call. Songwriting ends when the song
	 * count reaches album_n_songs.
	 */
	public void updateSongmaking()
	{
		gameThread.tutorialSystem.showTutorialSongmaking();
		if(this.songmaking_time==songmaking_duration_per_song)
		{
			songmaking_time=0;
			addSong();
			gameThread.setSpeed(1);
			if(songs.size()==album_n_songs)
				allSongsReady();
		}
		songmaking_time++;
		songmaking_time_total++;
	}

	// Mode 0 adds lyrics points, 1 melody points and 2 rhythm points
	public boolean addSongPoints(int add, int song_note_production_mode)
	{
		boolean added=true;
		// Points are accepted until the session total passes duration * song count, for example 14
		// * 10 = 140 ticks; negative additions are floored at 0.
		if(this.songmaking_time_total<=songmaking_duration_per_song*album_n_songs)
		{
			if(song_note_production_mode==0)
			{
				songmaking_lyrics_points+=add;
				if(songmaking_lyrics_points<0)
					songmaking_lyrics_points=0;
			}
			else if(song_note_production_mode==1)
			{
				songmaking_melody_points+=add;
				if(songmaking_melody_points<0)
					songmaking_melody_points=0;
			}
			else if(song_note_production_mode==2)
			{
				songmaking_rhythm_points+=add;
				if(songmaking_rhythm_points<0)
					songmaking_rhythm_points=0;
			}
		}
		else
			added=false;
		
		return added;
	}

	/**
	 * Index 4 is right only after goToStartRecordingScreen has set it from the studio bonus.
	 */
	public double getStudioRecordMultiplier()
	{
		return studio_quality_coefficients[studio_i];
	}

	public void clickedOnMakeAlbum()
	{
		if(this.canStartMakingSong())
			gameThread.questionBox.addEvent(new StartMakingNewAlbumWithOldOne());
		else
			gameThread.questionBox.addEvent(new BasicText("You can't start making an album while you are changing genre.","INSTRUCTIONS"));
	}

	/**
	 * Leaves the song list for the recording screen. A best-of album is named after the band, with
	 * a counter from the second one on: "Best of" plus the name, then the name plus " 2".
	 */
	public void clickedOnRecordAlbum()
	{
		if(this.ready_to_record)
		{
			ready_to_record=false;
			gameThread.goToStartRecordingScreen(true, 0);
			if(selected_album_type_i==5)
			{
				best_of_albums_counter++;
				if(best_of_albums_counter==1)
					current_record_name="Best of "+gameThread.band.name;
				else
					current_record_name="Best of "+gameThread.band.name+" "+Integer.toString(best_of_albums_counter);
			}
		}
	}

	/**
	 * Draws name, genre, themes and the eight direction rows with their selectors, then either the
	 * word picker or the ready button.
	 */
	public void drawStartMakingSongsScreen(Canvas canvas)
	{
		canvas.drawText("ALBUM STYLE:",120,43,G.textpaintBigBlackCenterBoldBackground);
		canvas.drawText("ALBUM STYLE:",120,43,G.textpaintBigWhiteCenterBold);
		canvas.drawText("NAME",10,69,G.textpaintMediumWhiteLeftBold);
		canvas.drawText("GENRE",10,91,G.textpaintMediumWhiteLeftBold);
		canvas.drawText("THEMES",10,113,G.textpaintMediumWhiteLeftBold);
		canvas.drawText("DIRECTIONS",10,164,G.textpaintMediumWhiteLeftBold);
		canvas.drawText("POINTS",146,164,G.textpaintMediumBlackCenterBold);
		
		canvas.drawText(current_record_name,66,70,G.textpaintMediumBlackLeftBold);
		
		canvas.drawText(G.genrenames[gameThread.genreSystem.getCurrentGenre().getCode()],96,91,G.textpaintMediumBlackLeftBold);
		G.draw(gameThread.genreSystem.getGenreIcon(gameThread.genreSystem.getCurrentGenre()), canvas, 69, 80);
		
		if(theme1!=null)
			canvas.drawText(theme1.getWord(),74,115,G.textpaintMediumBlackLeftBold);
		if(theme2!=null)
			canvas.drawText(theme2.getWord(),74,136,G.textpaintMediumBlackLeftBold);
		
		for(int i=0;i<8;i++)
		{
			// The end settings -3 and 3 use their own sprites; the others sit at 152 + 21 *
			// setting.
			if(album_styles[i]==-3)
				G.draw(G.album_direction_selector_left, canvas, 88, 177+i*22);
			else if(album_styles[i]==3)
				G.draw(G.album_direction_selector_right, canvas, 215, 177+i*22);
			else
				G.draw(G.album_direction_selector_center, canvas, 152+album_styles[i]*21, 177+i*22);
			// Setting -3..3 is shifted by 3 to index the choice names 0..6.
			canvas.drawText(G.album_direction_choises[i][album_styles[i]+3],162,192+i*22,G.textpaintMediumBlackCenterBold);
			canvas.drawText(G.album_direction_names[i],9,192+i*22,G.textpaintMediumWhiteLeftBold);
		}
		
		canvas.drawText(Integer.toString(free_albumstylepoints),196,164,G.textpaintMediumBlackCenterBold);
		
		if(selectingWords())
		{
			this.drawWordList(canvas);
		}
		else
		{
			if(theme1!=null && theme2!=null)
				G.draw(G.lower_screen_button, canvas, G.button_start_making_songs2_ok.left, G.button_start_making_songs2_ok.top);
		
			
			if(this.gameThread.v.help)
			{
				G.draw(G.help_button, canvas, G.start_making_songs_genre_help.left, G.start_making_songs_genre_help.top);
				G.draw(G.help_button, canvas, G.start_making_songs_theme_help.left, G.start_making_songs_theme_help.top);
				G.draw(G.help_button, canvas, G.start_making_songs_direction_help.left, G.start_making_songs_direction_help.top);
			}
			
			gameThread.drawShowPress();
			canvas.drawText("R", 225, 163, G.textpaintMediumBlackCenterBold);
			
			if(theme1!=null && theme2!=null)
				canvas.drawText("READY", 120, 388, G.textpaintLowerButton);
			else
			{
				canvas.drawText("Choose album themes", 120, 385, G.textpaintMediumBlackCenterBoldBackground);
				canvas.drawText("Choose album themes", 120, 385, G.textpaintMediumWhiteCenterBold);
			}
	
		}
		if(!selectingWords())
			canvas.drawText("SELECT",200,127,G.textpaintLowerButton);
		
	}

	/**
	 * x is a tapped position 0..6 on the row, matching setting x-3. Example: setting -1 tapped at
	 * x 5 targets 2, three steps up. The sound reflects only the first step, and steps that can't
	 * be paid for do nothing.
	 */
	public void clickedDirectionRect(int i, int x)
	{
		int current=this.album_styles[i];
		int movement=x-3-current;
		
		
		boolean add=false;
		if(movement>0)
			add=true;
		else
			movement=-movement;
		
		
		if(movement==0)
			return;
		
		if(add && canAddDirectionPoint(i))
			gameThread.gameView.gam.playButton2();
		else if(!add && canRemoveDirectionPoint(i))
			gameThread.gameView.gam.playButton2();
		else
			gameThread.playSoundNow(15);
		
		for(int jj=0;jj<movement;jj++)
		{
			changeAlbumStyle(i,add,false);
		}
		
	}

	/**
	 * Moves a direction one step if allowed, then recomputes free points; when not allowed it
	 * changes nothing and plays the refusal sound only if sound is true.
	 */
	public void changeAlbumStyle(int i, boolean add, boolean sound)
	{
		if(add && !canAddDirectionPoint(i))
		{
			if(sound)
				gameThread.playSoundNow(15);
		}
		else if(!add && !canRemoveDirectionPoint(i))
		{
			if(sound)
				gameThread.playSoundNow(15);
		}
		else
		{
			
			if(sound)
				gameThread.gameView.gam.playButton2();
			if(add)
				album_styles[i]+=1;
			else
				album_styles[i]-=1;
			calcFreeAlbumStylePoints();
		}
		
	}

	/**
	 * Free points are the owned points minus the absolute value of every setting: settings {2, -1,
	 * 0, ...} with 3 owned points leave 0.
	 */
	public void calcFreeAlbumStylePoints()
	{
		this.free_albumstylepoints=this.albumstylepoints;
		for(int i=0;i<8;i++)
		{
			int juttu=Math.abs(this.album_styles[i]);
			switch(juttu)
			{
				case(0): break;
				case(1): free_albumstylepoints--; break;
				case(2): free_albumstylepoints-=2;break;
				case(3): free_albumstylepoints-=3;break;
			}
			
		}
	}

	/**
	 * Moving up from 0 or above costs a point and stops at 3; moving up from a negative setting
	 * gives a point back, so it is always allowed.
	 */
	public boolean canAddDirectionPoint(int i)
	{
		boolean can=true;
		int cost;
		if(this.album_styles[i]>=0)
		{
			if(this.album_styles[i]==3)
				can=false;
			else
			{
				cost=1;
				if(cost>this.free_albumstylepoints)
					can=false;
			}
		}
		
		
		return can;
	}

	/**
	 * Mirror of canAddDirectionPoint: moving down from 0 or below costs a point and stops at -3.
	 */
	public boolean canRemoveDirectionPoint(int i)
	{
		boolean can=true;
		int cost;
		if(this.album_styles[i]<=0)
		{
			if(this.album_styles[i]==-3)
				can=false;
			else
			{
				cost=1;
				if(cost>this.free_albumstylepoints)
					can=false;
			}
		}
		
		
		return can;
	}

	/**
	 * Before the reveal ends, a tap shows the next item at once. At stage 5 the close button
	 * applies the results: development points, mood, the review text, golden-age events, fans and
	 * fame, the fifth-album charity event, then it returns home and saves.
	 */
	public void clickWhileReview(int x, int y) {
		if(this.review_process==5)
		{
			if(G.button_close_rect.contains(x, y))
			{
				
				gameThread.gameView.gam.playButton1();
				gameThread.stopMusic();
				int recordpoint_addition;
				// Development points by review sum: under 10 gives 1, under 20 gives 2, under 30
				// gives 3, under 40 gives 4, and 40 gives 5.
				if(rev_sum<10)
					recordpoint_addition=1;
				else if(rev_sum<20)
					recordpoint_addition=2;
				else if(rev_sum<30)
					recordpoint_addition=3;
				else if(rev_sum<40)
					recordpoint_addition=4;
				else
					recordpoint_addition=5;
				
				// The review entry is appended here, and sales gets "0" only when it is behind the
				// names list, keeping the discography lists the same length.
				released_album_rev.add(Integer.toString(rev_sum));
				if(released_album_sales.size()<released_album_names.size())
					released_album_sales.add("0");
				
				if(selected_album_type_i==0) //No matter what the review, the player gets just one record point if the album is EP
					recordpoint_addition=1;
				
				gameThread.band.addLeveluppoints(album_star_reward_addition_genre+recordpoint_addition);
				// Mood rises after a review sum above 25, or for any album while mood is below 3.
				if(rev_sum>25)
					gameThread.band.addMood(1);
				else if(gameThread.band.getMood()<3)
					gameThread.band.addMood(1);
				
				String text;
				if(rev_sum<10)
					text="Those rates were totally awful! Let's hope that common people understand your album better.";
				else if(rev_sum<20)
					text="Quite disappointing rates.";
				else if(rev_sum<30)
					text="Those rates were not so bad.";
				else if (rev_sum<40)
					text="Very good rates!";
				else
					text="Perfect rates!";
				
				if(selected_album_type_i==0)
					text+=" Since you made an EP, you get only 1 development point, no matter what the rates are.";
				else
				{
					if(recordpoint_addition==1)
						text+=" For these rates, you get "+Integer.toString(recordpoint_addition)+" development point.";
					else
						text+=" You got "+Integer.toString(recordpoint_addition)+" development points.";
				}
				if(rev_sum>25)
					text+=" Your band's mood has improved.";
				gameThread.questionBox.addEvent(new BasicText(text,"REVIEWS"));
				
				
				gameThread.fadeOut(G.SCREEN.HOME,true);
				
				// Studio album types 0..3 only: a golden age ends when the sum doesn't beat the
				// previous album, and starts at 20 or more if none has happened yet.
				if(selected_album_type_i<4)
				{
					if(gameThread.band.goldenage)
					{
						if(this.prev_album_rev_sum>=rev1+rev2+rev3+rev4) //Golden age ends when the reviews do not improve
						{
							gameThread.questionBox.addEvent(new GoldenAgeEnds(gameThread));
						}
					}
					else if(!gameThread.band.goldenage_done && rev1+rev2+rev3+rev4>=20)
					{
						gameThread.questionBox.addEvent(new GoldenAgeStarts(gameThread));
					}
					this.prev_album_rev_sum=rev1+rev2+rev3+rev4;
				}
				
				gameThread.band.addFans(this.fans_to_add_after_review);
				gameThread.band.addFame(this.fame_to_add_after_review);
				
				if(this.n_albums==5)
					gameThread.questionBox.addEvent(new AlbumCharity());

				
				if(this.selected_album_type_i!=0) //If not EP
					gameThread.tutorialSystem.showTutorialAlbumTour();
				
				gameThread.startToSaveGame(true);
			}
		}
		else
		{
			rev_alphas[review_process]=255;
			review_process++;
		}
		
	}

	/**
	 * Draws the selected songwriter's stats and each member's assigned part: 0 lyrics, 1 melody, 2
	 * rhythm. Member instrument 0 shows singing in place of the playing label.
	 */
	public void drawStartMakingSongs2Screen(Canvas canvas) {
		canvas.drawText("SONGWRITERS:", 120, 43, G.textpaintBigBlackCenterBoldBackground);
		canvas.drawText("SONGWRITERS:", 120, 43, G.textpaintBigWhiteCenterBold);
		
		
		canvas.drawText(G.artist_ability_names[0], 100, 78, G.textpaintMediumBlackLeftBold);
		canvas.drawText(G.artist_ability_names[1], 100, 102, G.textpaintMediumBlackLeftBold);
		canvas.drawText(G.artist_ability_names[2], 100, 126, G.textpaintMediumBlackLeftBold);
		canvas.drawText(G.artist_ability_names[3], 100, 150, G.textpaintMediumBlackLeftBold);
		canvas.drawText(G.artist_ability_names[4], 100, 174, G.textpaintMediumBlackLeftBold);
		if (selected_song_making_member.instrument == 0) {
			canvas.drawText("SINGING", 100, 198, G.textpaintMediumBlackLeftBold);
		} else {
			canvas.drawText(G.artist_ability_names[5], 100, 198, G.textpaintMediumBlackLeftBold);
		}
		

		G.draw(G.artist_portrait, canvas, 9, 69);
		canvas.drawText(Integer.toString(selected_song_making_member.getEffectiveCharisma()), G.songmaking_member_screen_skills_x, G.songmaking_member_screen_skill1_y, G.textpaintMediumBlackRightBold);
		canvas.drawText(Integer.toString(selected_song_making_member.getEffectiveCreativity()), G.songmaking_member_screen_skills_x, G.songmaking_member_screen_skill2_y, G.textpaintMediumBlackRightBold);
		canvas.drawText(Integer.toString(selected_song_making_member.getEffectiveSongwriting()), G.songmaking_member_screen_skills_x, G.songmaking_member_screen_skill3_y, G.textpaintMediumBlackRightBold);
		canvas.drawText(Integer.toString(selected_song_making_member.getEffectiveLive_skill()), G.songmaking_member_screen_skills_x, G.songmaking_member_screen_skill4_y, G.textpaintMediumBlackRightBold);
		canvas.drawText(Integer.toString(selected_song_making_member.getEffectiveStamina()), G.songmaking_member_screen_skills_x, G.songmaking_member_screen_skill5_y, G.textpaintMediumBlackRightBold);
		canvas.drawText(Integer.toString(selected_song_making_member.getEffectivePlaying()), G.songmaking_member_screen_skills_x, G.songmaking_member_screen_skill6_y, G.textpaintMediumBlackRightBold);

		//artists:
		for (int i=0;i<5;i++) {
			// *********************************************************************************************
			// drawing a single artist:
			canvas.drawText(gameThread.band.getMember(i).getName(), 44, i*17+281, G.textpaintMediumBlackLeft);
			if (gameThread.band.getMember(i).song_note_production_mode==0) {
				canvas.drawText("Lyrics", 178, i*17+281, G.textpaintMediumBlackLeft);
				G.draw(G.song_ico_lyrics, canvas, 157, i*17+270);
			} else if (gameThread.band.getMember(i).song_note_production_mode==1) {
				canvas.drawText("Melody", 178, i*17+281, G.textpaintMediumBlackLeft);
				G.draw(G.song_ico_melody, canvas, 157, i*17+270);
			} else if (gameThread.band.getMember(i).song_note_production_mode==2) {
				canvas.drawText("Rhythm", 178, i*17+281, G.textpaintMediumBlackLeft);
				G.draw(G.song_ico_rhythm, canvas, 157, i*17+270);
			}
		}
		// *********************************************************************************************
		// select according icon:
		G.draw(G.songmakingartistselection, canvas, 26, 270+selected_song_making_member_i*17);

		//HIGHLIGHT LOWER BUTTON:
		if (selected_song_making_member.song_note_production_mode==0) {
			G.draw(G.song_selection_button_highlight, canvas,4,220);
		} else if (selected_song_making_member.song_note_production_mode==1) {
			G.draw(G.song_selection_button_highlight, canvas,82,220);
		} else if (selected_song_making_member.song_note_production_mode==2) {
			G.draw(G.song_selection_button_highlight, canvas,160,220);
		}
		
		//LOWER BUTTON:
		if (songMakingDelegationOk()) {
			G.draw(G.lower_screen_button, canvas, G.button_start_making_songs2_ok.left, G.button_start_making_songs2_ok.top);
		}
		
		gameThread.drawShowPress();

		// song property lower buttons:
		G.draw(G.song_selection_texts, canvas, 8, 229);
		// text:
		canvas.drawText("LYRICS", 47, 240, G.textpaintMediumBlackCenterBold);
		canvas.drawText("MELODY", 127, 240, G.textpaintMediumBlackCenterBold);
		canvas.drawText("RHYTHM", 206, 240, G.textpaintMediumBlackCenterBold);


		if (songMakingDelegationOk())
			canvas.drawText("READY", 120, 388, G.textpaintLowerButton);
		
	}

	/**
	 * Moves on only with both themes set; in test mode it also lists the first five direction
	 * bonuses and the genre group.
	 */
	public void clickOnStartMakingSongsOk() {
		if (theme1!=null&&theme2!=null) {
			gameThread.gameView.gam.playButton1();
			gameThread.goToStartMakingSongs2Screen();
			if (G.TESTMODE) {
				String text = "style points:\r\n";
				for (int i=0;i<5;i++) {
					text = text.concat(Integer.toString(getAlbumStyleBonus(i, album_styles[i], gameThread.genreSystem.getCurrentGenre()))).concat("\r\n");
				}
				text = text.concat("\r\ngenre:\\");
				text = text.concat(Integer.toString(gameThread.genreSystem.getGenreGroup(gameThread.genreSystem.getCurrentGenre())));
				gameThread.questionBox.addEvent(new BasicText(text, "TEST"));
			}
		}
	}

	public void clickOnStartMakingSongs2Ok() {
		if (songMakingDelegationOk()) {
			gameThread.gameView.gam.playButton1();
			startMakingSongs();
		}
	}

	/**
	 * A negative part means a member has no part yet; all five need one before songwriting can
	 * start.
	 */
	public boolean songMakingDelegationOk() {
		for (int i=0;i<5;i++) {
			if (gameThread.band.getMember(i).song_note_production_mode<0)
				return false;
		}
		return true;
	}

	/**
	 * After assigning, it jumps to the next member while any member is still without a part.
	 */
	public void clickOnLyrics() {
		gameThread.gameView.gam.playButton2();
		selected_song_making_member.song_note_production_mode = 0;
		if (!songMakingDelegationOk())
			nextSongMaker();
	}

	public void clickOnMelody() {
		gameThread.gameView.gam.playButton2();
		selected_song_making_member.song_note_production_mode = 1;
		if (!songMakingDelegationOk())
			nextSongMaker();
	}

	public void clickOnRhythm() {
		gameThread.gameView.gam.playButton2();
		selected_song_making_member.song_note_production_mode = 2;
		if (!songMakingDelegationOk())
			nextSongMaker();
	}

	/**
	 * Loads the portrait of the member whose stats the screen shows.
	 */
	public void selectMemberForSongMaking(int member) {
		gameThread.playSoundNow(65);
		selected_song_making_member_i = member;
		selected_song_making_member = gameThread.band.getMember(member);
		G.loadArtistPortrait(selected_song_making_member);
	}

	/**
	 * The point paints are static and not saved, so their colours are rebuilt from the drawn
	 * values with the same formula as updateGraphicsWhenMakingSongs.
	 */
	public void setColorsAfterLoad() {
				if (making_songs) {
					int t;
					t =255-songmaking_lyrics_points_draw*4;
					int t2 =songmaking_lyrics_points_draw*4;
					if (t<0) t=0; else if (t>255) t=255;
					if (t2<0) t2=0; else if (t2>255) t2=255;
					G.textpaintLyricsPoints.setARGB(255, t, t2, 0);//LYRICS
					
					t =255-songmaking_melody_points_draw*4;
					t2 =songmaking_melody_points_draw*4;
					if (t<0) t=0; else if (t>255) t=255;
					if (t2<0) t2=0; else if (t2>255) t2=255;
					G.textpaintMelodyPoints.setARGB(255, t, t2, 0);//MELODY
					
					t =255-songmaking_rhythm_points_draw*4;
					t2 =songmaking_rhythm_points_draw*4;
					if (t<0) t=0; else if (t>255) t=255;
					if (t2<0) t2=0; else if (t2>255) t2=255;
					G.textpaintRhythmPoints.setARGB(255, t, t2, 0);//RHYTHM
				}
	}

	/**
	 * Cycles 0..4 forward; prevSongMaker does the same backward.
	 */
	public void nextSongMaker() {
		selected_song_making_member_i++;
		if (selected_song_making_member_i>4)
			selected_song_making_member_i = 0;
		selectMemberForSongMaking(selected_song_making_member_i);
	}

	public void prevSongMaker() {
		selected_song_making_member_i--;
		if (selected_song_making_member_i<0)
			selected_song_making_member_i = 4;
		selectMemberForSongMaking(selected_song_making_member_i);
	}

	/**
	 * Draws the latest album: name, publicity, review, sales, chart debut, singles with the next
	 * release button or the reason it is locked, and the tour result.
	 */
	public void drawAlbumScreen(Canvas canvas) {
		if (gameThread.salesSystem.current_record!=null) {
			final Record record = gameThread.salesSystem.current_record;
			canvas.drawText("LATEST ALBUM:", 120, 43, G.textpaintBigBlackCenterBoldBackground);
			canvas.drawText("LATEST ALBUM:", 120, 43, G.textpaintBigWhiteCenterBold);

			canvas.drawText("NAME", 11, 69, G.textpaintMediumWhiteLeftBold);
			canvas.drawText("PUBLICITY", 11, 114, G.textpaintMediumWhiteLeftBold);
			canvas.drawText("REVIEW", 139, 114, G.textpaintMediumWhiteLeftBold);
			canvas.drawText("SALES", 11, 160, G.textpaintMediumWhiteLeftBold);
			canvas.drawText("CHART DEBUT", 139, 160, G.textpaintMediumWhiteLeftBold);
			canvas.drawText("SINGLES", 11, 204, G.textpaintMediumWhiteLeftBold);
			canvas.drawText("TOUR", 11, 312, G.textpaintMediumWhiteLeftBold);

			// *********************************************************************************************
			// NUMBERS
			canvas.drawText(record.getName(), 19, 88, G.textpaintMediumBlackLeftBold);
			// Live albums have no review sum to show.
			if (record.type==4) {
				canvas.drawText("-", 155, 133, G.textpaintMediumBlackCenterBold);
			} else
				canvas.drawText(Integer.toString(record.getRevSum()), 155, 133, G.textpaintMediumBlackCenterBold);
			canvas.drawText(Integer.toString((int) record.publicity) + " %", 33, 133, G.textpaintMediumBlackCenterBold);
			canvas.drawText(record.getSalesS(), 19, 177, G.textpaintMediumBlackLeftBold);

			int chart_debut = gameThread.salesSystem.current_record.chart_debut;
			// A chart debut of -1 shows N/A and 0 shows "-".
			if (chart_debut==-1) {
				canvas.drawText("N/A", 156, 177, G.textpaintMediumBlackCenterBold);
			} else if (chart_debut==0) {
				canvas.drawText("-", 156, 177, G.textpaintMediumBlackCenterBold);
			} else {
				canvas.drawText(Integer.toString(chart_debut), 156, 177, G.textpaintMediumBlackCenterBold);
			}
			final int n_singles = gameThread.salesSystem.current_record.getNSingles();
			for (int i=0;i<n_singles;i++) {
				// *********************************************************************************************
				// draw single slots
				G.draw(G.single_slot, canvas, 12, i*20+211);
				canvas.drawText(gameThread.salesSystem.current_record.getSingleName(i), 19, i*20+225, G.textpaintMediumBlackLeftBold);
			}

			// *********************************************************************************************
			// SINGLE RELEASE BUTTONS:
			if(canMakeSingle()) {
				// The next release button sits in the row after the existing singles.
				G.draw(G.button_new_single, canvas, G.button_new_single_rects[n_singles].left, G.button_new_single_rects[n_singles].top);
			} else if (gameThread.salesSystem.current_record.type==0) {
				canvas.drawText("Unavailable for EP", 120, 225, G.textpaintMediumBlackCenterBold);
			} else if (gameThread.salesSystem.current_record.type==4) {
				canvas.drawText("Unavailable for live album", 120, 225, G.textpaintMediumBlackCenterBold);
			} else if (gameThread.salesSystem.current_record.type==5) {
				canvas.drawText("Unavailable for best of album", 120, 225, G.textpaintMediumBlackCenterBold);
			} else if (n_singles<4) {
				// With fewer than 4 singles the locked button shows the sales needed for the next
				// one; the guard keeps the index within the 4 limits.
				G.draw(G.button_new_single_unable, canvas, G.button_new_single_rects[n_singles].left, G.button_new_single_rects[n_singles].top);
				String sale_text = G.numFormatterForMoney(SINGLE_RELEASE_SALE_LIMITS[n_singles]);
				sale_text = sale_text.concat(" SOLD ALBUMS NEEDED");
				canvas.drawText(sale_text, 120, 225+20*n_singles, G.textpaintMediumBlackCenterBold);
			}
			// *********************************************************************************************
			// HELP GRAPHICS:
			if (gameThread.v.help) {
				G.draw(G.help_button, canvas, G.help_album_publicity.left, G.help_album_publicity.top);
				G.draw(G.help_button, canvas, G.help_album_singles.left, G.help_album_singles.top);
			}

			
			gameThread.drawShowPress();
			// *********************************************************************************************
			// single release button text:
			if(canMakeSingle()) {
				canvas.drawText("RELEASE A NEW SINGLE", 120, 225+n_singles*20, G.textpaintMediumBlackCenterBold);
			}
			// *********************************************************************************************
			// TOUR INFO:
			if (record.type==0) {
				canvas.drawText("Unavailable for EP", 19, 330, G.textpaintMediumBlackLeftBold);
			} else if (record.type==4) {
				canvas.drawText("Unavailable for live album", 19, 330, G.textpaintMediumBlackLeftBold);
			} else if (record.tourHasBeenMade()) {
				if (record.wasTourSuccesful()) {
					canvas.drawText("Successful", 19, 330, G.textpaintMediumBlackLeftBold);
				} else
					canvas.drawText("Failed", 19, 330, G.textpaintMediumBlackLeftBold);
			} else
				canvas.drawText("Not made", 19, 330, G.textpaintMediumBlackLeftBold);
			
			canvas.drawText("NEW ALBUM", 120, 378, G.textpaintLowerButton);
			
		}
	}

	public void clickOnReleaseAlbum() {
		if (gameThread.salesSystem.current_record!=null)
			gameThread.salesSystem.releaseAlbum();
	}

	/**
	 * Singles need a studio album that isn't an EP, live or best-of, with fewer than 4 singles and
	 * enough sales for the next one. Example: with 2 singles and 400,000 sales the third needs
	 * 500,000, so it returns false.
	 */
	public boolean canMakeSingle() {
		final Record record = gameThread.salesSystem.current_record;
		if (record!=null&&record.type != 0 && record.type != 4 && record.type != 5) {
			final int n_singles = record.getNSingles();
			int n_sales = record.getSales();
			return n_singles<4&&(n_singles!=1||n_sales>=SINGLE_RELEASE_SALE_LIMITS[1])&&(n_singles!=2||n_sales>=SINGLE_RELEASE_SALE_LIMITS[2])&&(n_singles!=3||n_sales>=SINGLE_RELEASE_SALE_LIMITS[3]);
		} else
			return false;
	}

	public boolean canClickSingle(int i) {
		return canMakeSingle() && gameThread.salesSystem.current_record.getNSingles()==i;
	}

	/**
	 * Only the button for the next free single slot reacts.
	 */
	public void clickOnNewSingle(int i) {
		if (canMakeSingle()&&(gameThread.salesSystem.current_record.getNSingles()==i)) {
			gameThread.gameView.gam.playButton1();
			selecting_single = true;
			gameThread.goToSongsScreen(true, false);
		}
	}

	/**
	 * A video can be chosen when affordable, or when its cost is 0 or less.
	 */
	public boolean canSelectVideoForSingle(int i) {
		if (gameThread.band.getMoney()>=getTrueVideoCost(i)||getTrueVideoCost(i)<=0) 
			return true;
		else
			return false;
	}

	/**
	 * Drops the single with the fewest total stars; the start value of 40 is above the 30-star
	 * maximum, so the first single always qualifies, and ties keep the earlier one.
	 */
	public void removeWorstSingle() {
		int worst_rev=40;
		int worst_index=0;
		for (int i=0;i<single_songs.size();i++) {
			int rev = single_songs.elementAt(i).stars_lyrics+single_songs.elementAt(i).stars_rhythm+single_songs.elementAt(i).stars_melody;
			if (rev<worst_rev) {
				worst_rev=rev;
				worst_index=i;
			}
		}
		single_songs.removeElementAt(worst_index);

	}

	/**
	 * Releases the chosen song as a single. It pays for the video, adds publicity to the album and
	 * experience to its genre, stores the single, posts a summary, adds fame of twice the
	 * publicity and returns to the album screen.
	 */
	public void selectVideoForSingle(int i) {
		if (canSelectVideoForSingle(i)) {

			n_singles_total++;
			
			gameThread.gameView.gam.playButton2();
			gameThread.band.addMoney(-getTrueVideoCost(i));
			// Example: a live-clips video adds 6, or 8 with mtv set, and single material doubles
			// it to 12 or 16.
			int publicity_add;
			if (mtv) {
				publicity_add = video_publicity_adds_w_mtv[i];
			} else {
				publicity_add = video_publicity_adds[i];
			}
			if (selected_song_for_single.single_material)
				publicity_add *= 2;
			if (mtv)
				gameThread.salesSystem.current_record.newSingle(selected_song_for_single, publicity_add);
			else
				gameThread.salesSystem.current_record.newSingle(selected_song_for_single, publicity_add);
			
			//ADDS EXPERIENCE TO THE RECORD'S GENRE
			gameThread.genreSystem.addExp(gameThread.salesSystem.current_record.getGenre(), 10);
			//ADDS THE SONG TO THE SINGLES STORAGE
			single_songs.add(selected_song_for_single);

			String text="";
			text = text.concat(String.valueOf(selected_song_for_single.getName()));
			text = text.concat(" has been released as a single, and your album has gotten more publicity, and your band more fame. ");
			// Storage is capped at 10: the eleventh single pushes out the weakest.
			if (single_songs.size()>10) {
				text = text.concat("You already had the maximum number of 10 singles in your storage, and therefore the worst single has been removed.");
				removeWorstSingle();
			} else if (single_songs.size()==10) {
				text = text.concat("You now have the maximum number of 10 singles in your storage, and you can now release a best of album. If you release more singles, the worst one is removed.");
			} else {
				text = text.concat("You have now ").concat(Integer.toString(single_songs.size())).concat(" singles in your storage. You need 10 singles to release a best of album.");
			}
			
			gameThread.questionBox.addEvent(new BasicText(text, "NEW SINGLE"));
			
			gameThread.band.addFame(publicity_add*2);
			
			// Removing the song from the album list keeps it from being released as a single
			// twice.
			songs.remove(selected_song_for_single);
			selected_song_for_single = null;
			selecting_single = false;
			selecting_video_for_single = false;
			gameThread.goToAlbumScreen();
		}
	}

	public boolean canSelectSongForSingle(int i) {
		int index = i+page*5;
		if (index+1<=songs.size())
			return true;
		else
			return false;
	}

	/**
	 * Remembers the on-screen slot so drawSongList can highlight it during video selection.
	 */
	public void selectSongForSingle(int i) {
		int index = i+page*5;
		if (index+1<=songs.size()) {
			Song s = songs.elementAt(index);
			gameThread.gameView.gam.playButton2();
			selected_song_for_single = s;
			selected_song_for_single_index = i;
			selecting_video_for_single = true;
		}
	}

	public void cancelSingleSelecting() {
		selected_song_for_single = null;
		selecting_single = false;
		gameThread.goToAlbumScreen();
	}

	public void cancelVideoSelecting() {
		selecting_video_for_single = false;
	}

	/**
	 * Returns the songwriting points for 0 lyrics, 1 melody, 2 rhythm, or 0 for any other value.
	 */
	public int getSongPoints(int n) {
		// 0 = lyrics
		// 1 = melody
		// 2 = rhythm
		if (n==0) {
			return songmaking_lyrics_points;
		} else if (n==1) {
			return songmaking_melody_points;
		} else if (n==2) {
			return songmaking_rhythm_points;
		} else
			return 0;
	}

	public int getRecPoints(int n) {
		return recPoints[n];
		
	}

	/**
	 * Steps the requirement coefficient up, stopping at the last entry, 0.8.
	 */
	public void increaseSoundQualityRequirements() {
		sound_quality_coefficient_i++;
		if (sound_quality_coefficient_i>sound_quality_coefficients.length-1)
			sound_quality_coefficient_i=sound_quality_coefficients.length-1;
	}

	/**
	 * The info layout is built here, and drawStartMakingSongs0Screen draws it whenever a type is
	 * selected.
	 */
	public void clickedAlbumType(int n) {
			selected_album_type_i = n;
			
			album_type_info_layout = new StaticLayout(album_type_infos[n], G.textpaintMediumBlackLeftBold, 180, Layout.Alignment.ALIGN_NORMAL, 1.1f, 0, false);
	}

	/**
	 * Caches which of the six types can be picked; the draw method reads these flags rather than
	 * re-checking.
	 */
	public void checkWhichAlbumTypesCanBeSelected() {
		for (int i=0;i<6;i++) {
			album_types_that_can_be_selected[i] = canChooseAlbumType(i);
		}
	}

	/**
	 * Types 0..3 set the song count and per-song duration and go to the theme screen; live albums
	 * start a live-album tour; best-of albums skip songwriting and go straight to recording from
	 * the singles list.
	 */
	public void clickedSelectAlbumType(){
		if(canChooseSelectedAlbumType()){
			gameThread.gameView.gam.playButton1();
			switch(selected_album_type_i){
				case 0:
					album_n_songs = 5;
					songmaking_duration_per_song = album_type_durations[selected_album_type_i]/album_n_songs;
					gameThread.goToStartMakingSongsScreen();
				break;
				case 1:
					album_n_songs = 10;
					songmaking_duration_per_song = album_type_durations[selected_album_type_i]/album_n_songs;
					gameThread.goToStartMakingSongsScreen();
				break;
				case 2:
					album_n_songs = 10;
					songmaking_duration_per_song = album_type_durations[selected_album_type_i]/album_n_songs;
					gameThread.goToStartMakingSongsScreen();
				break;
				case 3:
					album_n_songs = 20;
					songmaking_duration_per_song = album_type_durations[selected_album_type_i]/album_n_songs;
					gameThread.goToStartMakingSongsScreen();
				break;
				case 4:
					currentRecordGenre = gameThread.genreSystem.getCurrentGenre();
					gameThread.goToStartGigScreen(true);
					gameThread.gigSystem.setLiveAlbumTour();
				break;
				case 5:
					currentRecordGenre = gameThread.genreSystem.getCurrentGenre();
					ready_to_record = true;
					gameThread.goToSongsScreen(true,true);
				break;
			}
		}
	}

	public boolean canChooseSelectedAlbumType(){
		return canChooseAlbumType(selected_album_type_i);
	}

	/**
	 * EP always; full-length, concept and double-length need genre level 2, 3 and 5; live needs no
	 * touring ban and 5 studio albums since the last live one; best-of needs 10 singles.
	 */
	public boolean canChooseAlbumType(int album_type_i){
		switch(album_type_i){
			case 0:
				return true;
			case 1:
				return gameThread.genreSystem.getCurrentGenreLevel()>=2;
			case 2:
				return gameThread.genreSystem.getCurrentGenreLevel()>=3;
			case 3:
				return gameThread.genreSystem.getCurrentGenreLevel()>=5;
			case 4:
				if(gameThread.gigSystem.bantime>0){
					return false;
				}
				return studio_albums_made_since_last_live_album>=5;
			case 5:
				return single_songs.size()>=10;
			default:
				return false;
		}
	}

	/**
	 * Clears the type choice, record name and ready flag before the type screen opens.
	 */
	public void goToStartMakingSongs0Screen(){
		selected_album_type_i = -1;
		ready_to_record = false;
		current_record_name = "";
		checkWhichAlbumTypesCanBeSelected();
	}

	public void drawStartMakingSongs0Screen(Canvas canvas){
		canvas.drawText("ALBUM TYPE:",120,43,G.textpaintBigBlackCenterBoldBackground);
		canvas.drawText("ALBUM TYPE:",120,43,G.textpaintBigWhiteCenterBold);

		canvas.drawText("REQUIREMENT",22,219,G.textpaintMediumWhiteLeftBold);
		canvas.drawText("NO. SONGS",22,262,G.textpaintMediumWhiteLeftBold);
		canvas.drawText("TIME",150,262,G.textpaintMediumWhiteLeftBold);
		canvas.drawText("INFO",22,304,G.textpaintMediumWhiteLeftBold);

		for(int i=0;i<6;i++){
			if(!album_types_that_can_be_selected[i]){
				G.draw(G.image_action_slot_unable,canvas,G.album_type_rects[i].left,G.album_type_rects[i].top);
			}
		}

		// The info layout drawn here comes from clickedAlbumType, which sets the type and builds
		// it together.
		if(selected_album_type_i!=-1){
			G.draw(G.image_action_slot_selected,canvas,G.album_type_rects[selected_album_type_i].left,G.album_type_rects[selected_album_type_i].top);
			canvas.drawText(album_type_requirements[selected_album_type_i],30,238,G.textpaintMediumBlackLeftBold);
			canvas.drawText(album_type_no_songs[selected_album_type_i],30,281,G.textpaintMediumBlackLeftBold);
			canvas.drawText(Integer.toString(album_type_durations[selected_album_type_i]),181,281,G.textpaintMediumBlackRightBold);
			canvas.translate(29,314);
			album_type_info_layout.draw(canvas);
			canvas.translate(-29,-314);
			if(canChooseSelectedAlbumType()){
				G.draw(G.lower_screen_button,canvas,G.button_start_making_songs2_ok.left,G.button_start_making_songs2_ok.top);
			}
			gameThread.drawShowPress();

			if(canChooseSelectedAlbumType()){
				canvas.drawText("READY", 120, 388, G.textpaintLowerButton);
			}else if(selected_album_type_i==1||selected_album_type_i==2||selected_album_type_i==3){
				canvas.drawText("Your genre level is too low", 120, 385, G.textpaintMediumBlackCenterBoldBackground);
				canvas.drawText("Your genre level is too low", 120, 385, G.textpaintMediumWhiteCenterBold);
			}else if(selected_album_type_i==4){
				if(gameThread.gigSystem.bantime>0){
					canvas.drawText("You are banned from touring", 120, 385, G.textpaintMediumBlackCenterBoldBackground);
					canvas.drawText("You are banned from touring", 120, 385, G.textpaintMediumWhiteCenterBold);
				}else{
					canvas.drawText("You need "+Integer.toString(5-studio_albums_made_since_last_live_album)+" more studio albums", 120, 385, G.textpaintMediumBlackCenterBoldBackground);
					canvas.drawText("You need "+Integer.toString(5-studio_albums_made_since_last_live_album)+" more studio albums", 120, 385, G.textpaintMediumWhiteCenterBold);
				}
			}else{
				canvas.drawText("You need "+Integer.toString(10-single_songs.size())+" more singles", 120, 385, G.textpaintMediumBlackCenterBoldBackground);
				canvas.drawText("You need "+Integer.toString(10-single_songs.size())+" more singles", 120, 385, G.textpaintMediumWhiteCenterBold);
			}
		}

		for(int i=0;i<6;i++){
			canvas.drawText(album_type_names[i],33,G.album_type_rects[i].bottom-5,G.textpaintMediumBlackLeftBold);
		}
	}

	/**
	 * Schedules a contract offer unless the band has a contract, no album yet, or its own label.
	 * The label is the highest tier whose fame requirement is met; payment, profit, deadline,
	 * required records and sales are randomised around fame level and year, with one of three
	 * reward kinds.
	 */
	public void makeNewContractProposition(){
		if(gameThread.band.contract!=null||gameThread.songSystem.n_albums==0||gameThread.band.label){
			return;
		}
		int random_new_distrib_id = 0;
		int reward_money = 0;
		int reward_skillpoints = 0;
		int reward_devpoint = 0;
		int req_rev = 0;
		int fame_level = gameThread.band.getFameLevel();
		int i;
		// Scanning down from the top tier under "Your label" picks the highest distributor whose fame requirement is
		// met; index 0 is never tested and is the fallback when none match.
		for(i=distributor_famelevelrequirements.length-2;i>0;i--){
			// Example: fame level 5 skips index 5 (needs 8) and 4 (needs 6) and stops at 3 (needs
			// 4).
			if(fame_level>=distributor_famelevelrequirements[i]){
				random_new_distrib_id = i;
				break;
			}
		}
		int adv_payment = distributor_payments[random_new_distrib_id];
		// Payment varies by -2..fame+1 thousands and never drops below 5000; profit varies by tens
		// and is held within 30..130.
		adv_payment += H.getRandomInt(-2,fame_level+1)*1000;
		if(adv_payment<5000){
			adv_payment = 5000;
		}
		int profit = distributor_profits[random_new_distrib_id];
		profit += H.getRandomInt(-2,fame_level+1)*10;
		if(profit<30){
			profit = 30;
		}
		if(profit>130){
			profit = 130;
		}

		// Example with fame 3: the first roll gives 18..20, say 20; the deadline is then 12..20,
		// say 15; 15/7 = 2 records; the deadline becomes 15 + 0..1 + 2, so 17 or 18 months.
		int deadline_months = (H.getRandomInt(0,fame_level-1)+18);
		deadline_months = H.getRandomInt(12,deadline_months);
		int req_records = deadline_months/H.getRandomInt(7,9);
		deadline_months += H.getRandomInt(0,1)+req_records;
		// the reward is either money, skill points or development points
		int special_reward_id = H.getRandomInt(0,2);
		if(special_reward_id==0){
			// Example: fame 3 and 2 records give 120,000, scaled to 80..120% and rounded down to
			// whole thousands.
			reward_money = fame_level*20000*req_records;
			reward_money = reward_money*H.getRandomInt(80,120)/100/1000*1000;
		}else if(special_reward_id==1){
			// Example: fame 3 and a roll of 0 give 100 per record, 200 for 2 records, then scaled
			// and rounded down to tens.
			reward_skillpoints = 40+H.getRandomInt(-2,2)*10+fame_level*20;
			reward_skillpoints *= req_records;
			reward_skillpoints = reward_skillpoints*H.getRandomInt(80,120)/100/10*10;
		}else{
			// Example: fame 3 gives ceil(1.5) + 1 = 3 per record, 6 for 2 records.
			reward_devpoint = ((int)Math.ceil(fame_level/2.0)+1)*req_records;
		}
		int req_sales = 0;
		switch(fame_level){
			case 1:
				req_sales = 20000;
				break;
			case 2:
				req_sales = 40000;
				break;
			case 3:
				req_sales = 80000;
				break;
			case 4:
				req_sales = 16000;
				break;
			case 5:
				req_sales = 32000;
				break;
			case 6:
				req_sales = 64000;
				break;
			case 7:
				req_sales = 120000;
				break;
			case 8:
				req_sales = 240000;
				break;
			case 9:
				req_sales = 480000;
				break;
			case 10:
				req_sales = 800000;
				break;
		}
		// Each calendar year adds 20,000 to the base; the total is then multiplied by the record
		// count, scaled to 80..140% and rounded down to whole thousands.
		req_sales += (gameThread.calendar.getYearInt()+1-1975)*20000;
		req_sales *= req_records;
		req_sales = req_sales*H.getRandomInt(80,140)/100/1000*1000;
		Contract new_contract = new Contract(gameThread,random_new_distrib_id,profit,adv_payment,reward_money,reward_skillpoints,reward_devpoint,req_records,req_rev,req_sales,deadline_months);
		gameThread.calendar.addEvent(new ContractProposition(new_contract,gameThread.calendar.giveDateAfter(0,H.getRandomInt(0,1), H.getRandomInt(0,10))));
	}

	/**
	 * Sets the flag when usable items exist and some song lacks an item improvement, or usable
	 * skills exist and some song lacks a skill improvement; with no songs it is false.
	 */
	public void checkIfSongPlussesAvailable(){
		if(songs.size()==0){
			skills_or_items_available_for_songs = false;
			return;
		}
		boolean items_available_for_songs = gameThread.itemSystem.itemsToUseInScreen(G.SCREEN.SONGS);
		boolean skills_available_for_songs = gameThread.skillSystem.skillsToUseInScreen(G.SCREEN.SONGS);
		if(songs.size()!=0){
			boolean some_songs_to_improve_with_items = false;
			boolean some_songs_to_improve_with_skills = false;
			for(int i=0;i<songs.size();i++){
				if(!songs.elementAt(i).item_improvement){
					some_songs_to_improve_with_items = true;
				}
				if(!songs.elementAt(i).skill_improvement){
					some_songs_to_improve_with_skills = true;
				}
			}
			skills_or_items_available_for_songs = false;
			if(items_available_for_songs&&some_songs_to_improve_with_items){
				skills_or_items_available_for_songs = true;
			}
			if(skills_available_for_songs&&some_songs_to_improve_with_skills){
				skills_or_items_available_for_songs = true;
			}
		}
	}

	/**
	 * Resets every direction to 0, returning all points to the free pool.
	 */
	public void clearDirections(){
		for(int i=0;i<8;i++){
			album_styles[i] = 0;
		}
		calcFreeAlbumStylePoints();
	}

	/**
	 * An interview is allowed outside a session, or while more than one update of session time
	 * remains.
	 */
	public boolean canGoToInterview(){
		if(!recording_started){
			return true;
		}
		if(recording_time-n_updates>1){
			return true;
		}
		return false;
	}

	/**
	 * At home an interview is blocked when the song count equals album_n_songs or is one more than
	 * it.
	 */
	public boolean canGoToInterviewWhileAtHome(){
		if(!making_songs){
			return true;
		}
		if(songs.size()==album_n_songs||songs.size()-1==album_n_songs){
			return false;
		}
		return true;
	}

	/**
	 * Halves one instrument's points, marks it not ready, snaps its bar to the new value instead
	 * of easing, and recomputes the percentage, so points must be recorded again to reach the
	 * requirement.
	 */
	public void alcoholAccidentStudio(int which){
		recPoints[which] = recPoints[which]/2;
		recording_instrument_ready[which] = false;
		recPoints_draw[which] = recPoints[which]*10;
		int sum_recPoints = 0;
		for(int i=0;i<5;i++){
			sum_recPoints += recPoints[i];
		}
		recording_percentage_ready = (sum_recPoints*100)/(sound_quality_requirement*5);
	}

}
