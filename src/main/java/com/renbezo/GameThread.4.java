package com.renbezo;

import android.graphics.Canvas;

import com.renbezo.events.BasicText;
import com.renbezo.events.TutorialText;
import com.renbezo.items.ItemSystem;
import com.renbezo.skills.SkillSystem;

/**
 * Owns the shared subsystems and switches screens. Each goTo method pauses, sets v.screen, loads
 * that screen's assets with G.loadScreen, then runs the screen's own setup. Each draw method
 * paints one screen onto the given Canvas.
 */
public class GameThread extends Thread {

    public GameView gameView;
    
    public BandMaker bandMaker;
    public Band band;
    public MemberSystem memberSystem;
    public SkillSystem skillSystem;
    public SongSystem songSystem;
    public SalesSystem salesSystem;
    public BattleSystem battleSystem;
    public SoloSystem soloSystem;
    public TutorialSystem tutorialSystem;
    public ParticleSystem particleSystem;
    public QuestionBox questionBox;
    public ItemSystem itemSystem;
    public VariableHolder v;

    public TextInput textInput;

    public void goToBandScreen() {
        setPause(true);
        v.screen = G.SCREEN.BAND;
        G.loadScreen(v.screen);
        stopHomeMusicSoundsAndMusic();
        tutorialSystem.showTutorialFirstTimeAwayFromHomeScreen();
        memberSystem.goToBandScreen();
    }

    public void goToSongsScreen(boolean gotofirstpage, boolean show_singles) {
        setPause(true);
        // showing_singles is set before updateStars, so the stars are computed for the list that
        // will be shown.
        songSystem.showing_singles = show_singles;
        songSystem.updateStars();
        stopHomeMusicSoundsAndMusic();
        v.screen = G.SCREEN.SONGS;

        // The ready-to-record notice is queued only when opening at the first page, so returning
        // to a later page does not queue it again.
        if (gotofirstpage) {
            songSystem.firstPage();

            if (songSystem.ready_to_record)
                questionBox.addEvent(new BasicText(
                                        "You have now made all songs for your album. This is your last chance to use skills and items to improve these songs before going to studio.",
                                        "READY TO RECORD"));
        }

        G.loadScreen(v.screen);
    }

    public void goToSkillsScreen() {
        setPause(true);
        // accessedFromScreen runs before v.screen is overwritten, so it receives the screen the
        // player came from. Entry from MENU is not recorded, which keeps the earlier origin.
        if(v.screen != G.SCREEN.MENU)
            skillSystem.accessedFromScreen(v.screen);
        v.screen = G.SCREEN.SKILLS;
        skillSystem.firstPage();
        stopHomeMusicSoundsAndMusic();
        G.loadScreen(v.screen);
        tutorialSystem.showTutorialFirstTimeAwayFromHomeScreen();
    }

    public void goToAlbumScreen() {
        setPause(true);
        stopHomeMusicSoundsAndMusic();
        v.screen = G.SCREEN.ALBUM;
        G.loadScreen(v.screen);
    }

    public void goToReviewScreen(boolean first_time) {
        setPause(true);
        particleSystem.clear();
        v.screen = G.SCREEN.REVIEW;
        G.loadScreen(v.screen);
        if (first_time)
            songSystem.startReview();
    }

    public void goToIntroScreen() {
        setPause(true);
        particleSystem.clear();
        v.screen = G.SCREEN.INTRO;
        G.loadScreen(v.screen);
        bandMaker.startIntro();
    }

    public void goToAwardsScreen(boolean first_time) {
        setPause(true);
        if (first_time) {
            // startAwards receives v.screen before it is overwritten, which is the previous
            // screen. The music switch is also limited to the first entry, so re-entering does not
            // restart the track.
            salesSystem.startAwards(v.screen);
            stopMusic();
            gameView.gam.stopLoopingSounds();
            playMusic(7);
        }
        v.screen = G.SCREEN.AWARDS;
        G.loadScreen(v.screen);
    }

