/*
 * Builds a line of typed text of at most max_length characters, one key press at a time, through
 * inputLetter, inputSpace and inputBack, while inputShift toggles upper-casing of letters. Each
 * key method plays a button sound through gameThread. A letter typed at the limit plays sound 11
 * instead and is dropped.
 */
package com.renbezo;

public class TextInput
{
    GameThread gameThread;
    
    /**
     * Starts true, so letters are upper-cased from the start; it is not cleared after a letter, so
     * it acts like a caps lock until inputShift is pressed again.
     */
    boolean shift = true;
    boolean active = false;

    int max_length = 20;

    String input_text;

    public TextInput(GameThread gameThread)
    {
        input_text = "";
        this.gameThread = gameThread;
    }

    // starts new name input (clears current name)
    public void startNameInput()
    {
        input_text = "";
    }

    public void setActive(boolean active)
    {
        this.active = active;
    }

    public String getInputText() 
    {
        return input_text;
    }
    
    public String getShowingText() 
    {
        String temp = input_text;
        return temp;
    }

    // returns true when name is ready
    public boolean nameReady()
    {
        // Only an empty string fails; a name made only of spaces still counts as ready.
        if (input_text.length() > 0)
            return true;
        else
            return false;
    }

    public void inputShift()
    {
    	gameThread.gameView.gam.playButton2();
        if (shift)
            shift = false;
        else
            shift = true;
    }

    public void inputSpace()
    {
    	gameThread.gameView.gam.playButton2();
        // At the limit the space is dropped silently after the normal button sound, unlike
        // inputLetter, which plays a different sound.
        if (input_text.length() < max_length)
            input_text = input_text.concat(" ");
    }

    public void inputBack()
    {
    	gameThread.gameView.gam.playButton2();
        if (input_text.length() > 1)
            input_text = input_text.substring(0, input_text.length() - 1);
        else if (input_text.length() == 1)
            input_text = "";
    }

    // when letter button is pressed
    public void inputLetter(Character letter)
    {
    	String tempinput = "";
        if (input_text.length() >= max_length)
        {
        	gameThread.playSoundNow(11);
        }
        else
        {
            gameThread.gameView.gam.playButton2();
            if (shift)
                letter = Character.toUpperCase(letter);
           
            tempinput = Character.toString(letter);
            input_text = input_text.concat(tempinput);
        }
    }
}
