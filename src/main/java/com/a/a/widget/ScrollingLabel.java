/*
 * Renders a single text string inside a box, with an optional frame, a background that is drawn
 * only while the widget is hovered or pressed, and an optional arrow image. Layout runs in two
 * stages. layoutText turns the bounds, sizeRatio and padding flags into a font scale (textZoom), a
 * text box (textWidth, textHeight) and an anchor point (textX, textY), and it also places the
 * frame, background and arrow. applyLayout then builds the shared GlyphLayout at that scale, trims
 * it to a window of lines in paginated mode, and sets the render origin that draw uses. Most
 * setters rerun both stages, while setColor, setZoom and setScrollOffset rerun only the second.
 */
package com.a.a.widget;

import com.sellero.tycoon.Game;

public class ScrollingLabel extends Widget {
   public ComposedWidget frame;
   public ComposedWidget background;
   // The background highlight under the name the market screen uses (the same widget).
   public ComposedWidget infoPanel;
   public ImageWidget arrow;
   com.badlogic.gdx.graphics.g2d.GlyphLayout layout = new com.badlogic.gdx.graphics.g2d.GlyphLayout();
   com.badlogic.gdx.graphics.g2d.BitmapFont font;
   /**
    * Index of the first glyph run kept in paginated mode, moved one step at a time by
    * scrollForward and scrollBack.
    */
   public int scrollOffset;
   public int visibleCount;
   /**
    * Number of runs the full text wrapped into, recorded by applyLayout before any runs are
    * trimmed.
    */
   public int totalCount;
   /**
    * Final text scale chosen by layoutText; zoomX and zoomY multiply it only when the layout is
    * built and drawn.
    */
   public float textZoom;
   public int alignX;
   public String text;
   int alignY;
   int maxLines;
   float zoomX;
   float zoomY;
   float fontScale;
   float sizeRatio;
   boolean clipped;
   boolean paginated;
   boolean multiline;
   boolean autoFit;
   boolean centerText;
   boolean padded;
   boolean percentSized;
   boolean autoHeight;
   public float drawX;
   float textX;
   float textY;
   public float textWidth;
   float textHeight;
   /**
    * Origin passed to the font cache in draw, derived in applyLayout from drawX and textY.
    */
   float renderX;
   float renderY;
   int frameStyle;
   public float tint;
   float angle;
   float layer;
   float paddingX;
   float paddingY;
   private float[] color;

   @Override
   public void needsRedraw() {
   }

   public ScrollingLabel(Game game, com.badlogic.gdx.graphics.g2d.BitmapFont font, float[] color, int frameStyle, float sizeRatio, int alignX, int alignY) {
      // context must be set before any setter below, because layoutText and baseFontSize read its
      // fontCache. color and text must also be set before setZoom reaches applyLayout.
      this.context = game;
      this.alignX = alignX;
      this.color = color;
      this.frameStyle = frameStyle;
      this.sizeRatio = sizeRatio;
      this.alignY = alignY;
      this.visible = true;
      this.active = true;
      this.drawn = true;
      // A non-null placeholder lets the setters below run layoutText before real text arrives.
      // Until setLayout supplies bounds, the width and height are zero, so fontScale comes out as
      // zero.
      this.text = "ERROR";
      if(frameStyle != 0) {
         this.frame = new ComposedWidget(frameStyle, game);
      }

      // Uses a frame of type 19 with the blank tint. Because it is assigned to infoPanel as well,
      // changing either field's widget changes both.
      this.background = new ComposedWidget(19, game);
      this.background.setTint(game.assets.blank);
      this.infoPanel = this.background;
      this.setZoom(1.0F, 1.0F);
      this.setAutoFit(false);
      this.setFont(font);
      this.setPadded(true);
      this.setMultiline(false);
      this.setPercentSizedFlag(false);
   }

