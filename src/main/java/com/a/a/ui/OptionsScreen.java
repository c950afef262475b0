/*
 * Lets the player pick one music video option for a single and then release it. The constructor
 * builds one Card per Album.FAN_TIERS entry, and each card's OptionListener reports its index to
 * selectOption; touchDragged also steps the selection. Every selection change and every reset runs
 * dismissIfAllowed. It decides which cards are visible and touchable, marks the chosen card,
 * refreshes the fame and cost readouts and sets whether the release button responds. The release
 * button reaches getRight through ReleaseListener2, and pointerMoved sizes every widget from the
 * screen size.
 */
package com.a.a.ui;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.utils.Array;
import com.sellero.tycoon.Album;
import com.sellero.tycoon.Game;
import com.sellero.tycoon.GameUtil;
import com.a.a.widget.BarWidget;
import com.a.a.widget.Card;
import com.a.a.widget.ComposedWidget;
import com.a.a.widget.Margins;
import com.a.a.widget.ScrollingLabel;

/**
 * Screen for releasing the chosen song as a single with one music video option. It shows the
 * publicity gain and cost of the current pick.
 */
public class OptionsScreen extends FadingScreen
{
	ComposedWidget panel;
	int selectedIndex;
	ComposedWidget optionBox;
	ComposedWidget outline;
	ScrollingLabel titleLabel;
	Card releaseButton;
	Array<Card> optionItems;
	ComposedWidget footerPanel;
	ScrollingLabel costLabel;
	ScrollingLabel publicityLabel;
	ScrollingLabel valueLabel;
	BarWidget gauge;
	
	
	public OptionsScreen( Game g )
	{
		game = g;
		active = true;
		enabled = false;
		panel = new ComposedWidget( 10, game );
		
		outline = new ComposedWidget( 19, game );
		this.outline.setTint(game.assets.baseColor);
		outline.applyFlags(true, false );
		titleLabel = new ScrollingLabel( game, game.fontCache.titleFont, game.assets.baseColor, 0, 0.5F, 1, 0 );
		titleLabel.setAlpha(0.5F);
		titleLabel.setText("MUSIC VIDEO OPTIONS");
		
		this.optionBox = new ComposedWidget( 20, game );
		this.optionBox.setTint(game.assets.optionBoxColor);
		this.optionBox.setOutlineTint(game.assets.labelColor);
		
		this.optionBox.secondaryPart.setProgress(0.5F);
		
		this.footerPanel = new ComposedWidget( 20, game );
		this.footerPanel.setTint(game.assets.contentColor);
		this.footerPanel.setOutlineTint(game.assets.baseColor);
		this.optionItems = new Array<Card>();
		
		for ( int i = 0; i < Album.FAN_TIERS.length; i++)
		{
			Card o = new Card( 13, game.audioMixer, game );
			this.inputListeners.add(o);
			this.optionItems.add(o);
			// videoOptionNames is indexed by tier, so it needs at least FAN_TIERS.length names.
			o.setLabel( this.game.strings.videoOptionNames[i] );
			
			o.setActionListener( new OptionListener( this, i ) );
		}
		
		this.releaseButton = new Card( 1, game.audioMixer, game );
		this.releaseButton.setActionListener(new ReleaseListener2(this));
		this.releaseButton.setLabel("RELEASE");
		this.inputListeners.add(releaseButton);
		
		this.publicityLabel = new ScrollingLabel( game, this.game.fontCache.textFont, game.assets.labelColor, 19, 0.5F, 1, 0 );
		this.costLabel = new ScrollingLabel( game, this.game.fontCache.textFont, game.assets.labelColor, 19, 0.5F, 1, 0 );
		this.publicityLabel.frame.setTint( game.assets.baseColor );
		this.publicityLabel.frame.setAlpha( 0.5F );
		this.publicityLabel.setText( "PUBLICITY GAIN" );
		
		this.costLabel.frame.setTint( game.assets.baseColor );
		this.costLabel.frame.setAlpha( 0.5F );
		this.costLabel.setText( "COST" );
		
		valueLabel = new ScrollingLabel( game, this.game.fontCache.textFont, game.assets.baseColor, 21, 0.75F, 1, 0 );
		this.valueLabel.frame.setTint( game.assets.valueBoxColor );
		this.valueLabel.frame.setOutlineTint( game.assets.baseColor );
		
		gauge = new BarWidget( game, 9 );
		gauge.markDone();
		gauge.setIconRegion( game.assets.moneyIcon );
		gauge.setTextColors(game.assets.baseColor);
		gauge.overlayIcon.setTint(game.assets.valueBoxColor);
		gauge.overlayIcon.setOutlineTint( game.assets.baseColor );
		
		this.setFrame( true );
	}
	
	
	void selectOption( int option )
	{
		game.audioMixer.playClick();
		this.selectedIndex = option;
		// Refreshes the cards, the readouts and the release button for the new index.
		dismissIfAllowed();
	}
	
	
	final void getRight()
	{
		// Releases the single with the selected option, closes this screen and goes back to the
		// album on the market, which shows the new single.
		game.songState.releaseSingle( this.selectedIndex );
		this.load();
		game.openLoading();
	}


