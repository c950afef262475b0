/*
 * Labels five parts of the city screen's level card with arrowed bubbles. The constructor adds
 * them in the order drawContent reads them. Each uses alignment 8, so the label's left edge starts
 * at its anchor. drawContent fetches the card from the city screen on every call and aims each
 * bubble at one of its widgets.
 */
package com.a.a.hint;

import com.a.a.ui.LevelCard;
import com.sellero.tycoon.Game;

public class CityInfoHint extends TutorialStep {

    public CityInfoHint(Game game) {
        addEntryAt("Your band's popularity level in this city", 8, game);
        addEntryAt("Experience for next level", 8, game);
        addEntryAt("Preferred genre type in this city", 8, game);
        addEntryAt("Required happiness", 8, game);
        addEntryAt("Reward for successful tour", 8, game);
    }

    @Override
    public void drawContent(Game game, float screenWidth, float screenHeight, float refSize) {
        LevelCard card = game.cityScreen.getGameScreen();
        TutorialBubble bubble0 = entries.get(0);
        bubble0.placeLabel(card.levelNumber.getRight(), card.levelNumber.getCenterY(), screenWidth * 0.1f, 0, screenWidth, screenHeight, refSize);

        TutorialBubble bubble1 = entries.get(1);
        // The arrow points 10% of the bar's width in from its right end, e.g. at 180 for a bar 200
        // wide ending at 200.
        bubble1.placeLabel(card.progressBar.getRight() - card.progressBar.width * 0.1f, card.progressBar.getCenterY(), 0, screenHeight * 0.1f, screenWidth, screenHeight, refSize);

        TutorialBubble bubble2 = entries.get(2);
        bubble2.placeLabel(card.badge.getLeft(), card.badge.getBottom(), 0, screenHeight * 0.2f, screenWidth, screenHeight, refSize);

        TutorialBubble bubble3 = entries.get(3);
        // The last two bubbles use a negative vertical offset, which puts their labels on the
        // opposite side of their icons from bubbles 1 and 2.
        bubble3.placeLabel(card.leftIcon.getLeft(), card.leftIcon.y, 0, -screenHeight * 0.2f, screenWidth, screenHeight, refSize);

        TutorialBubble bubble4 = entries.get(4);
        bubble4.placeLabel(card.rightIcon.getLeft(), card.rightIcon.y, 0, -screenHeight * 0.1f, screenWidth, screenHeight, refSize);
    }
}
