/*
 * Builds and draws a detail card for one genre. The card has a title area, an info panel holding
 * the genre category's text and a popularity bar, up to two effect labels, and a half-alpha card
 * button laid over the title area. The constructor creates every child and registers the info
 * label, bar and button in the owner's inputListeners. layout sets each child's bounds and the
 * icon's size and centre, which draw depends on. updatePulse drives pulseScale, and draw uses it
 * to scale the icon. The button's action goes through GenreDetailListener to owner.selectGenre
 * with this card's genre index.
 */
package com.a.a.ui;

import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.utils.Array;
import com.sellero.tycoon.Trait;
import com.a.a.widget.BarWidget;
import com.a.a.widget.Card;
import com.a.a.widget.ComposedWidget;
import com.a.a.widget.ImageWidget;
import com.a.a.widget.NinePatchFrame;
import com.a.a.widget.ScrollingLabel;
import com.a.a.widget.Widget;

class GenreDetail
extends Widget {
    /**
     * Screen that receives the chosen genre and whose game object supplies assets, fonts, strings
     * and the input handler.
     */
    final GenreScreen owner;
    ScrollingLabel featureLabelA;
    ScrollingLabel featureLabelB;
    BarWidget popularityBar;
    /**
     * Base side of the square icon, 20% of the card height, set by layout.
     */
    float iconSize;
    ComposedWidget panel;
    ScrollingLabel genreInfoLabel;
    Card closeButton;
    NinePatchFrame genreIcon;
    ComposedWidget titleLabel;
    Sprite iconTexture;
    /**
     * Icon scale factor, from 1.0 up to about 1.3, recomputed from pulse on each updatePulse.
     */
    float pulseScale;
    int genre;
    /**
     * Animation phase, kept within 0 to 1 by updatePulse.
     */
    float pulse;
    /**
     * iconX and iconY are the icon's centre, set by layout.
     */
    float iconX;
    float iconY;
    /**
     * When true, draw adds the highlight frame and updatePulse keeps the pulse swinging.
     */
    boolean highlighted;
    /**
     * Direction of the swing; it flips at each end of the 0 to 1 range.
     */
    boolean pulseRising;
    ScrollingLabel descriptionLabel;
    ImageWidget badge;

    // While highlighted the pulse swings between 0 and 1; otherwise it fades back to 0.
    public void updatePulse(float delta) {
        if (this.highlighted) {
            if (this.pulseRising) {
                // The rate is one unit per unit of delta. With delta 0.25 the pulse climbs 0,
                // 0.25, 0.5, 0.75, 1 and then turns, so a full up-and-down cycle takes about two
                // units of delta.
                this.pulse += 1.0f * delta;
                if (this.pulse >= 1.0f) {
                    this.pulse = 1.0f;
                    this.pulseRising = false;
                }
            } else {
                this.pulse -= 1.0f * delta;
                if (this.pulse <= 0.0f) {
                    this.pulse = 0.0f;
                    this.pulseRising = true;
                }
            }
        } else if (this.pulse > 0.0f) {
            this.pulse -= 1.0f * delta;
            if (this.pulse <= 0.0f) {
                this.pulse = 0.0f;
            }
        }
        // Maps pulse 0..1 to a scale of 1.0..about 1.3; for example, pulse 0.5 gives 1.15.
        this.pulseScale = 0.29999995f * this.pulse + 1.0f;
    }

    /**
     * Sets this card's bounds, then places children relative to titleLabel and panel. f5 and f6
     * are passed through unchanged, and f7 is the size handed to most children. Trace for f4 =
     * 400: padding is 10, titleLabel takes the top 300 starting at y + 100, and the panel gets
     * height 90 at y, leaving a 10-unit gap under the title.
     */
    public void layout(float f, float f2, float f3, float f4, float f5, float f6, float f7) {
        this.x = f;
        this.y = f2;
        this.width = f3;
        this.height = f4;
        float padding = f4 * 0.025f;
        float partHeight = f4 * 0.25f;
        this.titleLabel.layout(this.x, this.y + partHeight, this.width, f4 - partHeight, f5, f6, f7);
        // From here partHeight is the panel height: the bottom quarter minus one padding.
        partHeight -= padding;
        // 40% of the panel height (36 in the 400 example) becomes the text size for the info label
        // and popularity bar.
        float height = partHeight * 0.4f;
        this.panel.layout(this.titleLabel.x, this.titleLabel.y - padding - partHeight, this.titleLabel.width, partHeight, f5, f6, f7);
        float innerPadding = partHeight * 0.1f;
        // Splits the panel into two equal rows after a top margin, a bottom margin and half a gap
        // between rows. With panel height 90, innerPadding is 9 and each row is (90 - 22.5) / 2 =
        // 33.75.
        float panelPadding = (this.panel.height - 2.5f * innerPadding) / 2.0f;
        this.genreInfoLabel.layout(this.panel.getCenterX() - (this.panel.width - 2.0f * innerPadding) / 2.0f, this.panel.getTop() - innerPadding - panelPadding, this.panel.width - 2.0f * innerPadding, panelPadding, f5, f6, height);
        // The bar sits directly under the info label, half an innerPadding lower, with the same
        // width and height.
        this.popularityBar.layout(this.panel.getCenterX() - (this.panel.width - 2.0f * innerPadding) / 2.0f, this.genreInfoLabel.y - innerPadding / 2.0f - panelPadding, this.panel.width - 2.0f * innerPadding, panelPadding, f5, f6, height);
        // The card button covers the whole title area, so a tap anywhere on it fires the
        // selection.
        this.closeButton.layout(this.titleLabel.x, this.titleLabel.y, this.titleLabel.width, this.titleLabel.height, f5, f6, f7);
        // iconPadding is zero, so the highlight frame gets exactly the title's bounds.
        float iconPadding = f4 * 0.0f;
        this.genreIcon.setBounds(this.titleLabel.x - iconPadding, this.titleLabel.y - iconPadding, this.titleLabel.width + iconPadding * 2.0f, this.titleLabel.height + iconPadding * 2.0f, f5, f6, f7);
        float textHeight = this.titleLabel.height * 0.135f;
        float textPadding = f4 * 0.019f;
        // The description strip spans the top 13.5% of the title area, inset on the sides and top
        // by 1.9% of the card height; its text uses 65% of f7.
        this.descriptionLabel.layout(this.titleLabel.getCenterX() - (this.titleLabel.width - 2.0f * textPadding) / 2.0f, this.titleLabel.getTop() - textPadding - textHeight, this.titleLabel.width - 2.0f * textPadding, textHeight, f5, f6, f7 * 0.65f);
        this.iconSize = f4 * 0.2f;
        this.iconX = this.titleLabel.getCenterX();
        // The icon centre is horizontally centred on the title and lies one padding plus half the
        // icon size below the description strip.
        this.iconY = this.descriptionLabel.y - padding - this.iconSize / 2.0f;
        // The badge is a square 1.5 times the icon size, centred on the icon centre; an icon of 80
        // gives a badge of 120.
        this.badge.layout(this.iconX - this.iconSize * 1.5f / 2.0f, this.iconY - this.iconSize * 1.5f / 2.0f, this.iconSize * 1.5f, this.iconSize * 1.5f, f5, f6, height);
        // The two effect labels fill the space between the bottom of the title area and the bottom
        // of the badge. Here padding is reused as a side inset of 10% of that space.
        float smallPadding = this.badge.y - this.closeButton.y;
        float gap = smallPadding * 0.05f;
        padding = smallPadding * 0.1f;
        // Worked example: a space of 100 gives gap 5 and padding 10, so each label is (100 - 10 -
        // 10) / 2 = 40 tall, stacked downward from the badge.
        float labelHeight = (smallPadding - 2.0f * gap - padding) / 2.0f;
        float labelWidth = this.closeButton.width - 2.0f * padding;
        // Effect text size is 15% of the label height.
        height = labelHeight * 0.15f;
        this.featureLabelA.layout(this.closeButton.x + padding, this.badge.y - gap - labelHeight, labelWidth, labelHeight, f5, f6, height);
        this.featureLabelB.layout(this.closeButton.x + padding, this.featureLabelA.y - gap - labelHeight, labelWidth, labelHeight, f5, f6, height);
    }

    @Override
    public boolean pointerMoved(float f, float f2) {
        // Returns false because this card's interactive children are registered on the owner's
        // input list instead.
        return false;
    }

    /**
     * Reports this card's genre index to the owning screen; the button's listener calls it.
     */
    public void selectGenre() {
        this.owner.selectGenre(this.genre);
    }

    @Override
    public boolean mouseDown(float f, float f2) {
        return false;
    }

    public void reset() {
    }

    @Override
    public void draw(SpriteBatch spriteBatch) {
        // The paint order sets the stacking: panel and title first, then the highlight frame only
        // when highlighted, then button, badge and description, then the icon, and last the info
        // label, effect labels and bar.
        this.panel.draw(spriteBatch);
        this.titleLabel.draw(spriteBatch);
        if (this.highlighted) {
            this.genreIcon.draw(spriteBatch);
        }
        this.closeButton.draw(spriteBatch);
        this.badge.draw(spriteBatch);
        this.descriptionLabel.draw(spriteBatch);
        // Size is rescaled each frame by pulseScale and the origin re-centred, so subtracting the
        // origin keeps the icon centred while it grows. For example, size 80 at scale 1.3 is drawn
        // at 104, starting 52 left of and below the centre.
        this.iconTexture.setSize(this.iconSize * this.pulseScale, this.iconSize * this.pulseScale);
        this.iconTexture.setOrigin(this.iconTexture.getWidth() / 2.0f, this.iconTexture.getHeight() / 2.0f);
        this.owner.game.assets.drawSprite(this.iconTexture, spriteBatch, this.iconX - this.iconTexture.getOriginX(), this.iconY - this.iconTexture.getOriginY(), 1.0f, this.owner.game.assets.primaryColor, false);
        this.genreInfoLabel.draw(spriteBatch);
        this.featureLabelA.draw(spriteBatch);
        this.featureLabelB.draw(spriteBatch);
        this.popularityBar.draw(spriteBatch);
    }

    @Override
    public void needsRedraw() {
    }

    /**
     * n is the genre index and picks the popularity text and the effect lines. The category
     * derived from n picks the title tint, the icon and the info text.
     */
    public GenreDetail(GenreScreen overallOwner, int n) {
        this.owner = overallOwner;
        this.genre = n;
        this.titleLabel = new ComposedWidget(20, overallOwner.game);
        this.titleLabel.setColor(overallOwner.game.assets.primaryColor);
        this.titleLabel.secondaryPart.setAlpha(0.6f);
        this.titleLabel.applyFlags(false, true);
        this.titleLabel.applyFlags(true, true);
        this.panel = new ComposedWidget(21, overallOwner.game);
        this.panel.setTint(overallOwner.game.assets.primaryColor);
        this.panel.body.setAlpha(0.75f);
        this.panel.setColor(overallOwner.game.assets.panelColor);
        this.panel.applyFlags(false, true);
        this.panel.applyFlags(true, true);
        this.genreIcon = new NinePatchFrame(overallOwner.game, overallOwner.game.assets.highlightCorner, overallOwner.game.assets.highlightEdge, overallOwner.game.assets.highlightFill, overallOwner.game.assets.highlightTint, overallOwner.game.assets.highlightGlow);
        this.badge = new ImageWidget(overallOwner.game, overallOwner.game.assets.genreBadge, overallOwner.game.assets.secondaryColor);
        this.badge.setAlpha(0.35f);
        this.descriptionLabel = new ScrollingLabel(overallOwner.game, overallOwner.game.fontCache.mainFont, overallOwner.game.assets.primaryColor, 19, 0.65f, 1, 0);
        this.descriptionLabel.frame.setTint(overallOwner.game.assets.secondaryColor);
        this.descriptionLabel.setText(overallOwner.game.strings.genreName(n));
        this.descriptionLabel.frame.applyFlags(true, false);
        this.closeButton = new Card(5, overallOwner.game.uiInput, overallOwner.game);
        this.closeButton.setTouchable(true);
        this.closeButton.setActionListener(new GenreDetailListener(this));
        this.closeButton.selectedOverlay.visible = false;
        this.closeButton.setAlpha(0.5f);
        this.closeButton.setActionType(-1);
        this.closeButton.fixedSize = true;
        // Category of the genre: 2 selects the emotional text, 1 the aggressive text, and any
        // other value the technical one.
        int n2 = Trait.getCategory(n);
        this.titleLabel.setTint(Trait.getPositionArray(n2, overallOwner.game));
        this.iconTexture = Trait.getIconRegion(overallOwner.game, n2);
        this.genreInfoLabel = new ScrollingLabel(overallOwner.game, overallOwner.game.fontCache.mainFont, overallOwner.game.assets.primaryColor, 19, 0.6f, 1, 0);
        this.genreInfoLabel.frame.setTint(overallOwner.game.assets.secondaryColor);
        this.genreInfoLabel.setText(overallOwner.game.strings.genreTypeName(n2));
        this.genreInfoLabel.setMaxLines(1);
        if (n2 == 2) {
            this.genreInfoLabel.setTitledText("GENRE TYPE: EMOTIONAL", "Emotional genres are happy, joyful, bright and sentimental. Fans of emotional genres prefer bands with good reputation.", overallOwner.game, false, true);
        } else if (n2 == 1) {
            this.genreInfoLabel.setTitledText("GENRE TYPE: AGGRESSIVE", "Aggressive genres are violent, scary and dark. Fans of aggressive genres prefer bands with bad reputation.", overallOwner.game, false, true);
        } else {
            this.genreInfoLabel.setTitledText("GENRE TYPE: TECHNICAL", "Technical genres are psychedelic, abstract and scientific. Fans of technical genres don't care about your band's reputation.", overallOwner.game, false, true);
        }
        overallOwner.inputListeners.add(this.genreInfoLabel);
        this.popularityBar = new BarWidget(overallOwner.game, 8);
        this.popularityBar.overlayIcon.setTint(overallOwner.game.assets.secondaryColor);
        this.popularityBar.overlayIcon.setAlpha(0.5f);
        this.popularityBar.setSplitRatio(0.65f);
        this.popularityBar.primary.setScale(0.6f);
        this.popularityBar.secondary.setScale(0.6f);
        this.popularityBar.setSecondaryText("POPULARITY");
        this.popularityBar.setTitledText("GENRE POPULARITY", "The more popular your active genre is, the bigger album sales you can expect and the more easily your fame will increase. However, popular genres make gaining new fans difficult, since the most devoted fans dislike mainstream music. Popularities shift throughout the game, both automatically and by your actions.", overallOwner.game, false, true);
        overallOwner.inputListeners.add(this.popularityBar);
        // The popularity text follows the genre index: 0 gives 80%, 1 gives 40%, and any other
        // index gives 15%.
        if (n == 0) {
            this.popularityBar.setPrimaryText("80%");
        } else if (n == 1) {
            this.popularityBar.setPrimaryText("40%");
        } else {
            this.popularityBar.setPrimaryText("15%");
        }
        overallOwner.inputListeners.add(this.closeButton);
        // Only the first two effect strings are shown; when there are fewer, the matching label
        // gets no text set.
        Array features = this.owner.game.genres.getEffects(n);
        this.featureLabelA = new ScrollingLabel(this.owner.game, this.owner.game.fontCache.mainFont, this.owner.game.assets.secondaryColor, 19, 0.23f, 1, 0);
        this.featureLabelA.frame.setTint(this.owner.game.assets.primaryColor);
        this.featureLabelA.frame.setAlpha(0.7f);
        this.featureLabelA.setMaxLines(3);
        if (features.size > 0) {
            this.featureLabelA.setText((String)features.get(0));
        }
        this.featureLabelB = new ScrollingLabel(this.owner.game, this.owner.game.fontCache.mainFont, this.owner.game.assets.secondaryColor, 19, 0.23f, 1, 0);
        this.featureLabelB.frame.setTint(this.owner.game.assets.primaryColor);
        this.featureLabelB.frame.setAlpha(0.7f);
        this.featureLabelB.setMaxLines(3);
        if (features.size > 1) {
            this.featureLabelB.setText((String)features.get(1));
        }
        // Starting at 1 lets draw show the icon at base size before the first updatePulse.
        this.pulseScale = 1.0f;
    }
}
