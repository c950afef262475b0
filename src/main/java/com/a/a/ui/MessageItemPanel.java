/*
 * One row of the messages list: a square toggle card followed by a one-line label naming a message
 * category. messageType is 0 until setMessageType is called, and it picks which entry of
 * game.unlockFlags the card reads and flips. MessageToggleListener routes the card's action to
 * toggleFlag, which inverts that entry and swaps the card texture to match. The constructor
 * registers the card in the given group's widgets, while drawing, fading and layout are forwarded
 * by hand to the background panel, the card and the label.
 */
package com.a.a.ui;

import com.a.a.widget.Card;
import com.a.a.widget.ComposedWidget;
import com.a.a.widget.Group;
import com.a.a.widget.ScrollingLabel;
import com.a.a.widget.Widget;

class MessageItemPanel extends Widget {
    int messageType;
    final OptionsScreen2 screen;
    Card toggleButton;
    ScrollingLabel label;
    ComposedWidget panel;

    public MessageItemPanel(OptionsScreen2 optionsScreen2, Group group) {
        screen = optionsScreen2;
        toggleButton = new Card(13, optionsScreen2.game.audioMixer, optionsScreen2.game);
        label = new ScrollingLabel(optionsScreen2.game, optionsScreen2.game.fontCache.font, optionsScreen2.game.assets.labelColor, 0, 0.5F, 8, 0);
        label.setMaxLines(1);
        panel = new ComposedWidget(10, optionsScreen2.game);

        toggleButton.setFrontTexture(optionsScreen2.game.assets.toggleOffTexture, 0.8F, 0.8F, false, false, optionsScreen2.game.assets.frameTint);
        toggleButton.setActionListener(new MessageToggleListener(this));
        toggleButton.setTouchable(true);
        group.widgets.add(toggleButton);
    }

    /**
     * Values 0 to 12 each pick a caption. Any other value still becomes the index into unlockFlags
     * but leaves the label text unchanged. The toggle image is refreshed at the end so it shows
     * the flag for the new type.
     */
    void setMessageType(int i) {
        messageType = i;

        if (i == 0) {
            label.setText("GENRE LEVEL UPS");
        } else if (i == 1) {
            label.setText("ACCIDENTS");
        } else if (i == 2) {
            label.setText("SUMMER FESTIVALS");
        } else if (i == 3) {
            label.setText("GENRE INFO AFTER SWITCH");
        } else if (i == 4) {
            label.setText("GENRE POPULARITY CHANGE");
        } else if (i == 5) {
            label.setText("RECORD LABEL BAND LEVEL UP");
        } else if (i == 6) {
            label.setText("FAME LEVEL CHANGE");
        } else if (i == 7) {
            label.setText("FANS LEVEL CHANGE");
        } else if (i == 8) {
            label.setText("REPUTATION CHANGE");
        } else if (i == 9) {
            label.setText("SENT DEMOS");
        } else if (i == 10) {
            label.setText("YEARLY EXPENSES");
        } else if (i == 11) {
            label.setText("ARTIST EGO WARNING");
        } else if (i == 12) {
            label.setText("BAND POLICY EXPIRES");
        }

        updateToggleImage();
    }

    /**
     * The setting lives in game.unlockFlags, not in the widget, so every row showing the same type
     * reads one shared flag. A messageType outside the array bounds throws.
     */
    final void toggleFlag() {
        screen.game.unlockFlags[messageType] = !screen.game.unlockFlags[messageType];
        updateToggleImage();
    }

    @Override
    public void needsRedraw() {

    }

    public void layout(float f, float f2, float f3, float f4, float f5, float f6, float f7) {
        panel.layout(f, f2, f3, f4, f5, f6, f7);
        // The card is f4 by f4, a square as tall as the row, with a last argument of 20% of that
        // height; for example, a 40-high row gives a 40x40 card with 8.
        toggleButton.layout(f, f2, f4, f4, f5, f6, f4 * 0.2F);
        // The label spans from the card's right edge to the panel's right edge, so the panel and
        // the card must be laid out before it.
        label.setBounds(toggleButton.getRight(), f2, panel.getRight() - toggleButton.getRight(), f4, f5, f6, f7);
    }

    @Override
    public boolean pointerMoved(float f, float f2) {
        return false;
    }

    public void updateToggleImage() {
        if (screen.game.unlockFlags[messageType]) {
            toggleButton.topGraphic.setTexture(screen.game.assets.toggleOnTexture);
        } else {
            toggleButton.topGraphic.setTexture(screen.game.assets.toggleOffTexture);
        }

    }

    @Override
    public void setParentAlpha(float f) {
        panel.setParentAlpha(f);
        toggleButton.setParentAlpha(f);
        label.setParentAlpha(f);
    }

    @Override
    public boolean mouseDown(float f, float f2) {
        return false;
    }

    @Override
    public void draw(com.badlogic.gdx.graphics.g2d.SpriteBatch g) {
        // The background panel is drawn first so the card and the label appear on top of it.
        panel.draw(g);
        toggleButton.draw(g);
        label.draw(g);
    }
}
