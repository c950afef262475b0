/*
 * Runs the band interview screen. It has a header with a question icon, question text, difficulty
 * and question counter, a row of answer options, and a middle band that shows a prompt, an
 * answering countdown or the outcome. refreshQuestion reads game.bandState and rebinds every
 * option. pointerMoved is the layout pass that sizes everything from the screen width and height,
 * and it counts the options bound as active. update advances the fade, the pulsing glow, splash
 * effects and the band state's interview timer, and drawChildren paints everything back to front.
 */
package com.a.a.ui;

import com.sellero.tycoon.BandMember;
import com.sellero.tycoon.EffectManager;
import com.sellero.tycoon.Game;
import com.sellero.tycoon.GameUtil;
import com.a.a.widget.BarGauge;
import com.a.a.widget.ComposedWidget;
import com.a.a.widget.ImageWidget;
import com.a.a.widget.Margins;
import com.a.a.widget.ScrollingLabel;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.utils.Array;
import java.util.Iterator;

public class QuizScreen extends Widget {
   ScrollingLabel choiceLabel;
   ScrollingLabel statusLabel;
   ImageWidget pulseFrame;
   BarGauge countdownBar;
   ScrollingLabel promptLabel;
   ComposedWidget timerBar;
   float centerY;
   Array options;
   ImageWidget questionIcon;
   ImageWidget questionBox;
   /**
    * Glow alpha. It starts below pulseMin, then moves between pulseMin and pulseMax at pulseRate
    * per second, with its direction held in pulseUp.
    */
   float pulseScale = 0.25F;
   ScrollingLabel questionText;
   float pulseMin = 0.5F;
   float pulseMax = 0.95F;
   float pulseRate = 0.1F;
   boolean pulseUp = true;

   ImageWidget backdrop;
   /**
    * Seconds until the next splash ring. It starts at zero, so the first update spawns a ring at
    * once, and after that one every resetInterval seconds.
    */
   float timer;
   ScrollingLabel statusFrame;
   float centerX;
   float resetInterval = 0.2F;
   /**
    * Status label visibility from 0 to 1, changed by fadeSpeed per second, so a full fade takes
    * half a second.
    */
   float fadeAlpha;
   float fadeSpeed = 2.0F;
   ScrollingLabel resultLabel;

   public QuizScreen(Game game) {
      this.game = game;
      this.effects = new EffectManager(game);
      this.backdrop = new ImageWidget(game, game.assets.stageRegion, game.assets.defaultColor);
      this.questionBox = new ImageWidget(game, game.assets.blankRegion, game.assets.overlayColor);
      this.questionBox.setAlpha(0.5F);
      this.pulseFrame = new ImageWidget(game, game.assets.glowRegion, game.assets.defaultColor);
      this.questionText = new ScrollingLabel(game, game.fontCache.regularFont, game.assets.titleColor, 0, 0.5F, 8, 0);
      this.choiceLabel = new ScrollingLabel(game, game.fontCache.regularFont, game.assets.defaultColor, 0, 0.5F, 16, 0);
      this.resultLabel = new ScrollingLabel(game, game.fontCache.largeFont, game.assets.defaultColor, 0, 0.9F, 1, 0);
      this.timerBar = new ComposedWidget(20, this.game);
      this.timerBar.setTint(game.assets.panelColor);
      this.timerBar.setOutlineTint(game.assets.darkColor);
      this.statusLabel = new ScrollingLabel(game, game.fontCache.largeFont, game.assets.darkColor, 36, 0.15F, 1, 0);
      this.statusLabel.frame.setTint(game.assets.defaultColor);
      this.statusLabel.frame.setOutlineTint(game.assets.darkColor);
      this.statusLabel.frame.setAlpha(0.85F);
      this.questionIcon = new ImageWidget(this.game, game.assets.blankRegion, game.assets.defaultColor);
      this.statusFrame = new ScrollingLabel(game, game.fontCache.regularFont, game.assets.defaultColor, 0, 0.5F, 1, 0);
      this.statusFrame.setText("A N S W E R I N G...");
      this.countdownBar = new BarGauge(game.assets.answerBarRegion, game.assets.defaultColor, game.assets.darkColor, game.assets.defaultColor, true, game);
      this.options = new Array();

      // Five options are made up front. refreshQuestion later marks only those bound to a band
      // member as active, and each option registers its own button for input.
      for(int index = 0; index < 5; ++index) {
         AnswerOption option = new AnswerOption(this);
         this.options.add(option);
      }

      this.promptLabel = new ScrollingLabel(game, game.fontCache.regularFont, game.assets.promptColor, 0, 0.5F, 1, 0);
      this.promptLabel.setText("Who will answer this question?");
   }

