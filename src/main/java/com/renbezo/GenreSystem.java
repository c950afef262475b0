/*
 * Holds the band's genre state for the game: the current genre, which genres are public, choosable
 * or open for research, and each genre's level, experience, popularity, prices and effect texts.
 * Popularity moves each time updateGenres runs, following a yearly direction table indexed from
 * 1975, and the ranking it rebuilds drives the genre screen. Switching to an already-choosable
 * genre takes two steps: changeOrDevelop drops the old effects, sets changing_genre and zeroes
 * song points, and changeToGenre later applies the new effects. A researched genre switches at
 * once. Effects work by writing coefficient fields on other game systems reached through the
 * transient gameThread, which setGameThread must restore after deserialization.
 */
package com.renbezo;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

import com.renbezo.G.GENRE;
import com.renbezo.events.BasicText;

import java.io.Serializable;
import java.util.Vector;

public class GenreSystem implements Serializable{
	private static final long serialVersionUID = 1L;
	/**
	 * Genre whose effects are active, except during a two-step change, when it already holds the
	 * target genre while changing_genre is true and its effects are not yet applied.
	 */
	GENRE	current_genre;
	/**
	 * When true, drawGenreScreen adds an arrow beside each public genre whose direction for the
	 * current year is non-zero.
	 */
	public	boolean	show_trend_lines=false;
	/**
	 * These three flag arrays are indexed by genre. makeGenrePublic sets public and choosable and
	 * clears developable, while the develop path of changeOrDevelop clears developable and sets
	 * choosable.
	 */
	private	boolean[] 	genreCanBeDeveloped;
	private	boolean[] 	playerCanChoose;
	private boolean[]	genrePublic;
	/**
	 * addGenrePopularity keeps values in 1..100; setGenrePopularity writes the raw value.
	 */
	private	int[]		genrePopularities;

	/**
	 * True from the change path of changeOrDevelop until changeToGenre runs; while set, addExp
	 * ignores experience for the target genre.
	 */
	private boolean	changing_genre;

	/**
	 * Read by getGenreIcon(GENRE) and getGenreGroup.
	 */
	private	int[] 		genre_groups;

	/**
	 * Experience needed to leave a level, indexed by the current level. Level 0 needs 0, so any
	 * addExp call on such a genre raises it to 1. Only indices 0 to 4 are read, because levels at
	 * MAX_GENRE_LEVEL get no experience and draw a fixed bar.
	 */
	private int[] genreExpLimits={0,50,100,150,200,250,300};
	private final int MAX_GENRE_LEVEL=5;

	/**
	 * Experience carried inside the current level; a level-up subtracts that level's limit instead
	 * of clearing it.
	 */
	private int[]	genreExp;
	private int[]	genreLevels;
	/**
	 * Change prices are drawn against the band's song points while a change is pending. Research
	 * prices are paid in skill points and scaled by genre_research_coefficient_strength.
	 */
	private	int[]		genreChangePrices;
	private	int[]		genreResearchPrices;
	/**
	 * One row per genre and one column per year from 1975 to 2010. Entries are +1, -1 or the
	 * default 0, meaning random drift.
	 */
	private	int[][]	genrePopularityDirections;
	/**
	 * Set to 1.5 by PUNK and 0.75 by ALTERNATIVE in activateGenre, and multiplied into every
	 * amount in addExp.
	 */
	public double	genre_exp_gain_coefficient_genre=1.0;
	public double	genre_research_coefficient_strength=1.0;
	/**
	 * Display lines per genre, shown on both genre screens and joined into the message in
	 * changeToGenre.
	 */
	private	Vector<String>[]	effects;
	public GENRE	getCurrentGenre() { return current_genre; }
	private GENRE	selected_genre=GENRE.ROCK;
	/**
	 * Kept equal to selected_genre.ordinal(); setGenre updates both together.
	 */
	private int	selected_genre_i=selected_genre.ordinal();

	/**
	 * Calendar day count of the last completed change. 0 means none yet, which exempts the first
	 * change from the fan penalty.
	 */
	private int	day_when_genre_was_changed_last_time=0;


	/**
	 * Popularity values kept in step with genrePopularityOrder during the insertion sort; only
	 * used inside updateGenrePopularityOrder.
	 */
	private Vector<Integer> ordered_list;
	private Vector<Integer>	genrePopularityOrder;
	/**
	 * Not serialized, so after loading it is null until setGameThread is called.
	 */
	transient GameThread 		gameThread;
	
	/**
	 * constructGenres must run before makeGenrePublic, because it allocates the flag and
	 * popularity arrays that makeGenrePublic writes.
	 */
	public GenreSystem(Band band, GameThread gt) {
		gameThread=gt;
		constructGenres();
		constructGenrePopularityDirections();
		constructGenreEffectStrings();
		genrePopularityOrder=new Vector<Integer>();
		ordered_list=new Vector<Integer>();
		makeGenrePublic(GENRE.ROCK);
		makeGenrePublic(GENRE.PROGRESSIVE);
		makeGenrePublic(GENRE.HEAVY);
		changing_genre=false;
		// A fresh array replaces the one filled by the three makeGenrePublic calls. Starting
		// popularity is therefore 100, 15 and 40 for ordinals 0, 1 and 2, and 0 for the rest.
		genrePopularities=new int[14];
		genrePopularities[0]=100;
		genrePopularities[1]=15;
		genrePopularities[2]=40;
		// Fills the ranking before any screen reads it; drawGenreScreen expects 14 entries.
		updateGenrePopularityOrder();
	}

