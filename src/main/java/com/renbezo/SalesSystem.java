/*
 * Runs a band's business side: the daily sales of the album currently on the market, the yearly
 * expense bill, the paged stats screens, the annual awards ceremony, and the image actions that
 * trade money and development points for reputation, fame, fans or album publicity. A record comes
 * in through addRecord, which closes any running sale and calls releaseAlbum. Each update call
 * then advances one sales day: it collects money, decays sales and publicity, reports the chart
 * debut on day 7 and the style reaction on day 30, until endCurrentRecordSales files the record in
 * the top-three list. The awards run in stages: startAwards resets them, updateAwards animates
 * each stage, getAwardsText builds the stage's text, and clickWhileAwards skips ahead or closes
 * and moves play on. Most results reach the player as events queued on the game thread's question
 * box.
 */
package com.renbezo;

import android.graphics.Canvas;
import android.text.Layout;
import android.text.StaticLayout;

import com.renbezo.events.BasicText;
import com.renbezo.events.ChartTooMainstream;

import java.io.Serializable;
import java.util.Vector;

public class SalesSystem implements Serializable{
	private static final long serialVersionUID = 1L;
	
	/**
	 * Transient, so it is not serialized; setGameThread reattaches it. Every method here reaches
	 * the band, calendar, songs and UI through this reference.
	 */
	transient GameThread gameThread;
	
	/**
	 * True from releaseAlbum until endCurrentRecordSales; it gates the daily work in update and
	 * the album-publicity image action.
	 */
	private boolean selling_record;
	/**
	 * The album on the market, or null once its sales end; collectMoneyFromAlbumSales,
	 * reduceRecordSales and the day-7 and day-30 events read it assuming a sale is running.
	 */
	public Record current_record;
	/**
	 * Holds up to three finished records in descending sales order, maintained by
	 * addRecordToBestRecords.
	 */
	private Vector<Record> best_selling_records;
	/**
	 * Lifetime count of albums sold across every record; its display copy recordsales_total_s is
	 * refreshed each sales day.
	 */
	public long recordsales_total;
	/**
	 * Parallel to image_action_names and both cost arrays: index 0..4 means the same action in
	 * each.
	 */
	public final String[] image_action_infos = {"Positive publicity stunt", "Negative publicity stunt", "Draw media's attention", "Organize a fan event", "Intensive marketing"};
	public final String[] image_action_names = {"Increase reputation", "Decrease reputation",              "Increase fame",         "Increase fans",      "Boost album sales"};
	/**
	 * Recomputed by updateImageActionCosts; the devpoint cost at index 4 is refreshed only while a
	 * record is selling and otherwise keeps its last value.
	 */
	public int[] image_action_costs_devpoint;
	public int[] image_action_costs_money;
	/**
	 * Consecutive days with zero daily sales; reset by any sale and compared against
	 * MAX_DAYS_WITHOUT_SALES.
	 */
	private int record_time_without_sales;
	private final int MAX_DAYS_WITHOUT_SALES = 28;
	/**
	 * These three flags are read in clickWhileAwards in the order review, gig, songs; the first
	 * one set decides what runs after the ceremony and is cleared there.
	 */
	public boolean should_go_to_songs_after_awards = false;
	public boolean should_go_to_review_after_awards = false;
	public boolean should_go_to_gig_after_awards = false;
	/**
	 * While set, each day's album income is halved; it is cleared when the record's sales end.
	 */
	public boolean give_half_of_money_to_charity = false;
	
	public int updates_since_publicity_reduce;
	
	//yearly_expenses calculation
	public final int[] HOUSE_EXPENSES = {1000,100000,500000};
	/**
	 * Indexed directly by gigSystem.road_crew_level, as HOUSE_EXPENSES is by band.home, so those
	 * levels must stay within 0..3 and 0..2.
	 */
	public final int[] CREW_EXPENSES = {0,1000,50000,200000};
	/**
	 * Multiplier for every expense category; at exactly 1 the scaling step is skipped.
	 */
	public double yearly_expenses_coefficient_genre = 1;
	private int yearly_expenses_artists;
	private int yearly_expenses_house;
	private int yearly_expenses_roadcrew;
	private int yearly_expenses_misc;
	/**
	 * Sum of the four categories after the genre multiplier and the 0.8 discount; the _s strings
	 * are its display copies for drawSalesScreen.
	 */
	private int yearly_expenses_total;
	private String yearly_expenses_artists_s;
	private String yearly_expenses_house_s;
	private String yearly_expenses_roadcrew_s;
	private String yearly_expenses_total_s;
	
	//Stats page limits
	public boolean max_disco_reached = false;
	/**
	 * Set once the award-limit warning has been shown so it is not repeated;
	 * max_pastmembers_reached plays the same role for the member list.
	 */
	public boolean max_awards_reached = false;
	public boolean max_pastmembers_reached = false;
	
	//Stats page
	public int n_awards_won = 0;
	/**
	 * Offset added to the discography numbering, so the listed albums keep their numbers when
	 * older ones are gone.
	 */
	public int n_albums_removed = 0;
	/**
	 * Capped at 200 entries by memberIn, which drops the oldest first.
	 */
	public Vector<PastMemberInfo> past_members;
	/**
	 * won_awards_text1 and won_awards_text2 are parallel: the award title and the winner's name
	 * share an index and are trimmed together.
	 */
	public Vector<String> won_awards_text1;
	public Vector<String> won_awards_text2;
	/**
	 * Chooses the list that statsNextPage and statsPrevPage page through: 1 is discography at 5
	 * per page, 2 is awards and 3 is past members at 10 per page.
	 */
	public int stats_mode = 0;
	public boolean[] available_image_actions;
	/**
	 * Reset by startAwards and counted per stage won; clickWhileAwards turns it into fame, an
	 * achievement check and album publicity.
	 */
	public int n_awards_won_this_year = 0;
	/**
	 * Yearly album income, zeroed by clearYearlyProfits at fiscal year end together with
	 * yearly_profit_tours.
	 */
	public int yearly_profit_albums = 0;
	public int yearly_profit_tours = 0;
	
	/**
	 * Days since the current record's release, advanced once per update call; it triggers the
	 * day-7 and day-30 events.
	 */
	private int recordsale_time_days;
	
	//image action choose screen graphics
	public int selected_image_action_i = -1;
	public int selected_image_action_cost_money = 0;
	public int selected_image_action_cost_pluspoint = 0;
	
	/**
	 * Per style axis (8 of them), a running tally of the style values used. A tally beyond plus or
	 * minus 5 marks that direction as overused in albumStyleBonus, and each album moves every
	 * tally one step toward zero.
	 */
	public int[] album_style_sums;
	/**
	 * Bonus per axis from the last albumStyleBonus run, read again when fan comments are picked.
	 */
	public int[] album_style_bonuses;
	public int stats_page = 0;
	public boolean some_award_won = false;
	/**
	 * The cumulative style total an axis must exceed for the distinct-style reward; it rises by 5
	 * each time that reward is given.
	 */
	public int album_style_super_bonus_th = 15;
	
	/**
	 * Set the first time a chart debut reaches position 1.
	 */
	public boolean chart_1_reached = false;
	
	/**
	 * Lets endOfFiscalYear forgive one shortfall; after that a shortfall brings the full penalty.
	 */
	public boolean emergency_money_stash_used = false;
	
	/**
	 * Makes the top-10 fan loss in albumChartDebut happen only once per game.
	 */
	public boolean chart_too_mainstream_done = false;
	
	/**
	 * The value 0 means no top-100 debut yet; otherwise it holds the best, lowest position
	 * reached.
	 */
	public int best_chart_debut = 0;
	public int best_oneweek_sale = 0;
	public int best_review = 0;

	
	
	private String recordsales_total_s = "0";
	public String best_oneweek_sale_s = "0";
	private String yearly_expenses_misc_s = "0";
	/**
	 * Next enemy band to win album of the year; it cycles through the enemy band list in order.
	 */
	private int enemy_album_award_i = 0;
	/**
	 * Set by setAlbumAward and cleared when the ceremony closes; stage 10 gives album of the year
	 * to awards_album_name only when this is true.
	 */
	private boolean awards_album;
	private String awards_album_name;
	/**
	 * Added into the yearly bill by updateExpenses as the misc category.
	 */
	public int misc_expense = 0;
	public String misc_expense_s = "0";
	
	//Awards page
	private transient StaticLayout awards_layout;
	/**
	 * Top y of the awards text, shifted so that multi-line text stays centred around 150.
	 */
	private int awards_text_y;
	/**
	 * Ceremony stage from 0 to 11: odd stages are announcements, stages 2, 4, 6 and 8 give the
	 * vocal, guitar, bass and drum results, stage 10 the album, and stage 11 the farewell.
	 */
	int awards_process;
	/**
	 * Update ticks spent in the current stage; reset at each stage change, it drives the fade,
	 * frame and sound timing.
	 */
	private int awards_updates;
	private int awards_alpha;
	private int awards_guy_frame_i;
	public boolean awards_started = false;
	/**
	 * Screen to return to when the ceremony closes and no follow-up flag is set.
	 */
	private G.SCREEN awards_accessed_from;
	
	/**
	 * The inband argument is not stored; the band is always read through the game thread. The
	 * arrays are sized 5 for image actions and 8 for style axes.
	 */
	public SalesSystem(Band inband, GameThread gThread){
		gameThread = gThread;
		recordsale_time_days = 0;
		available_image_actions = new boolean[5];
		image_action_costs_devpoint = new int[5];
		image_action_costs_money = new int[5];
		best_selling_records = new Vector<Record>();
		past_members = new Vector<PastMemberInfo>();
		won_awards_text1 = new Vector<String>();
		won_awards_text2 = new Vector<String>();
		album_style_sums = new int[8];
		album_style_bonuses = new int[8];
		selling_record = false;
		recordsales_total = 0;
		updates_since_publicity_reduce = 0;
	}
	
	/**
	 * Logs a new member with the current year. The warning fires once, at exactly 200 entries;
	 * from the 201st add on, the oldest entry is dropped, so the list stays at 200.
	 */
	public void memberIn(Artist inartist){
		past_members.add(new PastMemberInfo(inartist.getName(),inartist.getInstrument(),gameThread.calendar.getYearInt()));
		//Display only a limited amount of past members info
		if(past_members.size() == 200){
			if(!gameThread.salesSystem.max_pastmembers_reached){
				gameThread.salesSystem.max_pastmembers_reached = true;
				gameThread.questionBox.addEvent(new BasicText("You have now recruited new members 200 times. This is the maximum amount that can be stored in your stats page. If you recruit more artists, your oldest band member info will be removed.","Member info limit"));
			}
		}
		if(past_members.size() > 200){
			past_members.removeElementAt(0);
		}
	}
	
