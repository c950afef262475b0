package com.sellero.tycoon;

import com.a.a.drawbacks.DrawbackManager;
import com.a.a.skills.Ability;
import com.a.a.skills.AbilityManager;
import com.a.a.ui.AchievementsScreen;
import com.a.a.ui.AlbumCarouselScreen;
import com.a.a.ui.AlbumActionScreen;
import com.a.a.ui.AlbumMarketScreen;
import com.a.a.ui.AlbumNameScreen;
import com.a.a.ui.AlbumPanel2;
import com.a.a.ui.AlbumReleaseScreen;
import com.a.a.ui.AttackSelectScreen;
import com.a.a.ui.BonusScreen;
import com.a.a.ui.CareerPanel;
import com.a.a.ui.CardGameScreen;
import com.a.a.ui.CareerScreen;
import com.a.a.ui.CeremonyScreen;
import com.a.a.ui.DevelopMenuScreen;
import com.a.a.ui.DialogueScene;
import com.a.a.ui.FadingScreen;
import com.a.a.ui.GameScreen;
import com.a.a.ui.GameScreen3;
import com.a.a.ui.GenreScreen;
import com.a.a.ui.GuidelineDialog;
import com.a.a.ui.GuidelinesScreen;
import com.a.a.ui.HallOfFameScreen;
import com.a.a.ui.HireScreen;
import com.a.a.ui.IntroScreen;
import com.a.a.ui.LoadGameScreen;
import com.a.a.ui.LoadoutScreen;
import com.a.a.ui.MainMenuScreen;
import com.a.a.ui.MainMenuScreen2;
import com.a.a.ui.MemberSelectScreen;
import com.a.a.ui.MessagePanel;
import com.a.a.ui.NegativeEffectScreen;
import com.a.a.ui.NewGameScreen;
import com.a.a.ui.NewGameScreen2;
import com.a.a.ui.OptionsScreen;
import com.a.a.ui.OptionsScreen2;
import com.a.a.ui.OwnerScreen;
import com.a.a.ui.PerformanceScreen;
import com.a.a.ui.ProductDevelopPanel;
import com.a.a.ui.QuizScreen;
import com.a.a.ui.ReleaseScreen;
import com.a.a.ui.RetirementScreen;
import com.a.a.ui.RevengeListScreen;
import com.a.a.ui.SalesScreen;
import com.a.a.ui.ShopScreen;
import com.a.a.ui.SkillPanel;
import com.a.a.ui.SongListScreen;
import com.a.a.ui.StancePanel;
import com.a.a.ui.StatsScreen;
import com.a.a.ui.StoryScreen;
import com.a.a.ui.StudioSelectPanel;
import com.a.a.ui.TourScreen;
import com.a.a.ui.TrainingScreen;
import com.a.a.ui.WelcomeScreen;
import com.a.a.ui.Widget;
import com.a.a.upgrade.UpgradeManager;
import com.a.a.widget.ActionBar;
import com.a.a.widget.MainMenuPanel;
import com.a.a.widget.OverviewPanel;
import com.a.a.widget.ProgressPanel;
import com.a.a.widget.Refreshable;
import com.badlogic.gdx.ApplicationListener;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Graphics;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.Pixmap;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.glutils.FrameBuffer;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.math.Vector3;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.IntMap;
import com.game.event.Event;
import com.game.event.MessageEvent;
import com.game.event.RandomEventRoller;

/**
 * The central game object. It owns the subsystems and hands each out under the names its callers
 * use (several names can hold one object), runs the render loop, switches screens by id, keeps
 * the layers shown over the current screen, queues events into the dialog box (HelpPanel), and
 * saves and loads the game by slot.
 *
 * The world is 100 units high and GameUtil.sizeScale units wide; screens lay out through
 * pointerMoved(width, height).
 */
public class Game implements ApplicationListener, Refreshable {

	// ---- subsystems ----

	/** Images, regions and colours; skin and theme are the same object. */
	public Assets assets;
	public Assets skin;
	public Assets theme;
	/** Texts; texts is the same object. */
	public Strings strings;
	public Strings texts;
	/** Sounds and music. The other names are the same SoundManager, passed where widgets want one. */
	public SoundManager audioMixer;
	public SoundManager sounds;
	public SoundManager sound;
	public SoundManager input;
	public SoundManager inputHandler;
	public SoundManager uiInput;
	public SoundManager crowdMeter;
	public SoundManager cardStyle;
	public SoundManager buttonStyle;
	public SoundManager buttonSkin;
	public SoundManager scrollBarSkin;
	public FontManager fontCache;
	public FontManager fonts;
	/** The key/value store every subsystem saves through; saveData and saveIO are the same store. */
	public DataStore prefs;
	public DataStore saveData;
	public DataStore saveIO;
	public RandomSource random;
	public RandomSource rng;
	public DrawbackManager dice;
	public RandomSource palette;
	/** The player's band; the other names are the same Band3 (its artists, line-up, hiring, training). */
	public Band3 bandState;
	public Band3 band;
	public Band3 fanState;
	public Band3 recruitment;
	public Band3 memberPool;
	public Band3 moodState;
	public EncounterSystem encounterSystem;
	public Band3 recruitMenu;
	/** Market, merchandise, PR, expenses and the awards; the other names are the same Band2. */
	public Band2 band2;
	public Band2 crowdState;
	public Band2 bandStats;
	public Band2 albums;
	/** The album being made; the other names are the same Album. */
	public Album songState;
	public Album album;
	public Album albumManager;
	public Album studio;
	public Album discography;
	public Album songQueue;
	public Album styleHistory;
	/** The performance (id 33): effects spread the numbers of its act over one segment. */
	public PerformanceScreen tempoState;
	public Album releases;
	public Album marketState;
	/** The live album (album type 4) is recorded on a tour: the same Tour, with its cooldown. */
	public Tour multimedia;
	/** The gig screen's sweeping stage lights. */
	public LightEffect lightEffect;
	/** Tours and venues; the other names are the same Tour (road crew, tour records, concerts). */
	public Tour venueState;
	public Tour roadCrew;
	public Tour touring;
	public Tour concertState;
	/** The same Tour: the gig screen's option bars apply its options (applyOption -> setOption). */
	public Tour shop;
	/**
	 * The same Tour where Career counts its days down: the cooldown between tours, the tour ban
	 * (effect icon 24, set by a broken contract) and the daily tour update on HOME.
	 */
	public Tour scheduleState;
	public Tour promotionState;
	/** The calendar: date, scheduled events, the day tick. */
	public Career calendar;
	public Career gameState;
	/** The same calendar as Tour's label offer uses it: a date ahead (createContract) and addEvent. */
	public Career recordLabels;
	/** Genres, subgenres and their levels; the other names are the same GenreManager. */
	public GenreManager genres;
	public GenreManager genreManager;
	public GenreManager genreState;
	public GenreManager genreStats;
	public GenreManager genreRegistry;
	public GenreManager genreMarket;
	public GenreManager subgenres;
	public GenreManager traits;
	/** The same GenreManager: the genre screen (id 17) shows its 18 genres and 40 subgenres. */
	public GenreManager profile;
	public EffectManager effectsState;
	public EffectManager effects;
	public EffectManager effectManager;
	public EffectManager particles;
	public ActionPools effectFactory;
	/** The same pools: SkillEffects come from its blink pool. */
	public ActionPools effectPool;
	public ObjectPools textCache;
	public ObjectPools stringListPool;
	public ObjectPools arrayPool;
	/** Achievements and the records and unlocks that outlive a game (its own backup file). */
	public AchievementManager achievements;
	public AchievementManager unlocks;
	/** Abilities (skills); the callers name it soundPlayer. */
	public AbilityManager soundPlayer;
	public AbilityManager skills;
	/** Items and upgrades; the other names are the same UpgradeManager. */
	public UpgradeManager settingsState;
	public UpgradeManager items;
	/** Old-age penalties. */
	public DrawbackManager drawbacks;
	public DrawbackManager penalties;
	/** The same penalties: the factor a drawback type puts on a gain or loss. */
	public DrawbackManager balance;
	/** The same penalties as the label's bands feel them (types 11 album time, 12 mood loss). */
	public DrawbackManager upgrades;
	public TrackSlots equipSlots;
	public TrackSlots choices;
	/** The same five slots: the line-up screen picks a member per slot (MemberSelectScreen). */
	public TrackSlots lineup;
	/** Every artist by id (memberType); Band3 lists those for hire per place. */
	public ArtistRoster members;
	/** Battles: assignment, rivals, turns. */
	public BattleController budgetState;
	public BattleController battle;
	public BattleController controller;
	public BattleController battleState;
	public BattleController rivalData;
	/** The same battles: the rival bands beaten, and the turn bonus of a skipped turn. */
	public BattleController bandsDefeated;
	/** The rival bands' records; bandRoster is the same Board (its Band tiles by id). */
	public Board rivals;
	public Board bandRoster;
	/** The same Board: its pool of titles names each new song (nextTitle). */
	public Board titleGenerator;
	/** The status icons on the HUD, each an action id with its member; all names are one QuickSlots. */
	public QuickSlots notices;
	public QuickSlots eventQueue;
	public QuickSlots eventManager;
	public QuickSlots eventHandler;
	public QuickSlots eventBus;
	public QuickSlots notifications;
	public QuickSlots eventController;
	public QuickSlots effectIcons;
	public QuickSlots hints;
	/** The same slots as the item grid pages through them. */
	public QuickSlots inventory;
	public NullController stageState;
	/** The same controller as the achievements hand it their unlocked flags. */
	public Controllable splash;
	/** The album career: released albums, the latest one, classics. */
	public AlbumHistory career;
	/** The balance sheet and answer statistics. */
	public BalanceSheet progress;
	public Modifiers modifiers;
	/** Accidents that befall a member (most likely in the studio and on tour), and reputation events. */
	public RandomEventRoller studioEvents;
	public Perks perks;
	public Settings settings;
	/** The same Settings: contract offers and the new game's tutorial choice. */
	public Settings options;
	/** The same Settings: battle rules, ability factors and the plain switches other callers read. */
	public Settings tour;
	public Settings tuning;
	public Settings saveManager;
	public Settings gameConfig;
	public Settings boostState;
	public Settings speedState;
	public Settings lockState;
	/** The music scene's trends and the gig perks. */
	public MusicScene scene;
	public Sponsors sponsors;
	/** The brainstorming session (the light bulb's token game) and the solo raises. */
	public Brainstorm rankingState;
	/** The same session: a load resets it, and the genre can be switched only while it is idle. */
	public Brainstorm session;
	/** The crowd's line at a gig. */
	public CrowdSpeech speechBubble;
	/** The game itself, where dialogs and the resolution screen have the screens refreshed or laid out anew. */
	public Game screenManager;
	/** The game as the HUD's owner: refresh (tab bar, quickslots) and its effects layer. */
	public Game hud;
	/** The game as the keeper of the world's size (100 high) for screens that lay out by it. */
	public Game screenMetrics;
	public final float screenHeight = 100f;
	/** The tutorial: which hint page shows when (on while hintsEnabled). */
	public Tutorial tutorialState;
	public Tutorial tutorial;
	/** HOME's tutorial pages, waiting for a quiet day on HOME. */
	public HintState hintState;
	public TouchHandler touchHandler;

