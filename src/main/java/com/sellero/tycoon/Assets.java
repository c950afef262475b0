/*
 * Cuts one packed texture into many public Sprite fields and Sprite arrays, and holds fixed {r, g,
 * b, a} tint arrays that the screens read directly. All cutting happens in field initializers,
 * which Java runs in declaration order before the constructor body, so the texture must exist
 * before the first sprite field. Drawing goes through drawSprite, which positions, tints and
 * optionally blends one sprite additively; drawRegion first swaps in other sprites in two cases.
 * Member sprite sets are built on demand into a map keyed by band and slot, and refresh drops
 * every set that keepTexture never marked.
 */
package com.sellero.tycoon;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.Texture.TextureFilter;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.utils.IntMap;
import com.badlogic.gdx.utils.ObjectMap;
import com.badlogic.gdx.utils.ObjectSet;

/**
 * The images and colours the screens draw with, read as game.assets and game.skin. The Game makes it in create(),
 * once GL exists; the field initializers and the constructor load everything.
 * <p>
 * Every sprite is cut from one packed placeholder texture, ui/atlas.png in the assets folder: one 32 pixel cell for
 * each kind of thing (members by band, instruments, icons, buttons and their states, panels, backgrounds, bars, glyphs).
 * Each field is a Sprite of its own, because callers set its size, origin, rotation, scale and flip before they draw it.
 * Colours are {r, g, b, a}. Panels and backgrounds are dark cells, so colours that callers use for text stay light.
 */
public class Assets
{
	/** Cell size in pixels, and cells per row, of the packed texture. */
	static final int CELL = 32, COLUMNS = 16;
	/** Cell indexes of the packed texture. */
	static final int WHITE = 0, EFFECT = 1, FRAME = 2, PANEL = 3, BACKGROUND = 4, BAR = 5, BAR_BACK = 6, BUTTON = 7,
			BUTTON_PRESSED = 8, BUTTON_SELECTED = 9, BUTTON_DISABLED = 10, ICON = 11, SKILL = 12, ITEM = 13, MONEY = 14, FAME = 15,
			INSTRUMENT = 16, MEMBER0 = 17, MEMBER1 = 18, MEMBER2 = 19, MEMBER3 = 20, MEMBER4 = 21, PERSON = 22, RIVAL = 23, ARROW = 24,
			TICK = 25, CROSS = 26, LOCK = 27, LOGO = 28, CLOUD = 29, TILE = 30, PIG = 31, RED = 32, GREEN = 33, YELLOW = 34, CYAN = 35,
			GRAY = 36, MOOD1 = 37, MOOD2 = 38, MOOD3 = 39, MOOD4 = 40, MOOD5 = 41, W_OK = 42, W_X = 43, W_PLUS = 44, W_MINUS = 45,
			W_YES = 46, W_NO = 47, W_PLAY = 48, W_BACK = 49, W_NEXT = 50, W_MENU = 51, W_ON = 52, W_OFF = 53, W_BUY = 54, G_A = 55,
			G_B = 56, G_C = 57, G_D = 58, G_E = 59, G_F = 60, G_G = 61, G_H = 62, G_I = 63, G_J = 64, G_K = 65, G_L = 66, G_M = 67,
			G_N = 68, G_O = 69, G_P = 70, G_Q = 71, G_R = 72, G_S = 73, G_T = 74, G_U = 75, G_V = 76, G_W = 77, G_X = 78, G_Y = 79,
			G_Z = 80, G_1 = 81, G_2 = 82, G_3 = 83, G_4 = 84, G_5 = 85, G_6 = 86, G_7 = 87, G_8 = 88, G_9 = 89, G_APOSTROPHE = 90,
			G_BANG = 91, G_COMMA = 92, G_DOLLAR = 93, G_PLUS = 94, G_SPACE = 95, T_HOME = 96, T_BAND = 97, T_ALBUM = 98,
			T_TOUR = 99, T_FIGHT = 100, T_GENRE = 101, T_ITEMS = 102, T_SKILLS = 103, T_PERKS = 104, T_IMAGE = 105, T_STATS = 106,
			S_BALANCE = 107, S_ALBUMS = 108, S_AWARDS = 109, S_MEMBERS = 110, S_STATS = 111, B_ATTACK = 112, B_ITEM = 113,
			B_STANCE = 114, B_GIVE_UP = 115, B_SWITCH = 116, B_SKIP = 117, B_JAM = 118, LYRICS = 119, MELODY = 120, RHYTHM = 121,
			CHECKED = 122, MARK = 123, AWARD = 124, AWARD_LIT = 125, Q_COFFEE = 126, Q_WHISKEY = 127, Q_PILLS = 128, Q_SAVE = 129,
			Q_MONEY = 130, Q_SOLO = 131, Q_XPED = 132, Q_TIME = 133, ARROW_LEFT = 134, ARROW_UP = 135,
			ARROW_DOWN = 136, W_CONTINUE = 137, RING = 138, TRACK = 139,
			DARK_LOCK = 140;
	/** Animations per band member sprite set (loadMemberSprite takes 1 to 11). */
	static final int MEMBER_ANIMATIONS = 12;

	/**
	 * Stored by the constructor, whose body runs after every field initializer below, so none of
	 * those initializers can read it; it stays null until that assignment.
	 */
	Game game;
	/**
	 * Must stay declared above memberColors and every other field that calls sprite or sprites:
	 * those initializers read this field, and Java runs field initializers top to bottom, so
	 * declaring it lower would leave it null when the first region is cut. Every Sprite made here
	 * shares this one texture, so the filter set in the constructor reaches all of them, even
	 * those cut before it is set.
	 */
	final Texture texture = new Texture(Gdx.files.internal("ui/atlas.png"));
	/** Sprite sets of single members, by band * 1000 + slot. */
	final IntMap<Sprite[]> memberSprites = new IntMap<Sprite[]>();
	/** Member sprites that survive refresh(). */
	final ObjectSet<Sprite> kept = new ObjectSet<Sprite>();
	/** Sprites fetched by name through getSprite. */
	final ObjectMap<String, Sprite> named = new ObjectMap<String, Sprite>();
	/**
	 * Five separate sprites whose array index matches the member cell: index 0 is MEMBER0 through
	 * index 4, MEMBER4. getRegion hands these out directly and wraps any id with modulo 5, so all
	 * its callers asking for the same colour share one Sprite, including its size, position and
	 * colour settings.
	 */
	final Sprite[] memberColors = { sprite(MEMBER0), sprite(MEMBER1), sprite(MEMBER2), sprite(MEMBER3), sprite(MEMBER4) };

