/*
 * Shows three save slots, each holding an autosave and a manual save, and turns taps on them into
 * loading a game or choosing a slot for a new game, depending on mode. The constructor builds
 * parallel per-slot widget arrays. reset fills them from game.loadSaveSlot, pointerMoved positions
 * them, and updateActors and drawChildren pass the screen fade to them and draw them. Taps reach
 * tryLoad through SlotLoadListener on the whole-row buttons or SlotPanelListener2 on the per-save
 * panels. Call setMode before reset, because reset and SaveSlotPanel.setSaveInfo read mode to
 * decide which buttons take touches.
 */
package com.a.a.ui;

import com.sellero.tycoon.GameUtil;
import com.sellero.tycoon.Game;
import com.sellero.tycoon.Notice;
import com.game.event.LoadSaveConfirmEvent;
import com.game.event.SaveSlotConfirm;
import com.a.a.widget.Card;
import com.a.a.widget.ComposedWidget;
import com.a.a.widget.ImageWidget;
import com.a.a.widget.Margins;
import com.a.a.widget.ScrollingLabel;
import com.badlogic.gdx.utils.Array;
import java.util.Iterator;

public class LoadGameScreen extends FadingScreen {
   /**
    * Slot and save kind stored when tryLoad asks for confirmation; dismissIfAllowed later loads
    * with them.
    */
   int pendingSlot;
   boolean pendingOverwrite;
   /**
    * In mode 0 taps load a save; in mode 1 they pick a slot for a new game. Set through setMode.
    */
   int mode;
   /**
    * One SaveSlotPanel per slot here and in manualSlots; every per-slot array in this class uses
    * the same index, 0 to 2.
    */
   Array autosaveSlots;
   Array manualSlots;
   /**
    * Whole-row buttons, made touchable by reset only in mode 1.
    */
   Array slotButtons;
   ScrollingLabel titleLabel;
   ComposedWidget backdrop;
   ComposedWidget panel;
   Array slotFrames;
   Array slotBackgrounds;
   Array slotIcons;
   Array slotNumbers;
   Array dateLabels;
   Array nameLabels;
   Array emptyLabels;

   /**
    * Builds every widget up front, and reset fills in texts and visibility later. For each slot,
    * the row button and both panel buttons are registered in inputListeners.
    */
   public LoadGameScreen(Game game) {
      this.enabled = false;
      this.initialized = true;
      this.game = game;
      this.autosaveSlots = new Array();
      this.manualSlots = new Array();
      this.slotButtons = new Array();
      this.titleLabel = new ScrollingLabel(game, game.fontCache.regular, game.assets.primaryColor, 0, 0.5F, 1, 0);
      this.backdrop = new ComposedWidget(19, game);
      this.backdrop.setTint(game.assets.primaryColor);
      this.backdrop.applyFlags(true, false);
      this.panel = new ComposedWidget(10, game);
      this.slotFrames = new Array();
      ScrollingLabel title = this.titleLabel;
      game.strings.getClass();
      title.setText("LOAD GAME");
      this.slotBackgrounds = new Array();
      this.slotIcons = new Array();
      this.slotNumbers = new Array();
      this.dateLabels = new Array();
      this.nameLabels = new Array();
      this.emptyLabels = new Array();

      // Three slots. reset also loops over exactly 3 and pointerMoved lays out a 3-row grid, so
      // all three must change together.
      for(int slot = 0; slot < 3; ++slot) {
         Card button = new Card(2, game.audioMixer, game);
         button.setActionListener(new SlotLoadListener(this, slot));
         this.slotButtons.add(button);
         this.inputListeners.add(button);
         ImageWidget icon = new ImageWidget(game, game.assets.slotIcon, game.assets.primaryColor);
         icon.setAlpha(0.5F);
         this.slotIcons.add(icon);
         ScrollingLabel numberLabel = new ScrollingLabel(game, game.fontCache.large, game.assets.accentColor, 0, 0.5F, 1, 0);
         numberLabel.setAlpha(0.9F);
         // Visible numbers run 1 to 3 for slot indices 0 to 2.
         numberLabel.setText(slot + 1 + "");
         this.slotNumbers.add(numberLabel);
         this.slotFrames.add(new ComposedWidget(18, game));
         SaveSlotPanel manual = new SaveSlotPanel(this, slot, false);
         this.manualSlots.add(manual);
         this.inputListeners.add(manual.button);
         SaveSlotPanel auto = new SaveSlotPanel(this, slot, true);
         this.autosaveSlots.add(auto);
         this.inputListeners.add(auto.button);
         ScrollingLabel label = new ScrollingLabel(game, game.fontCache.regular, game.assets.accentColor, 0, 0.5F, 16, 0);
         label.setAlpha(0.9F);
         this.nameLabels.add(label);
         label = new ScrollingLabel(game, game.fontCache.regular, game.assets.accentColor, 0, 0.5F, 8, 0);
         label.setAlpha(0.9F);
         this.dateLabels.add(label);
         ComposedWidget background = new ComposedWidget(19, game);
         background.setAlpha(0.2F);
         background.applyFlags(true, false);
         background.setTint(game.assets.accentColor);
         this.slotBackgrounds.add(background);
         // Placeholder drawn over a row with no save details; reset toggles its drawn flag.
         label = new ScrollingLabel(game, game.fontCache.large, game.assets.accentColor, 0, 0.25F, 1, 0);
         label.setAlpha(0.35F);
         game.strings.getClass();
         label.setText("EMPTY");
         this.emptyLabels.add(label);
      }

      this.setFrame(true);
   }

