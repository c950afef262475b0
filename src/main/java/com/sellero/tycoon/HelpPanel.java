/*
 * Shows queued game events one at a time in a panel that slides in from the right, waits for
 * input, then slides out to the left. showTopic appends to topicQueue, while enqueueTopic places a
 * topic right behind the current one; when the queue grows from empty to one entry, advanceTopic
 * loads its head into the title, the text, and either option cards or the checkbox row. update
 * moves slideProgress from 1 to 0 while entering and sets waiting once idle. After finishTopic
 * sets leaving, update runs slideProgress to -1, then clearQueue drops the head and advanceTopic
 * loads the next. Pointer input acts only while waiting, and pointerMoved must set the geometry
 * before layout can place anything.
 */
package com.sellero.tycoon;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.utils.Array;
import com.game.event.Event;
import com.a.a.hint.TutorialStep;
import com.a.a.ui.Widget;
import com.a.a.widget.ActionListener;
import com.a.a.widget.Card;
import com.a.a.widget.ScrollBar;
import com.a.a.widget.ScrollingLabel;

public class HelpPanel extends Widget {
	private boolean active2;
	/**
	 * Animation position: 1 at the start of entering, 0 at rest and -1 when leaving ends; it drops
	 * 4 per second, so each slide takes 0.25 s.
	 */
	private float slideProgress;
	/**
	 * slideProgress times GameUtil.sizeScale, added to the x coordinates used in layout and
	 * drawPanel.
	 */
	private float slideOffset;
	/**
	 * True once the current topic has finished entering; mouseDown, mouseUp, touchDown, tapAt and
	 * hover ignore input until then, and canExit reports it.
	 */
	boolean waiting;
	private boolean entering;
	private boolean leaving;
	ScrollBar optionList;
	Card backButton, continueButton;
	/**
	 * True when any unclaimed tap answers the topic, as for checkbox topics or topics with fewer
	 * than two options, rather than a press on an option card.
	 */
	boolean listMode;
	private ScrollingLabel topicLabel;
	private ScrollingLabel answerLabel;
	ScrollingLabel dontShowLabel;
	float topicY;
	/**
	 * Set by tapAt and read by mouseUp, which answers the topic only after that pairing;
	 * touchedDown pairs mouseDown with touchDown the same way.
	 */
	boolean touchedUp;
	boolean touchedDown;
	private Event topic;
	Game game2;
	/**
	 * True for TutorialStep topics; update then moves fade toward 0 instead of toward 0.5.
	 */
	boolean noTopic;
	float topBound;
	/**
	 * Stays between 0 and 0.5 and changes by 2 per second in update.
	 */
	float fade;
	boolean autoHide;
	boolean soundPlayed;
	
	/**
	 * The head of topicQueue is the topic on screen, and clearQueue removes it; optionButtons is
	 * the fixed pool of option cards.
	 */
	private Array topicQueue, optionButtons;
	private float panelWidth, panelHeight;
	private float panelX;
	private float panelY;
	private float bodyWidth;
	private float rowHeight;
	private float rowStep;
	float wideSize;
	float buttonSize;
	float baseY;

	float hintX, hintWidth;
	float optionX;
	float optionY;
	float optionWidth;
	float optionHeight;
	float iconMargin;
	float iconHeight;
	float iconX;
	float iconY;
	float hintHeight;
	
