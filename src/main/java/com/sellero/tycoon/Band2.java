/*
 * Holds the band's album sales, merchandise, PR campaigns, yearly expenses and awards ceremony,
 * plus a tap mini-game, as state changed by calls from the game loop and screens. dailyUpdate is
 * the daily hub: it pays merchandise and streaming income, counts down development and the PR
 * cooldown, and for an album on the market sells copies, decays hype and fires the day-7 and
 * day-30 reports. An album enters by releaseAlbum and startSales and leaves by
 * removeAlbumFromMarket, which files it among the top albums. The ceremony runs startCeremony,
 * then updateCeremony or skipCeremonyStage through stages 0-11, then finishCeremony. serialize and
 * deserialize move the state through game.saveData.
 */
package com.sellero.tycoon;

import com.badlogic.gdx.utils.Array;
import com.game.event.MessageEvent;
import com.sellero.tycoon.popups.TopTenPopup;
import com.sellero.tycoon.bands.BandRecord;

public class Band2 {
    // Merchandise costs per level (index = current level, 0-2)
    public static final int[] MERCH_DEV_POINT_COST = {2, 5, 8};
    public static final int[] MERCH_CREATIVITY_COST = {25, 50, 100};
    /**
     * moneyCost picks APPAREL_COST for category 0, HOUSEHOLD_COST for 1, MEDIA_COST for 4 and
     * GOODS_COST for every other category, so categories 2 and 3 share GOODS_COST.
     */
    public static final int[] APPAREL_COST = {100000, 400000, 1000000};
    public static final int[] HOUSEHOLD_COST = {50000, 400000, 1000000};
    public static final int[] GOODS_COST = {100000, 500000, 1200000};
    public static final int[] MEDIA_COST = {250000, 1000000, 2000000};
    /**
     * Every level takes 100 days; startMerchDevelopment copies the entry for the current level
     * into merchDevDaysLeft.
     */
    public static final int[] MERCH_DEV_DAYS = {100, 100, 100};
    // Merchandise income per unit (index = level, 0-3)
    public static final int[] APPAREL_INCOME = {0, 100, 300, 600};
    /**
     * Level 0 earns nothing. unitIncome raises each entry by a perk percentage, and merchIncomeAt
     * then multiplies it by a buyer count that depends on the category.
     */
    public static final int[] HOUSEHOLD_INCOME = {0, 20, 50, 100};
    public static final int[] VICE_INCOME = {0, 4, 10, 20};
    public static final int[] TOY_INCOME = {0, 4, 10, 20};
    public static final int[] MEDIA_INCOME = {0, 50, 100, 200};
    // Yearly expenses by rehearsal room level (0-2) and road crew level (0-4)
    public static final int[] TIER_EXPENSES = {1000, 100000, 500000};
    /**
     * Indexed by road crew level 0-4; level 0 costs nothing.
     */
    public static final int[] HQ_EXPENSES = {0, 1000, 50000, 200000, 300000};
    // The names the road crew and rehearsal room upgrades show the yearly costs under.
    public static final int[] tourCosts = HQ_EXPENSES;
    public static final int[] studioCosts = TIER_EXPENSES;
    /**
     * Filled by calculateExpenses; each holds a yearly amount after perk and frugal scaling.
     */
    public int hqExpense;
    public int managerExpense;
    public int publicistExpense;
    public int accountantExpense;
    /**
     * ceremonyStage runs 0-11 and picks the text in showCeremonyStage; ceremonyTick counts 0.05 s
     * steps within a stage and restarts at 0 on each new stage.
     */
    public int ceremonyStage;
    /**
     * Seconds gathered toward the next 0.05 s tick; reset to 0 on each tick, so any remainder past
     * 0.05 is dropped.
     */
    float ceremonyTimer;
    public int ceremonyTick;
    /**
     * The album on the market, or null after removeAlbumFromMarket; its sales total, hype
     * (progress) and chart index are read and written here.
     */
    public Character album;
    /**
     * While set, dailyUpdate pays streamingIncome each day and weeklySales keeps only 90% of
     * demand.
     */
    public boolean streamingDeal;
    public int streamingIncome;
    /**
     * Only one product develops at a time: merchInDevelopmentCategory names it and
     * merchDevDaysLeft counts down once per day.
     */
    public boolean merchInDevelopment;
    public int merchInDevelopmentCategory;
    public int merchDevDaysLeft;
    /**
     * Screen id finishCeremony restores when none of the returnTo flags is set.
     */
    public int returnScreen;
    /**
     * Set by nominateAlbum; decides whether stage 10 gives the album award to nominatedAlbumTitle.
     */
    private boolean albumNominated;
    /**
     * Days the current album has been on sale; the first-week report fires at 7 and the feedback
     * report at 30.
     */
    private int daysOnMarket;
    /**
     * Ceremony animation frame: 0 at rest, 1-4 cycling while a stage plays.
     */
    public int animationFrame;
    /**
     * Ceremony text opacity, kept within 0-1 by updateCeremony.
     */
    public float textAlpha;
    /**
     * Sum of the six expense parts, recomputed by calculateExpenses.
     */
    public int totalExpenses;
    public int memberExpenses;
    public int tierExpense;
    private final int maxIdleDays;
    /**
     * finishCeremony checks these in the order studio, store, release; the first one set wins and
     * is cleared.
     */
    public boolean returnToRelease;
    public boolean returnToStudio;
    public boolean returnToHq;
    /**
     * Text the ceremony view shows; showCeremonyStage resets it to "ERROR" before choosing a new
     * one.
     */
    public String ceremonyText;
    public int awardsWon;
    public boolean charityAlbum;
    public boolean nominatedForAward;
    /**
     * A studio style score must exceed this to become a trademark; it rises by 5 with each new
     * trademark.
     */
    public int styleThreshold;
    public boolean reachedNumberOne;
    /**
     * Set the first year expenses can't be covered; from then on a shortfall brings the full
     * penalties in payYearlyExpenses.
     */
    public boolean jewelsSold;
    public boolean topTenBonusGiven;
    /**
     * Best chart position so far, lower being better; 0 means the band has not charted yet.
     */
    public int bestChartPosition;
    public int bestFirstWeekSales;
    public float lastRating;
    private String nominatedAlbumTitle;
    /**
     * Days since the last PR campaign, counted up to 7; a campaign needs it at 7.
     */
    public int prCooldown;
    /**
     * Product level per category 0-4 (0 apparel, 1 household, 2 toys, 3 vices, 4 media, as
     * unitIncome maps them); 0 means no product and 3 is the top.
     */
    public int[] merchLevels;
    Game game;
    /**
     * One-time warnings about the 500-entry history limits; they are saved with the rest of this
     * state.
     */
    public boolean albumLimitWarned;
    public boolean awardLimitWarned;
    public boolean memberLimitWarned;
    public int warningCount;
    /**
     * Member and award histories are capped at 500 entries, dropping the oldest first.
     */
    public Array<PageRange> memberHistory;
    public Array<Prize> awardHistory;
    // The award and member records under the names the stats screens use (the same arrays).
    public Array<Prize> awards;
    public Array<PageRange> members;
    private int idleDays;
    /**
     * Prices per PR campaign 0-4, filled by updatePrCosts; all zero until it first runs.
     */
    public int[] prPointCosts;
    public int[] prMoneyCosts;
    private boolean albumOnMarket;
    /**
     * Copies sold across all albums; once it reaches 50,000,000 each sale unlocks achievement 22.
     */
    public long totalAlbumsSold;
    /**
     * At most three albums, best sellers first, kept in order by addTopAlbum.
     */
    public Array<Character> topAlbums;
    /**
     * Per style 0-7, the running sum of album style values, eased one step toward 0 after each
     * feedback report; beyond +5 or -5 in the album's direction the style counts as overused.
     */
    public int[] styleUsage;
    /**
     * Fan reaction per style from the latest feedback report; positive means liked.
     */
    public int[] styleReactions;
    // Year-end flags: the calendar clears them on 1 January and sets yearClosed on 31 December.
    public boolean yearClosed;
    public boolean promptShown;
    public boolean warningShown;
    public boolean noticeShown;
    // The tap-the-pig mini-game (GameScreen2). Round 0 waits for the first tap; odd rounds are
    // filled by taps, even rounds are rests of PIG_REST_TIME seconds; from round 11 it is over.
    private static final int PIG_TAPS_PER_ROUND = 20;
    private static final float PIG_REST_TIME = 32.0F;
    public int round;
    public float roundTime;
    public float progress;
    /**
     * Total seconds spent in rounds 1-10.
     */
    public float timer;
    /**
     * Tap animation frame: 0 at rest, 1-3 while tapping.
     */
    public int pigFrame;
    private float pigFrameTime;

    /**
     * Sets the starting state: apparel begins at level 1, prCooldown begins at 7 so a campaign can
     * run at once, and ceremonyText ends as "ERROR" until a stage is shown.
     */
    public Band2(Game game) {
        maxIdleDays = 28;
        returnToRelease = false;
        returnToStudio = false;
        returnToHq = false;
        ceremonyText = Constants.EMPTY;
        awardsWon = 0;
        charityAlbum = false;
        nominatedForAward = false;
        styleThreshold = 15;
        reachedNumberOne = false;
        jewelsSold = false;
        topTenBonusGiven = false;
        bestChartPosition = 0;
        bestFirstWeekSales = 0;
        lastRating = -1.0F;
        nominatedAlbumTitle = Constants.EMPTY;
        prCooldown = 7;
        merchLevels = new int[5];
        this.game = game;
        albumLimitWarned = false;
        awardLimitWarned = false;
        memberLimitWarned = false;
        warningCount = 0;
        ceremonyText = "ERROR";
        memberHistory = new Array<PageRange>();
        awardHistory = new Array<Prize>();
        // Aliases, not copies: an entry added to awardHistory or memberHistory also shows in
        // awards or members.
        awards = awardHistory;
        members = memberHistory;
        idleDays = 0;
        prPointCosts = new int[5];
        prMoneyCosts = new int[5];
        albumOnMarket = false;
        totalAlbumsSold = 0L;
        topAlbums = new Array<Character>();
        styleUsage = new int[8];
        styleReactions = new int[8];
        merchLevels[0] = 1;
    }

    /**
     * Puts the mini-game back in round 0, where update does nothing until onTap starts round 1.
     */
    public void restart() {
        round = 0;
        roundTime = 0.0F;
        progress = 0.0F;
        timer = 0.0F;
        pigFrame = 0;
        pigFrameTime = 0.0F;
    }

