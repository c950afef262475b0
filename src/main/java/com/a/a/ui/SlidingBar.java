/*
 * A bar that slides horizontally at 25 units per delta outward from an edge of the owner's
 * centerPanel, alternating direction each launch. It has a larger back sprite. Unlike a timed
 * sprite it never starts on its own: launch must be called from outside. setBounds must run first,
 * because the start position depends on the front sprite's width.
 */
package com.a.a.ui;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.sellero.tycoon.GameUtil;
import com.a.a.widget.ImageWidget;

class SlidingBar {
   boolean movingLeft;
   float speed;
   ImageWidget frontSprite;
   ImageWidget backSprite;
   float position;
   boolean active;
   float laneY;
   final SalesScreen owner;

   public SlidingBar(SalesScreen owner) {
      this.owner = owner;
      this.frontSprite = new ImageWidget(owner.game, owner.game.assets.slideRegion, owner.game.assets.defaultTint);
      this.backSprite = new ImageWidget(owner.game, owner.game.assets.shadowSprite, owner.game.assets.defaultTint);
      this.movingLeft = owner.game.random.nextInt(0, 1) == 0;
      this.reset();
   }

   public void reset() {
      // Resetting only stops the bar; the next launch sets a fresh position and speed.
      this.active = false;
   }

   public void update(float delta) {
      if (this.active) {
         this.position += this.speed * delta;
         // setCenter makes position the horizontal centre of both sprites, so the back sprite
         // stays centred behind the front one.
         this.backSprite.setCenter(this.position, this.laneY);
         this.frontSprite.setCenter(this.position, this.laneY);
         // The bar stops once its centre is a full front width past the world edge.
         if (this.speed > 0.0F && this.position > GameUtil.worldWidth + this.frontSprite.width) {
            this.reset();
         } else if (this.speed < 0.0F && this.position < -this.frontSprite.width) {
            this.reset();
         }
      }

   }

   public void setBounds(float height, float laneY) {
      this.laneY = laneY;
      this.frontSprite.setMaxSize(GameUtil.worldWidth, height);
      // The back sprite is 1.9 times the front's size; a height of 40 gives a back height of 76.
      this.backSprite.width = this.frontSprite.width * 1.9F;
      this.backSprite.height = height * 1.9F;
   }

   public void draw(SpriteBatch batch) {
      if (this.active) {
         this.frontSprite.draw(batch);
      }

   }

   /**
    * Starting half a width outside the panel edge places the bar's near edge on that edge. A
    * left-moving bar starts at the panel's right side and a right-moving bar starts at its left
    * side.
    */
   public void launch() {
      this.movingLeft = !this.movingLeft;
      this.active = true;
      if (this.movingLeft) {
         this.speed = -25.0F;
         this.frontSprite.setFlip(false, false);
         this.position = this.owner.centerPanel.getRight() + this.frontSprite.width / 2.0F;
      } else {
         this.speed = 25.0F;
         this.frontSprite.setFlip(true, false);
         this.position = this.owner.centerPanel.x - this.frontSprite.width / 2.0F;
      }

   }

   /**
    * The back sprite is drawn separately from draw, so the caller chooses what lies between the
    * two layers.
    */
   public void drawBack(SpriteBatch batch) {
      if (this.active) {
         this.backSprite.draw(batch);
      }

   }
}
