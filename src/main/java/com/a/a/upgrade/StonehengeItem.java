/*
 * Tour upgrade whose purchase step does nothing; onApply calls the venue state's Stonehenge effect
 * whether or not it comes from a save, and the price is a flat 65000.
 */
package com.a.a.upgrade;

import com.sellero.tycoon.Game;

public class StonehengeItem extends Upgrade {
    public StonehengeItem(final Game g) {
        this.id = 39;
        this.name = "Stonehenge";
        // The percentage is a literal in this string and does not come from applyStonehenge.
        this.description = String.format("Tour happiness +%d%%", 5);
        this.flavorText = "Make sure it's 18 feet tall";
        this.affectsTour = true;
    }
    
    @Override
    public void onPurchase(final Game g) {
    }
    
    @Override
    public void onApply(final Game g, final boolean fromSave) {
        g.venueState.applyStonehenge();
    }
    
    @Override
    public void applyIcon(final Game g) {
        this.icon = g.assets.stonehengeIcon;
    }
    
    @Override
    public void updatePrice(final Game g) {
        this.price = 65000;
    }
}
