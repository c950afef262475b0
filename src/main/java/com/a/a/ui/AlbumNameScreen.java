/*
 * Full-screen text prompt that collects a name from typed keys and hands it to a
 * TextSubmitListener. setPrompt picks the title, the length limit and whether Escape does
 * anything. reset then refreshes the OK card and cursor and shows the on-screen keyboard. keyTyped
 * appends characters, update repeats Backspace while it is held, and Enter or the OK card calls
 * confirm, which runs load and then passes the text and mode to the listener. pointerMoved lays
 * out every widget from the screen size, and updateActors pushes the fade into each one.
 */
package com.a.a.ui;

import com.sellero.tycoon.Game;
import com.sellero.tycoon.SoundManager;
import com.a.a.widget.ComposedWidget;
import com.a.a.widget.ScrollingLabel;
import com.a.a.widget.Card;
import com.a.a.widget.ImageWidget;

public class AlbumNameScreen extends FadingScreen
{
    ComposedWidget shadow;
    ComposedWidget box;
    ScrollingLabel titleLabel;
    ScrollingLabel textLabel;
    Card okButton;
    Card cancelButton;
    ImageWidget cursor;
    Card hintButton;
    /**
     * Zero until setPrompt sets it, so keyTyped accepts no characters before a prompt mode is
     * chosen.
     */
    int maxLength;
    /**
     * Starts as "ERROR" and keeps that value until setPrompt supplies the real starting text.
     */
    String text;
    /**
     * Prompt mode from setPrompt; it goes back to the listener unchanged on submit.
     */
    int mode;
    boolean cursorVisible;
    /**
     * Seconds since the cursor last toggled; update flips the cursor every half second.
     */
    float blinkTimer;
    TextSubmitListener listener;
    /**
     * Set while Backspace is down; after more than half a second of holding, backspacing switches
     * on.
     */
    boolean backspaceHeld;
    /**
     * One timer serves both the hold delay and the repeat interval; every keyDown sets it back to
     * zero.
     */
    float repeatTimer;
    /**
     * True once repeated deletion is running, at one character each time more than a tenth of a
     * second has passed.
     */
    boolean backspacing;
    SoundManager theme;

    public AlbumNameScreen(Game game)
    {
        this.game = game;
        this.text = "ERROR";
        theme = game.audioMixer;
        dismissable = false;

        box = new ComposedWidget(10, game);
        shadow = new ComposedWidget(19, game);
        shadow.setTint(game.assets.darkColor);        
        shadow.applyFlags(true, false);
        this.titleLabel = new ScrollingLabel(game, game.fontCache.mainFont, 
                game.assets.darkColor, 0, 0.5f, 1, 0);
        this.textLabel = new ScrollingLabel(game, game.fontCache.mainFont, 
                game.assets.lightColor, 19, 0.35f, 1, 0);
        this.textLabel.frame.setTint(game.assets.darkColor);

        this.okButton = new Card(1, theme, game);
        okButton.setActionListener(new ConfirmListener3(this));
        okButton.setLabel("OK");
        okButton.label.setFont(game.fontCache.buttonFont);
        this.inputListeners.add(okButton);
        this.cancelButton = new Card(5, game.audioMixer, game);
        // The cancel card is laid over the text field in pointerMoved, so tapping the field brings
        // up the on-screen keyboard.
        cancelButton.setActionListener(new KeyboardListener(this));
        this.inputListeners.add(cancelButton);
        cancelButton.setTouchable(true);
        cancelButton.drawn = true;
        this.cursor = new ImageWidget(game, game.assets.cursorImage, 
                game.assets.lightColor);
        // Starts fully transparent; updateActors passes the fade value to every widget.
        this.fade = 0;
        
        //hint button
        hintButton = new Card(17, theme, game);
        hintButton.drawn = false;
        hintButton.setTouchable(false);
        
        // Applies the zero alpha to all widgets before the first draw.
        updateActors();
    }

    private void updateOkButton()
    {
        // OK can only be tapped while the text is non-empty, which matches the check in confirm.
        okButton.touchable = hasText();
    }

    private boolean hasText()
    {
        return text.length() != 0;
    }

    private void positionCursor()
    {
        // x and y locate the cursor spot, and z is used as the text height below.
        com.badlogic.gdx.math.Vector3 textBounds = textLabel.getTextBounds();
        // With no text the bounds cannot place the cursor, so y becomes the label center and z
        // becomes 0, which makes y + z/2 that center.
        if (textLabel.text.length() == 0)
        {
            textBounds.y = textLabel.getCenterY();
            textBounds.z = 0;
        }
        // Puts the cursor a tenth of its own width to the right of the bounds' x, centered on the
        // text line.
        this.cursor.setPosition(textBounds.x + this.cursor.width * 0.1f, 
                textBounds.y + textBounds.z / 2 - this.cursor.height / 2);
    }

