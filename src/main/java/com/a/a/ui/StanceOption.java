/*
 * One selectable row of the stance panel, for the stance number given by its position. It holds a
 * card button, a frame icon, name and description labels, and a glow icon that rotates. Pressing
 * the button goes through StanceOptionCallback to selectStance, which stores the stance in the
 * budget state and refreshes every row. refreshState sets the row's touchability, colours and icon
 * from the current stance. The panel draws buttons, icons and labels in separate passes. Nothing
 * is drawn until refreshState has set visible.
 */
package com.a.a.ui;

import com.a.a.widget.Card;
import com.a.a.widget.ImageWidget;
import com.a.a.widget.ScrollingLabel;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;

class StanceOption {
    Card button;
    ImageWidget frameIcon;
    ImageWidget icon;
    ScrollingLabel name;
    final StancePanel panel;
    boolean visible;
    int stance;
    ScrollingLabel description;

    final void selectStance() {
        this.panel.game.budgetState.setStance(this.stance);
        // dismissIfAllowed refreshes every option's state, so the newly chosen row becomes
        // untouchable and the others touchable again before the panel reloads.
        this.panel.dismissIfAllowed();
        this.panel.load();
    }

    public void refreshLabels() {
        this.name.setText(this.panel.game.strings.getStanceName(this.stance));
        this.description.setText(this.panel.game.strings.getStanceDescription(this.stance));
    }

    public StanceOption(StancePanel panel, int position) {
        this.panel = panel;
        this.stance = position;
        this.icon = new ImageWidget(panel.game, panel.game.assets.glowRegion, panel.game.assets.secondaryColor);
        this.button = new Card(13, panel.game.audioMixer, panel.game);
        this.button.setActionListener(new StanceOptionCallback(this));
        // The button listens through the panel's input listener list, so presses only arrive while
        // the panel is routing input.
        panel.inputListeners.add(this.button);
        this.button.background.setColor(panel.game.assets.buttonColor);
        this.name = new ScrollingLabel(panel.game, panel.game.fontCache.regularFont, panel.game.assets.secondaryColor, 5, 0.75f, 1, 0);
        this.name.frame.setColor(panel.game.assets.primaryColor);
        this.description = new ScrollingLabel(panel.game, panel.game.fontCache.regularFont, panel.game.assets.primaryColor, 5, 0.25f, 1, 0);
        this.description.frame.setColor(panel.game.assets.secondaryColor);
        this.description.frame.setAlpha(0.5f);
        this.frameIcon = new ImageWidget(panel.game, panel.game.assets.defaultIconRegion, panel.game.assets.secondaryColor);
    }

    /**
     * The argument is the panel's fade value, passed on as parent alpha to all five parts.
     */
    public void act(float delta) {
        this.button.setParentAlpha(delta);
        this.name.setParentAlpha(delta);
        this.description.setParentAlpha(delta);
        this.frameIcon.setParentAlpha(delta);
        this.icon.setParentAlpha(delta);
    }

    public void layout(float start_x, float start_y, float width, float height, float textureOffsetX, float textureOffsetY, float textureScale) {
        // With height 100 and width 400: padding is 10, and an 80-square frame icon is centred in
        // the left 100x100 square. The text starts 100 in and is 290 wide, with a 30-high name at
        // the top and the description filling the 50 below it.
        float frameIconPadding = height * 0.1f;
        this.button.layout(start_x, start_y, width, height, textureOffsetX, textureOffsetY, textureScale);
        float frameIconSize = height * 0.8f;
        this.frameIcon.layout(((height / 2.0f) + start_x) - (frameIconSize / 2.0f), ((height / 2.0f) + start_y) - (frameIconSize / 2.0f), frameIconSize, frameIconSize, textureOffsetX, textureOffsetY, textureScale);
        float textWidth = width - (1.1f * height);
        float nameHeight = height * 0.3f;
        this.name.setBounds(start_x + height, (this.button.getTop() - nameHeight) - frameIconPadding, textWidth, nameHeight, textureOffsetX, textureOffsetY, textureScale);
        this.description.setBounds(this.name.x, this.button.y + frameIconPadding, textWidth, (height - nameHeight) - (2.0f * frameIconPadding), textureOffsetX, textureOffsetY, textureScale);
        // The glow icon is a square as tall as the row, with its offset set to half its size.
        this.icon.width = height;
        this.icon.height = height;
        this.icon.setOffset(this.icon.width / 2.0f, this.icon.height / 2.0f);
        // Stances 1 and 2 place the glow centre at 60% and 70% of the frame icon's width. Every
        // other stance centres it on the frame icon.
        if (this.stance == 1) {
            this.icon.setCenter(this.frameIcon.x + (this.frameIcon.width * 0.6f), this.frameIcon.getCenterY());
        } else if (this.stance == 2) {
            this.icon.setCenter(this.frameIcon.x + (this.frameIcon.width * 0.7f), this.frameIcon.getCenterY());
        } else {
            this.icon.setCenter(this.frameIcon.getCenterX(), this.frameIcon.getCenterY());
        }
    }

    public void drawIcon(SpriteBatch batch) {
        if (this.visible) {
            // The icon is drawn twice, once at each panel angle. The panel turns these angles in
            // opposite directions, so two copies spin against each other.
            this.icon.setRotation(this.panel.offsetX);
            this.icon.draw(batch);
            this.icon.setRotation(this.panel.offsetY);
            this.icon.draw(batch);
        }
    }

    public void refreshState() {
        this.visible = true;
        // The current stance's button is made untouchable, so picking the active stance again does
        // nothing, and only that row shows the glow icon.
        this.button.setTouchable(this.panel.game.budgetState.getStance() != this.stance);
        this.button.background.setColor(this.panel.game.budgetState.getStanceColor(this.stance));
        this.icon.setVisible(this.panel.game.budgetState.getStance() == this.stance);
        // The frame icon takes the stance colour only on the current stance's row. Other rows use
        // the primary colour.
        if (!this.button.touchable) {
            this.frameIcon.setColor(this.panel.game.budgetState.getStanceColor(this.stance));
        } else {
            this.frameIcon.setColor(this.panel.game.assets.primaryColor);
        }
        this.frameIcon.setRegion(this.panel.game.budgetState.getStanceIcon(this.stance));
    }

    public void drawButton(SpriteBatch batch) {
        if (this.visible) {
            this.button.draw(batch);
        }
    }

    public void drawLabels(SpriteBatch batch) {
        if (this.visible) {
            this.name.draw(batch);
            this.description.draw(batch);
            this.frameIcon.draw(batch);
        }
    }
}
