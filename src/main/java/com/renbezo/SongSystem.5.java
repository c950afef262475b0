package com.renbezo;

import android.graphics.Canvas;
import android.text.Layout;
import android.text.StaticLayout;
import com.renbezo.events.BasicText;
import com.renbezo.events.Bribe;
import com.renbezo.events.MoreTimeForOwnStudio;
import com.renbezo.events.MoreTimeForStudio;

import java.io.Serializable;
import java.util.Vector;

/**
 * Holds album-making state: word themes, studio, ads and distributor choices, the timed recording
 * session and the review reveal. It is serialized with the game, but gameThread and the review
 * layouts are transient, so they are null after loading until reassigned or rebuilt.
 */
public class SongSystem implements Serializable {


    transient GameThread gameThread;
    public int n_albums = 0;

    private int page;

    public String distributor_name;

    public int distributor_profit;
    public int distributor_payment;

    public String distributor_profit_s;

    public Song song_to_improve;

    private int distributor_i;

    int rev1;
    int rev2;
    int rev3;
    int rev4;

    public double ads_coefficient_genre;
    public double ads_increase_coefficient_strength;

    private int starting_publicity;
    private int total_cost;

    private int wordlistpage;

    public int polishing;
    int[] recPoints;
    int[] recPoints_draw;
    int[] rev_alphas;
    private int polishing_draw;
    int recording_time;

    private int recording_percentage_ready;
    private int recording_percentage_ready_draw;

    private boolean[] recording_instrument_ready;

    private Vector<Song> songs;
    private Vector<Word> unlocked_words;

    Word theme1;
    Word theme2;

    int own_studio_overtime = 0;

    public boolean documentary = false;

    public boolean bribe;
    public boolean bribe_made;

    private boolean started_fading_to_recording;

    public boolean time_extended_for_this_recording_session = false;

    private int selecting_word_i;

    public int selected_album_type_i = -1;

    /**
     * Index into studio_costs and studio_times. Index 4 is the own studio, which gets unpaid extra
     * time instead of a paid extension.
     */
    int studio_i;  //NOTE: 4 is the own studio
    private int ads_i;
    private int[] studio_costs;
    private int[] studio_times;

    public String[] distributor_names;
    private int[] distributor_profits;
    private int[] distributor_payments;
    private String ads_names[];

    private int[] ads_costs;

    private int[] ads_publicity;

    private int[] rec_bar_back_alphas;

    int n_updates;

    int review_updates;
    int review_process;

    private String rev1_text;
    private String rev2_text;
    private String rev3_text;
    private String rev4_text;

    private int rev_text1_y;
    private int rev_text2_y;
    private int rev_text3_y;
    private int rev_text4_y;


    transient StaticLayout rev_layout1;
    transient StaticLayout rev_layout2;
    transient StaticLayout rev_layout3;
    transient StaticLayout rev_layout4;


    private int songmaking_lyrics_points;
    private int songmaking_rhythm_points;
    private int songmaking_melody_points;

    private int songmaking_lyrics_points_draw;
    private int songmaking_rhythm_points_draw;
    private int songmaking_melody_points_draw;

    boolean recording_started;

    /**
     * Cycles through the ad options and wraps to the first after the last, then recomputes costs
     * so the new ad choice shows at once.
     */
    public void adsNext() {
        ads_i += 1;
        if (ads_i == ads_names.length) {
            ads_i = 0;
        }
        gameThread.playSoundNow(65);
        updateCosts();
    }

