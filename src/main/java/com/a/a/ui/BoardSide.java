/*
 * Drives one of the two tap targets in the card mini-game: an arrow widget that tokens fly toward,
 * and a larger highlight drawn over it while a token of its side overlaps. CardGameScreen routes a
 * press to resolveHits. That call consumes every overlapping token of this side and reports it to
 * rankingState with effects, or, when nothing was hit, starts a 0.5 second cooldown on both lanes.
 * update runs each frame to count the cooldown down and animate the press squash, and updateLabel
 * keeps the arrow's image in step with that state.
 */
package com.a.a.ui;

import com.a.a.widget.ImageWidget;
import com.sellero.tycoon.GameUtil;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import java.util.Iterator;

class BoardSide {
	   /**
	    * Seconds left before presses count again. A missed press sets it to 0.5 on both lanes,
	    * update counts it down, and it may end slightly below zero.
	    */
	   float cooldown;
	   /**
	    * True while the arrow is shrinking after a press; update clears it once scale reaches 0.7.
	    */
	   boolean recovering;
	   final CardGameScreen owner;
	   /**
	    * Current arrow scale, kept between 0.7 and 1.0 by update.
	    */
	   float scale;
	   ImageWidget highlight;
	   ImageWidget arrow;
	   boolean isLeft;

	   public BoardSide(CardGameScreen owner, boolean isLeft) {
	      this.owner = owner;
	      this.scale = 1.0F;
	      this.highlight = new ImageWidget(owner.game, owner.game.assets.laneButtonTexture, owner.game.assets.laneHighlightRegion);
	      this.arrow = new ImageWidget(owner.game, owner.game.assets.laneButtonTexture, owner.game.assets.defaultColor);
	      this.isLeft = isLeft;
	   }

	   /**
	    * Picks the arrow image by priority: the cooldown image wins over the pressed image, which
	    * wins over the default one.
	    */
	   private void updateLabel() {
	      if (this.cooldown > 0.0F) {
	         this.arrow.setRegion(this.owner.game.assets.laneCooldownRegion);
	      } else if (this.recovering) {
	         this.arrow.setRegion(this.owner.game.assets.lanePressedRegion);
	      } else {
	         this.arrow.setRegion(this.owner.game.assets.defaultRegion);
	      }

	   }

	   /**
	    * Returns at once while cooling down. One press can match several tokens. Each must be
	    * active, belong to this lane's side (0 left, 1 right) and have its centre within half the
	    * arrow width. Each match is deactivated, so it cannot score twice.
	    */
	   public void resolveHits() {
	      if (!(this.cooldown > 0.0F)) {
	         this.recovering = true;
	         int particleType = 23;
	         boolean matched = false;
	         Iterator iterator = this.owner.activeBonuses.iterator();

	         while(iterator.hasNext()) {
	            Bonus bonus = (Bonus)iterator.next();
	            if (bonus.active && (bonus.side == 0 && this.isLeft || bonus.side == 1 && !this.isLeft) && this.overlaps(bonus)) {
	               this.recovering = true;
	               bonus.active = false;
	               if (bonus.kind == 0) {
	                  // The reward burst style follows the ranking tier; tiers other than 5, 12
	                  // and 20 spawn no burst but still record the catch.
	                  switch(this.owner.game.rankingState.tier) {
	                  case 5:
	                     this.owner.effects.spawnDirectedBurst(0, 1, this.owner.board, false, true, this.arrow.getCenterX(), this.arrow.getCenterY());
	                     break;
	                  case 12:
	                     this.owner.effects.spawnDirectedBurst(1, 1, this.owner.board, false, true, this.arrow.getCenterX(), this.arrow.getCenterY());
	                     break;
	                  case 20:
	                     this.owner.effects.spawnDirectedBurst(3, 1, this.owner.board, false, true, this.arrow.getCenterX(), this.arrow.getCenterY());
	                  }

	                  this.owner.game.rankingState.recordCatch(true);
	               } else if (bonus.kind == 1) {
	                  this.owner.game.rankingState.recordCatch(false);
	                  this.owner.effects.spawnDirectedBurst(2, 1, this.owner.board, false, true, this.arrow.getCenterX(), this.arrow.getCenterY());
	               } else if (bonus.kind == 2) {
	                  // Kind 2 tokens switch the closing particle to type 24, the same one a miss
	                  // uses.
	                  particleType = 24;

	                  for(int burst = 0; burst < 3; ++burst) {
	                     this.owner.effects.addParticle(16, this.arrow.getCenterX(), this.arrow.getCenterY(), 20.0F, 0.0F, 0);
	                  }

	                  this.owner.game.rankingState.recordBonus();
	                  this.owner.game.audioMixer.playSound(85);
	               }

	               matched = true;
	            }
	         }

	         // a press that hits nothing locks both lanes for a moment
	         if (!matched) {
	            particleType = 24;
	            this.owner.game.audioMixer.playSound(15);
	            this.owner.leftLane.cooldown = 0.5F;
	            this.owner.rightLane.cooldown = 0.5F;
	         }

	         // One closing particle, sized to the arrow height, marks every press that is not
	         // blocked by cooldown.
	         this.owner.effects.addParticle(particleType, this.arrow.getCenterX(), this.arrow.getCenterY(), this.arrow.height, 0.0F, 0);
	         this.updateLabel();
	      }
	   }

