/*
 * Second record-label level, which keeps the first Label in original. Buying raises the band's
 * label count to 2, copies this level's text onto the original, and offers Label3 for that same
 * original, so every level writes to the first object.
 */
package com.renbezo.items;

import com.renbezo.G;
import com.renbezo.GameThread;

public class Label2 extends Item {

    public Label original;

    public Label2(Label original) {
        super();
        upgrade = true;
        this.original = original;
        name = "Record Label lvl 2";
        description1 = "You can have two bands";
        description2 = "in your record company";
        requiredMoney = 10000000;
        loadIcon();
        setCostString();

    }

    public void onBuy(GameThread gamethread) {

        gamethread.band.label_n = 2;
        // After this copy, the original Label displays the level 2 name and descriptions.
        original.name = name;
        original.description1 = description1;
        original.description2 = description2;

        gamethread.itemSystem.addItemToShop(new Label3(original), this);
    }

    public void onUse(GameThread gamethread) {
    }

    public void loadIcon() {
        icon = G.item_ico_label;
    }
}
