/*
 * Overlays a swipe instruction on the genre screen's page list and points a left-aligned title
 * bubble at the genre title label. The order of the two add calls decides which bubble drawContent
 * lays out as a box over the pages and which it aims with an arrow. That arrowed bubble's anchor
 * is shifted right by twice the title's width.
 */
package com.a.a.hint;

import com.a.a.widget.PageView;
import com.a.a.widget.ScrollingLabel;
import com.sellero.tycoon.Game;

public class GenreScrollHint extends TutorialStep {

    public GenreScrollHint(Game game) {
        addEntry("Swipe up/down to scroll through genres", game);
        addEntryAt(game.strings.genreTip, 8, game);
    }

    @Override
    public void drawContent(Game game, float screenWidth, float screenHeight, float refSize) {
        PageView genrePages = game.genreScreen.mainSlotList;
        TutorialBubble bubble0 = entries.get(0);
        bubble0.layout(genrePages.getLeft() + genrePages.width * 0.5f, genrePages.getCenterY(), genrePages.width, genrePages.height * 0.25f, screenWidth, screenHeight, refSize);

        ScrollingLabel genreTitle = game.genreScreen.titleLabel;
        TutorialBubble bubble1 = entries.get(1);
        bubble1.placeLabel(genreTitle.getLeft(), genreTitle.getCenterY(), genreTitle.width * 2, 0, screenWidth, screenHeight, refSize);
    }
}
