/*
 * One-time purchase costing 300000 that sets the band's prmanager flag and adds 50000 to the sales
 * system's misc_expense. Using it does nothing.
 */
package com.renbezo.items;

import com.renbezo.G;
import com.renbezo.GameThread;

public class PRManager extends Item {

    private static final long serialVersionUID = 1L;

    public PRManager() {

        super();

        name = "PR Manager";
        description1 = "Fame decreases more slowly";
        description2 = "Yearly cost: 50,000 $";
        requiredMoney = 300000;
        setCostString();
    }

    @Override
    public void onBuy(GameThread gamethread) {

        gamethread.band.prmanager = true;

        gamethread.salesSystem.misc_expense += 50000;
        // Reformats the text after the sum changes; without this the displayed expense would keep
        // the old total.
        gamethread.salesSystem.misc_expense_s = G.numFormatterForMoney(gamethread.salesSystem.misc_expense);
    }

    @Override
    public void onUse(GameThread gamethread) {
    }

    @Override
    public void loadIcon() {
        icon = G.item_ico_prmanager;
    }
}
