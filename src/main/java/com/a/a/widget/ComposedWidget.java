/*
 * Builds one of many widget styles picked by an integer code and draws it in one of three ways.
 * One way is a three-piece bar: a start cap, a stretched middle piece and an end cap laid along
 * the x axis when vertical is set or along the y axis when horizontal is set. Another is a
 * nine-patch body with a press/hover overlay. The third is an icon with optional border bars. The
 * constructor picks sprites and tints, and layout must run before draw, since draw reads the
 * margins, thumb positions and corner arrays that layout computes. Alpha, parent alpha, visibility
 * and tint setters pass their values down to the child parts, and onInit supplies the overlay that
 * the body path highlights.
 */
package com.a.a.widget;

import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.sellero.tycoon.GameUtil;
import com.sellero.tycoon.Game;

public class ComposedWidget
                extends Widget
{
    /**
     * When true, the end cap is the start sprite drawn again mirrored, and endMargin copies
     * startMargin.
     */
    boolean sameTexture;
    Sprite startTexture;
    Sprite thumbTexture;
    Sprite endTexture;
    float startMargin;
    /**
     * Coordinate along the bar axis where the middle piece begins: x plus startMargin for vertical
     * bars, y plus startMargin for horizontal ones.
     */
    float thumbStart;
    float thumbEnd;
    /**
     * Length of the stretched middle piece; layout replaces a negative value with 10.
     */
    float thumbLength;
    float endMargin;
    boolean horizontal;
    boolean vertical;
    public NinePatchFrame overlay;
    boolean backgroundEnabled = true;
    /**
     * Shared colour array from context.assets, stored by reference; it tints the bar pieces and
     * the icon, and the clearTint reference suppresses the icon in draw.
     */
    float[] tint;
    public NinePatchFrame body;
    public boolean hidden;
    private ImageWidget icon;
    float borderWidth;
    /**
     * Allocated with four slots only when roundedCorners is set, so setBorderWidth writes to it
     * only in that case.
     */
    float[] cornerX;
    float[] cornerY;
    boolean roundedCorners;
    /**
     * Style code after the constructor remaps 10 to 40, 11 to 42 and 38 to 35; layout and the hit
     * inset rules test this remapped value.
     */
    int type;
    public ImageWidget background;
    float[] cornerTint;
    public NinePatchFrame secondaryPart;
    ImageWidget rightDecor;
    ImageWidget leftDecor;
    /**
     * Fraction of height that layout uses as the border width for style 26, which the constructor
     * sets to 0.1.
     */
    float progress;
    /**
     * Extra alpha factor applied only to the rounded-corner border bars in draw; it starts at 1.0.
     */
    float scale;
    
    public ComposedWidget(final int type, final Game context) {
        super();
        this.context = context;
        this.tint = context.assets.defaultTint;
        // Codes 10 and 11 are aliases: for example, new ComposedWidget(10, game) ends up with type
        // 40 and the corner-based frame built in the 40 branch.
        int resolvedType = type;
        if (type == 10) {
            resolvedType = 40;
        }
        if (resolvedType == 11) {
            resolvedType = 42;
        }
        boolean outlined;
        // Style 38 is built as style 35 with a background and an outlined body.
        if (resolvedType == 38) {
            // The background is created here with accentTint at alpha 0.35, before type and the
            // flags are set; setBackground needs only context, which was assigned above.
            this.setBackground(true, true, false, 0.35f, context.assets.accentTint);
            this.tint = context.assets.outlinedBodyTint;
            outlined = true;
            resolvedType = 35;
        }
        else {
            outlined = false;
        }
        // These defaults are set after the style-38 prefix so that every style starts active,
        // fully opaque and touchable before its own branch runs.
        this.active = true;
        this.drawn = true;
        this.parentAlpha = 1.0f;
        this.alpha = 1.0f;
        this.scale = 1.0f;
        this.type = resolvedType;
        this.touchable = true;
        if (resolvedType == 1) {
            // An inactive widget returns at the first check in draw, so style 1 draws nothing, and
            // layout skips the border-width step for it.
            this.active = false;
        }
        else if (resolvedType == 26) {
            this.roundedCorners = true;
            this.cornerTint = context.assets.defaultTint;
            this.tint = context.assets.clearTint;
            // Style 26 has no icon and its tint is clearTint, so in draw only its border bars
            // appear; their thickness is progress times height, for example 0.1 × 50 = 5.
            this.setProgress(0.1f);
        }
        else if (resolvedType == 12) {
            this.roundedCorners = true;
            this.cornerTint = context.assets.defaultTint;
            this.tint = context.assets.accentTint;
            // The icon starts with the blank sprite and the widget tint; setIcon can later swap in
            // a real region.
            this.icon = new ImageWidget(context, context.assets.blankSprite, this.tint);
        }
        else if (resolvedType == 28) {
            this.tint = context.assets.defaultTint;
            this.icon = new ImageWidget(context, context.assets.style28Icon, this.tint);
        }
        else if (resolvedType == 27) {
            this.tint = context.assets.defaultTint;
            this.icon = new ImageWidget(context, context.assets.style27Icon, this.tint);
        }
        else if (resolvedType == 5) {
            this.tint = context.assets.defaultTint;
            this.icon = new ImageWidget(context, context.assets.blankSprite, this.tint);
        }
        else if (resolvedType == 9) {
            this.body = new NinePatchFrame(context, context.assets.frame9Left, context.assets.frame9Center, context.assets.frame9Right, context.assets.defaultTint, context.assets.frame9Tint);
        }
        else if (resolvedType == 10) {
            this.body = new NinePatchFrame(context, context.assets.frame10Left, context.assets.frame10Center, context.assets.frame10Right, context.assets.defaultTint, context.assets.frame10Tint);
        }
        else if (resolvedType == 40) {
            this.body = new NinePatchFrame(context, context.assets.frame40TopLeft, context.assets.frame40Top, context.assets.frame40TopRight, context.assets.frame40Left, context.assets.frame40Right, context.assets.frame40BottomLeft, context.assets.frame40Bottom, context.assets.frame40BottomRight, context.assets.defaultTint, context.assets.frame10Tint);
        }
        else if (resolvedType == 41) {
            this.body = new NinePatchFrame(context, context.assets.frame40TopLeft, context.assets.frame40Top, context.assets.frame40TopRight, context.assets.frame40Left, context.assets.frame40Right, context.assets.frame40BottomLeft, context.assets.frame40Bottom, context.assets.frame40BottomRight, context.assets.defaultTint, context.assets.frame10Tint);
            // Same frame as style 40, but setColors gives the edges altFrameTint and the centre
            // altCenterTint, and also makes altCenterTint the widget tint.
            this.setColors(context.assets.altFrameTint, context.assets.altCenterTint);
        }
        else if (resolvedType == 38) {
            this.body = new NinePatchFrame(context, context.assets.frame38Left, context.assets.frame38Center, context.assets.frame38Right, context.assets.defaultTint, context.assets.frame38Tint);
        }
        else if (resolvedType == 32) {
            this.body = new NinePatchFrame(context, context.assets.frame10Left, context.assets.frame10Center, context.assets.frame10Right, context.assets.defaultTint, context.assets.frame10Tint);
            this.setColors(context.assets.altFrameTint, context.assets.altCenterTint);
        }
        else if (resolvedType == 42) {
            this.body = new NinePatchFrame(context, context.assets.frame42TopLeft, context.assets.frame42Top, context.assets.frame42TopRight, context.assets.frame42Left, context.assets.frame42Right, context.assets.frame42BottomLeft, context.assets.frame42Bottom, context.assets.frame42BottomRight, context.assets.defaultTint, context.assets.accentTint);
        }
        else if (resolvedType == 11) {
            this.body = new NinePatchFrame(context, context.assets.frame11Left, context.assets.frame11Center, context.assets.frame11Right, context.assets.defaultTint, context.assets.accentTint);
        }
        else if (resolvedType == 6) {
            // A body whose centre and right pieces are the blank sprite, so only the left-piece
            // sprite carries artwork.
            this.body = new NinePatchFrame(context, context.assets.frame6Left, context.assets.blankSprite, context.assets.blankSprite, context.assets.defaultTint, context.assets.defaultTint);
        }
        else if (resolvedType == 7) {
            this.body = new NinePatchFrame(context, context.assets.frame7TopLeft, context.assets.frame7Top, context.assets.frame7TopRight, context.assets.frame7Left, context.assets.frame7Right, context.assets.frame7BottomLeft, context.assets.frame7Bottom, context.assets.frame7BottomRight, context.assets.defaultTint, context.assets.frame7Tint);
            // The centre gets its own tint, and setAltTint is given defaultTint, separate from the
            // edge tint passed to the constructor.
            this.body.setCenterTint(context.assets.frame7CenterTint);
            this.body.setAltTint(context.assets.defaultTint);
        }
        else if (resolvedType == 37) {
            this.body = new NinePatchFrame(context, context.assets.frame37TopLeft, context.assets.frame37Top, context.assets.frame37TopRight, context.assets.frame37Left, context.assets.frame37Right, context.assets.frame37BottomLeft, context.assets.frame37Bottom, context.assets.frame37BottomRight, context.assets.frame37BaseTint, context.assets.frame37Tint);
            this.body.setCenterTint(context.assets.frame37CenterTint);
            this.body.setAltTint(context.assets.defaultTint);
        }
        else if (resolvedType == 8) {
            this.body = new NinePatchFrame(context, context.assets.frame8TopLeft, context.assets.frame8Top, context.assets.frame8TopRight, context.assets.frame8Left, context.assets.frame8Right, context.assets.frame8BottomLeft, context.assets.frame8Bottom, context.assets.frame8BottomRight, context.assets.defaultTint, context.assets.frame7Tint);
            this.body.setCenterTint(context.assets.frame7CenterTint);
        }
        else if (resolvedType == 3) {
            // Only style 3 sets horizontal, so its pieces stack along y with widths equal to the
            // widget width.
            this.horizontal = true;
            this.sameTexture = false;
            this.startTexture = context.assets.bar3Start;
            this.thumbTexture = context.assets.bar3Thumb;
            this.endTexture = context.assets.bar3End;
        }
        else if (resolvedType == 30) {
            this.vertical = true;
            // With sameTexture set, the end cap is bar30Cap mirrored, even though endTexture is
            // also assigned.
            this.sameTexture = true;
            this.startTexture = context.assets.bar30Cap;
            this.thumbTexture = context.assets.bar30Thumb;
            this.endTexture = context.assets.bar30Cap;
        }
        else if (resolvedType == 2) {
            this.vertical = true;
            this.sameTexture = false;
            this.startTexture = context.assets.bar2Start;
            this.thumbTexture = context.assets.bar2Thumb;
            this.endTexture = context.assets.bar2End;
        }
        else if (resolvedType == 25) {
            this.vertical = true;
            this.sameTexture = false;
            this.startTexture = context.assets.bar25Start;
            // The middle piece is the blank sprite, so this bar shows only its two caps over a
            // plain stretched fill.
            this.thumbTexture = context.assets.blankSprite;
            this.endTexture = context.assets.bar25End;
        }
        else if (resolvedType == 24) {
            this.vertical = true;
            this.sameTexture = false;
            this.startTexture = context.assets.bar24Start;
            this.thumbTexture = context.assets.bar24Thumb;
            this.endTexture = context.assets.bar24End;
        }
        else if (resolvedType == 16) {
            this.vertical = true;
            this.sameTexture = false;
            this.startTexture = context.assets.bar16Start;
            this.thumbTexture = context.assets.bar16Thumb;
            this.endTexture = context.assets.bar16End;
        }
        else if (resolvedType == 22) {
            this.body = new NinePatchFrame(context, context.assets.frame22Left, context.assets.blankSprite, context.assets.blankSprite, context.assets.defaultTint, context.assets.defaultTint);
            this.body.setCenterTint(context.assets.frame7CenterTint);
            this.body.setAltTint(context.assets.frame7CenterTint);
        }
        else if (resolvedType == 23) {
            this.body = new NinePatchFrame(context, context.assets.frame23TopLeft, context.assets.frame23Top, context.assets.frame23TopRight, context.assets.frame23Left, context.assets.frame23Right, context.assets.frame23BottomLeft, context.assets.frame23Bottom, context.assets.frame23BottomRight, context.assets.defaultTint, context.assets.clearTint);
            this.body.setCenterTint(context.assets.clearTint);
        }
        else if (resolvedType == 33) {
            this.body = new NinePatchFrame(context, context.assets.frame33TopLeft, context.assets.frame33Top, context.assets.frame33TopRight, context.assets.frame33Left, context.assets.frame33Right, context.assets.frame33BottomLeft, context.assets.frame33Bottom, context.assets.frame33BottomRight, context.assets.defaultTint, context.assets.clearTint);
            this.body.setCenterTint(context.assets.clearTint);
        }
        else if (resolvedType == 34) {
            this.body = new NinePatchFrame(context, context.assets.frame34TopLeft, context.assets.frame34Top, context.assets.frame34TopRight, context.assets.frame34Left, context.assets.frame34Right, context.assets.frame34BottomLeft, context.assets.frame34Bottom, context.assets.frame34BottomRight, context.assets.defaultTint, context.assets.clearTint);
            this.body.setCenterTint(context.assets.clearTint);
        }
        else if (resolvedType == 99) {
            this.vertical = true;
            this.sameTexture = true;
            this.startTexture = context.assets.bar99Cap;
            this.thumbTexture = context.assets.bar99Thumb;
            this.endTexture = context.assets.bar99Cap;
        }
        else if (resolvedType == 36) {
            this.vertical = true;
            this.sameTexture = false;
            this.startTexture = context.assets.bar36Start;
            // Reuses style 99's middle and end sprites with its own start cap; sameTexture is
            // false, so the end sprite is drawn unmirrored.
            this.thumbTexture = context.assets.bar99Thumb;
            this.endTexture = context.assets.bar99Cap;
        }
        else if (resolvedType == 14) {
            this.vertical = true;
            this.sameTexture = false;
            this.startTexture = context.assets.bar14Start;
            this.thumbTexture = context.assets.bar14Thumb;
            this.endTexture = context.assets.bar14End;
        }
        else if (resolvedType == 15) {
            this.vertical = true;
            this.sameTexture = true;
            this.startTexture = context.assets.bar15Cap;
            // endTexture stays null here, which works because sameTexture makes draw mirror the
            // start cap instead of reading endTexture.
            this.thumbTexture = context.assets.bar15Thumb;
        }
        else if (resolvedType == 4) {
            this.vertical = true;
            this.sameTexture = false;
            this.startTexture = context.assets.bar4Start;
            this.thumbTexture = context.assets.bar4Thumb;
            this.endTexture = context.assets.bar4End;
        }
        else if (resolvedType == 17) {
            this.body = new NinePatchFrame(context, context.assets.frame17Left, context.assets.frame17Center, context.assets.frame17Right, context.assets.defaultTint, context.assets.frame17Tint);
        }
        else if (resolvedType == 18) {
            this.body = new NinePatchFrame(context, context.assets.frame18Left, context.assets.frame18Center, context.assets.frame18Right, context.assets.defaultTint, context.assets.accentTint);
        }
        else if (resolvedType == 19) {
            this.body = new NinePatchFrame(context, context.assets.frame19Left, context.assets.blankSprite, context.assets.blankSprite, context.assets.defaultTint, context.assets.defaultTint);
        }
        else if (resolvedType == 20) {
            this.body = new NinePatchFrame(context, context.assets.frame22Left, context.assets.blankSprite, context.assets.blankSprite, context.assets.defaultTint, context.assets.defaultTint);
            // secondaryPart is a second frame drawn after the body in draw, so it appears on top;
            // layout gives it the full bounds unless the type is 31.
            this.secondaryPart = new NinePatchFrame(context, context.assets.frame20Left, context.assets.frame20Center, context.assets.frame20Right, context.assets.defaultTint, context.assets.clearTint);
        }
        else if (resolvedType == 35) {
            // Style 35, and so style 38, keeps a transparent-centred outline frame as
            // secondaryPart and the same thin body as style 22.
            this.secondaryPart = new NinePatchFrame(context, context.assets.frame34TopLeft, context.assets.frame34Top, context.assets.frame34TopRight, context.assets.frame34Left, context.assets.frame34Right, context.assets.frame34BottomLeft, context.assets.frame34Bottom, context.assets.frame34BottomRight, context.assets.defaultTint, context.assets.clearTint);
            this.secondaryPart.setCenterTint(context.assets.clearTint);
            this.body = new NinePatchFrame(context, context.assets.frame22Left, context.assets.blankSprite, context.assets.blankSprite, context.assets.defaultTint, context.assets.defaultTint);
            this.body.setCenterTint(context.assets.frame7CenterTint);
            this.body.setAltTint(context.assets.frame7CenterTint);
        }
        else if (resolvedType == 21) {
            this.body = new NinePatchFrame(context, context.assets.frame22Left, context.assets.blankSprite, context.assets.blankSprite, context.assets.defaultTint, context.assets.defaultTint);
            this.secondaryPart = new NinePatchFrame(context, context.assets.frame21Left, context.assets.frame21Center, context.assets.frame21Right, context.assets.defaultTint, context.assets.clearTint);
        }
        else if (resolvedType == 31) {
            this.body = new NinePatchFrame(context, context.assets.frame22Left, context.assets.blankSprite, context.assets.blankSprite, context.assets.defaultTint, context.assets.defaultTint);
            this.secondaryPart = new NinePatchFrame(context, context.assets.frame20Left, context.assets.frame20Center, context.assets.frame20Right, context.assets.accentTint, context.assets.clearTint);
            // This 0.3 alpha lasts only until setAlpha is called, because setAlpha passes its own
            // value to secondaryPart.
            this.secondaryPart.setAlpha(0.3f);
        }
        if (this.roundedCorners) {
            // The arrays are needed only for the border bars that draw paints when roundedCorners
            // is set.
            this.cornerX = new float[4];
            this.cornerY = new float[4];
        }
        // outlined is true only for style 38, which resolves to 35. Style 35 always builds body,
        // so body is non-null here and its edge shadows can be set. getValue then reports 2.0.
        if (outlined) {
            this.applyFlags(true, false);
            this.applyFlags(false, false);
            this.body.setTint(context.assets.outlineTint);
            this.body.borderSize = 2.0f;
        }
    }
    
    /**
     * Left empty, so redraw requests have no effect on this widget.
     */
    @Override
    public void needsRedraw() {
    }
    
    /**
     * Stored only; the border width for style 26 follows it only on the next layout call.
     */
    public void setProgress(final float progress) {
        this.progress = progress;
    }
    
    /**
     * Stores the rectangle first, because setBorderWidth at the end reads x, y, width and height
     * from the fields. Each child is then positioned from the same rectangle, and the bar margins
     * and thumb span are derived for draw.
     */
    public void layout(final float x, final float y, final float width, final float height, final float referenceWidth, final float referenceHeight, final float inset) {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
        if (this.icon != null) {
            // The icon receives the rectangle only if it exists now, so an icon created later by
            // setIcon stays unpositioned until layout runs again.
            this.icon.setLayout(x, y, width, height, referenceWidth, referenceHeight, inset);
        }
        // The hit area covers the full rectangle as corners: (x, y) to (x+width, y+height).
        this.setHitArea(x, y, x + width, y + height);
        if (this.body != null) {
            this.body.setBounds(x, y, width, height, referenceWidth, referenceHeight, inset);
        }
        if (this.overlay != null) {
            // Frame styles 10, 32, 11, 42, 40 and 41 get half the inset for the overlay; for
            // example, an inset of 8 gives 4 for type 40 and stays 8 for type 7.
            final float overlayInset = (this.type != 10 && this.type != 32 && this.type != 11 && this.type != 42 && this.type != 40 && this.type != 41) ? inset : inset * 0.5f;
            this.overlay.setBounds(x, y, width, height, referenceWidth, referenceHeight, overlayInset);
        }
        if (this.background != null) {
            float backgroundInset;
            // Picks how far the background sits inside the edge. Style 5 or a disabled background
            // uses 0, style 18 uses 0.2 of the inset, styles 32 and 41 use 0.3, and the rest use
            // 0.5. For example, an inset of 10 on type 41 gives 3, so the background covers x+3 to
            // x+width-3.
            if (this.type == 5 || !this.backgroundEnabled) {
                backgroundInset = 0.0f;
            }
            else if (this.type == 18) {
                backgroundInset = inset * 0.2f;
            }
            else if (this.type == 32 || this.type == 41) {
                backgroundInset = inset * 0.3f;
            }
            else {
                backgroundInset = inset * 0.5f;
            }
            this.background.setLayout(x + backgroundInset, y + backgroundInset, width - backgroundInset * 2.0f, height - backgroundInset * 2.0f, referenceWidth, referenceHeight, inset);
        }
        if (this.secondaryPart != null) {
            if (this.type == 31) {
                // Type 31 shrinks its secondary frame by half the inset on every side but passes
                // the full inset back in. For example, an inset of 10 gives an offset of 5, a
                // width of width-10 and an inset argument of 10.
                final float halfInset = inset * 0.5f;
                this.secondaryPart.setBounds(x + halfInset, y + halfInset, width - 2.0f * halfInset, height - halfInset * 2.0f, referenceWidth, referenceHeight, halfInset * 2.0f);
            }
            else {
                this.secondaryPart.setBounds(x, y, width, height, referenceWidth, referenceHeight, inset);
            }
        }
        if (this.vertical) {
            // The cap widths come from the cap sprites scaled to the widget height, so they follow
            // each sprite's proportions.
            this.startMargin = GameUtil.widthForHeight(this.startTexture, height);
            if (this.sameTexture) {
                this.endMargin = this.startMargin;
            }
            else {
                this.endMargin = GameUtil.widthForHeight(this.endTexture, height);
            }
            // Example: width 100 with margins of 10 and 10 gives thumbLength 80, thumbStart x+10
            // and thumbEnd x+90.
            this.thumbLength = width - this.endMargin - this.startMargin;
            this.thumbStart = x + this.startMargin;
            this.thumbEnd = this.thumbStart + this.thumbLength;
            // thumbEnd was already computed from the negative length. With width 15 and two
            // margins of 10, for example, thumbEnd is thumbStart-5, while thumbLength becomes 10.
            if (this.thumbLength < 0.0f) {
                this.thumbLength = 10.0f;
            }
        }
        else if (this.horizontal) {
            // The same scheme as the vertical case, but measured along y: the cap heights derive
            // from the widget width, and the middle span is height minus both caps.
            this.startMargin = GameUtil.aspectAdjust(this.startTexture, width);
            if (this.sameTexture) {
                this.endMargin = this.startMargin;
            }
            else {
                this.endMargin = GameUtil.aspectAdjust(this.endTexture, width);
            }
            this.thumbLength = height - this.endMargin - this.startMargin;
            this.thumbStart = y + this.startMargin;
            this.thumbEnd = this.thumbStart + this.thumbLength;
            if (this.thumbLength < 0.0f) {
                this.thumbLength = 10.0f;
            }
        }
        if (this.type != 1) {
            if (this.type == 12) {
                // Style 12 uses a fixed fraction of the reference height, for example 0.008 × 1000
                // = 8 units.
                this.setBorderWidth(0.008f * referenceHeight);
            }
            else if (this.type == 26) {
                this.setBorderWidth(this.progress * height);
            }
        }
    }
    
    /**
     * Passed straight to the body, so styles without a body ignore it.
     */
    public void setStage(final int stage) {
        if (this.body != null) {
            this.body.setRegionOverride(stage);
        }
    }
    
    public void setIcon(final Sprite texture) {
        // Creates an icon with defaultTint on the first call, which also makes the icon path in
        // draw show it for styles without a body or bar; later calls only swap the sprite region.
        if (this.icon == null) {
            this.icon = new ImageWidget(this.context, texture, this.context.assets.defaultTint);
        }
        else {
            this.icon.setRegion(texture);
        }
    }
    
    public void setImage(final Sprite texture) {
        this.setIcon(texture);
    }
    
    public void setRegion(final Sprite texture) {
        this.setIcon(texture);
    }
    
    public void setBackgroundEnabled(final boolean backgroundEnabled) {
        this.backgroundEnabled = backgroundEnabled;
    }
    
    /**
     * Only the first enabled call creates the background, so its tint argument is used once and
     * ignored afterwards. Each enabled call chooses the vertical or horizontal sprite, and flip
     * mirrors the vertical one on y or the horizontal one on x. Disabling only marks the
     * background inactive, and layout still positions it.
     */
    public void setBackground(final boolean enabled, final boolean verticalSprite, final boolean flip, final float alpha, final float[] tint) {
        if (enabled) {
            if (this.background == null) {
                this.background = new ImageWidget(this.context, this.context.assets.backgroundVertical, tint);
            }
            if (verticalSprite) {
                this.background.setRegion(this.context.assets.backgroundVertical);
                this.background.setFlip(false, flip);
            }
            else {
                this.background.setRegion(this.context.assets.backgroundHorizontal);
                this.background.setFlip(flip, false);
            }
            this.background.active = true;
            this.background.setAlpha(alpha);
        }
        else if (this.background != null) {
            this.background.active = false;
        }
    }
    
    public void setStyle(final boolean enabled, final boolean verticalSprite, final boolean flip, final float alpha, final float[] tint) {
        this.setBackground(enabled, verticalSprite, flip, alpha, tint);
    }
    
    public void setOutlineTint(final float[] outlineTint) {
        if (this.secondaryPart != null) {
            // cornerTint also colours the rounded border bars, so this recolours both the
            // secondary frame and those bars.
            this.secondaryPart.tint = outlineTint;
        }
        this.cornerTint = outlineTint;
    }
    
    /**
     * Sets edge and centre colours separately, and makes the centre colour the widget tint used by
     * the bar and icon paths.
     */
    public void setColors(final float[] tint, final float[] centerColor) {
        if (this.body != null) {
            this.body.tint = tint;
            this.body.centerColor = centerColor;
        }
        this.tint = centerColor;
    }
    
    /**
     * The centre colour alone, as setColors sets it.
     */
    public void setFillColor(final float[] color) {
        if (this.body != null) {
            this.body.centerColor = color;
        }
        this.tint = color;
    }
    
    /**
     * The edge colour alone, as setColors sets it.
     */
    public void setBorderColor(final float[] color) {
        if (this.body != null) {
            this.body.tint = color;
        }
    }
    
    @Override
    public boolean pointerMoved(final float touchX, final float touchY) {
        return false;
    }
    
    @Override
    public void drawTree(final SpriteBatch batch) {
        // The widget draws itself through the tree only while pressed or hovered; otherwise draw
        // must be called directly.
        if (this.pressed || this.hovered) {
            this.draw(batch);
        }
    }
    
    @Override
    public void setVisible(final boolean visible) {
        // visible3 is the last argument draw passes to drawSprite for the bar pieces. Only body
        // and secondaryPart receive the flag here.
        super.visible3 = visible;
        if (this.body != null) {
            this.body.setVisible(visible);
        }
        if (this.secondaryPart != null) {
            this.secondaryPart.setVisible(visible);
        }
    }
    
    @Override
    public void setParentAlpha(final float parentAlpha) {
        // The base call runs first. The icon then receives super.parentAlpha as the base class
        // left it, while every other child receives the argument directly.
        super.setParentAlpha(parentAlpha);
        if (this.secondaryPart != null) {
            this.secondaryPart.setParentAlpha(parentAlpha);
        }
        if (this.body != null) {
            this.body.setParentAlpha(parentAlpha);
        }
        if (this.leftDecor != null) {
            this.leftDecor.setParentAlpha(parentAlpha);
        }
        if (this.rightDecor != null) {
            this.rightDecor.setParentAlpha(parentAlpha);
        }
        if (this.background != null) {
            this.background.setParentAlpha(parentAlpha);
        }
        if (this.overlay != null) {
            this.overlay.setParentAlpha(parentAlpha);
        }
        if (this.icon != null) {
            this.icon.setParentAlpha(super.parentAlpha);
        }
    }
    
    public void setColor(final float[] tint) {
        this.setTint(tint);
    }
    
    /**
     * Gives the body edges and centre the same colour, unlike setColors.
     */
    public void setTint(final float[] tint) {
        if (this.body != null) {
            this.body.tint = tint;
            this.body.centerColor = tint;
        }
        this.tint = tint;
    }
    
    @Override
    public boolean mouseDown(final float touchX, final float touchY) {
        return false;
    }
    
    public void setEdges(final boolean left, final boolean secondary) {
        this.applyFlags(left, secondary);
    }
    
    /**
     * With secondary set and a secondaryPart present, the shadow goes on secondaryPart. With
     * secondary clear, it goes on the body if there is one. With secondary set but no
     * secondaryPart, nothing changes. Flags are only ever set to true here, never cleared.
     */
    public void applyFlags(final boolean left, final boolean secondary) {
        if (!secondary || this.secondaryPart == null) {
            if (!secondary && this.body != null) {
                if (left) {
                    this.body.leftEdgeShadow = true;
                }
                else {
                    this.body.rightEdgeShadow = true;
                }
            }
        }
        else if (left) {
            this.secondaryPart.leftEdgeShadow = true;
        }
        else {
            this.secondaryPart.rightEdgeShadow = true;
        }
    }
    
    /**
     * Computes the positions of the four border bars that draw paints. For example, x=0, y=0,
     * width 100, height 50 and border 5 place the left bar at (0,0), the bottom bar at (5,0), the
     * top bar at (5,45) and the right bar at (95,5).
     */
    public void setBorderWidth(final float borderWidth) {
        this.borderWidth = borderWidth;
        if (this.roundedCorners) {
            this.cornerX[0] = this.x;
            this.cornerX[1] = this.x + borderWidth;
            this.cornerX[2] = this.x + borderWidth;
            this.cornerX[3] = this.x + this.width - borderWidth;
            this.cornerY[0] = this.y;
            this.cornerY[1] = this.y;
            this.cornerY[2] = this.y + this.height - borderWidth;
            this.cornerY[3] = this.y + borderWidth;
        }
    }
    
    public void setScale(final float scale) {
        this.scale = scale;
    }
    
    public void setOpacity(final float alpha) {
        this.setAlpha(alpha);
    }
    
    /**
     * The icon is left out: draw sets the icon alpha itself on every frame.
     */
    public void setAlpha(final float alpha) {
        this.alpha = alpha;
        if (this.secondaryPart != null) {
            this.secondaryPart.setAlpha(this.alpha);
        }
        if (this.body != null) {
            this.body.setAlpha(alpha);
        }
        if (this.background != null) {
            this.background.setAlpha(alpha);
        }
        if (this.leftDecor != null) {
            this.leftDecor.setAlpha(alpha);
        }
        if (this.rightDecor != null) {
            this.rightDecor.setAlpha(alpha);
        }
        if (this.overlay != null) {
            this.overlay.setAlpha(alpha);
        }
    }
    
    @Override
    public void draw(final SpriteBatch batch) {
        // All four flags must be true; any one of them being false skips all drawing, including
        // the background, the secondary frame and the decorations.
        if (!this.active || !this.drawn || !this.shown || !this.visible) {
            return;
        }
        if (this.vertical) {
            // Sizes and flips are reset on every frame because the cap sprites are shared assets
            // that other widgets, or the mirrored end cap, may have changed.
            this.startTexture.setSize(this.startMargin, this.height);
            GameUtil.setFlipXY(this.startTexture, false, false);
            // Each bar piece is drawn with alpha multiplied by parentAlpha, so a parent at 0.5
            // halves a widget at 0.8 to 0.4.
            this.context.assets.drawSprite(this.startTexture, batch, this.x, this.y, this.alpha * this.parentAlpha, this.tint, this.visible3);
            if (this.thumbLength > 0.0f) {
                this.thumbTexture.setSize(this.thumbLength, this.height);
                this.context.assets.drawSprite(this.thumbTexture, batch, this.thumbStart, this.y, this.alpha * this.parentAlpha, this.tint, this.visible3);
            }
            if (this.sameTexture) {
                // Mirrors the start sprite on x and reuses the size it was given above, so the end
                // cap matches the start cap's width.
                GameUtil.setFlipXY(this.startTexture, true, false);
                this.context.assets.drawSprite(this.startTexture, batch, this.thumbEnd, this.y, this.alpha * this.parentAlpha, this.tint, this.visible3);
            }
            else {
                this.endTexture.setSize(this.endMargin, this.height);
                this.context.assets.drawSprite(this.endTexture, batch, this.thumbEnd, this.y, this.alpha * this.parentAlpha, this.tint, this.visible3);
            }
        }
        else if (this.horizontal) {
            this.startTexture.setSize(this.width, this.startMargin);
            GameUtil.setFlipXY(this.startTexture, false, false);
            this.context.assets.drawSprite(this.startTexture, batch, this.x, this.y, this.alpha * this.parentAlpha, this.tint, this.visible3);
            if (this.thumbLength > 0.0f) {
                this.thumbTexture.setSize(this.width, this.thumbLength);
                this.context.assets.drawSprite(this.thumbTexture, batch, this.x, this.thumbStart, this.alpha * this.parentAlpha, this.tint, this.visible3);
            }
            if (this.sameTexture) {
                // For horizontal bars the mirror is on y, so the start cap is turned over at the
                // far end.
                GameUtil.setFlipXY(this.startTexture, false, true);
                this.context.assets.drawSprite(this.startTexture, batch, this.x, this.thumbEnd, this.alpha * this.parentAlpha, this.tint, this.visible3);
            }
            else {
                this.endTexture.setSize(this.width, this.endMargin);
                this.context.assets.drawSprite(this.endTexture, batch, this.x, this.thumbEnd, this.alpha * this.parentAlpha, this.tint, this.visible3);
            }
        }
        else if (this.body != null) {
            if (!this.hidden) {
                this.body.draw(batch);
            }
            // The overlay highlight appears only while the context is not busy. It uses alpha 0.6
            // when pressed and 0.3 when hovered, which replaces whatever setAlpha gave the
            // overlay.
            if (!this.context.busy) {
                if (this.pressed) {
                    if (this.overlay != null) {
                        this.overlay.setAlpha(0.6f);
                        this.overlay.draw(batch);
                    }
                }
                else if (this.hovered && this.overlay != null) {
                    this.overlay.setAlpha(0.3f);
                    this.overlay.draw(batch);
                }
            }
        }
        else {
            if (!this.hidden) {
                // This is a reference comparison, so only the exact clearTint array hides the
                // icon; a different array holding the same values still draws it.
                if (this.tint != this.context.assets.clearTint && this.icon != null) {
                    this.icon.setAlpha(this.alpha);
                    this.icon.setTint(this.tint);
                    this.icon.draw(batch);
                }
                if (this.roundedCorners) {
                    // Four bars around the edges: left, right, bottom, top.
                    this.context.assets.blankSprite.setSize(this.borderWidth, this.height);
                    // The border bars alone also multiply in scale, which is 1.0 unless set by
                    // setScale.
                    this.context.assets.drawSprite(this.context.assets.blankSprite, batch, this.cornerX[0], this.cornerY[0], this.alpha * (this.parentAlpha * this.scale), this.cornerTint, false);
                    // blankSprite is a shared sprite, so its size is reset before each bar.
                    this.context.assets.blankSprite.setSize(this.borderWidth, this.height - 2.0f * this.borderWidth);
                    this.context.assets.drawSprite(this.context.assets.blankSprite, batch, this.cornerX[3], this.cornerY[3], this.alpha * (this.parentAlpha * this.scale), this.cornerTint, false);
                    this.context.assets.blankSprite.setSize(this.width - this.borderWidth, this.borderWidth);
                    this.context.assets.drawSprite(this.context.assets.blankSprite, batch, this.cornerX[1], this.cornerY[1], this.alpha * (this.parentAlpha * this.scale), this.cornerTint, false);
                    this.context.assets.blankSprite.setSize(this.width - this.borderWidth, this.borderWidth);
                    this.context.assets.drawSprite(this.context.assets.blankSprite, batch, this.cornerX[2], this.cornerY[2], this.alpha * (this.parentAlpha * this.scale), this.cornerTint, false);
                }
            }
            if (!this.context.busy) {
                if (this.pressed) {
                    if (this.icon != null) {
                        // The press and hover highlight redraws the same icon in defaultTint at
                        // 0.6 or 0.3, leaving the icon with that alpha and tint until the next
                        // frame resets them.
                        this.icon.setAlpha(0.6f);
                        this.icon.setTint(this.context.assets.defaultTint);
                        this.icon.draw(batch);
                    }
                }
                else if (this.hovered && this.icon != null) {
                    this.icon.setAlpha(0.3f);
                    this.icon.setTint(this.context.assets.defaultTint);
                    this.icon.draw(batch);
                }
            }
        }
        // The background is drawn only when the context difficultyLevel is 2, and it is drawn
        // after the main content, so it lies over it.
        if (this.background != null && this.context.difficultyLevel == 2) {
            this.background.draw(batch);
        }
        // secondaryPart and the side decorations are drawn last, on top of whichever path drew
        // above.
        if (this.secondaryPart != null) {
            this.secondaryPart.draw(batch);
        }
        if (this.leftDecor != null) {
            this.leftDecor.draw(batch);
        }
        if (this.rightDecor != null) {
            this.rightDecor.draw(batch);
        }
    }
    
    public void hide() {
        // Stops the body, icon and border bars from drawing; the overlay, the press highlight and
        // the later parts still draw. No method here sets the flag back, but the field is public.
        this.hidden = true;
    }
    
    public void hideFrame() {
        this.hide();
    }
    
    public void setInvisible() {
        this.hide();
    }
    
    public float getValue() {
        if (this.body != null) {
            // Bar and icon styles have no body and get 0.
            return this.body.borderSize;
        }
        return 0.0f;
    }
    
    @Override
    public void onInit() {
        // Creates the overlay only if none exists, so repeated calls keep the first one. Its
        // bounds are set by the next layout call, not here.
        if (this.overlay == null) {
            this.overlay = new NinePatchFrame(this.context, this.context.assets.frame19Left, this.context.assets.blankSprite, this.context.assets.blankSprite, this.context.assets.defaultTint, this.context.assets.defaultTint);
        }
    }
}
