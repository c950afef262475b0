package com.renbezo;

import android.graphics.Canvas;
import com.renbezo.events.BasicText;
import com.renbezo.events.GirlfriendMessesUpSong;
import com.renbezo.events.SubliminalMessages;

import java.io.Serializable;
import java.util.Vector;

public class SongSystem implements Serializable{
	private int n_selected;
	private boolean sublimal_messages_done;
	
	public int n_songs_made_total = 0;
	int n_stars;
	public boolean bribe_made;
	
	public boolean showing_singles;
	private Vector<Song> songs;
	public Vector<Song> single_songs;
	private int page;
	private boolean selecting_words;
	private int wordlistpage;
	private int songmaking_lyrics_points;
	private int songmaking_melody_points;
	private int songmaking_rhythm_points;
	private int songmaking_lyrics_points_draw;
	private int songmaking_melody_points_draw;
	private int songmaking_rhythm_points_draw;
	public boolean documentary = false;
	private Vector<Word> unlocked_words;
	private boolean theme1_used_in_talk_bubble;
	private boolean theme2_used_in_talk_bubble;
	public boolean ready_to_record;
	Word theme2;
	Word theme1;
	public boolean selecting_single;
	public boolean selecting_video_for_single;
	private Song selected_song_for_single;
	private int selected_song_for_single_index;
	public boolean mtv;
	private String[] video_types;
	private int[] video_costs;
	private int[] video_publicity_adds;
	private int[] video_publicity_adds_w_mtv;
	
	transient GameThread gameThread;
	
	public boolean extra_penalty_for_bad_rec_quality_genre;
		
	public boolean bribe;

	public int golden_song1;
	public int golden_song2;
	public int golden_song3;

	int studio_i;
	private String[] studio_names;
	private boolean can_get_current_distributor;
	private int distributor_i;
	private int ads_i;
	private String[] ads_names;