	// plain white, for shapes the code tints
	public Sprite blankRegion = sprite(WHITE), blankSprite = sprite(WHITE), defaultIcon = sprite(WHITE),
			defaultIconRegion = sprite(WHITE), defaultOptionIcon = sprite(WHITE), defaultPowerIcon = sprite(WHITE),
			defaultRegion = sprite(WHITE), dividerTexture = sprite(WHITE), fixRegion = sprite(WHITE), flatRegion = sprite(WHITE),
			lineTexture = sprite(WHITE), overlayIcon = sprite(WHITE), overlayRegion = sprite(WHITE), overlaySprite = sprite(WHITE),
			plainTexture = sprite(WHITE), regionSolid = sprite(WHITE), ruleLine = sprite(WHITE), slotOutline = sprite(WHITE);
	/** The revenge list's row plates and bars carry light names and text: a dark cell under their tint. */
	public Sprite blankImage = sprite(PANEL);
	/** The middle of the panels that hold black text (drawRegion). */
	final Sprite lightCenter = sprite(WHITE);
	/** The plain edges of the frames (drawRegion), dark as the panels are. */
	final Sprite darkEdge = sprite(PANEL);
	// white disc: glows, sparks, particles, rings, shadows
	public Sprite altSwingRegion = sprite(EFFECT), beamBodyRegion = sprite(EFFECT), beamTipRegion = sprite(EFFECT),
			boltIcon = sprite(EFFECT), boosterSprite = sprite(EFFECT), bulletTextureA = sprite(EFFECT), bulletTextureB = sprite(EFFECT),
			burstSprite = sprite(EFFECT), chargeGlowRegion = sprite(EFFECT), dartRegion = sprite(EFFECT), dashRegion = sprite(EFFECT),
			debrisRegion = sprite(EFFECT), dotIcon = sprite(EFFECT), dotRegion = sprite(EFFECT), driftRegion = sprite(EFFECT),
			dustTexture = sprite(EFFECT), effectFrame = sprite(EFFECT), effectIcon = sprite(EFFECT), egoMarkerRegion = sprite(EFFECT),
			flareRegion = sprite(EFFECT), flashRegion = sprite(EFFECT), flashTexture = sprite(EFFECT), fontSprite = sprite(EFFECT),
			glowRegion = sprite(EFFECT), glowSprite = sprite(EFFECT), glowTexture = sprite(EFFECT), haloIcon = sprite(EFFECT),
			highlightCorner = sprite(EFFECT), highlightEdge = sprite(EFFECT), highlightFill = sprite(EFFECT),
			highlightRegion = sprite(EFFECT), highlightSprite = sprite(EFFECT), indicatorSprite = sprite(EFFECT),
			leftCometRegion = sprite(EFFECT), lightRegion = sprite(EFFECT), markerIconA = sprite(EFFECT), markerIconB = sprite(EFFECT),
			markerIconC = sprite(EFFECT), markerTexture = sprite(EFFECT), markTexture = sprite(EFFECT),
			orbRegion = sprite(EFFECT), particleRegion = sprite(EFFECT), particleSprite = sprite(EFFECT), particleTexture = sprite(EFFECT),
			puffSprite = sprite(EFFECT), pulseDefaultRegion = sprite(EFFECT), pulseRegion = sprite(EFFECT),
			pulseSpecialARegion = sprite(EFFECT), pulseSpecialBRegion = sprite(EFFECT), pulseSprite = sprite(EFFECT),
			pulseStartRegion = sprite(EFFECT), regionDefeated = sprite(EFFECT), regionHidden = sprite(EFFECT),
			regionIndicator = sprite(EFFECT), regionRainDrop = sprite(EFFECT), regionRing = sprite(EFFECT), regionWing = sprite(EFFECT),
			rightCometRegion = sprite(EFFECT), ringRegion = sprite(EFFECT), ringSprite = sprite(EFFECT), ringTexture = sprite(EFFECT),
			rotatingIcon = sprite(EFFECT), roundRegion = sprite(EFFECT), scratchSprite = sprite(EFFECT), shadow = sprite(EFFECT),
			shadowSprite = sprite(EFFECT), skillShadowSprite = sprite(EFFECT), sparkleSprite = sprite(EFFECT),
			sparkRegionA = sprite(EFFECT), sparkRegionB = sprite(EFFECT), sparkTexture = sprite(EFFECT), spinnerImage = sprite(EFFECT),
			spinnerRegion = sprite(EFFECT), splashSprite1 = sprite(EFFECT), splashSprite2 = sprite(EFFECT), splashSprite3 = sprite(EFFECT),
			splashSprite4 = sprite(EFFECT), spotlight = sprite(EFFECT), swingRegion = sprite(EFFECT), swingSprite = sprite(EFFECT),
			touringIcon = sprite(EFFECT), tourMarkerRegion = sprite(EFFECT), spriteA = sprite(EFFECT), spriteB = sprite(EFFECT),
			spriteC = sprite(EFFECT), spriteD = sprite(EFFECT);
	// frame edges and corners (lighter grey-blue)
	public Sprite edgeIcon = sprite(FRAME), edgeRegion = sprite(FRAME), frame10Left = sprite(FRAME), frame10Right = sprite(FRAME),
			frame11Left = sprite(FRAME), frame11Right = sprite(FRAME), frame17Left = sprite(FRAME), frame17Right = sprite(FRAME),
			frame18Left = sprite(FRAME), frame18Right = sprite(FRAME), frame19Left = sprite(FRAME), frame20Left = sprite(FRAME),
			frame20Right = sprite(FRAME), frame21Left = sprite(FRAME), frame21Right = sprite(FRAME), frame22Left = sprite(FRAME),
			frame23Bottom = sprite(FRAME), frame23BottomLeft = sprite(FRAME), frame23BottomRight = sprite(FRAME),
			frame23Left = sprite(FRAME), frame23Right = sprite(FRAME), frame23Top = sprite(FRAME), frame23TopLeft = sprite(FRAME),
			frame23TopRight = sprite(FRAME), frame33Bottom = sprite(FRAME), frame33BottomLeft = sprite(FRAME),
			frame33BottomRight = sprite(FRAME), frame33Left = sprite(FRAME), frame33Right = sprite(FRAME), frame33Top = sprite(FRAME),
			frame33TopLeft = sprite(FRAME), frame33TopRight = sprite(FRAME), frame34Bottom = sprite(FRAME),
			frame34BottomLeft = sprite(FRAME), frame34BottomRight = sprite(FRAME), frame34Left = sprite(FRAME),
			frame34Right = sprite(FRAME), frame34Top = sprite(FRAME), frame34TopLeft = sprite(FRAME), frame34TopRight = sprite(FRAME),
			frame37Bottom = sprite(FRAME), frame37BottomLeft = sprite(FRAME), frame37BottomRight = sprite(FRAME),
			frame37Left = sprite(FRAME), frame37Right = sprite(FRAME), frame37Top = sprite(FRAME), frame37TopLeft = sprite(FRAME),
			frame37TopRight = sprite(FRAME), frame38Left = sprite(FRAME), frame38Right = sprite(FRAME), frame40Bottom = sprite(FRAME),
			frame40BottomLeft = sprite(FRAME), frame40BottomRight = sprite(FRAME), frame40Left = sprite(FRAME),
			frame40Right = sprite(FRAME), frame40Top = sprite(FRAME), frame40TopLeft = sprite(FRAME), frame40TopRight = sprite(FRAME),
			frame42Bottom = sprite(FRAME), frame42BottomLeft = sprite(FRAME), frame42BottomRight = sprite(FRAME),
			frame42Left = sprite(FRAME), frame42Right = sprite(FRAME), frame42Top = sprite(FRAME), frame42TopLeft = sprite(FRAME),
			frame42TopRight = sprite(FRAME), frame6Left = sprite(FRAME), frame7Bottom = sprite(FRAME), frame7BottomLeft = sprite(FRAME),
			frame7BottomRight = sprite(FRAME), frame7Left = sprite(FRAME), frame7Right = sprite(FRAME), frame7Top = sprite(FRAME),
			frame7TopLeft = sprite(FRAME), frame7TopRight = sprite(FRAME), frame8Bottom = sprite(FRAME), frame8BottomLeft = sprite(FRAME),
			frame8BottomRight = sprite(FRAME), frame8Left = sprite(FRAME), frame8Right = sprite(FRAME), frame8Top = sprite(FRAME),
			frame8TopLeft = sprite(FRAME), frame8TopRight = sprite(FRAME), frame9Left = sprite(FRAME), frame9Right = sprite(FRAME),
			uiSkin = sprite(FRAME);
	// panel, plate, strip, slot and card centres (dark)
	public Sprite altRowRegion = sprite(PANEL), backPanel = sprite(PANEL), backStripAltTexture = sprite(PANEL),
			backStripTexture = sprite(PANEL), bonusLabelIcon = sprite(PANEL), bubbleRegion = sprite(PANEL),
			cardRegion = sprite(PANEL),
			centerRegion = sprite(PANEL), contractTypeRegion0 = sprite(PANEL), contractTypeRegion1 = sprite(PANEL),
			contractTypeRegion2 = sprite(PANEL), contractTypeRegion3 = sprite(PANEL), contractTypeRegion4 = sprite(PANEL),
			counterRegion = sprite(PANEL), emblemRegion = sprite(PANEL), emptyCoverRegion = sprite(PANEL),
			emptyProductRegion = sprite(PANEL), emptySlotBackdrop = sprite(PANEL), emptySlotTexture = sprite(PANEL),
			fifthSlotIcon = sprite(PANEL), firstSlotIcon = sprite(PANEL), flipRegion = sprite(PANEL), fourthSlotIcon = sprite(PANEL),
			frame10Center = sprite(PANEL), frame11Center = sprite(PANEL), frame17Center = sprite(PANEL), frame18Center = sprite(PANEL),
			frame20Center = sprite(PANEL), frame21Center = sprite(PANEL), frame38Center = sprite(PANEL), frame9Center = sprite(PANEL),
			frameIcon = sprite(PANEL), frameMiddleRegion = sprite(PANEL), frameTexture = sprite(PANEL), frameTopRegion = sprite(PANEL),
			frontStripAltTexture = sprite(PANEL), frontStripTexture = sprite(PANEL), growlingIcon = sprite(PANEL),
			headerIconRegion = sprite(PANEL), headerImage = sprite(PANEL), headerRegion = sprite(PANEL), iconRecordLabel = sprite(PANEL),
			labelIcon = sprite(PANEL), labelPlate = sprite(PANEL), labelRegion = sprite(PANEL), letterRegion1 = sprite(PANEL),
			letterRegion2 = sprite(PANEL), letterRegion3 = sprite(PANEL), letterRegion4 = sprite(PANEL), listPanelRegion = sprite(PANEL),
			maxFrame = sprite(PANEL), nameTag = sprite(PANEL), padRegion = sprite(PANEL), panelIcon = sprite(PANEL),
			panelRegion = sprite(PANEL), panelSprite = sprite(PANEL), panelTexture = sprite(PANEL), placeholderRegion = sprite(PANEL),
			placeholderTexture = sprite(PANEL), plateRegion = sprite(PANEL), ribbonRegion = sprite(PANEL), rowIcon = sprite(PANEL),
			rowRegion = sprite(PANEL), secondSlotIcon = sprite(PANEL), sideRegion = sprite(PANEL), slotA = sprite(PANEL),
			slotB = sprite(PANEL),
			slotFrame = sprite(PANEL), slotFrameRegion = sprite(PANEL), slotIcon = sprite(PANEL), slotIconRegion = sprite(PANEL),
			slotShade = sprite(PANEL), specialCardRegion = sprite(PANEL), stripAlt = sprite(PANEL),
			stripImage = sprite(PANEL), stripPlate = sprite(PANEL), stripRegion = sprite(PANEL), thirdSlotIcon = sprite(PANEL);
	// backgrounds and stages (darkest)
	public Sprite albumCoverRegion = sprite(BACKGROUND), backdropRegion = sprite(BACKGROUND),
			backgroundHorizontal = sprite(BACKGROUND), backgroundImage = sprite(BACKGROUND), backgroundSprite = sprite(BACKGROUND),
			backgroundVertical = sprite(BACKGROUND), curtainRegion = sprite(BACKGROUND), fifthIntroImage = sprite(BACKGROUND),
			firstIntroImage = sprite(BACKGROUND), fourthIntroImage = sprite(BACKGROUND), groundAltTexture = sprite(BACKGROUND),
			groundTexture = sprite(BACKGROUND), hallBackdrop = sprite(BACKGROUND), hallFooter = sprite(BACKGROUND),
			hudImage = sprite(BACKGROUND), infoBackground = sprite(BACKGROUND), learnPanelArt = sprite(BACKGROUND),
			outdoorBottom = sprite(BACKGROUND), outdoorCenter = sprite(BACKGROUND), outdoorFooter = sprite(BACKGROUND),
			outdoorHighlight = sprite(BACKGROUND), outdoorMidBand = sprite(BACKGROUND), outdoorSide = sprite(BACKGROUND),
			panelBackground = sprite(BACKGROUND), regionSlotBackground = sprite(BACKGROUND), roofImage = sprite(BACKGROUND),
			scoreImage = sprite(BACKGROUND), seatRegion = sprite(BACKGROUND), secondIntroImage = sprite(BACKGROUND),
			slotBackground = sprite(BACKGROUND), spinnerBackdrop = sprite(BACKGROUND), stage = sprite(BACKGROUND),
			stageIcon0 = sprite(BACKGROUND), stageIcon1 = sprite(BACKGROUND), stageIcon3 = sprite(BACKGROUND),
			stageIcon4 = sprite(BACKGROUND), stageImage = sprite(BACKGROUND), stageRegion = sprite(BACKGROUND),
			studioBackdrop = sprite(BACKGROUND), studioFooter = sprite(BACKGROUND), studioIcon = sprite(BACKGROUND),
			thirdIntroImage = sprite(BACKGROUND), undergroundIcon = sprite(BACKGROUND), zoneTexture = sprite(BACKGROUND);
	// bar and gauge fills (green)
	public Sprite answerBarRegion = sprite(BAR), bar14End = sprite(BAR), bar14Start = sprite(BAR), bar14Thumb = sprite(BAR),
			bar15Cap = sprite(BAR), bar15Thumb = sprite(BAR), bar16End = sprite(BAR), bar16Start = sprite(BAR), bar16Thumb = sprite(BAR),
			bar24End = sprite(BAR), bar24Start = sprite(BAR), bar24Thumb = sprite(BAR), bar25End = sprite(BAR), bar25Start = sprite(BAR),
			bar30Cap = sprite(BAR), bar30Thumb = sprite(BAR),
			bar3End = sprite(BAR), bar3Start = sprite(BAR), bar3Thumb = sprite(BAR), bar4End = sprite(BAR),
			bar4Start = sprite(BAR), bar4Thumb = sprite(BAR), barEndRegion = sprite(BAR),
			barFrontEnd = sprite(BAR), barFrontMiddle = sprite(BAR), barFrontStart = sprite(BAR), barIconRegion = sprite(BAR),
			barImage = sprite(BAR), barLabelRegion = sprite(BAR), barMiddleRegion = sprite(BAR), barOverlayRegion = sprite(BAR),
			barPlate = sprite(BAR), barRegion = sprite(BAR), barStartRegion = sprite(BAR), barTexture = sprite(BAR),
			bottomGaugeIcon = sprite(BAR), chargeBaseRegion = sprite(BAR), chargeFillAltRegion = sprite(BAR),
			chargeFillRegion = sprite(BAR), chargeFlashRegion = sprite(BAR), crewBarAltRegion = sprite(BAR), crewBarRegion = sprite(BAR),
			fillIcon = sprite(BAR), fillRegion = sprite(BAR), fillSprite = sprite(BAR), gaugeFill = sprite(BAR),
			gaugeFillAlt = sprite(BAR), gaugeFillInverted = sprite(BAR), gaugeImage = sprite(BAR), gaugeRegion = sprite(BAR),
			gaugeSprite = sprite(BAR), knob = sprite(BAR), leftBarIconRegion = sprite(BAR), meterCornerImage = sprite(BAR),
			meterFront = sprite(BAR), meterSideImage = sprite(BAR), progressBarImage = sprite(BAR),
			progressIcon = sprite(BAR), reelBottom0 = sprite(BAR), reelBottom1 = sprite(BAR), reelBottom2 = sprite(BAR),
			reelMid0 = sprite(BAR), reelMid1 = sprite(BAR), reelMid2 = sprite(BAR), reelMid3 = sprite(BAR), reelSide0 = sprite(BAR),
			reelSide1 = sprite(BAR), reelSide2 = sprite(BAR), reelTop0 = sprite(BAR), reelTop1 = sprite(BAR), reelTop2 = sprite(BAR),
			rightBarIconRegion = sprite(BAR), rollerA = sprite(BAR), rollerB = sprite(BAR), sliderKnob = sprite(BAR),
			sliderRegion = sprite(BAR), sliderTexture = sprite(BAR), slotBarRegion = sprite(BAR), thumbRegion = sprite(BAR),
			timerBarImage = sprite(BAR), timerRegion = sprite(BAR), topGaugeIcon = sprite(BAR);
	// bar and gauge backs (dark green-grey); style 2 is the achievement row, whose light text it holds
	public Sprite bar2End = sprite(BAR_BACK), bar2Start = sprite(BAR_BACK), bar2Thumb = sprite(BAR_BACK),
			barBackEnd = sprite(BAR_BACK), barBackMiddle = sprite(BAR_BACK), barBackStart = sprite(BAR_BACK),
			gaugeBackFill = sprite(BAR_BACK), gaugeTrack = sprite(BAR_BACK), meterBack = sprite(BAR_BACK);
	// buttons, normal (blue)
	public Sprite buttonRegion = sprite(BUTTON),
			laneButtonTexture = sprite(BUTTON), modeRegionA = sprite(BUTTON), modeRegionB = sprite(BUTTON),
			modeRegionC = sprite(BUTTON), modeRegionD = sprite(BUTTON), modeRegionE = sprite(BUTTON), slotButtonTexture = sprite(BUTTON),
			switchIcon = sprite(BUTTON), unselectedRegion = sprite(BUTTON);
	// buttons, pressed (dark blue)
	public Sprite buttonOverlayImage = sprite(BUTTON_PRESSED), buttonRegionOneAlt = sprite(BUTTON_PRESSED),
			buttonRegionTwoAlt = sprite(BUTTON_PRESSED), lanePressedRegion = sprite(BUTTON_PRESSED);
	// buttons and marks, selected or on (amber)
	public Sprite activeIconRegion = sprite(BUTTON_SELECTED), dotSelected = sprite(BUTTON_SELECTED),
			selectedRegion = sprite(BUTTON_SELECTED), toggleOnTexture = sprite(BUTTON_SELECTED);
	// buttons and marks, disabled, empty or off (grey)
	public Sprite badgeEmpty = sprite(BUTTON_DISABLED), disabledRegion = sprite(BUTTON_DISABLED),
			emptyIcon = sprite(BUTTON_DISABLED), emptyIconRegion = sprite(BUTTON_DISABLED), inactiveIconRegion = sprite(BUTTON_DISABLED),
			laneCooldownRegion = sprite(BUTTON_DISABLED), learnOffIcon = sprite(BUTTON_DISABLED),
			toggleOffTexture = sprite(BUTTON_DISABLED);
	// icons in general (cyan disc)
	public Sprite actionIcon = sprite(ICON), icon = sprite(ICON), alternateOptionIcon = sprite(ICON), aQ = sprite(ICON),
			artistSearchIcon = sprite(ICON), bandConflictIcon = sprite(ICON), bandRegion = sprite(ICON),
			battleIcon = sprite(ICON), bonusRegion1 = sprite(ICON), bonusRegion2 = sprite(ICON), bonusRegion3 = sprite(ICON),
			bonusRegion4 = sprite(ICON), bonusRegion5 = sprite(ICON), bonusRegion6 = sprite(ICON), bonusRegion7 = sprite(ICON),
			bonusRegion8 = sprite(ICON), centerIconRegion = sprite(ICON), cityIcon = sprite(ICON),
			clockIcon = sprite(ICON), contractOfferIcon = sprite(ICON), createIcon = sprite(ICON), developIcon = sprite(ICON),
			developingRegion = sprite(ICON), devIcon = sprite(ICON), dialIcon = sprite(ICON), ep = sprite(ICON), extraIcon = sprite(ICON),
			facebookRegion = sprite(ICON), festivalIcon = sprite(ICON), firstCategoryIcon = sprite(ICON), flamesIcon = sprite(ICON),
			giantMascotIcon = sprite(ICON), girlfriendIcon = sprite(ICON), horizontalCapRegion = sprite(ICON),
			icon0 = sprite(ICON), icon1 = sprite(ICON), icon2 = sprite(ICON), icon3 = sprite(ICON), icon4 = sprite(ICON),
			iconA = sprite(ICON), iconB = sprite(ICON), iconBandHero = sprite(ICON), iconBouncer = sprite(ICON), iconC = sprite(ICON),
			iconOne = sprite(ICON), iconRegion = sprite(ICON), iconRegionAlt = sprite(ICON), iconSoundEngineer = sprite(ICON),
			iconThree = sprite(ICON), iconTwo = sprite(ICON),
			innerStrengthIcon = sprite(ICON), jz = sprite(ICON), kW = sprite(ICON), kY = sprite(ICON), laneIcon = sprite(ICON),
			leftEndIcon = sprite(ICON), leftIconImage = sprite(ICON), md = sprite(ICON), mo = sprite(ICON), moodImage = sprite(ICON),
			officialWebsiteIcon = sprite(ICON), optionIcon = sprite(ICON), pendingIcon = sprite(ICON), placeholderIcon = sprite(ICON),
			poachedIcon = sprite(ICON), pressInterviewIcon = sprite(ICON), quizIcon20 = sprite(ICON), quizIcon8 = sprite(ICON),
			quizIconDefault = sprite(ICON), readyIcon = sprite(ICON), recordIcon = sprite(ICON), recordingIcon = sprite(ICON),
			rehearsalRoomIcon = sprite(ICON), reloadRegion = sprite(ICON), retiredIcon = sprite(ICON), rightEndIcon = sprite(ICON),
			rightIconImage = sprite(ICON), rightIconRegion = sprite(ICON), rockIcon = sprite(ICON), saveGameIcon = sprite(ICON),
			secondCategoryIcon = sprite(ICON), shieldRegion = sprite(ICON), showIcon = sprite(ICON), sideIcon = sprite(ICON),
			skipIcon = sprite(ICON), slideRegion = sprite(ICON), smallIcon = sprite(ICON), songsIcon = sprite(ICON),
			soundIcon = sprite(ICON), specialEventIcon = sprite(ICON), stadiumIcon = sprite(ICON), standIcon = sprite(ICON),
			startRegion = sprite(ICON), stonehengeIcon = sprite(ICON), streamingIcon = sprite(ICON), style27Icon = sprite(ICON),
			style28Icon = sprite(ICON), swipeIcon = sprite(ICON), thirdCategoryIcon = sprite(ICON), timeIcon = sprite(ICON),
			topIcon = sprite(ICON), tourBanIcon = sprite(ICON), tourIconA = sprite(ICON),
			tourIconB = sprite(ICON), tourIconC = sprite(ICON), tourIconD = sprite(ICON), tourSpeechIcon = sprite(ICON),
			twitterRegion = sprite(ICON), typeIcon0 = sprite(ICON), typeIcon1 = sprite(ICON), typeIcon2 = sprite(ICON),
			typeIcon3 = sprite(ICON), typeIcon4 = sprite(ICON), typeIcon5 = sprite(ICON), unknownIcon = sprite(ICON),
			verticalCapRegion = sprite(ICON), waitingIcon = sprite(ICON), wideIcon = sprite(ICON);
	// skill, ability and perk icons (violet disc)
	public Sprite abilityBoostIcon = sprite(SKILL), abroadIcon = sprite(SKILL), accessorySlots2Icon = sprite(SKILL),
			accessorySlotsIcon = sprite(SKILL), acousticIcon = sprite(SKILL), aggressiveIcon = sprite(SKILL),
			aggressivityIcon = sprite(SKILL), attackIcon = sprite(SKILL), autoTuneFixIcon = sprite(SKILL), betterSongsIcon = sprite(SKILL),
			blastBeatIcon = sprite(SKILL), childInTimeIcon = sprite(SKILL), cockyIcon = sprite(SKILL), confidenceBoostIcon = sprite(SKILL),
			confidenceCrisisIcon = sprite(SKILL), confusionIcon = sprite(SKILL), crewIcon = sprite(SKILL), crewIconA = sprite(SKILL),
			crewIconB = sprite(SKILL), doubleOrQuitsIcon = sprite(SKILL), earlyBedIcon = sprite(SKILL), emotionalIcon = sprite(SKILL),
			emotionIcon = sprite(SKILL), epicStoryIcon = sprite(SKILL), fatigueIcon = sprite(SKILL),
			fightingIcon = sprite(SKILL), firstStatIcon = sprite(SKILL), fourthStatIcon = sprite(SKILL), funIcon = sprite(SKILL),
			healthyIcon = sprite(SKILL), humbleIcon = sprite(SKILL), iconPower = sprite(SKILL),
			iconSpeed = sprite(SKILL), iconStatUpgrade = sprite(SKILL), iconStealth = sprite(SKILL), increasedStatsIcon = sprite(SKILL),
			inFlamesIcon = sprite(SKILL), inspirationIcon = sprite(SKILL), iWannaRockIcon = sprite(SKILL), jamIcon = sprite(SKILL),
			keepLowIcon = sprite(SKILL), leadTechsIcon = sprite(SKILL), learnIcon = sprite(SKILL), learningSubgenreIcon = sprite(SKILL),
			liveAlbumIcon = sprite(SKILL), mainstreamIcon = sprite(SKILL), masterOfPuppetsIcon = sprite(SKILL),
			noTimeToSleepIcon = sprite(SKILL), originalityIcon = sprite(SKILL), paralysisIcon = sprite(SKILL), perkIcon = sprite(SKILL),
			poetryIcon = sprite(SKILL), prManagerIcon = sprite(SKILL), radioHitIcon = sprite(SKILL),
			rappingIcon = sprite(SKILL), rideTheLightningIcon = sprite(SKILL), roadCrewIcon = sprite(SKILL), saviorIcon = sprite(SKILL),
			secondStatIcon = sprite(SKILL), sessionMusicianIcon = sprite(SKILL), sinfulIcon = sprite(SKILL), skillIcon = sprite(SKILL),
			skillSprite = sprite(SKILL), soloIcon = sprite(SKILL), stanceIcon = sprite(SKILL),
			statusIconR = sprite(SKILL), statusIconS = sprite(SKILL), statusIconT = sprite(SKILL),
			statusIconU = sprite(SKILL), statusIconV = sprite(SKILL), studyIcon = sprite(SKILL), symphonicChoirIcon = sprite(SKILL),
			tauntIcon = sprite(SKILL), tauntImmuneIcon = sprite(SKILL), tauntImmuneIcon2 = sprite(SKILL), tauntImmuneIcon3 = sprite(SKILL),
			teamSpiritIcon = sprite(SKILL), technicalIcon = sprite(SKILL), technicalityIcon = sprite(SKILL), thirdStatIcon = sprite(SKILL),
			threeFingerIcon = sprite(SKILL), timeShifterIcon = sprite(SKILL), tourPlannerIcon = sprite(SKILL),
			trendSnifferIcon = sprite(SKILL), virtuousIcon = sprite(SKILL), writerBlockIcon = sprite(SKILL), xpBoostIcon = sprite(SKILL);
	// item icons (orange square)
	public Sprite anestheticIcon = sprite(ITEM), bucketIcon = sprite(ITEM), chocolateIcon = sprite(ITEM),
			clockNecklaceIcon = sprite(ITEM), coffeeIcon = sprite(ITEM), earplugsIcon = sprite(ITEM), fakeBeardIcon = sprite(ITEM),
			iconBomb = sprite(ITEM), iconCompressor = sprite(ITEM), iconIronCross = sprite(ITEM), iconLaserShow = sprite(ITEM),
			iconThrillingJacket = sprite(ITEM), jackIcon = sprite(ITEM), luckyTalismanIcon = sprite(ITEM),
			magicGlassesIcon = sprite(ITEM), maskIcon = sprite(ITEM), motorcycleIcon = sprite(ITEM), mysteryPillsIcon = sprite(ITEM),
			painkillersIcon = sprite(ITEM), platformBootsIcon = sprite(ITEM), propsIcon = sprite(ITEM), rehabIcon = sprite(ITEM),
			schoolUniformIcon = sprite(ITEM), slashingHatIcon = sprite(ITEM), smokeMachineIcon = sprite(ITEM), snakeIcon = sprite(ITEM),
			spikedGauntletsIcon = sprite(ITEM), spotlightsIcon = sprite(ITEM), stimIcon = sprite(ITEM), toyBatIcon = sprite(ITEM),
			whiskeyIcon = sprite(ITEM);
	// money, coins and tokens (gold disc)
	public Sprite bonusIcon = sprite(MONEY), bonusIconRegion = sprite(MONEY), bonusTokenRegion = sprite(MONEY),
			coinIcon = sprite(MONEY), coinSprite = sprite(MONEY), costIcon = sprite(MONEY), costRegion = sprite(MONEY),
			dollarSprite = sprite(MONEY), doublerSprite = sprite(MONEY), fundingIcon = sprite(MONEY), gemIcon = sprite(MONEY),
			gemRegion = sprite(MONEY), leftCoinRegion = sprite(MONEY), maxValueIcon = sprite(MONEY), minValueIcon = sprite(MONEY),
			moneyIcon = sprite(MONEY), moneyIconRegion = sprite(MONEY), moneyMakerIcon = sprite(MONEY), moneySprite = sprite(MONEY),
			penaltyTokenRegion = sprite(MONEY), priceRegion = sprite(MONEY), resourceIcon = sprite(MONEY), rewardIcon = sprite(MONEY),
			rewardsIcon = sprite(MONEY), rewardTokenRegion12 = sprite(MONEY), rewardTokenRegion20 = sprite(MONEY),
			rewardTokenRegion5 = sprite(MONEY), richIcon = sprite(MONEY), rightCoinRegion = sprite(MONEY), salesIconRegion = sprite(MONEY),
			stockRegion = sprite(MONEY), tokenIcon = sprite(MONEY), tokenTexture = sprite(MONEY), valueIcon = sprite(MONEY);
	// fame, fans, ranks, levels and badges (pink star)
	public Sprite backBadgeTexture = sprite(FAME), badgeLevel = sprite(FAME), badgeMax = sprite(FAME), badgeRegion = sprite(FAME),
			basicRockBadge = sprite(FAME), bigStarRegion = sprite(FAME), encoreIcon = sprite(FAME), encoreIconRegion = sprite(FAME),
			fameIcon = sprite(FAME), fameIconRegion = sprite(FAME), fanclubIcon = sprite(FAME), fanIcon = sprite(FAME),
			fansIcon = sprite(FAME), frontBadgeTexture = sprite(FAME), genreBadge = sprite(FAME), heartIcon = sprite(FAME),
			karrengBadge = sprite(FAME), levelBadge = sprite(FAME), levelFrame = sprite(FAME), levelIcon = sprite(FAME),
			levelIconA = sprite(FAME), levelIconB = sprite(FAME), levelIconC = sprite(FAME), levelIconD = sprite(FAME),
			levelIconE = sprite(FAME), levelRegion = sprite(FAME), lifeIcon = sprite(FAME), magazineBadge = sprite(FAME),
			medalTexture = sprite(FAME), meetFansIcon = sprite(FAME), popularityIcon = sprite(FAME), popularityIconRegion = sprite(FAME),
			rankFrame = sprite(FAME), rankIcon0 = sprite(FAME), rankIcon1 = sprite(FAME), rankIcon2 = sprite(FAME),
			rankTexture0 = sprite(FAME), rankTexture1 = sprite(FAME), rankTexture10 = sprite(FAME), rankTexture2 = sprite(FAME),
			rankTexture3 = sprite(FAME), rankTexture4 = sprite(FAME), rankTexture5 = sprite(FAME), rankTexture6 = sprite(FAME),
			rankTexture7 = sprite(FAME), rankTexture8 = sprite(FAME), rankTexture9 = sprite(FAME), reputationIcon = sprite(FAME),
			seasonBonusIcon0 = sprite(FAME), seasonBonusIcon1 = sprite(FAME), seasonBonusIcon2 = sprite(FAME), starIcon = sprite(FAME),
			starRegion = sprite(FAME), starTexture = sprite(FAME);
	// instruments and music (teal diamond)
	public Sprite bassIcon = sprite(INSTRUMENT), compositionIcon = sprite(INSTRUMENT), computerIcon = sprite(INSTRUMENT),
			congaDrumsIcon = sprite(INSTRUMENT), cowbellIcon = sprite(INSTRUMENT), drumIcon = sprite(INSTRUMENT),
			drumMachineIcon = sprite(INSTRUMENT), guitarSoloIcon = sprite(INSTRUMENT), iconInstrumentPack = sprite(INSTRUMENT),
			instrumentalIcon = sprite(INSTRUMENT),
			metronomeIcon = sprite(INSTRUMENT), monitorsIcon = sprite(INSTRUMENT), musicIcon = sprite(INSTRUMENT),
			noteIcon = sprite(INSTRUMENT), noteRegion = sprite(INSTRUMENT), notesIcon = sprite(INSTRUMENT), pianoIcon = sprite(INSTRUMENT),
			playbackTapeIcon = sprite(INSTRUMENT), polyrhythmicIcon = sprite(INSTRUMENT),
			rhythmTechsIcon = sprite(INSTRUMENT), synthesizerIcon = sprite(INSTRUMENT), tapeRegion = sprite(INSTRUMENT),
			vocalTechIcon = sprite(INSTRUMENT);
	// band members of band 0 (red figure)
	public Sprite attackTex0 = sprite(MEMBER0), bowTex0 = sprite(MEMBER0), deathTex0 = sprite(MEMBER0), hurtTex0 = sprite(MEMBER0),
			playTex0 = sprite(MEMBER0), poseTex0 = sprite(MEMBER0), singTex0 = sprite(MEMBER0), specialTex0 = sprite(MEMBER0),
			standTex0 = sprite(MEMBER0), victoryTex0 = sprite(MEMBER0), walkTex0 = sprite(MEMBER0);
	// band members of band 1 (blue figure)
	public Sprite attackTex1 = sprite(MEMBER1), bowTex1 = sprite(MEMBER1), deathTex1 = sprite(MEMBER1), hurtTex1 = sprite(MEMBER1),
			playTex1 = sprite(MEMBER1), poseTex1 = sprite(MEMBER1), singTex1 = sprite(MEMBER1), specialTex1 = sprite(MEMBER1),
			standTex1 = sprite(MEMBER1), victoryTex1 = sprite(MEMBER1), walkTex1 = sprite(MEMBER1);
	// band members of band 2 (green figure)
	public Sprite attackTex2 = sprite(MEMBER2), bowTex2 = sprite(MEMBER2), deathTex2 = sprite(MEMBER2), hurtTex2 = sprite(MEMBER2),
			playTex2 = sprite(MEMBER2), poseTex2 = sprite(MEMBER2), singTex2 = sprite(MEMBER2), specialTex2 = sprite(MEMBER2),
			standTex2 = sprite(MEMBER2), victoryTex2 = sprite(MEMBER2), walkTex2 = sprite(MEMBER2);
	// band members of band 3 (yellow figure)
	public Sprite attackTex3 = sprite(MEMBER3), bowTex3 = sprite(MEMBER3), deathTex3 = sprite(MEMBER3), hurtTex3 = sprite(MEMBER3),
			playTex3 = sprite(MEMBER3), poseTex3 = sprite(MEMBER3), singTex3 = sprite(MEMBER3), specialTex3 = sprite(MEMBER3),
			standTex3 = sprite(MEMBER3), victoryTex3 = sprite(MEMBER3), walkTex3 = sprite(MEMBER3);
	// band members of band 4 (purple figure)
	public Sprite attackTex4 = sprite(MEMBER4), bowTex4 = sprite(MEMBER4), deathTex4 = sprite(MEMBER4), hurtTex4 = sprite(MEMBER4),
			playTex4 = sprite(MEMBER4), poseTex4 = sprite(MEMBER4), singTex4 = sprite(MEMBER4), specialTex4 = sprite(MEMBER4),
			standTex4 = sprite(MEMBER4), victoryTex4 = sprite(MEMBER4), walkTex4 = sprite(MEMBER4);
	// portraits and body parts (skin-tone figure)
	public Sprite bodyRegion = sprite(PERSON), crowdMember = sprite(PERSON), defaultPortrait = sprite(PERSON), handTexture = sprite(PERSON),
			headRegion = sprite(PERSON), jobImage0 = sprite(PERSON), jobImage1 = sprite(PERSON), jobImage2 = sprite(PERSON),
			jobImage3 = sprite(PERSON), jobImage4 = sprite(PERSON), jobImage5 = sprite(PERSON), jobImageDefault = sprite(PERSON),
			leftArmLabelRegion = sprite(PERSON), leftArmRegion = sprite(PERSON), legRegion = sprite(PERSON),
			memberIconRegion = sprite(PERSON), playerTexture = sprite(PERSON), portraitPlaceholder = sprite(PERSON),
			portraitRegion = sprite(PERSON), portraitTex = sprite(PERSON), portraitTex4 = sprite(PERSON),
			rightArmLabelRegion = sprite(PERSON), rightArmRegion = sprite(PERSON), stickTexture = sprite(PERSON);
	// rival bands (dark red figure)
	public Sprite rivalRegion0 = sprite(RIVAL), rivalRegion1 = sprite(RIVAL), rivalRegion2 = sprite(RIVAL),
			rivalRegion3 = sprite(RIVAL), rivalRegion4 = sprite(RIVAL);
	// arrows and pointers (white triangle)
	public Sprite arrowIcon = sprite(ARROW), arrowImage = sprite(ARROW), arrowRegion = sprite(ARROW), arrowRegionH = sprite(ARROW),
			arrowRegionV = sprite(ARROW), cursorIcon = sprite(ARROW), cursorImage = sprite(ARROW), downLabelSprite = sprite(ARROW),
			downTexture = sprite(ARROW),
			nextArrow = sprite(ARROW), pointerRegion = sprite(ARROW), prevArrow = sprite(ARROW), regionAimArrow = sprite(ARROW),
			trendDownIcon = sprite(ARROW), trendUpIcon = sprite(ARROW), upLabelSprite = sprite(ARROW), upTexture = sprite(ARROW),
			verticalNextRegion = sprite(ARROW), verticalPrevRegion = sprite(ARROW);
	// the page buttons of the recording setup's tabs (PagedFrame: prev, next) and the songs list's scroll bar
	// (ScrollBar: nextButton on top, prevButton at the bottom), each pointing its way
	public Sprite buttonRegionTwo = sprite(ARROW_LEFT), buttonRegionOne = sprite(ARROW), horizontalNextRegion = sprite(ARROW_UP),
			horizontalPrevRegion = sprite(ARROW_DOWN);
	// done and success marks (green tick)
	public Sprite checkmarkRegion = sprite(TICK), fixedIcon = sprite(TICK), successMarkRegion = sprite(TICK),
			tickImage = sprite(TICK), tickRegion = sprite(TICK);
	// failed and refused marks (red cross)
	public Sprite blockedRegion = sprite(CROSS), failMarkRegion = sprite(CROSS), refusedIcon = sprite(CROSS),
			removeIcon = sprite(CROSS);
	// locks (grey padlock)
	public Sprite lockedRegion = sprite(LOCK), lockRegion = sprite(LOCK), lockTexture = sprite(LOCK);
	// the GENRE screen's locked subgenre panel (LearnPanel): a dark slate lock, so the hint text over it reads
	public Sprite lockedArt = sprite(DARK_LOCK);
	// logos, banners and titles (magenta)
	public Sprite bandLogo = sprite(LOGO), bannerIcon = sprite(LOGO), bannerImage = sprite(LOGO), bannerTexture = sprite(LOGO),
			hallTitle = sprite(LOGO), logoSprite = sprite(LOGO), outdoorTitle = sprite(LOGO), studioTitle = sprite(LOGO),
			titleRegion = sprite(LOGO);
	// clouds
	public Sprite cloudRegion1 = sprite(CLOUD), cloudRegion2 = sprite(CLOUD), cloudRegion3 = sprite(CLOUD),
			cloudRegion4 = sprite(CLOUD), cloudTexture = sprite(CLOUD), soundcloudRegion = sprite(CLOUD);
	// board tiles and pieces (brown)
	public Sprite category0Tier1Region = sprite(TILE), category0Tier2Region = sprite(TILE), category0Tier3Region = sprite(TILE),
			category1Tier1Region = sprite(TILE), category1Tier2Region = sprite(TILE), category1Tier3Region = sprite(TILE),
			category2Tier1Region = sprite(TILE), category2Tier2Region = sprite(TILE), category2Tier3Region = sprite(TILE),
			category3Tier1Region = sprite(TILE), category3Tier2Region = sprite(TILE), category3Tier3Region = sprite(TILE),
			category4Tier1Region = sprite(TILE), category4Tier2Region = sprite(TILE), category4Tier3Region = sprite(TILE),
			pieceFrameA0 = sprite(TILE), pieceFrameA1 = sprite(TILE), pieceFrameA2 = sprite(TILE), pieceFrameB0 = sprite(TILE),
			pieceFrameB1 = sprite(TILE), pieceFrameB2 = sprite(TILE), pieceFrameC0 = sprite(TILE), pieceFrameC1 = sprite(TILE),
			pieceFrameC2 = sprite(TILE), pieceFrameD0 = sprite(TILE), pieceFrameD1 = sprite(TILE), pieceFrameD2 = sprite(TILE),
			pieceFrameE0 = sprite(TILE), pieceFrameE1 = sprite(TILE), pieceFrameE2 = sprite(TILE), pieceRegion = sprite(TILE),
			tileGlowRegion = sprite(TILE), tileRegion = sprite(TILE);
	// red
	public Sprite textureRed = sprite(RED);
	// green
	public Sprite textureGreen = sprite(GREEN);
	// yellow
	public Sprite textureYellow = sprite(YELLOW), warningImage = sprite(YELLOW);
	// cyan
	public Sprite textureCyan = sprite(CYAN);
	// grey
	public Sprite stoneBadge = sprite(GRAY), textureGray = sprite(GRAY);
	// moods 1 to 5 (red to green discs)
	public Sprite mood1Icon = sprite(MOOD1), moodRegion1 = sprite(MOOD1), mood2Icon = sprite(MOOD2), moodRegion2 = sprite(MOOD2),
			mood3Icon = sprite(MOOD3), moodRegion3 = sprite(MOOD3), mood4Icon = sprite(MOOD4), moodRegion4 = sprite(MOOD4),
			mood5Icon = sprite(MOOD5), moodRegion5 = sprite(MOOD5);
	// icons of buttons that carry no label of their own: a short word on a blue button
	public Sprite confirmIcon = sprite(W_OK), cancelIcon = sprite(W_X), closeIcon = sprite(W_X), plusIcon = sprite(W_PLUS),
			minusIcon = sprite(W_MINUS), yesIcon = sprite(W_YES), noIcon = sprite(W_NO), playIcon = sprite(W_PLAY),
			backIcon = sprite(W_BACK), previousIcon = sprite(W_BACK), nextIcon = sprite(W_NEXT), menuIcon = sprite(W_MENU),
			soundOnIcon = sprite(W_ON), soundOffIcon = sprite(W_OFF), buyIconRegion = sprite(W_BUY),
			cardTexture = sprite(W_CONTINUE);
	// the tab bar's icons, the STATS tab's page cards and a battle turn's action cards: each its own plate with its word
	public Sprite homeIcon = sprite(T_HOME), bandIcon = sprite(T_BAND), albumIcon = sprite(T_ALBUM), tourIcon = sprite(T_TOUR),
			fightIcon = sprite(T_FIGHT), genreIcon = sprite(T_GENRE), itemsIcon = sprite(T_ITEMS), skillsIcon = sprite(T_SKILLS),
			perksIcon = sprite(T_PERKS), imageIcon = sprite(T_IMAGE), statsIcon = sprite(T_STATS);
	/**
	 * The five letters follow the order of the STATS page cells: iconStudioA is the balance card,
	 * B albums, C awards, D members and E stats.
	 */
	public Sprite iconStudioA = sprite(S_BALANCE), iconStudioB = sprite(S_ALBUMS), iconStudioC = sprite(S_AWARDS),
			iconStudioD = sprite(S_MEMBERS), iconStudioE = sprite(S_STATS);
	/**
	 * Each card field is tied to one action cell: one attack, two item, three stance, four give
	 * up, five switch, eight skip and nine jam; no field here is numbered six or seven.
	 */
	public Sprite cardOneIcon = sprite(B_ATTACK), cardTwoIcon = sprite(B_ITEM), cardThreeIcon = sprite(B_STANCE),
			cardFourIcon = sprite(B_GIVE_UP), cardFiveIcon = sprite(B_SWITCH), cardEightIcon = sprite(B_SKIP), cardNineIcon = sprite(B_JAM);
	// who writes what (songwriters, SKILLS): lyrics, melody and rhythm each a diamond of its own colour and letter
	public Sprite lyricsIcon = sprite(LYRICS), melodyIcon = sprite(MELODY), rhythmIcon = sprite(RHYTHM);
	// the quick bar's slots (ActionBar): the items of UpgradeManager.slots (warm plates) and the abilities of
	// AbilityManager.slots (cool plates), each named on its own plate
	public Sprite slotOneIcon = sprite(Q_COFFEE), slotTwoIcon = sprite(Q_WHISKEY), slotThreeIcon = sprite(Q_PILLS),
			slotFourIcon = sprite(Q_SAVE), slotFiveIcon = sprite(Q_MONEY), slotSixIcon = sprite(Q_SOLO), slotSevenIcon = sprite(Q_XPED),
			slotEightIcon = sprite(Q_TIME);
	// the ticked mark of a checkbox (DON'T SHOW AGAIN): a green plate with a white tick, apart from the empty box
	public Sprite checkboxIcon = sprite(CHECKED);
	// the disc under an interview card's chance: dark, so the chance's light text reads on it
	public Sprite markRegion = sprite(MARK);
	// the interview question's speech bubble (bar style 36): a dark panel, so the question's light text reads on it
	public Sprite bar36Start = sprite(PANEL), bar99Cap = sprite(PANEL), bar99Thumb = sprite(PANEL);
	// the song and learning progress bar (SongHud): a light grey track, drawn as it is where empty and green where filled
	public Sprite progressFrame = sprite(TRACK);
	// glyphs: letters, digits and signs (white)
	public Sprite glyphA = sprite(G_A), glyphB = sprite(G_B), glyphC = sprite(G_C), glyphD = sprite(G_D), glyphE = sprite(G_E),
			glyphF = sprite(G_F), glyphG = sprite(G_G), glyphH = sprite(G_H), glyphI = sprite(G_I), glyphJ = sprite(G_J),
			glyphK = sprite(G_K), glyphL = sprite(G_L), glyphM = sprite(G_M), glyphN = sprite(G_N), glyphO = sprite(G_O),
			glyphP = sprite(G_P), glyphQ = sprite(G_Q), glyphR = sprite(G_R), glyphS = sprite(G_S), glyphT = sprite(G_T),
			glyphU = sprite(G_U), glyphV = sprite(G_V), glyphW = sprite(G_W), glyphX = sprite(G_X), glyphY = sprite(G_Y),
			glyphZ = sprite(G_Z), glyph1 = sprite(G_1), glyph2 = sprite(G_2), glyph3 = sprite(G_3), glyph4 = sprite(G_4),
			glyph5 = sprite(G_5), glyph6 = sprite(G_6), glyph7 = sprite(G_7), glyph8 = sprite(G_8), glyph9 = sprite(G_9),
			glyphApostrophe = sprite(G_APOSTROPHE), glyphBang = sprite(G_BANG), glyphExclamation = sprite(G_BANG),
			glyphComma = sprite(G_COMMA), glyphDollar = sprite(G_DOLLAR), glyphPlus = sprite(G_PLUS), glyphSpace = sprite(G_SPACE);

