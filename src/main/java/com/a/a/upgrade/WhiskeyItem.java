/*
 * Consumable whose whole effect is in onPurchase: it plays a sound, calls reduceAllArtists, may
 * apply a random boost, marks that an item was used and recomputes band totals. onApply is empty,
 * and the price rises once per owned unit with steps that depend on difficulty.
 */
package com.a.a.upgrade;

import com.sellero.tycoon.Game;

public class WhiskeyItem extends Upgrade
{
    public WhiskeyItem()
    {
        super();
        this.id = 47;
        this.name = "Whiskey";
        this.description = "Reloads powers";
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
        g.audioMixer.playSound(70);
        // Runs before the optional boost, so any boost applies to the reduced state.
        g.bandState.reduceAllArtists();
        if (g.random.nextInt(0, 1) == 0) {
            g.bandState.applyRandomBoost();
        }
        g.settingsState.itemUsed = true;
        // Last step, so the total reflects both the reduction and any boost.
        g.bandState.recalculateTotal();
    }
    
    @Override
    public void onApply(final Game g, final boolean fromSave) {
    }
    
    @Override
    public void applyIcon(final Game g) {
        this.icon = g.assets.whiskeyIcon;
    }
    
    @Override
    public void updatePrice(final Game g) {
        this.price = 125;
        // One step per owned unit, chosen by the running price. Difficulty 0 with 8 units: 125
        // grows by 125 to 1000, then adds 250, giving 1250. Difficulty 1 adds 125 below 500, 250
        // below 2000, 500 below 4000 and then 1000. Other difficulties double below 1000, then add
        // 1000 until the price reaches 1000000.
        for (int i = 0; i < this.ownedLevel; ++i) {
            if (g.difficulty == 0) {
                if (this.price < 1000) {
                    this.price += 125;
                }
                else if (this.price < 5000) {
                    this.price += 250;
                }
                else {
                    this.price += 500;
                }
            }
            else if (g.difficulty == 1) {
                if (this.price < 500) {
                    this.price += 125;
                }
                else if (this.price < 2000) {
                    this.price += 250;
                }
                else if (this.price < 4000) {
                    this.price += 500;
                }
                else {
                    this.price += 1000;
                }
            }
            else if (this.price < 1000) {
                this.price *= 2;
            }
            else {
                // At or above 1000000 extra units leave the price unchanged.
                if (this.price >= 1000000) {
                    continue;
                }
                this.price += 1000;
            }
        }
    }
}
