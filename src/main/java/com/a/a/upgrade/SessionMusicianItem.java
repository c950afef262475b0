/*
 * Upgrade that enables the session musician in band state through onApply and starts its 500-day
 * reload only on a real purchase; getDescription switches to live reload text once the item is
 * owned.
 */
package com.a.a.upgrade;

import com.sellero.tycoon.Game;

public class SessionMusicianItem extends Upgrade
{
    public SessionMusicianItem()
    {
        super();
        this.id = 56;
        this.name = "Session musician";
        this.description = "Instantly gives 25% of required happiness or recordpoints. Reload time: 500 days.";
    }
    
    @Override
    public void onPurchase(final Game g) {
    }
    
    @Override
    public void onApply(final Game g, final boolean fromSave) {
        g.bandState.hasSessionMusician = true;
        // A restore from save keeps the stored reload counter; only a fresh apply resets it to
        // 500.
        if (!fromSave) {
            g.bandState.sessionMusicianReload = 500;
        }
    }
    
    @Override
    public String getDescription(final Game g, final boolean showLock) {
        // With count above 0 the text shows the current reload from band state, for example
        // "Current reload: 120/500"; otherwise it is the constructor text.
        if (this.count > 0) {
            return "Gives 25% of required resources while touring or recording. Current reload: " + g.bandState.sessionMusicianReload + "/500";
        }
        return this.description;
    }
    
    @Override
    public void applyIcon(final Game g) {
        this.icon = g.assets.sessionMusicianIcon;
    }
    
    @Override
    public void updatePrice(final Game g) {
        this.price = 400000;
    }
}
