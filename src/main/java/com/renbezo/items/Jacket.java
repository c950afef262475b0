/*
 * Accessory setup: a stamina bonus of 25, a single shop copy and a 100000 price whose text is
 * cached at construction; loadIcon assigns the shared jacket bitmap.
 */
package com.renbezo.items;

import com.renbezo.Artist;
import com.renbezo.G;

// Gives a stamina bonus

public class Jacket extends Accessory {

    private static final long serialVersionUID = 1L;
    Artist user;

    public Jacket() {

        super();

        stamina_bonus = 25;

        description2 = "";
        description2_in_italic = true;
        amount_in_shop = 1;
        name = "Thrilling jacket";
        requiredMoney = 100000;

        setCostString();
    }

    public void loadIcon() {
        icon = G.item_ico_jacket;
    }

}
