/*
 * Runs the main menu. The constructor builds images, labels and cards and wires each card to a
 * small listener that calls back into a package method here, such as opening a social link,
 * starting the game or showing help. pointerMoved derives every position and size from the screen
 * width and height, and drawChildren uses them, so the logo has zero size until pointerMoved has
 * run. update drives a pulse that rises fast and falls slowly, and derives the logo tint and
 * scale, the spinner angles and bubble visibility from it. reset refreshes assets, seeds the
 * effect manager and makes the two mode cards touchable.
 */
package com.a.a.ui;

import com.sellero.tycoon.EffectManager;
import com.sellero.tycoon.Game;
import com.sellero.tycoon.GameUtil;
import com.game.render.SpriteDrawable;
import com.a.a.widget.Card;
import com.a.a.widget.FadingText;
import com.a.a.widget.ImageWidget;
import com.a.a.widget.RepeatedImage;
import com.a.a.widget.ScrollingLabel;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.utils.Array;

public class MainMenuScreen extends Widget {
    /**
     * Slice index k at the last bubble restyle. Because it starts at 0, the bubbles keep the
     * colors set in pointerMoved until the pulse first leaves slice 0.
     */
    int frameIndex;
    /**
     * Follows the pulse linearly between minScale and maxScale, so a pulse of 0.5 gives 1 + 0.35 *
     * 0.5 = 1.175.
     */
    float currentScale = 1;
    float minScale = 1, maxScale = 1.35f;
    /**
     * True while the pulse climbs at riseSpeed and false while it sinks at fallSpeed; update also
     * uses it to choose between 6 and 4 color slices.
     */
    boolean pulseDown;
    float pulse;
    /**
     * Rates per second: a full rise from 0 to 1 takes about 0.59 s, and a full fall takes about
     * 6.7 s.
     */
    float riseSpeed = 1.7f;
    float fallSpeed = .150f;
    /**
     * Set once a rising pulse passes 0.6 and cleared when the pulse bottoms out, so it flips on at
     * most once per cycle.
     */
    boolean flashed;
    
    /**
     * frameTiles tints the logo and currentTiles colors the bubbles; update reassigns both from
     * the current slice on every frame.
     */
    float[] frameTiles;
    float[] currentTiles;
    
    ImageWidget backgroundImage;
    ImageWidget titleImage;
    ImageWidget spinnerA;
    ImageWidget spinnerB;
    Card startButton;  
    
    ScrollingLabel versionLabel;
    
    Card modeOneButton;
    Card modeZeroButton;
    
    FadingText newGameButton;
    FadingText loadGameButton;
    
    /**
     * Idle and pressed text colors that the new-game and load-game click listeners swap onto their
     * labels.
     */
    float[] tilesLight;
    float[] tilesDark;
    
    RepeatedImage versionText;
    ImageWidget sky;
    ImageWidget topBand;
    float bubbleScale = 1;
    /**
     * spinnerB turns at this rate per second and spinnerA at minus twice it, so the two spin
     * opposite ways with A twice as fast.
     */
    final float spinSpeed = -5;
    final float bounceScale = 1.25f;
    final float idleScale = .8f;
    
    /**
     * 32 sprites laid out in one row by pointerMoved; update shows only every fourth one at a
     * time.
     */
    Array<SpriteDrawable> bubbles;
    
    ImageWidget facebookIcon;
    ImageWidget twitterIcon;
    ImageWidget soundcloudIcon;
    Card facebookButton;
    Card soundcloudButton;
    Card twitterButton;
    
    float savedPulse;
    float savedX,savedY;
    
    float glowAlpha = 1;
    float haloAlpha = 1;
    
    final float padding = 10;
    
