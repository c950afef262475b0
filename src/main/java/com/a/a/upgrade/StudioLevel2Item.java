/*
 * Second studio tier, marked as chained: onApply adds to the studio count, raises the recording
 * bonus to at least 200, updates the studio only on a real purchase, and calls copyFrom on the
 * level 1 item it holds. Unlike level 1 it adds no notice and no tutorial step.
 */
package com.a.a.upgrade;

import com.sellero.tycoon.Game;

public class StudioLevel2Item extends Upgrade
{
    /**
     * Set once by the constructor and dereferenced in onApply with no null check.
     */
    StudioLevel1Item studio;
    
    public StudioLevel2Item(final StudioLevel1Item itemStudio1) {
        this.id = 41;
        this.studio = itemStudio1;
        this.name = "Studio lvl 2";
        this.description = "Free to use. Can be rented. +200% maximum recording bonus.";
        this.isChained = true;
    }
    
    @Override
    public void onPurchase(final Game g) {
    }
    
    @Override
    public void onApply(final Game g, final boolean fromSave) {
        g.bandState.studioCount++;
        g.bandState.studioRented = true;
        if (g.bandState.studioBonus < 200) {
            g.bandState.studioBonus = 200;
        }
        // Only updateStudio is skipped on restore here; the count, rented flag and bonus are still
        // set.
        if (!fromSave) {
            g.bandState.updateStudio();
        }
        // Runs on restore too, after the band state changes above.
        this.studio.copyFrom(this);
    }
    
    @Override
    public void applyIcon(final Game g) {
        this.icon = g.assets.studioIcon;
    }
    
    @Override
    public void updatePrice(final Game g) {
        this.price = 3000000;
    }
}
