/*
 * Shows one band job as a panel, with an artist card across the top, a member button at the bottom
 * left and a 2x2 grid of four accessory slot cards beside it. The constructor builds every widget
 * once. It adds the tappable cards and the artist card to widgets, and everything else to
 * drawables. refresh sizes and places them all from the panel image's bounds, and layoutChildren
 * decides what is visible, touchable, coloured and labelled from the band member that holds this
 * job. Taps go through small listeners back to the owning CareerPanel: the member button calls
 * startCareer, a slot card calls applyDifficulty and a slot's action button calls learnSkill, the
 * last two with the slot index.
 */
package com.a.a.ui;

import com.sellero.tycoon.BandMember;
import com.sellero.tycoon.GameUtil;
import com.game.core.widget.Achievement;
import com.a.a.widget.Card;
import com.a.a.widget.ComposedWidget;
import com.a.a.widget.Group;
import com.a.a.widget.ImageWidget;
import com.a.a.widget.ScrollingLabel;

class HirePanel extends Group {
    final CareerPanel screen;
    /**
     * Per-slot arrays, four entries each and kept parallel: slot i's icon, name label, description
     * label, card, action button and empty and locked overlays all sit at index i.
     */
    ImageWidget[] accessoryIcons = new ImageWidget[4];
    ScrollingLabel[] accessoryNameLabels = new ScrollingLabel[4];
    ScrollingLabel[] accessoryDescLabels = new ScrollingLabel[4];
    Card[] slotCards = new Card[4];
    Card[] slotActionButtons = new Card[4];
    ImageWidget[] emptySlotIcons = new ImageWidget[4];
    ImageWidget[] lockedSlotIcons = new ImageWidget[4];
    /**
     * Job this panel stands for; layoutChildren looks the band member up by it, and the
     * constructor puts its name into the missing-member message.
     */
    int job;
    ComposedWidget backdrop;
    ImageWidget jobIcon;
    ScrollingLabel powerLabel;
    ScrollingLabel jobDescriptionLabel;
    /**
     * Artist card at the top; layoutChildren hands it the member, or null, and refresh makes it
     * interactive only while the career screen's careerActive is set.
     */
    Achievement artistPanel;
    Card memberButton;
    ScrollingLabel missingMemberLabel;
    ScrollingLabel hintLabel;

