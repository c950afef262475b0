/*
 * Splits the page view's index back into a selection pair, column = page/2 and row = page%2, so
 * page 3 becomes (1, 1).
 */
package com.a.a.ui;

import com.a.a.widget.PageListener;

class HallOfFamePageListener implements PageListener {
    private final HallOfFameScreen owner;

    HallOfFamePageListener(HallOfFameScreen owner) {
        this.owner=owner;
    }

    @Override
    public void onPageChanged(int page) {
        int tab = page%2;
        page = page/2;
        owner.setSelection(page,tab);
    }
    
}
