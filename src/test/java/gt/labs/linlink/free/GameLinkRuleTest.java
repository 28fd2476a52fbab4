package gt.labs.linlink.free;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.res.Resources;

import engine.bitmap.CMotionManager;
import engine.bitmap.res.CResources;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The link rule on CBoard: at most three straight segments (two turns) through empty cells. */
@RunWith(RobolectricTestRunner.class)
public class GameLinkRuleTest {

	static int at(int row, int col) {
		return row * CData.BOARD_TOTAL_COL + col;
	}

	/** The cells of the path from a to b, as "row,col row,col ..."; "none" when they don't link. */
	static String path(CBoard board, int a, int b) {
		java.util.ArrayList<Integer> p = board.path(a, b);
		if (p == null) {
			return "none";
		}
		StringBuilder sb = new StringBuilder();
		for (int i : p) {
			sb.append(sb.length() > 0 ? " " : "").append(i / 9).append(',').append(i % 9);
		}
		return sb.toString();
	}

	@Test
	public void pathsOfAtMostTwoTurns() {
		Resources res = RuntimeEnvironment.getApplication().getResources();
		main.resLoad = new CResources(RuntimeEnvironment.getApplication());
		main.resLoad.loadResources();
		main.bContinue = false;
		CBoard board = new CBoard(res, new CMotionManager(), new CGame(res, null));
		board.init();
		// Every inner cell holds a picture of its own; the cases below empty cells and pair tiles.
		for (int i = 0; i < board.map.length; i++) {
			board.map[i] = board.inner(i) ? 100 + i : -1;
		}
		int[] m = board.map;
		m[at(2, 2)] = m[at(2, 3)] = 7;
		assertEquals("2,2 2,3", path(board, at(2, 2), at(2, 3)));
		m[at(2, 4)] = 7;
		assertEquals("none", path(board, at(2, 2), at(2, 4)));
		m[at(2, 3)] = -1;
		assertEquals("2,2 2,3 2,4", path(board, at(2, 2), at(2, 4)));
		// one turn
		m[at(4, 3)] = 7;
		m[at(3, 3)] = -1;
		assertEquals("2,2 2,3 3,3 4,3", path(board, at(2, 2), at(4, 3)));
		// two turns, round the filled cells between
		m[at(6, 2)] = m[at(6, 5)] = 8;
		m[at(5, 2)] = m[at(5, 3)] = m[at(5, 4)] = m[at(5, 5)] = -1;
		assertEquals("6,2 5,2 5,3 5,4 5,5 6,5", path(board, at(6, 2), at(6, 5)));
		// round the empty border
		m[at(1, 2)] = m[at(1, 5)] = 9;
		assertEquals("1,2 0,2 0,3 0,4 0,5 1,5", path(board, at(1, 2), at(1, 5)));
		m[at(3, 1)] = m[at(6, 1)] = 9;
		assertEquals("3,1 3,0 4,0 5,0 6,0 6,1", path(board, at(3, 1), at(6, 1)));
		// three turns are too many: 8,2 down to 9,2, right to 9,3, down to 10,3, right to 10,4
		m[at(8, 2)] = m[at(10, 4)] = 10;
		m[at(9, 2)] = m[at(9, 3)] = m[at(10, 3)] = -1;
		assertEquals("none", path(board, at(8, 2), at(10, 4)));
		// two pictures that differ never link, even side by side
		m[at(9, 3)] = 11;
		m[at(9, 2)] = 12;
		assertEquals("none", path(board, at(9, 2), at(9, 3)));
		assertNull(board.path(at(2, 2), at(2, 2)));
	}
}
