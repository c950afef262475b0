/*
 * Renders one answer candidate on the quiz screen and handles taps on it. It shows a framed
 * band-member portrait, a caption with the chance or the outcome, a mark, and a touch button over
 * the whole frame. QuizScreen owns these options, places them through layout and refreshes them
 * through bind, which reads the band state at the option's index to choose between the ready look
 * and the answered look. A tap reaches submitAnswer through OptionClickHandler, which records the
 * answer in the band state and then has the screen rebind every option. draw paints nothing while
 * the option is inactive.
 */
package com.a.a.ui;

import com.sellero.tycoon.BandMember;
import com.a.a.widget.Card;
import com.a.a.widget.ComposedWidget;
import com.a.a.widget.ImageWidget;
import com.a.a.widget.ScrollingLabel;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;

class AnswerOption {
   ImageWidget shadow;
   ImageWidget body;
   ImageWidget dim;
   ImageWidget cross;
   ComposedWidget frame;
   /**
    * Set only by bind: true when a member is bound. It gates both submitAnswer and draw.
    */
   public boolean active;
   /**
    * Position in the band state's per-member arrays, and the value passed back to answerQuestion.
    */
   int index;
   ScrollingLabel resultLabel;
   ImageWidget tick;
   final QuizScreen quiz;
   Card button;
   ScrollingLabel chanceLabel;

   public AnswerOption(QuizScreen quiz) {
      this.quiz = quiz;
      this.frame = new ComposedWidget(19, this.quiz.game);
      this.frame.setTint(quiz.game.assets.panelColor);
      this.tick = new ImageWidget(this.quiz.game, quiz.game.assets.markRegion, quiz.game.assets.defaultColor);
      this.tick.alpha = 0.5F;
      this.cross = new ImageWidget(this.quiz.game, quiz.game.assets.markRegion, quiz.game.assets.defaultColor);
      this.chanceLabel = new ScrollingLabel(this.quiz.game, quiz.game.fontCache.largeFont, quiz.game.assets.darkColor, 0, 0.5F, 1, 0);
      this.chanceLabel.setMaxLines(1);
      this.shadow = new ImageWidget(this.quiz.game, quiz.game.assets.blankRegion, quiz.game.assets.defaultColor);
      this.dim = new ImageWidget(this.quiz.game, quiz.game.assets.blankRegion, quiz.game.assets.darkColor);
      this.dim.setAlpha(0.5F);
      this.body = new ImageWidget(this.quiz.game, quiz.game.assets.blankRegion, quiz.game.assets.defaultColor);
      this.resultLabel = new ScrollingLabel(this.quiz.game, quiz.game.fontCache.regularFont, quiz.game.assets.darkColor, 0, 0.5F, 1, 0);
      this.button = new Card(5, this.quiz.game.audioMixer, this.quiz.game);
      // Taps go through OptionClickHandler to submitAnswer, and adding the button to the screen's
      // input listeners is what lets it receive them.
      this.button.setActionListener(new OptionClickHandler(this));
      quiz.inputListeners.add(this.button);
   }

   final void submitAnswer() {
      if(this.active) {
         // The band state is updated before refreshQuestion, so the rebind of all options already
         // sees this answer.
         this.quiz.game.bandState.answerQuestion(this.index);
         this.quiz.refreshQuestion();
      }
   }