	public HelpPanel(Game game, boolean autoHide) {
		this.game2 = game;
		this.autoHide = autoHide;
		active2 = false;
		optionList = new ScrollBar(false, game.audioMixer, game);
		optionList.setListener(new ActionListener() {
			@Override
			public void onAction(int idx) {
				selectOption(idx);
			}
		});

		continueButton = new Card(15, game.audioMixer, game);
		continueButton.setBackTexture(game.assets.checkboxIcon, 0.8f, 0.8f, false, false, game.assets.defaultColor);
		continueButton.setActionListener(new ActionListener() {
			@Override
			public void onAction(int idx) {
				onContinue();
			}
		});
		inputListeners.add(continueButton);

		dontShowLabel = new ScrollingLabel(game, game.fontCache.boldFont, game.assets.labelColor, 0, 0.35f, 8, 0);
		dontShowLabel.setText("DON'T SHOW AGAIN");
		dontShowLabel.setMaxLines(1);
		dontShowLabel.setAlpha(0.6f);

		topicLabel = new ScrollingLabel(game, game.fontCache.bold64Font, game.assets.labelColor, 0, 0.5f, 1, 0);
		answerLabel = new ScrollingLabel(game, game.fontCache.comicFont, game.assets.labelColor, 0, 0.03f, 8, 1);
		answerLabel.setCenterText(true);
		answerLabel.setPaginated(true);
		answerLabel.setPercentSizedFlag(true);
		topicQueue = new Array();
		optionButtons = new Array();
		// Ten option cards; advanceTopic gives option i to card size-1-i, and confirmOption
		// converts the card index back to the option index.
		for (int i = 0; i < 10; i++) {
			Card button = new Card(11, game.audioMixer, game);
			final int finalIdx = i;
			button.setActionListener(new ActionListener() {
				@Override
				public void onAction(int idx) {
					confirmOption(finalIdx);
				}
			});
			optionButtons.add(button);
			inputListeners.add(button);
		}
		inputListeners.add(optionList);

		backButton = new Card(0, game.audioMixer, game);
		backButton.setActionType(-1);
		backButton.setTouchable(true);
		optionList.setContent(backButton, game);
	}

	private void confirmOption(int finalIdx) {
		// Cards hold the options in reverse order: with 3 options, card 0 (lowest on screen) maps
		// to choice 3-1-0 = 2, and card 2 maps to choice 0.
		int choiceIdx = topic.options.size - 1 - finalIdx;
		// A refused choice leaves the panel waiting; an accepted one locks the card, applies the
		// choice and starts the slide-out.
		if (topic.canChoose(choiceIdx, game2)) {
			((Card) optionButtons.get(finalIdx)).setLocked(true);
			topic.onChoice(choiceIdx, game2);
			finishTopic();
		}
	}

	private void selectOption(int idx) {
		// Scroll bar events page the answer text only while the bar is shown; updateButtons then
		// syncs the bar to the new offset.
		if (optionList.drawn) {
			answerLabel.setScrollOffset(idx);
			updateButtons();
		}
	}

	final void onContinue() {
		// Toggles the checkbox mark; finishTopic reads overlayVisible to decide whether to set the
		// topic's unlock flag.
		continueButton.setOverlayVisible(!continueButton.overlayVisible);
	}

	private void layout() {
		// Card i sits i*rowStep above baseY, so higher indices lie higher on screen.
		for(int i = optionButtons.size - 1; i >= 0; i--) {
			Card button = (Card) optionButtons.get(i);
			button.layout(panelX + panelWidth / 2 - bodyWidth / 2 + slideOffset, baseY + (i * rowStep), bodyWidth, rowHeight, GameUtil.sizeScale, 100, rowHeight * 0.25f);
		}

		topicY = baseY;
		if(listMode) {
			if(continueButton.drawn) {
				continueButton.layout(panelX + panelWidth / 2 - wideSize / 2 + slideOffset, baseY, buttonSize, buttonSize, GameUtil.sizeScale, 100, buttonSize * 0.25f);
				dontShowLabel.setBounds(continueButton.getRight() + continueButton.width * 0.2f, baseY, wideSize - buttonSize, buttonSize, GameUtil.sizeScale, 100, 0);
				// The text starts half a button height above the value that
				// continueButton.onActivate returns, so it clears the checkbox row.
				topicY = continueButton.onActivate() + buttonSize * 0.5f;
			}
			hintHeight = topBound - topicY;
		} else {
			// Scanning from the top index finds the highest drawn card. With 3 options that is
			// card 2 at baseY+2*rowStep, so the text starts at baseY+3*rowStep and runs up to
			// topBound.
			for(int i = optionButtons.size - 1; i >= 0; i--) {
				Card button = (Card) optionButtons.get(i);
				if(button.drawn) {
					topicY = button.y + rowStep;
					hintHeight = topBound - topicY;
					break;
				}
			}
		}
		topicLabel.setBounds(optionX + slideOffset, optionY, optionWidth, optionHeight, GameUtil.sizeScale, 100, 0);
		answerLabel.setBounds(hintX + slideOffset, topicY, hintWidth, hintHeight, GameUtil.sizeScale, 100, 0);

		optionList.layout(iconX + slideOffset, iconY, iconMargin, iconHeight, GameUtil.sizeScale, 100, 0);
		if(topic != null && topic instanceof TutorialStep) {
			((TutorialStep) topic).drawContent(game2, GameUtil.sizeScale, 100, slideOffset);
		}

		// The back card covers the panel shrunk by optionHeight in each dimension and centred on
		// it; updateButtons makes it touchable only while the scroll bar is shown.
		float backWidth = panelWidth - optionHeight;
		float backHeight = panelHeight - optionHeight;
		backButton.layout(panelX + slideOffset + panelWidth / 2 - backWidth / 2, panelY + panelHeight / 2 - backHeight / 2, backWidth, backHeight, GameUtil.sizeScale, 100, 0);
	}

