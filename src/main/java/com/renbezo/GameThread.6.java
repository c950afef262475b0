package com.renbezo;

import com.renbezo.events.BasicText;
import com.renbezo.items.ItemSystem;
import com.renbezo.skills.SkillSystem;

public class GameThread extends Thread {

	private static int[] $SWITCH_TABLE$com$renbezo$G$SCREEN;
	public Band band;
	public BandMaker bandMaker;
	public BattleSystem battleSystem;
	public Calendar calendar;
	public GenreSystem genreSystem;
	public GigSystem gigSystem;
	public ItemSystem itemSystem;
	public MemberSystem memberSystem;
	public ProblemSystem problemSystem;
	public QuestionBox questionBox;
	public SalesSystem salesSystem;
	public SkillSystem skillSystem;
	public SoloSystem soloSystem;
	public SongSystem songSystem;
	public GameView gameView;
	public VariableHolder v;

	/**
	 * Records which button highlight to show for a press on the current screen. Only the highlight
	 * fields of v are written here. Within each screen the first matching rect in the order below
	 * wins. Each rect must be set up for every screen that can be active.
	 */
	public void showPress(int eventX, int eventY) {
		if (!v.touchable) {
			// touch not enabled
			return;
		}
		
		if (v.should_be_saved) {
			// saving needs to be done, can't do anything else until that has
			// been done
			return;
		}
		if (questionBox.isActive()) {
			// question box is active, clicks should be handled elsewhere
			return;
		}

		// translate to original coordinates
		int x = (int) ((eventX - v.offset_x) / v.scaling_factor);
		int y = (int) ((eventY - v.offset_y) / v.scaling_factor);

		boolean choice_done = false;

		if (v.screen != null) {
			// the screen's ordinal is mapped to its case index
			switch ($SWITCH_TABLE$com$renbezo$G$SCREEN()[v.screen.ordinal()]) {

			case 2:
				if (G.intro_skip.contains(x, y)) {
					choice_done = true;
					v.rect_to_draw = G.button_battle_highlight;
					v.place_to_draw_rect_x = G.intro_skip.left;
					v.place_to_draw_rect_y = G.intro_skip.top;
				}
				break;

			case 3:

				// A member slot needs both the rect hit and canClickInterviewMember for that
				// index. The cancel button has no such condition.
				if (G.interview_select_member1.contains(x, y) && band.canClickInterviewMember(0)) {
					choice_done = true;
					v.rect_to_draw = G.button_3_highlight;
					v.place_to_draw_rect_x = G.interview_select_member1.left;
					v.place_to_draw_rect_y = G.interview_select_member1.top;
				} else if (G.interview_select_member2.contains(x, y) && band.canClickInterviewMember(1)) {
					choice_done = true;
					v.rect_to_draw = G.button_3_highlight;
					v.place_to_draw_rect_x = G.interview_select_member2.left;
					v.place_to_draw_rect_y = G.interview_select_member2.top;
				} else if (G.interview_select_member3.contains(x, y) && band.canClickInterviewMember(2)) {
					choice_done = true;
					v.rect_to_draw = G.button_3_highlight;
					v.place_to_draw_rect_x = G.interview_select_member3.left;
					v.place_to_draw_rect_y = G.interview_select_member3.top;
				} else if (G.interview_select_member4.contains(x, y) && band.canClickInterviewMember(3)) {
					choice_done = true;
					v.rect_to_draw = G.button_3_highlight;
					v.place_to_draw_rect_x = G.interview_select_member4.left;
					v.place_to_draw_rect_y = G.interview_select_member4.top;
				} else if (G.interview_select_member5.contains(x, y) && band.canClickInterviewMember(4)) {
					choice_done = true;
					v.rect_to_draw = G.button_3_highlight;
					v.place_to_draw_rect_x = G.interview_select_member5.left;
					v.place_to_draw_rect_y = G.interview_select_member5.top;
				} else if (G.interview_cancel.contains(x, y)) {
					choice_done = true;
					v.rect_to_draw = G.lower_screen_button_selected;
					v.place_to_draw_rect_x = G.interview_cancel.left;
					v.place_to_draw_rect_y = G.interview_cancel.top;

				}

				break;

			case 5:

				if (G.button_image_choose_action.contains(x, y)) {
					if (salesSystem.canChooseCurrentImageAction()) {
						choice_done = true;
						v.rect_to_draw = G.lower_screen_button_selected;
						v.place_to_draw_rect_x = G.button_image_choose_action.left;
						v.place_to_draw_rect_y = G.button_image_choose_action.top;
					}
				}

				break;

			case 6:
				if (G.menu_help_rect.contains(x, y)) {
					choice_done = true;
					v.rect_to_draw = G.menu_button_highlight;
					v.place_to_draw_rect_x = G.menu_help_rect.left;
					v.place_to_draw_rect_y = G.menu_help_rect.top;
				} else if (G.menu_load_rect.contains(x, y)) {
					choice_done = true;
					v.rect_to_draw = G.menu_button_highlight;
					v.place_to_draw_rect_x = G.menu_load_rect.left;
					v.place_to_draw_rect_y = G.menu_load_rect.top;
				} else if (G.menu_quit_rect.contains(x, y)) {
					choice_done = true;
					v.rect_to_draw = G.menu_button_highlight;
					v.place_to_draw_rect_x = G.menu_quit_rect.left;
					v.place_to_draw_rect_y = G.menu_quit_rect.top;
				} else if (G.menu_start_rect.contains(x, y)) {
					choice_done = true;
					v.rect_to_draw = G.menu_button_highlight;
					v.place_to_draw_rect_x = G.menu_start_rect.left;
					v.place_to_draw_rect_y = G.menu_start_rect.top;
				} else if (G.menu_music_rect.contains(x, y)) {
					choice_done = true;
					v.rect_to_draw = G.menu_button_highlight;
					v.place_to_draw_rect_x = G.menu_music_rect.left;
					v.place_to_draw_rect_y = G.menu_music_rect.top;
				} else if (G.menu_sounds_rect.contains(x, y)) {
					choice_done = true;
					v.rect_to_draw = G.menu_button_highlight;
					v.place_to_draw_rect_x = G.menu_sounds_rect.left;
					v.place_to_draw_rect_y = G.menu_sounds_rect.top;
				} else if (G.menu_ach_rect.contains(x, y)) {
					choice_done = true;
					v.rect_to_draw = G.menu_button_highlight;
					v.place_to_draw_rect_x = G.menu_ach_rect.left;
					v.place_to_draw_rect_y = G.menu_ach_rect.top;
				}
				break;

			case 7:
				// The faster button responds only while songs are being made and speed_selection
				// is not 4.
				if (G.songmaking_faster_button.contains(x, y) && songSystem.making_songs && v.speed_selection!=4) {
					choice_done = true;
					v.rect_to_draw = G.songmaking_faster_highlight;
					v.place_to_draw_rect_x = G.songmaking_faster_button.left;
					v.place_to_draw_rect_y = G.songmaking_faster_button.top;
				} else if (G.home_screen_rect.contains(x, y)) {
					// These calls dereference getMember for indices 0 to 4, so the band must
					// return a member for all five.
					if (band.getMember(0).contains(x, y) && band.getMember(0).canBeClicked()) {
						choice_done = true;
						v.rect_to_draw = G.artist_bar_selected;
						// The bar highlight is placed 2 units left of and 8 units above the
						// member's bar_x and bar_y.
						v.place_to_draw_rect_x = band.getMember(0).bar_x-2;
						v.place_to_draw_rect_y = band.getMember(0).bar_y-8;
					} else if (band.getMember(1).contains(x, y) && band.getMember(1).canBeClicked()) {
						choice_done = true;
						v.rect_to_draw = G.artist_bar_selected;
						v.place_to_draw_rect_x = band.getMember(1).bar_x-2;
						v.place_to_draw_rect_y = band.getMember(1).bar_y-8;
					} else if (band.getMember(2).contains(x, y) && band.getMember(2).canBeClicked()) {
						choice_done = true;
						v.rect_to_draw = G.artist_bar_selected;
						v.place_to_draw_rect_x = band.getMember(2).bar_x-2;
						v.place_to_draw_rect_y = band.getMember(2).bar_y-8;
					} else if (band.getMember(3).contains(x, y) && band.getMember(3).canBeClicked()) {
						choice_done = true;
						v.rect_to_draw = G.artist_bar_selected;
						v.place_to_draw_rect_x = band.getMember(3).bar_x-2;
						v.place_to_draw_rect_y = band.getMember(3).bar_y-8;
					} else if (band.getMember(4).contains(x, y) && band.getMember(4).canBeClicked()) {
						choice_done = true;
						v.rect_to_draw = G.artist_bar_selected;
						v.place_to_draw_rect_x = band.getMember(4).bar_x-2;
						v.place_to_draw_rect_y = band.getMember(4).bar_y-8;
					}
				} else if (G.home_button_skills_rect.contains(x, y)) {
					choice_done = true;
					v.rect_to_draw = G.home_button_highlight;
					// Home button highlights are inset by 1 on both axes from the button's corner.
					v.place_to_draw_rect_x = G.home_button_skills_rect.left+1;
					v.place_to_draw_rect_y = G.home_button_skills_rect.top+1;
				} else if (G.home_button_songs_rect.contains(x, y)) {
					choice_done = true;
					v.rect_to_draw = G.home_button_highlight;
					v.place_to_draw_rect_x = G.home_button_songs_rect.left+1;
					v.place_to_draw_rect_y = G.home_button_songs_rect.top+1;
				} else if (G.home_button_goals_rect.contains(x, y)) {
					choice_done = true;
					v.rect_to_draw = G.home_button_highlight;
					v.place_to_draw_rect_x = G.home_button_goals_rect.left+1;
					v.place_to_draw_rect_y = G.home_button_goals_rect.top+1;
				} else if (G.home_button_style_rect.contains(x, y)) {
					choice_done = true;
					v.rect_to_draw = G.home_button_highlight;
					v.place_to_draw_rect_x = G.home_button_style_rect.left+1;
					v.place_to_draw_rect_y = G.home_button_style_rect.top+1;
				} else if (G.home_button_market_rect.contains(x, y)) {
					choice_done = true;
					v.rect_to_draw = G.home_button_highlight;
					v.place_to_draw_rect_x = G.home_button_market_rect.left+1;
					v.place_to_draw_rect_y = G.home_button_market_rect.top+1;
				} else if (G.home_button_fame_rect.contains(x, y)) {
					choice_done = true;
					v.rect_to_draw = G.home_button_highlight;
					v.place_to_draw_rect_x = G.home_button_fame_rect.left+1;
					v.place_to_draw_rect_y = G.home_button_fame_rect.top+1;
				} else if (G.home_button_special_rect.contains(x, y)) {
					choice_done = true;
					v.rect_to_draw = G.home_button_highlight;
					v.place_to_draw_rect_x = G.home_button_special_rect.left+1;
					v.place_to_draw_rect_y = G.home_button_special_rect.top+1;
				} else if (G.home_button_gig_rect.contains(x, y)) {
					choice_done = true;
					v.rect_to_draw = G.home_button_highlight;
					v.place_to_draw_rect_x = G.home_button_gig_rect.left+1;
					v.place_to_draw_rect_y = G.home_button_gig_rect.top+1;
				} else if (G.home_button_items_rect.contains(x, y)) {
					choice_done = true;
					v.rect_to_draw = G.home_button_highlight;
					v.place_to_draw_rect_x = G.home_button_items_rect.left+1;
					v.place_to_draw_rect_y = G.home_button_items_rect.top+1;
				} else if (G.home_button_band_rect.contains(x, y)) {
					choice_done = true;
					v.rect_to_draw = G.home_button_highlight;
					v.place_to_draw_rect_x = G.home_button_band_rect.left+1;
					v.place_to_draw_rect_y = G.home_button_band_rect.top+1;
				} else {
					// problem slot?
					for (int i = 0;i<G.problem_slots_per_page;i++) {
						if (G.problem_slots[i].contains(x, y)) {
							if (problemSystem.slotIsActive(i)) {
								if (problemSystem.slotIsLabel(i)) {
									choice_done = true;
									v.rect_to_draw = G.inventory_quickbar_slot_activated;
									v.place_to_draw_rect_x = G.problem_slots[i].left-2;
									v.place_to_draw_rect_y = G.problem_slots[i].top-2;
								}
							}

						}
					}
				}

				break;

			case 8:

				if (G.member_screen_newartist.contains(x, y)) {
					choice_done = true;
					v.rect_to_draw = G.lower_screen_button_selected;
					v.place_to_draw_rect_x = G.member_screen_newartist.left;
					v.place_to_draw_rect_y = G.member_screen_newartist.top;
				} else if (G.member_screen_items.contains(x, y)) {
					choice_done = true;
					v.rect_to_draw = G.button_band_selected;
					v.place_to_draw_rect_x = G.member_screen_items.left;
					v.place_to_draw_rect_y = G.member_screen_items.top;
				} else if (G.member_screen_train.contains(x, y)) {
					choice_done = true;
					v.rect_to_draw = G.button_band_selected;
					v.place_to_draw_rect_x = G.member_screen_train.left;
					v.place_to_draw_rect_y = G.member_screen_train.top;
				} else if (G.member_screen_powers.contains(x, y)) {
					choice_done = true;
					v.rect_to_draw = G.button_band_selected;
					v.place_to_draw_rect_x = G.member_screen_powers.left;
					v.place_to_draw_rect_y = G.member_screen_powers.top;
				} else if (G.member_screen_levelup.contains(x, y)) {
					choice_done = true;
					v.rect_to_draw = G.button_band_selected;
					v.place_to_draw_rect_x = G.member_screen_levelup.left;
					v.place_to_draw_rect_y = G.member_screen_levelup.top;

				} else if (v.help) {

					if (G.help_band_charisma.contains(x, y)) {
						choice_done = true;
						v.rect_to_draw = G.help_button_highlight;
						v.place_to_draw_rect_x = G.help_band_charisma.left;
						v.place_to_draw_rect_y = G.help_band_charisma.top;

					} else if (G.help_band_creativity.contains(x, y)) {
						choice_done = true;
						v.rect_to_draw = G.help_button_highlight;
						v.place_to_draw_rect_x = G.help_band_creativity.left;
						v.place_to_draw_rect_y = G.help_band_creativity.top;

					} else if (G.help_band_songwriting.contains(x, y)) {
						choice_done = true;
						v.rect_to_draw = G.help_button_highlight;
						v.place_to_draw_rect_x = G.help_band_songwriting.left;
						v.place_to_draw_rect_y = G.help_band_songwriting.top;

					} else if (G.help_band_live.contains(x, y)) {
						choice_done = true;
						v.rect_to_draw = G.help_button_highlight;
						v.place_to_draw_rect_x = G.help_band_live.left;
						v.place_to_draw_rect_y = G.help_band_live.top;

					} else if (G.help_band_stamina.contains(x, y)) {
						choice_done = true;
						v.rect_to_draw = G.help_button_highlight;
						v.place_to_draw_rect_x = G.help_band_stamina.left;
						v.place_to_draw_rect_y = G.help_band_stamina.top;

					} else if (G.help_band_playing.contains(x, y)) {
						choice_done = true;
						v.rect_to_draw = G.help_button_highlight;
						v.place_to_draw_rect_x = G.help_band_playing.left;
						v.place_to_draw_rect_y = G.help_band_playing.top;

					} else if (G.help_band_level.contains(x, y)) {
						choice_done = true;
						v.rect_to_draw = G.help_button_highlight;
						v.place_to_draw_rect_x = G.help_band_level.left;
						v.place_to_draw_rect_y = G.help_band_level.top;

					}

					else if (G.help_band_perk1.contains(x, y)) {

						if (memberSystem.selectedArtistHasPerk(1)) {
							choice_done = true;
							v.rect_to_draw = G.help_button_highlight;
							v.place_to_draw_rect_x = G.help_band_perk1.left;
							v.place_to_draw_rect_y = G.help_band_perk1.top;
						}

					}

					else if (G.help_band_perk2.contains(x, y)) {

						if (memberSystem.selectedArtistHasPerk(2)) {
							choice_done = true;
							v.rect_to_draw = G.help_button_highlight;
							v.place_to_draw_rect_x = G.help_band_perk2.left;
							v.place_to_draw_rect_y = G.help_band_perk2.top;
						}

					}

				}

				break;

			case 9:

				if (G.button_close_rect.contains(x, y)) {
					
					// Close is highlighted only once awards_process has reached at least 11.
					if (salesSystem.awards_process>=11) {
						choice_done = true;
						v.rect_to_draw = G.lower_screen_button_selected;
						v.place_to_draw_rect_x = G.button_close_rect.left;
						v.place_to_draw_rect_y = G.button_close_rect.top;
					}
				}

				break;

			case 10:
				
				if (G.button_make_new_album.contains(x, y)) {
					choice_done = true;
					v.rect_to_draw = G.lower_screen_button_selected;
					v.place_to_draw_rect_x = G.button_make_new_album.left;
					v.place_to_draw_rect_y = G.button_make_new_album.top;
				}
				else {
					for (int i = 0; i < 4; i++) {
						if (G.button_new_single_rects[i].contains(x, y)) {
							if (songSystem.canClickSingle(i)) {
								choice_done = true;
								v.rect_to_draw = G.button_new_single_highlight;
								v.place_to_draw_rect_x = G.button_new_single_rects[i].left;
								v.place_to_draw_rect_y = G.button_new_single_rects[i].top;
								break;
							}
						}
					}
				}
				// The help checks are not in an else, so they run after the album and single
				// checks. A press on a help rect replaces any highlight set just above.
				if (v.help) {
					if (G.help_album_publicity.contains(x, y)) {
						choice_done = true;
						v.rect_to_draw = G.help_button_highlight;
						v.place_to_draw_rect_x = G.help_album_publicity.left;
						v.place_to_draw_rect_y = G.help_album_publicity.top;
					}
					else if (G.help_album_singles.contains(x, y)) {
						choice_done = true;
						v.rect_to_draw = G.help_button_highlight;
						v.place_to_draw_rect_x = G.help_album_singles.left;
						v.place_to_draw_rect_y = G.help_album_singles.top;
					}
				}
				break;

			case 11:

				if (songSystem.selecting_single) {

					if (songSystem.selecting_video_for_single) {
						// looking at list of videos
						for (int i = 0; i < 5; i++) {
							if (G.video_selection_rects[i].contains(x, y)) {
								if (songSystem.canSelectVideoForSingle(i)) {
									choice_done = true;
									v.rect_to_draw = G.video_selection_box_highlight;
									v.place_to_draw_rect_x = G.video_selection_rects[i].left;
									v.place_to_draw_rect_y = G.video_selection_rects[i].top;
								}
							}
						}
					} else {
						// looking at list of songs

						for (int i = 0; i < 5; i++) {
							if (G.song_slot_locations[i].contains(x, y)) {
								if (songSystem.canSelectSongForSingle(i)) {
									choice_done = true;
									v.rect_to_draw = G.songlist_slot_highlight;
									v.place_to_draw_rect_x = G.song_slot_locations[i].left;
									v.place_to_draw_rect_y = G.song_slot_locations[i].top;
									break;
								}
							}
						}
					}
				} else {
					// The start recording button is tested before the song list and needs
					// ready_to_record. A press on it never reaches the item or skill buttons.
					if (G.button_start_recording_rect.contains(x, y) && songSystem.ready_to_record) {
						choice_done = true;
						v.rect_to_draw = G.lower_screen_button_selected;
						v.place_to_draw_rect_x = G.button_start_recording_rect.left;
						v.place_to_draw_rect_y = G.button_start_recording_rect.top;
					} else {
						// The item and skill buttons exist only while the singles list is not
						// shown. Both loops run, so a press inside both kinds of rect ends with
						// the skill button's position.
						if (!songSystem.showing_singles) {
							for (int i = 0; i < 5; i++) {
								if (G.songlist_buttons_item[i].contains(x, y)) {
									if (songSystem.canImproveSongWithItem(i)) {
										choice_done = true;
										v.rect_to_draw = G.button_song_useitem_highlight;
										v.place_to_draw_rect_x = G.songlist_buttons_item[i].left;
										v.place_to_draw_rect_y = G.songlist_buttons_item[i].top;
										break;
									}
								}
							}

							for (int i = 0; i < 5; i++) {
								if (G.songlist_buttons_skill[i].contains(x, y)) {
									if (songSystem.canImproveSongWithSkill(i)) {
										choice_done = true;
										v.rect_to_draw = G.button_song_useitem_highlight;
										v.place_to_draw_rect_x = G.songlist_buttons_skill[i].left;
										v.place_to_draw_rect_y = G.songlist_buttons_skill[i].top;
										break;
									}
								}
							}
						}
					}
				}
				break;

			case 12:

				for (int i = 0; i < 5; i++) {
					// Cases 12 and 27 share these five button rects, but the skill system decides
					// which ones can be clicked here, and the item system decides in case 27.
					if (G.inventory_buttons_use_or_buy[i].contains(x, y)) {
						if (skillSystem.canClickSkill(i)) {
							choice_done = true;
							v.rect_to_draw = G.inventory_button_blank_highlight;
							v.place_to_draw_rect_x = G.inventory_buttons_use_or_buy[i].left;
							v.place_to_draw_rect_y = G.inventory_buttons_use_or_buy[i].top;
							break;
						}
					}
				}
				break;

			case 13:
				// choices for genre

				if (G.button_genre_change_or_develop.contains(x, y)) {
					if (genreSystem.canChooseSelectedGenre()) {
						choice_done = true;
						v.rect_to_draw = G.lower_screen_button_selected;
						v.place_to_draw_rect_x = G.button_genre_change_or_develop.left;
						v.place_to_draw_rect_y = G.button_genre_change_or_develop.top;
					}
				}

				break;

			case 15:
				if (G.button_recording_start.contains(x, y) && songSystem.canStartRecording()) {
					choice_done = true;
					v.rect_to_draw = G.lower_screen_button_selected;
					v.place_to_draw_rect_x = G.button_recording_start.left;
					v.place_to_draw_rect_y = G.button_recording_start.top;
				}
				break;

			case 16:
			case 24:

				// Cases 16 and 24 respond only to the five member bars, with the same placement as
				// the home screen.
				if (band.getMember(0).contains(x, y) && band.getMember(0).canBeClicked()) {
					choice_done = true;
					v.rect_to_draw = G.artist_bar_selected;
					v.place_to_draw_rect_x = band.getMember(0).bar_x-2;
					v.place_to_draw_rect_y = band.getMember(0).bar_y-8;
				} else if (band.getMember(1).contains(x, y) && band.getMember(1).canBeClicked()) {
					choice_done = true;
					v.rect_to_draw = G.artist_bar_selected;
					v.place_to_draw_rect_x = band.getMember(1).bar_x-2;
					v.place_to_draw_rect_y = band.getMember(1).bar_y-8;
				} else if (band.getMember(2).contains(x, y) && band.getMember(2).canBeClicked()) {
					choice_done = true;
					v.rect_to_draw = G.artist_bar_selected;
					v.place_to_draw_rect_x = band.getMember(2).bar_x-2;
					v.place_to_draw_rect_y = band.getMember(2).bar_y-8;
				} else if (band.getMember(3).contains(x, y) && band.getMember(3).canBeClicked()) {
					choice_done = true;
					v.rect_to_draw = G.artist_bar_selected;
					v.place_to_draw_rect_x = band.getMember(3).bar_x-2;
					v.place_to_draw_rect_y = band.getMember(3).bar_y-8;
				} else if (band.getMember(4).contains(x, y) && band.getMember(4).canBeClicked()) {
					choice_done = true;
					v.rect_to_draw = G.artist_bar_selected;
					v.place_to_draw_rect_x = band.getMember(4).bar_x-2;
					v.place_to_draw_rect_y = band.getMember(4).bar_y-8;
				}

				break;

			case 21:
				if (G.button_genre_change.contains(x, y) && band.canGoToGenresScreen()) {
					choice_done = true;
					v.rect_to_draw = G.lower_screen_button_selected;
					v.place_to_draw_rect_x = G.button_genre_change.left;
					v.place_to_draw_rect_y = G.button_genre_change.top;
				} else if (v.help) {
					if (G.help_genre_popularity.contains(x, y)) {
						choice_done = true;
						v.rect_to_draw = G.help_button_highlight;
						v.place_to_draw_rect_x = G.help_genre_popularity.left;
						v.place_to_draw_rect_y = G.help_genre_popularity.top;
					} else if (G.help_genre_level.contains(x, y)) {
						choice_done = true;
						v.rect_to_draw = G.help_button_smaller_highlight;
						v.place_to_draw_rect_x = G.help_genre_level.left;
						v.place_to_draw_rect_y = G.help_genre_level.top;
					} else if (G.help_genre_group.contains(x, y)) {
						choice_done = true;
						v.rect_to_draw = G.help_button_smaller_highlight;
						v.place_to_draw_rect_x = G.help_genre_group.left;
						v.place_to_draw_rect_y = G.help_genre_group.top;
					}
				}
				break;

			case 22:
				if (G.button_image_action.contains(x, y)) {

					choice_done = true;
					v.rect_to_draw = G.lower_screen_button_selected;
					v.place_to_draw_rect_x = G.button_image_action.left;
					v.place_to_draw_rect_y = G.button_image_action.top;

				} else if (v.help) {
					if (G.help_fame_fame.contains(x, y)) {
						choice_done = true;
						v.rect_to_draw = G.help_button_smaller_highlight;
						v.place_to_draw_rect_x = G.help_fame_fame.left;
						v.place_to_draw_rect_y = G.help_fame_fame.top;

					} else if (G.help_fame_fans.contains(x, y)) {
						choice_done = true;
						v.rect_to_draw = G.help_button_smaller_highlight;
						v.place_to_draw_rect_x = G.help_fame_fans.left;
						v.place_to_draw_rect_y = G.help_fame_fans.top;

					} else if (G.help_fame_popularity.contains(x, y)) {
						choice_done = true;
						v.rect_to_draw = G.help_button_smaller_highlight;
						v.place_to_draw_rect_x = G.help_fame_popularity.left;
						v.place_to_draw_rect_y = G.help_fame_popularity.top;

					} else if (G.help_fame_reputation.contains(x, y)) {
						choice_done = true;
						v.rect_to_draw = G.help_button_smaller_highlight;
						v.place_to_draw_rect_x = G.help_fame_reputation.left;
						v.place_to_draw_rect_y = G.help_fame_reputation.top;
					}
				}

				break;

			case 23:

				// ------------------------------ check buttons
				if (G.button_gig_start.contains(x, y)) {
					// start gig
					if (gigSystem.canStartGig()) {
						choice_done = true;

						v.rect_to_draw = G.lower_screen_button_selected;
						v.place_to_draw_rect_x = G.button_gig_start.left;
						v.place_to_draw_rect_y = G.button_gig_start.top;
					}
				}
				break;

			case 25:

				if (G.train_start.contains(x, y)) {
					if (memberSystem.canStartTraining()) {
						choice_done = true;
						v.rect_to_draw = G.lower_screen_button_selected;
						v.place_to_draw_rect_x = G.train_start.left;
						v.place_to_draw_rect_y = G.train_start.top;
					}
				}

				break;

			case 26:
				// choice buttons

				if (G.newmember_screen_recruit.contains(x, y) && memberSystem.canRecruitSelectedArtist()) {
					choice_done = true;
					v.rect_to_draw = G.lower_screen_button_selected;
					v.place_to_draw_rect_x = G.newmember_screen_recruit.left;
					v.place_to_draw_rect_y = G.newmember_screen_recruit.top;
				} else if (v.help) {

					if (G.help_newmember_charisma.contains(x, y)) {
						choice_done = true;
						v.rect_to_draw = G.help_button_highlight;
						v.place_to_draw_rect_x = G.help_newmember_charisma.left;
						v.place_to_draw_rect_y = G.help_newmember_charisma.top;

					} else if (G.help_newmember_creativity.contains(x, y)) {
						choice_done = true;
						v.rect_to_draw = G.help_button_highlight;
						v.place_to_draw_rect_x = G.help_newmember_creativity.left;
						v.place_to_draw_rect_y = G.help_newmember_creativity.top;

					} else if (G.help_newmember_songwriting.contains(x, y)) {
						choice_done = true;
						v.rect_to_draw = G.help_button_highlight;
						v.place_to_draw_rect_x = G.help_newmember_songwriting.left;
						v.place_to_draw_rect_y = G.help_newmember_songwriting.top;

					} else if (G.help_newmember_live.contains(x, y)) {
						choice_done = true;
						v.rect_to_draw = G.help_button_highlight;
						v.place_to_draw_rect_x = G.help_newmember_live.left;
						v.place_to_draw_rect_y = G.help_newmember_live.top;

					} else if (G.help_newmember_stamina.contains(x, y)) {
						choice_done = true;
						v.rect_to_draw = G.help_button_highlight;
						v.place_to_draw_rect_x = G.help_newmember_stamina.left;
						v.place_to_draw_rect_y = G.help_newmember_stamina.top;

					} else if (G.help_newmember_playing.contains(x, y)) {
						choice_done = true;
						v.rect_to_draw = G.help_button_highlight;
						v.place_to_draw_rect_x = G.help_newmember_playing.left;
						v.place_to_draw_rect_y = G.help_newmember_playing.top;

					}

					else if (G.help_newmember_perk1.contains(x, y)) {

						if (memberSystem.selectedNewArtistHasPerk(1)) {
							choice_done = true;
							v.rect_to_draw = G.help_button_highlight;
							v.place_to_draw_rect_x = G.help_newmember_perk1.left;
							v.place_to_draw_rect_y = G.help_newmember_perk1.top;
						}

					}

					else if (G.help_newmember_perk2.contains(x, y)) {

						if (memberSystem.selectedNewArtistHasPerk(2)) {
							choice_done = true;
							v.rect_to_draw = G.help_button_highlight;
							v.place_to_draw_rect_x = G.help_newmember_perk2.left;
							v.place_to_draw_rect_y = G.help_newmember_perk2.top;
						}

					}
				}
				break;

			case 27:

				for (int i = 0; i < 5; i++) {
					if (G.inventory_buttons_use_or_buy[i].contains(x, y)) {
						if (itemSystem.canClickItem(i)) {
							choice_done = true;
							v.rect_to_draw = G.inventory_button_blank_highlight;
							v.place_to_draw_rect_x = G.inventory_buttons_use_or_buy[i].left;
							v.place_to_draw_rect_y = G.inventory_buttons_use_or_buy[i].top;
							break;
						}
					}
				}

				break;

			case 28:

				if (G.button_close_rect.contains(x, y)) {
					
					// Close is highlighted only when review_process is exactly 5.
					if (songSystem.review_process==5) {
						choice_done = true;
						v.rect_to_draw = G.lower_screen_button_selected;
						v.place_to_draw_rect_x = G.button_close_rect.left;
						v.place_to_draw_rect_y = G.button_close_rect.top;
					}
					
				}

				break;

			case 32:
				if (!battleSystem.showing_band) {
					for (int i = 0; i < 10; i++) {
						if (G.battle_band_slots[i].contains(x, y) && battleSystem.canClickBattleSlot(i)) {
							choice_done = true;
							v.rect_to_draw = G.battle_bandslot_highlight;
							v.place_to_draw_rect_x = G.battle_band_slots[i].left;
							v.place_to_draw_rect_y = G.battle_band_slots[i].top;
							break;
						}
					}
				} else if (G.battle_challenge_button_rect.contains(x, y)
						&& battleSystem.canChallengeCurrentlySelectedBand()) {
					choice_done = true;
					v.rect_to_draw = G.lower_screen_button_selected;
					v.place_to_draw_rect_x = G.battle_challenge_button_rect.left;
					v.place_to_draw_rect_y = G.battle_challenge_button_rect.top;
				}
				break;

			case 33:
				// check buttons
				if (G.start_screen_new_game_rec.contains(x, y)) {
					choice_done = true;
					v.rect_to_draw = G.start_button_highlight;
					v.place_to_draw_rect_x = G.start_screen_new_game_rec.left;
					v.place_to_draw_rect_y = G.start_screen_new_game_rec.top;
				} else if (G.start_screen_load_game_rec.contains(x, y)) {
					// Load is highlighted only if at least one of the two saves reports ok.
					if (gameView.autosave_ok || gameView.manualsave_ok) {
						choice_done = true;
						v.rect_to_draw = G.start_button_highlight;
						v.place_to_draw_rect_x = G.start_screen_load_game_rec.left;
						v.place_to_draw_rect_y = G.start_screen_load_game_rec.top;
					}
				}
				 else if (G.start_screen_ach_button.contains(x, y)) {

					 choice_done = true;
					 v.rect_to_draw = G.button_ach_selected;
					 v.place_to_draw_rect_x = G.start_screen_ach_button.left;
					 v.place_to_draw_rect_y = G.start_screen_ach_button.top;
			
					 }

				break;

			case 34:

				if (G.select_members_ready_rect.contains(x, y) && bandMaker.readyToStartMembers()) {
					choice_done = true;
					v.rect_to_draw = G.lower_screen_button_selected;
					v.place_to_draw_rect_x = G.select_members_ready_rect.left;
					v.place_to_draw_rect_y = G.select_members_ready_rect.top;
				} else if (v.help) {

					if (G.help_select_members_charisma.contains(x, y)) {
						choice_done = true;
						v.rect_to_draw = G.help_button_smaller_highlight;
						v.place_to_draw_rect_x = G.help_select_members_charisma.left;
						v.place_to_draw_rect_y = G.help_select_members_charisma.top;

					} else if (G.help_select_members_creativity.contains(x, y)) {
						choice_done = true;
						v.rect_to_draw = G.help_button_smaller_highlight;
						v.place_to_draw_rect_x = G.help_select_members_creativity.left;
						v.place_to_draw_rect_y = G.help_select_members_creativity.top;

					} else if (G.help_select_members_songwriting.contains(x, y)) {
						choice_done = true;
						v.rect_to_draw = G.help_button_smaller_highlight;
						v.place_to_draw_rect_x = G.help_select_members_songwriting.left;
						v.place_to_draw_rect_y = G.help_select_members_songwriting.top;

					} else if (G.help_select_members_live.contains(x, y)) {
						choice_done = true;
						v.rect_to_draw = G.help_button_smaller_highlight;
						v.place_to_draw_rect_x = G.help_select_members_live.left;
						v.place_to_draw_rect_y = G.help_select_members_live.top;

					} else if (G.help_select_members_stamina.contains(x, y)) {
						choice_done = true;
						v.rect_to_draw = G.help_button_smaller_highlight;
						v.place_to_draw_rect_x = G.help_select_members_stamina.left;
						v.place_to_draw_rect_y = G.help_select_members_stamina.top;

					} else if (G.help_select_members_playing.contains(x, y)) {
						choice_done = true;
						v.rect_to_draw = G.help_button_smaller_highlight;
						v.place_to_draw_rect_x = G.help_select_members_playing.left;
						v.place_to_draw_rect_y = G.help_select_members_playing.top;

					}

					else if (G.help_select_members_perk1.contains(x, y)) {

						if (bandMaker.selectedArtistHasPerk(1)) {
							choice_done = true;
							v.rect_to_draw = G.help_button_highlight;
							v.place_to_draw_rect_x = G.help_select_members_perk1.left;
							v.place_to_draw_rect_y = G.help_select_members_perk1.top;
						}

					}

					else if (G.help_select_members_perk2.contains(x, y)) {

						if (bandMaker.selectedArtistHasPerk(2)) {
							choice_done = true;
							v.rect_to_draw = G.help_button_highlight;
							v.place_to_draw_rect_x = G.help_select_members_perk2.left;
							v.place_to_draw_rect_y = G.help_select_members_perk2.top;
						}

					}
				}

				break;

			case 35:

				if (G.select_members_ready_rect.contains(x, y) && bandMaker.readyToStartGenre()) {
					choice_done = true;
					v.rect_to_draw = G.lower_screen_button_selected;
					v.place_to_draw_rect_x = G.select_members_ready_rect.left;
					v.place_to_draw_rect_y = G.select_members_ready_rect.top;
				} else if (v.help) {

					if (G.help_select_genre_genre_groups.contains(x, y)) {
						choice_done = true;
						v.rect_to_draw = G.help_button_smaller_highlight;
						v.place_to_draw_rect_x = G.help_select_genre_genre_groups.left;
						v.place_to_draw_rect_y = G.help_select_genre_genre_groups.top;

					} else if (G.help_select_genre_reputation.contains(x, y)) {
						choice_done = true;
						v.rect_to_draw = G.help_button_smaller_highlight;
						v.place_to_draw_rect_x = G.help_select_genre_reputation.left;
						v.place_to_draw_rect_y = G.help_select_genre_reputation.top;

					} else if (G.help_select_genre_genre_popularity.contains(x, y)) {
						choice_done = true;
						v.rect_to_draw = G.help_button_smaller_highlight;
						v.place_to_draw_rect_x = G.help_select_genre_genre_popularity.left;
						v.place_to_draw_rect_y = G.help_select_genre_genre_popularity.top;

					}
				}

				break;

			case 36:
				// check buttons
				if (G.input_name_ready.contains(x, y)) {
					choice_done = true;
					v.rect_to_draw = G.lower_screen_button_selected;
					v.place_to_draw_rect_x = G.input_name_ready.left;
					v.place_to_draw_rect_y = G.input_name_ready.top;
				} else if (G.input_a.contains(x, y)) {
					choice_done = true;
					v.rect_to_draw = G.keyboard_highlight_basic;
					v.place_to_draw_rect_x = G.input_a.left;
					v.place_to_draw_rect_y = G.input_a.top;
				} else if (G.input_b.contains(x, y)) {
					choice_done = true;
					v.rect_to_draw = G.keyboard_highlight_basic;
					v.place_to_draw_rect_x = G.input_b.left;
					v.place_to_draw_rect_y = G.input_b.top;
				} else if (G.input_c.contains(x, y)) {
					choice_done = true;
					v.rect_to_draw = G.keyboard_highlight_basic;
					v.place_to_draw_rect_x = G.input_c.left;
					v.place_to_draw_rect_y = G.input_c.top;
				} else if (G.input_d.contains(x, y)) {
					choice_done = true;
					v.rect_to_draw = G.keyboard_highlight_basic;
					v.place_to_draw_rect_x = G.input_d.left;
					v.place_to_draw_rect_y = G.input_d.top;
				} else if (G.input_e.contains(x, y)) {
					choice_done = true;
					v.rect_to_draw = G.keyboard_highlight_basic;
					v.place_to_draw_rect_x = G.input_e.left;
					v.place_to_draw_rect_y = G.input_e.top;
				} else if (G.input_f.contains(x, y)) {
					choice_done = true;
					v.rect_to_draw = G.keyboard_highlight_basic;
					v.place_to_draw_rect_x = G.input_f.left;
					v.place_to_draw_rect_y = G.input_f.top;
				} else if (G.input_g.contains(x, y)) {
					choice_done = true;
					v.rect_to_draw = G.keyboard_highlight_basic;
					v.place_to_draw_rect_x = G.input_g.left;
					v.place_to_draw_rect_y = G.input_g.top;
				} else if (G.input_h.contains(x, y)) {
					choice_done = true;
					v.rect_to_draw = G.keyboard_highlight_basic;
					v.place_to_draw_rect_x = G.input_h.left;
					v.place_to_draw_rect_y = G.input_h.top;
				} else if (G.input_i.contains(x, y)) {
					choice_done = true;
					v.rect_to_draw = G.keyboard_highlight_basic;
					v.place_to_draw_rect_x = G.input_i.left;
					v.place_to_draw_rect_y = G.input_i.top;
				} else if (G.input_j.contains(x, y)) {
					choice_done = true;
					v.rect_to_draw = G.keyboard_highlight_basic;
					v.place_to_draw_rect_x = G.input_j.left;
					v.place_to_draw_rect_y = G.input_j.top;
				} else if (G.input_k.contains(x, y)) {
					choice_done = true;
					v.rect_to_draw = G.keyboard_highlight_basic;
					v.place_to_draw_rect_x = G.input_k.left;
					v.place_to_draw_rect_y = G.input_k.top;
				} else if (G.input_l.contains(x, y)) {
					choice_done = true;
					v.rect_to_draw = G.keyboard_highlight_basic;
					v.place_to_draw_rect_x = G.input_l.left;
					v.place_to_draw_rect_y = G.input_l.top;
				} else if (G.input_m.contains(x, y)) {
					choice_done = true;
					v.rect_to_draw = G.keyboard_highlight_basic;
					v.place_to_draw_rect_x = G.input_m.left;
					v.place_to_draw_rect_y = G.input_m.top;
				} else if (G.input_n.contains(x, y)) {
					choice_done = true;
					v.rect_to_draw = G.keyboard_highlight_basic;
					v.place_to_draw_rect_x = G.input_n.left;
					v.place_to_draw_rect_y = G.input_n.top;
				} else if (G.input_o.contains(x, y)) {
					choice_done = true;
					v.rect_to_draw = G.keyboard_highlight_basic;
					v.place_to_draw_rect_x = G.input_o.left;
					v.place_to_draw_rect_y = G.input_o.top;
				} else if (G.input_p.contains(x, y)) {
					choice_done = true;
					v.rect_to_draw = G.keyboard_highlight_basic;
					v.place_to_draw_rect_x = G.input_p.left;
					v.place_to_draw_rect_y = G.input_p.top;
				} else if (G.input_q.contains(x, y)) {
					choice_done = true;
					v.rect_to_draw = G.keyboard_highlight_basic;
					v.place_to_draw_rect_x = G.input_q.left;
					v.place_to_draw_rect_y = G.input_q.top;
				} else if (G.input_r.contains(x, y)) {
					choice_done = true;
					v.rect_to_draw = G.keyboard_highlight_basic;
					v.place_to_draw_rect_x = G.input_r.left;
					v.place_to_draw_rect_y = G.input_r.top;
				} else if (G.input_s.contains(x, y)) {
					choice_done = true;
					v.rect_to_draw = G.keyboard_highlight_basic;
					v.place_to_draw_rect_x = G.input_s.left;
					v.place_to_draw_rect_y = G.input_s.top;
				} else if (G.input_t.contains(x, y)) {
					choice_done = true;
					v.rect_to_draw = G.keyboard_highlight_basic;
					v.place_to_draw_rect_x = G.input_t.left;
					v.place_to_draw_rect_y = G.input_t.top;
				} else if (G.input_u.contains(x, y)) {
					choice_done = true;
					v.rect_to_draw = G.keyboard_highlight_basic;
					v.place_to_draw_rect_x = G.input_u.left;
					v.place_to_draw_rect_y = G.input_u.top;
				} else if (G.input_v.contains(x, y)) {
					choice_done = true;
					v.rect_to_draw = G.keyboard_highlight_basic;
					v.place_to_draw_rect_x = G.input_v.left;
					v.place_to_draw_rect_y = G.input_v.top;
				} else if (G.input_w.contains(x, y)) {
					choice_done = true;
					v.rect_to_draw = G.keyboard_highlight_basic;
					v.place_to_draw_rect_x = G.input_w.left;
					v.place_to_draw_rect_y = G.input_w.top;
				} else if (G.input_x.contains(x, y)) {
					choice_done = true;
					v.rect_to_draw = G.keyboard_highlight_basic;
					v.place_to_draw_rect_x = G.input_x.left;
					v.place_to_draw_rect_y = G.input_x.top;
				} else if (G.input_y.contains(x, y)) {
					choice_done = true;
					v.rect_to_draw = G.keyboard_highlight_basic;
					v.place_to_draw_rect_x = G.input_y.left;
					v.place_to_draw_rect_y = G.input_y.top;
				} else if (G.input_z.contains(x, y)) {
					choice_done = true;
					v.rect_to_draw = G.keyboard_highlight_basic;
					v.place_to_draw_rect_x = G.input_z.left;
					v.place_to_draw_rect_y = G.input_z.top;
				} else if (G.input_space.contains(x, y)) {
					choice_done = true;
					v.rect_to_draw = G.keyboard_highlight_space;
					v.place_to_draw_rect_x = G.input_space.left;
					v.place_to_draw_rect_y = G.input_space.top;
				} else if (G.input_back.contains(x, y)) {
					choice_done = true;
					v.rect_to_draw = G.keyboard_highlight_backspace;
					// The backspace and shift highlights are inset by 1 from the key's corner.
					// Letter, space and other keys are placed at the corner itself.
					v.place_to_draw_rect_x = G.input_back.left + 1;
					v.place_to_draw_rect_y = G.input_back.top + 1;
				} else if (G.input_shift.contains(x, y)) {
					choice_done = true;
					v.rect_to_draw = G.keyboard_highlight_shift;
					v.place_to_draw_rect_x = G.input_shift.left + 1;
					v.place_to_draw_rect_y = G.input_shift.top + 1;
				}

				else if (G.input_heittomerkki.contains(x, y)) {
					choice_done = true;
					v.rect_to_draw = G.keyboard_highlight_basic;
					v.place_to_draw_rect_x = G.input_heittomerkki.left;
					v.place_to_draw_rect_y = G.input_heittomerkki.top;
				}
				break;

			case 37:
				// The manual save box is tested before the autosave box, and each needs its own ok
				// flag.
				if (G.manualsavebox.contains(x, y) && gameView.manualsave_ok) {
					choice_done = true;
					v.rect_to_draw = G.saveinfobox_highlight;
					v.place_to_draw_rect_x = G.manualsavebox.left;
					v.place_to_draw_rect_y = G.manualsavebox.top;
				} else if (G.autosavebox.contains(x, y) && gameView.autosave_ok) {
					choice_done = true;
					v.rect_to_draw = G.saveinfobox_highlight;
					v.place_to_draw_rect_x = G.autosavebox.left;
					v.place_to_draw_rect_y = G.autosavebox.top;
				}

				break;

			case 38:
				if (songSystem.selectingWords()) {
					// While words are being selected, only the word OK button responds, and all
					// other song-making buttons are ignored.
					if (G.button_word_ok_rect.contains(x, y)) {
						choice_done = true;
						v.rect_to_draw = G.button_word_ok_highlight;
						v.place_to_draw_rect_x = G.button_word_ok_rect.left;
						v.place_to_draw_rect_y = G.button_word_ok_rect.top;
					}
				} else {
					if (G.button_start_making_songs_theme_choose.contains(x, y)) {
						choice_done = true;
						v.rect_to_draw = G.button_2_highlight;
						v.place_to_draw_rect_x = G.button_start_making_songs_theme_choose.left;
						v.place_to_draw_rect_y = G.button_start_making_songs_theme_choose.top;
					} else {
						// The OK button needs both themes chosen. The theme choose button is
						// tested first, so it wins where the two rects overlap.
						if (G.button_start_making_songs2_ok.contains(x, y)
								&& songSystem.theme1!=null && songSystem.theme2!=null) {
							choice_done = true;
							v.rect_to_draw = G.lower_screen_button_selected;
							v.place_to_draw_rect_x = G.button_start_making_songs2_ok.left;
							v.place_to_draw_rect_y = G.button_start_making_songs2_ok.top;
							
						} else if (G.button_r.contains(x, y)) {
							choice_done = true;
							v.rect_to_draw = G.button_r_highlight;
							v.place_to_draw_rect_x = G.button_r.left;
							v.place_to_draw_rect_y = G.button_r.top;

						} else if (v.help) {

							if (G.start_making_songs_genre_help.contains(x, y)) {
								choice_done = true;
								v.rect_to_draw = G.help_button_highlight;
								v.place_to_draw_rect_x = G.start_making_songs_genre_help.left;
								v.place_to_draw_rect_y = G.start_making_songs_genre_help.top;

							} else if (G.start_making_songs_theme_help.contains(x, y)) {
								choice_done = true;
								v.rect_to_draw = G.help_button_highlight;
								v.place_to_draw_rect_x = G.start_making_songs_theme_help.left;
								v.place_to_draw_rect_y = G.start_making_songs_theme_help.top;
							} else if (G.start_making_songs_direction_help.contains(x, y)) {
								choice_done = true;
								v.rect_to_draw = G.help_button_highlight;
								v.place_to_draw_rect_x = G.start_making_songs_direction_help.left;
								v.place_to_draw_rect_y = G.start_making_songs_direction_help.top;
							}

						}
					}
				}

				break;

			case 39:

				// In case 39 the OK button needs canChooseSelectedAlbumType. In case 40 the same
				// rect needs songMakingDelegationOk instead.
				if (G.button_start_making_songs2_ok.contains(x, y)) {
					if (songSystem.canChooseSelectedAlbumType()) {
						choice_done = true;
						v.rect_to_draw = G.lower_screen_button_selected;
						v.place_to_draw_rect_x = G.button_start_making_songs2_ok.left;
						v.place_to_draw_rect_y = G.button_start_making_songs2_ok.top;
					}
				}

				break;

			case 40:

				if (G.button_start_making_songs2_lyrics.contains(x, y)) {
					choice_done = true;
					v.rect_to_draw = G.song_selection_button_highlight;
					v.place_to_draw_rect_x = G.button_start_making_songs2_lyrics.left;
					v.place_to_draw_rect_y = G.button_start_making_songs2_lyrics.top;
				} else if (G.button_start_making_songs2_melody.contains(x, y)) {
					choice_done = true;
					v.rect_to_draw = G.song_selection_button_highlight;
					v.place_to_draw_rect_x = G.button_start_making_songs2_melody.left;
					v.place_to_draw_rect_y = G.button_start_making_songs2_melody.top;
				} else if (G.button_start_making_songs2_rhythm.contains(x, y)) {
					choice_done = true;
					v.rect_to_draw = G.song_selection_button_highlight;
					v.place_to_draw_rect_x = G.button_start_making_songs2_rhythm.left;
					v.place_to_draw_rect_y = G.button_start_making_songs2_rhythm.top;
				} else if (G.button_start_making_songs2_ok.contains(x, y)) {
					if (songSystem.songMakingDelegationOk()) {
						choice_done = true;
						v.rect_to_draw = G.lower_screen_button_selected;
						v.place_to_draw_rect_x = G.button_start_making_songs2_ok.left;
						v.place_to_draw_rect_y = G.button_start_making_songs2_ok.top;
					}
				}

				break;

			case 42:

				// The lower button is tested first. A press on it skips the label boxes entirely,
				// even if a box overlaps it.
				if (!G.label_screen_lower_button.contains(x, y)) {
					for (int i = 0; i < 9; i++) {
						if (G.label_screen_boxes[i].contains(x, y)) {
							if (band.canClickLabelBox(i)) {
								choice_done = true;
								v.rect_to_draw = G.label_button_highlight;
								v.place_to_draw_rect_x = G.label_screen_boxes[i].left;
								v.place_to_draw_rect_y = G.label_screen_boxes[i].top;
								break;
							}
						}
					}
				}
				else {
					if (band.canStartLabelSearch()) {

						choice_done = true;
						v.rect_to_draw = G.lower_screen_button_selected;
						v.place_to_draw_rect_x = G.label_screen_lower_button.left;
						v.place_to_draw_rect_y = G.label_screen_lower_button.top;
					}
				}

				// As in case 10, this runs after the box or lower-button check, whichever of those
				// matched. A help hit replaces that highlight.
				if (v.help) {
					if (G.label_screen_abilityhelps[0].contains(x, y) && v.help && band.canClickLabelHelp(0)) {
						choice_done = true;
						v.rect_to_draw = G.help_button_highlight;
						v.place_to_draw_rect_x = G.label_screen_abilityhelps[0].left;
						v.place_to_draw_rect_y = G.label_screen_abilityhelps[0].top;
					} else if (G.label_screen_abilityhelps[1].contains(x, y) && v.help && band.canClickLabelHelp(1)) {
						choice_done = true;
						v.rect_to_draw = G.help_button_highlight;
						v.place_to_draw_rect_x = G.label_screen_abilityhelps[1].left;
						v.place_to_draw_rect_y = G.label_screen_abilityhelps[1].top;
					} else if (G.label_screen_abilityhelps[2].contains(x, y) && v.help && band.canClickLabelHelp(2)) {
						choice_done = true;
						v.rect_to_draw = G.help_button_highlight;
						v.place_to_draw_rect_x = G.label_screen_abilityhelps[2].left;
						v.place_to_draw_rect_y = G.label_screen_abilityhelps[2].top;
					} else if (G.label_screen_help.contains(x, y) && v.help) {

						choice_done = true;
						v.rect_to_draw = G.help_button_highlight;
						v.place_to_draw_rect_x = G.label_screen_help.left;
						v.place_to_draw_rect_y = G.label_screen_help.top;
					}
				}

				break;

			case 31:
				
				// Returning here skips the final highlight step. While the battle is not
				// touchable, no new highlight is set and the previous highlight fields stay as
				// they were.
				if (!battleSystem.touchable) {
					return;
				}
				// Attack selection, artist switching and the four main battle buttons are
				// exclusive states, tested in this order. The first state that is set decides
				// which buttons can respond.
				if (battleSystem.choosing_attack) {
					for (int i = 0; i < 6; i++) {
						if (G.attack_selection_rects[i].contains(x, y)) {
							if (battleSystem.attacks_open[i]) {
								if (battleSystem.canDoAttack(i)) {
									choice_done = true;
									v.rect_to_draw = G.video_selection_box_highlight;
									v.place_to_draw_rect_x = G.attack_selection_rects[i].left;
									v.place_to_draw_rect_y = G.attack_selection_rects[i].top;
								}
							}
							// The loop stops at the first attack rect that holds the press,
							// whether or not that attack is open and allowed, so later rects are
							// never tested.
							break;
						}
					}
					// continues into the style point checks below
				}
				else if (battleSystem.switching) {
					// switching artists
					if (G.battle_switching_ok_rect.contains(x, y)) {
						choice_done = true;
						v.rect_to_draw = G.lower_screen_button_selected;
						v.place_to_draw_rect_x = G.battle_switching_ok_rect.left;
						v.place_to_draw_rect_y = G.battle_switching_ok_rect.top;
					}
					// continues into the style point checks below
				}
				else {
					if (G.battle_button1_rect.contains(x, y) && battleSystem.canAttack()) {
						choice_done = true;
						v.rect_to_draw = G.button_battle_highlight;
						v.place_to_draw_rect_x = G.battle_button1_rect.left;
						v.place_to_draw_rect_y = G.battle_button1_rect.top;
					}
					else if (G.battle_button2_rect.contains(x, y)
							&& itemSystem.canBeAccessedFromScreen(G.SCREEN.BATTLE)) {
						choice_done = true;
						v.rect_to_draw = G.button_battle_highlight;
						v.place_to_draw_rect_x = G.battle_button2_rect.left;
						v.place_to_draw_rect_y = G.battle_button2_rect.top;
					}
					else if (G.battle_button3_rect.contains(x, y)) {
						choice_done = true;
						v.rect_to_draw = G.button_battle_highlight;
						v.place_to_draw_rect_x = G.battle_button3_rect.left;
						v.place_to_draw_rect_y = G.battle_button3_rect.top;
					}
					else if (G.battle_button4_rect.contains(x, y)) {
						choice_done = true;
						v.rect_to_draw = G.button_battle_highlight;
						v.place_to_draw_rect_x = G.battle_button4_rect.left;
						v.place_to_draw_rect_y = G.battle_button4_rect.top;
					}
					// Only this branch breaks. The choosing_attack and switching branches fall
					// through into case 14.
					break;
				}

			// Case 31 reaches this block whenever choosing_attack or switching is set, because
			// only its last branch breaks. If the press also lies on a style plus button or the
			// reset button, the highlight chosen in case 31 is replaced here.
			case 14:

				for (int i = 0; i < 10; i++) {
					if (G.buttons_song_prop_right[i].contains(x, y)) {
						if (band.canAddStrength(i)) {
							choice_done = true;
							v.rect_to_draw = G.style_point_plus_highlight;
							v.place_to_draw_rect_x = G.buttons_song_prop_right[i].left;
							v.place_to_draw_rect_y = G.buttons_song_prop_right[i].top;
							break;
						}
					}

				}

				if (G.style_reset_button_rect.contains(x, y)) {

					// Reset is highlighted only after the player has changed the style.
					if (band.player_has_made_changes_to_style) {

						choice_done = true;
						v.rect_to_draw = G.style_reset_button_highlight;
						v.place_to_draw_rect_x = G.style_reset_button_rect.left;
						v.place_to_draw_rect_y = G.style_reset_button_rect.top;
					}

				}

				break;
			default:
				break;

			}
		}

		// Highlight fields are written only on a hit. A press that matches nothing leaves
		// rect_to_draw and its position as they were and does not restart the counter.
		if (choice_done == true) {
			v.rect_should_be_drawn = true;
			v.rect_draw_counter = 15;
		}

	}

	

