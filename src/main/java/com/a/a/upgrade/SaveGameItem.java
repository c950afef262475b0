/*
 * Repeatable consumable whose purchase plays a sound and calls setPendingBack with false; onApply
 * is empty, and the price rises once per owned unit with steps that depend on difficulty.
 */
package com.a.a.upgrade;

import com.sellero.tycoon.Game;

public class SaveGameItem extends Upgrade
{
    public SaveGameItem()
    {
        super();
        this.id = 36;
        this.name = "Save game";
        this.description = "Saves game";
        this.flavorText = "If you like to play it safe";
        // The only repeatable item among these files; the other consumables set this to false.
        this.repeatable = true;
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
        // Runs after the sound; what happens with the pending flag is left to Game.
        g.setPendingBack(false);
    }
    
    @Override
    public void onApply(final Game g, final boolean fromSave) {
    }
    
    @Override
    public void applyIcon(final Game g) {
        this.icon = g.assets.saveGameIcon;
    }
    
    @Override
    public void updatePrice(final Game g) {
        this.price = 125;
        // One step per owned unit, chosen by the running price. Difficulty 0 adds 125 below 1000,
        // then 250 below 5000, then 500. Difficulty 1 with 4 units: 125, 250, 375, 500, 750. Any
        // other difficulty doubles below 1000, so 125, 250, 500, 1000, then adds 1000 per unit
        // until the price reaches 1000000, where it stops.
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
                if (this.price >= 1000000) {
                    continue;
                }
                this.price += 1000;
            }
        }
    }
}
