/*
 * Last road-crew level: buying sets road_crew_level to 3 and copies its name and descriptions onto
 * the original RoadCrew1. Nothing new is added to the shop, so the chain ends here.
 */
package com.renbezo.items;

import com.renbezo.G;
import com.renbezo.GameThread;

public class RoadCrew3 extends Item {

    private static final long serialVersionUID = 1L;

    public RoadCrew1 original;

    public RoadCrew3(RoadCrew1 original) {

        super();

        upgrade = true;
        this.original = original;
        name = "Road crew lvl 3";
        description1 = "Enables world tours";
        description2 = "Yearly cost: 200,000 $";
        // Prices run 5000, 25000 and 100000 across the three levels.
        requiredMoney = 100000;
        loadIcon();

        tourprop = true;

        setCostString();

    }

    @Override
    public void onBuy(GameThread gamethread) {

        gamethread.gigSystem.road_crew_level = 3;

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
