/*
 * Ties one slot index to the screen, so a slot card's action calls onMemberSlotClicked with that
 * index; the action code is ignored.
 */
package com.a.a.ui;

import com.a.a.widget.ActionListener;

class MemberSlotListener
implements ActionListener {
    final MemberSelectScreen outer;
    private final int slot;

    MemberSlotListener(MemberSelectScreen memberSelectScreen, int n) {
        this.outer = memberSelectScreen;
        this.slot = n;
    }

    @Override
    public void onAction(int n) {
        this.outer.onMemberSlotClicked(this.slot);
    }
}
