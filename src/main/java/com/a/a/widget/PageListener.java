/*
 * Callback told the target page index after a drag or step scroll.
 */
package com.a.a.widget;

public interface PageListener {
    public abstract void onPageChanged(int page);
}