	// ---- events ----

	/** Every event goes through this queue into the dialog box. */
	public EventQueue popupLayer;
	public EventQueue popups;
	public EventQueue dialogs;
	public EventQueue alertLayer;
	public EventQueue events;
	/** The dialog box that shows events one at a time. */
	private HelpPanel helpPanel;
	/** The tooltip bubble. */
	public TextBubble overlayLayer;
	/** The message history: every event shown is logged here. */
	public MessagePanel topicLog;

	// ---- screens, HUD ----

	public int screenId;
	public Widget lastLayer;
	public MainMenuPanel menuBar;
	public ActionBar quickslots;
	/** The same ActionBar: HOME lays it out under the status bar, between its two side buttons. */
	public ActionBar headerPanel;
	/** The same ActionBar as the abilities' slots 4-7 see it (select, cue, markReady). */
	public ActionBar skillBar;
	public ActionBar bandFx;
	/** The same ActionBar as the recording screen updates it each frame (the abilities' slots). */
	public ActionBar animationTicker;
	/**
	 * The active genre's name, level and experience; genreBar and genreHud are the same panel, and
	 * HOME lays it out as infoBar, left of the ActionBar.
	 */
	public ProgressPanel progressPanel;
	public ProgressPanel genreBar;
	public ProgressPanel genreHud;
	public ProgressPanel infoBar;
	/** The strip at the top of HOME: mood, rock letters, genre, skillpoints, development points, money, date. */
	public OverviewPanel statusBar;
	/**
	 * The same status bar where screens take it as the upper limit of their content (its y) or
	 * lay their own parts out by its height, and where the gig (id 20) and recording (id 12)
	 * screens draw, update and reset it over themselves.
	 */
	public OverviewPanel footer;
	public OverviewPanel rootWidget;
	public OverviewPanel screenRoot;
	public OverviewPanel bE;
	public OverviewPanel stageBounds;
	public OverviewPanel topBar;
	public OverviewPanel hudPanel;
	public OverviewPanel hudOverlay;
	public OverviewPanel stagePanel;
	/** The same status bar as the story ending draws, updates and resets it behind its lines. */
	public OverviewPanel backdrop;
	/** The same status bar as the gig updates and refreshes it, and resets it when the extras are lost. */
	public OverviewPanel crowdPanel;
	public OverviewPanel bonusMeter;
	/** The same status bar, refreshed after a PR campaign has been paid. */
	public OverviewPanel musicState;
	/** The same tab bar where screens take its top as the lower limit of their content. */
	public MainMenuPanel header;
	public MainMenuPanel headerBar;
	public MainMenuPanel topBand;
	public MainMenuPanel bF;
	public MainMenuPanel bottomBar;
	/** The same tab bar as the area screens keep their content above (its top). */
	public MainMenuPanel safeArea;
	/** The strip of ongoing-effect icons under the tab bar of HOME; QuickSlots rebuilds it. */
	public EffectBar footerBar;
	public EffectBar quickSlotBar;
	public EffectBar effectBar;
	/** The visible world: 0, 0, worldWidth, 100 (dialogs centre on its height). */
	public Rectangle viewport;
	public Rectangle screenInfo;
	/** The album's song pages, shown in the album panel (id 9). */
	public ReleaseScreen albumScreen;
	/** The album panel (id 9) around albumScreen: the song pages lay out its frame and close it. */
	public AlbumPanel2 overlay;
	/** The album wizard (id 29); a chosen album type moves it on to its next step. */
	public NewGameScreen songwritingPanel;
	/** The brainstorm's token screen while one runs: rewards on its right counter, penalties on its left. */
	public CardGameScreen scoreBoard;
	public Widget contentLayer;
	/** A chosen song's release options as a single (Album.prepareSingle). */
	public Widget singleReleaseScreen;
	/** The album wizard's list of themes. */
	public Widget themeList;
	/** The song pages as the single release list refreshes them when it closes. */
	public ReleaseScreen songsPanel;
	/** The record label's bands (its status icon); refreshed when a band leaves the label. */
	public AlbumCarouselScreen bandList;
	/** The screens that callers reach by name; each is the screen of its id. */
	public DialogueScene intro;
	public QuizScreen interviewScreen;
	public SalesScreen studioView;
	/** HOME (id 5) under the names the band and calendar use for it. */
	public SalesScreen songLayer;
	/** The gig on tour (id 20), which Tour drives (meter, used slots); concertView is the same screen. */
	public GameScreen performLayer;
	public GameScreen concertView;
	/** The recording session (id 12): the band's milestones show there while it is up. */
	public BonusScreen songView;
	/** The band screen (id 6): the tutorial's pages point at its guideline, power and accessory buttons. */
	public CareerPanel bandPanel;
	/** The perks screen (id 10), where a bought trait level sparks its new piece. */
	public SkillPanel traitTracker;
	/** The settings layer while it is open. */
	public OptionsScreen2 optionsScreen;
	public CeremonyScreen ceremonyView;
	public TourScreen tourScreen;
	public TourScreen cityScreen;
	public TourScreen swipePages;
	public LoadoutScreen genreScreen;
	/** The band's guidelines screen, one per game; its twelve options carry the guidelines' names. */
	public GuidelinesScreen guidelines;
	public RevengeListScreen bandScreen;
	public GameScreen3 battleScreen;
	public GameScreen3 arena;
	public GameScreen3 battleHud;
	/** The load screen while it is open. */
	public LoadGameScreen loadMenu;
	public float displayedProgress;

	// ---- render ----

	private SpriteBatch batch;
	public OrthographicCamera camera;
	public OrthographicCamera gameCamera;
	public OrthographicCamera screenCamera;
	/** The camera the page views aim at each page they draw into their buffers (renderWithCamera). */
	private final OrthographicCamera pageCamera = new OrthographicCamera();
	/** The offscreen buffer screens draw their stage into; the other names are the same buffer. */
	public FrameBuffer frameBuffer;
	public FrameBuffer backgroundBuffer;
	public FrameBuffer overlayBuffer;
	public FrameBuffer offscreen;
	public FrameBuffer renderer;
	public Array<Bounds> pendingRects;
	public int transitionMode;
	public boolean busy;
	public Sprite shadowRegion;
	public boolean shadowActive;
	public float viewOffsetX;
	public float viewOffsetY;
	public Vector2 tmpPoint;
	public float[] touchCoords;
	public int animFrame;
	public float animTimer;

