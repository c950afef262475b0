/*
 * A pressable card or button drawn from layered parts: border, background, pressed and selected
 * overlays, cover, label, front and back images, an extra image and optional content. The
 * constructor picks the parts and the release sound from a numeric type. layout fixes the outer
 * rectangle, insets an inner one by the border and places the parts; updateLayout re-places them
 * as setters add them. A press runs mouseUp then onTouch, or pointerMoved then mouseDown; hover
 * cancels it when the pointer leaves, and touchUp tracks hover. These methods share the pressed,
 * hovered, pressedFlag and heldFlag fields, which draw reads to choose overlays.
 */
package com.a.a.widget;

import com.sellero.tycoon.Game;
import com.sellero.tycoon.SoundManager;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;

public class Card extends Widget {

	/**
	 * Chooses the sound played on release. In onTouch, 1, 2 and 3 pick different sounds; in
	 * mouseDown only 1 sounds; any other value, such as type 8's -1, plays none.
	 */
	public int actionType;
	/**
	 * Lets a locked card still take taps and show its pressed overlay.
	 */
	private boolean overrideDisabled;
	/**
	 * Makes draw enter the background and overlay step even with no background, as types 10, 2 and
	 * 5 need.
	 */
	private boolean fixedBack;
	
	/**
	 * A locked card rejects taps unless overrideDisabled is set, and draws its selected overlay.
	 */
	public boolean locked;
	/**
	 * Gate the two press paths: dragEnabled lets mouseUp start a press and tapEnabled lets
	 * pointerMoved start one. The constructor turns drag on and tap off.
	 */
	public boolean dragEnabled;
	public boolean tapEnabled;
	public boolean animate;
	
	/**
	 * pressedFlag marks a press begun by mouseUp and ended by onTouch; heldFlag marks one begun by
	 * pointerMoved and ended by mouseDown. Each path refuses to start while the other path's flag
	 * is set.
	 */
	boolean pressedFlag;
	boolean heldFlag;
	
	/**
	 * Type after 3 and 1 are remapped; layout checks it for type 10's scale.
	 */
	int cardType;
	
	/**
	 * Given to the label only when setLabel first creates it; later changes do not reach an
	 * existing label.
	 */
	public float textScale;
	/**
	 * The outer rectangle inset by the border. tapAt tests it, and every part except the border is
	 * placed in it.
	 */
	public float innerX, innerY;
	public float innerWidth, innerHeight;
	/**
	 * Size chosen by layout from sizeType, or the caller's textSize when fixedSize is set.
	 */
	public float scale;
	float offsetX, offsetY;
	public ComposedWidget background;
	public ComposedWidget pressedOverlay;
	public ComposedWidget selectedOverlay;
	public ComposedWidget cover;
	public ScrollingLabel label;
	public ImageWidget topGraphic;
	ComposedWidget border;
	ImageWidget bottomGraphic;
	ImageWidget extraGraphic;
	// A widget shown inside the card; it is laid out in the inner rectangle.
	Widget content;
	public boolean overlayVisible;
	public boolean fixedSize;
	public int sizeType;
	/**
	 * Fractions of the inner size that cap the back and front images; setBackTexture and
	 * setFrontTexture set them.
	 */
	float backScaleX, backScaleY, frontScaleX, frontScaleY;
	/**
	 * Label colour: setLabel uses it when creating the label, and setTint replaces it.
	 */
	float[] tint;
	ClickListener listener;
	ActionListener actionListener;
	/**
	 * Plays the release sounds and is told of a cancelled press through onIdle.
	 */
	SoundManager game;
	
