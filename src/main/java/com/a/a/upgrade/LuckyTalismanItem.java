/*
 * Stat upgrade with fixed description text and a flat price; it sets no stat field itself, and
 * showsMessage is on.
 */
package com.a.a.upgrade;

import com.sellero.tycoon.Game;

public class LuckyTalismanItem extends StatUpgrade
{
    public LuckyTalismanItem()
    {
        super();
        this.id = 45;
        this.name = "Lucky talisman";
        this.description = "Protects against accidents";
        this.showsMessage = true;
    }
    
    @Override
    public String getDescription(final Game g, final boolean showLock) {
        // Returns the constructor text as is and ignores both arguments, so no lock marker or
        // computed stats are added.
        return this.description;
    }
    
    @Override
    public void applyIcon(final Game g) {
        this.icon = g.assets.luckyTalismanIcon;
    }
    
    @Override
    public void updatePrice(final Game g) {
        this.price = 75000;
    }
}
