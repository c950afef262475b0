/*
 * Second road-crew level, which keeps the RoadCrew1 it upgrades. Buying sets road_crew_level to 2,
 * offers RoadCrew3 for the same original, then copies this level's name and descriptions onto that
 * original, so the first item's text tracks the level bought.
 */
package com.renbezo.items;

import com.renbezo.G;
import com.renbezo.GameThread;

public class RoadCrew2 extends Item {

    private static final long serialVersionUID = 1L;

    public RoadCrew1 original;

    public RoadCrew2(RoadCrew1 original) {

        super();

        upgrade = true;
        this.original = original;
        name = "Road crew lvl 2";
        description1 = "Enables festival tours";
        description2 = "Yearly cost: 50,000 $";
        requiredMoney = 25000;
        loadIcon();

        tourprop = true;

        setCostString();

    }

    @Override
    public void onBuy(GameThread gamethread) {

        gamethread.gigSystem.road_crew_level = 2;
        // RoadCrew3 is given original rather than this, so level 3 also writes its text onto the
        // RoadCrew1 object.
        gamethread.itemSystem.addItemToShop(new RoadCrew3(original), this);

        original.name = name;
        original.description1 = description1;
        original.description2 = description2;
    }

    @Override
    public void onUse(GameThread gamethread) {
    }

    @Override
    public void loadIcon() {
        icon = G.item_ico_roadcrew;
    }
}
