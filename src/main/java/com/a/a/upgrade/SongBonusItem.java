/*
 * Shared purchase and description logic for items that raise a song's three values. Each gain is
 * the base value plus the current mood modifier, clamped at zero for positive bases. On purchase
 * the gains are added to songState.hoveredSong, which is then marked equipped, labelled and passed
 * to songChanged. getDescription uses the same gain methods, so its numbers follow the mood at the
 * time of the call.
 */
package com.a.a.upgrade;

import com.sellero.tycoon.Game;
import com.sellero.tycoon.GameUtil;
import com.sellero.tycoon.Strings;

/**
 * Base for items that add lyrics, melody and rhythm to the chosen song (Album.hoveredSong).
 * Subclasses set the three base values.
 */
public abstract class SongBonusItem extends Upgrade
{
    /**
     * Full label written to the song's iconName on purchase; it defaults to Strings.defaultLabel.
     */
    public String label;
    /**
     * null means no short label, so onPurchase falls back to label.
     */
    public String shortLabel;
    /**
     * Package-private so that subclasses in this package can set it; a value of zero or less is
     * passed through unchanged by lyricsGain.
     */
    int lyrics;
    int melody;
    int rhythm;
    
    public SongBonusItem() {
        this.label = Strings.defaultLabel;
        this.shortLabel = null;
        this.lyrics = 0;
        this.melody = 0;
        this.rhythm = 0;
        this.description = "";
        this.repeatable = false;
        this.needsMoney = true;
        this.visible = true;
        this.isTrainer = true;
        this.isInstant = false;
        this.isHidden = false;
        this.active = false;
        this.hasBonus = false;
    }
    
    @Override
    public void onPurchase(final Game g) {
        g.audioMixer.playSound(70);
        // Lyrics go to addStealth, melody to addPower and rhythm to addSpeed; hoveredSong must be
        // set before purchase, as it is read with no null check.
        g.songState.hoveredSong.addStealth(this.lyricsGain(g));
        g.songState.hoveredSong.addPower(this.melodyGain(g));
        g.songState.hoveredSong.addSpeed(this.rhythmGain(g));
        g.songState.hoveredSong.equipped = true;
        // The short label is used only when one is set and GameUtil.hideHud is on; in every other
        // case the full label is used.
        if (this.shortLabel != null && GameUtil.hideHud) {
            g.songState.hoveredSong.iconName = this.shortLabel;
        }
        else {
            g.songState.hoveredSong.iconName = this.label;
        }
        // Called after the stats, equipped flag and iconName are all set, so it sees the finished
        // song.
        g.songState.songChanged(g.songState.hoveredSong);
    }
    
    @Override
    public void onApply(final Game g, final boolean fromSave) {
    }
    
    @Override
    public String getDescription(final Game g, final boolean showLock) {
        // Rebuilt from empty on each call: zero gains are left out and negative gains keep their
        // own minus sign. Example: melody 4 with moodModifier 1 and the other bases 0 gives
        // "Melody +5 ", with a trailing space, since only the rhythm part has none.
        this.description = "";
        if (this.lyricsGain(g) != 0) {
            this.description = this.description.concat("Lyrics ");
            if (this.lyricsGain(g) > 0) {
                this.description = this.description.concat("+");
            }
            this.description = this.description.concat(Integer.toString(this.lyricsGain(g)));
            this.description = this.description.concat(" ");
        }
        if (this.melodyGain(g) != 0) {
            this.description = this.description.concat("Melody ");
            if (this.melodyGain(g) > 0) {
                this.description = this.description.concat("+");
            }
            this.description = this.description.concat(Integer.toString(this.melodyGain(g)));
            this.description = this.description.concat(" ");
        }
        if (this.rhythmGain(g) != 0) {
            this.description = this.description.concat("Rhythm ");
            if (this.rhythmGain(g) > 0) {
                this.description = this.description.concat("+");
            }
            this.description = this.description.concat(Integer.toString(this.rhythmGain(g)));
        }
        return this.description;
    }
    
    // positive gains are adjusted by the mood bonus but never drop below zero
    public int lyricsGain(final Game g) {
        // Bases of zero or below skip the modifier and are returned as they are. Example: lyrics 6
        // with moodModifier -8 gives -2, clamped to 0; with +2 it gives 8.
        if (this.lyrics <= 0) {
            return this.lyrics;
        }
        int gain = this.lyrics + g.moodState.moodModifier;
        if (gain < 0) {
            gain = 0;
        }
        if (this.lyrics > 0) {
            return gain;
        }
        return 0;
    }
    
    /**
     * Same rule as lyricsGain, applied to the melody base.
     */
    public int melodyGain(final Game g) {
        if (this.melody <= 0) {
            return this.melody;
        }
        int gain = this.melody + g.moodState.moodModifier;
        if (gain < 0) {
            gain = 0;
        }
        if (this.melody > 0) {
            return gain;
        }
        return 0;
    }
    
    /**
     * Same rule as lyricsGain, applied to the rhythm base.
     */
    public int rhythmGain(final Game g) {
        if (this.rhythm <= 0) {
            return this.rhythm;
        }
        int gain = this.rhythm + g.moodState.moodModifier;
        if (gain < 0) {
            gain = 0;
        }
        if (this.rhythm > 0) {
            return gain;
        }
        return 0;
    }
}
