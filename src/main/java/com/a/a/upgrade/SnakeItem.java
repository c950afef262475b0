/*
 * Stat upgrade that sets a live value of 28 and has a flat price of 150000 that ignores
 * difficulty.
 */
package com.a.a.upgrade;

import com.sellero.tycoon.Game;

public class SnakeItem extends StatUpgrade
{
    public SnakeItem()
    {
        super();
        this.id = 61;
        this.live = 28;
        this.name = "Snake";
    }
    
    @Override
    public void applyIcon(final Game g) {
        this.icon = g.assets.snakeIcon;
    }
    
    @Override
    public void updatePrice(final Game g) {
        this.price = 150000;
    }
}
