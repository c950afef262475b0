/*
 * Draws a pulsing, spinning backdrop made of a shadow sprite, two ring images turning in opposite
 * directions, and a field of particles scattered once in the constructor. update moves the pulse
 * between 0.8 and 1.25, advances the back particle layer and turns both rings. pointerMoved sizes
 * and centres everything from the view size, so until it runs the width and centre are zero.
 * drawChildren draws the shadow, then the rings with additive blending, then the three effect
 * layers. setAlpha applies one alpha to the shadow, the rings and the effects.
 */
package com.a.a.ui;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.sellero.tycoon.EffectManager;
import com.sellero.tycoon.Game;
import com.sellero.tycoon.GameUtil;
import com.a.a.widget.ImageWidget;

public class BubbleScene extends Widget {
   float spread = 1.7F;
   float width;
   final float spinSpeed = 10.0F;
   float centerX;
   float centerY;
   ImageWidget outerSprite;
   ImageWidget innerSprite;
   final float counterSpin = -5.0F;
   boolean growing;
   float pulse;
   final float pulseMax = 1.25F;
   final float pulseMin = 0.8F;
   float damping = 0.15F;
   float[] vertices;
   float[] palette;
   float pulseSpeed = 0.25F;
   float alpha;

   public BubbleScene(Game game) {
      this.game = game;
      this.effects = new EffectManager(game);
      this.outerSprite = new ImageWidget(game, game.assets.ringRegion, game.assets.defaultTint);
      this.innerSprite = new ImageWidget(game, game.assets.ringRegion, game.assets.defaultTint);
      this.outerSprite.setAlpha(0.5F);
      this.innerSprite.setAlpha(0.75F);
      this.pulse = 1.0F;
      this.vertices = game.assets.vertices;
      this.palette = game.assets.palette;
      // The grid cell is about 30 units and the jitter about 3.75, so each particle moves at most
      // one eighth of a cell from its grid point.
      float step = 15.000001F * 2.0F;
      float jitter = 15.000001F * 0.25F;

      // scatter particles over a jittered grid
      for(float row = 0.0F; row < 100.0F; row += step) {
         for(float column = 0.0F; column < GameUtil.worldWidth; column += step) {
            float x = column + jitter * game.random.nextSignedFloat();
            float y = row + jitter * game.random.nextSignedFloat();
            // If nextFloat returns values in [0,1), sizes fall between 7.5 and 22.5.
            float size = 15.000001F * 0.5F + 15.000001F * game.random.nextFloat();
            this.effects.addParticle(25, x, y, size, 0.0F, 0);
         }
      }

   }

   @Override
   public void keyTyped(char character) {
   }

   @Override
   public void keyDown(int keycode) {
   }

   @Override
   public void keyUp(int keycode) {
   }

   @Override
   public void dispose() {
   }

   @Override
   public void reset() {
      super.reset();
   }

   @Override
   public void load() {
   }

   @Override
   public void update(float delta) {
      // The pulse bounces between the limits and is clamped at each one so it never overshoots. It
      // starts at 1.0 and shrinking, so it reaches 0.8 after 0.8 units of delta, and each full
      // sweep of 0.45 then takes 1.8 units.
      if (this.growing) {
         this.pulse += this.pulseSpeed * delta;
         if (this.pulse >= this.pulseMax) {
            this.pulse = this.pulseMax;
            this.growing = false;
         }
      } else {
         this.pulse -= this.pulseSpeed * delta;
         if (this.pulse <= this.pulseMin) {
            this.pulse = this.pulseMin;
            this.growing = true;
         }
      }

      this.effects.updateBackLayer(delta);
      // The outer ring turns +10 per unit of delta and the inner one -5, matching spinSpeed and
      // counterSpin.
      this.outerSprite.rotation = GameUtil.normalizeAngle(this.outerSprite.rotation + 10.0F * delta);
      this.innerSprite.rotation = GameUtil.normalizeAngle(this.innerSprite.rotation + -5.0F * delta);
   }

   @Override
   public void pointerMoved(float viewWidth, float viewHeight) {
      // With viewWidth 800 the shadow is 1040 wide, the outer ring 720 and the inner ring 560.
      this.width = 1.3F * viewWidth;
      this.centerX = viewWidth * 0.5F;
      this.centerY = viewHeight * 0.5F;
      this.outerSprite.width = 0.9F * viewWidth;
      this.outerSprite.height = this.outerSprite.width;
      this.outerSprite.x = this.centerX;
      this.outerSprite.y = this.centerY;
      // An offset of half the size puts each ring's pivot at its middle, so it spins in place
      // around the centre.
      this.outerSprite.setOffset(this.outerSprite.width / 2.0F, this.outerSprite.height / 2.0F);
      this.innerSprite.width = 0.7F * viewWidth;
      this.innerSprite.height = this.innerSprite.width;
      this.innerSprite.x = this.centerX;
      this.innerSprite.y = this.centerY;
      this.innerSprite.setOffset(this.innerSprite.width / 2.0F, this.innerSprite.height / 2.0F);
   }

   @Override
   public void touchDragged(int pointer, float x, float y) {
   }

   @Override
   public void drawChildren(SpriteBatch batch) {
      this.game.assets.shadowSprite.setSize(this.width, this.width);
      this.game.assets.shadowSprite.setScale(this.pulse);
      // The origin sits in the middle, so setScale(pulse) grows the shadow about its centre; at
      // pulse 1.25 a 1040 shadow appears 1300 wide.
      this.game.assets.shadowSprite.setOrigin(this.game.assets.shadowSprite.getWidth() / 2.0F, this.game.assets.shadowSprite.getHeight() / 2.0F);
      // Subtracting the origin puts the shadow's middle on centerX and centerY.
      this.game.assets.drawSprite(this.game.assets.shadowSprite, batch, this.centerX - this.game.assets.shadowSprite.getOriginX(), this.centerY - this.game.assets.shadowSprite.getOriginY(), this.alpha, this.palette, false);
      // The batch's blend functions are saved here so they can be put back after the rings.
      int blendSrc = batch.getBlendSrcFunc();
      int blendDst = batch.getBlendDstFunc();
      // additive blending (GL_SRC_ALPHA, GL_ONE) for the rings
      batch.setBlendFunction(770, 1);
      this.outerSprite.draw(batch);
      this.innerSprite.draw(batch);
      // The saved blend is restored before the effects, so the particles draw with the batch's
      // previous blending.
      batch.setBlendFunction(blendSrc, blendDst);
      this.effects.renderBackLayer(batch);
      this.effects.renderMidLayer(batch);
      this.effects.renderFrontLayer(batch);
   }

   public void setAlpha(float alpha) {
      // The stored alpha is applied to the shadow each frame in drawChildren. It also replaces the
      // rings' starting alphas of 0.5 and 0.75.
      this.alpha = alpha;
      this.outerSprite.setAlpha(alpha);
      this.innerSprite.setAlpha(alpha);
      this.effects.updateAll(alpha);
   }
}