   @Override
   public void keyTyped(char character) {
   }

   @Override
   public void update(float delta) {
      timer -= delta;
      // the status label fades in only while neither the result nor the answering text is shown
      if(this.resultLabel.visible || this.statusFrame.visible) {
         if(this.fadeAlpha > 0.0F) {
            this.fadeAlpha -= this.fadeSpeed * delta;
            if(this.fadeAlpha < 0.0F) {
               this.fadeAlpha = 0.0F;
            }
         }
      } else if(this.fadeAlpha < 1.0F) {
         this.fadeAlpha += this.fadeSpeed * delta;
         if(this.fadeAlpha > 1.0F) {
            this.fadeAlpha = 1.0F;
         }
      }

      // The frame's 0.85 matches the alpha it gets in the constructor, here scaled by the fade.
      this.statusLabel.frame.setAlpha(0.85F * this.fadeAlpha);
      this.statusLabel.alpha = this.fadeAlpha;
      if(timer <= 0.0F) {
         timer = resetInterval;
         // The ring spawns at the point taken from the backdrop in pointerMoved.
         effects.addSplashRing(centerX, centerY);
      }

      effects.updateBackLayer(delta);
      // Example: rising from 0.25 at 0.1 per second, the glow reaches 0.95 after 7 seconds, then
      // takes 4.5 seconds for each pass between 0.5 and 0.95.
      if(this.pulseUp) {
         this.pulseScale += this.pulseRate * delta;
         if(this.pulseScale >= this.pulseMax) {
            this.pulseScale = this.pulseMax;
            this.pulseUp = false;
         }
      } else {
         this.pulseScale -= this.pulseRate * delta;
         if(this.pulseScale <= this.pulseMin) {
            this.pulseScale = this.pulseMin;
            this.pulseUp = true;
         }
      }

      this.pulseFrame.setAlpha(this.pulseScale);
      // The band state's timer advances before the countdown reads animTimer, so the bar shows
      // this frame's value.
      this.game.bandState.updateInterviewTimer(delta);
      if(this.game.bandState.answering) {
         this.countdownBar.setMax(this.game.bandState.timerThreshold);
         // Math.min keeps the value at or below the bar's max.
         this.countdownBar.setValue(Math.min(this.game.bandState.animTimer, this.game.bandState.timerThreshold));
      }

   }

