/*
 * Stat upgrade that sets a live value of 45 and has a flat price of 440000 that ignores difficulty
 * and count owned.
 */
package com.a.a.upgrade;

import com.sellero.tycoon.Game;

public class MotorcycleItem extends StatUpgrade
{
    public MotorcycleItem()
    {
        super();
        this.id = 28;
        this.live = 45;
        this.name = "Motorcycle";
        this.flavorText = "For stylish entrances";
    }
    
    @Override
    public void applyIcon(final Game g) {
        this.icon = g.assets.motorcycleIcon;
    }
    
    @Override
    public void updatePrice(final Game g) {
        this.price = 440000;
    }
}
