/*
 * Loads the game's sound effects and background music through libGDX and plays them. Effects sit
 * in one array of Sound objects indexed by integer constants, and music tracks are chosen by
 * number through getTrack. The owner must call update each frame with the frame time. It clears
 * the per-frame guards, counts down note cooldowns, and drives both the duck fade that swaps
 * tracks and the fadeTo level. playTrack starts a track at once when nothing is playing; otherwise
 * it leaves a pending id that update starts once the current track has faded out. Volumes come
 * from the game's settings and are multiplied together. The crowd, bus, rain and clap loops keep
 * their instance ids so they can be adjusted later.
 */
package com.sellero.tycoon;

import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.Gdx;
import com.a.a.widget.Refreshable;

public class SoundManager {
    /**
     * Each constant is a slot in sounds; loadAssets puts the named file into that slot, and slots
     * with no constant stay null, which every play, stop and volume path checks before use.
     */
    private static final int SFX_BOO            = 1;
    private static final int SFX_ACTION         = 2;
    private static final int SFX_BACK           = 3;
    private static final int SFX_4              = 4;
    private static final int SFX_TRAIN          = 5;
    private static final int SFX_ENCORE         = 6;
    private static final int SFX_CROWD          = 7;
    private static final int SFX_BUY            = 57;
    private static final int SFX_USE            = 56;
    private static final int SFX_LEVELUP        = 59;
    private static final int SFX_KNACK          = 61;
    private static final int SFX_SKILLPOINT     = 66;
    private static final int SFX_RECBAR_FULL    = 92;
    private static final int SFX_CLAP           = 94;
    private static final int SFX_RAIN           = 136;
    private static final int SFX_BONUS_PARTICLE = 137;
    private static final int SFX_BONUS_PARTICLE_COLLECT = 138;
    private static final int SFX_BUS_START      = 134;
    private static final int SFX_BUS            = 8;
    private static final int SFX_ARTIST_RETURNS = 64;
    private static final int SFX_MONEYMAKER     = 127;
    private static final int SFX_GENRE_CHANGE   = 29;
    private static final int SFX_BUTTON_1 = 9;
    private static final int SFX_GAMBLER_SUCC = 10;
    private static final int SFX_GAMBLER_FAIL = 11;
    private static final int SFX_LIGHTNING = 13;
    private static final int SFX_ENERGYUP = 14;
    private static final int SFX_POWER_UNABLE = 15;
    private static final int SFX_TALK_1 = 17;
    private static final int SFX_TALK_2 = 18;
    private static final int SFX_BUTTON_2 = 19;
    private static final int SFX_NOTE_BASS_2 = 21;
    private static final int SFX_NOTE_BASS_3 = 22;
    private static final int SFX_NOTE_BASS_4 = 23;
    private static final int SFX_NOTE_BASS_5 = 24;
    private static final int SFX_NOTE_BASS_6 = 25;
    private static final int SFX_NOTE_BASS_7 = 26;
    private static final int SFX_NOTE_BASS_8 = 27;
    private static final int SFX_SKILL_LOAD = 28;
    private static final int SFX_30 = 30;
    private static final int SFX_31 = 31;
    private static final int SFX_32 = 32;
    private static final int SFX_33 = 33;
    private static final int SFX_34 = 34;
    private static final int SFX_35 = 35;
    private static final int SFX_36 = 36;
    private static final int SFX_37 = 37;
    private static final int SFX_LGUITAR_1 = 40;
    private static final int SFX_LGUITAR_2 = 41;
    private static final int SFX_LGUITAR_3 = 42;
    private static final int SFX_LGUITAR_4 = 43;
    private static final int SFX_DRUMS_1 = 44;
    private static final int SFX_DRUMS_2 = 45;
    private static final int SFX_DRUMS_3 = 46;
    private static final int SFX_DRUMS_4 = 47;
    private static final int SFX_SINGER_MALE_1 = 48;
    private static final int SFX_SINGER_MALE_2 = 49;
    private static final int SFX_SINGER_MALE_3 = 50;
    private static final int SFX_UNLOCK = 58;
    private static final int SFX_START_SONGMAKING = 62;
    private static final int SFX_SLEEPSTOP = 63;
    private static final int SFX_USE_STIM = 67;
    private static final int SFX_GENERIC_1 = 71;
    private static final int SFX_GENERIC_2 = 72;
    private static final int SFX_GENERIC_3 = 73;
    private static final int SFX_GENERIC_4 = 74;
    private static final int SFX_GENERIC_5 = 75;
    private static final int SFX_GENERIC_6 = 76;
    private static final int SFX_GENERIC_7 = 77;
    private static final int SFX_GENERIC_8 = 78;
    private static final int SFX_90 = 90;
    private static final int SFX_91 = 91;
    private static final int SFX_119 = 119;
    private static final int SFX_120 = 120;
    private static final int SFX_121 = 121;
    private static final int SFX_122 = 122;
    private static final int SFX_123 = 123;
    private static final int SFX_OPEN = 68;
    private static final int SFX_BLIP = 135;
    private static final int SFX_20 = 20;
    private static final int SFX_PAGEHOLDER = 65;
    private static final int SFX_POWER_LOAD = 12;
    private static final int SFX_BEAT1 = 52;
    private static final int SFX_BEAT2 = 53;
    private static final int SFX_KRISS = 54;
    private static final int SFX_16 = 16;
    private static final int SFX_NEWSONG = 55;
    private static final int SFX_MUSIC_INSTRUCTIONS = 124;
    private static final int SFX_MUSIC_LEARNING_READY = 125;
    private static final int SFX_MUSIC_LEARNING_START = 126;
    private static final int SFX_ITEM_EFFECT = 70;
    private static final int SFX_SKILL_EFFECT = 69;
    private static final int SFX_RECT_CLICK = 128;
    private static final int SFX_RECT_DOWN = 129;
    private static final int SFX_RECT_UP = 130;
    private static final int SFX_PAPER = 51;
    private static final int SFX_FLAME = 60;
    private static final int SFX_80 = 80;
    private static final int SFX_81 = 81;
    private static final int SFX_82 = 82;
    private static final int SFX_83 = 83;
    private static final int SFX_84 = 84;
    private static final int SFX_85 = 85;
    private static final int SFX_86 = 86;
    private static final int SFX_87 = 87;
    private static final int SFX_88 = 88;
    private static final int SFX_89 = 89;
    private static final int SFX_BATTLE_ATTACK_BASIST_1 = 101;
    private static final int SFX_BATTLE_ATTACK_BASIST_2 = 102;
    private static final int SFX_BATTLE_ATTACK_BASIST_3 = 103;
    private static final int SFX_BATTLE_ATTACK_DRUMMER_1 = 104;
    private static final int SFX_BATTLE_ATTACK_DRUMMER_2 = 105;
    private static final int SFX_BATTLE_ATTACK_DRUMMER_3 = 106;
    private static final int SFX_BATTLE_ATTACK_LGUITAR_1 = 107;
    private static final int SFX_BATTLE_ATTACK_LGUITAR_2 = 108;
    private static final int SFX_BATTLE_ATTACK_LGUITAR_3 = 109;
    private static final int SFX_BATTLE_ATTACK_RGUITAR_1 = 110;
    private static final int SFX_BATTLE_ATTACK_RGUITAR_2 = 111;
    private static final int SFX_BATTLE_ATTACK_RGUITAR_3 = 112;
    private static final int SFX_BATTLE_ATTACK_SINGER_MALE_1 = 113;
    private static final int SFX_BATTLE_ATTACK_SINGER_MALE_2 = 114;
    private static final int SFX_BATTLE_ATTACK_SINGER_MALE_3 = 115;
    private static final int SFX_BATTLE_ATTACK_SINGER_FEMALE_1 = 116;
    private static final int SFX_BATTLE_ATTACK_SINGER_FEMALE_2 = 117;
    private static final int SFX_BATTLE_ATTACK_SINGER_FEMALE_3 = 118;
    private static final int SFX_ATTACK_EARBREAKER = 132;
    private static final int SFX_ATTACK_MEGADETH = 131;
    private static final int SFX_ATTACK_WALL_OF_SOUND = 133;
    /**
     * These static tracks are shared by every instance, and each call to loadAssets reassigns
     * them.
     */
    public static Music musicWagner;
    public static Music musicMinigame;
    public static Music musicGigMath;
    public static Music musicGigHardrock;
    public static Music musicGigPsychedelic;
    public static Music musicGigNewwave;
    public static Music musicGigEmo;
    public static Music musicInterview;
    public static Music musicLearning;
    /**
     * Derived in refreshVolumes from the settings; a zero volume turns the matching category off
     * entirely rather than playing it silently.
     */
    boolean sfxEnabled;
    boolean musicEnabled;
    /**
     * While set, playTrack refuses to switch away from the Wagner track (id 31); switchToWagner
     * sets it, and stopWagnerTrack, onWagnerStopped and playTrack clear it.
     */
    boolean wagnerActive;
    /**
     * These flags make each start method idempotent, so a loop is only started again after its
     * stop method has cleared the flag.
     */
    boolean busActive;
    boolean crowdActive;
    boolean clapActive;
    boolean rainActive;
    /**
     * The Music that startTrack last began; the duck and track volumes are applied to it alone,
     * and stopCurrentTrack sets it back to null.
     */
    Music currentTrack;
    public Music musicIntro;
    public Music musicHome;
    public Music musicSolo;
    public Music musicSongmaking;
    public Music musicBattle;
    public Music musicReview;
    public Music musicAwards;
    public Music musicGigRock;
    public Music musicGigProge;
    public Music musicGigHeavy;
    public Music musicGigPunk;
    public Music musicGigGlam;
    public Music musicGigAlternative;
    public Music musicGigThrash;
    public Music musicGigPower;
    public Music musicGigDeath;
    public Music musicGigIndustrial;
    public Music musicGigGroove;
    public Music musicGigGrunge;
    public Music musicGigNu;
    /**
     * Sized 140 in loadAssets and indexed by the SFX constants; the index checks in the methods
     * below compare against this length.
     */
    private Sound[] sounds;
    /**
     * A per-slot flag set when a slot plays and cleared by the next update, so the same effect
     * starts at most once per frame, e.g. two calls to playSound(SFX_BUY) in one frame yield one
     * instance and -1 for the second call.
     */
    private boolean[] soundPlaying;
    /**
     * For each of the five band slots, the sounds index of the last note played, or -1 before any
     * note; playNoteSound stops that sound before playing the next one.
     */
    private int[] soundIds;
    /**
     * Per-band seconds left before playNoteSound accepts another unforced note; update subtracts
     * the frame time while a value is positive.
     */
    private float[] cooldowns;
    /**
     * A single cooldown shared by playRandomNote, playRandomEffect and playEntitySound; each
     * random note sets it to 0.05 s.
     */
    private float cooldown;
    Game game;
    /**
     * Alternates between 0 and 1 so that cycleGenre plays SFX_BEAT1 and SFX_BEAT2 in turn.
     */
    int genreIndex = 0;
    /**
     * Extra factor for SFX_SLEEPSTOP only; with sfxVolume 1.0 that effect plays at 0.75.
     */
    float sleepStopVolume = 0.75f;
    private float sfxVolume = 1.0f;
    private float musicVolume = 1.0f;
    /**
     * Set to 1.0 by startTrack, or to 0.5 for track ids 7 to 24, and folded into effectiveVolume.
     */
    public float trackVolume = 1.0f;
    /**
     * Runs from 1 down to 0 while a switch is pending and back up to 1 while transitioning, at 2
     * per second in each direction.
     */
    public float duckLevel = 1.0f;
    /**
     * Moved toward fadeTarget by update; it scales the music through effectiveVolume and the loops
     * through scaledVolume(true), but not one-shot effects.
     */
    public float fadeLevel = 1.0f;
    private boolean fading;
    private float fadeTarget;
    /**
     * The track id that update starts once the duck reaches zero; -1 means nothing is queued.
     */
    int pendingTrack = -1;
    /**
     * While set, update lowers duckLevel; reaching zero stops the current track and starts
     * pendingTrack.
     */
    boolean switchPending = false;
    /**
     * While set and no switch is pending, update raises duckLevel back to 1 and then clears the
     * flag.
     */
    boolean transitioning = false;
    long reserveSoundId1 = -1;
    long reserveSoundId2 = -1;
    /**
     * Instance ids returned by playSound for the four loops; setSoundVolume, setPan and the loop
     * volume methods address the running instance through them.
     */
    long crowdSoundId = -1;
    long busSoundId = -1;
    long rainSoundId = -1;
    long clapSoundId = -1;
    // set once any sound was played this frame, so soundPlaying gets cleared on the next update
    private boolean claimRect1;
    /**
     * A level for the crowd loop only; as a field it starts at 0, so updateLoopVolumes keeps the
     * crowd silent until setVolume gives it a value.
     */
    float volume;
    /**
     * Shared by the four click methods so that only the first click of a frame plays; update and
     * resetState clear it.
     */
    private boolean soundQueued;
    /**
     * Lets cycleGenre act once per frame; update clears it.
     */
    boolean genreChanging;
    /**
     * Quiet mode: setQuietMode halves the loops, and playSound halves the pitch on screens 5, 20
     * and 12.
     */
    boolean lowVolume = false;
    /**
     * Set through setLoop by the thrown numbers: while set, playCue plays the owner's notes past
     * their cooldown.
     */
    boolean cueLoop;

