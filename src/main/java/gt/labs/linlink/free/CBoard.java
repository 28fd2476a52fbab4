package gt.labs.linlink.free;

import android.content.res.Resources;

import engine.bitmap.CMotion;
import engine.bitmap.CMotionManager;
import engine.bitmap.CPos;
import engine.sound.CSfxManager;

import java.util.ArrayList;
import java.util.Collections;

/**
 * The 12 x 9 grid: its one-cell border stays empty, the inner 10 rows x 7 columns hold the tiles.
 * A cell is addressed by row * BOARD_TOTAL_COL + col; map holds its picture, or -1 when empty.
 */
public class CBoard {
	public boolean bWin = false;
	public int iCurrent = 0;
	public int iChoosed = 0;

	static final int ROWS = CData.BOARD_TOTAL_ROW;
	static final int COLS = CData.BOARD_TOTAL_COL;

	Resources mres;
	CMotionManager mm;
	CGame game;

	int[] map = new int[ROWS * COLS];
	CRole[] role = new CRole[ROWS * COLS];
	CBox[] box = new CBox[ROWS * COLS];
	CLine[] line = new CLine[ROWS * COLS];
	ArrayList<Integer> shown = new ArrayList<Integer>();

	// The first tile chosen (-1: none), the cell pressed, the cursor cell.
	int first = -1;
	int pressed = -1;
	int cursor = COLS + 1;
	CMotion spFocus;

	public CBoard(Resources res, CMotionManager mm, CGame game) {
		mres = res;
		this.mm = mm;
		this.game = game;
	}

	public void init() {
		for (int i = 0; i < map.length; i++) {
			int row = i / COLS, col = i % COLS;
			int x = CPosData.deskPos[0] + CData.SP_WIDTH * (col - 1);
			int y = CPosData.deskPos[1] + CData.SP_HEIGHT * (row - 1);
			map[i] = -1;
			line[i] = new CLine(mres, mm, x, y, row, col);
			line[i].init(i);
			if (inner(i)) {
				role[i] = new CRole(mres, mm, x, y, row, col);
				role[i].init(i);
				box[i] = new CBox(mres, mm, x, y, row, col);
				box[i].init(i);
			}
		}
		spFocus = new CMotion(main.resLoad.focus, new int[][] { { 0, 1 } });
		spFocus.setPlaySpd(8);
		spFocus.setDepth(5);
		spFocus.hide();
		mm.add(spFocus);

		if (main.bContinue) {
			main.iStage = main.saveManager.getData("gameStage", 0);
			CUi.iScore = main.saveManager.getData("gameScore", 0);
			String[] s = main.saveManager.getData("gameBoard", "").split(",");
			int n = 0;
			for (int i = 0; i < map.length; i++) {
				if (inner(i)) {
					map[i] = Integer.parseInt(s[n++]);
				}
			}
			show();
		} else {
			main.iStage = 0;
			CUi.iScore = 0;
			reborn();
		}
	}

	boolean inner(int i) {
		int row = i / COLS, col = i % COLS;
		return row > 0 && row < ROWS - 1 && col > 0 && col < COLS - 1;
	}

	/** Deals pairs of stageStyleCount[iStage] pictures, taken at random, over the inner cells. */
	public void reborn() {
		ArrayList<Integer> pics = new ArrayList<Integer>();
		for (int i = 0; i < CData.STYLE_COUNT; i++) {
			pics.add(i);
		}
		Collections.shuffle(pics, game.rd);
		int count = CData.stageStyleCount[main.iStage];
		ArrayList<Integer> tiles = new ArrayList<Integer>();
		for (int k = 0; k < CData.SQURE_TOTAL; k++) {
			tiles.add(pics.get(k / 2 % count));
		}
		deal(tiles);
	}

	/** Puts the tiles, shuffled, into the cells that hold one now (all inner cells when dealing). */
	void deal(ArrayList<Integer> tiles) {
		Collections.shuffle(tiles, game.rd);
		int n = 0;
		for (int i = 0; i < map.length; i++) {
			if (inner(i) && (tiles.size() == CData.SQURE_TOTAL || map[i] >= 0)) {
				map[i] = tiles.get(n++);
			}
		}
		show();
	}

	/** Shows every tile as map says and clears the choice. */
	void show() {
		int left = 0;
		for (int i = 0; i < map.length; i++) {
			if (role[i] == null) {
				continue;
			}
			box[i].hide();
			if (map[i] >= 0) {
				left++;
				role[i].style = map[i];
				role[i].changeRole();
				role[i].show();
			} else {
				role[i].hide();
			}
		}
		hideLine();
		first = -1;
		bWin = left == 0;
	}

	public void resetRandom() {
		ArrayList<Integer> tiles = new ArrayList<Integer>();
		for (int i = 0; i < map.length; i++) {
			if (map[i] >= 0) {
				tiles.add(map[i]);
			}
		}
		deal(tiles);
	}

	int cell(float x, float y) {
		int col = (int) Math.floor((x - CPosData.deskPos[0]) / CData.SP_WIDTH) + 1;
		int row = (int) Math.floor((y - CPosData.deskPos[1]) / CData.SP_HEIGHT) + 1;
		if (col < 1 || col > COLS - 2 || row < 1 || row > ROWS - 2) {
			return -1;
		}
		return row * COLS + col;
	}