   private void layoutText(boolean positionOnly) {
      float baseSize = this.baseFontSize();
      boolean indented = false;
      // frame style 36 reserves room on the left side of the text
      if(this.frame != null && this.frame.type == 36) {
         indented = true;
      }

      // The indent is 12% of the height, for example 6 for a height of 50, and it is applied only
      // for frame type 36.
      float indent = this.height * 0.12F;
      // When positionOnly is true, the earlier scale, padding and text box are kept, and only the
      // anchor point, the box and the render origin are recomputed.
      if(!positionOnly) {
         // When percentSized is set, the scale ignores the height. Otherwise, a height of 64 with
         // a sizeRatio of 0.5 and a base of 32 gives a fontScale of 1.
         if(this.percentSized) {
            this.fontScale = 100.0F * this.sizeRatio / baseSize;
         } else {
            this.fontScale = this.height * this.sizeRatio / baseSize;
         }

         if(this.padded) {
            // With fontScale 1 and base 32, paddingX is 16 and paddingY is 6.4, and autoFit raises
            // paddingY to 12.8.
            this.paddingX = this.fontScale * baseSize * 0.5F;
            this.paddingY = this.fontScale * baseSize * 0.2F;
            if(this.autoFit) {
               this.paddingY += baseSize * this.fontScale * 0.2F;
            }
         } else {
            this.paddingY = this.paddingX = 0.0F;
         }

         this.textWidth = this.width - this.paddingX * 2.0F;
         this.textHeight = this.height - this.paddingY * 2.0F;
         // Padding never shrinks the text box below 80% of the width. For example, a width of 100
         // with paddingX 16 would give 68, which is raised to 80 before any indent is taken off.
         if(this.textWidth < this.width * 0.8F) {
            this.textWidth = this.width * 0.8F;
         }

         if(indented) {
            this.textWidth -= indent;
         }
      }

      // Any alignX other than 1, 8 or 16 leaves textX at its previous value.
      if(this.alignX == 1) {
         this.textX = this.x + this.width / 2.0F;
      } else if(this.alignX == 8) {
         this.textX = this.x + this.paddingX;
      } else if(this.alignX == 16) {
         this.textX = this.x + this.width - this.paddingX;
      }

      if(indented) {
         this.textX += indent;
      }

      // Anchor height: 0 uses the middle, 2 uses y, and 1 uses y plus the height. applyLayout then
      // adds part of the layout height to the anchor so that the text sits centred, on the bottom
      // edge, or hanging from the top edge.
      if(this.alignY == 0) {
         this.textY = this.y + this.height / 2.0F;
      } else if(this.alignY == 2) {
         this.textY = this.y;
      } else if(this.alignY == 1) {
         this.textY = this.y + this.height;
      }

      // With null text, none of the text, frame, background or arrow layout is updated.
      if(this.text != null) {
         if(!positionOnly) {
            // Paginated text keeps the full scale because overflowing lines are trimmed later.
            // Clipped text always asks fitScale for a scale that honours maxLines. Other text is
            // measured first and is refitted only when it is taller than the padded height.
            if(this.paginated) {
               this.textZoom = this.fontScale;
            } else if(this.clipped) {
               this.textZoom = this.context.fontCache.fitScale(this.text, this.textWidth, this.textHeight, this.font, this.fontScale, this.maxLines);
            } else {
               this.context.fontCache.setFontScale(this.font, this.fontScale);
               float measuredHeight = this.context.fontCache.measureHeight(this.font, this.text, this.textWidth);
               float availableHeight = this.height - this.paddingY * 2.0F;
               if(measuredHeight > availableHeight) {
                  this.textZoom = this.context.fontCache.fitScale(this.text, this.textWidth, availableHeight, this.font, this.fontScale);
               } else {
                  this.textZoom = this.fontScale;
               }
            }
         }

         if(this.multiline) {
            // size the frame and background to the laid out text
            this.context.fontCache.setFontScale(this.font, this.textZoom);
            this.layout.setText(this.font, this.text, this.font.getColor(), this.textWidth, this.alignX, true);
            // The box width follows the wrapped text plus padding on both sides, and it is centred
            // on where the text actually lies. For left alignment, text 80 wide starting at textX
            // 20 gives a box centre of 60.
            float boxWidth = this.layout.width + this.paddingX * 2.0F;
            float boxCenterX = this.x;
            if(this.alignX == 1) {
               boxCenterX = this.x + this.width / 2.0F;
            } else if(this.alignX == 8) {
               boxCenterX = this.textX + this.layout.width / 2.0F;
            } else if(this.alignX == 16) {
               boxCenterX = this.textX - this.layout.width / 2.0F;
            }

            float boxY = this.y;
            float boxHeight = this.height;
            // With autoHeight, the box fits the wrapped text plus vertical padding. For bottom
            // alignment (alignY 2) it starts paddingY below y, so the padding surrounds text that
            // rests on y.
            if(this.autoHeight) {
               boxHeight = this.layout.height + this.paddingY * 2.0F;
               if(this.alignY == 0) {
                  boxY = this.y + this.height / 2.0F - boxHeight / 2.0F;
               } else if(this.alignY == 2) {
                  boxY = this.y - this.paddingY;
               } else if(this.alignY == 1) {
                  boxY = this.y + this.height - boxHeight + this.paddingY;
               }
            }

            if(this.frame != null) {
               this.frame.layout(boxCenterX - boxWidth / 2.0F, boxY, boxWidth, boxHeight, this.layer, this.angle, this.tint);
            }

            if(this.background != null) {
               this.background.layout(boxCenterX - boxWidth / 2.0F, boxY, boxWidth, boxHeight, this.layer, this.angle, this.tint);
            }
         } else {
            if(this.frame != null) {
               this.frame.layout(this.x, this.y, this.width, this.height, this.layer, this.angle, this.tint);
            }

            if(this.background != null) {
               float backgroundTint = this.tint;
               // Under frame type 9 the background is laid out at 45% of the tint.
               if(this.frame != null && this.frame.type == 9) {
                  backgroundTint *= 0.45F;
               }

               this.background.layout(this.x, this.y, this.width, this.height, this.layer, this.angle, backgroundTint);
            }
         }

         // Centring applies only to left-aligned text. For example, x 0, width 200 and a measured
         // width of 80 give a drawX of 60.
         if(this.centerText) {
            if(this.alignX == 8) {
               this.context.fontCache.setFontScale(this.font, this.textZoom);
               float measuredWidth = this.context.fontCache.measureWidth(this.font, this.text, this.textWidth);
               this.drawX = this.x + this.width / 2.0F - measuredWidth / 2.0F;
            } else {
               this.drawX = this.textX;
            }
         } else {
            this.drawX = this.textX;
         }

         if(this.arrow != null) {
            if(this.frame != null) {
               // The arrow covers the frame when there is one, and the widget's own bounds
               // otherwise.
               this.arrow.setSizeAndPosition(this.frame.getX(), this.frame.getCenterY(), this.frame.width, this.frame.height);
            } else {
               this.arrow.setSizeAndPosition(this.getX(), this.getCenterY(), this.width, this.height);
            }
         }

         this.applyLayout(positionOnly);
      }
   }

