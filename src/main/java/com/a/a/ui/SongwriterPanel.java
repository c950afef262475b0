/*
 * Shows up to five band members as selectable row cards under a header that holds a title panel
 * and three role cards for lyrics, melody and rhythm. The constructor builds every widget once,
 * refresh derives all bounds from the panel's image size, and layoutChildren syncs enabled, locked
 * and visible state with game.songState.currentSong and game.band.members. Presses go to small
 * handler objects that call back into the host screen through panel.host. The four row lists are
 * parallel: entry i of each belongs to row i.
 */
package com.a.a.ui;

import com.sellero.tycoon.BandMember;
import com.badlogic.gdx.utils.Array;
import com.game.core.widget.Achievement;
import com.a.a.widget.BarWidget;
import com.a.a.widget.Card;
import com.a.a.widget.ComposedWidget;
import com.a.a.widget.Group;
import com.a.a.widget.ImageWidget;
import com.a.a.widget.ScrollingLabel;
import com.a.a.widget.Widget;

class SongwriterPanel extends Group {
	/**
	 * Supplies game, assets and state to this panel; the handlers reach the screen's actions
	 * through this field.
	 */
	final NewGameScreen host;
	ComposedWidget headerBox;
	Achievement titleField;
	/**
	 * rowList holds the row cards, iconList their name labels, badgeList the images whose region
	 * layoutChildren swaps to a role icon, and markList the images used to position those badges.
	 */
	Array rowList;
	Array iconList;
	Array badgeList;
	Array markList;
	ComposedWidget sectionBox;
	/**
	 * bottomButton calls shuffleRoster and shows LYRICS, middleButton calls removeLastSlot and
	 * shows MELODY, topButton calls clearSlots and shows RHYTHM.
	 */
	Card bottomButton;
	Card middleButton;
	Card topButton;
	BarWidget lyricsLabel;
	BarWidget melodyLabel;
	BarWidget rhythmLabel;

	public SongwriterPanel(final NewGameScreen host) {
		super();
		this.host = host;
		this.addCaption(host.game);

		this.caption.setText("SONGWRITERS");
		this.headerBox = new ComposedWidget(19, host.game);
		this.headerBox.setTint(host.game.assets.accentTint);
		this.drawables.add(this.headerBox);
		this.titleField = new Achievement(host.game, 1, false);
		this.drawables.add(this.titleField);
		this.rowList = new Array();
		this.iconList = new Array();
		this.badgeList = new Array();
		this.markList = new Array();
		this.sectionBox = new ComposedWidget(19, host.game);
		this.sectionBox.setTint(host.game.assets.accentTint);
		this.drawables.add(this.sectionBox);
		// Each row's card gets a RowSelectHandler with index i and shows its label as content,
		// keeping index i aligned across all four lists.
		for (int i = 0; i < 5; ++i) {
			final Card label = new Card(13, host.game.cardStyle, host.game);
			this.rowList.add(label);
			this.drawables.add(label);
			this.widgets.add(label);
			label.setActionListener(new RowSelectHandler(this, i));
			final ImageWidget slotIcon =
					new ImageWidget(host.game, host.game.assets.tickRegion, host.game.assets.accentTint);
			this.markList.add(slotIcon);
			final ImageWidget sep = new ImageWidget(host.game, host.game.assets.arrowRegion,
					host.game.assets.overlayTint);
			this.badgeList.add(sep);
			this.drawables.add(sep);
			final ScrollingLabel scoreBar = new ScrollingLabel(host.game,
					host.game.fonts.smallFont, host.game.assets.textColor, 0, 0.6f, 8, 0);
			this.iconList.add(scoreBar);
			this.drawables.add(scoreBar);
			((Card) this.rowList.get(i)).setContent((Widget) this.iconList.get(i));
		}

		this.bottomButton = new Card(14, host.game.cardStyle, host.game);
		this.middleButton = new Card(14, host.game.cardStyle, host.game);
		this.topButton = new Card(14, host.game.cardStyle, host.game);
		this.bottomButton.setActionListener(new TopButtonHandler(this));
		this.middleButton.setActionListener(new MiddleButtonHandler(this));
		this.topButton.setActionListener(new BottomButtonHandler(this));
		// Only the cards go into widgets as well as drawables; labels and images are added to
		// drawables alone.
		this.drawables.add(this.bottomButton);
		this.drawables.add(this.middleButton);
		this.drawables.add(this.topButton);
		this.widgets.add(this.bottomButton);
		this.widgets.add(this.middleButton);
		this.widgets.add(this.topButton);
		this.lyricsLabel = new BarWidget(host.game, 7);
		this.melodyLabel = new BarWidget(host.game, 7);
		this.rhythmLabel = new BarWidget(host.game, 7);
		this.lyricsLabel.setBackground(host.game.assets.barRegion);
		this.melodyLabel.setBackground(host.game.assets.barRegion);
		this.rhythmLabel.setBackground(host.game.assets.barRegion);
		this.lyricsLabel.setIcon(host.game.assets.lyricsIcon);
		this.melodyLabel.setIcon(host.game.assets.melodyIcon);
		this.rhythmLabel.setIcon(host.game.assets.rhythmIcon);
		this.lyricsLabel.setText("LYRICS");
		this.melodyLabel.setText("MELODY");
		this.rhythmLabel.setText("RHYTHM");
		this.drawables.add(this.lyricsLabel);
		this.drawables.add(this.melodyLabel);
		this.drawables.add(this.rhythmLabel);
		this.bottomButton.setContent(this.lyricsLabel);
		this.middleButton.setContent(this.melodyLabel);
		this.topButton.setContent(this.rhythmLabel);
	}

