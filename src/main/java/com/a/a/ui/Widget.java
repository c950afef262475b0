/*
 * Base class for a screen-level widget that passes input and draw calls on to child widgets held
 * in three arrays: inputListeners for pointer events, overlayListeners for overlay hit tests, and
 * drawListeners for the default drawChildren. Most pointer methods walk inputListeners in order
 * and stop at the first child that returns true. A widget that is not the game's current one draws
 * straight through drawSelf; the current one draws through the game's layer rendering.
 * renderWithCamera captures drawSelf into the game's frame buffer and hands over the layers by
 * setting transitionMode to 10, the value completeLayer later checks.
 */
package com.a.a.ui;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.utils.Array;
import com.sellero.tycoon.Bounds;
import com.sellero.tycoon.EffectManager;
import com.sellero.tycoon.Game;
import com.sellero.tycoon.GameUtil;

import java.util.Iterator;

public abstract class Widget
{
    /**
     * Children that receive pointer events in priority order; in most dispatch loops the first one
     * to return true stops the rest.
     */
    public Array<com.a.a.widget.Widget> inputListeners;
    /**
     * Created lazily by getLayer and handed to game.pendingRects by renderWithCamera; draw renders
     * one game layer per entry.
     */
    public Array<Bounds> layers;
    /**
     * Children checked by touchUpOverlay, isOverOverlay, hitDrawables and hitTest, and notified by
     * cancelAll, resetAll and reset.
     */
    public Array<com.a.a.widget.Widget> overlayListeners;
    /**
     * Children drawn by the default drawChildren and checked by needsRedraw.
     */
    public Array<com.a.a.widget.Widget> drawListeners;
    public boolean initialized;
    public boolean enabled;
    public boolean visible;
    public boolean paused;
    public boolean focused;
    /**
     * Read through isReady; renderWithCamera does nothing until it is true.
     */
    protected boolean ready;
    public boolean shadowEnabled;
    public boolean dirty;
    public boolean renderSelf;
    public boolean renderBackground;
    public boolean canFocusWhenHidden;
    public EffectManager effects;
    public Game game;
    public boolean active;

    /**
     * Only the three listener arrays are created here, and layers stays null until getLayer.
     * enabled starts true, which makes needsRedraw return true at once.
     */
    public Widget() {
        this.inputListeners = new Array<com.a.a.widget.Widget>();
        this.drawListeners = new Array<com.a.a.widget.Widget>();
        this.overlayListeners = new Array<com.a.a.widget.Widget>();
        this.initialized = false;
        this.enabled = true;
    }

    public void cancelAll() {
        // By index: a control's listener may redraw the screen (completeLayer → resetAll), which
        // walks inputListeners with the array's own iterator.
        for (int i = 0; i < this.inputListeners.size; i++) {
            this.inputListeners.get(i).canExit();
        }
        final Iterator<com.a.a.widget.Widget> iterator2 = this.overlayListeners.iterator();
        while (iterator2.hasNext()) {
            // canExit results are ignored, so every overlay child is called.
            iterator2.next().canExit();
        }
    }

    /**
     * Calls needsRedraw on every input and overlay child and drops the results; reset does the
     * same.
     */
    public void resetAll() {
        final Iterator<com.a.a.widget.Widget> iterator = this.inputListeners.iterator();
        while (iterator.hasNext()) {
            iterator.next().needsRedraw();
        }
        final Iterator<com.a.a.widget.Widget> iterator2 = this.overlayListeners.iterator();
        while (iterator2.hasNext()) {
            iterator2.next().needsRedraw();
        }
    }

    public abstract void keyTyped(final char character);

    public abstract void update(final float delta);

    public abstract void pointerMoved(final float width, final float height);

    /**
     * The first input child that returns true consumes the touch. Otherwise any pointer other than
     * −1 goes to onLayer, which does nothing unless overridden.
     */
    public void touchDown(final float x, final float y, final int pointer, final float amount) {
        final Iterator<com.a.a.widget.Widget> iterator = this.inputListeners.iterator();
        while (iterator.hasNext()) {
            if (iterator.next().touchDown(x, y, pointer, amount)) {
                return;
            }
        }
        if (pointer != -1) {
            this.onLayer(pointer);
        }
    }

    /**
     * A touch that is already handled only makes every input child run canExit. Otherwise each
     * child gets touchUp, and once one returns true the later children are passed handled = true.
     */
    public void touchUp(final float x, final float y, boolean handled) {
        if (handled) {
            for (int i = 0; i < this.inputListeners.size; i++) {
                this.inputListeners.get(i).canExit();
            }
            return;
        }
        final Iterator<com.a.a.widget.Widget> iterator2 = this.inputListeners.iterator();
        while (iterator2.hasNext()) {
            if (iterator2.next().touchUp(x, y, handled)) {
                handled = true;
            }
        }
    }