	/**
	 * Closes every still-active entry whose instrument matches the leaving artist and stamps it
	 * with the current year. Matching is by instrument rather than name, so any still-active entry
	 * on that instrument is closed.
	 */
	public void memberOut(Artist inartist){
		for(int i=0; i<past_members.size(); i++){
			if(past_members.elementAt(i).instrument == inartist.getInstrument() && past_members.elementAt(i).still_in){
				past_members.elementAt(i).end(gameThread.calendar.getYearInt());
			}
		}
	}
	
	/**
	 * Recomputes the yearly bill from the five members' salaries, the house level, the road crew
	 * level and the misc expense, then applies the genre multiplier and one 20% discount. Example:
	 * salaries of 10000 with coefficient 1.5 become 15000, then 12000 if a member lowers costs.
	 * Each cast truncates, so rounding happens per category before the sum.
	 */
	public void updateExpenses(){
		yearly_expenses_artists = 0;
		for(int i=0; i<5; i++){
			Artist artist = gameThread.band.getMember(i);
			// Empty member slots add no salary.
			if(artist != null){
				yearly_expenses_artists += artist.getSalary();
			}
		}
		yearly_expenses_house = HOUSE_EXPENSES[gameThread.band.home];
		yearly_expenses_roadcrew = CREW_EXPENSES[gameThread.gigSystem.road_crew_level];
		yearly_expenses_misc = misc_expense;
		
		if(yearly_expenses_coefficient_genre != 1){
			yearly_expenses_artists =  (int) (yearly_expenses_artists * yearly_expenses_coefficient_genre);
			yearly_expenses_house =  (int) (yearly_expenses_house * yearly_expenses_coefficient_genre);
			yearly_expenses_roadcrew =  (int) (yearly_expenses_roadcrew * yearly_expenses_coefficient_genre);
			yearly_expenses_misc =  (int) (yearly_expenses_misc * yearly_expenses_coefficient_genre);
		}

		// The break applies the 20% cut only once, even if several members lower costs.
		for(int i=0; i<5; i++){
			if(gameThread.band.getMember(i).lowers_yearly_costs){
				yearly_expenses_artists =  (int) (yearly_expenses_artists * 0.8);
				yearly_expenses_house =  (int) (yearly_expenses_house * 0.8);
				yearly_expenses_roadcrew =  (int) (yearly_expenses_roadcrew * 0.8);
				yearly_expenses_misc =  (int) (yearly_expenses_misc * 0.8);
				break;
			}
		}
		
		yearly_expenses_total = yearly_expenses_artists + yearly_expenses_house + yearly_expenses_roadcrew + yearly_expenses_misc;
		// drawSalesScreen shows only these cached strings, so the screen is stale until this
		// method runs again.
		yearly_expenses_artists_s = G.numFormatterForMoney(yearly_expenses_artists);
		yearly_expenses_house_s = G.numFormatterForMoney(yearly_expenses_house);
		yearly_expenses_roadcrew_s = G.numFormatterForMoney(yearly_expenses_roadcrew);
		yearly_expenses_total_s = G.numFormatterForMoney(yearly_expenses_total);
		yearly_expenses_misc_s = G.numFormatterForMoney(yearly_expenses_misc);
	}
	
	/**
	 * Called at the start of endOfFiscalYear, before the new bill is charged.
	 */
	public void clearYearlyProfits(){
		yearly_profit_albums = 0;
		yearly_profit_tours = 0;
	}
	
	/**
	 * Has three outcomes. With enough money the bill is paid in full. If money is short and the
	 * emergency stash is unused, the balance is zeroed and the stash is spent. If money is short
	 * again, the full bill is still charged and the band loses its mood, a quarter of its fame and
	 * fans, and 40% of each city's popularity. Example: 30000 on hand against a 50000 bill, first
	 * time, leaves 0 with no penalty.
	 */
	public void endOfFiscalYear(){
		clearYearlyProfits();
		updateExpenses();
		if(gameThread.band.getMoney() >= yearly_expenses_total){
			gameThread.band.addMoney(-yearly_expenses_total);
			String outstring = "It is time to pay the yearly expenses, which are ";
			outstring = outstring.concat(G.numFormatterForMoney(yearly_expenses_total)).concat(" $ in total. This sum has been deducted from your account.");
			gameThread.questionBox.addEvent(new BasicText(outstring,"YEARLY EXPENSES"));
		} else if(!emergency_money_stash_used){
			String outstring = "It is time to pay the yearly expenses, which are ";
			outstring = outstring.concat(G.numFormatterForMoney(yearly_expenses_total)).concat(" $ in total. You didn't have enough money to cover all the expenses, but luckily you could collect just enough money by selling your family jewels. But be warned: next time you won't have anything to sell.");
			// The missing part is forgiven; only the current balance is lost.
			gameThread.band.setMoney(0);
			emergency_money_stash_used = true;
			gameThread.questionBox.addEvent(new BasicText(outstring,"YEARLY EXPENSES"));
		} else{
			gameThread.band.setMood(0);
			// Unlike the stash branch, the whole total is charged even though the balance is below
			// it.
			gameThread.band.addMoney(-yearly_expenses_total);
			String outstring = "It is time to pay the yearly expenses, which are ";
			outstring = outstring.concat(G.numFormatterForMoney(yearly_expenses_total)).concat(" $ in total. You didn't have enough money to cover all the expenses. This has crushed the mood and image of your band!");
			gameThread.questionBox.addEvent(new BasicText(outstring,"YEARLY EXPENSES"));
			// The cast truncates toward zero, so fame of 1003 loses 250 (1003 × 0.25 = 250.75).
			int temp = -(int) (gameThread.band.getFame()*0.25);
			gameThread.band.addFame(temp);
			temp = -(int) (gameThread.band.getFans()*0.25);
			gameThread.band.addFans(temp);
			// Covers all 18 cities, the same two groups of 9 drawn in drawFameScreen.
			for(int i=0; i < 18; i++){
				temp = -(int) (gameThread.band.getCityPopularity(i)*0.4);
				gameThread.band.addCityPopularity(i, temp);
			}
		}
	}

	/**
	 * A new record replaces the running one: the old sale is closed and reported first, then both
	 * day counters restart before releaseAlbum turns selling back on.
	 */
	public void addRecord(Record inrecord){
		if(selling_record){
			endCurrentRecordSales();
		}
		selling_record = false;
		current_record = inrecord;
		record_time_without_sales = 0;
		recordsale_time_days = 0;
		releaseAlbum();
	}
	
	/**
	 * Builds the sales report, hides the sales display and moves the record into the top-three
	 * list before clearing current_record. Weeks are whole days divided by 7, so 20 days reports 2
	 * weeks. Income is sales times per-record profit over 100, so 10000 sold at profit 150 reports
	 * 15000.
	 */
	public void endCurrentRecordSales(){
		selling_record = false;
		gameThread.setShowRecordSales(false);
		String message = current_record.getName().concat(" is now off the market. During ");
		message = message.concat(Integer.toString(recordsale_time_days/7)).concat(" weeks it sold ");
		message = message.concat(G.numFormatterForMoney(current_record.getSales())).concat(" pieces. With a ");
		message = message.concat(current_record.profit_s).concat("$ royalty/record it makes ");
		message = message.concat(G.numFormatterForMoney(current_record.getSales()*current_record.getProfit()/100)).concat("$. ");
		// The charity note reports the halving already applied each day in
		// collectMoneyFromAlbumSales; the flag is reset so the next record starts without it.
		if(give_half_of_money_to_charity){
			message = message.concat("You gave half of that to charity. ");
		}
		give_half_of_money_to_charity = false;
		message = message.concat("You have now sold ");
		message = message.concat(G.numFormatterForMoney(recordsales_total)).concat(" albums altogether.");
		gameThread.questionBox.addEvent(new BasicText(message,"ALBUM SALES REPORT"));
		recordsale_time_days = 0;
		addRecordToBestRecords(current_record);
		current_record = null;
	}
	
	/**
	 * Inserts the record before the first entry that sold strictly fewer, then trims the list to
	 * three; a record that ties an existing one goes after it. Example: 900, 500, 300 plus a new
	 * 600 becomes 900, 600, 500. If no entry is beaten, the record is appended only while fewer
	 * than three are held.
	 */
	public void addRecordToBestRecords(Record inrecord){
		for(int i=0; i<best_selling_records.size(); i++){
			if(inrecord.getSales() > best_selling_records.elementAt(i).getSales()){
				best_selling_records.add(i, inrecord);
				if(best_selling_records.size() > 3){
					best_selling_records.remove(3);
				}
				return;
			}
		}
		if(best_selling_records.size() < 3){
			best_selling_records.add(best_selling_records.size(),inrecord);
		}
	}
	
	public void drawStatsButtons(Canvas canvas){
		G.draw(G.stats_buttons_overlay, canvas, 6, 362);
	}
	
	/**
	 * Moves to the next page while items remain beyond it, otherwise wraps to page 0; the sound
	 * plays only when the list spans more than one page. Example with 12 awards: on page 0, 12 >
	 * 10 gives page 1; on page 1, 12 > 20 fails, so back to page 0. Other stats_mode values leave
	 * the page unchanged.
	 */
	public void statsNextPage(){
		switch(stats_mode){
			case 1:	//Discography
				if(gameThread.songSystem.released_album_names.size() > 5){gameThread.playSoundNow(65);}
				if(gameThread.songSystem.released_album_names.size() > (stats_page+1)*5){
					stats_page++;
				} else{
					stats_page = 0;
				}
				break;
			case 2:	//Won awards
				if(won_awards_text1.size() > 10){gameThread.playSoundNow(65);}
				if(won_awards_text1.size() > (stats_page+1)*10){
					stats_page++;
				} else{
					stats_page = 0;
				}
				break;
			case 3:	//Past members
				if(past_members.size() > 10){gameThread.playSoundNow(65);}
				if(past_members.size() > (stats_page+1)*10){
					stats_page++;
				} else{
					stats_page = 0;
				}
				break;
				
		}
	}
	