	/**
	 * Builds the parts for cardType. A type matched by no branch builds none, so only parts added
	 * later by setters are drawn.
	 */
	public Card(int cardType, SoundManager actions, Game context)
	{
		textScale = 0.5f;
		this.context = context;
		// forceAction restores action type 1 after the branches. Worked case: type 3 becomes 13,
		// whose branch sets action 3 and a dark background; the check after the branches then
		// resets the action to 1 while the dark background stays.
		boolean forceAction = false;
		boolean useDarkBg = false;
		// types 3 and 1 are built as 13 and 14
		if (cardType == 3)
		{
			cardType = 13;
			forceAction = true;
		}
		if (cardType == 1)
		{
			cardType = 14;
			forceAction = true;
		}
		this.cardType = cardType;
		game = actions;
		animate = true;
		// Default label colour; most branches replace it.
		tint = context.assets.defaultTint;
		setActionType(1);
		if (cardType == 1)
		{
			border = new ComposedWidget(9, context);
			background = new ComposedWidget(7, context);
			pressedOverlay = new ComposedWidget(6, context);
			selectedOverlay = new ComposedWidget(6, context);
			selectedOverlay.setTint(context.assets.overlayTint);
			selectedOverlay.alpha = 0.5f;
			tint = context.assets.buttonTextTint;
		}
		else if (cardType == 16)
		{
			border = new ComposedWidget(9, context);
			background = new ComposedWidget(37, context);
			pressedOverlay = new ComposedWidget(6, context);
			selectedOverlay = new ComposedWidget(6, context);
			selectedOverlay.setTint(context.assets.overlayTint);
			selectedOverlay.alpha = 0.5f;
			tint = context.assets.defaultTint;
		}
		else if (cardType == 10)
		{
			extraGraphic = new ImageWidget(context, context.assets.specialCardRegion, context.assets.defaultTint);
			fixedBack = true;
			pressedOverlay = new ComposedWidget(19, context);
			selectedOverlay = new ComposedWidget(19, context);
			selectedOverlay.setTint(context.assets.overlayTint);
			selectedOverlay.alpha = 0.5f;
		}
		else if (cardType == 17)
		{
			background = new ComposedWidget(22, context);
			background.setTint(context.assets.accentTint);
			cover = new ComposedWidget(34, context);
			pressedOverlay = new ComposedWidget(22, context);
			selectedOverlay = new ComposedWidget(22, context);
			selectedOverlay.setTint(context.assets.overlayTint);
			selectedOverlay.alpha = 0.5f;
			tint = context.assets.defaultTint;
			border = new ComposedWidget(9, context);
			setActionType(3);
			useDarkBg = true;
		}
		else if (cardType == 9)
		{
			border = new ComposedWidget(9, context);
			background = new ComposedWidget(22, context);
			background.setTint(context.assets.buttonTint);
			pressedOverlay = new ComposedWidget(22, context);
			selectedOverlay = new ComposedWidget(22, context);
			selectedOverlay.setTint(context.assets.overlayTint);
			selectedOverlay.alpha = 0.5f;
			cover = new ComposedWidget(23, context);
			tint = context.assets.buttonTextTint;
		}
		else if (cardType == 3)
		{
			background = new ComposedWidget(7, context);
			pressedOverlay = new ComposedWidget(6, context);
			selectedOverlay = new ComposedWidget(6, context);
			selectedOverlay.setTint(context.assets.overlayTint);
			selectedOverlay.alpha = 0.5f;
			tint = context.assets.buttonTextTint;
		}
		else if (cardType == 11)
		{
			background = new ComposedWidget(30, context);
			background.setTint(context.assets.defaultTint);
			pressedOverlay = new ComposedWidget(19, context);
			selectedOverlay = new ComposedWidget(19, context);
			selectedOverlay.setTint(context.assets.defaultTint);
			selectedOverlay.alpha = 0.5f;
			tint = context.assets.buttonTextTint;
		}
		else if (cardType == 15)
		{
			background = new ComposedWidget(22, context);
			background.setTint(context.assets.alternateTint);
			cover = new ComposedWidget(34, context);
			pressedOverlay = new ComposedWidget(22, context);
			selectedOverlay = new ComposedWidget(22, context);
			selectedOverlay.setTint(context.assets.overlayTint);
			selectedOverlay.alpha = 0.5f;
			tint = context.assets.buttonTextTint;
		}
		else if (cardType == 13)
		{
			background = new ComposedWidget(22, context);
			background.setTint(context.assets.buttonTint);
			cover = new ComposedWidget(34, context);
			pressedOverlay = new ComposedWidget(22, context);
			selectedOverlay = new ComposedWidget(22, context);
			selectedOverlay.setTint(context.assets.overlayTint);
			selectedOverlay.alpha = 0.5f;
			tint = context.assets.buttonTextTint;
			setActionType(3);
			useDarkBg = true;
		}
		else if (cardType == 14)
		{
			background = new ComposedWidget(22, context);
			background.setTint(context.assets.buttonTint);
			cover = new ComposedWidget(34, context);
			pressedOverlay = new ComposedWidget(22, context);
			selectedOverlay = new ComposedWidget(22, context);
			selectedOverlay.setTint(context.assets.overlayTint);
			selectedOverlay.alpha = 0.5f;
			tint = context.assets.buttonTextTint;
			border = new ComposedWidget(9, context);
			setActionType(3);
			useDarkBg = true;
		}
		else if (cardType == 12)
		{
			background = new ComposedWidget(22, context);
			background.setTint(context.assets.buttonTint);
			cover = new ComposedWidget(33, context);
			pressedOverlay = new ComposedWidget(22, context);
			selectedOverlay = new ComposedWidget(22, context);
			selectedOverlay.setTint(context.assets.overlayTint);
			selectedOverlay.alpha = 0.5f;
			tint = context.assets.buttonTextTint;
		}
		else if (cardType == 7)
		{
			background = new ComposedWidget(22, context);
			background.setTint(context.assets.buttonTint);
			cover = new ComposedWidget(23, context);
			pressedOverlay = new ComposedWidget(22, context);
			selectedOverlay = new ComposedWidget(22, context);
			selectedOverlay.setTint(context.assets.overlayTint);
			selectedOverlay.alpha = 0.5f;
			tint = context.assets.buttonTextTint;
		}
		else if (cardType == 8)
		{
			animate = false;
			background = new ComposedWidget(24, context);
			pressedOverlay = new ComposedWidget(25, context);
			background.setBackground(true, true, false, 0.25f, context.assets.buttonTextTint);
			selectedOverlay = new ComposedWidget(25, context);
			selectedOverlay.setTint(context.assets.overlayTint);
			selectedOverlay.alpha = 0.5f;
			tint = context.assets.buttonTextTint;
			setActionType(-1);
		}
		else if (cardType == 4)
		{
			background = new ComposedWidget(8, context);
			pressedOverlay = new ComposedWidget(5, context);
			selectedOverlay = new ComposedWidget(5, context);
			selectedOverlay.setTint(context.assets.overlayTint);
			selectedOverlay.alpha = 0.5f;
		}
		else if (cardType == 2)
		{
			fixedBack = true;
			pressedOverlay = new ComposedWidget(5, context);
			selectedOverlay = new ComposedWidget(5, context);
			selectedOverlay.setTint(context.assets.overlayTint);
			selectedOverlay.alpha = 0.5f;
		}
		else if (cardType == 5)
		{
			fixedBack = true;
			pressedOverlay = new ComposedWidget(19, context);
			selectedOverlay = new ComposedWidget(19, context);
			selectedOverlay.setTint(context.assets.overlayTint);
			selectedOverlay.alpha = 0.5f;
		}
		else if (cardType == 6)
		{
			background = new ComposedWidget(5, context);
			background.setOutlineTint(context.assets.outlineTint);
			pressedOverlay = new ComposedWidget(5, context);
			selectedOverlay = new ComposedWidget(5, context);
			selectedOverlay.setTint(context.assets.overlayTint);
			selectedOverlay.alpha = 0.5f;
			setActionType(2);
		}
		if (forceAction)
			setActionType(1);
		// Only types 17, 13 and 14 set this, and each of them creates a background before it is
		// used here.
		if (useDarkBg)
		{
			background.setBackground(true, true, false, 0.25f, context.assets.defaultTint);
		}
		// touchable is left false, so a new card counts as disabled until setEnabled(true) or
		// setTouchable(true) is called.
		alpha = 1f;
		active = true;
		drawn = true;
		// Only the mouseUp/onTouch press path is open by default.
		setDragFlags(true, false);
	}
	
