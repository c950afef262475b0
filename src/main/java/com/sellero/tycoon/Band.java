/*
 * Tracks one band's mood, level and album cycle, advanced once a day by dailyUpdate. A signed band
 * writes (recording) until daysElapsed reaches albumDays. It then waits for the player with
 * neither flag set, and after startAlbum it is inStudio until studioDaysLeft runs out. At that
 * point the album ships and a new writing phase starts at once. Sales of the shipped album run
 * alongside, paying royaltyPerDay each day until salesDaysLeft reaches 0. Mood changes go through
 * adjustMood and become a 1 to 5 rating in updateMoodLevel, while the level is recomputed daily
 * from fanPoints.
 */
package com.sellero.tycoon;

import com.game.event.HelpOptionsEvent;
import com.game.event.MessageEvent;
import com.game.event.ReadyToRecordEvent;

public class Band {

    public int type; // Band category.
    public int genre; // Special ability.
    public String name = Strings.defaultName; // Band name.
    public boolean signed; // If the band is signed under an label
    public boolean recording; // If they are creating an album at this moemnt. 
    public int level;
    public int id; // Band number. 
    public int unhappyDays; // How many days they have been unhappy in a row.
    public boolean resigned; // Whether they have been signed before.
    public int fanPoints; // Fan status. Gained while creating albums.
    public float moodScore; // Their mood. 
    public int moodRating; // Their mood rating, from 1 to 5. Based on moodScore.
    public int daysElapsed; // Days elapsed since the recording session began.
    public int albumDays; // Number of days needed to create an album.
    int waitDays; // How long they have been waiting.
    public int fundsNeeded; // Funds required to start the recording.
    public int tier; // Percentage of album sales received as royalties.
    public int salesTrend;
    public int albumSales;
    public int royaltyPerDay; // Earnings per release day.    
    public int salesDaysLeft; // Release days left.
    public int productionCost; // Initial production cost.
    public int totalProfit;
    public boolean inStudio;
    public int studioDaysLeft;

    public int initialStudioDays;
    Game game;
    private boolean dailyUpdating; // Defers the mood level check to the end of dailyUpdate.

    public Band(int bandId, int bandCategory, int bandGenre, Game g) {
        this.game = g;
        this.id = bandId;
        this.type = bandCategory;
        this.genre = bandGenre;
        signed = false;
        // 250 lies in the 200 to 299 band, which matches the starting rating of 3.
        moodScore = 250.0F;
        recording = false;
        level = 1;
        resigned = false;
        fanPoints = 0;
        moodRating = 3;
        unhappyDays = 0;
        loadBandName(bandCategory, bandGenre);

    }

    /**
     * Reads only key 24, where saveState stores the id, returning -1 when it is absent; the prefs
     * block is closed before returning.
     */
    public static int readBandId(String fp, int type, Game g) {
        g.prefs.load(fp, type);
        int x;
        x = g.prefs.get(24, -1);
        g.prefs.close();
        return x;
    }

    /**
     * A genre of 0 to 6 picks one name table and type indexes it; any other genre, or a type past
     * the table's end, leaves the name as ERROR.
     */
    private void loadBandName(int type, int genre) {
        name = "ERROR";
        String[] ds = null;
        if (genre == 0) {
            ds = game.strings.bandNamesGenre0;
        }
        if (genre == 1) {
            ds = game.strings.bandNamesGenre1;
        }
        if (genre == 2) {
            ds = game.strings.bandNamesGenre2;
        }
        if ( genre == 3) {
            ds = game.strings.bandNamesGenre3;
        }
        if (genre == 4) {
            ds = game.strings.bandNamesGenre4;
        }
        if (genre == 5) {
            ds = game.strings.bandNamesGenre5;
        }
        if (genre == 6) {
            ds = game.strings.bandNamesGenre6;
        }

        if (ds != null && type < ds.length) {
            name = ds[type];
        }
    }
    public int getWeight() {
        return 1;
    }

    /**
     * The recording fee is compared with skillpoints in canRecord and the other fee with
     * development points in canTour. Example: level 3 with mood 4 costs 3 * 50 + 150 + 100 = 400 to record.
     */
    public int calculateFee(boolean recordingFee) {
        int cost = 0;
        if (recordingFee) {
            cost = level * 50 + 150;
            if (moodRating > 3) {
                cost += 100;
            }
        } else {
            // The other fee is half the level rounded down, one more at mood 4 or 5 and one less
            // at 1 or 2, with 1 as the minimum. Example: level 7 at mood 5 costs 3 + 1 = 4, and
            // level 1 at mood 2 would be -1, which becomes 1.
            cost = level / 2;
            if (moodRating > 3) {
                cost += 1;
            }
            if (moodRating < 3) {
                cost -= 1;
            }
            if (cost < 1) {
                cost = 1;
            }
        }
        return cost;
    }