    /**
     * Creates and wires every widget here; refresh and layoutChildren only move, recolour, retext
     * and show or hide these same objects.
     */
    public HirePanel(CareerPanel careerPanel, int job) {
        this.screen = careerPanel;
        setImage(careerPanel.game);
        this.job = job;
        this.backdrop = new ComposedWidget(19, this.screen.game);
        this.backdrop.setColor(this.screen.game.assets.dimColor);
        this.backdrop.setAlpha(0.25f);
        this.backdrop.setStage(4);
        this.backdrop.setStage(5);
        for (int i = 0; i < 4; i++) {
            ImageWidget imageWidget = new ImageWidget(this.screen.game, this.screen.game.assets.emptyIcon, this.screen.game.assets.normalColor);
            ScrollingLabel scrollingLabel = new ScrollingLabel(this.screen.game, this.screen.game.fonts.labelFont, this.screen.game.assets.dimColor, 0, 0.35f, 1, 0);
            scrollingLabel.setAlpha(0.25f);
            scrollingLabel.setText("ACCESSORY");
            scrollingLabel.setMaxLines(1);
            scrollingLabel.setText("ACCESSORY");
            ScrollingLabel scrollingLabel2 = new ScrollingLabel(this.screen.game, this.screen.game.fonts.labelFont, this.screen.game.assets.dimColor, 0, 0.29f, 8, 0);
            scrollingLabel2.setMaxLines(2);
            scrollingLabel2.setAutoFit(true);
            Card card = new Card(13, this.screen.game.inputHandler, this.screen.game);
            card.setFrontTexture(this.screen.game.assets.slotButtonTexture, 0.75f, 0.75f, false, false, this.screen.game.assets.normalColor);
            // Within each slot the small action button goes to learnSkill and the card behind it
            // to applyDifficulty, both bound to this loop's index i.
            card.setActionListener(new SlotActionListener(this, i));
            // Only the cards and the artist card are added to widgets; icons and labels are added
            // to drawables alone.
            this.widgets.add(card);
            Card card2 = new Card(13, this.screen.game.inputHandler, this.screen.game);
            card2.background.setColor(this.screen.game.assets.cardColor);
            card2.setActionListener(new SlotHireListener(this, i));
            this.widgets.add(card2);
            ImageWidget imageWidget2 = new ImageWidget(this.screen.game, this.screen.game.assets.emptySlotTexture, this.screen.game.assets.normalColor);
            ImageWidget imageWidget3 = new ImageWidget(this.screen.game, this.screen.game.assets.lockTexture, this.screen.game.assets.normalColor);
            this.emptySlotIcons[i] = imageWidget2;
            this.lockedSlotIcons[i] = imageWidget3;
            this.accessoryIcons[i] = imageWidget;
            this.accessoryNameLabels[i] = scrollingLabel;
            this.accessoryDescLabels[i] = scrollingLabel2;
            this.slotCards[i] = card2;
            this.slotActionButtons[i] = card;
        }
        this.jobIcon = new ImageWidget(this.screen.game, this.screen.game.assets.emptyIcon, this.screen.game.assets.normalColor);
        this.powerLabel = new ScrollingLabel(this.screen.game, this.screen.game.fonts.labelFont, this.screen.game.assets.normalColor, 0, 0.35f, 1, 0);
        this.powerLabel.setMaxLines(2);
        ScrollingLabel scrollingLabel3 = this.powerLabel;
        scrollingLabel3.setText("POWER");
        this.jobDescriptionLabel = new ScrollingLabel(this.screen.game, this.screen.game.fonts.labelFont, this.screen.game.assets.dimColor, 0, 0.35f, 1, 0);
        this.jobDescriptionLabel.setMaxLines(2);
        this.jobDescriptionLabel.setAutoFit(true);
        this.artistPanel = new Achievement(this.screen.game, 0, true);
        this.widgets.add(this.artistPanel);
        this.memberButton = new Card(13, this.screen.game.inputHandler, this.screen.game);
        this.memberButton.background.setColor(this.screen.game.assets.cardColor);
        this.memberButton.setActionListener(new RecruitButtonListener(this));
        this.widgets.add(this.memberButton);
        // Drawables order is the artist card, the backdrop, then each slot's seven widgets in
        // turn, then the member button and job icon, with the two message labels added last.
        this.drawables.add(this.artistPanel);
        this.drawables.add(this.backdrop);
        for (int i = 0; i < 4; i++) {
            this.drawables.add(this.slotCards[i]);
            this.drawables.add(this.emptySlotIcons[i]);
            this.drawables.add(this.lockedSlotIcons[i]);
            this.drawables.add(this.accessoryIcons[i]);
            this.drawables.add(this.accessoryNameLabels[i]);
            this.drawables.add(this.accessoryDescLabels[i]);
            this.drawables.add(this.slotActionButtons[i]);
            // Of the seven per-slot widgets only the empty icon, accessory icon, description label
            // and action button become children of the slot card; the name label and locked icon
            // are not attached to it.
            this.slotCards[i].addChild(this.emptySlotIcons[i]);
            this.slotCards[i].addChild(this.accessoryIcons[i]);
            this.slotCards[i].addChild(this.accessoryDescLabels[i]);
            this.slotCards[i].addChild(this.slotActionButtons[i]);
        }
        this.drawables.add(this.memberButton);
        this.drawables.add(this.jobIcon);
        this.memberButton.addChild(this.jobIcon);
        this.missingMemberLabel = new ScrollingLabel(this.screen.game, this.screen.game.fonts.messageFont, this.screen.game.assets.dimColor, 0, 0.2f, 1, 0);
        this.missingMemberLabel.setAlpha(0.5f);
        ScrollingLabel scrollingLabel4 = this.missingMemberLabel;
        // Built once from the job name here, so layoutChildren only toggles this label's
        // visibility and never changes its text.
        scrollingLabel4.setText(String.format("You don't have a %s", this.screen.game.texts.getJobName(job)));
        this.drawables.add(this.missingMemberLabel);
        this.hintLabel = new ScrollingLabel(this.screen.game, this.screen.game.fonts.messageFont, this.screen.game.assets.dimColor, 0, 0.3f, 1, 0);
        this.hintLabel.setAlpha(0.5f);
        this.drawables.add(this.hintLabel);
    }

