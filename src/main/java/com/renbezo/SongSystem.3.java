package com.renbezo;
import com.renbezo.events.BasicText;
import com.renbezo.events.LackOfInspirationBegins;
import com.renbezo.events.NewAlbum;
import com.renbezo.events.PioneerOfGenre;
import com.renbezo.events.TooManyAlbumsOfSameGenre;

import java.io.Serializable;
import java.util.Vector;

public class SongSystem implements Serializable {

	public int polishing, fame_to_add_after_review,fans_to_add_after_review;
	public String current_record_name;
	private G.GENRE currentRecordGenre;
	int n_stars;
	/**
	 * Transient, so the reference is not saved. It must be reattached after loading before any
	 * method here is called.
	 */
	transient GameThread gameThread;
	private int starting_publicity;
	private int sound_quality_requirement;
	private int sound_quality_coefficient_i;
	private double[] sound_quality_coefficients;
	int recording_time, n_updates;
	boolean recording_started;
	private boolean started_fading_to_recording;
	int rev1,rev2,rev3,rev4;
	public int rev_sum;
	public String distributor_profit_s;
	int studio_i;
	private int ads_i, distributor_i;
	private String[] studio_names;
	private int[] studio_costs;
	private int[] studio_times;
	private double[] studio_quality_coefficients;
	public String[] distributor_names;
	private int[] distributor_profits;
	private int[] distributor_payments;
	public int[] distributor_famelevelrequirements;
	public int records_since_last_lack_of_inspiration = 0; //makes sure enough records are made before the next lack of inspiration event begins
	public int n_albums_made_with_same_genre = 0;
	public G.GENRE previous_album_genre;
	Word theme1, theme2;
	public int n_albums;
	public int studio_albums_made_since_last_live_album = 0;
	public int selected_album_type_i = -1;
	private boolean can_get_current_distributor;
	public double recording_quality_bonus_genre, hcfans_coefficient_genre;
	int[] recPoints;
	public boolean perfect_ten,extra_penalty_for_bad_rec_quality_genre;
	private Vector<Song> songs;
	public Vector<String> released_album_names, //This data is used for the "discography" screen
	released_album_genres,
	released_album_sales,
	released_album_chart_debuts,
	released_album_dates,
	released_album_rev;

	public Vector<Song> single_songs; //songs for the next single

	private int[] album_styles; //The 8 styles of the current album

