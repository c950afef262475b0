/*
 * Draws one reel-shaped platform from up to four sprites, picked by type in the constructor.
 * layout must run before draw: it stores position and size, derives the top-face height and, for
 * mirrored reels, computes the end-cap width and where the middle strip goes. A plain reel draws a
 * middle sprite over a bottom sprite across the full width. A mirrored one draws a left cap and a
 * flipped right cap for both faces and, when visible, a middle strip between them.
 */
package com.sellero.tycoon;

import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;

public class Reel  {

	Sprite sideTex;
	Sprite topTex;
	Sprite midTex;
	Sprite bottomTex;	

	public boolean mirrored;
	   public boolean enabled;
	   public boolean visible;
	  public float reelWidth, leftX, rightX, x, y, endX, innerHeight, width, height;
	  public float textY;
	  // The layout under the names the play screen reads: base and left are the corner, baseHeight
	  // the front strip, depth the whole height (tipHeight), top the back edge, inset the cap width.
	  public float base, left, baseHeight, depth, top, inset;
	  Game game;
		   
		   /**
		    * Equals y + tipHeight from layout, since textY is y + h and innerHeight is tipHeight -
		    * h.
		    */
		   public float getTop() {
			   return textY + innerHeight;
		   }
		   
		   public float getRight() {
			   return (x+width);   
		   }

		   public float getCenterX() {
			   return (x+width/2f);
		   }
		   public float getCenterY() {
			   return (textY+innerHeight/2f);		   }
		   
		   public float getSlope() {
				return (reelWidth * 0.32269505f * 2f);
			}

		   public float right() {
			   return getRight();
		   }

		   public float centerX() {
			   return getCenterX();
		   }

		   /** The front edge of the top face, where the front strip ends. */
		   public float frontY() {
			   return textY;
		   }

		   /** The back edge of the top face. */
		   public float backY() {
			   return getTop();
		   }

		   public float wingWidth() {
			   return reelWidth;
		   }
		  
		   public Reel( boolean mirrored, int type, Game state) {
			   this.game = state;		   
			   this.mirrored = mirrored;
			   this.enabled = true;
			   
				// Only types 0 to 3 assign sprites; type 3 matches type 0 except for its middle
				// sprite.
				if( type == 0 ) {
					this.topTex = state.assets.reelTop0;
					this.midTex = state.assets.reelMid0;
					this.bottomTex = state.assets.reelBottom0;
					this.sideTex = state.assets.reelSide0;
				}
				else if( type == 3 ) {
					this.topTex = state.assets.reelTop0;
					this.midTex = state.assets.reelMid3;
					this.bottomTex = state.assets.reelBottom0;
					this.sideTex = state.assets.reelSide0;
				}
				else if( type == 1 ) {
					this.topTex = state.assets.reelTop1;
					this.midTex = state.assets.reelMid1;
					this.bottomTex = state.assets.reelBottom1;
					this.sideTex = state.assets.reelSide1;				
				}					
				else if( type == 2 ) {
					this.topTex = state.assets.reelTop2;
					this.midTex = state.assets.reelMid2;
					this.bottomTex = state.assets.reelBottom2;
					this.sideTex = state.assets.reelSide2;				
				}		   
		   }

		   public void layout(float x, float y, float w, float tipHeight, float h, float tipX) {
			   this.x = x;
			   this.y = y; 
			   this.width = w;
			   this.height = h;
			   // Height of the top face above the front strip; a tipHeight below h makes it
			   // negative.
			   this.innerHeight = tipHeight - h;
			   textY = (this.y+h);	   
			   
			   if( mirrored ) {
				   
					// Cap width grows with distance from tipX/2: it is tipHeight/2 there and
					// 2·tipHeight at x 0. Example: tipX 800, x 200 and tipHeight 40 give
					// 200·60/400 + 20 = 50. tipX must be nonzero.
					reelWidth =  (((Math.abs(x-tipX/2f) * (1.5f*tipHeight)) / (tipX / 2f)) + (0.5f * tipHeight));
					// Middle strip width, leaving one cap at each end; if w is under twice
					// reelWidth it goes negative and the caps overlap.
					leftX = w - (reelWidth*2f);		
					rightX = reelWidth + x;
					// Left edge of the right cap, equal to x + w - reelWidth, so the right cap
					// ends at x + w.
					endX = rightX + leftX;	
					visible = true;
			   }			   
			   base = y;
			   left = x;
			   baseHeight = h;
			   depth = tipHeight;
			   top = getTop();
			   inset = reelWidth;
		   }

		   public void draw(SpriteBatch spriteBatch) {		
			   if( enabled ) {
				   
				    if( !mirrored ) {

						midTex.setSize(this.width, this.innerHeight);
						game.assets.drawSprite(midTex, spriteBatch, x, textY, 1.0f, game.assets.tint, false);
						
						bottomTex.setSize(this.width, this.height);
						game.assets.drawSprite(bottomTex, spriteBatch, x, y, 1.0f, game.assets.tint, false);

				    }
				    else {
						   if( visible ) {
							   
								midTex.setSize(leftX, this.innerHeight);
								game.assets.drawSprite(midTex, spriteBatch, rightX, textY, 1.0f, game.assets.tint, false);
								
								bottomTex.setSize(leftX, this.height);
								game.assets.drawSprite( bottomTex, spriteBatch, rightX, y, 1.0f, game.assets.tint, false);	
							   
						   }
						   

							// The flip is reset first because these sprites still carry the flip
							// set for the right cap on the previous draw.
							GameUtil.setFlipXY( topTex, false, false );								
							
							topTex.setSize(reelWidth, this.innerHeight);
							game.assets.drawSprite( topTex, spriteBatch, x, textY, 1.0f, game.assets.tint, false);							
							
							// the right end reuses the texture mirrored
							GameUtil.setFlipXY( topTex, true, false );															
							
							game.assets.drawSprite( topTex, spriteBatch, endX, textY, 1.0f, game.assets.tint, false);								
							
							
							
							
							GameUtil.setFlipXY(sideTex, false, false );
							
							sideTex.setSize(reelWidth, this.height);
							game.assets.drawSprite( sideTex, spriteBatch, x, y, 1.0f, game.assets.tint, false);								
							
							GameUtil.setFlipXY(sideTex, true, false );
							
							game.assets.drawSprite(sideTex, spriteBatch, endX, y, 1.0f, game.assets.tint, false);	
							   
				    }
			   }
		   }

		
}