    /**
     * Logo center and side length, set in pointerMoved and read by drawChildren.
     */
    float logoX,logoY,logoScale;
    public MainMenuScreen(Game game){
        this.game = game;
        
        frameTiles = game.assets.accentColor;
        currentTiles = game.assets.accentColor;
        
        tilesLight = game.assets.buttonColor;
        tilesDark = game.assets.buttonActiveColor;
        
        backgroundImage = new ImageWidget(game, game.assets.fillRegion, game.assets.defaultColor);
        
        versionLabel = new ScrollingLabel(game, game.fontCache.regularFont,game.assets.defaultColor, 0, .7f, 8, 0);
        versionLabel.setText(game.strings.buildVersion);
        
        newGameButton = new FadingText(game);
        loadGameButton = new FadingText(game);
        
        newGameButton.setText(game.strings.newGame);
        loadGameButton.setText(game.strings.loadGame);
        
        newGameButton.setColor(tilesLight);
        loadGameButton.setColor(tilesLight);
        
        titleImage = new ImageWidget(game, game.assets.titleRegion, game.assets.defaultColor);
        
        effects = new EffectManager(game);
        
        spinnerA = new ImageWidget(game, game.assets.spinnerRegion, game.assets.defaultColor);
        spinnerB = new ImageWidget(game, game.assets.spinnerRegion, game.assets.defaultColor);
        spinnerA.setAlpha(.5f);
        spinnerB.setAlpha(.75f);
        
        // Each card is added to inputListeners so that it receives input; the class given to
        // setActionListener decides what the card does.
        startButton = new Card(14, game.audioMixer, game);
        startButton.setActionListener(new StartGameListener(this));        
        startButton.setBackTexture(game.assets.startRegion, .8f, .8f, true,false, game.assets.defaultColor);
        startButton.setTouchable(true);        
        inputListeners.add(startButton);
        startButton.sizeType = 2;
        
        // The mode cards are not made touchable here; setSideButtonsEnabled in reset does that.
        modeOneButton = new Card(0, game.audioMixer, game);
        modeZeroButton = new Card(0, game.audioMixer, game);
        
        modeOneButton.setActionListener(new ModeOneListener(this));
        modeZeroButton.setActionListener(new ModeZeroListener(this));
        
        // These click listeners tie each mode card to the text label laid over it: modeOneButton
        // drives newGameButton and modeZeroButton drives loadGameButton.
        modeOneButton.setListener(new NewGameListener(this));
        modeZeroButton.setListener(new LoadGameListener(this));
        
        inputListeners.add(modeOneButton);
        inputListeners.add(modeZeroButton);
        
        versionText = new RepeatedImage(game, game.assets.stripRegion, game.assets.shadeColor, true);
        
        sky = new ImageWidget(game, game.assets.fillRegion, game.assets.defaultColor);
        topBand = new ImageWidget(game, game.assets.fillRegion, game.assets.shadeColor);
        
        bubbles = new Array<SpriteDrawable>();
        for(int i = 0 ;i < 32;i++){
            bubbles.add(new SpriteDrawable(0, game));
        }
        
        facebookIcon = new ImageWidget(game, game.assets.facebookRegion, game.assets.defaultColor);
        twitterIcon = new ImageWidget(game, game.assets.twitterRegion, game.assets.defaultColor);
        soundcloudIcon = new ImageWidget(game, game.assets.soundcloudRegion, game.assets.defaultColor);
        
        facebookButton = new Card(5, game.audioMixer, game);
        soundcloudButton = new Card(5, game.audioMixer, game);
        twitterButton = new Card(5, game.audioMixer, game);
        
        facebookButton.setActionListener(new FacebookListener(this));
        twitterButton.setActionListener(new TwitterListener(this));
        soundcloudButton.setActionListener(new SoundcloudListener(this));
        
        facebookButton.setTouchable(true);
        soundcloudButton.setTouchable(true);
        twitterButton.setTouchable(true);
        
        inputListeners.add(facebookButton);
        inputListeners.add(soundcloudButton);
        inputListeners.add(twitterButton);
    }
    /**
     * Each of the three social cards reaches one of these through its listener, which opens the
     * URI stored in game.strings with the platform's network module.
     */
    final void openFacebook(){
        Gdx.net.openURI(game.strings.facebookUrl);
    }
    final void openTwitter(){
        Gdx.net.openURI(game.strings.twitterUrl);
    }
    final void openSoundcloud(){
        Gdx.net.openURI(game.strings.soundcloudUrl);
    }
    final void startGame(){
        game.requestBack(false);
        game.showTutorialHint();
    }
    
