/*
 * Draws a square backdrop with a rotating spinner image over it, and fades both together between
 * zero and targetAlpha. Each update calls advance, which first steps alpha toward its current goal
 * and then picks fadeIn or fadeOut again from the game's slowMotion flag, so a change of that flag
 * takes effect on the following update. setBounds or place must size the two images before
 * drawing.
 */
package com.a.a.widget;

import com.sellero.tycoon.Game;
import com.sellero.tycoon.GameUtil;

public class FadingSpinner extends Widget {
   ImageWidget backdrop;
   ImageWidget spinner;
   boolean fadingIn;
   boolean fadingOut;
   float targetAlpha = 0.5F;
   float fadeSpeed = 0.5F;
   float spinAngle;
   float spinSpeed = -50.0F;
   Game game;

   @Override
   public void needsRedraw() {
   }

   @Override
   public void update(float delta) {
      this.advance(delta);
   }

   public FadingSpinner(Game game) {
      this.game = game;
      this.backdrop = new ImageWidget(game, game.assets.spinnerBackdrop, game.assets.blank);
      this.spinner = new ImageWidget(game, game.assets.spinnerImage, game.assets.blank);
   }

   public void advance(float delta) {
      if(this.fadingIn) {
         if(this.alpha < this.targetAlpha) {
            // Alpha moves by fadeSpeed per unit of delta. With the defaults and a delta of 0.1 it
            // gains 0.05 per call, so it reaches 0.5 after ten calls, where it is clamped and
            // fadingIn is cleared.
            this.alpha += this.fadeSpeed * delta;
            if(this.alpha >= this.targetAlpha) {
               this.alpha = this.targetAlpha;
               this.fadingIn = false;
            }
         }
      } else if(this.fadingOut && this.alpha > 0.0F) {
         this.alpha -= this.fadeSpeed * delta;
         if(this.alpha <= 0.0F) {
            this.alpha = 0.0F;
            this.fadingOut = false;
         }
      }

      if(this.game.gameState.slowMotion) {
         this.fadeIn();
      } else {
         this.fadeOut();
      }

      if(this.alpha > 0.0F) {
         // Subtracting the negative spinSpeed turns the angle forward by 50 per unit of delta, for
         // example 5 for a delta of 0.1. The spin stays frozen while the widget is fully faded.
         this.spinAngle = GameUtil.normalizeAngle(this.spinAngle - this.spinSpeed * delta);
         this.spinner.setRotation(this.spinAngle);
      }

   }

   public void setBounds(float centerX, float centerY, float size, float layer, float angle) {
      // The backdrop is a size-by-size square centred on the given point, and layer and angle are
      // applied only to the backdrop.
      this.backdrop.setLayout(centerX - size / 2.0F, centerY - size / 2.0F, size, size, layer, angle, 0.0F);
      this.spinner.x = centerX;
      this.spinner.y = centerY;
      // For a size of 100 the spinner is 50 tall and 12.5 wide, with an offset of 6.25 across and
      // 6.25 up.
      this.spinner.height = 0.5F * size;
      this.spinner.width = this.spinner.height * 0.25F;
      this.spinner.setOffset(this.spinner.width / 2.0F, this.spinner.height * 0.125F);
   }

   public void place(float centerX, float centerY, float size, float layer, float angle) {
      this.setBounds(centerX, centerY, size, layer, angle);
   }

   @Override
   public boolean pointerMoved(float x, float y) {
      return false;
   }

   /**
    * Jumps straight to the resting alpha for the current slowMotion state, without fading.
    */
   public void resetAlpha() {
      if(this.game.gameState.slowMotion) {
         this.alpha = this.targetAlpha;
      } else {
         this.alpha = 0.0F;
      }

   }

   public void reset() {
      this.resetAlpha();
   }

   @Override
   public boolean mouseDown(float x, float y) {
      return false;
   }

   public void fadeIn() {
      this.fadingIn = true;
      this.fadingOut = false;
   }

   @Override
   public void draw(com.badlogic.gdx.graphics.g2d.SpriteBatch batch) {
      if(!(this.alpha <= 0.0F)) {
         this.backdrop.setAlpha(this.alpha);
         this.backdrop.draw(batch);
         this.spinner.setAlpha(this.alpha);
         this.spinner.draw(batch);
      }

   }

   public void fadeOut() {
      this.fadingIn = false;
      this.fadingOut = true;
   }
}