    public String saveState(int i) {
        // Key 7 is not used; loadState reads the same keys with the same meanings, so both must
        // change together.
        game.prefs.begin(i);
        game.prefs.put(0, type);
        game.prefs.put(1, daysElapsed);
        game.prefs.put(2, albumDays);
        game.prefs.put(3, moodRating);
        game.prefs.put(4, moodScore);
        game.prefs.put(5, fanPoints);
        game.prefs.put(6, waitDays);
        game.prefs.put(8, genre);
        game.prefs.put(9, level);
        game.prefs.put(10, fundsNeeded);
        game.prefs.put(11, royaltyPerDay);
        game.prefs.put(12, tier);
        game.prefs.put(13, totalProfit);
        game.prefs.put(14, productionCost);
        game.prefs.put(15, studioDaysLeft);
        game.prefs.put(16, albumSales);
        game.prefs.put(17, salesDaysLeft);
        game.prefs.put(18, salesTrend);
        game.prefs.put(19, unhappyDays);
        game.prefs.put(20, inStudio);
        game.prefs.put(21, resigned);
        game.prefs.put(22, signed);
        game.prefs.put(23, recording);
        game.prefs.put(24, id);
        game.prefs.put(25, initialStudioDays);
        return game.prefs.build();
    }

    /**
     * Scales a change by the perk bonus from getPerkBonus(1): gains grow by that percent, losses
     * shrink by it, and losses are then multiplied by upgrade factor 12. Example with a bonus of
     * 20: +100 becomes 120 and -100 becomes -80 before the factor. A change that scales to 0,
     * including a call with 0, becomes a loss of 1.
     */
    public void adjustMood(float amount, Game g) {
        int minFee = g.bandState.getPerkBonus(1);
        if (amount > 0.0F) {
            minFee += 100;
            amount = (minFee * amount) / 100.0F;

        } else {
            amount = ((100 - minFee) * amount)
                    / 100.0F;
        }
        if (amount == 0.0F) {
            amount = -1;
        }
        if(amount<0.0F)amount *= g.upgrades.getFactor(12, true);
        moodScore += amount;
        if (!dailyUpdating) {
            // Outside dailyUpdate the rating is refreshed at once; inside it the check waits, so
            // unhappy days and the resign roll are counted once per day.
            updateMoodLevel(g);
        }
    }

    /**
     * tier is the royalty percentage. Tier 50 costs 200 mood and 40 costs 100, 30 costs the
     * minimum loss of 1 through adjustMood's zero rule, and any other tier gives 100. Studio time
     * is 30 days plus game.random.range(0, 30).
     */
    public void startAlbum(int tier, Game g) {
        waitDays = 0;
        this.tier = tier;
        if (tier == 50) {
            adjustMood(-200.0F, g);
        } else if (tier == 40) {
            adjustMood(-100.0F, g);
        } else if (tier == 30) {
            adjustMood(0.0F, g);
        } else {
            adjustMood(100.0F, g);
        }
        // adjustMood skips the rating refresh while a daily update runs; this call brings the
        // rating up to date either way.
        updateMoodLevel(g);
        inStudio = true;
        studioDaysLeft = game.random.range(0, 30)
                + 30;
        initialStudioDays = studioDaysLeft;
    }

    public void signWithLabel(Game g) {
        signed = true;
        resigned = true;
        startRecording(g);
        // Zeroing the royalty means any sales days still counting down pay nothing.
        royaltyPerDay = 0;
        moodScore = 250.0F;
        moodRating = 3;
        unhappyDays = 0;
        g.bandState.addMember(this);
    }

