/*
 * Scroll bar for a list window of visibleCount items out of itemCount, starting at offset.
 * setScrollState turns these counts into thumb size and position and enables or greys the step
 * buttons, and layout reruns it after placing buttons, track, caps and thumb. Input arrives as a
 * press in mouseUp, movement in hover and release in onTouch: the thumb can be dragged, the track
 * tapped to page by a full window, the step buttons pressed or the linked content dragged. Paging,
 * stepping and drags report offsets to the listener, which must be set before input arrives; with
 * vertical set the bar runs along x, otherwise along y with offset 0 at the top.
 */
package com.a.a.widget;

import com.sellero.tycoon.Game;
import com.sellero.tycoon.GameUtil;
import com.sellero.tycoon.SoundManager;

public class ScrollBar extends Widget {
    SoundManager skin;
    public Card prevButton;
    public Card nextButton;
    Game stage;
    /**
     * Area whose drags scroll the list; its size divided by visibleCount gives the pixels per
     * item.
     */
    Widget content;
    ImageWidget background;
    ImageWidget startCap;
    ImageWidget endCap;
    public ComposedWidget track;
    ImageWidget thumb;
    ImageWidget thumbHighlight;
    boolean vertical;
    ActionListener listener;
    /**
     * Index of the first visible item; the input paths keep it within 0..itemCount-visibleCount.
     */
    int offset;
    int itemCount;
    int visibleCount;
    /**
     * Thumb travel limits: the track inset by edgeMargin at both ends.
     */
    float trackMinY;
    float trackMaxY;
    float trackMinX;
    float trackMaxX;
    /**
     * Length of thumb travel along the track, used as the full thumb size when nothing scrolls.
     */
    float thumbRangeX;
    float thumbRangeY;
    /**
     * Track length per item, equal to the travel divided by itemCount; moving the thumb this far
     * changes the offset by one.
     */
    float thumbStepY;
    float thumbStepX;
    float edgeMargin;
    float touchX;
    float touchY;
    /**
     * Where inside the thumb it was grabbed, so the thumb keeps that point under the pointer.
     */
    float dragOffsetX;
    float dragOffsetY;
    /**
     * Content drag start point; dragStartOffset is the offset captured when the drag activates.
     */
    float dragStartX;
    float dragStartY;
    int dragStartOffset;
    /**
     * thumbPressed marks a grabbed thumb, thumbDragging an armed content press, thumbDragActive a
     * content drag past the threshold.
     */
    boolean thumbPressed;
    boolean thumbDragging;
    boolean thumbDragActive;

    public ScrollBar(boolean vertical, SoundManager skin, Game stage) {
        this.stage = stage;
        this.vertical = vertical;
        this.skin = skin;
        this.drawn = true;

        this.background = new ImageWidget(stage, stage.assets.plateRegion, stage.assets.backColor);

        this.prevButton = new Card(4, skin, stage);
        // Buttons are wired across their names: prevButton steps the offset forward and nextButton
        // steps it back, matching the touchable rules in updateButtons.
        this.prevButton.setActionListener(new ForwardListener(this));

        this.nextButton = new Card(4, skin, stage);
        this.nextButton.setActionListener(new BackListener(this));

        this.thumb = new ImageWidget(stage, stage.assets.thumbRegion, stage.assets.defaultColor);
        this.thumbHighlight = new ImageWidget(stage, stage.assets.plateRegion, stage.assets.defaultColor);
        // The highlight is a half-transparent plate drawn over the thumb only while hovered.
        this.thumbHighlight.setAlpha(0.5f);

        this.track = new ComposedWidget(12, stage);
        if (vertical) {
            this.prevButton.setFrontTexture(stage.assets.verticalPrevRegion, 0.7f, 0.7f, false, false, stage.assets.defaultColor);
            this.nextButton.setFrontTexture(stage.assets.verticalNextRegion, 0.7f, 0.7f, false, false, stage.assets.defaultColor);
            this.startCap = new ImageWidget(stage, stage.assets.verticalCapRegion, stage.assets.backColor);
            this.endCap = new ImageWidget(stage, stage.assets.verticalCapRegion, stage.assets.backColor);
            // The end cap is flipped to mirror the start cap at the other end of the track.
            this.startCap.setFlip(false, false);
            this.endCap.setFlip(true, false);
        } else {
            this.prevButton.setFrontTexture(stage.assets.horizontalPrevRegion, 0.7f, 0.7f, false, false, stage.assets.defaultColor);
            this.nextButton.setFrontTexture(stage.assets.horizontalNextRegion, 0.7f, 0.7f, false, false, stage.assets.defaultColor);
            this.startCap = new ImageWidget(stage, stage.assets.horizontalCapRegion, stage.assets.backColor);
            this.endCap = new ImageWidget(stage, stage.assets.horizontalCapRegion, stage.assets.backColor);
            this.startCap.setFlip(false, false);
            this.endCap.setFlip(false, true);
        }
        this.startCap.setAlpha(0.3f);
        this.endCap.setAlpha(0.3f);
    }