	/**
	 * Needs gameThread and its v field in place. Gives the starting genre level 1 and applies its
	 * effects without the messages or fan penalty of changeToGenre.
	 */
	public void setStartingGenre(GENRE start_genre){
		current_genre=start_genre;
		gameThread.v.current_genre_exp_home_draw=0;
		activateGenre(current_genre);
		genreLevels[start_genre.getCode()]=1;
		// Halves the change price, rounding up, the same way a first switch does in changeToGenre;
		// a price of 50 becomes 25.
		genreChangePrices[current_genre.ordinal()]=(int)Math.ceil(genreChangePrices[current_genre.ordinal()]/2.0);
	}

	/**
	 * Years map to columns by subtracting 1975, so only 1975 to 2010 fit. Both ends are inclusive,
	 * and a later call for an overlapping year overwrites the earlier value.
	 */
	public void setGenrePopularityPeriod(GENRE genre, int start_year, int end_year, int direction){
		int genre_i=genre.getCode();
		int start_year_i=start_year-1975;
		int end_year_i=end_year-1975;
		for (int i=start_year_i; i<=end_year_i; i++)
			genrePopularityDirections[genre_i][i]=direction;
	}

	/**
	 * From 2010 on it returns 0, so column 2010 is never read. Earlier years index by year minus
	 * 1975, so the calendar year must be 1975 or later.
	 */
	public int getGenrePopularityDirection(int genre_i){
		if (gameThread.calendar.getYearInt()>=2010)
			return 0;
		else
			return genrePopularityDirections[genre_i][gameThread.calendar.getYearInt()-1975];
	}

	public Vector<String> getGenreEffects(GENRE genre){
		return effects[genre.getCode()];
	}

	public void constructGenrePopularityDirections(){
		// 2010 - 1975 + 1 = 36 columns. Years not listed below keep 0, so the genre drifts
		// randomly in those years.
		genrePopularityDirections=new int[14][2010-1975+1];

		setGenrePopularityPeriod(GENRE.ROCK,				1975,	2010,	1);

		setGenrePopularityPeriod(GENRE.PROGRESSIVE,	1975,	1976,	1);
		setGenrePopularityPeriod(GENRE.PROGRESSIVE,	1980,	1981,	-1);

		setGenrePopularityPeriod(GENRE.HEAVY	,		1975,	1975,	1);
		setGenrePopularityPeriod(GENRE.HEAVY	,		1981,	1983,	1);
		setGenrePopularityPeriod(GENRE.HEAVY	,		1990,	1993,	-1);
		setGenrePopularityPeriod(GENRE.HEAVY	,		1997,	2000,	1);

		setGenrePopularityPeriod(GENRE.PUNK	,			1976,	1977,	1);
		setGenrePopularityPeriod(GENRE.PUNK	,			1981,	1982,	-1);
		setGenrePopularityPeriod(GENRE.PUNK	,			1996,	1998,	1);

		setGenrePopularityPeriod(GENRE.GLAM	,			1983,	1986,	1);
		setGenrePopularityPeriod(GENRE.GLAM	,			1992,	1994,	-1);
		setGenrePopularityPeriod(GENRE.GLAM	,			2004,	2006,	1);

		setGenrePopularityPeriod(GENRE.ALTERNATIVE,	1990,	1992,	1);
		setGenrePopularityPeriod(GENRE.ALTERNATIVE,	1995,	1995,	-1);

		setGenrePopularityPeriod(GENRE.THRASH	,		1983,	1985,	1);
		setGenrePopularityPeriod(GENRE.THRASH	,		1991,	1992,	-1);
		setGenrePopularityPeriod(GENRE.THRASH	,		2005,	2006,	1);

		setGenrePopularityPeriod(GENRE.POWER	,		1985,	1986,	1);
		setGenrePopularityPeriod(GENRE.POWER	,		1988,	1989,	1);
		setGenrePopularityPeriod(GENRE.POWER	,		1990,	1991,	-1);

		setGenrePopularityPeriod(GENRE.DEATH	,		1987,	1989,	1);
		setGenrePopularityPeriod(GENRE.DEATH	,		1996,	1997,	-1);
		setGenrePopularityPeriod(GENRE.DEATH	,		2006,	2007,	1);

		setGenrePopularityPeriod(GENRE.INDUSTRIAL,	1989,	1991,	1);
		setGenrePopularityPeriod(GENRE.INDUSTRIAL,	1996,	2000,	1);
		setGenrePopularityPeriod(GENRE.INDUSTRIAL,	2003,	2005,	-1);

		setGenrePopularityPeriod(GENRE.GROOVE	,		1990,	1993,	1);
		setGenrePopularityPeriod(GENRE.GROOVE	,		1997,	1998,	-1);
		setGenrePopularityPeriod(GENRE.GROOVE	,		2002,	2004,	1);

		setGenrePopularityPeriod(GENRE.GRUNGE	,		1991,	1994,	1);
		setGenrePopularityPeriod(GENRE.GRUNGE	,		1997,	1997,	-1);
		setGenrePopularityPeriod(GENRE.GRUNGE	,		2000,	2000,	-1);

		setGenrePopularityPeriod(GENRE.NU	,				1998,	2004,	1);
		setGenrePopularityPeriod(GENRE.NU	,				2005,	2006,	-1);

		setGenrePopularityPeriod(GENRE.MATH	,			1996,	1997,	1);
		setGenrePopularityPeriod(GENRE.MATH	,			2006,	2007,	1);
	}

