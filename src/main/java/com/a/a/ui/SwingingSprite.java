/*
 * A swinging image on a pendulum. steer kicks its angular velocity toward a side chosen by
 * comparing a target with the x passed to setup. update pulls the angle back, flips swingRight
 * when the velocity crosses zero, caps speed at 20 and then turns the sprite. In mode 0 update
 * also runs a scale cycle: wait a random time, shrink to a random minimum, then grow back to 0.65.
 * draw paints the shared swingSprite at the same pivot, and render paints the swinging image
 * itself.
 */
package com.a.a.ui;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.sellero.tycoon.GameUtil;
import com.a.a.widget.ImageWidget;

class SwingingSprite {
   public boolean swingRight;
   float targetAngle;
   public float angle;
   public float angularVelocity;
   int mode;
   float timer;
   float scaleSpeed;
   float maxScale = 0.65F;
   float scale;
   float minScale;
   ImageWidget sprite;
   boolean shrinking;
   boolean expanding;
   final SalesScreen owner;
   float offsetX;
   float offsetY;

   public SwingingSprite(SalesScreen owner, int mode) {
      this.owner = owner;
      this.angle = 0.0F;
      this.angularVelocity = 0.0F;
      this.swingRight = true;
      this.mode = 0;
      this.scale = this.maxScale;
      this.sprite = new ImageWidget(owner.game, owner.game.assets.swingRegion, owner.game.assets.defaultTint);
      // Mode 2 swaps in an alternate image; it also makes steer ignore distant targets.
      if (mode == 2) {
         this.sprite.setRegion(owner.game.assets.altSwingRegion);
      }

      // The earlier mode = 0 is overwritten here by the argument.
      this.mode = mode;
   }

   public void steer(float target) {
      // In mode 2, targets more than a third of the world width from targetAngle are ignored
      // entirely.
      if (this.mode != 2 || !(Math.abs(target - this.targetAngle) > GameUtil.worldWidth * 0.33F)) {
         boolean toRight;
         // A target below targetAngle swings right; an equal target counts as left.
         if (target < this.targetAngle) {
            toRight = true;
         } else {
            toRight = false;
         }

         if (!toRight) {
            // Past -5 degrees the kick weakens linearly, and past -8 degrees the velocity is left
            // alone. At -6 it becomes about 6.7 and at -7.5 about -3.3. The right-hand case
            // mirrors this, so at 6 it becomes about -6.7.
            if (this.angle > -5.0F) {
               this.angularVelocity = -20.0F;
            } else if (this.angle > -8.0F) {
               this.angularVelocity = (7.0F + this.angle) / 0.15F;
            }
         } else if (this.angle < 5.0F) {
            this.angularVelocity = 20.0F;
         } else if (this.angle < 8.0F) {
            this.angularVelocity = (-7.0F + this.angle) / 0.15F;
         }

         this.swingRight = toRight;
      }
   }

   public void setup(float x, float y, float height, float offsetX, float offsetY, float originX, float originY) {
      this.targetAngle = x;
      // The width comes from the region and the height through widthForHeight. targetAngle keeps
      // this x as the reference point for steer.
      float width = GameUtil.widthForHeight(this.sprite.region, height);
      this.sprite.setLayout(x, y, width, height, originX, originY, 0.0F);
      // The pivot sits at the bottom centre, 95% down the image, which matches the origin draw
      // gives swingSprite.
      this.sprite.setOffset(width / 2.0F, 0.95F * height);
      this.offsetY = offsetY;
      this.offsetX = offsetX;
   }

   public void draw(SpriteBatch batch) {
      // swingSprite is shared from assets, so each call sets its size, origin and rotation again,
      // using offsetX and offsetY as its size.
      this.owner.game.assets.swingSprite.setSize(this.offsetX, this.offsetY);
      this.owner.game.assets.swingSprite.setOrigin(this.owner.game.assets.swingSprite.getWidth() / 2.0F, this.owner.game.assets.swingSprite.getHeight() * 0.95F);
      this.owner.game.assets.swingSprite.setRotation(this.angle);
      // scale is passed in the argument where BubbleScene passes alpha, so the mode 0 cycle drives
      // that value.
      this.owner.game.assets.drawSprite(this.owner.game.assets.swingSprite, batch, this.sprite.x - this.owner.game.assets.swingSprite.getOriginX(), this.sprite.y - this.owner.game.assets.swingSprite.getOriginY(), this.scale, this.owner.game.assets.defaultTint, false);
   }

   public void update(float delta) {
      if (this.swingRight) {
         // Each branch pushes the velocity back toward an upright angle. Between 0 and 0.1 in this
         // branch nothing is added. With delta 0.1, angle -3 and velocity -5, the velocity becomes
         // -4 and the angle -3.4.
         if (this.angle < 0.0F) {
            this.angularVelocity += 10.0F * delta;
         } else if (this.angle > 0.1F) {
            this.angularVelocity -= 8.0F * delta;
         }

         if (this.angularVelocity >= 0.0F) {
            this.swingRight = false;
         }
      } else {
         if (this.angle > 0.0F) {
            this.angularVelocity -= 10.0F * delta;
         } else if (this.angle < 0.1F) {
            this.angularVelocity += 8.0F * delta;
         }

         if (this.angularVelocity <= 0.0F) {
            this.swingRight = true;
         }
      }

      // The clamp matches the ±20 kick from steer, so neither can push the swing any faster.
      if (this.angularVelocity > 20.0F) {
         this.angularVelocity = 20.0F;
      } else if (this.angularVelocity < -20.0F) {
         this.angularVelocity = -20.0F;
      }

      this.angle += this.angularVelocity * delta;
      // The scale cycles only in mode 0. timer starts at zero, so the first update there starts a
      // shrink straight away.
      if (this.mode == 0) {
         if (this.shrinking) {
            this.scale -= this.scaleSpeed * delta;
            if (this.scale <= this.minScale) {
               this.scale = this.minScale;
               this.expanding = true;
               this.shrinking = false;
            }
         } else if (this.expanding) {
            this.scale += this.scaleSpeed * delta;
            if (this.scale >= this.maxScale) {
               this.scale = this.maxScale;
               this.expanding = false;
               this.timer = 1.0F + this.owner.game.random.nextFloat() * 5.0F;
            }
         } else {
            this.timer -= delta;
            if (this.timer <= 0.0F) {
               this.shrinking = true;
               // If nextFloat returns values in [0,1), the minimum is 0.1 to 0.4, the speed 1 to 6
               // per delta, and the later wait 1 to 6 units of delta. With a minimum of 0.25 and
               // speed 2, shrinking from 0.65 takes 0.2 units and regrowing takes another 0.2.
               this.minScale = this.owner.game.random.nextFloat() * 0.3F + 0.1F;
               this.scaleSpeed = 1.0F + 5.0F * this.owner.game.random.nextFloat();
            }
         }
      }

      this.sprite.setRotation(this.angle);
   }

   public void render(SpriteBatch batch) {
      this.sprite.draw(batch);
   }

   public void setScale(float scale) {
      // In mode 0 the scale cycle keeps changing this value on later updates.
      this.scale = scale;
   }
}
