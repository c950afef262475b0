/*
 * Lays out and draws one help entry for a HelpPanel in one of three modes: wrapped text in a
 * frame, text with an image beside it, or an image alone. showText, showStyled or useSkin sets the
 * mode. measureHeight reports the height a width would need without moving anything, and showAt
 * then places the entry, wraps the text and positions the frame, pointer, image and text. The font
 * scale depends on the highlight state, so both layout methods refresh it first. draw reuses the
 * stored layout together with the alpha from setParentAlpha.
 */
package com.a.a.ui;

import com.a.a.widget.ComposedWidget;
import com.a.a.widget.ImageWidget;
import com.a.a.widget.Widget;

class MessageBox extends Widget {
	final HelpPanel owner;
	
	ComposedWidget frame;
	
	ImageWidget bubble;
	
	ImageWidget pointer;
	
	com.badlogic.gdx.graphics.g2d.BitmapFont font;
	
	String text;
	
	/**
	 * False only in the image-only mode set by useSkin.
	 */
	boolean withText;
	
	/**
	 * Set by showAt; draw shows nothing before that.
	 */
	boolean shown;
	
	boolean highlighted;
	
	/**
	 * Font scale used both when wrapping and when drawing.
	 */
	float shade;
	
	/**
	 * Parent alpha applied to the text in draw.
	 */
	float alpha2;
	
	com.badlogic.gdx.graphics.g2d.GlyphLayout layout=new com.badlogic.gdx.graphics.g2d.GlyphLayout();
	
	/**
	 * textX and textY are the top-left corner of the text block, worked out by showAt.
	 */
	float textX;
	
	float textY;
	
	public MessageBox(HelpPanel owner) {
		frame=new ComposedWidget(5,
				owner.game);
		bubble=new ImageWidget(owner.game,owner.game.assets.bubbleRegion,
				owner.game.assets.blank);
		
		this.owner=owner;

		this.text="ERROR";
		this.font=owner.game.fontCache.defaultFont;
		
		pointer=new ImageWidget(owner.game,owner.game.assets.pointerRegion,
				owner.game.assets.blank);
		pointer.setAlpha(0.25f);
	}



	/**
	 * Returns the height showAt would give for the same sizes. With maxHeight 40 and maxWidth 300
	 * the margin is min(20, 30) = 20, so text wraps at width - 40, or with a 50-wide image at
	 * width - (20 + 40 + 50).
	 */
	public float measureHeight(float desiredWidth,float maxWidth,float maxHeight) {
		float textHeight=0f;
		if(!withText) {
			bubble.setMaxSize(desiredWidth*0.6f,maxHeight*2f);
			textHeight=bubble.height;
		}
		else {
			// Refreshes shade from the owner's current scales first, since the wrapped height
			// depends on it.
			setActive(highlighted);
			
			this.width=desiredWidth;
			
			float margin=Math.min(maxHeight*0.5f,maxWidth*0.1f);
			
			float textWidth=width-margin*2f;
			
			if(bubble.drawn) {
				bubble.setMaxSize(maxWidth,maxHeight);
				
				textWidth=width-(margin+(margin*2f+bubble.width));
			}
			
			owner.game.fontCache.setFontScale(font,shade,shade);
			font.setColor(0f,0f,0f,1f);
			// In libGDX, alignment 8 is Align.left, and true turns on wrapping at textWidth.
			layout.setText(font,text,font.getColor(),textWidth,8,
					true);
			
this.height=layout.height;
			
			// An entry with an image is at least maxHeight tall.
			if(bubble.drawn && this.height<maxHeight) {
this.height=maxHeight;
			}
			
			textHeight=this.height;
		}
		return textHeight;
	}
	
	public void showMessage(String text) {
		showText(text);
		setActive(true);
	}
	
	/**
	 * Highlighted entries use spacingScale as the font scale and show the pointer; others use
	 * unitScale and hide it.
	 */
	public void setActive(boolean value) {
		this.highlighted=value;
		
		if(highlighted) {
			shade=owner.spacingScale;
		}
		else {
			shade=owner.unitScale;
		}
		
		this.pointer.drawn=value;
	}

	@Override
	public boolean pointerMoved(float x,float y) {
		return false;
	}

	@Override
	public boolean mouseDown(float x,float y) {
		return false;
	}

	@Override
	public void needsRedraw() {
	}

