/*
 * General settings page with four framed sections for tutorial, silent UI, lighting and graphics
 * quality, plus two VolumePanel rows built with false and true. Each card's listener calls one
 * setter on the owning OptionsScreen2, and that setter writes a Game field. layoutChildren reads
 * those same fields back to set each card's touchable and locked state, so the locked card marks
 * the current choice. refresh places everything on a one-column, four-row grid inside image, using
 * ratios taken from the screen's fields. Panels and labels go only into drawables, while the cards
 * also go into widgets.
 */
package com.a.a.ui;

import com.sellero.tycoon.GameUtil;
import com.a.a.widget.Card;
import com.a.a.widget.ComposedWidget;
import com.a.a.widget.Group;
import com.a.a.widget.Margins;
import com.a.a.widget.ScrollingLabel;

import java.util.Iterator;

class SettingsPanel extends Group {
    final OptionsScreen2 screen;
    ComposedWidget firstSectionPanel;
    ScrollingLabel firstSectionLabel;
    ComposedWidget tutorialPanel;
    ScrollingLabel tutorialLabel;
    Card tutorialResetButton;
    Card tutorialOffButton;
    Card tutorialOnButton;
    ComposedWidget lightingPanel;
    ScrollingLabel lightingLabel;
    Card lightingOnButton;
    Card lightingOffButton;
    ComposedWidget silentPanel;
    ScrollingLabel silentLabel;
    Card silentOnButton;
    Card silentOffButton;
    VolumePanel lowQualityGroup;
    VolumePanel highQualityGroup;
    /**
     * This card is created with drawn cleared and is kept out of both lists. layoutChildren still
     * writes the window size into its label, and refresh lays it across the full width of the
     * graphics quality section.
     */
    Card firstSectionToggle;
    Card qualityOffButton;
    Card qualityMaxButton;

