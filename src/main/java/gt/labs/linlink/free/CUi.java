/*
 * Runs the in-game heads-up display: three buttons, the score and level text, and a time bar whose
 * line shrinks as time passes. initUi needs mmUi and the loaded resources; it builds the sprites
 * and starts a full clock. Touches come in through onPress, onMove and onRelease, and a button
 * acts only when the press ends on the button where it began. onDraw advances the clock, saves the
 * game on GS_BACK, leaves on GS_LINKBACK, draws the text and then invalidates itself, so it runs
 * on every frame. When the time runs out, over ends the game.
 */
package gt.labs.linlink.free;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import engine.bitmap.CMotion;
import engine.bitmap.CMotionManager;
import engine.bitmap.res.CResources;
import engine.sound.CSfxManager;

import gt.labs.linlink.free.scoreloop.SL_ScoreloopManager;

/**
 * The HUD laid over the game view: pause, reset and hint buttons, time bar, level and score. Its
 * sprites live in the game's sprite manager (mmUi); onDraw draws the words, runs the clock and
 * reacts to the game's end states.
 */
public class CUi extends View {
	public static CGame game;
	/**
	 * Shared with CBoard, which sets it when a game starts or continues.
	 */
	public static int iScore = 0;
	public static boolean bPause = false;

	/** A full time bar holds this many units of time. */
	static final int TIME_FULL = 100;

	public CSfxManager sfx;
	public CMotionManager mmUi;
	public String strScore = "0";
	public ScoreBar scoreBar = new ScoreBar();
	public TimeBar timeBar = new TimeBar();

	/**
	 * Index 0 pauses, 1 reshuffles and 2 hints; words and btnPos follow the same order.
	 */
	CMotion[] spBtn = new CMotion[3];
	String[] words;
	CMotion spScoreBar, spTimeBar, spTimeLine;
	String strLevel = "";
	/**
	 * The button held since onPress, or -1; onMove and onRelease act only while it is set.
	 */
	int pressed = -1;
	/**
	 * Counts draw calls toward the next time unit.
	 */
	int frames = 0;
	Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

	public CUi(Context context, AttributeSet attrs) {
		super(context, attrs);
		paint.setColor(Color.WHITE);
		paint.setTextSize(12);
	}

	public static void timePause() {
		bPause = true;
		game.spMask.show();
	}

	public static void resumePause() {
		bPause = false;
		game.spMask.hide();
	}

	public void initUi() {
		CResources r = main.resLoad;
		Bitmap[][] art = { main.PHight == 480 ? new Bitmap[] { r.pause01, r.pause02 } : new Bitmap[] { r.pause01b, r.pause02b },
				{ r.reset01, r.reset02 }, { r.hint01, r.hint02 } };
		words = new String[] { "Pause", getResources().getString(R.string.s_btn_reset), getResources().getString(R.string.s_btn_hint) };
		for (int i = 0; i < spBtn.length; i++) {
			// Action 0 is the resting look and action 1 the pressed one.
			spBtn[i] = new CMotion(art[i], new int[][] { { 0 }, { 1 } });
			spBtn[i].setPos(CPosData.btnPos[i][0], CPosData.btnPos[i][1]);
			add(spBtn[i]);
		}
		int[] s = CPosData.scorebarPos[main.PHight == 480 ? 0 : 1];
		spScoreBar = new CMotion(r.scorebar);
		// The bar sits 8 left of and 18 above the point where onDraw writes the score, so the text
		// lands on the bar.
		spScoreBar.setPos(s[0] - 8, s[1] - 18);
		add(spScoreBar);
		spTimeBar = new CMotion(r.timebar);
		spTimeBar.setPos(CPosData.timebarPos[0][0], CPosData.timebarPos[0][1]);
		add(spTimeBar);
		spTimeLine = new CMotion(r.timeline);
		spTimeLine.setPos(CPosData.timebarPos[0][0] + 2, CPosData.timebarPos[0][1] + 2);
		add(spTimeLine);
		bPause = false;
		strScore = "" + iScore;
		scoreBar.setText(strScore);
		initTime();
		addLevel();
	}

	/**
	 * Depth 7 puts the HUD above the board's sprites, such as the focus frame at depth 5; mmUi
	 * must be set before this runs.
	 */
	void add(CMotion m) {
		m.setDepth(7);
		mmUi.add(m);
	}

	public void release() {
		for (int i = 0; i < spBtn.length; i++) {
			spBtn[i].release();
		}
		spScoreBar.release();
		spTimeBar.release();
		spTimeLine.release();
		mmUi = null;
	}

	/** The button under (x, y), or -1. */
	int button(float x, float y) {
		for (int i = 0; i < spBtn.length; i++) {
			CMotion b = spBtn[i];
			// Hit test on the sprite's current width and height, with the right and bottom edges
			// excluded.
			if (x >= b.getX() && x < b.getX() + b.width && y >= b.getY() && y < b.getY() + b.height) {
				return i;
			}
		}
		return -1;
	}

