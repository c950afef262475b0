/*
 * Keeps a newest-first list of message entries inside a tinted frame, with a vertical scroll bar
 * beside it. record adds a selected topic entry above its text entry, reuses pooled entries and
 * trims the list to maxEntries. pointerMoved receives the screen size, lays out the frame and then
 * calls layoutEntries. Scrolling through touchDragged or through the scroll bar changes
 * scrollOffset and runs layoutEntries again. The fade alpha reaches every entry through
 * updateActors and layoutEntries.
 */
package com.a.a.ui;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.utils.Array;
import com.sellero.tycoon.Game;
import com.sellero.tycoon.GameUtil;
import com.a.a.widget.ComposedWidget;
import com.a.a.widget.ImageWidget;
import com.a.a.widget.ScrollBar2;

import java.util.Iterator;

public class MessagePanel extends FadingScreen
{
	/**
	 * Font scales for unselected and selected entries. layoutEntries overwrites these starting
	 * values from the header height.
	 */
	float unitX = 2;
	float unitY = 2;
	Array<MessageEntry> entries;
	/**
	 * Holds every entry ever created. Entries trimmed from the visible list stay here and are
	 * handed out again.
	 */
	Array<MessageEntry> entryPool;
	int maxEntries = 20;
	ImageWidget topicLabel;
	ImageWidget statusLabel;
	float viewHeight;
	float contentHeight;
	ScrollBar2 scrollBar;
	ComposedWidget header;
	ComposedWidget footer;
	float scrollOffset;
	float maxScroll;
	float scrollStep;
	
	
	public MessagePanel( Game g )
	{
		game = g;
		enabled = false;
		entries = new Array<MessageEntry>();
		entryPool = new Array<MessageEntry>();
		this.topicLabel = new ImageWidget( game, game.assets.labelRegion, game.assets.baseColor );
		this.statusLabel = new ImageWidget( game, game.assets.labelRegion, game.assets.baseColor );
		this.initialized = true;
		
		scrollBar = new ScrollBar2( false, g.audioMixer, g );
		this.inputListeners.add(scrollBar);
		scrollBar.setListener(new ScrollListener2(this));
		
		this.enabled2 = true;
		this.active = false;
		this.dismissable = true;
		
		header = new ComposedWidget( 19, game );
		footer = new ComposedWidget( 20, game );
		
		
		this.header.setTint(game.assets.messagePanelColor);
		footer.body.visible = false;
		footer.setOutlineTint( game.assets.footerOutlineColor );
		footer.setTint( game.assets.footerColor );
		
		
		scrollBar.attach(header, game);
		
		setFrame( true );
	}
	
	
	private void addTopic(String s)
	{
		MessageEntry w = dismissIfAllowed();
		// Inserting before the following addMessage call matters: dismissIfAllowed skips entries
		// already in the list, so the two calls get different entries.
		this.entries.insert(0, w);
		w.setText(s);
	}
	

	private void layoutEntries( boolean updateScrollBar )
	{
		if( this.entries != null )
		{
			// Example: with a header 640 high, unitX is 0.6, unitY is 0.9, pad is 25.6, interval
			// is 9.6 and the gap h between entries is 38.4.
			this.unitX = this.header.height * 0.03F / 32.0F;
			this.unitY = this.header.height * 0.045F / 32.0F;
			float pad = this.header.height * 0.04F;
			float interval = this.header.height * 0.015F;
			float h = header.height * 0.06F;
			// A positive scrollOffset lifts the first entry's top above the header top, which
			// brings later entries into view.
			float y = header.getTop() - pad + scrollOffset;
			float bulletGap = this.header.height * 0.1F;
			float bulletWidth = Math.min(bulletGap * 3, header.width * 0.5F );
			float textWidth = this.header.width - interval * 2;

			// n entries have n - 1 gaps of h between them; the measured heights are added next.
			contentHeight = (entries.size-1) * h;
			this.viewHeight = header.height - pad * 2;
			scrollStep = unitX * 32 * 1.5F;
			
			for( MessageEntry e : entries )
				contentHeight += e.measureHeight( textWidth, bulletWidth, bulletGap );

			// This is negative when all entries fit, and then touchDragged never scrolls forward.
			maxScroll = contentHeight - viewHeight;
			
			for ( MessageEntry e : entries )
			{
				e.layoutText( this.header.x + interval, textWidth, bulletWidth, y, bulletGap, GameUtil.screenWidth, 100 );
				// The next entry's top sits one gap below this entry's bottom.
				y = e.y - h;
				e.setParentAlpha( this.fade );
			}
			
			if( updateScrollBar )
				scrollBar.setContent(contentHeight, viewHeight, scrollOffset );
		}
	}
	
	
	private void addMessage( String s )
	{
		MessageEntry w = dismissIfAllowed();
		this.entries.insert(0, w);
		w.showText(s);
	}