   /**
    * Handles a tap on a slot, where autosave tells which of its two saves was tapped. In mode 0 it
    * either loads at once or stores the choice and shows a LoadSaveConfirmEvent. In mode 1 it
    * records game.pendingFade and either asks before reusing a used slot or starts fresh.
    */
   void tryLoad(int slot, boolean autosave) {
      boolean proceed = true;
      if(this.mode == 0) {
         // A manual save more than six months older than the autosave asks for confirmation first.
         if(!autosave) {
            try {
               SaveSlotPanel manual = (SaveSlotPanel)this.manualSlots.get(slot);
               SaveSlotPanel auto = (SaveSlotPanel)this.autosaveSlots.get(slot);
               if(auto.hasSave && manual.hasSave && auto.saveInfo != null && manual.saveInfo != null) {
                  // Titles are split on dots; the second field is used as months and the third as
                  // years. Example: manual fields 3 and 5 with autosave fields 11 and 5 give
                  // (5-5)*12 + (11-3) = 8, above 6, so confirmation is asked. A manual save newer
                  // than the autosave gives a negative gap and loads directly.
                  String[] manualParts = manual.saveInfo.title.split("\\.");
                  String[] autoParts = auto.saveInfo.title.split("\\.");
                  // Titles with fewer than three fields skip the age check and load directly.
                  if(manualParts.length >= 3 && autoParts.length >= 3) {
                     int autoMonths = Integer.parseInt(autoParts[1]);
                     int autoYears = Integer.parseInt(autoParts[2]);
                     int manMonths = Integer.parseInt(manualParts[1]);
                     int manYears = Integer.parseInt(manualParts[2]);
                     if((autoYears - manYears) * 12 + (autoMonths - manMonths) > 6) {
                        this.pendingSlot = slot;
                        // This branch is reached only when autosave is false, so pendingOverwrite
                        // is stored as false here.
                        this.pendingOverwrite = autosave;
                        proceed = false;
                     }
                  }
               }
            } catch (Exception e) {
               // Unreadable dates load without asking.
            }
         }

         if(proceed) {
            // Resets the session and runs load before scheduling the reload of the chosen save;
            // dismissIfAllowed repeats these same three steps.
            this.game.session.reset();
            this.load();
            this.game.scheduleReload(slot, autosave);
         } else {
            this.game.alertLayer.show(new LoadSaveConfirmEvent());
         }
      } else if(this.mode == 1) {
         // Stored before either branch, so the chosen slot is on the game even while the
         // confirmation dialog is showing.
         this.game.pendingFade = slot;
         // A slot counts as used if either save exists. A save that failed to read also counts,
         // because showError sets hasSave.
         if(((SaveSlotPanel)this.autosaveSlots.get(slot)).hasSave || ((SaveSlotPanel)this.manualSlots.get(slot)).hasSave) {
            this.game.alertLayer.show(new SaveSlotConfirm(slot, this.game));
         } else {
            this.load();
            this.game.showPromo();
         }
      }

   }

   @Override
   public void keyTyped(char character) {
   }

   @Override
   public void update(float delta) {
      super.update(delta);
   }