	public void onPress(float x, float y) {
		pressed = cell(x, y);
	}

	public void onRelease(float x, float y) {
		int c = cell(x, y);
		if (c >= 0 && c == pressed) {
			cursor = c;
			choose(c);
		}
		pressed = -1;
	}

	/** 1 left, 2 right, 3 up, 4 down move the cursor over the inner cells; 5 chooses. */
	public void keyDown(int direct) {
		int row = cursor / COLS, col = cursor % COLS;
		switch (direct) {
		case CData.DIRECT_LEFT:
			col = Math.max(1, col - 1);
			break;
		case CData.DIRECT_RIGHT:
			col = Math.min(COLS - 2, col + 1);
			break;
		case CData.DIRECT_UP:
			row = Math.max(1, row - 1);
			break;
		case CData.DIRECT_DOWN:
			row = Math.min(ROWS - 2, row + 1);
			break;
		case 5:
			choose(cursor);
			break;
		}
		cursor = row * COLS + col;
		spFocus.setPos(role[cursor].x, role[cursor].y);
		spFocus.show();
	}

	void choose(int c) {
		if (map[c] < 0 || c == first) {
			return;
		}
		ArrayList<Integer> path = first < 0 ? null : path(first, c);
		if (path != null) {
			for (int k = 0; k < path.size(); k++) {
				int i = path.get(k);
				CLine l = line[i];
				if (k == 0 || k == path.size() - 1) {
					int j = k == 0 ? 0 : k - 1;
					l.show(pos(path.get(j)), pos(path.get(j + 1)));
				} else {
					l.show(pos(path.get(k - 1)), pos(path.get(k + 1)));
				}
				shown.add(i);
			}
			iCurrent = first;
			iChoosed = c;
			first = -1;
			box[c].show();
			sound(CSfxManager.SFX_LINE);
			CGame.gameState = CData.GS_LINE;
			return;
		}
		sound(first < 0 ? CSfxManager.SFX_CHOOSE : CSfxManager.SFX_ERROR);
		if (first >= 0) {
			box[first].hide();
		}
		first = c;
		box[c].show();
	}

	CPos pos(int i) {
		return new CPos(i % COLS, i / COLS);
	}

	void sound(int i) {
		if (CData.bSoundEffect) {
			game.gameView.sfx.play(i);
		}
	}

	/**
	 * The cells, a to b, of the shortest path of at most three straight segments through empty
	 * cells that joins two tiles of one picture; null when there is none. Each path goes a, then
	 * along a's row or column to a turn, straight across to the row or column of b, then to b.
	 */
	ArrayList<Integer> path(int a, int b) {
		if (a == b || map[a] < 0 || map[a] != map[b]) {
			return null;
		}
		int ar = a / COLS, ac = a % COLS, br = b / COLS, bc = b % COLS;
		ArrayList<Integer> best = null;
		for (int k = 0; k < COLS + ROWS; k++) {
			int p = k < COLS ? ar * COLS + k : (k - COLS) * COLS + ac;
			int q = k < COLS ? br * COLS + k : (k - COLS) * COLS + bc;
			ArrayList<Integer> cells = new ArrayList<Integer>();
			if (free(p, a, b) && free(q, a, b) && walk(a, p, cells) && walk(p, q, cells) && walk(q, b, cells)) {
				cells.add(b);
				if (best == null || cells.size() < best.size()) {
					best = cells;
				}
			}
		}
		return best;
	}

	boolean free(int p, int a, int b) {
		return p == a || p == b || map[p] < 0;
	}

	/** Adds the cells from p (included) to q (left out) to cells; false if one between is taken. */
	boolean walk(int p, int q, ArrayList<Integer> cells) {
		int step = p / COLS == q / COLS ? 1 : COLS;
		if (q < p) {
			step = -step;
		}
		for (int i = p; i != q; i += step) {
			if (i != p && map[i] >= 0) {
				return false;
			}
			cells.add(i);
		}
		return true;
	}

	void hideLine() {
		for (int i : shown) {
			line[i].hide();
		}
		shown.clear();
	}

	public void disRole(int a, int b) {
		map[a] = -1;
		map[b] = -1;
		role[a].hide();
		role[b].hide();
		box[a].hide();
		box[b].hide();
		hideLine();
		bWin = true;
		for (int i = 0; i < map.length; i++) {
			if (map[i] >= 0) {
				bWin = false;
			}
		}
	}

	/** Shows the frames on the first pair that links. */
	public void hint() {
		for (int a = 0; a < map.length; a++) {
			for (int b = a + 1; b < map.length; b++) {
				if (path(a, b) != null) {
					box[a].show();
					box[b].show();
					return;
				}
			}
		}
	}

	/** The inner cells' pictures, comma separated, row by row (-1 for an empty cell). */
	public String getBoardString() {
		StringBuilder sb = new StringBuilder();
		for (int i = 0; i < map.length; i++) {
			if (inner(i)) {
				sb.append(sb.length() > 0 ? "," : "").append(map[i]);
			}
		}
		return sb.toString();
	}

	public void release() {
		for (int i = 0; i < map.length; i++) {
			line[i].release();
			if (role[i] != null) {
				role[i].release();
				box[i].release();
			}
		}
		spFocus.release();
		spFocus = null;
	}
}