   public void setSizeRatio(float sizeRatio) {
      this.sizeRatio = sizeRatio;
      this.layoutText(false);
   }

   /**
    * The text height as a share of the widget height, like the constructor's sizeRatio.
    */
   public void setTextSize(float sizeRatio) {
      this.setSizeRatio(sizeRatio);
   }

   public void setFontScale(float sizeRatio) {
      this.setSizeRatio(sizeRatio);
   }

   public void setScale(float sizeRatio) {
      this.setSizeRatio(sizeRatio);
   }

   /**
    * Horizontal alignment as in layoutText: 1 centre, 8 left, 16 right.
    */
   public void setAlignment(int alignX) {
      this.alignX = alignX;
      this.layoutText(false);
   }

   public void setBounds(float x, float y, float width, float height, float layer, float angle, float tint) {
      this.setLayout(x, y, width, height, layer, angle, tint, false);
   }

   @Override
   public void setLayout(float x, float y, float width, float height, float layer, float angle, float tint, boolean positionOnly) {
      this.x = x;
      this.y = y;
      this.width = width;
      this.height = height;
      this.layer = layer;
      this.angle = angle;
      this.tint = tint;
      this.layoutText(positionOnly);
      // The hit area follows the background, so in multiline mode clicks are taken within the text
      // box rather than the given bounds.
      if(this.background != null) {
         this.setHitArea(this.background.x, this.background.y, this.background.getRight(), this.background.getTop());
      } else {
         this.setHitArea(x, y, x + width, y + height);
      }

   }

