/*
 * Plays two messages in turn; each shows a portrait and a line of text that fade in, hold for
 * holdDuration seconds and fade out. reset loads the first message from the band member found by
 * fanState.memberIndex. When the first fade-out ends, update swaps in the second message from
 * fanState.currentMember. When the second fade-out ends, update advances fanState and starts a
 * screen transition. timer, fadeProgress and the two flags form the state machine; when both flags
 * are false the message is holding.
 */
package com.a.a.ui;

import com.sellero.tycoon.BandMember;
import com.sellero.tycoon.Game;
import com.a.a.widget.Card;
import com.a.a.widget.ComposedWidget;
import com.a.a.widget.ImageWidget;
import com.a.a.widget.ScrollingLabel;

public class WelcomeScreen extends FadingScreen {
    
    /**
     * Seconds left in the hold; set to holdDuration each time a fade-in completes.
     */
    float timer;
    
    /**
     * Current alpha of the picture and the label, kept between 0 and 1.
     */
    float fadeProgress;
    final float holdDuration = 4;
    final float fadeDuration = 1;
    
    //0 while the first message is shown, 1 once the second message has been switched in
    int stage = 0;
    /**
     * At most one of fadingOut and fadingIn2 is true, because reset and update always set them as
     * a pair.
     */
    boolean fadingOut;
    boolean fadingIn2;
    ComposedWidget frame;
    ComposedWidget shadow;
    ScrollingLabel messageLabel;
    ImageWidget picture;
    Card continueButton;  //not actually visible

    public WelcomeScreen(Game game) {
        this.game = game;
        enabled2=true;
        dismissable=false;
        
        frame = new ComposedWidget(10, game);
        shadow = new ComposedWidget(19, game);
        shadow.setTint(game.assets.shadowColor);
        shadow.applyFlags(true, false);
        
        messageLabel = new ScrollingLabel(game, game.fontCache.titleFont, 
                game.assets.defaultSkin, 0, 0.5f, 1, 0);
        
        this.picture = new ImageWidget(game, game.assets.defaultPortrait,game.assets.defaultSkin);
        
        continueButton = new Card(0, game.audioMixer, game);
        this.inputListeners.add(continueButton);
        continueButton.setActionListener(new WelcomeListener(this));
    }
    
    @Override
    public void keyDown(int keycode) {

    }

    @Override
    public void keyTyped(char character) {

    }

    @Override
    public void update(float dt) {
        super.update(dt);
        
        if (fade<1) {
            //no animation while the screen itself is still fading
            return;
        }
        if (fadingIn2) {
            // Progress grows by dt times fadeDuration, so a fade takes one second. At dt 0.25 it
            // reaches 1 in four frames, and then the four-second hold begins.
            fadeProgress += dt*fadeDuration;
            if (fadeProgress>=1.0f) {
                fadeProgress=1;
                fadingIn2=false;
                timer=this.holdDuration;
            }
        } else if (this.fadingOut) {
            fadeProgress -= dt*fadeDuration;
            if (fadeProgress<=0.0f) {
                fadeProgress=0;
                fadingOut=false;

                if(stage==0) {                    
                    //switch to the second message
                    BandMember member = game.fanState.currentMember;
                    picture.setRegion(member.animLow);
                    
                    // savedFlagQ chooses between the welcome-back text and the quoted return line
                    // for the member's type.
                    if(member.savedFlagQ) messageLabel.setText(game.strings.welcomeBackMessage);
                    else messageLabel.setText("\"" + game.strings.returnQuote(member.memberType) + "\"");
                    
                    stage++;
                    fadingIn2=true;
                } else {
                    // second message faded out: leave this screen
                    game.fanState.advance();
                    game.startTransition(game.screenId, true);
                    load();
                }
            }
        }else{
            // Once the hold runs out, the next frame starts the fade-out.
            timer-=dt;
            if(timer<=0.0f){
                this.fadingOut=true;
            }
        }
        
        picture.setAlpha(fadeProgress);
        messageLabel.setAlpha(fadeProgress);
    }

    @Override
    public void updateActors() {
        shadow.setParentAlpha(this.fade);
        frame.setParentAlpha(this.fade);
        picture.setParentAlpha(this.fade);
        messageLabel.setParentAlpha(this.fade);
    }

    @Override
    public void keyUp(int keycode) {

    }

    @Override
    public void touchDragged(int pointer, float x, float y) {

    }

    final void dismissIfAllowed() {
        //intentionally empty
    }

    @Override
    public void dispose() {

    }

    @Override
    public void drawChildren(com.badlogic.gdx.graphics.g2d.SpriteBatch b) {
        this.picture.draw(b);
        this.messageLabel.draw(b);
    }

    @Override
    public void pointerMoved(float panelWidth, float panelHeight) {
        // The frame is 90% by 80% of the panel and centred. The continue button covers the whole
        // frame, and the shadow extends 1% of the height beyond each side.
        float w = 0.900f*panelWidth;
        float h = 0.800f*panelHeight;
        float p = 0.035f*panelHeight;
        frame.layout(panelWidth/2f-w/2f, panelHeight/2f-h/2f, w, h, 
                panelWidth, panelHeight, p);
        continueButton.layout(frame.x, frame.y, w, h, 
                panelWidth, panelHeight, p);
        
        float s = 0.010f*panelHeight;
        shadow.layout(frame.x-s, frame.y-s, w+s*2, h+s*2, 
                panelWidth, panelHeight, p);
        
        // The picture is 60% of the frame height and sits 2% below the top, with width held at
        // 162/224 of height. A 500-high frame gives a picture 300 high and about 217 wide.
        p = 0.020f*frame.height;
        h = 0.60f*frame.height;
        w = h*(162f/224f);
        picture.setLayout(frame.getCenterX()-w/2f, frame.getTop()-p-h, w, h,
                panelWidth, panelHeight, 0);
        
        // The label is 90% of the gap between the picture's bottom and the frame's bottom, centred
        // in that gap.
        p = this.picture.y-frame.y;
        h = p*0.9f;
        w = frame.width*0.8f;
        messageLabel.setBounds(frame.getCenterX()-w/2f, frame.y+p/2f-h/2f, w, h, 
                panelWidth, panelHeight, 0  );
    }
    
    @Override public void reset () {
        super.reset();
        this.fadeProgress=0;
        picture.setAlpha(fadeProgress);
        messageLabel.setAlpha(fadeProgress);
        this.stage=0;
        
        BandMember member = game.bandState.findMember(game.fanState.memberIndex);
        // With no member, the sequence starts fading out from progress 0. The first update at full
        // fade therefore ends that fade-out at once and moves straight to the second message.
        if(member==null) {
            fadingOut=true;
            fadingIn2=false;
            return;
        }
        
        fadingOut=false;
        this.fadingIn2=true;
        picture.setRegion(member.animLow);
        messageLabel.setText("\"" + game.strings.introQuote(member.memberType) + "\"");
    }
    
    @Override public void load () {
        super.load();
    }
}
