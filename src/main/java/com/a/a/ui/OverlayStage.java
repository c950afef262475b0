/*
 * A FadingScreen whose input, update, load and dispose hooks all do nothing. drawChildren paints
 * the game's backdrop, and then the game's overlay on top of it while overlayVisible is set.
 */
package com.a.a.ui;

import com.sellero.tycoon.Game;

public class OverlayStage extends FadingScreen {
    /**
     * Never written in this class. When true, drawChildren also paints game.overlay after the
     * backdrop.
     */
    boolean overlayVisible;

    public OverlayStage(Game game) {
        this.game = game;
    }

    @Override
    public void keyTyped(char character) {
    }

    @Override
    public void update(float delta) {
    }

    @Override
    public void pointerMoved(float x, float y) {
    }

    @Override
    public void keyDown(int keycode) {
    }

    @Override
    public void touchDragged(int pointer, float x, float y) {
    }

    @Override
    public void drawChildren(com.badlogic.gdx.graphics.g2d.SpriteBatch batch) {
        game.backdrop.draw(batch);
        if (overlayVisible) {
            game.overlay.draw(batch);
        }
    }

    @Override
    public void keyUp(int keycode) {
    }

    @Override
    public void dispose() {
    }

    @Override
    public void load() {
    }
}
