package com.a.a.upgrade;

import com.sellero.tycoon.Game;

public class PianoItem extends StatUpgrade
{
    public PianoItem()
    {
        super();
        this.id = 30;
        // Only songwriting is raised; other stat fields keep the StatUpgrade defaults.
        this.songwriting = 15;
        this.name = "Piano";
    }
    
    @Override
    public void applyIcon(final Game g) {
        this.icon = g.assets.pianoIcon;
    }
    
    @Override
    public void updatePrice(final Game g) {
        this.price = 25000;
    }
}
