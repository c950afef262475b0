/*
 * Lets the player pick a difficulty (0 Normal, 1 Hard, 2 Insane) and set hints on or off before a
 * new game starts. The button listeners call setDifficulty, setHardMode or dismissIfAllowed, and
 * each change ends in refreshButtons. refreshButtons enables buttons by the unlock flags and locks
 * the button that matches the current choice. The chosen difficulty lives in the difficulty field
 * and is mirrored into game.saveSlot, which reset reads back; the hint choice lives directly in
 * game.hintsEnabled. pointerMoved lays out a framed main panel holding a title, two setting rows
 * and a begin button.
 */
package com.a.a.ui;

import com.a.a.widget.Card;
import com.a.a.widget.ComposedWidget;
import com.a.a.widget.Margins;
import com.a.a.widget.ScrollingLabel;
import com.badlogic.gdx.utils.Array;
import com.sellero.tycoon.Game;
import com.sellero.tycoon.GameUtil;

public class NewGameScreen2 extends FadingScreen {
   /**
    * Held in the order Normal, Hard, Insane, so a button's index equals the difficulty value it
    * sets; refreshButtons indexes this list by that value.
    */
   Array<Card> difficultyButtons;
   /**
    * Pending choice in 0..2, copied to game.difficulty only when the game begins.
    */
   int difficulty;
   ScrollingLabel recommendLabel;
   ComposedWidget frame;
   ScrollingLabel tutorialLabel;
   Card beginButton;
   ScrollingLabel difficultyLabel;
   ScrollingLabel titleLabel;
   ComposedWidget mainPanel;
   Card offButton;
   Card onButton;
   ScrollingLabel unlockHint;
   Array<ComposedWidget> settingPanels;

   public NewGameScreen2(Game game) {
      this.game = game;
      this.frame = new ComposedWidget(19, game);
      this.frame.setColor(game.assets.primaryColor);
      this.frame.applyFlags(true, false);
      this.difficultyButtons = new Array<>();
      this.settingPanels = new Array<>();
      this.enabled = false;

      // Two background panels, one for the difficulty row and one for the tutorial row; their
      // count sets the number of grid rows in pointerMoved.
      for(int i = 0; i < 2; ++i) {
         ComposedWidget p = new ComposedWidget(19, game);
         p.setAlpha(0.25F);
         p.setColor(game.assets.primaryColor);
         this.settingPanels.add(p);
      }

      this.titleLabel = new ScrollingLabel(game, game.fontCache.menuFont, game.assets.primaryColor, 0, 0.5F, 1, 0);
      this.mainPanel = new ComposedWidget(10, game);
      this.titleLabel.setText("CHOOSE SETTINGS FOR NEW GAME");
      this.onButton = new Card(13, game.audioMixer, game);
      this.onButton.setActionListener(new SettingOnListener(this));
      this.onButton.setLabel("On");
      // Each button is registered in inputListeners so it receives input; the labels are not
      // registered.
      this.inputListeners.add(this.onButton);
      this.offButton = new Card(13, game.audioMixer, game);
      this.offButton.setActionListener(new SettingOffListener(this));
      this.offButton.setLabel("Off");
      this.inputListeners.add(this.offButton);
      Card ce = new Card(13, game.audioMixer, game);
      ce.setActionListener(new DifficultyNormalListener(this));
      ce.setLabel("Normal");
      this.difficultyButtons.add(ce);
      this.inputListeners.add(ce);
      ce = new Card(13, game.audioMixer, game);
      ce.setActionListener(new DifficultyHardListener(this));
      ce.setLabel("Hard");
      this.difficultyButtons.add(ce);
      this.inputListeners.add(ce);
      ce = new Card(13, game.audioMixer, game);
      ce.setActionListener(new DifficultyInsaneListener(this));
      ce.setLabel("Insane");
      this.difficultyButtons.add(ce);
      this.inputListeners.add(ce);
      this.unlockHint = new ScrollingLabel(game, game.fontCache.menuFont, game.assets.primaryColor, 0, 0.4F, 1, 0);
      this.unlockHint.setAlpha(0.6F);
      this.difficultyLabel = new ScrollingLabel(game, game.fontCache.menuFont, game.assets.accentColor, 0, 0.5F, 1, 0);
      this.difficultyLabel.setText("DIFFICULTY");
      this.difficultyLabel.setAlpha(0.9F);
      this.recommendLabel = new ScrollingLabel(game, game.fontCache.menuFont, game.assets.primaryColor, 0, 0.4F, 1, 0);
      this.recommendLabel.setText("Highly recommended for new players");
      this.recommendLabel.setAlpha(0.6F);
      this.tutorialLabel = new ScrollingLabel(game, game.fontCache.menuFont, game.assets.accentColor, 0, 0.5F, 1, 0);
      this.tutorialLabel.setText("TUTORIAL");
      this.tutorialLabel.setAlpha(0.9F);
      this.beginButton = new Card(1, game.audioMixer, game);
      this.beginButton.setActionListener(new BeginListener(this));
      this.beginButton.setLabel("BEGIN");
      this.inputListeners.add(this.beginButton);
      this.setFrame(true);
   }

