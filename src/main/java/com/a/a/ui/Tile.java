/*
 * One tile of the board. It flips by shrinking its scale to zero, toggling selectable and growing
 * back, with an optional start delay and, for reveals, a timed flip back. BoardScreen drives it
 * through setKind, scheduleClose and close, and reads its flags to tell when the board has
 * settled. Pointer events become a press and a hover state; releasing over the tile calls select,
 * which scores the kind or, for a bomb, fails the round. A tile that is not enabled does not
 * animate, take input or draw.
 */
package com.a.a.ui;

import com.sellero.tycoon.GameUtil;
import com.a.a.widget.ImageWidget;
import com.a.a.widget.Widget;

class Tile extends Widget {
	//Current column position.
	int column;

	//Current row position.
	int row;

	/**
	 * A timed flip back is due once the tile is fully grown.
	 */
	boolean pending;

	/**
	 * Seconds the tile stays fully grown before that flip back.
	 */
	float timer;

	/**
	 * True during the shrinking half of a flip.
	 */
	boolean closing;

	/**
	 * Marks tiles of the current round; tapAt refuses tiles without it.
	 */
	boolean active8;

	/**
	 * Plays a sound when the delay ends, then clears.
	 */
	boolean flash;

	ImageWidget sprite;
	
	ImageWidget glow;

	ImageWidget shadow;
	
	/**
	 * 0 to 2 are good kinds and index the score arrays; 3 is a bomb.
	 */
	int kind;

	/**
	 * While positive, update only counts it down.
	 */
	float delay;

	/**
	 * Flip progress from 0 to 1; tapping needs 1.
	 */
	float scale;

	/**
	 * True shows only the glow; false also draws the icon. Each finished shrink toggles it.
	 */
	boolean selectable;

	/**
	 * Cleared by reset and set by setKind, so only dealt tiles are live.
	 */
	boolean enabled;
	
	final BoardScreen board;

	public Tile(BoardScreen board,int column,int row) {
		this.board=board;

		this.column=column;
		this.row=row;

sprite=new ImageWidget(board.game,board.game.assets.tileRegion,
				board.game.assets.blank);
glow=new ImageWidget(board.game,board.game.assets.tileGlowRegion,
				board.game.assets.blank);
		shadow=new ImageWidget(board.game,board.game.assets.tileRegion,
				board.game.assets.blank);
	}

	@Override
	public void needsRedraw() {
	}

	/**
	 * The icon is 80% of size, while glow and shadow fill it; all three are centred on x, y.
	 */
	public void setBounds(float x,float y,float size) {
		this.sprite.width=size*0.8f;
		this.sprite.height=size*0.8f;

		this.glow.width=size;
		this.glow.height=size;

		this.shadow.width=size;
		this.shadow.height=size;
		
		this.sprite.setCenter(x,y);
		
		this.glow.setCenter(x,y);
		this.shadow.setCenter(x,y);
	}
	
	/**
	 * The glow shows selectedRegion for a selectable tile in the current round, unselectedRegion
	 * for other selectable tiles, and blankRegion once the tile is face up.
	 */
	public void setSelectable(boolean selectableArg) {
		this.selectable=selectableArg;
		
		if(selectableArg) {
			if(active8) {
				glow.setRegion(board.game.assets.
selectedRegion);
			}
			else {
				glow.setRegion(board.game.assets.
unselectedRegion);
			}
		}
		else {
			glow.setRegion(board.game.assets.
					blankRegion);
		}
	}
	
	/**
	 * Any kind outside 0 to 3 leaves the icon unchanged.
	 */
	public void setKind(int kindArg) {
		this.kind=kindArg;
		this.enabled=true;
		
		if(kind==0) {
			sprite.setRegion(board.game.assets.
iconA);
		}
		else if(kind==2) {
sprite.setRegion(board.game.assets.iconC);
		}
		else if(kind==1) {
sprite.setRegion(board.game.assets.iconB);
		}
		else if(kind==3) {
			sprite.setRegion(board.game.assets.
iconBomb);
		}
	}
	
	/**
	 * Advances the flip. The delay runs out first; then the tile shrinks at 3 per second, a third
	 * of a second from 1, toggles at zero, grows back, and then counts down any reveal timer.
	 */
	public void update(float deltaTime) {
		if(!enabled) {
return;
		}
		
		if(delay>0f) {
delay-=deltaTime;
			return;
		}
		
		if(flash) {
			board.game.audioMixer.
				playSound(68);
			flash=false;
		}

		if(closing) {
			scale-=deltaTime*3f;
			if(scale<=0f) {
				closing=false;
				setSelectable(!selectable);
			}
		}
		else {
			if(scale<1f) {
				scale+=3f*deltaTime;
				if(scale>=1f) {
					scale=1f;
					
					// Only the first tile to finish growing in a frame updates the camera, because
					// BoardScreen clears busy each frame.
					if(!board.busy) {
						board.busy=true;
						
						board.game.camera.update();
					}
				}
			}
			else {
				if(pending) {
					timer-=deltaTime;
					if(timer<=0f) {
						pending=false;
						
// The flip back flashes only if no tile has flashed within the last bonusThreshold seconds.
close(board.cooldown>=board.bonusThreshold);
					}
				}
			}
		}
	}