   @Override
   public void pointerMoved(float width, float height) {
      // Panel takes 90% by 80% of the screen, centred, and the backdrop extends 1% of the height
      // beyond it on every side. Example: 1000 by 600 gives a 900 by 480 panel at (50, 60) and a
      // backdrop 6 larger on each edge.
      float panelWidth = 0.9F * width;
      float panelHeight = 0.8F * height;
      float corner = 0.035F * height;
      this.panel.layout(width / 2.0F - panelWidth / 2.0F, height / 2.0F - panelHeight / 2.0F, panelWidth, panelHeight, width, height, corner);
      float border = height * 0.01F;
      this.backdrop.layout(this.panel.x - border, this.panel.y - border, panelWidth + 2.0F * border, panelHeight + 2.0F * border, width, height, corner);
      float titleWidth = 0.9F * panelWidth;
      float titleHeight = 0.1F * panelHeight;
      // Title's bottom sits 1.2 title heights below the panel top, leaving a gap of 0.2 title
      // heights above it.
      this.titleLabel.setBounds(this.panel.x + this.panel.width / 2.0F - titleWidth / 2.0F, this.panel.y + this.panel.height - 1.2F * titleHeight, titleWidth, titleHeight, width, height, corner);
      float sideMargin = 0.1F * panelWidth;
      float rowGap = 0.025F * this.panel.height;
      float rowPadding = 0.01F * this.panel.height;
      // One column of three rows, spanning the panel width minus both side margins and the panel
      // height minus the title.
      Margins rows = GameUtil.layoutGrid(this.panel.width - 2.0F * sideMargin, this.panel.height - titleHeight, this.panel.x + sideMargin, this.panel.y, 1, 3, rowGap, rowPadding, rowPadding, 0.0F, true, true, 0.0F, 0.0F);
      int row = 0;

      for(Iterator frames = this.slotFrames.iterator(); frames.hasNext(); ++row) {
         ComposedWidget frame = (ComposedWidget)frames.next();
         // Margins fields are passed as x (right), y (top), width (left) and height (bottom), and
         // rows.height is the step between rows. The offset height*(size-1-row) puts row 0
         // highest: with three frames, row 0 is raised by 2 steps, row 1 by 1 and row 2 by none.
         frame.layout(rows.right, rows.top - rows.height * (float)row + rows.height * (float)(this.slotFrames.size - 1), rows.left, rows.bottom, width, height, 0.2F * rows.bottom);
         ((Card)this.slotButtons.get(row)).layout(frame.x, frame.y, frame.width, frame.height, width, height, 0.0F);
         ((ScrollingLabel)this.emptyLabels.get(row)).setBounds(frame.x, frame.y, frame.width, frame.height, width, height, 0.0F);
         float cellGap = 0.1F * frame.height;
         float cellPadding = 0.05F * frame.height;
         float labelHeight = 0.25F * rows.bottom;
         // Splits the row into two side-by-side cells over the frame height minus labelHeight,
         // keeping that band for the name and date placed below.
         Margins cells = GameUtil.layoutGrid(frame.width, frame.height - labelHeight, frame.x, frame.y, 2, 1, cellGap, cellPadding, cellPadding, 0.0F, true, true, 0.0F, 0.0F);
         // Column 0 holds the autosave panel and column 1 the manual one, each shifted by column
         // times cells.width.
         int column = 0;
         ((SaveSlotPanel)this.autosaveSlots.get(row)).layout(cells.right + (float)column * cells.width, cells.top, cells.left, cells.bottom, width, height);
         column = 1;
         ((SaveSlotPanel)this.manualSlots.get(row)).layout(cells.right + (float)column * cells.width, cells.top, cells.left, cells.bottom, width, height);
         // Icon is square, capped by both the side margin and the row height. The slot number
         // label takes the same square, so the digit overlays the icon.
         float iconSize = Math.min(0.8F * sideMargin, 0.8F * rows.bottom);
         float iconX = frame.x - this.panel.x;
         ((ImageWidget)this.slotIcons.get(row)).setLayout(iconX - iconSize / 2.0F, frame.y + frame.height / 2.0F - iconSize / 2.0F, iconSize, iconSize, width, height, 0.0F);
         ((ScrollingLabel)this.slotNumbers.get(row)).setBounds(iconX - iconSize / 2.0F, frame.y + frame.height / 2.0F - iconSize / 2.0F, iconSize, iconSize, width, height, 0.0F);
         // Middle of the name/date band: halfway between the frame top and cells.top +
         // cells.bottom, moved down by 3% of the frame height.
         float labelY = (frame.y + frame.height + (cells.top + cells.bottom)) / 2.0F - 0.03F * frame.height;
         float nameWidth = 0.3F * width;
         float barHeight = labelHeight * 0.8F;
         // Bar is narrower than the frame by one labelHeight and is 80% of labelHeight tall. The
         // date starts one bar height inside its left edge and the name ends one bar height inside
         // its right edge.
         float barWidth = frame.width - 1.0F * labelHeight;
         float textInset = barHeight * 1.0F;
         ComposedWidget background = (ComposedWidget)this.slotBackgrounds.get(row);
         background.layout(frame.x + frame.width / 2.0F - barWidth / 2.0F, labelY - barHeight / 2.0F, barWidth, barHeight, width, height, barHeight * 0.25F);
         ((ScrollingLabel)this.nameLabels.get(row)).setBounds(background.x + background.width - textInset - nameWidth, labelY - labelHeight / 2.0F, nameWidth, labelHeight, width, height, labelHeight * 0.3F);
         ((ScrollingLabel)this.dateLabels.get(row)).setBounds(background.x + textInset, labelY - labelHeight / 2.0F, 0.6F * width, labelHeight, width, height, labelHeight * 0.3F);
      }

      this.layoutBorders(this.panel, width, height);
   }

