/*
 * Labels four parts of the artist widget in song slot 1: its main and back gauges, its type icon
 * and the widget itself. All four bubbles have arrows and are centred over their anchors.
 * drawContent reads the slot on every call and gives each bubble its own horizontal and vertical
 * offset, so the labels spread to both sides of the widget.
 */
package com.a.a.hint;

import com.a.a.widget.Unit;
import com.sellero.tycoon.Game;

public class EnergyBarHint extends TutorialStep {

    public EnergyBarHint(Game game) {
        addEntryAt("Energy bar", 1, game);
        addEntryAt("Power bar", 1, game);
        addEntryAt("Current power", 1, game);
        addEntryAt(game.strings.getActionName() + " to activate power", 1, game);
    }

    @Override
    public void drawContent(Game game, float screenWidth, float screenHeight, float refSize) {
        // The result of slots.get(1) is cast to Unit, so it must be a Unit or a ClassCastException
        // is thrown.
        Unit unit = (Unit) game.songLayer.slots.get(1);

        TutorialBubble bubble0 = entries.get(0);
        // The arrow tip sits 10% of the back gauge's width to the right of the main gauge's x. The
        // label goes 10% of the screen width to the left and 20% of its height along y.
        bubble0.placeLabel(unit.gaugeMain.x + unit.gaugeBack.width * 0.1f, unit.gaugeMain.getCenterY(), -screenWidth * 0.1f, screenHeight * 0.2f, screenWidth, screenHeight, refSize);
        TutorialBubble bubble1 = entries.get(1);
        bubble1.placeLabel(unit.gaugeBack.x + unit.gaugeBack.width * 0.1f, unit.gaugeBack.getCenterY(), -screenWidth * 0.1f, -screenHeight * 0.20f, screenWidth, screenHeight, refSize);
        TutorialBubble bubble2 = entries.get(2);
        bubble2.placeLabel(unit.typeIcon.getLeft(), unit.typeIcon.getCenterY(), screenWidth * 0.1f, screenHeight * 0.2f, screenWidth, screenHeight, refSize);
        TutorialBubble bubble3 = entries.get(3);
        bubble3.placeLabel(unit.getLeft(), unit.getCenterY() + unit.extentY * 0.15f, screenWidth * 0.1f, -screenHeight * 0.20f, screenWidth, screenHeight, refSize);
    }

}