	/**
	 * Stops whichever home activity sound is running. Song making takes precedence, and learning
	 * is stopped only when no songs are being made.
	 */
	public void stopHomeMusicSoundsAndMusic() {
		if (songSystem.making_songs) {
			// stop music from playing
			gameView.gam.stopMusicTrack();

		} else if (skillSystem.learning_skill) {
			gameView.gam.stopLearning();
		}
	}

	/**
	 * Resumes the music that belongs to the given screen. screen must not be null, because unlike
	 * showPress there is no null check before ordinal().
	 */
	public void continueMusic(G.SCREEN screen) {
		switch ($SWITCH_TABLE$com$renbezo$G$SCREEN()[screen.ordinal()]) {
	
		case 7:
			
			// Nothing is done here while songs are being made. Learning is restarted only when no
			// songs are being made and a skill is being learned.
			if (!songSystem.making_songs) {
				if (skillSystem.learning_skill) {
					// Stopping first means playLearning is always called from a stopped state.
					gameView.gam.stopLearning();
					gameView.gam.playLearning();
				}
			}

			break;
		case 9:
			playMusic(7);
			break;
		case 24:
			// Music and crowd start only once the gig has begun. Before that this screen stays
			// silent.
			if (gigSystem.gig) {
				// started
				playMusic(gigSystem.music_i+10);
				gameView.gam.playCrowd();
			}
			break;
		case 28:
			playMusic(6);
			break;
		case 29:
			// The solo track plays only after the solo has started.
			if (soloSystem.started) {
				playMusic(3);
			}
			break;
			
		case 31:
			playMusic(5);
			break;
			
		case 33:
		case 34:
		case 35:	
		case 36:
			playMusic(0);
			break;
			
		default:
			// Screens without their own case play the song-making track only while songs are being
			// made, and otherwise play nothing.
			if (songSystem.making_songs) {
				// play song making music track
				playMusic(4);
			}
			break;

		}

	}
	
	/**
	 * Unlocks achievement i at most once and grants one free style point. i must be a valid index
	 * into both achievements_done and G.achievement_names. Nothing happens when the achievement is
	 * already done or when calendar.year is 2010 or later.
	 */
	public void unlockAchievement(int i) {
		
		if (gameView.gam.achievements_done[i]==false) {
			if (calendar.year<2010) {
		
				// unlock it

				gameView.gam.setAchievementDone(i);
			
				String event_name = "ACHIEVEMENT";
				String event_text = "You have unlocked an achievement "+G.achievement_names[i]+"! You got one additional style point. This style point will also be available when you start a new game. \r\n\r\n" +
						"You have now unlocked ";
				// The percentage is read after setAchievementDone, so it is taken once this
				// achievement is marked.
				event_text = event_text.concat(Integer.toString(gameView.gam.getAchievementPercentage())).concat(" % of all achievements.");
				// This is the style point the event text announces. It is added only on a first
				// unlock.
				band.freestrengthpoints++;
				// The event is queued in the question box after the point is granted, so the text
				// and the granted point always match.
				this.questionBox.addEvent(new BasicText(event_text, event_name));
		
			}
		}
	}
}
