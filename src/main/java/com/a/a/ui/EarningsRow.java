/*
 * Shows one earnings log line either as a plain message in titleLabel or as a labelled, signed
 * money amount in amountLabel. Both children get the same bounds and overlap. setMessage, setEntry
 * and hide choose what is visible by flipping drawn flags, while draw always passes the batch to
 * both children. setMessage and setEntry each increment the panel's shared dragIndex; hide does
 * not. Tint comes from setEntry, highlight and applyState, whichever runs last.
 */
package com.a.a.ui;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.sellero.tycoon.GameUtil;
import com.a.a.widget.BarWidget;
import com.a.a.widget.ScrollingLabel;
import com.a.a.widget.Widget;

// Displays one earnings log line: either a plain message or a labelled money amount.
class EarningsRow extends Widget {
   public ScrollingLabel titleLabel;
   public BarWidget amountLabel;
   final StudioSelectPanel screen;

   public EarningsRow(StudioSelectPanel panel) {
      this.screen = panel;
      this.amountLabel = new BarWidget(panel.game, 8);
      this.amountLabel.setSplitRatio(0.6F);
      this.amountLabel.setInnerAlpha(0.5F);
      this.titleLabel = new ScrollingLabel(panel.game,
         panel.game.fontCache.regularFont,
         panel.game.assets.fontColor, 19, 0.5F, 1, 0);
      this.amountLabel.setTextColors(panel.game.assets.textColor);
      this.amountLabel.overlayIcon.setTint(panel.game.
         assets.normalTint);
      this.titleLabel.frame.setTint(panel.game.assets.textColor);
   }

   @Override
   public void needsRedraw() {
   }

   public void layout(float x, float y, float width, float height,
                      float offsetX, float offsetY, float rounding) {
      this.amountLabel.setLayout(x, y, width, height, offsetX,
         offsetY, rounding);
      this.titleLabel.setBounds(x, y, width, height, offsetX, offsetY, rounding);
   }

   public void setMessage(String message) {
      this.titleLabel.setText(message);
      this.titleLabel.drawn = true;
      this.amountLabel.drawn = false;
      ++this.screen.dragIndex;
   }

   public void setEntry(String label, int amount, boolean highlighted) {
      this.amountLabel.setSecondaryText(label);
      BarWidget localBarWidget;
      String amountText;
      // The sign is written explicitly and only the magnitude is formatted with thousands
      // separators. So 1500 becomes "+", then the formatted 1500, then " $", and -1500 formats
      // 1500 after a leading "-".
      if(amount > 0) {
         localBarWidget = this.amountLabel;
         amountText = GameUtil.addThousandsSeparatorsInt(amount);
         this.screen.game.strings.getClass();
         localBarWidget.setPrimaryText("+" + amountText + " $");
      } else if(amount < 0) {
         localBarWidget = this.amountLabel;
         amountText = GameUtil.addThousandsSeparatorsInt(-amount);
         this.screen.game.strings.getClass();
         localBarWidget.setPrimaryText("-" + amountText + " $");
      } else {
         localBarWidget = this.amountLabel;
         StringBuilder builder = new StringBuilder("0 ");
         this.screen.game.strings.getClass();
         localBarWidget.setPrimaryText(builder.append("$").toString());
      }

      this.titleLabel.drawn = false;
      this.amountLabel.drawn = true;
      // The flag sets both the bar tint and the text colours, so a row reused for an unhighlighted
      // entry returns to normal colours.
      if(highlighted) {
         this.amountLabel.overlayIcon.setTint(this.screen.game.assets.highlightTint);
         this.amountLabel.setTextColors(this.screen.game.assets.highlightTextColor);
      } else {
         this.amountLabel.overlayIcon.setTint(this.screen.game.assets.normalTint);
         this.amountLabel.setTextColors(this.screen.game.assets.textColor);
      }

      ++this.screen.dragIndex;
   }

   @Override
   public boolean pointerMoved(float x, float y) {
      return false;
   }

   public void highlight() {
      // Only the bar tint changes; the text colours set by setEntry stay as they are.
      this.amountLabel.overlayIcon.setTint(this.screen.game.assets.selectedTint);
   }

   @Override
   public boolean mouseDown(float x, float y) {
      return false;
   }

   /**
    * The tint follows screen.alternateShade: active tint when it is set, normal tint otherwise.
    */
   public void applyState() {
      if(this.screen.alternateShade) {
         this.amountLabel.overlayIcon.setTint(this.screen.game.assets.activeTint);
      } else {
         this.amountLabel.overlayIcon.setTint(this.screen.game.assets.normalTint);
      }

   }

   @Override
   public void draw(SpriteBatch batch) {
      this.amountLabel.draw(batch);
      this.titleLabel.draw(batch);
   }

   public void hide() {
      // After this neither child shows until setMessage or setEntry runs again.
      this.amountLabel.drawn = false;
      this.titleLabel.drawn = false;
   }
}
