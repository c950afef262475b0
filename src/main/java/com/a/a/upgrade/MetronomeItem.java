/*
 * Stat upgrade that sets a playing value of 26 and has a flat price of 140000 that ignores
 * difficulty.
 */
package com.a.a.upgrade;

import com.sellero.tycoon.Game;

public class MetronomeItem extends StatUpgrade
{
    public MetronomeItem()
    {
        super();
        this.id = 60;
        this.playing = 26;
        this.name = "Metronome";
    }
    
    @Override
    public void applyIcon(final Game g) {
        this.icon = g.assets.metronomeIcon;
    }
    
    @Override
    public void updatePrice(final Game g) {
        this.price = 140000;
    }
}