	// Reuses a pooled entry that is not currently shown, or creates a new one
	private MessageEntry dismissIfAllowed()
	{
		// contains is called with identity set to true, so each pooled object is compared with the
		// list by reference.
		MessageEntry w = null;
		Iterator<MessageEntry> i = entryPool.iterator();
		
		while( i.hasNext() )
		{
			w = i.next();
			
			if( !this.entries.contains(w, true) )
			{
				return w;
			}
		}
		
		// Reached only when every pooled entry is already in the list.
		w = new MessageEntry(this);
		this.entryPool.add(w);
		return w;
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
		// Example: for a 2000 by 1000 screen, pad and barWidth are 5, barHeight is 990, iconWidth
		// is 70 and panelWidth is min(1915, 1287) = 1287, so the header starts at 1000 - 1362 / 2
		// = 319.
		float pad = height * 0.005F;
		float mg = height * 0.035F;
		float barWidth = height * 0.005F;
		float barHeight = height - 2 * pad;
		float iconWidth = height * 0.07F;
		float panelWidth = Math.min(width - iconWidth - barWidth - 2 * pad, barHeight * 1.3F );
		float ph = mg * 0.45F;
		
		header.layout((width / 2) - ((panelWidth + iconWidth + barWidth) / 2), pad, panelWidth, barHeight, width, height, mg);
		// The footer covers the same rectangle as the header. Its body was hidden in the
		// constructor, so only its outline shows, and drawChildren draws it last, over the
		// entries.
		footer.layout(header.x, header.y, header.width, header.height, width, height, ph );
		scrollBar.setBounds(barWidth + header.getRight(), pad, iconWidth, barHeight, width, height, mg);
		
		statusLabel.setLayout(header.x, 0, panelWidth, ph, width, height, ph );
		topicLabel.setLayout(header.x, height - ph, panelWidth, ph, width, height, mg );
		layoutEntries(true);
		
		this.layoutBorders(null, width, height);
	}
	
	

	@Override
	public void touchDragged(int direction, float touchX, float touchY) {
		
		// A negative direction scrolls back toward the first entry and stops at 0; any other
		// direction scrolls forward by scrollStep and stops at maxScroll. With a 640 header,
		// scrollStep is 0.6 * 32 * 1.5 = 28.8.
		if( direction < 0 )
		{
			if( scrollOffset > 0 )
			{
				scrollOffset -= scrollStep;
				
				if( scrollOffset < 0 )
				{
					scrollOffset = 0;
				}
				
				layoutEntries( true );
				
			}
		}
		else
		{
			if( scrollOffset < maxScroll )
			{
				scrollOffset += scrollStep;
				
				if( scrollOffset > maxScroll) 
				{
					scrollOffset = maxScroll;
				}
				layoutEntries( true );
			}
		}
	}

	@Override
	public void drawChildren(SpriteBatch batch) {
		header.draw(batch);
		this.scrollBar.draw(batch);
		
		if( entries != null )
		{
			for( MessageEntry e : this.entries )
				e.draw(batch);
		}
		
		statusLabel.draw(batch);
		topicLabel.draw(batch);
		footer.draw(batch);
	}

	public void record( String topic, String text )
	{
		if( topic == null )
			topic = "NO TOPIC";
		if( text == null )
			text = "ERROR";
		
		{
			// Both calls insert at index 0, so the entry holding topic ends up above the one
			// holding text. Only that topic entry stays selected and is drawn at the larger unitY
			// scale.
			addTopic(text);
			addMessage(topic);
			
			// Trims the oldest entries from the end of the list; they stay in entryPool for reuse.
			while( entries.size > this.maxEntries )
				entries.removeIndex(entries.size-1);
		}
		
	}
	

	public void setScrollOffset( float scrollOffset2 )
	{
		this.scrollOffset = scrollOffset2;
		// The scroll bar already holds this value, so it is not pushed back to the bar.
		layoutEntries( false );
	}
	
	@Override
	public void keyUp(int keycode) {
	}

	@Override
	public void dispose() {
		
		// Clears only the visible list; pooled entries are kept.
		this.entries.clear();
	}

	@Override
	public void load() {

		super.load();
	}
	
	
	@Override
	public void reset()
	{
		super.reset();
		
		scrollOffset = 0;
		layoutEntries( true );
	}
	

	@Override
	public void updateActors() {
		scrollBar.setParentAlpha(this.fade);
		header.setParentAlpha( fade );
		
		if( entries != null )
		{
			for( MessageEntry e : this.entries )
				e.setParentAlpha( fade );
		}
	}

}
