/*
 * Tour upgrade whose purchase step does nothing; its effect comes only from onApply, which hands
 * off to the venue state, and its price stays at 6000.
 */
package com.a.a.upgrade;

import com.sellero.tycoon.Game;

public class BannerItem extends Upgrade {
    public BannerItem(final Game g) {
        this.id = 50;
        this.name = "Banner";
        // The 5 is a literal in the text and is not read back from the venue state, so changing
        // the real bonus needs this string changed too.
        this.description = String.format("Tour happiness +%d%%", 5);
        this.affectsTour = true;
    }
    
    @Override
    public void onPurchase(final Game g) {
    }
    
    @Override
    public void onApply(final Game g, final boolean fromSave) {
        g.venueState.applyBanner();
    }
    
    @Override
    public void applyIcon(final Game g) {
        this.icon = g.assets.bannerIcon;
    }
    
    @Override
    public void updatePrice(final Game g) {
        this.price = 6000;
    }
}