	/**
	 * Clears hover and both press paths without notifying the listener, unlike canExit.
	 */
	public void needsRedraw()
	{
		hovered = false;
		pressed = false;
		pressedFlag = false;	
		heldFlag = false;
	}
	
	public void setTextScale(float scale)
	{
		textScale = scale;
	}
	
	/**
	 * The hit area covers the whole rectangle, while taps and parts use the inner rectangle. With
	 * fixedSize false, textSize is ignored: sizeType 0 (the default) gives 1.7, 1 gives 1.25, 2
	 * gives 2.5, and any other value keeps textSize.
	 */
	public void layout(float x, float y, float w, float h,
			float oX, float oY, float textSize)
	{
		this.x = x;
		this.y = y;
		width = w;
		height = h;
		setHitArea(x, y, x + w, y + h);
		offsetX = oX;
		offsetY = oY;		
		
		float scale = textSize;
		if (!fixedSize)
		{
			if (sizeType == 0)
				scale = 1.7f;
			else if (sizeType == 1)
				scale = 1.25f;
			else if (sizeType == 2)
				scale = 2.5f;
		}
		this.scale = scale;
		
		// The border is laid out first at 1.25 times the scale, and its value is read afterwards
		// to give the inset. If getValue returned 20, the inset is 7 on each side, so a 100-wide
		// card gets an 86-wide inner area.
		float innerPadding = 0;
		if (border != null)
		{
			border.layout(x, y, w, h, oX, oY, scale * 1.25f);
			innerPadding = 0.35f * border.getValue();
		}
		innerX = x + innerPadding;
		innerY = y + innerPadding;
		float padding = 2 * innerPadding; 
		innerWidth = w - padding;
		innerHeight = h - 2 * innerPadding;
		float numScale = scale;
		// Type 10 sizes its extra image and both overlays from the height instead: h = 200 gives
		// 15.
		if (cardType == 10)
			numScale = 0.075f * h;
		if (extraGraphic != null)
			extraGraphic.setLayout(innerX, innerY, innerWidth, innerHeight, oX, oY, numScale);
		if (cover != null)
			cover.layout(innerX, innerY, innerWidth, innerHeight, oX, oY, scale);
		if (selectedOverlay != null)
			selectedOverlay.layout(innerX, innerY, innerWidth, innerHeight, oX, oY, numScale);
		if (background != null)
			background.layout(innerX, innerY, innerWidth, innerHeight, oX, oY, scale);
		if (pressedOverlay != null)
			pressedOverlay.layout(innerX, innerY, innerWidth, innerHeight, oX, oY, numScale);
		// Re-places the label, images and content, since they depend on the inner rectangle just
		// computed.
		updateLayout();
	}
	