	// Restores studio and distributor tables whose sizes don't match the current version
	public void fixOldVersionProblemsAfterLoad() {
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

	public void goToStartRecordingScreen(int type) {
		started_fading_to_recording = false;
		recording_started = false;
		if (gameThread.band.studioCanBeUsed()) { // use the band's own studio
			studio_i = 4;
			// The own studio's coefficient comes from the band's bonus percent. Example: a bonus
			// of 25 gives 1.25.
			studio_quality_coefficients[4] = (gameThread.band.studio_bonus + 100.0) / 100.0;
		} else
			studio_i = 0;
		if(gameThread.band.label&& (gameThread.band.contract==null)){ //own label and not under a contract
			gameThread.tutorialSystem.showTutorialLabelOwnRecord();
			distributor_i = 6;//your own label
			distributor_profits[6]=1000;
			int maxim;
			maxim = gameThread.band.getFameLevel()+gameThread.band.getFansLevel();
			// The own-label payment is negative and scales with fame level plus fans level.
			// Example: 3 + 2 gives -5,000,000. It is rewritten each time this screen opens.
			distributor_payments[6]=-1000000*maxim;
			distributor_famelevelrequirements[6]=1;//Restore the fame level requirement of your own label
		} else
			distributor_i = 0;
		ads_i = 0;
		recording_time = 0;
		n_updates = 0;
		// The requirement is n_stars times the selected coefficient, truncated to int. The
		// difficulty scaling then truncates again through the compound assignment. Example:
		// n_stars 200 and coefficient 1.5 give 300; easy makes it 225 and hard makes it 375.
		sound_quality_requirement = (int)(n_stars * sound_quality_coefficients[sound_quality_coefficient_i]);

		if (gameThread.v.difficulty_level == 0) {
				sound_quality_requirement *= 0.75;
		} else if (gameThread.v.difficulty_level == 2) {
				sound_quality_requirement *= 1.25;
		}
		// Clamped to at least 1 because makeRecord and makeLiveRecord divide by 5 *
		// sound_quality_requirement.
		if (sound_quality_requirement <= 0)
			sound_quality_requirement = 1;
		updateCosts();
		clearRecPoints();
		// Assumes the band has exactly five members at indexes 0..4, and resets each member's
		// energy to 1000.
		for (int i = 0; i < 5; i++) {
			gameThread.band.getMember(i).setEnergy(1000);
		}
		can_get_current_distributor = canGetDistributor(distributor_i);
		if (gameThread.band.contract == null) {
			int interested_labels = 0;
			// Stops one short of the end, so the own label at the last index is never counted as
			// an interested company.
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

	public G.GENRE getGenreForSelected() {
		G.GENRE genretouse = null;
		// Genre numbers must be in 0..9. The tie-break picks the lowest index. With nothing
		// selected, every count is 0, so genre 0 is chosen; a matching index is always found.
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

	public void makeLiveRecord() {
		studio_albums_made_since_last_live_album = 0;
		int genre_pop = gameThread.genreSystem.getGenrePopularity(currentRecordGenre);
		n_albums++;
		double quality = 0;
		for (int i = 0; i < 5; i++)
			quality += (double)recPoints[i];
		// Quality is the recording points divided by five times the requirement, plus the genre
		// bonus. The result is capped at 1, and anything below 1 loses a further 0.2, with a floor
		// of 0. Example: 400 points with requirement 100 gives 0.8, which becomes 0.6. A score of
		// 0.99 therefore drops to 0.79 while 1.0 stays at 1.0.
		quality /= (5.0d * (double)sound_quality_requirement);
		quality+=recording_quality_bonus_genre;
		if (quality > 1)
			quality = 1;
		if (quality < 1)
			quality -= 0.2;
		if (quality < 0)
			quality = 0;
		// Overwrites the n_stars field with the truncated, quality-scaled value.
		n_stars *= quality;

		// Each review is n_stars / 30 with a random offset of about one either way, then clamped
		// to 0..10. Example: n_stars 300 gives around 10, so rev_sum stays within 0..40.
		rev1 = n_stars / 30 + H.getRandomInt(-1, 1);
		rev2 = n_stars / 30 + H.getRandomInt(-1, 1);
		rev3 = n_stars / 30 + H.getRandomInt(-1, 1);
		rev4 = n_stars / 30 + H.getRandomInt(-1, 1);
		if(extra_penalty_for_bad_rec_quality_genre){
			rev1--;rev2--;rev3--;rev4--;
		}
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

		if (gameThread.band.contract != null) {
			gameThread.band.contract.rev_sum += rev_sum;
			gameThread.band.contract.records_done++;
		}

		if (gameThread.salesSystem.best_review < rev_sum)
			gameThread.salesSystem.best_review = rev_sum;

		int selling_popularity = 0; //average popularity increased record sales
		for (int i=0;i<18;i++){
			selling_popularity += (gameThread.band.getCityPopularity(i)/20);
		}

		// Fans are weighted by the genre's hardcore-fan coefficient and doubled.
		int selling_fans = (int) (2.0d * (double) gameThread.band.getFans()*(double)hcfans_coefficient_genre); //Increase
																								// sales
		// based on
		// fan base


		double selling_genre_pop = (double) (genre_pop/100+1); //Coefficient
		int selling_review = rev_sum * 200; //Review has effect on how well the records sell

		int selling_polishing = polishing * 10; //Start sells with good polishing

		int starting_sell_per_day = (int) (selling_popularity*selling_genre_pop + selling_review*selling_genre_pop + selling_polishing + selling_fans);

		if(gameThread.v.difficulty_level == 0){
			starting_sell_per_day*=1.25; //sales bonus on the easiest difficulty level
		}

		int distributor_profit;
		if (gameThread.band.contract != null) {
			distributor_profit = gameThread.band.contract.profit;
		}else
			distributor_profit = distributor_profits[distributor_i];
		distributor_profit_s = G
				.numFormatterForProfit(distributor_profit);

		// The live record passes 0 where makeRecord passes rev_sum.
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
		// Live albums are listed with a blank genre, the same as singles.
		released_album_genres.add(" ");
		released_album_dates.add(gameThread.calendar.getDate());

		released_album_chart_debuts.add("-");

		// The notice is shown only once, guarded by the max_disco_reached flag. Later albums past
		// 100 just drop the oldest entry.
		if(released_album_names.size() == 100 && !gameThread.salesSystem.max_disco_reached){
			gameThread.salesSystem.max_disco_reached=true;
			gameThread.questionBox.addEvent(new BasicText("You have now released 100 albums. This is the maximum amount that can be stored in your discography. If you make more albums, your oldest album will be removed from your discography.","Discography limit"));
		}

		// All six discography vectors are trimmed at index 0 together to keep them index-aligned.
		// The sales and rev vectors are not appended in this method, so each must already hold an
		// entry before the trim runs.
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

	public void makeRecord() {
		int stars_vocal = 0;
		int stars_rhythm = 0;
		int stars_guitars = 0;

		double quality = 0;

		int genre_pop = gameThread.genreSystem.getGenrePopularity(currentRecordGenre);

		studio_albums_made_since_last_live_album++;
		n_albums++;

		if(gameThread.genreSystem.genreIsPublic(currentRecordGenre)==false){
			gameThread.genreSystem.makeGenrePublic(currentRecordGenre);
			long pioneerdate = gameThread.calendar.giveDateAfter(0, 0, 3);
			gameThread.calendar.addEvent(new PioneerOfGenre(
					pioneerdate,currentRecordGenre));
		}

		// Singles are built from single_songs, which is cleared after release so the next single
		// starts empty.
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
		// Extra basic doubles the star totals. Mini halves them with truncation, so 7 becomes 3.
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
		// Uses the same quality formula as the live record, including the 0.2 drop below a perfect
		// score.
		quality /= (5.0d * (double)sound_quality_requirement);
		quality+=recording_quality_bonus_genre;
		if (quality > 1)
			quality = 1;
		if (quality < 1)
			quality -= 0.2;
		if (quality < 0)
			quality = 0;

		// The achievement needs album type 1 or 2, exactly 300 stars and quality of exactly 1,
		// which in practice means the capped value.
		if(selected_album_type_i == 1 || selected_album_type_i == 2){ //Full stars and perfect recording quality
			if(n_stars == 300 && quality == 1){
				gameThread.unlockAchievement(15);
			}
		}

		int theme_effect;
		// Style and theme of album are decided
		if (selected_album_type_i == 5) { // but singles don't have album styles
			theme_effect = 0; // or themes
		} else { // other kinds of albums
			// Choose the theme
			theme_effect = theme1.adsBonusToGenre(currentRecordGenre)
					+ theme2.adsBonusToGenre(currentRecordGenre);

			// Both themes are marked used only when their bonuses sum to exactly 2.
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
		rev2 = this.getReview(quality, stars_vocal, stars_rhythm,
				stars_guitars, theme_effect,2);
		rev3 = this.getReview(quality, stars_vocal, stars_rhythm,
				stars_guitars, theme_effect,3);
		rev4 = this.getReview(quality, stars_vocal, stars_rhythm,
				stars_guitars, theme_effect,4);
		// check if perfect ten

		if (rev1 == 10 || rev2 == 10 || rev3 == 10 || rev4 == 10){
			perfect_ten = true;
		}

		rev_sum = rev1 + rev2 + rev3 + rev4;
		if (gameThread.band.contract != null) {
			gameThread.band.contract.rev_sum += rev_sum;
			gameThread.band.contract.records_done++;
		}

		if (gameThread.salesSystem.best_review < rev_sum)
			gameThread.salesSystem.best_review = rev_sum;

		// Fame is rev_sum * 2 * (ads_i + 1), then scaled by album type. Example: rev_sum 30 with
		// ads_i 1 gives 120, and a mini album raises it to 180.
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
				// Each open city gets the increase plus a random offset of up to a fifth either
				// way. Example: 450 becomes roughly 360..540.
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

		int selling_fans = (int) (2.0d * (double) gameThread.band.getFans()*(double)hcfans_coefficient_genre); //Increase
																								// sales
		// based on
		// fan base

		int selling_review = rev_sum * 200; //Review has effect on how well the records sell

		// Integer division again, but by 300. The coefficient stays at 1.0 until genre popularity
		// reaches 300. The live record divides by 100 instead.
		double selling_genre_pop = (double) (genre_pop/300+1); //Coefficient

		int selling_polishing = polishing * 10; //Start sells with good polishing

		int starting_sell_per_day = (int) (selling_popularity * selling_genre_pop + selling_review * selling_genre_pop + selling_polishing + selling_fans);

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
		// Awards are possible only for album types other than 0, 4 and 5, and only when rev_sum is
		// at least 35.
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
				// The mainstream bonus applies only when rev_sum is already at least 35, so it can
				// push the chance past 100.
				if(rev_sum >= 35){
					max_gained_award_probability+=25;
				}
			}

			//Depending on the probability, test if the award was gained

			int random_number = H.getRandomInt(1,100);

			// The comparison is strict, so a probability of 0 never wins.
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
		gameThread.genreSystem.addGenrePopularity(currentRecordGenre, popularity_addition);
		gameThread.genreSystem.updateGenrePopularityOrder();

		// choose randomly next lack of inspiration time
		if (gameThread.band.goldenage_done) {

			if (gameThread.band.lack_of_inspiration_done == false) { // start next
																// year
				long lackofinspirationdate = gameThread.calendar.giveDateAfter(1, 0, 0);
				gameThread.calendar.addEvent(new LackOfInspirationBegins(gameThread, lackofinspirationdate));
				records_since_last_lack_of_inspiration = 0;
				gameThread.band.lack_of_inspiration_done = true;
			} else {
				if (gameThread.band.lack_of_inspiration == false) {
					if (records_since_last_lack_of_inspiration > 4
							&& H.getRandomInt(1, 100) <= 50) {
						long lackofinspirationdate = gameThread.calendar.giveDateAfter(0, 2, 0);
						gameThread.calendar.addEvent(new LackOfInspirationBegins(gameThread,
								lackofinspirationdate));
						records_since_last_lack_of_inspiration = 0;

					}
					// The counter is incremented even right after the reset, so it restarts from
					// 1.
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
				n_albums_made_with_same_genre++;
				// Once the streak of the same genre reaches four, every further album in that
				// genre schedules another event.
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
		if (selected_album_type_i == 5) {
			released_album_genres.add(" ");
		}else{
		// The genre name is looked up by the genre code. Singles get a blank entry instead.
		released_album_genres.add(G.genrenames[currentRecordGenre.getCode()]);
		}
		released_album_dates.add(gameThread.calendar.getDate());
		released_album_chart_debuts.add("-");

		if(released_album_names.size() == 100 && !gameThread.salesSystem.max_disco_reached){
			gameThread.salesSystem.max_disco_reached=true;
			gameThread.questionBox.addEvent(new BasicText("You have now released 100 albums. This is the maximum amount that can be stored in your discography. If you make more albums, your oldest album will be removed from your discography.","Discography limit"));
		}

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

}