    public abstract void keyDown(final int keycode);

    public abstract void touchDragged(final int pointer, final float x, final float y);

    /**
     * Draws each drawListeners child in order; an override that doesn't call super skips them.
     */
    public void drawChildren(final com.badlogic.gdx.graphics.g2d.SpriteBatch batch) {
        final Iterator<com.a.a.widget.Widget> iterator = this.drawListeners.iterator();
        while (iterator.hasNext()) {
            iterator.next().draw(batch);
        }
    }

    /**
     * Runs only when the widget is ready, GameUtil.vsync is set, game.transitionMode is 0 and a
     * frame buffer exists. The batch takes game.gameCamera.combined as its projection.
     */
    public void renderWithCamera(final com.badlogic.gdx.graphics.g2d.SpriteBatch batch, final com.badlogic.gdx.graphics.OrthographicCamera camera) {
        if (this.isReady() && GameUtil.vsync && this.game.transitionMode == 0 && this.game.frameBuffer != null) {
            this.game.frameBuffer.begin();
            Gdx.gl.glClearColor(0.0f, 0.0f, 0.0f, 1.0f);
            batch.setProjectionMatrix(this.game.gameCamera.combined);
            batch.begin();
            // 16640 is GL_COLOR_BUFFER_BIT | GL_DEPTH_BUFFER_BIT (16384 + 256), so the frame
            // buffer is cleared to opaque black before drawSelf.
            Gdx.gl.glClear(16640);
            // game.busy is true only while drawSelf renders into the frame buffer.
            this.game.busy = true;
            this.drawSelf(batch);
            this.game.busy = false;
            batch.end();
            this.game.frameBuffer.end();
            // With transitionMode at 10 this block can't run again until the mode returns to 0,
            // and completeLayer will reset input. The game also receives this widget's layers and
            // this widget as lastLayer.
            this.game.transitionMode = 10;
            this.game.pendingRects = this.layers;
            this.game.lastLayer = this;
        }
    }

    /**
     * Returns true when enabled, or when effects exist and report hasEffects. Otherwise it is true
     * if any input or draw child isGroup, and failing that hasExtraWork decides. Example: a
     * disabled widget with no effects, no group children and the default hasExtraWork gives false.
     */
    public boolean needsRedraw() {
        boolean result = false;
        if (this.enabled) {
            return true;
        }
        if (this.effects == null || !this.effects.hasEffects()) {
            for (int i = 0; i < this.inputListeners.size; ++i) {
                if (this.inputListeners.get(i).isGroup()) {
                    return true;
                }
            }
            for (int j = 0; j < this.drawListeners.size; ++j) {
                if (this.drawListeners.get(j).isGroup()) {
                    return true;
                }
            }
            if (this.hasExtraWork()) {
                result = true;
            }
            return result;
        }
        return true;
    }

    /**
     * Forwards to each input child's mouseUp until one returns true.
     */
    public void mouseDown(final float x, final float y) {
        final Iterator<com.a.a.widget.Widget> iterator = this.inputListeners.iterator();
        while (iterator.hasNext()) {
            if (iterator.next().mouseUp(x, y)) {
                return;
            }
        }
    }

    public abstract void keyUp(final int keycode);

    public void drawOver(final com.badlogic.gdx.graphics.g2d.SpriteBatch batch) {
    }

    /**
     * Overlay version of touchUp that also returns the flag: true if it came in true or if any
     * overlay child claimed the touch.
     */
    public boolean touchUpOverlay(final float x, final float y, boolean handled) {
        if (handled) {
            final Iterator<com.a.a.widget.Widget> iterator = this.overlayListeners.iterator();
            while (iterator.hasNext()) {
                iterator.next().canExit();
            }
            return handled;
        }
        final Iterator<com.a.a.widget.Widget> iterator2 = this.overlayListeners.iterator();
        while (iterator2.hasNext()) {
            if (iterator2.next().touchUp(x, y, handled)) {
                handled = true;
            }
        }
        return handled;
    }

    public boolean canScroll() {
        return false;
    }

    public abstract void dispose();

    /**
     * Forwards to each input child's pointerMoved until one returns true.
     */
    public void tapAt(final float x, final float y) {
        final Iterator<com.a.a.widget.Widget> iterator = this.inputListeners.iterator();
        while (iterator.hasNext()) {
            if (iterator.next().pointerMoved(x, y)) {
                return;
            }
        }
    }

    public void drawSelf(final com.badlogic.gdx.graphics.g2d.SpriteBatch batch) {
    }

    public void onActivate() {
    }

    /**
     * Forwards to each input child's mouseDown until one returns true.
     */
    public void mouseUp(final float x, final float y) {
        final Iterator<com.a.a.widget.Widget> iterator = this.inputListeners.iterator();
        while (iterator.hasNext()) {
            if (iterator.next().mouseDown(x, y)) {
                return;
            }
        }
    }