    /**
     * Called each frame with elapsed seconds. Only rest rounds end by time; tap rounds end in
     * onTap.
     */
    public void update(float delta) {
        // The pig drops back to its rest frame 0.1 s after a tap.
        if (pigFrame != 0) {
            pigFrameTime += delta;
            if (pigFrameTime > 0.1F) {
                pigFrameTime = 0.0F;
                pigFrame = 0;
            }
        }
        // Round 0 waits for the first tap and rounds from 11 are over, so no time passes for them.
        if (round == 0 || round >= 11) {
            return;
        }
        roundTime += delta;
        timer += delta;
        // Example: after 32 s in round 4, round 5 starts with progress 0.
        if (round % 2 == 0 && roundTime >= PIG_REST_TIME) {
            round++;
            roundTime = 0.0F;
            // The rest after round 10 ends the game with a full bar.
            progress = round >= 11 ? 1.0F : 0.0F;
        }
    }

    /**
     * Handles one player tap: it starts the game from round 0, fills the bar in a tap round and
     * moves on when the bar is full.
     */
    public void onTap() {
        if (round >= 11) {
            return;
        }
        // The first tap both starts round 1 and counts toward it.
        if (round == 0) {
            round = 1;
        }
        // Taps count only in the odd rounds.
        if (round % 2 == 1) {
            // Each tap adds 1/20 of the bar.
            progress += 1.0F / PIG_TAPS_PER_ROUND;
            // Cycles 1, 2, 3, 1 and so on; update returns it to 0 after 0.1 s.
            pigFrame = pigFrame % 3 + 1;
            pigFrameTime = 0.0F;
            // A full bar empties and moves to the following rest round; after round 9 that is
            // round 10.
            if (progress >= 1.0F) {
                progress = 0.0F;
                round++;
                roundTime = 0.0F;
            }
        }
    }

    /**
     * Copies the current album sells per call: studio quality multiplier times
     * album.computeTotal(), cut to 90% under a streaming deal and truncated. Example: demand
     * 1000.5 gives 1000, or 900 with a deal. No album gives 0.
     */
    private int weeklySales() {
        int sales;
        if (album == null) {
            sales = 0;
        } else {
            float demand = game.studio.getQualityMultiplier() * album.computeTotal();
            sales = (int) (streamingDeal ? demand * 0.9F : demand);
        }
        return sales;
    }

    /**
     * Writes the state as one string through game.saveData under fixed numeric keys that
     * deserialize reads back, so the two must stay in step. Nested records are turned into strings
     * at version + 1 before beginWrite opens the writer.
     */
    public String serialize(int version) {
        // Pooled string lists, all freed back to stringListPool at the end.
        Array<String> awards = game.stringListPool.obtain();
        for (Prize award : awardHistory) {
            awards.add(award.save(version + 1, game));
        }
        Array<String> albums = game.stringListPool.obtain();
        for (Character topAlbum : topAlbums) {
            albums.add(topAlbum.save(version + 1, game));
        }
        String albumData;
        if (album != null) {
            albumData = album.save(version + 1, game);
        } else {
            albumData = null;
        }
        Array<String> members = game.stringListPool.obtain();
        for (PageRange member : memberHistory) {
            members.add(member.serialize(version + 1, game));
        }
        game.saveData.beginWrite(version);
        game.saveData.put(0, awardsWon);
        game.saveData.put(2, styleThreshold);
        game.saveData.put(3, bestChartPosition);
        game.saveData.put(4, bestFirstWeekSales);
        game.saveData.put(5, lastRating);
        game.saveData.put(7, daysOnMarket);
        game.saveData.put(8, idleDays);
        game.saveData.put(11, totalAlbumsSold);
        game.saveData.put(12, charityAlbum);
        game.saveData.put(13, nominatedForAward);
        game.saveData.put(14, reachedNumberOne);
        game.saveData.put(15, jewelsSold);
        game.saveData.put(16, topTenBonusGiven);
        game.saveData.put(17, albumNominated);
        game.saveData.put(18, albumOnMarket);
        game.saveData.put(19, nominatedAlbumTitle);
        // Key 20 is written only while an album is set; on load a missing key leaves album as it
        // was.
        if (albumData != null) {
            game.saveData.put(20, albumData);
        }
        game.saveData.putList(21, albums);
        game.saveData.putList(22, members);
        game.saveData.put(23, albumLimitWarned);
        game.saveData.put(24, awardLimitWarned);
        game.saveData.put(25, memberLimitWarned);
        game.saveData.put(26, warningCount);
        game.saveData.put(27, prCooldown);
        game.saveData.putList(28, awards);
        game.saveData.put(29, streamingDeal);
        game.saveData.put(30, streamingIncome);
        game.saveData.put(31, merchInDevelopment);
        game.saveData.put(32, merchInDevelopmentCategory);
        game.saveData.put(33, merchDevDaysLeft);
        // Merch levels use keys 90-94 and style usage keys 100-107, one key per array entry.
        for (int i = 0; i < merchLevels.length; i++) {
            game.saveData.put(i + 90, merchLevels[i]);
        }
        for (int i = 0; i < styleUsage.length; i++) {
            game.saveData.put(i + 100, styleUsage[i]);
        }
        game.stringListPool.free(albums);
        game.stringListPool.free(members);
        game.stringListPool.free(awards);
        return game.saveData.endWrite();
    }

    /**
     * Name of the product a category offers at level 1-3; any other category or level gives
     * "ERROR". Example: category 3, level 2 gives "CIGARETTES".
     */
    public String merchName(int category, int level) {
        if (category == 4) {
            if (level == 1) {
                return "A SHEET MUSIC COLLECTION";
            }
            if (level == 2) {
                return "A LIVE VIDEO COLLECTION";
            }
            if (level == 3) {
                return "A BOOK";
            }
        }
        if (category == 1) {
            if (level == 1) {
                return "A MUG";
            }
            if (level == 2) {
                return "A TOWEL";
            }
            if (level == 3) {
                return "A VIDEO GAME";
            }
        }
        if (category == 0) {
            if (level == 1) {
                return "A T-SHIRT";
            }
            if (level == 2) {
                return "A WRISTBAND";
            }
            if (level == 3) {
                return "A CAP";
            }
        }
        if (category == 3) {
            if (level == 1) {
                return "BEER";
            }
            if (level == 2) {
                return "CIGARETTES";
            }
            if (level == 3) {
                return "A COFFIN";
            }
        }
        if (category == 2) {
            if (level == 1) {
                return "A LUNCHBOX";
            }
            if (level == 2) {
                return "A BOARD GAME";
            }
            if (level == 3) {
                return "ACTION FIGURES";
            }
        }
        return "ERROR";
    }