	// sprite sets; lengths are the indexes their callers use
	public Sprite[] achievementIcons = sprites(FAME, 50);
	/**
	 * Six skill-cell sprites, indexes 0 to 5; each is a separate Sprite, so a caller may resize or
	 * rotate one without changing the other five or the sprites in skillIcons.
	 */
	public Sprite[] attackIcons = sprites(SKILL, 6);
	// the awards ceremony's stage: a trophy on the curtain, still (frame 0) and lit (frames 1 to 4, while a stage runs)
	public Sprite[] ceremonyFrames = { sprite(AWARD), sprite(AWARD_LIT), sprite(AWARD_LIT), sprite(AWARD_LIT), sprite(AWARD_LIT) };
	/**
	 * highAnim0 to highAnim4 each hold six frames on the member cell of the band with that number,
	 * matching the band colours of the attackTex and walkTex fields. Because all six frames of a
	 * set come from the same cell, stepping through them changes which Sprite object is drawn but
	 * not the picture.
	 */
	public Sprite[] highAnim0 = sprites(MEMBER0, 6);
	public Sprite[] highAnim1 = sprites(MEMBER1, 6);
	public Sprite[] highAnim2 = sprites(MEMBER2, 6);
	public Sprite[] highAnim3 = sprites(MEMBER3, 6);
	public Sprite[] highAnim4 = sprites(MEMBER4, 6);
	/**
	 * idleFrames, middleFrames, peakFrames and startFrames all cut four frames from the general
	 * icon cell, so the four arrays show the same image and differ only as separate objects whose
	 * size, position and colour callers set apart.
	 */
	public Sprite[] idleFrames = sprites(ICON, 4);
	/**
	 * The lowAnim sets mirror the highAnim sets band for band, six frames each on the same member
	 * cells; they are distinct Sprite objects, so settings made on a high frame never show on the
	 * matching low frame.
	 */
	public Sprite[] lowAnim0 = sprites(MEMBER0, 6);
	public Sprite[] lowAnim1 = sprites(MEMBER1, 6);
	public Sprite[] lowAnim2 = sprites(MEMBER2, 6);
	public Sprite[] lowAnim3 = sprites(MEMBER3, 6);
	public Sprite[] lowAnim4 = sprites(MEMBER4, 6);
	public Sprite[] middleFrames = sprites(ICON, 4);
	public Sprite[] peakFrames = sprites(ICON, 4);
	/**
	 * Four frames on the pig cell, the only sprites made from that cell.
	 */
	public Sprite[] pigFrames = sprites(PIG, 4);
	// puffs and the interview's splash rings (FrameAnimation): a thin, faint white ring, so the prompt above them reads
	public Sprite[] poofFrames = sprites(RING, 6);
	/**
	 * Four effect-cell sprites, separate from the many single effect sprites above, so tinting or
	 * scaling a shard leaves the glows and particles as they are.
	 */
	public Sprite[] shardRegions = sprites(EFFECT, 4);
	/**
	 * Twelve skill-cell sprites, indexes 0 to 11; an index of 12 or more throws
	 * ArrayIndexOutOfBoundsException, because sprites fixes each array's length when it is made.
	 */
	public Sprite[] skillIcons = sprites(SKILL, 12);
	public Sprite[] startFrames = sprites(ICON, 4);