    public SettingsPanel(OptionsScreen2 optionsScreen2) {
        super();
        screen = optionsScreen2;

        setImage(optionsScreen2.game);
        firstSectionPanel = new ComposedWidget(32, optionsScreen2.game);
        firstSectionPanel.setBackground(true, true, false, optionsScreen2.panelWidth, optionsScreen2.game.assets.frameTint);
        firstSectionLabel = new ScrollingLabel(optionsScreen2.game, optionsScreen2.game.fontCache.font, optionsScreen2.game.assets.labelColor, 0, optionsScreen2.itemHeightRatio, 1, 0);
        firstSectionLabel.setAlpha(optionsScreen2.labelScale);
        tutorialPanel = new ComposedWidget(32, optionsScreen2.game);
        tutorialPanel.applyFlags(false, false);
        tutorialPanel.setBackground(true, true, false, optionsScreen2.panelWidth, optionsScreen2.game.assets.frameTint);
        tutorialLabel = new ScrollingLabel(optionsScreen2.game, optionsScreen2.game.fontCache.font, optionsScreen2.game.assets.labelColor, 0, optionsScreen2.itemHeightRatio, 1, 0);
        tutorialLabel.setText("TUTORIAL");
        tutorialResetButton = new com.a.a.widget.Card(13, optionsScreen2.game.audioMixer, optionsScreen2.game);
        tutorialOffButton = new com.a.a.widget.Card(13, optionsScreen2.game.audioMixer, optionsScreen2.game);
        tutorialOnButton = new com.a.a.widget.Card(13, optionsScreen2.game.audioMixer, optionsScreen2.game);
        tutorialResetButton.setLabel("RESET");
        tutorialOffButton.setLabel("Off");
        tutorialOnButton.setLabel("On");
        tutorialResetButton.setActionListener(new TutorialResetListener(this));
        tutorialOffButton.setActionListener(new TutorialOffListener(this));
        tutorialOnButton.setActionListener(new TutorialOnListener(this));
        lightingPanel = new ComposedWidget(32, optionsScreen2.game);
        lightingPanel.applyFlags(false, false);
        lightingPanel.setBackground(true, true, false, optionsScreen2.panelWidth, optionsScreen2.game.assets.frameTint);
        lightingLabel = new ScrollingLabel(optionsScreen2.game, optionsScreen2.game.fontCache.font, optionsScreen2.game.assets.labelColor, 0, optionsScreen2.itemHeightRatio, 1, 0);
        lightingLabel.setText("LIGHTING");
        lightingOnButton = new com.a.a.widget.Card(13, optionsScreen2.game.audioMixer, optionsScreen2.game);
        lightingOffButton = new com.a.a.widget.Card(13, optionsScreen2.game.audioMixer, optionsScreen2.game);
        lightingOnButton.setLabel("On");
        lightingOffButton.setLabel("Off");
        lightingOnButton.setActionListener(new LightingOnListener(this));
        lightingOffButton.setActionListener(new LightingOffListener(this));
        silentPanel = new ComposedWidget(32, optionsScreen2.game);
        silentPanel.applyFlags(false, false);
        silentPanel.setBackground(true, true, false, optionsScreen2.panelWidth, optionsScreen2.game.assets.frameTint);
        silentLabel = new ScrollingLabel(optionsScreen2.game, optionsScreen2.game.fontCache.font, optionsScreen2.game.assets.labelColor, 0, optionsScreen2.itemHeightRatio, 1, 0);
        silentLabel.setText("SILENT UI");
        silentOnButton = new com.a.a.widget.Card(13, optionsScreen2.game.audioMixer, optionsScreen2.game);
        silentOffButton = new com.a.a.widget.Card(13, optionsScreen2.game.audioMixer, optionsScreen2.game);
        silentOnButton.setLabel("On");
        silentOffButton.setLabel("Off");
        silentOnButton.setActionListener(new SilentOnListener(this));
        silentOffButton.setActionListener(new SilentOffListener(this));
        drawables.add(silentPanel);
        drawables.add(silentOnButton);
        drawables.add(silentOffButton);
        drawables.add(silentLabel);
        widgets.add(silentOnButton);
        widgets.add(silentOffButton);
        drawables.add(firstSectionPanel);
        drawables.add(firstSectionLabel);
        drawables.add(lightingPanel);
        drawables.add(lightingLabel);
        drawables.add(lightingOnButton);
        drawables.add(lightingOffButton);
        widgets.add(lightingOnButton);
        widgets.add(lightingOffButton);
        drawables.add(tutorialPanel);
        drawables.add(tutorialLabel);
        drawables.add(tutorialResetButton);
        drawables.add(tutorialOffButton);
        drawables.add(tutorialOnButton);
        widgets.add(tutorialResetButton);
        widgets.add(tutorialOffButton);
        widgets.add(tutorialOnButton);
        lowQualityGroup = new VolumePanel(optionsScreen2, false);
        highQualityGroup = new VolumePanel(optionsScreen2, true);
        drawables.add(lowQualityGroup);
        drawables.add(highQualityGroup);
        Card button;
        // Each VolumePanel's cards join widgets one by one, while the panels themselves are added
        // only to drawables.
        for (Iterator<Card> e = lowQualityGroup.buttons.iterator(); e.hasNext(); widgets.add(button)) {
            button = e.next();
        }

        Card button1;
        for (Iterator<Card> e1 = highQualityGroup.buttons.iterator(); e1.hasNext(); widgets.add(button1)) {
            button1 = e1.next();
        }

        firstSectionToggle = new com.a.a.widget.Card(13, optionsScreen2.game.audioMixer, optionsScreen2.game);
        qualityOffButton = new com.a.a.widget.Card(13, optionsScreen2.game.audioMixer, optionsScreen2.game);
        qualityMaxButton = new com.a.a.widget.Card(13, optionsScreen2.game.audioMixer, optionsScreen2.game);
        firstSectionToggle.drawn = false;
        firstSectionLabel.setText("GRAPHICS QUALITY");
        widgets.add(qualityOffButton);
        qualityOffButton.setTouchable(true);
        qualityOffButton.setActionListener(new QualityOffListener(this));
        drawables.add(qualityOffButton);
        widgets.add(qualityMaxButton);
        qualityMaxButton.setTouchable(true);
        qualityMaxButton.setActionListener(new QualityMaxListener(this));
        drawables.add(qualityMaxButton);
        qualityMaxButton.setLabel(optionsScreen2.game.strings.qualityMaxLabel);
        // The two quality labels come from game.strings rather than literals.
        qualityOffButton.setLabel(optionsScreen2.game.strings.qualityOffLabel);
    }