    /**
     * Builds a fan's comment on one style 0-7 by comparing the genre's preferred value with the
     * album's value. The sign of preference picks the liked side, with 0 counted as the negative
     * side; opposite means the value lies across 0 from that side, exact means equal, and
     * tooLittle or tooMuch compare magnitudes. Example: preference 3 with value 1 is tooLittle,
     * with value 3 exact and extreme, with value -1 opposite.
     */
    public String styleComment(int style, int preference, int value) {
        boolean positive = preference > 0;
        boolean opposite;
        if (positive && value < 0) {
            opposite = true;
        } else if (!positive && value > 0) {
            opposite = true;
        } else {
            opposite = false;
        }
        boolean exact = preference == value;
        boolean extreme = exact && Math.abs(preference) == 3;
        boolean tooLittle = Math.abs(preference) > Math.abs(value);
        boolean tooMuch = Math.abs(preference) < Math.abs(value);
        // Unmatched cases fall through to the following style sections
        toGuitars: {
            toMelodies: {
                toLyrics: {
                    toExperimental: {
                        switch (style) {
                            case 0:
                                if (positive) {
                                    if (opposite) {
                                        return "I didn't like this album, it was too bright and happy.";
                                    }
                                    if (exact) {
                                        return extreme ? "It was very atmospheric. Amazingly grim and dark!"
                                                : "Tone was perfect! Dark, but not overdone.";
                                    }
                                    if (tooLittle) {
                                        return "It had a nice dark tone, but perhaps it could have been even a little bit darker.";
                                    }
                                    if (tooMuch) {
                                        return "Tone was pretty ok, but perhaps a little bit too grim for my taste.";
                                    }
                                    return "I don't know what to say.";
                                }
                                if (opposite) {
                                    return "I couldn't listen to this album, it was too dark and grim.";
                                }
                                if (exact) {
                                    return extreme ? "I loved it! It had such a happy and joyful feeling."
                                            : "Tone was perfect! Light, but not too light.";
                                }
                                if (tooLittle) {
                                    return "It had a nice happy tone, but perhaps it could have been even a little bit lighter.";
                                }
                                if (tooMuch) {
                                    return "Tone was pretty ok, but perhaps a little bit too happy for my taste.";
                                }
                                return "I don't know what to say.";
                            case 1:
                                if (positive) {
                                    if (opposite) {
                                        return "It was too simple! I want music to be more challenging!";
                                    }
                                    if (exact) {
                                        return extreme
                                                ? "Wow! This album was so amazingly complex, my brain almost exploded for joy! These guys are geniuses!"
                                                : "It was pretty complex, but not too much, just the way I like it.";
                                    }
                                    if (tooLittle) {
                                        return "It could have been just a little bit more complex. But it was still pretty ok!";
                                    }
                                    if (tooMuch) {
                                        return "I like complex songs, but this was perhaps even a little bit too difficult to listen for my taste. I enjoyed it though.";
                                    }
                                    return "I don't know what to say.";
                                }
                                if (opposite) {
                                    return "It was horrible! Too complex for my taste! Yuck!";
                                }
                                if (exact) {
                                    return extreme
                                            ? "I'm a simple man, and I like simple music. This album was simply amazing!"
                                            : "It was simple and easy to listen, just the way I like it.";
                                }
                                if (tooLittle) {
                                    return "It could have been just a little bit simpler. But it was still pretty ok!";
                                }
                                if (tooMuch) {
                                    return "I like simple music, but this one was perhaps even too simple and easy for my taste. I enjoyed it though.";
                                }
                                return "I don't know what to say.";
                            case 2:
                                if (positive) {
                                    if (opposite) {
                                        return "I couldn't listen to it without falling asleep, they play so damn slow! More speed, dammit!";
                                    }
                                    if (exact) {
                                        return extreme ? "Wow! These guys play really fast! I approve!"
                                                : "Tempo was spot on!";
                                    }
                                    if (tooLittle) {
                                        return "Tempo was pretty good, but you can never be too fast. More speed!";
                                    }
                                    if (tooMuch) {
                                        return "I like fast songs, but this album was perhaps a little bit too fast even for me. Pretty good still!";
                                    }
                                    break;
                                }
                                if (opposite) {
                                    return "Horrible! It was too fast! What's the rush?";
                                }
                                if (exact) {
                                    return extreme
                                            ? "It was... super slow... just the way... it should be... just the way... everything should be..."
                                            : "Tempo was spot on!";
                                }
                                if (tooLittle) {
                                    return "Tempo was pretty ok, but perhaps a little bit too fast for my taste.";
                                }
                                if (tooMuch) {
                                    return "I generally like slow songs, but this album was perhaps a little bit too slow. I enjoyed it though.";
                                }
                                break;
                            case 3:
                                break;
                            case 4:
                                // A labelled break leaves only that labelled block, not the
                                // method.
                                break toExperimental;
                            case 5:
                                break toLyrics;
                            case 6:
                                break toMelodies;
                            case 7:
                                break toGuitars;
                            default:
                                return "I don't know what to say.";
                        }
                        // Style 3, heavy versus soft sound.
                        if (positive) {
                            if (opposite) {
                                return "It was lame!!! Sound was way too soft!!! This kind of music should be loud and heavy!!!";
                            }
                            if (exact) {
                                return extreme ? "I sounded great! Unbelievably harsh and heavy!" : "It sounded good!";
                            }
                            if (tooLittle) {
                                return "It sounded pretty ok, but perhaps could have been a little bit heavier.";
                            }
                            if (tooMuch) {
                                return "I like heavy music, but this one was even a little bit too harsh for me. Not bad, though!";
                            }
                        } else {
                            if (opposite) {
                                return "It sounded too heavy! My ears hate harsh sounds!";
                            }
                            if (exact) {
                                return extreme ? "It sounded great! Nicely polished and pleasant to listen."
                                        : "It sounded awesome!";
                            }
                            if (tooLittle) {
                                return "It sounded pretty good, but perhaps it could have been a little bit softer.";
                            }
                            if (tooMuch) {
                                return "I like soft music, but this one was even a little bit too soft for me. Not bad, though!";
                            }
                        }
                    }
                    // Style 4, experimental versus traditional.
                    if (positive) {
                        if (opposite) {
                            return "It was too traditional. They should experiment more!";
                        }
                        if (exact) {
                            return extreme ? "It was awesome, so creative and original. Great stuff!"
                                    : "It was very creative, but not too strange. Perfect!";
                        }
                        if (tooLittle) {
                            return "There were some nice experimental elements, but I wished for more.";
                        }
                        if (tooMuch) {
                            return "It was pretty creative, which is always nice, but perhaps it was even a little bit too strange for my taste.";
                        }
                    } else {
                        if (opposite) {
                            return "I couldn't enjoy it at all, it was too bizarre and strange.";
                        }
                        if (exact) {
                            return extreme ? "It was very traditional, just the way I like it!"
                                    : "It had a nice and comfy traditional feeling.";
                        }
                        if (tooLittle) {
                            return "It was pretty traditional stuff, but it could have been even more.";
                        }
                        if (tooMuch) {
                            return "I like traditional stuff, but this one was perhaps even too safe for my taste.";
                        }
                    }
                }
                // Style 5, rude versus sophisticated lyrics.
                if (positive) {
                    if (opposite) {
                        return "Lyrics were too wussy! I like it when they curse and say wicked stuff!";
                    }
                    if (exact) {
                        return extreme ? "Lyrics were dope! So damn rude!" : "I had very tight lyrics!";
                    }
                    if (tooLittle) {
                        return "Lyrics were pretty tight, but they could have been a little bit nastier.";
                    }
                    if (tooMuch) {
                        return "I like harsh lyrics, but these were little bit too vulgar for my taste. It was good, though.";
                    }
                } else {
                    if (opposite) {
                        return "Lyrics were too nasty and rude! I was appalled!";
                    }
                    if (exact) {
                        return extreme ? "Lyrics were awesome, like poetry! It gave me a lot to think about."
                                : "Lyrics were beautiful!";
                    }
                    if (tooLittle) {
                        return "Lyrics were mostly ok, but they could have been a little bit more classy.";
                    }
                    if (tooMuch) {
                        return "I like deep lyrics, but these were perhaps a little bit too wussy. Pretty good still.";
                    }
                }
            }
            // Style 6, melodies versus riffs.
            if (positive) {
                if (opposite) {
                    return "Where were all the melodies? It was just riff after riff.";
                }
                if (exact) {
                    return extreme ? "Wow! Melodies on this album were unbelievably beautiful!"
                            : "There were lots of very cool melodies.";
                }
                if (tooLittle) {
                    return "There were some nice melodies, but could have been even more. I don't care so much about riffs!";
                }
                if (tooMuch) {
                    return "There were many nice melodies, but perhaps there could have been some riffs in between.";
                }
            } else {
                if (opposite) {
                    return "Where were all the riffs?";
                }
                if (exact) {
                    return extreme ? "This album was dope! It was full of amazing riffs!"
                            : "There were lots of very cool riffs!";
                }
                if (tooLittle) {
                    return "There were some nice riffs, but could have been even more. I don't care so much about melody.";
                }
                if (tooMuch) {
                    return "There were many nice riffs, but perhaps there could have been some melody pieces in between.";
                }
            }
        }
        // Style 7, guitars versus singing.
        if (positive) {
            if (opposite) {
                return "Singing was dominating too much. I want to hear more guitars!";
            }
            if (exact) {
                return extreme ? "Awesome guitars on this album!"
                        : "Guitars sounded perfect! I don't care so much about singing.";
            }
            if (tooLittle) {
                return "Guitars sounded pretty ok, but perhaps they were a little bit too overshadowed by the singing.";
            }
            if (tooMuch) {
                return "Guitars sounded pretty ok, but perhaps they overshadowed the singing a little bit too much.";
            }
        } else {
            if (opposite) {
                return "Guitars were too dominating. I want to hear some singing too!";
            }
            if (exact) {
                return extreme ? "Awesome singing on this album!" : "Singing sounded very good.";
            }
            if (tooLittle) {
                return "Singing sounded pretty good, but perhaps it was a little bit too overshadowed by the guitars.";
            }
            if (tooMuch) {
                return "Singing sounded pretty good, but perhaps it overshadowed the guitars a little bit too much.";
            }
        }
        return "I don't know what to say.";
    }

    /**
     * Counts one day off the product in development; at 0 it ends development and queues a message
     * once the level rises. Example: starting from 100 days, the level goes from 1 to 2 on the
     * 100th call.
     */
    public void updateMerchDevelopment() {
        if (merchInDevelopment) {
            merchDevDaysLeft--;
            if (merchDevDaysLeft <= 0) {
                merchInDevelopment = false;
                // The level rises only for a category index 0-4 still below 3; otherwise
                // development just ends silently.
                if (merchInDevelopmentCategory >= 0 && merchInDevelopmentCategory < merchLevels.length
                        && merchLevels[merchInDevelopmentCategory] < 3) {
                    merchLevels[merchInDevelopmentCategory]++;
                    game.dialogs.add(new MessageEvent("Development of the new merchandize is complete and the product is now ready to sell.",
                            "PRODUCT READY"));
                }
            }
        }
    }

    /**
     * Called each frame during the ceremony with elapsed seconds. It advances ceremonyTick every
     * 0.05 s, about 20 per second, animates frames 1-4 between ticks 3 and 74, fades the text in
     * before tick 20 and out after tick 75, and moves to the next stage after tick 90, about 4.5
     * s.
     */
    public void updateCeremony(float delta) {
        // Stage 11 is the last: after its tick 20 the ceremony stops advancing and waits for
        // finishCeremony.
        if (ceremonyStage >= 11 && ceremonyTick > 20) {
            animationFrame = 0;
        } else {
            ceremonyTimer += delta;
            if (ceremonyTimer > 0.05F) {
                ceremonyTimer = 0.0F;
                ceremonyTick++;
                if (ceremonyTick > 2 && ceremonyTick < 75) {
                    animationFrame++;
                    if (animationFrame > 4) {
                        animationFrame = 1;
                    }
                } else {
                    animationFrame = 0;
                }
                // Ticks 1, 31 and 61 qualify; one of sounds 17 and 18 is picked at random.
                if (ceremonyTick % 30 == 1 && ceremonyTick < 90) {
                    if (game.random.range(0, 1) == 0) {
                        game.sounds.play(17);
                    } else {
                        game.sounds.play(18);
                    }
                }
                // Tick 91 ends the stage; showCeremonyStage then sets the new text and refreshes
                // the view.
                if (ceremonyTick > 90) {
                    ceremonyTick = 0;
                    ceremonyStage++;
                    showCeremonyStage(ceremonyStage);
                }
            }
            // At 1.15 per second a fade from 0 to 1 takes about 0.87 s, inside the first 20 ticks.
            if (ceremonyTick < 20) {
                textAlpha += 1.15F * delta;
                if (textAlpha > 1.0F) {
                    textAlpha = 1.0F;
                }
            } else if (ceremonyTick > 75) {
                textAlpha -= 1.15F * delta;
                if (textAlpha < 0.0F) {
                    textAlpha = 0.0F;
                }
                animationFrame = 0;
            }
        }
    }

    /**
     * Puts a new album on sale. An album still on the market is first taken off, which posts its
     * sales report and files it among the top albums; the idle and day counters then restart at 0.
     */
    public void releaseAlbum(Character newAlbum) {
        if (albumOnMarket) {
            removeAlbumFromMarket();
        }
        albumOnMarket = false;
        album = newAlbum;
        idleDays = 0;
        daysOnMarket = 0;
        // startSales sets albumOnMarket back to true and stamps the release date on the album.
        startSales();
    }

    /**
     * Opens a history record for a hired musician with the current year. At exactly 500 records a
     * one-time warning is queued; past 500 the oldest record is dropped, so the list never holds
     * more than 500.
     */
    public void addMemberRecord(BandMember musician) {
        memberHistory.add(new PageRange(musician, game.calendar.getYear()));
        if (memberHistory.size == 500 && !game.band2.memberLimitWarned) {
            game.band2.memberLimitWarned = true;
            game.dialogs.add(new MessageEvent("You have now hired/replaced members 500 times. This is the maximum amount that can be stored in your stats page. If you hire more artists, your oldest band member info will be removed.",
                    "Member info limit"));
        }
        if (memberHistory.size > 500) {
            memberHistory.removeIndex(0);
        }
    }

    /**
     * Makes the band win the album award at stage 10 of the next ceremony; finishCeremony clears
     * the flag afterwards.
     */
    public void nominateAlbum(String title) {
        albumNominated = true;
        this.nominatedAlbumTitle = title;
    }