	// ---- settings (kept in the Gdx preferences) ----

	/** Sound and music volume, 0-11 (the settings' volume bars). */
	public int gridCols;
	public int gridRows;
	/** Graphics quality: 0 off, 2 max. */
	public int difficultyLevel;
	public boolean lighting;
	/** Silent UI: click sounds are muted. */
	public boolean exitPending;
	public boolean clickSoundsMuted;
	/** "Don't show again" per message type. */
	public boolean[] unlockFlags;
	public int windowWidth;
	public int windowHeight;
	public boolean fitToScreen;
	/** The letterbox setting of the resolution screen. */
	public boolean tutorialPending;
	public boolean autoRun;

	// ---- game ----

	public int difficulty;
	/** The difficulty last picked for a new game. */
	public int saveSlot;
	/** The slot chosen for a new game. */
	public int pendingFade;
	public boolean hintsEnabled;
	public boolean gameRunning;
	public boolean titleFlag;
	public boolean quitRequested;
	public boolean replayFlag;
	public boolean dragging;
	public int genreDisplayValue;
	public int stepCounter;
	public float tickInterval;
	public float phase;

	private Preferences settingsStore;
	private final IntMap<Widget> screens = new IntMap<Widget>();
	private final Array<Widget> layers = new Array<Widget>();
	private Widget current;
	private int pendingScreen = -1;
	private float fade;
	private int reloadSlot = -1;
	private boolean reloadAuto;
	private boolean pendingSave;
	private boolean pendingAutosave;
	private float worldWidth;
	private final Vector3 touchPoint = new Vector3();
	private Texture whiteTexture;
	private MainMenuScreen2 gameMenu;
	private int albumStage = 1;

	/**
	 * transitionMode when screens are drawn live each frame: Widget.renderWithCamera captures a
	 * screen into frameBuffer only at 0, and the frame buffer here holds the lights.
	 */
	static final int LIVE = 10;

	/** Version of the save layout written by saveGame. */
	static final int SAVE_VERSION = 1;

	/**
	 * The queue every event is posted to. Each event is shown in the dialog box in turn; the
	 * callers' names are kept as aliases.
	 */
	public class EventQueue {
		public void show(Event event) {
			helpPanel.showTopic(event);
		}

		public void add(Event event) {
			helpPanel.showTopic(event);
		}

		public void addEvent(Event event) {
			helpPanel.showTopic(event);
		}

		public void post(Event event) {
			helpPanel.showTopic(event);
		}

		public void push(Event event) {
			helpPanel.showTopic(event);
		}

		/** Shows the event with left-aligned text (a long notice). */
		public void show(Event event, boolean mark) {
			helpPanel.showTopicAndMark(event, mark);
		}

		/** Shows the event right after the one on screen, ahead of earlier queued ones. */
		public void enqueue(Event event) {
			helpPanel.enqueueTopic(event);
		}

		public void pushLayer(Event event) {
			helpPanel.enqueueTopic(event);
		}
	}

	@Override
	public void create() {
		GameUtil.setGame(this);
		GameUtil.initScale();
		batch = new SpriteBatch();
		camera = new OrthographicCamera();
		gameCamera = new OrthographicCamera();
		screenCamera = new OrthographicCamera();
		tmpPoint = new Vector2();
		viewport = new Rectangle();
		screenInfo = viewport;
		// One day of the calendar lasts a second.
		tickInterval = 1f;
		transitionMode = LIVE;
		touchCoords = new float[2];
		unlockFlags = new boolean[64];
		layoutWorld(Gdx.graphics.getWidth(), Gdx.graphics.getHeight());

		Pixmap pixmap = new Pixmap(1, 1, Pixmap.Format.RGBA8888);
		pixmap.setColor(1f, 1f, 1f, 1f);
		pixmap.fill();
		whiteTexture = new Texture(pixmap);
		pixmap.dispose();

		settingsStore = Gdx.app.getPreferences("tycoon-settings");
		prefs = new DataStore();
		saveData = prefs;
		saveIO = prefs;
		random = new RandomSource();
		random.initRandom();
		rng = random;
		palette = random;
		strings = new Strings();
		texts = strings;
		assets = new Assets(this);
		skin = assets;
		theme = assets;
		fontCache = new FontManager(this);
		fontCache.initFonts();
		fonts = fontCache;
		loadSettings();
		audioMixer = new SoundManager(this);
		sounds = audioMixer;
		sound = audioMixer;
		input = audioMixer;
		inputHandler = audioMixer;
		uiInput = audioMixer;
		crowdMeter = audioMixer;
		cardStyle = audioMixer;
		buttonStyle = audioMixer;
		buttonSkin = audioMixer;
		scrollBarSkin = audioMixer;
		textCache = new ObjectPools();
		stringListPool = textCache;
		arrayPool = textCache;
		effectFactory = new ActionPools(this);
		effectPool = effectFactory;

		popupLayer = new EventQueue();
		popups = popupLayer;
		dialogs = popupLayer;
		alertLayer = popupLayer;
		events = popupLayer;

		ensureFrameBuffer();

		helpPanel = new HelpPanel(this, false);
		overlayLayer = new TextBubble(this);
		achievements = new AchievementManager(this);
		unlocks = achievements;
		helpPanel.pointerMoved(worldWidth, 100f);
		overlayLayer.pointerMoved(worldWidth, 100f);

		touchHandler = new TouchHandler();
		screenManager = this;
		hud = this;
		screenMetrics = this;
		touchHandler.init(this);
		Gdx.input.setInputProcessor(touchHandler);

		restartGame();
	}

	/**
	 * Builds every subsystem of one game. restartGame and a load build them anew, so nothing of
	 * the previous game is kept.
	 */
	void createSubsystems() {
		effectsState = new EffectManager(this);
		effects = effectsState;
		effectManager = effectsState;
		calendar = new Career(this);
		gameState = calendar;
		recordLabels = calendar;
		particles = effectsState;
		bandState = new Band3(this);
		band = bandState;
		fanState = bandState;
		recruitment = bandState;
		memberPool = bandState;
		moodState = bandState;
		encounterSystem = new EncounterSystem(this);
		recruitMenu = bandState;
		band2 = new Band2(this);
		crowdState = band2;
		bandStats = band2;
		albums = band2;
		songState = new Album(this);
		album = songState;
		albumManager = songState;
		studio = songState;
		discography = songState;
		songQueue = songState;
		styleHistory = songState;
		releases = songState;
		marketState = songState;
		lightEffect = new LightEffect(this);
		venueState = new Tour(this);
		roadCrew = venueState;
		multimedia = venueState;
		touring = venueState;
		concertState = venueState;
		shop = venueState;
		scheduleState = venueState;
		promotionState = venueState;
		genres = new GenreManager(this);
		genreManager = genres;
		genreState = genres;
		genreStats = genres;
		genreRegistry = genres;
		genreMarket = genres;
		subgenres = genres;
		traits = genres;
		profile = genres;
		soundPlayer = new AbilityManager(this);
		skills = soundPlayer;
		settingsState = new UpgradeManager(this);
		items = settingsState;
		drawbacks = new DrawbackManager(this);
		penalties = drawbacks;
		balance = drawbacks;
		upgrades = drawbacks;
		dice = drawbacks;
		equipSlots = new TrackSlots(this);
		choices = equipSlots;
		lineup = equipSlots;
		budgetState = new BattleController(this);
		battle = budgetState;
		controller = budgetState;
		battleState = budgetState;
		rivalData = budgetState;
		bandsDefeated = budgetState;
		rivals = new Board(this);
		bandRoster = rivals;
		titleGenerator = rivals;
		notices = new QuickSlots(this);
		eventQueue = notices;
		eventManager = notices;
		eventHandler = notices;
		eventBus = notices;
		notifications = notices;
		eventController = notices;
		effectIcons = notices;
		hints = notices;
		inventory = notices;
		stageState = new NullController(this);
		splash = stageState;
		career = new AlbumHistory(this);
		progress = new BalanceSheet();
		modifiers = new Modifiers();
		studioEvents = new RandomEventRoller(this);
		perks = new Perks(this);
		settings = new Settings();
		options = settings;
		tour = settings;
		tuning = settings;
		saveManager = settings;
		gameConfig = settings;
		boostState = settings;
		speedState = settings;
		lockState = settings;
		scene = new MusicScene();
		sponsors = new Sponsors();
		rankingState = new Brainstorm(this);
		session = rankingState;
		speechBubble = new CrowdSpeech(this);
		tutorialState = new Tutorial(this);
		tutorial = tutorialState;
		hintState = new HintState(this);
		members = new ArtistRoster(this);
		tutorialState.reset();
		menuBar = new MainMenuPanel(this);
		footerBar = new EffectBar(this);
		quickSlotBar = footerBar;
		effectBar = footerBar;
		quickslots = new ActionBar(this);
		headerPanel = quickslots;
		skillBar = quickslots;
		bandFx = quickslots;
		animationTicker = quickslots;
		progressPanel = new ProgressPanel(this);
		genreBar = progressPanel;
		genreHud = progressPanel;
		infoBar = progressPanel;
		statusBar = new OverviewPanel(this);
		footer = statusBar;
		rootWidget = statusBar;
		screenRoot = statusBar;
		bE = statusBar;
		stageBounds = statusBar;
		topBar = statusBar;
		hudPanel = statusBar;
		hudOverlay = statusBar;
		stagePanel = statusBar;
		backdrop = statusBar;
		crowdPanel = statusBar;
		bonusMeter = statusBar;
		musicState = statusBar;
		header = menuBar;
		headerBar = menuBar;
		topBand = menuBar;
		bF = menuBar;
		bottomBar = menuBar;
		safeArea = menuBar;
		albumScreen = new ReleaseScreen(this);
		contentLayer = albumScreen;
		songsPanel = albumScreen;
		singleReleaseScreen = new OptionsScreen(this);
		themeList = new SongListScreen(this);
		bandList = new AlbumCarouselScreen(this);
		topicLog = new MessagePanel(this);
		guidelines = new GuidelinesScreen(this);
		screens.clear();
		intro = null;
		interviewScreen = null;
		studioView = null;
		songLayer = null;
		performLayer = null;
		concertView = null;
		songView = null;
		bandPanel = null;
		tempoState = null;
		ceremonyView = null;
		tourScreen = null;
		cityScreen = null;
		swipePages = null;
		genreScreen = null;
		bandScreen = null;
		battleScreen = null;
		arena = null;
		battleHud = null;
		overlay = null;
		songwritingPanel = null;
	}

