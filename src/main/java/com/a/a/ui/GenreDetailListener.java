/*
 * Forwards any action from a genre card's button to that card's selectGenre, ignoring the action
 * code.
 */
package com.a.a.ui;

import com.a.a.widget.ActionListener;

class GenreDetailListener
implements ActionListener {
    final GenreDetail outer;

    GenreDetailListener(GenreDetail genreDetail) {
        this.outer = genreDetail;
    }

    @Override
    public void onAction(int n) {
        this.outer.selectGenre();
    }
}
