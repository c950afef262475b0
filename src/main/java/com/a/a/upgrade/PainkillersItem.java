/*
 * Battle consumable whose purchase heals band members through the budget state and marks that an
 * item was used; onApply is empty, and the price climbs with ownedLevel up to a cap that depends
 * on difficulty.
 */
package com.a.a.upgrade;

import com.sellero.tycoon.Game;

public class PainkillersItem extends Upgrade
{
    public PainkillersItem()
    {
        super();
        this.id = 29;
        this.name = "Painkillers";
        this.description = "Restores 1000 HP in battle (uses an action)";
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
        // The heal runs before itemUsed is set; both happen on every purchase, with no check on
        // battle state here.
        g.budgetState.healMembers();
        g.settingsState.itemUsed = true;
    }
    
    @Override
    public void onApply(final Game g, final boolean fromSave) {
    }
    
    @Override
    public void applyIcon(final Game g) {
        this.icon = g.assets.painkillersIcon;
    }
    
    @Override
    public void updatePrice(final Game g) {
        this.price = 10000;
        // price rises with each owned unit; capped lower on the easiest difficulty
        for (int i = 0; i < this.ownedLevel; ++i) {
            // Difficulty 0 adds 2000 per unit and clamps at 50000: 20 units give 10000 + 40000 =
            // 50000, and a 21st would give 52000, which is clamped back to 50000.
            if (g.difficulty == 0) {
                this.price += 2000;
                if (this.price <= 50000) {
                    continue;
                }
                this.price = 50000;
            }
            else {
                // Other difficulties add 10000 per unit until the price reaches 1000000; 99 units
                // give exactly 1000000 and any further units add nothing.
                if (this.price >= 1000000) {
                    continue;
                }
                this.price += 10000;
            }
        }
    }
}