    /**
     * A widget that is not the current one draws itself directly. For the current one, a null
     * game.pendingRects means the game background is drawn instead; otherwise the game renders one
     * layer per entry in this.layers.
     */
    public void draw(final com.badlogic.gdx.graphics.g2d.SpriteBatch batch) {
        if (!this.game.isCurrent(this)) {
            this.drawSelf(batch);
            return;
        }
        if (this.game.pendingRects == null) {
            this.game.renderBackground(batch);
            return;
        }
        for (int layer = 0; layer < this.layers.size; ++layer) {
            this.game.renderLayer(layer, batch);
        }
    }

    public void onLayer(final int layer) {
    }

    public void onHide() {
    }

    public boolean isFocusable() {
        return false;
    }

    public void onResize(final float value) {
    }

    /**
     * Forwards to each input child's hover until one returns true.
     */
    public void hover(final float x, final float y) {
        final Iterator<com.a.a.widget.Widget> iterator = this.inputListeners.iterator();
        while (iterator.hasNext()) {
            if (iterator.next().hover(x, y)) {
                return;
            }
        }
    }

    public void drawForeground(final com.badlogic.gdx.graphics.g2d.SpriteBatch batch) {
    }

    /**
     * Grows layers with new Bounds until the index exists: getLayer(2) on an empty array adds
     * three entries and returns the third.
     */
    protected Bounds getLayer(final int index) {
        if (this.layers == null) {
            this.layers = new Array<Bounds>();
        }
        while (this.layers.size < index + 1) {
            this.layers.add(new Bounds());
        }
        return this.layers.get(index);
    }

    public void reset() {
        final Iterator<com.a.a.widget.Widget> iterator = this.inputListeners.iterator();
        while (iterator.hasNext()) {
            iterator.next().needsRedraw();
        }
        final Iterator<com.a.a.widget.Widget> iterator2 = this.overlayListeners.iterator();
        while (iterator2.hasNext()) {
            iterator2.next().needsRedraw();
        }
    }

    public void onTouch(final float x, final float y) {
    }

    public void drawShadow(final com.badlogic.gdx.graphics.g2d.SpriteBatch batch) {
        // The shadow needs the flag, a shadow region, shadowActive and a non-null getTexture() on the
        // region. If any is missing, the shadow is skipped.
        if (this.shadowEnabled && this.game.shadowRegion != null && this.game.shadowActive && this.game.shadowRegion.getTexture() != null) {
            final int srcFunc = batch.getBlendSrcFunc();
            final int dstFunc = batch.getBlendDstFunc();
            // 774 and 768 are GL_DST_COLOR and GL_SRC_COLOR, so each pixel becomes twice shadow ×
            // destination. A 0.5 grey leaves the scene unchanged, darker greys darken it and
            // lighter ones brighten it.
            batch.setBlendFunction(774, 768);
            this.game.assets.drawSprite(this.game.shadowRegion, batch, this.game.viewOffsetX, this.game.viewOffsetY, 1.0f, this.game.assets.tint, false);
            batch.setBlendFunction(srcFunc, dstFunc);
        }
    }

    public abstract void load();

    /**
     * True as soon as any overlay child's mouseUp claims the point; isOverOverlay, hitDrawables
     * and hitTest differ only in the child method asked.
     */
    public boolean isOverOverlay(final float x, final float y) {
        final Iterator<com.a.a.widget.Widget> iterator = this.overlayListeners.iterator();
        while (iterator.hasNext()) {
            if (iterator.next().mouseUp(x, y)) {
                return true;
            }
        }
        return false;
    }

    public boolean hitDrawables(final float x, final float y) {
        final Iterator<com.a.a.widget.Widget> iterator = this.overlayListeners.iterator();
        while (iterator.hasNext()) {
            if (iterator.next().onTouch(x, y)) {
                return true;
            }
        }
        return false;
    }

    public boolean canExit() {
        return true;
    }

    public boolean hitTest(final float x, final float y) {
        final Iterator<com.a.a.widget.Widget> iterator = this.overlayListeners.iterator();
        while (iterator.hasNext()) {
            if (iterator.next().hover(x, y)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Last test in needsRedraw; overriding it to return true keeps a disabled widget redrawing
     * when nothing else would.
     */
    protected boolean hasExtraWork() {
        return false;
    }

    public void onPause() {
    }

    public void onResume() {
    }

    /**
     * Resets game input only while game.transitionMode is 10, the value renderWithCamera sets
     * after capturing a frame.
     */
    protected void completeLayer() {
        if (this.game.transitionMode == 10) {
            this.game.resetInput();
        }
    }

    protected boolean isReady() {
        return this.ready;
    }

    public boolean isActive() {
        return true;
    }
}
