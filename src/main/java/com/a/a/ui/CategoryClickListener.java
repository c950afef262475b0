/*
 * Routes a category button press to its owning ProductCategoryView, which shows the info box for
 * the category index fixed at construction.
 */
package com.a.a.ui;

import com.a.a.widget.ActionListener;

class CategoryClickListener implements ActionListener
{
    final ProductCategoryView owner;
    
    private final int category;
    
    CategoryClickListener(final ProductCategoryView owner, final int category) {
        this.owner = owner;
        this.category = category;
    }

    @Override
    public void onAction(final int id) {
        this.owner.showTooltip(this.category);
    }
}
