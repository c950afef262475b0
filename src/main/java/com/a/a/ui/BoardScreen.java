/*
 * Runs a tile-picking game on a grid. startGame sizes the board from the band's total level, deals
 * a shuffled mix of three good kinds and bombs, and opens round 0. Each round covers rowsPerRound
 * rows. The start button, through StartListener2, calls startRound, which briefly flips those
 * tiles face up in one of four staggered sweeps; once every tile settles, update lets the player
 * pick. Tiles report picks back through pendingSelect, failed, pauseTimer and the score arrays,
 * which they share with this class. After each pick's pause update judges the round, and nextRound
 * either re-enables the button or, after the last rows, fades the board and passes the totals on.
 */
package com.a.a.ui;

import com.sellero.tycoon.BandMember;
import com.sellero.tycoon.EffectManager;
import com.sellero.tycoon.Game;
import com.sellero.tycoon.GameUtil;
import com.a.a.widget.Card;
import com.a.a.widget.ComposedWidget;
import com.a.a.widget.Margins;
import com.a.a.widget.ScrollingLabel;
import com.badlogic.gdx.utils.Array;

public class BoardScreen extends FadingScreen {
	/**
	 * Shrinks from 1 toward 0 once the game is finished; dismissIfAllowed applies it as parent
	 * alpha to the frame and tiles.
	 */
	float scale;
	
	ComposedWidget boardFrame;
	
	/**
	 * Totals for good kinds 0 to 2, raised on every good pick and handed to game.setCursor when
	 * the end countdown runs out.
	 */
	int[] scores;
	
	/**
	 * Zero-based round index: round r covers board rows r*rowsPerRound up to but not including
	 * (r+1)*rowsPerRound.
	 */
	int round;
	
	/**
	 * Picks per kind in the current round only, cleared by startRound and added into scores when a
	 * round is completed.
	 */
	int[] roundScores;
	
	/**
	 * All poolColumns*poolRows tiles, made once in the constructor; each game's board is drawn
	 * from them.
	 */
	Array pool;
	/**
	 * Tiles in play, row-major with boardWidth per row, the order getTile relies on.
	 */
	Array board;
	/**
	 * Shuffled kinds, one entry per board tile, assigned to board tiles by index.
	 */
	Array queue;

	int poolColumns=20;
	
	int poolRows=10;
	
	/**
	 * startGame sets it to 10 to 13 from difficulty; it must stay within poolColumns because board
	 * tiles are taken from the pool grid.
	 */
	int boardWidth=10;
	
	/**
	 * Either 4 or 6, a multiple of rowsPerRound, so every round's loops find whole rows of tiles.
	 */
	int boardHeight=4;
	
	int rowsPerRound=2;
	
	/**
	 * True while the start button waits between rounds; it also holds off the settle checks in
	 * update.
	 */
	boolean buttonEnabled;
	
	/**
	 * Set while a round's reveal plays; once every tile settles, update switches to picking.
	 */
	boolean awaitingInput;
	
	/**
	 * Tiles accept taps only while this is true.
	 */
	boolean pendingSelect;
	
	/**
	 * Minimum seconds between flashing flips; a flip flashes only when cooldown has reached this
	 * value.
	 */
	final float bonusThreshold=0.15f;
	
	boolean hintActive;
	
	float cooldown;
	
	/**
	 * One-second wait after each pick before update judges the round.
	 */
	float pauseTimer;
	
	boolean failed;
	
	boolean finished;
	
	/**
	 * Seconds from the last round's end to the hand-off in update.
	 */
	float countdown;
	
	/**
	 * 0 for a band level total of 5 or less, rising 0.05 per level above that.
	 */
	float difficulty;

	float fadeSpeed2=2.0f;
	
	float shrinkSpeed=0.75f;

	/**
	 * Cleared at the start of each update; the first tile to finish growing claims it, so tiles
	 * call camera.update at most once per frame.
	 */
	boolean busy;
	
	/**
	 * Marks the round as over, on success or on a bomb; update then calls nextRound once every
	 * tile has settled.
	 */
	boolean perfectRound;

	Card startButton;
	
	/**
	 * Prompt label that update fades in or out from hintActive.
	 */
	ScrollingLabel meter;
	