	private void finishTopic() {
		waiting = false;
		leaving = true;

		// Only a checked box on a checkbox topic sets the flag, and spriteIds beyond unlockFlags
		// are not stored; advanceTopic later skips any queued topic whose flag is set.
		if (listMode && continueButton.drawn && continueButton.overlayVisible) {
			if (topic.spriteId < game2.unlockFlags.length) {
				game2.unlockFlags[topic.spriteId] = true;
				game2.applySettings();
			}
		}
	}

	private void updateButtons() {
		// The scroll bar appears only for a non-tutorial topic whose text overflows, e.g.
		// totalCount 12 against visibleCount 8; otherwise it is hidden.
		if(topic == null) {
			optionList.drawn = false;
		} else if(topic instanceof TutorialStep) {
			optionList.drawn = false;
		} else if(answerLabel.totalCount <= answerLabel.visibleCount) {
			optionList.drawn = false;
		} else {
			optionList.setScrollState(answerLabel.totalCount, answerLabel.visibleCount, answerLabel.scrollOffset);
			optionList.drawn = true;
		}

		backButton.setTouchable(optionList.drawn);
	}

	private void stepLeft() {
		if(optionList.drawn) {
			answerLabel.scrollBack();
			updateButtons();
		}
	}

	private void stepRight() {
		if(optionList.drawn) {
			answerLabel.scrollForward();
			updateButtons();
		}
	}

	@Override
	public void keyTyped(char c) {
	}

	@Override
	public void update(float delta) {
		// While a topic enters or waits, fade moves toward 0.5 for normal topics and toward 0 for
		// tutorials, at 2 per second (0 to 0.5 takes 0.25 s).
		if(entering || waiting) {
			if(noTopic) {
				if(fade > 0.0f) {
					fade -= delta * 2.0f;
					if(fade < 0.0f) {
						fade = 0.0f;
					}
				}

			} else {
				if(fade < 0.5f) {
					fade += delta * 2.0f;
					if(fade > 0.5f) {
						fade = 0.5f;
					}
				}
			}
		} else if(leaving) {
			// While leaving, fade drops only when this is the last queued topic, so the backdrop
			// stays up between consecutive topics.
			if(topicQueue.size <= 1) {
				if(fade > 0.0f) {
					fade -= delta * 2.0f;
					if(fade < 0.0f) {
						fade = 0.0f;
					}
				}
			}
		}

		if(entering) {
			slideProgress -= delta * 4.0f;
			slideOffset = slideProgress * GameUtil.sizeScale;
			// The entry sound plays once, about 0.05 s into the slide when progress reaches 0.8;
			// advanceTopic sets soundPlayed and this block clears it.
			if(slideProgress <= 0.8f) {
				if(soundPlayed) {
					soundPlayed = false;
					if(topic instanceof TutorialStep) {
						game2.audioMixer.playSound(124);
					} else {
						game2.audioMixer.playSound(51);
					}
				}
			}
			if(slideProgress <= 0.0f) {
				entering = false;
				slideProgress = 0.0f;
				slideOffset = 0.0f;
			}
			layout();
		} else if (!leaving) {
			waiting = true;
			game2.camera.update();
		}

		if(leaving) {
			slideProgress -= delta * 4.0f;
			slideOffset = slideProgress * GameUtil.sizeScale;
			layout();

			// At -1 the panel is off screen, so the finished topic is disposed and dequeued, and
			// the next one, if any, starts entering.
			if(slideProgress <= -1.0f) {
				leaving = false;
				slideProgress = -1.0f;

				// Advance to next topic (if any)
				clearQueue();
				advanceTopic();

				game2.camera.update();
			}
		}
	}

