/*
 * Passes the OK card's action to the name screen's confirm, ignoring the action id.
 */
package com.a.a.ui;

import com.a.a.widget.ActionListener;

class ConfirmListener3 implements ActionListener {
    final AlbumNameScreen screen;

    ConfirmListener3(AlbumNameScreen screen) {
        this.screen = screen;
    }

    @Override
    public void onAction(int id)
    {
        screen.confirm();
    }
}