    /**
     * refreshVolumes only reads game, so it can run before anything is loaded; the note arrays are
     * set up before loadAssets fills sounds.
     */
    public SoundManager(Game g) {
        game = g;
        refreshVolumes();
        // Five slots, one per band index 0 to 4, as used by playNoteSound.
        soundIds = new int[5];
        for (int i = 0; i < 5; i++) {
            soundIds[i] = -1;
        }
        cooldowns = new float[5];
        loadAssets();
    }

    /**
     * Applies the current sfx and fade levels to all four loops; the crowd is also scaled by
     * volume. For example, sfxVolume 1.0, fadeLevel 0.5 and volume 0.8 give the crowd 0.4 and the
     * others 0.5. Loops that are not running still get called with their last id.
     */
    private void updateLoopVolumes() {
        setSoundVolume(SFX_CROWD, crowdSoundId, scaledVolume(true) * volume);
        setSoundVolume(SFX_BUS, busSoundId, scaledVolume(true));
        setSoundVolume(SFX_RAIN, rainSoundId, scaledVolume(true));
        setSoundVolume(SFX_CLAP, clapSoundId, scaledVolume(true));
    }

    /**
     * The music level is the product of four factors. For example, duck 1, track 0.5, music 10/11
     * ≈ 0.909 and fade 1 give about 0.45; any single factor at 0 silences the track.
     */
    private float effectiveVolume() {
        return duckLevel * trackVolume * musicVolume * fadeLevel;
    }