    /**
     * Converts the thumb's drag position into a track index, clamping to
     * the usable slider range (track min/max minus thumb size). Used by
     * {@link #hover} and {@link #onTouch} to map drag coords to positions.
     */
    private int dragToIndex(float x, float y) {
        // The thumb covers visibleCount steps, so its travel is exactly itemCount minus
        // visibleCount steps and the result lies in 0..itemCount-visibleCount: with travel 300, 30
        // items and 10 visible the thumb is 100 long with step 10, and a thumb 47 from the start
        // gives round(4.7) = 5. Off the vertical setting distance is measured down from the top.
        float move;
        float pos;
        if (this.vertical) {
            this.thumb.x = x - this.dragOffsetX;
            if (this.thumb.x < this.trackMinX) {
                this.thumb.x = this.trackMinX;
            } else if (this.thumb.x > this.trackMaxX - this.thumb.width) {
                this.thumb.x = this.trackMaxX - this.thumb.width;
            }
            this.thumbHighlight.x = this.thumb.x;
            pos = this.thumb.x - this.trackMinX;
            move = this.thumbStepX;
        } else {
            this.thumb.y = y - this.dragOffsetY;
            if (this.thumb.y < this.trackMinY) {
                this.thumb.y = this.trackMinY;
            } else if (this.thumb.y > this.trackMaxY - this.thumb.height) {
                this.thumb.y = this.trackMaxY - this.thumb.height;
            }
            this.thumbHighlight.y = this.thumb.y;
            pos = (this.trackMaxY - this.thumb.y) - this.thumb.height;
            move = this.thumbStepY;
        }

        return Math.round(pos / move);
    }

    /**
     * Converts a drag distance from thumbDragging mode into an integer
     * offset delta relative to the stored drag origin, clamped to valid range.
     */
    private int dragToOffset(float x, float y) {
        int scroll = dragStartOffset;
        if (vertical) {
            // One item per content size over visibleCount pixels, truncated: with content 400 wide
            // and 10 visible, a 100-pixel drag adds 2.
            scroll = (int) (scroll + (x - dragStartX) / (content.width / visibleCount));
        } else {
            scroll = (int) (scroll + (y - dragStartY) / (content.height / visibleCount));
        }

        if (scroll < 0) {
            scroll = 0;
        } else if (scroll >= itemCount - visibleCount + 1) {
            scroll = itemCount - visibleCount;
        }

        // Nothing to scroll: offset is 0, overriding a negative bound from the clamp above.
        if (itemCount <= visibleCount) scroll = 0;
        return scroll;
    }

    /**
     * Enables or disables the prev/next button touch and tint state based
     * on the current scroll offset relative to the item count and visible count.
     */
    private void updateButtons(int offset) {
        // nextButton steps back, so it needs an offset above 0; prevButton steps forward, so it
        // needs items past the window: offset 20 with 10 visible of 30 greys it out.
        nextButton.touchable = offset > 0;
        prevButton.touchable = offset + visibleCount < itemCount;

        if (nextButton.touchable)
            nextButton.topGraphic.tint = stage.assets.defaultColor;
        else nextButton.topGraphic.tint = stage.assets.disabledColor;

        if (prevButton.touchable)
            prevButton.topGraphic.tint = stage.assets.defaultColor;
        else prevButton.topGraphic.tint = stage.assets.disabledColor;
    }


    @Override
    public void needsRedraw() {
        // Drops any press or drag in progress so a later move does not continue an old gesture.
        thumbDragging = false;
        thumbDragActive = false;
        thumbPressed = false;
        hovered = false;
        prevButton.needsRedraw();
        nextButton.needsRedraw();
    }