    @Override // com.a.a.widget.Group
    public void refresh(boolean forced) {
        super.refresh(forced);
        // The panel image is laid out first because every bound below is derived from its x, y,
        // width and height.
        this.image.layout(this.image.x, this.image.y, this.image.width, this.image.height, this.textureOffsetX, this.textureOffsetY, this.image.height * 0.035f);
        // The missing-member message takes the middle half of the panel height, and the hint fills
        // 80% of the gap below it, centred there. With image.y 0 and height 1000 the message spans
        // 250 to 750, so the hint is 200 tall and centred on 125. The hint reads the message's y,
        // so it must be placed after the message.
        float messageHeight = this.image.height * 0.5f;
        this.missingMemberLabel.setBounds(this.image.x, this.image.getCenterY() - (messageHeight / 2.0f), this.image.width, messageHeight, this.textureOffsetX, this.textureOffsetY, this.textureScale);
        float hintHeight = (this.missingMemberLabel.y - this.image.y) * 0.8f;
        float hintCenterY = (this.missingMemberLabel.y + this.image.y) / 2.0f;
        this.hintLabel.setBounds(this.image.x, hintCenterY - (hintHeight / 2.0f), this.image.width, hintHeight, this.textureOffsetX, this.textureOffsetY, this.textureScale);
        // Worked sizes for a panel 1000 tall: margin 20, artist card 650, lowerHeight 1000 - 650 -
        // 60 = 290, each slot card (290 - 20) / 2 = 135 tall, cardScale 27, iconSize 135 and
        // textScale (135 - 13.5) / 2 * 0.35, about 21.26.
        float artistHeight = this.image.height * 0.65f;
        float margin = this.image.height * 0.02f;
        this.artistPanel.interactive = this.screen.careerActive;
        this.artistPanel.drawPanel(this.image.x + margin, this.image.getTop() - margin - artistHeight, this.image.width - (2.0f * margin), artistHeight, this.textureOffsetX, this.textureOffsetY, this.textureScale);
        float lowerHeight = this.image.height - artistHeight - (3.0f * margin);
        // The member button is as wide as the artist portrait. While careerActive, it spans from
        // the ego background's left edge to the portrait's right edge instead. Both cases read
        // bounds set by drawPanel just above, so that call must come first.
        float buttonWidth = this.artistPanel.portrait.width;
        if (this.screen.careerActive) {
            buttonWidth = this.artistPanel.portrait.getRight() - this.artistPanel.egoBackground.x;
        }
        float cardHeight = (lowerHeight - margin) / 2.0f;
        // The two card columns share the width that is left after four margins and the member
        // button.
        float cardWidth = (this.image.width - (4.0f * margin) - buttonWidth) / 2.0f;
        float cardScale = cardHeight * 0.2f;
        float iconSize = cardHeight * 1.0f;
        float textScale = (cardHeight - (0.1f * iconSize)) / 2.0f * 0.35f;
        this.memberButton.layout(this.image.x + margin, this.image.y + margin, buttonWidth, lowerHeight, this.textureOffsetX, this.textureOffsetY, cardScale);
        // The job icon is a square 90% of the button's height, centred on the button; the power
        // label fills the rest of the button to its right.
        float jobIconSize = this.memberButton.height * 0.9f;
        this.jobIcon.setLayout(this.memberButton.getCenterX() - (jobIconSize / 2.0f), this.memberButton.getCenterY() - (jobIconSize / 2.0f), jobIconSize, jobIconSize, this.textureOffsetX, this.textureOffsetY, 0.0f);
        float powerLabelWidth = this.memberButton.width - this.jobIcon.width;
        float powerLabelHeight = this.jobIcon.height;
        this.powerLabel.setBounds(this.jobIcon.getRight(), this.jobIcon.y, powerLabelWidth, powerLabelHeight, this.textureOffsetX, this.textureOffsetY, textScale);
        float descriptionHeight = this.memberButton.height * 0.5f;
        this.jobDescriptionLabel.setBounds(this.memberButton.x, this.memberButton.getCenterY() - (descriptionHeight / 2.0f), this.memberButton.width, descriptionHeight, this.textureOffsetX, this.textureOffsetY, textScale);
        // The backdrop reaches from the panel bottom to half a margin above the member button. In
        // the 1000-tall example it is 320 tall, stopping below the artist card, which starts at
        // 330.
        this.backdrop.layout(this.image.x, this.image.y, this.image.width, this.memberButton.getTop() - this.image.y + (0.5f * margin), this.textureOffsetX, this.textureOffsetY, this.textureScale * 0.5f);
        // With the HUD shown, each slot card shifts right by half a margin and loses a full margin
        // of width; when GameUtil.hideHud is set, both become zero.
        float hudInset = !GameUtil.hideHud ? margin : 0.0f;
        // Slot cards form a 2x2 grid to the right of the member button, top row first
        int index = 0;
        // Slot indices fill the grid as 0 top-left, 1 top-right, 2 bottom-left and 3 bottom-right.
        for (int row = 1; row >= 0; row--) {
            for (int column = 0; column < 2; column++) {
                Card card = this.slotCards[index];
                card.layout(this.memberButton.getRight() + (hudInset / 2.0f) + 0.0f + margin + (column * (cardWidth + margin)), this.image.y + margin + (row * (cardHeight + margin)), cardWidth - 0.0f - hudInset, cardHeight, this.textureOffsetX, this.textureOffsetY, cardScale);
                card.x -= 0.0f;
                // After layout the inner x and width are copied from the outer ones, and the width
                // is set again to cardWidth minus the inset.
                card.innerX = card.x;
                card.width = cardWidth - hudInset;
                card.innerWidth = card.width;
                // The action button is a square as tall as its card, flush with the card's right
                // edge.
                this.slotActionButtons[index].layout(card.getRight() - card.height, card.y, card.height, card.height, this.textureOffsetX, this.textureOffsetY, cardScale);
                index++;
            }
        }
        // Runs after the grid loop because it reads each card's final bounds and its action
        // button's x.
        for (int i = 0; i < 4; i++) {
            Card card2 = this.slotCards[i];
            Card card3 = this.slotActionButtons[i];
            ImageWidget imageWidget = this.accessoryIcons[i];
            imageWidget.setLayout(card2.x, card2.getCenterY() - (iconSize / 2.0f), iconSize, iconSize, this.textureOffsetX, this.textureOffsetY, 0.0f);
            // The name and description labels share one rectangle, from the icon's right edge to
            // the action button's left edge.
            this.accessoryNameLabels[i].setBounds(imageWidget.getRight(), card2.y, card3.x - imageWidget.getRight(), card2.height, this.textureOffsetX, this.textureOffsetY, textScale);
            this.accessoryDescLabels[i].setBounds(imageWidget.getRight(), card2.y, card3.x - imageWidget.getRight(), card2.height, this.textureOffsetX, this.textureOffsetY, textScale);
            // Both overlays are centred on the card at 90% of its width and height.
            this.emptySlotIcons[i].setSizeAndPosition(card2.getCenterX(), card2.getCenterY(), card2.width * 0.9f, card2.height * 0.9f);
            this.lockedSlotIcons[i].setSizeAndPosition(card2.getCenterX(), card2.getCenterY(), card2.width * 0.9f, card2.height * 0.9f);
        }
    }

