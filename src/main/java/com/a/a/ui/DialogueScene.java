/*
 * Plays a timed intro slideshow of five pictures and then opens the name dialog. reset lays down
 * the background particles, assigns the pictures and starts level 0. Each update then drives a
 * state machine through entering, holding (levelTimer), exiting and, on the last level, fadingOut,
 * and setupLevel runs whenever a new level begins to pick its tint, hold time and starting scale.
 * transitionProgress is shared state: it is the current picture's alpha and also the rate at which
 * earlier pictures fade. drawChildren paints the tinted background, the pulsing overlay, the
 * effects and every visible picture; clicks and taps only raise a skip-intro popup, while skip()
 * jumps straight to the name dialog.
 */
package com.a.a.ui;

import com.sellero.tycoon.EffectManager;
import com.sellero.tycoon.Game;
import com.sellero.tycoon.GameUtil;
import com.a.a.effect.Enemy;
import com.game.event.SkipIntroEvent;
import com.a.a.widget.ImageWidget;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.utils.Array;
import java.util.Iterator;

/**
 * Each level runs about 1 s of fade-in, its hold time, then 1 s of fade-out, so levels 0 and 1
 * take 9 s each and levels 2 to 4 take 16 s each; the name dialog arrives as the last fade-out
 * ends, so the whole intro lasts about 66 s.
 */
public class DialogueScene extends Widget {

   /**
    * Popup text anchors computed by pointerMoved from the layout size and read when levels 2 and 3
    * finish entering.
    */
   float firstTextX;
   float firstTextY;
   float firstTextSize;
   float secondTextX;
   float secondTextY;
   float secondTextSize;
   /**
    * Set together with exiting when the last level's hold runs out; while it is true, fadeTimer
    * counts down to the name dialog.
    */
   boolean fadingOut;
   float fadeTimer;
   /**
    * Alpha of the overlay sprite, bouncing between pulseMin and pulseMax at pulseRate per second;
    * from 0.25 to 1.0 at 0.25 per second, each sweep takes 3 s.
    */
   float pulseAlpha;
   boolean pulsingUp;
   /**
    * Per-second scale increase of the current picture after it reaches targetScale, chosen so that
    * it gains 1 - targetScale over levelTimer.
    */
   float actorGrowth;
   float scrollSpeed;
   /**
    * Per-second scale increase while the current picture is below targetScale; with the defaults
    * it is 0.7, so growing from minStep 0.05 to 0.75 takes 1 s, matching the 1 s fade-in.
    */
   float approachStep;
   /**
    * Index into actors of the picture on show, from 0 to 4; it advances only when an exit finishes
    * and never past actors.size - 1.
    */
   int level;
   int subLevel;
   /**
    * Seconds the current picture holds after fading in; it counts down only while neither entering
    * nor exiting is set.
    */
   float levelTimer;
   /**
    * Runs from 0 to 1 during entering and back to 0 during exiting, at 1 per second; it is the
    * current picture's alpha and the fade rate of earlier pictures.
    */
   float transitionProgress;
   boolean entering;
   boolean exiting;
   private final float unit;
   float pulseMin;
   float pulseMax;
   float pulseRate;
   final float smallDelay;
   final float mediumDelay;
   final float largeDelay;
   float targetScale;
   float minStep;
   /**
    * Tint for the background draw; setupLevel points it at one of the scene tint arrays in assets,
    * so it refers to those arrays rather than copying them.
    */
   float[] tintColors;
   float[] altTintColors;
   Array actors;
   ImageWidget layerOne;
   ImageWidget layerTwo;
   ImageWidget layerThree;
   ImageWidget layerFour;
   ImageWidget layerFive;
   
   /**
    * Each widget starts on the background sprite; reset assigns the intro images and starts level
    * 0, so the scene has to be reset before it is first shown.
    */
   public DialogueScene(Game game) {
      this.unit = 1.0F;
      this.pulseMin = 0.25F;
      this.pulseMax = 1.0F;
      this.pulseRate = 0.25F;
      this.smallDelay = 7.0F;
      this.mediumDelay = 6.5F;
      this.largeDelay = 1.0F;
      this.targetScale = 0.75F;
      this.minStep = 0.05F;
      this.game = game;
      this.effects = new EffectManager(game);
      this.tintColors = new float[4];
      this.altTintColors = new float[4];
      this.actors = new Array();
      this.layerOne = new ImageWidget(game, game.assets.backgroundSprite, game.assets.defaultColor);
      this.layerTwo = new ImageWidget(game, game.assets.backgroundSprite, game.assets.defaultColor);
      this.layerThree = new ImageWidget(game, game.assets.backgroundSprite, game.assets.defaultColor);
      this.layerFour = new ImageWidget(game, game.assets.backgroundSprite, game.assets.defaultColor);
      this.layerFive = new ImageWidget(game, game.assets.backgroundSprite, game.assets.defaultColor);
      // list order is the order in which the pictures are shown
      this.actors.add(this.layerFive);
      this.actors.add(this.layerFour);
      this.actors.add(this.layerOne);
      this.actors.add(this.layerThree);
      this.actors.add(this.layerTwo);
   }