	   /**
	    * The squash runs at 2 scale units per second: from 1.0 down to 0.7 takes 0.15 s, then the
	    * arrow grows back to 1.0 over another 0.15 s once recovering is cleared.
	    */
	   public void update(float deltaTime) {
	      if (this.cooldown > 0.0F) {
	         this.cooldown -= deltaTime;
	      }

	      if (this.recovering) {
	         this.scale -= 2.0F * deltaTime;
	         if (this.scale <= 0.7F) {
	            this.scale = 0.7F;
	            this.recovering = false;
	         }

	         this.arrow.setScale(this.scale, this.scale);
	      } else if (this.scale < 1.0F) {
	         this.scale += 2.0F * deltaTime;
	         if (this.scale >= 1.0F) {
	            this.scale = 1.0F;
	         }

	         this.arrow.setScale(this.scale, this.scale);
	      }

	      this.updateLabel();
	   }

	   /**
	    * Centres the arrow at (width, height) with side size; the highlight shares that centre and
	    * is 20% larger, for example 18 when size is 15.
	    */
	   public void layout(float width, float height, float size) {
	      this.arrow.width = size;
	      this.arrow.height = size;
	      this.arrow.setCenter(width, height);
	      this.highlight.width = 1.2F * size;
	      this.highlight.height = 1.2F * size;
	      this.highlight.setCenter(width, height);
	   }

	   public void draw(SpriteBatch batch) {
	      this.arrow.draw(batch);
	      // The hit flags are rebuilt each frame by Bonus.update, so the highlight shows only
	      // while a token of this side overlaps the arrow and the lane is not cooling down.
	      if ((this.isLeft && this.owner.leftHit || !this.isLeft && this.owner.rightHit) && this.cooldown <= 0.0F) {
	         this.highlight.draw(batch);
	      }

	   }

	   /**
	    * Circle test on centres: with an arrow 15 wide, a token counts when its centre is no more
	    * than 7.5 away.
	    */
	   public boolean overlaps(Bonus bonus) {
	      return GameUtil.distance(this.arrow.centerX, this.arrow.centerY, bonus.sprite.centerX, bonus.sprite.centerY) <= this.arrow.width / 2.0F;
	   }

	   /**
	    * Restores the idle state; CardGameScreen.dispose calls it for both lanes when a round
	    * resets.
	    */
	   public void reset() {
	      this.cooldown = 0.0F;
	      this.recovering = false;
	      this.scale = 1.0F;
	      this.arrow.setScale(this.scale, this.scale);
	      this.updateLabel();
	   }
	}
