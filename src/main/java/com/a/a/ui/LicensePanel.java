/*
 * Groups a caption, a button and a shaded frame into one row inside an OwnerScreen. Pressing the
 * button shows an alert built from the title given at construction. The owner must call update to
 * fade these widgets with it, layout to place them and draw to render them.
 */
package com.a.a.ui;

import com.game.event.MessageEvent;
import com.a.a.widget.Card;
import com.a.a.widget.ComposedWidget;
import com.a.a.widget.ScrollingLabel;

class LicensePanel {
    private final OwnerScreen owner;
    public LicensePanel(OwnerScreen owner, String licenseText, String licenseTitle) {
        this.owner=owner;
        this.screenName=licenseTitle;
        
        this.titleLabel = new ScrollingLabel(owner.game, owner.game.fontCache.labelFont, 
                owner.game.assets.defaultSkin, 0, 0.5f, 1, 0);
        this.titleLabel.setText(licenseText);
        
        this.frame=new ComposedWidget(19,this.owner.game);
        frame.setTint(owner.game.assets.shadowColor);
        frame.setAlpha(0.6f);
        
        this.button = new Card(13,owner.game.audioMixer,owner.game);
        button.setActionListener(new LicenseListener(this));
        // Registering here lets the owner's input dispatch reach the button as soon as the panel
        // exists, before any layout.
        owner.inputListeners.add(button);
        button.setTouchable(true);
        button.setLabel("License");
    }
    
        String screenName;
        ScrollingLabel titleLabel;
        ComposedWidget frame;
        Card button;

        void openLicenseScreen() {
            this.owner.game.alertLayer.show(new MessageEvent(screenName, null), true);
        }
        
        public void update(float dt) {
            this.button.setParentAlpha(this.owner.fade);
            this.titleLabel.setParentAlpha(this.owner.fade);
            this.frame.setParentAlpha(this.owner.fade);
        }
        
        public void layout(float x, float y, float w, float h, 
                float panelWidth, float panelHeight) {
            frame.layout(x, y, w, h, panelWidth, panelHeight, h*0.2f);
            
            // Padding is 7.5% of the height, and two cells share the width left after three
            // paddings. With w 400 and h 100, p is 7.5 and each cell is 188.75 wide and 85 high;
            // the button starts p to the right of the caption.
            float p = h*0.075f;
            float cellWidth = (w-3*p)/2;
            float cellHeight = h-2*p;
            titleLabel.setBounds(frame.x+p, frame.y+p, cellWidth, cellHeight, 
                    w, h, h*0.2f);
            x = titleLabel.getRight()+p;
            
            button.layout(x, frame.y+p, cellWidth, cellHeight, w, h, h*0.2f);
        }

        public void draw(com.badlogic.gdx.graphics.g2d.SpriteBatch b) {
            frame.draw(b);
            titleLabel.draw(b);
            button.draw(b);
        }
}