	/**
	 * Resets every per-genre array. The flags start false and levels start at 0, so openness comes
	 * only from later makeGenrePublic or openGenreForDevelopment calls.
	 */
	public void constructGenres(){
		genre_groups=new int[14];

		// genre groups: 0 = technical, 1 = aggressive, 2 = emotional
		genre_groups[GENRE.ROCK.ordinal()]=2;
		genre_groups[GENRE.PROGRESSIVE.ordinal()]=0;
		genre_groups[GENRE.HEAVY.ordinal()]=1;
		genre_groups[GENRE.PUNK.ordinal()]=1;
		genre_groups[GENRE.GLAM.ordinal()]=2;
		genre_groups[GENRE.THRASH.ordinal()]=1;
		genre_groups[GENRE.ALTERNATIVE.ordinal()]=0;
		genre_groups[GENRE.POWER.ordinal()]=2;
		genre_groups[GENRE.DEATH.ordinal()]=1;
		genre_groups[GENRE.GRUNGE.ordinal()]=2;
		genre_groups[GENRE.GROOVE.ordinal()]=0;
		genre_groups[GENRE.INDUSTRIAL.ordinal()]=2;
		genre_groups[GENRE.NU.ordinal()]=1;
		genre_groups[GENRE.MATH.ordinal()]=0;

		genrePublic=new boolean[14];
		for (int i=0; i<14; i++)
			genrePublic[i]=false;
		playerCanChoose=new boolean[14];
		for (int i=0; i<14; i++)
			playerCanChoose[i]=false;
		genreCanBeDeveloped=new boolean[14];
		for (int i=0; i<14; i++)
			genreCanBeDeveloped[i]=false;
		genreResearchPrices=new int[14];
		genreChangePrices=new int[14];
		genrePopularities=new int[14];
		genreLevels=new int[14];
		for (int i=0; i<14; i++)
			genreLevels[i]=0;
		genreExp=new int[14];

		// The first argument is the research price and the second the change price. The +50 raises
		// both for every genre except the first three research prices, so GLAM costs 90 skill
		// points to research and 70 to switch to.
		setGenreProperties(GENRE.ROCK			,	0,		0 	+50		);
		setGenreProperties(GENRE.PROGRESSIVE,	0,		0 	+50		);
		setGenreProperties(GENRE.HEAVY		,	0,		0 	+50		);
		setGenreProperties(GENRE.PUNK			,	0 	+50,	10 	+50		);
		setGenreProperties(GENRE.GLAM			,	40 +50,	20 	+50		);
		setGenreProperties(GENRE.THRASH		,	50 +50,	30 	+50		);
		setGenreProperties(GENRE.ALTERNATIVE, 70 +50,	40 	+50		);
		setGenreProperties(GENRE.POWER		,	90 +50,	50 	+50		);
		setGenreProperties(GENRE.DEATH		,	130+50,	60	+50		);
		setGenreProperties(GENRE.GRUNGE		,	170+50,	70 	+50		);
		setGenreProperties(GENRE.GROOVE		,	230+50,	80 	+50		);
		setGenreProperties(GENRE.INDUSTRIAL	,	290+50,	90 	+50		);
		setGenreProperties(GENRE.NU			,	350+50,	100 +50		);
		setGenreProperties(GENRE.MATH			,	410+50,	110 +50		);
	}

	public void setGenreProperties(GENRE genre, int genre_research_price, int genre_change_price){
		int genre_i=genre.getCode();
		genreResearchPrices[genre_i]=genre_research_price;
		genreChangePrices[genre_i]=genre_change_price;
	}

	/**
	 * Leaves playerCanChoose as it was; choosability comes later from makeGenrePublic or from
	 * developing the genre.
	 */
	public void openGenreForDevelopment(GENRE genre){
		genreCanBeDeveloped[genre.ordinal()]=true;
	}

	public	boolean playerCanChoose(GENRE genre){ return playerCanChoose[genre.getCode()];}

	public boolean genreIsPublic(GENRE genre){
		return genrePublic[genre.getCode()];
	}

	public boolean genreIsPublic(int genre_i){
		return genrePublic[genre_i];
	}

	public int getGenreResearchPrice(GENRE genre){
		// Truncates toward zero; a price of 90 with coefficient 1.5 gives 135, and with 0.95 gives
		// 85.
		return (int)(genre_research_coefficient_strength*genreResearchPrices[genre.ordinal()]);
	}

	/**
	 * Opening a genre to the public also makes it directly choosable, so it no longer needs
	 * research.
	 */
	public void makeGenrePublic(GENRE genre){
		genrePublic[genre.getCode()]=true;
		playerCanChoose[genre.getCode()]=true;
		genreCanBeDeveloped[genre.getCode()]=false;
		int starting_publicity=(H.getRandomInt(0,5)+5);
		setGenrePopularity(genre,starting_publicity);
	}

	public int getGenrePopularity(GENRE genre){
		return genrePopularities[genre.ordinal()];
	}

	public boolean genreCanBeDeveloped(GENRE genre){
		return genreCanBeDeveloped[genre.ordinal()];
	}

	public int getGenreChangePrice(GENRE genre){
		return genreChangePrices[genre.ordinal()];
	}

	public boolean changingGenre(){ return changing_genre;}