    public void layout(float x, float y, float w, float h, float maxW, float maxH, float r) {
        this.x = x;
        this.y = y;
        width = w;
        height = h;

        if (this.vertical) {
            this.background.setLayout(x, y, w, h, maxW, maxH, 0);
            // Square buttons
            float margin = h * 0.075f;
            x += margin;
            y += margin;
            w -= margin * 2f;
            h -= margin * 2f;

            float btn = h;
            // prevButton sits at the far end and nextButton at the start, with the track filling
            // the space between them.
            this.prevButton.layout(x + w - btn, y, btn, btn, maxW, maxH, btn * 0.25f);
            this.nextButton.layout(x, y, btn, btn, maxW, maxH, btn * 0.25f);
            this.track.layout(x + btn, y, w - btn * 2f, btn, maxW, maxH, r);
            this.edgeMargin = btn * 0.1f;

            this.trackMinX = this.track.x + this.edgeMargin;
            this.trackMaxX = this.track.x + this.track.width - this.edgeMargin;
            this.thumbRangeX = this.trackMaxX - this.trackMinX;
            this.thumb.setLayout(x + this.edgeMargin, this.track.y + this.edgeMargin,
                    btn - this.edgeMargin * 2f, btn - this.edgeMargin * 2f, maxW, maxH, r);
            this.thumbHighlight.setLayout(x + this.edgeMargin, this.track.y + this.edgeMargin,
                    btn - this.edgeMargin * 2f, btn - this.edgeMargin * 2f, maxW, maxH, r);

            // Each cap covers 15% of the track at its end.
            float cap = this.track.width * 0.15f;
            this.startCap.setLayout(this.track.x, this.track.y, cap, this.track.height, maxW, maxH, 0);
            this.endCap.setLayout(this.track.getRight() - cap, this.track.y, cap, this.track.height, maxW, maxH, 0);
        } else {
            this.background.setLayout(x, y, w, h, maxW, maxH, 0);
            // Square buttons
            float margin = w * 0.075f;
            x += margin;
            y += margin;
            w -= margin * 2f;
            h -= margin * 2f;

            float btn = w;
            this.prevButton.layout(x, y, btn, btn, maxW, maxH, btn * 0.25f);
            // Off the vertical setting prevButton sits at the bottom and nextButton at the top.
            this.nextButton.layout(x, (y + h) - btn, btn, btn, maxW, maxH, btn * 0.25f);
            this.track.layout(x, y + btn, btn, h - btn * 2f, maxW, maxH, r);
            this.edgeMargin = btn * 0.1f;

            this.trackMinY = this.track.y + this.edgeMargin;
            this.trackMaxY = this.track.y + this.track.height - this.edgeMargin;
            this.thumbRangeY = this.trackMaxY - this.trackMinY;
            this.thumb.setLayout(x + this.edgeMargin, this.trackMinY, btn - this.edgeMargin * 2f,
                    btn - this.edgeMargin * 2f, maxW, maxH, r);
            this.thumbHighlight.setLayout(x + this.edgeMargin, this.trackMinY, btn - this.edgeMargin * 2f,
                    btn - this.edgeMargin * 2f, maxW, maxH, r);

            float cap = this.track.height * 0.15f;
            this.startCap.setLayout(this.track.x, this.track.y, this.track.width, cap, maxW, maxH, 0);
            this.endCap.setLayout(this.track.x, this.track.onActivate() - cap, this.track.width, cap, maxW, maxH, 0);
        }
        // Reapplies the stored counts so the thumb is resized for the new track.
        setScrollState(this.itemCount, this.visibleCount, this.offset);
    }

    /**
     * Also replaces stage, whose assets and disposeScreens the bar uses.
     */
    public void setContent(Widget widget, Game stage) {
        this.content = widget;
        this.stage = stage;
    }

    public void setListener(ActionListener listener) {
        this.listener = listener;
    }