    public void loadState(String filePath, int i) {

        // Values missing from the data fall back to 0 or false, and to -1 for the id.
        game.prefs.load(filePath, i);
        type = game.prefs.get(0, 0);
        daysElapsed = game.prefs.get(1, 0);
        albumDays = game.prefs.get(2, 0);
        moodRating = game.prefs.get(3, 0);
        moodScore = game.prefs.get(4, 0.0F);
        fanPoints = game.prefs.get(5, 0);
        waitDays = game.prefs.get(6, 0);
        genre = game.prefs.get(8, 0);
        level = game.prefs.get(9, 0);
        fundsNeeded = game.prefs.get(10, 0);
        royaltyPerDay
                = game.prefs.get(11, 0);
        tier = game.prefs.get(12, 0);
        totalProfit = game.prefs.get(13, 0);
        productionCost
                = game.prefs.get(14, 0);
        studioDaysLeft
                = game.prefs.get(15, 0);
        albumSales = game.prefs.get(16, 0);
        salesDaysLeft = game.prefs.get(17, 0);
        salesTrend = game.prefs.get(18, 0);
        unhappyDays = game.prefs.get(19, 0);
        inStudio = game.prefs.get(20, false);
        resigned = game.prefs.get(21, false);
        signed = game.prefs.get(22, false);
        recording = game.prefs.get(23, false);
        id = game.prefs.get(24, -1);
        initialStudioDays
                = game.prefs.get(25, 0);
        game.prefs.close();
        // The name is not saved, so it is rebuilt from the loaded type and genre.
        loadBandName(type, genre);
    }

    /**
     * autoResign true skips the popup; the band is removed from bandState either way.
     */
    public void resignBand(boolean autoResign, Game g) {
        signed = false;

        if (!autoResign) {
            g.popupLayer.show(new MessageEvent(name + " have had enough of you and the way you are running your record company. They have decided to leave.", "BAND RESIGNS"));
        }
        g.bandState.removeMember(this);
    }

    /**
     * Writing time is game.random.range(300, 400) days scaled by upgrade factor 11, then cut by
     * the ability percent for genre 0. Example: 350 days at factor 1 for a level 3 genre 0 band
     * gives 350 * 70 / 100 = 245. At level 10 the cut is 100 percent, so albumDays becomes 0 and
     * writing ends on the next daily update.
     */
    public void startRecording(Game g) {
        recording = true;
        albumDays = game.random.range(300, 400);
        albumDays = (int) (albumDays * g.upgrades.getFactor(11, true));
        inStudio = false;
        if (genre == 0) {
            albumDays = ((100 - getSpecialAbilityValue(g)) * albumDays) / 100;
        }
        daysElapsed = 0;
    }

    /**
     * Caps moodScore at 500 but sets no lower bound. The rating goes up one step per 100 points:
     * 400 and above is 5, below 100 is 1.
     */
    public void updateMoodLevel(Game g) {
        if (moodScore > 500.0F) {
            moodScore = 500.0F;
        }
        int previousMood = moodRating;
        if (moodScore >= 400.0F) {
            moodRating = 5;
        } else if (moodScore >= 300.0F) {
            moodRating = 4;
        } else if (moodScore >= 200.0F) {
            moodRating = 3;
        } else if (moodScore >= 100.0F) {
            moodRating = 2;
        } else {
            moodRating = 1;
        }
        // Each call at rating 1 adds an unhappy day. Once there are more than 100 such days, every
        // further call gives a chance, game.random.range(0, 99) below 2, that the band leaves.
        if (moodRating == 1) {
            unhappyDays += 1;
            if (unhappyDays > 100 && game.random.range(0, 99) < 2) {
                resignBand(false, g);
            }
        } else {
            unhappyDays = 0;
        }
        // The warning fires only when the rating drops to 1 from a higher one, and not once the
        // score has fallen to -50 or lower.
        if (moodRating == 1 && previousMood > 1 && moodScore > -50) {
            g.popupLayer.show(new MessageEvent("The mood of " + name + " is dangerously low. They are very unhappy with the way you've been handling them, and are thinking about changing to a different record label. You should try to improve things before it's too late. They won't get any experience while they are this unhappy." ,
                    "MOOD LOW"));
        }
    }

    /**
     * Level depends only on fanPoints: 3600 gives 5 and 3599 gives 4. The popup shows only on a
     * rise, so a lower value drops the level silently.
     */
    public void updateLevel(Game g) {
        int previousLevel = level;
        if (fanPoints >= 11000) {
            level = 10;
        } else if (fanPoints >= 9000) {
            level = 9;
        } else if (fanPoints >= 7000) {
            level = 8;
        } else if (fanPoints >= 5500) {
            level = 7;
        } else if (fanPoints >= 4000) {
            level = 6;
        } else if (fanPoints >= 3600) {
            level = 5;
        } else if (fanPoints >= 2500) {
            level = 4;
        } else if (fanPoints >= 1500) {
            level = 3;
        } else if (fanPoints >= 650) {
            level = 2;
        } else {
            level = 1;
        }
        if (previousLevel < level) {
            g.popupLayer.show(new MessageEvent(name
                    + " have now reached level " + level
                    + ". They will now make better records, but it will also be more expensive to produce them. Their special ability has also improved.",
                    "RECORD LABEL BAND LEVEL UP", 5));
        }
    }