   @Override
   public void touchDragged(int pointer, float x, float y) {
   }

   @Override
   public void drawChildren(com.badlogic.gdx.graphics.g2d.SpriteBatch batch) {
      // Draw order sets stacking: backdrop, panel and title first, then frames, save panels,
      // icons, numbers, bars, names, dates and EMPTY labels, with the row buttons last on top.
      this.backdrop.draw(batch);
      this.panel.draw(batch);
      this.titleLabel.draw(batch);

      Iterator it;
      ComposedWidget frame;
      for(it = this.slotFrames.iterator(); it.hasNext(); frame.draw(batch)) {
         frame = (ComposedWidget)it.next();
      }

      for(it = this.manualSlots.iterator(); it.hasNext(); ((SaveSlotPanel)it.next()).draw(batch)) {
         ;
      }

      for(it = this.autosaveSlots.iterator(); it.hasNext(); ((SaveSlotPanel)it.next()).draw(batch)) {
         ;
      }

      for(it = this.slotIcons.iterator(); it.hasNext(); ((ImageWidget)it.next()).draw(batch)) {
         ;
      }

      for(it = this.slotNumbers.iterator(); it.hasNext(); ((ScrollingLabel)it.next()).draw(batch)) {
         ;
      }

      for(it = this.slotBackgrounds.iterator(); it.hasNext(); ((ComposedWidget)it.next()).draw(batch)) {
         ;
      }

      for(it = this.nameLabels.iterator(); it.hasNext(); ((ScrollingLabel)it.next()).draw(batch)) {
         ;
      }

      for(it = this.dateLabels.iterator(); it.hasNext(); ((ScrollingLabel)it.next()).draw(batch)) {
         ;
      }

      for(it = this.emptyLabels.iterator(); it.hasNext(); ((ScrollingLabel)it.next()).draw(batch)) {
         ;
      }

      for(it = this.slotButtons.iterator(); it.hasNext(); ((Card)it.next()).draw(batch)) {
         ;
      }

   }

   @Override
   public void keyUp(int keycode) {
   }

   @Override
   public void dispose() {
   }

   /**
    * Only modes 0 and 1 change the title. Touch states are not updated here, so reset must run
    * afterwards for the buttons to follow the new mode.
    */
   public void setMode(int mode) {
      this.mode = mode;
      if(mode == 0) {
         ScrollingLabel title = this.titleLabel;
         this.game.strings.getClass();
         title.setText("LOAD GAME");
      } else if(mode == 1) {
         ScrollingLabel title = this.titleLabel;
         this.game.strings.getClass();
         title.setText("SELECT SAVE SLOT FOR NEW GAME");
      }

   }