    public void goToItemsScreen() {
        setPause(true);
        // As in goToSkillsScreen, the origin is passed before v.screen changes, and entry from
        // MENU is not recorded.
        if (v.screen != G.SCREEN.MENU)
            itemSystem.accessedFromScreen(v.screen);
        // Opening items during a battle keeps that screen's sounds and music playing. Any other
        // origin stops the home music and sounds.
        if (v.screen != G.SCREEN.BATTLE)
            stopHomeMusicSoundsAndMusic();
        v.screen = G.SCREEN.ITEMS;
        itemSystem.firstPage();
        G.loadScreen(v.screen);
        tutorialSystem.showTutorialFirstTimeAwayFromHomeScreen();
    }

    public void goToGenresScreen() {
        setPause(true);
        v.screen = G.SCREEN.GENRES;
        G.loadScreen(v.screen);
        tutorialSystem.showTutorialGenres();
    }

    public void goToTrainScreen() {
        setPause(true);
        particleSystem.clear();
        v.screen = G.SCREEN.TRAIN;
        G.loadScreen(v.screen);
        memberSystem.goToTrainScreen();
    }

    public void goToChangingMemberScreen(boolean first_time) {
        setPause(true);
        v.screen = G.SCREEN.CHANGING_MEMBER;
        // Only this first-entry call does member setup. A repeat call just sets the screen.
        if (first_time)
            memberSystem.goToChangingMemberScreen();
    }

    public void goToNewMemberScreen(boolean first_time) {
        setPause(true);
        v.screen = G.SCREEN.NEWMEMBER;
        G.loadScreen(v.screen);
        memberSystem.goToNewMemberScreen(first_time);
    }

    public void goToStyleScreen() {
        setPause(true);
        v.screen = G.SCREEN.STYLE;
        G.loadScreen(v.screen);
        band.goToStyleScreen();
        stopHomeMusicSoundsAndMusic();
        tutorialSystem.showTutorialFirstTimeAwayFromHomeScreen();
    }

    public void goToStartRecordingScreen(boolean first_time, int type) {
        setPause(true);

        particleSystem.clear();
        band.setLocationStartRecording();
        if (first_time) {
            songSystem.goToStartRecordingScreen(type);
        }

        tutorialSystem.showTutorialStartRecording();
        
        v.screen = G.SCREEN.START_RECORDING;
        G.loadScreen(v.screen);
    }

    public void goToRecordingStartedScreen() {
        // This is the only screen switch here that unpauses. Recording runs while the thread is
        // not paused.
        setPause(false);
        band.setLocationRecordingStarted();
        
        v.screen = G.SCREEN.RECORDING_STARTED;

        G.loadScreen(v.screen);
    }

    public void goToBattleScreen(boolean first_time) {
        setPause(true);
        v.screen = G.SCREEN.BATTLE;
        G.loadScreen(v.screen);
        // Battle setup runs only on the first entry. Particles are cleared before the battle set
        // is added, so particles from the previous screen do not mix in.
        if (first_time) {
            stopMusic();
            particleSystem.clear();
            particleSystem.addBattleParticles();
            battleSystem.goToBattleScreen();
        }
    }

    public void goToStartBattleScreen() {
        setPause(true);
        stopHomeMusicSoundsAndMusic();
        v.screen = G.SCREEN.START_BATTLE;
        G.loadScreen(v.screen);
        battleSystem.goToStartBattleScreen();
        tutorialSystem.showTutorialFirstTimeAwayFromHomeScreen();
        tutorialSystem.showTutorialStartBattle();
    }

    public void goToStartScreen(boolean add_particles) {
        setPause(true);

        // Save files are checked on every entry, before the screen is drawn. drawStartScreen greys
        // out the load button from autosave_ok and manualsave_ok.
        gameView.checkSaveFiles();
        v.screen = G.SCREEN.START;
        G.loadScreen(v.screen);
        // Music and particles start only when asked. Otherwise, returning to this screen would add
        // another batch of particles and restart track 0.
        if (add_particles) {
            playMusic(0);            
            particleSystem.addStartScreenParticles();
        }
    }