    private void deleteLastChar()
    {
        // Empty text is left untouched, so repeated Backspace can keep calling this with no
        // effect.
        if (text.length() > 0)
        {
            this.text = text.substring(0, text.length() - 1);
            textLabel.setText(text);
            updateOkButton();
            positionCursor();
        }
    }
    
    /**
     * Does nothing when the text is empty. Otherwise it runs load first and then reports the text.
     * setListener must be called beforehand because the listener is used without a null check.
     */
    final void confirm()
    {
        if (hasText()) 
        {
            load();
            listener.onSubmit(text, mode);
        }
    }

    @Override
    public void keyTyped(char character)
    {
        // Characters past maxLength are dropped silently: with a limit of 30, the 31st key does
        // nothing.
        if (this.text.length() < maxLength)
        {
            boolean add;
            //can display?
            add = (game.fontCache.mainFont.getData().getGlyph(character) != null);
            String str = Character.toString(character);
            // Angle brackets and line breaks are refused even when the font has glyphs for them.
            if (str.equalsIgnoreCase("<") || 
                str.equalsIgnoreCase(">") || 
                str.equalsIgnoreCase("\r\n") || 
                str.equalsIgnoreCase("\r") || 
                str.equalsIgnoreCase("\n")) 
            {
                add = false;
            }
            if (add)
            {
                this.text += character;
                textLabel.setText(this.text);
                updateOkButton();
                positionCursor();
            }
        }
    }

    @Override
    public void update(float delta)
    {
        super.update(delta);

        // Blink timing: at a delta of 0.016, about 32 frames pass before each half-second toggle.
        blinkTimer += delta;
        if (blinkTimer >= 0.5f) 
        {
            blinkTimer = 0;
            cursorVisible = !cursorVisible;
            cursor.drawn = cursorVisible;
        }
        // Repeat phase: deletes one character each time more than 0.1 s has built up.
        if (backspacing)
        {
            repeatTimer += delta;
            if (repeatTimer > 0.1f)
            {
                repeatTimer = 0;
                deleteLastChar();
            }
        }
        else if (backspaceHeld) 
        {
            // Hold phase: keyDown already deleted once, and after more than 0.5 s of holding,
            // repeating starts.
            repeatTimer += delta;
            if (repeatTimer > 0.5f)
            {
                repeatTimer = 0;
                backspacing = true;
            }
        }
    }

    @Override
    public void pointerMoved(float screenWidth, float screenHeight)
    {
        // The box takes 90% of the width and 95% of the height, centered; on a 1000×600 screen
        // that is 900×570 at (50, 15).
        float boxWidth = screenWidth * 0.9f;
        float boxHeight = screenHeight * 0.95f;
        float cornerPx = screenHeight * 0.035f;
        box.layout(screenWidth / 2 - boxWidth / 2, 
                screenHeight / 2 - boxHeight / 2, 
                boxWidth, 
                boxHeight, 
                screenWidth, screenHeight, cornerPx);
        // The shadow extends 1% of the screen height beyond the box on every side.
        float shadowSize = screenHeight * 0.01f;
        shadow.layout(box.x - shadowSize,
                box.y - shadowSize,
                boxWidth + 2 * shadowSize,
                boxHeight + 2 * shadowSize,
                screenWidth,
                screenHeight,
                cornerPx);
        float w = boxWidth * 0.9f;
        float h = boxHeight * 0.15f;
        // The title spans 90% of the box width and 15% of its height, and its top sits 0.2 of its
        // height below the box top.
        titleLabel.setBounds(box.x + box.width / 2 - w / 2, 
                box.y + box.height - h * 1.2f, 
                w, 
                h, 
                screenWidth, screenHeight, cornerPx);
        // OK is 80% of a band one fifth of the box height tall, centered on that band above the
        // box bottom. Its width is five heights, unless 90% of the box width is smaller.
        float pad = boxHeight * 0.2f;
        h = pad * 0.8f;
        float naturalW = h * 5;
        float maxW = 0.9f * boxWidth;
        okButton.layout(box.x + boxWidth / 2 - Math.min(naturalW, maxW) / 2, 
                box.y + pad * 1.0f - h / 2, 
                Math.min(naturalW, maxW), 
                h, 
                screenWidth, screenHeight, h * 0.3f);
        pad = boxHeight * 0.20f;
        w = boxWidth * 0.9f;
        h = pad;
        // The text field is one band tall and 90% of the box width, centered on the screen, with
        // its bottom 1.2 bands below the title's bottom.
        textLabel.setBounds(screenWidth / 2 - w / 2, 
                titleLabel.y - pad * 1.2f, 
                w, 
                h, 
                screenWidth, screenHeight, pad * 0.1f);
        cancelButton.layout(textLabel.x, 
                textLabel.y, 
                textLabel.width, 
                textLabel.height, 
                screenWidth, screenHeight, h * 0.25f);

        h = textLabel.height * 0.5f;
        // The hint card fills 90% of the gap between the field's right edge and the box's right
        // edge. It is centered in that gap and half the field's height.
        w = (box.getRight() - textLabel.getRight()) * 0.9f;
        float offsetX = (box.getRight() - textLabel.getRight() - w) / 2;
        hintButton.layout(offsetX + cancelButton.getRight(), 
                cancelButton.getCenterY() - h / 2, 
                w, 
                h, 
                screenWidth, screenHeight, cornerPx);

        // The cursor is a square 30% of the field height; positionCursor sets its position right
        // after.
        w = textLabel.height * 0.3f;
        h = textLabel.height * 0.3f;
        cursor.setLayout(0, 
                0, 
                w, h, 
                screenWidth, screenHeight, 0);
        positionCursor();
    }

