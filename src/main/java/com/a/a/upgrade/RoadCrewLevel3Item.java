/*
 * Third road crew tier, marked as chained: onApply raises venue reputation to at least 3 and then
 * calls copyFrom on the shared level 1 item. The price is a flat 130000.
 */
package com.a.a.upgrade;

import com.sellero.tycoon.Game;
import com.sellero.tycoon.GameUtil;
import com.sellero.tycoon.Band2;

public class RoadCrewLevel3Item extends Upgrade
{
    /**
     * Must be non-null, since onApply dereferences it with no check; it comes straight from the
     * constructor argument.
     */
    public RoadCrewLevel1Item roadCrew;
    
    public RoadCrewLevel3Item(final RoadCrewLevel1Item itemRoadCrew, final Game g) {
        this.id = 35;
        this.roadCrew = itemRoadCrew;
        this.name = "Road crew lvl 3";
        this.description = "Enables world tours. " + String.format("Yearly cost: %s$", GameUtil.addThousandsSeparatorsInt(Band2.tourCosts[3]));
        this.isChained = true;
        this.affectsTour = true;
    }
    
    @Override
    public void onPurchase(final Game g) {
    }
    
    @Override
    public void onApply(final Game g, final boolean fromSave) {
        // Reputation is only ever raised here, so a tier 4 value already in place survives this
        // call.
        if (g.venueState.reputation < 3) {
            g.venueState.reputation = 3;
        }
        this.roadCrew.copyFrom(this);
    }
    
    @Override
    public void applyIcon(final Game g) {
        this.icon = g.assets.roadCrewIcon;
    }
    
    @Override
    public void updatePrice(final Game g) {
        this.price = 130000;
    }
}