    @Override // com.a.a.widget.Group
    public void layoutChildren() {
        // Looks up the member that holds this job; null means the job is unfilled, and the artist
        // card is given that null as well.
        BandMember member = this.screen.game.band.getMember(this.job);
        this.artistPanel.setArtist(member);
        if (member == null) {
            // No member holds this job: hide the slots and explain how to hire one
            this.missingMemberLabel.visible = true;
            // The hint shows while memberCount is at most maxMembers. With exactly three members
            // it names the lvl 1 skill, and with any other count the lvl 2 skill. For example, 4
            // members and maxMembers 4 gives the fifth-member text, while 5 members and maxMembers
            // 4 hides the hint.
            if (this.screen.game.band.memberCount <= this.screen.game.band.maxMembers) {
                this.hintLabel.visible = true;
                if (this.screen.game.band.memberCount == 3) {
                    ScrollingLabel scrollingLabel = this.hintLabel;
                    scrollingLabel.setText("You need to learn the Master of Puppets lvl 1 skill to hire a fourth member");
                } else {
                    ScrollingLabel scrollingLabel2 = this.hintLabel;
                    scrollingLabel2.setText("You need to learn the Master of Puppets lvl 2 skill to hire a fifth member");
                }
            } else {
                this.hintLabel.visible = false;
            }
            // Every tap target is disabled and the icons go back to the placeholder or empty image
            // in the dim colour, so nothing left from an earlier member stays shown or tappable.
            this.memberButton.setTouchable(false);
            for (int i = 0; i < 4; i++) {
                this.slotCards[i].setTouchable(false);
                this.accessoryIcons[i].setRegion(this.screen.game.assets.placeholderTexture);
                this.accessoryIcons[i].setColor(this.screen.game.assets.dimColor);
                this.accessoryDescLabels[i].visible = false;
                this.accessoryIcons[i].visible = false;
                this.slotActionButtons[i].visible = false;
                this.accessoryNameLabels[i].visible = false;
                this.slotCards[i].visible = false;
                this.emptySlotIcons[i].visible = false;
                this.lockedSlotIcons[i].visible = false;
            }
            this.jobIcon.setRegion(this.screen.game.assets.emptyIcon);
            this.jobIcon.setColor(this.screen.game.assets.dimColor);
            this.jobDescriptionLabel.visible = false;
            this.backdrop.visible = false;
            this.jobIcon.visible = false;
            this.powerLabel.visible = false;
            this.memberButton.visible = false;
            // Returns early because everything below reads fields of member.
            return;
        }
        // A member exists, so both messages are hidden.
        this.hintLabel.visible = false;
        this.missingMemberLabel.visible = false;
        // Each slot is first fully hidden and untouchable, then its card is shown in one of three
        // states: locked when i is at or past accessorySlots, filled or empty when settings flag 6
        // is set (the slot's tap, CareerPanel.applyDifficulty, asks the same), and otherwise a
        // bare, untouchable card.
        for (int i = 0; i < 4; i++) {
            this.slotActionButtons[i].visible = false;
            this.accessoryIcons[i].visible = false;
            this.accessoryNameLabels[i].visible = false;
            this.slotCards[i].visible = false;
            this.accessoryDescLabels[i].visible = false;
            this.emptySlotIcons[i].visible = false;
            this.lockedSlotIcons[i].visible = false;
            this.slotCards[i].setTouchable(false);
            this.slotCards[i].visible = true;
            // The locked check comes first, so any slot at or past accessorySlots shows only the
            // lock whatever flag 6 says. With accessorySlots 2, slots 2 and 3 are locked.
            if (i >= this.screen.game.band.accessorySlots) {
                this.lockedSlotIcons[i].visible = true;
            } else if (this.screen.game.settingsState.isActivatable(6)) {
                this.slotCards[i].setTouchable(true);
                this.accessoryDescLabels[i].visible = true;
                this.slotActionButtons[i].visible = false;
                // member.effects[i] is the accessory in slot i. When it is present, its icon,
                // description and action button are shown on a cardColor background.
                if (member.effects[i] != null) {
                    this.slotActionButtons[i].visible = true;
                    this.slotActionButtons[i].setTouchable(true);
                    this.accessoryIcons[i].visible = true;
                    this.accessoryIcons[i].setRegion(member.effects[i].icon);
                    this.accessoryIcons[i].setColor(this.screen.game.assets.normalColor);
                    this.accessoryDescLabels[i].setText(member.effects[i].getDescription(this.screen.game, false));
                    this.accessoryDescLabels[i].visible = true;
                    this.accessoryNameLabels[i].setText(member.effects[i].name);
                    // The accessory's name goes into its label, but that label stays hidden; the
                    // description label is the one shown.
                    this.accessoryNameLabels[i].visible = false;
                    this.slotCards[i].background.setColor(this.screen.game.assets.cardColor);
                } else {
                    // For an empty slot the action button is disabled and stays hidden, and the
                    // description is set to "-" yet kept hidden. The empty overlay and
                    // emptyCardColor mark the card instead.
                    this.slotActionButtons[i].setTouchable(false);
                    ScrollingLabel scrollingLabel3 = this.accessoryNameLabels[i];
                    scrollingLabel3.setText("ACCESSORY");
                    this.accessoryIcons[i].setRegion(this.screen.game.assets.emptyIcon);
                    this.accessoryIcons[i].setColor(this.screen.game.assets.dimColor);
                    this.accessoryDescLabels[i].visible = false;
                    ScrollingLabel scrollingLabel4 = this.accessoryDescLabels[i];
                    scrollingLabel4.setText("-");
                    this.slotCards[i].background.setColor(this.screen.game.assets.emptyCardColor);
                    this.emptySlotIcons[i].visible = true;
                }
            }
        }
        // The member button, job icon, power label and description label are shown for any present
        // member, whatever state the slots are in.
        this.jobIcon.visible = true;
        this.powerLabel.visible = true;
        this.memberButton.visible = true;
        this.memberButton.setTouchable(true);
        this.jobIcon.setRegion(member.getJobImage());
        this.jobDescriptionLabel.visible = true;
        this.jobIcon.setColor(this.screen.game.assets.normalColor);
        this.jobDescriptionLabel.setText(member.jobDescription);
        // The button's background colour is taken from the member's getAbilityWeights.
        this.memberButton.background.setColor(member.getAbilityWeights());
    }
}
