package com.sellero.tycoon.popups;

import com.game.event.MessageEvent;
import com.sellero.tycoon.Game;

/**
 * Shown once per career, when an album first reaches the top ten of the chart. Band2.reportFirstWeek
 * adds the fan bonus the text tells about right after queueing it.
 */
public class TopTenPopup extends MessageEvent {

    public TopTenPopup(Game game) {
        super(game.band.getBandName().concat(" has an album in the top ten of the chart! Lots of people have discovered your music, and your fan base has grown by half."),
                "TOP TEN");
    }
}
