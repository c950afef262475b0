/*
 * Upgrade that sets the band state's hasPrManager flag in onApply, on purchase and restore alike;
 * the purchase step does nothing, and the price is a flat 400000.
 */
package com.a.a.upgrade;

import com.sellero.tycoon.Game;
import com.sellero.tycoon.GameUtil;

public class PrManagerItem extends Upgrade
{
    public PrManagerItem()
    {
        super();
        this.id = 32;
        this.name = "PR Manager";
        // The yearly cost is only part of the text; this class does not charge it.
        this.description = "Fame decreases more slowly. Yearly cost: " + GameUtil.addThousandsSeparatorsInt(50000) + "$";
    }
    
    @Override
    public void onPurchase(final Game g) {
    }
    
    @Override
    public void onApply(final Game g, final boolean fromSave) {
        g.bandState.hasPrManager = true;
    }
    
    @Override
    public void applyIcon(final Game g) {
        this.icon = g.assets.prManagerIcon;
    }
    
    @Override
    public void updatePrice(final Game g) {
        this.price = 400000;
    }
}
