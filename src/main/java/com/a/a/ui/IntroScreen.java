/*
 * Invisible timer screen that fades in at speed 1 and draws nothing. The first time fade reaches
 * 1, it opens the results, begins the venue state and calls its own load. It ignores all input.
 */
package com.a.a.ui;

import com.sellero.tycoon.Game;

/*
 * A screen that gets removed once it has fully faded in.
 */
public class IntroScreen extends FadingScreen
{
    /**
     * Makes the fade-complete actions run once per opening; reset clears it.
     */
    boolean finished;
    
    public IntroScreen(Game game)
    {
        this.game = game;
        this.fadeSpeed = 1.0f;
        this.enabled2 = true;
        dismissable = false;
    }
    
    @Override
    public void keyTyped(char character)
    {

    }

    @Override
    public void update(float delta)
    {
        super.update(delta);
        // A fade at or above 1 counts as complete, so overshooting the value still triggers this.
        if (!(fade < 1) && !finished) 
        {
            finished = true;
            game.openResults();
            game.venueState.begin();
            load();
        }
    }

    @Override
    public void pointerMoved(float screenWidth, float screenHeight)
    {

    }

    @Override
    public void keyDown(int keycode)
    {

    }

    @Override
    public void touchDragged(int pointer, float x, float y)
    {

    }

    @Override
    public void drawChildren(com.badlogic.gdx.graphics.g2d.SpriteBatch batch)
    {
        
    }

    @Override
    public void keyUp(int keycode)
    {

    }

    @Override
    public void dispose()
    {
        
    }

    @Override
    public void reset()
    {
        super.reset();
        finished = false;
    }

    @Override
    public void load()
    {
        super.load();
    }

    @Override
    public void updateActors()
    {
    }
}
