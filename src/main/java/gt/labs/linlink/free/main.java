/*
 * Runs the game's main activity. It reads the screen size and sets up saved data, sound, vibration
 * and the score service, then shows a menu layout with a full-screen LogoMovie overlay laid over
 * whatever content is set. Menu buttons lead to the game, to dialogs or to other activities. A
 * static guard, bExitAboveActivity, stops one press from opening a second screen until a dialog
 * button or a return to the menu clears it. startGame swaps in the game layout and wires CGameView
 * and CUi together, and key and touch input then reach the board only in STATE_GAME while the game
 * runs. Game-over, quit and continue dialogs come from onCreateDialog and mostly hand control back
 * through logo.changeCanvas.
 */
package gt.labs.linlink.free;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.Vibrator;
import android.view.Display;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.RelativeLayout;

import com.google.ads.AdSenseSpec;
import com.google.ads.GoogleAdView;
import com.mobclick.android.MobclickAgent;

import engine.bitmap.res.CResources;
import engine.manager.CScoresView;
import engine.manager.SaveManager;
import engine.sound.CSfxManager;

import gt.labs.linlink.free.scoreloop.CScoreLoopManager;
import gt.labs.linlink.free.scoreloop.SL_ChallengesActivity;
import gt.labs.linlink.free.scoreloop.SL_highscoresActivity;
import gt.labs.linlink.free.scoreloop.SL_profileActivity;

public class main extends Activity
{
	/**
	 * One of CData's STATE_ values, as set by startLogo/startMenu, startHelp, startGame,
	 * startSetting and startAbout.
	 */
	public int iState = CData.STATE_MENU;
	Context	context = this;
	public CGameView gameView;
	public CUi gameUi;
	LogoMovie logo;
	/**
	 * Created with the activity, so it runs on the main thread. Any message posted to it, as
	 * updateApp does, shows the version dialog there, which lets code on other threads ask for
	 * that dialog.
	 */
	private Handler mHandler = new Handler()
	{
		public void handleMessage(Message msg)
		{
			ver();
		}
	};
	/**
	 * Static so the loaded images outlive a single game. startGame loads them only while this is
	 * null, and onDestroy releases them and sets it back to null.
	 */
	public static CResources resLoad;
	CSfxManager sfx;
	static String urlMobile = "http://www.gamemaker.example:8080/en/m/";
	/**
	 * Current stage index, raised by levelUp and never past the last index of
	 * CData.stageStyleCount.
	 */
	public static int iStage = 0;
	/**
	 * Guard against opening two screens at once. The start, option and about buttons set it and
	 * ignore presses while it is set. Dialog buttons, inMenu and the back key in help, setting and
	 * about clear it.
	 */
	public static boolean bExitAboveActivity = false;
	static boolean bExitAbove = true;
	/**
	 * Set just before logo.changeCanvas(4). It is true only when a saved gameBoard exists and the
	 * player picked the continue button; otherwise it is false.
	 */
	public static boolean bContinue = false;
	/**
	 * Ids passed to showDialog and built in onCreateDialog; showMyDialog builds the high-scores
	 * dialog itself.
	 */
	final public static int DIALOG_ID_LOAD = 0;
	final public static int DIALOG_ID_QUIT = 1;
	final public static int DIALOG_ID_OVER = 3;
	final public static int DIALOG_ID_HIGHSCORES = 4;
	final public static int DIALOG_ID_OPTION = 5;
	final public static int DIALOG_ID_VER = 6;
	final public static int DIALOG_ID_UPDATE = 7;
	final public static int DIALOG_ID_CONTINUE = 8;
	View menuView;
	/**
	 * Screen size, read once in onCreate. A height of exactly 480 picks the menu layout and any
	 * other height picks menub; both values size the overlay.
	 */
	public static int PWidth = 0;
	public static int PHight = 0;
	static Vibrator vibrator;
	/**
	 * Set in onCreate. Every read and write of the best score and the saved board goes through
	 * this manager, backed by the MySaveFile1 preferences and the one editor obtained there.
	 */
	static SaveManager saveManager;
	private static final String CLIENT_ID = "YOUR_ADSENSE_CLIENT_ID";
	private static final String CHANNEL_ID = "YOUR_ADSENSE_CHANNEL_ID";
	private static final String COMPANY_NAME = "Example Games";
	private static final String APP_NAME = "LinLink";
	private static final String KEYWORDS = "linlink+game+android+games+android application+android devices+online games+music+movie+movies+music+video+download";
	GoogleAdView adView = null;
	AdSenseSpec adSenseSpec = null;
	Button m_btn_start;
	Button m_btn_help;
	Button m_btn_high;
	Button m_btn_more;
	Button m_btn_moregames;
	Button m_btn_profile;
	Button m_btn_challenge;
	long startTime = 0;
	long currentTime = 0;
	/**
	 * Used by the update dialog to submit the final score.
	 */
	public static CScoreLoopManager scoreloop;
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		WindowManager wm = getWindowManager();
		Display d = wm.getDefaultDisplay();
		// The size must be known before startLogo, which picks the layout by height and sizes the
		// overlay from both values.
		PWidth = d.getWidth();
		PHight = d.getHeight();
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		// The title feature is requested before startLogo calls setContentView, because Android
		// rejects window features requested after content is set.
		requestWindowFeature(Window.FEATURE_NO_TITLE);  //去除标题 
		// Data
		saveManager = new SaveManager();
		saveManager.gameStoreData = getSharedPreferences("MySaveFile1",MODE_PRIVATE);
		saveManager.editor = saveManager.gameStoreData.edit();

		vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
		scoreloop = new CScoreLoopManager(context);
		this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		sfx = new CSfxManager(this,10);
		sfx.init();
		// startLogo creates the logo overlay that startMenu and startGame reuse, so it must run
		// before either of them.
		startLogo();
		//友盟
		MobclickAgent.onError(this);
		MobclickAgent.setReportPolicy(0);
	}
	protected void onPause() 
	{
		super.onPause();
		// Paired with the resume call so the analytics agent sees each session start and end.
		MobclickAgent.onPause(this);
	}
	protected void onStop() 
	{
		super.onStop();
	}
	protected void onResume()
	{
		super.onResume();
		MobclickAgent.onResume(this);
	}
	/**
	 * Builds the menu for the first time. The menu view starts hidden and disabled and is handed
	 * to a new LogoMovie, which is laid over the whole screen.
	 */
	public void startLogo()
	{
		iState = CData.STATE_MENU;
		if (PHight == 480)
		{
			setContentView(R.layout.menu);
		}else{
			setContentView(R.layout.menub);
		}

		menuView = findViewById(R.id.menuxml);
		menuView.setVisibility(View.GONE);
		menuView.setEnabled(false);
		adView = (GoogleAdView) findViewById(R.id.adview);
		adSenseSpec = new AdSenseSpec(CLIENT_ID).setCompanyName(COMPANY_NAME)
		.setAppName(APP_NAME).setKeywords(KEYWORDS).setChannel(
				CHANNEL_ID).setAdType(AdSenseSpec.AdType.TEXT).setAdTestEnabled(
						false);


		adView.showAds(adSenseSpec);

		logo =new LogoMovie(context,menuView);
		// Added after the layout so the overlay sits above it.
		addContentView(logo,new ViewGroup.LayoutParams(PWidth,PHight)); 

		m_btn_start = (Button)findViewById(R.id.menu_btn_start);
		m_btn_help = (Button)findViewById(R.id.menu_btn_help);
		m_btn_high = (Button)findViewById(R.id.menu_btn_high);
		m_btn_more = (Button)findViewById(R.id.menu_btn_more);
		m_btn_moregames = (Button)findViewById(R.id.moregames);
		m_btn_challenge = (Button)findViewById(R.id.menu_btn_challenge);
		m_btn_profile = (Button)findViewById(R.id.menu_btn_profile);

		m_btn_start.setOnClickListener
		(   new View.OnClickListener(){

			public void onClick(View v)
			{
				//开始新游戏
				if(!bExitAboveActivity)
				{
					bExitAboveActivity = true;
					if (CData.bSoundEffect)
					{
						sfx.play(CSfxManager.SFX_PRESS);
					}

					if (saveManager.getData("gameBoard", "").equals(""))
					{
						bContinue = false;
						logo.changeCanvas(4);

					}else{
						showDialog(DIALOG_ID_CONTINUE);
					}

				}}} );
		m_btn_challenge.setOnClickListener
		(   new View.OnClickListener(){

			public void onClick(View v)
			{
				if (CData.bSoundEffect)
				{
					sfx.play(CSfxManager.SFX_PRESS);
				}
				// The challenge, help and profile buttons skip the guard and launch their activity
				// at once.
				startActivity(new Intent(context, SL_ChallengesActivity.class));
			}
		} );
		m_btn_help.setOnClickListener
		(   new View.OnClickListener(){

			public void onClick(View v)
			{
				if (CData.bSoundEffect)
				{
					sfx.play(CSfxManager.SFX_PRESS);
				}
				// Opens the highscores activity; the Help activity is reached through the option
				// dialog's first button.
				startActivity(new Intent(context, SL_highscoresActivity.class));
			}
		} );

		//Profile页面
		m_btn_profile.setOnClickListener
		(   new View.OnClickListener(){

			public void onClick(View v)
			{
				if (CData.bSoundEffect)
				{
					sfx.play(CSfxManager.SFX_PRESS);
				}
				startActivity(new Intent(context, SL_profileActivity.class));
			}
		} );

		m_btn_high.setOnClickListener
		(   new View.OnClickListener(){

			public void onClick(View v)
			{
				if(!bExitAboveActivity)
				{
					bExitAboveActivity = true;						
					if (CData.bSoundEffect)
					{
						sfx.play(CSfxManager.SFX_PRESS);
					}
					// The option dialog's three buttons lead to help, to settings or back, and
					// each of them clears the guard.
					showDialog(DIALOG_ID_OPTION);
				}

			}
		} );
		m_btn_more.setOnClickListener
		(   new View.OnClickListener(){

			public void onClick(View v)
			{
				if(!bExitAboveActivity)
				{
					bExitAboveActivity = true;						
					if (CData.bSoundEffect)
					{
						sfx.play(CSfxManager.SFX_PRESS);
					}
					startAbout();
				}
			}
		} );
		//more
		m_btn_moregames.setOnClickListener
		(   new View.OnClickListener(){

			public void onClick(View v)
			{
				if (CData.bSoundEffect)
				{
					sfx.play(CSfxManager.SFX_PRESS);
				}
				// Opens the mobile page in whatever viewer the system picks for the URL.
				Uri uri = Uri.parse(urlMobile);  
				Intent it = new Intent(Intent.ACTION_VIEW, uri);  
				startActivity(it);    
			}
		} );


	}
	/**
	 * Rebuilds the menu after help, settings or a game. It repeats startLogo's button wiring but
	 * reuses the existing logo overlay and leaves the menu view as the layout sets it.
	 */
	public void startMenu()
	{
		iState = CData.STATE_MENU;
		if (PHight == 480)
		{
			setContentView(R.layout.menu);
		}else{
			setContentView(R.layout.menub);
		}
		
		adView = (GoogleAdView) findViewById(R.id.adview);
		adSenseSpec = new AdSenseSpec(CLIENT_ID).setCompanyName(COMPANY_NAME)
		.setAppName(APP_NAME).setKeywords(KEYWORDS).setChannel(
				CHANNEL_ID).setAdType(AdSenseSpec.AdType.TEXT).setAdTestEnabled(
						false);


		adView.showAds(adSenseSpec);
		// setContentView replaced the content, so the same overlay is attached again above the new
		// layout; logo must already exist from startLogo.
		addContentView(logo,new ViewGroup.LayoutParams(PWidth,PHight)); 

		m_btn_start = (Button)findViewById(R.id.menu_btn_start);
		m_btn_help = (Button)findViewById(R.id.menu_btn_help);
		m_btn_high = (Button)findViewById(R.id.menu_btn_high);
		m_btn_more = (Button)findViewById(R.id.menu_btn_more);
		m_btn_moregames = (Button)findViewById(R.id.moregames);
		m_btn_challenge = (Button)findViewById(R.id.menu_btn_challenge);
		m_btn_profile = (Button)findViewById(R.id.menu_btn_profile);

		m_btn_start.setOnClickListener
		(   new View.OnClickListener(){

			public void onClick(View v)
			{
				if(!bExitAboveActivity)
				{
					bExitAboveActivity = true;						
					if (CData.bSoundEffect)
					{
						sfx.play(CSfxManager.SFX_PRESS);
					}

					if (saveManager.getData("gameBoard", "").equals(""))
					{
						bContinue = false;
						logo.changeCanvas(4);
					}else{
						showDialog(DIALOG_ID_CONTINUE);

					}

				}}} );
		m_btn_challenge.setOnClickListener
		(   new View.OnClickListener(){

			public void onClick(View v)
			{
				if (CData.bSoundEffect)
				{
					sfx.play(CSfxManager.SFX_PRESS);
				}
				startActivity(new Intent(context, SL_ChallengesActivity.class));
			}
		} );
		m_btn_help.setOnClickListener
		(   new View.OnClickListener(){

			public void onClick(View v)
			{
				if (CData.bSoundEffect)
				{
					sfx.play(CSfxManager.SFX_PRESS);
				}
				startActivity(new Intent(context, SL_highscoresActivity.class));
			}
		} );

		//Profile页面
		m_btn_profile.setOnClickListener
		(   new View.OnClickListener(){

			public void onClick(View v)
			{
				if (CData.bSoundEffect)
				{
					sfx.play(CSfxManager.SFX_PRESS);
				}
				startActivity(new Intent(context, SL_profileActivity.class));
			}
		} );

		m_btn_high.setOnClickListener
		(   new View.OnClickListener(){

			public void onClick(View v)
			{
				if(!bExitAboveActivity)
				{
					bExitAboveActivity = true;						
					if (CData.bSoundEffect)
					{
						sfx.play(CSfxManager.SFX_PRESS);
					}
					showDialog(DIALOG_ID_OPTION);
				}

			}
		} );
		m_btn_more.setOnClickListener
		(   new View.OnClickListener(){

			public void onClick(View v)
			{
				if(!bExitAboveActivity)
				{
					bExitAboveActivity = true;						
					if (CData.bSoundEffect)
					{
						sfx.play(CSfxManager.SFX_PRESS);
					}
					startAbout();
				}
			}
		} );

		//more
		m_btn_moregames.setOnClickListener
		(   new View.OnClickListener(){

			public void onClick(View v)
			{
				if (CData.bSoundEffect)
				{
					sfx.play(CSfxManager.SFX_PRESS);
				}
				Uri uri = Uri.parse(urlMobile);  
				Intent it = new Intent(Intent.ACTION_VIEW, uri);  
				startActivity(it);    
			}
		} );

	}
	public void moreApps(String urlStr)
	{
		Uri uri = Uri.parse(urlStr);  
		Intent it = new Intent(Intent.ACTION_VIEW, uri);  
		startActivity(it);  
	}
	public void updateApp()
	{
		// Posts to mHandler rather than calling ver directly, so the dialog is shown on the main
		// thread whichever thread calls this.
		mHandler.sendMessage(mHandler.obtainMessage());
	}

	public void startGame()
	{
		// 加載所有圖片
		if (resLoad == null)
		{
			resLoad = new CResources(context);
			resLoad.loadResources();
		}
		iState = CData.STATE_GAME;
		// GS_RUN is the state in which key and touch input reach the board; see onKeyDown and
		// onTouchEvent.
		CGame.gameState = CData.GS_RUN;
		// The game layout must supply gameView and gameUi. Both are wired to each other and to the
		// shared sound manager before initUi runs.
		setContentView(R.layout.main);// xml對應進這個content區
		gameView = (CGameView) findViewById(R.id.gameView);
		gameUi = (CUi) findViewById(R.id.gameUi);
		addContentView(logo,new ViewGroup.LayoutParams(PWidth,PHight)); 
		gameView.setKeepScreenOn(true);// 屏幕不會調暗
		gameView.ui = gameUi;
		gameView.sfx = this.sfx;
		// CUi reads the game through a static field, so it is set before gameUi.initUi.
		CUi.game = gameView.game;
		gameUi.sfx = this.sfx;
		gameUi.mmUi = gameView.game.mm;
		gameUi.initUi();
		gameView.game.mm.sort();
	}

	public void startHelp()
	{
		// The state stays set after the activity closes, so the next back press here rebuilds the
		// menu.
		iState = CData.STATE_HELP;
		startActivity(new Intent(context, Help.class));
	}

	public void startSetting()
	{
		iState = CData.STATE_SETTING;
		startActivity(new Intent(context, COption.class));
	}
	public void startAbout()
	{
		// The state stays set after the about screen closes, so the next back press here asks
		// whether to quit.
		iState = CData.STATE_ABOUT;
		startActivity(new Intent(context, AboutMe.class));
	}


	public boolean onKeyDown(int keyCode, KeyEvent event) 
	{/* 安卓內定的返回鍵事件 */
		switch (keyCode) 
		{
		// Back is always consumed. In a game it pauses the clock and opens the Pause activity;
		// from help or settings it rebuilds the menu; from about or the menu it shows the quit
		// dialog.
		case KeyEvent.KEYCODE_BACK:

			switch (iState) 
			{
			case CData.STATE_GAME: 
				CUi.timePause();// 時間暫停
				Intent MainIntent2 = new Intent(context, Pause.class);
				startActivity(MainIntent2); // 開啟一個新的Activity
				break;

			case CData.STATE_HELP:
				bExitAboveActivity = false;
				bExitAbove = true;
				startMenu();
				break;
			case CData.STATE_SETTING:
				bExitAboveActivity = false;
				bExitAbove = true;
				startMenu();
				break;
			case CData.STATE_ABOUT:
				bExitAboveActivity = false;
				bExitAbove = true;
				showDialog(DIALOG_ID_QUIT);
				break;
			case CData.STATE_MENU:
				showDialog(DIALOG_ID_QUIT);
				break;
			default:
				break;
			}

			return true;
		// Direction keys reach the board only during a running game. They return false, so the key
		// is reported as not handled here.
		case KeyEvent.KEYCODE_DPAD_UP:
			if (iState == CData.STATE_GAME) 
			{
				if (CGame.gameState == CData.GS_RUN) 
				{
					// Board direction codes: CData's DIRECT_ values, and 5 for center.
					gameView.game.board.keyDown(CData.DIRECT_UP);
				}
			}
			return false;
		case KeyEvent.KEYCODE_DPAD_DOWN:
			if (iState == CData.STATE_GAME) 
			{
				if (CGame.gameState == CData.GS_RUN) 
				{
					gameView.game.board.keyDown(CData.DIRECT_DOWN);
				}
			}
			return false;
		case KeyEvent.KEYCODE_DPAD_LEFT:
			if (iState == CData.STATE_GAME) 
			{
				if (CGame.gameState == CData.GS_RUN) 
				{
					gameView.game.board.keyDown(CData.DIRECT_LEFT);
				}
			}
			return false;
		case KeyEvent.KEYCODE_DPAD_RIGHT:
			if (iState == CData.STATE_GAME) 
			{
				if (CGame.gameState == CData.GS_RUN) 
				{
					gameView.game.board.keyDown(CData.DIRECT_RIGHT);
				}
			}
			return false;
		case KeyEvent.KEYCODE_DPAD_CENTER:
			if (iState == CData.STATE_GAME) 
			{
				if (CGame.gameState == CData.GS_RUN) 
				{
					// The center key sends 5 to the board, under the same game-running condition
					// as the direction keys.
					gameView.game.board.keyDown(5);
				}
			}
			return false;
		// The menu key returns false without reaching the superclass.
		case KeyEvent.KEYCODE_MENU:
			return false;
		default:
			break;
		}// end switch
		return super.onKeyDown(keyCode, event);
	}

	public boolean onTouchEvent(MotionEvent event) // 手机上事件，重载
	{
		boolean bUi;
		// Touches outside a game are left unhandled. Example: during play, a press goes to
		// gameUi.onPress and, if the game runs and is not paused, to board.onPress too. On
		// release, the board sees it only when gameUi.onRelease returns false.
		if (iState != CData.STATE_GAME) 
		{
			return false;
		} 
		else 
		{
			float x = event.getX();
			float y = event.getY();
			switch (event.getAction()) 
			{
			case MotionEvent.ACTION_DOWN:
				gameUi.onPress(x, y);
				if (CGame.gameState == CData.GS_RUN
						&&!CUi.bPause) // 在运行中
				{
					gameView.game.board.onPress(x, y);
				}
				break;
			case MotionEvent.ACTION_MOVE:
				// Moves go only to the UI, never to the board.
				gameUi.onMove(x, y);
				break;
			case MotionEvent.ACTION_UP:
				bUi = gameUi.onRelease(x, y);
				if (!bUi 
						&& CGame.gameState == CData.GS_RUN
						&&!CUi.bPause) 
				{
					gameView.game.board.onRelease(x, y);
				}
				break;
			default:
				break;
			}
		}
		return true;
	}

	/**
	 * Returns to the menu state and passes 6 to logo.changeCanvas, as startBackMenu and the
	 * dialogs' exit buttons also do.
	 */
	public void backMenu()
	{
		iState = CData.STATE_MENU;
		logo.changeCanvas(6);
	}

	public void inMenu() 
	{
		// Example: with a stored best of 120 and a score of 150, 150 is saved and written out;
		// with a score of 100 nothing is written.
		if(saveManager.getData("bestScore", 0) < CUi.iScore){
			saveManager.updateData("bestScore", CUi.iScore);
			saveManager.writeDataToFile();
		}
			// After release, gameView and gameUi stay null until the next startGame.
			gameView.release();
			gameView = null;
			gameUi.release();
			gameUi = null;
			bExitAboveActivity = false;
			startMenu();
	}

	public void infinish() 
	{
		// Ends the whole process, not only this activity.
		android.os.Process.killProcess(android.os.Process.myPid());
		finish();
	}

	public void lost()
	{
		// Vibrates for 60 ms if enabled. It returns before showing anything when saved data or the
		// UI is missing.
		if (CData.bVibrateEffect)
		{
			main.vibrator.vibrate(60);
		}    
		if(saveManager == null || gameUi == null){
			return;
		}
		// Removing the dialog first makes onCreateDialog build it again, so its message shows the
		// current best and score rather than those of an earlier game.
		removeDialog(DIALOG_ID_OVER); 
		showDialog(DIALOG_ID_OVER);
	}

	public void lostUpdate()
	{
		if (CData.bVibrateEffect)
		{
			main.vibrator.vibrate(60);
		}    
		if(saveManager == null || gameUi == null){
			return;
		}
		// Same rebuild as in lost, for the dialog that also offers score submission.
		removeDialog(DIALOG_ID_UPDATE); 
		showDialog(DIALOG_ID_UPDATE);
	}
	public void ver()
	{
		showDialog(DIALOG_ID_VER);
	}
	public void startRank()
	{
		startActivity(new Intent(context, SL_highscoresActivity.class));

	}
	public void startChallenge(int gameOver)
	{
		Intent MainInt = new Intent(context, SL_ChallengesActivity.class);
		// Hands gameOver to the challenges activity under its FLAG key, then puts this activity
		// back in the menu state behind it.
		MainInt.putExtra(SL_ChallengesActivity.FLAG, gameOver);
		context.startActivity(MainInt);
		iState = CData.STATE_MENU;
		logo.changeCanvas(6);
	}
	public void startBackMenu()
	{
		iState = CData.STATE_MENU;
		logo.changeCanvas(6);
	}
	Dialog dialog;
	CScoresView sv;
	public void showMyDialog(int id)
	{
		// Only the high-scores id is handled. The dialog is built and shown directly instead of
		// through showDialog's cache, and dismissing it clears the guard and removes any cached
		// copy.
		switch (id) 
		{
		case DIALOG_ID_HIGHSCORES:
			dialog = new Dialog(this);
			dialog.setTitle("High scores");
			sv = new CScoresView(this);
			sv.setId(1);

			RelativeLayout.LayoutParams lp1 = new RelativeLayout.LayoutParams(
					RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.FILL_PARENT);
			lp1.addRule(RelativeLayout.ALIGN_PARENT_TOP);
			dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {

				public void onDismiss(DialogInterface dialog) {
					bExitAboveActivity = false;
					removeDialog(DIALOG_ID_HIGHSCORES);
				}
			});
			dialog.addContentView(sv, lp1);
			dialog.show();
			break;
		}
	}
	public void onPrepareDialog(int id, Dialog dg) 
	{
	}
	public Dialog onCreateDialog(int id) 
	{
		// Called by showDialog only the first time an id is shown after creation or after
		// removeDialog; later shows reuse the result. Dialogs whose text includes scores must
		// therefore be removed before they are shown again.
		Dialog dialog = null;
		switch (id) 
		{
		case DIALOG_ID_LOAD:
			ProgressDialog pd = new ProgressDialog(context);
			pd.setCancelable(false);
			pd.setTitle(R.string.s_dtitle_loading);
			pd.setIcon(R.drawable.icon);
			dialog = pd;
			break;

		case DIALOG_ID_QUIT:
			AlertDialog dg1 = new AlertDialog.Builder(context)
			.setCancelable(false)
			.setIcon(R.drawable.icon)
			.setTitle(R.string.s_dtitle_quit)
			.setPositiveButton(R.string.d_ok,new DialogInterface.OnClickListener()
			{
				@Override
				public void onClick(DialogInterface dialog,int which) 
				{
					// Confirming quit passes 8 to logo.changeCanvas; cancelling only clears the
					// guard.
					logo.changeCanvas(8);
				}
			})
			.setNegativeButton(R.string.d_cancel,new DialogInterface.OnClickListener() 
			{
				@Override
				public void onClick(DialogInterface dialog,int which)
				{
					bExitAboveActivity = false;
				}
			}).create();
			dialog = dg1;
			break;	
		case DIALOG_ID_OVER:	
			AlertDialog dg2 = new AlertDialog.Builder(context)
			.setCancelable(false)
			.setIcon(R.drawable.icon)
			.setTitle(R.string.s_dtitle_lost)
			.setMessage("  "+"Best: " +String.valueOf(saveManager.getData("bestScore", 0)) +"         "+ "Score: " +CUi.iScore)
			.setPositiveButton(R.string.d_restart,new DialogInterface.OnClickListener()
			{
				@Override
				public void onClick(DialogInterface dialog,int which)
				{
					bExitAboveActivity = false;
					// Restart revives the current board, clears its win flag and restarts the
					// timer. With no board it falls back to the menu.
					if (gameView.game.board != null)
					{
						gameView.game.board.reborn();
						gameView.game.board.bWin = false;
						CGame.gameState = CData.GS_RUN;
						gameUi.initTime();
					}else{
						iState = CData.STATE_MENU;
						logo.changeCanvas(6);
					}
				}
			}).setNegativeButton(R.string.d_exit,new DialogInterface.OnClickListener() 
			{
				@Override
				public void onClick(DialogInterface dialog,int which) 
				{
					iState = CData.STATE_MENU;
					logo.changeCanvas(6);
				}
			}).create();
			dialog = dg2;
			break;
		case DIALOG_ID_HIGHSCORES:
			// Also stored in the dialog field that showMyDialog shares.
			this.dialog = new Dialog(this);
			this.dialog.setTitle("High scores");

			sv = new CScoresView(this);
			RelativeLayout.LayoutParams lp1 = new RelativeLayout.LayoutParams(
					RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.FILL_PARENT);
			lp1.addRule(RelativeLayout.ALIGN_PARENT_TOP);
			this.dialog.addContentView(sv, lp1);
			dialog = this.dialog;
			break;
		case DIALOG_ID_OPTION:
			AlertDialog dgOpting = new AlertDialog.Builder(context)
			.setIcon(R.drawable.icon)
			.setTitle(R.string.opting_content)
			.setCancelable(false)
			.setPositiveButton(R.string.opting_choose_btn1, new DialogInterface.OnClickListener() 
			{
				public void onClick(DialogInterface dialog, int whichButton) 
				{
					bExitAboveActivity = false;
					startHelp();
				}
			}).setNeutralButton(R.string.opting_choose_btn2, new DialogInterface.OnClickListener() 
			{
				public void onClick(DialogInterface dialog, int whichButton) 
				{
					bExitAboveActivity = false;
					startSetting();
				}
			}).setNegativeButton(R.string.opting_choose_btn3, new DialogInterface.OnClickListener() 
			{
				public void onClick(DialogInterface dialog, int whichButton) 
				{
					bExitAboveActivity = false;
					/* User clicked CANCEL Button */
				}
			}).create();
			dialog = dgOpting;
			break;
		case DIALOG_ID_VER:
			AlertDialog dg3 = new AlertDialog.Builder(context)
			.setIcon(R.drawable.icon)
			.setTitle(R.string.ver_content)
			.setCancelable(false)
			.setPositiveButton(R.string.d_ok,new DialogInterface.OnClickListener()
			{
				@Override
				public void onClick(DialogInterface dialog,int whichButton) 
				{
					// The address comes from index 2 of LogoMovie.asGetUrl.
					Uri uri = Uri.parse(LogoMovie.asGetUrl[2]);  
					Intent it = new Intent(Intent.ACTION_VIEW, uri);
					startActivity(it);    
				}
			}).setNegativeButton(R.string.d_cancel,new DialogInterface.OnClickListener() 
			{
				@Override
				public void onClick(DialogInterface dialog,int whichButton)
				{
					/* User clicked CANCEL Button */
				}
			}).create();
			dialog = dg3;
			break;

		case DIALOG_ID_UPDATE:	
			AlertDialog dg5 = new AlertDialog.Builder(context)
			.setIcon(R.drawable.icon)
			.setTitle(R.string.s_dtitle_lost)
			.setMessage("  "+"Best: " +String.valueOf(saveManager.getData("bestScore", 0)) +"         "+ "Score: " +CUi.iScore)
			.setCancelable(false)
			.setPositiveButton(R.string.d_restart,new DialogInterface.OnClickListener()
			{
				@Override
				public void onClick(DialogInterface dialog,int whichButton) 
				{
					bExitAboveActivity = false;
					// Restart here requires gameView and its board to exist.
					gameView.game.board.reborn();
					gameView.game.board.bWin = false;
					CGame.gameState = CData.GS_RUN;
					gameUi.initTime();
				}
			}).setNeutralButton(R.string.d_update, new DialogInterface.OnClickListener()
			{
				public void onClick(DialogInterface dialog, int whichButton)
				{
					bExitAboveActivity = false;
					// Submits the final score through the score service and clears the guard.
					scoreloop.startSubmit(CUi.iScore);
				}
			}).setNegativeButton(R.string.d_exit,new DialogInterface.OnClickListener() 
			{
				@Override
				public void onClick(DialogInterface dialog,int whichButton) 
				{
					bExitAboveActivity = false;
					iState = CData.STATE_MENU;
					logo.changeCanvas(6);
				}
			}).create();
			dialog = dg5;
			break;

		case DIALOG_ID_CONTINUE:	
			AlertDialog dg6 = new AlertDialog.Builder(context)
			.setCancelable(false)
			.setIcon(R.drawable.icon)
			.setTitle(R.string.s_dtitle_continue)
			.setPositiveButton(R.string.d_continue,new DialogInterface.OnClickListener()
			{
				@Override
				public void onClick(DialogInterface dialog,int which)
				{
					// Both buttons pass 4 to logo.changeCanvas; bContinue is the only difference
					// between them.
					bContinue = true;

					logo.changeCanvas(4);
				}
			}).setNegativeButton(R.string.d_newgame,new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog,int which) 
				{

					bContinue = false;

					logo.changeCanvas(4);
				}
			}).create();
			dialog = dg6;
			break;
		}
		return dialog;
	}
	public static void levelUp() 
	{
		iStage ++;
		int length = CData.stageStyleCount.length;
		// Example: with 5 stage styles and iStage at 4, the increment gives 5 and the clamp keeps
		// 4, so the last stage repeats.
		iStage = Math.min(iStage, length - 1);
	}
	public void onDestroy() {
		if (resLoad != null)
		{
			// Nulling after release makes the next startGame load the images again.
			resLoad.release();
			resLoad = null;
		}
		super.onDestroy();
	}
}