    /**
     * Reads the state written by serialize, with defaults for missing keys: 0, false, 7 for
     * prCooldown and "ERROR" for the nominated title. Top albums, member history and award history
     * are appended to, not cleared, so it expects the empty lists of a newly built instance.
     */
    public void deserialize(String data, int version) {
        game.saveData.beginRead(data, version);
        awardsWon = game.saveData.get(0, 0);
        // A missing key gives a threshold of 0 here, not the constructor's 15.
        styleThreshold = game.saveData.get(2, 0);
        bestChartPosition = game.saveData.get(3, 0);
        bestFirstWeekSales = game.saveData.get(4, 0);
        lastRating = game.saveData.get(5, 0.0F);
        daysOnMarket = game.saveData.get(7, 0);
        idleDays = game.saveData.get(8, 0);
        totalAlbumsSold = game.saveData.get(11, 0L);
        charityAlbum = game.saveData.get(12, false);
        nominatedForAward = game.saveData.get(13, false);
        reachedNumberOne = game.saveData.get(14, false);
        jewelsSold = game.saveData.get(15, false);
        topTenBonusGiven = game.saveData.get(16, false);
        albumNominated = game.saveData.get(17, false);
        albumOnMarket = game.saveData.get(18, false);
        nominatedAlbumTitle = game.saveData.get(19, "ERROR");
        String albumData = game.saveData.get(20, (String) null);
        Array<String> albums = game.stringListPool.obtain();
        Array<String> members = game.stringListPool.obtain();
        Array<String> awards = game.stringListPool.obtain();
        game.saveData.getList(21, albums);
        game.saveData.getList(22, members);
        albumLimitWarned = game.saveData.get(23, false);
        awardLimitWarned = game.saveData.get(24, false);
        memberLimitWarned = game.saveData.get(25, false);
        warningCount = game.saveData.get(26, 0);
        prCooldown = game.saveData.get(27, 7);
        game.saveData.getList(28, awards);
        streamingDeal = game.saveData.get(29, false);
        streamingIncome = game.saveData.get(30, 0);
        merchInDevelopment = game.saveData.get(31, false);
        merchInDevelopmentCategory = game.saveData.get(32, 0);
        merchDevDaysLeft = game.saveData.get(33, 0);
        for (int i = 0; i < merchLevels.length; i++) {
            merchLevels[i] = game.saveData.get(i + 90, 0);
        }
        for (int i = 0; i < styleUsage.length; i++) {
            styleUsage[i] = game.saveData.get(i + 100, 0);
        }
        // Nested records are rebuilt only after endRead, at version + 1, matching the version
        // serialize wrote them with.
        game.saveData.endRead();
        if (albumData != null) {
            album = new Character(albumData, version + 1, game);
        }
        for (String text : albums) {
            topAlbums.add(new Character(text, version + 1, game));
        }
        for (String text : members) {
            memberHistory.add(new PageRange(game, text, version + 1));
        }
        for (String text : awards) {
            awardHistory.add(new Prize(text, version + 1, game));
        }
        game.stringListPool.free(albums);
        game.stringListPool.free(members);
        game.stringListPool.free(awards);
    }

    /**
     * Longer shop text for a category's product. index is zero-based, one below the level
     * merchName takes: index 0 describes the level 1 product, as with "A T-SHIRT" and the T-shirt
     * text. Anything else gives "ERROR".
     */
    public String merchDescription(int category, int index) {
        if (category == 4) {
            if (index == 0) {
                return "A SHEET MUSIC COLLECTION, CONTAINING TABS, NOTES AND CHORDS FOR YOUR BEST SONGS";
            }
            if (index == 1) {
                return "A COLLECTION OF VIDEO FOOTAGE OF YOUR BEST CONCERT TOURS";
            }
            if (index == 2) {
                return "YOUR BAND'S BIOGRAPHY, THE COMPLETE AND FULLY AUTHORIZED STORY";
            }
        }
        if (category == 1) {
            if (index == 0) {
                return "A MUG";
            }
            if (index == 1) {
                return "A COTTON TOWEL";
            }
            if (index == 2) {
                return "A VIDEO GAME, FEATURING YOUR BAND MEMBERS AS PLAYABLE CHARACTERS";
            }
        }
        if (category == 0) {
            if (index == 0) {
                return "T-SHIRTS - THE MOST COMMON WAY FOR YOUR FANS TO SHOW THEIR SUPPORT";
            }
            if (index == 1) {
                return "A TERRYCLOTH WRISTBAND. HAS NO PRACTICAL USE BUT FEELS NICE AND SOFT";
            }
            if (index == 2) {
                return "A CAP";
            }
        }
        if (category == 3) {
            if (index == 0) {
                return "CRAFT BEER, EQUIPPED WITH YOUR BAND'S NAME";
            }
            if (index == 1) {
                return "CIGARETTES. WHAT A BETTER WAY TO SHOW YOUR SUPPORT THAN KILLING YOURSELF SLOWLY IN THE NAME OF YOUR FAVOURITE BAND?";
            }
            if (index == 2) {
                return "A COFFIN. GREAT CONVERSATION PIECE AT A FUNERAL!";
            }
        }
        if (category == 2) {
            if (index == 0) {
                return "A LUNCHBOX";
            }
            if (index == 1) {
                return "A BOARD GAME";
            }
            if (index == 2) {
                return "ACTION FIGURES REPRESENTING YOUR BAND";
            }
        }
        return "ERROR";
    }

    /**
     * Works out this year's expense parts and their total without paying anything;
     * payYearlyExpenses calls it first. Members cost the sum of their ability totals and the two
     * tier tables add fixed amounts; perk scaling and then the frugal cut follow, each truncating
     * to int.
     */
    public void calculateExpenses() {
        managerExpense = 0;
        publicistExpense = 0;
        accountantExpense = 0;
        // The fan club and the official website cost 50000$ a year each, as their items say.
        if (game.band.hasFanclub) {
            managerExpense += 50000;
        }
        if (game.band.hasPrManager) {
            publicistExpense += 50000;
        }
        if (game.band.officialWebsite) {
            accountantExpense += 50000;
        }
        memberExpenses = 0;
        // Empty member slots are skipped.
        for (int i = 0; i < game.band.members.size; i++) {
            BandMember musician = game.band.members.get(i);
            if (musician != null) {
                memberExpenses += musician.getAbilityTotal();
            }
        }
        // The rehearsal room level must be 0-2 and the road crew level 0-4 to index these tables.
        tierExpense = TIER_EXPENSES[game.band.rehearsalRoomLevel];
        hqExpense = HQ_EXPENSES[game.venueState.reputation];
        // The perk multiplier scales every part except accountantExpense.
        if (game.perks.expenseMultiplier != 1.0F) {
            memberExpenses = (int) (memberExpenses * game.perks.expenseMultiplier);
            tierExpense = (int) (tierExpense * game.perks.expenseMultiplier);
            hqExpense = (int) (hqExpense * game.perks.expenseMultiplier);
            managerExpense = (int) (managerExpense * game.perks.expenseMultiplier);
            publicistExpense = (int) (publicistExpense * game.perks.expenseMultiplier);
        }
        // A single frugal member cuts all expenses by 20%
        for (int i = 0; i < game.band.members.size; i++) {
            if (game.band.members.get(i).frugal) {
                memberExpenses = (int) (memberExpenses * 0.8F);
                tierExpense = (int) (tierExpense * 0.8F);
                hqExpense = (int) (hqExpense * 0.8F);
                managerExpense = (int) (managerExpense * 0.8F);
                publicistExpense = (int) (publicistExpense * 0.8F);
                accountantExpense = (int) (accountantExpense * 0.8F);
                break;
            }
        }
        // Example: rehearsal level 1 (100000), road-crew index 2 (50000), fan club (50000), member
        // abilities 300, multiplier 1 and one frugal member give 80000 + 40000 + 40000 + 240 =
        // 160240.
        totalExpenses = memberExpenses + tierExpense + hqExpense + managerExpense + publicistExpense + accountantExpense;
    }

    /**
     * Starts the next level of a category if canDevelopMerch allows, paying money, development
     * points and creativity at the current level's rates and setting the 100-day countdown.
     * Example: apparel at level 1 costs 400000, 5 points and 50 creativity.
     */
    public void startMerchDevelopment(int category) {
        if (canDevelopMerch(category)) {
            merchInDevelopment = true;
            this.merchInDevelopmentCategory = category;
            // Every price is read at the current level; the level itself rises only when the
            // countdown ends.
            merchDevDaysLeft = nextDevelopmentDays(category);
            game.band.addMoney((long) -nextMoneyCost(category), 10);
            game.band.addDevPoints(-nextDevPointCost(category));
            game.band.addCreativity(-nextCreativityCost(category), false);
        }
    }

    // Keeps the three best-selling albums, ordered by total sales
    public void addTopAlbum(Character newAlbum) {
        // Walks the list from the best seller down and inserts before the first album with fewer
        // sales (getExperience); ties go after. Example: 500, 300, 100 plus a new 400 gives 500,
        // 400, 300, with 100 trimmed.
        for (int i = 0; i < topAlbums.size; i++) {
            if (newAlbum.getExperience() > topAlbums.get(i).getExperience()) {
                topAlbums.insert(i, newAlbum);
                if (topAlbums.size > 3) {
                    topAlbums.removeIndex(3);
                }
                return;
            }
        }
        // An album that beats none of them is appended only while fewer than three are kept.
        if (topAlbums.size < 3) {
            topAlbums.insert(topAlbums.size, newAlbum);
        }
    }

    /**
     * Sets the end year on every open record whose member is this same object, compared by
     * reference.
     */
    public void closeMemberRecord(BandMember musician) {
        for (int i = 0; i < memberHistory.size; i++) {
            if (memberHistory.get(i).section == musician && memberHistory.get(i).open) {
                memberHistory.get(i).setEnd(game.calendar.getYear());
            }
        }
    }

    /**
     * Development-point price of the step up from level; the price depends on level alone and is 0
     * at level 3 or an invalid level.
     */
    public int devPointCost(int category, int level) {
        return level >= 0 && level <= 2 ? MERCH_DEV_POINT_COST[level] : 0;
    }