    @Override
    public void refresh(boolean flag) {
        // The base refresh runs first; after it, image's bounds drive the whole layout below.
        super.refresh(flag);

        // The spacing f is 5% of the image height and serves as margin and gap on a grid of one
        // column and four rows. Row index 3 holds tutorial and silent UI, row 2 holds graphics
        // quality and lighting, and rows 1 and 0 hold the high and low VolumePanels at full cell
        // width.
        float f = image.height * 0.05F;
        Margins margins = GameUtil.layoutGrid(image.width, image.height, image.x, image.y, 1, 4, f, f, f, 10F, true, true, 0.0F, 0.0F);
        float f1 = margins.cellHeight * 0.25F;
        // Two sections share each upper row, so each is half of the cell width less the gap f; for
        // example, a cell width of 740 with f 30 gives 355.
        float f2 = (margins.cellWidth - f) / 2.0F;
        tutorialPanel.layout(margins.startX, margins.startY + 3F * margins.stepY, f2, margins.cellHeight, textureOffsetX, textureOffsetY, f1);
        // The label height f3 and bottom gap f4 come from the tutorial panel's height and are
        // reused for every section, since all are laid out with the same cell height. With a
        // height of 120 they are 30 and 12, leaving f5 at 78 for the buttons.
        float f3 = tutorialPanel.height * screen.topMarginRatio;
        float f4 = screen.bottomMarginRatio * tutorialPanel.height;
        float f5 = margins.cellHeight - f3 - f4;
        // The label's y is the value onActivate returns minus f3 and f4, so the label sits above
        // the bottom gap.
        tutorialLabel.setBounds(tutorialPanel.x, tutorialPanel.onActivate() - f3 - f4, tutorialPanel.width, f3, width, height, 0.0F);
        tutorialLabel.setAlpha(screen.labelScale);
        // The padding f6 is 10% of f5, which is 7.8 in the example. The button height f7 is the
        // space between the panel's bottom and the label, less two paddings.
        float f6 = f5 * screen.paddingRatio;
        float f7 = tutorialLabel.y - tutorialPanel.y - 2.0F * f6;
        // These are the widths for three, two and one buttons, with padding between them and on
        // both sides. In the example they are (355 - 31.2)/3 ≈ 107.9, (355 - 23.4)/2 = 165.8 and
        // 355 - 15.6 = 339.4.
        float f8 = (tutorialPanel.width - 4F * f6) / 3F;
        float f9 = (tutorialPanel.width - 3F * f6) / 2.0F;
        float f10 = tutorialPanel.width - 2.0F * f6;
        // The tutorial cards chain left to right as On, Off, Reset, each starting one padding past
        // the previous card's right edge. That is why each must be laid out before the next.
        tutorialOnButton.layout(tutorialPanel.x + f6, tutorialPanel.y + f6, f8, f7, width, height, screen.rowSpacing * height);
        tutorialOffButton.layout(tutorialOnButton.getRight() + f6, tutorialPanel.y + f6, f8, f7, width, height, screen.rowSpacing * height);
        tutorialResetButton.layout(tutorialOffButton.getRight() + f6, tutorialPanel.y + f6, f8, f7, width, height, screen.rowSpacing * height);
        // The right-hand column starts f2 + f past the left one, leaving the gap f between the
        // sections.
        silentPanel.layout(margins.startX + f2 + f, margins.startY + 3F * margins.stepY, f2, margins.cellHeight, textureOffsetX, textureOffsetY, f1);
        silentLabel.setBounds(silentPanel.x, silentPanel.onActivate() - f3 - f4, silentPanel.width, f3, width, height, 0.0F);
        silentLabel.setAlpha(screen.labelScale);
        silentOnButton.layout(silentPanel.x + f6, silentPanel.y + f6, f9, f7, width, height, screen.rowSpacing * height);
        silentOffButton.layout(silentOnButton.getRight() + f6, silentPanel.y + f6, f9, f7, width, height, screen.rowSpacing * height);
        lightingPanel.layout(margins.startX + f2 + f, margins.startY + 2.0F * margins.stepY, f2, margins.cellHeight, textureOffsetX, textureOffsetY, f1);
        lightingLabel.setBounds(lightingPanel.x, lightingPanel.onActivate() - f3 - f4, lightingPanel.width, f3, width, height, 0.0F);
        lightingLabel.setAlpha(screen.labelScale);
        lightingOnButton.layout(lightingPanel.x + f6, lightingPanel.y + f6, f9, f7, width, height, screen.rowSpacing * height);
        lightingOffButton.layout(lightingOnButton.getRight() + f6, lightingPanel.y + f6, f9, f7, width, height, screen.rowSpacing * height);
        firstSectionPanel.layout(margins.startX, margins.startY + 2.0F * margins.stepY, f2, margins.cellHeight, textureOffsetX, textureOffsetY, f1);
        firstSectionLabel.setBounds(firstSectionPanel.x, firstSectionPanel.onActivate() - f3 - f4, firstSectionPanel.width, f3, width, height, 0.0F);
        firstSectionToggle.layout(firstSectionPanel.x + f6, firstSectionPanel.y + f6, f10, f7, width, height, screen.rowSpacing * height);
        highQualityGroup.layout(margins.startX, margins.startY + margins.stepY, margins.cellWidth, margins.cellHeight, textureOffsetX, textureOffsetY, f1);
        lowQualityGroup.layout(margins.startX, margins.startY, margins.cellWidth, margins.cellHeight, textureOffsetX, textureOffsetY, f1);
        // The quality cards share the graphics quality section with firstSectionToggle, with Max
        // on the left and Off to its right.
        qualityMaxButton.layout(firstSectionPanel.x + f6, firstSectionPanel.y + f6, f9, f7, width, height, screen.rowSpacing * height);
        qualityOffButton.layout(qualityMaxButton.getRight() + f6, firstSectionPanel.y + f6, f9, f7, width, height, screen.rowSpacing * height);
    }

