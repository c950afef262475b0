/*
 * Shows one purchasable item on the retirement screen as a card with a cost label: index 0 is a
 * life potion paid with money, 1 a skill paid with skill points, and 2 a token paid with tokens.
 * The card fires a PurchaseListener, which calls purchase. purchase spends the balance, starts
 * effects and the owner's pendulum, and then has the owner refresh every option through
 * refreshText.
 */
package com.a.a.ui;

import com.sellero.tycoon.GameUtil;
import com.a.a.widget.BarWidget;
import com.a.a.widget.Card;
import com.a.a.widget.Widget;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;

class PotionOption extends Widget {
	/**
	 * Selects which currency and counter this option uses; only 0, 1 and 2 have any behavior, and
	 * other values get no icon and never buy.
	 */
	int index;
	
	Card button;
	BarWidget countLabel;
	final RetirementScreen owner;
	
	public PotionOption(RetirementScreen sel, int i) {
		owner = sel;
		index = i;
		
		button = new Card(3, owner.game.audioMixer, owner.game);
		
		button.setActionListener(new PurchaseListener(this));
		sel.inputListeners.add(button);
		
		countLabel = new BarWidget(owner.game, 7);
		countLabel.setPrimaryColor(owner.game.assets.defaultTint);
		
		if (index == 0) {
			countLabel.setIconRegion(owner.game.assets.lifeIcon);
		} else if (index == 1) {
			countLabel.setIconRegion(owner.game.assets.skillIcon);
		} else if (index == 2) {
			countLabel.setIconRegion(owner.game.assets.tokenIcon);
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

	public void layoutAt(float x, float y, float width, float height, float windowWidth, float windowHeight, float pad) {
		
			button.layout(x, y, width, height, windowWidth, windowHeight, pad);
			
			// The label is centered in the card at 90% of its width and half its height; for a 200
			// by 80 card that is 180 by 40, offset by 10 and 20, with text padding 14.
			float itemHeight = height * 0.5f;
			float itemWidth = width * 0.9f;
			
			countLabel.setLayout(x + width / 2 - itemWidth / 2, y + height / 2 - itemHeight / 2, 
					itemWidth, itemHeight, windowWidth, windowHeight, itemHeight * 0.35f);
		
	}

	
	public void refreshText() {
		if (index == 0) {
			countLabel.setPrimaryText("" + GameUtil.formatAmount(owner.game.bandState.getLifePotionCost()));	
			// The card is touchable only when money is at least the cost, so a balance exactly
			// equal to the cost still allows the purchase.
			button.setTouchable(owner.game.bandState.getMoney() < owner.game.bandState.getLifePotionCost() ? false : true);
			
		} else if (index == 1) {
			countLabel.setPrimaryText("" + owner.game.bandState.getSkillCost());
			button.setTouchable(owner.game.bandState.getSkillpoints() < owner.game.bandState.getSkillCost() ? false : true);
			
		} else if (index == 2) {
			countLabel.setPrimaryText("" + owner.game.bandState.getTokenCost());
			button.setTouchable(owner.game.bandState.getTokens() < owner.game.bandState.getTokenCost() ? false : true);
			
		}
	}

	
	@Override
	public void needsRedraw() {
		
	}

	public void purchase() {
		boolean ready = false;
		if (index == 0) {
			// Affordability is checked again here, independently of the card's touchable flag; if
			// it fails nothing is spent and no effects play, but the labels are still refreshed
			// below.
			if (owner.game.bandState.getMoney() >= owner.game.bandState.getLifePotionCost()) {
				owner.game.bandState.addMoney(-owner.game.bandState.getLifePotionCost(), 0);
				owner.game.bandState.lifePotionsBought++;
				ready = true;
			}
		} else if (index == 1) {
			if (owner.game.bandState.getSkillpoints() >= owner.game.bandState.getSkillCost()) {
				owner.game.bandState.spendSkillpoints(owner.game.bandState.getSkillCost());
				owner.game.bandState.skillsBought++;
				ready = true;
			}
		} else if (index == 2) {
			if (owner.game.bandState.getTokens() >= owner.game.bandState.getTokenCost()) {
				owner.game.bandState.addTokens(-owner.game.bandState.getTokenCost());
				owner.game.bandState.tokensBought++;
				ready = true;
			}
		}
		
		if (ready) {
			// celebrate the purchase and start the pendulum swinging
			owner.effects.addPulse(owner.pendulum.getCenterX(), owner.pendulum.y 
					+ owner.pendulum.height * 0.25f, 0, 16, 0);
			owner.effects.addBigRing(owner.pendulum.getCenterX(), owner.pendulum.y 
					+ owner.pendulum.height * 0.25f);
			
			float x, y;
			
			// Spawns 35 particles over the pendulum, spread horizontally around its center by 0.4
			// of its width times a signed random factor and vertically upward from 5% of its
			// height, each starting 0.02 later than the previous.
			for (int i = 0; i < 35; i++) {
				x = owner.pendulum.getCenterX() + owner.game.random.nextSignedFloat() * owner.pendulum.width * 0.4f;
				y = owner.pendulum.y + owner.pendulum.height * 0.05f +
						owner.game.random.nextFloat01() * owner.pendulum.height * 0.41f;

				owner.effects.addParticle(21, x, y, owner.pendulum.height * 0.07f, i * 0.02f, 1);
			
			}
			
			
			// Counts ten limit reaches in the owner's update loop, which is five full
			// back-and-forth swings before it eases upright.
			owner.swings = 10;
			owner.game.audioMixer.playSound(12);
			owner.effects.addEffect(63, 0.35f);
			
		}
		
		// Runs after every attempt, so all three options re-evaluate affordability against the new
		// balances.
		owner.dismissIfAllowed();
	}
	
	@Override
	public void setParentAlpha(float a) {
		
		button.setParentAlpha(a);
		 countLabel.setParentAlpha(a);
	
	}

	@Override
	public void draw(SpriteBatch batch) {
		
		button.draw(batch);
		countLabel.draw(batch);
		
	}
	
	
}