   @Override
   public void pointerMoved(float width, float height) {
      // Example: height 100 gives icon height 35, padding 3, gap 5, status height 28 and header
      // height 7.
      float iconHeight = height * 0.35F;
      float padding = height * 0.03F;
      this.questionBox.setLayout(0.0F, 0.0F, width, height, width, height, 0.0F);
      this.pulseFrame.setLayout(0.0F, 0.0F, width, height, width, height, 0.0F);
      // The backdrop is sized to 70% of the screen from the screen midpoint. centerX and centerY
      // then pick a point 43% across and 48% up it for the splash rings.
      this.backdrop.setSizeAndPosition(width / 2.0F, height / 2.0F, width * 0.7F, height * 0.7F);
      this.centerX = this.backdrop.x + 0.43F * this.backdrop.width;
      this.centerY = this.backdrop.y + 0.48F * this.backdrop.height;
      // 0.72321427F is the width-to-height ratio of a portrait
      this.questionIcon.setLayout(padding, height - padding - iconHeight, 0.72321427F * iconHeight, iconHeight, width, height, 0.0F);
      float gap = height * 0.05F;
      float statusWidth = width - this.questionIcon.getRight() - gap - padding;
      float statusHeight = iconHeight * 0.8F;
      this.statusLabel.setBounds(gap + this.questionIcon.getRight(), this.questionIcon.y, statusWidth, statusHeight, width, height, statusHeight * 0.2F);
      // The header row is centred between the status label's top and the screen top. The counter
      // takes the left half of the status width and the difficulty the right half.
      float headerCenterY = (this.statusLabel.getTop() + height) / 2.0F;
      float halfWidth = statusWidth / 2.0F;
      float headerHeight = iconHeight - statusHeight;
      this.choiceLabel.setBounds(this.statusLabel.getRight() - halfWidth, headerCenterY - headerHeight / 2.0F, halfWidth, headerHeight, width, height, headerHeight * 0.2F);
      this.questionText.setBounds(this.statusLabel.x, headerCenterY - headerHeight / 2.0F, halfWidth, headerHeight, width, height, headerHeight * 0.2F);
      float panelHeight = height * 0.45F;
      this.timerBar.layout(padding, padding, width - 2.0F * padding, panelHeight, width, height, panelHeight * 0.1F);
      float cellPadding = this.timerBar.height * 0.05F;
      float cellSpacing = this.timerBar.height * 0.025F;
      // Grid columns equal the number of active options, read from the flags set by the last bind.
      int activeCount = 0;

      for(int index = 0; index < this.options.size; ++index) {
         if(((AnswerOption)this.options.get(index)).active) {
            ++activeCount;
         }
      }

      // At least one column is kept so that option 0 is always laid out; its frame top is read
      // below to size the middle band.
      if(activeCount < 1) {
         activeCount = 1;
      }

      // The results are read as follows: right is the first cell's x, width the step between
      // cells, top the y, and left and bottom the cell width and height. The cells use the same
      // portrait ratio.
      Margins margin = GameUtil.layoutGrid(this.timerBar.width, this.timerBar.height, this.timerBar.x, this.timerBar.y, activeCount, 1, cellPadding, cellSpacing, cellSpacing, 0.72321427F, true, true, 0.0F, 0.0F);

      // Only the leading options are placed. refreshQuestion binds member i to option i, so with
      // non-null members the active options come first.
      for(int index = 0; index < activeCount; ++index) {
         AnswerOption option = (AnswerOption)this.options.get(index);
         option.layout(margin.right + margin.width * (float)index, margin.top, margin.left, margin.bottom, width, height, 0.0F);
      }

      // The middle band runs from the top of the option row to the bottom of the status label. The
      // prompt and countdown take half its height, and the result label takes all of it.
      float bandHeight = this.statusLabel.y - ((AnswerOption)this.options.get(0)).frame.getTop();
      float statusY = this.statusLabel.y;
      float bandCenterY = (((AnswerOption)this.options.get(0)).frame.getTop() + statusY) / 2.0F;
      float promptHeight = bandHeight * 0.5F;
      this.promptLabel.setBounds(0.0F, bandCenterY - promptHeight / 2.0F, width, promptHeight, width, height, promptHeight * 0.2F);
      this.resultLabel.setBounds(0.0F, bandCenterY - bandHeight / 2.0F, width, bandHeight, width, height, promptHeight * 0.2F);
      float barHeight = bandHeight * 0.5F;
      float barWidth = width - 2.0F * padding;
      this.countdownBar.layout(padding, bandCenterY - barHeight / 2.0F, barWidth, barHeight, width, height, barHeight * 0.1F);
      // statusFrame is placed over the countdown bar, so the answering text reads on top of it.
      this.statusFrame.setBounds(padding, this.countdownBar.getCenterY() - barHeight / 2.0F, barWidth, barHeight, width, height, barHeight * 0.1F);
   }

   @Override
   public void touchDragged(int pointer, float x, float y) {
   }

   @Override
   public void keyDown(int keycode) {
   }

   @Override
   public void drawChildren(SpriteBatch batch) {
      // Order: backgrounds, back and mid effect layers, header, options, middle band, and last the
      // front effects, so star bursts appear over the options.
      this.questionBox.draw(batch);
      this.pulseFrame.draw(batch);
      this.backdrop.draw(batch);
      effects.renderBackLayer(batch);
      effects.renderMidLayer(batch);
      this.questionIcon.draw(batch);
      this.statusLabel.draw(batch);
      this.choiceLabel.draw(batch);
      this.questionText.draw(batch);
      Iterator iterator = this.options.iterator();

      while(iterator.hasNext()) {
         AnswerOption option = (AnswerOption)iterator.next();
         option.draw(batch);
      }

      this.countdownBar.draw(batch);
      this.promptLabel.draw(batch);
      this.statusFrame.draw(batch);
      this.resultLabel.draw(batch);
      effects.renderFrontLayer(batch);
   }