	public BoardScreen(Game game) {
		this.game=game;
		
		this.active=false;
		this.enabled2=true;

		effects=new EffectManager(game);
		
		dismissable=false;

		boardFrame=new ComposedWidget(32,game);
		
		scores=new int[3];
		roundScores=new int[3];
		
		pool=new Array();
		// Every pool tile is registered for input here; tiles off the board stay disabled, so they
		// ignore it.
		for(int i=0;i<poolRows;i++) {
			for(int j=0;j<poolColumns;j++) {
				Tile tile=new Tile(this,j,i);
				pool.add(tile);
				inputListeners.add(tile);
			}
		}
		
		board=new Array();
		
		queue=new Array();

		startButton=new Card(14,
				game.audioMixer,game);
		startButton.setActionListener(new StartListener2(this));
		startButton.setLabel("SHOW");
		inputListeners.add(startButton);
	
		meter=new ScrollingLabel(game,
				game.fontCache.defaultFont,
game.assets.alertColor,0,0.25f,1,0);
	}

	/**
	 * Picks the prompt for the current phase and sets hintActive; no prompt shows during the
	 * reveal, the pause or after the game ends.
	 */
	private void getRight() {
		hintActive=false;
		if(!finished) {
			if(pendingSelect) {
meter.setText(game.strings.promptTextA);
hintActive=true;
			}
			else if(buttonEnabled) {
meter.setText(game.strings.promptTextB);
hintActive=true;
			}
		}
	}
	
	/**
	 * Switches from watching the reveal to accepting picks.
	 */
	private void beginSelection() {
		pendingSelect=true;
		buttonEnabled=false;
		awaitingInput=false;
	}
	
	/**
	 * Resets per-round state, then, if rows remain, reveals the current round's rows with
	 * staggered flips and marks them active8 so they can be picked afterwards.
	 */
	final void startRound() {
		for(int i=0;i<roundScores.length;i++) {
			roundScores[i]=0;
		}
		
		failed=false;
		
		startButton.setTouchable(false);
		
		if(round*rowsPerRound<boardHeight) {
			awaitingInput=true;
			buttonEnabled=false;
			pendingSelect=false;
			
			int style=game.random.nextInt(0,3);
			// With bias set, a tile waits an extra 0.75 s for each time the sweep has crossed
			// column boardWidth/2.
			boolean bias=game.random.nextInt(0,1)==0;
			
			if(style==0) {
				int row=round*rowsPerRound;
				
				int column=0;
				
				int counter=0;
				for(int i=row;i<(round+1)*rowsPerRound;i++) {
					for(int j=0;j<boardWidth;j++) {
						
Tile tile=getTile(j,i,false);
						// Tiles start 0.1 s apart in sweep order. With bias on a 10-wide board,
						// row 0 column 7 has counter 7 and column 1, so it waits 0.7 + 0.75 = 1.45
						// s.
						float pauseDuration=counter*0.1f;
						
						// column is not reset per row, so in the second row the first half already
						// carries one 0.75 s step and the second half carries two.
						if(j==(boardWidth/2)) {
							column++;
						}
						
						// Only the first tile in the loop can flash: its close zeroes cooldown, so
						// the check is false for every later tile.
						tile.scheduleClose(2.0f,bias?
								pauseDuration+column*0.75f:pauseDuration,
										cooldown>=bonusThreshold);
						
						tile.active8=true;
						counter++;
					}
				}
			}
			else if(style==1) {
				int row=round*rowsPerRound;
				
				int column=0;
				
				int counter=0;
				for(int i=row;i<(round+1)*rowsPerRound;i++) {
					// Same as style 0, but each row sweeps right to left.
					for(int j=boardWidth-1;j>=0;j--) {
						
Tile tile=getTile(j,i,false);
						float pauseDuration=counter*0.1f;
						
						if(j==(boardWidth/2)) {
							column++;
						}
						
						tile.scheduleClose(2.0f,bias?
								pauseDuration+column*0.75f:pauseDuration,
										cooldown>=bonusThreshold);
						
						tile.active8=true;
						counter++;
					}
				}
			}
			else if(style==2) {
				int column=0;
				
				int counter=0;
				// Column-major, right to left. Both rows of the middle column bump the count in
				// turn, so on a 10-wide board column 5 gets 0.75 s and 1.5 s extra and each column
				// left of it 1.5 s.
				for(int i=boardWidth-1;i>=0;i--) {	
					
					for(int j=round*rowsPerRound;
							j<(round+1)*rowsPerRound;j++) {
					
						Tile tile=getTile(i,j,false);
						float pauseDuration=counter*0.1f;
						
						if(i==(boardWidth/2)) {
							column++;
						}
						
						tile.scheduleClose(2.0f,bias?
						pauseDuration+column*0.75f
								:pauseDuration,
										cooldown>=bonusThreshold);
						
						
						tile.active8=true;
						counter++;
					}
				}
			}
			else if(style==3) {
				int row=0;
				
				int counter=0;
				
				// Column-major, left to right, with the same per-row bump at the middle column.
				for(int i=0;i<boardWidth;i++) {
					for(int j=round*rowsPerRound;
							j<(round+1)*rowsPerRound;j++) {
						
						Tile tile=getTile(i,j,false);
						
						float pauseDuration=counter*0.1f;
						
						if(i==(boardWidth/2)) {
							row++;
						}
						
						tile.scheduleClose(2.0f,bias?
								pauseDuration+row*0.75f:pauseDuration,
										cooldown>=bonusThreshold);
						
						tile.active8=true;
						counter++;
					}
				}
			}
		}
	}
	