    // Update Band State
    public void dailyUpdate(Game g) {
        // Runs before dailyUpdating is set, so this loss updates the rating at once; bands at mood
        // 4 or 5 lose a point on 35 of the 100 roll values.
        if (moodRating > 3) {
            if (game.random.range(0, 99) < 35) {
                adjustMood(-1.0F, g);
            }
        }
        dailyUpdating = true;

        // Rating 1 earns no fan points, while ratings 2 to 5 earn 1 to 4 per day; the studio
        // branch below uses the same table.
        if (recording) {
            if (moodRating == 5) {
                fanPoints += 4;
            } else if (moodRating == 4) {
                fanPoints += 3;
            } else if (moodRating == 3) {
                fanPoints += 2;
            } else if (moodRating == 2) {
                fanPoints += 1;
            }
            daysElapsed++;
            // daysElapsed starts at 0 and grows by 1; writing ends on the first day it reaches albumDays.
            if (daysElapsed >= albumDays) {
                recording = false;
                if (level == 1) {
                    // fundsNeeded rises with level from 100000 to 10000000 and becomes
                    // productionCost. albumSales is a tenth of it times game.random.range(30, 50):
                    // level 2 with a roll of 40 gives 15000 * 40 = 600000.
                    fundsNeeded = 100000;
                } else if (level == 2) {
                    fundsNeeded = 150000;
                } else if (level == 3) {
                    fundsNeeded = 250000;
                } else if (level == 4) {
                    fundsNeeded = 500000;
                } else if (level == 5) {
                    fundsNeeded = 1000000;
                } else if (level == 6) {
                    fundsNeeded = 2000000;
                } else if (level == 7) {
                    fundsNeeded = 3000000;
                } else if (level == 8) {
                    fundsNeeded = 5000000;
                } else if (level == 9) {
                    fundsNeeded = 7500000;
                } else if (level == 10) {
                    fundsNeeded = 10000000;
                }
                productionCost = fundsNeeded;
                albumSales = (fundsNeeded / 10) * game.random.range(
                        30, 50);
                // Rolls below 8 mark a weak album (trend 1), rolls from 8 to 19 a hit (trend 2),
                // and the rest a normal one.
                int random = game.random.range(0, 99);
                if (random < 8) {
                    salesTrend = 1;
                } else if (random < 20) {
                    salesTrend = 2;
                } else {
                    salesTrend = 0;
                }
                waitDays = 0;
                // With neither recording nor inStudio set, the band now waits for startAlbum.
                g.popupLayer.show(new ReadyToRecordEvent(this, g));
            }
        } else if (inStudio) {
            if (moodRating == 5) {
                fanPoints += 4;
            } else if (moodRating == 4) {
                fanPoints += 3;
            } else if (moodRating == 3) {
                fanPoints += 2;
            } else if (moodRating == 2) {
                fanPoints += 1;
            }
            studioDaysLeft -= 1;
            if (studioDaysLeft <= 0) {
                // startRecording sets a new albumDays, and that value becomes the sales length
                // just below, so sales and the next writing phase run side by side.
                startRecording(g);
                if (salesTrend == 1) {
                    // Weak albums keep 50 to 80 percent of the estimated sales and hits get 125 to
                    // 180 percent, per the range bounds passed.
                    albumSales = (albumSales * game.random.range(
                            50, 80))
                            / 100;
                } else if (salesTrend == 2) {
                    albumSales = (albumSales * game.random.range(
                            125, 180))
                            / 100;
                }
                inStudio = false;
                salesDaysLeft = Math.max(albumDays - 1, 1);
                // Guards the division. Example: sales of 400000 over 349 days
                // at tier 30 give 400000 / 349 = 1146, then 1146 * 30 / 100 = 343 per day.
                if (salesDaysLeft != 0) {
                    royaltyPerDay = (albumSales / salesDaysLeft) * tier / 100;
                }
                String text = "The new album by " + name
                        + " has been produced and is now hitting the shelves around the world. ";
                if (salesTrend == 1) {
                    text += "Unfortunately it seems that demand for the record is not as high as hoped, and the first sale figures have been quite poor.";
                } else if (salesTrend == 2) {
                    text += "The record seems to be a bigger hit than expected, and the first sale figures are much higher than estimated.";
                } else {
                    text += "According to the first sale figures, the record is selling as expected.";
                }
                text += " You are receiving "
                        + GameUtil.addThousandsSeparatorsInt(royaltyPerDay)
                        + "$ per day.";
                g.popupLayer.show(new MessageEvent(text, "ALBUM PRODUCED"));
            }
        } else {
            // Waiting costs a point of scaled mood each day, with reminders at exactly 100 and 200
            // days.
            waitDays++;
            if (waitDays == 100
                    || waitDays == 200) {
                g.popupLayer.show(new MessageEvent(name
                        + " are still waiting for you to produce their new album. The longer they have to wait, the more angry they will become.", "BAND WAITING"));
            }
            adjustMood(-1.0F, g);
        }
        // Runs in every state, so an album pays its first royalty on the day it ships.
        if (salesDaysLeft > 0) {
            salesDaysLeft--;
            g.bandState.addMoney((long) royaltyPerDay, 2);
            totalProfit += royaltyPerDay;
            if (salesDaysLeft == 0) {
                royaltyPerDay = 0;
                // Profit subtracts productionCost once; a loss is shown as a minus sign before the
                // formatted absolute value.
                int profit = totalProfit - productionCost;
                String profitString;
                if (profit >= 0) {
                    profitString = GameUtil.addThousandsSeparatorsInt(profit);
                } else {
                    profitString = "-" + GameUtil.addThousandsSeparatorsInt(-profit);
                }
                g.popupLayer.show(new MessageEvent("The previous album from " + name
                        + " is now off the market. Your total profit, including the cost of production, was " + profitString
                        + "$.", "ALBUM SALES END"));
                totalProfit = 0;
            }
        }
        // Clearing the flag before this single check counts the day's mood changes once; the level
        // is then recomputed from the day's fan points.
        dailyUpdating = false;
        updateMoodLevel(g);
        updateLevel(g);
    }