   /**
    * Rereads all six saves and rebuilds each row's labels. Each read has its own try, so an
    * unreadable save calls prefs.finishLoad and marks only its own panel through showError.
    */
   @Override
   public void reset() {
      super.reset();

      for(int slot = 0; slot < 3; ++slot) {
         Notice autoInfo = null;
         boolean autoFailed = false;

         try {
            autoInfo = this.game.loadSaveSlot(slot, true, this.game);
            ((SaveSlotPanel)this.autosaveSlots.get(slot)).setSaveInfo(autoInfo);
         } catch (Exception e) {
            this.game.prefs.finishLoad();
            autoFailed = true;
            ((SaveSlotPanel)this.autosaveSlots.get(slot)).showError();
         }

         Notice manualInfo = null;
         boolean manualFailed = false;

         try {
            manualInfo = this.game.loadSaveSlot(slot, false, this.game);
            ((SaveSlotPanel)this.manualSlots.get(slot)).setSaveInfo(manualInfo);
         } catch (Exception e) {
            this.game.prefs.finishLoad();
            manualFailed = true;
            ((SaveSlotPanel)this.manualSlots.get(slot)).showError();
         }

         String date = null;
         String name = null;
         // With both reads failed, every row label is hidden, EMPTY included, leaving only the two
         // ERROR panels.
         if(autoFailed && manualFailed) {
            ((ScrollingLabel)this.dateLabels.get(slot)).drawn = false;
            ((ComposedWidget)this.slotBackgrounds.get(slot)).drawn = false;
            ((ScrollingLabel)this.emptyLabels.get(slot)).drawn = false;
            ((ScrollingLabel)this.nameLabels.get(slot)).drawn = false;
         } else {
            // The autosave's details win over the manual save's.
            if(autoInfo != null) {
               name = autoInfo.sender;
               date = autoInfo.body;
            } else if(manualInfo != null) {
               name = manualInfo.sender;
               date = manualInfo.body;
            }

            // A row with no date shows EMPTY instead of the bar and date. Example: a failed
            // autosave read and an empty manual slot leave both infos null, so EMPTY appears
            // beside the autosave's ERROR panel.
            if(date != null) {
               ((ScrollingLabel)this.dateLabels.get(slot)).setText(date);
               ((ScrollingLabel)this.dateLabels.get(slot)).drawn = true;
               ((ComposedWidget)this.slotBackgrounds.get(slot)).drawn = true;
               ((ScrollingLabel)this.emptyLabels.get(slot)).drawn = false;
            } else {
               ((ScrollingLabel)this.dateLabels.get(slot)).drawn = false;
               ((ComposedWidget)this.slotBackgrounds.get(slot)).drawn = false;
               ((ScrollingLabel)this.emptyLabels.get(slot)).drawn = true;
            }

            if(name != null) {
               ((ScrollingLabel)this.nameLabels.get(slot)).setText(name);
               ((ScrollingLabel)this.nameLabels.get(slot)).drawn = true;
            } else {
               ((ScrollingLabel)this.nameLabels.get(slot)).drawn = false;
            }
         }
      }

      Iterator buttons = this.slotButtons.iterator();

      while(buttons.hasNext()) {
         Card button = (Card)buttons.next();
         // Row buttons take touches only in mode 1; in mode 0 only the per-save panel buttons
         // respond, as set in setSaveInfo.
         button.setTouchable(this.mode == 1);
      }

   }

   @Override
   public void load() {
      super.load();
   }

   /**
    * Passes the screen's fade as parent alpha to every widget; SaveSlotPanel.fadeOut does the same
    * for each panel's own widgets.
    */
   @Override
   public void updateActors() {
      this.backdrop.setParentAlpha(this.fade);

      Iterator it;
      SaveSlotPanel slotPanel;
      for(it = this.autosaveSlots.iterator(); it.hasNext(); slotPanel.fadeOut()) {
         slotPanel = (SaveSlotPanel)it.next();
      }

      for(it = this.manualSlots.iterator(); it.hasNext(); slotPanel.fadeOut()) {
         slotPanel = (SaveSlotPanel)it.next();
      }

      for(it = this.slotIcons.iterator(); it.hasNext(); ((ImageWidget)it.next()).setParentAlpha(this.fade)) {
         ;
      }

      for(it = this.slotNumbers.iterator(); it.hasNext(); ((ScrollingLabel)it.next()).setParentAlpha(this.fade)) {
         ;
      }

      for(it = this.nameLabels.iterator(); it.hasNext(); ((ScrollingLabel)it.next()).setParentAlpha(this.fade)) {
         ;
      }

      for(it = this.dateLabels.iterator(); it.hasNext(); ((ScrollingLabel)it.next()).setParentAlpha(this.fade)) {
         ;
      }

      for(it = this.slotBackgrounds.iterator(); it.hasNext(); ((ComposedWidget)it.next()).setParentAlpha(this.fade)) {
         ;
      }

      for(it = this.emptyLabels.iterator(); it.hasNext(); ((ScrollingLabel)it.next()).setParentAlpha(this.fade)) {
         ;
      }

      for(it = this.slotButtons.iterator(); it.hasNext(); ((Card)it.next()).setParentAlpha(this.fade)) {
         ;
      }

      for(it = this.slotFrames.iterator(); it.hasNext(); ((ComposedWidget)it.next()).setParentAlpha(this.fade)) {
         ;
      }

      this.panel.setParentAlpha(this.fade);
      this.titleLabel.setParentAlpha(this.fade);
   }

   /**
    * Carries out the load that tryLoad deferred, using pendingSlot and pendingOverwrite, without
    * repeating any check.
    */
   public void dismissIfAllowed() {
      this.game.session.reset();
      this.load();
      this.game.scheduleReload(this.pendingSlot, this.pendingOverwrite);
   }
}