	/**
	 * Label and content fill the inner rectangle; the images are centred and capped at their scale
	 * fractions. With a 100x80 inner area and front scale 0.5, the front image is capped at 50x40
	 * and centred at innerX+50, innerY+40. Before the first layout the inner fields are zero, so
	 * parts added early get zero size until layout runs.
	 */
	private void updateLayout()
	{
		if (label != null)
			label.setBounds(innerX, innerY, innerWidth, innerHeight, offsetX, offsetY, scale);
		if (topGraphic != null)
		{
			topGraphic.setMaxSize(innerWidth * frontScaleX, innerHeight * frontScaleY);
			topGraphic.setCenterPosition(innerX + innerWidth/2, innerY + innerHeight/2);
		}
		if (bottomGraphic != null)
		{
			bottomGraphic.setMaxSize(innerWidth * backScaleX, innerHeight * backScaleY);
			bottomGraphic.setCenterPosition(innerX + innerWidth/2, innerY + innerHeight/2);
		}
		if (content != null)
			content.setBounds(innerX, innerY, innerWidth, innerHeight, offsetX, offsetY, scale);
	}
	
	public void setContent(Widget w)
	{
		// Replaces any earlier content and places it at once in the current inner rectangle.
		content = w;
		updateLayout();
	}
	
