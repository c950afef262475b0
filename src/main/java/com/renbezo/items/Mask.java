/*
 * Accessory setup: a value of 30 for charisma, one copy in stock and a 140000 price formatted at
 * construction; loadIcon assigns the mask bitmap.
 */
package com.renbezo.items;

import com.renbezo.G;

// Gives a charisma bonus

public class Mask extends Accessory {

    private static final long serialVersionUID = 1L;

    public Mask() {

        super();

        charisma_bonus = 30;

        amount_in_shop = 1;
        name = "Mask";
        description2 = "";
        description2_in_italic = true;

        requiredMoney = 140000;

        setCostString();
    }

    public void loadIcon() {
        icon = G.item_ico_mask;
    }

}
