/*
 * First level of the record-label chain: buying sets the band's label flag with a label count of
 * 1, activates problem 14, and offers a Label2 built around this instance. The later levels copy
 * their name and descriptions onto this object.
 */
package com.renbezo.items;

import com.renbezo.G;
import com.renbezo.GameThread;

// Gives the player a record label
// Can be upgraded to two and then three bands

public class Label extends Item {

    public Label() {
        super();
        name = "Record Label lvl 1";
        description1 = "Produce your own albums and make";
        description2 = "record contracts with other bands";
        requiredMoney = 8000000;
        // The icon is loaded during construction, so it is set before the item first appears in
        // the shop.
        loadIcon();
        setCostString();
    }

    public void onBuy(GameThread gamethread) {

        gamethread.band.label = true;
        gamethread.band.label_n = 1;
        gamethread.problemSystem.activateProblem(14, null);
        gamethread.itemSystem.addItemToShop(new Label2(this), this);
    }

    public void onUse(GameThread gamethread) {
    }

    public void loadIcon() {
        icon = G.item_ico_label;
    }
}
