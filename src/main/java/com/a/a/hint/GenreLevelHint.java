/*
 * Points a titled arrow at the genre bar's left edge and centres a body box on the screen. The
 * title's anchor is the bar's y minus 10% of the screen height, e.g. 90 for a bar at y 190 on a
 * 1000-high screen.
 */
package com.a.a.hint;

import com.sellero.tycoon.Game;

public class GenreLevelHint extends TutorialStep {

    public GenreLevelHint(Game game) {
        addEntryAt("Active genre's name, level and experience", 1, game);
        addEntry("You collect experience to your active genre mainly by making songs and performing successfully on tours. When genre levels ups, you gain one perk point. Maximum genre level is 5.", game);
    }

    @Override
    public void drawContent(Game game, float screenWidth, float screenHeight, float refSize) {
        float x = game.genreBar.getLeft();
        float y = game.genreBar.y;

        TutorialBubble bubble0 = entries.get(0);
        bubble0.placeLabel(x, y, 0, -screenHeight * 0.1f, screenWidth, screenHeight, refSize);
        TutorialBubble bubble1 = entries.get(1);
        bubble1.layout(screenWidth/2, screenHeight * 0.5f, screenWidth * 0.75f, screenHeight * 0.25f, screenWidth, screenHeight, refSize);
    }

}