    /**
     * Clearing switchPending here ends the fade-out in update, even when a caller stops the track
     * directly.
     */
    private void stopCurrentTrack() {
        switchPending = false;
        if (currentTrack != null) {
            currentTrack.stop();
            currentTrack = null;
        }
    }

    /**
     * Effects are read from the internal sfx_mobile folder as .wav files; a missing file fails
     * inside libGDX when the asset is loaded.
     */
    private Sound loadSound(String path) {
        return Gdx.audio.newSound(Gdx.files.internal("sfx_mobile/" + path + ".wav"));
    }

    /**
     * Music is streamed from the internal music folder as .ogg files.
     */
    private Music loadMusic(String path) {
        return Gdx.audio.newMusic(Gdx.files.internal("music/" + path + ".ogg"));
    }

    /**
     * Passing true gives the loop level, which follows the fade. For example, sfxVolume 0.8 and
     * fadeLevel 0.5 give 0.4 with true, and 0.8 with false.
     */
    private float scaledVolume(boolean full) {
        return full ? sfxVolume * fadeLevel : sfxVolume;
    }

    /**
     * A fixed table from track numbers 0 to 17 to other numbers, e.g. 0 gives 7 and 4 gives 8; any
     * other input gives -1. Nothing in this class calls it.
     */
    public static int toSoundId(int track) {
        switch (track) {
            case 0:
                return 7;
            case 1:
                return 22;
            case 2:
                return 21;
            case 3:
                return 9;
            case 4:
                return 8;
            case 5:
                return 11;
            case 6:
                return 10;
            case 7:
                return 23;
            case 8:
                return 12;
            case 9:
                return 13;
            case 10:
                return 14;
            case 11:
                return 15;
            case 12:
                return 16;
            case 13:
                return 17;
            case 14:
                return 18;
            case 15:
                return 19;
            case 16:
                return 20;
            case 17:
                return 24;
            default:
                return -1;
        }
    }

    /**
     * Sets all four loops to one flat level that ignores sfxVolume and the fade; the next
     * updateLoopVolumes call, from fading, setVolume or a loop start, overwrites it.
     */
    private void setLoopVolume(float volume) {
        setSoundVolume(SFX_CROWD, crowdSoundId, volume);
        setSoundVolume(SFX_BUS, busSoundId, volume);
        setSoundVolume(SFX_RAIN, rainSoundId, volume);
        setSoundVolume(SFX_CLAP, clapSoundId, volume);
    }

    /**
     * Only id 31, the Wagner track in getTrack, clears the flag; any other id is ignored.
     */
    void onWagnerStopped(int trackId) {
        if (trackId == 31) {
            wagnerActive = false;
        }
    }

    /**
     * Ids 0 to 24 and 30 to 33 map to tracks; 25 to 29 and anything else give null, which
     * playTrack and startTrack treat as a request to do nothing.
     */
    private Music getTrack(int id) {
        switch (id) {
            case 0:
                return musicIntro;
            case 1:
                return musicHome;
            case 2:
                return musicSolo;
            case 3:
                return musicSongmaking;
            case 4:
                return musicBattle;
            case 5:
                return musicReview;
            case 6:
                return musicAwards;
            case 7:
                return musicGigRock;
            case 8:
                return musicGigProge;
            case 9:
                return musicGigHeavy;
            case 10:
                return musicGigPunk;
            case 11:
                return musicGigGlam;
            case 12:
                return musicGigAlternative;
            case 13:
                return musicGigThrash;
            case 14:
                return musicGigPower;
            case 15:
                return musicGigDeath;
            case 16:
                return musicGigIndustrial;
            case 17:
                return musicGigGroove;
            case 18:
                return musicGigGrunge;
            case 19:
                return musicGigNu;
            case 20:
                return musicGigMath;
            case 21:
                return musicGigHardrock;
            case 22:
                return musicGigPsychedelic;
            case 23:
                return musicGigNewwave;
            case 24:
                return musicGigEmo;
            case 30:
                return musicLearning;
            case 31:
                return musicWagner;
            case 32:
                return musicInterview;
            case 33:
                return musicMinigame;
        }
        return null;
    }

    /**
     * Clears the queue first, so neither the null return nor the same-track return below leaves a
     * stale pendingTrack behind.
     */
    private void startTrack(int trackId) {
        pendingTrack = -1;
        Music track = getTrack(trackId);
        // Asking for the track already current does nothing, so its position and volume are kept.
        if (track == null || currentTrack == track) {
            return;
        }
        // The new track starts at the current duckLevel, which is 0 after a duck-out, and update's
        // transitioning branch raises it back to 1 over half a second.
        transitioning = true;
        setTrackVolume(1.0f);
        // gig tracks play at half volume
        switch (trackId) {
            case 7:
            case 8:
            case 9:
            case 10:
            case 11:
            case 12:
            case 13:
            case 14:
            case 15:
            case 16:
            case 17:
            case 18:
            case 19:
            case 20:
            case 21:
            case 22:
            case 23:
            case 24:
                setTrackVolume(0.5f);
                break;
        }
        currentTrack = track;
        // The volume is set just after play(), so a freshly started track gets the combined level
        // at once, including half volume for gigs.
        track.play();
        track.setVolume(effectiveVolume());
        // Only the Wagner track plays once; it is also the only track with a completion listener,
        // attached in loadAssets.
        if (trackId != 31) {
            track.setLooping(true);
        } else {
            track.setLooping(false);
        }
    }

    public void playArtistReturns() {
        playSoundEffect(SFX_ARTIST_RETURNS);
    }

    public void onIdle() {
    }

    /**
     * The four click methods share one pattern: nothing plays when the game has click sounds
     * muted, and only the first of them in a frame plays. For example, button1 and knack in the
     * same frame give only the button1 click.
     */
    public void playClickKnack() {
        if (!game.clickSoundsMuted && !soundQueued) {
            soundQueued = true;
            playSound(SFX_KNACK, false);
        }
    }

    public void playClickButton2() {
        if (!game.clickSoundsMuted && !soundQueued) {
            soundQueued = true;
            playSound(SFX_BUTTON_2, false);
        }
    }

    public void playClickButton1() {
        if (!game.clickSoundsMuted && !soundQueued) {
            soundQueued = true;
            playSound(SFX_BUTTON_1, false);
        }
    }

    public void onPause() {
    }

    public void playClickPageholder() {
        if (!game.clickSoundsMuted && !soundQueued) {
            soundQueued = true;
            playSound(SFX_PAGEHOLDER, false);
        }
    }

    public void playMoneymaker() {
        playSoundEffect(SFX_MONEYMAKER);
    }

    public void playCoins() {
        playMoneymaker();
    }

    /**
     * The settings are read as values out of 11. For example, gridRows 11 gives musicVolume 1.0,
     * gridRows 5 gives about 0.45, and 0 turns music off. Changing them does not restart or stop
     * music or loops that are already playing.
     */
    public void refreshVolumes() {
        musicVolume = game.gridRows / 11f;
        sfxVolume = game.gridCols / 11f;
        musicEnabled = musicVolume > 0;
        sfxEnabled = sfxVolume > 0;
    }

    // The options screen's name for taking up changed volume settings.
    public void refresh() {
        refreshVolumes();
    }

