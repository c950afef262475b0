/*
 * Stat upgrade that sets a charisma value of 32 with showsMessage on, and has a flat price of
 * 275000.
 */
package com.a.a.upgrade;

import com.sellero.tycoon.Game;

public class MaskItem extends StatUpgrade
{
    public MaskItem()
    {
        super();
        this.id = 27;
        this.charisma = 32;
        this.name = "Mask";
        this.showsMessage = true;
    }
    
    @Override
    public void applyIcon(final Game g) {
        this.icon = g.assets.maskIcon;
    }
    
    @Override
    public void updatePrice(final Game g) {
        this.price = 275000;
    }
}
