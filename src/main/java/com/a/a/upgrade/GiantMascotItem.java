/*
 * Tour upgrade that does nothing on purchase and applies its effect through the venue state in
 * onApply, which also runs on restore because it ignores fromSave; the price is a flat 650000.
 */
package com.a.a.upgrade;

import com.sellero.tycoon.Game;

public class GiantMascotItem extends Upgrade {
    public GiantMascotItem(final Game g) {
        this.id = 26;
        this.name = "Giant mascot";
        this.description = String.format("Tour happiness +%d%%", 5);
        this.flavorText = "His name is Freddie";
        this.affectsTour = true;
    }
    
    @Override
    public void onPurchase(final Game g) {
    }
    
    @Override
    public void onApply(final Game g, final boolean fromSave) {
        // No guard against repeat calls here, so calling it more than once relies on
        // applyGiantMascot to handle it.
        g.venueState.applyGiantMascot();
    }
    
    @Override
    public void applyIcon(final Game g) {
        this.icon = g.assets.giantMascotIcon;
    }
    
    @Override
    public void updatePrice(final Game g) {
        this.price = 650000;
    }
}