	/** The world is 100 high and as wide as the window's aspect allows. */
	private void layoutWorld(int width, int height) {
		if (height <= 0) height = 1;
		worldWidth = 100f * width / height;
		GameUtil.sizeScale = worldWidth;
		GameUtil.worldWidth = worldWidth;
		GameUtil.screenWidth = worldWidth;
		GameUtil.portrait = height > width;
		// The page views' cached pages are as many pixels as they cover of the window.
		GameUtil.maxCellHeight = width;
		GameUtil.maxCellWidth = height;
		viewport.set(0f, 0f, worldWidth, 100f);
		camera.setToOrtho(false, worldWidth, 100f);
		camera.update();
		gameCamera.setToOrtho(false, worldWidth, 100f);
		gameCamera.update();
		screenCamera.setToOrtho(false, width, height);
		screenCamera.update();
	}

	@Override
	public void resize(int width, int height) {
		if (width <= 0 || height <= 0) return;
		layoutWorld(width, height);
		if (!fitToScreen) {
			windowWidth = width;
			windowHeight = height;
		}
		if (frameBuffer != null) {
			frameBuffer.dispose();
			frameBuffer = null;
			shadowRegion = null;
		}
		ensureFrameBuffer();
		pendingRects = null;
		if (current != null) current.pointerMoved(worldWidth, 100f);
		for (Widget w : layers) w.pointerMoved(worldWidth, 100f);
		helpPanel.pointerMoved(worldWidth, 100f);
		overlayLayer.pointerMoved(worldWidth, 100f);
	}

	@Override
	public void render() {
		float delta = Math.min(Gdx.graphics.getDeltaTime(), 0.1f);
		if (reloadSlot >= 0) {
			int slot = reloadSlot;
			reloadSlot = -1;
			loadGame(slot, reloadAuto);
		}
		if (pendingSave) {
			pendingSave = false;
			saveGame(pendingAutosave);
		}
		update(delta);
		draw();
	}

	private void update(float delta) {
		animTimer += delta;
		if (animTimer >= 0.1f) {
			animTimer -= 0.1f;
			animFrame++;
		}
		// A transition fades to black, switches screens, then fades back in.
		if (pendingScreen >= 0) {
			fade += delta * 4f;
			if (fade >= 1f) {
				fade = 1f;
				int id = pendingScreen;
				pendingScreen = -1;
				switchScreen(id);
			}
		} else if (fade > 0f) {
			fade -= delta * 4f;
			if (fade < 0f) fade = 0f;
		}
		audioMixer.update(delta);
		if (current != null) {
			current.update(delta);
			current.onResize(delta);
			// The studio (12) draws the status bar itself; it shows the days and money passing too.
			if (showsHud() || screenId == 12) statusBar.refresh();
			// The tab bar (on HOME and the HUD screens) rereads its slots and pulses its alerts each frame.
			if (current.inputListeners.contains(menuBar, true)) menuBar.updateScroll(delta);
		}
		for (int i = 0; i < layers.size; i++) {
			layers.get(i).update(delta);
		}
		helpPanel.update(delta);
		overlayLayer.update(delta);
	}

	private void draw() {
		Gdx.gl.glClearColor(0f, 0f, 0f, 1f);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		// Offscreen passes, outside the batch. The top widget with a shadow draws its lights into
		// the buffer, which its drawShadow then lays over the scene (shadowRegion); page views
		// refresh their cached pages.
		Widget lit = current;
		for (int i = layers.size - 1; i >= 0; i--) {
			if (layers.get(i).shadowEnabled) {
				lit = layers.get(i);
				break;
			}
		}
		if (lit != null && lighting && frameBuffer != null) {
			lit.drawOver(batch);
		}
		if (current != null) current.renderWithCamera(batch, pageCamera);
		for (int i = 0; i < layers.size; i++) {
			layers.get(i).renderWithCamera(batch, pageCamera);
		}
		// The page views aim the camera at their pages; the scene is drawn with the world camera.
		resetCamera();
		Gdx.gl.glViewport(0, 0, Gdx.graphics.getBackBufferWidth(), Gdx.graphics.getBackBufferHeight());
		batch.setProjectionMatrix(camera.combined);
		batch.begin();
		if (current != null) {
			current.draw(batch);
			current.drawChildren(batch);
			current.drawForeground(batch);
			if (showsHud()) {
				statusBar.draw(batch);
				// The songs ready to record (stages 1 and 3) lay their READY TO RECORD strip where the
				// tab bar is, as the recording set-up lays its RECORD strip there.
				if (screenId != 9 || (albumScreen.stage != 1 && albumScreen.stage != 3)) menuBar.draw(batch);
				footerBar.draw(batch);
			}
		}
		for (int i = 0; i < layers.size; i++) {
			Widget w = layers.get(i);
			w.draw(batch);
			w.drawChildren(batch);
			w.drawForeground(batch);
		}
		if (helpPanel.isFocusable() || helpPanel.needsRedraw()) {
			helpPanel.drawChildren(batch);
		}
		overlayLayer.drawChildren(batch);
		if (fade > 0f) {
			batch.setColor(0f, 0f, 0f, fade);
			batch.draw(whiteTexture, 0f, 0f, worldWidth, 100f);
			batch.setColor(1f, 1f, 1f, 1f);
		}
		batch.end();
	}

	/** The current screen, while no captured frame of it exists: drawn directly. */
	public void renderBackground(SpriteBatch batch) {
		if (current != null) current.drawSelf(batch);
	}

	/** Draws one layer of the current screen back from the frame it captured (renderWithCamera). */
	public void renderLayer(int layer, SpriteBatch batch) {
		if (frameBuffer == null || pendingRects == null || layer >= pendingRects.size) return;
		Bounds b = pendingRects.get(layer);
		Texture t = frameBuffer.getColorBufferTexture();
		float sx = t.getWidth() / worldWidth;
		float sy = t.getHeight() / 100f;
		// The buffer's rows run bottom-up, so the region is taken from the bottom and flipped.
		batch.draw(t, b.left, b.bottom, b.width, b.height, (int) (b.left * sx), (int) (b.bottom * sy), (int) (b.width * sx), (int) (b.height * sy), false, true);
	}

	/**
	 * The offscreen buffer of the lighting: screens draw their lights into it (drawOver), and
	 * shadowRegion lays it over the whole world (drawShadow). Made when lighting is on; switching
	 * lighting off keeps it but stops the light pass.
	 */
	public void ensureFrameBuffer() {
		if (frameBuffer == null && lighting) {
			frameBuffer = new FrameBuffer(Pixmap.Format.RGBA8888, Math.max(1, Gdx.graphics.getBackBufferWidth()), Math.max(1, Gdx.graphics.getBackBufferHeight()), false);
			shadowRegion = new Sprite(frameBuffer.getColorBufferTexture());
			shadowRegion.flip(false, true);
		}
		if (shadowRegion != null) {
			shadowRegion.setBounds(0f, 0f, worldWidth, 100f);
		}
		backgroundBuffer = frameBuffer;
		overlayBuffer = frameBuffer;
		offscreen = frameBuffer;
		renderer = frameBuffer;
		shadowActive = lighting;
	}

