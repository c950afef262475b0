/*
 * Consumable that saves the game when used, at home, in gigs or in the studio. Its price grows
 * with each purchase using the same scheme as Pills with half the increments, and using it queues
 * a sound and then starts the save.
 */
package com.renbezo.items;

import com.renbezo.G;
import com.renbezo.GameThread;

public class Save extends Item {

    private static final long serialVersionUID = 1L;

    public Save() {
        super();

        amount_in_shop = 2;
        name = "Save game";
        description1 = "Saves game";
        description2 = "If you like to play safe";
        description2_in_italic = true;
        requiredMoney = 125;
        unlimited_buys = true;
        unlimited_uses = false;
        storable = true;
        stimulant = true;
        usable_on_song = false;
        cloth = false;
        usable_in_gig = true;
        usable_in_home = true;
        usable_in_studio = true;

        setCostString();
    }

    @Override
    public void onBuy(GameThread gamethread) {

        // Difficulty 0 adds 125, 250 or 500 depending on the current price, so 875 becomes 1000
        // and then 1250. Other levels double below 1000 and then add 1000 while below 1000000, so
        // 125 becomes 250, 500, 1000 and then 2000.
        if (gamethread.v.difficulty_level == 0) {

            if (requiredMoney < 1000)
                requiredMoney += 125;
            else if (requiredMoney < 5000)
                requiredMoney += 250;
            else
                requiredMoney += 500;

        } else {

            if (requiredMoney < 1000)
                requiredMoney *= 2;
            else if (requiredMoney < 1000000)
                requiredMoney += 1000;
        }

        setCostString();
    }

    // This one saves the game
    @Override
    public void onUse(GameThread gamethread) {

        // Sound 70 is the same one Pills queues when used.
        gamethread.putSoundToBuffer(70);
        gamethread.startToSaveGame(false);
    }

    @Override
    public void loadIcon() {
        icon = G.item_ico_savegame;
    }
}
