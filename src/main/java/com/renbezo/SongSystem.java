package com.renbezo;
import android.text.StaticLayout;

import java.io.Serializable;
import java.util.Vector;

public class SongSystem implements Serializable 
{
	/**
	 * Changing this makes previously serialized instances fail to load.
	 */
	private static final long serialVersionUID = 1;
	
	private int starting_publicity;
	public String distributor_name;
	public String distributor_profit_s;
	private int page;
	private int selected_song_for_single_index;
	private int selecting_word_i;
	private boolean selecting_words;
	private boolean[] recording_instrument_ready;
	private int songmaking_time;
	private int songmaking_time_total;
	private int songmakingbar_offset_x;
	private int[] rec_bar_back_alphas;
	public int album_n_songs;
	int recording_time;
	private int recording_percentage_ready;
	private int recording_percentage_ready_draw;
	int own_studio_overtime;
	public boolean time_extended_for_this_recording_session;
	private boolean sublimal_messages_done;
	private boolean started_fading_to_recording;
	int studio_i;
	private int ads_i;
	private int distributor_i;		
	private double[] sound_quality_coefficients;
	int[] recPoints;
	int[] recPoints_draw;
	private int sound_quality_coefficient_i;
	private int n_selected;
	public boolean perfect_ten;
	public boolean mtv;
	private Vector<Word> tech_words;
	private Vector<Word> aggr_words;
	private Vector<Word> emo_words;
	public int n_matching_themes_selected;
	private Vector<Word> unlocked_words;
	private int prev_album_rev_sum;
	public boolean skills_or_items_available_for_songs;
	public int n_songs_made_total;
	public int n_singles_total;
	public double ads_increase_coefficient_strength = 1.0;
	public int records_since_last_lack_of_inspiration;
	public boolean documentary;
	boolean documentary_done;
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
	/**
	 * Transient fields are not serialized, so this is null after deserialization until set again.
	 */
	transient GameThread gameThread;
	/**
	 * video_types, video_costs and both publicity tables are parallel arrays indexed by video type
	 * and must stay the same length.
	 */
	private String[] video_types = {"No video", "Self-made", "Live clips", "Animation", "Short movie"};
	private int[] video_costs = {2000, 10000, 40000, 120000, 400000};
	private int[] video_publicity_adds = {2, 4, 6, 8, 10}; 
	private int[] video_publicity_adds_w_mtv = {2, 6, 8, 11, 15}; //With mtv-license
	private final int[] SINGLE_RELEASE_SALE_LIMITS = {0, 100000, 500000, 1000000};
	public int studio_albums_made_since_last_live_album;
	/**
	 * -1 means no album type is selected. Otherwise it indexes the album_type_* arrays and
	 * album_types_that_can_be_selected, all six entries long.
	 */
	public int selected_album_type_i = -1;
	public String[] album_type_names = {"Studio EP", "Full-length studio album", "Concept studio album", "Double-length studio album", "Live album", "Best of album"};
	public String[] album_type_requirements = {"None", "Genre level 2 or more", "Genre level 3 or more", "Genre level 5", "5 studio records or more", "10 singles"};
	public int[] album_type_durations = {80, 140, 170, 200, 60, 0};
	public String[] album_type_no_songs = {"5", "10", "10", "20", "-", "10"};
	public String[] album_type_infos = {"Easy to make, but usually doesn't interest people that much.", "The basic choice.", "Extended time guarantees better songs (hopefully).", "Effectively draws people's attention, but is difficult to make.", "The more happy faces and encores, the better the album.", "Release your 10 latest singles as an album. Big sales expected."};
	/**
	 * Transient like the review layouts, so layouts must be rebuilt after loading.
	 */
	public transient StaticLayout album_type_info_layout;
	int n_stars;
	public boolean[] album_types_that_can_be_selected = new boolean[6];
	private int[] album_styles = new int[8];
	int[] album_style_sums_neg = new int[8];
	int[] album_style_sums_pos = new int[8];
	boolean[] album_style_super_bonus_pos_used = new boolean[8];
	boolean[] album_style_super_bonus_neg_used = new boolean[8];
	int rev1, rev2, rev3, rev4;
	private String rev1_text, rev2_text, rev3_text, rev4_text;
	transient StaticLayout rev_layout1, rev_layout2, rev_layout3, rev_layout4;
	public int rev_sum;
	private int rev_text1_y, rev_text2_y, rev_text3_y, rev_text4_y;
	int[] rev_alphas = new int[5];
	int review_process;
	int review_updates;
	int n_updates;
	public int polishing;
	private int polishing_draw;
	Word theme1, theme2;
	private boolean theme1_used_in_talk_bubble, theme2_used_in_talk_bubble;
	public boolean ready_to_record;
	private int total_cost;
	private Vector<Song> songs;
	public Vector<String> released_album_names = new Vector<String>();
	public Vector<String> released_album_genres = new Vector<String>();
	public Vector<String> released_album_sales = new Vector<String>();
	public Vector<String> released_album_chart_debuts = new Vector<String>();
	public Vector<String> released_album_dates = new Vector<String>();
	public Vector<String> released_album_rev = new Vector<String>();
	public Vector<Song> single_songs = new Vector<Song>();
	public boolean selecting_video_for_single;
	public boolean selecting_single;
	private Song selected_song_for_single;
	private int free_albumstylepoints;
	private int sound_quality_requirement;
	public int n_albums;
	public int fans_to_add_after_review;
	public int fame_to_add_after_review;
	public String current_record_name;
	public G.GENRE previous_album_genre;
	private G.GENRE currentRecordGenre;
	public int golden_song1, golden_song2, golden_song3;
	public int songs_made;
	boolean recording_started;
	/**
	 * studio_costs, studio_times, studio_names and studio_quality_coefficients are indexed by
	 * studio_i.
	 */
	private int[] studio_costs = {5000, 50000, 200000, 400000, 0};
	/**
	 * ads_publicity, ads_costs and ads_names are indexed by ads_i. Index 0 ("Nothing") costs 0 and
	 * adds no publicity.
	 */
	private int[] ads_publicity = {0, 5, 15, 30, 50};
	private int[] ads_costs = {0, 10000, 50000, 200000, 500000};
	private int[] studio_times = {30, 30, 30, 45, 30};
	/**
	 * The distributor tables are parallel arrays of seven entries indexed by distributor_i.
	 */
	private int[] distributor_profits = {60, 40, 80, 100, 90, 120, 1000};
	private int[] distributor_payments = {5000, 80000, 40000, 10000, 100000, 0, 0};
	public int[] distributor_famelevelrequirements = {1, 2, 3, 4, 6, 8, 1};
	public String[] distributor_names = {"UG Music Co", "Sonny", "Greed Ltd", "IME", "Starmakers", "Shiny Records", "Your label"};
	private String[] ads_names = {"Nothing", "Flyers", "Radio campaign", "Magazine ads", "TV spots"};
	private String[] studio_names = {"Tone Deaf Inc.", "Basic Studio", "Golden Ear Ltd.", "Hifi Heaven", "Your studio"};
	private String[] studio_quality_descriptions = {"+0%", "+100%", "+200%", "+200%"};
	private double[] studio_quality_coefficients = {1.0, 2.0, 3.0, 3.0, 1.0};
	private boolean can_get_current_distributor;
	public int distributor_profit;
	public int distributor_payment;
	public int songmaking_duration_per_song;
	private int selected_song_making_member_i;
	private Artist selected_song_making_member;
	public boolean showing_singles;
	public int albumstylepoints = 3;
	public boolean extra_penalty_for_bad_rec_quality_genre;
	public double recording_quality_bonus_genre;
	public int album_star_reward_addition_genre;
	public double hcfans_coefficient_genre = 1.0;
	public double recording_quality_coefficient_strength = 1.0;
	public double ads_coefficient_genre = 1.0;
	public boolean making_songs;
	public final int SNG_MOOD_REDUCTION_PER_SONG = 25;
	