    /**
     * Must run once per frame. The per-frame guards are cleared first, so anything called after
     * update in the same frame is allowed to play again.
     */
    public void update(float delta) {
        boolean changed = false;
        genreChanging = false;
        soundQueued = false;
        // Clears soundPlaying only if some effect played since the last update, which avoids
        // walking all 140 slots on quiet frames.
        if (claimRect1) {
            for (int i = 0; i < soundPlaying.length; i++) {
                soundPlaying[i] = false;
            }
            claimRect1 = false;
        }
        // Cooldowns may drop a little below zero; the checks in playNoteSound and the random-note
        // methods only test for > 0.
        for (int i = 0; i < cooldowns.length; i++) {
            if (cooldowns[i] > 0) {
                cooldowns[i] -= delta;
            }
        }
        if (cooldown > 0) {
            cooldown -= delta;
        }
        // A pending switch takes priority over transitioning, so playTrack, which sets both, gets
        // the fade-out first and the fade-in afterwards.
        if (switchPending) {
            changed = true;
            // At 60 frames per second (delta ≈ 0.0167) the duck falls by about 0.033 a frame and
            // reaches 0 from 1 after about 30 frames, or half a second.
            duckLevel -= 2.0f * delta;
            if (duckLevel <= 0.0f) {
                switchPending = false;
                duckLevel = 0.0f;
                // stopCurrentTrack also clears switchPending, so this branch does not run again on
                // the next frame.
                stopCurrentTrack();
                if (pendingTrack != -1) {
                    transitioning = true;
                    // pendingTrack is -1 after requestTrackSwitch alone, and in that case the old
                    // track just stops with nothing after it.
                    startTrack(pendingTrack);
                    pendingTrack = -1;
                }
            }
        } else if (transitioning) {
            changed = true;
            // Rises at the same 2 per second, so a full switch takes about one second: half down,
            // half up.
            duckLevel += 2.0f * delta;
            if (duckLevel >= 1.0f) {
                duckLevel = 1.0f;
                transitioning = false;
            }
        }
        // The fade moves in whichever direction reaches fadeTarget and snaps to it when it
        // arrives. For example, going from 1.0 to 0.3 at 2 per second takes 0.35 s. A fade that
        // starts exactly at its target takes the lower branch and ends on the first frame.
        if (fading) {
            changed = true;
            if (fadeLevel < fadeTarget) {
                fadeLevel += 2.0f * delta;
                if (fadeLevel >= fadeTarget) {
                    fadeLevel = fadeTarget;
                    fading = false;
                }
                // The loops follow the fade on every frame, because their level includes fadeLevel
                // through scaledVolume(true).
                updateLoopVolumes();
            } else {
                fadeLevel -= 2.0f * delta;
                if (fadeLevel <= fadeTarget) {
                    fadeLevel = fadeTarget;
                    fading = false;
                }
                updateLoopVolumes();
            }
        }
        // Music volume is pushed only on frames where the duck or the fade changed, so a track at
        // rest is not touched every frame.
        if (currentTrack != null && changed) {
            currentTrack.setVolume(effectiveVolume());
        }
    }

    /**
     * Stops every instance of the slot, which is how the loop stop methods end their loop without
     * using the stored id.
     */
    public void stopSound(int index) {
        if (index < sounds.length) {
            Sound sound = sounds[index];
            if (sound != null) {
                sound.stop();
            }
        }
    }

    /**
     * Changes one running instance, chosen by soundId, not the whole slot.
     */
    public void setSoundVolume(int index, long soundId, float volume) {
        if (index < sounds.length) {
            Sound sound = sounds[index];
            if (sound != null) {
                sound.setVolume(soundId, volume);
            }
        }
    }

    /**
     * The band index selects the instrument: 0 is the singer, split by isMale, then 1 for rhythm
     * guitar, 2 for lead guitar, 3 for bass and 4 for drums. Other indices play nothing.
     */
    public void playAttackSound(int bandIndex, boolean isMale) {
        // A result of 0 or 1 picks the first or second variant, and anything else picks the third.
        int sound = game.random.nextInt(0, 2);
        switch (bandIndex) {
            case 0:
                if (isMale) {
                    if (sound == 0) {
                        playSoundEffect(SFX_BATTLE_ATTACK_SINGER_MALE_1);
                    } else if (sound == 1) {
                        playSoundEffect(SFX_BATTLE_ATTACK_SINGER_MALE_2);
                    } else {
                        playSoundEffect(SFX_BATTLE_ATTACK_SINGER_MALE_3);
                    }
                } else if (sound == 0) {
                    playSoundEffect(SFX_BATTLE_ATTACK_SINGER_FEMALE_1);
                } else if (sound == 1) {
                    playSoundEffect(SFX_BATTLE_ATTACK_SINGER_FEMALE_2);
                } else {
                    playSoundEffect(SFX_BATTLE_ATTACK_SINGER_FEMALE_3);
                }
                break;
            case 1:
                if (sound == 0) {
                    playSoundEffect(SFX_BATTLE_ATTACK_RGUITAR_1);
                } else if (sound == 1) {
                    playSoundEffect(SFX_BATTLE_ATTACK_RGUITAR_2);
                } else {
                    playSoundEffect(SFX_BATTLE_ATTACK_RGUITAR_3);
                }
                break;
            case 2:
                if (sound == 0) {
                    playSoundEffect(SFX_BATTLE_ATTACK_LGUITAR_1);
                } else if (sound == 1) {
                    playSoundEffect(SFX_BATTLE_ATTACK_LGUITAR_2);
                } else {
                    playSoundEffect(SFX_BATTLE_ATTACK_LGUITAR_3);
                }
                break;
            case 3:
                if (sound == 0) {
                    playSoundEffect(SFX_BATTLE_ATTACK_BASIST_1);
                } else if (sound == 1) {
                    playSoundEffect(SFX_BATTLE_ATTACK_BASIST_2);
                } else {
                    playSoundEffect(SFX_BATTLE_ATTACK_BASIST_3);
                }
                break;
            case 4:
                if (sound == 0) {
                    playSoundEffect(SFX_BATTLE_ATTACK_DRUMMER_1);
                } else if (sound == 1) {
                    playSoundEffect(SFX_BATTLE_ATTACK_DRUMMER_2);
                } else {
                    playSoundEffect(SFX_BATTLE_ATTACK_DRUMMER_3);
                }
                break;
        }
    }