    public void goToInputNameScreen(boolean first) {
        // Intro images are unloaded only on the first call, before this screen's assets are
        // loaded.
        if (first)
            G.unloadIntroImages();
        setPause(true);
        v.screen = G.SCREEN.INPUT_NAME;
        G.loadScreen(v.screen);
    }

    public void goToLoadScreen() {
        // The current screen is saved before v.screen changes, so the origin of the load screen
        // can be read later.
        v.screen_load_accessed_from = v.screen;
        gameView.checkSaveFiles();
        setPause(true);
        v.screen = G.SCREEN.LOAD;
        G.loadScreen(v.screen);
    }

    public void goToSelectMembersScreen(boolean first_time) {
        setPause(true);
        v.screen = G.SCREEN.SELECT_MEMBERS;
        G.loadScreen(v.screen);
        particleSystem.clear();
        if(first_time)
            tutorialSystem.showTutorialSelectMembers();
    }

    public void goToSelectGenreScreen(boolean first_time) {
        setPause(true);
        v.screen = G.SCREEN.SELECT_GENRE;
        G.loadScreen(v.screen);
        // makeBand runs on every entry, not only the first.
        bandMaker.makeBand();

        // The tutorial text is queued only when the tutorial is active and this is the first
        // entry, so it is not repeated when returning.
        if(tutorialSystem.active && first_time)
            questionBox.addEvent(new TutorialText(G.tutorial_text_select_genre,0));
    }

    public void drawSoloScreen(Canvas canvas) {
        soloSystem.draw(canvas);
    }

    public void drawAchScreen(Canvas canvas) {
        G.draw(G.screen, canvas, 0, 0);
        gameView.gam.drawAchScreen(canvas);
    }

    public void drawIntroScreen(Canvas canvas) {
        G.draw(G.screen, canvas, 0, 0);
        bandMaker.drawIntro(canvas);
    }

    public void drawChangingMemberScreen(Canvas canvas) {
        memberSystem.drawChangingMember(canvas);
    }

    public void drawInterviewScreen(Canvas canvas) {
        G.draw(G.screen, canvas, 0, 0);
        band.drawInterviewScreen(canvas);
        drawUpInfo(canvas);
    }

    public void drawSelectMembersScreen(Canvas canvas) {
        G.draw(G.screen, canvas, 0, 0);
        bandMaker.drawArtistChooseScreen(canvas);
    }

    public void drawSelectGenreScreen(Canvas canvas) {
        G.draw(G.screen, canvas, 0, 0);
        bandMaker.drawGenreChooseScreen(canvas);
    }

    public void drawStartScreen(Canvas canvas) {
        G.draw(G.screen, canvas, 0, 0);
        G.drawTransparent(G.start_colors, canvas, 0, 0,v.start_screen_colors_alpha);
        // Frames cycle through guys_1, guys_2, guys_3, then guys_2 again, three frames each. For
        // example, frames 0 to 2 show guys_1, 3 to 5 show guys_2, 6 to 8 show guys_3, and 9 or
        // more show guys_2.
        if(v.start_screen_anim_frame < 3)
            G.draw(G.start_guys_1, canvas, 0, 223);
        else if(v.start_screen_anim_frame < 6)
            G.draw(G.start_guys_2, canvas, 0, 223);
        else if(v.start_screen_anim_frame < 9)
            G.draw(G.start_guys_3, canvas, 0, 223);
        else
            G.draw(G.start_guys_2, canvas, 0, 223);


        // Particles are drawn after the guys and before the hands, top banner and bottom bar, so
        // those layers cover them.
        particleSystem.draw(canvas);
        
        G.draw(G.start_hands, canvas, 0, 273);
        G.draw(G.start_topic, canvas, 0, 0);
        G.draw(G.start_bottom, canvas, 0, 325);

        drawShowPress();

        // grey out the load button when there is no save to load
        if(!gameView.autosave_ok && !gameView.manualsave_ok)
        {
            G.draw(G.start_menu_button_unable, canvas, G.start_screen_load_game_rec.left,G.start_screen_load_game_rec.top);
        }

        canvas.drawText("NEW GAME", 120,352, G.textpaintLowerButton);
        canvas.drawText("LOAD GAME", 120,384, G.textpaintLowerButton);
        // The start_no marker is drawn over an audio toggle that is off: the sound one at y=367
        // and the music one at y=337.
        if(!gameView.gam.isPlayingSounds())
            G.draw(G.start_no, canvas, 14,367);
        if(!gameView.gam.isPlayingMusic())
            G.draw(G.start_no, canvas, 14,337);
        
        G.draw(G.button_start_fb_bmp, canvas,G.button_start_fb.left,G.button_start_fb.top);        
    }