	/**
	 * Past the last pair of rows it sends the totals to effects.addTrail and starts a 3.5 s end
	 * countdown; otherwise it re-opens the start button for the next round.
	 */
	private void nextRound() {	
		round++;
		
		if(round*rowsPerRound>=boardHeight) {
			effects.addTrail(scores[0],scores[1],scores[2]);
			
			finished=true;
			countdown=3.5f;
		}
		else {
buttonEnabled=true;
			pendingSelect=false;
			
startButton.setTouchable(true);
		}
	}
	
	private void clearSelections() {
		// Ends the current round: clears active8 and flips face up every tile that is still
		// selectable, bombs included, skipping tiles that are mid-flip or not fully grown.
		for(int i=round*rowsPerRound;i<(round+1)*rowsPerRound;i++) {
			for(int j=0;j<boardWidth;j++) {
				
				Tile tile=getTile(j,i,false);
				tile.active8=false;
				if(tile.selectable) {
					if(!tile.closing && tile.scale==1f) {
tile.close(cooldown>=bonusThreshold);
					}
				}
			}
		}
	}
	
	/**
	 * True when no board tile is flipping, waiting out its delay or holding a timed flip back.
	 */
	private boolean allSettled() {
		boolean settled=true;
		
		for(Tile tile:(Iterable<Tile>)board) {
			if(tile.closing || tile.timer>0f || tile.delay>0f || tile.pending) {
				settled=false;
				break;
			}
		}
		
		return settled;
	}
	
	/**
	 * True once every non-bomb tile in the current rows has been turned. Strict mode already
	 * counts a tile whose flip has just begun, which select needs because the tapped tile is still
	 * closing; the loose mode, used after the pause, also waits for flips to finish.
	 */
	public boolean isRoundComplete(boolean strictMode) {
		boolean complete=false;

		for(int i=round*rowsPerRound;i<(round+1)*rowsPerRound;i++) {
			for(int j=0;j<boardWidth;j++) {
			
				Tile tile=getTile(j,i,false);
				if(tile.kind!=3) {
					if(strictMode) {
						if(tile.selectable && !tile.closing) {
							return complete;
						} 
					}
					else if(tile.selectable || tile.closing) {
						return complete;
					}
				}
			}
		}

		complete=true;
		
		return complete;
	}
	
	//Returns a tile by position.
	public Tile getTile(int col,int row,boolean poolFlag) {
		Tile tile=null;
		if(poolFlag) {
			//Find an item in the pool.
int t=poolColumns*row+col;
			// An index outside the array gives null rather than throwing.
			if(t>=0 && t<pool.size) {
				tile=(Tile)pool.get(t);
			}
		}
		else {
			//Find an item on the board.
int t=boardWidth*row+col;
			if(t>=0 && t<board.size) {
				tile=(Tile)board.get(t);
			}
		}
		return tile;
	}