   public void setMaxLines(int maxLines) {
      // clipped is only ever set to true here, so once a line limit is given, every later fit goes
      // through fitScale with that limit.
      this.clipped = true;
      this.maxLines = maxLines;
      this.layoutText(false);
   }

   public void setPaginated(boolean paginated) {
      // This does not relayout, so the change shows only after the next setter or setLayout runs
      // layoutText or applyLayout.
      this.paginated = paginated;
   }

   public void setColor(float[] color) {
      // The array itself is stored, so later changes to the caller's array show up on the next
      // layout or draw.
      this.color = color;
      this.applyLayout(false);
   }

   @Override
   public boolean pointerMoved(float x, float y) {
      return false;
   }

   @Override
   public void setParentAlpha(float parentAlpha) {
      // The parent alpha reaches the arrow and the frame but not the background, which is drawn at
      // the fixed alphas set in draw.
      super.setParentAlpha(parentAlpha);
      if(this.arrow != null) {
         this.arrow.setParentAlpha(parentAlpha);
      }

      if(this.frame != null) {
         this.frame.setParentAlpha(parentAlpha);
      }

   }

   public void setScrollOffset(int scrollOffset) {
      this.scrollOffset = scrollOffset;
      this.applyLayout(false);
   }

   @Override
   public boolean mouseDown(float x, float y) {
      return false;
   }

   public void setAlpha(float alpha) {
      this.alpha = alpha;
      if(this.arrow != null) {
         // The arrow is kept at a quarter of the label's alpha.
         this.arrow.setAlpha(0.25F * alpha);
      }

      if(this.frame != null) {
         this.frame.setAlpha(alpha);
      }

   }

   @Override
   public void draw(com.badlogic.gdx.graphics.g2d.SpriteBatch batch) {
      if(this.visible && this.active && this.drawn && this.shown) {
         if(this.frame != null) {
            this.frame.draw(batch);
         }

         if(this.arrow != null) {
            this.arrow.draw(batch);
         }

         // A press takes precedence over hover, and draws the background at 0.6 alpha instead of
         // 0.3.
         if(this.pressed) {
            if(this.background != null) {
               this.background.setAlpha(0.6F);
               this.background.draw(batch);
            }
         } else if(this.hovered && this.background != null) {
            this.background.setAlpha(0.3F);
            this.background.draw(batch);
         }

         if(this.text != null) {
            // The scale and colour are set again before drawing, because the font object may have
            // been rescaled by other calls through fontCache since the layout was built.
            this.context.fontCache.setFontScale(this.font, this.textZoom * this.zoomX, this.textZoom * this.zoomY);
            this.font.setColor(this.color[0], this.color[1], this.color[2], this.parentAlpha * this.alpha);
            com.badlogic.gdx.graphics.g2d.BitmapFontCache cache = this.font.getCache();
            cache.clear();
            // Draws the layout that applyLayout last built, so a label that has never been laid
            // out draws nothing useful.
            cache.addText(this.layout, this.renderX, this.renderY);
            cache.setAlphas(this.alpha * this.parentAlpha);
            cache.draw(batch);
         }
      }
   }