	@Override
	public void pause() {
		if (current != null) current.onPause();
		if (gameRunning) setPendingBack(true);
		if (pendingSave) {
			pendingSave = false;
			saveGame(pendingAutosave);
		}
		saveSettings();
	}

	@Override
	public void resume() {
		if (current != null) current.onResume();
	}

	@Override
	public void dispose() {
		saveSettings();
		for (Widget w : screens.values()) w.dispose();
		if (frameBuffer != null) frameBuffer.dispose();
		fontCache.dispose();
		whiteTexture.dispose();
		batch.dispose();
	}

	/** The pause key: the game stops behind the in-game menu until it is closed. */
	public void pause(boolean paused) {
		GameUtil.paused = paused;
		if (paused && gameMenu == null) {
			requestBack(true);
		} else if (!paused && gameMenu != null) {
			gameMenu.load();
		}
	}

	// ---- screens ----

	/**
	 * The screen shown for each id, built the first time it is asked for in a game. After a
	 * live-album tour (11) the band is back on the home stage, setting up the recording.
	 */
	private Widget screenFor(int id) {
		Widget w = screens.get(id);
		if (w != null) return w;
		switch (id) {
		case 1: w = new DialogueScene(this); break;
		case 2: w = new QuizScreen(this); break;
		case 5: w = new SalesScreen(this); break;
		case 7: w = new CeremonyScreen(this); break;
		case 11:
			w = screenFor(5);
			break;
		case 6: w = new CareerPanel(this); break;
		case 8: w = new AlbumMarketScreen(this); break;
		case 9: w = new AlbumPanel2(this); break;
		case 10: w = new SkillPanel(this); break;
		case 12: w = new BonusScreen(this); break;
		case 16: w = new StudioSelectPanel(this); break;
		case 17: w = new LoadoutScreen(this); break;
		case 18: w = new CareerScreen(this); break;
		case 19: w = new TourScreen(this); break;
		case 20: w = new GameScreen(this); break;
		case 21: {
			ShopScreen shop = new ShopScreen(this);
			shop.setMode(0, false);
			w = shop;
			break;
		}
		case 24: w = new GameScreen3(this); break;
		case 25: w = new RevengeListScreen(this); break;
		case 27: w = new MainMenuScreen(this); break;
		case 28: w = new GenreScreen(this); break;
		case 29: w = new NewGameScreen(this); break;
		case 30: w = new StoryScreen(this); break;
		case 31: w = new StatsScreen(this); break;
		case 32: {
			ShopScreen shop = new ShopScreen(this);
			shop.setMode(1, false);
			w = shop;
			break;
		}
		case 33: w = new PerformanceScreen(this); break;
		default: return null;
		}
		screens.put(id, w);
		switch (id) {
		case 1: intro = (DialogueScene) w; break;
		case 2: interviewScreen = (QuizScreen) w; break;
		case 5: studioView = (SalesScreen) w; songLayer = studioView; break;
		case 20: performLayer = (GameScreen) w; concertView = performLayer; break;
		case 12: songView = (BonusScreen) w; break;
		case 6: bandPanel = (CareerPanel) w; break;
		case 33: tempoState = (PerformanceScreen) w; break;
		case 10: traitTracker = (SkillPanel) w; break;
		case 7: ceremonyView = (CeremonyScreen) w; break;
		case 17: genreScreen = (LoadoutScreen) w; break;
		case 19: tourScreen = (TourScreen) w; cityScreen = tourScreen; swipePages = tourScreen; break;
		case 24: battleScreen = (GameScreen3) w; arena = battleScreen; battleHud = battleScreen; break;
		case 25: bandScreen = (RevengeListScreen) w; break;
		case 9: overlay = (AlbumPanel2) w; break;
		case 29: songwritingPanel = (NewGameScreen) w; break;
		}
		return w;
	}

	private void switchScreen(int id) {
		Widget next = screenFor(id);
		if (next == null) return;
		if (id == 9) {
			albumScreen.setStage(albumStage);
			albumStage = 1;
		}
		if (id == 1 && !gameRunning) {
			// BEGIN of a new game: the career starts now.
			calendar.startNewCareer();
			gameRunning = true;
		}
		if (id == 7) {
			// The year-end awards start here and return to the screen they interrupt (startTransition).
			band2.startCeremony(band2.returnScreen);
		}
		if (id == 2) {
			// The interview starts here and returns to the screen it interrupts.
			bandState.interviewType = screenId;
			bandState.startInterview();
		}
		if (id == 31) {
			// The critics' review starts here: their quotes are set before the screen shows them.
			songState.startReviews();
		}
		if (current != null && current != next) current.onHide();
		closeLayers();
		// A control's info bubble belongs to the screen it was opened on.
		overlayLayer.dismiss();
		screenId = id;
		current = next;
		transitionMode = LIVE;
		pendingRects = null;
		lastLayer = null;
		if (showsHud() && !next.inputListeners.contains(menuBar, true)) {
			next.inputListeners.add(menuBar);
			next.inputListeners.add(footerBar);
			next.inputListeners.add(statusBar);
		}
		next.pointerMoved(worldWidth, 100f);
		next.onResume();
		next.reset();
		// The songs of a new album (stage 1) or of a best-of (stage 3) come with their message.
		if (id == 9 && (albumScreen.stage == 1 || albumScreen.stage == 3)) overlay.setAlbumMode(albumScreen.stage == 3);
		next.onActivate();
		// After a live-album tour the recording is set up: finishMultimedia rates it from the tour's albumSales.
		if (id == 11) startRecordingSetup();
		if (menuBar != null) menuBar.refresh();
		updateCursorState();
	}

	/**
	 * The tab screens other than HOME keep their content between the tab bar and the status bar,
	 * which are drawn over them here with the status icons (HOME lays out and draws its own).
	 */
	private boolean showsHud() {
		switch (screenId) {
		case 6: case 8: case 9: case 10: case 16: case 17: case 18: case 19: case 21: case 25: case 32:
			return true;
		}
		return false;
	}

	/** Switches to the screen of this id, through a short fade when fade is set. */
	public void startTransition(int id, boolean fade) {
		if (id == pendingScreen) return;
		// The awards and another screen do not replace each other: a screen on its way when the
		// awards come, or asked for on their way or before their end, is where they return.
		if (id == 7) band2.returnScreen = pendingScreen >= 0 ? pendingScreen : screenId;
		else if (fade && (pendingScreen == 7 || ceremonyView != null && current == ceremonyView && pendingScreen < 0 && (band2.ceremonyStage < 11 || id != band2.returnScreen))) {
			band2.returnScreen = id;
			return;
		}
		// The screen is built now, so callers can reach it by name before the fade ends.
		screenFor(id);
		if (fade && current != null) {
			pendingScreen = id;
		} else {
			pendingScreen = -1;
			switchScreen(id);
		}
	}

	public void setScreen(int id, boolean fade) {
		startTransition(id, fade);
	}

	/** Shows a screen object that has no id of its own (the single release list) over the current one. */
	public void setScreen(Widget screen) {
		showLayer(screen);
	}

	public void showScreen(int id, boolean fade) {
		startTransition(id, fade);
	}

	public void openScreen(int id, boolean fade) {
		startTransition(id, fade);
	}

	public void setMode(int id, boolean fade) {
		startTransition(id, fade);
	}

	public boolean isCurrent(Widget w) {
		return w == current;
	}

	public Widget getActiveScreen() {
		return layers.size > 0 ? layers.peek() : current;
	}

	/** Shows a layer over the current screen; input goes to the top layer. */
	private void showLayer(Widget w) {
		layers.removeValue(w, true);
		w.pointerMoved(worldWidth, 100f);
		w.reset();
		layers.add(w);
		updateCursorState();
	}

	/** A fading layer calls this once it has faded out; it is taken off the screen. */
	public void pushLayer(Widget layer) {
		layers.removeValue(layer, true);
		if (layer == gameMenu) gameMenu = null;
		if (layer == loadMenu) loadMenu = null;
		if (layer == optionsScreen) optionsScreen = null;
		if (layer == themeList && screenId == 29) songwritingPanel.confirmStart();
		// Training closed: the band screen below shows the trained values.
		if (layer instanceof TrainingScreen && screenId == 6) bandPanel.refreshState(true);
		// The singles pages closed: back to the album on the market they were opened from.
		if (layer == overlay && screenId == 9 && (albumScreen.stage == 2 || albumScreen.stage == 4)) openLoading();
		updateCursorState();
	}

	private void closeLayers() {
		for (Widget w : layers) w.onHide();
		layers.clear();
		gameMenu = null;
		loadMenu = null;
		optionsScreen = null;
	}

	/** Drops transient overlays: the tooltip and any press in progress. */
	public void disposeScreens() {
		overlayLayer.dismiss();
		stopHud();
	}

	public void closePopups() {
		helpPanel.clearActive();
	}

