/*
 * Base class for tutorial pages. Subclasses add bubbles in their constructor, and drawContent
 * positions them for the current screen size by calling layout or placeLabel. drawEntries draws
 * the bubbles in the order they were added, so entries.get(i) in drawContent means the i-th bubble
 * added.
 */
package com.a.a.hint;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.utils.Array;
import com.sellero.tycoon.Game;
import com.game.event.Event;

public abstract class TutorialStep extends Event {

    public Array<TutorialBubble> entries = new Array<TutorialBubble>();

    public abstract void drawContent(Game game, float screenWidth, float screenHeight, float refSize);

    @Override
    public boolean canTrigger(Game game) {
        return false;
    }

    @Override
    public void onChoice(int index, Game game) {
    }

    @Override
    public void dispose() {
        entries.clear();
    }

    @Override
    public void onClose(Game game) {

    }

    public void drawEntries(SpriteBatch spriteBatch) {
        for(TutorialBubble entry : entries) {
            entry.draw(spriteBatch);
        }
    }

    public void addEntry(String text, Game game) {
        // Body text has no arrow and uses alignment 1, which placeLabel and layout treat as
        // centred.
        entries.add(new TutorialBubble(text, true, 1, game));
    }

    public void addEntryAt(String text, int alignment, Game game) {
        entries.add(new TutorialBubble(text, false, alignment, game));
    }

}
