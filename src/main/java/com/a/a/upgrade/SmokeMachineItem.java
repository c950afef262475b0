/*
 * Tour upgrade that does nothing on purchase and calls the venue state's smoke machine effect in
 * onApply, without checking fromSave, so restores apply it too; the price is a flat 130000.
 */
package com.a.a.upgrade;

import com.sellero.tycoon.Game;

public class SmokeMachineItem extends Upgrade
{
    public SmokeMachineItem(final Game g)
    {
        super();
        this.id = 38;
        this.name = "Smoke machine";
        // The 5 here is a fixed literal, so this text does not follow any change made in
        // applySmokeMachine.
        this.description = String.format("Tour happiness +%d%%", 5);
        this.flavorText = "A clever way to hide mistakes";
        this.affectsTour = true;
    }
    
    @Override
    public void onPurchase(final Game g) {
    }
    
    @Override
    public void onApply(final Game g, final boolean fromSave) {
        g.venueState.applySmokeMachine();
    }
    
    @Override
    public void applyIcon(final Game g) {
        this.icon = g.assets.smokeMachineIcon;
    }
    
    @Override
    public void updatePrice(final Game g) {
        this.price = 130000;
    }
}
