/*
 * Shows a credits screen: the constructor builds a title and a list of LicensePanel rows, and
 * update forwards the frame time to the screen and then to each row. pointerMoved stacks the rows
 * under the title. drawChildren draws the title, then the rows, then the screen's own content.
 */
package com.a.a.ui;

import com.sellero.tycoon.Game;
import com.a.a.widget.ScrollingLabel;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.utils.Array;

/**
 * Credits: a title and one LicensePanel row per third-party library the game uses. A row's
 * License card shows that library's licence notice. Fades like the other menu screens.
 */
public class OwnerScreen extends FadingScreen {

    /**
     * The notice uses CRLF pairs for its line and paragraph breaks, and the row passes it on as
     * the text its License card shows.
     */
    static final String LIBGDX_NOTICE = "libGDX\r\n\r\nLicensed under the Apache License, Version 2.0 (the \"License\"); you may not use this file except in compliance with the License. You may obtain a copy of the License at\r\n\r\nhttp://www.apache.org/licenses/LICENSE-2.0\r\n\r\nUnless required by applicable law or agreed to in writing, software distributed under the License is distributed on an \"AS IS\" BASIS, WITHOUT WARRANTIES OR CONDITIONS OF ANY KIND, either express or implied. See the License for the specific language governing permissions and limitations under the License.";

    ScrollingLabel title;
    Array<LicensePanel> licenses;

    public OwnerScreen(Game game) {
        // The screen is created disabled.
        this.enabled = false;
        this.initialized = true;
        this.game = game;
        this.dismissable = true;

        title = new ScrollingLabel(game, game.fontCache.titleFont,
                game.assets.defaultSkin, 11, 0.5f, 1, 0);
        title.setText("CREDITS");

        licenses = new Array<LicensePanel>();
        // Only one row is added, so pointerMoved lays out a single 12% band below the title.
        licenses.add(new LicensePanel(this, "libGDX", LIBGDX_NOTICE));

        this.setFrame(true);
    }

    @Override
    public void keyTyped(char c) {
    }

    @Override
    public void keyUp(int keycode) {
    }

    @Override
    public void touchDragged(int amount, float x, float y) {
    }

    @Override
    public void dispose() {
    }

    @Override
    public void update(float delta) {
        // The screen's own update runs before the rows are updated.
        super.update(delta);
        for (LicensePanel license : licenses) {
            license.update(delta);
        }
    }

    /**
     * The title takes the top 8% of the height; the rows, 12% high each, follow below it.
     */
    @Override
    public void pointerMoved(float screenWidth, float screenHeight) {
        // Worked example with a screen 1000 high: the title is 80 high, the margin is 5, and the
        // title is placed at y 915 with a width of screenWidth minus 10.
        float h = screenHeight * 0.08f;
        float m = screenHeight * 0.005f;
        float w = screenWidth - 2 * m;
        title.setBounds(m, screenHeight - h - m, w, h, screenWidth, screenHeight, screenHeight * 0.035f);

        float rowHeight = screenHeight * 0.12f;
        float rowWidth = screenWidth * 0.6f;
        // This value is read back from the title after setBounds. For a height of 1000, the first
        // row sits at 915 - 5 - 120 = 790 and the next at 665.
        float y = title.y - m - rowHeight;
        for (LicensePanel license : licenses) {
            // Each row is 60% of the width, centred horizontally.
            license.layout(screenWidth / 2f - rowWidth / 2f, y, rowWidth, rowHeight, screenWidth, screenHeight);
            y -= rowHeight + m;
        }

        layoutBorders(null, screenWidth, screenHeight);
    }

    @Override
    public void drawChildren(SpriteBatch batch) {
        title.draw(batch);
        for (LicensePanel license : licenses) {
            license.draw(batch);
        }
        // drawContent runs after the rows, so whatever it draws lands on top of them.
        this.drawContent(batch);
    }

    @Override
    public void updateActors() {
        // Only the title is given the fade value here; the rows are not.
        title.setParentAlpha(fade);
    }
}
