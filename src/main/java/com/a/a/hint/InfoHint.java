/*
 * Aims a title arrow into the info screen's text label and shows a body text in a box centred at
 * three quarters of the screen height, 15% of the height tall.
 */
package com.a.a.hint;

import com.sellero.tycoon.Game;

public class InfoHint extends TutorialStep {

    public InfoHint(Game game) {
        addEntryAt(game.strings.getActionName() + " for more info", 1, game);
        addEntry("You can " + game.strings.getActionName() + " many of the texts/images" +
                " on the screen to learn more " +
                "about various game mechanics and concepts.", game);
    }

    @Override
    public void drawContent(Game game, float screenWidth, float screenHeight, float refSize) {
        TutorialBubble bubble0 = entries.get(0);
        // The arrow tip is two label heights in from the label's x, e.g. an x of 100 and a height
        // of 30 give 160.
        float x = game.infoScreen.textBox.label.x + game.infoScreen.textBox.label.height * 2;
        bubble0.placeLabel(x, game.infoScreen.textBox.label.getCenterY(), 0, -screenHeight * 0.1f, screenWidth, screenHeight, refSize);
        TutorialBubble bubble1 = entries.get(1);
        bubble1.layout(screenWidth/2, screenHeight * 0.75f, screenWidth * 0.75f, screenHeight * 0.15f, screenWidth, screenHeight, refSize);
    }

}
