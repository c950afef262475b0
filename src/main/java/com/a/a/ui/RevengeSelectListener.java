/*
 * Page-change callback from the list's PageView that passes the new page index straight to
 * RevengeListScreen.selectRow.
 */
package com.a.a.ui;

import com.a.a.widget.PageListener;

class RevengeSelectListener implements PageListener{
    final RevengeListScreen owner;
    RevengeSelectListener(RevengeListScreen owner){
        this.owner = owner;
    }
    @Override
    public void onPageChanged(int index){
        owner.selectRow(index);
    }
}
