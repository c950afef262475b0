/*
 * A tutorial bubble is a multiline text label with a frame drawn behind it and, optionally, an
 * arrow running from the label to a target point. The constructor builds the widgets but gives
 * them no position. A step must call layout, for a free-standing box, or placeLabel, for an
 * arrowed label near a target, before draw renders the frame, the arrow and then the label on top.
 */
package com.a.a.hint;

import com.a.a.widget.ComposedWidget;
import com.a.a.widget.ScrollingLabel;
import com.a.a.widget.SegmentDrawable;
import com.sellero.tycoon.Game;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;

public class TutorialBubble {

    SegmentDrawable arrow;
    ScrollingLabel label;
    /**
     * Horizontal alignment of the label text. placeLabel also uses it to decide where the label
     * stands relative to its anchor.
     */
    int alignment;
    ComposedWidget frame;

    /**
     * Fixed at construction. It only decides whether the arrow is created; draw checks the arrow
     * for null instead of reading this flag.
     */
    public boolean noArrow;

    public TutorialBubble(String text, boolean noArrow, int alignment, Game game) {
        this.noArrow = noArrow;
        this.alignment = alignment;

        label = new ScrollingLabel(game, game.fontCache.font, game.assets.color, 20, 0.03f, 1, 0);
        label.setPercentSizedFlag(true);
        label.frame.setTint(game.assets.tint);
        label.frame.setOutlineTint(game.assets.outlineTint);
        label.frame.setAlpha(1f);

        label.setText(text);
        label.setMultiline(true);
        label.setAutoFit(true);

        if (!noArrow) {
            arrow = new SegmentDrawable(game, game.assets.outlineTint, game.assets.color);
        }

        frame = new ComposedWidget(19, game);
        frame.setTint(game.assets.color);
    }

    public void layout(float x, float y, float width, float height, float screenWidth, float screenHeight, float offset) {
        // Centres a width-by-height box on (x + offset, y). The frame is then grown by the padding
        // on every side, e.g. 7 units on a 1000-high screen.
        label.setBounds(x - width/2 + offset, y - height/2, width, height, screenWidth, screenHeight, 0.02f * screenHeight);
        label.alignX = alignment;

        float padding = screenHeight * 0.007f;
        frame.layout(label.frame.x - padding, label.frame.y - padding, label.frame.width + padding * 2, label.frame.height + padding * 2, screenWidth, screenHeight, 0.02f * screenHeight * 1.6f);
    }

    public void draw(SpriteBatch spriteBatch) {
        frame.draw(spriteBatch);
        if (arrow != null) arrow.draw(spriteBatch);
        label.draw(spriteBatch);
    }

    public void placeLabel(float x, float y, float width, float height, float screenWidth, float screenHeight, float offset) {
        // Here (x, y) is the arrow's target, and width and height are offsets from it to the
        // label's anchor. For example, target (100, 50) with offsets (0, 100) gives an anchor at
        // (100, 150).
        float left = x + width;
        float top = y + height;
        if (arrow != null) arrow.setSegment(left + offset, top, x + offset, y, 2.5f);

        // anchor sits at the label's left edge for 8, its right edge for 16, its centre otherwise
        float labelWidth = screenWidth * 0.65f;
        float labelX = 0;
        if (alignment == 8) {
            labelX = left - 2.5f;
        } else if (alignment == 16) {
            labelX = left - labelWidth - 2.5f;
        } else {
            labelX = left - labelWidth/2;
        }
        // Keeps the 65%-wide label on screen before offset is added. For example, a centred label
        // at anchor 100 on a 1000-wide screen starts at -225 and is clamped to 0.
        if (labelX < 0) labelX = 0;
        else if (labelX + labelWidth > screenWidth) labelX = screenWidth - labelWidth;

        float labelY = top - 2.5f;
        if (labelY < 2.5f) labelY = 2.5f;
        else if (labelY > screenHeight - 2.5f) labelY = screenHeight - 2.5f;

        label.setBounds(labelX + offset, labelY, labelWidth, 5f, screenWidth, screenHeight, 0.02f * screenHeight);
        label.alignX = alignment;

        // lay out again using the width the label actually took
        float currentWidth = label.frame.width;
        if (alignment == 8) {
            labelX = left - 2.5f;
        } else if (alignment == 16) {
            labelX = left - currentWidth - 2.5f;
        } else {
            labelX = left - currentWidth/2;
        }
        if (labelX < 0) labelX = 0;
        else if (labelX + currentWidth > screenWidth) labelX = screenWidth - currentWidth;

        label.setBounds(labelX + offset, labelY, currentWidth, 5f, screenWidth, screenHeight, 0.02f * screenHeight);
        label.alignX = alignment;

        float padding = screenHeight * 0.007f;
        frame.layout(label.frame.x - padding, label.frame.y - padding, label.frame.width + padding * 2, label.frame.height + padding * 2, screenWidth, screenHeight, 0.02f * screenHeight * 1.3f);
    }

}
