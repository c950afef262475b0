/*
 * Song bonus item with a melody base of 4; when GameUtil.hideHud is on, the song shows the short
 * label "Synth", and otherwise the full name. The price is a flat 125000.
 */
package com.a.a.upgrade;

import com.sellero.tycoon.Game;

public class SynthesizerItem extends SongBonusItem
{
    public SynthesizerItem()
    {
        super();
        this.id = 44;
        this.name = "Synthesizer";
        this.label = "Synthesizer";
        this.shortLabel = "Synth";
        this.baseCost = 22;
        this.melody = 4;
        this.lyrics = 0;
        this.rhythm = 0;
    }
    
    @Override
    public void applyIcon(final Game g) {
        this.icon = g.assets.synthesizerIcon;
    }
    
    @Override
    public void updatePrice(final Game g) {
        this.price = 125000;
    }
}