    public void drawInputNameScreen(Canvas canvas) {
        G.draw(G.screen, canvas, 0, 0);
        canvas.drawText("THIS IS A", 120,45, G.textpaintBigWhiteCenterBold);
        canvas.drawText("STORY OF A", 120,75, G.textpaintBigWhiteCenterBold);
        canvas.drawText("BAND CALLED:", 120,105, G.textpaintBigWhiteCenterBold);
        canvas.drawText(textInput.getShowingText(), 119,146, G.textpaintBigWhiteCenter);
        // The ready button and its READY label are drawn only while nameReady is true. The label
        // is drawn last so it sits over the button.
        if(textInput.nameReady())
            G.draw(G.lower_screen_button, canvas,G.input_name_ready.left, G.input_name_ready.top);
        
        drawShowPress();

        // With shift on, key labels are upper case, otherwise lower case. The apostrophe key is
        // the same in both. Each label sits 10 px right of its key's left edge and 10 px above its
        // bottom edge.
        if(textInput.shift)
        {
            canvas.drawText("A", G.input_a.left+10,G.input_a.bottom-10, G.textpaintBigBlackCenterBold);
            canvas.drawText("B", G.input_b.left+10,G.input_b.bottom-10, G.textpaintBigBlackCenterBold);
            canvas.drawText("C", G.input_c.left+10,G.input_c.bottom-10, G.textpaintBigBlackCenterBold);
            canvas.drawText("D", G.input_d.left+10,G.input_d.bottom-10, G.textpaintBigBlackCenterBold);
            canvas.drawText("E", G.input_e.left+10,G.input_e.bottom-10, G.textpaintBigBlackCenterBold);
            canvas.drawText("F", G.input_f.left+10,G.input_f.bottom-10, G.textpaintBigBlackCenterBold);
            canvas.drawText("G", G.input_g.left+10,G.input_g.bottom-10, G.textpaintBigBlackCenterBold);
            canvas.drawText("H", G.input_h.left+10,G.input_h.bottom-10, G.textpaintBigBlackCenterBold);
            canvas.drawText("I", G.input_i.left+10,G.input_i.bottom-10, G.textpaintBigBlackCenterBold);
            canvas.drawText("J", G.input_j.left+10,G.input_j.bottom-10, G.textpaintBigBlackCenterBold);
            canvas.drawText("K", G.input_k.left+10,G.input_k.bottom-10, G.textpaintBigBlackCenterBold);
            canvas.drawText("L", G.input_l.left+10,G.input_l.bottom-10, G.textpaintBigBlackCenterBold);
            canvas.drawText("M", G.input_m.left+10,G.input_m.bottom-10, G.textpaintBigBlackCenterBold);
            canvas.drawText("N", G.input_n.left+10,G.input_n.bottom-10, G.textpaintBigBlackCenterBold);
            canvas.drawText("O", G.input_o.left+10,G.input_o.bottom-10, G.textpaintBigBlackCenterBold);
            canvas.drawText("P", G.input_p.left+10,G.input_p.bottom-10, G.textpaintBigBlackCenterBold);
            canvas.drawText("Q", G.input_q.left+10,G.input_q.bottom-10, G.textpaintBigBlackCenterBold);
            canvas.drawText("R", G.input_r.left+10,G.input_r.bottom-10, G.textpaintBigBlackCenterBold);
            canvas.drawText("S", G.input_s.left+10,G.input_s.bottom-10, G.textpaintBigBlackCenterBold);
            canvas.drawText("T", G.input_t.left+10,G.input_t.bottom-10, G.textpaintBigBlackCenterBold);
            canvas.drawText("U", G.input_u.left+10,G.input_u.bottom-10, G.textpaintBigBlackCenterBold);
            canvas.drawText("V", G.input_v.left+10,G.input_v.bottom-10, G.textpaintBigBlackCenterBold);
            canvas.drawText("W", G.input_w.left+10,G.input_w.bottom-10, G.textpaintBigBlackCenterBold);
            canvas.drawText("X", G.input_x.left+10,G.input_x.bottom-10, G.textpaintBigBlackCenterBold);
            canvas.drawText("Y", G.input_y.left+10,G.input_y.bottom-10, G.textpaintBigBlackCenterBold);
            canvas.drawText("Z", G.input_z.left+10,G.input_z.bottom-10, G.textpaintBigBlackCenterBold);
            canvas.drawText("'", G.input_heittomerkki.left+10,G.input_heittomerkki.bottom-10, G.textpaintBigBlackCenterBold);
        }
        else
        {
            canvas.drawText("a", G.input_a.left+10,G.input_a.bottom-10, G.textpaintBigBlackCenterBold);
            canvas.drawText("b", G.input_b.left+10,G.input_b.bottom-10, G.textpaintBigBlackCenterBold);
            canvas.drawText("c", G.input_c.left+10,G.input_c.bottom-10, G.textpaintBigBlackCenterBold);
            canvas.drawText("d", G.input_d.left+10,G.input_d.bottom-10, G.textpaintBigBlackCenterBold);
            canvas.drawText("e", G.input_e.left+10,G.input_e.bottom-10, G.textpaintBigBlackCenterBold);
            canvas.drawText("f", G.input_f.left+10,G.input_f.bottom-10, G.textpaintBigBlackCenterBold);
            canvas.drawText("g", G.input_g.left+10,G.input_g.bottom-10, G.textpaintBigBlackCenterBold);
            canvas.drawText("h", G.input_h.left+10,G.input_h.bottom-10, G.textpaintBigBlackCenterBold);
            canvas.drawText("i", G.input_i.left+10,G.input_i.bottom-10, G.textpaintBigBlackCenterBold);
            canvas.drawText("j", G.input_j.left+10,G.input_j.bottom-10, G.textpaintBigBlackCenterBold);
            canvas.drawText("k", G.input_k.left+10,G.input_k.bottom-10, G.textpaintBigBlackCenterBold);
            canvas.drawText("l", G.input_l.left+10,G.input_l.bottom-10, G.textpaintBigBlackCenterBold);
            canvas.drawText("m", G.input_m.left+10,G.input_m.bottom-10, G.textpaintBigBlackCenterBold);
            canvas.drawText("n", G.input_n.left+10,G.input_n.bottom-10, G.textpaintBigBlackCenterBold);
            canvas.drawText("o", G.input_o.left+10,G.input_o.bottom-10, G.textpaintBigBlackCenterBold);
            canvas.drawText("p", G.input_p.left+10,G.input_p.bottom-10, G.textpaintBigBlackCenterBold);
            canvas.drawText("q", G.input_q.left+10,G.input_q.bottom-10, G.textpaintBigBlackCenterBold);
            canvas.drawText("r", G.input_r.left+10,G.input_r.bottom-10, G.textpaintBigBlackCenterBold);
            canvas.drawText("s", G.input_s.left+10,G.input_s.bottom-10, G.textpaintBigBlackCenterBold);
            canvas.drawText("t", G.input_t.left+10,G.input_t.bottom-10, G.textpaintBigBlackCenterBold);
            canvas.drawText("u", G.input_u.left+10,G.input_u.bottom-10, G.textpaintBigBlackCenterBold);
            canvas.drawText("v", G.input_v.left+10,G.input_v.bottom-10, G.textpaintBigBlackCenterBold);
            canvas.drawText("w", G.input_w.left+10,G.input_w.bottom-10, G.textpaintBigBlackCenterBold);
            canvas.drawText("x", G.input_x.left+10,G.input_x.bottom-10, G.textpaintBigBlackCenterBold);
            canvas.drawText("y", G.input_y.left+10,G.input_y.bottom-10, G.textpaintBigBlackCenterBold);
            canvas.drawText("z", G.input_z.left+10,G.input_z.bottom-10, G.textpaintBigBlackCenterBold);
            canvas.drawText("'", G.input_heittomerkki.left+10,G.input_heittomerkki.bottom-10, G.textpaintBigBlackCenterBold);
        }
        if(textInput.nameReady())
            canvas.drawText("READY", 120,386, G.textpaintLowerButton);
    }

