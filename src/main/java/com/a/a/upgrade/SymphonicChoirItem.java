/*
 * Song bonus item with a lyrics base of 6 and no melody or rhythm; it shows a shortened label on
 * the song because it has no short label of its own, and its price is a flat 450000.
 */
package com.a.a.upgrade;

import com.sellero.tycoon.Game;

public class SymphonicChoirItem extends SongBonusItem
{
    public SymphonicChoirItem()
    {
        super();
        this.id = 43;
        this.name = "Symphonic choir";
        this.label = "Symph. choir";
        this.baseCost = 46;
        this.lyrics = 6;
        this.melody = 0;
        this.rhythm = 0;
    }
    
    @Override
    public void applyIcon(final Game g) {
        this.icon = g.assets.symphonicChoirIcon;
    }
    
    @Override
    public void updatePrice(final Game g) {
        this.price = 450000;
    }
}