    /**
     * Charges the yearly expenses with one of three outcomes: paid in full when money covers them;
     * if not and the jewels were already sold, charged anyway with mood set to 0, fame and fans
     * cut by 25% and each of 18 regions by 40%; otherwise, the first time, money is set to 0,
     * jewelsSold is set and nothing else is lost.
     */
    public void payYearlyExpenses() {
        calculateExpenses();
        if (game.band.getMoney() >= totalExpenses) {
            game.band.addMoney((long) -totalExpenses, -1);
            String text = "It's time to pay the yearly expenses, ".concat(GameUtil.addThousandsSeparatorsInt(totalExpenses))
                    .concat("$ in total. This sum has been deducted from your account.");
            game.dialogs.add(new MessageEvent(text, "YEARLY EXPENSES", 10));
        } else if (jewelsSold) {
            game.band.setMood(0);
            game.band.addMoney((long) -totalExpenses, -1);
            String text = "It's time to pay the yearly expenses, ".concat(GameUtil.addThousandsSeparatorsInt(totalExpenses))
                    .concat("$ in total. You didn't have enough money to cover all the expenses. This has crushed your band's mood and image!");
            game.dialogs.add(new MessageEvent(text, "YEARLY EXPENSES"));
            // The cut is truncated to an int first: fame 999 loses 249, not 249.75.
            int fameLoss = -(int) (game.band.getFame() * 0.25);
            game.band.addFame((float) fameLoss);
            int fanLoss = -(int) (game.band.getFans() * 0.25);
            game.band.addFans((float) fanLoss);
            for (int region = 0; region < 18; region++) {
                int regionLoss = -(int) (game.band.getRegionalPopularity(region) * 0.4);
                game.band.addRegionalPopularity(region, (float) regionLoss);
            }
        } else {
            String text = "It's time to pay the yearly expenses, ".concat(GameUtil.addThousandsSeparatorsInt(totalExpenses))
                    .concat("$ in total. You didn't have enough money to cover all the expenses, but luckily you could collect just enough money by selling your family jewels. But be warned: next time you won't have anything to sell. Failure to pay has serious results on your band's mood and image.");
            game.band.setMoney(0);
            jewelsSold = true;
            game.dialogs.add(new MessageEvent(text, "YEARLY EXPENSES"));
        }
    }

    /**
     * Only one product can be in development at a time. Reaching level 3 needs rehearsal room level 2 or higher,
     * and media (4) needs at least 10 albums in history.
     */
    public boolean canDevelopMerch(int category) {
        // Also needs money, development points and creativity covering the next level's prices;
        // any failed check returns false.
        boolean possible = false;
        if (!merchInDevelopment && category >= 0 && category < merchLevels.length) {
            int level = merchLevels[category];
            // The level < 3 test stops development once a product is at the top level.
            if ((level < 2 || game.band.rehearsalRoomLevel >= 2) && (level < 3 || game.band.hasMembers) && level < 3
                    && (category != 4 || game.studio.albumsReleased.size >= 10)) {
                int moneyCost = nextMoneyCost(category);
                int devPointCost = nextDevPointCost(category);
                int creativityCost = nextCreativityCost(category);
                if (game.band.getMoney() >= moneyCost && game.band.getDevPoints() >= devPointCost
                        && game.band.getCreativity() >= creativityCost) {
                    possible = true;
                }
            }
        }
        return possible;
    }

    /**
     * Prices the step up from the category's current level; 0 once it is at 3.
     */
    public int nextDevPointCost(int category) {
        return devPointCost(category, merchLevel(category));
    }

    public int creativityCost(int category, int level) {
        return level >= 0 && level <= 2 ? MERCH_CREATIVITY_COST[level] : 0;
    }

    /**
     * Takes the current album off sale and posts its report; album must be set. Weeks are whole
     * weeks, so 45 days show as 6. Earnings are copies times rankId / 100, labelled profit above
     * rankId 5 and royalty otherwise: 200000 copies at rankId 10 show 20000$. The album then goes
     * to addTopAlbum and the field is cleared.
     */
    public void removeAlbumFromMarket() {
        albumOnMarket = false;
        // Promotion is stopped only when promotionWeek is 0.
        if (game.band.promotingAlbum && game.band.promotionWeek == 0) {
            game.band.stopAlbumPromotion();
        }
        // The charity flag is cleared here, but its old value still decides the charity line in
        // the report.
        boolean gaveToCharity = charityAlbum;
        charityAlbum = false;
        game.setAlbumOnSale(false);
        String text = album.getTitle().concat(" is now off the market. During ").concat(Integer.toString(daysOnMarket / 7))
                .concat(" weeks it sold ").concat(GameUtil.addThousandsSeparatorsInt(album.getExperience())).concat(" copies. With a ").concat(album.label);
        String text1 = (album.getRankId() > 5 ? text.concat("$ profit/record it makes ") : text.concat("$ royalty/record it makes "))
                .concat(GameUtil.addThousandsSeparatorsInt(album.getExperience() * album.getRankId() / 100)).concat("$. ");
        String text2 = (gaveToCharity ? text1.concat("You gave half of that to charity. ") : text1).concat("You have now sold ")
                .concat(GameUtil.addThousandsSeparators(totalAlbumsSold)).concat(" albums altogether.");
        game.dialogs.add(new MessageEvent(text2, "ALBUM SALES REPORT"));
        // Resetting the day counter matters when decayHype removes the album inside dailyUpdate:
        // the day-7 and day-30 checks that follow in the same call then do not fire.
        daysOnMarket = 0;
        addTopAlbum(album);
        album = null;
    }

    public int nextCreativityCost(int category) {
        return creativityCost(category, merchLevel(category));
    }

    /**
     * Money price of the step up from level; level 3 or an invalid level gives 0. Example:
     * category 2 or 3 at level 0 costs 100000 from GOODS_COST.
     */
    public int moneyCost(int category, int level) {
        return level >= 0 && level <= 2
                ? category == 4 ? MEDIA_COST[level]
                : category == 0 ? APPAREL_COST[level]
                : category == 1 ? HOUSEHOLD_COST[level] : GOODS_COST[level]
                : 0;
    }

    public boolean isAlbumOnMarket() {
        return albumOnMarket;
    }

    public int nextMoneyCost(int category) {
        return moneyCost(category, merchLevel(category));
    }

    /**
     * Days for the step up from level: 100 for levels 0-2, 0 otherwise.
     */
    public int developmentDays(int category, int level) {
        return level >= 0 && level <= 2 ? MERCH_DEV_DAYS[level] : 0;
    }

    public void dailyUpdate() {
        // Each call counts as one day. Income is paid here for categories 4, 3, 2 and 1.
        game.band.addMoney((long) merchIncome(4), 10);
        game.band.addMoney((long) merchIncome(3), 10);
        game.band.addMoney((long) merchIncome(2), 10);
        game.band.addMoney((long) merchIncome(1), 10);
        if (merchInDevelopment) {
            updateMerchDevelopment();
        }
        // prCooldown climbs back to 7 one day at a time after a campaign.
        if (prCooldown < 7) {
            prCooldown++;
        }
        if (streamingDeal) {
            payStreamingIncome();
        }
        if (albumOnMarket) {
            // The day is counted before selling, so the first call after release is day 1 and day
            // 7 closes the first week.
            daysOnMarket++;
            sellAlbums();
            // decayHype may take the album off the market, leaving album null and the day counter
            // at 0.
            decayHype();
            if (daysOnMarket == 7) {
                reportFirstWeek();
            }
            if (daysOnMarket == 30) {
                reportFeedback();
            }
            // From the eighth idle day on, the menu bar is refreshed each day.
            if (isAlbumFading()) {
                game.menuBar.refresh();
            }
        }
    }

    public int nextDevelopmentDays(int category) {
        return developmentDays(category, merchLevel(category));
    }

    /**
     * Per-unit income for a product at level 1-3, raised by the category's perk percentage and
     * truncated. Example: apparel level 2 earns 300, or 330 with apparelBonus 10. Level 0, a level
     * above 3 or an invalid category gives 0.
     */
    public int unitIncome(int category, int level) {
        return category >= 0 && category < merchLevels.length && level > 0 && level <= 3
                ? category == 4 ? (int) ((game.perks.mediaBonus / 100.0F + 1.0F) * MEDIA_INCOME[level])
                : category == 3 ? (int) ((game.perks.viceBonus / 100.0F + 1.0F) * VICE_INCOME[level])
                : category == 2 ? (int) ((game.perks.toyBonus / 100.0F + 1.0F) * TOY_INCOME[level])
                : category == 0 ? (int) ((game.perks.apparelBonus / 100.0F + 1.0F) * APPAREL_INCOME[level])
                : (int) ((game.perks.householdBonus / 100.0F + 1.0F) * HOUSEHOLD_INCOME[level])
                : 0;
    }

    /**
     * Adds streamingIncome once; dailyUpdate calls it only under a deal, and the method checks the
     * flag again.
     */
    public void payStreamingIncome() {
        if (streamingDeal) {
            game.band.addMoney((long) streamingIncome, 5);
        }
    }

    // The product screens' names for the merchandise members above.
    public int getProductLevel(int category) {
        return merchLevel(category);
    }

    public int getIncomePerUnit(int category, int level) {
        return unitIncome(category, level);
    }

    public int getDailyIncome(int category) {
        return merchIncome(category);
    }

    public String getProductName(int category, int level) {
        return merchName(category, level);
    }

    public boolean canDevelop(int category) {
        return canDevelopMerch(category);
    }

    public void startDevelopment(int category) {
        startMerchDevelopment(category);
    }

    public int getCostRequirement(int category) {
        return nextMoneyCost(category);
    }

    public int getTimeRequirement(int category) {
        return nextDevelopmentDays(category);
    }

    public boolean hasMarketAlbum() {
        return isAlbumOnMarket();
    }

    /**
     * Daily income at the category's current level.
     */
    public int merchIncome(int category) {
        return merchIncomeAt(category, merchLevel(category));
    }

    /**
     * Multiplies the per-unit income by a buyer count that depends on category: mediaBuyers for
     * media, the negated reputation for vices, reputation for toys, fan level for apparel and fame
     * level for household. Example: reputation -20 with vices at level 2 earns 20 × 10 = 200.
     */
    public int merchIncomeAt(int category, int level) {
        int income = 0;
        if (category >= 0 && category < merchLevels.length && level != 0) {
            int perUnit = unitIncome(category, level);
            if (category == 4) {
                income = game.perks.mediaBuyers() * perUnit;
            } else if (category == 3) {
                // Vices sell only to a band with a bad reputation
                if (game.band.getReputation() < 0) {
                    income = -game.band.getReputation() * perUnit;
                }
            } else if (category == 2) {
                // Toys sell only while reputation is above 0.
                if (game.band.getReputation() > 0) {
                    income = game.band.getReputation() * perUnit;
                }
            } else {
                income = category == 0 ? game.band.getFanLevel() * perUnit : game.band.getFameLevel() * perUnit;
            }
        }
        return income;
    }

    /**
     * Sells one call's worth of copies of the current album and pays for them: copies × rankId /
     * 100, halved for a charity album. Example: 900 copies at rankId 10 earn 90, or 45 for
     * charity. The copies also feed the album total, an active campaign and the career-wide count.
     */
    public void sellAlbums() {
        int sold = weeklySales();
        float income = (float) sold * album.getRankId() / 100.0F;
        album.addExperience(sold);
        // The newest album-history entry and the career's latest album (whose sales gate the next
        // single) mirror this album's running total.
        if (game.studio.albumsReleased.size > 0) {
            game.studio.albumsReleased.get(game.studio.albumsReleased.size - 1).level = album.getExperience();
        }
        if (game.career.latestAlbum != null) {
            game.career.latestAlbum.sales = album.getExperience();
        }
        if (game.band.campaign != null && game.band.campaign.weeksLeft > 0) {
            game.band.campaign.albumSales += sold;
        }
        // The earned amount is truncated to a whole long.
        long earned = (long) (charityAlbum ? (float) (income / 2.0) : income);
        game.band.addMoney(earned, 5);
        totalAlbumsSold += (long) sold;
        if (totalAlbumsSold >= 50000000L) {
            game.achievements.unlock(22);
        }
    }

