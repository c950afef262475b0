/*
 * First studio tier: onApply records the studio in band state and lifts the recording bonus to at
 * least 100, then runs purchase-only steps when fromSave is false. The level 2 item holds a
 * reference to this one.
 */
package com.a.a.upgrade;

import com.sellero.tycoon.Game;

public class StudioLevel1Item extends Upgrade
{
    public StudioLevel1Item()
    {
        super();
        this.id = 40;
        this.name = "Studio lvl 1";
        this.description = "Free to use. Can be rented. +100% maximum recording bonus.";
    }
    
    @Override
    public void onPurchase(final Game g) {
    }
    
    @Override
    public void onApply(final Game g, final boolean fromSave) {
        // Incremented on every apply, restores included, so each apply call adds one.
        g.bandState.studioCount++;
        g.bandState.studioRented = true;
        // Raises the bonus to 100 without lowering the 200 that level 2 may already have set.
        if (g.bandState.studioBonus < 100) {
            g.bandState.studioBonus = 100;
        }
        // Booking reset, the studio status icon and tutorial step happen only on a real purchase, not when
        // restoring.
        if (!fromSave) {
            g.bandState.updateStudio();
            g.bandState.studioBooked = false;
            g.notices.addSlot(13, null);
            g.tutorialState.finishTutorialStep();
        }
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
