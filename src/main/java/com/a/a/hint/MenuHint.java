/*
 * Explains one button of the menu bar per page, chosen by index 1 to 10. The constructor adds a
 * centred title bubble with an arrow and a body bubble without one, worded for that button.
 * drawContent looks the button up with the same index through menuBar.getButton, aims the title at
 * it and centres the body box at 60% of the screen height.
 */
package com.a.a.hint;

import com.a.a.widget.Card;
import com.sellero.tycoon.Game;

public class MenuHint extends TutorialStep {

    /**
     * The constructor uses this to pick the text and drawContent uses it to look up the button, so
     * page n always describes the button that getButton(n) returns.
     */
    int index;

    /**
     * Indices outside 1 to 10 add no bubbles, and drawContent's entries.get(0) then throws
     * IndexOutOfBoundsException. Index 0 has no page.
     */
    public MenuHint(Game game, int index) {
        this.index = index;
        if (index == 1) {
            addEntryAt("Band members ", 1, game);
            addEntry("This is where you can find information about your current band members. It contains options to train, equip, level up and replace them.", game);
        } else if (index == 2) {
            addEntryAt("Album options", 1, game);
            addEntry("You'll be spending a great deal of time creating songs and albums. Album-related options can be found here.", game);
        } else if (index == 3) {
            addEntryAt("Tour options", 1, game);
            addEntry("Performing live at concerts is essential for any band. " + game.strings.getActionName() + " here when you want to start a tour.", game);
        } else if (index == 4) {
            addEntryAt("Battle of the Bands", 1, game);
            addEntry("Your ultimate goal is to get revenge on the bands that rejected you. To do this, you must defeat each of them individually in a Battle of the Bands contest. Bands can be challenged to a battle here.", game);
        } else if (index == 5) {
            addEntryAt("Genre options", 1, game);
            addEntry("You can switch your active genre here. New genres, each with different effects, will emerge as time passes by.", game);
        } else if (index == 6) {
            addEntryAt("Items", 1, game);
            addEntry("Here you can spend your hard-earned money to buy various items that will help you on your journey.", game);
        } else if (index == 7) {
            addEntryAt("Skills", 1, game);
            addEntry("When you aren't doing anything else, you can " + game.strings.getActionName() + " here to learn new skills. Learning a skill takes 10 days and requires some skillpoints.", game);
        } else if (index == 8) {
            addEntryAt("Perks", 1, game);
            addEntry("Here you can allocate perk points to improve your band's performance in various ways. Gain perk points by leveling up genres, learning skills and completing achievements.", game);
        } else if (index == 9) {
            addEntryAt("Public image info", 1, game);
            addEntry(game.strings.getActionName() + " here to learn some vital PR information, like how well-known your band is or how big of a fan base it has. You can also manipulate your band's public image and develop official merchandize products.", game);
        } else if (index == 10) {
            addEntryAt("Statistics", 1, game);
            // This page uses the alternate action verb from game.strings, while the other pages
            // that name a verb use getActionName.
            addEntry("Your band's discography, financial figures and various other information can be found by " + game.strings.getAltActionName() + " this button.", game);
        }
    }

    @Override
    public void drawContent(Game game, float screenWidth, float screenHeight, float refSize) {
        Card button = game.menuBar.getButton(index);

        TutorialBubble bubble0 = entries.get(0);
        // The label anchor is three button heights from the button's left-centre point along y, so
        // it scales with the button rather than with the screen.
        bubble0.placeLabel(button.getLeft(), button.getCenterY(), 0, button.height * 3, screenWidth, screenHeight, refSize);
        TutorialBubble bubble1 = entries.get(1);
        bubble1.layout(screenWidth/2, screenHeight * 0.6f, screenWidth * 0.75f, screenHeight * 0.25f, screenWidth, screenHeight, refSize);
    }
}
