/*
 * Second road crew tier, marked as chained: onApply raises venue reputation to at least 2 and then
 * calls copyFrom on the level 1 item given to the constructor. The description reads the tier 2
 * tour cost.
 */
package com.a.a.upgrade;

import com.sellero.tycoon.Game;
import com.sellero.tycoon.GameUtil;
import com.sellero.tycoon.Band2;

public class RoadCrewLevel2Item extends Upgrade
{
    /**
     * Set once in the constructor and used without a null check in onApply, so callers must pass a
     * real level 1 item.
     */
    public RoadCrewLevel1Item roadCrew;
    
    public RoadCrewLevel2Item(final RoadCrewLevel1Item itemRoadCrew, final Game g) {
        this.id = 34;
        this.roadCrew = itemRoadCrew;
        this.name = "Road crew lvl 2";
        this.description = "Enables festival tours. " + String.format("Yearly cost: %s$", GameUtil.addThousandsSeparatorsInt(Band2.tourCosts[2]));
        this.affectsTour = true;
        this.isChained = true;
    }
    
    @Override
    public void onPurchase(final Game g) {
    }
    
    @Override
    public void onApply(final Game g, final boolean fromSave) {
        // Only raises reputation, so restoring tiers in any order ends at the highest applied
        // value.
        if (g.venueState.reputation < 2) {
            g.venueState.reputation = 2;
        }
        // Runs after the reputation change, and it runs on save restore too because fromSave is
        // not checked.
        this.roadCrew.copyFrom(this);
    }
    
    @Override
    public void applyIcon(final Game g) {
        this.icon = g.assets.roadCrewIcon;
    }
    
    @Override
    public void updatePrice(final Game g) {
        this.price = 30000;
    }
}
