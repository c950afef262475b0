/*
 * Builds and draws one row of the develop menu for a single merchandise category. The row has a
 * background, a touchable category button with a title and an income label laid over it, and three
 * ProductSlot entries. The owning DevelopMenuScreen supplies the game and the input listener list.
 * refreshLabels has to run after game state changes so the slots and texts match crowdState, and
 * layout has to run before draw so the widget bounds are set. Pressing the category button goes
 * through CategoryClickListener back to showTooltip, which places an info box over the button.
 */
package com.a.a.ui;

import java.util.Iterator;

import com.sellero.tycoon.GameUtil;
import com.a.a.widget.Card;
import com.a.a.widget.ComposedWidget;
import com.a.a.widget.ScrollingLabel;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.utils.Array;

class ProductCategoryView {
	final DevelopMenuScreen parent;
	public Array<ProductSlot> rows;
	public Card developButton;
	public ScrollingLabel titleLabel;
	public ScrollingLabel incomeLabel;
	/**
	 * Category index. refreshLabels maps 0 to TOUR MERCH, 1 to MAINSTREAM, 2 to FOR KIDS, 3 to FOR
	 * ADULTS and 4 to ORIGINAL WORK; any other value keeps the title "ERROR".
	 */
	public int category;
	public ComposedWidget background;

	public ProductCategoryView(DevelopMenuScreen parent, int category) {
		this.parent = parent;
		this.category = category;
		this.background = new ComposedWidget(32, this.parent.game);
		this.background.applyFlags(false, false);
		this.developButton = new Card(13, this.parent.game.audioMixer, this.parent.game);
		this.developButton.setTouchable(true);
		// The button is put in the parent's input listener list and also marked touchable; its
		// listener reports this row's category, not the action id.
		this.parent.inputListeners.add(this.developButton);
		this.developButton.setActionListener(new CategoryClickListener(this, category));
		this.incomeLabel = new ScrollingLabel(this.parent.game, this.parent.game.fontCache.defaultFont, this.parent.game.assets.primaryColor, 0, 0.6f, 1, 0);
		this.incomeLabel.setMaxLines(1);
		this.titleLabel = new ScrollingLabel(this.parent.game, this.parent.game.fontCache.defaultFont, this.parent.game.assets.primaryColor, 0, 0.6f, 1, 0);
		this.titleLabel.setMaxLines(1);
		this.titleLabel.setAlpha(0.4f);
		this.rows = new Array();
		// Slot numbers 0, 1 and 2 are passed in order, and layout places the slots left to right
		// in that same order.
		for (int n = 0; n < 3; ++n) {
			this.rows.add(new ProductSlot(this.parent, category, n));
		}
	}

	// Shows an info box describing the category next to the category button
	void showTooltip(int productType) {
		String s = "ERROR";
		// i is the current merch level. perUnit is the income at that level, so it is only quoted
		// when i > 0.
		final int i = this.parent.game.crowdState.merchLevel(productType);
		final String perUnit = GameUtil.addThousandsSeparatorsInt(this.parent.game.crowdState.unitIncome(productType, i));

		// The branches are tested in the order 4, 0, 2, 3, 1. An index outside 0 to 4 matches none
		// of them, so the text stays "ERROR".
		if (productType == 4) {
			s = String.format("These products are based on your original work, like the songs you've made. The demand for them depends on how creative your band is. The more genres you've founded, the bigger the sales.", new Object[] { perUnit, this.parent.game.genreRegistry.getFoundedGenreCount() });
			if (i > 0) {
				final StringBuilder builder = new StringBuilder(String.valueOf(s)).append("\r\n\r\nAt the moment, you ");
				s = builder.append(String.format("earn %s$/day for each genre you've founded\r\n(currently: %d)", perUnit, this.parent.game.genreRegistry.getFoundedGenreCount())).toString();
			}
		}
		else if (productType != 0) {
			if (productType != 2) {
				if (productType != 3) {
					if (productType == 1) {
						s = String.format("These products are for the average joe, who may not listen to your band but recognizes the name. The more famous your band is, the bigger the sales.", new Object[] { perUnit, this.parent.game.bandState.getFameLevel() });
						if (i > 0) {
							final StringBuilder builder = new StringBuilder(String.valueOf(s)).append("\r\n\r\nAt the moment, you ");
							s = builder.append(String.format("earn %s$/day for each fame level\r\n(current fame level: %d)", perUnit, this.parent.game.bandState.getFameLevel())).toString();
						}
					}
				}
				else {
					s = String.format("These products are not for the momma's boys. Bad reputation helps sell them.", new Object[] { perUnit, this.parent.game.bandState.getReputation() });
					if (i > 0) {
						final StringBuilder builder = new StringBuilder(String.valueOf(s)).append("\r\n\r\nAt the moment, you ");
						s = builder.append(String.format("earn %s$/day for each negative reputation point\r\n(current reputation: %d)", perUnit, this.parent.game.bandState.getReputation())).toString();
					}
				}
			}
			else {
				s = String.format("These products are marketed to children. Good reputation helps sell them.", new Object[] { perUnit, this.parent.game.bandState.getReputation() });
				if (i > 0) {
					final StringBuilder builder = new StringBuilder(String.valueOf(s)).append("\r\n\r\nAt the moment, you ");
					s = builder.append(String.format("earn %s$/day for each positive reputation point\r\n(current reputation: %d)", perUnit, this.parent.game.bandState.getReputation())).toString();
				}
			}
		}
		else {
			s = String.format("These products are sold to your fans during gigs. The more fans you have, the bigger the sales.", new Object[] { perUnit, this.parent.game.bandState.getFanLevel() });
			if (i > 0) {
				final StringBuilder builder = new StringBuilder(String.valueOf(s)).append("\r\n\r\nAt the moment, you ");
				s = builder.append(String.format("earn %s$/day for each fan level When you are on a tour\r\n(current fan level: %d)", perUnit, this.parent.game.bandState.getFanLevel())).toString();
			}
		}
		// Every earnings sentence requires i > 0, so a category at level 0 gets this note in place
		// of the earnings line.
		if (i == 0) {
			s = new StringBuilder(String.valueOf(s)).append("\r\n\r\nYou don't have any products in this category yet.").toString();
		}
		// The info box is anchored to the category button's current bounds, so it only lands in
		// the right place after layout has run.
		this.parent.game.showInfoBox(s, null, this.developButton.x, this.developButton.y, this.developButton.width, this.developButton.height, 1, 0.0f, false, true);
	}