    private void setSideButtonsEnabled(){
        modeOneButton.setTouchable(true);
        modeZeroButton.setTouchable(true);
    }
    /**
     * Reached from the mode cards' action listeners: modeOneButton asks for showHelp(1) and
     * modeZeroButton for showHelp(0).
     */
    final void openModeOne(){
        game.showHelp(1);
    }
    final void openModeZero(){
        game.showHelp(0);
    }
    @Override
    public void keyTyped(char character) {
    }
    /**
     * Advances one frame in this order: the labels and the effect back layer, then the pulse, then
     * the slice and its colors, then the logo scale and spinners, and finally the bubbles, but
     * only when the slice changes.
     */
    @Override
    public void update(float deltaSeconds) {
        loadGameButton.update(deltaSeconds);
        newGameButton.update(deltaSeconds);    
        effects.updateBackLayer(deltaSeconds);
        // Rising phase: at 60 frames per second each step adds about 0.028, and reaching 1 clamps
        // the pulse and switches to falling.
        if(pulseDown){
            pulse += riseSpeed * deltaSeconds;
            if(!flashed && pulse > .6f){
                flashed = true;
            }
            if(pulse >= 1){
                pulse = 1;
                pulseDown = false;
            }
        }
        else{
            // Falling phase: reaching 0 clamps the pulse, starts a new rise and clears flashed for
            // the next cycle.
            pulse -= fallSpeed * deltaSeconds;
            if(pulse <= 0){
                pulse = 0;
                pulseDown = true;
                flashed = false;
            }
        }
        
        currentScale =  minScale + (maxScale - minScale) * pulse;
        
        float percent = 0;
        
        // A rising pulse is cut into 6 slices of 1/6 each and a falling one into 4 slices of 0.25.
        int guideTileCount = 4;
        if(pulseDown){
            guideTileCount = guideTileCount + 2;
        }
        float tileFraction =(1/(float)guideTileCount);
        
        // find the slice of the pulse the current value falls into; the last slice never breaks early
        int k = 0;
        lp:
        for(int i = 0 ; i < guideTileCount;i ++){
            float t = (i +1) *tileFraction;
            if(i == guideTileCount - 1){
                k = i;
            }
            else if(pulse < t){
                k = i;
                // This is the fraction of the way through the slice, from 0 to 1.
                // With 4 slices and a pulse of 0.6, k is 2 and percent is 0.4. In the last slice
                // percent stays 0.
                percent = 1 - (t - pulse)/tileFraction;
                break lp;
            }
        }
        
        // With 6 slices k can reach 4 or 5, which wrap to 0 and 1. For example, a rising pulse of
        // 0.75 stops at i = 4 (t = 0.833), so percent = 1 - 0.083 / 0.167 = 0.5 and the first
        // phase color is used.
        int guideTileIndex = k % 4;
        
        if(guideTileIndex == 0){
            currentTiles = game.assets.firstPhaseColor;
            frameTiles = game.assets.firstPhaseColor;
        }
        else if(guideTileIndex == 1){
            currentTiles = game.assets.secondPhaseColor;
            frameTiles = game.assets.secondPhaseColor;
        }
        else if(guideTileIndex == 2){
            currentTiles = game.assets.thirdPhaseColor;
            frameTiles = game.assets.thirdPhaseColor;
        }
        else if(guideTileIndex == 3){
            currentTiles = game.assets.fourthPhaseColor;
            frameTiles = game.assets.accentColor;
        }
        
        // Ranges from 0.8 at pulse 0 to 1.25 at pulse 1, plus up to 0.1125 from slice progress. A
        // pulse of 0.6 with percent 0.4 gives 0.8 + 0.27 + 0.045 = 1.115.
        bubbleScale = (.8f + .45f * pulse) + (.45f * percent * .25f);
        
        spinnerA.rotation = GameUtil.normalizeAngle(spinnerA.rotation  +  (-spinSpeed * 2 ) * deltaSeconds);
        spinnerB.rotation = GameUtil.normalizeAngle(spinnerB.rotation + spinSpeed * deltaSeconds);
        
        savedPulse = pulse;
        
        // Bubbles are restyled only when the slice changes, so their alpha and random rotation
        // hold for the whole slice. Only bubbles whose index mod 4 matches the slice are shown, so
        // slice 2 shows bubbles 2, 6, 10 and so on, and the rest get alpha 0.
        if(frameIndex != k){
            frameIndex = k;
            
            int index = 0;
            for(SpriteDrawable shape:bubbles){
                shape.setColors(currentTiles);
                shape.setRotation(game.random.range(145,215));
                // Alpha is fixed at the moment of the change. A falling pulse enters a slice near
                // its top, so entering slice 2 just under 0.75 gives about 0.2 + 0.15 + 0.5 =
                // 0.85. A rising pulse enters near the bottom of a slice, with percent near 0.
                if(index % 4 == guideTileIndex){
                    shape.setAlpha(.2f + (pulse * .2f) + (percent * .5f));
                }
                else{
                    shape.setAlpha(0);
                }
                index++;
            }
        }
    }
    /**
     * Lays out every child from the screen size. Later steps read the bounds set by earlier ones,
     * so the order of these calls matters.
     */
    @Override
    public void pointerMoved(float screenX, float screenY) {
        // The title fits within the screen and is centered horizontally; its width and right edge
        // then place the logo and the mode cards.
        titleImage.setMaxSize(screenX, screenY);
        titleImage.x = (screenX/2f) - titleImage.width * .5f;
        titleImage.y = 0;
        
        sky.setLayout(0,0,screenX,screenY,screenX,screenY,0);
        
        float logoHeight = screenY * .15f;
        float logoXOffset = titleImage.width * .26f;
        
        float logoChildHeight = screenY * .2f;
        
        // topBand covers the first 15% of the height and the versionText strip covers the next
        // 20%.
        versionText.setBounds(0, logoHeight, screenX, logoChildHeight, screenX,screenY,0);
        
        topBand.setLayout(0,0,screenX,logoHeight,screenX,screenY,0);
        
        float bottomLabelHeight = screenY * .1f;
        
        float bottomLabelTop = versionText.y + (versionText.height * .25f);
        
        backgroundImage.setLayout(0, bottomLabelTop, screenX, bottomLabelHeight, screenX, screenY, 0);
        
        // The logo square is 1.3 times the screen width, centered at half the height and 26% of
        // the title's width to the right of the title's x; on a screen 1000 wide it is 1300 wide.
        logoScale = screenX * 1.3f;
        
        logoX = titleImage.x + logoXOffset;
        logoY = (screenY/2f);
        
        // The spinners are 90% and 70% of the screen width, and each is placed at the logo center
        // with an offset of half its size.
        float spinnerSize = screenX * .9f;
        
        spinnerA.width = spinnerSize;
        spinnerA.height = spinnerSize;
        
        spinnerA.x = logoX;
        spinnerA.y = logoY;
        
        spinnerA.setOffset(spinnerA.width/2f, spinnerA.height/2f);
        
        spinnerSize = screenX * .7f;
        
        spinnerB.width = spinnerSize;
        spinnerB.height = spinnerSize;
        
        spinnerB.x = logoX;
        spinnerB.y = logoY;
        
        spinnerB.setOffset(spinnerB.width/2f, spinnerB.height/2f);
        
        float bubbleY = screenY * .05f;
        float bubbleEndY = screenY * 1.025f;
        
        // Spaces the bubbles evenly and centers the row. For screenX 640 the gap is 20 and startX
        // is 320 - 310 = 10, so the last bubble lands at 630.
        float gap = screenX /bubbles.size;
        float startX = (0.5f * screenX) - (gap * (bubbles.size - 1))/2f;
        
        int i = 0;
        
        for(SpriteDrawable shape:bubbles){
            shape.setBounds(startX + (i * gap), bubbleEndY, bubbleY, screenX);
            shape.setColors(game.assets.fourthPhaseColor);
            // Every bubble gets the same origin x of 200.
            shape.setOrigin(i * 0 + 130 + 70, 0);
            i++;
        }
        
        savedX = logoX;
        savedY = logoY;
        
        float bottomMargin = screenY * .04f;
        float buttonHeight = screenY * .1f;
        float labelY = screenY * .1f;
        
        // The mode cards are ten times their height, so they are as wide as the screen is tall.
        // halfX centers them between the title's right edge and the screen's right side, and pulls
        // them left if they would pass that side. With screenX 1280 and screenY 720 the width is
        // 720, and any halfX above 920 is clamped to 920.
        float buttonWidth = buttonHeight * 10;
        
        float halfX = (titleImage.getRight() + screenX)/2f;
        
        if(halfX + buttonWidth/2f > screenX){
            halfX = screenX - buttonWidth/2f;
        }
        
        float iconMargin = buttonHeight * .35f;
        
        // modeZeroButton is laid out first because modeOneButton is placed iconMargin, 0.35 of a
        // card height, past its top.
        modeZeroButton.layout(halfX - buttonWidth/2f, labelY, buttonWidth, buttonHeight, screenX, screenY, 0);
        modeOneButton.layout(halfX - buttonWidth/2f, modeZeroButton.getTop() + iconMargin, buttonWidth, buttonHeight, screenX, screenY, 0);
        
        // The text labels copy the card bounds after the cards are laid out, so each label sits
        // exactly over its card.
        newGameButton.setBounds(modeOneButton.x, modeOneButton.y, modeOneButton.width, modeOneButton.height, screenX, screenY, 0);
        
        loadGameButton.setBounds(modeZeroButton.x, modeZeroButton.y, modeZeroButton.width, modeZeroButton.height, screenX, screenY, 0);
        
        float startButtonSize = screenY * .15f;
        
        float startButtonPad = startButtonSize * .1f;
        
        // A square start card 15% of the height, inset from the origin corner by a tenth of its
        // size.
        startButton.layout(startButtonPad, startButtonPad, startButtonSize, startButtonSize, screenX, screenY, startButtonSize * .2f);
        
        float iconSize = screenY * .1f;
        float iconDist = iconSize * .5f;
        
        facebookButton.fixedSize = true;
        twitterButton.fixedSize = true;
        soundcloudButton.fixedSize = true;
        
        float iconPad = iconSize * .25f;
        
        // Laid out from right to left starting at the far corner. The other two cards each read
        // the previous card's x, so this order must be kept, and all three share the soundcloud
        // card's y.
        soundcloudButton.layout(screenX - iconPad - iconSize, screenY - iconPad - iconSize , iconSize , iconSize , screenX, screenY, iconSize * .07f);
        twitterButton.layout(soundcloudButton.x - iconDist - iconSize, soundcloudButton.y, iconSize , iconSize , screenX, screenY, iconSize * .1f);
        facebookButton.layout(twitterButton.x - iconDist - iconSize, soundcloudButton.y, iconSize , iconSize , screenX, screenY, iconSize * .04f);
        
        versionLabel.setBounds(0, screenY - bottomMargin, screenX, bottomMargin, screenX, screenY, 0);
        
        // The icon images copy their cards' bounds, so these calls must come after the card
        // layouts.
        facebookIcon.setLayout(facebookButton.x, facebookButton.y,facebookButton.width, facebookButton.height, screenX, screenY, 0);
        twitterIcon.setLayout(twitterButton.x, twitterButton.y, twitterButton.width,twitterButton.height, screenX, screenY, 0);
        soundcloudIcon.setLayout(soundcloudButton.x, soundcloudButton.y,soundcloudButton.width, soundcloudButton.height, screenX, screenY, 0);
    }
    @Override
    public void keyDown(int keycode) {
    }
    @Override
    public void touchDragged(int pointer, float screenX, float screenY) {
    }
    /**
     * Draws from back to front; each later call covers earlier ones, so the order of calls is the
     * layering.
     */
    @Override
    public void drawChildren(SpriteBatch spriteBatch) {
        // The logo sprite gets its size, scale and a centered origin on every frame. Drawing at
        // logoX and logoY minus the origin centers it there, and the scale then grows it around
        // that center.
        game.assets.logoSprite.setSize(logoScale,logoScale);
        game.assets.logoSprite.setScale(bubbleScale);
        game.assets.logoSprite.setOrigin(game.assets.logoSprite.getWidth()/2f, game.assets.logoSprite.getHeight()/2f);
        
        game.assets.drawSprite(game.assets.logoSprite, spriteBatch, logoX - game.assets.logoSprite.getOriginX(), logoY - game.assets.logoSprite.getOriginY(), 1, frameTiles, false);
        
        for(SpriteDrawable s : bubbles){
            s.draw(spriteBatch);
        }
        
        // The spinners are drawn only when game.difficultyLevel is 2.
        if(game.difficultyLevel == 2){
            // spinners are drawn additively, then the previous blend mode is restored
            int src = spriteBatch.getBlendSrcFunc();
            int dst = spriteBatch.getBlendDstFunc();
            spriteBatch.setBlendFunction(770, 1);
            spinnerA.draw(spriteBatch);
            spinnerB.draw(spriteBatch);
            spriteBatch.setBlendFunction(src, dst);
        }
        
        // The effect back and mid layers sit under the top band and strip, and the front layer
        // sits above them but below the title and the cards.
        effects.renderBackLayer(spriteBatch);   
        effects.renderMidLayer(spriteBatch);  
        topBand.draw(spriteBatch);
        versionText.draw(spriteBatch);
        
        effects.renderFrontLayer(spriteBatch);
        
        titleImage.draw(spriteBatch);
        
        modeOneButton.draw(spriteBatch);
        modeZeroButton.draw(spriteBatch);
        
        // The labels are drawn after their mode cards so the text shows on top.
        newGameButton.draw(spriteBatch);
        loadGameButton.draw(spriteBatch);
        
        startButton.draw(spriteBatch);
        
        // The icon images are drawn before the cards laid over them.
        facebookIcon.draw(spriteBatch);
        soundcloudIcon.draw(spriteBatch);
        twitterIcon.draw(spriteBatch);
        
        facebookButton.draw(spriteBatch);
        soundcloudButton.draw(spriteBatch);
        twitterButton.draw(spriteBatch);
        
        versionLabel.draw(spriteBatch);
    }
    @Override
    public void keyUp(int keycode) {
    }
    @Override
    public void dispose() {
    }
    /**
     * Prepares the menu to be shown again. The effect manager gets 100 rings, 15 update steps and
     * 30 pulses, and this is the only place in the shown code where the mode cards become
     * touchable.
     */
    @Override
    public void reset(){
        super.reset();
        game.assets.refresh();
        int i = 0;
        while(i < 100){
            // i * .2 gives the rings first arguments of 0, 0.2 and so on up to 19.8.
            effects.addRing(i * .2f, 0, true);
            i++;
        }
        
        effects.updateSteps(15);
        setSideButtonsEnabled();
        // Two loops of 15 with identical arguments add 30 equal pulses.
        i = 0;
        while(i < 15){
            effects.addPulse(0, 0,0, 7,0);
            i++;
        }
        i = 0;
        while(i < 15){
            effects.addPulse(0,0, 0, 7,0);
            i++;
        }
    }
    @Override
    public void load() {
    }
}