	/**
	 * Labels come first, then the current genre's name, icon, effects and level, then a ranked
	 * list and the change button or a notice.
	 */
	public void drawGenreScreen(Canvas c){
		c.drawText("CURRENT GENRE",12,38,G.textpaintMediumWhiteLeftBold);
		c.drawText("EFFECTS",12,78,G.textpaintMediumWhiteLeftBold);
		c.drawText("LEVEL",174,38,G.textpaintMediumWhiteLeftBold);

		c.drawText("POPULARITIES OF GENRES",120,142,G.textpaintMediumBlackCenterBoldBackground);
		c.drawText("POPULARITIES OF GENRES",120,142,G.textpaintMediumWhiteCenterBold);

		c.drawText(getCurrentGenreName(),35,57,G.textpaintMediumBlackLeftBold);
		G.draw(getCurrentGenreIcon(), c, 15, 45);

		// Effect lines are spaced 19 pixels apart from a baseline of 97.
		for (int i=0; i<effects[current_genre.getCode()].size(); i++)
			c.drawText(effects[current_genre.getCode()].elementAt(i), 16, 19*i+97, G.textpaintMediumBlackLeftBold);

		c.drawText(Integer.toString(getCurrentGenreLevel()),183,57,G.textpaintMediumBlackCenterBold);

		// Row counter shared by both list passes, giving 15-pixel rows and the rank number shown
		// as g+1.
		int g=0;
		for (int i=0; i<14; i++){
			// Walks the full ranking, which holds all 14 genres, and draws only the public ones,
			// so ranks stay consecutive.
			GENRE genre=getGenreAccordingToPopularityOrder(i);
			int genre_i=genre.ordinal();
			if (genreIsPublic(genre)){
				G.draw(G.genre_pop_slot, c, 3, g*15+151);
				c.drawText(Integer.toString(g+1),16,g*15+162,G.textpaintMediumBlackCenterBold);
				c.drawText(G.genrenames[genre_i],45,g*15+162,G.textpaintMediumBlackLeftBold);
				String percentage=Integer.toString(getGenrePopularity(genre)).concat(" %");
				c.drawText(percentage,224,g*15+162,G.textpaintMediumBlackRightBold);
				if (show_trend_lines){
					// An up arrow needs a rising direction and popularity below the cap of 100; a
					// genre at 100 with a rising direction shows no arrow.
					if (getGenrePopularityDirection(genre_i)>0 && getGenrePopularity(genre)<100)
						G.draw(G.genre_arrow_up	, c,228,g*15+151);
					else
					if (getGenrePopularityDirection(genre_i)<0)
						G.draw(G.genre_arrow_down, c,228,g*15+151);
				}
				g++;
			}
		}
		// Genres not yet public but developable or choosable are listed after the ranked ones with
		// "-" in place of a percentage.
		for (int i=0; i<14; i++){
			if (!genreIsPublic(i)){
				if (genreCanBeDeveloped[i] || playerCanChoose[i]){
					G.draw(G.genre_pop_slot, c, 3, g*15+151);
					c.drawText(Integer.toString(g+1),16,g*15+162,G.textpaintMediumBlackCenterBold);
					c.drawText(G.genrenames[i],45,g*15+162,G.textpaintMediumBlackLeftBold);
					c.drawText("-",224,g*15+162,G.textpaintMediumBlackRightBold);
					g++;
				}
			}
		}
		// The same band check chooses between the change button and the notice drawn further down.
		if (gameThread.band.canGoToGenresScreen())
			G.draw(G.lower_screen_button, c, G.button_genre_change.left, G.button_genre_change.top);
		if (gameThread.v.help){
			G.draw(G.help_button, c, G.help_genre_popularity.left, G.help_genre_popularity.top);
			G.draw(G.help_button_smaller, c, G.help_genre_level.left, G.help_genre_level.top);
			G.draw(G.help_button_smaller, c, G.help_genre_group.left, G.help_genre_group.top);
		}
		gameThread.drawShowPress();
		if (gameThread.band.canGoToGenresScreen())
			c.drawText("CHANGE GENRE",120,387,G.textpaintLowerButton);
		else{
			c.drawText("You can't change genre",120,378,G.textpaintMediumBlackCenterBoldBackground);
			c.drawText("You can't change genre",120,378,G.textpaintMediumWhiteCenterBold);
			c.drawText("while making an album",120,392,G.textpaintMediumBlackCenterBoldBackground);
			c.drawText("while making an album",120,392,G.textpaintMediumWhiteCenterBold);
		}
	}

	/**
	 * Rows are fixed by genre ordinal at 21 pixels each, so hidden genres leave gaps, and
	 * positions come from G.buttons_genre_choose.
	 */
	public void drawGenresScreen(Canvas c){
		for (int i=0; i<14; i++){
			GENRE genre_temp=GENRE.get(i);
			if (genreCanBeDeveloped(genre_temp) || playerCanChoose(genre_temp)){
				if (i==selected_genre_i)
					G.draw(G.genre_selection_box, c, G.buttons_genre_choose[selected_genre_i].left, G.buttons_genre_choose[selected_genre_i].top);
				else
					G.draw(G.genre_slot, c, G.buttons_genre_choose[i].left, G.buttons_genre_choose[i].top);

				// Developable genres show the research price; choosable ones show their level, and
				// the change price too unless they are current.
				if (genreCanBeDeveloped(genre_temp)){
					G.draw(G.unopened, c, G.buttons_genre_choose[i].left, G.buttons_genre_choose[i].top);
					c.drawText(Integer.toString(getGenreResearchPrice(genre_temp)),216,i*21+38,G.textpaintMediumBlackRightBold);
					G.draw(G.skillpoint,c,218,i*21+24);
				}
				else
					if (current_genre==genre_temp)
						c.drawText(Integer.toString(getGenreLevel(genre_temp)),164,i*21+38,G.textpaintMediumBlackCenterBold);
					else{
						c.drawText(Integer.toString(getGenreLevel(genre_temp)),164,i*21+38,G.textpaintMediumBlackCenterBold);
						c.drawText(Integer.toString(genreChangePrices[i]),216,i*21+38,G.textpaintMediumBlackRightBold);
						G.draw(G.note,c,218,i*21+24);
					}
				c.drawText(G.genrenames[i],27,i*21+38,G.textpaintMediumBlackLeftBold);
				G.draw(getGenreIcon(genre_temp), c, 5, i*21+26);
			}
		}

		// draw info about the selected genre
		if (selected_genre==current_genre){
			c.drawText("This is your current genre",120,386,G.textpaintMediumBlackCenterBoldBackground);
			c.drawText("This is your current genre",120,386,G.textpaintMediumWhiteCenterBold);
		}
		else
			if (genreCanBeDeveloped(selected_genre)){
				if (gameThread.band.skillpoints>=getGenreResearchPrice(selected_genre)){
					G.draw(G.lower_screen_button, c, G.button_genre_change_or_develop.left, G.button_genre_change_or_develop.top);
					gameThread.drawShowPress();
					c.drawText("DEVELOP",120,388,G.textpaintLowerButton);
				}
				else{
					c.drawText("You can't afford to develop this genre",120,386,G.textpaintMediumBlackCenterBoldBackground);
					c.drawText("You can't afford to develop this genre",120,386,G.textpaintMediumWhiteCenterBold);
				}
			}
			else
				if (playerCanChoose(selected_genre)){
					G.draw(G.lower_screen_button, c, G.button_genre_change_or_develop.left, G.button_genre_change_or_develop.top);
					gameThread.drawShowPress();
					c.drawText("CHANGE",120,388,G.textpaintLowerButton);
				}
		// Effects of the selected genre, not the current one, at 18-pixel spacing from 337.
		for (int i=0; i<effects[selected_genre_i].size(); i++)
			c.drawText(effects[selected_genre_i].elementAt(i), 8, 18*i+337, G.textpaintMediumBlackLeftBold);
	}