	// colours {r, g, b, a}
	// panel, frame and outline tints (light: they multiply the dark panel cells)
	public float[] altFrameTint = { 0.82f, 0.87f, 1, 1 }, backColor = { 0.82f, 0.87f, 1, 1 }, backdropTint = { 0.82f, 0.87f, 1, 1 },
			backgroundColor = { 0.82f, 0.87f, 1, 1 }, backgroundTint = { 0.82f, 0.87f, 1, 1 }, borderColor = { 0.82f, 0.87f, 1, 1 },
			buttonColor = { 0.82f, 0.87f, 1, 1 }, buttonTint = { 0.82f, 0.87f, 1, 1 }, cardColor = { 0.82f, 0.87f, 1, 1 },
			cardTint = { 0.82f, 0.87f, 1, 1 }, contentColor = { 0.82f, 0.87f, 1, 1 }, cursorColor = { 0.82f, 0.87f, 1, 1 },
			emptyCardColor = { 0.82f, 0.87f, 1, 1 }, footerColor = { 0.82f, 0.87f, 1, 0 }, footerOutlineColor = { 0.82f, 0.87f, 1, 1 },
			frame10Tint = { 0.82f, 0.87f, 1, 1 }, frame17Tint = { 0.82f, 0.87f, 1, 1 }, frame37CenterTint = { 0.82f, 0.87f, 1, 1 },
			frame37Tint = { 0.82f, 0.87f, 1, 1 }, frame38Tint = { 0.82f, 0.87f, 1, 1 }, frame7CenterTint = { 0.82f, 0.87f, 1, 1 },
			frame7Tint = { 0.82f, 0.87f, 1, 1 }, frame9Tint = { 0.82f, 0.87f, 1, 1 }, frameColor = { 0.82f, 0.87f, 1, 1 },
			frameRegion = { 0.82f, 0.87f, 1, 1 }, frameTint = { 0.82f, 0.87f, 1, 1 }, gaugeBackColor = { 0.82f, 0.87f, 1, 1 },
			gaugeBackRegion = { 0.82f, 0.87f, 1, 1 }, iconTint = { 0.82f, 0.87f, 1, 1 }, innerTint = { 0.82f, 0.87f, 1, 1 },
			karrengTint = { 0.82f, 0.87f, 1, 1 }, magazineTint = { 0.82f, 0.87f, 1, 1 }, markTint = { 0.82f, 0.87f, 1, 1 },
			messagePanelColor = { 0.82f, 0.87f, 1, 1 }, midTint = { 0.82f, 0.87f, 1, 1 }, nameFrameColor = { 0.82f, 0.87f, 1, 1 },
			optionBoxColor = { 0.82f, 0.87f, 1, 1 }, outlineColor = { 0.82f, 0.87f, 1, 1 },
			outlinedBodyTint = { 0.82f, 0.87f, 1, 1 }, outlineTint = { 0.82f, 0.87f, 1, 1 }, overlayColor = { 0.82f, 0.87f, 1, 1 },
			overlayTint = { 0.82f, 0.87f, 1, 1 }, ownedSlotColor = { 0.82f, 0.87f, 1, 1 }, panelBorder = { 0.82f, 0.87f, 1, 1 },
			panelColor = { 0.82f, 0.87f, 1, 1 }, panelRegionAlt = { 0.82f, 0.87f, 1, 1 }, panelTint = { 0.82f, 0.87f, 1, 1 },
			pieceTint = { 0.82f, 0.87f, 1, 1 }, portraitColor = { 0.82f, 0.87f, 1, 1 }, rowTint = { 0.82f, 0.87f, 1, 1 },
			separatorColor = { 0.82f, 0.87f, 1, 1 }, singlesTint = { 0.82f, 0.87f, 1, 1 }, slotColor = { 0.82f, 0.87f, 1, 1 },
			slotTint = { 0.82f, 0.87f, 1, 1 }, stageColor = { 0.82f, 0.87f, 1, 1 }, statsTint = { 0.82f, 0.87f, 1, 1 },
			statusColor = { 0.82f, 0.87f, 1, 1 }, tabTint = { 0.82f, 0.87f, 1, 1 }, timerFrameRegion = { 0.82f, 0.87f, 1, 1 },
			tintOverlay = { 0.82f, 0.87f, 1, 1 }, trackTint = { 0.82f, 0.87f, 1, 1 }, valueBoxColor = { 0.82f, 0.87f, 1, 1 };
	// white: images as drawn, white text
	public float[] altCenterTint = { 1, 1, 1, 1 }, alternateTint = { 1, 1, 1, 1 }, ao = { 1, 1, 1, 1 }, atlas = { 1, 1, 1, 1 },
			b_3 = { 1, 1, 1, 1 }, baseColor = { 1, 1, 1, 1 }, baseTint = { 1, 1, 1, 1 }, basicRockTint = { 1, 1, 1, 1 },
			blank = { 1, 1, 1, 1 }, color = { 1, 1, 1, 1 }, colorBase = { 1, 1, 1, 1 }, colors = { 1, 1, 1, 1 },
			colorsAlt = { 1, 1, 1, 1 }, colorsDefault = { 1, 1, 1, 1 }, contractRegion = { 1, 1, 1, 1 }, defaultColor = { 1, 1, 1, 1 },
			defaultColors = { 1, 1, 1, 1 }, defaultPositions = { 1, 1, 1, 1 }, defaultSkin = { 1, 1, 1, 1 }, defaultTint = { 1, 1, 1, 1 },
			emptyColor = { 1, 1, 1, 1 }, font = { 1, 1, 1, 1 }, frame37BaseTint = { 1, 1, 1, 1 }, gaugeStyle = { 1, 1, 1, 1 },
			idleColor = { 1, 1, 1, 1 }, idleTint = { 1, 1, 1, 1 }, labelSkin = { 1, 1, 1, 1 }, labelStyle = { 1, 1, 1, 1 },
			neutralColor = { 1, 1, 1, 1 }, normalColor = { 1, 1, 1, 1 }, playColor = { 1, 1, 1, 1 },
			tint = { 1, 1, 1, 1 }, tintBase = { 1, 1, 1, 1 }, tintColor = { 1, 1, 1, 1 }, tintDefault = { 1, 1, 1, 1 },
			tintStart = { 1, 1, 1, 1 }, vertices = { 1, 1, 1, 1 }, white = { 1, 1, 1, 1 }, whiteColor = { 1, 1, 1, 1 },
			whiteTint = { 1, 1, 1, 1 }, crowdTint = { 1, 1, 1, 1 };
	// the plain state of a control, apart from selected (amber) and dimmed (grey): steel blue, under which a tab's
	// glowing icon (a locked tab's) still shows its plate and word
	public float[] normalTint = { 0.38f, 0.5f, 0.72f, 1 };
	// text and label colours (light on the dark panels)
	public float[] buttonTextColors = { 0.96f, 0.95f, 0.9f, 1 }, buttonTextTint = { 0.96f, 0.95f, 0.9f, 1 },
			colorText = { 0.96f, 0.95f, 0.9f, 1 }, d = { 0.96f, 0.95f, 0.9f, 1 }, fontColor = { 0.96f, 0.95f, 0.9f, 1 },
			hintColor = { 0.96f, 0.95f, 0.9f, 1 }, infoTextColor = { 0.96f, 0.95f, 0.9f, 1 }, labelBackground = { 0.96f, 0.95f, 0.9f, 1 },
			labelColor = { 0.96f, 0.95f, 0.9f, 1 }, labelColors = { 0.96f, 0.95f, 0.9f, 1 }, labelTint = { 0.96f, 0.95f, 0.9f, 1 },
			messageFont = { 0.96f, 0.95f, 0.9f, 1 }, needsCitiesColor = { 0.96f, 0.95f, 0.9f, 1 }, palette = { 0.96f, 0.95f, 0.9f, 1 },
			popupFont = { 0.96f, 0.95f, 0.9f, 1 }, promptColor = { 0.96f, 0.95f, 0.9f, 1 }, s = { 0.96f, 0.95f, 0.9f, 1 },
			storyTextColor = { 0.96f, 0.95f, 0.9f, 1 }, subTextColor = { 0.96f, 0.95f, 0.9f, 1 }, textColor = { 0.96f, 0.95f, 0.9f, 1 },
			textTint = { 0.96f, 0.95f, 0.9f, 1 }, titleColor = { 0.96f, 0.95f, 0.9f, 1 }, titleTint = { 0.96f, 0.95f, 0.9f, 1 };
	// good, positive, success (green)
	public float[] colorGreen = { 0.5f, 0.92f, 0.5f, 1 }, colorOptimal = { 0.5f, 0.92f, 0.5f, 1 },
			colorPositive = { 0.5f, 0.92f, 0.5f, 1 }, colorsBand3 = { 0.5f, 0.92f, 0.5f, 1 }, doneColor = { 0.5f, 0.92f, 0.5f, 1 },
			frameColorsD = { 0.5f, 0.92f, 0.5f, 1 }, gainColor = { 0.5f, 0.92f, 0.5f, 1 }, goalReachedTint = { 0.5f, 0.92f, 0.5f, 1 },
			goodColor = { 0.5f, 0.92f, 0.5f, 1 }, greenColor = { 0.5f, 0.92f, 0.5f, 1 }, greenColors = { 0.5f, 0.92f, 0.5f, 1 },
			mediumPositiveColor = { 0.5f, 0.92f, 0.5f, 1 }, positiveColor = { 0.5f, 0.92f, 0.5f, 1 },
			questionColor3 = { 0.5f, 0.92f, 0.5f, 1 }, secondCategoryPositions = { 0.5f, 0.92f, 0.5f, 1 },
			secondPhaseColor = { 0.5f, 0.92f, 0.5f, 1 }, secondSceneTint = { 0.5f, 0.92f, 0.5f, 1 },
			strongPositiveColor = { 0.5f, 0.92f, 0.5f, 1 }, successColor = { 0.5f, 0.92f, 0.5f, 1 },
			weakPositiveColor = { 0.5f, 0.92f, 0.5f, 1 }, winColor = { 0.5f, 0.92f, 0.5f, 1 };
	// bad, negative, failed, alerts (red)
	public float[] alertColor = { 1, 0.42f, 0.38f, 1 }, badColor = { 1, 0.42f, 0.38f, 1 }, colorDanger = { 1, 0.42f, 0.38f, 1 },
			colorNegative = { 1, 0.42f, 0.38f, 1 }, colorRed = { 1, 0.42f, 0.38f, 1 }, colorsBand0 = { 1, 0.42f, 0.38f, 1 },
			errorColor = { 1, 0.42f, 0.38f, 1 }, failColor = { 1, 0.42f, 0.38f, 1 }, frameColorsA = { 1, 0.42f, 0.38f, 1 },
			hotColors = { 1, 0.42f, 0.38f, 1 }, mediumNegativeColor = { 1, 0.42f, 0.38f, 1 }, negativeColor = { 1, 0.42f, 0.38f, 1 },
			paletteA = { 1, 0.42f, 0.38f, 1 }, redColor = { 1, 0.42f, 0.38f, 1 }, redColors = { 1, 0.42f, 0.38f, 1 },
			strongNegativeColor = { 1, 0.42f, 0.38f, 1 }, tintDefeat = { 1, 0.42f, 0.38f, 1 }, traitTintA = { 1, 0.42f, 0.38f, 1 },
			weakNegativeColor = { 1, 0.42f, 0.38f, 1 };
	// disabled, locked, inactive, muted (grey)
	public float[] colorGray = { 0.56f, 0.56f, 0.6f, 1 }, colorMuted = { 0.56f, 0.56f, 0.6f, 1 },
			dimColor = { 0.56f, 0.56f, 0.6f, 1 }, dimmedTint = { 0.56f, 0.56f, 0.6f, 1 }, dimTint = { 0.56f, 0.56f, 0.6f, 1 },
			disabledColor = { 0.56f, 0.56f, 0.6f, 1 }, disabledTint = { 0.56f, 0.56f, 0.6f, 1 },
			goalMissedTint = { 0.56f, 0.56f, 0.6f, 1 }, grayTint = { 0.56f, 0.56f, 0.6f, 1 }, lockedColor = { 0.56f, 0.56f, 0.6f, 1 },
			lockedTint = { 0.56f, 0.56f, 0.6f, 1 }, missTint = { 0.56f, 0.56f, 0.6f, 1 },
			stoneTint = { 0.56f, 0.56f, 0.6f, 1 }, tintInactive = { 0.56f, 0.56f, 0.6f, 1 }, unavailableColor = { 0.56f, 0.56f, 0.6f, 1 };
	// highlights and glows (pale yellow)
	public float[] bodyGlowColor = { 1, 0.96f, 0.55f, 1 }, boosterColor = { 1, 0.96f, 0.55f, 1 }, choiceIcon = { 1, 0.96f, 0.55f, 1 }, glowColor = { 1, 0.96f, 0.55f, 1 },
			haloColor = { 1, 0.96f, 0.55f, 1 }, highlightColor = { 1, 0.96f, 0.55f, 1 },
			highlightTextColor = { 1, 0.96f, 0.55f, 1 }, highlightTint = { 1, 0.96f, 0.55f, 1 }, hitTint = { 1, 0.96f, 0.55f, 1 },
			laneHighlightRegion = { 1, 0.96f, 0.55f, 1 }, sparkColor = { 1, 0.96f, 0.55f, 1 }, sparkColors = { 1, 0.96f, 0.55f, 1 },
			tintHighlight = { 1, 0.96f, 0.55f, 1 }, tipCoreColor = { 1, 0.96f, 0.55f, 1 }, tipGlowColor = { 1, 0.96f, 0.55f, 1 };
	// the middle of the highlight frames (a selected member, a genre's icon): clear, so what they frame shows
	public float[] highlightGlow = { 1, 0.96f, 0.55f, 0 };
	// warnings (orange)
	public float[] colorsBand1 = { 1, 0.62f, 0.25f, 1 }, colorWarning = { 1, 0.62f, 0.25f, 1 },
			fifthSceneTint = { 1, 0.62f, 0.25f, 1 }, firstCategoryPositions = { 1, 0.62f, 0.25f, 1 },
			firstPhaseColor = { 1, 0.62f, 0.25f, 1 }, firstSceneTint = { 1, 0.62f, 0.25f, 1 }, frameColorsB = { 1, 0.62f, 0.25f, 1 },
			paletteB = { 1, 0.62f, 0.25f, 1 }, questionColor1 = { 1, 0.62f, 0.25f, 1 }, traitTintB = { 1, 0.62f, 0.25f, 1 },
			warningColor = { 1, 0.62f, 0.25f, 1 };
	// bars and gauges (green)
	public float[] barTint = { 0.55f, 0.9f, 0.55f, 1 }, fillTint = { 0.55f, 0.9f, 0.55f, 1 },
			gaugeBarColor = { 0.55f, 0.9f, 0.55f, 1 }, gaugeColor = { 0.55f, 0.9f, 0.55f, 1 }, gaugeFillRegion = { 0.55f, 0.9f, 0.55f, 1 },
			meterMask = { 0.55f, 0.9f, 0.55f, 1 }, progressColor = { 0.55f, 0.9f, 0.55f, 1 }, tintGauge = { 0.55f, 0.9f, 0.55f, 1 };
	// primary (light blue)
	public float[] colorPrimary = { 0.6f, 0.82f, 1, 1 }, colorsBand5 = { 0.6f, 0.82f, 1, 1 }, mainColor = { 0.6f, 0.82f, 1, 1 },
			primaryColor = { 0.6f, 0.82f, 1, 1 }, questionColor5 = { 0.6f, 0.82f, 1, 1 }, thirdCategoryPositions = { 0.6f, 0.82f, 1, 1 },
			thirdPhaseColor = { 0.6f, 0.82f, 1, 1 }, thirdSceneTint = { 0.6f, 0.82f, 1, 1 };
	// money and coins (gold)
	public float[] charmColor = { 1, 0.84f, 0.25f, 1 }, coinColor = { 1, 0.84f, 0.25f, 1 }, colorYellow = { 1, 0.84f, 0.25f, 1 },
			dollarColor = { 1, 0.84f, 0.25f, 1 }, doublerColor = { 1, 0.84f, 0.25f, 1 }, goldColors = { 1, 0.84f, 0.25f, 1 },
			moneyColor = { 1, 0.84f, 0.25f, 1 };
	// selected, active, enabled (amber)
	public float[] activeTint = { 1, 0.85f, 0.2f, 1 }, buttonActiveColor = { 1, 0.85f, 0.2f, 1 },
			enabledColor = { 1, 0.85f, 0.2f, 1 }, enabledTint = { 1, 0.85f, 0.2f, 1 }, selectedTint = { 1, 0.85f, 0.2f, 1 },
			unlockedTint = { 1, 0.85f, 0.2f, 1 };
	// yellow
	public float[] colorsBand2 = { 1, 0.92f, 0.35f, 1 }, frameColorsC = { 1, 0.92f, 0.35f, 1 }, paletteC = { 1, 0.92f, 0.35f, 1 },
			questionColor2 = { 1, 0.92f, 0.35f, 1 }, traitTintC = { 1, 0.92f, 0.35f, 1 };
	// cyan
	public float[] colorCyan = { 0.45f, 0.92f, 0.98f, 1 }, colorsBand4 = { 0.45f, 0.92f, 0.98f, 1 },
			coolColors = { 0.45f, 0.92f, 0.98f, 1 }, questionColor4 = { 0.45f, 0.92f, 0.98f, 1 };
	// secondary (light orange)
	public float[] colorSecondary = { 1, 0.72f, 0.45f, 1 }, secondaryColor = { 1, 0.72f, 0.45f, 1 },
			secondaryTint = { 1, 0.72f, 0.45f, 1 };
	// pink
	public float[] fourthPhaseColor = { 1, 0.6f, 0.8f, 1 }, fourthSceneTint = { 1, 0.6f, 0.8f, 1 },
			pinkColors = { 1, 0.6f, 0.8f, 1 };
	// shadows (black, half transparent)
	public float[] shadeColor = { 0, 0, 0, 0.45f }, shadowColor = { 0, 0, 0, 0.45f }, shadowTint = { 0, 0, 0, 0.45f };
	// accent (gold)
	public float[] accentColor = { 1, 0.8f, 0.3f, 1 }, accentTint = { 1, 0.8f, 0.3f, 1 };
	// readable grey (dark names that are also used for text)
	public float[] darkColor = { 0.62f, 0.64f, 0.7f, 1 }, tintDark = { 0.62f, 0.64f, 0.7f, 1 };
	// light grey
	public float[] lightColor = { 0.88f, 0.9f, 0.95f, 1 }, lightTint = { 0.88f, 0.9f, 0.95f, 1 };
	// pressed (grey-blue)
	public float[] pressedColor = { 0.62f, 0.66f, 0.75f, 1 }, pressedTint = { 0.62f, 0.66f, 0.75f, 1 };
	// black
	public float[] black = { 0.05f, 0.05f, 0.07f, 1 };
	// clear (transparent)
	public float[] clearTint = { 1, 1, 1, 0 };
	// dark (never text); nameFrameFillColor is the plain white plate behind an item's light name
	public float[] dark = { 0.2f, 0.22f, 0.28f, 1 }, nameFrameFillColor = { 0.2f, 0.22f, 0.28f, 1 };
	// dark grey (never text): the plain white plate behind a locked item's grey name
	public float[] lockedFrameColor = { 0.13f, 0.13f, 0.15f, 1 };