   public void showAnswerResult(boolean burst, int index) {
      // Out-of-range indexes are ignored, and without burst nothing is added.
      if(index >= 0 && index < this.options.size) {
         AnswerOption option = (AnswerOption)this.options.get(index);
         if(burst) {
            effects.addStarBurst(option.frame.getCenterX(), option.frame.getCenterY());
         }

      }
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
      // Lays out against a width of GameUtil.sizeScale and a height of 100.
      this.pointerMoved(GameUtil.sizeScale, 100.0F);
      // Starting the fade at zero hides the status label, and applying the alpha right away keeps
      // it hidden until update starts fading it in.
      this.fadeAlpha = 0.0F;
      this.statusLabel.frame.setAlpha(0.85F * this.fadeAlpha);
      this.statusLabel.alpha = this.fadeAlpha;
   }

   @Override
   public void load() {
   }

   public void refreshQuestion() {
      // Interview types 8 and 20 get their own icons; any other type uses the default.
      if(this.game.bandState.interviewType == 8) {
         this.questionIcon.setRegion(this.game.assets.quizIcon8);
      } else if(this.game.bandState.interviewType == 20) {
         this.questionIcon.setRegion(this.game.assets.quizIcon20);
      } else {
         this.questionIcon.setRegion(this.game.assets.quizIconDefault);
      }

      // Question 0 hides all three header texts.
      if(this.game.bandState.questionNo == 0) {
         this.statusLabel.visible = false;
         this.choiceLabel.visible = false;
         this.questionText.visible = false;
      } else {
         this.statusLabel.setText(this.game.bandState.questionText);
         this.choiceLabel.setText(this.game.bandState.difficultyText);
         this.statusLabel.visible = true;
         this.choiceLabel.visible = true;
         this.questionText.visible = true;
         // Numbers outside 1 to 5 keep the previous colour.
         if(this.game.bandState.questionNo == 1) {
            this.choiceLabel.setColor(this.game.assets.questionColor1);
         } else if(this.game.bandState.questionNo == 2) {
            this.choiceLabel.setColor(this.game.assets.questionColor2);
         } else if(this.game.bandState.questionNo == 3) {
            this.choiceLabel.setColor(this.game.assets.questionColor3);
         } else if(this.game.bandState.questionNo == 4) {
            this.choiceLabel.setColor(this.game.assets.questionColor4);
         } else if(this.game.bandState.questionNo == 5) {
            this.choiceLabel.setColor(this.game.assets.questionColor5);
         }

         // The total is the band's member count, for example QUESTION 2/4.
         this.questionText.setText(String.format("QUESTION %d/%d", Integer.valueOf(this.game.bandState.questionNo), Integer.valueOf(this.game.bandState.members.size)));
      }

      // Options past the member count are bound to null and become inactive.
      for(int index = 0; index < this.options.size; ++index) {
         AnswerOption option = (AnswerOption)this.options.get(index);
         if(index < this.game.bandState.members.size) {
            option.bind(this.game.bandState.members.get(index), index);
         } else {
            option.bind((BandMember)null, index);
         }
      }

      // Three middle-band states. While answering with no result yet, the answering text and
      // countdown show. Once the result is shown, SUCCESS or FAILED replaces them. Otherwise only
      // the prompt shows. These visibilities also drive the status label fade in update.
      if(this.game.bandState.answering) {
         this.promptLabel.visible = false;
         if(!this.game.bandState.resultShown) {
            this.resultLabel.visible = false;
            this.statusFrame.visible = true;
            this.countdownBar.visible = true;
         } else if(this.game.bandState.lastAnswerCorrect) {
            this.countdownBar.visible = false;
            this.resultLabel.setText("SUCCESS");
            this.resultLabel.setColor(this.game.assets.successColor);
            this.statusFrame.visible = false;
            this.resultLabel.visible = true;
         } else {
            this.countdownBar.visible = false;
            this.resultLabel.setText("FAILED");
            this.resultLabel.setColor(this.game.assets.failColor);
            this.statusFrame.visible = false;
            this.resultLabel.visible = true;
         }
      } else {
         this.resultLabel.visible = false;
         this.countdownBar.visible = false;
         this.statusFrame.visible = false;
         this.promptLabel.visible = true;
      }

   }
}