    /**
     * bandIndex must be 0–4, because cooldowns and soundIds hold five slots. force skips only the
     * per-band cooldown, not the sfxEnabled or studio mute (songState.muted) checks.
     */
    public void playNoteSound(int bandIndex, boolean isMale, boolean force) {
        if (!sfxEnabled) {
            return;
        }
        if (!force && cooldowns[bandIndex] > 0) {
            return;
        }
        if (game.songState.muted) {
            return;
        }
        // Stopping the band's previous note first means a member never overlaps with itself when a
        // forced note interrupts one still ringing.
        if (soundIds[bandIndex] != -1) {
            sounds[soundIds[bandIndex]].stop();
        }
        // The cooldown is set before the note is chosen, so a call that gets this far blocks that
        // band's unforced notes for 0.9 s, even if playSound then declines to play.
        cooldowns[bandIndex] = 0.9f;
        // Fallback index 71, the first generic note, is used if the random value matches none of
        // the cases below.
        int soundId = 71;
        switch (bandIndex) {
            case 0:
                // Male singers pick from eight notes, 48 to 50 and 119 to 123; female singers pick
                // from 34 to 37.
                if (isMale) {
                    int sound = game.random.nextInt(0, 7);
                    if (sound == 0) {
                        soundId = 48;
                    }
                    if (sound == 1) {
                        soundId = 49;
                    }
                    if (sound == 2) {
                        soundId = 50;
                    }
                    if (sound == 3) {
                        soundId = 119;
                    }
                    if (sound == 4) {
                        soundId = 120;
                    }
                    if (sound == 5) {
                        soundId = 121;
                    }
                    if (sound == 6) {
                        soundId = 122;
                    }
                    if (sound == 7) {
                        soundId = 123;
                    }
                } else {
                    int sound = game.random.nextInt(0, 3);
                    if (sound == 0) {
                        soundId = 34;
                    }
                    if (sound == 1) {
                        soundId = 35;
                    }
                    if (sound == 2) {
                        soundId = 36;
                    }
                    if (sound == 3) {
                        soundId = 37;
                    }
                }
                break;
            case 1:
                int sound = game.random.nextInt(0, 3);
                if (sound == 0) {
                    soundId = 30;
                }
                if (sound == 1) {
                    soundId = 31;
                }
                if (sound == 2) {
                    soundId = 32;
                }
                if (sound == 3) {
                    soundId = 33;
                }
                break;
            case 2:
                sound = game.random.nextInt(0, 3);
                if (sound == 0) {
                    soundId = 40;
                }
                if (sound == 1) {
                    soundId = 41;
                }
                if (sound == 2) {
                    soundId = 42;
                }
                if (sound == 3) {
                    soundId = 43;
                }
                break;
            case 3:
                sound = game.random.nextInt(0, 7);
                if (sound == 0) {
                    soundId = 20;
                }
                if (sound == 1) {
                    soundId = 21;
                }
                if (sound == 2) {
                    soundId = 22;
                }
                if (sound == 3) {
                    soundId = 23;
                }
                if (sound == 4) {
                    soundId = 24;
                }
                if (sound == 5) {
                    soundId = 25;
                }
                if (sound == 6) {
                    soundId = 26;
                }
                if (sound == 7) {
                    soundId = 27;
                }
                break;
            case 4:
                sound = game.random.nextInt(0, 3);
                if (sound == 0) {
                    soundId = 44;
                }
                if (sound == 1) {
                    soundId = 45;
                }
                if (sound == 2) {
                    soundId = 46;
                }
                if (sound == 3) {
                    soundId = 47;
                }
                break;
        }
        // The chosen index is recorded even if playSound returned -1, so the next note for this
        // band stops that slot first.
        playSound(soundId, false);
        soundIds[bandIndex] = soundId;
    }

    /**
     * Ignores a null member. Unless forced, it also waits out the shared cooldown set by the
     * random notes, and then defers to playNoteSound for the per-band cooldown.
     */
    public void playEntitySound(BandMember member, boolean force) {
        if (member == null) {
            return;
        }
        if (!force && cooldown > 0) {
            return;
        }
        playNoteSound(member.getBandIndex(), member.isMale, force);
    }

    /**
     * Only the loop levels change here; the lowered pitch applies to effects started later through
     * playSound.
     */
    public void setQuietMode(boolean on) {
        lowVolume = on;
        if (lowVolume) {
            setLoopVolume(0.5f);
        } else {
            setLoopVolume(1.0f);
        }
    }

    /**
     * Returns the libGDX instance id of the started sound, or -1 when effects are off, the index
     * is outside the array, the slot already played this frame, or the slot is empty.
     */
    public long playSound(int index, boolean loop) {
        long id = -1;
        if (!sfxEnabled) {
            return id;
        }
        if (index >= sounds.length) return id;
        if (soundPlaying[index]) {
            return id;
        }
        Sound sound = sounds[index];
        if (sound == null) {
            return id;
        }
        // Claims the slot for this frame and tells update that soundPlaying needs clearing.
        claimRect1 = true;
        soundPlaying[index] = true;
        // Loops take the faded level and one-shots the plain sfx level, because loop is passed as
        // scaledVolume's flag.
        float volume = scaledVolume(loop);
        if (index == SFX_SLEEPSTOP) {
            volume *= sleepStopVolume;
        }

        // quiet mode lowers the pitch on certain screens
        float pitch = 1;
        if (lowVolume && (game.screenId == 5 || game.screenId == 20 || game.screenId == 12)) {
            pitch = 0.5f;
        }
        // The last argument is a centred pan of 0; a looped instance keeps playing until stopSound
        // or stopAllSounds stops its slot.
        if (loop) {
            id = sound.loop(volume, pitch, 0);
        } else {
            id = sound.play(volume, pitch, 0);
        }
        return id;
    }

    /**
     * Clears gameplay audio state: the Wagner flag, quiet mode, genre step, per-frame guards and
     * band cooldowns. It does not stop music or loops, and it leaves the shared cooldown, fade and
     * duck levels as they are.
     */
    public void reset() {
        wagnerActive = false;
        genreChanging = false;
        lowVolume = false;
        genreIndex = 0;
        soundQueued = false;
        claimRect1 = false;
        for (int i = 0; i < soundPlaying.length; i++) {
            soundPlaying[i] = false;
        }
        for (int i = 0; i < cooldowns.length; i++) {
            cooldowns[i] = 0;
        }
    }

    /**
     * Only records the target; update moves fadeLevel toward it, so nothing changes until frames
     * run.
     */
    public void fadeTo(float target) {
        fading = true;
        fadeTarget = target;
    }

    /**
     * Does nothing while music is off, and clears any queued track before deciding how to reach
     * the new one.
     */
    public void playTrack(int id) {
        if (!musicEnabled) {
            return;
        }
        pendingTrack = -1;
        Music track = getTrack(id);
        if (track == null) {
            return;
        }
        // With nothing current, the track starts at once at the present duckLevel.
        if (currentTrack != null) {
            // The same track is not restarted; play() resumes it after pauseTrack and otherwise
            // leaves it running.
            if (currentTrack == track) {
                currentTrack.play();
            } else if (wagnerActive) {
                if (!musicWagner.isPlaying()) {
                    wagnerActive = false;
                }
            } else if (id != 31) {
                transitioning = true;
                switchPending = true;
                pendingTrack = id;
            } else {
                stopCurrentTrack();
                startTrack(id);
            }
        } else {
            startTrack(id);
        }
    }

    /**
     * The third argument, despite its name, is passed to libGDX as the pitch of the running
     * instance.
     */
    public void setSoundPitch(int index, long soundId, float volume) {
        if (index < sounds.length) {
            Sound sound = sounds[index];
            if (sound != null) {
                sound.setPitch(soundId, volume);
            }
        }
    }

    /**
     * Plays one of the generic notes in slots 71 onward. Unless forced, calls closer than 0.05 s
     * apart are skipped, and a call that plays also blocks playEntitySound for that time.
     */
    public void playRandomNote(boolean force) {
        if (!force && cooldown > 0) {
            return;
        }
        cooldown = 0.05f;
        playSoundEffect(game.random.nextInt(0, 7) + 71);
    }

    /**
     * Refused when effects are off or the crowd is already flagged; updateLoopVolumes then sets
     * the new instance to sfx × fade × volume.
     */
    public void startCrowd() {
        if (!sfxEnabled) {
            return;
        }
        if (crowdActive) {
            return;
        }
        crowdActive = true;
        crowdSoundId = playSound(SFX_CROWD, true);
        updateLoopVolumes();
    }

    /**
     * Stores the crowd level and pushes it to all loops at once; only the crowd uses it as a
     * factor.
     */
    public void setVolume(float volume) {
        this.volume = volume;
        updateLoopVolumes();
    }

    // The concert screen's names for the crowd loop's volume: its base from the concert's
    // progress, its level from the happiness.
    public void setBaseLevel(float level) {
        setVolume(level);
    }