	/** Rotation, in degrees, of sprites that are not turned. */
	public float defaultRotation = 0;

	/**
	 * The only constructor. By the time its body runs the texture is loaded and every sprite field
	 * and array is already cut from it, because field initializers run first; the body has nothing
	 * left to load.
	 */
	public Assets(Game game)
	{
		this.game = game;
		// Linear filtering blends neighbouring texels when a sprite is drawn scaled, which is why
		// sprite insets each region by two pixels. The filter is state on the shared texture, so
		// setting it here still reaches every sprite cut before this line.
		texture.setFilter(TextureFilter.Linear, TextureFilter.Linear);
	}

	/** A sprite of its own on the given cell; the cell edge is left out so linear filtering takes no colour from the next cell. */
	Sprite sprite(int cell)
	{
		// Row-major cell lookup with a 2-pixel inset on each side: cell 17 (MEMBER0) gives column
		// 17 % 16 = 1 and row 17 / 16 = 1, so the region starts at 1 * 32 + 2 = 34 on both axes
		// and spans 28 pixels, ending at 62 before the next cell at 64. Columns reach 15 and
		// DARK_LOCK = 140 sits in row 8, so the texture must be at least 15 * 32 + 30 = 510 wide
		// and 8 * 32 + 30 = 286 high. Each new Sprite starts at the region's 28 by 28 size.
		return new Sprite(new TextureRegion(texture, cell % COLUMNS * CELL + 2, cell / COLUMNS * CELL + 2, CELL - 4, CELL - 4));
	}