	/**
	 * The developable check comes first: a developable genre the band can't afford returns false
	 * even if it is also choosable. Selecting the current genre always returns false.
	 */
	public boolean canChooseSelectedGenre(){
		boolean can=false;
		if (selected_genre!=current_genre){
			if (genreCanBeDeveloped(selected_genre)){
				if (gameThread.band.skillpoints>=getGenreResearchPrice(selected_genre))
					can=true;
			}
			else
				if (playerCanChoose(selected_genre))
					can=true;
		}
		return can;
	}

	/**
	 * Reached only from addExp, which has already subtracted the level's limit. Resets the
	 * home-screen experience counter only for the current genre.
	 */
	private void levelUp(GENRE genre){
		genreLevels[genre.ordinal()]++;
		if (genre==current_genre)
			gameThread.v.current_genre_exp_home_draw=0;

		gameThread.playSoundNow(59);

		String questionbox="Your level in "+G.genrenames[genre.ordinal()]+" has increased to "+Integer.toString(genreLevels[genre.ordinal()])+". You have gained one style point! ";
		// Levels 2, 3 and 5 add an unlock line; level 4 adds none.
		switch (genreLevels[genre.ordinal()]){
		case 2  :  questionbox+="You can now make a full-length studio album."; break;
		case 3  :  questionbox+="You can now make a concept studio album."; break;
		case 5	:  questionbox+="You can now make a double-length studio album. This is the maximum level.";
		}
		gameThread.questionBox.addEvent(new BasicText(questionbox,"GENRE LEVEL UP"));

		// Each level-up grants one free song property point to the band.
		gameThread.band.addFreeSongPropertypoints(1);

		// The achievement unlocks only when all 14 genres sit at MAX_GENRE_LEVEL; one genre below
		// it clears all5.
		boolean all5=true;
		for (int i=0; i<14; i++){
			if (getGenreLevel(i)<MAX_GENRE_LEVEL)
				all5=false;
		}
		if (all5)
			gameThread.unlockAchievement(7);
	}

	@SuppressWarnings("unchecked")
	public void constructGenreEffectStrings(){
		effects=new Vector[14];
		for (int i=0; i<14; i++)
			effects[i]=new Vector<String>();

		effects[GENRE.ROCK.ordinal()].add("No special effects");
		effects[GENRE.PROGRESSIVE.ordinal()].add("No special effects");
		effects[GENRE.HEAVY.ordinal()].add("No special effects");

		effects[GENRE.PUNK.ordinal()].add("+50% genre experience");
		effects[GENRE.PUNK.ordinal()].add("+100% chance for accidents");

		effects[GENRE.GLAM.ordinal()].add("Artist accessory effectiveness +50%");
		effects[GENRE.GLAM.ordinal()].add("Skills reload speed -25%");

		effects[GENRE.ALTERNATIVE.ordinal()].add("Less penalty for bad recording quality");
		effects[GENRE.ALTERNATIVE.ordinal()].add("-25% genre experience");

		effects[GENRE.THRASH.ordinal()].add("Fans buy every album twice");
		effects[GENRE.THRASH.ordinal()].add("Energy depletes 50% faster");

		effects[GENRE.POWER.ordinal()].add("Training efficiency +50%");
		effects[GENRE.POWER.ordinal()].add("Song improvement effectiveness -1");

		effects[GENRE.DEATH.ordinal()].add("Double bonus for bad reputation");
		effects[GENRE.DEATH.ordinal()].add("Double penalty for good reputation");

		effects[GENRE.INDUSTRIAL.ordinal()].add("Song improvement effectiveness +1");
		effects[GENRE.INDUSTRIAL.ordinal()].add("Big penalty for bad recording quality");

		effects[GENRE.GROOVE.ordinal()].add("No bonus for good mood");
		effects[GENRE.GROOVE.ordinal()].add("No penalty for bad mood");

		effects[GENRE.GRUNGE.ordinal()].add("All bought stimulants are doubled");
		effects[GENRE.GRUNGE.ordinal()].add("Yearly expenses +25 %");

		effects[GENRE.NU.ordinal()].add("Album ads are more effective");
		effects[GENRE.NU.ordinal()].add("No bonus for matching album themes");

		effects[GENRE.MATH.ordinal()].add("1 free level up point for an album");
		effects[GENRE.MATH.ordinal()].add("Note generation -25%");
	}

