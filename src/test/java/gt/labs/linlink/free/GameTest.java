/*
 * Plays the game end to end under Robolectric through main. Each test opens the menu, starts a
 * game, and drives it by touches, keys and HUD buttons, stepping frames through Screen and
 * answering dialogs. Game state kept in static fields such as CGame.gameState, CUi.iScore and
 * main.iStage is read directly for the checks. The board has 108 cells, 9 columns by 12 rows; a
 * new game fills the 70 inner cells and leaves the border empty.
 */
package gt.labs.linlink.free;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import com.scoreloop.client.android.core.model.Challenge;
import com.scoreloop.client.android.core.model.Money;

import gt.labs.linlink.free.scoreloop.SL_ChallengesActivity;
import gt.labs.linlink.free.scoreloop.SL_ScoreloopManager;

import java.util.ArrayList;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The game, played from main as a user would: the menu's start, taps, keys, the HUD and the dialogs. */
@RunWith(RobolectricTestRunner.class)
public class GameTest {
	Screen s = new Screen();
	main m;

	/**
	 * Static fields outlive a test, so these flags and main.resLoad are reset before each menu
	 * opens.
	 */
	@Before
	public void start() {
		main.resLoad = null;
		main.bExitAboveActivity = false;
		main.bExitAbove = true;
		CUi.bPause = false;
		m = s.menu();
	}

	CBoard board() {
		return m.gameView.game.board;
	}

	void startGame() {
		m.findViewById(R.id.menu_btn_start).performClick();
		toGame();
	}

	/** Draws the fade until the game has had its first frame (the rest of the fade-in can run under play). */
	void toGame() {
		while (m.logo.state != 5)
			s.frame(m);
		s.frame(m);
		assertEquals(CData.GS_RUN, CGame.gameState);
	}

	void frames(int n) {
		for (int i = 0; i < n; i++) {
			s.frame(m);
		}
	}

