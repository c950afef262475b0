/*
 * Tour upgrade that does nothing on purchase; onApply calls the venue state's monitors effect
 * whether or not it runs from a save, and the price is a flat 25000.
 */
package com.a.a.upgrade;

import com.sellero.tycoon.Game;

public class MonitorsItem extends Upgrade {
    public MonitorsItem(final Game g) {
        this.id = 48;
        this.name = "Monitors";
        // The percentage shown is a literal 5 in this text, separate from whatever applyMonitors
        // does.
        this.description = String.format("Tour happiness +%d%%", 5);
        this.affectsTour = true;
    }
    
    @Override
    public void onPurchase(final Game g) {
    }
    
    @Override
    public void onApply(final Game g, final boolean fromSave) {
        g.venueState.applyMonitors();
    }
    
    @Override
    public void applyIcon(final Game g) {
        this.icon = g.assets.monitorsIcon;
    }
    
    @Override
    public void updatePrice(final Game g) {
        this.price = 25000;
    }
}
