/*
 * Accessory setup: a playing bonus of 40, one shop copy, a flavour line and a 280000 price
 * formatted at construction; loadIcon assigns the school uniform bitmap.
 */
package com.renbezo.items;

import com.renbezo.G;

// Gives a playing bonus

public class SchoolUniform extends Accessory {

    private static final long serialVersionUID = 1L;

    public SchoolUniform() {

        super();

        playing_bonus = 40;

        amount_in_shop = 1;
        name = "School uniform";
        description2 = "For those about to rock";
        description2_in_italic = true;

        requiredMoney = 280000;

        setCostString();
    }

    public void loadIcon() {
        icon = G.item_ico_schooluniform;
    }

}