    public void drawLoadScreen(Canvas canvas) {
        canvas.drawText("LOAD GAME", 120,62, G.textpaintBigWhiteCenterBold);

        // Each box uses the unable image when its save is not usable. Its details below are drawn
        // only when the save is usable.
        if(gameView.autosave_ok)
            G.draw(G.saveinfobox, canvas, G.autosavebox.left,G.autosavebox.top);
        else
            G.draw(G.saveinfobox_unable, canvas, G.autosavebox.left,G.autosavebox.top);

        if(gameView.manualsave_ok)
            G.draw(G.saveinfobox, canvas, G.manualsavebox.left,G.manualsavebox.top);
        else
            G.draw(G.saveinfobox_unable, canvas, G.manualsavebox.left,G.manualsavebox.top);

        drawShowPress();

        
        if(gameView.autosave_ok)
        {
            canvas.drawText("Autosave", 72,G.autosavebox.top+20, G.textpaintBigBlackLeftBold);
            canvas.drawText(gameView.autosave.band, G.autosavebox.left + 10,G.autosavebox.top+34, G.textpaintMediumBlackLeftBold);
            // A save with a null difficulty is shown as HARD.
            if(gameView.autosave.difficulty == null)
                canvas.drawText("HARD", G.autosavebox.left + 10,G.autosavebox.top+46, G.textpaintMediumBlackLeftBold);
            else
                canvas.drawText(gameView.autosave.difficulty, G.autosavebox.left + 10,G.autosavebox.top+46, G.textpaintMediumBlackLeftBold);
            canvas.drawText(gameView.autosave.date, G.autosavebox.left + 143,G.autosavebox.top+46, G.textpaintMediumBlackRightBold);
        }
        else
        {
            // When the autosave is not usable, the box shows EMPTY instead of the band name, and
            // the difficulty and date are not drawn.
            canvas.drawText("Autosave", 72,G.autosavebox.top+20, G.textpaintBigBlackLeftBold);
            canvas.drawText("EMPTY", G.autosavebox.left + 10,G.autosavebox.top+34, G.textpaintMediumBlackLeftBold);
        }
        if(gameView.manualsave_ok)
        {
            canvas.drawText("Manual save", 72,G.manualsavebox.top+20, G.textpaintBigBlackLeftBold);
            canvas.drawText(gameView.manualsave.band, G.manualsavebox.left + 10,G.manualsavebox.top+34, G.textpaintMediumBlackLeftBold);
            canvas.drawText(gameView.manualsave.date, G.manualsavebox.left + 143,G.manualsavebox.top+46, G.textpaintMediumBlackRightBold);
            // As with the autosave, a null difficulty is shown as HARD.
            if(gameView.manualsave.difficulty == null)
                canvas.drawText("HARD", G.manualsavebox.left + 10,G.manualsavebox.top+46, G.textpaintMediumBlackLeftBold);
            else
                canvas.drawText(gameView.manualsave.difficulty, G.manualsavebox.left + 10,G.manualsavebox.top+46, G.textpaintMediumBlackLeftBold);
        }
        else
        {
            canvas.drawText("Manual save", 72,G.manualsavebox.top+20, G.textpaintBigBlackLeftBold);
            canvas.drawText("EMPTY", G.manualsavebox.left + 10,G.manualsavebox.top+34, G.textpaintMediumBlackLeftBold);
        }
    }

    public void drawReviewScreen(Canvas canvas) {
        G.draw(G.screen, canvas, 0, 0);
        songSystem.drawReview(canvas);
        drawUpInfo(canvas);
    }
}
