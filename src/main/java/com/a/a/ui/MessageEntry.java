/*
 * Renders one wrapped block of message text and sizes itself to that text. The panel first calls
 * measureHeight on every entry to total the content height, then calls layoutText to place each
 * entry from the top down, and draw later renders the stored layout with the alpha given to
 * setParentAlpha. The font scale follows the selected flag: selected entries use the panel's unitY
 * and the others use unitX, and both are read again from the panel on every measure and layout.
 */
package com.a.a.ui;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.BitmapFontCache;
import com.badlogic.gdx.graphics.g2d.GlyphLayout;
import com.a.a.widget.ComposedWidget;
import com.a.a.widget.Widget;

class MessageEntry extends Widget
{
	ComposedWidget background;
	
	GlyphLayout layout;
	BitmapFont font;

	final MessagePanel panel;
	
	/**
	 * Holds a font scale, not a colour: it is passed as both the x and the y scale to
	 * setFontScale.
	 */
	float textColor;
	float textX;
	float textY;
	
	String text;
	boolean laidOut;
	boolean selected;
	boolean hasText;
	
	float alpha;
	
	public MessageEntry( MessagePanel panel2 )
	{
		layout = new GlyphLayout();
		this.panel = panel2;
		this.background = new ComposedWidget( 5, panel2.game );
		// hasText stays false until setText runs, so draw never renders this placeholder.
		this.text = "ERROR";
		font = this.panel.game.fontCache.textFont;
	}

	public float measureHeight( float textWidth, float bulletWidth, float bulletGap )
	{
		// Reads the scale again from the panel, because layoutEntries recomputes unitX and unitY
		// from the header height just before entries are measured.
		setSelected( selected );
		
		width = textWidth;
		// Takes the same side margin from the wrap width that layoutText takes for entries with
		// text, so the measured height matches the laid-out height.
		textWidth = textWidth - Math.min( 0.5F * bulletGap, bulletWidth * 0.1F) * 2;
		panel.game.fontCache.setFontScale(font, this.textColor, textColor );
		this.font.setColor(0, 0, 0, 1);
		layout.setText( font, this.text, this.font.getColor(), textWidth, 8, true);

		height = layout.height;
		
		return height;
	}
	
	@Override
	public void needsRedraw()
	{
		
	}
	
	public void layoutText( float i, float textWidth, float bulletWidth, float y, float bulletHeight, float parentWidth, float parentHeight)
	{
		setSelected( selected );
		laidOut = true;
		x = i;
		width = textWidth;

		float o = Math.min( 0.5F * bulletHeight, bulletWidth * 0.1F);
		
		// entries without text get no inner margin
		if( !hasText )
		{
			float wideWidth = 0.6F * textWidth;
			float wideMargin = 2 * bulletHeight;
			o = 0;
		}
		
		textWidth = textWidth - o * 2;
		i = i + o;
		
		panel.game.fontCache.setFontScale(font, this.textColor, textColor );
		this.font.setColor(0, 0, 0, 1);
		layout.setText( font, this.text, this.font.getColor(), textWidth, 8, true);

		height = layout.height;
		
		// The incoming y is the entry's top edge, and this.y becomes its bottom edge, which the
		// panel uses to place the next entry below it.
		y = y - height;
		this.y = y;
		background.layout(x, y, width, height, parentWidth, parentHeight, 0 );
		
		if( layout.height < height )
			textY = y + layout.height + ( height - layout.height ) / 2;
		else
			textY = y + layout.height;
		
		// Centres the wrapped block in the area left after the margins. With x 10, margin 20,
		// width 300 and a layout width of 200, i is 30, textWidth is 260 and textX is 130 + 30 -
		// 100 = 60.
		textX = textWidth / 2 + i - layout.width / 2;
	}
	
	public void showText( String text )
	{
		this.setText( text );
		// setText clears the selected flag, so selection has to be set after it.
		this.setSelected(true);
	}
	
	public void setSelected( boolean ss )
	{
		selected = ss;
		
		if( selected )
			textColor = this.panel.unitY;
		else
			textColor = this.panel.unitX;
		
	}

	@Override
	public boolean pointerMoved(float x, float y) {
		return false;
	}

	@Override
	public void setParentAlpha(float alpha) {
		background.setParentAlpha( alpha );
		this.alpha = alpha;
	}

	public void setText(String text) {
		this.hasText = true;
		this.text = text;
		setSelected(false);
	}

	@Override
	public boolean mouseDown(float x, float y) {
		return false;
	}
	
	
	
	@Override
	public void draw(SpriteBatch batch)
	{
        if( laidOut && !( y > 100 ) && !(this.getTop() < 0) && text != null && hasText )
        {
        	// Every entry shares the panel's text font and that font's single cache, so scale and
        	// colour are set again here, and the cache is cleared before this entry's text is
        	// added.
        	panel.game.fontCache.setFontScale(font, this.textColor, textColor );
        	font.setColor(0, 0, 0, alpha );
        	BitmapFontCache cache = font.getCache();
        	cache.clear();
        	
        	cache.addText(this.layout, this.textX, textY );
        	cache.setAlphas( alpha );
        	cache.draw(batch);
        }
	}

}
