package com.a.a.ui;

import com.a.a.widget.ActionListener;

/**
 * Ignores the action index; every action calls closeIfDismissable on the held screen.
 */
class OptionsBaseListenerA implements ActionListener {
    final FadingScreen screen;

    OptionsBaseListenerA(FadingScreen baseScreen) {
        screen = baseScreen;
    }

    @Override
    public void onAction(int i) {
        screen.closeIfDismissable();
    }
}
