package com.a.a.ui;

import com.a.a.widget.ImageWidget;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;

/**
 * One member of the gig crowd on GameScreen. It stands still until the crowd fill reaches its
 * threshold, and from then on it jumps. The index staggers the jumps so the crowd does not move
 * in step.
 */
class ShiftLabel {
  final GameScreen owner;
  final ImageWidget body;
  /** Fill (0 to 1) from which this member jumps; GameScreen hands out distinct values. */
  float threshold;
  final float phase;
  float baseY;
  float jumpHeight;
  float time;

  ShiftLabel(GameScreen owner, int index)
  {
    this.owner = owner;
    this.body = new ImageWidget(owner.game, owner.game.assets.crowdMember, owner.game.assets.crowdTint);
    this.phase = index * 0.37f;
    this.threshold = 1.0f;
  }

  /**
   * x is the centre of the member and y its feet; the figure keeps its region's proportions within
   * a square of the given height. facingLeft mirrors it.
   */
  public void place(boolean facingLeft, float x, float y, float height, float screenWidth, float screenHeight)
  {
    this.body.setMaxSize(height, height);
    this.body.setPosition(x - this.body.width / 2.0f, y);
    this.body.setFlip(facingLeft, false);
    this.baseY = y;
    // A jump lifts the member by a tenth of its height.
    this.jumpHeight = this.body.height * 0.1f;
  }

  /**
   * fill is the crowd progress of the gig, 0 to 1. Below the threshold the member stands still.
   */
  public void update(float delta, float fill)
  {
    if (fill >= this.threshold)
    {
      this.time += delta;
      // Two jumps a second.
      this.body.y = this.baseY + Math.abs((float) Math.sin(this.time * 2.0f * Math.PI + this.phase)) * this.jumpHeight;
    }
    else
    {
      this.time = 0.0f;
      this.body.y = this.baseY;
    }
  }

  public void reset()
  {
    this.time = 0.0f;
    this.body.y = this.baseY;
  }

  public void draw(SpriteBatch batch)
  {
    this.body.draw(batch);
  }
}
