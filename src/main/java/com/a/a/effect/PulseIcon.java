/*
 * Plays a horizontal pulse over a unit in two stages. The start icon's x-scale grows from 0.1 to 1
 * and shrinks back to 0. Then the region swaps to one of three icons chosen by the flags, grows,
 * holds for one second, shrinks, and sets finished. initialize must run before update or draw,
 * because it sets the region and resets the state.
 */
package com.a.a.effect;

import com.sellero.tycoon.Game;
import com.sellero.tycoon.GameUtil;
import com.a.a.widget.Unit;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;

public class PulseIcon extends Effect
{
  float width, height;
  Game game;
  private Sprite region;
  private float baseScale;
  private float x, y;
  private float scale;
  boolean cycling, growing;
  float holdTimer;
  private boolean useSpecialA, useSpecialB;

  public PulseIcon(Game game)
  {
    this.game = game;
    persistent = true;
  }

  @Override public void update(float elapsed)
  {
    if (growing)
    {
      // The scale changes by 4 per second, so growing from 0.1 to 1 takes 0.225 s.
      scale += 8f * 0.5f * elapsed;
      if (scale >= 1.0f)
      {
        scale = 1.0f;
        growing = false;
      }
    }
    else
    {
      // holdTimer is 0 on the first pass, so only the second icon holds.
      if (holdTimer > 0)
      {
        holdTimer -= elapsed;
        return;
      }
      scale -= 8f * 0.5f * elapsed;
      if (scale <= 0f)
      {
        scale = 0f;
        if (cycling)
        {
          // switch to the second icon and play the pulse once more
          cycling = false;
          growing = true;
          holdTimer = 1f;
          // useSpecialA takes precedence when both flags are set.
          if (useSpecialA)
            region = game.assets.pulseSpecialARegion;
          else if (useSpecialB)
            region = game.assets.pulseSpecialBRegion;
          else
            region = game.assets.pulseDefaultRegion;
        }
        else
        {
          finished = true;
          return;
        }
      }
    }
  }

  @Override public void rescale(float was, float now)
  {
    // keep the same relative distance from center as before
    x = (x - was / 2f) * (now / was) + now / 2f;
  }

  public void initialize(Unit unit,  boolean sa, boolean sb)
  {
	    useSpecialA = sa;
	    useSpecialB = sb;

    baseScale = 1f;
    region = game.assets.pulseStartRegion;

    height = (unit.size * 0.5f);
    // The width comes from the start region's proportions and is not recomputed after the swap, so
    // the second icon is drawn in the same box.
    width = GameUtil.widthForHeight(region, height);
    x = unit.anchorX;
    y = unit.anchorY;
    scale = 0.1f;
    finished = false;
    cycling = true;
    growing = true;
    holdTimer = 0;
  }

  @Override public void draw(SpriteBatch batch)
  {
    region.setSize(width, height);
    region.setOrigin(region.getWidth() / 2f, region.getHeight() / 2f);
    // Only the horizontal scale pulses; the height stays fixed.
    region.setScale(scale, 1.0f);
    game.assets.drawSprite(region, batch, x - region.getOriginX(), y - region.getOriginY(),
        baseScale,
        game.assets.defaultColor, false);
  }
}