   public void setAutoFit(boolean autoFit) {
      this.autoFit = autoFit;
   }

   public void setFitText(boolean autoFit) {
      this.setAutoFit(autoFit);
   }

   public void setPercentSizedFlag(boolean percentSized) {
      this.percentSized = percentSized;
   }

   public void createArrow() {
      this.arrow = new ImageWidget(this.context, this.context.assets.arrowImage, this.context.assets.blank);
      this.arrow.setAlpha(0.25F);
   }

   // The scroll indicator of a paginated label.
   public void initScrollBar() {
      this.createArrow();
   }

   public void setAutoHeight(boolean autoHeight) {
      this.autoHeight = autoHeight;
      this.layoutText(false);
   }

   public void setPadded(boolean padded) {
      this.padded = padded;
      this.layoutText(false);
   }

   // the two large fonts are rendered at twice the base size
   private float baseFontSize() {
      // Returns 64 for the large and huge fonts and 32 for every other font.
      return this.font != this.context.fontCache.hugeFont && this.font != this.context.fontCache.largeFont?32.0F:64.0F;
   }

   public com.badlogic.gdx.math.Vector3 getTextBounds() {
      this.context.fontCache.setFontScale(this.font, this.textZoom);
      com.badlogic.gdx.math.Vector3 bounds = this.context.fontCache.measureBounds(this.font, this.text, this.textWidth);
      if(this.alignX == 1) {
         bounds.x = this.textX + bounds.x / 2.0F;
      }

      if(this.text.length() == 0) {
         bounds.y = this.y + this.height / 2.0F;
         bounds.z = 0.0F;
      } else {
         bounds.y = this.y + this.height / 2.0F - bounds.y / 2.0F;
      }

      // z always ends as the font's cap height, whichever branch ran above.
      bounds.z = this.font.getCapHeight();
      return bounds;
   }

   public void setCenterText(boolean centerText) {
      this.centerText = centerText;
      this.layoutText(false);
   }

   public void setCentered(boolean centerText) {
      this.setCenterText(centerText);
   }

   public float getTextX() {
      // Gives the left edge of the laid-out text. For example, centred text 40 wide around textX
      // 100 starts at 80.
      float layoutWidth = this.measureTextWidth();
      float left = 0.0F;
      if(this.alignX == 1) {
         left = this.textX - layoutWidth / 2.0F;
      } else if(this.alignX == 8) {
         left = this.textX;
      } else if(this.alignX == 16) {
         left = this.textX - layoutWidth;
      }

      return left;
   }