	void touch(float x, float y) {
		m.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
		m.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, x, y, 0));
	}

	/**
	 * Maps a cell to the middle of its 40 px tile. Column 1 starts at x 20 and row 1 at y 30, so
	 * adding 20 lands mid-tile; cell 10 (row 1, column 1) is touched at (40, 50).
	 */
	void tap(int cell) {
		touch(40 + 40 * (cell % 9 - 1), 50 + 40 * (cell / 9 - 1));
	}

	/**
	 * Touches 5 px inside the top-left corner of a button placed by CPosData.btnPos.
	 */
	void tapButton(int i) {
		touch(CPosData.btnPos[i][0] + 5, CPosData.btnPos[i][1] + 5);
	}

	/** A pair of tiles that links now, as {a, b}. */
	int[] pair() {
		// Tries each pair a<b once and returns the first one with a path; the result is null when
		// nothing links.
		for (int a = 0; a < 108; a++)
			for (int b = a + 1; b < 108; b++)
				if (board().path(a, b) != null)
					return new int[] { a, b };
		return null;
	}

	/**
	 * Counts cells that hold a picture, since empty cells are -1; a new board gives 70, and
	 * removing one pair leaves 68.
	 */
	int tiles() {
		int n = 0;
		for (int v : board().map)
			n += v >= 0 ? 1 : 0;
		return n;
	}

	/**
	 * Idles the main looper first, so a dialog posted there is showing before it is fetched.
	 */
	AlertDialog dialog() {
		Screen.idle();
		return (AlertDialog) ShadowDialog.getLatestDialog();
	}

	void click(AlertDialog d, int which) {
		d.getButton(which).performClick();
		Screen.idle();
	}

	/**
	 * BACK opens Pause, and its button4 leads back to the menu; the frames run until state 7, and
	 * after that iState is 0.
	 */
	void leaveThroughPauseMenu() {
		m.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		Intent i = shadowOf(m).getNextStartedActivity();
		Robolectric.buildActivity(Pause.class, i).setup().get().findViewById(R.id.button4).performClick();
		s.until(m, 7);
		assertEquals(0, m.iState);
	}

	/**
	 * Puts the clock one unit from empty and the frame count one short of the stage's pace, so the
	 * next frame takes the last unit and ends the game.
	 */
	void timeOut() {
		m.gameUi.timeBar.currentTime = 1;
		m.gameUi.frames = CData.TIME_TOTALGAME[main.iStage] - 1;
		s.frame(m);
		assertEquals(CData.GS_OVER, CGame.gameState);
	}

	@Test
	public void newGameDealsPairsOfStageOnePictures() {
		startGame();
		assertEquals(2, m.iState);
		assertNotNull(m.findViewById(R.id.gameView));
		assertSame(m.gameUi, m.findViewById(R.id.gameUi));
		// Counts each style: every inner cell is filled, the number of styles matches stage one,
		// and every style appears an even number of times, so the tiles can pair off.
		int[] count = new int[CData.STYLE_COUNT];
		int kinds = 0;
		for (int i = 0; i < 108; i++) {
			int v = board().map[i];
			assertEquals(board().inner(i), v >= 0);
			if (v >= 0 && count[v]++ == 0)
				kinds++;
		}
		assertEquals(CData.stageStyleCount[0], kinds);
		for (int c : count)
			assertEquals(0, c % 2);
		assertEquals("Lv 1", m.gameUi.strLevel);
		assertEquals(CUi.TIME_FULL, m.gameUi.timeBar.currentTime);
	}

	@Test
	public void touchLinksAPairAndDropsAWrongOne() {
		startGame();
		CData.bSoundEffect = true;	// choose, error and link sounds play along
		CBoard b = board();
		int[] p = pair();
		int other = -1;
		for (int i = 0; i < 108 && other < 0; i++)
			if (b.map[i] >= 0 && b.map[i] != b.map[p[0]])
				other = i;
		// Tapping a tile of another picture right after p[0] replaces the first choice, so the new
		// tile becomes first and gets its box shown.
		tap(p[0]);
		tap(other);
		assertEquals(other, b.first);
		assertEquals(CData.GS_RUN, CGame.gameState);
		assertTrue(b.box[other].bShow);
		tap(p[0]);
		tap(p[1]);
		assertEquals(CData.GS_LINE, CGame.gameState);
		ArrayList<Integer> path = b.path(p[0], p[1]);
		for (int i : path)
			assertTrue(b.line[i].bShow);
		// Set below full so the link's bonus shows: once the line is gone, the time rises by
		// TIME_STEP[0].
		m.gameUi.timeBar.currentTime = 50;
		// TIME_SHOWLINE+1 frames outlast the line display; after that both tiles are cleared and
		// the line is hidden.
		frames(CData.TIME_SHOWLINE + 1);
		assertEquals(CData.GS_RUN, CGame.gameState);
		assertEquals(-1, b.map[p[0]]);
		assertTrue(b.role[p[1]].bHide);
		assertFalse(b.line[path.get(1)].bShow);
		assertEquals(68, tiles());
		assertEquals(CData.SCORE_ADDED[0], CUi.iScore);
		assertEquals("7", m.gameUi.scoreBar.text);
		assertEquals(50 + CData.TIME_STEP[0], m.gameUi.timeBar.currentTime);
	}

	@Test
	public void keysMoveTheCursorAndChoose() {
		startGame();
		int[] p = pair();
		int[] keys = { 0, KeyEvent.KEYCODE_DPAD_LEFT, KeyEvent.KEYCODE_DPAD_RIGHT, KeyEvent.KEYCODE_DPAD_UP, KeyEvent.KEYCODE_DPAD_DOWN };
		m.onKeyDown(KeyEvent.KEYCODE_DPAD_UP, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_UP));
		assertEquals(10, board().cursor);	// the top row stops it
		for (int cell : p) {
			while (board().cursor != cell) {
				int c = board().cursor;
				// Picks one key per step, moving left or right until the column matches and then
				// up or down; keys[0] is unused so that k indexes the directions.
				int k = cell % 9 < c % 9 ? 1 : cell % 9 > c % 9 ? 2 : cell / 9 < c / 9 ? 3 : 4;
				m.onKeyDown(keys[k], new KeyEvent(KeyEvent.ACTION_DOWN, keys[k]));
			}
			assertTrue(board().spFocus.isShow());
			assertEquals(20 + 40 * (cell % 9 - 1), board().spFocus.getX(), 0);
			assertEquals(30 + 40 * (cell / 9 - 1), board().spFocus.getY(), 0);
			m.onKeyDown(KeyEvent.KEYCODE_DPAD_CENTER, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_CENTER));
		}
		assertEquals(CData.GS_LINE, CGame.gameState);
		frames(CData.TIME_SHOWLINE + 1);
		assertEquals(68, tiles());
	}

	@Test
	public void hintShowsALinkablePairAndResetShufflesTheTilesLeft() {
		startGame();
		CBoard b = board();
		int[] p = pair();
		// disRole empties both cells of the pair, so the hint must find another pair, and the
		// shuffle must leave those two cells empty.
		b.disRole(p[0], p[1]);
		tapButton(2);
		ArrayList<Integer> framed = new ArrayList<Integer>();
		for (int i = 0; i < 108; i++)
			if (b.box[i] != null && b.box[i].bShow)
				framed.add(i);
		assertEquals(2, framed.size());
		assertNotNull(b.path(framed.get(0), framed.get(1)));
		String before = b.getBoardString();
		tapButton(1);
		String after = b.getBoardString();
		assertNotEquals(before, after);
		assertEquals(-1, b.map[p[0]]);
		assertEquals(-1, b.map[p[1]]);
		// Tallies each value before and after the shuffle, offset by one so that -1 (empty) fits
		// at index 0; an all-zero difference shows the reset only moved tiles around.
		int[] n = new int[CData.STYLE_COUNT + 1];
		for (String v : before.split(","))
			n[Integer.parseInt(v) + 1]++;
		for (String v : after.split(","))
			n[Integer.parseInt(v) + 1]--;
		assertArrayEquals(new int[CData.STYLE_COUNT + 1], n);
	}

	@Test
	public void timeRunsOutIntoLostThenLostUpdate() {
		startGame();
		// A best score of 5 and a saved board are committed first, so the test can see a loss
		// clear the saved board and a higher score replace the best.
		main.saveManager.updateData("bestScore", 5);
		main.saveManager.updateData("gameBoard", "left");
		main.saveManager.writeDataToFile();
		m.gameUi.frames = CData.TIME_TOTALGAME[0] - 3;
		frames(2);
		// The first two frames leave the clock full; the third reaches the stage's pace and takes
		// one unit.
		assertEquals(CUi.TIME_FULL, m.gameUi.timeBar.currentTime);
		frames(1);
		assertEquals(CUi.TIME_FULL - 1, m.gameUi.timeBar.currentTime);
		timeOut();
		assertSame("", main.saveManager.getData("gameBoard", ""));
		AlertDialog d = dialog();
		// The score is still 0, below the stored 5, so the neutral update button is hidden; later,
		// with a score of 6, it shows.
		assertEquals(View.GONE, d.getButton(DialogInterface.BUTTON_NEUTRAL).getVisibility());
		// The positive answer restarts play with a full clock and a new board of 70 tiles.
		click(d, DialogInterface.BUTTON_POSITIVE);
		assertEquals(CData.GS_RUN, CGame.gameState);
		assertEquals(CUi.TIME_FULL, m.gameUi.timeBar.currentTime);
		assertEquals(70, tiles());
		CUi.iScore = 6;
		timeOut();
		d = dialog();
		assertEquals(m.getString(R.string.d_update), d.getButton(DialogInterface.BUTTON_NEUTRAL).getText().toString());
		click(d, DialogInterface.BUTTON_NEGATIVE);
		s.until(m, 7);
		assertEquals(0, m.iState);
		assertNull(m.gameView);
		// Leaving through the negative answer has stored the new best of 6.
		assertEquals(6, main.saveManager.getData("bestScore", 0));
		// in a challenge the score goes to the challenge, which then opens on History
		startGame();
		// The challenge is handed the score and cleared when the game ends; SL_ChallengesActivity,
		// with gameover set to 1, starts only after one more frame.
		SL_ScoreloopManager.setCurrentChallenge(new Challenge(new Money(java.math.BigDecimal.TEN)));
		timeOut();
		assertFalse(SL_ScoreloopManager.hasCurrentChallenge());
		s.frame(m);
		Intent next = shadowOf(m).getNextStartedActivity();
		assertEquals(SL_ChallengesActivity.class.getName(), next.getComponent().getClassName());
		assertEquals(1, next.getIntExtra("gameover", 0));
	}

	@Test
	public void aClearedBoardLeadsToStageTwo() {
		startGame();
		CBoard b = board();
		int[] p = pair();
		// Empties every tile except one linkable pair, so linking that pair clears the board.
		for (int i = 0; i < 108; i++)
			if (i != p[0] && i != p[1] && b.map[i] >= 0)
				b.disRole(i, i);
		CUi.iScore = 0;
		// With 40 time units left and the frame count one short of stage two's pace, the final
		// score is SCORE_ADDED[0] for the link plus the 40 + TIME_STEP[0] units left after the
		// link's bonus.
		m.gameUi.timeBar.currentTime = 40;
		m.gameUi.frames = CData.TIME_TOTALGAME[1] - 1;
		tap(p[0]);
		tap(p[1]);
		frames(CData.TIME_SHOWLINE + 1);
		assertTrue(b.bWin);
		// Runs at most 62 frames, waiting for the win display to end and the next stage to be
		// dealt.
		for (int i = 0; i < 62 && b.bWin; i++)
			s.frame(m);
		assertFalse(b.bWin);
		// the new stage's first time unit lasts its whole pace, the level-up frame included
		assertEquals(CUi.TIME_FULL, m.gameUi.timeBar.currentTime);
		frames(CData.TIME_TOTALGAME[1] - 2);
		assertEquals(CUi.TIME_FULL, m.gameUi.timeBar.currentTime);
		frames(1);
		assertEquals(CUi.TIME_FULL - 1, m.gameUi.timeBar.currentTime);
		assertEquals(1, main.iStage);
		assertEquals(CData.SCORE_ADDED[0] + 40 + CData.TIME_STEP[0], CUi.iScore);
		assertEquals(70, tiles());
		assertEquals("Lv 2", m.gameUi.strLevel);
		// At the last stage, levelUp leaves iStage where it is instead of going past the end of
		// stageStyleCount.
		main.iStage = CData.stageStyleCount.length - 1;
		main.levelUp();
		assertEquals(CData.stageStyleCount.length - 1, main.iStage);
	}

	@Test
	public void pauseStopsTheClockAndItsMenuLeadsBackToTheMenu() {
		startGame();
		m.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertTrue(CUi.bPause);
		assertTrue(m.gameView.game.spMask.isShow());
		// While paused, frames that reach the pace take no time unit.
		m.gameUi.frames = CData.TIME_TOTALGAME[0] - 1;
		frames(2);
		assertEquals(CUi.TIME_FULL, m.gameUi.timeBar.currentTime);
		Pause pause = Robolectric.buildActivity(Pause.class, shadowOf(m).getNextStartedActivity()).setup().get();
		pause.findViewById(R.id.button1).performClick();
		assertTrue(pause.isFinishing());
		assertFalse(CUi.bPause);
		assertFalse(m.gameView.game.spMask.isShow());
		tapButton(0);
		assertTrue(CUi.bPause);
		pause = Robolectric.buildActivity(Pause.class, shadowOf(m).getNextStartedActivity()).setup().get();
		pause.findViewById(R.id.button2).performClick();
		Help help = Robolectric.buildActivity(Help.class, shadowOf(pause).getNextStartedActivity()).setup().get();
		// Help clears main.bExitAbove while it is open, and a BACK press and release in Help sets
		// it again.
		assertFalse(main.bExitAbove);
		help.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		help.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
		assertTrue(help.isFinishing());
		assertTrue(main.bExitAbove);
		String board = board().getBoardString();
		pause.findViewById(R.id.button4).performClick();
		s.until(m, 7);
		assertEquals(0, m.iState);
		// Leaving through the pause menu saves the board string under gameBoard.
		assertEquals(board, main.saveManager.getData("gameBoard", ""));
	}

	@Test
	public void continueRestoresTheLeftGameAndAnEndedGameLeavesNone() {
		startGame();
		int[] p = pair();
		tap(p[0]);
		tap(p[1]);
		frames(CData.TIME_SHOWLINE + 1);
		String board = board().getBoardString();
		leaveThroughPauseMenu();
		m.findViewById(R.id.menu_btn_start).performClick();
		// Start finds a saved game and asks whether to continue; the positive answer restores the
		// board and score, and the negative answer later starts afresh with 70 tiles and a score
		// of 0.
		click(dialog(), DialogInterface.BUTTON_POSITIVE);
		toGame();
		assertEquals(board, board().getBoardString());
		assertEquals(CData.SCORE_ADDED[0], CUi.iScore);
		assertEquals("7", m.gameUi.scoreBar.text);
		leaveThroughPauseMenu();
		m.findViewById(R.id.menu_btn_start).performClick();
		click(dialog(), DialogInterface.BUTTON_NEGATIVE);
		toGame();
		assertEquals(0, CUi.iScore);
		assertEquals(70, tiles());
		timeOut();
		click(dialog(), DialogInterface.BUTTON_NEGATIVE);
		s.until(m, 7);
		main.saveManager.updateData("gameBoard", new String());	// an empty entry is no saved game either
		main.saveManager.writeDataToFile();
		m.findViewById(R.id.menu_btn_start).performClick();
		assertEquals(4, m.logo.state);	// on to the game, no continue dialog
		toGame();
		assertFalse(main.bContinue);
		assertEquals(2, m.iState);
	}
}
