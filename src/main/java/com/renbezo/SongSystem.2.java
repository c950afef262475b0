package com.renbezo;

import android.graphics.Canvas;
import android.graphics.Rect;

import java.io.Serializable;
import java.util.Vector;

public class SongSystem implements Serializable {

    //STUDIOS:
    private String[] studio_names;
    private int[] studio_costs;
    private int[] studio_times;
    private String[] studio_quality_descriptions;
    int studio_i;

    //ads:
    private int ads_i;
    private String[] ads_names;
    private int[] ads_costs;
    private int starting_publicity;

    //distributor:
    private int distributor_i;
    public String distributor_name;
    public int distributor_payment;
    public String distributor_profit_s;
    public int[] distributor_famelevelrequirements;
    private boolean can_get_current_distributor;

    private int total_cost;

//words:
    private Vector<Word> unlocked_words;
    private Vector<Word> tech_words;
    private Vector<Word> aggr_words;
    private Vector<Word> emo_words;
    /**
     * Transient fields are not restored on deserialization, so this is null after loading until it
     * is assigned again. Every method using it depends on that.
     */
    transient GameThread gameThread; //not serialized

    //player making new songs, selecting theme/style:
    private boolean selecting_words;
    public String current_record_name;
    private int selecting_word_i;
    private int wordlistpage;
    private int selected_song_making_member_i;

     Word theme1, theme2;
    private boolean theme1_used_in_talk_bubble;
    private boolean theme2_used_in_talk_bubble;

    //recording:
    int n_updates;
    int recording_time;
    public int polishing;
    private int polishing_draw;
    private int sound_quality_requirement;
    private int recording_percentage_ready;
    private int recording_percentage_ready_draw;
    private boolean started_fading_to_recording;
    private boolean[] recording_instrument_ready;
    int[] recPoints;
    int[] recPoints_draw;
    int n_stars;
    private int[] rec_bar_back_alphas;

