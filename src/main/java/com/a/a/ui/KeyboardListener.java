/*
 * Shows the on-screen keyboard when the name screen's text-field card is tapped; the action id is
 * ignored.
 */
package com.a.a.ui;

import com.a.a.widget.ActionListener;

class KeyboardListener implements ActionListener {
    final AlbumNameScreen screen;

    KeyboardListener(AlbumNameScreen screen) {
        this.screen = screen;
    }

    @Override
    public void onAction(int id)
    {
        com.badlogic.gdx.Gdx.input.setOnscreenKeyboardVisible(true);
    }
}
