/*
 * Fading overlay for choosing one of four stances, numbered 0 to 3, each a StanceOption. update
 * advances two rotation angles for the selected option's glow icon. pointerMoved lays out the
 * frame, border, labels and option grid from the screen size. drawChildren draws in layers, using
 * additive blending for the icons. reset reloads labels from the game's strings and state from the
 * budget state. dismissIfAllowed is also run after every stance pick.
 */
package com.a.a.ui;

import com.a.a.widget.ComposedWidget;
import com.a.a.widget.Margins;
import com.a.a.widget.ScrollingLabel;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.utils.Array;
import com.sellero.tycoon.Game;
import com.sellero.tycoon.GameUtil;
import java.util.Iterator;

public class StancePanel extends FadingScreen {
    final float fallSpeed;
    final float riseSpeed;
    ComposedWidget border;
    ScrollingLabel description;
    ComposedWidget frame;
    ScrollingLabel heading;
    /**
     * Rotation angles that StanceOption.drawIcon reads for its two icon copies.
     */
    float offsetX;
    float offsetY;
    Array stanceOptions;

    /**
     * Refreshes every option's touchability, colours and icons from the current stance. It does
     * not hide or deactivate the panel.
     */
    public void dismissIfAllowed() {
        Iterator it = this.stanceOptions.iterator();
        while (it.hasNext()) {
            ((StanceOption) it.next()).refreshState();
        }
    }

    public StancePanel(Game game) {
        this.riseSpeed = 20.0f;
        this.fallSpeed = -10.0f;
        this.game = game;
        this.active = false;
        this.frame = new ComposedWidget(10, game);
        this.border = new ComposedWidget(19, game);
        this.border.setTint(game.assets.primaryColor);
        this.border.applyFlags(true, false);
        this.stanceOptions = new Array();
        for (int i = 0; i < 4; i++) {
            this.stanceOptions.add(new StanceOption(this, i));
        }
        this.heading = new ScrollingLabel(game, game.fontCache.headingFont, game.assets.primaryColor, 0, 0.5f, 1, 0);
        ScrollingLabel scrollingLabel = this.heading;
        scrollingLabel.setText("SELECT STANCE");
        this.heading.setAlpha(0.6f);
        this.description = new ScrollingLabel(game, game.fontCache.regularFont, game.assets.primaryColor, 0, 0.3f, 1, 0);
        ScrollingLabel scrollingLabel2 = this.description;
        scrollingLabel2.setText("Changing stance uses an action but doesn't end your turn");
        this.description.setAlpha(0.6f);
        setFrame(true);
    }

    @Override
    public void load() {
        super.load();
    }

    @Override
    public void updateActors() {
        this.frame.setParentAlpha(this.fade);
        this.description.setParentAlpha(this.fade);
        this.border.setParentAlpha(this.fade);
        this.heading.setParentAlpha(this.fade);
        Iterator it = this.stanceOptions.iterator();
        while (it.hasNext()) {
            ((StanceOption) it.next()).act(this.fade);
        }
    }

    @Override
    public void keyTyped(char character) {
    }

    @Override
    public void update(float deltaTime) {
        super.update(deltaTime);
        // At 60 frames per second, offsetX grows by about 0.33 per frame and offsetY shrinks by
        // about 0.17, each wrapped by normalizeAngle.
        this.offsetX = GameUtil.normalizeAngle(this.offsetX + (20.0f * deltaTime));
        this.offsetY = GameUtil.normalizeAngle(this.offsetY + (-10.0f * deltaTime));
    }

    @Override
    public void pointerMoved(float h, float w) {
        // h and w act as screen width and height. At 1280x720 the frame is 648 high and min(1152,
        // 777.6) = 777.6 wide, centred on screen, with a padding argument of 25.2.
        float pointerY = w * 0.9f;
        float pointerX = Math.min(0.9f * h, 1.2f * pointerY);
        float padding = w * 0.035f;
        this.frame.layout((h / 2.0f) - (pointerX / 2.0f), (w / 2.0f) - (pointerY / 2.0f), pointerX, pointerY, h, w, padding);
        float de = w * 0.01f;
        // The border sticks out 1% of the screen height (7.2 at 720) on every side of the frame.
        this.border.layout(this.frame.x - de, this.frame.y - de, pointerX + (de * 2.0f), pointerY + (de * 2.0f), h, w, padding);
        float labelWidth = pointerX * 0.9f;
        float headingHeight = pointerY * 0.1f;
        // The heading is 90% of the frame width, centred, and its bottom sits 1.2 times its height
        // below the frame top.
        this.heading.setBounds((this.frame.x + (this.frame.width / 2.0f)) - (labelWidth / 2.0f), (this.frame.y + this.frame.height) - (1.2f * headingHeight), labelWidth, headingHeight, h, w, padding);
        float descriptionHeight = pointerY * 0.1f;
        this.description.setBounds((this.frame.x + (this.frame.width / 2.0f)) - (labelWidth / 2.0f), this.frame.y + (0.3f * descriptionHeight), labelWidth, descriptionHeight, h, w, padding);
        float gridPadding = this.frame.height * 0.025f;
        float gridSpacing = this.frame.height * 0.01f;
        // The options fill the space between the description's top and the heading's bottom, in
        // one column with one row per option.
        Margins margins = GameUtil.layoutGrid(this.frame.width, this.heading.y - this.description.getTop(), this.frame.x, this.description.getTop(), 1, this.stanceOptions.size, gridPadding, gridSpacing, gridSpacing, 0.0f, true, false, 0.0f, 0.0f);
        for (int i = 0; i < this.stanceOptions.size; i++) {
            ((StanceOption) this.stanceOptions.get(i)).layout(margins.startX, margins.startY - (margins.stepY * ((float) i)), margins.cellWidth, margins.cellHeight, h, w, margins.cellHeight * 0.18f);
        }
        layoutBorders(this.frame, h, w);
    }

    @Override
    public void touchDragged(int direction, float x, float y) {
    }

    @Override
    public void drawChildren(SpriteBatch batch) {
        this.border.draw(batch);
        this.frame.draw(batch);
        this.heading.draw(batch);
        this.description.draw(batch);
        Iterator it = this.stanceOptions.iterator();
        while (it.hasNext()) {
            ((StanceOption) it.next()).drawButton(batch);
        }
        // The current blend functions are saved so they can be restored after the icon pass.
        int currentBlend = batch.getBlendSrcFunc();
        int currentBlend2 = batch.getBlendDstFunc();
        // additive blending (GL_SRC_ALPHA, GL_ONE) for the rotating icons
        batch.setBlendFunction(770, 1);
        Iterator it2 = this.stanceOptions.iterator();
        while (it2.hasNext()) {
            ((StanceOption) it2.next()).drawIcon(batch);
        }
        // Normal blending is restored, so the labels and frame icons drawn next are not additive.
        batch.setBlendFunction(currentBlend, currentBlend2);
        Iterator it3 = this.stanceOptions.iterator();
        while (it3.hasNext()) {
            ((StanceOption) it3.next()).drawLabels(batch);
        }
    }

    @Override
    public void keyUp(int keycode) {
    }

    @Override
    public void dispose() {
    }

    @Override
    public void reset() {
        super.reset();
        Iterator it = this.stanceOptions.iterator();
        while (it.hasNext()) {
            ((StanceOption) it.next()).refreshLabels();
        }
        // Labels are refreshed before states, so after a reset each row shows its current stance
        // name and enabled state.
        dismissIfAllowed();
    }
}