	/**
	 * From page 0 it wraps to the last page, (size-1)/pageSize: 12 awards gives 11/10 = 1. An
	 * empty list gives -1/10, which Java truncates to 0.
	 */
	public void statsPrevPage(){
		switch(stats_mode){
		case 1:	//Discography
			if(gameThread.songSystem.released_album_names.size() > 5){gameThread.playSoundNow(65);}
			if(stats_page <= 0){
				stats_page = (gameThread.songSystem.released_album_names.size()-1)/5;
			} else{
				stats_page--;
			}
			break;
		case 2:	//Won awards
			if(won_awards_text1.size() > 10){gameThread.playSoundNow(65);}
			if(stats_page <= 0){
				stats_page = (won_awards_text1.size()-1)/10;
			} else{
				stats_page--;
			}
			break;
		case 3:	//Past members
			if(past_members.size() > 10){gameThread.playSoundNow(65);}
			if(stats_page <= 0){
				stats_page = (past_members.size()-1)/10;
			} else{
				stats_page--;
			}
			break;
	}
		
	}
	
	/**
	 * i walks the album vectors for the current page and j is the on-screen slot 0..4, each 62
	 * pixels tall. The song system's released_album_* vectors are all read at index i, so each
	 * needs an entry at every index of released_album_names.
	 */
	public void drawDiscographyScreen(Canvas canvas){
		if(gameThread.songSystem.released_album_names.size() != 0){
			int i = 0;
			int j = 0;
			for(i=stats_page*5+0; i<gameThread.songSystem.released_album_names.size() && i<stats_page*5+5; i++,j++){
				G.draw(G.discography_slot, canvas, G.song_slot_locations[j].left, G.song_slot_locations[j].top);
				
				//title, numbered including removed albums
				String title = Integer.toString(i+1+n_albums_removed).concat(". ").concat(gameThread.songSystem.released_album_names.elementAt(i));
				canvas.drawText(title, 8, j*62+36, G.textpaintMediumWhiteLeft);
				//date
				String date = "Released " + gameThread.songSystem.released_album_dates.elementAt(i);
				canvas.drawText(date, 8, j*62+53, G.textpaintMediumBlackLeft);
				//3. Chart debut
				String chartdebut = "Chart debut: " + gameThread.songSystem.released_album_chart_debuts.elementAt(i);
				canvas.drawText(chartdebut, 8, j*62+66, G.textpaintMediumBlackLeft);
				//4. Sales
				String sales = "Sold " + gameThread.songSystem.released_album_sales.elementAt(i) + " pcs";
				canvas.drawText(sales, 8, j*62+79, G.textpaintMediumBlackLeft);
				//6. Genre
				String gnonsense = gameThread.songSystem.released_album_genres.elementAt(i);
				canvas.drawText(gnonsense, 128, j*62+53, G.textpaintMediumBlackLeft);
				//7. Review
				String rev = "Review: " + gameThread.songSystem.released_album_rev.elementAt(i);
				canvas.drawText(rev, 128, j*62+66, G.textpaintMediumBlackLeft);
			}
			
			//Draw pages at bottom
			for(i=0; i<(gameThread.songSystem.released_album_names.size()-1)/5+1; i++){
				G.draw(G.inventory_page, canvas, 7+i*11, 339);
			}
			G.draw(G.inventory_page_selected, canvas, 7+stats_page*11, 339);
			
		} else{
			canvas.drawText("You haven't released any albums", 120, 200, G.textpaintMediumBlackCenterBold);
		}
		
		//Draw Next, prev and main menu buttons
		drawStatsButtons(canvas);
	}
	
	/**
	 * Pages like the discography but with 10 rows of 31 pixels; both text vectors are read at the
	 * same index, which clickWhileAwards keeps aligned by trimming them together.
	 */
	public void drawWonAwardsScreen(Canvas canvas){
		if(won_awards_text1.size() != 0){
			int i = 0;
			int j = 0;
			for(i=stats_page*10+0; i<won_awards_text1.size() && i<stats_page*10+10; i++,j++){
				G.draw(G.stat_slot, canvas, 0, j*31+22);
				//top text
				canvas.drawText(won_awards_text1.elementAt(i), 8, j*31+36, G.textpaintMediumBlackLeftBold);
				//bottom text
				canvas.drawText(won_awards_text2.elementAt(i), 14, j*31+48, G.textpaintMediumBlackLeft);
			}
			//Draw pages at bottom
			for(i=0; i<(won_awards_text1.size()-1)/10+1; i++){
				G.draw(G.inventory_page, canvas, 7+i*11, 339);
			}
			G.draw(G.inventory_page_selected, canvas, 7+stats_page*11, 339);
		} else{
			canvas.drawText("You haven't won any awards", 120, 200, G.textpaintMediumBlackCenterBold);
		}
		
		//Draw Next, prev and main menu buttons
		drawStatsButtons(canvas);
	}
	
	/**
	 * Members still in the band use the normal slot image and those who left use the past-slot
	 * image; the two text lines come from each PastMemberInfo.
	 */
	public void drawPastMembersScreen(Canvas canvas){
		if(past_members.size() != 0){
			int i = 0;
			int j = 0;
			for(i=stats_page*10+0; i<past_members.size() && i<stats_page*10+10; i++,j++){
				if(past_members.elementAt(i).still_in){
					G.draw(G.stat_slot, canvas, 0, j*31+22);
				} else{
					G.draw(G.stat_slot_past, canvas, 0, j*31+22);
				}
				canvas.drawText(past_members.elementAt(i).line1, 8, j*31+35, G.textpaintMediumBlackLeftBold);
				canvas.drawText(past_members.elementAt(i).line2, 14, j*31+48, G.textpaintMediumBlackLeft);
			}
			//Draw pages at bottom
			for(i=0; i<(past_members.size()-1)/10+1; i++){
				G.draw(G.inventory_page, canvas, 7+i*11, 339);
			}
			G.draw(G.inventory_page_selected, canvas, 7+stats_page*11, 339);
		} else{
			canvas.drawText("ERROR", 120, 200, G.textpaintMediumBlackCenterBold);
		}
		
		//Draw Next, prev and main menu buttons
		drawStatsButtons(canvas);
	}
	
	/**
	 * Shows the cached strings from updateExpenses and the sales fields, so it reflects the values
	 * as of the last updateExpenses and sales-day call. Each heading is drawn twice at the same
	 * spot, first with the background paint and then with the white one.
	 */
	public void drawSalesScreen(Canvas canvas){
		
		canvas.drawText("YEARLY EXPENSES:", 120, 38, G.textpaintBigBlackCenterBoldBackground);
		canvas.drawText("YEARLY EXPENSES:", 120, 38, G.textpaintBigWhiteCenterBold);
		canvas.drawText("ARTISTS", 12, 63, G.textpaintMediumWhiteLeftBold);
		String finalstring = yearly_expenses_artists_s + " $";
		canvas.drawText(finalstring, 129, 62, G.textpaintMediumBlackLeftBold);
		canvas.drawText("TRAINING HOUSE", 12, 83, G.textpaintMediumWhiteLeftBold);
		finalstring = yearly_expenses_house_s + " $";
		canvas.drawText(finalstring, 129, 82, G.textpaintMediumBlackLeftBold);
		canvas.drawText("ROAD CREW", 12, 103, G.textpaintMediumWhiteLeftBold);
		finalstring = yearly_expenses_roadcrew_s + " $";
		canvas.drawText(finalstring, 129, 102, G.textpaintMediumBlackLeftBold);
		canvas.drawText("MISC", 12, 123, G.textpaintMediumWhiteLeftBold);
		finalstring = yearly_expenses_misc_s + " $";
		canvas.drawText(finalstring, 129, 122, G.textpaintMediumBlackLeftBold);
		canvas.drawText("TOTAL", 72, 145, G.textpaintMediumWhiteLeftBold);
		finalstring = yearly_expenses_total_s + " $";
		canvas.drawText(finalstring, 129, 145, G.textpaintMediumBlackLeftBold);
		canvas.drawText("ALBUM SALES:", 120, 174, G.textpaintBigBlackCenterBoldBackground);
		canvas.drawText("ALBUM SALES:", 120, 174, G.textpaintBigWhiteCenterBold);
		canvas.drawText("TOTAL", 13, 198, G.textpaintMediumWhiteLeftBold);
		canvas.drawText(recordsales_total_s, 68, 198, G.textpaintMediumBlackLeftBold);
		canvas.drawText("BEST CHART DEBUT", 13, 221, G.textpaintMediumWhiteLeftBold);
		// A best_chart_debut of 0 means no top-100 debut yet, so a dash is shown.
		if(best_chart_debut >0){
			canvas.drawText(Integer.toString(best_chart_debut), 144, 221, G.textpaintMediumBlackLeftBold);
		} else{
			canvas.drawText("-", 144, 221, G.textpaintMediumBlackLeftBold);
		}
		canvas.drawText("BEST ONE-WEEK SALE", 13, 244, G.textpaintMediumWhiteLeftBold);
		canvas.drawText(best_oneweek_sale_s, 159, 244, G.textpaintMediumBlackLeftBold);
		canvas.drawText("BEST REVIEW", 13, 267, G.textpaintMediumWhiteLeftBold);
		canvas.drawText(Integer.toString(best_review), 105, 267, G.textpaintMediumBlackLeftBold);
		canvas.drawText("TOP-SELLING ALBUMS", 13, 291, G.textpaintMediumWhiteLeftBold);
		// Rows are 18 pixels apart, and there are at most three because addRecordToBestRecords
		// caps the list.
		for(int i=0; i<best_selling_records.size(); i++){
			Record rec = best_selling_records.elementAt(i);
			canvas.drawText(rec.getName(), 11, i*18+310, G.textpaintSmallBlackLeft);
			canvas.drawText(rec.getSalesS(), 231, i*18+310, G.textpaintSmallBlackRight);
		}
		
		drawStatsButtons(canvas);
	}
	
