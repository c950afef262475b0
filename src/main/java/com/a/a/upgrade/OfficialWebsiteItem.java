/*
 * Upgrade that sets the band state's officialWebsite flag in onApply, on purchase and restore
 * alike, and has a flat price of 1000000.
 */
package com.a.a.upgrade;

import com.sellero.tycoon.Game;
import com.sellero.tycoon.GameUtil;

public class OfficialWebsiteItem extends Upgrade
{
    public OfficialWebsiteItem(final Game g)
    {
        super();
        this.id = 57;
        this.name = "Official website";
        // The yearly cost is only shown in this text; nothing in this class charges it.
        this.description = "Popularity decreases more slowly. " + String.format("Yearly cost: %s$", GameUtil.addThousandsSeparatorsInt(50000));
    }
    
    @Override
    public void onPurchase(final Game g) {
    }
    
    @Override
    public void onApply(final Game g, final boolean fromSave) {
        g.bandState.officialWebsite = true;
    }
    
    @Override
    public void applyIcon(final Game g) {
        this.icon = g.assets.officialWebsiteIcon;
    }
    
    @Override
    public void updatePrice(final Game g) {
        this.price = 1000000;
    }
}