    public void setScrollState(int itemCount, int visibleCount, int offset) {
        this.itemCount = itemCount;
        this.visibleCount = visibleCount;
        this.offset = offset;

        // Nothing to scroll: the bar ignores touch and the greyed thumb fills the whole travel.
        if (itemCount <= visibleCount) {
            this.touchable = false;
            this.thumb.tint = this.stage.assets.disabledColor;
            if (this.vertical) {
                this.thumb.width = this.thumbRangeX;
                this.thumb.x = this.trackMinX;
            } else {
                this.thumb.height = this.thumbRangeY;
                this.thumb.y = this.trackMinY;
            }
        } else {
            this.touchable = true;
            this.thumb.tint = this.stage.assets.defaultColor;
            // Thumb length is travel times visibleCount over itemCount: travel 300, 30 items and
            // 10 visible give ratio 3, thumb 100 and step 10, and offset 5 puts the thumb 50 from
            // the start; off the vertical setting it is measured down from trackMaxY.
            float imageSize = (float) itemCount / visibleCount;
            if (this.vertical) {
                this.thumb.width = this.thumbRangeX / imageSize;
                this.thumbStepX = this.thumb.width / visibleCount;
                this.thumb.x = this.trackMinX + (offset * this.thumbStepX);
            } else {
                this.thumb.height = this.thumbRangeY / imageSize;
                this.thumbStepY = this.thumb.height / visibleCount;
                this.thumb.y = (this.trackMaxY - this.thumb.height) - (offset * this.thumbStepY);
            }
        }
        // The highlight copies the thumb's geometry.
        this.thumbHighlight.width = this.thumb.width;
        this.thumbHighlight.height = this.thumb.height;
        this.thumbHighlight.x = this.thumb.x;
        this.thumbHighlight.y = this.thumb.y;
        updateButtons(offset);
    }

    @Override
    public boolean pointerMoved(float screenX, float screenY) {
        return false;
    }

    @Override
    public boolean touchUp(float screenX, float screenY, boolean temp) {
        if (!this.drawn) {
            return false;
        }
        // Both buttons get the release; if either claims it, or the caller already marked it
        // taken, the thumb highlight is cleared and the event is not claimed here.
        if (this.prevButton.touchUp(screenX, screenY, temp)) {
            temp = true;
        }
        if (this.nextButton.touchUp(screenX, screenY, temp)) {
            temp = true;
        }
        if (temp) {
            this.hovered = false;
            return false;
        } else if (this.thumb.tapAt(screenX, screenY)) {
            if (!this.hovered && this.touchable) {
                this.hovered = true;
                return true;
            }
            return true;
        } else {
            if (this.hovered) {
                this.hovered = false;
            }
            return false;
        }
    }

    @Override
    public void setParentAlpha(float parentAlpha) {
        super.setParentAlpha(parentAlpha);
        this.track.setParentAlpha(this.parentAlpha);
        this.thumb.setParentAlpha(this.parentAlpha);
        this.thumbHighlight.setParentAlpha(this.parentAlpha);
        this.prevButton.setParentAlpha(this.parentAlpha);
        this.nextButton.setParentAlpha(this.parentAlpha);
        this.background.setParentAlpha(this.parentAlpha);
    }

    @Override
    public boolean mouseDown(float screenX, float screenY) {
        return false;
    }

    @Override
    public void draw(com.badlogic.gdx.graphics.g2d.SpriteBatch spriteBatch) {
        if (this.drawn) {
            this.background.draw(spriteBatch);
            this.track.draw(spriteBatch);
            this.thumb.draw(spriteBatch);
            this.startCap.draw(spriteBatch);
            this.endCap.draw(spriteBatch);
            this.prevButton.draw(spriteBatch);
            this.nextButton.draw(spriteBatch);
            // The highlight is drawn last so it lies over everything else.
            if (this.hovered) this.thumbHighlight.draw(spriteBatch);
        }
    }