    @Override
    public void layoutChildren() {
        // The VolumePanels refresh their own selection before the cards below are updated.
        lowQualityGroup.refreshSelection();
        highQualityGroup.refreshSelection();
        // The tutorial cards only take touches while gameRunning or titleFlag is set.
        boolean flag = screen.game.gameRunning || screen.game.titleFlag;
        tutorialResetButton.setTouchable(flag);
        tutorialOnButton.setTouchable(flag);
        tutorialOffButton.setTouchable(flag);
        // Locking also requires the card to be touchable, so when neither flag is set neither
        // tutorial card is locked, whatever hintsEnabled holds.
        tutorialOnButton.setLocked(tutorialOnButton.touchable && screen.game.hintsEnabled);
        tutorialOffButton.setLocked(tutorialOffButton.touchable && !screen.game.hintsEnabled);
        lightingOnButton.setTouchable(true);
        lightingOffButton.setTouchable(true);
        // The card that matches the current value is locked and the other is left free.
        lightingOnButton.setLocked(screen.game.lighting);
        lightingOffButton.setLocked(!screen.game.lighting);
        // The label is the window width and height joined by x; for example, a 1280 by 720 window
        // gives 1280x720.
        firstSectionToggle.setLabel((new StringBuilder()).append(screen.game.windowWidth).append("x").append(screen.game.windowHeight).toString());
        silentOnButton.setTouchable(true);
        silentOffButton.setTouchable(true);
        silentOnButton.setLocked(screen.game.exitPending);
        silentOffButton.setLocked(!screen.game.exitPending);
        // Only levels 2 and 0 lock a card, so level 1 leaves both quality cards free.
        qualityMaxButton.setLocked(screen.game.difficultyLevel == 2);
        qualityOffButton.setLocked(screen.game.difficultyLevel == 0);
    }
}