	/**
	 * Fills an array of count sprites, each from its own sprite call, so every element is a
	 * distinct Sprite and TextureRegion on the same cell; a count of 0 gives an empty array and a
	 * negative count throws NegativeArraySizeException.
	 */
	Sprite[] sprites(int cell, int count)
	{
		Sprite[] result = new Sprite[count];
		// Calling sprite once per element keeps the frames independent; one shared Sprite would
		// tie every frame's size, position and colour together.
		for (int i = 0; i < count; i++)
			result[i] = sprite(cell);
		// Every call builds a new array, so no two fields ever share an array of sprites.
		return result;
	}

	/**
	 * Draws the sprite with its own size, origin, rotation, scale and flip at x,y, tinted by colour with its alpha
	 * times alpha. With additive set, it is drawn with additive blending (source alpha, one) and the batch's blend
	 * function is put back after.
	 */
	public void drawSprite(Sprite sprite, Batch batch, float x, float y, float alpha, float[] colour, boolean additive)
	{
		// The blend factors are read before any change so the additive branch can put back exactly
		// what the batch had, whatever the caller set earlier; they are read even when additive is
		// false, where they go unused.
		int src = batch.getBlendSrcFunc();
		// Both factors come from the batch's current state, so a caller that set its own
		// non-additive blend gets that same blend back, not a default one.
		int dst = batch.getBlendDstFunc();
		// Source alpha, one adds the tinted sprite's colour onto what is already drawn, so glows
		// brighten the scene and never darken it; a black tint adds nothing whatever its alpha.
		if (additive)
			batch.setBlendFunction(GL20.GL_SRC_ALPHA, GL20.GL_ONE);
		// The position is stored on the sprite and persists after the call; since many fields are
		// drawn by several screens, every draw sets it again instead of relying on an earlier one.
		sprite.setPosition(x, y);
		// The colour's own alpha is scaled by the alpha argument while the RGB is used unchanged:
		// shadowColor {0, 0, 0, 0.45} drawn with alpha 0.5 gives alpha 0.225, and alpha 1 draws
		// the tint as stored. Like the position, this colour stays on the Sprite after the draw.
		sprite.setColor(colour[0], colour[1], colour[2], colour[3] * alpha);
		sprite.draw(batch);
		// Restoring right after the one draw keeps additive blending from spreading to whatever
		// the caller draws next with the same batch; with additive false the blend state was never
		// touched.
		if (additive)
			batch.setBlendFunction(src, dst);
	}

