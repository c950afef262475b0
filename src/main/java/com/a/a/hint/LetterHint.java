/*
 * Points a title arrow at the first rock-letter icon in the status bar and shows the collecting
 * rules in a body box at the screen centre.
 */
package com.a.a.hint;

import com.sellero.tycoon.Game;

public class LetterHint extends TutorialStep {

    public LetterHint(Game game) {
        addEntryAt("Collected letters become highlighted", 1, game);
        addEntry("You can now collect rock letters. In order to do so, you must learn and equip the rock! power." +
                " Artists who have this power equipped will occasionally produce letters. Activate the power to collect them." +
                " When you have collected all four letters, you can give special orders to your artists in the band screen.", game);
    }

    @Override
    public void drawContent(Game game, float screenWidth, float screenHeight, float refSize) {
        TutorialBubble bubble0 = entries.get(0);
        bubble0.placeLabel(game.statusBar.letterIcon1.getLeft(), game.statusBar.letterIcon1.y, 0, -screenHeight * 0.1f, screenWidth, screenHeight, refSize);

        TutorialBubble bubble1 = entries.get(1);
        // The box is 35% of the screen height tall, e.g. 350 on a 1000-high screen, which leaves
        // room for the three sentences of text.
        bubble1.layout(screenWidth/2, screenHeight * 0.5f, screenWidth * 0.75f, screenHeight * 0.35f, screenWidth, screenHeight, refSize);
    }
}
