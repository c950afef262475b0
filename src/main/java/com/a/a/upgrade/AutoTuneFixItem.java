/*
 * Song bonus item that adds a melody base of 7, with no lyrics or rhythm, to the chosen song
 * through the base class purchase logic, and has a flat price that ignores difficulty and count
 * owned.
 */
package com.a.a.upgrade;

import com.sellero.tycoon.Game;

public class AutoTuneFixItem extends SongBonusItem
{
    public AutoTuneFixItem()
    {
        super();
        this.id = 0;
        this.name = "Automatic tune fix";
        this.label = "Tune fixed";
        this.baseCost = 50;
        this.melody = 7;
        this.rhythm = 0;
        this.lyrics = 0;
    }
    
    @Override
    public void applyIcon(final Game g) {
        this.icon = g.assets.autoTuneFixIcon;
    }
    
    @Override
    public void updatePrice(final Game g) {
        this.price = 550000;
    }
}