	@Override
	public void keyTyped(char character) {
	}


	@Override
	public void update(float deltaT) {
		super.update(deltaT);
	}


	@Override
	public void pointerMoved(float width, float height) {
		// Example: for a 2000 by 1000 screen, h is 800 and w is min(1900, 1200) = 1200, so the
		// panel sits at 400, 100.
		float h = height * 0.8F;
		float w = Math.min( width * 0.95F, h * 1.5F );
		float mg = height * 0.035F;
		panel.layout( (width / 2) - (w / 2), (height / 2) - h / 2, w, h, width, height, mg );
		
		float holdSize = 0.01F * height;
		// The outline is the panel grown by holdSize on every side, which is 10 in that example.
		outline.layout(panel.x - holdSize, panel.y - holdSize, w + holdSize * 2, h + holdSize * 2, width, height, mg );
		float th = panel.height * 0.15F;
		titleLabel.setBounds(panel.x, panel.getTop() - th, panel.width, th, width, height, mg);
		
		float pad = (panel.height * 0.02F);
		// Fills the panel below the title, inset by pad: in the example it is 1168 wide and 900 -
		// 120 - 100 - 32 = 648 high.
		this.footerPanel.layout( panel.x + pad, panel.y + pad, panel.width - 2 * pad, titleLabel.y - panel.y - 2 * pad, width, height, mg );
		
		pad = panel.height * 0.03F;
		// The option box takes 60% of the footer height, is at most twice as wide as it is high,
		// and is centred just below the footer top. In the example v is 388.8 and va is min(777.6,
		// 1120) = 777.6.
		float v = this.footerPanel.height * 0.6F;
		float va = Math.min( v * 2, this.footerPanel.width - 2 * pad );
		
		this.optionBox.layout(this.footerPanel.getCenterX() - va / 2, this.footerPanel.getTop() - pad - v, va, v, width, height, v * 0.05F );
		
		Margins layout = GameUtil.layoutGrid(this.optionBox.width, this.optionBox.height, optionBox.x, optionBox.y, 1, 
				this.optionItems.size, v * 0.025F, v * 0.015F, v * 0.015F, 0, true, false, 0, 0 );
		
		for( int i = 0; i < optionItems.size; i++ )
		{
			Card c = optionItems.get(i);
			
			// The Margins fields go into the slots where the other layout calls here take x, y,
			// width and height: right, then top stepped down one row height per index, then left
			// and bottom. Card 0 is the top row.
			c.layout(layout.right, layout.top - layout.height * i, layout.left, layout.bottom, width, height, layout.bottom * 0.25F);
		}
		
		float vr = this.footerPanel.height * 0.15F;
		// Example: vr is 97.2 and releaseWidth is min(486, 1144) = 486, centred just above the
		// footer bottom.
		float releaseWidth = Math.min(vr * 5, this.footerPanel.width - pad );
		
		this.releaseButton.layout(this.footerPanel.getCenterX() - releaseWidth / 2,
				this.footerPanel.y + pad, releaseWidth, vr, width, height, vr * 0.3F);
		
		// The readouts take 40% of the gap between the option box and the release button. Each
		// label starts at the midpoint of that gap, with its value directly below: publicity under
		// the left quarter of the box and cost under the right quarter.
		float h2 = (optionBox.y - releaseButton.getTop()) * 0.4F;
		float w2 = va * 0.4F;
		
		float y2 = (optionBox.y + releaseButton.getTop()) / 2;
		this.publicityLabel.setBounds(optionBox.x + optionBox.width * 0.25F - w2 / 2, y2, 
				w2, h2, width, height, h2 * 0.25F );
		this.costLabel.setBounds(optionBox.x + optionBox.width * 0.75F - w2 / 2, y2, 
				w2, h2, width, height, h2 * 0.25F );
		
		this.valueLabel.setBounds(publicityLabel.x, y2 - h2, w2, h2, width, height, h2 * 0.25F );
		this.gauge.setLayout(costLabel.x, y2 - h2, w2, h2, width, height, h2 * 0.25F );
		
		this.layoutBorders(panel, width, height);
	}
	
	