    /**
     * Replaces all four lists, so any words previously in unlocked_words are dropped. Absent forms
     * are passed as null.
     */
    public void constructWords() {
        tech_words = new Vector<>();
        aggr_words = new Vector<>();
        emo_words = new Vector<>();
        unlocked_words = new Vector<>();

        // t tags each word with its list: 1 for tech, 2 for aggr, 3 for emo.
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

    /**
     * Assumes exactly five instruments, indexed 0 to 4, matching the five-slot loops elsewhere.
     */
    public boolean allInstrumentsReady() {
        return recording_instrument_ready[0] && recording_instrument_ready[1] && recording_instrument_ready[2]
                && recording_instrument_ready[3] && recording_instrument_ready[4];
    }

    /**
     * Points go to instr until all five instruments are ready; after that every call adds to
     * polishing instead. The ready check in the multitalent branch runs before the cap below, so
     * the call that fills an instrument never passes points on; only later calls to an instrument
     * that is already full do.
     */
    public void addRecPoints(int instr, int amount) {
        gameThread.tutorialSystem.showTutorialRecording();
        if (!allInstrumentsReady()) {
            recPoints[instr] += amount;
            //a multitalented member passes points on to a random instrument that is not ready yet
            if (recording_instrument_ready[instr] && gameThread.band.getMember(instr).multitalent) {
                // Random start index, then a wrap-around walk that visits each of the five slots
                // once. Since not all instruments are ready and instr is, some other slot is not
                // ready and receives the points.
                int j = H.getRandomInt(0,4);
                for (int i=0; i<5; i++) {
                    if (j != instr && !recording_instrument_ready[j]) {
                        // The target is not ready, so its own multitalent branch cannot fire and
                        // this recursion goes only one level deep.
                        addRecPoints(j, amount);
                        break;
                    }
                    j++;
                    if (j>=5) {j=0;}
                }
            }
            // Capping each instrument at sound_quality_requirement keeps rec_sum at most 5 times
            // that, so the percentage below tops out at 100.
            if (recPoints[instr] >= sound_quality_requirement) {
                recPoints[instr] = sound_quality_requirement;
                recording_instrument_ready[instr] = true;
            }
            // Full alpha marks the bar that just gained points.
            rec_bar_back_alphas[instr] = 255;
            int rec_sum = 0;
            for (int i=0; i<5; i++) { rec_sum += recPoints[i]; }
            // Example: requirement 20 and points summing to 50 give 50*100/(20*5) = 50 percent.
            recording_percentage_ready = rec_sum*100/(sound_quality_requirement*5);
        } else {
            polishing += amount;
        }
    }

    public void drawRecordingStart(Canvas canvas) {
        // Drawn twice at the same spot: first the background paint, then the white paint on top.
        // The other two-layer labels follow the same pattern.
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
        // Distributor 6 shows the payment as a cost rather than as money for recording.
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
        if (gameThread.band.studioCanBeUsed()) {
            G.draw(G.selector_slot, canvas, 92, 99);
        }
        // Each option index moves the marker 6 pixels right of the row's base x.
        G.draw(G.selector_slot2, canvas, studio_i*6+68, 99);
        canvas.drawText(G.numFormatterForMoney(studio_costs[studio_i]), G.recording_studio_cost_x, G.recording_studio_cost_y, G.textpaintMediumBlackRightBold);
        // Studio 4 shows the band's own studio bonus instead of a fixed quality text.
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
        // A band with a contract shows the contracted label's slot instead of the distributor
        // being browsed.
        if (gameThread.band.contract != null) {
            G.draw(G.selector_slot2, canvas, gameThread.band.contract.label*6+56, 270);
        } else {
            G.draw(G.selector_slot2, canvas, distributor_i*6+56, 270);
        }
        canvas.drawText(distributor_profit_s, G.recording_distributor_profit_x, G.recording_distributor_profit_y, G.textpaintMediumBlackRightBold);
        // Negative payments are formatted as a positive amount with a leading minus sign.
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
            // When the label is reachable, the only remaining blocker is money, so the
            // affordability message is shown. Otherwise the label refuses.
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
     * Once the fade to recording has started this stays true even if money no longer covers
     * total_cost. A total cost of 0 is allowed whatever the money balance is.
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
        // The bar backgrounds are drawn before G.screen, so the screen image is painted over them.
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
        // Remaining time is recording_time minus the updates counted so far.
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


    public void drawRecBar(Canvas canvas, int x, int y, int amount) {
        int width = 6;
        int height = 127;
        // The white rect covers the empty part of the bar from the top down. The bar is full when
        // amount reaches 10*sound_quality_requirement. Example: height 127, requirement 20, amount
        // 100 gives 127 - (int)63.5 = 64 pixels of white. Amount 0 leaves the whole bar white.
        int levelheight = height - (int)(height * ( ((float)amount) / (10*sound_quality_requirement)));
        Rect newrect = new Rect(x, y, x+width, y+levelheight);
        canvas.drawRect(newrect, G.paintWhite);
        G.draw(G.recbar_front, canvas, x, y);
    }

    /**
     * Only the point counters are zeroed. The ready flags, the percentage and polishing are left
     * as they are.
     */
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
     * A record name is built only when both themes were chosen. Otherwise it is set to an empty
     * string.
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
     * Resets the word picker and both themes before the style points are recalculated for the
     * fresh selection.
     */
    public void goToStartMakingSongsScreen() {
        selecting_word_i = 1;
        selecting_words = false;
        wordlistpage = 0;
        selected_song_making_member_i=0;
        // Member 0 is selected first, so the screen always opens on the first band member.
        selectMemberForSongMaking(selected_song_making_member_i);
        theme1 = null;
        theme2 = null;
        theme1_used_in_talk_bubble = false;
        theme2_used_in_talk_bubble = false;
        calcFreeAlbumStylePoints();
    }

    /**
     * i must be a valid index into distributor_famelevelrequirements. A requirement equal to the
     * band's fame level is enough.
     */
    public boolean canGetDistributor(int i) {
        return distributor_famelevelrequirements[i] <= gameThread.band.getFameLevel();
    }

}
