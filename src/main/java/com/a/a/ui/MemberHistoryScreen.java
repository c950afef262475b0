/*
 * Shows the band's member history as ten MemberRow widgets, refilled from crowdState for the
 * current scroll offset. The scroll bar reports its position through MemberHistoryPageListener to
 * setOffset, which refills the rows only. layoutChildren refills them and also sets the scroll bar
 * to the history size, page size and offset. refresh lays out the inset frame, the scroll bar on
 * its right and one column of rows. Unlike the award and album screens there is no empty-state
 * message, and nothing here toggles the scroll bar's visibility.
 */
package com.a.a.ui;

import com.badlogic.gdx.utils.Array;
import com.sellero.tycoon.GameUtil;
import com.sellero.tycoon.PageRange;
import com.a.a.widget.ComposedWidget;
import com.a.a.widget.Margins;
import com.a.a.widget.Group;
import com.a.a.widget.ScrollBar;

// Caption screen that shows a pageable list of band members throughout
// the band’s history, with 10 rows per page, navigated by a scroll bar
// on the right side.
class MemberHistoryScreen extends Group {
   final StudioSelectPanel screen;
   ComposedWidget frame;
   int pageSize = 10;
   int offset;
   Array rows;
   ScrollBar list;

   public MemberHistoryScreen(StudioSelectPanel panel) {
      this.screen = panel;
      super.addCaptionOfType(panel.game,
         panel.spacing);
      this.caption.setText("MEMBER HISTORY");
      this.frame = new ComposedWidget(11, panel.game);
      this.list = new ScrollBar(false, panel.game.audioMixer,
         panel.game);
      this.list.setListener(new MemberHistoryPageListener(this));
      this.list.setContent(this.frame, panel.game);
      this.drawables.add(this.frame);
      this.drawables.add(this.list);
      this.widgets.add(this.list);
      this.rows = new Array();

      for(int i = 0; i < this.pageSize; ++i) {
         MemberRow memberRow = new MemberRow(panel);
         this.rows.add(memberRow);
         this.drawables.add(memberRow);
      }

   }

   void setOffset(int offset) {
      this.offset = offset;
      this.refresh4(false);
   }

   private void refresh4(boolean updateScroll) {
      for(int i = 0; i < this.rows.size; ++i) {
         // Row i shows the record at offset + i; MemberRow hides itself when the record is null.
         PageRange bandMember = this.screen.game.crowdState.getMemberRecord(this.
            offset + i);
         ((MemberRow)this.rows.get(i)).setMember(bandMember);
      }

      if(updateScroll) {
         this.list.setScrollState(this.screen.game.crowdState.memberHistory.size,
            this.pageSize, this.offset);
      }

   }

   @Override
   public void needsRedraw() {
      // Only resets the offset to the first page; it does not refill the rows itself.
      this.offset = 0;
   }

   @Override
   public void touchDragged(int amount, float x, float y) {
      if(this.frame.tapAt(x, y)) {
         // Positive amounts step forward and zero or negative ones step back, only when
         // frame.tapAt(x, y) holds.
         if(amount > 0) {
            this.list.stepForward();
         } else {
            this.list.stepBack();
         }
      }

   }

   @Override
   public void refresh(boolean changed) {
      super.refresh(changed);
      float f1 = this.height * 0.025F;
      this.frame.layout(this.image.x + f1, this.image.y + f1,
         this.image.width - 2.0F * f1, this.caption.y - this.image.y - f1,
         this.textureOffsetX, this.textureOffsetY, this.image.height * 0.05F);
      f1 = this.frame.height * 0.02F;
      float mar = this.frame.height * 0.01F;
      float scrollBarWidth = this.frame.height * 0.1F;
      // The scroll bar is one tenth of the frame height wide, inset by 2% of the frame height from
      // the frame's right, top and bottom edges.
      this.list.layout(this.frame.getRight() - f1 - scrollBarWidth,
         this.frame.y + f1, scrollBarWidth, this.frame.height - 2.0F * f1,
         this.textureOffsetX, this.textureOffsetY, scrollBarWidth * 0.2F);
      Margins cell = GameUtil.layoutGrid(
         this.list.x - this.frame.x - f1 - mar,
         this.frame.height - 2.0F * f1, this.frame.x + f1,
         this.frame.y + f1, 1, this.rows.size, 0.0F, mar, mar,
         0.0F, true, false, 0.0F, 0.0F);

      for(int i = 0; i < this.rows.size; ++i) {
         ((MemberRow)this.rows.get(i)).layout(cell.right,
            cell.top - cell.height * (float)i, cell.left, cell.bottom,
            this.textureOffsetX, this.textureOffsetY, cell.bottom * 0.2F);
      }

   }

   @Override
   public void layoutChildren() {
      this.refresh4(true);
   }
}