	/**
	 * As drawSprite; the frame and bar pieces call it by this name. The panels that hold black text (message
	 * history and the tooltips' bubble: messagePanelColor, instructions: tabTint) get a light middle: the white
	 * cell in their tint.
	 */
	public void drawRegion(Sprite region, Batch batch, float x, float y, float alpha, float[] colour, boolean additive)
	{
		// A reference comparison, not equality: only the blankSprite field object itself is
		// redirected, so another white sprite such as blankRegion, even at the same size, is drawn
		// as given. The redirect makes frames that pass blankSprite come out on the dark panel
		// cell instead of white.
		if (region == blankSprite)
		{
			// Only the size carries over; darkEdge keeps its own origin, rotation, scale and flip,
			// and as one shared object it is resized again on each redirected draw.
			darkEdge.setSize(region.getWidth(), region.getHeight());
			region = darkEdge;
		}
		// Both colour tests compare references, so the light middle applies only when the caller
		// passes the messagePanelColor or tabTint array itself; a copied array with the same four
		// values keeps the dark panel cell. A blankSprite redirect cannot also land here, because
		// darkEdge is a different object from centerRegion.
		if (region == centerRegion && (colour == messagePanelColor || colour == tabTint))
		{
			// lightCenter is the white cell, so the tint shows as it is: messagePanelColor {0.82,
			// 0.87, 1, 1} times white gives that pale blue-grey, whereas on the panel cell it is
			// multiplied by the cell's dark colour.
			lightCenter.setSize(region.getWidth(), region.getHeight());
			// As with darkEdge, only the size is copied, and lightCenter is shared by every panel
			// middle drawn this way, so it is resized on each draw.
			region = lightCenter;
		}
		// After a redirect, drawSprite receives the substitute, so the position and colour set
		// there land on darkEdge or lightCenter, not on the sprite the caller passed.
		drawSprite(region, batch, x, y, alpha, colour, additive);
	}