	/**
	 * A framed card gets the border of types 1, 14 and 16; an unframed one has none.
	 */
	public void setFramed(boolean f)
	{
		// The new border is laid out, and the inset changes, only on the next layout call.
		if (f && border == null)
			border = new ComposedWidget(9, context);
		else if (!f)
			border = null;
	}
	
	public void setActionType(int type)
	{
		actionType = type;
	}
	
	public void setListener(ClickListener l)
	{
		listener = l;
	}
	
	public void setActionListener(ActionListener l)
	{
		actionListener = l;
	}
	
	/**
	 * The overload chosen by argument type decides the field: under either method name, a
	 * ClickListener goes to listener and an ActionListener to actionListener.
	 */
	public void setListener(ActionListener l)
	{
		setActionListener(l);
	}
	
	public void setActionListener(ClickListener l)
	{
		setListener(l);
	}
	
	/**
	 * Reuses an existing front image, swapping only its region and tint; the flip is applied in
	 * both cases.
	 */
	public void setFrontTexture(Sprite frontTex, float scaleX, float scaleY, boolean flipX, boolean flipY, float[] tint)
	{
		frontScaleX = scaleX;
		frontScaleY = scaleY;
		if (topGraphic == null)
			topGraphic = new ImageWidget(context, frontTex, tint);
		else
		{
			topGraphic.setRegion(frontTex);
			topGraphic.setTint(tint);
		}
		topGraphic.setFlip(flipX, flipY);
		updateLayout();
	}
	
	public void setIcon(Sprite frontTex, float scaleX, float scaleY, boolean flipX, boolean flipY, float[] tint)
	{
		setFrontTexture(frontTex, scaleX, scaleY, flipX, flipY, tint);
	}
	
	public void setImage(Sprite frontTex, float scaleX, float scaleY, boolean flipX, boolean flipY, float[] tint)
	{
		setFrontTexture(frontTex, scaleX, scaleY, flipX, flipY, tint);
	}
	
	/**
	 * Creates a single-line label on first use from the current tint and textScale; later calls
	 * change only the text.
	 */
	public void setLabel(String text)
	{
		if (label == null)
		{
			label = new ScrollingLabel(
					context, context.fontCache.labelFont, tint, 0, textScale, 1, 0);
			label.setMaxLines(1);
		}
		label.setText(text);
		updateLayout();
	}
	
	public void setText(String text)
	{
		setLabel(text);
	}
	
	public void setLocked(boolean f)
	{
		locked = f;
	}
	
	// The chosen card of a row, as setLocked marks it.
	public void setSelected(boolean f)
	{
		setLocked(f);
	}
	
	/**
	 * A disabled card is not touchable: it takes no taps and draws its front, label and back at
	 * half alpha.
	 */
	public void setEnabled(boolean f)
	{
		setTouchable(f);
	}
	
	public void setDragFlags(boolean drag, boolean tap)
	{
		dragEnabled = drag;
		tapEnabled = tap;
	}
	
	public void setFrontTint(float[] f)
	{
		if (topGraphic != null)
		{
			topGraphic.setTint(f);
		}
	}
	
	/**
	 * Starts a press on the second path. It needs a hit in the inner rectangle, tapEnabled, and no
	 * mouseUp press under way. Returns whether it took the event.
	 */
	public boolean pointerMoved(float mX, float mY)
	{
		if (tapAt(mX, mY) && !pressedFlag && tapEnabled)
		{
			heldFlag = true;
			hovered = false;
			pressed = true;
			if (listener != null)
				listener.onActivate();
		}
		else
			return false;
		return true;
	}
	
