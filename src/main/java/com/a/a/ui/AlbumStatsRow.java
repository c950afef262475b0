/*
 * Renders one album record as a fixed set of child widgets inside a discography row. The
 * constructor builds and styles every child once. layout positions them from the row height.
 * setAlbum fills their text and chooses the status text and cover icon. draw paints them only
 * while active5 is set. A row is reused for different albums as the list scrolls, so setAlbum must
 * run before draw can show new data.
 */
package com.a.a.ui;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.sellero.tycoon.Perk;
import com.a.a.widget.BarWidget;
import com.a.a.widget.ComposedWidget;
import com.a.a.widget.ImageWidget;
import com.a.a.widget.ScrollingLabel;
import com.a.a.widget.Widget;
import com.sellero.tycoon.GameUtil;
import com.sellero.tycoon.Trait;

// Displays one album line inside the discography (album-stats) scrolling list.
class AlbumStatsRow extends Widget {
   final StudioSelectPanel screen;
   ComposedWidget frame;
   ComposedWidget innerFrame;
   ScrollingLabel titleLabel;
   ScrollingLabel peakLabel;
   ScrollingLabel detailLabel;
   /**
    * Each of the three bars gets a fixed caption ending in a colon in the constructor, and a value
    * written by setAlbum.
    */
   BarWidget chartRankLabel;
   BarWidget scoreLabel;
   BarWidget salesLabel;
   ScrollingLabel statusLabel;
   ImageWidget coverImage;
   /**
    * setAlbum sets this to whether an album was given; while it is false draw paints nothing, so
    * stale text from an earlier album stays hidden.
    */
   boolean active5;

   public AlbumStatsRow(StudioSelectPanel panel) {
      this.screen = panel;
      this.frame = new ComposedWidget(20, panel.game);
      this.frame.setIcon(panel.game.assets.iconRegion);
      this.frame.setTint(panel.game.assets.normalTint);
      this.frame.applyFlags(true, true);
      this.frame.applyFlags(false, true);
      this.peakLabel = new ScrollingLabel(panel.game,
         panel.game.fontCache.regularFont,
         panel.game.assets.fontColor, 0, 0.5F, 8, 0);
      this.innerFrame = new ComposedWidget(20, panel.game);
      this.innerFrame.setOutlineTint(panel.game.assets.textColor);
      this.innerFrame.setTint(panel.game.assets.highlightTint);
      this.titleLabel = new ScrollingLabel(panel.game,
         panel.game.fontCache.regularFont,
         panel.game.assets.fontColor, 20, 0.75F, 1, 0);
      this.titleLabel.frame.setOutlineTint(panel.game.assets.textColor);
      this.titleLabel.frame.setTint(panel.game.assets.highlightTint);
      this.detailLabel = new ScrollingLabel(panel.game,
         panel.game.fontCache.regularFont,
         panel.game.assets.fontColor, 0, 0.6F, 16, 0);
      this.detailLabel.setAlpha(0.5F);
      this.chartRankLabel = new BarWidget(panel.game, 8);
      this.salesLabel = new BarWidget(panel.game, 8);
      this.scoreLabel = new BarWidget(panel.game, 8);
      // The sales bar is the one laid out across the width of both other bars, and it alone uses
      // 0.25 rather than 0.5.
      this.salesLabel.setSplitRatio(0.25F);
      this.chartRankLabel.setSplitRatio(0.5F);
      this.scoreLabel.setSplitRatio(0.5F);
      this.chartRankLabel.setTextColors(panel.game.assets.textColor);
      this.salesLabel.setTextColors(panel.game.assets.textColor);
      this.scoreLabel.setTextColors(panel.game.assets.textColor);
      this.chartRankLabel.overlayIcon.setTint(panel.game.assets.fontColor);
      this.salesLabel.overlayIcon.setTint(panel.game.assets.fontColor);
      this.scoreLabel.overlayIcon.setTint(panel.game.assets.fontColor);
      this.chartRankLabel.overlayIcon.setAlpha(0.25F);
      this.salesLabel.overlayIcon.setAlpha(0.25F);
      this.scoreLabel.overlayIcon.setAlpha(0.25F);
      BarWidget localBarWidget = this.chartRankLabel;
      panel.game.strings.getClass();
      String label = String.valueOf("CHART");
      // The caption is the word plus a colon, for example "CHART:".
      localBarWidget.setSecondaryText(new StringBuilder(label).append(":").toString());
      localBarWidget = this.scoreLabel;
      panel.game.strings.getClass();
      label = String.valueOf("SCORE");
      localBarWidget.setSecondaryText(new StringBuilder(label).append(":").toString());
      localBarWidget = this.salesLabel;
      panel.game.strings.getClass();
      label = String.valueOf("SALES");
      localBarWidget.setSecondaryText(new StringBuilder(label).append(":").toString());
      this.chartRankLabel.secondary.setAlpha(0.75F);
      this.scoreLabel.secondary.setAlpha(0.75F);
      this.salesLabel.secondary.setAlpha(0.75F);
      this.statusLabel = new ScrollingLabel(panel.game,
         panel.game.fontCache.regularFont,
         panel.game.assets.textColor, 0, 0.25F, 1, 0);
      this.coverImage = new ImageWidget(panel.game,
         panel.game.assets.flatRegion,
         panel.game.assets.fontColor);
   }

