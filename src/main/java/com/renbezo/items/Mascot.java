/*
 * Tour prop costing 100000: buying it calls gigSystem.setMascot, and using it does nothing. Like
 * Lights, it sets tourprop and leaves icon null until loadIcon assigns the mascot bitmap.
 */
package com.renbezo.items;

import com.renbezo.G;
import com.renbezo.GameThread;

public class Mascot extends Item {

    private static final long serialVersionUID = 1L;

    public Mascot() {
        super();
        name = "Giant mascot";
        description1 = "Tour happiness +5%";
        description2 = "His name is Freddie";
        description2_in_italic = true;
        requiredMoney = 100000;
        tourprop = true;
        setCostString();
    }

    @Override
    public void onBuy(GameThread gamethread) {
        gamethread.gigSystem.setMascot();
    }

    @Override
    public void onUse(GameThread gamethread) {
    }

    @Override
    public void loadIcon() {
        icon = G.item_ico_mascot;
    }
}