	/**
	 * Tracks hover rather than presses. A cancel clears hover and notifies the listener. A hit on
	 * an unhovered card first fires when normalTexture or pressedTexture is set and resetOnPress
	 * is on, then enters hover. A hit on an already hovered card with either string set calls
	 * resetHud. Leaving the card clears hover and notifies the listener.
	 */
	public boolean touchUp(float mX, float mY, boolean canceled)
	{
		if (canceled)
		{
			boolean wasHovered = hovered;
			hovered = false;
			if (wasHovered && listener != null)
				listener.onHoverChange(false);
			return false;
		}
		if (tapAt(mX, mY))
		{
			if (!hovered)
			{
				if ((normalTexture != null || pressedTexture != null) && resetOnPress)
					fire(false);
				hovered = true;
				if (listener != null)
					listener.onHoverEnter();
			}
			else if (normalTexture != null || pressedTexture != null)
				context.resetHud();
			return true;
		}
		else if (hovered)
		{
			hovered = false;
			if (listener != null)
				listener.onHoverChange(false);
		}
		return false;
	}
	
	/**
	 * Passes the flag to the border, background, images and label, but not to the overlays or
	 * cover.
	 */
	public void setVisible(boolean f)
	{
		super.setVisible(f);
		if (border != null)
			border.setVisible(f);
		if (background != null)
			background.setVisible(f);
		if (topGraphic != null)
			topGraphic.setVisible(f);
		if (bottomGraphic != null)
			bottomGraphic.setVisible(f);
		if (label != null)
			label.setVisible(f);
		if (extraGraphic != null)
			extraGraphic.setVisible(f);
	}
	
	public void setParentAlpha(float f)
	{
		super.setParentAlpha(f);
		if (label != null)
			label.setParentAlpha(f);
		if (bottomGraphic != null)
			bottomGraphic.setParentAlpha(f);
		if (border != null)
			border.setParentAlpha(f);
		if (background != null)
			background.setParentAlpha(f);
		if (pressedOverlay != null)
			pressedOverlay.setParentAlpha(f);
		if (selectedOverlay != null)
			selectedOverlay.setParentAlpha(f);
		if (topGraphic != null)
			topGraphic.setParentAlpha(f);
		if (cover != null)
			cover.setParentAlpha(f);
		if (extraGraphic != null)
			extraGraphic.setParentAlpha(f);
	}
	
	/**
	 * Works like setFrontTexture for the back image, and also turns on overlayVisible, without
	 * which draw skips the back image.
	 */
	public void setBackTexture(Sprite backTex, float scaleX, float scaleY, boolean flipX, boolean flipY, float[] tint)
	{
		backScaleX = scaleX;
		backScaleY = scaleY;
		if (bottomGraphic == null)
			bottomGraphic = new ImageWidget(context, backTex, tint);
		else
		{
			bottomGraphic.setRegion(backTex);
			bottomGraphic.setTint(tint);
		}
		bottomGraphic.setFlip(flipX, flipY);
		updateLayout();
		setOverlayVisible(true);
	}
	
	/**
	 * Also recolours an existing label; before setLabel it only sets the colour the label will be
	 * created with.
	 */
	public void setTint(float[] f)
	{
		tint = f;
		if (label != null)
			label.setColor(tint);
	}
	
	public void setTextColor(float[] f)
	{
		setTint(f);
	}
	
	/**
	 * Completes a pointerMoved press when released inside the inner rectangle. It clears the
	 * state, calls onDeactivate, plays a sound only for action type 1, and reports onAction(1).
	 */
	public boolean mouseDown(float mX, float mY)
	{
		if (pressed && heldFlag && tapAt(mX, mY))
		{
			heldFlag = false;
			pressed = false;
			hovered = false;
			if (listener != null)
				listener.onDeactivate();
			
			if (actionType == 1)
			{
				game.playButton1Guarded();
			}
			
			if (actionListener != null)
				actionListener.onAction(1);
		}
		else
			return false;
		return true;
	}
	
