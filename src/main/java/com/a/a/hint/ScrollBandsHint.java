package com.a.a.hint;

import com.a.a.widget.PageView;
import com.sellero.tycoon.Game;

public class ScrollBandsHint extends TutorialStep {

    public ScrollBandsHint(Game game) {
        addEntry("Swipe up/down to scroll through bands", game);
    }

    @Override
    public void drawContent(Game game, float screenWidth, float screenHeight, float refSize) {
        PageView bandPages = game.bandScreen.revengeList;
        TutorialBubble bubble = entries.get(0);
        // refSize is passed as the offset, so the box is centred refSize to the right of the
        // pages' centre.
        bubble.layout(bandPages.getLeft() + bandPages.width * 0.5f, bandPages.getCenterY(), bandPages.width, bandPages.height * 0.25f, screenWidth, screenHeight, refSize);
    }
}