	/**
	 * Draws fame, fans, per-city popularity and reputation from the band's live values every
	 * frame. Cities 0..8 sit under the USA heading and 9..17 under WORLD, each with its level
	 * number on the opposite side of the slot.
	 */
	public void drawFameScreen(Canvas canvas){
		//Fame
		canvas.drawText("FAME", 56, 38, G.textpaintBigBlackLeftBoldBackground);
		canvas.drawText("FAME", 56, 38, G.textpaintBigWhiteLeftBold);
		//Fans
		canvas.drawText("FANS", 184, 38, G.textpaintBigBlackRightBoldBackground);
		canvas.drawText("FANS", 184, 38, G.textpaintBigWhiteRightBold);
		//City popularity
		canvas.drawText("POPULARITY", 120, 83, G.textpaintBigBlackCenterBoldBackground);
		canvas.drawText("POPULARITY", 120, 83, G.textpaintBigWhiteCenterBold);
		canvas.drawText("USA", 57, 102, G.textpaintMediumWhiteCenterBold);
		canvas.drawText("WORLD", 180, 102, G.textpaintMediumWhiteCenterBold);
		//Reputation
		canvas.drawText("REPUTATION", 120, 315, G.textpaintBigBlackCenterBoldBackground);
		canvas.drawText("REPUTATION", 120, 315, G.textpaintBigWhiteCenterBold);
		
		
		// Maps reputation to an index into descr_reputation as the tens value plus 9, so 55 gives
		// 14 and -55 gives 4, because integer division truncates toward zero. The ends are handled
		// separately because 100 would give 19 and -100 would give -1.
		int rep_descr;
		if(gameThread.band.getReputation() == 100){
			rep_descr = 18;
		} else if(gameThread.band.getReputation() == -100){
			rep_descr = 0;
		} else{
			rep_descr = gameThread.band.getReputation()/10+9;
		}
		
		// A closed city gets no bar, name or level.
		for(int i=0;i<9;i++){
			//draw bar only if city_open[i] is true
			if(gameThread.band.city_open[i]){
				G.drawBar(canvas, G.image_city_bars[i], gameThread.band.getCityPopularityNextLimit(i), gameThread.band.getCityPopularityResidual(i), null, G.paintGreen);
				canvas.drawText(gameThread.band.city_names[i], G.image_city_slots[i].left+46, G.image_city_slots[i].top+10, G.textpaintCityNameFameScreen);
				canvas.drawText(Integer.toString(gameThread.band.getCityPopularityLevel(i)), G.image_city_slots[i].left+103, G.image_city_slots[i].top+14, G.textpaintMediumBlackCenterBold);
			}
		}
		for(int i=9;i<18;i++){
			//draw bar only if city_open[i] is true
			if(gameThread.band.city_open[i]){
				G.draw(G.city_pop_slot_fame2, canvas, G.image_city_slots[i].left, G.image_city_slots[i].top);
				G.drawBar(canvas, G.image_city_bars[i], gameThread.band.getCityPopularityNextLimit(i), gameThread.band.getCityPopularityResidual(i), null, G.paintGreen);
				canvas.drawText(gameThread.band.city_names[i], G.image_city_slots[i].left+67, G.image_city_slots[i].top+10, G.textpaintCityNameFameScreen);
				canvas.drawText(Integer.toString(gameThread.band.getCityPopularityLevel(i)), G.image_city_slots[i].left+9, G.image_city_slots[i].top+14, G.textpaintMediumBlackCenterBold);				
			}
		}
		//Fame bar
		G.drawBar(canvas, G.image_fame_bar, gameThread.band.getFameNextLimit(), gameThread.band.getFameResidual(), null, G.paintGreen);
		canvas.drawText(Integer.toString(gameThread.band.getFameLevel()), 104, 59, G.textpaintBigBlackCenterBold);
		//Fans bar
		G.drawBar(canvas, G.image_fans_bar, gameThread.band.getFansNextLimit(), gameThread.band.getFansResidual(), null, G.paintGreen);
		canvas.drawText(Integer.toString(gameThread.band.getFansLevel()), 137, 59, G.textpaintBigBlackCenterBold);
		//Reputation
		G.draw(G.reputation_block, canvas, gameThread.band.getReputation()+118, 342);
		
		canvas.drawText(Integer.toString(gameThread.band.getReputation())+": "+G.descr_reputation[rep_descr], 120, 335, G.textpaintMediumBlackCenterBold);
		
		//Draw lower screen button: actions
		G.draw(G.lower_screen_button, canvas, G.button_image_action.left, G.button_image_action.top);
		
		//if help is on, draw help buttons
		
		if(gameThread.v.help){
			G.draw(G.help_button_smaller, canvas, G.help_fame_fame.left, G.help_fame_fame.top);
			G.draw(G.help_button_smaller, canvas, G.help_fame_fans.left, G.help_fame_fans.top);
			G.draw(G.help_button_smaller, canvas, G.help_fame_popularity.left, G.help_fame_popularity.top);
			G.draw(G.help_button_smaller, canvas, G.help_fame_reputation.left, G.help_fame_reputation.top);
		}
		
		gameThread.drawShowPress();
		canvas.drawText("ACTIONS", 120, 388, G.textpaintLowerButton);
	}
	
	public void drawMarketBandsScreen(Canvas canvas){
		
	}
	
	public boolean sellingRecord(){
		return selling_record;
	}
	
	/**
	 * One call is one sales day, which is why endCurrentRecordSales divides the day count by 7 for
	 * weeks. Money is collected before the sales decay, so day one pays at the full starting rate,
	 * and the day-7 chart debut uses the sales added over those seven days.
	 */
	public void update(){
		if(selling_record){
			recordsale_time_days++;
			collectMoneyFromAlbumSales();
			reduceRecordSales();
			if(recordsale_time_days == 7){
				albumChartDebut();
			}
			if(recordsale_time_days == 30){
				albumStyleBonus();
			}
			// Once a record has gone more than 7 straight days without sales, the tutorial is
			// notified on every following day.
			if(albumSalesLessThanThreeWeekLeft()){
				gameThread.tutorialSystem.albumSalesLessThanThreeWeekLeft();
			}
		}
	}
	
	/**
	 * Profit is kept in hundredths per record: 1000 sold at profit 150 earns 1500.0. The day's
	 * count is added to the record, the song system's sales list, the contract (only after its
	 * first record is done) and the lifetime total.
	 */
	public void collectMoneyFromAlbumSales(){
		int n_sold = current_record.getSellingPerDay();
		double money_earned = (double)n_sold*(double)current_record.getProfit()/100;
		current_record.addSales(n_sold);
		//Replace the current album's sales entry in chart info, or add it if missing
		if(gameThread.songSystem.released_album_sales.size() == gameThread.songSystem.released_album_names.size()){
			if(gameThread.songSystem.released_album_sales.size() > 0){
				gameThread.songSystem.released_album_sales.removeElementAt(gameThread.songSystem.released_album_sales.size()-1);
			}
			gameThread.songSystem.released_album_sales.add(current_record.getSalesS());
		} else{
			gameThread.songSystem.released_album_sales.add(current_record.getSalesS());
		}
		if(gameThread.band.contract != null && gameThread.band.contract.records_done > 0){
			gameThread.band.contract.sales += n_sold;
		}
		if(give_half_of_money_to_charity){money_earned = money_earned/2;}
		gameThread.band.addMoney(money_earned);
		// Compound assignment narrows the double back to int, dropping the fraction each day.
		yearly_profit_albums += money_earned;
		recordsales_total += n_sold;
		if(recordsales_total>=50000000){
			gameThread.unlockAchievement(22);
		}
		recordsales_total_s = G.numFormatterForMoney(recordsales_total);
	}
	
	/**
	 * True once the days without sales exceed 7: 28 - 8 = 20, which is below 21.
	 */
	public boolean albumSalesLessThanThreeWeekLeft(){
		return MAX_DAYS_WITHOUT_SALES - record_time_without_sales < 21;
	}
	
	/**
	 * Publicity falls by 2.5% of its current value, at least 0.2, halved for underground bands.
	 * Publicity 40 loses 1.0; publicity 4 would lose 0.1, so it loses 0.2, or 0.1 when
	 * underground. The rate is then updated separately and the zero-sales streak checked.
	 */
	public void reduceRecordSales(){
		float reduction = current_record.publicity*0.025f;
		if(reduction < 0.2f){reduction = 0.2f;}
		if(gameThread.band.underground){
			reduction = reduction/2;
		}
		current_record.publicity -= reduction;
		if(current_record.publicity < 0){current_record.publicity = 0;} 
		// For any positive rate, rate × 0.925 is below the rate, so truncation removes at least 1
		// per day: 100 becomes 92, 1 becomes 0.
		current_record.selling_per_day = (int) (current_record.selling_per_day*0.925);
		int sales_now = current_record.getSellingPerDay();
		// After 28 straight zero days the record is taken off the market unless an album tour is
		// running; during a tour the counter keeps climbing and the check repeats the next day.
		if(sales_now == 0){
			if(record_time_without_sales >= MAX_DAYS_WITHOUT_SALES && !gameThread.gigSystem.albumTourOn()){
				endCurrentRecordSales();
			} else{
				record_time_without_sales++;
			}
		} else{
			record_time_without_sales = 0;
		}
	}
	
	/**
	 * Cuts fame by 4 per fame level, fans by 2 per fans level, and each city's popularity by 2 per
	 * that city's level; fame level 5 loses 20 fame.
	 */
	public void reducePublicity(){
		int fame_reduction = -gameThread.band.getFameLevel()*4;
		gameThread.band.addFame(fame_reduction);
		int fans_reduction = -gameThread.band.getFansLevel()*2;
		gameThread.band.addFans(fans_reduction);
		for(int i=0; i<18; i++){
			int popularity_reduction = -gameThread.band.getCityPopularityLevel(i)*2;
			gameThread.band.addCityPopularity(i, popularity_reduction);
		}	
	}

	/**
	 * Needs a current record, which is null between sales.
	 */
	public int getCurrentRecordSales() {
		return current_record.getSales();
		
	}
	
	/**
	 * Reattaches the transient game thread, for example after the object is deserialized.
	 */
	public void setGameThread(GameThread gThread){
		gameThread = gThread;
	}
	
	/**
	 * Stamps today's date as the release date; addRecord must have set current_record first.
	 */
	public void releaseAlbum(){
		selling_record = true;
		current_record.setReleaseDate(gameThread.calendar.getDate());
		gameThread.setShowRecordSales(true);
	}
	