	/**
	 * Unlike Widget.tapAt, this always needs touchable and tests the inner rectangle, not the
	 * outer one. A locked card passes only with overrideDisabled.
	 */
	public boolean tapAt(float mX, float mY)
	{
		if (touchable && active && (!locked || overrideDisabled) && mX >= innerX && mY >= innerY && mX <= innerX + innerWidth &&
			mY <= innerY + innerHeight)
		{
			return true;
		}
		return false;
	}
	
	public void setTouchable(boolean f)
	{
		touchable = f;
	}
	
	/**
	 * Sets the same alpha on the card and each part, which also replaces the 0.5 the constructor
	 * gives the selected overlay.
	 */
	public void setAlpha(float a)
	{
		alpha = a;
		if (border != null)
			border.setAlpha(a);
		if (background != null)
			background.setAlpha(a);
		if (pressedOverlay != null)
			pressedOverlay.setAlpha(a);
		if (selectedOverlay != null)
			selectedOverlay.setAlpha(a);
		if (topGraphic != null)
			topGraphic.setAlpha(a);
		if (bottomGraphic != null)
			bottomGraphic.setAlpha(a);
		if (label != null)	
			label.setAlpha(a);
		if (cover != null)
			cover.setAlpha(a);
		if (extraGraphic != null)
			extraGraphic.setAlpha(a);
	}
	
	/**
	 * Starts a press on the first path. It needs a hit, dragEnabled, and no pointerMoved press
	 * held. A hovered card reports onHoverChange(true) before onActivate.
	 */
	public boolean mouseUp(float mX, float mY)
	{
		if (tapAt(mX, mY) && dragEnabled && !heldFlag)
		{
			boolean wasHovered = hovered;
			hovered = false;
			pressed = true;
			pressedFlag = true;
			if (wasHovered && listener != null)
				listener.onHoverChange(true);
			if (listener != null)
				listener.onActivate();
		}
		else
			return false;
		return true;
	}
	
	public void setOverlayVisible(boolean f)
	{
		overlayVisible = f;
	}
	
	/**
	 * Draws in this order: border, extra image, background with its overlays, front image, cover,
	 * label, and the back image when overlayVisible is set. Nothing draws unless active, drawn,
	 * shown and visible are all set.
	 */
	public void draw(SpriteBatch batch)
	{
		if (active && drawn && shown && visible)
		{
			float a = alpha;
			if (border != null)
				border.draw(batch);
			if (extraGraphic != null)
				extraGraphic.draw(batch);
			if (background != null || fixedBack)
			{
				// A touchable or locked card shows its overlays. Otherwise only the background
				// draws, and an animated card forces the background's visible flag on.
				if (touchable || locked)
				{
					if (background != null)
					{
						background.setVisible(visible3);
						background.draw(batch);
					}
					if (locked && selectedOverlay != null)
					{
						selectedOverlay.setAlpha(1.0f);
						selectedOverlay.draw(batch);
					}
					
					if (!locked || overrideDisabled)
					{
						// Gives no press feedback while the game is busy. The pressed overlay uses
						// the card's alpha: 0.85 of it when pressed and 0.5 when only hovered, so
						// alpha 1 gives 0.85 and 0.5.
						if (!context.busy)
						{
							if (pressed)
							{
								pressedOverlay.setAlpha(a * 0.85f);
								pressedOverlay.draw(batch);
							}
							else if (hovered)
							{
								pressedOverlay.setAlpha(a * 0.5f);
								pressedOverlay.draw(batch);
							}
						}
					}
				}
				else {
					if (background != null)
					{
						if (animate)
							background.setVisible(true);
						background.draw(batch);
					}
				}
			}
			if (topGraphic != null)
			{
				// A non-touchable card draws its front at half the front's own alpha, then
				// restores that alpha so the stored value is unchanged; the label and back image
				// do the same.
				a = topGraphic.alpha;
				if (!touchable)
					topGraphic.setAlpha(a * 0.5f);
				topGraphic.draw(batch);
				topGraphic.setAlpha(a);
			}
			if (cover != null)
				cover.draw(batch);
			if (label != null)
			{
				a = label.alpha;
				if (!touchable)
					label.setAlpha(a * 0.5f);
				label.draw(batch);
				label.setAlpha(a);
			}
			if (bottomGraphic != null)
			{
				if (overlayVisible)
				{
					a = bottomGraphic.alpha;
					if (!touchable)
						bottomGraphic.setAlpha(a * 0.5f);
					bottomGraphic.draw(batch);
					bottomGraphic.setAlpha(a);
				}
			}
		}
	}
	