	/**
	 * Sets up a full game and opens round 0; the BandMember argument is not read.
	 */
	public void startGame(BandMember ignore) {
		float score=0f;
		for(int i=0;i<game.bandState.members.size;i++) {
			BandMember member=
					game.bandState.members.get(i);
			score+=(float)member.getLevel();
		}

		// A total of 15 gives (15 - 5) / 20 = 0.5, which keeps 4 rows and makes the board 11 wide;
		// a total of 25 gives 1.0, which makes it 6 by 13.
		if(score<5.0f) {
			score=5.0f;
		}
		
		score-=5.0f;
		score/=20.0f;

		difficulty=score;
		
		failed=false;
		
		this.meter.setAlpha(0f);
		this.scale=1.0f;
		this.dismissIfAllowed();
		
		hintActive=false;
		
		cooldown=bonusThreshold;
		
		for(int i=0;i<scores.length;i++) {
			scores[i]=0;
		}
		
		for(int i=0;i<roundScores.length;i++) {
			roundScores[i]=0;
		}
		
		queue.clear();

		//Make completing a board harder.
		boardHeight=4;
		boardWidth=10;
		if(difficulty>0.5f) {
			boardHeight=6;
		}
		
		if(difficulty>0.75f) {
			boardWidth=13;
		}
		else if(difficulty>0.5f) {
			boardWidth=12;
		}
		else if(difficulty>0.25f) {
			boardWidth=11;
		}
		else {
			boardWidth=10;
		}
		
		// Reset disables every pool tile; setKind below re-enables only the tiles dealt to the
		// board.
		for(Tile tile:(Iterable<Tile>)pool) {
			tile.reset();
		}
		
		board.clear();
		
		// The board is the top-left boardWidth by boardHeight block of the pool grid.
		for(int i=0;i<boardHeight;i++) {
			for(int j=0;j<boardWidth;j++) {
				Tile tile=getTile(j,i,true);
				board.add(tile);
			}
		}
		
		//Add 60% good selections to queue.
		int goodQuadrants=(int)(board.size*0.20f);
		for(int i=0;i<goodQuadrants;i++) {
			queue.insert(game.random.nextInt(0,queue.size),0);
			queue.insert(game.random.nextInt(0,queue.size),1);
			queue.insert(game.random.nextInt(0,queue.size),2);	
		}
		
		//Add as many bombs as needed.
		while(queue.size<board.size) {
			queue.insert(game.random.nextInt(0,
					queue.size),3);
		}
		
		//Assign our tiles.
		for(int i=0;i<queue.size && i<board.size;i++) {
			((Tile)board.get(i))
.setKind((Integer)queue.get(i));
		}
		
		this.startButton.setTouchable(false);
		
		pauseTimer=0f;
		// Starts at -1 so the nextRound call below lands on round 0 and enables the start button.
		round=-1;
		
		finished=false;
	
		pendingSelect=false;
		buttonEnabled=false;
		awaitingInput=false;
		
		perfectRound=false;
		
		nextRound();
		
		// Lays out the new grid, using GameUtil.sizeScale as the width and 100 as the height.
		pointerMoved(GameUtil.sizeScale,100f);
	}
	
	@Override
	public void keyUp(int code) {
	}

	@Override
	public void keyDown(int code) {
	}

	@Override
	public void keyTyped(char character) {
	}

	@Override
	public void tapAt(float x,float y) {
	}

	@Override
	public void pointerMoved(float screenWidth,float screenHeight) {
		float padding=screenHeight*0.035f;
		
		com.badlogic.gdx.math.Vector2 layout=GameUtil.computeCellSize(screenWidth,screenHeight,
				1,1,screenHeight*0.05f,0f,0f,2.4f,0E0f,0E0f);
		
		boardFrame.layout(screenWidth/2f-layout.x/2f,
				screenHeight/2f-layout.y/2f,
			layout.x,layout.y,screenWidth,screenHeight,padding);
		
		Margins margins=GameUtil.layoutGrid(boardFrame.width,boardFrame.height,
				boardFrame.x,boardFrame.y,boardWidth,
				boardHeight,
				boardFrame.height*0.05f,
				boardFrame.height*0.025f,
				boardFrame.height*0.025f,
				1f,true,true,0f,0f);
		
		for(int i=0;i<boardHeight;i++) {
			for(int j=0;j<boardWidth;j++) {
				Tile tile=this.getTile(j,i,false);
				if(tile!=null) {
					// Row 0 goes highest: with boardHeight 4 its centre y is originY + 3*stepY +
					// cellHeight/2, and the last row's is originY + cellHeight/2.
					tile.setBounds(margins.originX+margins.cellWidth/2f+j*margins.stepX,
						margins.originY-i*margins.stepY+(boardHeight-1)*margins.stepY+margins.cellHeight/2f,
						margins.cellHeight);
				}
			}
		}
		
		//Position the start button.
		
		float y=boardFrame.y*0.8f;
// The button is 80% as tall as the space below the frame and four times as wide as it is tall,
// centred in that space.
float x=y*4f;
		
startButton.layout(screenWidth/2f-x/2f,boardFrame.y/2f-y/2f,
		x,y,screenWidth,screenHeight,padding);
		
		// The meter takes 80% of the band between boardFrame.onActivate() and the top of the
		// screen, and 95% of the frame width.
		float height=(screenHeight-boardFrame.onActivate())*0.8f;
		float width=boardFrame.width*0.95f;

float centerX=screenWidth/2f;
		float centerY=(boardFrame.onActivate()+screenHeight)/2f;
		
meter.setBounds(centerX-width/2f,centerY-height/2f,
		width,height,screenWidth,screenHeight,
				padding);
	}
	
