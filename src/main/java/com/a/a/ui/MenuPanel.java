/*
 * Filters a list of units in updateItems and shows the result in an overlay. Each kept unit, and
 * then the back button, becomes an input listener. drawChildren draws only the kept units, each
 * without its shadow. The back button calls load through MenuBackCallback, and load also sets the
 * game's ranking state inactive.
 */
package com.a.a.ui;

import com.a.a.widget.Card;
import com.a.a.widget.Unit;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.utils.Array;
import com.sellero.tycoon.Game;
import java.util.Iterator;

/**
 * An overlay that lists units whose member's energy is used up, plus a back button.
 */
public class MenuPanel extends FadingScreen {
    Card backButton;
    Array items = new Array();

    public MenuPanel(Game game) {
        this.game = game;
        this.enabled2 = false;
        this.backButton = new Card(0, game.audioMixer, game);
        this.backButton.setTouchable(true);
        this.backButton.setActionListener(new MenuBackCallback(this));
        this.dismissable = true;
    }

    @Override
    public void keyTyped(char character) {
    }

    @Override
    public void pointerMoved(float x, float y) {
        // The back button is placed at the origin, with x and y as its width and height and again
        // as its texture offsets.
        this.backButton.layout(0.0f, 0.0f, x, y, x, y, 0.0f);
    }

    @Override
    public void update(float deltaTime) {
        super.update(deltaTime);
    }

    @Override
    public void drawChildren(SpriteBatch batch) {
        Iterator it = this.items.iterator();
        while (it.hasNext()) {
            Unit actor = (Unit) it.next();
            // The shadow is switched off only for this draw and turned back on afterwards, so the
            // unit keeps its shadow when drawn elsewhere.
            actor.showShadow = false;
            actor.draw(batch);
            actor.showShadow = true;
        }
    }

    @Override
    public void dispose() {
    }

    @Override
    public void reset() {
        super.reset();
    }

    @Override
    public void load() {
        super.load();
        // Loading passes false and null to the ranking state's setActive.
        this.game.rankingState.setActive(false, null);
    }

    public void updateItems(Array actors) {
        // Both lists are cleared first, so each call replaces the previous selection instead of
        // adding to it.
        this.inputListeners.clear();
        this.items.clear();
        Iterator it = actors.iterator();
        while (it.hasNext()) {
            Unit actor = (Unit) it.next();
            // Keeps a unit only if it has a member whose energy is used up.
            if (!(actor.member == null || actor.member.getEnergy() > 0)) {
                // Units with no member are skipped, and an energy of exactly 0 counts as used up.
                this.items.add(actor);
                this.inputListeners.add(actor);
            }
        }
        // The back button is added after the units, so it is always the last listener.
        this.inputListeners.add(this.backButton);
    }

    @Override
    public void updateActors() {
    }

    @Override
    public void touchDragged(int direction, float x, float y) {
    }

    @Override
    public void keyUp(int keycode) {
    }

    @Override
    public void keyDown(int direction) {
    }
}
