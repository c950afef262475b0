/*
 * Drifts one background cloud leftward across the frame band. When it passes out beyond the left
 * edge, it respawns at the right edge with a new random image, speed and size.
 */
package com.a.a.ui;

import com.a.a.widget.ImageWidget;
import com.sellero.tycoon.GameUtil;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;

class Cloud {
	   final CardGameScreen game;
	   ImageWidget sprite;
	   float fallSpeed;

	   public Cloud(CardGameScreen screen) {
	      this.game = screen;
	      this.sprite = new ImageWidget(screen.game, screen.game.assets.cloudTexture, screen.game.assets.defaultColor);
	   }

	   // picks a new look, speed and size and places the cloud at the right edge
	   private void respawn() {
	      int variant = this.game.game.random.nextInt(0, 3);
	      if (variant == 0) {
	         this.sprite.setRegion(this.game.game.assets.cloudRegion1);
	      } else if (variant == 1) {
	         this.sprite.setRegion(this.game.game.assets.cloudRegion2);
	      } else if (variant == 2) {
	         this.sprite.setRegion(this.game.game.assets.cloudRegion3);
	      } else if (variant == 3) {
	         this.sprite.setRegion(this.game.game.assets.cloudRegion4);
	      }

	      // Negative so x shrinks: at least 150 units per second leftward, plus nextFloat times
	      // 300.
	      this.fallSpeed = -150.0F - this.game.game.random.nextFloat() * 3.0F * 100.0F;
	      float cloudHeight = this.game.frame.height * 0.025F + this.game.game.random.nextFloat() * 0.05F * this.game.frame.height;
	      float cloudWidth = this.game.frame.width * 0.25F + this.game.game.random.nextFloat() * 0.75F * this.game.frame.width;
	      float startX = GameUtil.sizeScale;
	      // The half heights cancel, leaving y = frame.y + (frame.height - cloudHeight) * r, which
	      // keeps the cloud's bottom between the frame bottom and cloudHeight below the frame top.
	      float startY = this.game.frame.y + cloudHeight / 2.0F + (this.game.frame.height - cloudHeight) * this.game.game.random.nextFloat() - cloudHeight / 2.0F;
	      this.sprite.x = startX;
	      this.sprite.y = startY;
	      this.sprite.width = cloudWidth;
	      this.sprite.height = cloudHeight;
	   }

	   public void resetPosition() {
	      this.respawn();
	      // Scatters x between -width and sizeScale, so clouds start spread across the screen
	      // instead of all at the right edge.
	      this.sprite.x = -this.sprite.width + (this.sprite.width + GameUtil.sizeScale) * this.game.game.random.nextFloat();
	   }

	   public void update(float deltaTime) {
	      this.sprite.x += this.fallSpeed * deltaTime;
	      // Respawns only after the cloud's right edge has passed x 0.
	      if (this.sprite.x < -this.sprite.width) {
	         this.respawn();
	      }

	   }

	   public void draw(SpriteBatch batch) {
	      this.sprite.draw(batch);
	   }
	}