	@Override
	public void reset() {
		super.reset();
	}

	@Override
	public void load() {
		super.load();
	}
	
	@Override
	public void update(float deltaTime) {
		super.update(deltaTime);
	
		busy=false;
		
		this.getRight();
		if(hintActive && meter.alpha<1.0f) {
			float alpha=meter.alpha;
			// At fadeSpeed2 = 2, a full fade in or out takes half a second.
			alpha+=fadeSpeed2*deltaTime;
			if(alpha>=1.0f) {
				alpha=1.0f;
			}
			meter.setAlpha(alpha);
		}
		else if(!hintActive && meter.alpha>0.0f) {
			float alpha=meter.alpha;
			alpha-=fadeSpeed2*deltaTime;
			if(alpha<=0.0f) {
				alpha=0.0f;
			}
			meter.setAlpha(alpha);
		}
		
		game.particles.update(deltaTime);
		effects.updateBackLayer(deltaTime);
		
		// Tiles update before the phase checks below, so allSettled sees this frame's progress.
		for(Tile tile:(Iterable<Tile>)board) {
			tile.update(deltaTime);
		}
		
		if(cooldown<bonusThreshold) {
			// cooldown climbs only up to bonusThreshold; a flashing close sets it back to 0.
			cooldown+=deltaTime;
		}

		if(finished) {
			scale-=shrinkSpeed*deltaTime;
			if(scale<0f)
				scale=0f;
		
			dismissIfAllowed();
			
			// The countdown holds while paused; at zero load runs and the totals go to
			// game.setCursor.
			if(!paused) {
				this.countdown-=deltaTime;
				if(countdown<=0f) {
					load();
					game.setCursor(scores[0],scores[1],
							scores[2]);
				}
			}
		}
		else if(pauseTimer>0f) {
			pauseTimer-=deltaTime;
			
			if(pauseTimer<=0f) {
				// A completed round plays a sound, flips the rest face up and banks roundScores. A
				// bomb round flips the rest face up without banking. An unfinished good round
				// simply returns to picking.
				if(!failed) {
					if(isRoundComplete(false)) {
						game.audioMixer.
							playSound(
								16);
						
						clearSelections();
						
						perfectRound=true;
						effects.showLabel("PERFECT!",7,game.assets.successColor,0f,-1);
						
						for(int i=0;i<roundScores.length;i++) {
							// This adds on top of the per-pick increments that select has already
							// made to scores.
							scores[i]+=roundScores[i];
						}
					}
				}
				else {
					clearSelections();
					
					perfectRound=true;
				}
			}
		}
		else {
			// These checks wait while the start button is up between rounds.
			if(!buttonEnabled) {
				if(perfectRound) {
					if(allSettled()) {
						perfectRound=false;
						nextRound();
					}
				}
				else if(awaitingInput && allSettled()) {
					awaitingInput=false;
					beginSelection();
				}
			}
		}
	}

	@Override
	public void draw(com.badlogic.gdx.graphics.g2d.SpriteBatch batch) {
		game.particles.render(batch);
		effects.renderBackLayer(batch);
		
		boardFrame.draw(batch);

		this.meter.draw(batch);
		
		for(Tile tile:(Iterable<Tile>)board) {
			tile.draw(batch);
		}

		this.startButton.draw(batch);
		
		effects.renderMidLayer(batch);
		effects.renderFrontLayer(batch);
	}
	
	@Override
	public void touchDragged(int pointer,float x,float y) {
	}

	@Override
	public void updateActors() {
		
		effects.updateAll(fade);
		game.particles.updateLayers(fade);
		
		this.boardFrame.setAlpha(fade);
		
		for(Tile tile:(Iterable<Tile>)board) {
			tile.setScale(fade);
		}
		
		this.startButton.setParentAlpha(fade);
	}
	
	public void dismissIfAllowed() {
		// startGame calls this with scale reset to 1, which undoes the previous game's end fade.
		this.boardFrame.setParentAlpha(scale);
		
		for(Tile tile:(Iterable<Tile>)board) {
			tile.setParentAlpha(scale);
		}
	}

	@Override
	public void dispose() {
	}
}