	/**
	 * Writes this genre's coefficients into the other systems. Only the nine genres with cases
	 * change anything; the rest leave every field as it is. POWER and INDUSTRIAL write the same
	 * song improvement fields, so deactivateGenre must run for the old genre before this runs for
	 * the new one.
	 */
	public void activateGenre(GENRE genre){
		switch (genre){
		case PUNK  		    :genre_exp_gain_coefficient_genre=1.5;gameThread.eventSystem.accident_chance_coefficient_genre=2.0; break;
		case GLAM           :gameThread.band.accessory_effect_coefficient_genre=1.5;gameThread.skillSystem.reload_time_coefficient_genre=1.25;break;
		case ALTERNATIVE	  :gameThread.songSystem.recording_quality_bonus_genre=0.5;genre_exp_gain_coefficient_genre=0.75;break;
		case THRASH         :gameThread.band.energy_reduction_coefficient_genre=1.5;gameThread.songSystem.hcfans_coefficient_genre=2.0;break;
		case POWER          :gameThread.itemSystem.song_improvement_bonus_genre=-1;	gameThread.skillSystem.song_improvement_bonus_genre=-1;	gameThread.memberSystem.training_effectiveness_coefficient=1.5;break;
		case INDUSTRIAL     :gameThread.itemSystem.song_improvement_bonus_genre=1;gameThread.skillSystem.song_improvement_bonus_genre=1;gameThread.songSystem.extra_penalty_for_bad_rec_quality_genre=true;break;
		case GRUNGE         :gameThread.salesSystem.yearly_expenses_coefficient_genre=1.25; break;
		case NU             :gameThread.songSystem.ads_coefficient_genre=1.5; break;
		case MATH           :gameThread.songSystem.album_star_reward_addition_genre=1;gameThread.band.songpoints_generation_chance_coefficient_genre=0.8; break;
		}
	}	

	/**
	 * Restores the neutral values (1.0, 0 or false) for exactly the fields activateGenre sets for
	 * the same genre.
	 */
	public void deactivateGenre(GENRE genre){
		switch (genre){
		case PUNK  		    :genre_exp_gain_coefficient_genre=1.0;gameThread.eventSystem.accident_chance_coefficient_genre=1.0;break;
		case GLAM           :gameThread.skillSystem.reload_time_coefficient_genre=1.0;gameThread.band.accessory_effect_coefficient_genre=1.0;break;
		case ALTERNATIVE:gameThread.songSystem.recording_quality_bonus_genre=0.0;genre_exp_gain_coefficient_genre=1.0;break;
		case THRASH         :gameThread.band.energy_reduction_coefficient_genre=1.0;gameThread.songSystem.hcfans_coefficient_genre=1.0;break;
		case POWER          :gameThread.itemSystem.song_improvement_bonus_genre=0;gameThread.skillSystem.song_improvement_bonus_genre=0;gameThread.memberSystem.training_effectiveness_coefficient=1.0;break;
		case INDUSTRIAL     :gameThread.itemSystem.song_improvement_bonus_genre=0;gameThread.skillSystem.song_improvement_bonus_genre=0;gameThread.songSystem.extra_penalty_for_bad_rec_quality_genre=false;break;
		case GRUNGE         :gameThread.salesSystem.yearly_expenses_coefficient_genre=1.0; break;
		case NU             :gameThread.songSystem.ads_coefficient_genre=1.0; break;
		case MATH           :gameThread.songSystem.album_star_reward_addition_genre=0;gameThread.band.songpoints_generation_chance_coefficient_genre=1.0; break;
		}
	}

	/**
	 * Only changes the selection on the genre list; genres neither developable nor choosable are
	 * ignored without a sound.
	 */
	public void setGenre(GENRE genre){
		if (genreCanBeDeveloped(genre) || playerCanChoose(genre)){
			gameThread.gameView.gam.playButton2();
			selected_genre=genre;
			selected_genre_i=genre.ordinal();
		}
	}

	public int getGenreLevel(GENRE genre){ return genreLevels[genre.getCode()]; }
	public int getGenreLevel(int genre_i){ return genreLevels[genre_i]; }

	public void drawCurrentGenreExp(Canvas c, Rect r, Paint p1, Paint p2){ drawGenreExp(c,current_genre,r,p1,p2);}
	/**
	 * The change price is the bar's target and the band's drawn song points its progress.
	 */
	public void drawGenreChangingProcess(Canvas c, Rect r, Paint p1, Paint p2){ G.drawInvertedBar(c, r, genreChangePrices[current_genre.ordinal()], gameThread.band.songpoints_draw, p1, p2); }
	public void drawGenreExp(Canvas c, GENRE genre, Rect r, Paint p1, Paint p2){
		// Below the maximum the bar compares the level's limit with the home-screen counter; at
		// the maximum it passes 10 and 10.
		if (genreLevels[genre.getCode()]<MAX_GENRE_LEVEL)
			G.drawInvertedBar(c, r, genreExpLimits[genreLevels[genre.getCode()]], gameThread.v.current_genre_exp_home_draw, p1, p2);
		else
			G.drawInvertedBar(c, r, 10, 10, p1, p2);
	}

	/**
	 * Caps every loaded level at 5, the value of MAX_GENRE_LEVEL, so the level checks elsewhere
	 * hold.
	 */
	public void fixGenreLevelBugAfterLoad(){
		for (int i=0; i<14; i++)
			if (genreLevels[i]>5)
				genreLevels[i]=5;
	}

	/**
	 * Applies every multiplier in order, truncating after the golden-age and genre steps, then
	 * allows at most one level-up per call. At level 1 with 40 exp, a gain of 200 gives 240, which
	 * passes 50 and leaves 190 at level 2; the limit of 100 is not checked until the next call.
	 */
	public void addExp(GENRE genre, int amount){
		int genre_i=genre.getCode();
		if (genreLevels[genre_i]<MAX_GENRE_LEVEL){
			// Blocks experience only for the pending target genre during a change; other genres
			// still gain.
			if (!changing_genre || genre!=getCurrentGenre()){

				if (gameThread.band.lack_of_inspiration)
					amount*=0;
				if (gameThread.calendar.xp_up)
					amount*=gameThread.calendar.xp_multiplier;
				// Example: 10 with golden age gives 15, and with PUNK's 1.5 gives 22.5, truncated
				// to 22.
				if (gameThread.band.goldenage)
					amount=(int)(amount*1.5);
				amount=(int)(amount*genre_exp_gain_coefficient_genre);
				genreExp[genre_i]+=amount;
				if (genreExp[genre_i]>=genreExpLimits[genreLevels[genre_i]]){
					genreExp[genre_i]-=genreExpLimits[genreLevels[genre_i]];
					levelUp(genre);
				}
			}
		}
	}

