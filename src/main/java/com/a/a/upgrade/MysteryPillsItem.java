/*
 * Consumable whose whole effect happens in onPurchase, looping over every band member: eligible
 * members are reset out of a problem state, members who accept pills get a 14-day effect, and
 * those who refuse get a speech line. Recruitment then opens for 14 days, a random boost may
 * apply, and band totals are recomputed. onApply is empty, so a save restore replays nothing.
 * updatePrice grows the price once per owned unit, with steps that depend on difficulty.
 */
package com.a.a.upgrade;

import com.sellero.tycoon.BandMember;
import com.sellero.tycoon.Game;

public class MysteryPillsItem extends Upgrade {
    public MysteryPillsItem() {
        this.id = 31;
        this.name = "Mystery pills";
        this.description = "All artist abilities +10% for 2 weeks. Also heals injured artists.";
        this.repeatable = false;
        this.needsMoney = false;
        this.visible = true;
        this.isConsumable = true;
        this.isTrainer = false;
        this.isInstant = false;
        this.isHidden = true;
        this.active = true;
        this.hasBonus = true;
    }
    
    @Override
    public void onPurchase(final Game g) {
        g.settingsState.itemUsed = true;
        for (int i = 0; i < g.bandState.members.size; ++i) {
            final BandMember m = g.bandState.members.get(i);
            // Only members with workState above 1, statusType 1 and no pill refusal are reset;
            // workState and problemTicks go to 0 before the effect block below runs.
            if (m.workState > 1 && m.statusType == 1 && !m.refusesPills) {
                m.workState = 0;
                m.problemTicks = 0;
                m.addEnergy((float) 0);
                m.showSpeechDelayed("I feel great!", 0);
            }
            if (!m.refusesPills) {
                // getWorkState is read after the reset block, so the order of the two blocks
                // decides whether a just-reset member gets the effect; members still at 3 skip the
                // effect and the stat recalculation.
                if (m.getWorkState() == 3) {
                    continue;
                }
                m.isHighlighted = true;
                m.effectDays = 14;
                m.recalculateStats();
                m.playEffect((float) 0);
            }
            else {
                m.showSpeechDelayed("I won't take it", (float) 0);
            }
        }
        // These two fields are set after the member loop, whatever any member did.
        g.bandState.recruitmentOpen = true;
        g.bandState.recruitmentDays = 14;
        g.audioMixer.playSound(70);
        if (g.random.nextInt(0, 1) == 0) {
            g.bandState.applyRandomBoost();
        }
        // Totals are recomputed last so they include every member's recalculated stats and any
        // boost.
        g.bandState.recalculateTotal();
    }
    
    @Override
    public void onApply(final Game g, final boolean fromSave) {
    }
    
    @Override
    public void applyIcon(final Game g) {
        this.icon = g.assets.mysteryPillsIcon;
    }
    
    @Override
    public void updatePrice(final Game g) {
        // Each owned unit adds one step chosen by the running price. At difficulty 0 with 3 units:
        // 500, 750, 1000, 1500. Any difficulty other than 0 or 1 doubles below 1000, then adds
        // 2000 until the price is at or above 1000000, where it stops rising.
        this.price = 500;
        for (int i = 0; i < this.ownedLevel; ++i) {
            if (g.difficulty == 0) {
                if (this.price < 1000) {
                    this.price += 250;
                }
                else if (this.price < 5000) {
                    this.price += 500;
                }
                else {
                    this.price += 1000;
                }
            }
            else if (g.difficulty == 1) {
                if (this.price < 1000) {
                    this.price += 250;
                }
                else if (this.price < 3000) {
                    this.price += 500;
                }
                else if (this.price < 10000) {
                    this.price += 1000;
                }
                else {
                    this.price += 2000;
                }
            }
            else if (this.price < 1000) {
                this.price *= 2;
            }
            else if (this.price < 1000000) {
                this.price += 2000;
            }
        }
    }
}
