/*
 * Moves a sprite along a straight line while it spins, after an optional start delay, and sets
 * finished once its center leaves the play area widened by margin. Draw sets size, centered
 * origin, rotation and scale on the sprite every frame, so the picture depends only on this
 * effect's fields.
 */
package com.a.a.effect;

import com.sellero.tycoon.Game;
import com.sellero.tycoon.GameUtil;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;

public class Bubble extends Effect
{
  Game game;
  private Sprite region;
  private float x, y;
  private float speedX, speedY;
  private float angle, scale;
  private float regionWidth, regionHeight;
  private float delay;
  private float margin;
  private float spinSpeed;

  @Override public void update(float elapsed)
  {
    // While delay is positive, nothing moves and draw skips, so the bubble first appears on the
    // frame after the countdown passes zero.
    if (delay > 0)
    {
      delay -= elapsed;
      return;
    }
    angle += spinSpeed * elapsed;
    angle = GameUtil.normalizeAngle(angle);
    x += speedX * elapsed;
    y += speedY * elapsed;
    // The right bound is GameUtil.sizeScale and the top bound is 100, each widened by margin.
    if (x > GameUtil.sizeScale + margin || y < -margin || x < -margin || y > 100f + margin)
    {
      finished = true;
      return;
    }
  }

  /**
   * Only x is remapped. For was 100, now 200 and x 60, the result is (60 - 50) * 2 + 100 = 120.
   */
  @Override public void rescale(float was, float now)
  {
    // keep the same relative distance from center as before
    x = (x - was / 2f) * (now / was) + now / 2f;
  }

  @Override public void draw(SpriteBatch batch)
  {
    if (delay > 0)
      return;
    region.setSize(regionWidth, regionHeight);
    region.setOrigin(region.getWidth() / 2f, region.getHeight() / 2f);
    region.setRotation(angle);
    region.setScale(scale);
    // Subtracting the centered origin makes (x, y) the bubble's center.
    game.assets.drawSprite(region, batch, x - region.getOriginX(),
        y - region.getOriginY(),
        1f, game.assets.defaultColor, false);
  }
}