   /**
    * Prepares the level in this.level for its fade-in: it picks the tint and hold time, plays
    * sound 80, derives the growth rates and shrinks the picture to minStep, and it ignores levels
    * above 4. Example for level 2: levelTimer 14, actorGrowth = (1 - 0.75) / 14 ≈ 0.018 per
    * second, approachStep = 1 × (0.75 - 0.05) = 0.7.
    */
   private void setupLevel() {
      if(this.level <= 4) {
         if(this.level == 0) {
            this.levelTimer = 7.0F;
            this.tintColors = this.game.assets.firstSceneTint;
         } else if(this.level == 1) {
            this.tintColors = this.game.assets.secondSceneTint;
            this.levelTimer = 7.0F;
         } else if(this.level == 2) {
            this.levelTimer = 14.0F;
            this.tintColors = this.game.assets.thirdSceneTint;
         } else if(this.level == 3) {
            this.levelTimer = 14.0F;
            this.tintColors = this.game.assets.fourthSceneTint;
         } else if(this.level == 4) {
            this.levelTimer = 14.0F;
            this.tintColors = this.game.assets.fifthSceneTint;
            // 360 / 20 is integer division giving exactly 18, so the 20 delayed particles are
            // spread in 18-degree steps around a full turn.
            float angleStep = (float)(360 / 20);
            float angle = 0.0F;
            
            for(int index = 0; index < 20; ++index) {
               this.effects.spawnDelayedParticle(4, GameUtil.sizeScale / 2.0F, 30.000002F, angle, 7.0F, 1, 0.0F);
               angle += angleStep;
            }
         }

         this.game.audioMixer.play(80);
         // Must follow the branches above, which set levelTimer; with the defaults the picture
         // grows from 0.75 to 1.0 over the hold.
         this.actorGrowth = (1.0F - this.targetScale) / this.levelTimer;
         this.scrollSpeed = 1.0F;
         this.approachStep = this.scrollSpeed * (this.targetScale - this.minStep);
         ((ImageWidget)this.actors.get(this.level)).setScale(this.minStep, this.minStep);
      }
   }

   @Override
   public void keyTyped(char character) {
      
   }

