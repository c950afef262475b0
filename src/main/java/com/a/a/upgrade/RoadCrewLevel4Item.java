/*
 * Top road crew tier, marked as chained: onApply lifts venue reputation to at least 4 and calls
 * copyFrom on the level 1 item, on purchase and restore alike. Its price is a flat 250000.
 */
package com.a.a.upgrade;

import com.sellero.tycoon.Game;
import com.sellero.tycoon.GameUtil;
import com.sellero.tycoon.Band2;

public class RoadCrewLevel4Item extends Upgrade
{
    public RoadCrewLevel1Item roadCrew;
    
    /**
     * Like level 3, this holds the level 1 item, which copyFrom is then called on.
     */
    public RoadCrewLevel4Item(final RoadCrewLevel1Item itemRoadCrew, final Game g) {
        this.id = 51;
        this.roadCrew = itemRoadCrew;
        this.name = "Road crew lvl 4";
        // Reads index 4 of tourCosts, the highest index any road crew tier uses.
        this.description = "Enables stadium tours. " + String.format("Yearly cost: %s$", GameUtil.addThousandsSeparatorsInt(Band2.tourCosts[4]));
        this.isChained = true;
        this.affectsTour = true;
    }
    
    @Override
    public void onPurchase(final Game g) {
    }
    
    @Override
    public void onApply(final Game g, final boolean fromSave) {
        // Reputation 4 is the highest value set by the four tiers; this check keeps any larger
        // value already stored.
        if (g.venueState.reputation < 4) {
            g.venueState.reputation = 4;
        }
        this.roadCrew.copyFrom(this);
    }
    
    @Override
    public void applyIcon(final Game g) {
        this.icon = g.assets.roadCrewIcon;
    }
    
    @Override
    public void updatePrice(final Game g) {
        this.price = 250000;
    }
}
