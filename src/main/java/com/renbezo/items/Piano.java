package com.renbezo.items;

import com.renbezo.G;

// Gives a songwriting bonus

public class Piano extends Accessory {

    private static final long serialVersionUID = 1L;

    public Piano() {

        super();

        // This is the only bonus set here. The shop starts with one copy.
        songwriting_bonus = 15;

        amount_in_shop = 1;
        name = "Piano";
        description2 = "";
        description2_in_italic = true;

        requiredMoney = 20000;

        setCostString();
    }

    public void loadIcon() {
        icon = G.item_ico_piano;
    }

}