   public void layout(float x, float y, float width, float height, float screenWidth, float screenHeight, float corner) {
      // The frame's corner radius follows its own height, while the portrait, shadow and dim use
      // the caller's corner.
      this.frame.layout(x, y, width, height, screenWidth, screenHeight, height * 0.1F);
      float inset = height * 0.05F;
      float innerX = x + inset;
      float innerY = y + inset;
      float innerWidth = width - 2.0F * inset;
      float innerHeight = height - 2.0F * inset;
      // Example: height 100 gives inset 5, inner height 90, footer 27, and a portrait 63 high by
      // about 45.6 wide.
      float footerHeight = innerHeight * 0.3F;
      float portraitHeight = innerHeight - footerHeight;
      float portraitWidth = 0.72321427F * portraitHeight;
      // keep the portrait's aspect ratio when it would be wider than the slot
      if(portraitWidth > innerWidth) {
         // Example: with an inner width of 40 the portrait becomes 40 wide and about 55.3 high,
         // which keeps the same ratio.
         portraitWidth = innerWidth;
         portraitHeight = innerWidth / 0.72321427F;
      }

      float resultHeight = footerHeight * 0.3F;
      this.resultLabel.setBounds(innerX, innerY + footerHeight - resultHeight, innerWidth, resultHeight, screenWidth, screenHeight, footerHeight * 0.25F);
      // The mark square covers the footer below the caption plus one inset. With height 100 that
      // is 27 - 8.1 + 5 = 23.9, centred horizontally and sitting 0.75 inset below the inner area.
      float markSize = footerHeight - resultHeight + inset;
      this.tick.setLayout(innerWidth / 2.0F + innerX - markSize / 2.0F, innerY - 0.75F * inset, markSize, markSize, screenWidth, screenHeight, 0.0F);
      this.cross.setLayout(innerWidth / 2.0F + innerX - markSize / 2.0F, innerY - 0.75F * inset, markSize, markSize, screenWidth, screenHeight, 0.0F);
      // The chance number shares the mark's square, so it is drawn on top of the tick or cross.
      this.chanceLabel.setBounds(innerWidth / 2.0F + innerX - markSize / 2.0F, innerY - 0.75F * inset, markSize, markSize, screenWidth, screenHeight, 0.0F);
      // The portrait is centred in the space between the caption's top and the inner top edge. The
      // caption must be laid out first because its top is read here.
      float portraitSpace = innerY + innerHeight - this.resultLabel.getTop();
      this.body.setLayout(innerX + innerWidth / 2.0F - portraitWidth / 2.0F, portraitSpace / 2.0F + this.resultLabel.getTop() - portraitHeight / 2.0F, portraitWidth, portraitHeight, screenWidth, screenHeight, corner);
      // Shadow and dim copy the portrait's bounds, so they must come after body's layout.
      this.shadow.setLayout(this.body.x, this.body.y, this.body.width, this.body.height, screenWidth, screenHeight, corner);
      // The button takes the frame's bounds, so a tap anywhere on the card counts.
      this.button.layout(this.frame.x, this.frame.y, this.frame.width, this.frame.height, screenWidth, screenHeight, innerHeight * 0.1F);
      this.dim.setLayout(this.body.x, this.body.y, this.body.width, this.body.height, screenWidth, screenHeight, corner);
   }

   /**
    * A null member only clears active, body visibility and touchability; the other widgets keep
    * their last state, and draw skips them all.
    */
   public void bind(BandMember member, int index) {
      this.index = index;
      if(member != null) {
         this.active = true;
         this.body.visible = true;
         this.body.setRegion(member.animLow);
         // Touchability comes from isQuestionReady, while the look chosen below comes from the
         // questionReady array, both for the same index.
         this.button.setTouchable(this.quiz.game.bandState.isQuestionReady(index));
         if(this.quiz.game.bandState.questionReady[index]) {
            // Ready: the portrait is at full strength and the success chance is shown under the
            // caption CHANCE (%).
            this.body.setAlpha(1.0F);
            this.frame.setAlpha(0.7F);
            this.shadow.setAlpha(0.5F);
            this.dim.visible = false;
            this.chanceLabel.visible = true;
            this.chanceLabel.setText(this.quiz.game.bandState.successChance[index] + "");
            this.resultLabel.setText("CHANCE (%)");
            this.resultLabel.setColor(this.quiz.game.assets.darkColor);
            this.cross.visible = false;
         } else {
            // Already answered: the portrait is faded and dimmed, and answerFlags picks the
            // caption text, its colour and the mark image.
            this.body.setAlpha(0.5F);
            this.frame.setAlpha(0.3F);
            this.shadow.setAlpha(0.25F);
            this.chanceLabel.visible = false;
            this.dim.visible = true;
            this.cross.visible = true;
            if(this.quiz.game.bandState.answerFlags[index]) {
               this.resultLabel.setColor(this.quiz.game.assets.successColor);
               this.resultLabel.setText("SUCCESS");
               this.cross.setRegion(this.quiz.game.assets.successMarkRegion);
            } else {
               this.resultLabel.setColor(this.quiz.game.assets.failColor);
               this.resultLabel.setText("FAILED");
               this.cross.setRegion(this.quiz.game.assets.failMarkRegion);
            }
         }
      } else {
         this.active = false;
         this.body.visible = false;
         this.button.setTouchable(false);
      }

   }

   public void draw(SpriteBatch batch) {
      if(this.active) {
         // Paint order is back to front: frame, shadow, portrait, dim overlay, marks, labels, then
         // the button.
         this.frame.draw(batch);
         this.shadow.draw(batch);
         this.body.draw(batch);
         this.dim.draw(batch);
         this.tick.draw(batch);
         this.cross.draw(batch);
         this.chanceLabel.draw(batch);
         this.resultLabel.draw(batch);
         this.button.draw(batch);
      }

   }
}