	/**
	 * Refreshes the slots first, then sets the title from the category and the income from
	 * crowdState. For example, a category 0 earning 1500 a day reads "+1,500$/day (tour)" with the
	 * library's separators, and any category at level 0 reads "NO PRODUCTS".
	 */
	public void refreshLabels() {
		final Iterator<ProductSlot> iterator = (Iterator<ProductSlot>)this.rows.iterator();
		while (iterator.hasNext()) {
			iterator.next().refresh();
		}
		String s = "ERROR";
		if (this.category == 4) {
			s = "ORIGINAL WORK";
		}
		else if (this.category == 0) {
			s = "TOUR MERCH";
		}
		else if (this.category == 2) {
			s = "FOR KIDS";
		}
		else if (this.category == 3) {
			s = "FOR ADULTS";
		}
		else if (this.category == 1) {
			s = "MAINSTREAM";
		}
		this.titleLabel.setText(s);
		String s2;
		if (this.parent.game.crowdState.merchLevel(this.category) == 0) {
			s2 = "NO PRODUCTS";
		}
		else if (this.category == 0) {
			s2 = String.format("+%s$/day (tour)", GameUtil.addThousandsSeparatorsInt(this.parent.game.crowdState.merchIncome(this.category)));
		}
		else {
			s2 = String.format("+%s$/day", GameUtil.addThousandsSeparatorsInt(this.parent.game.crowdState.merchIncome(this.category)));
		}
		this.incomeLabel.setText(s2);
	}

	/**
	 * Passes the same parent alpha to each child widget and to each slot, so the whole row fades
	 * as one.
	 */
	public void setAlpha(final float alpha) {
		this.background.setParentAlpha(alpha);
		this.developButton.setParentAlpha(alpha);
		this.incomeLabel.setParentAlpha(alpha);
		this.titleLabel.setParentAlpha(alpha);
		final Iterator<ProductSlot> iterator = (Iterator<ProductSlot>)this.rows.iterator();
		while (iterator.hasNext()) {
			iterator.next().updateAlpha(alpha);
		}
	}

	/**
	 * Worked example with width 1000 and height 100, if the background keeps that height: padding
	 * and gap are 10, innerHeight is 80, radius is 16 and slotWidth is 160. The button is then
	 * 1000-20-30-480 = 470 wide, and the slots start 10 past its right edge, 170 apart.
	 * innerHeight is taken from the background's own height after its layout.
	 */
	public void layout(final float x, final float y, final float width, final float height, final float screenWidth, final float screenHeight) {
		this.background.layout(x, y, width, height, screenWidth, screenHeight, height * 0.25f);
		final float padding = height * 0.1f;
		final float gap = height * 0.1f;
		final float innerHeight = this.background.height - 2.0f * padding;
		final float innerY = this.background.y + padding;
		final float radius = innerHeight * 0.2f;
		final float slotWidth = innerHeight * 2.0f;
		this.developButton.layout(padding + this.background.x, innerY, width - 2.0f * padding - 3.0f * gap - 3.0f * slotWidth, innerHeight, screenWidth, screenHeight, radius);
		for (int i = 0; i < this.rows.size; ++i) {
			this.rows.get(i).layout(this.developButton.getRight() + gap + i * (slotWidth + gap), innerY, slotWidth, innerHeight, screenWidth, screenHeight);
		}
		// Each label is 40% of the button height. The title sits just above the button's vertical
		// centre and the income label just below it.
		final float labelHeight = this.developButton.height * 0.4f;
		this.titleLabel.setBounds(this.developButton.x, this.developButton.y + this.developButton.height / 2.0f, this.developButton.width, labelHeight, screenWidth, screenHeight, radius);
		this.incomeLabel.setBounds(this.developButton.x, this.developButton.y + this.developButton.height / 2.0f - labelHeight, this.developButton.width, labelHeight, screenWidth, screenHeight, radius);
	}

	/**
	 * The labels are drawn last so their text sits on top of the button and the slots.
	 */
	public void draw(final SpriteBatch batch) {
		this.background.draw(batch);
		this.developButton.draw(batch);
		final Iterator<ProductSlot> iterator = (Iterator<ProductSlot>)this.rows.iterator();
		while (iterator.hasNext()) {
			iterator.next().draw(batch);
		}
		this.incomeLabel.draw(batch);
		this.titleLabel.draw(batch);
	}
}