   /**
    * Advances the whole scene by delta seconds, and the order matters. Effects and the overlay
    * pulse move first, then the fade-out countdown, then one branch of the entering, exiting or
    * holding chain. Last come the alpha and scale of the earlier and current pictures, which read
    * the transitionProgress just updated.
    */
   @Override
   public void update(float delta) {
      this.effects.update(delta);
      ImageWidget current;
      int index;
      Enemy particle;
      if(this.pulsingUp) {
         this.pulseAlpha += this.pulseRate * delta;
         if(this.pulseAlpha >= this.pulseMax) {
            this.pulseAlpha = this.pulseMax;
            this.pulsingUp = false;
         }
      } else {
         this.pulseAlpha -= this.pulseRate * delta;
         if(this.pulseAlpha <= this.pulseMin) {
            this.pulseAlpha = this.pulseMin;
            this.pulsingUp = true;
         }
      }

      // Reached only on the last level. The general alpha step below skips the current picture
      // while exiting, so this block is what fades the last picture with transitionProgress;
      // fadeTimer starts at 1 s, so the name dialog appears as the exit reaches 0.
      if(this.fadingOut) {
         this.fadeTimer -= delta;
         if(this.fadeTimer <= 0.0F) {
            this.fadingOut = false;
            this.game.showNameDialog(0);
         }

         if(this.level < this.actors.size) {
            current = (ImageWidget)this.actors.get(this.level);
         } else {
            current = null;
         }

         current.setAlpha(this.transitionProgress);
      }

      // The three branches exclude each other, so the hold timer never runs during a fade and each
      // level's timeline is fade-in, hold, fade-out.
      if(this.entering) {
         this.transitionProgress += 1.0F * delta;
         if(this.transitionProgress >= 1.0F) {
            this.transitionProgress = 1.0F;
         }

         // Runs once per level, on the frame the fade-in completes, because entering is cleared
         // here; bursts, popups and captions therefore start only once the picture is fully
         // visible.
         if(this.transitionProgress >= 1.0F) {
            this.entering = false;
            if(this.level == 0) {
               // index × 18 gives 20 evenly spaced angles, from 0 to 342 degrees, passed to
               // setMotion.
               for(index = 0; index < 20; ++index) {
                  particle = this.effects.addParticle(2, GameUtil.sizeScale / 2.0F, 50.0F, 10.0F, 0.0F, 1);
                  particle.setMotion((float)index * (360.0F / (float)20), 10.0F);
                  particle.setAcceleration(40.0F);
               }
            } else if(this.level == 1) {
               for(index = 0; index < 20; ++index) {
                  particle = this.effects.addParticle(4, GameUtil.sizeScale / 2.0F, 50.0F, 10.0F, 0.0F, 1);
                  particle.setMotion((float)index * (360.0F / (float)20), 10.0F);
                  particle.setAcceleration(40.0F);
               }
            } else if(this.level == 2) {
               EffectManager textEffects = this.effects;
               float textX = this.firstTextX;
               float textY = this.firstTextY;
               float textSize = this.firstTextSize;
               // Positions come from pointerMoved; setDelay staggers the two lines by one second.
               textEffects.addPopup(textX, textY, textSize, "Hit the road, jackass!", true, false, true, 3.0F).setDelay(2.0F);
               textEffects = this.effects;
               textX = this.secondTextX;
               textY = this.secondTextY;
               textSize = this.secondTextSize;
               textEffects.addPopup(textX, textY, textSize, "Just beat it!", false, false, true, 6.0F).setDelay(3.0F);
            } else if(this.level == 3) {
               for(index = 0; index < 20; ++index) {
                  particle = this.effects.addParticle(5, GameUtil.sizeScale / 2.0F, 50.0F, 10.0F, 0.0F, 1);
                  particle.setMotion((float)index * (360.0F / (float)20), 10.0F);
                  particle.setAcceleration(40.0F);
               }

               EffectManager textEffects = this.effects;
               float textX = this.firstTextX;
               float textY = this.firstTextY;
               float textSize = this.firstTextSize;
               textEffects.addPopup(textX, textY, textSize, "Oh, you have an original Picasso? Best I can do is 20 Bucks.", true, false, true, 4.0F).setDelay(5.0F);
               this.game.audioMixer.play(127);
            }

            // captions for the picture that just appeared
            float captionWidth = GameUtil.sizeScale * 0.95F;
            if(this.level == 0) {
               // Within each trio the eighth argument rises by one as the lifetime falls by one,
               // so every sum is 6.5; the second trio for levels 2 to 4 starts at 7 and sums to
               // 13.5, inside the 14 s hold. Only the first line of each trio passes 63 as its
               // last argument.
               this.effects.showCaption(this.game.strings.firstIntroLines[0], GameUtil.sizeScale / 2.0F, 50.0F, captionWidth, 15.000001F, 4, this.game.assets.thirdSceneTint, 0.0F, 63).setLifetime(6.5F);
               this.effects.showCaption(this.game.strings.firstIntroLines[1], GameUtil.sizeScale / 2.0F, 35.0F, captionWidth, 15.000001F, 4, this.game.assets.thirdSceneTint, 1.0F, -1).setLifetime(5.5F);
               this.effects.showCaption(this.game.strings.firstIntroLines[2], GameUtil.sizeScale / 2.0F, 20.0F, captionWidth, 15.000001F, 4, this.game.assets.thirdSceneTint, 2.0F, -1).setLifetime(4.5F);
            } else if(this.level == 1) {
               this.effects.showCaption(this.game.strings.secondIntroLines[0], GameUtil.sizeScale / 2.0F, 50.0F, captionWidth, 15.000001F, 4, this.game.assets.fifthSceneTint, 0.0F, 63).setLifetime(6.5F);
               this.effects.showCaption(this.game.strings.secondIntroLines[1], GameUtil.sizeScale / 2.0F, 35.0F, captionWidth, 15.000001F, 4, this.game.assets.fifthSceneTint, 1.0F, -1).setLifetime(5.5F);
               this.effects.showCaption(this.game.strings.secondIntroLines[2], GameUtil.sizeScale / 2.0F, 20.0F, captionWidth, 15.000001F, 4, this.game.assets.fifthSceneTint, 2.0F, -1).setLifetime(4.5F);
            } else if(this.level == 2) {
               this.effects.showCaption(this.game.strings.thirdIntroLines[0], GameUtil.sizeScale / 2.0F, 50.0F, captionWidth, 15.000001F, 4, this.game.assets.secondSceneTint, 0.0F, 63).setLifetime(6.5F);
               this.effects.showCaption(this.game.strings.thirdIntroLines[1], GameUtil.sizeScale / 2.0F, 35.0F, captionWidth, 15.000001F, 4, this.game.assets.secondSceneTint, 1.0F, -1).setLifetime(5.5F);
               this.effects.showCaption(this.game.strings.thirdIntroLines[2], GameUtil.sizeScale / 2.0F, 20.0F, captionWidth, 15.000001F, 4, this.game.assets.secondSceneTint, 2.0F, -1).setLifetime(4.5F);
               this.effects.showCaption(this.game.strings.thirdIntroLines[3], GameUtil.sizeScale / 2.0F, 50.0F, captionWidth, 15.000001F, 4, this.game.assets.secondSceneTint, 7.0F, 63).setLifetime(6.5F);
               this.effects.showCaption(this.game.strings.thirdIntroLines[4], GameUtil.sizeScale / 2.0F, 35.0F, captionWidth, 15.000001F, 4, this.game.assets.secondSceneTint, 8.0F, -1).setLifetime(5.5F);
               this.effects.showCaption(this.game.strings.thirdIntroLines[5], GameUtil.sizeScale / 2.0F, 20.0F, captionWidth, 15.000001F, 4, this.game.assets.secondSceneTint, 9.0F, -1).setLifetime(4.5F);
            } else if(this.level == 3) {
               this.effects.showCaption(this.game.strings.fourthIntroLines[0], GameUtil.sizeScale / 2.0F, 50.0F, captionWidth, 15.000001F, 4, this.game.assets.thirdSceneTint, 0.0F, 63).setLifetime(6.5F);
               this.effects.showCaption(this.game.strings.fourthIntroLines[1], GameUtil.sizeScale / 2.0F, 35.0F, captionWidth, 15.000001F, 4, this.game.assets.thirdSceneTint, 1.0F, -1).setLifetime(5.5F);
               this.effects.showCaption(this.game.strings.fourthIntroLines[2], GameUtil.sizeScale / 2.0F, 20.0F, captionWidth, 15.000001F, 4, this.game.assets.thirdSceneTint, 2.0F, -1).setLifetime(4.5F);
               this.effects.showCaption(this.game.strings.fourthIntroLines[3], GameUtil.sizeScale / 2.0F, 50.0F, captionWidth, 15.000001F, 4, this.game.assets.thirdSceneTint, 7.0F, 63).setLifetime(6.5F);
               this.effects.showCaption(this.game.strings.fourthIntroLines[4], GameUtil.sizeScale / 2.0F, 35.0F, captionWidth, 15.000001F, 4, this.game.assets.thirdSceneTint, 8.0F, -1).setLifetime(5.5F);
               this.effects.showCaption(this.game.strings.fourthIntroLines[5], GameUtil.sizeScale / 2.0F, 20.0F, captionWidth, 15.000001F, 4, this.game.assets.thirdSceneTint, 9.0F, -1).setLifetime(4.5F);
            } else if(this.level == 4) {
               this.effects.showCaption(this.game.strings.fifthIntroLines[0], GameUtil.sizeScale / 2.0F, 50.0F, captionWidth, 15.000001F, 4, this.game.assets.fourthSceneTint, 0.0F, 63).setLifetime(6.5F);
               this.effects.showCaption(this.game.strings.fifthIntroLines[1], GameUtil.sizeScale / 2.0F, 35.0F, captionWidth, 15.000001F, 4, this.game.assets.fourthSceneTint, 1.0F, -1).setLifetime(5.5F);
               this.effects.showCaption(this.game.strings.fifthIntroLines[2], GameUtil.sizeScale / 2.0F, 20.0F, captionWidth, 15.000001F, 4, this.game.assets.fourthSceneTint, 2.0F, -1).setLifetime(4.5F);
               this.effects.showCaption(this.game.strings.fifthIntroLines[3], GameUtil.sizeScale / 2.0F, 50.0F, captionWidth, 15.000001F, 4, this.game.assets.thirdSceneTint, 7.0F, 63).setLifetime(6.5F);
               this.effects.showCaption(this.game.strings.fifthIntroLines[4], GameUtil.sizeScale / 2.0F, 35.0F, captionWidth, 15.000001F, 4, this.game.assets.thirdSceneTint, 8.0F, -1).setLifetime(5.5F);
               this.effects.showCaption(this.game.strings.fifthIntroLines[5], GameUtil.sizeScale / 2.0F, 20.0F, captionWidth, 15.000001F, 4, this.game.assets.thirdSceneTint, 9.0F, -1).setLifetime(4.5F);
            }
         }
      } else if(this.exiting) {
         this.transitionProgress -= 1.0F * delta;
         if(this.transitionProgress <= 0.0F) {
            this.transitionProgress = 0.0F;
         }

         // When the progress reaches 0, the next level starts at once with a fresh fade-in; on the
         // last level nothing follows, and fadingOut is already set, so the scene just waits for
         // the name dialog.
         if(this.transitionProgress <= 0.0F) {
            this.exiting = false;
            if(this.level < this.actors.size - 1) {
               ++this.level;
               this.entering = true;
               this.subLevel = 0;
               this.setupLevel();
            }
         }
      } else if(this.levelTimer > 0.0F) {
         this.levelTimer -= delta;
         if(this.levelTimer <= 0.0F) {
            this.exiting = true;
            if(this.level >= 4) {
               this.fadingOut = true;
            }
         }
      }

      if(this.level < this.actors.size) {
         current = (ImageWidget)this.actors.get(this.level);
      } else {
         current = null;
      }

      // earlier pictures keep growing while they fade away
      for(index = 0; index < this.level; ++index) {
         ImageWidget previous = (ImageWidget)this.actors.get(index);
         if(previous.alpha > 0.0F) {
            previous.alpha -= this.transitionProgress * delta;
            previous.setScale(previous.scaleX + this.scrollSpeed * delta, previous.scaleX + this.scrollSpeed * delta);
            if(previous.alpha < 0.0F) {
               previous.alpha = 0.0F;
            }
         }
      }

      if(current != null) {
         // Skipped while exiting, so a finished picture stays fully visible until the next one
         // starts; the loop above then fades it, and for the last level the fadingOut block does
         // instead.
         if(!this.exiting) {
            current.setAlpha(this.transitionProgress);
         }

         // Two phases: first approach targetScale at approachStep, clamped so the scale never
         // overshoots, then keep growing slowly at actorGrowth for the rest of the level,
         // including the fade-out.
         if(current.scaleX < this.targetScale) {
            float scale = current.scaleX + this.approachStep * delta;
            if(scale > this.targetScale) {
               scale = this.targetScale;
            }
            current.setScale(scale, scale);
         } else {
            float scale = current.scaleX + this.actorGrowth * delta;
            current.setScale(scale, scale);
         }
      }

   }