	/** Whether the dialog box has an event up or queued. */
	public boolean isShowingEvent() {
		return helpPanel.isFocusable();
	}

	// ---- the tab bar (MainMenuPanel) ----

	/** HOME */
	public void openResults() {
		startTransition(5, true);
	}

	/** BAND */
	public void openStore() {
		startTransition(6, true);
	}

	/**
	 * ALBUM while an album is made (stage 0, its songs) and the market's SINGLES (stage 4): the
	 * album's song pages (id 9) at that stage.
	 */
	public void setLevel(int level) {
		openDialog(level);
	}

	/** ALBUM with no album in the making: the album on the market (8), whose NEW ALBUM starts one. */
	public void openLoading() {
		startTransition(8, true);
	}

	/** TOUR */
	public void openLeaderboard() {
		startTransition(19, true);
	}

	/** FIGHT */
	public void openCustomize() {
		// A challenge made here readies the battle screen (id 24) before the band goes there.
		screenFor(24);
		startTransition(25, true);
	}

	/** GENRE */
	public void openStatistics() {
		startTransition(17, true);
	}

	/**
	 * ITEMS: the shop with its tabs. From the band's accessory slot (picker) the items open as a
	 * plain list over the band screen.
	 */
	public void startRecording(boolean picker) {
		if (picker) {
			showPicker(0);
		} else {
			// The shop lists what can be bought now, also after a picker's list (tab 2).
			if (settingsState.tab == 2) { settingsState.tab = 0; settingsState.filter = 1; }
			settingsState.rebuildVisible();
			startTransition(21, true);
		}
	}

	/** SKILLS, or the skills as a plain list over the band screen for one member (picker). */
	public void startPerformance(boolean picker) {
		if (picker) {
			showPicker(1);
		} else {
			// After a picker's list (state 2) the shop lists what can be learned again.
			if (soundPlayer.state == 2) { soundPlayer.state = 0; soundPlayer.mode = 1; soundPlayer.refreshVisible(); }
			startTransition(32, true);
		}
	}

	/** Items (0) or skills (1) as a plain list (ShopScreen's shop mode) over the current screen. */
	private void showPicker(int category) {
		// All owned items (tab 2) and learned skills (state 2) that work on this screen.
		settingsState.setMode(screenId);
		settingsState.filter = 0;
		settingsState.showTab2();
		soundPlayer.mode = 0;
		soundPlayer.setTurn(screenId);
		soundPlayer.startBattle();
		ShopScreen list = new ShopScreen(this);
		// Set before showLayer lays it out, so the list takes the picker's framed layout.
		list.setMode(category, true);
		showLayer(list);
	}

	/** PERKS */
	public void openSongEditor() {
		// UNDO takes back what is spent from here on.
		bandState.backupTraits();
		startTransition(10, true);
	}

	/** IMAGE */
	public void openShop() {
		startTransition(18, true);
	}

	/** STATS */
	public void openPromo() {
		startTransition(16, true);
	}

	// ---- title, new game, load ----

	/** The title screen with a fresh game behind it (unsaved progress is lost). */
	public void restartGame() {
		gameRunning = false;
		pendingSave = false;
		// A fresh dialog box without the old game's events; the old one may still be finishing
		// the choice that quits (QuitToTitleEvent).
		helpPanel = new HelpPanel(this, false);
		helpPanel.pointerMoved(worldWidth, 100f);
		createSubsystems();
		startTransition(27, false);
	}

	/** Load (0) or pick a slot for a new game (1). */
	public void showHelp(int mode) {
		loadMenu = new LoadGameScreen(this);
		loadMenu.setMode(mode);
		showLayer(loadMenu);
	}

	/**
	 * Difficulty and tutorial of the new game in the chosen slot (pendingFade). A fresh game is
	 * built here; BEGIN sets its difficulty and starts the intro (id 1).
	 */
	public void showPromo() {
		closeLayers();
		gameRunning = false;
		createSubsystems();
		showLayer(new NewGameScreen2(this));
	}

	/** Settings changed: the volumes, the click sounds and the lighting follow, and the settings are kept. */
	public void applySettings() {
		clickSoundsMuted = exitPending;
		shadowActive = lighting;
		audioMixer.refreshVolumes();
		saveSettings();
	}

	/** Name the band (0) or the album (1). */
	public void showNameDialog(int mode) {
		AlbumNameScreen screen = new AlbumNameScreen(this);
		screen.setListener(new ProfileLoader(this));
		screen.setPrompt(mode, mode == 0 ? bandState.bandName : songState.albumTitle);
		showLayer(screen);
	}

	/** The text entered in the name dialog. */
	public void setPlayerName(String name, int mode) {
		if (mode == 0) {
			bandState.bandName = name;
			closeLayers();
			showLayer(new MemberSelectScreen(this));
		} else {
			Widget wizard = screens.get(29);
			if (wizard instanceof NewGameScreen) {
				((NewGameScreen) wizard).setPlayerName(name);
			}
		}
	}

	/** The new game is confirmed ("let me play"): the intro screen fades in and leads home. */
	public void startGame() {
		// The picked line-up joins the band, and the picked starting genre (the choice of the
		// genre screen, kept by saveSlotState) becomes the band's.
		equipSlots.applySlots();
		if (settings.slotState >= 0) genres.setGenre(settings.slotState);
		// The band starts with its starting money, mood, fame and fans.
		bandState.resetState();
		closeLayers();
		showLayer(new IntroScreen(this));
	}

	// ---- in-game menu (MainMenuScreen2) ----

	/** Opens the in-game menu, or closes it when it is open. */
	public void requestBack(boolean force) {
		if (helpPanel.isFocusable() && !force) return;
		if (gameMenu != null) {
			gameMenu.load();
			return;
		}
		gameMenu = new MainMenuScreen2(this);
		showLayer(gameMenu);
	}

	/** With the menu opened from the title's START card, tells how the menu opens in a game. */
	public void showTutorialHint() {
		if (hintsEnabled) {
			popupLayer.show(new MessageEvent("Open the main menu by swiping up from the bottom of the screen, or by tapping the screen with three fingers at once.", strings.controls));
		}
	}

	/** Settings */
	public void showNews() {
		optionsScreen = new OptionsScreen2(this);
		showLayer(optionsScreen);
	}

	/** Message history */
	public void showStats() {
		showLayer(topicLog);
	}

	/** Instructions */
	public void showGear() {
		showLayer(new com.a.a.ui.HelpPanel(this));
	}

	/** Achievements */
	public void showFeedback() {
		showLayer(new AchievementsScreen(this));
	}

	public void showHallOfFame() {
		showLayer(new HallOfFameScreen(this));
	}

	/** Credits */
	public void showAbout() {
		showLayer(new OwnerScreen(this));
	}

	/** Quits the application (the exit confirmation). */
	public void cancelRender() {
		if (gameRunning) saveGame(true);
		saveSettings();
		Gdx.app.exit();
	}

	// ---- other screens opened by the game ----

	public void openBandInfo() {
		showLayer(new TrainingScreen(this));
	}

	/** The band's guidelines (the band screen's action button). */
	public void showMainMenu() {
		showLayer(guidelines);
	}

	/** HIRE or REPLACE on the band screen. */
	public void openTrophies() {
		// The list starts at the first artist available for the selected place.
		recruitment.select(recruitment.selectedIndex);
		showLayer(new HireScreen(this));
	}

	/** A hired artist says hello (the hire's welcome screen); it leads back to the band screen. */
	public void showWelcome() {
		showLayer(new WelcomeScreen(this));
	}

	public void showNotice() {
		showLayer(new AlbumActionScreen(this));
	}

	public void showMerch() {
		showLayer(new DevelopMenuScreen(this));
	}

	/** Old-age penalty: choosing one (true) or viewing them (false). */
	public void setMuted(boolean choosing) {
		NegativeEffectScreen screen = new NegativeEffectScreen(this);
		showLayer(screen);
		screen.setChoosing(choosing);
		screen.refreshList();
	}

	/** The elixir of life. */
	public void showRewards() {
		showLayer(new RetirementScreen(this));
	}

	/** The record label's bands (its status icon, added with the label). */
	public void showOverlay() {
		showLayer(bandList);
	}

	/** Tour starts after the tour screen's START. */
	public void showCelebration() {
		// The tour readies its stage (id 20) before the band goes there.
		screenFor(20);
		venueState.startTour();
	}

	public void onTourStarted() {
		startTransition(20, true);
	}

	public void endCareer() {
		gameRunning = false;
		// The ending is a screen of its own (30), so no more days pass; the career enters the hall of fame.
		achievements.tryAddRecord(bandState.bandName, calendar.getElapsedYears(), difficulty, true);
		startTransition(30, false);
		((StoryScreen) screenFor(30)).configure(false);
	}

	/** The last rival beaten: the story screen's goal-reached ending, whose button goes on HOME. */
	public void openGameOver() {
		startTransition(30, false);
		((StoryScreen) screenFor(30)).configure(true);
	}