    /**
     * Level of a category, or 0 for an index outside 0-4.
     */
    public int merchLevel(int category) {
        return category >= 0 && category < merchLevels.length ? merchLevels[category] : 0;
    }

    /**
     * Short name of a style's direction, used in bored comments and trademark messages; value 0 or
     * a style outside 0-7 gives an empty string. Example: style 6 with value -2 gives "dominating
     * riffs".
     */
    public String styleName(int style, int value) {
        String name = "";
        switch (style) {
            case 0:
                if (value < 0) {
                    name = "light tone";
                    break;
                }
                if (value > 0) {
                    name = "dark tone";
                }
                break;
            case 1:
                if (value < 0) {
                    name = "simplicity";
                    break;
                }
                if (value > 0) {
                    name = "complexity";
                }
                break;
            case 2:
                if (value < 0) {
                    name = "slow speed";
                    break;
                }
                if (value > 0) {
                    name = "fast speed";
                }
                break;
            case 3:
                if (value < 0) {
                    name = "soft sound";
                    break;
                }
                if (value > 0) {
                    name = "heavy sound";
                }
                break;
            case 4:
                if (value < 0) {
                    name = "traditional feeling";
                    break;
                }
                if (value > 0) {
                    name = "experimental feeling";
                }
                break;
            case 5:
                if (value < 0) {
                    name = "sophisticated lyrics";
                    break;
                }
                if (value > 0) {
                    name = "rude lyrics";
                }
                break;
            case 6:
                if (value < 0) {
                    name = "dominating riffs";
                    break;
                }
                if (value > 0) {
                    name = "dominating melodies";
                }
                break;
            case 7:
                if (value < 0) {
                    name = "dominating singing";
                    break;
                }
                if (value > 0) {
                    name = "dominating guitars";
                }
                break;
            default:
                break;
        }
        return name;
    }

    /**
     * True once idleDays passes 7: with 8 idle days, 28 - 8 = 20 is below 21.
     */
    public boolean isAlbumFading() {
        return 28 - idleDays < 21;
    }

    /**
     * Returns null for an index outside the history.
     */
    public Prize getAward(int index) {
        return index >= 0 && index < awardHistory.size ? awardHistory.get(index) : null;
    }

    /**
     * Daily ageing of the album on the market: lowers its hype (progress) and maxValue and counts
     * idle days, taking it off sale after a long drought. album must be set.
     */
    public void decayHype() {
        // Decay is 2.5% of hype but at least 0.2. For example, hype 40 loses 1.0 a day, and hype 4
        // loses 0.2, not 0.1. An underground band (fans ahead of fame) loses half.
        float decay = 0.2F;
        float scaledDecay = album.progress * 0.025F;
        if (!(scaledDecay < 0.2F)) {
            decay = scaledDecay;
        }
        float appliedDecay = game.band.fansAheadOfFame ? decay / 2.0F : decay;
        album.progress -= appliedDecay;
        if (album.progress < 0.0F) {
            album.progress = 0.0F;
        }
        // maxValue shrinks by 7.5% a day with truncation: 1000 becomes 925.
        album.maxValue = (int) (album.maxValue * 0.925);
        // Any sale resets the idle count. After 28 idle days the album leaves the market, but only
        // while no event is showing; until then idleDays keeps growing.
        if (weeklySales() == 0) {
            if (idleDays >= 28 && !game.isShowingEvent()) {
                removeAlbumFromMarket();
            } else {
                idleDays++;
            }
        } else {
            idleDays = 0;
        }
    }

    /**
     * Returns null for an index outside the history.
     */
    public PageRange getMemberRecord(int index) {
        return index >= 0 && index < memberHistory.size ? memberHistory.get(index) : null;
    }

    public PageRange getMember(int index) {
        return getMemberRecord(index);
    }

    /**
     * Takes 4 fame per fame level, 2 fans per fan level and 2 popularity per regional level in
     * each of 18 regions. Example: fame level 5 loses 20 fame.
     */
    public void applyImagePenalty() {
        float fameLoss = -game.band.getFameLevel() * 4 * 1.0F;
        game.band.addFame(fameLoss);
        float fanLoss = -game.band.getFanLevel() * 2 * 1.0F;
        game.band.addFans(fanLoss);
        for (int region = 0; region < 18; region++) {
            float regionLoss = -game.band.getRegionalLevel(region) * 2 * 1.0F;
            game.band.addRegionalPopularity(region, regionLoss);
        }
    }

    /**
     * Marks the album as on sale, stamps it with the calendar's date text and tells the game;
     * album must already be set.
     */
    public void startSales() {
        albumOnMarket = true;
        album.setDesc(game.calendar.getDateText());
        game.setAlbumOnSale(true);
    }

    /**
     * Sets ceremonyText for the current stage and refreshes the ceremony view. The text follows
     * the ceremonyStage field, which every caller shown sets to the value it passes. Stage 0
     * greets, odd stages 1-9 announce a category, even stages 2-10 give it to the band or a rival,
     * and stage 11 closes.
     */
    public void showCeremonyStage(int stage) {
        ceremonyText = "ERROR";
        switch (ceremonyStage) {
            case 0:
                {
                    ceremonyText = String.format("Welcome to the music awards of %d!", game.calendar.getYear());
                    break;
                }
            case 1:
                {
                    ceremonyText = "The first award is for the best vocalist. It goes to ...";
                    break;
                }
            case 2:
                {
                    // Slot 0 is the vocalist; an empty slot or a member who is not award-worthy
                    // lets a rival win.
                    BandMember vocalist = game.band.getMember(0);
                    if (vocalist != null && vocalist.isAwardWorthy()) {
                        awardsWon++;
                        vocalist.changeMood(10.0F);
                        // Each band win counts in awardsWon, lifts mood by 10, records a Prize
                        // with the current year (type 0 here, 1-4 for the later awards) and adds
                        // any perk creativity bonus.
                        awardHistory.add(new Prize(0, vocalist.name, game.calendar.getYear()));
                        ceremonyText = String.format("%s\r\nfrom\r\n%s", vocalist.getName(), game.band.getBandName());
                        if (game.perks.awardCreativityBonus > 0) {
                            game.band.addCreativity(game.perks.awardCreativityBonus, false);
                        }
                        vocalist.showSpeechDelayed("I'm the best singer!", 0.0F);
                        break;
                    }
                    // Rival names come from game.rivals.nextItem; stage 10 uses pickRandomItem
                    // instead.
                    BandRecord rival = game.rivals.nextItem();
                    ceremonyText = String.format("%s\r\nfrom\r\n%s", rival.vocalist, rival.bandName);
                    break;
                }
            case 3:
                {
                    ceremonyText = "Next one is the award for the best guitarist, which goes to ...";
                    break;
                }
            case 4:
                {
                    // Slot 1 is tried first and slot 2 only if it fails, so at most one guitarist
                    // wins.
                    BandMember guitarist = game.band.getMember(1);
                    BandMember secondGuitarist = game.band.getMember(2);
                    if (guitarist != null && guitarist.isAwardWorthy()) {
                        guitarist.changeMood(10.0F);
                        awardHistory.add(new Prize(1, guitarist.name, game.calendar.getYear()));
                        ceremonyText = String.format("%s\r\nfrom\r\n%s", guitarist.getName(), game.band.getBandName());
                        awardsWon++;
                        if (game.perks.awardCreativityBonus > 0) {
                            game.band.addCreativity(game.perks.awardCreativityBonus, false);
                        }
                        guitarist.showSpeechDelayed("I'm the best guitarist!", 0.0F);
                        break;
                    }
                    if (secondGuitarist != null && secondGuitarist.isAwardWorthy()) {
                        secondGuitarist.changeMood(10.0F);
                        awardHistory.add(new Prize(1, secondGuitarist.name, game.calendar.getYear()));
                        ceremonyText = String.format("%s\r\nfrom\r\n%s", secondGuitarist.getName(), game.band.getBandName());
                        awardsWon++;
                        if (game.perks.awardCreativityBonus > 0) {
                            game.band.addCreativity(game.perks.awardCreativityBonus, false);
                        }
                        secondGuitarist.showSpeechDelayed("I'm the best guitarist!", 0.0F);
                        break;
                    }
                    BandRecord rival = game.rivals.nextItem();
                    ceremonyText = String.format("%s\r\nfrom\r\n%s", rival.guitarist, rival.bandName);
                    break;
                }
            case 5:
                {
                    ceremonyText = "The award for the best bassist goes to ...";
                    break;
                }
            case 6:
                {
                    // Slot 3 is the bassist; stage 8 uses slot 4 for the drummer.
                    BandMember bassist = game.band.getMember(3);
                    if (bassist != null && bassist.isAwardWorthy()) {
                        bassist.changeMood(10.0F);
                        awardHistory.add(new Prize(2, bassist.name, game.calendar.getYear()));
                        ceremonyText = String.format("%s\r\nfrom\r\n%s", bassist.getName(), game.band.getBandName());
                        awardsWon++;
                        if (game.perks.awardCreativityBonus > 0) {
                            game.band.addCreativity(game.perks.awardCreativityBonus, false);
                        }
                        bassist.showSpeechDelayed("I'm the best bassist!", 0.0F);
                        break;
                    }
                    BandRecord rival = game.rivals.nextItem();
                    ceremonyText = String.format("%s\r\nfrom\r\n%s", rival.bassist, rival.bandName);
                    break;
                }
            case 7:
                {
                    ceremonyText = "And the best drummer this year is ...";
                    break;
                }
            case 8:
                {
                    BandMember drummer = game.band.getMember(4);
                    if (drummer != null && drummer.isAwardWorthy()) {
                        drummer.changeMood(10.0F);
                        awardHistory.add(new Prize(3, drummer.name, game.calendar.getYear()));
                        ceremonyText = String.format("%s\r\nfrom\r\n%s", drummer.getName(), game.band.getBandName());
                        awardsWon++;
                        if (game.perks.awardCreativityBonus > 0) {
                            game.band.addCreativity(game.perks.awardCreativityBonus, false);
                        }
                        drummer.showSpeechDelayed("I'm the best drummer!", 0.0F);
                        break;
                    }
                    BandRecord rival = game.rivals.nextItem();
                    ceremonyText = String.format("%s\r\nfrom\r\n%s", rival.drummer, rival.bandName);
                    break;
                }
            case 9:
                {
                    ceremonyText = "And finally, the album of the year is ...";
                    break;
                }
            case 10:
                {
                    // The album award needs no member check; it goes to the band exactly when
                    // nominateAlbum was called.
                    if (albumNominated) {
                        awardHistory.add(new Prize(4, nominatedAlbumTitle, game.calendar.getYear()));
                        ceremonyText = String.format("%s\r\nby\r\n%s", nominatedAlbumTitle, game.band.getBandName());
                        awardsWon++;
                        if (game.perks.awardCreativityBonus > 0) {
                            game.band.addCreativity(game.perks.awardCreativityBonus, false);
                        }
                        game.band.say("We made the best album!");
                        break;
                    }
                    BandRecord rival = game.rivals.pickRandomItem();
                    ceremonyText = String.format("%s\r\nby\r\n%s", rival.randomAlbum(game), rival.bandName);
                    break;
                }
            case 11:
                {
                    ceremonyText = "That's all for now, see you next year!";
                    break;
                }
            default:
                break;
        }
        // The view is refreshed after every stage, including an unknown one that leaves "ERROR".
        game.ceremonyView.updateText();
        game.ceremonyView.relayout();
    }

