/*
 * One-off purchase whose whole effect happens when it is bought: onBuy sets the band mood to 6,
 * and onUse does nothing. The constructor fills in the text and a 25000 price; the icon is left to
 * loadIcon.
 */
package com.renbezo.items;

import com.renbezo.G;
import com.renbezo.GameThread;

public class LuxuryItem extends Item {

    private static final long serialVersionUID = 1L;


    public LuxuryItem() {
        super();
        name = "Band Hero PC game";

        description1 = "Maximizes mood (one time only)";
        description2 = "Comes with plastic instruments";
        requiredMoney = 25000;
        description2_in_italic = true;

        setCostString();
    }

    @Override
    public void onBuy(GameThread gamethread) {
        gamethread.band.setMood(6);
    }

    @Override
    public void onUse(GameThread gamethread) {
    }

    @Override
    public void loadIcon() {
        icon = G.item_ico_luxury;
    }
}
