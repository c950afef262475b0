/*
 * Labels the left and right quickslot bars with arrowed titles and explains them in a body box at
 * the screen centre.
 */
package com.a.a.hint;

import com.sellero.tycoon.Game;

public class QuickslotHint extends TutorialStep {

    public QuickslotHint(Game game) {
        addEntryAt("Item quickslots", 1, game);
        addEntryAt("Skill quickslots", 1, game);
        addEntry("Some of the items and skills that you acquire will appear in these quickslots. They can be activated by " + game.strings.getAltActionName() + ".", game);
    }

    @Override
    public void drawContent(Game game, float screenWidth, float screenHeight, float refSize) {

        TutorialBubble bubble0 = entries.get(0);
        // Both arrows use the quickslot group's centre y. The labels go 20% of the screen width
        // outward (left for the left bar, right for the right bar) and 10% of the height along
        // negative y.
        bubble0.placeLabel(game.quickslots.leftBar.getLeft(), game.quickslots.getCenterY(), -screenWidth * 0.2f, -screenHeight * 0.1f, screenWidth, screenHeight, refSize);
        TutorialBubble bubble1 = entries.get(1);
        bubble1.placeLabel(game.quickslots.rightBar.getLeft(), game.quickslots.getCenterY(), screenWidth * 0.2f, -screenHeight * 0.1f, screenWidth, screenHeight, refSize);
        TutorialBubble bubble2 = entries.get(2);
        bubble2.layout(screenWidth/2, screenHeight * 0.5f, screenWidth * 0.75f, screenHeight * 0.25f, screenWidth, screenHeight, refSize);
    }

}
