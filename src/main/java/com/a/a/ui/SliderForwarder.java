/*
 * Passes each value change straight to the help panel's setScrollOffset.
 */
package com.a.a.ui;

import com.a.a.widget.ValueListener;

class SliderForwarder implements ValueListener {
    final HelpPanel owner;

    SliderForwarder(HelpPanel helpPanel) {
        owner = helpPanel;
    }

    @Override
    public void onValueChange(float f) {
        owner.setScrollOffset(f);
    }
}
