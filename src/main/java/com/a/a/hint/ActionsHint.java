/*
 * Builds one tutorial page per battle action, chosen by index 0 to 7, and points it at the
 * matching control of the battle HUD. The constructor adds two bubbles in a fixed order: entry 0
 * is a centred title with an arrow and entry 1 is a body text without one. drawContent aims entry
 * 0 at the HUD widget for the stored index and centres entry 1 as a wide box in the middle of the
 * screen. The inherited drawEntries then draws both bubbles.
 */
package com.a.a.hint;

import com.a.a.widget.Card;
import com.sellero.tycoon.Game;

public class ActionsHint extends TutorialStep {

    /**
     * Selects the action. drawContent reads it again, so it must match the value the texts were
     * built from.
     */
    int index;

    /**
     * Only indices 0 to 7 add bubbles. Any other value leaves entries empty, and drawContent's
     * entries.get(1) then throws IndexOutOfBoundsException from the libGDX Array.
     */
    public ActionsHint(int index, Game game) {
        this.index = index;
        if (index == 0) {
            // Alignment 1 is neither 8 nor 16, so TutorialBubble.placeLabel centres the title over
            // its anchor.
            addEntryAt("Available actions", 1, game);
            addEntry("Most of the options in battle use an action. If you run out of actions, you lose the battle, so try to use them wisely.", game);
        } else if (index == 1) {
            addEntryAt("Jam", 1, game);
            addEntry("Jamming produces notes and skillpoints, which are needed for advanced attacks. These points are not available outside the battle. Jam" + " uses an action.", game);
        } else if (index == 2) {
            addEntryAt("Use an item", 1, game);
            addEntry("You can use only one item each turn. Some of the items use an action and spend the turn, while other ones are free to use.", game);
        } else if (index == 3) {
            addEntryAt("Attack", 1, game);
            addEntry("There are two types of attacks: ones that deal damage and ones that taunt the enemy, causing negative effects. The weakest attack is free to use, while the more powerful ones cost some notes and skillpoints. Attack uses an action.", game);
        } else if (index == 4) {
            addEntryAt("Switch", 1, game);
            addEntry("You can switch places with a fellow band member or move to an empty spot. If there's an enemy at the target spot, he/she always gets to attack first. Switch uses an action.", game);
        } else if (index == 5) {
            addEntryAt("Change stance", 1, game);
            addEntry("Stances alter artists' ability to attack and defend. Changing stance uses an action, but doesn't end your turn", game);
        } else if (index == 6) {
            addEntryAt("Skip", 1, game);
            addEntry("Skips a turn. Doesn't use an action.", game);
        } else if (index == 7) {
            addEntryAt("Give up", 1, game);
            addEntry("If the situation becomes too desperate, you can always surrender to save time.", game);
        }
    }

    @Override
    public void drawContent(Game game, float screenWidth, float screenHeight, float refSize) {
        // Each branch aims the arrow at the bottom-left corner of one HUD widget. It puts the
        // title's anchor 10% of the screen height from that corner along y, with no horizontal
        // shift. Index 0 uses the score label; every other index uses a numbered card.
        if (index == 0) {
            TutorialBubble bubble = entries.get(0);
            bubble.placeLabel(game.battleHud.scoreLabel.getLeft(), game.battleHud.scoreLabel.getBottom(), 0, screenHeight * 0.1f, screenWidth, screenHeight, refSize);
        } else if (index == 1) {
            Card jamCard = game.battleHud.cardNine;
            TutorialBubble bubble = entries.get(0);
            bubble.placeLabel(jamCard.getLeft(), jamCard.getBottom(), 0, screenHeight * 0.1f, screenWidth, screenHeight, refSize);
        } else if (index == 2) {
            Card itemCard = game.battleHud.cardTwo;
            TutorialBubble bubble = entries.get(0);
            bubble.placeLabel(itemCard.getLeft(), itemCard.getBottom(), 0, screenHeight * 0.1f, screenWidth, screenHeight, refSize);
        } else if (index == 3) {
            Card attackCard = game.battleHud.cardOne;
            TutorialBubble bubble = entries.get(0);
            bubble.placeLabel(attackCard.getLeft(), attackCard.getBottom(), 0, screenHeight * 0.1f, screenWidth, screenHeight, refSize);
        } else if (index == 4) {
            Card switchCard = game.battleHud.cardFive;
            TutorialBubble bubble = entries.get(0);
            bubble.placeLabel(switchCard.getLeft(), switchCard.getBottom(), 0, screenHeight * 0.1f, screenWidth, screenHeight, refSize);
        } else if (index == 5) {
            Card stanceCard = game.battleHud.cardThree;
            TutorialBubble bubble = entries.get(0);
            bubble.placeLabel(stanceCard.getLeft(), stanceCard.getBottom(), 0, screenHeight * 0.1f, screenWidth, screenHeight, refSize);
        } else if (index == 6) {
            Card skipCard = game.battleHud.cardEight;
            TutorialBubble bubble = entries.get(0);
            bubble.placeLabel(skipCard.getLeft(), skipCard.getBottom(), 0, screenHeight * 0.1f, screenWidth, screenHeight, refSize);
        } else if (index == 7) {
            Card giveUpCard = game.battleHud.cardFour;
            TutorialBubble bubble = entries.get(0);
            bubble.placeLabel(giveUpCard.getLeft(), giveUpCard.getBottom(), 0, screenHeight * 0.1f, screenWidth, screenHeight, refSize);
        }
        // This runs for every index, so entry 1 must exist. The box is centred at half the screen
        // width and height and spans 75% of the width and 25% of the height, e.g. 750 by 250 on a
        // 1000 by 1000 screen.
        TutorialBubble bubble1 = entries.get(1);
        bubble1.layout(screenWidth/2, screenHeight * 0.5f, screenWidth * 0.75f, screenHeight * 0.25f, screenWidth, screenHeight, refSize);
    }
}
