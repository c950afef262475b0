/*
 * Shows one save (autosave or manual) of one slot as a frame, a status line and a title line, with
 * a button over it that calls back into the owning LoadGameScreen. setSaveInfo and showError set
 * hasSave, which decides whether anything is drawn and, in the owner, whether the slot counts as
 * used.
 */
package com.a.a.ui;

import com.sellero.tycoon.Notice;
import com.a.a.widget.Card;
import com.a.a.widget.ComposedWidget;
import com.a.a.widget.ScrollingLabel;

class SaveSlotPanel {
   /**
    * True for a readable save and also after showError.
    */
   boolean hasSave;
   Notice saveInfo;
   final LoadGameScreen owner;
   boolean autosave;
   int slotIndex;
   ScrollingLabel numberLabel;
   ScrollingLabel statusLabel;
   ComposedWidget frame;
   Card button;

   public SaveSlotPanel(LoadGameScreen owner, int slotIndex, boolean autosave) {
      this.owner = owner;
      this.autosave = autosave;
      this.slotIndex = slotIndex;
      this.numberLabel = new ScrollingLabel(owner.game, owner.game.fontCache.regular, owner.game.assets.primaryColor, 0, 0.5F, 8, 0);
      this.numberLabel.setMaxLines(1);
      this.statusLabel = new ScrollingLabel(owner.game, owner.game.fontCache.regular, owner.game.assets.primaryColor, 0, 0.5F, 8, 0);
      this.statusLabel.setMaxLines(1);
      ScrollingLabel status;
      if(this.autosave) {
         status = this.statusLabel;
         owner.game.strings.getClass();
         status.setText("AUTOSAVE");
      } else {
         status = this.statusLabel;
         owner.game.strings.getClass();
         status.setText("MANUAL");
      }

      this.frame = new ComposedWidget(4, owner.game);
      this.frame.setBackground(true, true, false, 0.25F, owner.game.assets.accentColor);
      this.button = new Card(2, owner.game.audioMixer, owner.game);
      this.button.setActionListener(new SlotPanelListener2(this));
   }

   /**
    * Copies the owner's current fade into each widget as parent alpha.
    */
   public void fadeOut() {
      this.frame.setParentAlpha(this.owner.fade);
      this.numberLabel.setParentAlpha(this.owner.fade);
      this.statusLabel.setParentAlpha(this.owner.fade);
      this.button.setParentAlpha(this.owner.fade);
   }

   /**
    * Status label takes the upper half and the title the lower half, both starting 1.2 heights
    * from the left. Example: height 40 gives labels 20 tall, centred at y+30 and y+10, starting at
    * x+48.
    */
   public void layout(float x, float y, float width, float height, float screenWidth, float screenHeight) {
      this.frame.layout(x, y, width, height, screenWidth, screenHeight, 0.1F * height);
      float labelHeight = 0.5F * height;
      float labelOffset = 1.2F * height;
      float labelWidth = width - labelOffset;
      this.statusLabel.setBounds(x + labelOffset, y + 0.75F * height - labelHeight / 2.0F, labelWidth, labelHeight, screenWidth, screenHeight, 0.0F);
      this.numberLabel.setBounds(x + labelOffset, y + 0.25F * height - labelHeight / 2.0F, labelWidth, labelHeight, screenWidth, screenHeight, 0.0F);
      this.button.layout(x, y, width, height, screenWidth, screenHeight, 0.05F * height);
   }

   /**
    * Clears any error look by hiding the frame and restoring primary colours. A null info keeps
    * the previous title text, but nothing is drawn because hasSave becomes false.
    */
   public void setSaveInfo(Notice info) {
      this.saveInfo = info;
      this.frame.setVisible(false);
      this.statusLabel.setColor(this.owner.game.assets.primaryColor);
      this.numberLabel.setColor(this.owner.game.assets.primaryColor);
      if(info == null) {
         this.hasSave = false;
      } else {
         this.hasSave = true;
         this.numberLabel.setText(info.title);
      }

      // Mode 0 makes the button touchable only for a present save, mode 1 disables it, and other
      // modes leave it as it was.
      if(this.owner.mode == 0) {
         this.button.setTouchable(this.hasSave);
      } else if(this.owner.mode == 1) {
         this.button.setTouchable(false);
      }

   }

   public void draw(com.badlogic.gdx.graphics.g2d.SpriteBatch batch) {
      if(this.hasSave) {
         this.frame.draw(batch);
         this.numberLabel.draw(batch);
         this.statusLabel.draw(batch);
         this.button.draw(batch);
      }

   }

   /**
    * Keeps hasSave true so the ERROR text and frame are drawn, while the button stays untouchable.
    */
   public void showError() {
      this.statusLabel.setColor(this.owner.game.assets.errorColor);
      this.numberLabel.setColor(this.owner.game.assets.errorColor);
      ScrollingLabel label = this.numberLabel;
      this.owner.game.strings.getClass();
      label.setText("ERROR");
      this.frame.setVisible(true);
      this.hasSave = true;
      this.button.setTouchable(false);
   }
}
