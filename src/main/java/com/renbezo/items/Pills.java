/*
 * Consumable usable at home, in gigs and in the studio, whose price grows with each purchase.
 * onUse walks band members 0 to 4 twice: first it resets accepting members out of mode 3, then it
 * gives accepting members a 14-step pills timer and recalculates their abilities, while refusing
 * members speak up. It then sets the band-wide timer, queues sound 70 and may add a band talk
 * bubble.
 */
package com.renbezo.items;

import com.renbezo.Artist;
import com.renbezo.G;
import com.renbezo.GameThread;
import com.renbezo.H;

// Heals injured artists and boosts abilities
public class Pills extends Item {

    private static final long serialVersionUID = 1L;

    public Pills() {

        super();

        amount_in_shop = 2;
        name = "Mystery pills";
        description1 = "All artist abilities +10% for 2 weeks";
        description2 = "Also heals injured artists";
        description2_in_italic = false;
        requiredMoney = 500;
        unlimited_buys = true;
        unlimited_uses = false;
        storable = true;
        stimulant = true;
        usable_on_song = false;
        cloth = false;
        usable_in_gig = true;
        usable_in_home = true;
        usable_in_studio = true;

        setCostString();
    }

    @Override
    public void onBuy(GameThread gamethread) {

        // Difficulty 0 adds 250, 500 or 1000 depending on the current price, so 500 becomes 750,
        // then 1000, then 1500. Other levels double the price below 1000 and then add 2000 while
        // below 1000000, so 500 becomes 1000, then 3000, then 5000.
        if (gamethread.v.difficulty_level == 0) {

            if (requiredMoney < 1000)
                requiredMoney += 250;
            else if (requiredMoney < 5000)
                requiredMoney += 500;
            else
                requiredMoney += 1000;

        } else {

            if (requiredMoney < 1000)
                requiredMoney *= 2;
            else if (requiredMoney < 1000000)
                requiredMoney += 2000;
        }

        setCostString();
    }

    @Override
    public void onUse(GameThread gamethread) {

        // Cures injuries

        for (int i = 0; i < 5; i++) {

            // Expects getMember to return a member for each index from 0 to 4.
            Artist a = gamethread.band.getMember(i);

            if (a.mode == 3 && a.refuses_stimulants == false) {
                a.mode = 0;
                // Clears the away time as well, so the reset member is not left with a leftover
                // absence.
                a.away_time = 0;
                a.addSmokePuffParticles();
                a.addTalkBubble("I feel great!");
            }
        }

        // Stimulates

        for (int i = 0; i < 5; i++) {

            // Because the cure loop ran first, a member it moved from mode 3 to 0 is no longer
            // excluded by the mode check below, provided getMode reports that field.
            if (gamethread.band.getMember(i).refuses_stimulants == false) {

                if (gamethread.band.getMember(i).getMode() != 3) {

                    gamethread.band.getMember(i).pills = true;
                    gamethread.band.getMember(i).pills_counter = 14;
                    // Recalculated right after the flag is set, so the boost takes effect
                    // immediately.
                    gamethread.band.getMember(i).calcEffectiveAbilities();
                    gamethread.band.getMember(i).addSmallStarsParticle();
                }

            } else {
                gamethread.band.getMember(i).addTalkBubble("I won't take it");
            }
        }

        // The band-level timer starts at the same 14 as the member timers.
        gamethread.band.pills = true;
        gamethread.band.pills_counter = 14;

        gamethread.putSoundToBuffer(70);

        if (H.getRandomInt(0, 1) == 0) {
            gamethread.band.addStimulantTalkBubble();
        }
    }

    @Override
    public void loadIcon() {
        icon = G.item_ico_moodup;
    }
}