   @Override
   public void keyTyped(char arg0) {
   }

   @Override
   public void update(float delta) {
      super.update(delta);
   }

   /**
    * Lays out a centred panel at 90% by 80% of the app, a frame 1% of the height around it, a
    * title band in the top 15% and a begin button strip in the bottom 20%. For a 1000x600 app the
    * panel is 900x480, the title band is 72 high and its text box is 810x48, and the begin button
    * is 76.8 high and min(384, 810) = 384 wide. The setting rows fill the space between the title
    * band and the begin strip.
    */
   @Override
   public void pointerMoved(float appWidth, float appHeight) {
      float mainPanelWidth = appWidth * 0.9F;
      float mainPanelHeight = appHeight * 0.8F;
      float panelPadding = 0.035F * appHeight;
      this.mainPanel.layout(appWidth / 2.0F - mainPanelWidth / 2.0F, appHeight / 2.0F - mainPanelHeight / 2.0F, mainPanelWidth, mainPanelHeight, appWidth, appHeight, panelPadding);
      float frameThickness = 0.01F * appHeight;
      this.frame.layout(this.mainPanel.x - frameThickness, this.mainPanel.y - frameThickness, mainPanelWidth + frameThickness * 2.0F, mainPanelHeight + frameThickness * 2.0F, appWidth, appHeight, panelPadding);
      float titleHeight = mainPanelHeight * 0.15F;
      float titleTextWidth = mainPanelWidth * 0.9F;
      float titleTextHeight = mainPanelHeight * 0.1F;
      this.titleLabel.setBounds(this.mainPanel.x + this.mainPanel.width / 2.0F - titleTextWidth / 2.0F, this.mainPanel.y + this.mainPanel.height - titleHeight * 0.5F - titleTextHeight / 2.0F, titleTextWidth, titleTextHeight, appWidth, appHeight, panelPadding);
      float bottomButtonHeight = mainPanelHeight * 0.2F;
      float beginButtonHeight = bottomButtonHeight * 0.8F;
      float bottomButtonWidth = Math.min(beginButtonHeight * 5.0F, mainPanelWidth * 0.9F);
      this.beginButton.layout(this.mainPanel.x + mainPanelWidth / 2.0F - bottomButtonWidth / 2.0F, this.mainPanel.y + bottomButtonHeight / 2.0F - beginButtonHeight / 2.0F, bottomButtonWidth, beginButtonHeight, appWidth, appHeight, beginButtonHeight * 0.3F);
      float boxPadding = Math.min(this.mainPanel.height * 0.05F, this.mainPanel.width * 0.05F);
      float rowPadding = this.mainPanel.height * 0.05F;
      int rows = this.settingPanels.size;
      // A one-column grid with one row per settings panel, inset by boxPadding on each side and
      // placed above the begin strip.
      Margins out = GameUtil.layoutGrid(this.mainPanel.width - boxPadding * 2.0F, this.mainPanel.height - titleHeight - bottomButtonHeight, boxPadding + this.mainPanel.x, this.mainPanel.y + bottomButtonHeight, 1, rows, 0.0F, rowPadding, rowPadding, 0.0F, true, true, 0.0F, 0.0F);

      for(int r = 0; r < rows; ++r) {
         ComposedWidget panel = this.settingPanels.get(r);
         // The offset r - (rows - 1) places row 0 highest: with two rows, r = 0 lands at out.y +
         // stepY and r = 1 at out.y. The difficulty row therefore sits above the tutorial row.
         panel.layout(out.x, out.y - out.stepY * (float)(r - (rows - 1)), out.cellWidth, out.cellHeight, appWidth, appHeight, out.cellHeight * 0.15F);
         float bp = Math.min(panel.width * 0.1F, panel.height * 0.9F);
         // Each panel is split into three stacked cells: cell 2 (top) holds the heading, cell 1
         // holds the buttons and cell 0 holds the hint text.
         Margins out2 = GameUtil.layoutGrid(panel.width - bp * 2.0F, panel.height, panel.x + bp, panel.y, 1, 3, 0.0F, 0.0F, 0.0F, 0.0F, true, true, 0.0F, 0.0F);
         float bp2 = Math.min(out2.cellHeight * 0.1F, out2.cellWidth * 0.1F);
         if (r == 0) {
            this.difficultyLabel.setBounds(out2.x, out2.y + out2.stepY * 2.0F, out2.cellWidth, out2.cellHeight, appWidth, appHeight, out2.cellHeight * 0.25F);
            this.unlockHint.setBounds(out2.x, out2.y + out2.stepY * 0.0F, out2.cellWidth, out2.cellHeight, appWidth, appHeight, out2.cellHeight * 0.25F);
            // The middle cell is split into three columns, one for each difficulty button, in list
            // order.
            Margins out3 = GameUtil.layoutGrid(out2.cellWidth, out2.cellHeight, out2.x, out2.y + out2.stepY, 3, 1, 0.0F, bp2, 0.0F, 4.0F, true, true, 0.0F, 0.0F);

            for(int c = 0; c < 3; ++c) {
               this.difficultyButtons.get(c).layout(out3.x + out3.stepX * (float)c, out3.y, out3.cellWidth, out3.cellHeight, appWidth, appHeight, out3.cellHeight * 0.25F);
            }
         } else {
            this.tutorialLabel.setBounds(out2.x, out2.y + out2.stepY * 2.0F, out2.cellWidth, out2.cellHeight, appWidth, appHeight, out2.cellHeight * 0.25F);
            this.recommendLabel.setBounds(out2.x, out2.y + out2.stepY * 0.0F, out2.cellWidth, out2.cellHeight, appWidth, appHeight, out2.cellHeight * 0.25F);
            // The tutorial row uses two columns: On on the left and Off on the right.
            Margins out3 = GameUtil.layoutGrid(out2.cellWidth, out2.cellHeight, out2.x, out2.y + out2.stepY, 2, 1, 0.0F, bp2, 0.0F, 4.0F, true, true, 0.0F, 0.0F);
            this.onButton.layout(out3.x + out3.stepX * 0.0F, out3.y, out3.cellWidth, out3.cellHeight, appWidth, appHeight, out3.cellHeight * 0.25F);
            this.offButton.layout(out3.x + out3.stepX * 1.0F, out3.y, out3.cellWidth, out3.cellHeight, appWidth, appHeight, out3.cellHeight * 0.25F);
         }
      }

      this.layoutBorders(this.mainPanel, appWidth, appHeight);
   }

