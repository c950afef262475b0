/*
 * Points a short title at the first icon of the effect bar and shows an explanatory body box at
 * 60% of the screen height. The action verb in both texts is read from game.strings when the step
 * is built.
 */
package com.a.a.hint;

import com.a.a.widget.Card;
import com.sellero.tycoon.Game;

public class EffectIconHint extends TutorialStep {

    public EffectIconHint(Game game) {
        addEntryAt(game.strings.getActionName() + " for info", 8, game);
        addEntry("A new icon has appeared at the bottom part of the screen. It means that" +
                " there is an ongoing effect affecting your band. " + game.strings.getActionName() + " it to see" +
                " detailed info and possible options.", game);
    }

    @Override
    public void drawContent(Game game, float screenWidth, float screenHeight, float refSize) {
        // The result of icons.get(0) is cast to Card, so it must be a Card when this page is drawn.
        Card card = game.effectBar.icons.get(0);
        TutorialBubble bubble0 = entries.get(0);
        bubble0.placeLabel(card.getLeft(), card.getCenterY(), 0, screenHeight * 0.1f, screenWidth, screenHeight, refSize);

        TutorialBubble bubble1 = entries.get(1);
        bubble1.layout(screenWidth/2, screenHeight * 0.6f, screenWidth * 0.75f, screenHeight * 0.25f, screenWidth, screenHeight, refSize);
    }
}
