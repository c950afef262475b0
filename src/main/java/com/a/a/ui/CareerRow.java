/*
 * Draws one ranked line of the hall-of-fame table: a tinted backdrop, a rank number, a name and a
 * count. The owning panel creates it with a zero-based index, positions it through layoutRow and
 * fills it through setCareerData, and the row takes no action on pointer input.
 */
package com.a.a.ui;

import com.sellero.tycoon.SavedEntry;
import com.a.a.widget.ComposedWidget;
import com.a.a.widget.ScrollingLabel;
import com.a.a.widget.Widget;

class CareerRow extends Widget {
    ComposedWidget background;
    ScrollingLabel numberLabel;
    final HallOfFameScreen owner;
    ScrollingLabel titleLabel;
    ScrollingLabel valueLabel;

    public CareerRow(HallOfFameScreen owner, int index) {
        this.owner = owner;
        background = new ComposedWidget(20, owner.game);
        background.setBackgroundEnabled(true);
        background.setTint(owner.game.assets.rowTint);
        background.setAlpha(0.5f);
        numberLabel = new ScrollingLabel(owner.game, owner.game.fontCache.mainFont, owner.game.assets.textColor, 0, 0.6f, 1, 0);
        titleLabel = new ScrollingLabel(owner.game, owner.game.fontCache.mainFont, owner.game.assets.textColor, 0, 0.6f, 1, 0);
        valueLabel = new ScrollingLabel(owner.game, owner.game.fontCache.mainFont, owner.game.assets.textColor, 0, 0.6f, 1, 0);
        // The rank text is the index plus one with a trailing dot, so index 0 shows as "1." and is
        // never changed afterwards.
        numberLabel.setText(new StringBuilder(String.valueOf(index + 1)).append(".").toString());
    }

    @Override
    public void needsRedraw() {
    }

    public void updateAnimation(float dt) {
        background.update(dt);
        numberLabel.update(dt);
        titleLabel.update(dt);
        valueLabel.update(dt);
    }

    /**
     * valueX/valueW and labelX/labelW come from the panel's heading labels so every row's columns
     * line up with the heading; the rank number fills the gap from the row's x to the title
     * column.
     */
    public void layoutRow(float x, float y, float w, float h, float screenW, float screenH, float valueX, float valueW, float labelX, float labelW) {
        background.layout(x, y, w, h, screenW, screenH, h * 0.2f);
        valueLabel.setBounds(valueX, y, valueW, h, screenW, screenH, h * 0.2f);
        titleLabel.setBounds(labelX, y, labelW, h, screenW, screenH, h * 0.2f);
        numberLabel.setBounds(x, y, titleLabel.x - x, h, screenW, screenH, h * 0.2f);
    }

    public void setCareerData(SavedEntry info) {
        // Null marks an unused rank: name and count show dashes while the rank number stays.
        if (info == null) {
            ScrollingLabel scrollingLabel = titleLabel;
            scrollingLabel.setText("-");
            ScrollingLabel scrollingLabel2 = valueLabel;
            scrollingLabel2.setText("-");
            return;
        }
        titleLabel.setText(info.label);
        valueLabel.setText(new StringBuilder(String.valueOf(info.count)).toString());
    }

    @Override
    public boolean pointerMoved(float screenX, float screenY) {
        return false;
    }

    @Override
    public boolean mouseDown(float screenX, float screenY) {
        return false;
    }

    @Override
    public void draw(com.badlogic.gdx.graphics.g2d.SpriteBatch batch) {
        background.draw(batch);
        numberLabel.draw(batch);
        titleLabel.draw(batch);
        valueLabel.draw(batch);
    }
}