	@Override
	public void pointerMoved(float screenWidth, float screenHeight) {
		// The panel is 90% of the screen height, and its width is 1.3671875 times that, capped at
		// the screen width. For example, an 800x720 screen gives height 648 and width 885.9375,
		// which is clamped to 800 with panelX 0.
		panelHeight = screenHeight * 0.9f;
		panelWidth = panelHeight * 1.3671875f;
		if (panelWidth > screenWidth) {
			panelWidth = screenWidth;
		}
		panelX = screenWidth / 2 - panelWidth / 2;
		panelY = screenHeight / 2 - panelHeight / 2;
		optionWidth = panelWidth * 0.9f;
		optionX = panelX + panelWidth / 2 - optionWidth / 2;
		optionHeight = panelHeight * 0.1f;
		optionY = panelY + panelHeight * 0.92f - optionHeight / 2;
		// The answer text may reach up to just below the title box.
		topBound = optionY - optionHeight * 0.2f;
		hintWidth = panelWidth * 0.9f;
		hintX = panelX + panelWidth / 2 - hintWidth / 2;
		baseY = panelY + panelHeight * 0.07f;
		bodyWidth = panelWidth * 0.8f;
		rowHeight = panelHeight * 0.05f;
		rowHeight = panelHeight * 0.065f;
		rowStep = rowHeight * 1.2f;
		wideSize = panelWidth * 0.5f;
		buttonSize = rowHeight * 2.0f;
		iconMargin = panelWidth * 0.10f;
		iconHeight = panelHeight * 0.9f;
		// The scroll bar column sits just right of the panel, a quarter of its own width away.
		iconX = panelX + panelWidth + iconMargin * 0.25f;
		iconY = panelY + panelHeight / 2 - iconHeight / 2;

		// layout reads every value computed above, so positions are valid only after this has run
		// once.
		layout();
	}

	@Override
	public void touchDown(float x, float y, int event, float duration) {
		if(waiting) {
			// A tutorial closes only when this touch follows a mouseDown that set touchedDown.
			if(topic instanceof TutorialStep) {
				if(touchedDown) {
					finishTopic();
				}
			} else {
				if(listMode) {
					// The scroll bar, checkbox and back card get the touch first; an unclaimed
					// touch that follows mouseDown answers with choice 0.
					if(optionList.onTouch(x, y)) {
						return;
					}
					if(continueButton.onTouch(x, y)) {
						return;
					}
					if(backButton.onTouch(x, y)) {
						return;
					}
					if(touchedDown) {
						topic.onChoice(0, game2);
						finishTopic();
					}
				} else {
					super.touchDown(x, y, event, duration);
				}
			}
		}
	}

	@Override
	public void touchUp(float x, float y, boolean longPress) {
		// Tutorial steps keep touch releases away from the child widgets.
		if(!(topic instanceof TutorialStep)) {
			super.touchUp(x, y, longPress);
		}
	}

	@Override
	public void keyDown(int event) {		
	}

	@Override
	public void touchDragged(int event, float rate, float y) {
		// A negative drag direction pages the text back; any other value pages it forward.
		if(event < 0) {
			stepLeft();
		} else {
			stepRight();
		}
	}