    /**
     * Closes the ceremony once stage 11 is reached and does nothing before. With any wins it adds
     * 200 fame per award, counts the ceremony, trims the award history to 500, gives development
     * points, boosts the album on sale and posts a summary. It then clears the nominations and
     * every member's egoPoints and returns to the screen the ceremony left.
     */
    public void finishCeremony() {
        if (ceremonyStage >= 11) {
            if (awardsWon > 0) {
                // Three or more wins unlock achievement 18.
                if (awardsWon > 2) {
                    game.achievements.unlock(18);
                }
                game.band.addFame((float) (awardsWon * 200));
                game.band.countAwardCeremony(1);
                // The warning shows once: at exactly 500 entries, or earlier from 494 on.
                if (awardHistory.size == 500) {
                    if (!awardLimitWarned) {
                        awardLimitWarned = true;
                        game.dialogs.add(new MessageEvent("You have now won 500 awards. This is the maximum amount that can be stored in your stats page. If you win more awards, your oldest awards will be removed.",
                                "Award limit"));
                    }
                } else if (awardHistory.size >= 494 && !awardLimitWarned) {
                    awardLimitWarned = true;
                    game.dialogs.add(new MessageEvent("You have now won almost 500 awards, which is the maximum amount that can be stored in your stats page. If you win more than 200 awards, your oldest awards will be removed.",
                            "Award limit"));
                }
                // Up to five awards can be added per ceremony, so the trim may remove more than
                // one entry.
                while (awardHistory.size > 500) {
                    awardHistory.removeIndex(0);
                }
                String text = "Congratulations! You won " + Integer.toString(awardsWon);
                String text1;
                if (awardsWon > 1) {
                    text1 = text.concat(" awards. ");
                } else {
                    text1 = text.concat(" award. ");
                }
                int devPoints;
                // The perk gives one point per award; otherwise the band gets a single point.
                if (game.perks.devPointPerAward) {
                    devPoints = awardsWon;
                } else {
                    devPoints = 1;
                }
                game.band.addDevPoints(devPoints);
                String text2;
                if (devPoints == 1) {
                    text2 = text1.concat("Because of this, your band has become more famous, and you have also gained a development point.");
                } else {
                    text2 = text1.concat("Because of this, your band has become more famous, and you have also gained " + devPoints
                            + " development points.");
                }
                if (isAlbumOnMarket()) {
                    text2 = text2.concat(" Your latest album has also gotten more publicity.");
                    // Example: three awards add 50 hype to the album on sale.
                    album.progress += (float) (awardsWon * 10 + 20);
                }
                game.dialogs.add(new MessageEvent(text2, "AWARDS"));
            }
            nominatedForAward = false;
            albumNominated = false;
            for (int i = 0; i < game.band.members.size; i++) {
                game.band.members.get(i).egoPoints = 0;
            }
            // Return targets are tried in order studio, store, release; each flag is cleared
            // before returning.
            if (returnToStudio) {
                returnToStudio = false;
                game.studio.reopen();
                return;
            }
            if (returnToHq) {
                returnToHq = false;
                game.openStore();
                return;
            }
            if (this.returnToRelease) {
                this.returnToRelease = false;
                game.studio.reopenRelease();
                return;
            }
            // Every case calls setScreen with the stored returnScreen.
            switch (returnScreen) {
                case 5:
                    game.setScreen(5, true);
                    return;
                case 12:
                    game.setScreen(12, true);
                    return;
                case 20:
                    game.setScreen(20, true);
                    return;
                default:
                    game.setScreen(returnScreen, true);
                    return;
            }
        }
    }

    /**
     * Begins the ceremony at stage 0: resets the tick clock, queues the intro message, zeroes
     * awardsWon before the first text is shown and remembers where finishCeremony should return.
     */
    public void startCeremony(int returnScreen) {
        ceremonyTimer = 0.0F;
        ceremonyTick = 0;
        ceremonyStage = 0;
        game.dialogs.add(new MessageEvent("The annual music awards ceremony is about to begin. Let's join the party and hope your band gets awarded.",
                "MUSIC AWARDS"));
        awardsWon = 0;
        showCeremonyStage(0);
        this.returnScreen = returnScreen;
    }

    /**
     * Jumps straight to the next stage, no further than 11, with the text faded out so it fades in
     * again.
     */
    public void skipCeremonyStage() {
        if (ceremonyStage < 11) {
            ceremonyTimer = 0.0F;
            ceremonyTick = 0;
            ceremonyStage++;
            textAlpha = 0.0F;
            showCeremonyStage(ceremonyStage);
        }
    }

    /**
     * Runs PR campaign 0-4 when canRunPrCampaign allows: pays points and money, restarts the 7-day
     * cooldown, applies the effect and reprices all campaigns. 0 raises reputation by range(5, 8),
     * 1 lowers it as much, 2 adds range(250, 400) fame, 3 adds range(125, 200) fans, and 4 adds
     * range(10, 20) hype to the album on sale and counts a promotion.
     */
    public void runPrCampaign(int campaign) {
        if (canRunPrCampaign(campaign)) {
            game.band.addDevPoints(-prPointCosts[campaign]);
            prCooldown = 0;
            game.band.addMoney((long) -prMoneyCosts[campaign], 9);
            switch (campaign) {
                case 0:
                    game.dialogs.add(new MessageEvent(game.texts.reputationUpText(), "REPUTATION INCREASED"));
                    game.band.addReputation((float) game.random.range(5, 8), true);
                    break;
                case 1:
                    game.dialogs.add(new MessageEvent(game.texts.reputationDownText(), "REPUTATION DECREASED"));
                    game.band.addReputation((float) -game.random.range(5, 8), true);
                    break;
                case 2:
                    game.dialogs.add(new MessageEvent(game.texts.fameUpText(), "FAME INCREASED"));
                    game.band.addFame((float) game.random.range(250, 400));
                    break;
                case 3:
                    game.dialogs.add(new MessageEvent(game.texts.fansUpText(), "FANS INCREASED"));
                    game.band.addFans((float) game.random.range(125, 200));
                    break;
                case 4:
                    if (album != null) {
                        album.progress += (float) game.random.range(10, 20);
                        album.promotions++;
                    }
                    break;
                default:
                    break;
            }
            // Repricing after the effect lets the new reputation, fame or promotion count shape
            // the next prices.
            updatePrCosts();
        }
    }

    /**
     * Turns the album's first-week sales into a chart position, keeps the best first-week sales
     * and best position records and posts the report; the first top-10 entry also adds half the
     * current fans, once.
     */
    public void reportFirstWeek() {
        int sales = album.getExperience();
        if (bestFirstWeekSales < sales) {
            bestFirstWeekSales = sales;
        }
        // 40000 copies reach position 101, each 2.6% more climbs one position
        int position = (int) (101.0 - (Math.log10((float) sales) - Math.log10(40000.0F)) / Math.log10(1.026F));
        // Example: 400000 copies are 10 times 40000, a climb of log10(10) / log10(1.026) ≈ 89.7
        // positions, so 101 - 89.7 truncates to 11. Sales at or below 40000 give 101 or more and
        // miss the chart.
        if (position < 1) {
            position = 1;
        }
        if (position == 1) {
            reachedNumberOne = true;
        }
        // Positions 1-100 are stored on the album and on the newest album-history entry; otherwise
        // the album's index is 0.
        if (position <= 100) {
            album.index = position;
            if (game.studio.albumsReleased.size > 0) {
                game.studio.albumsReleased.get(game.studio.albumsReleased.size - 1).rank = position;
            }
        } else {
            album.index = 0;
        }
        String text = "Album sale figures for the first week are in. Your album sold ".concat(GameUtil.addThousandsSeparatorsInt(sales)).concat(" copies. ");
        String text1;
        if (position <= 100) {
            text1 = text.concat("Its chart position was ").concat(Integer.toString(position)).concat(".");
        } else {
            text1 = text.concat("Unfortunately it didn't make it to the top 100 chart.");
        }
        // bestChartPosition 0 means no chart entry yet.
        if (position <= 100 && (bestChartPosition == 0 || bestChartPosition > position)) {
            bestChartPosition = position;
            text1 = text1.concat(" Congratulations! This is your highest position so far!");
        }
        game.dialogs.add(new MessageEvent(text1, "ALBUM SALES"));
        if (position <= 10 && !topTenBonusGiven) {
            game.dialogs.add(new TopTenPopup(game));
            game.band.addFans(game.band.getFans() * 0.5F);
            topTenBonusGiven = true;
        }
    }

    /**
     * Needs a full 7-day cooldown, a non-negative index into the five-entry price arrays, an album
     * on sale for campaign 4, and money and points covering the current prices.
     */
    public boolean canRunPrCampaign(int campaign) {
        return prCooldown >= 7 && campaign >= 0 && (campaign != 4 || isAlbumOnMarket())
                && game.band.getMoney() >= prMoneyCosts[campaign] && game.band.getDevPoints() >= prPointCosts[campaign];
    }