	/** As drawSprite; the effects call it by this name. */
	public void drawTinted(Sprite sprite, Batch batch, float x, float y, float alpha, float[] colour, boolean additive)
	{
		// Adds nothing to drawSprite: the same arguments, the same blending rules, and the same
		// lasting position and colour on the sprite.
		drawSprite(sprite, batch, x, y, alpha, colour, additive);
	}

	/** Makes the sprite set of one member (band, slot) unless it is made already; its colour is its band's. */
	public void loadMemberSprites(int band, int slot)
	{
		// band * 1000 + slot gives each pair its own key as long as slot stays within 0 to 999:
		// band 2, slot 3 is key 2003 and band 4, slot 0 is 4000, while band 0, slot 1000 would
		// collide with band 1, slot 0.
		int key = band * 1000 + slot;
		// A set is built once per key and reused, so sprites a caller has sized or rotated keep
		// those settings on later calls until refresh drops the set. The cell is MEMBER0 + band %
		// 5: band 7 gives MEMBER0 + 2, the MEMBER2 cell, while a negative band keeps a negative
		// remainder and reaches the cells before MEMBER0. Each set holds MEMBER_ANIMATIONS,
		// twelve, separate sprites.
		if (!memberSprites.containsKey(key))
			memberSprites.put(key, sprites(MEMBER0 + band % 5, MEMBER_ANIMATIONS));
	}

	/** The sprite of one animation (1 to 11) of one member; loads the member's set when needed. */
	public Sprite loadMemberSprite(int band, int slot, int animation)
	{
		// Loading first guarantees the get below finds a set, so it never returns null for a key
		// that was not there yet.
		loadMemberSprites(band, slot);
		// Indexes the set directly: animations 1 to 11 are the documented range, index 0 exists as
		// well, and 12 or more or a negative value throws ArrayIndexOutOfBoundsException.
		return memberSprites.get(band * 1000 + slot)[animation];
	}

	/** Marks a member sprite as in use, so that refresh() keeps its set. */
	public void keepTexture(Sprite sprite)
	{
		// kept only grows here and refresh does not clear it, so a marked sprite protects its
		// whole set through every later refresh; marking one sprite of a set is enough to keep all
		// twelve.
		kept.add(sprite);
	}

	/** Drops the member sprite sets none of whose sprites was kept. */
	public void refresh()
	{
		// Removal goes through the iterator's own remove, which the libGDX IntMap entries iterator
		// supports during the walk.
		IntMap.Entries<Sprite[]> entries = memberSprites.entries();
		// An empty map skips the loop, so refresh before any member set is loaded does nothing.
		while (entries.hasNext())
		{
			// Reset for each set: a set counts as used if any one of its twelve sprites is in
			// kept.
			boolean used = false;
			// The scan does not stop at the first match; it checks every sprite of the set, which
			// leaves the result the same.
			for (Sprite sprite : entries.next().value)
				used |= kept.contains(sprite);
			// A dropped set is rebuilt with new Sprite objects by the next loadMemberSprites for
			// that key, so sizes, origins and other settings callers put on the old sprites are
			// lost, and references callers still hold point at sprites no longer in the map.
			if (!used)
				entries.remove();
		}
	}

	/** The sprite shown for a name (a member's name effect); one sprite per name, made on first use. */
	public Sprite getSprite(String name)
	{
		// Each distinct name gets its own sprite, so tinting or sizing one name's sprite leaves
		// the others alone, and the same name returns the same object every time.
		Sprite sprite = named.get(name);
		// A miss creates and stores the sprite in one step, so the next lookup of that name finds
		// it; an existing entry is never replaced.
		if (sprite == null)
		{
			// Every named sprite uses the same effect cell, so names differ only by the settings
			// callers put on their own sprite, not by image.
			sprite = sprite(EFFECT);
			// Entries are never removed in this class, so the map grows by one sprite per new name
			// for the life of this object.
			named.put(name, sprite);
		}
		return sprite;
	}

	/** The member figure in the colour with this id. */
	public Sprite getRegion(int colorId)
	{
		// Wraps the id with modulo 5: id 7 gives index 2, the MEMBER2 sprite, and id 5 wraps back
		// to MEMBER0. A negative id keeps its sign under Java's %, giving a negative index and an
		// ArrayIndexOutOfBoundsException. The sprite returned is the shared one in memberColors,
		// not a copy.
		return memberColors[colorId % memberColors.length];
	}
}
