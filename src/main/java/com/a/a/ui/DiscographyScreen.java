/*
 * Shows the album list as four AlbumStatsRow widgets, refilled from songState for the current
 * scroll offset. Moving the scroll bar reaches setOffset through DiscographyPageListener and
 * refills the rows only. layoutChildren refills them and also hands the album count, page size and
 * offset to the scroll bar. refresh computes positions alone: an inset frame, a scroll bar along
 * its right side, and one column of rows, with an empty-state message covering the whole frame.
 */
package com.a.a.ui;

import com.badlogic.gdx.utils.Array;
import com.sellero.tycoon.GameUtil;
import com.sellero.tycoon.Perk;
import com.a.a.widget.ComposedWidget;
import com.a.a.widget.Margins;
import com.a.a.widget.Group;
import com.a.a.widget.ScrollBar;
import com.a.a.widget.ScrollingLabel;

// Caption screen that shows a pageable list of all albums released,
// with 4 rows per page, navigated by a scroll bar on the right side.
class DiscographyScreen extends Group {
   final StudioSelectPanel screen;
   ComposedWidget frame;
   /**
    * Also the number of AlbumStatsRow objects the constructor makes; later changes do not alter
    * the row count.
    */
   int pageSize = 4;
   int offset;
   Array rows;
   ScrollBar list;
   ScrollingLabel emptyLabel;

   public DiscographyScreen(StudioSelectPanel panel) {
      this.screen = panel;
      super.addCaptionOfType(panel.game,
         panel.spacing);
      this.caption.setText("DISCOGRAPHY");
      this.frame = new ComposedWidget(11, panel.game);
      this.list = new ScrollBar(false, panel.game.audioMixer,
         panel.game);
      this.list.setListener(new DiscographyPageListener(this));
      this.list.setContent(this.frame, panel.game);
      this.drawables.add(this.frame);
      this.drawables.add(this.list);
      this.widgets.add(this.list);
      this.emptyLabel = new ScrollingLabel(panel.game,
         panel.game.fontCache.smallFont,
         panel.game.assets.fontColor, 0, 0.05F, 1, 0);
      panel.game.strings.getClass();
      this.emptyLabel.setText("You haven't made any albums yet");
      this.emptyLabel.setAlpha(0.5F);
      this.rows = new Array();

      for (int i = 0; i < this.pageSize; ++i) {
         AlbumStatsRow albumStatsRow = new AlbumStatsRow(panel);
         this.rows.add(albumStatsRow);
         this.drawables.add(albumStatsRow);
      }

      this.drawables.add(this.emptyLabel);
   }

   void setOffset(int offset) {
      this.offset = offset;
      // Passing false leaves the scroll bar as it is, since this call comes from the scroll bar's
      // own listener.
      this.refresh3(false);
   }

   private void refresh3(boolean updateScroll) {
      // The empty message and the scroll bar are never shown together: zero albums shows only the
      // message.
      if(this.screen.game.songState.albums.size == 0) {
         this.emptyLabel.drawn = true;
         this.list.drawn = false;
      } else {
         this.emptyLabel.drawn = false;
         this.list.drawn = true;
      }

      for(int i = 0; i < this.rows.size; ++i) {
         // Each row receives whatever getAlbum returns for offset + i, and AlbumStatsRow hides
         // itself when that is null.
         Perk albumStats = this.screen.game.songState.getAlbum(this.offset + i);
         ((AlbumStatsRow)this.rows.get(i)).setAlbum(albumStats);
      }

      if(updateScroll) {
         this.list.setScrollState(this.screen.game.songState.albums.size,
            this.pageSize, this.offset);
      }

   }

   @Override
   public void needsRedraw() {
      this.offset = 0;
   }

   @Override
   public void touchDragged(int amount, float x, float y) {
      if(this.frame.tapAt(x, y)) {
         // A positive amount steps forward and anything else steps back, only for points where
         // frame.tapAt is true.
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
      // The frame is inset by 2.5% of the screen height on the left, right and bottom, and reaches
      // up to the caption's y.
      float f1 = this.height * 0.025F;
      this.frame.layout(this.image.x + f1, this.image.y + f1,
         this.image.width - 2.0F * f1, this.caption.y - this.image.y - f1,
         this.textureOffsetX, this.textureOffsetY, this.image.height * 0.05F);
      f1 = this.frame.height * 0.02F;
      float mar = this.frame.height * 0.01F;
      float scrollBarWidth = this.frame.height * 0.1F;
      this.list.layout(this.frame.getRight() - f1 - scrollBarWidth,
         this.frame.y + f1, scrollBarWidth, this.frame.height - 2.0F * f1,
         this.textureOffsetX, this.textureOffsetY, scrollBarWidth * 0.2F);
      // The grid is one column of rows.size cells, as wide as the space left of the scroll bar
      // minus the inset and one gap; row i is placed cell.height times i below cell.top.
      Margins cell = GameUtil.layoutGrid(
         this.list.x - this.frame.x - f1 - mar,
         this.frame.height - 2.0F * f1, this.frame.x + f1,
         this.frame.y + f1, 1, this.rows.size, 0.0F, mar, mar,
         0.0F, true, false, 0.0F, 0.0F);
      this.emptyLabel.setBounds(this.frame.x, this.frame.y,
         this.frame.width, this.frame.height, this.textureOffsetX,
         this.textureOffsetY, 0.0F);

      for(int i = 0; i < this.rows.size; ++i) {
         ((AlbumStatsRow)this.rows.get(i)).layout(cell.right,
            cell.top - cell.height * (float)i,
            cell.left, cell.bottom, this.textureOffsetX,
            this.textureOffsetY, cell.bottom * 0.2F);
      }

   }

   @Override
   public void layoutChildren() {
      this.refresh3(true);
   }
}
