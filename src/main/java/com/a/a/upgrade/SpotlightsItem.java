/*
 * Tour upgrade that does nothing on purchase and calls the venue state's spotlights effect in
 * onApply, on restore as well; the price is a flat 300000.
 */
package com.a.a.upgrade;

import com.sellero.tycoon.Game;

public class SpotlightsItem extends Upgrade
{
    public SpotlightsItem(final Game g)
    {
        super();
        this.id = 24;
        this.name = "Spotlights";
        // The 5 is a literal in the text only, separate from the effect applied by
        // applySpotlights.
        this.description = String.format("Tour happiness +%d%%", 5);
        this.affectsTour = true;
    }
    
    @Override
    public void onPurchase(final Game g) {
    }
    
    @Override
    public void onApply(final Game g, final boolean fromSave) {
        g.venueState.applySpotlights();
    }
    
    @Override
    public void applyIcon(final Game g) {
        this.icon = g.assets.spotlightsIcon;
    }
    
    @Override
    public void updatePrice(final Game g) {
        this.price = 300000;
    }
}