    public void setLevel(float level) {
        setVolume(level);
    }

    /**
     * The flag is cleared even if the loop never started, so startCrowd can try again.
     */
    public void stopCrowd() {
        crowdActive = false;
        stopSound(SFX_CROWD);
    }

    /**
     * The argument is used as the pan of the bus instance, from -1 for left to 1 for right, at 95%
     * of the sfx volume; the fade is not applied here.
     */
    public void setBusVolume(float volume) {
        Sound bus = sounds[SFX_BUS];
        if (bus != null) {
            bus.setPan(busSoundId, volume, sfxVolume * 0.95f);
        }
    }

    // The runner's name: the bus loop is panned after the player.
    public void setPan(float pan) {
        setBusVolume(pan);
    }

    /**
     * Plays the slot once at the music's combined level instead of the sfx level, bypassing the
     * per-frame guard and quiet-mode pitch used by playSound.
     */
    public void updateSoundVolume(int index) {
        if (!sfxEnabled) {
            return;
        }
        if (index >= sounds.length) {
            return;
        }
        Sound sound = sounds[index];
        if (sound == null) {
            return;
        }
        sound.play(effectiveVolume());
    }

    /**
     * Stops the loops first, which clears their active flags, then stops every loaded effect;
     * music is left playing.
     */
    public void stopAllSounds() {
        stopLoops();
        for (int i = 0; i < sounds.length; i++) {
            Sound sound = sounds[i];
            if (sound == null) {
                continue;
            }
            sound.stop();
        }
    }

    /**
     * Applied at once to the current track; the next startTrack resets it to 1.0 or 0.5.
     */
    public void setTrackVolume(float volume) {
        trackVolume = volume;
        if (currentTrack != null) {
            currentTrack.setVolume(effectiveVolume());
        }
    }

    /**
     * Every one-shot helper in this class goes through here, so all of them share playSound's
     * rules on being enabled, the per-frame guard and pitch.
     */
    public void playSoundEffect(int index) {
        playSound(index, false);
    }

    // The names the callers use for the plays above.
    public void playSound(int index) {
        playSoundEffect(index);
    }

    public void play(int index) {
        playSoundEffect(index);
    }

    public void playSfx(int index) {
        playSoundEffect(index);
    }

    public void playClick() {
        playClickButton1();
    }

    public void playSelect() {
        playClickButton2();
    }

    /** A line-up slot was picked. */
    public void onSlotSelected() {
        playClickKnack();
    }

    /**
     * Clears the click guard, so that after a deselect the next selection's click still plays in
     * the same update.
     */
    public void resetState() {
        soundQueued = false;
    }

    public void playLetterFound() {
        playSoundEffect(SFX_BLIP);
    }

    public void playReward() {
        playSoundEffect(SFX_LEVELUP);
    }

    /** A right or a wrong pick in a mini-game. */
    public void playFeedback(boolean success) {
        if (success) {
            playSoundEffect(SFX_GAMBLER_SUCC);
        } else {
            playSoundEffect(SFX_GAMBLER_FAIL);
        }
    }

    /**
     * Stays in effect until it is set again; while set, every playCue forces the member's note
     * past both cooldowns.
     */
    public void setLoop(boolean loop) {
        cueLoop = loop;
    }

    /** The note of the member behind a unit; other owners have none. */
    public void playCue(Refreshable owner, boolean force) {
        if (owner instanceof BandMember) {
            playEntitySound((BandMember) owner, force || cueLoop);
        }
    }

    public void playButton1Guarded() {
        playClickButton1();
    }

    public void playKnackGuarded() {
        playClickKnack();
    }

    public void stopAll() {
        stopAllSounds();
    }

    /**
     * A page scroll ends with the page holder's end sound (its start is playClickPageholder).
     */
    public void onScrollEnd() {
        playSoundEffect(SFX_91);
    }

    /**
     * Each stop also clears its active flag, so the matching start works again afterwards.
     */
    public void stopLoops() {
        stopCrowd();
        stopBus();
        stopRain();
        stopClap();
    }

    /**
     * The same sound as playClickKnack, but without the click mute and without the
     * one-click-per-frame guard; playSound's per-slot guard still applies.
     */
    public void playKnack() {
        playSound(SFX_KNACK, false);
    }

    /**
     * Same pattern as startCrowd: refused when off or already flagged, and the returned id is kept
     * for volume changes.
     */
    public void startClap() {
        if (!sfxEnabled) {
            return;
        }
        if (clapActive) {
            return;
        }
        clapActive = true;
        clapSoundId = playSound(SFX_CLAP, true);
        updateLoopVolumes();
    }

    public void stopClap() {
        stopSound(SFX_CLAP);
        clapActive = false;
    }

    public void startRain() {
        if (!sfxEnabled) {
            return;
        }
        if (rainActive) {
            return;
        }
        rainActive = true;
        rainSoundId = playSound(SFX_RAIN, true);
        updateLoopVolumes();
    }

    public void stopRain() {
        stopSound(SFX_RAIN);
        rainActive = false;
    }

    /**
     * Keeps the bus instance id so setPan can move it later.
     */
    public void startBus() {
        if (!sfxEnabled) {
            return;
        }
        if (busActive) {
            return;
        }
        busActive = true;
        busSoundId = playSound(SFX_BUS, true);
        updateLoopVolumes();
    }

    public void playBusStart() {
        playSound(SFX_BUS_START, false);
    }

    public void stopBus() {
        stopSound(SFX_BUS);
        busActive = false;
    }

    /**
     * Pausing keeps currentTrack, so a later playTrack with the same id resumes it instead of
     * starting a new one.
     */
    public void pauseTrack() {
        if (currentTrack != null) {
            currentTrack.pause();
        }
    }

    /**
     * Stops Wagner only if the flag is set; currentTrack still refers to musicWagner afterwards,
     * so a later playTrack for another id goes through the duck.
     */
    public void stopWagnerTrack() {
        if (wagnerActive) {
            wagnerActive = false;
            musicWagner.stop();
        }
    }

    /**
     * The previous track is paused, not stopped, and is no longer current once startTrack replaces
     * it. The flag is set after startTrack so that playTrack then holds on Wagner.
     */
    public void switchToWagner() {
        if (currentTrack != null) {
            currentTrack.pause();
        }
        startTrack(31);
        wagnerActive = true;
    }

    /**
     * Starts the fade-out without choosing a track; whatever pendingTrack holds, if anything, is
     * started once the duck reaches zero.
     */
    public void requestTrackSwitch() {
        switchPending = true;
    }