	public void showTopic(Event topic) {
		game2.disposeScreens();
		game2.stopHud();
		active2 = true;
		waiting = false;

		// Appends to the end of the queue; the topic shows at once only if the queue was empty,
		// and otherwise waits for the topics ahead to leave.
		topicQueue.add(topic);
		if (topicQueue.size == 1) {
			advanceTopic();
		}
	}

	public void showTopicAndMark(Event topic, boolean unlockable) {
		game2.disposeScreens();
		game2.stopHud();
		active2 = true;
		// advanceTopic shows skippable topics as uncentred text with alignX 1.
		topic.skippable = true;
		waiting = false;

		topicQueue.add(topic);
		if (topicQueue.size == 1) {
			advanceTopic();
		}
	}

	@Override
	public void drawChildren(SpriteBatch sb) {
		drawPanel(sb, true);
	}

	public void drawPanel(SpriteBatch sb, boolean drawQueue) {
		// Tutorial steps draw their own entries instead of the panel, labels and buttons.
		if (!(topic instanceof TutorialStep)) {
			game2.assets.panelSprite.setSize(panelWidth, panelHeight);
			game2.assets.drawSprite(game2.assets.panelSprite, sb, panelX + slideOffset, panelY, 1.0f, game2.assets.defaultColor, false);

			topicLabel.draw(sb);
			answerLabel.draw(sb);
				for(Card button : (Iterable<Card>) optionButtons) {
					button.draw(sb);
				}
				optionList.draw(sb);
				continueButton.draw(sb);
				dontShowLabel.draw(sb);
		} else {
			((TutorialStep) topic).drawEntries(sb);
		}
	}

	@Override
	public boolean needsRedraw() {
		// Redraw while sliding or before the topic reaches rest.
		return entering || leaving || !waiting;
	}

	public void clearQueue() {
		// Needs a current topic and a non-empty queue: it hides every option card, disposes the
		// topic and removes index 0.
		for(Card button : (Iterable<Card>) optionButtons) {
			button.drawn = false;
			button.setTouchable(false);
		}
		topic.dispose();
		topic = null;
		topicQueue.removeIndex(0);
	}

	@Override
	public void mouseDown(float x, float y) {
		if(waiting) {
			if(topic instanceof TutorialStep) {
				touchedDown = true;
			} else {
				if(listMode) {
					if(optionList.mouseUp(x, y)) {
						return;
					}
					if(continueButton.mouseUp(x, y)) {
						return;
					}
					if(backButton.mouseUp(x, y)) {
						return;
					}
					touchedDown = true;
				} else {
					super.mouseDown(x, y);
				}
			}
		}
	}

	@Override
	public void keyUp(int keycode) {
	}

	public void enqueueTopic(Event topic) {
		waiting = false;
		// Inserting at index 1 puts the topic right after the one on screen and ahead of earlier
		// queued topics, e.g. [A, B] becomes [A, C, B].
		if(topicQueue.size == 0) {
			topicQueue.add(topic);
		} else {
			topicQueue.insert(1, topic);
		}
		if(topicQueue.size == 1) {
			advanceTopic();
		}
	}

	@Override
	public void dispose() {
		soundPlayed = false;
		topicQueue.clear();
		topic = null;
		active2 = false;
		entering = false;
		leaving = false;
		waiting = false;
		touchedUp = false;
		touchedDown = false;
	}

	@Override
	public void tapAt(float x, float y) {
		if(waiting) {
			if(topic instanceof TutorialStep) {
				touchedUp = true;
			} else {
				if(listMode) {
					if(optionList.pointerMoved(x, y)) {
						return;
					}
					touchedUp = true;
				} else {
					super.tapAt(x, y);
				}
			}
		}
	}

