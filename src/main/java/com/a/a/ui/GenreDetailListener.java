package com.a.a.ui;

import com.a.a.widget.ActionListener;

class MyActionListener
implements ActionListener {
    final GenreDetail outer;

    MyActionListener(GenreDetail genreDetail) {
        this.outer = genreDetail;
    }

    @Override
    public void onAction(int n) {
        this.outer.selectGenre();
    }
}