	/**
	 * Table of bonuses by genre group and album style i. A zero entry, including every entry of
	 * any other group, becomes |stars_multiplier|. Other entries are scaled and keep their sign.
	 * Example: group 2, i=6, multiplier 3 gives 6, and i=0 gives -6.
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
	 * Reviewer 1 doubles the vocal stars, 2 the rhythm stars and 3 the guitar stars, each over 40.
	 * Any other reviewer weighs all three equally over 30. Example: vocal 40, rhythm 20, guitars
	 * 20, quality 1.0, reviewer 1 gives (80+20+20)/40 = 3 before adjustments.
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

		// Each theme_effect point shifts the roll by 25. Below -50 costs a point and above 50 adds
		// one; between the two there is no change.
		int random_effect = H.getRandomInt(-100, 100) + theme_effect*25;
		if(random_effect<-50) review--;
		else if(random_effect>50) review++;
		
		
		if(extra_penalty_for_bad_rec_quality_genre){
			if(quality<0.4) review -= 4;
			else if(quality<0.6) review -= 3;
			else if(quality<0.8) review -= 2;
			else if(quality<1.0) review -= 1;
		}
		
		if(gameThread.v.difficulty_level==0){
			if(H.getRandomInt(0, 99)>=75) review++;
		}
		
		if(bribe && reviewer==1) review += 3;
		
		// Cleared on every call, so a bribe only adds its +3 if the first review after it comes
		// from reviewer 1.
		bribe = false;
		bribe_made = false;
		
		// Clamp after all adjustments, so the bonuses and penalties above can push past the range
		// but the result is always 0..10.
		if(review < 0) review = 0;
		else if(review > 10) review = 10;

		return review;
	}


	/**
	 * i is the slot on the current page of five. Slots past the end of the list are ignored.
	 */
	public void selectSong(int i){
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


	public void addSong(){
		n_songs_made_total++;

		G.GENRE genre = gameThread.genreSystem.getCurrentGenre();
		
		// Must run before songs.add: calcStarsForNewSong compares golden_songN with songs.size(),
		// which here is the index the new song will get.
		int stars_lyrics = calcStarsForNewSong(0);
		int stars_melody = calcStarsForNewSong(1);
		int stars_rhythm = calcStarsForNewSong(2);

		boolean song_messed = false;
		
		// Each of the five members rolls on their own, so halvings compound. Int truncation
		// applies each time: 7 stars becomes 3, then 1.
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
		// Local total of the possibly halved stars; it shadows the field n_stars, which
		// updateStars keeps.
		int n_stars = stars_lyrics+stars_melody+stars_rhythm;
		
		String song_name = gameThread.nameSystem.getSongName();

		Song song = new Song( song_name, genre, stars_lyrics, stars_rhythm, stars_melody);
		songs.add( song );
		
		// Possibly give event about subliminal messages to the song
		if(	!sublimal_messages_done
			&& songs.size() > 3
			&& gameThread.band.getSkillpoints() > 15){
			
			gameThread.questionBox.addEvent( new SubliminalMessages(song) );
			sublimal_messages_done = true;
			
		}
		
		String message_str = "New song: ";
		message_str = message_str.concat(song_name);
		gameThread.genreSystem.addExp( genre , 10 );
		gameThread.playSoundNow(55);

		gameThread.messageSystem.addMessage(message_str);
		gameThread.tutorialSystem.firstSong();

		// Points are reset only after the stars were computed from them.
		songmaking_lyrics_points = 0;
		songmaking_melody_points = 0;
		songmaking_rhythm_points = 0;
		songmaking_lyrics_points_draw = 0;
		songmaking_melody_points_draw = 0;
		songmaking_rhythm_points_draw = 0;

		G.textpaintMelodyPoints.setARGB(255, 255, 0, 0);
		G.textpaintRhythmPoints.setARGB(255, 255, 0, 0);
		G.textpaintLyricsPoints.setARGB(255, 255, 0, 0);

		// A roll of 1-33 mentions theme1, then theme2, each only once; after that it gives a star
		// comment. A roll of 34-66 gives a star comment. Otherwise nothing is said. A song messed
		// up by a girlfriend gets no bubble.
		if(!song_messed){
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

					// Total stars of 10 or less count as bad, 11-20 as ok, and more as good.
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
	 * Section 0 is lyrics, 1 is melody and anything else is rhythm. There are 10 rolls (13 for a
	 * golden song, minus 2 with documentary), and each hit raises the bar by 10. Example: 35 notes
	 * must beat a roll of 0..50, then 0..60 after one hit.
	 */
	public int calcStarsForNewSong(int section){
		int stars = 0;
		int collected_notes;

		int n_rand_stars;
		int difficulty_add;

		if(section==0) collected_notes = songmaking_lyrics_points;
		else if(section==1) collected_notes = songmaking_melody_points;
		else collected_notes = songmaking_rhythm_points;

		if(this.golden_song1 == this.songs.size()) n_rand_stars = 13;
		else if(this.golden_song2 == this.songs.size()) n_rand_stars = 13;
		else if(this.golden_song3 == this.songs.size()) n_rand_stars = 13;
		else n_rand_stars = 10;
		
		if(this.documentary) n_rand_stars -= 2;
		
		difficulty_add = 0;
		
		for(int i=0;i<n_rand_stars;i++){
			if(collected_notes > H.getRandomInt( 0, 50 + difficulty_add ) ){
				difficulty_add += 10;
				stars++;
			}
		}

		if(gameThread.v.difficulty_level==0){
			if(H.getRandomInt(0, 99)>=50) stars++;
		}
		else if(gameThread.v.difficulty_level==2){
			if(H.getRandomInt(0, 99)>=70) stars--;
		}

		// The extra rolls of a golden song still can't give more than 10 stars.
		if(stars < 0) stars = 0;
		if(stars > 10) stars = 10;

		return stars;
	}


	public void drawWordList(Canvas canvas){
		G.draw(G.questionbox, canvas, 20, 50);

		canvas.drawText("SELECT ALBUM THEMES", 120, 75, G.textpaintMediumBlackCenterBold);

		// "PAGE X/Y"
		String page_text = "PAGE "+Integer.toString(wordlistpage+1);
		page_text += "/";
		// Integer division gives at least one page: 0 or 20 words give 1, and 21 give 2.
		page_text += Integer.toString( (unlocked_words.size()-1) / 20+1 );
		canvas.drawText(page_text,120,313,G.textpaintMediumBlackCenterBold);

		int k = 0;
		int max_words_in_page = 20;

		if(unlocked_words!=null){
			// k is the slot 0..19 on this page, and i is the index into the whole list.
			for(int i=(wordlistpage*max_words_in_page)+0;i<unlocked_words.size() && i<(wordlistpage*max_words_in_page)+max_words_in_page;i++){
				Word word = unlocked_words.elementAt(i);
				if(word.isUsed()){
					G.draw(G.word_slot_used, canvas, G.word_list_squares[k].left, G.word_list_squares[k].top);
				}
				else{
					G.draw(G.word_slot, canvas, G.word_list_squares[k].left, G.word_list_squares[k].top);
				}
				
				// Compared by reference with the two chosen theme words.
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
		// The underground discount halves by integer division, so 75 becomes 37.
		if(gameThread.band.underground) return this.video_costs[video_id]/2;
		else return this.video_costs[video_id];
	}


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

			// One page dot per five songs. An empty list still gets one dot.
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
			// j is the on-page row 0..4, and rows are 62 px apart. The highlight compares the
			// stored single index with this row slot.
			for(i=(page*5)+0;i<songs_to_draw.size() && i<(page*5)+5;i++){
				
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
			// Text and stars are drawn in a later pass than the slots and the touch field, so they
			// paint on top of them.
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
				// Drawn twice with the same text, the background paint first, so the white text
				// sits over it.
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
					// A video box is greyed out when the band can't afford it at its true cost.
					if(this.gameThread.band.getMoney()>=getTrueVideoCost(i))
						G.draw(G.video_selection_box, canvas, G.video_selection_rects[i].left, G.video_selection_rects[i].top);
					else
						G.draw(G.video_selection_box_unable, canvas, G.video_selection_rects[i].left, G.video_selection_rects[i].top);
				}
				
				this.gameThread.drawShowPress();
				
				for(i=0;i<5;i++){
					canvas.drawText(this.video_types[i], 42, 108+(i*44), G.textpaintMediumBlackLeftBold);
					
					int n_publicity;
					
					if(mtv)
						n_publicity = this.video_publicity_adds_w_mtv[i];
					else
						n_publicity = this.video_publicity_adds[i];
					
					// Single material doubles the publicity shown. This reads
					// selected_song_for_single, so a song must already be chosen while the video
					// list is open.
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


	public void nextPage(){
		if(showing_singles){
			// The sound plays only when there is more than one page. Past the last page it wraps
			// to page 0.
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


	public void prevPage(){
		if(showing_singles){
			if(single_songs.size()>5) this.gameThread.playSoundNow(65);
			// Wraps to the last page, (size-1)/5. With an empty list that is page 0.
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
	 * Five studios when studioCanBeUsed() is true, otherwise index 4 is skipped and only four are
	 * cycled.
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
	

	public void studioNext(){
		studio_i++;
		// Also wraps at the array length, in case it is shorter than the studio count.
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
	
	
	public void distributorPrev(){
		// Changing label is refused while a contract exists, and the index is left as it is.
		if( this.gameThread.band.contract != null ){
			this.gameThread.questionBox.addEvent(
					new BasicText( "You cannot choose a different label, because you already have a recording contract with this one.", "RECORDING CONTRACT"
							));
		}
		else{
			distributor_i--;
			// Seven choices with a label, otherwise six.
			if(this.gameThread.band.label){
				if(distributor_i < 0) distributor_i = 6;
			}
			else{
				if(distributor_i < 0) distributor_i = 5;
			}
			this.gameThread.playSoundNow(65);
			// Recomputed before updateCosts so costs see the new choice.
			can_get_current_distributor = canGetDistributor(distributor_i);
			updateCosts();
		}
	}
	
	
	public void adsPrev(){
		ads_i--;
		if(ads_i < 0) ads_i = this.ads_names.length-1;
		this.gameThread.playSoundNow(65);
		updateCosts();
	}
	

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

}
