/*
 * A speech bubble widget that fades in and out. show records the text and target rectangle and
 * calls layoutBubble. layoutBubble shrinks the font until the text fits, sizes the bubble, places
 * it beside, above or below the target within the screen, and positions three nested frames, the
 * title label and the text origin. Each update moves progress toward 1 or 0, and applyProgress
 * copies it into every part's alpha. While visible, drawChildren paints frames, title and text.
 * Every input event shown starts the fade-out. pointerMoved supplies the screen size that all
 * layout sizes derive from, so it must run before show.
 */
package com.sellero.tycoon;

import com.a.a.ui.Widget;
import com.a.a.widget.ComposedWidget;
import com.a.a.widget.ScrollingLabel;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.BitmapFontCache;
import com.badlogic.gdx.graphics.g2d.GlyphLayout;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;

public class TextBubble extends Widget {
    public boolean shown = false;
    public boolean autoHide = false;
    /**
     * Filled in layoutBubble and drawn in drawChildren, so the drawn text is always the last
     * measured layout.
     */
    GlyphLayout layout = new GlyphLayout();

    /**
     * Progress units per second: at 5, a fade from 0 to 1 takes 0.2 s.
     */
    float fadeSpeed = 5;

    /**
     * The bold font used both to measure and to draw the text; its scale is set again before each
     * measure and each draw, because the font is shared through fontCache.
     */
    BitmapFont batch;
    

    float textX, textY;
    String text;
    ComposedWidget frame;
    ComposedWidget innerFrame;
    ComposedWidget shadowFrame;
    ScrollingLabel label;
    
    float bubbleX;
    float bubbleY;
    float bubbleWidth;
    float bubbleHeight;

    public TextBubble(Game game) {
    	this.text = Strings.defaultText;
        this.game = game;
        
        this.batch = this.game.fontCache.boldFont;
        
        // outer frame
        this.frame = new ComposedWidget(20, game);
        this.frame.setTint(this.game.assets.frameTint);
        this.frame.setIcon(this.game.assets.frameIcon);
        
        // inner frame and a half-transparent frame
        this.innerFrame = new ComposedWidget(20, game);
        this.innerFrame.setTint(this.game.assets.messagePanelColor);
        this.innerFrame.setIcon(this.game.assets.panelIcon);
        this.shadowFrame = new ComposedWidget(20, game);
        this.shadowFrame.setTint(this.game.assets.panelTint);
        this.shadowFrame.setIcon(this.game.assets.fillIcon);
        this.shadowFrame.setAlpha(0.5f);
        
        // corner flags of the inner frame
        this.innerFrame.applyFlags(true, true);
        // The two applyFlags calls differ only in their first argument, so the inner frame
        // receives both settings of it.
        this.innerFrame.applyFlags(false, true);
        

        // text title
        label = new ScrollingLabel(game, game.fontCache.boldFont, game.assets.textColor, 19, borderRatio, 1, 0);
        label.setPercentSizedFlag(true);
        label.initScrollBar();
        label.frame.setTint(this.game.assets.titleTint);
        label.frame.setStage(6);
        label.frame.setStage(7);
        label.frame.applyFlags(true, false);
    }

    @Override
    public void mouseDown(float x, float y) {
        this.dismiss();
    }
    
    @Override
    public void keyTyped(char key) {
        this.dismiss();
    }

    @Override
    public void keyDown(int keycode) {
        this.dismiss();
    }

    @Override
    public void keyUp(int keycode) {
        this.dismiss();
    }

    @Override
    public void touchDragged(int amount, float x, float y) {
        this.dismiss();
    }

    @Override
    public void tapAt(float x, float y) {
        this.dismiss();
    }

    @Override
    public boolean isFocusable() {
        // True only with autoHide on and the bubble either still fading in or fully shown; a
        // bubble that is fading out or invisible takes no focus.
        return this.autoHide && ((this.fadingIn) || (this.progress >= 1));
    }

    @Override
    public void reset() {

    }

    @Override
    public void load() {

    }
    
    @Override
    public void dispose() {

    }

    /**
     * Seconds left before the fade-in starts; show sets it, and update counts it down.
     */
    float delayTimer;
    float textWidth,
    	contentWidth,
    	minTextHeight, 
    	maxBubbleHeight, 
    	maxTextHeight,
    	narrowWidth, 
    	wideWidth, 
    	titleHeight, 
    	startFontScale, 
    	fontScale,
    	alpha;
    