	public void advanceTopic() {
		// Clears the touch pairing and hides the checkbox row before deciding what the head topic
		// needs.
		game2.resetInput();
		listMode = false;
		touchedUp = false;
		touchedDown = false;
		continueButton.drawn = false;
		continueButton.setTouchable(false);
		dontShowLabel.drawn = false;
		game2.disposeScreens();
		if (topicQueue.size > 0) {
			waiting = false;
			topic = (Event) topicQueue.get(0);
			// A topic whose spriteId flag was set by a checked box is dropped and the next head is
			// tried recursively, so one call skips a whole run of such topics.
			if (topic.spriteId != -1 && topic.spriteId < game2.unlockFlags.length && game2.unlockFlags[topic.spriteId]) {
				clearQueue();
				advanceTopic();
				return;
			}
			if(topic instanceof TutorialStep) {
				optionList.drawn = false;
				noTopic = true;
			} else {
				noTopic = false;
				if(topic.closable) {
					topicLabel.setText(topic.title);
					topicLabel.drawn = true;
				} else {
					topicLabel.drawn = false;
				}
				// Closable topics show and log their title; the others are logged under a fixed
				// label.
				final String str = topic.closable ? topic.title : "NO TOPIC";
				game2.topicLog.record(str, topic.text);
				// Skippable topics get alignX 1 without centring; the others get alignX 8,
				// centred.
				if(topic.skippable) {
					answerLabel.alignX = 1;
					answerLabel.setCenterText(false);
				} else {
					answerLabel.alignX = 8;
					answerLabel.setCenterText(true);
				}

				answerLabel.setText(topic.text);
				answerLabel.setScrollOffset(0);

				for(Card b : (Iterable<Card>) optionButtons) {
					b.setTouchable(false);
					b.drawn = false;
					b.hovered = false;
					b.pressed = false;
					b.setLocked(false);
				}
				// A spriteId gives the checkbox row; missing options or fewer than two give
				// tap-to-answer list mode; two or more fill cards, each touchable only if
				// canChoose allows that option.
				if(topic.spriteId != -1) {
					listMode = true;
					continueButton.drawn = true;
					continueButton.setTouchable(true);
					dontShowLabel.drawn = true;
					continueButton.setOverlayVisible(false);
				} else {
					if(topic.options != null) {
						if(topic.options.size < 2) {
							listMode = true;

						} else {
							for(int i = 0; i < topic.options.size; i++) {
								Card button = (Card) optionButtons.get(topic.options.size - 1 - i);
								button.setTouchable(topic.canChoose(i, game2));
								button.setLabel(topic.getOption(i));
								button.drawn = true;
							}
						}
					} else {
						listMode = true;
					}
				} 
			}
			// Every new topic starts one sizeScale to the right and is laid out there before
			// entering begins.
			slideProgress = 1.0f;
			slideOffset = slideProgress * GameUtil.sizeScale;

			layout();

			leaving = false;
			entering = true;
			soundPlayed = true;
			active2 = true;
			updateButtons();
			game2.stopHud();
		} else {
			// With an empty queue the panel drops focus and reports waiting, so canExit returns
			// true.
			active2 = false;
			waiting = true;
		}
		game2.updateCursorState();
	}

	@Override
	public void mouseUp(float x, float y) {
		if(waiting) {
			if(topic instanceof TutorialStep) {
				if(touchedUp) {
					finishTopic();
				}
			} else {
				if(listMode) {
					// Unless the scroll bar claims the release, a release that follows a tap
					// answers with choice 0 and starts the slide-out.
					if(optionList.mouseDown(x, y)) {
						return;
					}
					if(touchedUp) {
						topic.onChoice(0, game2);
						finishTopic();
					}
				} else {
					super.mouseUp(x, y);
				}
			}
		}
	}

	@Override
	public boolean isFocusable() {
		return active2;
	}

	@Override
	public void reset() {		
	}

	@Override
	public void load() {		
	}

	@Override
	public void hover(float x, float y) {
		if(waiting) {
			if(topic instanceof TutorialStep) {
				optionList.hover(x, y);
			}
			super.hover(x, y);
		}
	}

	public void clearActive() {
		// Empties the queue and drops focus; the topic field keeps its current value.
		topicQueue.clear();
		active2 = false;
		waiting = false;
	}

	@Override
	public boolean canExit() {
		return waiting;
	}
}