    @Override
    public void keyDown(int keycode)
    {
        // Any key restarts the timer, so the hold delay counts from the latest press.
        repeatTimer = 0;
        if (keycode == com.badlogic.gdx.Input.Keys.ESCAPE)
        {
            // Only mode 1 sets dismissable, so Escape is ignored in mode 0.
            if (dismissable) 
            {
                load();
            }
        }
        else if (keycode == 66) //enter
        {
            // Shows OK as pressed even when confirm refuses empty text.
            okButton.pressed = true;
            confirm();
        }
        else if (keycode == 67) //backspace
        {
            backspacing = false;
            // The first deletion happens at once; update takes over after the hold delay.
            backspaceHeld = true;
            deleteLastChar();
        }
        else if (keycode == 4) //back
        {
            // Back only hides the keyboard; the prompt stays open.
            com.badlogic.gdx.Gdx.input.setOnscreenKeyboardVisible(false);
        }
    }

    @Override
    public void touchDragged(int pointer, float x, float y)
    {

    }
    
    public void setPrompt(int mode, String text)
    {
        this.mode = mode;
        // Replaces the whole text; reset, not this method, brings the OK state and cursor in line
        // with it.
        this.text = text;
        textLabel.setText(this.text);

        // Any mode other than 0 or 1 keeps the previous limit, title and dismissable setting.
        switch (mode) 
        {
        case 1:
            dismissable = true;
            maxLength = 30;
            titleLabel.setText("NAME ALBUM");
            break;
        case 0:
            dismissable = false;
            maxLength = 30;
            titleLabel.setText("THIS IS A STORY OF A BAND CALLED:");
            break;
        }
    }

    public void setListener(TextSubmitListener listener)
    {
        this.listener = listener;
    }

    @Override
    public void drawChildren(com.badlogic.gdx.graphics.g2d.SpriteBatch batch)
    {
        shadow.draw(batch);
        box.draw(batch);
        titleLabel.draw(batch);
        textLabel.draw(batch);
        okButton.draw(batch);
        cancelButton.draw(batch);
        hintButton.draw(batch);
        // Drawn only in the visible half of each blink cycle.
        if (cursorVisible) 
        {
            cursor.draw(batch);
        }
    }

    @Override
    public void keyUp(int keycode)
    {
        // Releasing any key, not just Backspace, ends both the hold and the repeat.
        backspacing = false;
        backspaceHeld = false;
    }

    @Override
    public void dispose()
    {
        
    }

    @Override
    public void reset()
    {
        super.reset();
        backspaceHeld = false;
        backspacing = false;
        blinkTimer = 0;
        // Re-reads the text set by setPrompt so OK and the cursor match it each time the screen
        // opens.
        updateOkButton();
        positionCursor();
        // The keyboard is shown here on opening and hidden again in load.
        com.badlogic.gdx.Gdx.input.setOnscreenKeyboardVisible(true);
    }
    
    @Override
    public void load()
    {
        super.load();
        com.badlogic.gdx.Gdx.input.setOnscreenKeyboardVisible(false);
    }

    @Override
    public void updateActors()
    {
        shadow.setParentAlpha(fade);
        box.setParentAlpha(fade);
        okButton.setParentAlpha(fade);
        // The title gets half the fade of the other widgets.
        titleLabel.setParentAlpha(fade * 0.5f);
        textLabel.setParentAlpha(fade);
        cursor.setParentAlpha(fade);
        cancelButton.setParentAlpha(fade);
        hintButton.setParentAlpha(fade);
    }
}
