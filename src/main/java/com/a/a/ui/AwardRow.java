/*
 * Shows one award as a framed row split into two halves. The left half holds the award
 * description, and the right half holds a name chosen by the award's kind. setAward fills both
 * labels and sets active6, layout splits the row evenly, and draw paints only while active6 is
 * set.
 */
package com.a.a.ui;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.sellero.tycoon.Prize;
import com.a.a.widget.ComposedWidget;
import com.a.a.widget.ScrollingLabel;
import com.a.a.widget.Widget;

// Displays one award line inside the awards scrolling list.
class AwardRow extends Widget {
   final StudioSelectPanel screen;
   ComposedWidget frame;
   ScrollingLabel labelLeft;
   ScrollingLabel valueRight;
   /**
    * False after a null award, which hides the whole row without clearing its labels.
    */
   boolean active6;

   public AwardRow(StudioSelectPanel panel) {
      this.screen = panel;
      this.frame = new ComposedWidget(20, panel.game);
      this.frame.setIcon(panel.game.assets.iconRegion);
      this.frame.setTint(panel.game.assets.normalTint);
      this.frame.applyFlags(true, true);
      this.frame.applyFlags(false, true);
      this.labelLeft = new ScrollingLabel(panel.game,
         panel.game.fontCache.regularFont,
         panel.game.assets.textColor, 0, 0.5F, 8, 0);
      this.valueRight = new ScrollingLabel(panel.game,
         panel.game.fontCache.regularFont,
         panel.game.assets.textColor, 0, 0.5F, 16, 0);
      this.valueRight.setAlpha(0.6F);
   }

   @Override
   public void needsRedraw() {
   }

   public void layout(float x, float y, float width, float height,
                      float offsetX, float offsetY, float rounding) {
      this.frame.layout(x, y, width, height, offsetX, offsetY, rounding);
      // Each label gets half the width; for width 400 the value label starts at x + 200 and ends
      // at the row's right edge.
      float leftWidth = width * 0.5F;
      float rightWidth = width - leftWidth;
      this.labelLeft.setBounds(x, y, leftWidth, height, offsetX, offsetY, rounding);
      this.valueRight.setBounds(x + width - rightWidth, y, rightWidth, height, offsetX, offsetY, rounding);
   }

   public void setAward(Prize prize) {
      if(prize != null) {
         this.active6 = true;
         // The left text comes from the prize's own describe method, which is given the game.
         this.labelLeft.setText(prize.describe(this.screen.game));
         // Kind 4 shows the prize's own name. Every other kind looks up the winning member by prize.count
         // (his memberType) and shows his name.
         if(prize.kind == 4) {
            this.valueRight.setText(prize.name);
         } else {
            this.valueRight.setText(this.screen.game.fanState.getFan(prize.
                  count).name);
         }
      } else {
         this.active6 = false;
      }

   }

   @Override
   public boolean pointerMoved(float x, float y) {
      // Always returns false, so the row never handles pointer movement or presses itself.
      return false;
   }

   @Override
   public boolean mouseDown(float x, float y) {
      return false;
   }

   @Override
   public void draw(SpriteBatch batch) {
      if(this.active6) {
         this.frame.draw(batch);
         this.labelLeft.draw(batch);
         this.valueRight.draw(batch);
      }

   }
}
