package com.a.a.hint;

import com.a.a.widget.PageView;
import com.sellero.tycoon.Game;

public class OptionsHint extends TutorialStep {

    public OptionsHint(Game game) {
        addEntry("Swipe sideways to scroll through options", game);
    }

    @Override
    public void drawContent(Game game, float screenWidth, float screenHeight, float refSize) {
        PageView pages = game.optionsScreen.tabGroup;
        TutorialBubble bubble0 = entries.get(0);
        // refSize is the horizontal offset. The box covers half of the pages' height, centred on
        // their centre plus refSize.
        bubble0.layout(pages.getLeft() + pages.width * 0.5f, pages.getCenterY(), pages.width, pages.height * 0.5f, screenWidth, screenHeight, refSize);
    }
}
