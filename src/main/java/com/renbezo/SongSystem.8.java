package com.renbezo;

import android.graphics.Canvas;
import android.text.StaticLayout;
import com.renbezo.events.ContractProposition;

import java.io.Serializable;
import java.util.Vector;

public class SongSystem implements Serializable{
	transient GameThread gameThread;
	private Vector<Song> songs;
	int[] recPoints;
	public boolean making_songs;

	private int recording_percentage_ready;

	private int sound_quality_requirement;
	int n_updates;
	private boolean recording_instrument_ready[];
	int recording_time;
	public boolean ready_to_record;
	public boolean skills_or_items_available_for_songs = false;

	public int album_n_songs = 0;

	public int studio_albums_made_since_last_live_album = 0;

	public int songmaking_duration_per_song;

	boolean recording_started;

	public int selected_album_type_i = -1;
	public String[] album_type_names = {"Studio EP","Full-length studio album","Concept studio album","Double-length studio album","Live album","Best of album"};
	public String[] album_type_requirements = {"None","Genre level 2 or more","Genre level 3 or more","Genre level 5","5 studio records or more","10 singles"};
	public int[] album_type_durations;
	public String[] album_type_no_songs;

	public void clickedSelectAlbumType(){
		if(canChooseSelectedAlbumType()){
			gameThread.gameView.gam.playButton1();
			switch(selected_album_type_i){
				case 0:
					album_n_songs = 5;
					// Integer division, so for example a duration of 100 over 5 songs gives 20 per
					// song.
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
				// Live and best-of albums skip song making; the live album goes through a tour and
				// best-of goes straight to recording.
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
	 * These thresholds must match the album_type_requirements texts. Any other index, including -1
	 * for no selection, returns false.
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

	public void goToStartMakingSongs0Screen(){
		// -1 marks no selection, so the draw method shows no details or button.
		selected_album_type_i = -1;
		ready_to_record = false;
		current_record_name = "";
		checkWhichAlbumTypesCanBeSelected();
	}

	public void drawStartMakingSongs0Screen(Canvas canvas){
		// The background paint is drawn first so the white text lands on top of it.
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

		if(selected_album_type_i!=-1){
			G.draw(G.image_action_slot_selected,canvas,G.album_type_rects[selected_album_type_i].left,G.album_type_rects[selected_album_type_i].top);
			canvas.drawText(album_type_requirements[selected_album_type_i],30,238,G.textpaintMediumBlackLeftBold);
			canvas.drawText(album_type_no_songs[selected_album_type_i],30,281,G.textpaintMediumBlackLeftBold);
			canvas.drawText(Integer.toString(album_type_durations[selected_album_type_i]),181,281,G.textpaintMediumBlackRightBold);
			canvas.translate(29,314);
			album_type_info_layout.draw(canvas);
			// Undoes the translate so later drawing keeps screen coordinates.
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
					// Only reached while fewer than 5 studio albums have been made since the last
					// live album.
					canvas.drawText("You need "+Integer.toString(5-studio_albums_made_since_last_live_album)+" more studio albums", 120, 385, G.textpaintMediumBlackCenterBoldBackground);
					canvas.drawText("You need "+Integer.toString(5-studio_albums_made_since_last_live_album)+" more studio albums", 120, 385, G.textpaintMediumWhiteCenterBold);
				}
			}else{
				// Only type 5 gets here, because type 0 is always choosable.
				canvas.drawText("You need "+Integer.toString(10-single_songs.size())+" more singles", 120, 385, G.textpaintMediumBlackCenterBoldBackground);
				canvas.drawText("You need "+Integer.toString(10-single_songs.size())+" more singles", 120, 385, G.textpaintMediumWhiteCenterBold);
			}
		}

		for(int i=0;i<6;i++){
			canvas.drawText(album_type_names[i],33,G.album_type_rects[i].bottom-5,G.textpaintMediumBlackLeftBold);
		}
	}

	public Vector<Song> single_songs;

	public boolean[] album_types_that_can_be_selected;

	public String current_record_name;
	private G.GENRE currentRecordGenre;

	private int album_styles[];

	public transient StaticLayout album_type_info_layout;

	private int[] distributor_profits;
	private int[] distributor_payments;

	int recPoints_draw[];

	public int[] distributor_famelevelrequirements;

	public void makeNewContractProposition(){
		// Offers are only generated with no current contract, at least one album made, and no own
		// label.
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
		// Scanning down from the top tier picks the highest distributor whose fame requirement is
		// met; index 0 is never tested and is the fallback when none match.
		for(i=distributor_famelevelrequirements.length-1;i>0;i--){
			if(fame_level>=distributor_famelevelrequirements[i]){
				random_new_distrib_id = i;
				break;
			}
		}
		int adv_payment = distributor_payments[random_new_distrib_id];
		adv_payment += H.getRandomInt(-2,fame_level+1)*1000;
		// The random adjustment can go negative, so the advance is floored at 5000.
		if(adv_payment<5000){
			adv_payment = 5000;
		}
		int profit = distributor_profits[random_new_distrib_id];
		profit += H.getRandomInt(-2,fame_level+1)*10;
		// Keeps the profit value within 30..130 after the random adjustment.
		if(profit<30){
			profit = 30;
		}
		if(profit>130){
			profit = 130;
		}

		// Example at fame 3: the cap is 18..20, the deadline is drawn from 12 up to it, and 18
		// months over a divisor of 9 gives 2 records, so the final deadline becomes 20 or 21
		// months.
		int deadline_months = (H.getRandomInt(0,fame_level-1)+18);
		deadline_months = H.getRandomInt(12,deadline_months);
		// With a minimum of 12 months and a divisor of at most 9, at least one record is always
		// required.
		int req_records = deadline_months/H.getRandomInt(7,9);
		deadline_months += H.getRandomInt(0,1)+req_records;
		// the reward is either money, skill points or development points
		int special_reward_id = H.getRandomInt(0,2);
		if(special_reward_id==0){
			reward_money = fame_level*20000*req_records;
			// Scales the reward by 80..120% and truncates to whole thousands; for example, fame 2
			// with 2 records gives 80000 at 100%.
			reward_money = reward_money*H.getRandomInt(80,120)/100/1000*1000;
		}else if(special_reward_id==1){
			reward_skillpoints = 40+H.getRandomInt(-2,2)*10+fame_level*20;
			reward_skillpoints *= req_records;
			// Same ±20% scaling, truncated to a multiple of ten.
			reward_skillpoints = reward_skillpoints*H.getRandomInt(80,120)/100/10*10;
		}else{
			// For example, fame 3 gives ceil(1.5)+1 = 3 points per required record.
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
		// Every calendar year from 1975 on adds another 20000 to the per-record sales target.
		req_sales += (gameThread.calendar.getYearInt()+1-1975)*20000;
		req_sales *= req_records;
		// Scales the target by 80..140% and truncates to whole thousands.
		req_sales = req_sales*H.getRandomInt(80,140)/100/1000*1000;
		Contract new_contract = new Contract(gameThread,random_new_distrib_id,profit,adv_payment,reward_money,reward_skillpoints,reward_devpoint,req_records,req_rev,req_sales,deadline_months);
		gameThread.calendar.addEvent(new ContractProposition(new_contract,gameThread.calendar.giveDateAfter(0,H.getRandomInt(0,1), H.getRandomInt(0,10))));
	}

	/**
	 * True when a usable item meets a song without an item improvement, or a usable skill meets a
	 * song without a skill improvement.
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

	public void clearDirections(){
		for(int i=0;i<8;i++){
			album_styles[i] = 0;
		}
		calcFreeAlbumStylePoints();
	}

	public boolean canGoToInterview(){
		if(!recording_started){
			return true;
		}
		// The interview is allowed only while more than one update of recording remains.
		if(recording_time-n_updates>1){
			return true;
		}
		return false;
	}

	public boolean canGoToInterviewWhileAtHome(){
		if(!making_songs){
			return true;
		}
		// Blocks interviews once the song count reaches the album size or one more.
		if(songs.size()==album_n_songs||songs.size()-1==album_n_songs){
			return false;
		}
		return true;
	}

	public void alcoholAccidentStudio(int which){
		recPoints[which] = recPoints[which]/2;
		recording_instrument_ready[which] = false;
		// The drawn value is kept at ten times the halved points.
		recPoints_draw[which] = recPoints[which]*10;
		int sum_recPoints = 0;
		for(int i=0;i<5;i++){
			sum_recPoints += recPoints[i];
		}
		// sound_quality_requirement must be non-zero. For example, a point sum of 50 with a
		// requirement of 20 gives 50*100/100 = 50%.
		recording_percentage_ready = (sum_recPoints*100)/(sound_quality_requirement*5);
	}

}