    @Override
    public boolean mouseUp(float screenX, float screenY) {
        if (!this.drawn) {
            return false;
        }
        boolean temp = false;
        // Begins a gesture: earlier drag state is cleared, then the first hit among buttons,
        // thumb, track and content wins.
        this.thumbDragging = false;
        this.thumbDragActive = false;
        this.thumbPressed = false;
        if (this.prevButton.mouseUp(screenX, screenY)) {
            temp = true;
        } else if (this.nextButton.mouseUp(screenX, screenY)) {
            temp = true;
        } else if (this.thumb.tapAt(screenX, screenY)) {
            if (this.touchable) {
                this.thumbPressed = true;
                this.touchX = screenX;
                this.touchY = screenY;
                // Grab offset from the thumb corner, used by dragToIndex to keep that point under
                // the pointer.
                this.dragOffsetX = screenX - this.thumb.x;
                this.dragOffsetY = screenY - this.thumb.y;
                this.thumb.tint = this.stage.assets.pressedColor;
            }
            temp = true;
        } else if (this.track.tapAt(screenX, screenY)) {
            if (this.vertical) {
                // A track tap past the thumb pages forward by a full window and one before it
                // pages back, clamped to the range: with 30 items, 10 visible and offset 15,
                // forward gives 25, clamped to 20. The listener hears the offset before the thumb
                // moves.
                if (screenX > this.thumb.x + this.thumb.width && this.offset + this.visibleCount < this.itemCount) {
                    this.offset += this.visibleCount;
                    if (this.offset + this.visibleCount > this.itemCount) {
                        this.offset = this.itemCount - this.visibleCount;
                    }
                    this.listener.onAction(this.offset);
                    setScrollState(this.itemCount, this.visibleCount, this.offset);
                } else if (screenX < this.thumb.x && this.offset > 0) {
                    this.offset -= this.visibleCount;
                    if (this.offset < 0) {
                        this.offset = 0;
                    }
                    this.listener.onAction(this.offset);
                    setScrollState(this.itemCount, this.visibleCount, this.offset);
                }
            } else if (screenY < this.thumb.y && this.offset + this.visibleCount < this.itemCount) {
                this.offset += this.visibleCount;
                if (this.offset + this.visibleCount > this.itemCount) {
                    this.offset = this.itemCount - this.visibleCount;
                }
                this.listener.onAction(this.offset);
                setScrollState(this.itemCount, this.visibleCount, this.offset);
            } else if (screenY > this.thumb.y + this.thumb.height && this.offset > 0) {
                this.offset -= this.visibleCount;
                if (this.offset < 0) {
                    this.offset = 0;
                }
                this.listener.onAction(this.offset);
                setScrollState(this.itemCount, this.visibleCount, this.offset);
            }
            temp = true;
        } else if (this.content != null && this.content.tapAt(screenX, screenY)) {
            // A content hit only arms a drag and is not claimed, so the content still receives the
            // press.
            this.dragStartX = screenX;
            this.dragStartY = screenY;
            this.thumbDragging = true;
        }
        return temp;
    }

    @Override
    public boolean hover(float screenX, float screenY) {
        if (!this.drawn) {
            return false;
        }
        boolean temp = false;
        // Live thumb drag: the listener and buttons follow the index, but offset itself is
        // committed only in onTouch.
        if (this.thumbPressed) {
            int i = dragToIndex(screenX, screenY);
            this.listener.onAction(i);
            updateButtons(i);
            temp = true;
        } else if (this.thumbDragging) {
            if (this.thumbDragActive) {
                int scroll = dragToOffset(screenX, screenY);
                // The listener hears only real changes of offset.
                if (scroll != this.offset) {
                    setScrollState(this.itemCount, this.visibleCount, scroll);
                    this.listener.onAction(this.offset);
                }
                temp = true;
            } else if (Math.abs(screenX - this.dragStartX) > GameUtil.smallDist ||
                    Math.abs(screenY - this.dragStartY) > GameUtil.smallDist) {
                // The drag activates past GameUtil.smallDist on either axis; the offset is
                // captured here, but distance still counts from the press point, so the first
                // active move includes the threshold travel.
                this.dragStartOffset = this.offset;
                this.thumbDragActive = true;
                this.stage.disposeScreens();
                temp = true;
            }
        } else if (this.prevButton.hover(screenX, screenY)) {
            temp = true;
        } else if (this.nextButton.hover(screenX, screenY)) {
            temp = true;
        }
        return temp;
    }

    @Override
    public boolean onTouch(float screenX, float screenY) {
        boolean temp = false;
        // Ends the gesture: content drag flags always clear, and a thumb drag commits its final
        // index through setScrollState without notifying the listener again.
        this.thumbDragging = false;
        this.thumbDragActive = false;
        if (this.drawn) {
            if (this.thumbPressed) {
                this.thumbPressed = false;
                this.thumb.tint = this.stage.assets.idleColor;
                int i = dragToIndex(screenX, screenY);
                setScrollState(this.itemCount, this.visibleCount, i);
                temp = true;
            } else if (this.prevButton.onTouch(screenX, screenY)) {
                temp = true;
            } else if (this.nextButton.onTouch(screenX, screenY)) {
                temp = true;
            }
        }
        return temp;
    }

    public void stepForward() {
        // Moves one item only while items remain past the window; the listener hears the new
        // offset before the bar updates.
        if (canStepForward()) {
            this.listener.onAction(this.offset + 1);
            setScrollState(this.itemCount, this.visibleCount, this.offset + 1);
        }
    }

    public void stepBack() {
        // Stops at offset 0.
        if (canStepBack()) {
            this.listener.onAction(this.offset - 1);
            setScrollState(this.itemCount, this.visibleCount, this.offset - 1);
        }
    }

    public boolean canStepBack() {
        return this.offset > 0;
    }

    public boolean canStepForward() {
        return this.offset + this.visibleCount < this.itemCount;
    }
}
