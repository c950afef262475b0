/*
 * Draws one row of a career stat panel: a trait icon, a bar gauge with a text overlay, and a count
 * label. Right-hand rows are mirrored. layout puts the label in the same column as the parent's
 * fame or fans value and stretches the bar between the icon and the label, so the parent's value
 * widgets must be laid out first. setAnswer fills in the gauge, the count and the icon, and
 * decides whether the row is drawn at all.
 */
package com.a.a.ui;

import com.sellero.tycoon.Trait;
import com.sellero.tycoon.ProgressColor;
import com.a.a.widget.BarGauge;
import com.a.a.widget.ImageWidget;
import com.a.a.widget.ScrollingLabel;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;

class AnswerSlot {
   final CareerScreen parent;
   BarGauge header;
   ScrollingLabel marker;
   ScrollingLabel label;
   ImageWidget icon;
   boolean shown;
   /**
    * Receives the count in setAnswer. The label frame's tint is read from its colour only once, in
    * the constructor.
    */
   ProgressColor counter;
   boolean leftSide;

   public AnswerSlot(CareerScreen parent, boolean leftSide) {
      this.parent = parent;
      this.leftSide = leftSide;
      this.counter = new ProgressColor(0, 0, 10);
      this.header = new BarGauge(this.parent.game.assets.slotBarRegion, this.parent.game.assets.defaultColor, this.parent.game.assets.defaultColor, this.parent.game.assets.darkColor, true, parent.game);
      if(!leftSide) {
         // Right-hand slots get a mirrored gauge to match their mirrored layout.
         this.header.mirror();
      }

      this.marker = new ScrollingLabel(this.parent.game, this.parent.game.fontCache.regularFont, this.parent.game.assets.defaultColor, 0, 0.5F, 1, 0);
      this.marker.setMaxLines(1);
      this.label = new ScrollingLabel(this.parent.game, this.parent.game.fontCache.regularFont, this.parent.game.assets.defaultColor, 38, 0.9F, 1, 0);
      this.label.frame.setTint(this.counter.getColor());
      this.icon = new ImageWidget(this.parent.game, this.parent.game.assets.blankRegion, this.parent.game.assets.defaultColor);
   }

   public void layout(float x, float y, float width, float height, float screenWidth, float screenHeight) {
      float labelWidth = this.parent.fameValue.width;
      float labelHeight = 1.0F * height;
      // Example: height 20 gives gap 8 and corner 5. On the left the icon spans x+8 to x+28, and
      // the bar starts at x+36 and ends 8 before the label.
      float gap = 0.4F * height;
      float barLeft;
      float barRight;
      // the icon sits on the outer edge, the count label on the inner edge
      if(this.leftSide) {
         // y + height/2 - height/2 reduces to y, so the icon is a square filling the row height.
         this.icon.setLayout(x + gap, y + height / 2.0F - height / 2.0F, height, height, screenWidth, screenHeight, 0.0F);
      } else {
         this.icon.setLayout(x + width - height - gap, y + height / 2.0F - height / 2.0F, height, height, screenWidth, screenHeight, 0.0F);
      }

      float corner = height * 0.25F;
      if(this.leftSide) {
         this.label.setBounds(this.parent.fameValue.x, y + height / 2.0F - labelHeight / 2.0F, labelWidth, labelHeight, screenWidth, screenHeight, this.parent.smallGap);
         // The icon and the label must already be placed before these bar edges are read from
         // them.
         barLeft = this.icon.getRight() + gap;
         barRight = this.label.x - gap;
      } else {
         this.label.setBounds(this.parent.fansValue.x, y + height / 2.0F - labelHeight / 2.0F, labelWidth, labelHeight, screenWidth, screenHeight, this.parent.smallGap);
         barLeft = this.label.getRight() + gap;
         barRight = this.icon.x - gap;
      }

      this.header.layout(barLeft, y + height / 2.0F - height / 2.0F, barRight - barLeft, height, screenWidth, screenHeight, corner);
      this.marker.setBounds(this.header.x, this.header.y, this.header.width, this.header.height, screenWidth, screenHeight, corner);
   }

   public void setAnswer(int max, int value, int count, boolean visible, int iconIndex) {
      // Gates draw; a hidden row still gets its values updated.
      this.shown = visible;
      this.header.setMax(max);
      this.header.setValue(value);
      this.label.setText(count + "");
      this.icon.setRegion(Trait.getIconRegion(this.parent.game, iconIndex));
      this.counter.setValue(count);
   }

   public void draw(SpriteBatch batch) {
      if(this.shown) {
         this.header.draw(batch);
         this.marker.draw(batch);
         this.label.draw(batch);
         this.icon.draw(batch);
      }

   }
}
