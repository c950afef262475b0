/*
 * Tour prop costing 500000 whose purchase calls gigSystem.setLights; using it does nothing. The
 * constructor does not call loadIcon, so icon stays null until loadIcon assigns the lights bitmap.
 */
package com.renbezo.items;

import com.renbezo.G;
import com.renbezo.GameThread;

public class Lights extends Item {

    private static final long serialVersionUID = 1L;

    public Lights() {
        super();
        name = "Lights";
        description1 = "Tour happiness +5%";
        description2 = "";
        description2_in_italic = true;
        requiredMoney = 500000;
        tourprop = true;
        setCostString();
    }

    @Override
    public void onBuy(GameThread gamethread) {
        gamethread.gigSystem.setLights();
    }

    @Override
    public void onUse(GameThread gamethread) {
    }

    @Override
    public void loadIcon() {
        icon = G.item_ico_lights;
    }
}