    /**
     * Both boost methods do the same thing: a 100-point gain before perk scaling, then a rating
     * refresh.
     */
    public void boostMood(Game g) {
        adjustMood(100.0F, g);
        updateMoodLevel(g);
    }

    public void boostMoodEvent(Game g) {
        adjustMood(100.0F, g);
        updateMoodLevel(g);
    }

    /**
     * getBandPoints must cover the recording fee, while canTour compares available slots with the
     * other fee.
     */
    public boolean canRecord(Game g) {
        return g.bandState.getBandPoints() >= calculateFee(true);
    }

    public boolean canTour(Game g) {
        return g.bandState.getAvailableSlots() >= calculateFee(false);
    }

    public boolean canRelease(Game g) {
        // getWeight returns 1 here, so releasing needs the funds and one development point.
        return g.bandState.getMoney() >= fundsNeeded && g.bandState.getAvailableSlots() >= getWeight();
    }

    /**
     * genre indexes genreNames directly, so it must be within the array's range.
     */
    public String getGenreName(Game g) {
        return g.strings.genreNames[genre];
    }

    /**
     * Genre 0 gets 10 percent per level, which startRecording uses to shorten writing; genres 1 to
     * 6 get 3 per level and any other genre gets 0.
     */
    public int getSpecialAbilityValue(Game g) {
        int value = 0;
        if (genre == 0) {
            value = level * 10;
        } else if (genre == 1) {
            value = level * 3;
        } else if (genre == 2) {
            value = level * 3;
        } else if (genre == 3) {
            value = level * 3;
        } else if (genre == 4) {
            value = level * 3;
        } else if (genre == 5) {
            value = level * 3;
        } else if (genre == 6) {
            value = level * 3;
        }
        return value;
    }

    /**
     * Genres 2 and 6 show the bare percentage, the others a leading plus.
     */
    public String getSpecialAbilityText(Game g) {
        String s = "";
        if (genre == 6 || genre == 2) {
            s += getSpecialAbilityValue(g) + "%";
        } else {
            s += "+" + getSpecialAbilityValue(g) + "%";
        }

        return s;
    }

    public void showProfile(Game g) {
        g.popupLayer.show(new HelpOptionsEvent(this, g));
    }
}