   @Override
   public void touchDragged(int arg0, float arg1, float arg2) {
   }

   /**
    * Widgets are drawn back to front, so the setting panels are drawn before the buttons and
    * labels that sit on them.
    */
   @Override
   public void drawChildren(com.badlogic.gdx.graphics.g2d.SpriteBatch sb) {
      this.frame.draw(sb);
      this.mainPanel.draw(sb);
      this.titleLabel.draw(sb);

      for(ComposedWidget w : this.settingPanels) {
         w.draw(sb);
      }

      for(Card w : this.difficultyButtons) {
         w.draw(sb);
      }

      this.onButton.draw(sb);
      this.offButton.draw(sb);
      this.beginButton.draw(sb);
      this.unlockHint.draw(sb);
      this.recommendLabel.draw(sb);
      this.difficultyLabel.draw(sb);
      this.tutorialLabel.draw(sb);
   }

   @Override
   public void keyUp(int arg0) {
   }

   @Override
   public void dispose() {
   }

   /**
    * Restores the last chosen difficulty from game.saveSlot and shows a hint naming the next
    * difficulty to unlock. When Hard is locked a stored 1 falls back to 0, and when only Insane is
    * locked a stored 2 falls back to 0. Once both are unlocked the hint is hidden.
    */
   @Override
   public void reset() {
      super.reset();
      this.difficulty = this.game.saveSlot;
      if (!this.game.unlocks.hardUnlocked) {
         if (this.difficulty == 1) {
            this.difficulty = 0;
         }

         this.unlockHint.visible = true;
         this.unlockHint.setText("Complete the game on Normal to unlock Hard");
      } else if (!this.game.unlocks.insaneUnlocked) {
         if (this.difficulty == 2) {
            this.difficulty = 0;
         }

         this.unlockHint.visible = true;
         this.unlockHint.setText("Complete the game on Hard to unlock Insane");
      } else {
         this.unlockHint.visible = false;
      }

      // refreshButtons indexes the button list by difficulty, so the value read from saveSlot must
      // be 0, 1 or 2.
      this.refreshButtons();
   }