	/**
	 * Clamps to 1..100, so a public genre never drops to 0 through this path; 98 + 5 gives 100 and
	 * 2 - 3 gives 1.
	 */
	public void addGenrePopularity(GENRE genre, int value){
		genrePopularities[genre.ordinal()]+=value;
		if (genrePopularities[genre.ordinal()]>100)
			genrePopularities[genre.ordinal()]=100;
		else
			if (genrePopularities[genre.ordinal()]<1)
				genrePopularities[genre.ordinal()]=1;
	}

	/**
	 * No clamping here, unlike addGenrePopularity.
	 */
	public void setGenrePopularity(GENRE genre, int value){ genrePopularities[genre.ordinal()]=value; }

	public	String	getCurrentGenreName(){return G.genrenames[current_genre.getCode()];}
	public int		getCurrentGenreExp  (){return genreExp   [current_genre.getCode()];}
	public int		getCurrentGenreLevel(){return genreLevels[current_genre.getCode()];}

	/**
	 * Finishes a pending change started by changeOrDevelop; song points are zeroed first, and the
	 * drawn value is synced so the bar empties.
	 */
	public void genreChangeReady(){
		gameThread.band.songpoints=0;
		gameThread.band.songpoints_draw=gameThread.band.songpoints;
		changeToGenre();
	}

	/**
	 * Runs after current_genre already holds the new genre, either right away after research or at
	 * the end of a pending change.
	 */
	public void changeToGenre(){

		gameThread.playSoundNow(29);
		// A genre reaching its first switch at level 0 becomes level 1 and has its change price
		// halved, rounding up; 90 becomes 45.
		if (genreLevels[current_genre.ordinal()]<=0){
			genreLevels[current_genre.ordinal()]++;
			genreChangePrices[current_genre.ordinal()]=(int)Math.ceil(genreChangePrices[current_genre.ordinal()]/2.0);
		}
		activateGenre(current_genre);

		changing_genre=false;
		gameThread.band.updateStrengthEffects();
		// Syncs the home-screen counter to the new genre's stored experience.
		gameThread.v.current_genre_exp_home_draw=genreExp[current_genre.ordinal()];

		String questionbox_message="Your genre is now ";
		questionbox_message=questionbox_message.concat(G.genrenames[current_genre.ordinal()]).concat(". The following effects are active:\r\n");
		for (int i=0; i<effects[current_genre.ordinal()].size(); i++){
			questionbox_message=questionbox_message.concat("\r\n");
			questionbox_message=questionbox_message.concat(effects[current_genre.ordinal()].elementAt(i));
		}

		gameThread.questionBox.addEvent(new BasicText(questionbox_message, "GENRE ACTIVE"));

		int current_day=gameThread.calendar.getNDays();
		// Changing again within 365 days of the last recorded change costs 75 fans per fan level.
		// With day 0 as the marker, the first change never counts.
		if (current_day-day_when_genre_was_changed_last_time<365 && day_when_genre_was_changed_last_time>0){
			gameThread.band.addFans(-75*gameThread.band.getFansLevel());
			questionbox_message="Some of your fans think that you are changing your genre too often. They feel that your musical style is becoming too unfamiliar and unrecognizable. You have lost some fans.";
			gameThread.questionBox.addEvent(new BasicText(questionbox_message,"FANS UNHAPPY"));
		}
		// Recomputes abilities for members 0 to 4 now that the genre effects changed.
		for (int i=0; i<5; i++)
			gameThread.band.getMember(i).calcEffectiveAbilities();

		day_when_genre_was_changed_last_time=current_day;

		// Always reports the new genre's popularity band, using the "is" wording rather than "has
		// changed".
		informAboutGenrePopularity(false);
	}

	/**
	 * Research takes priority: if the genre is developable and affordable it is paid for and
	 * switched to immediately. Otherwise a choosable genre other than the current one starts a
	 * pending change.
	 */
	public void changeOrDevelop(){
		if (genreCanBeDeveloped(selected_genre) || playerCanChoose(selected_genre)){
			if (genreCanBeDeveloped(selected_genre) && gameThread.band.skillpoints>=getGenreResearchPrice(selected_genre)){
				gameThread.gameView.gam.playButton1();
				gameThread.band.skillpoints-=getGenreResearchPrice(selected_genre);
				genreCanBeDeveloped[selected_genre.ordinal()]=false;
				playerCanChoose[selected_genre.ordinal()]=true;
				// The old effects come off before current_genre moves, because deactivateGenre
				// acts on the genre it is given.
				deactivateGenre(current_genre);
				current_genre=selected_genre;
				gameThread.v.current_genre_exp_home_draw=genreExp[current_genre.ordinal()];
				changeToGenre();
				gameThread.goToGenreScreen();
			}
			else
				if (playerCanChoose(selected_genre) && current_genre!=selected_genre){
					gameThread.gameView.gam.playButton1();

					deactivateGenre(current_genre);
					// From here until changeToGenre, no genre's effects are active, and
					// updateStrengthEffects is told of the change at once.
					changing_genre=true;
					gameThread.band.updateStrengthEffects();
					current_genre=selected_genre;
					// Song points restart at zero, so progress toward the change price begins from
					// empty.
					gameThread.band.setSongpoints(0);
					gameThread.band.songpoints_draw=0;
					
					gameThread.goToHomeScreen();
				}
		}
	}

