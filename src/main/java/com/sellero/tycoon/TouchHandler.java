/*
 * An input processor that forwards key, tap, drag and scroll events to Game and turns a pointer-0
 * drag into a fling direction and power. touchDragged writes timestamped positions into a ring of
 * 10 samples. touchDown clears the ring, and touchUp picks the earliest and latest active sample
 * to compute velocity. The tapArmed and longPressFired flags decide which release action runs, and
 * reset clears both. init must run before any event, since it creates the ring.
 */
package com.sellero.tycoon;

import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.math.Vector3;

public class TouchHandler implements InputProcessor {
    /**
     * Scans every active sample for the lowest or highest timestamp stored in revenue; returns
     * null when no sample is active.
     */
    private SalesData findTouch(boolean earliest) {
        SalesData found = null;
        if (earliest) {
            long earliestTime = Long.MAX_VALUE;
            for (int i = 0; i < this.touchPoints.length; i++) {
                SalesData p = this.touchPoints[i];
                if (p.active && p.revenue < earliestTime) {
                    earliestTime = p.revenue;
                    found = p;
                }
            }
        } else {
            long latestTime = Long.MIN_VALUE;
            for (int i = 0; i < this.touchPoints.length; i++) {
                SalesData p = this.touchPoints[i];
                if (p.active && p.revenue > latestTime) {
                    latestTime = p.revenue;
                    found = p;
                }
            }
        }
        return found;
    }

    public void reset() {
        this.tapArmed = false;
        this.longPressFired = false;
    }
    
    int touchIndex;
    /**
     * Ring buffer: weeksLeft holds x, sold holds y, revenue holds the time in milliseconds, and
     * touchIndex is the next slot to overwrite.
     */
    SalesData[] touchPoints;
    int downX;
    int downY;
    Vector3 scratch;
    boolean tapArmed;
    boolean longPressFired;
    private Game game;

    public void init(Game game) {
        this.game = game;
        this.scratch = new Vector3();
        this.touchPoints = new SalesData[10];
        for (int i = 0; i < this.touchPoints.length; i++) {
            this.touchPoints[i] = new SalesData(this);
        }
        com.badlogic.gdx.Gdx.input.setCatchBackKey(true);
    }

    public void tick() {
    }

    @Override
    public boolean keyTyped(char character) {
        this.game.keyTyped(character);
        return true;
    }

    @Override
    public boolean keyDown(int keycode) {
        this.game.onKeyDown(keycode);
        // Keycodes 24 and 25 are reported as unhandled so the system can still process them; every
        // other key is consumed.
        return keycode != 25 && keycode != 24;
    }

    @Override
    public boolean keyUp(int keycode) {
        this.game.onKeyUp(keycode);
        return true;
    }

    @Override
    public boolean mouseMoved(int screenX, int screenY) {
        // shown is cleared before touchTap. If it is still false afterwards and autoHide is off,
        // the HUD is stopped.
        if (this.game.overlayLayer != null) {
            this.game.overlayLayer.shown = false;
        }
        this.game.touchTap(screenX, screenY);
        if (this.game.overlayLayer != null && !this.game.overlayLayer.shown && !this.game.overlayLayer.autoHide) {
            this.game.stopHud();
        }
        return true;
    }

    @Override
    public boolean touchDown(int screenX, int screenY, int pointer, int button) {
        // Pointer 2 requests back, pointer 0 starts a gesture, and any other pointer is forwarded
        // as a touch-up.
        if (pointer == 2) {
            this.game.requestBack(false);
        } else if (pointer == 0) {
            this.downX = screenX;
            this.downY = screenY;
            // A new gesture discards old drag samples so a fling measures only this drag.
            for (int i = 0; i < this.touchPoints.length; i++) {
                this.touchPoints[i].active = false;
            }
            this.touchIndex = 0;
            
            if (button == 0) {
                // A pending long press blocks a new tap until its own release clears the flag.
                if (!this.longPressFired) {
                    this.game.touchDown(screenX, screenY);
                    this.tapArmed = true;
                }
                return true;
            }
            // Button 1 starts a long press only when no tap is armed.
            if (button == 1 && !this.tapArmed) {
                this.game.longPress(screenX, screenY);
                this.longPressFired = true;
            }
        } else {
            this.game.touchUp(screenX, screenY);
        }
        return true;
    }

    @Override
    public boolean touchUp(int screenX, int screenY, int pointer, int button) {
        if (pointer == 0) {
            int direction = -1;
            float power = 0;
            
            SalesData earliest = findTouch(true);
            SalesData latest = findTouch(false);

            if (earliest != null && latest != null) {
                // Velocity in pixels per second. E.g. samples at 1000 and 1250 ms with dx 200 give
                // dt 0.25 and vx 800. One sample, or equal times, leaves the velocity at 0 and the
                // direction at -1.
                float dt = (latest.revenue - earliest.revenue) / 1000.0f;
                float dx = latest.weeksLeft - earliest.weeksLeft;
                float dy = latest.sold - earliest.sold;
                float velocity_x = 0;
                float velocity_y = 0;
                if (dt != 0) {
                    velocity_x = dx / dt;
                    velocity_y = dy / dt;
                }
                // The faster axis wins. Negative x gives 3, positive x 1, negative y 2, positive y
                // 0. Speeds within largeDist give -1.
                if (Math.abs(velocity_x) > Math.abs(velocity_y)) {
                    direction = velocity_x < -GameUtil.largeDist ? 3 : velocity_x > GameUtil.largeDist ? 1 : -1;
                    power = Math.abs(velocity_x) / GameUtil.hugeDist;
                } else {
                    if (velocity_y < -GameUtil.largeDist) {
                        direction = 2;
                    } else if (velocity_y > GameUtil.largeDist) {
                        direction = 0;
                    }
                    power = Math.abs(velocity_y) / GameUtil.hugeDist;
                }
            }

            if (direction == -1) power = 0;
            // Power is speed relative to hugeDist, forced to 0 without a direction and capped at
            // 1.
            if (power > 1) power = 1;

            if (button == 0) {
                // A release fires only if its press armed it, and each flag is cleared, so one
                // press yields at most one action.
                if (!this.tapArmed) return true;
                this.tapArmed = false;
                this.game.handleTouch(screenX, screenY, direction, power);
            } else if (button == 1) {
                if (!this.longPressFired) return true;
                this.longPressFired = false;
                this.game.touchFling(screenX, screenY);
            }
            
            tick();
        }
        return true;
    }

    @Override
    public boolean touchCancelled(int screenX, int screenY, int pointer, int button) {
        // Clearing both flags makes the next release of a cancelled gesture do nothing.
        reset();
        return true;
    }

    @Override
    public boolean touchDragged(int screenX, int screenY, int pointer) {
        if (pointer == 0) {
            SalesData p = this.touchPoints[touchIndex];
            p.active = true;
            p.revenue = com.badlogic.gdx.utils.TimeUtils.millis();
            p.weeksLeft = screenX;
            p.sold = screenY;
            // Wraps after 10 drag events, so only the most recent 10 samples remain.
            this.touchIndex++;
            if (this.touchIndex >= this.touchPoints.length) {
                this.touchIndex = 0;
            }
            this.game.touchMoved(screenX, screenY);
        }
        return true;
    }
    
    @Override
    public boolean scrolled(float amountX, float amountY) {
        // The vertical scroll amount is truncated to int (e.g. 0.5 becomes 0) and sent with the
        // current pointer position.
        this.game.touchDragged((int) amountY, com.badlogic.gdx.Gdx.input.getX(), com.badlogic.gdx.Gdx.input.getY());
        return true;
    }

}
