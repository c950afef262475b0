/*
 * First level of the road-crew chain: buying sets gigSystem.road_crew_level to 1 and offers a
 * RoadCrew2 built around this instance, and later levels copy their text onto this object. It has
 * no use effect, and the constructor does not call loadIcon.
 */
package com.renbezo.items;

import com.renbezo.G;
import com.renbezo.GameThread;

public class RoadCrew1 extends Item {

    private static final long serialVersionUID = 1L;


    public RoadCrew1() {
        super();
        name = "Road crew lvl 1";
        description1 = "Enables album tours";
        description2 = "Yearly cost: 1,000 $";
        requiredMoney = 5000;

        tourprop = true;

        setCostString();
    }

    @Override
    public void onBuy(GameThread gamethread) {

        gamethread.gigSystem.road_crew_level = 1;
        gamethread.itemSystem.addItemToShop(new RoadCrew2(this), this);
    }

    @Override
    public void onUse(GameThread gamethread) {
    }

    @Override
    public void loadIcon() {
        icon = G.item_ico_roadcrew;
    }
}