	/** The studio (a solo played there ends back on it). */
	public void openEncore() {
		startTransition(12, true);
	}

	/** The tour (a solo played there ends back on it). */
	public void openRecords() {
		startTransition(20, true);
	}

	public void openUpgrades() {
		startTransition(21, true);
	}

	/**
	 * The album's song pages (id 9) at a stage of the album screen: 1 ready to record, 2 choose a
	 * single, 3 and 4 the released singles.
	 */
	public void openDialog(int stage) {
		albumStage = stage;
		startTransition(9, true);
	}

	/** An item to use on the chosen song. */
	public void openItemPicker(boolean fromSong) {
		showPicker(0);
	}

	/** A skill to use on the chosen song. */
	public void openSkillPicker(boolean fromSong) {
		showPicker(1);
	}

	/** Distributor, studio and ads before recording (RECORD goes to the studio, id 12). */
	public void showReleaseScreen(boolean show) {
		if (show) {
			showLayer(new AlbumReleaseScreen(this));
		}
	}

	public void setSongListVisible(boolean visible) {
		if (visible) showLayer(singleReleaseScreen);
		else layers.removeValue(singleReleaseScreen, true);
	}

	public void onSingleReleased() {
		layers.removeValue(singleReleaseScreen, true);
		menuBar.refresh();
	}

	/** A live album has no songs to write: it is recorded on a tour, which multimedia.startLiveAlbum sets up. */
	public void startMultimediaShow() {
		openLeaderboard();
	}

	/** The set-up before recording an album without songs to write. */
	private void startRecordingSetup() {
		songState.prepareRecording();
		showReleaseScreen(true);
	}

	/** The Solo skill: the artist tapped next (Unit.trigger → goToSong) performs the solo. */
	public void showRecordScreen(Ability ability) {
		rankingState.solo.setPlan(false, ability);
		saveManager.songSelectEnabled = true;
	}

	/** The artist tapped after the Solo skill plays the solo, at the solo's level, on this screen. */
	public void goToSong(BandMember member) {
		saveManager.songSelectEnabled = false;
		openSession(member, Math.max(rankingState.level, rankingState.soloLevel));
		rankingState.startSolo(member);
	}

	/** A member's light bulb: the brainstorming session. */
	public void showBrainstorm(BandMember member) {
		openSession(member, 0);
		rankingState.startBrainstorm(member);
	}

	/** The token game (CardGameScreen) over the screen it is played on, whose id is its tier. */
	private void openSession(BandMember member, int mode) {
		CardGameScreen screen = new CardGameScreen(this);
		rankingState.setActive(true, member);
		rankingState.tier = screenId;
		rankingState.mode = mode;
		rankingState.screen = screen;
		scoreBoard = screen;
		showLayer(screen);
		screen.showBoard(member, screenId);
	}

	/** The ALBUM tab leads to the market while an album is on sale. */
	public void setAlbumOnSale(boolean onSale) {
		menuBar.refresh();
		if (!onSale && screenId == 8) openResults();
	}

	/** The band's genre changed: the shown screen and the tabs show the new state. */
	public void refreshBandState() {
		menuBar.refresh();
		if (current != null) current.reset();
	}

	public void refreshHud() {
		refreshHud(true);
	}

	/** As the owner of the tour menus' controls: the HUD shows the current state before a tooltip. */
	@Override
	public void refresh() {
		refreshHud(true);
	}

	/** The window size was changed (ResolutionScreen): everything is laid out for the new size. */
	public void refreshLayout() {
		resize(Gdx.graphics.getWidth(), Gdx.graphics.getHeight());
	}

	/** The HUD brought up to date over the screen (an item used from the shop overlay). */
	public void update(boolean all) {
		refreshHud(all);
	}

	public void refreshHud(boolean all) {
		menuBar.refresh();
		quickslots.refreshSlots();
	}

	public void resetHud() {
		overlayLayer.keepShown();
	}

	/** The battle has ended and its effects have run out: home. */
	public void showHomeButton() {
		if (pendingScreen < 0 && screenId == 24) openResults();
	}

	/** Battle: choose the attack. */
	public void showConfirm() {
		showLayer(new AttackSelectScreen(this));
	}

	/** Battle: choose the stance. */
	public void showWarning() {
		showLayer(new StancePanel(this));
	}

	/** The album wizard's PICK: the list of themes (the song list) over the wizard. */
	public void showMessage() {
		showLayer(themeList);
	}

	/** The tour's time is up: it ends and the band goes home, unless the tour leads elsewhere. */
	public void showPrompt() {
		venueState.finishTour();
		if (pendingScreen < 0 && screenId == 20) openResults();
	}

	/** A genre switch has started; the shown screen shows its progress. */
	public void showTransitionPrompt() {
		menuBar.refresh();
		if (current != null) current.reset();
	}

	/** One band guideline in its dialog. */
	public void showMessageBox(int index, String name, String description, String cost, Sprite picture) {
		GuidelineDialog dialog = new GuidelineDialog(this);
		showLayer(dialog);
		dialog.setGuideline(index, picture, name, description, cost);
	}

	/** The tooltip over a control. */
	public void showTooltip(String title, String text, float x, float y, float width, float height, int style, float delay, boolean wide, boolean autoHide) {
		overlayLayer.show(wide, x, y, width, height, title, text, style, delay, autoHide);
	}

	public void showInfoBox(String text, String title, float x, float y, float width, float height, int style, float delay, boolean wide, boolean autoHide) {
		overlayLayer.show(wide, x, y, width, height, title, text, style, delay, autoHide);
	}

	public void showProductInfo(Object product, String title, float x, float y, float width, float height, int style, float delay, boolean wide, boolean autoHide) {
		overlayLayer.show(wide, x, y, width, height, title, String.valueOf(product), style, delay, autoHide);
	}

	public void showTourTransition(String title, String text, float x, float y, float width, float height, int style, float delay, boolean wide, boolean autoHide) {
		overlayLayer.show(wide, x, y, width, height, title, text, style, delay, autoHide);
	}

	/** A merchandise tier not yet developed. */
	public void showItemDetail(int tier) {
		ProductDevelopPanel panel = new ProductDevelopPanel(this);
		showLayer(panel);
		panel.selectProduct(tier);
	}

	/** The memory board has shown its three scores and closed: back home. */
	public void setCursor(int first, int second, int third) {
		openResults();
	}

	// ---- input (called by TouchHandler; screen pixels) ----

	private float worldX(int x, int y) {
		touchPoint.set(x, y, 0f);
		camera.unproject(touchPoint);
		touchCoords[0] = touchPoint.x;
		touchCoords[1] = touchPoint.y;
		return touchPoint.x;
	}

	/** The widget that gets input: the dialog box, then the top layer, then the screen. */
	private Widget focus() {
		if (helpPanel.isFocusable()) return helpPanel;
		if (layers.size > 0) return layers.peek();
		return current;
	}

	public void updateCursorState() {
		Widget w = focus();
		if (w != null) w.resetAll();
	}

	public void resetInput() {
		if (touchHandler != null) touchHandler.reset();
		Widget w = focus();
		if (w != null) w.resetAll();
	}

	/** Cancels any press in progress. */
	public void stopHud() {
		Widget w = focus();
		if (w != null) w.cancelAll();
	}

	public void keyTyped(char character) {
		Widget w = focus();
		if (w != null) w.keyTyped(character);
	}

	public void onKeyDown(int keycode) {
		Widget w = focus();
		if (w == null) return;
		if ((keycode == Input.Keys.ESCAPE || keycode == Input.Keys.BACK) && w == current && gameRunning) {
			requestBack(false);
			return;
		}
		// Keys 1-9 are the quick bar's hotkeys on the screens that show it, while no dialog or layer has the keys.
		if (keycode >= Input.Keys.NUM_1 && keycode <= Input.Keys.NUM_9 && w == current && (screenId == 5 || screenId == 12 || screenId == 20)) {
			quickslots.pressHotkey(keycode - Input.Keys.NUM_0);
			return;
		}
		w.keyDown(keycode);
	}

	public void onKeyUp(int keycode) {
		Widget w = focus();
		if (w != null) w.keyUp(keycode);
	}

	/** A press: the drag path of the controls, the default of the cards. */
	public void touchDown(int x, int y) {
		Widget w = focus();
		if (w == null) return;
		float wx = worldX(x, y);
		// The overlay (drawn over the screen's controls) takes the press first.
		if (!w.isOverOverlay(wx, touchCoords[1])) w.mouseDown(wx, touchCoords[1]);
	}