	/**
	 * Ticks the animation for one stage. The text fades in by 15 alpha per tick for the first 19
	 * ticks (capped at 255), holds, then fades out after tick 75. The presenter cycles frames 1..4
	 * between ticks 3 and 74. A randomly chosen one of two sounds plays at ticks 1, 31 and 61.
	 * After tick 90 the next stage starts with fresh text.
	 */
	public void updateAwards(){
		// On the final stage, once the text has faded in for 20 ticks, the counter stops, so the
		// closing text and close button stay visible until clicked.
		if(awards_process >= 11 && awards_updates > 20){
			awards_guy_frame_i = 0;
		} else{
			awards_updates++;
			//Fade in/out 
			if(awards_updates < 20){
				awards_alpha += 15;
				if(awards_alpha>255){awards_alpha = 255;}
			} else if(awards_updates > 75){
				awards_alpha -= 15;
				if(awards_alpha<0){awards_alpha = 0;}
				awards_guy_frame_i = 0;
			}
			//awards guy 1-4
			if(awards_updates > 2 && awards_updates < 75){
				awards_guy_frame_i++;
				// Frame 0 is the pose used outside the talking window and on the final stage.
				if(awards_guy_frame_i > 4){
					awards_guy_frame_i = 1;
				}
			} else{
				awards_guy_frame_i = 0;
			}
			//awards sound!
			if(awards_updates%30 == 1 && awards_updates < 90){
				int r = H.getRandomInt(0, 1);
				if(r==0){
					gameThread.playSoundNow(17);
				} else{
					gameThread.playSoundNow(18);
				}
			}
			if(awards_updates > 90){
				awards_updates = 0;
				awards_process++;
				getAwardsText(awards_process);
			}
		}
	}
	
	/**
	 * Switches on the awards_process field and lays the chosen text out 120 pixels wide and
	 * centred. On each result stage the band member's award() is asked; if it refuses, a random
	 * enemy band's player in the same role wins instead.
	 */
	public void getAwardsText(int procstate){
		String awards_infotext2 = " ";
		switch(awards_process){
		case 0:				
			awards_infotext2 = "Welcome to the music awards of ";
			awards_infotext2 = awards_infotext2.concat(gameThread.calendar.getYear());
			awards_infotext2 = awards_infotext2.concat("!");
			break;
		case 1:
			awards_infotext2 = "The first award is for the best vocalist. It goes to ...";
			break;
		case 2:
			// A win is logged to both stats vectors with the year and counts toward both the
			// lifetime and this-year totals.
			if(gameThread.band.getMember(0).award()){
				n_awards_won += 1;
				some_award_won = true;
				awards_infotext2 = gameThread.band.getMember(0).getName();
				won_awards_text1.add("Vocalist of the year "+gameThread.calendar.getYear());
				won_awards_text2.add(awards_infotext2);
				awards_infotext2 = awards_infotext2.concat("\r\nfrom\r\n");
				awards_infotext2 = awards_infotext2.concat(gameThread.band.getName());
				n_awards_won_this_year++;
				gameThread.band.getMember(0).addTalkBubble("I'm the best singer!");
			} else{
				// A loss names a random enemy band; the player, "from" and the band name show on
				// three lines.
				int enemy = H.getRandomInt(0, G.enemy_bands.size()-1);
				awards_infotext2 = G.enemy_bands.elementAt(enemy).singer;
				awards_infotext2 = awards_infotext2.concat("\r\nfrom\r\n");
				awards_infotext2 = awards_infotext2.concat(G.enemy_bands.elementAt(enemy).name);
			}
			break;
		case 3:
			awards_infotext2 = "Next one is the award for the best guitarist, which goes to ...";
			break;
		case 4:
			// Guitar has two candidates: member 2 is asked only when member 1 does not win, so at
			// most one guitar award is given per year.
			if(gameThread.band.getMember(1).award()){
				n_awards_won += 1;
				some_award_won = true;
				awards_infotext2 = gameThread.band.getMember(1).getName();
				won_awards_text1.add("Guitarist of the year "+gameThread.calendar.getYear());
				won_awards_text2.add(awards_infotext2);
				awards_infotext2 = awards_infotext2.concat("\r\nfrom\r\n");
				awards_infotext2 = awards_infotext2.concat(gameThread.band.getName());
				n_awards_won_this_year++;
				gameThread.band.getMember(1).addTalkBubble("I'm the best guitarist!");
			} else if(gameThread.band.getMember(2).award()){
				n_awards_won += 1;
				some_award_won = true;
				awards_infotext2 = gameThread.band.getMember(2).getName();
				won_awards_text1.add("Guitarist of the year "+gameThread.calendar.getYear());
				won_awards_text2.add(awards_infotext2);
				awards_infotext2 = awards_infotext2.concat("\r\nfrom\r\n");
				awards_infotext2 = awards_infotext2.concat(gameThread.band.getName());
				n_awards_won_this_year++;
				gameThread.band.getMember(2).addTalkBubble("I'm the best guitarist!");
			} else{
				int enemy = H.getRandomInt(0, G.enemy_bands.size()-1);
				awards_infotext2 = G.enemy_bands.elementAt(enemy).guitarist;
				awards_infotext2 = awards_infotext2.concat("\r\nfrom\r\n");
				awards_infotext2 = awards_infotext2.concat(G.enemy_bands.elementAt(enemy).name);
			}
			break;			
		case 5:
			awards_infotext2 = "The award for the best basist goes to ...";
			break;
		case 6:
			if(gameThread.band.getMember(3).award()){
				n_awards_won += 1;
				some_award_won = true;
				awards_infotext2 = gameThread.band.getMember(3).getName();
				won_awards_text1.add("Basist of the year "+gameThread.calendar.getYear());
				won_awards_text2.add(awards_infotext2);
				awards_infotext2 = awards_infotext2.concat("\r\nfrom\r\n");
				awards_infotext2 = awards_infotext2.concat(gameThread.band.getName());
				n_awards_won_this_year++;
				gameThread.band.getMember(3).addTalkBubble("I'm the best basist!");
			} else{
				int enemy = H.getRandomInt(0, G.enemy_bands.size()-1);
				awards_infotext2 = G.enemy_bands.elementAt(enemy).basist;
				awards_infotext2 = awards_infotext2.concat("\r\nfrom\r\n");
				awards_infotext2 = awards_infotext2.concat(G.enemy_bands.elementAt(enemy).name);
			}
			break;
		case 7:
			awards_infotext2 = "And the best drummer this year is ...";
			break;
		case 8:
			if(gameThread.band.getMember(4).award()){
				n_awards_won += 1;
				some_award_won = true;
				awards_infotext2 = gameThread.band.getMember(4).getName();
				won_awards_text1.add("Drummer of the year "+gameThread.calendar.getYear());
				won_awards_text2.add(awards_infotext2);
				awards_infotext2 = awards_infotext2.concat("\r\nfrom\r\n");
				awards_infotext2 = awards_infotext2.concat(gameThread.band.getName());
				n_awards_won_this_year++;
				gameThread.band.getMember(4).addTalkBubble("I'm the best drummer!");
			} else{
				int enemy = H.getRandomInt(0, G.enemy_bands.size()-1);
				awards_infotext2 = G.enemy_bands.elementAt(enemy).drummer;
				awards_infotext2 = awards_infotext2.concat("\r\nfrom\r\n");
				awards_infotext2 = awards_infotext2.concat(G.enemy_bands.elementAt(enemy).name);
			}
			break;
		case 9:
			awards_infotext2 = "And finally, the album of the year is ...";
			break;
		case 10:
			if(awards_album){
				n_awards_won += 1;
				some_award_won = true;
				awards_infotext2 = awards_album_name;
				won_awards_text1.add("Album of the year "+gameThread.calendar.getYear());
				won_awards_text2.add(awards_infotext2);
				awards_infotext2 = awards_infotext2.concat("\r\nby\r\n");
				awards_infotext2 = awards_infotext2.concat(gameThread.band.getName());
				n_awards_won_this_year++;
				gameThread.band.addTalkBubbleToRandomArtist("We made the best album!");
			} else{
				// Album of the year goes to the enemy bands in turn rather than at random: with 4
				// bands the winners cycle 0, 1, 2, 3, 0.
				int enemy = enemy_album_award_i;
				enemy_album_award_i++;
				if(enemy_album_award_i > G.enemy_bands.size()-1){
					enemy_album_award_i = 0;
				}
				awards_infotext2 = G.enemy_bands.elementAt(enemy).getRandomAlbum();
				awards_infotext2 = awards_infotext2.concat("\r\nby\r\n");
				awards_infotext2 = awards_infotext2.concat(G.enemy_bands.elementAt(enemy).name);
			}
			break;
		case 11:
			awards_infotext2 = "That's all for now, see you next year!";
			break;
		}
		// Each newline from the result stages starts a line, and y rises 8 pixels per extra line,
		// so 3 lines sit at 134 instead of 150.
		awards_layout = new StaticLayout(awards_infotext2, G.textpaintMediumBlackLeftBold, 120, Layout.Alignment.ALIGN_CENTER, 1.1f, 0f, false);
		awards_text_y = 150-(awards_layout.getLineCount()-1)*8;
		
	}
	