    /**
     * Releases every effect and every track, including the static ones; loadAssets has to run
     * again before this manager can play anything.
     */
    public void disposeAll() {
        for (Sound sound : sounds) {
            if (sound != null) {
                sound.dispose();
            }
        }
        if (musicIntro != null) {
            musicIntro.dispose();
        }
        if (musicHome != null) {
            musicHome.dispose();
        }
        if (musicSolo != null) {
            musicSolo.dispose();
        }
        if (musicSongmaking != null) {
            musicSongmaking.dispose();
        }
        if (musicBattle != null) {
            musicBattle.dispose();
        }
        if (musicReview != null) {
            musicReview.dispose();
        }
        if (musicAwards != null) {
            musicAwards.dispose();
        }
        if (musicGigRock != null) {
            musicGigRock.dispose();
        }
        if (musicGigProge != null) {
            musicGigProge.dispose();
        }
        if (musicGigHeavy != null) {
            musicGigHeavy.dispose();
        }
        if (musicGigPunk != null) {
            musicGigPunk.dispose();
        }
        if (musicGigGlam != null) {
            musicGigGlam.dispose();
        }
        if (musicGigAlternative != null) {
            musicGigAlternative.dispose();
        }
        if (musicGigThrash != null) {
            musicGigThrash.dispose();
        }
        if (musicGigPower != null) {
            musicGigPower.dispose();
        }
        if (musicGigDeath != null) {
            musicGigDeath.dispose();
        }
        if (musicGigIndustrial != null) {
            musicGigIndustrial.dispose();
        }
        if (musicGigGroove != null) {
            musicGigGroove.dispose();
        }
        if (musicGigGrunge != null) {
            musicGigGrunge.dispose();
        }
        if (musicGigNu != null) {
            musicGigNu.dispose();
        }
        if (musicGigMath != null) {
            musicGigMath.dispose();
        }
        if (musicGigNewwave != null) {
            musicGigNewwave.dispose();
        }
        if (musicGigEmo != null) {
            musicGigEmo.dispose();
        }
        if (musicGigHardrock != null) {
            musicGigHardrock.dispose();
        }
        if (musicGigPsychedelic != null) {
            musicGigPsychedelic.dispose();
        }
        if (musicWagner != null) {
            musicWagner.dispose();
        }
        if (musicInterview != null) {
            musicInterview.dispose();
        }
        if (musicMinigame != null) {
            musicMinigame.dispose();
        }
        if (musicLearning != null) {
            musicLearning.dispose();
        }
    }

