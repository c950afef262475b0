/*
 * Battle-only consumable: battle_stimulant is the only usability flag set to true, so
 * canBeUsedFromScreen accepts only BATTLE. Using it hands off to battleSystem.usePainkillers, and
 * each purchase raises the price.
 */
package com.renbezo.items;

import com.renbezo.G;
import com.renbezo.GameThread;

// Stimulant for battles

public class Painkillers extends Item {

    private static final long serialVersionUID = 1L;

    public Painkillers() {
        super();

        amount_in_shop = 2;
        name = "Painkillers";
        description1 = "Restores 1000 HP in battle";
        description2 = "(uses turn)";
        description2_in_italic = false;
        battle_stimulant = true;
        requiredMoney = 10000;
        unlimited_buys = true;
        unlimited_uses = false;
        storable = true;
        stimulant = true;
        usable_on_song = false;
        cloth = false;
        usable_in_gig = false;
        usable_in_home = false;
        usable_in_studio = false;

        setCostString();
    }

    @Override
    public void onBuy(GameThread gamethread) {

        // On difficulty 0 the price rises 2000 per purchase and is capped at 50000, so 10000
        // becomes 12000 and reaches the cap after 20 buys. On other levels it rises 10000 per
        // purchase while below 1000000, stopping exactly at 1000000 after 99 buys.
        if (gamethread.v.difficulty_level == 0) {

            requiredMoney += 2000;
            if (requiredMoney > 50000) requiredMoney = 50000;
        } else {
            if (requiredMoney < 1000000) requiredMoney += 10000;
        }

        setCostString();
    }

    @Override
    public void onUse(GameThread gamethread) {
        gamethread.battleSystem.usePainkillers();
    }

    @Override
    public void loadIcon() {
        icon = G.item_ico_painkillers;
    }
}
