/*
 * A looping spark. restart places it at a random point within the body widget's bounds. update
 * then raises it, builds life up to 1 while it grows, holds through a flash period, and shrinks it
 * while life drains, calling restart again when life reaches zero. Nothing here sets finished, so
 * the spark keeps respawning for as long as its owner keeps it. twoTone starts white and fades the
 * second and third colour entries; otherwise only a random second entry fades.
 */
package com.a.a.effect;

import com.sellero.tycoon.Game;
import com.a.a.widget.Widget;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;

public class Burst extends Effect
{
  float riseSpeed;
  Game  game;
  Sprite region;
  float size;
  float life;
  float[]  colors;
  float timeLeft;
  float x, y;
  float delay;
  float flashTimer;
  float growSpeed;
  float decayRate;
  float fadeRate;
  float growRate;
  float shrinkRate;
  float maxLife;
  boolean growing;
  boolean twoTone;
  Widget body;

  private void restart()
  {
    timeLeft = 1f;
    region = game.assets.particleRegion;
    life = 1f;
    // nextFloat lies in [0, 1), so the start size is between 5 and 10.
    size = 5f + (game.random.nextFloat() * 100f) * 0.05f;
    if (twoTone)
    {
      x = body.isFocusable() + game.random.nextSignedFloat() * body.width * 0.5f;
      y = body.getCenterY() + game.random.nextSignedFloat() * body.height * 0.5f;
      colors[0] = 1f;
      colors[1] = 1f;
      colors[2] = 1f;
      colors[3] = 1f;
      // The rise speed falls in [15, 30) units per second.
      riseSpeed = game.random.nextFloat() * 15.000001f + 15.000001f;
    }
    else
    {
      x = body.isFocusable() + game.random.nextSignedFloat() * body.width * 0.5f;
      y = body.getCenterY() + game.random.nextSignedFloat() * body.height * 0.5f;
      colors[0] = 1f;
      colors[1] = 0.5f + game.random.nextFloat() * 0.5f;
      colors[2] = 0f;
      colors[3] = 1f;
      riseSpeed = game.random.nextFloat() * 15.000001f + 15.000001f;
    }
    // timeLeft is fixed at 1, so flashTimer lies in [0.15, 0.40). With flashTimer 0.2, decayRate =
    // 1.5 / 0.8 = 1.875 per second, which empties life in about 0.53 s.
    flashTimer = timeLeft * 0.15f + game.random.nextFloat() * timeLeft * 0.25f;
    maxLife = 1f;
    life = 0;
    decayRate = 1.5f * maxLife / (timeLeft - flashTimer);
    // The fade speed is proportional to the starting second entry, so that entry empties in about
    // 0.625 s at full rate. The speed is then jittered by up to 25 percent either way.
    fadeRate = 1.6f * colors[1] / timeLeft;
    fadeRate += fadeRate * game.random.nextSignedFloat() * 0.25f;
    growing = true;
    growSpeed = 2f + 2f * game.random.nextFloat();
    growRate = size * 0.2f;
    shrinkRate = size * 0.5f;
  }

  @Override public void update(float elapsed)
  {
    if (delay > 0)
    {
      delay -= elapsed;
      return;
    }
    timeLeft -= elapsed;
    y += riseSpeed * elapsed;
    // growSpeed is 2 to 4, so life climbs from 0 to 1 in 0.25 to 0.5 s. Colours start fading only
    // after that.
    if (growing)
    {
      life += growSpeed * elapsed;
      if (life >= maxLife)
      {
        life = maxLife;
        growing = false;
      }
      size += growRate * elapsed;
    }
    else
    {
      if (!twoTone)
      {
        if (colors[1] > 0)
        {
          colors[1] -= fadeRate * elapsed;
          if (colors[1] < 0)
            colors[1] = 0;
        }
      }
      else
      {
        if (colors[1] > 0)
        {
          colors[1] -= fadeRate * elapsed * 0.5f;
          if (colors[1] < 0)
            colors[1] = 0;
        }

        if (colors[2] > 0)
        {
          colors[2] -= fadeRate * elapsed;
          if (colors[2] < 0)
            colors[2] = 0;
        }
      }

      // The spark keeps growing through the flash phase. Afterwards it shrinks by half its restart
      // size per second and is held at 0.1, so it is never sized zero or negative.
      if (flashTimer > 0)
      {
        flashTimer -= elapsed;
        size += growRate * elapsed;
      }
      else
      {
        size -= shrinkRate * elapsed;
        if (size < 0.1f)
          size = 0.1f;

        life -= decayRate * elapsed;
        // start a new particle once this one has faded out
        if (life <= 0)
          restart();
      }
    }
  }

  @Override public void rescale(float was, float now)
  {
    // keep the same relative distance from center as before
    x = (x - was / 2f) * (now / was) + now / 2f;
  }

  @Override public void setPosition(float dx, float dy)
  {
    x += 0.5f * dx;
    y += dy;
  }

  @Override public void drawOverlay(SpriteBatch batch)
  {
    if (delay > 0)
      return;
  }

  @Override public void draw(SpriteBatch batch)
  {
    if (delay > 0)
      return;
    region.setOrigin(size / 2f, size / 2f);
    region.setSize(size, size);

    game.assets.drawSprite(region, batch, x - region.getOriginX(), y - region.getOriginY(), life, colors, false);
  }
}