	@Override
	public void refresh(final boolean staysPushed) {
		super.refresh(staysPushed);
		// Example: image 600 wide and 500 high gives rowHeight 200, gap 10, heroW = min(700, 580)
		// = 580 and heroH 200.
		final float rowHeight = 0.4f * this.image.height;
		float gap = 0.02f * this.image.height;
		float heroW = Math.min(3.5f * rowHeight, this.image.width - 2.0f * gap);
		float heroH = rowHeight;
		// The header is centred horizontally, and its top edge sits 0.15 caption heights above
		// caption.y.
		this.headerBox.setBounds(this.image.centerX() - heroW / 2.0f,
				this.caption.y - heroH + 0.15f * this.caption.height, heroW, heroH,
				this.textureOffsetX, this.textureOffsetY, heroH * 0.1f);

		// With rowHeight 200, inset is 10, slotWidth 377 and buttonWidth 580 - 377 - 30 = 173, so
		// inset, title panel, inset, button column and inset add up to exactly heroW.
		final float inset = 0.05f * rowHeight;
		float slotWidth = heroW * 0.65f;
		final float buttonWidth = heroW - slotWidth - 3.0f * inset;
		final float panelHeight = this.headerBox.height - 2.0f * inset;
		this.titleField.drawPanel(this.headerBox.x + inset,
				this.headerBox.y + inset, slotWidth, panelHeight,
				this.textureOffsetX, this.textureOffsetY, heroH * 0.1f);
		final float spacing = 0.01f * rowHeight;
		// Three cards and two spacings fill panelHeight: (180 - 4) / 3 gives about 58.7 per card.
		final float buttonHeight = (panelHeight - 2.0f * spacing) / 3.0f;
		// topButton starts at titleField.y; middleButton and bottomButton each start one spacing
		// above the previous card's top(), stacking the column in increasing y.
		this.topButton.setBounds(this.titleField.getRight() + inset,
				this.titleField.y, buttonWidth, buttonHeight,
				this.textureOffsetX, this.textureOffsetY, buttonHeight * 0.17f);
		this.middleButton.setBounds(this.topButton.x, this.topButton.top()
				+ spacing, buttonWidth, buttonHeight, this.textureOffsetX,
				this.textureOffsetY, buttonHeight * 0.17f);
		this.bottomButton.setBounds(this.middleButton.x,
				this.middleButton.top() + spacing, buttonWidth, buttonHeight,
				this.textureOffsetX, this.textureOffsetY, buttonHeight * 0.17f);
		// All three labels take their width and height from bottomButton's inner size; the three
		// cards were given identical dimensions above.
		float labelInset = 0.1f * this.topButton.height;
		this.lyricsLabel.setBounds(this.bottomButton.innerX, this.bottomButton.innerY + labelInset,
				1.0f * this.bottomButton.innerWidth - 1.0f * labelInset, this.bottomButton.innerHeight - 2.0f * labelInset,
				this.textureOffsetX, this.textureOffsetY, 0.0f);
		this.melodyLabel.setBounds(this.middleButton.innerX, this.middleButton.innerY + labelInset,
				1.0f * this.bottomButton.innerWidth - 1.0f * labelInset, this.bottomButton.innerHeight - 2.0f * labelInset,
				this.textureOffsetX, this.textureOffsetY, 0.0f);
		this.rhythmLabel.setBounds(this.topButton.innerX, this.topButton.innerY + labelInset,
				1.0f * this.bottomButton.innerWidth - 1.0f * labelInset, this.bottomButton.innerHeight - 2.0f * labelInset,
				this.textureOffsetX, this.textureOffsetY, 0.0f);

		// The section box fills the space under the header, leaving 1.5 gaps below and one gap
		// above; example: 260 units free with gap 10 gives sectionH 235 and sectionW = min(470,
		// 580) = 470.
		float sectionH = this.headerBox.y - this.image.y - 2.5f * gap;
		float sectionW = Math.min(2.0f * sectionH, this.image.width - 2.0f * gap);
		this.sectionBox.setBounds(this.image.centerX() - sectionW / 2.0f, this.image.y
				+ 1.5f * gap, sectionW, sectionH, this.textureOffsetX,
				this.textureOffsetY, heroH * 0.1f);

		// gap is reused here relative to sectionH, so five cards and four gaps fill the box inside
		// pad; with sectionH 235: pad 11.75, gap 3.525, cardH = 197.4 / 5, about 39.5.
		float pad = 0.05f * sectionH;
		gap = 0.015f * sectionH;
		float cardH = (sectionH - 2.0f * pad - 4.0f * gap) / 5.0f;
		float iconSize = cardH + 0.5f * gap;
		float stub = iconSize * 0.95f;
		// Row k is placed downward from the box top; the mark sits half an icon width left of the
		// card and is vertically centred on it, the badge is centred on the mark at 95% size, and
		// the label fills the card minus a 10% inset top and bottom.
		for (int k = 0; k < this.rowList.size; ++k) {
			final Card card = (Card) this.rowList.get(k);
			card.setBounds(this.sectionBox.x + pad, this.sectionBox.top() - pad
					- cardH - k * (cardH + gap), this.sectionBox.width - 2.0f
					* pad, cardH, this.textureOffsetX, this.textureOffsetY,
					cardH * 0.27f);
			labelInset = 0.1f * card.height;
			final ImageWidget tick = (ImageWidget) this.markList.get(k);
			tick.setBounds(card.x - 1.5f * iconSize,
					card.centerY() - iconSize / 2.0f, iconSize, iconSize,
					this.textureOffsetX, this.textureOffsetY, heroH * 0.1f);
			final ImageWidget dot = (ImageWidget) this.badgeList.get(k);
			dot.setBounds(tick.centerX() - stub / 2.0f,
					tick.centerY() - stub / 2.0f, stub, stub,
					this.textureOffsetX, this.textureOffsetY, 0.0f);
			final ScrollingLabel lbl = (ScrollingLabel) this.iconList.get(k);
			lbl.setBounds(card.x, card.y + labelInset, card.width,
					card.height - 2.0f * labelInset, this.textureOffsetX,
					this.textureOffsetY, 0.0f);
		}

	}