	/**
	 * Before the final stage, any tap skips straight to the next stage with its text faded out. On
	 * the final stage only the close button acts: rewards are granted, the ceremony state is reset
	 * and play moves on.
	 */
	public void clickWhileAwards(int click_x, int click_y){
		if(awards_process >= 11){
			if(G.button_close_rect.contains(click_x, click_y)){
				gameThread.stopMusic();
				gameThread.gameView.gam.playButton1();
				// Each award adds 200 fame (3 awards give 600), the ceremony gives one development
				// point whatever the count, and more than two awards unlock an achievement.
				if(n_awards_won_this_year > 0){
					if(n_awards_won_this_year > 2){
						gameThread.unlockAchievement(18);
					}
					gameThread.band.addFame(n_awards_won_this_year*200);
					// The limit warning appears once, at exactly 200 or anywhere from 194 to 199,
					// whichever is seen first.
					if(won_awards_text1.size() == 200){
						if(!max_awards_reached){
							max_awards_reached = true;
							gameThread.questionBox.addEvent(new BasicText("You have now won 200 awards. This is the maximum amount that can be stored in your stats page. If you win more awards, your oldest awards will be removed.","Award limit"));
						}
					} else if(won_awards_text1.size() >= 194){
						if(!max_awards_reached){
							max_awards_reached = true;
							gameThread.questionBox.addEvent(new BasicText("You have now won almost 200 awards, which is the maximum amount that can be stored in your stats page. If you win more than 200 awards, your oldest awards will be removed.","Award limit"));
						}
					}
					// Trims both parallel vectors together so titles and names stay paired.
					while(won_awards_text1.size() > 200){
						won_awards_text1.removeElementAt(0);
						won_awards_text2.removeElementAt(0);
					}
					gameThread.band.addLeveluppoints(1);
					String msg_str = "Congratulations! You won " + Integer.toString(n_awards_won_this_year); 
					if(n_awards_won_this_year > 1){
						msg_str = msg_str.concat(" awards. ");
					} else{
						msg_str = msg_str.concat(" award. ");
					}
					msg_str = msg_str.concat("Because of this, your band has become more famous, and you have also gained a development point.");
					if(sellingRecord()){
						msg_str = msg_str.concat(" Your latest album has also gotten more publicity.");
						// Publicity rises by 10 per award plus 20, so two awards add 40.
						current_record.publicity = current_record.publicity+(float)(n_awards_won_this_year*10+20);
					}
					gameThread.questionBox.addEvent(new BasicText(msg_str,"AWARDS"));
				}
				awards_started = false;
				awards_album = false;
				// Resets the yearly resource count for all five member slots.
				for(int i=0; i<5; i++){
					gameThread.band.getMember(i).resources_collected_this_year = 0;
				}
				// A follow-up action takes priority over returning; only one runs, and its flag is
				// cleared.
				if(should_go_to_review_after_awards){
					should_go_to_review_after_awards = false;
					gameThread.songSystem.endRecording();
				} else if (should_go_to_gig_after_awards){
					should_go_to_gig_after_awards = false;
					gameThread.gigSystem.endGig();
				} else if(should_go_to_songs_after_awards){
					should_go_to_songs_after_awards = false;
					gameThread.songSystem.allSongsReady();
				} else{
					// Every branch fades back to the screen the ceremony was started from, then
					// resumes that screen's music.
					switch(awards_accessed_from){
					case HOME:
						gameThread.fadeOut(G.SCREEN.HOME,true);
						break;
					case RECORDING_STARTED:
						gameThread.fadeOut(G.SCREEN.RECORDING_STARTED,true);
						break;
					case GIG_STARTED:
						gameThread.fadeOut(G.SCREEN.GIG_STARTED,true);
						break;
					default:
						gameThread.fadeOut(awards_accessed_from,true);
						break;
					}
					gameThread.continueMusic(awards_accessed_from);
				}

			}
		} else{
			awards_updates = 0;
			awards_process++;
			awards_alpha = 0;
			getAwardsText(awards_process);
		}
	}

	/**
	 * Resets the stage and tick counters and the yearly win count, queues the intro message,
	 * prepares the stage-0 text and remembers the screen to return to.
	 */
	public void startAwards(G.SCREEN back_screen) {
		awards_updates = 0;
		awards_process = 0;
		gameThread.questionBox.addEvent(new BasicText("The annual music awards ceremony is about to begin. Let's join the party and hope that your band gets awarded.","MUSIC AWARDS"));
		n_awards_won_this_year = 0;
		getAwardsText(0);
		awards_accessed_from = back_screen;
	}

	/**
	 * The shared text paint gets the fade alpha only for the layout draw and is set back to 255,
	 * because other screens in this class draw with it. The canvas shift is undone right away, so
	 * later draws use unshifted coordinates.
	 */
	public void drawAwards(Canvas canvas){
		G.textpaintMediumBlackLeftBold.setAlpha(awards_alpha);
		canvas.translate(60, awards_text_y);
		awards_layout.draw(canvas);
		canvas.translate(-60, -awards_text_y);
		G.textpaintMediumBlackLeftBold.setAlpha(255);
		G.draw(G.awards_guy[awards_guy_frame_i], canvas, 94, 189);
		if(awards_process >= 11){
			G.drawTransparent(G.lower_screen_button, canvas, G.button_close_rect.left, G.button_close_rect.top, awards_alpha);
		}
		gameThread.drawShowPress();
		if(awards_process >= 11){
			// The button paint's previous alpha is saved and restored around the fade.
			int temp = G.textpaintLowerButton.getAlpha();
			G.textpaintLowerButton.setAlpha(awards_alpha);
			canvas.drawText("CLOSE", 120, 385, G.textpaintLowerButton);
			G.textpaintLowerButton.setAlpha(temp);
		}
	}

	/**
	 * The chart position follows a log scale: 40000 weekly sales map to 101, and each 2.6% more
	 * sales climbs one place. Example: 80000 sold gives 101 - log(2)/log(1.026) ≈ 101 - 27.004 =
	 * 73.996, truncated to 73. Anything below 40000 lands above 100 and is reported as missing the
	 * chart; this includes zero, where log10 gives -Infinity and the cast gives Integer.MAX_VALUE.
	 */
	public void albumChartDebut() {
		int album_sales = current_record.getSales();
		// Seven days of sales make the first week's total, so the same figure also serves as the
		// best one-week sale.
		if(best_oneweek_sale < album_sales){
			best_oneweek_sale = album_sales;
			best_oneweek_sale_s = G.numFormatterForMoney(best_oneweek_sale);
		}
		double y = 40000; //sales that give chart position 101
		double x = 1.026; //sales ratio between neighbouring chart positions
		int chart_debut = (int)(101 - (Math.log10(album_sales) - Math.log10(y))/Math.log10(x));
		if(chart_debut < 1){
			chart_debut = 1;
		}
		if(chart_debut == 1){
			chart_1_reached = true;
		}
		if(chart_debut <= 100){
			current_record.chart_debut = chart_debut;
			// Overwrites the last chart-debut entry, which is this album's; nothing is added when
			// the list is empty.
			if(gameThread.songSystem.released_album_chart_debuts.size()>0){
				gameThread.songSystem.released_album_chart_debuts.removeElementAt(gameThread.songSystem.released_album_chart_debuts.size()-1);
				gameThread.songSystem.released_album_chart_debuts.add(Integer.toString(chart_debut));
			}
		} else{
			current_record.chart_debut = 0;
		}
		String msg = "Album sales for the first week are in. Your album sold ";
		msg = msg.concat(G.numFormatterForMoney(album_sales)).concat(" pieces. ");
		if(chart_debut <= 100){
			msg = msg.concat("It's position in the charts was ");
			msg = msg.concat(Integer.toString(chart_debut)).concat(".");
		} else{
			msg = msg.concat("Unfortunately it didn't make it to the top 100 chart.");
		}
		if(chart_debut <= 100){
			if(best_chart_debut == 0 || best_chart_debut > chart_debut){
				best_chart_debut = chart_debut;
				msg = msg.concat(" Congratulations! This is your highest position so far!");
			}
		}
		gameThread.questionBox.addEvent(new BasicText(msg,"ALBUM SALES"));
		//Too mainstream if chart debut is 10 or better
		if(chart_debut <= 10 && !chart_too_mainstream_done){
			gameThread.questionBox.addEvent(new ChartTooMainstream(gameThread));
			gameThread.band.addFans(-(int)(gameThread.band.getFans()*0.5));
			chart_too_mainstream_done = true;
		}
	}
	