   @Override
   public void load() {
      super.load();
   }

   @Override
   public void updateActors() {
      this.frame.setParentAlpha(this.fade);

      for(Card a : this.difficultyButtons) {
         a.setParentAlpha(this.fade);
      }

      for(ComposedWidget a : this.settingPanels) {
         a.setParentAlpha(this.fade);
      }

      this.mainPanel.setParentAlpha(this.fade);
      this.titleLabel.setParentAlpha(this.fade);
      this.onButton.setParentAlpha(this.fade);
      this.offButton.setParentAlpha(this.fade);
      this.beginButton.setParentAlpha(this.fade);
      this.unlockHint.setParentAlpha(this.fade);
      this.recommendLabel.setParentAlpha(this.fade);
      this.difficultyLabel.setParentAlpha(this.fade);
      this.tutorialLabel.setParentAlpha(this.fade);
   }

   /**
    * Stores the hint setting straight into game.hintsEnabled; the On listener passes true and the
    * Off listener passes false.
    */
   void setHardMode(boolean aEnable) {
      this.game.hintsEnabled = aEnable;
      this.refreshButtons();
   }

   /**
    * A locked choice leaves the current value in place. For example, if Insane is locked and the
    * value is 0, a press with 2 keeps it at 0. saveSlot is still rewritten and the buttons
    * refreshed either way.
    */
   void setDifficulty(int aValue) {
      if (aValue == 0) {
         this.difficulty = 0;
      } else if (aValue == 1 && this.game.unlocks.hardUnlocked) {
         this.difficulty = 1;
      } else if (aValue == 2 && this.game.unlocks.insaneUnlocked) {
         this.difficulty = 2;
      }

      this.game.saveSlot = this.difficulty;
      this.refreshButtons();
   }

   /**
    * The choice is copied into game.difficulty before load, the transition and applySettings run,
    * so those steps see the new value.
    */
   final void dismissIfAllowed() {
      this.game.difficulty = this.difficulty;
      this.load();
      this.game.startTransition(1, true);
      this.game.applySettings();
   }

   /**
    * Hard and Insane can be pressed only once unlocked. All difficulty buttons are unlocked first,
    * so only the current choice ends up locked. For hints, the button matching the current setting
    * is locked: On when hints are enabled, Off otherwise.
    */
   private void refreshButtons() {
      this.difficultyButtons.get(0).setTouchable(true);
      this.difficultyButtons.get(1).setTouchable(this.game.unlocks.hardUnlocked);
      this.difficultyButtons.get(2).setTouchable(this.game.unlocks.insaneUnlocked);
      this.offButton.setTouchable(true);
      this.onButton.setTouchable(true);

      for(Card b : this.difficultyButtons) {
         b.setLocked(false);
      }

      this.difficultyButtons.get(this.difficulty).setLocked(true);
      this.offButton.setLocked(!this.game.hintsEnabled);
      this.onButton.setLocked(this.game.hintsEnabled);
      this.beginButton.setTouchable(true);
   }
}