    boolean visible = false;
    
    /**
     * Stores the title and text, then derives fontScale, bubble size and position, tailSide, the
     * frame bounds and the text origin from the screen-derived sizes that pointerMoved set.
     */
    private void layoutBubble(float targetX, float targetY, 
    		float targetWidth, float targetHeight, 
    		String title, String text, boolean wide, int style)
    {        
        this.style = style;
        
        this.label.setText(title);
        this.text = text;

        float freeWidth;
        float checkMaxHeight;
        

        // pick the width and the text height limit for a wide or narrow bubble
        fontScale = startFontScale;
        
        // Wide bubbles cap the text at maxTextHeight (40% of the screen). Narrow ones allow the
        // whole bubble up to maxBubbleHeight (90%), since they grow along the side of the target.
        if (wide) {
            bubbleWidth = wideWidth;
            freeWidth = bubbleWidth;
            checkMaxHeight = maxTextHeight;
        } else {
            bubbleWidth = narrowWidth;
            freeWidth = bubbleWidth;
            // A narrow bubble's text limit is the bubble limit minus paddings, gap and any title
            // row; e.g. with screenHeight 1000 this is 900 - 44 - 40 - 72 = 744.
            checkMaxHeight = maxBubbleHeight - this.padding * 2 - this.gap
                - (title != null ? this.padding + this.titleHeight : 0);
        }
        

        // subtract padding from width for maximum text width
        textWidth = freeWidth - this.gap * 2;
        // With screenHeight 1000 and a narrow width of 800, text wraps at 720 and the title spans
        // 756.
        contentWidth = freeWidth - this.padding * 2;
        
        // layout text in basic font to check fit
        // scale down until fit 
        for (int i = 0; i < 10000; i++) {
            // Each pass sets the scale again and measures again, shrinking by 5% until the text
            // fits (e.g. 0.9375 becomes 0.8906). The loop stops after 10000 passes, keeping the
            // last scale.
            this.game.fontCache.setFontScale(this.batch, this.fontScale, this.fontScale);
            this.batch.setColor(0.0f, 0.0f, 0.0f, 1.0f);
            // style is passed as the horizontal alignment, and wrapping is on at textWidth, so
            // only the height can exceed the limit.
            this.layout.setText(this.batch, this.text, this.batch.getColor(), textWidth, style, true);
            if (this.layout.height > checkMaxHeight) {
                this.fontScale *= 0.95f; 
            } else { 
                break; 
            }
        }
        
        boolean hasTitle;
        if (title == null) { 
        	hasTitle = false; 
        }
        else { 
        	hasTitle = true; 
        }

        // The title label is drawn only when a title was given.
        this.label.drawn = hasTitle ? true : false;
        
        
        // bubble is as high as layout and paddings/title
        float luminance;
        // Short text is padded up to minTextHeight. E.g. with a layout height of 60, min 100,
        // padding 22 and gap 40: 144 + 40 = 184, plus 72 with a title = 256.
        if (this.layout.height < this.minTextHeight) {
            luminance = this.minTextHeight + this.padding * 2;
        } else {
            luminance = this.layout.height + this.padding * 2;
        }

        bubbleHeight = (luminance + this.gap);
        
        if (hasTitle) { bubbleHeight += this.padding + this.titleHeight; }

        // a wide bubble goes above or below the target, a narrow one beside it
        float targetCenterX = targetWidth / 2 + targetX;
        float targetCenterY = targetHeight / 2 + targetY;
        
        // Wide bubbles go past the target's top edge when the target lies in the lower half of y
        // (tailSide 0), otherwise before its bottom edge (2). Narrow bubbles go to the right of a
        // target in the left half (1), otherwise to its left (3).
        if (wide) {
            bubbleX = targetCenterX - bubbleWidth / 2;
            if (targetCenterY < this.screenHeight / 2) {
                bubbleY = targetY + targetHeight + this.padding;
                tailSide = 0;
            } else {
                bubbleY = targetY - bubbleHeight - this.padding;
                tailSide = 2;
            }
        } else {
            bubbleY = targetCenterY - bubbleHeight / 2;
            if (targetCenterX < this.screenWidth / 2) {
                bubbleX = targetX + targetWidth + this.padding;
                tailSide = 1;
            } else {
                bubbleX = targetX - bubbleWidth - this.padding;
                tailSide = 3;
            }
        }
        
        // on overflow past left or right, a narrow bubble moves to the other side of the target
        if (bubbleX < 0) {
            bubbleX = 0;
            // After clamping to 0, a narrow bubble whose right edge passes targetX would cover the
            // target, so it flips to the right side.
            if (!wide && (bubbleX + bubbleWidth) > targetX) {
                bubbleX = targetX + targetWidth + this.padding;
                tailSide = 1;
            }
        } else if (bubbleX + bubbleWidth > this.screenWidth) {
            bubbleX = this.screenWidth - bubbleWidth;
            // The mirrored case: clamped to the right edge and overlapping the target, the bubble
            // flips to the left side.
            if (!wide && bubbleX < targetX + targetWidth) {
                bubbleX = targetX - bubbleWidth - this.padding;
                tailSide = 3;
            }
        }

        // still overflow, clamp to the screen
        if (bubbleX < 0) {
            bubbleX = 0;
        } else if (bubbleX + bubbleWidth > this.screenWidth) {
            bubbleX = this.screenWidth - bubbleWidth;
        }

        if (bubbleY < 0) {
            bubbleY = 0;
        } else if (bubbleY + bubbleHeight > this.screenHeight) {
            bubbleY = this.screenHeight - bubbleHeight;
        }

        
        // Corner radius is 4% of screen height (40 at 1000). The inner frame is inset by 12 and
        // rounded at 32, and the shadow is inset 6 further and rounded at 28.
        float radius = this.screenHeight * 0.04f;
        this.frame.layout(bubbleX, bubbleY, bubbleWidth, bubbleHeight,
            this.screenWidth, this.screenHeight, radius);
        
        float controlRadius = 0.3f * radius;
        this.innerFrame.layout(this.frame.x + controlRadius, this.frame.y + controlRadius, 
            this.frame.width - 2 * controlRadius, this.frame.height - controlRadius * 2, 
            this.screenWidth, this.screenHeight, radius * 0.8f);

        float alphaRadius = 0.15f * radius;
        this.shadowFrame.layout(this.innerFrame.x + alphaRadius, this.innerFrame.y + alphaRadius, 
            this.innerFrame.width - 2 * alphaRadius, this.innerFrame.height - alphaRadius * 2, 
            this.screenWidth, this.screenHeight, radius * 0.7f);

        // title frame
        this.label.setBounds(this.frame.x + this.frame.width / 2 - contentWidth / 2, 
            this.frame.y + this.frame.height - this.padding - this.titleHeight, 
            contentWidth, this.titleHeight, this.screenWidth, this.screenHeight, radius * 0.55f);

        // text origin
        this.textX = this.frame.x + this.gap;
        
        // textY is the top of the text block. E.g. frame.y 300, gap 40, layout height 60, min 100:
        // 300 + 54 + 60 + 20 = 434, which centres short text in the minimum band.
        if (this.layout.height < this.minTextHeight) {
            this.textY = this.frame.y + this.gap * 1.35f + this.layout.height + (this.minTextHeight - this.layout.height) / 2;
        } else {
            this.textY = this.frame.y + this.gap * 1.35f + this.layout.height;
        }
         
        if (!hasTitle) { 
        	// Without a title row, the text moves down by 0.35 × gap (14 at gap 40).
        	this.textY -= this.gap * 0.35f; 
        }
        
        // for this style the laid-out text is centered within the text width
        if (style == 8) {
            this.game.fontCache.setFontScale(this.batch, this.fontScale);
            float width = this.layout.width;
            // Shifts the origin right by half the unused width; e.g. a text width of 720 with a
            // layout width of 500 moves it by 110.
            this.textX = this.textX + textWidth / 2 - width / 2;
        }
    }
    
