/*
 * Sends the ready button's action to confirmStart, which pushes the confirmation only for a valid
 * lineup.
 */
package com.a.a.ui;

import com.a.a.widget.ActionListener;

class ReadyListener
implements ActionListener {
    final MemberSelectScreen outer;

    ReadyListener(MemberSelectScreen memberSelectScreen) {
        this.outer = memberSelectScreen;
    }

    @Override
    public void onAction(int n) {
        this.outer.confirmStart();
    }
}
