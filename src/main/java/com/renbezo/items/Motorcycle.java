/*
 * Accessory setup: a live skill bonus of 45, one shop copy, a flavour line and a 350000 price
 * formatted at construction; loadIcon supplies the motorcycle bitmap.
 */
package com.renbezo.items;

import com.renbezo.G;

// Gives a live skill bonus

public class Motorcycle extends Accessory {

    private static final long serialVersionUID = 1L;

    public Motorcycle() {

        super();

        live_skill_bonus = 45;
        amount_in_shop = 1;
        name = "Motorcycle";
        description2 = "For stylish entrances";
        description2_in_italic = true;
        requiredMoney = 350000;

        setCostString();
    }

    public void loadIcon() {
        icon = G.item_ico_motorcycle;
    }

}