    /**
     * Copies the fade progress into every frame, the label and the text alpha, so all parts fade
     * together.
     */
    private void applyProgress() {
    	this.innerFrame.setParentAlpha(this.progress);
        this.shadowFrame.setParentAlpha(this.progress);
        this.label.setParentAlpha(this.progress);
        this.alpha = this.progress;
        this.frame.setParentAlpha(this.progress);
    }

    @Override
    public void update(float delta) {
        if (this.fadingIn) {
            // A nonzero delay survives show only when progress was already 0, so this branch holds
            // progress clamped at 0 until the timer runs out.
            if (this.delayTimer > 0) {
                this.delayTimer -= delta;
                this.progress -= this.fadeSpeed * delta;
                if (this.progress <= 0) {
                    this.progress = 0;
                }
                this.applyProgress();
            } else {
                // With fadeSpeed 5 and delta 0.016, progress rises by 0.08 per frame; at 1 the
                // fade-in ends.
                this.progress += this.fadeSpeed * delta;
                if (this.progress >= 1) {
                    this.progress = 1;
                    this.fadingIn = false;
                }
                this.applyProgress();
            }
        } else if (this.fadingOut) {
            this.progress -= this.fadeSpeed * delta;
            if (this.progress <= 0) {
                this.progress = 0;
                this.fadingOut = false;
                // Only here does the bubble stop drawing: visible stays true until the fade-out
                // reaches 0.
                this.visible = false;
            }
            this.applyProgress();
        }
    }
    
