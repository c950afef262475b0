/*
 * Labels two band-panel buttons with arrowed, centred titles and adds a swipe instruction in a box
 * at three quarters of the screen height. The first title aims at the button returned by
 * getTrainButton with an offset of 20% of the screen height. The second aims at the button
 * returned by getHireButton with minus 10%, so the two labels sit on opposite sides of their
 * buttons.
 */
package com.a.a.hint;

import com.a.a.widget.Card;
import com.sellero.tycoon.Game;

public class PowerHint extends TutorialStep {

    public PowerHint(Game game) {
        addEntryAt("Active power. " + game.strings.getActionName() + " to change", 1, game);
        addEntryAt(game.strings.getActionName() + " to equip an accessory", 1, game);
        addEntry("Swipe sideways or tap the buttons on bottom right to select different members", game);
    }

    @Override
    public void drawContent(Game game, float screenWidth, float screenHeight, float refSize) {
        Card leftButton = game.bandPanel.getTrainButton();
        Card rightButton = game.bandPanel.getHireButton();

        TutorialBubble bubble0 = entries.get(0);
        bubble0.placeLabel(leftButton.getLeft(), leftButton.getCenterY(), 0, screenHeight * 0.2f, screenWidth, screenHeight, refSize);
        TutorialBubble bubble1 = entries.get(1);
        bubble1.placeLabel(rightButton.getLeft(), rightButton.getCenterY(), 0, -screenHeight * 0.10f, screenWidth, screenHeight, refSize);
        TutorialBubble bubble2 = entries.get(2);
        bubble2.layout(screenWidth/2, screenHeight * 0.75f, screenWidth * 0.75f, screenHeight * 0.15f, screenWidth, screenHeight, refSize);
    }

}