	@Override
	public void draw(com.badlogic.gdx.graphics.g2d.SpriteBatch batch) {
		// Nothing is drawn before showAt, when y is above 100, or when onActivate reports a
		// negative value.
		if(!shown)
			return;
		
		if(y>100f) {
			return;
		}
		
		if(onActivate()<0f) {
			return;
		}

		// The frame is laid out only for text entries.
		if(withText)
			frame.draw(batch);
		
pointer.draw(batch);
		
		bubble.draw(batch);
		
		if(text!=null && withText) {
			owner.game.fontCache.setFontScale(font,shade,shade);
			font.setColor(0f,0f,0f,alpha2);
			
			// The font's cache is cleared and refilled from the stored layout on every draw, then
			// faded to alpha2.
			com.badlogic.gdx.graphics.g2d.BitmapFontCache countView=font.getCache();
			
			countView.clear();
			countView.addText(layout,textX,textY);
			
			countView.setAlphas(alpha2);
			countView.draw(batch);
		}
	}

	public void showStyled(com.badlogic.gdx.graphics.g2d.Sprite bgImage,
			String text) {
		this.withText=true;
		bubble.drawn=true;
		bubble.setRegion(bgImage);
		this.text=text;
	
		setActive(false);
	}

	public void showText(String text) {
		bubble.drawn=false;
		this.withText=true;
		this.text=text;
		
		setActive(false);
	}

	/**
	 * Image-only mode: the text is kept but is no longer drawn.
	 */
	public void useSkin(com.badlogic.gdx.graphics.g2d.Sprite bgPath) {
		this.withText=false;
		bubble.drawn=true;
		
		bubble.setRegion(bgPath);
	}

	/**
	 * Places the entry with its top edge at top and its height growing downward, and fills in
	 * layout, textX and textY.
	 */
	public void showAt(float x,float width,float maxWidth,float top,float maxHeight,
			float screenWidth,float screenHeight) {

		setActive(highlighted);
		shown=true;
		
		this.x=x;
		this.width=width;
		
		float margin=Math.min(maxHeight*0.5f,maxWidth*0.1f);
		
		float requestedWidth=maxWidth;
		float requestedHeight=maxHeight;
		// Image-only entries drop the margin and let the image take up to 60% of the width and
		// twice maxHeight.
		if(!withText) {
requestedWidth=width*0.6f;
requestedHeight=maxHeight*2f;
			margin=0f;
		}

		float textWidth=width-margin*2f;
		float textX2=x+margin;
		
		// The image sits in a left column margin*2 + image width wide. With margin 20 and a
		// 50-wide image, text starts at x + 90 and the image is centred at x + 45.
		if(bubble.drawn) {
			bubble.setMaxSize(requestedWidth,requestedHeight);
			textWidth=width-(margin+(margin*2f+bubble.width));
			textX2=x+(margin*2f+bubble.width);
		}
		
		if(!withText) {
			this.height=bubble.height;
			this.y=top-this.height;
			bubble.setCenter(x+width/2f,this.y+this.height/2f);
		}
		else {
			owner.game.fontCache.setFontScale(font,shade,shade);
			font.setColor(0f,0f,0f,1f);
			layout.setText(font,text,font.getColor(),textWidth,8,
					true);
			
this.height=layout.height;
			
			if(bubble.drawn && this.height<requestedHeight) {
this.height=requestedHeight;
			}
		
			this.y=top-this.height;
			
frame.layout(x,this.y,width,this.height,
					screenWidth,screenHeight,0f);

// The pointer is centred on the entry, as wide as it and twice as tall.
pointer.setSizeAndPosition(x+width/2f,this.y+this.height/2f,
					width,this.height*2f);

			if(bubble.drawn) {
				bubble.setCenter(x+(margin*2f+bubble.width)/2f,
						this.y+this.height/2f);
			}
			
			// Spare height is split evenly: height 60 and layout.height 20 give textY = y + 40.
			if(layout.height<this.height) {
textY=this.y+layout.height+(this.height-layout.height)/2f;
			}
			else { 
				textY=this.y+layout.height;
			}
// Centres the text in its area: textX2 x+70, textWidth 215 and layout.width 100 give x + 127.5.
textX=textX2+(textWidth/2f)-(layout.width/2f);
		}
	}

	@Override
	public void setParentAlpha(float alpha) {
		this.frame.setParentAlpha(alpha);
		this.bubble.setParentAlpha(alpha);
		this.alpha2=alpha;
	}
}