	@Override
	public void layoutChildren() {
		// The role cards can be used only while a member is selected.
		final BandMember sel = this.host.game.songState.currentSong;
		this.titleField.setArtist(sel);
		this.bottomButton.setEnabled(sel != null);
		this.topButton.setEnabled(sel != null);
		this.middleButton.setEnabled(sel != null);


		// role: 0 lyrics, 1 melody, 2 rhythm
		if (sel != null) {
			// The card matching the selected member's role is locked and the other two unlocked; a
			// role outside 0 to 2 locks none.
			this.bottomButton.setLocked(sel.role == 0);
			this.topButton.setLocked(sel.role == 2);
			this.middleButton.setLocked(sel.role == 1);
		} else {
			// With no selection, all three are unlocked.
			this.bottomButton.setLocked(false);
			this.topButton.setLocked(false);
			this.middleButton.setLocked(false);
		}

		// Rows fill from band.members in order; members past the fifth are not shown, and rows
		// beyond the member count are hidden.
		for (int i = 0; i < 5; ++i) {
			final Card card = (Card) this.rowList.get(i);
			if (i < this.host.game.band.members.size) {
				final BandMember m = this.host.game.band.members.get(i);
				card.visible = true;
				card.setEnabled(true);
				// Compares by reference, so only the row holding the selected member object is
				// locked.
				card.setLocked(this.host.game.songState.currentSong == m);
				final ScrollingLabel lbl = (ScrollingLabel) this.iconList.get(i);
				final ImageWidget tick = (ImageWidget) this.badgeList.get(i);
				lbl.setText(m.name);
				lbl.visible = true;
				// A filled row always shows its badge; any role other than 0, 1 or 2 shows
				// unknownIcon.
				if (m.role == 0) {
					tick.visible = true;
					tick.setRegion(this.host.game.assets.lyricsIcon);
				} else if (m.role == 1) {
					tick.visible = true;
					tick.setRegion(this.host.game.assets.melodyIcon);
				} else if (m.role == 2) {
					tick.visible = true;
					tick.setRegion(this.host.game.assets.rhythmIcon);
				} else {
					tick.visible = true;
					tick.setRegion(this.host.game.assets.unknownIcon);
				}
			} else {
				// Empty rows are disabled and unlocked, and their label and badge are hidden too,
				// so a name left over from an earlier call never shows.
				card.setEnabled(false);
				card.visible = false;
				card.setLocked(false);
				final ScrollingLabel lbl = (ScrollingLabel) this.iconList.get(i);
				final ImageWidget tick = (ImageWidget) this.badgeList.get(i);
				lbl.visible = false;
				tick.visible = false;
			}
		}
	}
}
