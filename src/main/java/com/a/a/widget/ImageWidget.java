/*
 * A single sprite widget that draws its region with its own size, scale, rotation, flip and tint,
 * placed in one of three ways: centred on a point set by setCenter, pivoted on an offset set by
 * setOffset, or at its plain x and y. draw reapplies every transform to the Sprite before each
 * draw, so the same sprite object can be shared. An optional overlay sprite is drawn on top when
 * the widget is pressed or hovered. setMaxSize fits the region's proportions into a box, and
 * setSizeAndPosition then centres the result.
 */
package com.a.a.widget;

import com.sellero.tycoon.Game;
import com.sellero.tycoon.GameUtil;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;

public class ImageWidget extends Widget
{
    boolean flipX;
    boolean flipY;
    public float scaleX;
    float scaleY;
    public float rotation;
    /**
     * Drawn over the image only while hasOverlay is true and the widget is pressed or hovered.
     */
    Sprite overlay;
    boolean hasOverlay;
    boolean hasOffset;
    boolean centered;
    public float centerX;
    public float centerY;
    float offsetX;
    float offsetY;
    public Sprite region;
    float[] tint;

    /**
     * Starts as a 10 by 10 box at scale 1, so the sprite has a size even before setMaxSize or
     * layout is called.
     */
    public ImageWidget(Game game, Sprite region, float[] color) {
        context = game;
        this.region = region;
        this.tint = color;
        parentAlpha = 1.0f;
        drawn = true;
        width = 10.0f;
        height = 10.0f;
        setScale(1.0f, 1.0f);
    }

    @Override
    public void needsRedraw() {
    }

    public void setRotation(float rotation) {
        this.rotation = rotation;
    }

    public void setSizeAndPosition(float x, float y, float maxWidth, float maxHeight) {
        setMaxSize(maxWidth, maxHeight);
        setCenterPosition(x, y);
    }

    /**
     * The color arguments are not used; the box and the hit rectangle are set to the same area.
     */
    public void layout(float x, float y, float width, float height, float red, float green, float blue) {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
        setHitArea(x, y, x + width, y + height);
    }

    public void setRegion(Sprite region) {
        this.region = region;
    }

    public void setImage(Sprite region) {
        setRegion(region);
    }

    public void setTexture(Sprite region) {
        setRegion(region);
    }

    public void setFlip(boolean horizontal, boolean vertical) {
        flipX = horizontal;
        flipY = vertical;
    }

    public void setTint(float[] color) {
        tint = color;
    }

    public void setColor(float[] color) {
        setTint(color);
    }

    @Override
    public boolean pointerMoved(float x, float y) {
        return false;
    }

    @Override
    public boolean mouseDown(float x, float y) {
        return false;
    }

    public void setAlpha(float alpha) {
        this.alpha = alpha;
    }

    public void setOpacity(float alpha) {
        setAlpha(alpha);
    }

    @Override
    public boolean tapAt(float x, float y) {
        // Edges count as hits, so a box at x 0 with width 10 accepts both 0 and 10; without a
        // region nothing is hit.
        return region != null && x >= this.x && x <= this.x + width && y >= this.y && y <= this.y + height;
    }

    @Override
    public void draw(SpriteBatch batch) {
        // Size, scale, rotation and flip are all reapplied because the Sprite is mutable and may
        // be shared with other widgets. Centred mode takes precedence over offset mode.
        if (drawn && shown && visible) {
            GameUtil.resetZoom(region);
            GameUtil.setFlipXY(region, flipX, flipY);
            region.setSize(width, height);
            region.setScale(scaleX, scaleY);
            region.setRotation(rotation);
            if (centered) {
                // The origin at the sprite centre makes scale and rotation pivot on the middle;
                // with width 20, drawing starts at centerX minus 10.
                region.setOrigin(region.getWidth() / 2.0f, region.getHeight() / 2.0f);
                context.assets.drawSprite(region, batch, centerX - region.getOriginX(), centerY - region.getOriginY(), parentAlpha * alpha, tint, visible3);
            }
            else if (hasOffset) {
                // The offset becomes the pivot, and x and y mark where that pivot lands.
                region.setOrigin(offsetX, offsetY);
                context.assets.drawSprite(region, batch, x - region.getOriginX(), y - region.getOriginY(), parentAlpha * alpha, tint, visible3);
            }
            else {
                context.assets.drawSprite(region, batch, x, y, parentAlpha * alpha, tint, visible3);
            }
            if (hasOverlay) {
                // The overlay is drawn at 0.7 of the current alpha when pressed and at 0.4 when
                // hovered, always in the default color.
                if (pressed) {
                    overlay.setSize(width, height);
                    overlay.setScale(scaleX, scaleY);
                    context.assets.drawSprite(overlay, batch, x, y, parentAlpha * alpha * 0.7f, context.assets.defaultColor, false);
                }
                else if (hovered) {
                    overlay.setSize(width, height);
                    overlay.setScale(scaleX, scaleY);
                    context.assets.drawSprite(overlay, batch, x, y, parentAlpha * alpha * 0.4f, context.assets.defaultColor, false);
                }
            }
        }
    }

    public void setOffset(float offsetX, float offsetY) {
        this.offsetX = offsetX;
        this.offsetY = offsetY;
        hasOffset = true;
    }

    /**
     * Turns centred mode on, and no method here turns it off. x and y are updated from the current
     * width and height so taps match, so size the widget first.
     */
    public void setCenter(float x, float y) {
        centerX = x;
        centerY = y;
        centered = true;
        this.x = centerX - width / 2.0f;
        this.y = centerY - height / 2.0f;
    }

    public void setScale(float x, float y) {
        scaleX = x;
        scaleY = y;
    }

    /**
     * Moves the box only and does not turn on centred drawing.
     */
    public void setCenterPosition(float x, float y) {
        this.x = x - width / 2.0f;
        this.y = y - height / 2.0f;
    }

    public void setPosition(float x, float y) {
        this.x = x;
        this.y = y;
    }

    public void moveTo(float x, float y) {
        setPosition(x, y);
    }

    /**
     * Fits the region into width by height, which for a wide box means scaling to the height.
     */
    public void scaleToHeight(float width, float height) {
        setMaxSize(width, height);
    }

    public void layoutAround(float centerX, float centerY, float maxWidth, float maxHeight) {
        setSizeAndPosition(centerX, centerY, maxWidth, maxHeight);
    }

    /**
     * Width first takes the full limit and height comes from aspectAdjust; if that height is over
     * the limit, height is clamped and width is recomputed with widthForHeight. With no region the
     * size stays unchanged.
     */
    public void setMaxSize(float width, float height) {
        if (region != null) {
        	this.width = width;
            this.height = GameUtil.aspectAdjust(region, this.width);
            if (this.height > height) {
            	this.height = height;
                this.width = GameUtil.widthForHeight(region, this.height);
            }
        }
    }
}