	/**
	 * Each public genre moves once per call: by the table's direction, or by H.getRandomInt(-1,1)
	 * when the direction is 0. Non-public genres never move.
	 */
	public void updateGenres(){
		for (int i=0; i<14; i++)
			if (genrePublic[i]){
				int pop_before=genrePopularities[i];
				if (getGenrePopularityDirection(i)==0)
					addGenrePopularity(GENRE.get(i), H.getRandomInt(-1,1));
				else
					addGenrePopularity(GENRE.get(i), getGenrePopularityDirection(i));
				int pop_after=genrePopularities[i];

				// The current genre gets a message only when its popularity crosses a band edge;
				// 49 to 50 moves band 1 to band 2 and reports, while 50 to 51 does not.
				if (getCurrentGenre().getCode()==i){
					int pop_lvl_before=getGenrePopLevel(pop_before);
					int pop_lvl_after=getGenrePopLevel(pop_after);
					if (pop_lvl_before!=pop_lvl_after)
						informAboutGenrePopularity(true);
				}
			}
		updateGenrePopularityOrder();
	}

	/**
	 * Insertion sort by descending popularity over all 14 genres, public or not. It uses strict
	 * greater-than, so ties keep ascending ordinal order. Popularities 100, 15, 40 and then zeros
	 * give the order 0, 2, 1, 3, 4, and so on.
	 */
	public void updateGenrePopularityOrder(){
		int n_public_genres=0;
		for (int i=0; i<genrePublic.length; i++)
			if (genrePublic[i])
				n_public_genres++;

		ordered_list.clear();
		genrePopularityOrder.clear();
		for (int i=0; i<14; i++){
			boolean place_found=false;
			// Inserts before the first stored value that is lower, which keeps ordered_list
			// descending.
			for (int j=0; j<ordered_list.size(); j++)
				if (genrePopularities[i]>ordered_list.elementAt(j)){
					ordered_list.add(j,genrePopularities[i]);
					genrePopularityOrder.add(j,i);
					place_found=true;
					break;
				}
			// No lower value was found, so the genre goes last in both vectors, keeping them
			// aligned.
			if (!place_found){
				ordered_list.add(genrePopularities[i]);
				genrePopularityOrder.add(i);
			}
		}
	}

	/**
	 * Index is a rank from 0 and must be below 14, the size after updateGenrePopularityOrder.
	 */
	public GENRE getGenreAccordingToPopularityOrder(int index){
		return GENRE.get(genrePopularityOrder.elementAt(index));
	}

	public Bitmap getGenreIcon(GENRE genre){
		Bitmap genre_icon;
		int genre_group=genre_groups[genre.ordinal()];
		genre_icon=getGenreIcon(genre_group);
		return genre_icon;
	}

	/**
	 * Group 0 gives the technical icon and 1 the aggressive one; 2 and any other value fall to the
	 * emotional icon.
	 */
	public Bitmap getGenreIcon(int genre_group){
		Bitmap genre_icon;
		switch (genre_group){
		case 0     :genre_icon=G.genre_icon_technical; break;
		case 1     :genre_icon=G.genre_icon_aggressive; break;
		default  :genre_icon=G.genre_icon_emotional; break;
		}
		return genre_icon;
	}

	public int getGenreGroup(GENRE genre){
		return genre_groups[genre.ordinal()];
	}

	public Bitmap getCurrentGenreIcon(){
		return getGenreIcon(current_genre);
	}

	/**
	 * Must be called after deserialization, before any drawing, experience or change method runs.
	 */
	public void setGameThread(GameThread gameThread){
		this.gameThread=gameThread;
	}

	/**
	 * Bands of 25 points: 24 gives 0, 25 gives 1, 74 gives 2 and 75 or more gives 3. updateGenres
	 * uses these to detect crossings.
	 */
	public int getGenrePopLevel(int popularity){
		return popularity<25?0:popularity<50?1:popularity<75?2:3;
	}

	/**
	 * Uses the same thresholds as getGenrePopLevel, so the text always matches the band whose
	 * crossing triggered it. The flag only chooses the opening wording.
	 */
	public void informAboutGenrePopularity(boolean genre_popularity_has_changed){
		int popularity=getGenrePopularity(current_genre);
		String questionbox_message;		
		String questionbox_topic="GENRE POPULARITY";
		String genrename=G.genrenames[current_genre.getCode()];
		if (genre_popularity_has_changed)
			questionbox_message="The popularity of "+genrename+" has changed. It has become ";
		else
			questionbox_message=genrename+" is ";
		if (popularity<25){
			questionbox_message=questionbox_message+"really unpopular. Most people don't even know about it, and media doesn't seem to care.\r\n\r\n";
			questionbox_message=questionbox_message+"Because of this, new fans will be easily attracted by your band, but getting more fame will be much more difficult.";
		}
		else
			if (popularity<50){
				questionbox_message=questionbox_message+"somewhat unpopular. Many people know about it, but it hasn't gotten the attention of masses.\r\n\r\n";
				questionbox_message=questionbox_message+"Because of this, it will be quite easy to get more fans, but also somewhat difficult to get more fame.";
			}
			else
				if (popularity<75){
					questionbox_message=questionbox_message+"quite popular. Many people listen to it, and media seems to be interested in it. \r\n\r\n";
					questionbox_message=questionbox_message+"Because of this, it will be quite easy to get more fame, but also somewhat difficult to get more fans.";
				}
				else{
					questionbox_message=questionbox_message+"extremely popular and mainstream. People all around the world and of all ages listen to it.\r\n\r\n";
					questionbox_message=questionbox_message+"Because of this, media will be very interested in your band, thus increasing your fame, but it will also significantly reduce the interest of potential new fans.";
				}
		gameThread.questionBox.addEvent(new BasicText(questionbox_message, questionbox_topic));
	}
}