	public void setOverrideDisabled(boolean f)
	{
		overrideDisabled = f;
	}
	
	public void setForceHit(boolean f)
	{
		setOverrideDisabled(f);
	}
	
	/**
	 * While pressed it returns true, so a Group stops there. Once the pointer leaves the inner
	 * rectangle it cancels the press, notifies the listener and calls game.onIdle. A locked card
	 * without overrideDisabled also counts as left, because tapAt fails for it.
	 */
	public boolean hover(float mX, float mY)
	{
		if (pressed)
		{
			if (!tapAt(mX, mY))
			{
				boolean wasHovered = hovered;
				pressedFlag = false;
				heldFlag = false;
				pressed = false;
				hovered = false;
				if (wasHovered && listener != null)
					listener.onHoverChange(false);
				if (listener != null)
					listener.onDeactivate();
				game.onIdle();
			}
			return true;
		}
		return false;
	}
	
	/**
	 * Completes a mouseUp press released inside the inner rectangle. It clears the state, notifies
	 * the listener, plays the sound for actionType, and reports onAction(0), which lets an
	 * ActionListener tell this path from mouseDown's 1.
	 */
	public boolean onTouch(float mX, float mY)
	{
		if (pressed && pressedFlag && tapAt(mX, mY))
		{
			boolean wasHovered = hovered;
			pressed = false;
			pressedFlag = false;
			hovered = false;
			if (wasHovered && listener != null)
				listener.onHoverChange(false);
			if (listener != null)
				listener.onDeactivate();
			if (actionType == 1)
			{
				game.playButton1Guarded();
			}
			else if (actionType == 2)
			{
				game.playClickButton2();
			}
			else if (actionType == 3)
			{
				game.playKnackGuarded();
			}
			if (actionListener != null)
				actionListener.onAction(0);
		}
		else
			return false;
		return true;
	}
	
	public void setSelectedTexture()
	{
		if (selectedOverlay != null)
			selectedOverlay.setTint(context.assets.selectedTint);
	}
	
	/**
	 * Recolours the background with disabledTint and the label with defaultTint; taps are
	 * unaffected, since setEnabled controls them.
	 */
	public void setDisabledStyle()
	{
		background.setTint(context.assets.disabledTint);
		setTint(context.assets.defaultTint);
	}
	
	/**
	 * Resets both press paths and hover, sends a hover-loss notice only if hovered, and calls
	 * onDeactivate whether or not a press was under way.
	 */
	public void canExit()
	{
		if (hovered && listener != null)
			listener.onHoverChange(false);
		hovered = false;
		pressed = false;
		pressedFlag = false;
		heldFlag = false;
		if (listener != null)
			listener.onDeactivate();
	}
	
	/**
	 * Needs a background like the other style setters; types 10, 2 and 5 have none.
	 */
	public void setEnabledStyle()
	{
		background.setTint(context.assets.buttonTint);
		setTint(context.assets.buttonTextTint);
	}
	
	public void setDefaultStyle()
	{
		setEnabledStyle();
	}
	
	/**
	 * A cancel button: the background in the negative colour. Requires background, as
	 * setDisabledStyle does.
	 */
	public void setCancelStyle()
	{
		background.setTint(context.assets.negativeColor);
		setTint(context.assets.buttonTextTint);
	}
	
	/**
	 * Toggles the label's active flag; with no label yet, this and showLabel do nothing.
	 */
	public void hideLabel()
	{
		if (label != null)
			label.active = false;
	}
	
	public void showLabel()
	{
		if (label != null)
			label.active = true;
	}
}