   @Override
   public void needsRedraw() {
   }

   public void layout(float x, float y, float width, float height,
                      float offsetX, float offsetY, float rounding) {
      // The outer frame takes its corner value from the row height (0.1 times height), not from
      // the rounding argument.
      this.frame.layout(x, y, width, height, offsetX, offsetY,
         height * 0.1F);
      // All header sizes scale with height; for height 100 this gives vGap 4, hGap 20, spacing 8,
      // partHeight 33, partWidth 82.5 and size 165.
      float vGap = height * 0.04F;
      float hGap = height * 0.2F;
      float spacing = height * 0.08F;
      float partHeight = height * 0.33F;
      float partWidth = partHeight * 2.5F;
      float restWidth = this.frame.width - partWidth - 3.0F * spacing;
      float size = partHeight * 5.0F;
      // The detail label ends hGap before the frame's right edge, and all three header labels sit
      // partHeight plus vGap below the value of frame.onActivate().
      this.detailLabel.setBounds(this.frame.getRight() - hGap - size,
         this.frame.onActivate() - partHeight - vGap, size, partHeight, offsetX,
         offsetY, rounding);
      this.titleLabel.setBounds(this.frame.x + spacing,
         this.frame.onActivate() - partHeight - vGap, partWidth, partHeight, offsetX,
         offsetY, partHeight * 0.3F);
      // The peak label fills the space between the title and the detail label: restWidth minus
      // size minus hGap.
      this.peakLabel.setBounds(this.titleLabel.getRight() + spacing,
         this.frame.onActivate() - partHeight - vGap, restWidth - size - hGap, partHeight,
         offsetX, offsetY, partHeight * 0.3F);
      // innerFrame spans from the peak label's left edge to the detail label's right edge at the
      // peak label's height, giving one band behind both; its y also bounds the bar rows computed
      // next.
      this.innerFrame.layout(this.peakLabel.x, this.peakLabel.y,
         this.detailLabel.getRight() - this.peakLabel.x, this.peakLabel.height,
         offsetX, offsetY, partHeight * 0.3F);
      // the same sizes are reused for the two rows of stat bars below the header
      partHeight = (this.innerFrame.y - this.frame.y - 3.0F * vGap) / 2.0F;
      // With frame width 1000 and hGap 20, partWidth is 368 and restWidth 276, so sales starts 408
      // in and is 572 wide, ending at 980, the same place chart ends after score (276), a 20 gap
      // and chart (276).
      partWidth = 0.4F * (this.frame.width - 4.0F * hGap);
      restWidth = (this.frame.width - partWidth - 4.0F * hGap) / 2.0F;
      size = partHeight * 0.25F;
      this.salesLabel.setLayout(this.frame.x + 2.0F * hGap + partWidth, this.frame.y + vGap, restWidth * 2.0F + hGap, partHeight, offsetX, offsetY, size);
      // Score sits vGap past the value salesLabel.onActivate() returns, with chart beside it, so
      // the two short bars share one row and the wide sales bar takes the other.
      this.scoreLabel.setLayout(this.salesLabel.x, this.salesLabel.onActivate() + vGap, restWidth, partHeight, offsetX, offsetY, size);
      this.chartRankLabel.setLayout(this.scoreLabel.getRight() + hGap, this.scoreLabel.y, restWidth, partHeight, offsetX, offsetY, size);
      // x is reused as the cover's side: two bar heights plus the gap between them, so the square
      // cover matches the height of both bar rows together.
      x = partHeight * 2.0F + vGap;
      this.coverImage.setLayout(this.titleLabel.x, this.frame.y + vGap, x, x, offsetX, offsetY, rounding);
      // The status label fills the gap from half an hGap right of the cover to hGap before the
      // sales bar, at the cover's height.
      x = this.coverImage.getRight() + 0.5F * hGap;
      width = this.salesLabel.x - x - hGap;
      this.statusLabel.setBounds(x, this.coverImage.y, width, this.coverImage.height, offsetX, offsetY, rounding);
   }

