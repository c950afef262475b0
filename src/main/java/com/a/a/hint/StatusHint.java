/*
 * Explains one status-bar value per page, chosen by index 0 to 5. The constructor adds a centred
 * title with an arrow and a body text without one. drawContent aims the title at the status-bar
 * widget for the same index and always lays the body out as a box at the screen centre, 75% wide
 * and 35% high. Both methods switch on the same stored index, so their cases must stay matched.
 */
package com.a.a.hint;

import com.sellero.tycoon.Game;

public class StatusHint extends TutorialStep {

    /**
     * Set once in the constructor and read by drawContent to pick the widget to aim at.
     */
    int index;

    public StatusHint(int index, Game game) {
        this.index = index;
        // There is no default case. An index outside 0 to 5 adds no bubbles, and drawContent's
        // entries.get(1) then throws IndexOutOfBoundsException.
        switch(index) {
            case 0:
                addEntryAt("Mood", 1, game);
                addEntry("Mood affects your artists' ability to work. The better the mood, the longer they can work without sleep. Mood is affected by various positive/negative events, and it also degrades slowly over time.", game);
                break;
            case 1:
                addEntryAt("Active genre type", 1, game);
                addEntry("There are three types of genres: emotional, aggressive and technical. It's important to know which one of these your current genre represents, because it will affect how people react to you, and what they expect from your records.", game);
                break;
            case 2:
                addEntryAt("Skillpoints", 1, game);
                // The two strings are joined with a space so the sentences do not run together.
                addEntry("You need skillpoints to learn and use skills." + " " +
                        "Your artists produce skillpoints automatically while not sleeping or injured. Creativity determines how fast skillpoints are generated.",
                        game);
                break;
            case 3:
                addEntryAt("Development points", 1, game);
                addEntry("Development points are your most valuable resources." + " " +
                        "They are required for example to level up artists and to develop new genres. Making albums is one way to earn development points.",
                        game);
                break;
            case 4:
                addEntryAt("Money", 1, game);
                addEntry("Running expenses, like artist salaries, must be paid each year on 25th of February." +
                        " Make sure you have enough money to cover them, or otherwise your band's mood and public image will sink." +
                        " Your running expenses will rise when you level up / train artists or buy certain items, so don't do so" +
                        " unless you really can afford it." + "",
                        game);
                break;
            case 5:
                addEntryAt("Date", 1, game);
                addEntry("You can't keep on rocking forever. Eventually you will become too old and have to retire. However, you" +
                        " can extend your life beyond natural limitations and push back your retirement age by buying Elixir of Life potions." +
                        " If you don't buy any, you will retire in year 2010. These potions become available in year 2005", game);
                break;
        }
    }

    @Override
    public void drawContent(Game game, float screenWidth, float screenHeight, float refSize) {
        // Every case puts the label anchor 10% of the screen height from the widget along negative
        // y, with no horizontal shift.
        switch(index) {
            case 0: {
                TutorialBubble bubble = entries.get(0);
                bubble.placeLabel(game.statusBar.moodIcon.getLeft(), game.statusBar.moodIcon.y, 0, -screenHeight * 0.1f, screenWidth, screenHeight, refSize);
                break;
            }
            case 1: {
                TutorialBubble bubble = entries.get(0);
                bubble.placeLabel(game.statusBar.genreIcon.getLeft(), game.statusBar.genreIcon.y, 0, -screenHeight * 0.1f, screenWidth, screenHeight, refSize);
                break;
            }
            case 2: {
                TutorialBubble bubble = entries.get(0);
                // For the three numeric labels, the arrow tip sits one skillpoints-label height in
                // from the label's right end, e.g. a right edge of 400 and a height of 20 give
                // 380. Cases 3 and 4 also use the skillpoints label's height, not their own
                // label's height.
                float x = game.statusBar.skillpointsLabel.getRight() - game.statusBar.skillpointsLabel.height;
                bubble.placeLabel(x, game.statusBar.skillpointsLabel.y, 0, -screenHeight * 0.1f, screenWidth, screenHeight, refSize);
                break;
            }
            case 3: {
                TutorialBubble bubble = entries.get(0);
                float x = game.statusBar.developmentLabel.getRight() - game.statusBar.skillpointsLabel.height;
                bubble.placeLabel(x, game.statusBar.developmentLabel.y, 0, -screenHeight * 0.1f, screenWidth, screenHeight, refSize);
                break;
            }
            case 4: {
                TutorialBubble bubble = entries.get(0);
                float x = game.statusBar.moneyLabel.getRight() - game.statusBar.skillpointsLabel.height;
                bubble.placeLabel(x, game.statusBar.moneyLabel.y, 0, -screenHeight * 0.1f, screenWidth, screenHeight, refSize);
                break;
            }
            // This case has no braces, so its local bubble belongs to the whole switch block. A
            // later case that declares another local named bubble outside braces would not
            // compile.
            case 5:
                TutorialBubble bubble = entries.get(0);
                bubble.placeLabel(game.statusBar.dateLabel.getLeft(), game.statusBar.dateLabel.y, 0, -screenHeight * 0.1f, screenWidth, screenHeight, refSize);
                break;
        }
        // This runs after every case, so entry 1 must exist for the chosen index.
        TutorialBubble bubble1 = entries.get(1);
        bubble1.layout(screenWidth/2, screenHeight * 0.5f, screenWidth * 0.75f, screenHeight * 0.35f, screenWidth, screenHeight, refSize);
    }
}
