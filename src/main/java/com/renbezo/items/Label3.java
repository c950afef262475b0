/*
 * Last record-label level: buying sets the label count to 3 and copies its text onto the original
 * Label. Nothing new is added to the shop, so the chain ends here.
 */
package com.renbezo.items;

import com.renbezo.G;
import com.renbezo.GameThread;

public class Label3 extends Item {

    public Label original;

    public Label3(Label original) {
        super();
        upgrade = true;
        this.original = original;
        name = "Record Label lvl 3";
        description1 = "You can have three bands";
        description2 = "in your record company";
        // Prices climb across the chain from 8000000 to 10000000 to 12000000.
        requiredMoney = 12000000;
        loadIcon();
        setCostString();
    }

    public void onBuy(GameThread gamethread) {

        gamethread.band.label_n = 3;
        original.name = name;
        original.description1 = description1;
        original.description2 = description2;
    }

    public void onUse(GameThread gamethread) {
    }

    public void loadIcon() {
        icon = G.item_ico_label;
    }
}