   /**
    * A null album only clears active5; the children keep their earlier text until the next
    * non-null album.
    */
   public void setAlbum(Perk album) {
      if(album != null) {
         this.active5 = true;
         this.titleLabel.setText(album.code + ".");
         this.peakLabel.setText(album.name);
         this.detailLabel.setText(album.text);
         // A rank of -1 shows "-"; any other rank shows the number with a period, so rank 3 reads
         // "3.".
         if(album.rank == -1) {
            BarWidget localBarWidget = this.chartRankLabel;
            this.screen.game.strings.getClass();
            localBarWidget.setPrimaryText("-");
         } else {
            this.chartRankLabel.setPrimaryText(album.rank + ".");
         }

         // Sales shows album.level with thousands separators; score shows album.weight through the
         // strings' number format.
         this.salesLabel.setPrimaryText(GameUtil.addThousandsSeparatorsInt(album.level));
         this.scoreLabel.setPrimaryText(this.screen.game.strings.numberFormat.
            format(album.weight));
         int kind = album.amount;
         this.statusLabel.drawn = true;
         // Perk.UNKNOWN and Perk.NONE get fixed status text and no cover. Any other amount is
         // treated as a genre: its name becomes the status text and the cover icon comes from the
         // genre's Trait category.
         if(kind == Perk.UNKNOWN) {
            this.coverImage.drawn = false;
            ScrollingLabel localScrollingLabel = this.statusLabel;
            this.screen.game.strings.getClass();
            localScrollingLabel.setText("BEST OF");
         } else if(kind == Perk.NONE) {
            this.coverImage.drawn = false;
            ScrollingLabel localScrollingLabel = this.statusLabel;
            this.screen.game.strings.getClass();
            localScrollingLabel.setText("LIVE");
         } else {
            this.statusLabel.setText(this.screen.game.strings.genreName(kind));
            this.coverImage.drawn = true;
            this.coverImage.setRegion(Trait.getIconRegion(this.screen.game, Trait.getCategory(kind)));
         }
      } else {
         this.active5 = false;
      }

   }

   @Override
   public boolean pointerMoved(float x, float y) {
      return false;
   }

   @Override
   public boolean mouseDown(float x, float y) {
      return false;
   }

   @Override
   public void draw(SpriteBatch batch) {
      if(this.active5) {
         this.frame.draw(batch);
         // innerFrame is drawn right after the outer frame, so the header labels drawn later
         // appear on top of it.
         this.innerFrame.draw(batch);
         this.titleLabel.draw(batch);
         this.peakLabel.draw(batch);
         this.detailLabel.draw(batch);
         this.chartRankLabel.draw(batch);
         this.salesLabel.draw(batch);
         this.statusLabel.draw(batch);
         this.coverImage.draw(batch);
         this.scoreLabel.draw(batch);
      }

   }
}