	/**
	 * Returns the tile to selectable, full size and idle, and disables it until setKind runs.
	 */
	public void reset() {
		flash=false;
active8=false;
delay=0f;
pending=false;
timer=0f;
closing=false;
setSelectable(true);
scale=1f;
		this.enabled=false;
	}
	
	@Override
	public void setParentAlpha(float parentAlpha) {
		this.glow.setParentAlpha(parentAlpha);
		this.sprite.setParentAlpha(parentAlpha);
		this.shadow.setParentAlpha(parentAlpha);
	}
	
	/**
	 * Sets the alpha of all three images; updateActors passes the screen fade.
	 */
	public void setScale(float scale) {
		this.sprite.setAlpha(scale);
		this.glow.setAlpha(scale);
		this.shadow.setAlpha(scale);
	}
	
	/**
	 * closing is set at once, but update holds the shrink until the delay ends; after regrowing,
	 * the tile waits timerArg seconds and then flips back.
	 */
	public void scheduleClose(float timerArg,float delayArg,boolean flash) {
		if(!enabled) {
			return;
		}
		
		this.timer=timerArg;
		this.pending=true;

		this.delay=delayArg;
		close(flash);
	}
	
	public void close(boolean flash) {
		if(!enabled) {
			return;
		}
		
closing=true;
		if(flash) {
			// Zeroing cooldown keeps other flips within bonusThreshold seconds from flashing.
			board.cooldown=0f;
			this.flash=true;
		}
	}
	
	/**
	 * Flips the tile face up and scores it. A bomb sets failed and stops picking. A good kind adds
	 * one to scores and roundScores, or two with band trait 0, and stops picking once the strict
	 * check finds the round complete. Either way update judges the round after the one-second
	 * pauseTimer.
	 */
	public void select() {
		if(!enabled) {
			return;
		}
		
		this.close(true);
		
		if(kind==3) {				
			board.failed=true;
			board.pendingSelect=false;

			board.effects.showLabel(
					"OH NO!",
					6,board.game.assets.alertColor,0f,-1);
			board.game.audioMixer.
				playSound(85);

			board.effects.addParticle(14,
				glow.centerX,glow.centerY,glow.height,
				0f,2);
		}
		else {
			board.failed=false;
			
board.game.audioMixer.playFeedback(true);
			
			board.effects.addSparkRing(
					glow.centerX,glow.centerY);

			board.scores[kind]++;
			board.roundScores[kind]++;
			
			if(board.game.bandState.hasTrait(0)) {
				board.scores[kind]++;
				board.roundScores[kind]++;
			}

			if(board.isRoundComplete(true)) {
				board.pendingSelect=false;
			}
		}
		
		board.pauseTimer=1f;
	}

	@Override
	public boolean hover(float x,float y) {
		boolean handled=false;
		if(pressed) {
			if(!tapAt(x,y)) {
				pressed=false;
				hovered=false;
			}
			handled=true;
		}
		return handled;
	}

	@Override
	public boolean mouseDown(float x,float y) {
		return false;
	}

	@Override
	public boolean mouseUp(float x,float y) {
		boolean handled=true;
		if(tapAt(x,y)) {
			hovered=false;
			pressed=true;
		}
		else {
			handled=false;
		}
		return handled;
	}

	@Override
	public boolean touchUp(float x,float y,boolean wheel) {
		boolean handled=false;
		if(wheel) {
			this.hovered=false;
		}
		else if(tapAt(x,y)) {
			if(!hovered) {
				hovered=true;
			}
			
			handled=true;
		}
		else if(hovered) {
			hovered=false;
		}
		return handled;
	}

	@Override
	public boolean onTouch(float x,float y) {
		boolean handled=false;
		if(pressed && tapAt(x,y)) {
			pressed=false;
			hovered=false;
			
select();
			
			handled=true;
		}
		return handled;
	}

	@Override
	public boolean pointerMoved(float x,float y) {
		return false;
	}

	@Override
	public boolean tapAt(float x,float y) {
		if(enabled && board.pendingSelect) {
			if(!active8 || !selectable) {
				return false;
			}
			
			if(scale<1f) {
				return false;
			}
			
			if(closing) {
				return false;
			}
			
			if(timer>0f) {
				return false;
			}
			
			if(pending) {
				return false;
			}
			
			return GameUtil.distance(x,y,
sprite.centerX,sprite.centerY)
					<glow.height/2f;
		}
		return false;
	}

	@Override
	public void draw(com.badlogic.gdx.graphics.g2d.SpriteBatch batch) {
		if(!enabled) {
return;
		}
		
		glow.setScale(scale,1f);
		
		this.shadow.setScale(scale,1f);
		
		this.sprite.setScale(scale,1f);
		
		glow.draw(batch);
		if(!selectable) {
sprite.draw(batch);
		}
		
		if(pressed) {
this.shadow.setAlpha(0.7f);
this.shadow.draw(batch);
		}
		else if(hovered) {
this.shadow.setAlpha(0.35f);
this.shadow.draw(batch);
		}
	}

}