	/**
	 * Runs on sales day 30 for records other than types 4 and 5. For each of the 8 style axes, the
	 * song system gives a bonus for this record's style value and genre. A positive bonus is left
	 * out of sum when the axis was already overused in the same direction; zero or negative
	 * bonuses always count. sum sets the message tier, the fan change (10 fans per point) and the
	 * comments.
	 */
	public void albumStyleBonus(){
		int n_comments = 0;
		int style_sum_th = 5;
		String comment1 = null;
		String comment2 = null;
		String comment3 = null;
		String comment4 = null;
		String bonus_comment;
		if(current_record.type == 4 || current_record.type == 5){
			return;
		}
		G.GENRE genre = current_record.getGenre();
		String genrename = G.genrenames[genre.getCode()];
		int sum = 0;
		//Add style bonuses (or penaltys) to total sum, calculate new album style sums
		for(int i=0; i<8; i++){
			album_style_bonuses[i] = gameThread.songSystem.getAlbumStyleBonus(i, current_record.getStyle(i), genre);
			if(album_style_bonuses[i] > 0){
				//increase this album's style sign - if negative then neg+bonus else pos+bonus
				if(current_record.getStyle(i) < 0){
					gameThread.songSystem.album_style_sums_neg[i] += album_style_bonuses[i];
				} else{
					gameThread.songSystem.album_style_sums_pos[i] += album_style_bonuses[i];
				}
				//now check if this bonus counts in the sum
				if(album_style_sums[i] > style_sum_th && current_record.getStyle(i) > 0){
					//not counted
				} else if(album_style_sums[i] < -style_sum_th && current_record.getStyle(i) < 0){
					//not counted
				} else{
					sum += album_style_bonuses[i];
				}
			} else{
				sum += album_style_bonuses[i];
			}
			// The tally is updated after the check, so this album's own style does not decide
			// whether its bonus counts.
			album_style_sums[i] += current_record.getStyle(i);
		}
		String topic = "ALBUM STYLE LIKED";
		String s = "";
		boolean show_text = false;
		// The liked tiers are above 20, 16..20, 9..15 and 1..8; a negative sum is disliked, and
		// exactly 0 shows no message.
		if(sum > 20){
			s = "The fans of ";
			s = s.concat(genrename).concat(" have really loved the style of your latest album. ");
			show_text = true;
		} else if(sum > 15){
			s = "The fans of ";
			s = s.concat(genrename).concat(" have liked the style of your latest album a lot. ");
			show_text = true;
		} else if(sum > 8){
			s = "The fans of ";
			s = s.concat(genrename).concat(" have liked the style of your latest album. ");
			show_text = true;
		} else if(sum > 0){
			s = "The fans of ";
			s = s.concat(genrename).concat(" have slightly liked the style of your latest album. ");
			show_text = true;
		} else if(sum < 0){
			topic = "ALBUM STYLE DISLIKED";
			s = "The fans of ";
			s = s.concat(genrename).concat(" haven't really liked the style of your latest album. ");
			show_text = true;
		}
		if(show_text){
			s = s.concat("Here are some comments from your fans:\r\n");
			//pick one at random positive counted bonus and write:
			//1. I really dig the ...
			int start_i = H.getRandomInt(0, 7);
			for(int j=0; j<8; j++){
				if(album_style_sums[start_i] > style_sum_th && current_record.getStyle(start_i) > 0){
					//not counted
					
				} else if(album_style_sums[start_i] < -style_sum_th && current_record.getStyle(start_i) < 0){
					//not counted
					
				} else if(album_style_bonuses[start_i] > 0){
					n_comments++;
					int sel = H.getRandomInt(0, 2);
					switch(sel){
					case 0:
						comment1 = "\r\n\"I really dig the ".concat(getStyleName(start_i, current_record.getStyle(start_i))).concat(" in this record.\"");
						break;
					case 1:
						comment1 = "\r\n\"I love the ".concat(getStyleName(start_i, current_record.getStyle(start_i))).concat(" in this one.\"");
						break;
					case 2:
						comment1 = "\r\n\"I like a lot the ".concat(getStyleName(start_i, current_record.getStyle(start_i))).concat(" of these songs.\"");
						break;
					}
					break;
				}
				start_i++;
				if(start_i > 7){
					start_i = 0;
				}	
			}
			//2. for one of the negative bonuses: I don't like the ...
			start_i = H.getRandomInt(0, 7);
			for(int j=0; j<8; j++){
				if(album_style_bonuses[start_i] < 0){
					n_comments++;
					int sel = H.getRandomInt(0, 2);
					switch(sel){
					case 0:
						comment2 = "\r\n\"I hate the ".concat(getStyleName(start_i, current_record.getStyle(start_i))).concat(" of this record.\"");
						break;
					case 1:
						comment2 = "\r\n\"I don't like the ".concat(getStyleName(start_i, current_record.getStyle(start_i))).concat(" of these songs.\"");
						break;
					case 2:
						comment2 = "\r\n\"The ".concat(getStyleName(start_i, current_record.getStyle(start_i))).concat(" is something I don't like.\"");
						break;
					}
					break;
				}
				start_i++;
				if(start_i > 7){
					start_i = 0;
				}	
			}
			//3. for one of the overused styles with positive bonus: Usually I like ..., but you use that style too much
			start_i = H.getRandomInt(0, 7);
			// found is set only by an overused axis with a positive bonus, and the loop breaks as
			// soon as that happens.
			boolean found = false;
			for(int j=0; j<8; j++){
				if(album_style_bonuses[start_i] > 0){
					if(album_style_sums[start_i] > style_sum_th && current_record.getStyle(start_i) > 0){
						found = true;
					} else if(album_style_sums[start_i] < -style_sum_th && current_record.getStyle(start_i) < 0){
						found = true;
					}
					if(found){
						n_comments++;
						int sel = H.getRandomInt(0, 2);
						switch(sel){
						case 0:
							comment3 = "\r\n\"Usually I like ".concat(getStyleName(start_i, current_record.getStyle(start_i))).concat(", but you use that style too much.\"");
							break;
						case 1:
							comment3 = "\r\n\"I normally like ".concat(getStyleName(start_i, current_record.getStyle(start_i))).concat(", but you use that style too frequently.\"");
							break;
						case 2:
							comment3 = "\r\n\"I dig ".concat(getStyleName(start_i, current_record.getStyle(start_i))).concat(", but you have used that style too much.\"");
							break;
						}
						break;
					}
				}
				start_i++;
				if(start_i > 7){
					start_i = 0;
				}	
			}
			//4. comment on the album review
			if(n_comments == 3){
				// Review comment tiers by review sum are below 10, 10..19, 20..29, and 30 or more.
				if(current_record.getRevSum() < 10){
					comment4 = "\r\n\"".concat(G.getRandomStringAlbumStyleCommentReallyBad()).concat("\"");
				} else if(current_record.getRevSum() < 20){
					comment4 = "\r\n\"".concat(G.getRandomStringAlbumStyleCommentBad()).concat("\"");
				} else if(current_record.getRevSum() < 30){
					comment4 = "\r\n\"".concat(G.getRandomStringAlbumStyleCommentGood()).concat("\"");
				} else{
					comment4 = "\r\n\"".concat(G.getRandomStringAlbumStyleCommentReallyGood()).concat("\"");
				}
				n_comments++;
			} else{
				//fill up to three comments with random and review comments
				if(n_comments < 2){
					// With fewer than two fan comments found, a random line fills the first empty
					// slot, then a review line fills the next if the count is still under three.
					// Example: only comment2 found gives comment1 the random line and comment3 the
					// review line.
					bonus_comment = "\r\n\"".concat(G.getRandomStringAlbumStyleRandom()).concat("\"");
					if(comment1 == null){
						comment1 = bonus_comment;
					} else if(comment2 == null){
						comment2 = bonus_comment;
					} else if(comment3 == null){
						comment3 = bonus_comment;
					}
					n_comments++;
				}
				if(n_comments < 3){
					if(current_record.getRevSum() < 10){
						bonus_comment = "\r\n\"".concat(G.getRandomStringAlbumStyleCommentReallyBad()).concat("\"");
					} else if(current_record.getRevSum() < 20){
						bonus_comment = "\r\n\"".concat(G.getRandomStringAlbumStyleCommentBad()).concat("\"");
					} else if(current_record.getRevSum() < 30){
						bonus_comment = "\r\n\"".concat(G.getRandomStringAlbumStyleCommentGood()).concat("\"");
					} else{
						bonus_comment = "\r\n\"".concat(G.getRandomStringAlbumStyleCommentReallyGood()).concat("\"");
					}
					if(comment1 == null){
						comment1 = bonus_comment;
					} else if(comment2 == null){
						comment2 = bonus_comment;
					} else if(comment3 == null){
						comment3 = bonus_comment;
					}
					n_comments++;
				}
			}
			//Random order of the comments
			int r =  H.getRandomInt(0, 2);
			// One of three fixed orders is chosen; a fourth, review comment always comes last.
			if(r==0){
				s = s.concat(comment1);
				s = s.concat(comment3);
				s = s.concat(comment2);
			} else if(r==1){
				s = s.concat(comment2);
				s = s.concat(comment1);
				s = s.concat(comment3);
			} else{
				s = s.concat(comment3);
				s = s.concat(comment2);
				s = s.concat(comment1);
			}
			if(n_comments == 4){
				s = s.concat(comment4);
			}
			gameThread.questionBox.addEvent(new BasicText(s,topic));
			
		}
		//more fans if good bonus, less fans if bad bonus
		gameThread.band.addFans(sum*10);
		// Each album moves every axis tally one step toward zero, so an axis stops being overused
		// after enough albums in other styles. Example: a tally of 6 plus style +1 becomes 7, then
		// decays back to 6.
		for(int i=0; i<8; i++){
			if(album_style_sums[i] > 0){
				album_style_sums[i]--;
			} else if(album_style_sums[i] < 0){
				album_style_sums[i]++;
			}
		}
		//+350 fame, +250 fans - given once per style direction
		boolean found = false;
		// Only the first qualifying axis and direction per call gets the reward, with negative
		// checked before positive on each axis. The threshold rises by 5 each time, so the first
		// reward needs a total above 15 and the second above 20.
		int n_style = 0;
		int magnitude = 0;
		for(int i=0; i<8; i++){
			if(gameThread.songSystem.album_style_sums_neg[i] > album_style_super_bonus_th && !gameThread.songSystem.album_style_super_bonus_neg_used[i]){
				gameThread.songSystem.album_style_super_bonus_neg_used[i] = true;
				album_style_super_bonus_th += 5;
				n_style = i;
				found = true;
				magnitude = -1;
				break;
			} else if(gameThread.songSystem.album_style_sums_pos[i] > album_style_super_bonus_th && !gameThread.songSystem.album_style_super_bonus_pos_used[i]){
				gameThread.songSystem.album_style_super_bonus_pos_used[i] = true;
				album_style_super_bonus_th += 5;
				n_style = i;
				found = true;
				magnitude = 1;
				break;
			}
		}
		if(found){
			s = "The ";
			// magnitude carries only the sign for getStyleName.
			s = s.concat(getStyleName(n_style, magnitude));
			s = s.concat(" of your records has become a trademark for your band, thus making your style and sound very familiar and recognizable. You have gained more fans and fame because of this.");
			gameThread.questionBox.addEvent(new BasicText(s,"DISTINCT STYLE"));
			gameThread.band.addFame(350);
			gameThread.band.addFans(250);
		}
		
	}
	
	/**
	 * An axis index 0..7 and the sign of the value pick one of two names; a zero value or an index
	 * outside 0..7 gives an empty string.
	 */
	public String getStyleName(int num, int value){
		String s = "";
		switch(num){
		case 0:
			if(value < 0){
				s = "light tone";
			} else if (value > 0){
				s = "dark tone";
			}
			break;
		case 1:
			if(value < 0){
				s = "simplicity";
			} else if (value > 0){
				s = "complexity";
			}
			break;
		case 2:
			if(value < 0){
				s = "slow speed";
			} else if (value > 0){
				s = "fast speed";
			}
			break;
		case 3:
			if(value < 0){
				s = "soft sound";
			} else if (value > 0){
				s = "heavy sound";
			}
			break;
		case 4:
			if(value < 0){
				s = "traditional feeling";
			} else if (value > 0){
				s = "experimental feeling";
			}
			break;
		case 5:
			if(value < 0){
				s = "sophisticated lyrics";
			} else if (value > 0){
				s = "rude lyrics";
			}
			break;
		case 6:
			if(value < 0){
				s = "dominating riffs";
			} else if (value > 0){
				s = "dominating melodies";
			}
			break;
		case 7:
			if(value < 0){
				s = "singing";
			} else if (value > 0){
				s = "guitars";
			}
			break;
		}
		return s;
	}
	
	/**
	 * Costs are recomputed first because canChooseImageAction compares money and points against
	 * them.
	 */
	public void checkAvailableImageActions(){
		updateImageActionCosts();
		for(int i=0;i<5;i++){
			available_image_actions[i] = canChooseImageAction(i);
		}
	}
	
