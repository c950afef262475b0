/*
 * First road crew tier: onApply raises the venue reputation to at least 1, and the chained tiers
 * above hold a reference to this item. The price is a flat 5000.
 */
package com.a.a.upgrade;

import com.sellero.tycoon.Game;
import com.sellero.tycoon.GameUtil;
import com.sellero.tycoon.Band2;

public class RoadCrewLevel1Item extends Upgrade
{
    public RoadCrewLevel1Item(final Game g)
    {
        super();
        this.id = 33;
        this.name = "Road crew lvl 1";
        // tourCosts is indexed by tier, 1 here, and levels 2 to 4 read indexes 2 to 4, so the
        // array needs at least five entries.
        this.description = "Enables album tours. " + String.format("Yearly cost: %s$", GameUtil.addThousandsSeparatorsInt(Band2.tourCosts[1]));
        this.affectsTour = true;
    }
    
    @Override
    public void onPurchase(final Game g) {
    }
    
    @Override
    public void onApply(final Game g, final boolean fromSave) {
        // Raises reputation to 1 but never lowers it, so applying this after a higher tier keeps
        // the higher value.
        if (g.venueState.reputation < 1) {
            g.venueState.reputation = 1;
        }
    }
    
    @Override
    public void applyIcon(final Game g) {
        this.icon = g.assets.roadCrewIcon;
    }
    
    @Override
    public void updatePrice(final Game g) {
        this.price = 5000;
    }
}