	@Override
	public void touchDragged(int direction, float touchX, float touchY) {
		// A drag moves to the neighbouring card only if that card is touchable, which keeps the
		// index within 0 to size - 1. While only card 0 is enabled, a drag changes nothing.
		if( direction > 0 )
		{
			if( selectedIndex < this.optionItems.size - 1 )
			{
				if(  optionItems.get(selectedIndex + 1).touchable )
					selectOption( selectedIndex + 1 );
			}
		}
		else
		{
			if( selectedIndex > 0 )
			{
				if( optionItems.get(selectedIndex - 1).touchable )
					selectOption( selectedIndex - 1 );
			}
		}
	}


	@Override
	public void drawChildren(SpriteBatch batch) {
		// Draws back to front: the outline comes first so the panel covers its middle.
		outline.draw(batch);
		this.panel.draw(batch);
		titleLabel.draw(batch);
		
		this.footerPanel.draw(batch);
		optionBox.draw(batch);
		
		for( Card b : optionItems )
				b.draw(batch);
		
		publicityLabel.draw(batch);
		costLabel.draw(batch);
		valueLabel.draw(batch);
		this.gauge.draw(batch);
		this.releaseButton.draw(batch);
	}


	@Override
	public void keyUp(int keycode) {
	}


	@Override
	public void dispose() {
	}
	
	
	@Override
	public void reset()
	{
		super.reset();
		
		// Each visit starts on the first option before the cards are refreshed.
		this.selectedIndex = 0;


		dismissIfAllowed();
	}

	@Override
	public void load()
	{
		super.load();
	}

	@Override
	public void updateActors() {
		panel.setParentAlpha( this.fade );
		this.outline.setParentAlpha(fade);
		titleLabel.setParentAlpha( fade );
		this.optionBox.setParentAlpha(fade);
		this.footerPanel.setParentAlpha(fade);
		
		for( Card c : this.optionItems )
			c.setParentAlpha(this.fade);
		
		valueLabel.setParentAlpha(fade);
		gauge.setParentAlpha(fade);
		this.releaseButton.setParentAlpha(fade);
		
		publicityLabel.setParentAlpha(this.fade);
		this.costLabel.setParentAlpha(this.fade);
	}
	
	// Only the first option is available unless all options are unlocked
	public void dismissIfAllowed()
	{
		Card c;

		// Clears every card first, so the steps below only need to switch cards on.
		for( Card o : optionItems )
		{
			o.setLocked(false);
			o.setTouchable(false);
			o.visible = false;
		}

		c = optionItems.get(0);
		c.setTouchable(true);
		c.visible = true;
		
		if( game.songState.musicVideosEnabled )
		{
			for( int i = 0; i < optionItems.size; i++ )
			{
				c = optionItems.get(i);
				c.setTouchable(true);
				c.visible = true;
			}
		}

		if( selectedIndex != -1 )
		{
			// Only the selected card ends up with setLocked(true), since all cards were set false
			// above. A fame value of 12, for example, shows as "+12%".
			optionItems.get(selectedIndex).setLocked(true);
			this.valueLabel.setText( "+" + game.songState.getSingleFame(selectedIndex) + "%");
			this.gauge.setPrimaryText(GameUtil.addThousandsSeparatorsInt(game.songState.getSongCost(selectedIndex)) );
			
			// The release button accepts input only when songState reports that the selected
			// single is affordable.
			releaseButton.setTouchable( game.songState.canAffordSingle(selectedIndex) );
		}
	}

}
