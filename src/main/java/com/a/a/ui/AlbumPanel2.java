/*
 * Wraps the game's album screen in a fading overlay. Touch, hover, update and drawing are all
 * passed on to game.albumScreen, so this class mainly adds the fade and a one-time message popup.
 * setAlbumMode chooses which of two messages is pending. updateActors shows that message once the
 * fade is complete and then clears both flags. reset clears the flags and resets the album screen
 * as well.
 */
package com.a.a.ui;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.sellero.tycoon.Game;
import com.game.event.MessageEvent;

public class AlbumPanel2 extends FadingScreen {
    boolean bestOfShown;
    boolean readyShown;

    public AlbumPanel2(Game game) {
        this.game = game;
        this.active = true;
        this.enabled = false;
        this.dismissable = true;
        setFrame(true);
        // This panel's border, highlight and overlay widgets are registered with the album
        // screen's input listeners, so they get input through the album screen.
        game.albumScreen.inputListeners.add(this.rightBorder);
        game.albumScreen.inputListeners.add(this.leftBorder);
        game.albumScreen.inputListeners.add(this.bottomBorder);
        game.albumScreen.inputListeners.add(this.topBorder);
        game.albumScreen.inputListeners.add(this.highlight);
        game.albumScreen.inputListeners.add(this.overlay);
    }

    @Override
    protected boolean hasExtraWork() {
        return this.game.albumScreen.needsRedraw();
    }

    @Override
    public void keyTyped(char character) {
    }

    @Override
    public void pointerMoved(float x, float y) {
    }

    @Override
    public void hover(float x, float y) {
        this.game.albumScreen.hover(x, y);
    }

    @Override
    public void touchDragged(int direction, float x, float y) {
    }

    @Override
    public void update(float deltaTime) {
        super.update(deltaTime);
        this.game.albumScreen.update(deltaTime);
    }

    @Override
    public void drawChildren(SpriteBatch batch) {
        this.game.albumScreen.drawChildren(batch);
    }

    @Override
    public void keyUp(int keycode) {
    }

    @Override
    public void touchDown(float x, float y, int pointer, float density) {
        this.game.albumScreen.touchDown(x, y, pointer, density);
    }

    @Override
    public void touchUp(float x, float y, boolean z) {
        this.game.albumScreen.touchUp(x, y, z);
    }

    @Override
    public void mouseDown(float x, float y) {
        this.game.albumScreen.mouseDown(x, y);
    }

    @Override
    public void dispose() {
    }

    @Override
    public void reset() {
        super.reset();
        this.game.albumScreen.reset();
        // Clearing both flags means no popup appears after a reset until setAlbumMode is called
        // again.
        this.bestOfShown = false;
        this.readyShown = false;
    }

    /**
     * true sets bestOfShown and clears readyShown, false does the reverse, so exactly one message
     * is pending until it is shown or reset.
     */
    public void setAlbumMode(boolean bestOfMode) {
        this.bestOfShown = bestOfMode;
        this.readyShown = !bestOfMode;
    }

    @Override
    public void load() {
        super.load();
    }

    @Override
    public void updateActors() {
        // The album content alpha follows this panel's fade on every call, so the content fades in
        // with the frame.
        this.game.albumScreen.setContentAlpha(this.fade);
        // The popup waits for a full fade (1.0 or more), so it never appears over half-transparent
        // content.
        if (this.fade >= 1.0f) {
            if (this.bestOfShown) {
                this.game.popupLayer.show(new MessageEvent("These are the songs that will be included on the album. You can still improve them with skills and items before going to the studio for remastering.", "BEST OF ALBUM"));
            } else if (this.readyShown) {
                this.game.popupLayer.show(new MessageEvent("You have now made all songs for your album. This is your last chance to use skills and items to improve these songs before going to studio.", "READY TO RECORD"));
            }
            // Both flags are cleared here, so later calls at full fade show nothing and the popup
            // appears only once per setAlbumMode call.
            this.bestOfShown = false;
            this.readyShown = false;
        }
    }
}