	/**
	 * constructWords must run before unlockWords, which reads and shrinks the three word pools.
	 * gameThread must be non-null because its band is set here.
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
		// Five steps of 0.15, from 0.2 to 0.8. Same length as recPoints and
		// recording_instrument_ready.
		sound_quality_coefficients = new double[5];
		sound_quality_coefficients[0] = 0.2;
		sound_quality_coefficients[1] = 0.35;
		sound_quality_coefficients[2] = 0.5;
		sound_quality_coefficients[3] = 0.65;
		sound_quality_coefficients[4] = 0.8;	
		
		gameThread = theGameThread;
		recPoints = new int[5];
		recPoints_draw = new int[5];
		
		gameThread.band = theBand;
		songs = new Vector<Song>();
		page = 0;
		constructWords();
		// Each round moves up to one word from each pool, so 13 rounds unlock up to 39 themes.
		for(int i = 0; i < 13; i++)
			unlockWords(false);
				
		n_stars = 0;
		rec_bar_back_alphas = new int[5];
	}
	
	/**
	 * Moves one random word from each non-empty pool into unlocked_words. Removing it from its
	 * pool means no word is unlocked twice. An empty pool adds an empty string, so the message can
	 * contain blank lines.
	 */
	public String unlockWords(boolean showmessage)
	{
		String word1 = "", word2 = "", word3 = "";
		boolean unlocked = false;
		if(tech_words.size() != 0)
		{
			int rand = H.getRandomInt(0, tech_words.size()-1);
			word1 = tech_words.elementAt(rand).getWord();
			unlocked_words.add(tech_words.elementAt(rand));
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
			// Picks which word comes first, then the order of the other two, giving any of six
			// orderings.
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
	 * Builds a title from theme1 and theme2, so both must be set first. The random swap below
	 * changes the fields themselves, not local copies. Form codes are 0 base word, 1 doing form, 2
	 * adjective and 4 plural. For example, forms 0 and 0 with middle word 0 and the prefix give
	 * "The <word1> of <word2>".
	 */
	public String constructRecordName()
	{
		//Construct name 
		boolean first_word_the = false;
		int middle_word = 0, first_word_form = 0, second_word_form = 0;
		
		if(H.getRandomInt(0, 1) == 1)
		{
			Word temp = theme1;
			theme1 = theme2;
			theme2 = temp;
		}
		first_word_form = H.getRandomInt(0, 2);
		// A form the theme lacks falls back to the base word, so the getters below are only called
		// for forms the word has.
		if(first_word_form == 1 && !theme1.hasDoing()) first_word_form = 0;
		else if(first_word_form == 2 && !theme1.hasAdjective()) first_word_form = 0;
		second_word_form = H.getRandomInt(0, 2);
		if(second_word_form == 1 && !theme2.hasDoing()) second_word_form = 0;
		else if(second_word_form == 2 && !theme2.hasAdjective()) second_word_form = 0;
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
			// An adjective first forces the second theme to its base form, joined by a single
			// space.
			middle_word = 4;
			second_word_form = 0;
		}
		if(H.getRandomInt(0, 3) >= 2)
		{
			first_word_the = true;
		}	
		
		if(theme1.hasPlural() && first_word_form == 0 && H.getRandomInt(0, 3) >= 2) first_word_form = 4;
		// A plural second word is only allowed after " and ", " for " or a plain space, never
		// after " of " or " is ".
		if(theme2.hasPlural() && second_word_form == 0 && middle_word > 1 && H.getRandomInt(0, 3) >= 2) second_word_form = 4;
		if(middle_word > 1 && H.getRandomInt(0, 3) >= 0);
		
		String name = "";	
		if(first_word_the) name = name.concat("The ");
		if(first_word_form == 0) name = name.concat(theme1.getWord());
		else if(first_word_form == 1) name = name.concat(theme1.getDoing());
		else if(first_word_form == 2) name = name.concat(theme1.getAdjective());
		else name = name.concat(theme1.getPlural());
		// Any other combination, such as middle word 1 after a doing or plural form, joins with a
		// single space.
		if(middle_word == 0) name = name.concat(" of ");
		else if(middle_word == 1 && first_word_form == 0) name = name.concat(" is ");
		else if(middle_word == 1 && first_word_form == 3) name = name.concat(" are ");
		else if(middle_word == 2) name = name.concat(" and ");
		else if(middle_word == 3) name = name.concat(" for "); else name = name.concat(" ");
		if(second_word_form == 0) name = name.concat(theme2.getWord());
		else if(second_word_form == 1) name = name.concat(theme2.getDoing());
		else if(second_word_form == 2) name = name.concat(theme2.getAdjective());
		else name = name.concat(theme2.getPlural());
		// Index 0 is "Studio EP" in album_type_names.
		if(selected_album_type_i == 0) name = name.concat(" EP");
		
		return name;
	}

}