    /**
     * Fills sounds by constant and then loads each track. soundPlaying is created here so that its
     * length always matches sounds.
     */
    public void loadAssets() {
        // 140 slots cover the highest constant, 138; unnamed slots stay null.
        sounds = new Sound[140];
        soundPlaying = new boolean[sounds.length];
        sounds[SFX_BOO] = loadSound("boo");
        sounds[SFX_ACTION] = loadSound("image_action");
        sounds[SFX_BACK] = loadSound("back");
        sounds[SFX_4] = loadSound("stylepoint");
        sounds[SFX_TRAIN] = loadSound("train");
        sounds[SFX_ENCORE] = loadSound("encore");
        sounds[SFX_CROWD] = loadSound("crowd");
        sounds[SFX_BUS] = loadSound("bus");
        sounds[SFX_BUTTON_1] = loadSound("button1");
        sounds[SFX_GAMBLER_SUCC] = loadSound("gambler_success");
        sounds[SFX_GAMBLER_FAIL] = loadSound("gambler_fail");
        sounds[SFX_POWER_LOAD] = loadSound("power_load");
        sounds[SFX_LIGHTNING] = loadSound("lightning");
        sounds[SFX_ENERGYUP] = loadSound("energyup");
        sounds[SFX_POWER_UNABLE] = loadSound("power_unable");
        sounds[SFX_16] = loadSound("oneforall");
        sounds[SFX_TALK_1] = loadSound("talkbubble1");
        sounds[SFX_TALK_2] = loadSound("talkbubble2");
        sounds[SFX_BUTTON_2] = loadSound("button2");
        sounds[SFX_20] = loadSound("note_bass1");
        sounds[SFX_NOTE_BASS_2] = loadSound("note_bass2");
        sounds[SFX_NOTE_BASS_3] = loadSound("note_bass3");
        sounds[SFX_NOTE_BASS_4] = loadSound("note_bass4");
        sounds[SFX_NOTE_BASS_5] = loadSound("note_bass5");
        sounds[SFX_NOTE_BASS_6] = loadSound("note_bass6");
        sounds[SFX_NOTE_BASS_7] = loadSound("note_bass7");
        sounds[SFX_NOTE_BASS_8] = loadSound("note_bass8");
        sounds[SFX_SKILL_LOAD] = loadSound("skill_load");
        sounds[SFX_GENRE_CHANGE] = loadSound("genre_change");
        sounds[SFX_30] = loadSound("note_rguitar1");
        sounds[SFX_31] = loadSound("note_rguitar2");
        sounds[SFX_32] = loadSound("note_rguitar3");
        sounds[SFX_33] = loadSound("note_rguitar4");
        sounds[SFX_34] = loadSound("note_singer_female1");
        sounds[SFX_35] = loadSound("note_singer_female2");
        sounds[SFX_36] = loadSound("note_singer_female3");
        sounds[SFX_37] = loadSound("note_singer_female4");
        sounds[SFX_LGUITAR_1] = loadSound("note_lguitar1");
        sounds[SFX_LGUITAR_2] = loadSound("note_lguitar2");
        sounds[SFX_LGUITAR_3] = loadSound("note_lguitar3");
        sounds[SFX_LGUITAR_4] = loadSound("note_lguitar4");
        sounds[SFX_DRUMS_1] = loadSound("note_drums1");
        sounds[SFX_DRUMS_2] = loadSound("note_drums2");
        sounds[SFX_DRUMS_3] = loadSound("note_drums3");
        sounds[SFX_DRUMS_4] = loadSound("note_drums4");
        sounds[SFX_SINGER_MALE_1] = loadSound("note_singer_male1");
        sounds[SFX_SINGER_MALE_2] = loadSound("note_singer_male2");
        sounds[SFX_SINGER_MALE_3] = loadSound("note_singer_male3");
        sounds[SFX_PAPER] = loadSound("paper");
        sounds[SFX_BEAT1] = loadSound("krooh1");
        sounds[SFX_BEAT2] = loadSound("krooh2");
        sounds[SFX_KRISS] = loadSound("klik");
        sounds[SFX_NEWSONG] = loadSound("newsong");
        sounds[SFX_USE] = loadSound("use");
        sounds[SFX_BUY] = loadSound("buy");
        sounds[SFX_UNLOCK] = loadSound("unlock");
        sounds[SFX_LEVELUP] = loadSound("levelup");
        sounds[SFX_FLAME] = loadSound("flame");
        sounds[SFX_KNACK] = loadSound("knack");
        sounds[SFX_START_SONGMAKING] = loadSound("startsongmaking");
        sounds[SFX_SLEEPSTOP] = loadSound("sleepstop");
        sounds[SFX_ARTIST_RETURNS] = loadSound("artist_returns");
        sounds[SFX_PAGEHOLDER] = loadSound("pageholder");
        sounds[SFX_SKILLPOINT] = loadSound("skillpoint");
        sounds[SFX_USE_STIM]   = loadSound("use_stimulant");
        sounds[SFX_OPEN]       = loadSound("open");
        sounds[SFX_SKILL_EFFECT]       = loadSound("skill_effect");
        sounds[SFX_ITEM_EFFECT]       = loadSound("item_effect");
        sounds[SFX_GENERIC_1]       = loadSound("note_01");
        sounds[SFX_GENERIC_2]       = loadSound("note_02");
        sounds[SFX_GENERIC_3]       = loadSound("note_03");
        sounds[SFX_GENERIC_4]       = loadSound("note_04");
        sounds[SFX_GENERIC_5]       = loadSound("note_05");
        sounds[SFX_GENERIC_6]       = loadSound("note_06");
        sounds[SFX_GENERIC_7]       = loadSound("note_07");
        sounds[SFX_GENERIC_8]       = loadSound("note_08");
        sounds[SFX_80] = loadSound("battle_instrument_change");
        sounds[SFX_81] = loadSound("battle_taunt_success");
        sounds[SFX_82] = loadSound("battle_switch");
        sounds[SFX_83] = loadSound("battle_jam");
        sounds[SFX_84] = loadSound("battle_taunt");
        sounds[SFX_85] = loadSound("battle_taunt_fail");
        sounds[SFX_86] = loadSound("battle_topic");
        sounds[SFX_87] = loadSound("battle_enemy_dead");
        sounds[SFX_88] = loadSound("smokepuff");
        sounds[SFX_89] = loadSound("battle_topic_final");
        sounds[SFX_90] = loadSound("special_event_task_start");
        sounds[SFX_91] = loadSound("pageholderend");
        sounds[SFX_RECBAR_FULL] = loadSound("recbar_full");
        sounds[SFX_CLAP] = loadSound("clap");
        sounds[SFX_BATTLE_ATTACK_BASIST_1] = loadSound("battle_attack_basist1");
        sounds[SFX_BATTLE_ATTACK_BASIST_2] = loadSound("battle_attack_basist2");
        sounds[SFX_BATTLE_ATTACK_BASIST_3] = loadSound("battle_attack_basist3");
        sounds[SFX_BATTLE_ATTACK_DRUMMER_1] = loadSound("battle_attack_drummer1");
        sounds[SFX_BATTLE_ATTACK_DRUMMER_2] = loadSound("battle_attack_drummer2");
        sounds[SFX_BATTLE_ATTACK_DRUMMER_3] = loadSound("battle_attack_drummer3");
        sounds[SFX_BATTLE_ATTACK_LGUITAR_1] = loadSound("battle_attack_lguitarist1");
        sounds[SFX_BATTLE_ATTACK_LGUITAR_2] = loadSound("battle_attack_lguitarist2");
        sounds[SFX_BATTLE_ATTACK_LGUITAR_3] = loadSound("battle_attack_lguitarist3");
        sounds[SFX_BATTLE_ATTACK_RGUITAR_1] = loadSound("battle_attack_rguitarist1");
        sounds[SFX_BATTLE_ATTACK_RGUITAR_2] = loadSound("battle_attack_rguitarist2");
        sounds[SFX_BATTLE_ATTACK_RGUITAR_3] = loadSound("battle_attack_rguitarist3");
        sounds[SFX_BATTLE_ATTACK_SINGER_MALE_1] = loadSound("battle_attack_singer_male1");
        sounds[SFX_BATTLE_ATTACK_SINGER_MALE_2] = loadSound("battle_attack_singer_male2");
        sounds[SFX_BATTLE_ATTACK_SINGER_MALE_3] = loadSound("battle_attack_singer_male3");
        sounds[SFX_BATTLE_ATTACK_SINGER_FEMALE_1] = loadSound("battle_attack_singer_female1");
        sounds[SFX_BATTLE_ATTACK_SINGER_FEMALE_2] = loadSound("battle_attack_singer_female2");
        sounds[SFX_BATTLE_ATTACK_SINGER_FEMALE_3] = loadSound("battle_attack_singer_female3");
        sounds[SFX_119] = loadSound("note_singer_male4");
        sounds[SFX_120] = loadSound("note_singer_male5");
        sounds[SFX_121] = loadSound("note_singer_male6");
        sounds[SFX_122] = loadSound("note_singer_male7");
        sounds[SFX_123] = loadSound("note_singer_male8");
        sounds[SFX_MUSIC_INSTRUCTIONS] = loadSound("instructions");
        sounds[SFX_MUSIC_LEARNING_READY] = loadSound("learning_ready");
        sounds[SFX_MUSIC_LEARNING_START] = loadSound("learning_start");
        sounds[SFX_MONEYMAKER] = loadSound("moneymaker");
        sounds[SFX_RECT_CLICK] = loadSound("rect_button_click");
        sounds[SFX_RECT_DOWN] = loadSound("rect_button_down");
        sounds[SFX_RECT_UP] = loadSound("rect_button_up");
        sounds[SFX_ATTACK_MEGADETH] = loadSound("attack_megadeth");
        sounds[SFX_ATTACK_EARBREAKER] = loadSound("attack_earbreaker");
        sounds[SFX_ATTACK_WALL_OF_SOUND] = loadSound("attack_wall_of_sound");
        sounds[SFX_BUS_START] = loadSound("bus_start");
        sounds[SFX_BLIP] = loadSound("blip");
        sounds[SFX_RAIN] = loadSound("rain");
        sounds[SFX_BONUS_PARTICLE] = loadSound("bonus_particle");
        sounds[SFX_BONUS_PARTICLE_COLLECT] = loadSound("bonus_particle_collect");
        musicIntro = loadMusic("music_intro");
        musicHome = loadMusic("music_home");
        musicSolo = loadMusic("music_solo");
        musicSongmaking = loadMusic("music_songmaking");
        musicBattle = loadMusic("music_battle");
        musicReview = loadMusic("music_review");
        musicAwards = loadMusic("music_awards");
        musicGigRock = loadMusic("music_gig_rock");
        musicGigProge = loadMusic("music_gig_proge");
        musicGigHeavy = loadMusic("music_gig_heavy");
        musicGigPunk = loadMusic("music_gig_punk");
        musicGigGlam = loadMusic("music_gig_glam");
        musicGigAlternative = loadMusic("music_gig_alternative");
        musicGigThrash = loadMusic("music_gig_thrash");
        musicGigPower = loadMusic("music_gig_power");
        musicGigDeath = loadMusic("music_gig_death");
        musicGigIndustrial = loadMusic("music_gig_industrial");
        musicGigGroove = loadMusic("music_gig_groove");
        musicGigGrunge = loadMusic("music_gig_grunge");
        musicGigNu = loadMusic("music_gig_nu");
        musicGigMath = loadMusic("music_gig_math");
        musicGigNewwave = loadMusic("music_gig_newwave");
        musicGigEmo = loadMusic("music_gig_emo");
        musicGigHardrock = loadMusic("music_gig_hardrock");
        musicGigPsychedelic = loadMusic("music_gig_psychedelic");
        musicWagner = loadMusic("music_wagner");
        musicInterview = loadMusic("music_interview");
        // Only the Wagner track gets a completion listener, and the listener's class is given this
        // manager.
        musicWagner.setOnCompletionListener(new ButtonListener(this));
        musicLearning = loadMusic("music_learning");
        musicMinigame = loadMusic("music_minigame");
    }

    /**
     * Acts once per frame. For example, with genreIndex 0 it plays SFX_BEAT1 and moves to 1; the
     * next call plays SFX_BEAT2 and wraps back to 0.
     */
    public void cycleGenre() {
        if (genreChanging) {
            return;
        }
        genreChanging = true;
        playSoundEffect(SFX_BEAT1 + genreIndex);
        genreIndex++;
        if (genreIndex > 1) {
            genreIndex = 0;
        }
    }

    public void playSleepStop() {
        playSoundEffect(SFX_SLEEPSTOP);
    }

    public void playPowerLoad() {
        playSoundEffect(SFX_POWER_LOAD);
    }

    public void playBonusParticleCollect() {
        playSoundEffect(SFX_BONUS_PARTICLE_COLLECT);
    }

    public void playBonusParticle() {
        playSoundEffect(SFX_BONUS_PARTICLE);
    }

    /**
     * The same as playRandomNote without the force option: skipped while the shared cooldown runs,
     * and otherwise it plays a generic note from slot 71 onward and restarts the 0.05 s cooldown.
     */
    public void playRandomEffect() {
        if (cooldown > 0) {
            return;
        }
        cooldown = 0.05f;
        playSoundEffect(game.random.nextInt(0, 7) + 71);
    }
}
