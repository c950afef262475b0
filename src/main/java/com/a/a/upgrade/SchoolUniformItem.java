/*
 * Stat upgrade with showsMessage on that sets a playing value of 40 and has a flat price of
 * 330000.
 */
package com.a.a.upgrade;

import com.sellero.tycoon.Game;

public class SchoolUniformItem extends StatUpgrade
{
    public SchoolUniformItem()
    {
        super();
        this.id = 37;
        this.showsMessage = true;
        this.playing = 40;
        this.name = "School uniform";
        this.flavorText = "For those about to rock";
    }
    
    @Override
    public void applyIcon(final Game g) {
        this.icon = g.assets.schoolUniformIcon;
    }
    
    @Override
    public void updatePrice(final Game g) {
        this.price = 330000;
    }
}