    /**
     * Posts the fans' reaction to the album's style 30 days after release and updates style usage
     * and trademarks; an album whose level is 4 or 5 gets no report. It sums each style's
     * reaction, builds up to four street comments, adds 250 × ratio fans and may grant one new
     * trademark style.
     */
    public void reportFeedback() {
        if (album != null && album.level != 4 && album.level != 5) {
            int genre = album.getType();
            String genreName = game.texts.genreName(genre);
            int maxReaction = 0;
            int reaction = 0;
            for (int style = 0; style < 8; style++) {
                // maxReaction sums getSongBonus over the genre's styles and becomes the divisor of
                // the ratio.
                maxReaction += game.studio.getSongBonus(style, genre);
                styleReactions[style] = game.studio.getSkillDelta(style, album.getStat(style), genre, true);
                // A liked style adds its reaction to the studio score for the album's direction,
                // negative for a value below 0 and positive otherwise, even when it is overused;
                // those scores decide trademarks below.
                if (styleReactions[style] > 0) {
                    if (album.getStat(style) < 0) {
                        game.studio.negativeStyleScore[style] += styleReactions[style];
                    } else {
                        game.studio.positiveStyleScore[style] += styleReactions[style];
                    }
                    // Overused styles no longer earn a positive reaction
                    if ((styleUsage[style] <= 5 || album.getStat(style) <= 0)
                            && (styleUsage[style] >= -5 || album.getStat(style) >= 0)) {
                        // The overuse test reads the usage from before this album, which is added
                        // just below.
                        reaction += styleReactions[style];
                    }
                } else {
                    reaction += styleReactions[style];
                }
                styleUsage[style] += album.getStat(style);
            }
            // Example: reaction 6 out of 10 gives 0.6, the "liked a lot" text and 150 more fans
            // later.
            float ratio = (float) reaction / maxReaction;
            String summary = ratio > 0.75F ? "The fans of " + genreName + " have really loved the style of your latest album. "
                    : ratio > 0.5F ? "The fans of " + genreName + " have liked the style of your latest album a lot. "
                    : ratio > 0.25F ? "The fans of " + genreName + " have been mostly pleased with the style of your latest album. "
                    : ratio > 0.0F ? "The fans of " + genreName + " have slightly liked the style of your latest album. "
                    : ratio == 0.0F ? "The fans of " + genreName + " have had mixed feelings of your latest album. "
                    : ratio > -0.25F ? "The fans of " + genreName + " haven't really liked the style of your latest album. "
                    : ratio > -0.5F ? "The fans of " + genreName + " have been displeased with the style of your latest album. "
                    : ratio > -0.75F ? "The fans of " + genreName + " have hated the style of your latest album. "
                    : "The fans of " + genreName + " have despised the style of your latest album. ";
            Array<String> comments = new Array<String>();
            Array<String> likedComments = new Array<String>();
            Array<String> dislikedComments = new Array<String>();
            Array<String> boredComments = new Array<String>();
            String text = summary.concat("Here's what people on the street think:");
            // Liked styles that are not overused give liked comments; inserting at comments.size,
            // still 0 here, puts each new one first.
            for (int style = 0; style < 8; style++) {
                if ((styleUsage[style] <= 5 || album.getStat(style) <= 0)
                        && (styleUsage[style] >= -5 || album.getStat(style) >= 0) && styleReactions[style] > 0) {
                    int preference = game.studio.getInteraction(style, genre);
                    likedComments.insert(comments.size, "\r\n\r\n\"" + styleComment(style, preference, album.getStat(style)) + "\"");
                }
            }
            for (int style = 0; style < 8; style++) {
                if (styleReactions[style] < 0) {
                    int preference = game.studio.getInteraction(style, genre);
                    dislikedComments.insert(comments.size, "\r\n\r\n\"" + styleComment(style, preference, album.getStat(style)) + "\"");
                }
            }
            // Liked but overused styles get one of three random bored lines instead.
            for (int style = 0; style < 8; style++) {
                boolean overused = false;
                if (styleReactions[style] > 0) {
                    if (styleUsage[style] > 5 && album.getStat(style) > 0) {
                        overused = true;
                    } else if (styleUsage[style] < -5 && album.getStat(style) < 0) {
                        overused = true;
                    }
                    if (overused) {
                        String comment = "ERROR";
                        switch (game.random.range(0, 2)) {
                            case 0:
                                comment = "\r\n\r\n\"I'm starting to get really bored of " + styleName(style, album.getStat(style)) + ".\"";
                                break;
                            case 1:
                                comment = "\r\n\r\n\"I'm a fan of " + styleName(style, album.getStat(style)) + ", but enough is enough.\"";
                                break;
                            case 2:
                                comment = "\r\n\r\n\"I dig " + styleName(style, album.getStat(style))
                                        + ", but they've used that style too much lately.\"";
                                break;
                            default:
                                break;
                        }
                        boredComments.insert(boredComments.size, comment);
                    }
                }
            }
            // A street comment always starts the list; up to eight rounds then add one liked, one
            // disliked and one bored comment each, at random positions, until four are collected.
            comments.add("\r\n\r\n\"" + game.texts.streetComment() + "\"");
            for (int round = 0; round < 8; round++) {
                if (likedComments.size > 0 && comments.size < 4) {
                    int pick = game.random.range(0, likedComments.size - 1);
                    comments.insert(game.random.range(0, comments.size - 1), likedComments.get(pick));
                    likedComments.removeIndex(pick);
                }
                if (dislikedComments.size > 0 && comments.size < 4) {
                    int pick = game.random.range(0, dislikedComments.size - 1);
                    comments.insert(game.random.range(0, comments.size - 1), dislikedComments.get(pick));
                    dislikedComments.removeIndex(pick);
                }
                if (boredComments.size > 0 && comments.size < 4) {
                    int pick = game.random.range(0, boredComments.size - 1);
                    comments.insert(game.random.range(0, comments.size - 1), boredComments.get(pick));
                    boredComments.removeIndex(pick);
                }
            }
            // With fewer than four, one more comment is added, graded by album.score: below 10
            // weak, below 20 average, below 30 good, otherwise great.
            if (comments.size < 4) {
                String comment = album.score < 10 ? "\r\n\r\n\"" + game.texts.weakAlbumComment() + "\""
                        : album.score < 20 ? "\r\n\r\n\"" + game.texts.averageAlbumComment() + "\""
                        : album.score < 30 ? "\r\n\r\n\"" + game.texts.goodAlbumComment() + "\""
                        : "\r\n\r\n\"" + game.texts.greatAlbumComment() + "\"";
                comments.insert(game.random.range(0, comments.size - 1), comment);
            }
            for (String comment : comments) {
                text = new StringBuilder(String.valueOf(text)).append(comment).toString();
            }
            game.dialogs.add(new MessageEvent(text, "ALBUM FEEDBACK"));
            game.band.addFans(250.0F * ratio);
            // Usage eases one step toward 0 after each report: 6 becomes 5, and the style stops
            // counting as overused.
            for (int style = 0; style < 8; style++) {
                if (styleUsage[style] > 0) {
                    styleUsage[style]--;
                } else if (styleUsage[style] < 0) {
                    styleUsage[style]++;
                }
            }
            // The first style to pass the threshold becomes a trademark
            int trademarkStyle = 0;
            int direction = 0;
            boolean newTrademark = false;
            // For each style the negative score is checked before the positive one, and the loop
            // stops at the first new trademark, so at most one is granted per report. Example: at
            // threshold 15 a positive score of 16 makes a trademark and the threshold becomes 20.
            for (int style = 0; style < 8; style++) {
                if (game.studio.negativeStyleScore[style] > styleThreshold && !game.studio.negativeTrademark[style]) {
                    game.studio.negativeTrademark[style] = true;
                    styleThreshold += 5;
                    newTrademark = true;
                    direction = -1;
                    trademarkStyle = style;
                    break;
                }
                if (game.studio.positiveStyleScore[style] > styleThreshold && !game.studio.positiveTrademark[style]) {
                    game.studio.positiveTrademark[style] = true;
                    styleThreshold += 5;
                    newTrademark = true;
                    direction = 1;
                    trademarkStyle = style;
                    break;
                }
            }
            if (newTrademark) {
                // direction -1 or 1 picks the style's negative or positive name, so style 2 with 1
                // gives "fast speed".
                String trademarkText = styleName(trademarkStyle, direction)
                        .concat(" has become a trademark style for your band, thus making your music easy to recognize. You have gained more fans and fame because of this.");
                game.dialogs.add(new MessageEvent(trademarkText, "DISTINCT STYLE"));
                game.band.addFame(350.0F);
                game.band.addFans(250.0F);
            }
        }
    }

    /**
     * Reprices the five campaigns from the band's reputation, fame level, fan level and album
     * promotions, using integer division and a floor per price. Example: reputation 30 makes
     * campaign 0 cost 15000 + 5000 + 20000 = 40000 and 2 points, while campaign 1 comes out at
     * -30000 and is raised to 5000 with 1 point.
     */
    public void updatePrCosts() {
        prMoneyCosts[0] = game.band.getReputation() / 10 * 5000 + 5000 + game.band.getReputation() / 20 * 20000;
        if (prMoneyCosts[0] < 5000) {
            prMoneyCosts[0] = 5000;
        }
        prPointCosts[0] = game.band.getReputation() / 15;
        if (prPointCosts[0] < 1) {
            prPointCosts[0] = 1;
        }
        // Reputation -30 mirrors this: -30 / 10 and -30 / 20 truncate to -3 and -1, giving 5000 +
        // 15000 + 20000 = 40000.
        prMoneyCosts[1] = 5000 - game.band.getReputation() / 10 * 5000 - game.band.getReputation() / 20 * 20000;
        if (prMoneyCosts[1] < 5000) {
            prMoneyCosts[1] = 5000;
        }
        prPointCosts[1] = -game.band.getReputation() / 15;
        if (prPointCosts[1] < 1) {
            prPointCosts[1] = 1;
        }
        // Example: fame level 6 costs 30000 + 1000 + 40000 = 71000 and 3 points.
        prMoneyCosts[2] = game.band.getFameLevel() * 5000 + 1000 + game.band.getFameLevel() / 3 * 20000;
        if (prMoneyCosts[2] < 1000) {
            prMoneyCosts[2] = 1000;
        }
        prPointCosts[2] = game.band.getFameLevel() / 2;
        if (prPointCosts[2] < 1) {
            prPointCosts[2] = 1;
        }
        prMoneyCosts[3] = game.band.getFanLevel() * 5000 + 1000 + game.band.getFanLevel() / 3 * 20000;
        if (prMoneyCosts[3] < 1000) {
            prMoneyCosts[3] = 1000;
        }
        prPointCosts[3] = game.band.getFanLevel() / 2;
        if (prPointCosts[3] < 1) {
            prPointCosts[3] = 1;
        }
        // Without an album on sale only the money price of campaign 4 is set and its point price
        // keeps its last value. With two promotions done it costs 300000 and 3 points.
        if (!isAlbumOnMarket()) {
            prMoneyCosts[4] = 100000;
        } else {
            prMoneyCosts[4] = 100000 + 100000 * game.band2.album.promotions;
            prPointCosts[4] = game.band2.album.promotions + 1;
        }
        // Halving comes after the floors, so a 5000 price can drop to 2500.
        if (game.band.fameAheadOfFans) {
            for (int i = 0; i < 5; i++) {
                prMoneyCosts[i] = prMoneyCosts[i] / 2;
            }
        }
    }
}