   /**
    * Lays out the pictures and popup anchors for a width × height area; reset calls it with
    * GameUtil.sizeScale × 100. Every picture is centred horizontally at the bottom: its offset is
    * half its width, its x is half the area width, and the loop's update clause sets y to 0.
    * Example with height 100: text size 30, first anchor at (40.5, 67), second at (width - 37.5,
    * 67).
    */
   @Override
   public void pointerMoved(float width, float height) {
      this.layerOne.setMaxSize(width, height);
      this.layerTwo.setMaxSize(width, height);
      this.layerThree.setMaxSize(width, height);
      this.layerFour.setMaxSize(width, height);
      this.layerFive.setMaxSize(width, height);

      ImageWidget actor;
      for(Iterator iterator = this.actors.iterator(); iterator.hasNext(); actor.y = 0.0F) {
         actor = (ImageWidget)iterator.next();
         actor.setOffset(actor.width / 2.0F, 0.0F);
         actor.x = width / 2.0F;
      }

      this.firstTextSize = height * 0.3F;
      this.firstTextX = this.firstTextSize * 1.35F;
      this.firstTextY = height - this.firstTextSize * 1.1F;
      this.secondTextSize = height * 0.3F;
      this.secondTextX = width - this.firstTextSize * 1.25F;
      this.secondTextY = height - this.firstTextSize * 1.1F;
   }

