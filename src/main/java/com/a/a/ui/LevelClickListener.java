package com.a.a.ui;

import com.a.a.widget.ActionListener;

/**
 * Listener for the level play card.
 * Passes the card's level index to the tour panel.
 */
class LevelClickListener implements ActionListener {

    final LevelCard card;

    LevelClickListener(LevelCard card) {
        this.card = card;
    }

    @Override
    public void onAction(int actionId) {
        // Passes the card's own level index; actionId is not consulted.
        card.owner.chooseBonus(card.levelIndex);
    }
}