    float screenWidth, screenHeight;
    float gap, padding;
    float borderRatio = 0.03f;
    
    @Override
    public void pointerMoved(float screenWidth, float screenHeight) {
        // Every size below scales with screen height (some also capped by width). E.g. for
        // 1600×1000: narrow 800, wide 1280, padding 22, gap 40, title 50, text height limits 100
        // to 400, bubble limit 900.
        this.screenWidth = screenWidth;
        this.screenHeight = screenHeight;
        this.narrowWidth = Math.min(this.screenWidth * 0.5f, this.screenHeight * 1.0f);
        this.wideWidth = Math.min(this.screenWidth * 0.8f, this.screenHeight * 1.5f);
        
        this.minTextHeight = this.screenHeight * 0.1f;
        this.maxBubbleHeight = this.screenHeight * 0.9f;
        this.maxTextHeight = this.screenHeight * 0.4f;
        this.padding = this.screenHeight * 0.022f;
        this.gap = this.screenHeight * 0.04f;
        // Starting scale is screenHeight × borderRatio / 32, e.g. 1000 × 0.03 / 32 = 0.9375.
        this.startFontScale = (this.screenHeight * this.borderRatio / 32);
        this.titleHeight = this.screenHeight * 0.05f;
    }
    
    float progress;
    boolean fadingIn, fadingOut;
    final float rounding = 0.4f;

    public void show(boolean wide, float targetX, float targetY, 
    		float targetWidth, float targetHeight, 
    		String title, String text, int style, float delay, boolean autoHide)
    {
        this.delayTimer = delay;
        // A bubble that is already partly visible restarts its fade-in at once, without the delay.
        if (this.progress > 0) { this.delayTimer = 0; }
        this.shown = true;
        this.autoHide = autoHide;
        this.fadingOut = false;
        this.fadingIn = true;
        this.visible = true;
        dispose();
        // Layout runs after the flags are set. A repeated show replaces the text and position
        // without resetting progress.
        this.layoutBubble(targetX, targetY, targetWidth, targetHeight, title, text, wide, style);
    }

    @Override
    public boolean needsRedraw() {
        // Redraws are requested only while progress is changing.
        return this.fadingIn || this.fadingOut;
    }

    public void dismiss() {
        // Starts the fade-out without hiding the bubble; update clears visible once progress
        // reaches 0.
        this.fadingOut = true;
        this.fadingIn = false;
        dispose();
    }

    public void keepShown() {
        this.shown = true;
    }

    @Override
    public void drawChildren(SpriteBatch batch2) {
        // Parts are painted in order, so the inner frame, then the shadow, then the title and text
        // cover the outer frame.
        if (this.visible) {
            // draw window
            this.frame.draw(batch2);
            this.innerFrame.draw(batch2);
            this.shadowFrame.draw(batch2);
            
            this.label.draw(batch2);
            
            if (this.text != null) {
                this.game.fontCache.setFontScale(this.batch, this.fontScale, this.fontScale);
                this.batch.setColor(0, 0, 0, this.alpha);
                // The font's own cache is cleared every draw, so only this bubble's layout is
                // drawn from it. setAlphas applies the fade alpha to glyph colours that were
                // stored at alpha 1 during measuring.
                BitmapFontCache cache = this.batch.getCache();
                cache.clear();
                cache.addText(this.layout, this.textX, this.textY);
                cache.setAlphas(this.alpha);
                cache.draw(batch2);
            }
        }
    }

    /**
     * Which side of the target the bubble sits on, as set by layoutBubble: 0 past its top edge in
     * y, 2 before it, 1 right, 3 left.
     */
    int tailSide;
    int style;
}