   @Override
   public void keyDown(int keyCode) {
      
   }

   @Override
   public void touchDragged(int pointer, float x, float y) {
      
   }

   /**
    * Paint order sets the layering: tinted background, pulsing overlay, effects below, main
    * effects, then the pictures in actors order so later levels lie on top, then effects above.
    * Only pictures with alpha above 0 are drawn, and both sprites are sized to sizeScale × 100,
    * the same area reset lays out.
    */
   @Override
   public void drawChildren(SpriteBatch batch) {
      this.game.assets.backgroundSprite.setSize(GameUtil.sizeScale, 100.0F);
      this.game.assets.drawSprite(this.game.assets.backgroundSprite, batch, 0.0F, 0.0F, 1.0F, this.tintColors, false);
      this.game.assets.overlaySprite.setSize(GameUtil.sizeScale, 100.0F);
      this.game.assets.drawSprite(this.game.assets.overlaySprite, batch, 0.0F, 0.0F, this.pulseAlpha, this.game.assets.defaultColor, false);
      this.effects.drawBelow(batch);
      this.effects.draw(batch);
      Iterator iterator = this.actors.iterator();

      while(iterator.hasNext()) {
         ImageWidget actor = (ImageWidget)iterator.next();
         if(actor.alpha > 0.0F) {
            actor.draw(batch);
         }
      }

      this.effects.drawAbove(batch);
   }

