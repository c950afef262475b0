/*
 * Models one token in the card mini-game. After a start delay it travels from a screen edge toward
 * the centre, swinging up and down on a sine wave, and fades as it nears the middle.
 * CardGameScreen arms a pooled instance with start, then calls update and draw every frame. update
 * moves the token, sets the screen's leftHit or rightHit while it overlaps that side's arrow, and
 * deactivates it at the centre. BoardSide.resolveHits reads kind, side and active to score a
 * catch, then clears active.
 */
package com.a.a.ui;

import com.a.a.widget.ImageWidget;
import com.sellero.tycoon.GameUtil;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;

class Bonus {
	   boolean active;
	   /**
	    * Position as a fraction of GameUtil.sizeScale: 0 at the left edge and 1 at the right, with
	    * the token stopping at 0.5.
	    */
	   float progress;
	   float wobbleAmplitude;
	   float delay;
	   int wobbleSpeed;
	   boolean mirrored;
	   final CardGameScreen game;
	   int kind;
	   /**
	    * A token with side 0 enters from the left edge and is caught by the left lane; side 1
	    * enters from the right edge and is caught by the right lane.
	    */
	   int side;
	   ImageWidget sprite;
	   float spin;
	   float alpha;

	   public Bonus(CardGameScreen screen) {
	      this.game = screen;
	      this.sprite = new ImageWidget(screen.game, screen.game.assets.tokenTexture, screen.game.assets.defaultColor);
	   }

	   // moves along the track while swinging on a sine wave around the middle line
	   public void updatePosition() {
	      this.sprite.width = this.game.laneSize;
	      this.sprite.height = this.game.laneSize;
	      float scrollOffset = this.progress * GameUtil.sizeScale;
	      float midY = this.game.midY;
	      float angle = 0.0F;
	      float laneX = this.game.leftLane.arrow.centerX;
	      if (this.side == 0) {
	         // The phase is a whole multiple of pi when scrollOffset equals the left arrow's
	         // centre, so the sine is zero there and the token crosses midY right at the arrow;
	         // wobbleSpeed 2, for instance, gives 2 pi.
	         angle = (float)((double)(scrollOffset / laneX) * ((double)this.wobbleSpeed * 3.141592653589793D));
	      } else if (this.side == 1) {
	         // Measuring from the right edge gives the same zero crossing at the right arrow when
	         // the layout width equals sizeScale, as reset arranges.
	         angle = (float)((double)((GameUtil.sizeScale - scrollOffset) / laneX) * ((double)this.wobbleSpeed * 3.141592653589793D));
	      }

	      float sine = (float)Math.sin((double)angle);
	      if (this.mirrored) {
	         sine = -sine;
	      }

	      float baseY = this.game.midY;
	      float y = sine * this.wobbleAmplitude + baseY;
	      this.sprite.setCenter(scrollOffset, y);
	   }

	   public void update(float deltaTime) {
	      if (this.active) {
	         // While delayed, the token does not move, spin or draw.
	         if (this.delay > 0.0F) {
	            this.delay -= deltaTime;
	         } else {
	            // At scrollFactor 0.2 a token covers half the width in 2.5 seconds. It is
	            // deactivated on the frame it reaches the centre but is still positioned on that
	            // frame.
	            if (this.side == 0) {
	               this.progress += this.game.scrollFactor * deltaTime;
	               if (this.progress >= 0.5F) {
	                  this.active = false;
	               }
	            } else {
	               this.progress -= this.game.scrollFactor * deltaTime;
	               if (this.progress <= 0.5F) {
	                  this.active = false;
	               }
	            }

	            this.sprite.setRotation(GameUtil.normalizeAngle(this.sprite.rotation + this.spin * deltaTime));
	            this.updatePosition();
	            if (this.side == 0) {
	               if (!this.game.leftHit && this.game.leftLane.overlaps(this)) {
	                  this.game.leftHit = true;
	               }

	               if (this.sprite.centerX <= this.game.leftLane.arrow.getRight()) {
	                  this.alpha = 1.0F;
	               } else {
	                  // Past the arrow the alpha jumps to 0.5 and falls linearly to 0 at the
	                  // centre; halfway between the arrow's right edge and the centre it is 0.25.
	                  this.alpha = (GameUtil.sizeScale / 2.0F - this.sprite.centerX) * 0.5F / (GameUtil.sizeScale / 2.0F - this.game.leftLane.arrow.getRight());
	               }
	            } else {
	               if (!this.game.rightHit && this.game.rightLane.overlaps(this)) {
	                  this.game.rightHit = true;
	               }

	               if (this.sprite.centerX >= this.game.rightLane.arrow.x) {
	                  this.alpha = 1.0F;
	               } else {
	                  // The same fade, mirrored and measured from the right arrow's x toward the
	                  // centre.
	                  this.alpha = (this.sprite.centerX - GameUtil.sizeScale / 2.0F) * 0.5F / (this.game.rightLane.arrow.x - GameUtil.sizeScale / 2.0F);
	               }
	            }

	            this.sprite.setAlpha(this.alpha);
	         }
	      }

	   }

	   /**
	    * Arms a pooled token, with delay in seconds. For kind 0 the image follows the ranking
	    * tier; other tiers keep whatever region the sprite had before.
	    */
	   public void start(int kind, int side, float delay) {
	      boolean flip = false;
	      this.delay = delay;
	      this.kind = kind;
	      this.side = side;
	      this.alpha = 1.0F;
	      if (kind == 0) {
	         switch(this.game.game.rankingState.tier) {
	         case 5:
	            this.sprite.setRegion(this.game.game.assets.rewardTokenRegion5);
	            break;
	         case 12:
	            this.sprite.setRegion(this.game.game.assets.rewardTokenRegion12);
	            break;
	         case 20:
	            this.sprite.setRegion(this.game.game.assets.rewardTokenRegion20);
	         }
	      } else if (kind == 1) {
	         this.sprite.setRegion(this.game.game.assets.penaltyTokenRegion);
	      } else if (kind == 2) {
	         this.sprite.setRegion(this.game.game.assets.bonusTokenRegion);
	      }

	      this.wobbleSpeed = this.game.game.random.nextInt(1, 4);
	      // The wobbleSpeed 4 case gets a smaller swing, because its random extra is scaled by 0.1
	      // of the frame height instead of 0.3.
	      if (this.wobbleSpeed == 4) {
	         this.wobbleAmplitude = this.game.frame.height * 0.1F + this.game.game.random.nextFloat() * this.game.frame.height * 0.1F;
	      } else {
	         this.wobbleAmplitude = this.game.frame.height * 0.1F + this.game.game.random.nextFloat() * this.game.frame.height * 0.3F;
	      }

	      if (this.game.game.random.nextInt(0, 1) == 0) {
	         flip = true;
	      }

	      this.mirrored = flip;
	      // The spin rate is scaled by 180, and update applies it per second through
	      // normalizeAngle.
	      this.spin = this.game.game.random.nextSignedFloat() * 180.0F;
	      this.active = true;
	      if (side == 0) {
	         this.progress = 0.0F;
	      } else {
	         this.progress = 1.0F;
	      }

	      this.sprite.setAlpha(this.alpha);
	      // Places the sprite right away, so it is already in position when its delay runs out.
	      this.updatePosition();
	   }

	   public void draw(SpriteBatch batch) {
	      if (this.active && !(this.delay > 0.0F)) {
	         this.sprite.draw(batch);
	      }

	   }
	}
