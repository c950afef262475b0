package com.a.a.ui;

import com.a.a.widget.ActionListener;

/**
 * Ignores the action index; every action calls BaseScreen.access$000 on the held screen.
 */
class OptionsBaseListenerA implements ActionListener {
    final BaseScreen screen;

    OptionsBaseListenerA(BaseScreen baseScreen) {
        screen = baseScreen;
    }

    @Override
    public void onAction(int i) {
        BaseScreen.access$000(screen);
    }
}