   /**
    * A click does not skip directly; like tapAt, it opens the skip-intro popup.
    */
   @Override
   public void mouseDown(float x, float y) {
      this.game.popupLayer.show(new SkipIntroEvent());
   }

   @Override
   public void keyUp(int keyCode) {
      
   }

   /**
    * Zeroes the hold timer and clears both fade flags, so none of the three transition branches in
    * update can fire until reset runs again; fadingOut is left as it is.
    */
   @Override
   public void dispose() {
      this.levelTimer = 0.0F;
      this.transitionProgress = 0.0F;
      this.entering = false;
      this.exiting = false;
   }

   @Override
   public void tapAt(float x, float y) {
      this.game.popupLayer.show(new SkipIntroEvent());
   }

   /**
    * Rebuilds the intro from the start: super.reset first, then the fade-out state, ambient and
    * grid particles, hidden pictures with their images, layout, and level 0 through setupLevel.
    * The closing update(0) applies alpha 0 and the starting scale to the first picture without
    * advancing any timer.
    */
   @Override
   public void reset() {
      super.reset();
      // Grid spacing is 30 and the jitter scale 3.75. The 100-high strip gets rows at 0, 30, 60
      // and 90, each with a particle every 30 units across sizeScale, nudged by signedFloat × 3.75
      // and given a fourth argument of 7.5 plus nextFloat × 15.
      float cellSize = 15.000001F * 2.0F;
      float jitter = 15.000001F * 0.25F;
      this.fadingOut = false;
      this.fadeTimer = 1.0F;

      for(int index = 0; index < 15; ++index) {
         this.effects.spawnAmbient(0.0F, 0.0F, 0.0F, 7, 0);
      }

      // fill the background strip with a jittered grid of particles
      for(float row = 0.0F; row < 100.0F; row += cellSize) {
         for(float column = 0.0F; column < GameUtil.sizeScale; column += cellSize) {
            this.effects.addParticle(1, this.game.random.signedFloat() * jitter + column, this.game.random.signedFloat() * jitter + row, 0.5F * 15.000001F + this.game.random.nextFloat() * 15.000001F, 0.0F, 0);
         }
      }

      this.pulseAlpha = this.pulseMin;
      this.pulsingUp = true;
      Iterator iterator = this.actors.iterator();

      while(iterator.hasNext()) {
         ImageWidget actor = (ImageWidget)iterator.next();
         actor.setAlpha(0.0F);
      }

      // Images follow the actors order, so level 0 shows firstIntroImage and level 4 shows
      // fifthIntroImage.
      this.layerOne.setRegion(this.game.assets.thirdIntroImage);
      this.layerTwo.setRegion(this.game.assets.fifthIntroImage);
      this.layerThree.setRegion(this.game.assets.fourthIntroImage);
      this.layerFour.setRegion(this.game.assets.secondIntroImage);
      this.layerFive.setRegion(this.game.assets.firstIntroImage);
      this.pointerMoved(GameUtil.sizeScale, 100.0F);
      this.level = 0;
      this.subLevel = 0;
      this.levelTimer = 0.0F;
      this.entering = true;
      this.exiting = false;
      this.transitionProgress = 0.0F;
      this.setupLevel();
      this.update(0.0F);
   }

   @Override
   public void load() {
      
   }

   /**
    * Goes straight to the name dialog with the same argument as the fade-out path, without
    * touching the scene's timers or flags.
    */
   public void skip() {
      this.game.showNameDialog(0);
   }
}