   public void applyLayout(boolean positionOnly) {
      if(this.paginated) {
         // The visible line count is refreshed first, so the trimming below uses the current
         // textHeight and zoom.
         this.updateVisibleCount();
      }

      if(this.font != null && this.text != null) {
         this.renderX = this.drawX;
         this.renderY = this.textY;
         int align = this.alignX;
         if(!positionOnly) {
            this.context.fontCache.setFontScale(this.font, this.textZoom * this.zoomX, this.textZoom * this.zoomY);
            this.font.setColor(this.color[0], this.color[1], this.color[2], this.parentAlpha * this.alpha);
            this.layout.setText(this.font, this.text, this.font.getColor(), this.textWidth, align, true);
            float baseSize = this.baseFontSize();
            if(this.alignX == 1) {
               // centred lines ending in a space are shifted by half a space width
               for(int index = 0; index < this.layout.runs.size - 1; ++index) {
                  com.badlogic.gdx.graphics.g2d.GlyphLayout.GlyphRun run = this.layout.runs.get(index);
                  if(run.glyphs.size > 2 && run.glyphs.get(run.glyphs.size - 1).id == 32) {
                     run.x = run.x + 0.5F * this.textZoom * baseSize;
                  }
               }
            }

            if(this.paginated) {
               // For example, with 10 runs, a scrollOffset of 3 and a visibleCount of 4, the first
               // three runs are removed and then trailing runs until runs 3 to 6 remain.
               this.totalCount = this.layout.runs.size;

               int index;
               for(index = 0; index < this.scrollOffset && this.layout.runs.size > 0; ++index) {
                  this.layout.runs.removeIndex(0);
               }

               while(this.layout.runs.size > this.visibleCount) {
                  this.layout.runs.removeIndex(this.layout.runs.size - 1);
               }
            }
         }

         // The GlyphLayout already aligns each line within textWidth, so the origin moves to the
         // box's left edge. For example, centred text with a textX of 150 and a width of 100
         // starts at 100.
         if(this.textWidth > 0.0F) {
            if(align == 1) {
               this.renderX -= this.textWidth / 2.0F;
            } else if(align == 8) {
               ;
            } else if(align == 16) {
               this.renderX -= this.textWidth;
            }
         }

         if(this.alignY == 0) {
            this.renderY += this.layout.height / 2.0F;
         } else if(this.alignY == 2) {
            this.renderY += this.layout.height;
         }

         if(this.paginated) {
            // Kept runs keep their original offsets below the first line, so lifting the origin by
            // scrollOffset line heights brings the first kept run back to the top.
            this.renderY += this.font.getLineHeight() * (float)this.scrollOffset;
         }

         if(this.centerText && this.alignX == 8) {
            // Recentres using the width of the layout just built, without changing the renderX
            // computed above.
            this.drawX = this.x + this.width / 2.0F - this.layout.width / 2.0F;
         }
      }

   }

   public void setFont(com.badlogic.gdx.graphics.g2d.BitmapFont font) {
      this.font = font;
      this.layoutText(false);
   }

   public void setMultiline(boolean multiline) {
      this.multiline = multiline;
      this.layoutText(false);
   }

   public void setText(String text) {
      this.text = text;
      // A null text leaves the previous layout in place, and draw then skips the text.
      if(text != null) {
         this.layoutText(false);
      }

   }

   /**
    * Shows the value as a whole number.
    */
   public void setProgress(float value) {
      // The cast truncates toward zero, so 3.9 shows as 3 and -2.7 shows as -2.
      this.setText(Integer.toString((int)value));
   }

   public void setZoom(float zoomX, float zoomY) {
      this.zoomX = zoomX;
      this.zoomY = zoomY;
      // Zoom scales only the built layout and the drawing. fontScale, textZoom and the frame stay
      // as they are because layoutText is not rerun.
      this.applyLayout(false);
   }

   public float measureTextWidth() {
      this.context.fontCache.setFontScale(this.font, this.textZoom);
      // Rebuilds the shared layout at textZoom, without zoom or line trimming, and this replaces
      // what applyLayout left for draw until applyLayout runs again.
      this.layout.setText(this.font, this.text, this.font.getColor(), this.textWidth, this.alignX, true);
      return this.layout.width;
   }

   public void scrollForward() {
      // With 10 runs and 4 visible lines, the offset stops at 6. Both counts come from the last
      // paginated applyLayout.
      if(this.scrollOffset < this.totalCount - this.visibleCount) {
         this.setScrollOffset(this.scrollOffset + 1);
      }

   }

   public void scrollBack() {
      if(this.scrollOffset > 0) {
         this.setScrollOffset(this.scrollOffset - 1);
      }

   }

   private void updateVisibleCount() {
      if(this.text != null) {
         this.context.fontCache.setFontScale(this.font, this.textZoom * this.zoomX, this.textZoom * this.zoomY);
         float lineHeight = this.font.getLineHeight();
         this.visibleCount = (int)(this.textHeight / lineHeight);
      }
   }
}