    /**
     * Clears the per-session flags before the fade starts, so a bribe or extension from the
     * previous session cannot carry over. total_cost is taken from the band here, once per
     * session.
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
     * Counts each displayed score up toward its real value and tints it from red toward green. A
     * gap over 10 closes by a fifth per call (50 becomes a step of 10); smaller gaps close by 1.
     * The colour is (255 - 4p, 4p, 0) clamped to 0..255, so 0 points is pure red, 32 is about half
     * and half, and 64 or more is pure green.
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
     * Eases the recording bars toward their targets in the same way: a gap over 20 moves by a
     * fifth, a smaller positive gap by 1. recPoints are scaled by 10 for drawing. A bar behind an
     * instrument that is not ready fades by 12 alpha per call down to 0.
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
     * Runs once per game tick while recording. The bribe offer comes on tick 15, and the session
     * is judged on tick recording_time + 1.
     */
    public void update() {
        if (recording_started) {
            // The own studio's extra time has no tick limit. It ends when every instrument is
            // ready, or when the band's mood drops to 1 or below. Mood falls by 1 for every 9
            // ticks of overtime.
            if (studio_i == 4 && time_extended_for_this_recording_session) {
                if (allInstrumentsReady()) {
                    recording_percentage_ready_draw = 100;
                    endRecording();
                } else {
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
                // If time runs out with instruments unfinished, one extension is offered. Setting
                // n_updates back to recording_time means the next tick that reaches recording_time
                // + 1 ends the session, because the flag is now set. A paid studio asks for half
                // its base cost.
                if (n_updates == recording_time + 1) {
                    if (allInstrumentsReady() || time_extended_for_this_recording_session) {
                        endRecording();
                    } else {
                        if (studio_i == 4) {
                            time_extended_for_this_recording_session = true;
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
     * Each call adds a fixed 10 ticks, whatever c is.
     */
    public void addRecordingTime(int c) {
        recording_time += 10;
    }

    /**
     * During awards this only sets a flag for the sales system. recording_started stays true, and
     * no record is made here.
     */
    public void endRecording() {

        if (gameThread.salesSystem.awards_started) {
            gameThread.salesSystem.should_go_to_review_after_awards = true;
        } else {
            n_updates = recording_time;

            recording_started = false;
            gameThread.setPause(true);

            // Album type 4 is the live record. The default of -1 means no type has been chosen.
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
     * A signed contract replaces the distributor table entries. The cost is clamped at 0, so an
     * advance larger than the studio and ad costs gives the band no money here.
     */
    public void updateCosts() {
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
        // Fame level 1 adds nothing, and each level above it adds 5. The ad part is truncated to
        // int. For example, fame 3 with ad publicity 20 and coefficients 1.5 and 1.0 gives 10 + 30
        // = 40; a documentary adds 30 more.
        starting_publicity = (gameThread.band.getFameLevel() - 1) * 5 + (int) ((double) ads_publicity[ads_i] * ads_coefficient_genre * ads_increase_coefficient_strength);
        if (documentary) starting_publicity += 30;

    }

    public void bribeOffer() {
        // At most one offer per session, since startRecording resets bribe_made, and never while
        // n_albums is 0. It fires only when the draw is 19 or less.
        if (bribe_made == false && n_albums != 0) {
            bribe_made = true;
            int c = H.getRandomInt(0, 99);
            if (c <= 19) {
                // The price grows by 1000 for each year after 1975, starting from 2000. For
                // example, year 1980 gives 5 * 1000 + 2000 = 7000.
                int bribe_cost = (gameThread.calendar.getYearInt() - 1975) * 1000 + 2000;
                gameThread.questionBox.addEvent(
                        new Bribe(bribe_cost));
            }
        }
    }


    public void selectWord(int button_i) {
        // The word list shows 20 buttons per page. Buttons past the end of the last page do
        // nothing.
        int i = button_i + wordlistpage * 20;


        if (i + 1 <= unlocked_words.size()) {
            gameThread.gameView.gam.playButton2();
            Word word = unlocked_words.elementAt(i);
            // Clicking a chosen word clears it and sends the next pick into that same slot.
            // Otherwise picks alternate between theme1 and theme2.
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

    public void nextWordPage() {
        gameThread.playSoundNow(65);
        // Moves forward only while words remain beyond this page, otherwise wraps to page 0. With
        // 45 words the pages are 0, 1 and 2, and page 2 wraps to 0.
        if (unlocked_words.size() > ((wordlistpage + 1) * 20)) {
            wordlistpage += 1;
        } else {
            //FIRST PAGE
            wordlistpage = 0;
        }
    }

    public void prevWordPage() {
        gameThread.playSoundNow(65);
        if (wordlistpage <= 0) {
            // Wraps to the last page. With 45 words that is 44 / 20 = 2. With no words, -1 / 20
            // truncates to 0 in Java.
            wordlistpage = (unlocked_words.size() - 1) / 20;
        } else {
            wordlistpage -= 1;

        }

    }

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


    public boolean canImproveSongWithItem(int index) {

        boolean c = false;
        // Songs are listed five per page. An index past the last song returns false.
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

    public void improveSongWithItem(int index) {
        int pos = index + page * 5;
        if (pos + 1 <= songs.size()) {
            Song song = songs.elementAt(pos);
            if (song.item_improvement == false) {
                // The target song is stored before the screen changes, so the item screen knows
                // which song the item applies to.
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
     * startReview must run first, because the layouts are transient and built there. rev1 to rev4
     * index G.rev_grades directly, so they must be within its bounds. Each later review appears
     * only once review_process reaches it.
     */
    public void drawReview(Canvas canvas) {
        int alpha_temp = G.textpaintTalkBubbleText.getAlpha();

        canvas.drawText("KERRANG", 120.0F, 36, G.textpaintMediumWhiteCenterBold);
        canvas.drawText("BASIC ROCK", 120.0F, 120, G.textpaintMediumWhiteCenterBold);
        canvas.drawText("ROLLING ROCK", 120.0F, 204, G.textpaintMediumWhiteCenterBold);
        canvas.drawText("HIT MAGAZINE", 120.0F, 290, G.textpaintMediumWhiteCenterBold);

        G.textpaintTalkBubbleText.setAlpha(rev_alphas[0]);
        G.textpaintReview.setAlpha(rev_alphas[0]);

        G.drawTransparent(G.rev_grades[rev1], canvas, 190, 49, rev_alphas[0]);
        canvas.drawText(Integer.toString(rev1), 212.0F, 82, G.textpaintReview);


        // Every translate is undone at once, so the following drawText coordinates stay absolute.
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
            int temp = G.textpaintLowerButton.getAlpha();
            G.textpaintLowerButton.setAlpha(rev_alphas[4]);
            canvas.drawText("CLOSE", 120.0F, 385.0F, G.textpaintLowerButton);

            G.textpaintLowerButton.setAlpha(temp);
        }

        // Restores the alpha saved on entry, because this paint is shared with other screens.
        G.textpaintTalkBubbleText.setAlpha(alpha_temp);


    }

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
        // Each wrapped line beyond the first moves the text up 6 px to keep it roughly centred.
        // For example, 3 lines at 61 start at 49.
        rev_text1_y = text1_middle_y - 6 * (rev_layout1.getLineCount() - 1);
        rev_text2_y = text2_middle_y - 6 * (rev_layout2.getLineCount() - 1);
        rev_text3_y = text3_middle_y - 6 * (rev_layout3.getLineCount() - 1);
        rev_text4_y = text4_middle_y - 6 * (rev_layout4.getLineCount() - 1);

    }

    /**
     * Each stage waits 30 ticks, then fades in by 15 alpha per tick, taking 17 ticks to reach 255.
     * The four reviews come first, then the close button at index 4. The reveal stops at 5, the
     * length of rev_alphas.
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
}