	public boolean onPress(float x, float y) {
		if (CGame.gameState != CData.GS_RUN || bPause) {
			return false;
		}
		pressed = button(x, y);
		if (pressed < 0) {
			return false;
		}
		spBtn[pressed].changeAction(1);
		if (CData.bSoundEffect) {
			sfx.play(CSfxManager.SFX_PRESS);
		}
		return true;
	}

	public boolean onMove(float x, float y) {
		if (pressed < 0) {
			return false;
		}
		// Dragging off the button restores its resting look, and dragging back on shows it pressed
		// again.
		spBtn[pressed].changeAction(button(x, y) == pressed ? 1 : 0);
		return true;
	}

	public boolean onRelease(float x, float y) {
		int b = pressed;
		if (b < 0) {
			return false;
		}
		pressed = -1;
		spBtn[b].changeAction(0);
		// The button acts only if the release lands on the same button where the press started.
		if (button(x, y) == b) {
			if (b == 0) {
				timePause();
				getContext().startActivity(new Intent(getContext(), Pause.class));
			} else if (b == 1) {
				game.resetRandom();
			} else {
				game.hint();
			}
		}
		return true;
	}

	public void addScore() {
		iScore += CData.SCORE_ADDED[main.iStage];
		strScore = "" + iScore;
		scoreBar.setText(strScore);
	}

	public void addTime() {
		// Capped at a full bar: with 95 left and a step of 10, the bar holds 100.
		timeBar.currentTime = Math.min(TIME_FULL, timeBar.currentTime + CData.TIME_STEP[main.iStage]);
		timeBar.show();
	}

	/** A (re)started game: the clock starts again on a full bar. */
	public void initTime() {
		resetTime();
	}

	/** A new stage: the bar is full again and its first time unit lasts the whole pace. */
	public void resetTime() {
		frames = 0;
		timeBar.currentTime = TIME_FULL;
		timeBar.show();
	}

	public void addLevel() {
		strLevel = "Lv " + (main.iStage + 1);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		switch (CGame.gameState) {
		case CData.GS_RUN:
			// Each time unit lasts TIME_TOTALGAME[iStage] draws, so a full bar lasts 100 times
			// that many; draws made while paused don't count.
			if (!bPause && ++frames >= CData.TIME_TOTALGAME[main.iStage]) {
				frames = 0;
				timeBar.currentTime--;
				timeBar.show();
				if (timeBar.currentTime <= 0) {
					over();
				}
			}
			break;
		case CData.GS_BACK:
			main.saveManager.updateData("gameBoard", game.getBoardString());
			main.saveManager.updateData("gameScore", iScore);
			main.saveManager.updateData("gameStage", main.iStage);
			main.saveManager.writeDataToFile();
			// Moving to GS_LOAD stops this case from running again on the next draw.
			CGame.gameState = CData.GS_LOAD;
			((main) getContext()).backMenu();
			break;
		case CData.GS_LINKBACK:
			CGame.gameState = CData.GS_LOAD;
			((main) getContext()).startBackMenu();
			break;
		}
		for (int i = 0; i < spBtn.length; i++) {
			canvas.drawText(words[i], spBtn[i].getX() + 4, spBtn[i].getY() + spBtn[i].height / 2 + 5, paint);
		}
		int[] s = CPosData.scorebarPos[main.PHight == 480 ? 0 : 1];
		canvas.drawText(scoreBar.text, s[0], s[1], paint);
		canvas.drawText(strLevel, 12, CPosData.levelbarPos[0][1] + 8, paint);
		// Asks for the next draw at once, which keeps the clock and the state checks above
		// running.
		invalidate();
	}

	/** Out of time: the game is lost and its saved board, if any, goes. */
	void over() {
		CGame.gameState = CData.GS_OVER;
		if (CData.bSoundEffect) {
			sfx.play(CSfxManager.SFX_LOST);
		}
		// With the saved board removed, there is nothing left to continue from.
		main.saveManager.editor.remove("gameBoard");
		main.saveManager.writeDataToFile();
		// A challenge game reports its score to ScoreLoop. Otherwise, a score above the saved best
		// goes to lostUpdate, and any other score goes to lost.
		if (SL_ScoreloopManager.hasCurrentChallenge()) {
			if (CData.bVibrateEffect) {
				main.vibrator.vibrate(60L);
			}
			main.scoreloop.startGameOver(iScore);
		} else if (iScore > main.saveManager.getData("bestScore", 0)) {
			((main) getContext()).lostUpdate();
		} else {
			((main) getContext()).lost();
		}
	}

	public class ScoreBar {
		String text = "0";

		public void setText(String text) {
			this.text = text;
		}
	}

	public class TimeBar {
		public int currentTime = 0;

		/** The line's length follows the time left. */
		void show() {
			Bitmap b = main.resLoad.timeline;
			// Integer scaling: a 200-pixel line with 37 units left is drawn 74 pixels wide, and at
			// 0 the line hides.
			int w = b.getWidth() * currentTime / TIME_FULL;
			if (w > 0) {
				// setScale fixes the size, so the line keeps this width until the next show.
				spTimeLine.setScale(w, b.getHeight());
				spTimeLine.show();
			} else {
				spTimeLine.hide();
			}
		}
	}
}
