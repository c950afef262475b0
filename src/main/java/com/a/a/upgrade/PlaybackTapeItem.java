/*
 * Battle consumable whose purchase adds notes and skill through the budget state and marks that an
 * item was used; onApply is empty, and updatePrice raises the price once per owned unit with a cap
 * that depends on difficulty.
 */
package com.a.a.upgrade;

import com.sellero.tycoon.Game;

public class PlaybackTapeItem extends Upgrade
{
    public PlaybackTapeItem()
    {
        super();
        this.id = 46;
        this.name = "Playback tape";
        this.description = "Gives 20 notes and 20 skillpoints in battle";
        this.battleItem = true;
        this.repeatable = false;
        this.needsMoney = false;
        this.visible = true;
        this.isConsumable = true;
        this.isTrainer = false;
        this.isInstant = false;
        this.isHidden = false;
        this.active = false;
        this.hasBonus = false;
    }
    
    @Override
    public void onPurchase(final Game g) {
        g.budgetState.addNotesAndSkill();
        g.settingsState.itemUsed = true;
    }
    
    @Override
    public void onApply(final Game g, final boolean fromSave) {
    }
    
    @Override
    public void applyIcon(final Game g) {
        this.icon = g.assets.playbackTapeIcon;
    }
    
    @Override
    public void updatePrice(final Game g) {
        this.price = 1000;
        for (int i = 0; i < this.ownedLevel; ++i) {
            // Difficulty 0 adds 1000 per unit and stops at 10000, which it reaches after 9 units.
            if (g.difficulty == 0) {
                if (this.price >= 10000) {
                    continue;
                }
                this.price += 1000;
            }
            else if (this.price < 10000) {
                this.price += 1000;
            }
            else {
                if (this.price >= 1000000) {
                    continue;
                }
                this.price += 10000;
            }
        }
    }
}
