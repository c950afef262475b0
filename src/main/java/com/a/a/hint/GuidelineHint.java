/*
 * Aims a title arrow at the band panel's action button and places a body text box centred on the
 * screen, 75% of the screen wide and 25% high. The title's anchor lies 10% of the screen height
 * from the button's left-centre point along y.
 */
package com.a.a.hint;

import com.sellero.tycoon.Game;

public class GuidelineHint extends TutorialStep {

    public GuidelineHint(Game game) {
        addEntryAt("Choose a guideline", 1, game);
        addEntry("There's also a new button here. When you have collected all four rock letters, you can " +
                game.strings.getActionName() + " this button to choose a guideline for your band.", game);
    }

    @Override
    public void drawContent(Game game, float screenWidth, float screenHeight, float refSize) {
        TutorialBubble bubble0 = entries.get(0);
        bubble0.placeLabel(game.bandPanel.actionButton.getLeft(), game.bandPanel.actionButton.getCenterY(), 0, screenHeight * 0.1f, screenWidth, screenHeight, refSize);

        TutorialBubble bubble1 = entries.get(1);
        bubble1.layout(screenWidth/2, screenHeight * 0.5f, screenWidth * 0.75f, screenHeight * 0.25f, screenWidth, screenHeight, refSize);
    }
}