	/** The release of a press, with the fling direction (-1 none) and its strength. */
	public void handleTouch(int x, int y, int direction, float power) {
		Widget w = focus();
		if (w == null) return;
		float wx = worldX(x, y);
		if (!w.hitDrawables(wx, touchCoords[1])) {
			w.touchDown(wx, touchCoords[1], direction, power);
			w.mouseUp(wx, touchCoords[1]);
		}
		// A swipe up (direction 2) that began in the bottom fifth opens the main menu.
		if (direction == 2 && w == current && gameRunning && touchHandler.downY > Gdx.graphics.getHeight() * 0.8f) {
			requestBack(false);
		}
	}

	/** A second-button press: the tap path of the controls; a fading layer is dismissed by it. */
	public void longPress(int x, int y) {
		Widget w = focus();
		if (w == null) return;
		float wx = worldX(x, y);
		w.tapAt(wx, touchCoords[1]);
	}

	public void touchFling(int x, int y) {
		Widget w = focus();
		if (w == null) return;
		float wx = worldX(x, y);
		w.onTouch(wx, touchCoords[1]);
	}

	/** Another finger pressed: the first press is cancelled. */
	public void touchUp(int x, int y) {
		Widget w = focus();
		if (w == null) return;
		float wx = worldX(x, y);
		w.touchUpOverlay(wx, touchCoords[1], true);
		w.touchUp(wx, touchCoords[1], true);
	}

	/** The pointer moved without a press (hover). */
	public void touchTap(int x, int y) {
		Widget w = focus();
		if (w == null) return;
		float wx = worldX(x, y);
		// A control of the overlay under the pointer leaves the screen's controls unhovered.
		w.touchUp(wx, touchCoords[1], w.touchUpOverlay(wx, touchCoords[1], false));
	}

	/** The pointer moved while pressed. */
	public void touchMoved(int x, int y) {
		Widget w = focus();
		if (w == null) return;
		float wx = worldX(x, y);
		if (!w.hitTest(wx, touchCoords[1])) w.hover(wx, touchCoords[1]);
	}

	/** The wheel scrolled by amount at the pointer. */
	public void touchDragged(int amount, int x, int y) {
		Widget w = focus();
		if (w == null) return;
		float wx = worldX(x, y);
		w.touchDragged(amount, wx, touchCoords[1]);
	}

	// ---- display ----

	public Graphics.DisplayMode getScreenSize() {
		return Gdx.graphics.getDisplayMode();
	}

	public Graphics.DisplayMode[] getScreenSizes() {
		return Gdx.graphics.getDisplayModes();
	}

	public void resetCamera() {
		camera.setToOrtho(false, worldWidth, 100f);
		camera.update();
	}

	/** Graphics quality (0 off, 2 max); the settings keep it. */
	public void setDifficulty(int level) {
		difficultyLevel = level;
		saveSettings();
	}

	public void setAutoRun(boolean on) {
		autoRun = on;
	}

	public void updateMusicState() {
		audioMixer.refreshVolumes();
	}

	// ---- settings and unlocks that outlive a game ----

	private void loadSettings() {
		gridCols = settingsStore.getInteger("sound", 8);
		gridRows = settingsStore.getInteger("music", 8);
		difficultyLevel = settingsStore.getInteger("quality", 2);
		lighting = settingsStore.getBoolean("lighting", true);
		exitPending = settingsStore.getBoolean("silentUi", false);
		clickSoundsMuted = exitPending;
		saveSlot = settingsStore.getInteger("lastDifficulty", 0);
		hintsEnabled = settingsStore.getBoolean("tutorial", true);
		windowWidth = settingsStore.getInteger("windowWidth", Gdx.graphics.getWidth());
		windowHeight = settingsStore.getInteger("windowHeight", Gdx.graphics.getHeight());
		fitToScreen = settingsStore.getBoolean("fullscreen", false);
		tutorialPending = settingsStore.getBoolean("letterbox", false);
		for (int i = 0; i < unlockFlags.length; i++) {
			unlockFlags[i] = settingsStore.getBoolean("hide" + i, false);
		}
	}

	private void saveSettings() {
		if (settingsStore == null) return;
		clickSoundsMuted = exitPending;
		settingsStore.putInteger("sound", gridCols);
		settingsStore.putInteger("music", gridRows);
		settingsStore.putInteger("quality", difficultyLevel);
		settingsStore.putBoolean("lighting", lighting);
		settingsStore.putBoolean("silentUi", exitPending);
		settingsStore.putInteger("lastDifficulty", saveSlot);
		settingsStore.putBoolean("tutorial", hintsEnabled);
		settingsStore.putInteger("windowWidth", windowWidth);
		settingsStore.putInteger("windowHeight", windowHeight);
		settingsStore.putBoolean("fullscreen", fitToScreen);
		settingsStore.putBoolean("letterbox", tutorialPending);
		for (int i = 0; i < unlockFlags.length; i++) {
			settingsStore.putBoolean("hide" + i, unlockFlags[i]);
		}
		settingsStore.flush();
	}

	// ---- save and load by slot ----

	/**
	 * Saves soon: an autosave (after battles and tours) or the manual save (the shop's "Save
	 * game"). The save runs at the start of the next frame, outside any screen's update.
	 */
	public void setPendingBack(boolean autosave) {
		pendingSave = true;
		pendingAutosave = autosave || pendingAutosave;
	}

	/** Loads the slot at the start of the next frame. */
	public void scheduleReload(int slot, boolean autosave) {
		reloadSlot = slot;
		reloadAuto = autosave;
	}

	/** The monthly autosave (the calendar asks on the first of each month). */
	public void reloadOnResume(boolean autosave) {
		setPendingBack(autosave);
	}

	/** Deletes both saves of a slot (a new game there). */
	public void clearSaves(int slot) {
		FileHandle auto = GameUtil.getSaveFile(slot, true, this);
		FileHandle manual = GameUtil.getSaveFile(slot, false, this);
		if (auto.exists()) auto.delete();
		if (manual.exists()) manual.delete();
	}

	/**
	 * Writes every subsystem's own save string into the slot the game was started in. Each
	 * subsystem uses mark 1 and its nested parts higher marks; the outer file uses mark 0.
	 */
	void saveGame(boolean autosave) {
		if (!gameRunning) return;
		String[] parts = new String[] {
			bandState.saveGame(1), band2.serialize(1), songState.saveState(1), venueState.save(1),
			calendar.saveState(1), genres.save(1), notices.serialize(1), rivals.serializeSlot(1),
			soundPlayer.save(1), settingsState.saveState(1), drawbacks.describe(1)
		};
		prefs.beginSave(0);
		prefs.saveInt(0, SAVE_VERSION);
		for (int i = 0; i < parts.length; i++) {
			prefs.saveString(i + 1, parts[i]);
		}
		prefs.saveInt(20, difficulty);
		prefs.saveBoolean(21, hintsEnabled);
		prefs.saveString(22, calendar.getDay() + "." + calendar.getMonth() + "." + calendar.getYear());
		prefs.saveString(23, bandState.bandName);
		prefs.saveString(24, tutorialState.save());
		String data = prefs.finishSave();
		GameUtil.getSaveFile(pendingFade, autosave, this).writeString(data, false);
		pendingAutosave = false;
	}

	private void loadGame(int slot, boolean autosave) {
		FileHandle file = GameUtil.getSaveFile(slot, autosave, this);
		if (!file.exists()) return;
		String data = file.readString();
		prefs.beginLoad(data, 0);
		String[] parts = new String[11];
		for (int i = 0; i < parts.length; i++) {
			parts[i] = prefs.loadString(i + 1, null);
		}
		int savedDifficulty = prefs.loadInt(20, 0);
		boolean hints = prefs.loadBoolean(21, true);
		String tutorialData = prefs.loadString(24, null);
		prefs.finishLoad();

		createSubsystems();
		difficulty = savedDifficulty;
		hintsEnabled = hints;
		tutorialState.load(tutorialData);
		pendingFade = slot;
		calendar.loadState(parts[4], 1);
		genres.load(parts[5], 1);
		bandState.loadState(parts[0], 1);
		band2.deserialize(parts[1], 1);
		songState.loadState(parts[2], 1);
		venueState.load(parts[3], 1);
		notices.load(parts[6], 1);
		rivals.loadSlot(parts[7], 1);
		soundPlayer.load(parts[8], 1);
		settingsState.loadState(parts[9], 1);
		drawbacks.load(parts[10], 1);
		gameRunning = true;
		closeLayers();
		showLayer(new IntroScreen(this));
	}

	/**
	 * What the load screen shows for a save: its date (day.month.year) as the title and the text,
	 * and the band name as the sender; null when the slot has no such save.
	 */
	public Notice loadSaveSlot(int slot, boolean autosave, Game game) {
		FileHandle file = GameUtil.getSaveFile(slot, autosave, game);
		if (!file.exists()) return null;
		prefs.beginLoad(file.readString(), 0);
		String date = prefs.loadString(22, "");
		String name = prefs.loadString(23, "");
		prefs.finishLoad();
		Notice info = new Notice(false, date, date, 0, slot, game);
		info.sender = name;
		return info;
	}
}