	/**
	 * Unavailable slots are drawn greyed, and the selected one is highlighted with its info and
	 * costs. The bottom line reads SELECT when the action is affordable, otherwise it says why:
	 * the album message appears only for action 4 with no selling record.
	 */
	public void drawImageActionScreen(Canvas canvas){
		canvas.drawText("IMAGE-RELATED ACTIONS:", 120, 43, G.textpaintBigBlackCenterBoldBackground);
		canvas.drawText("IMAGE-RELATED ACTIONS:", 120, 43, G.textpaintBigWhiteCenterBold);
		canvas.drawText("INFO", 18, 202, G.textpaintMediumWhiteLeftBold);
		canvas.drawText("COST", 18, 245, G.textpaintMediumWhiteLeftBold);
		
		for(int i=0; i<5; i++){
			if(!available_image_actions[i]){
				G.draw(G.image_action_slot_unable, canvas, G.image_action_slots[i].left, G.image_action_slots[i].top);
			}
		}
		//Draw selection
		if(selected_image_action_i != -1){
			G.draw(G.image_action_slot_selected, canvas, G.image_action_slots[selected_image_action_i].left, G.image_action_slots[selected_image_action_i].top);
			//draw infos: pos publicity stun, cost in money and devpoints
			canvas.drawText(image_action_infos[selected_image_action_i], 27, 222, G.textpaintMediumBlackLeftBold);
			//money cost
			canvas.drawText(G.numFormatterForMoney(selected_image_action_cost_money), 71, 264, G.textpaintMediumBlackRightBold);
			//devpoint cost
			canvas.drawText(Integer.toString(selected_image_action_cost_pluspoint), 71, 283, G.textpaintMediumBlackRightBold);
			
		}
		
		//Draw slot names: reputation +/-, fame, fans, album act
		for(int i=0;i<5; i++){
			canvas.drawText(image_action_names[i], 33, G.image_action_slots[i].bottom-5, G.textpaintMediumBlackLeftBold);
		}
		//Draw overlays
		G.draw(G.image_action_buttons_overlay, canvas, 166, 66);
		//if selected is available then draw select button
		if(canChooseCurrentImageAction()){
			G.draw(G.lower_screen_button, canvas, G.button_image_choose_action.left, G.button_image_choose_action.top);
		}
		gameThread.drawShowPress();
		if(canChooseCurrentImageAction()){
			canvas.drawText("SELECT", 120, 388, G.textpaintLowerButton);
		} else if(selected_image_action_i == 4 && !sellingRecord()){
			canvas.drawText("You need an album",119, 385, G.textpaintMediumBlackCenterBoldBackground);
			canvas.drawText("You need an album",119, 385, G.textpaintMediumWhiteCenterBold);
		} else if(selected_image_action_i != -1){
			canvas.drawText("You can't afford this",119, 385, G.textpaintMediumBlackCenterBoldBackground);
			canvas.drawText("You can't afford this",119, 385, G.textpaintMediumWhiteCenterBold);
		} else{
			canvas.drawText("Choose action", 119, 385, G.textpaintMediumBlackCenterBoldBackground);
			canvas.drawText("Choose action", 119, 385, G.textpaintMediumWhiteCenterBold);
		}
		
		//draw correct overlay for selection, influence text, reason text
		switch(selected_image_action_i){
			// Below the list is a preview of what the selected action changes: the reputation
			// marker and description (same index mapping as drawFameScreen), the fame or fans bar,
			// or the current album's publicity percent.
			case 0:
			case 1:
				G.draw(G.image_action_current_reputation, canvas, 3, 306);
				G.draw(G.reputation_block, canvas, gameThread.band.getReputation()+118, 325);
				int rep_descr;
				if(gameThread.band.getReputation() == 100){
					rep_descr = 18;
				} else if(gameThread.band.getReputation() == -100){
					rep_descr = 0;
				} else{
					rep_descr = gameThread.band.getReputation()/10+9;
				}
				canvas.drawText(Integer.toString(gameThread.band.getReputation())+": "+G.descr_reputation[rep_descr], 120, 320, G.textpaintMediumBlackCenterBold);
				break;
			case 2:
				G.draw(G.image_action_current_fame, canvas, 8, 323);
				G.drawBar(canvas, G.image_action_fame_bar, gameThread.band.getFameNextLimit(), gameThread.band.getFameResidual(), null, G.paintGreen);
				canvas.drawText(Integer.toString(gameThread.band.getFameLevel()), 217, 339, G.textpaintBigBlackCenterBold);
				break;
			case 3:
				G.draw(G.image_action_current_fans, canvas, 8, 323);
				canvas.drawText(Integer.toString(gameThread.band.getFansLevel()), 217, 339, G.textpaintBigBlackCenterBold);
				G.drawBar(canvas, G.image_action_fame_bar, gameThread.band.getFansNextLimit(), gameThread.band.getFansResidual(), null, G.paintGreen);
				break;
			case 4:
				if(gameThread.salesSystem.sellingRecord()){
					G.draw(G.image_action_current_publicity, canvas, 23, 309);
					canvas.drawText("ALBUM PUBLICITY", 29, 322, G.textpaintMediumWhiteLeftBold);
					canvas.drawText(Integer.toString((int)gameThread.salesSystem.current_record.publicity)+" %", 40, 343, G.textpaintMediumBlackLeftBold);
				}
				break;
		}

		
	}
	
	/**
	 * Reputation costs grow with how far the action pushes past the current value. At reputation
	 * 40, raising costs 40000 + 4×25000 - 10000 = 130000 and 2 points, while lowering costs the
	 * 5000 minimum and 1 point; at -40 the figures swap. Fame and fans cost 100 per point minus
	 * 19000, at least 1000, and a third of the level in points, at least 1.
	 */
	public void updateImageActionCosts(){
		image_action_costs_money[0] = gameThread.band.getReputation()*1000 + (gameThread.band.getReputation()/10)*25000 - 10000;
		if(image_action_costs_money[0] < 5000){image_action_costs_money[0] = 5000;}
		image_action_costs_devpoint[0] = gameThread.band.getReputation()/20;
		if(image_action_costs_devpoint[0] <= 0){image_action_costs_devpoint[0] = 1;}
		
		image_action_costs_money[1] = -gameThread.band.getReputation()*1000 - (gameThread.band.getReputation()/10)*25000 - 10000;
		if(image_action_costs_money[1] < 5000){image_action_costs_money[1] = 5000;}
		image_action_costs_devpoint[1] = -gameThread.band.getReputation()/20;
		if(image_action_costs_devpoint[1] <= 0){image_action_costs_devpoint[1] = 1;}
		
		image_action_costs_money[2] = gameThread.band.getFame()*100 + 1000 - 20000;
		if(image_action_costs_money[2] < 1000){image_action_costs_money[2] = 1000;}
		image_action_costs_devpoint[2] = gameThread.band.getFameLevel()/3;
		if(image_action_costs_devpoint[2] < 1){image_action_costs_devpoint[2] = 1;}
		
		image_action_costs_money[3] = gameThread.band.getFans()*100 + 1000 - 20000;
		if(image_action_costs_money[3] < 1000){image_action_costs_money[3] = 1000;}
		image_action_costs_devpoint[3] = gameThread.band.getFansLevel()/3;
		if(image_action_costs_devpoint[3] < 1){image_action_costs_devpoint[3] = 1;}
		
		// The album boost costs 100000 plus 250000 per earlier boost of this record, and one more
		// point each time; after two boosts that is 600000 and 3 points.
		if(!sellingRecord()){
			image_action_costs_money[4] = 100000;
		} else{
			image_action_costs_money[4] = 100000 + 250000*gameThread.salesSystem.current_record.n_publicity_increased;
			image_action_costs_devpoint[4] = gameThread.salesSystem.current_record.n_publicity_increased + 1;
		}
		
		// Mainstream halves the money costs after the minimums are applied, so the floors become
		// 2500 and 500.
		if(gameThread.band.mainstream){
			for(int i=0; i<5; i++){
				image_action_costs_money[i] = image_action_costs_money[i]/2;
			}
		}
	}
	
	/**
	 * Copies the slot's costs at click time; clickedChooseImageAction reselects the slot to
	 * refresh them.
	 */
	public void clickedImageActionSlot(int pressed_i){
		gameThread.gameView.gam.playButton2();
		selected_image_action_i = pressed_i;
		selected_image_action_cost_money = image_action_costs_money[pressed_i];
		selected_image_action_cost_pluspoint = image_action_costs_devpoint[pressed_i];
	}
	
	/**
	 * Checks affordability again, charges the points and money, then applies a random effect.
	 * Costs and availability are then recomputed and the same slot reselected, so the shown price
	 * follows, e.g. the album boost going from 100000 to 350000.
	 */
	public void clickedChooseImageAction(){
		if(canChooseCurrentImageAction()){
			gameThread.playSoundNow(2);
			gameThread.band.addLeveluppoints(-selected_image_action_cost_pluspoint);
			gameThread.band.addMoney(-selected_image_action_cost_money);
			switch(selected_image_action_i){
			case 0:
				gameThread.questionBox.addEvent(new BasicText(G.getRandomStringImageActionReputationIncreased(),"REPUTATION INCREASED"));
				gameThread.band.addReputation(H.getRandomInt(5, 8),false);
				break;
			case 1:
				gameThread.questionBox.addEvent(new BasicText(G.getRandomStringImageActionReputationDecreased(),"REPUTATION DECREASED"));
				gameThread.band.addReputation(-H.getRandomInt(5, 8),false);
				break;
			case 2:
				gameThread.questionBox.addEvent(new BasicText(G.getRandomStringImageActionFameIncreased(),"FAME INCREASED"));
				gameThread.band.addFame(H.getRandomInt(100, 500));
				break;
			case 3:
				gameThread.questionBox.addEvent(new BasicText(G.getRandomStringImageActionFansIncreased(),"FANS INCREASED"));
				gameThread.band.addFans(H.getRandomInt(50, 250));
				break;
			case 4:
				// The boost count raised here makes the next boost cost more.
				current_record.publicity += (float) H.getRandomInt(10, 20);
				current_record.n_publicity_increased++;
				break;
			}
			checkAvailableImageActions();
			clickedImageActionSlot(selected_image_action_i);
		}
	}

	/**
	 * Counts only if called before the ceremony reaches stage 10; it is cleared when the ceremony
	 * closes.
	 */
	public void setAlbumAward(String ialbumname) {
		awards_album = true;
		awards_album_name = ialbumname;
	}

	/**
	 * Entering the screen clears the selection, so no stale costs are shown.
	 */
	public void goToImageActionScreen() {
		selected_image_action_i = -1;
		checkAvailableImageActions();
	}
	
	/**
	 * Rejects -1 (nothing selected) before indexing the arrays; the album boost needs a selling
	 * record, and otherwise both money and points must cover the costs.
	 */
	public boolean canChooseImageAction(int which){
		if(which < 0){return false;}
		if(which == 4 && !sellingRecord()){
			return false;
		} else if(gameThread.band.getMoney() >= image_action_costs_money[which] && gameThread.band.getLeveluppoints() >= image_action_costs_devpoint[which]){
			return true;
		} else{
			return false;
		}
	}
	
	public boolean canChooseCurrentImageAction(){
		return canChooseImageAction(selected_image_action_i);
	}
}
