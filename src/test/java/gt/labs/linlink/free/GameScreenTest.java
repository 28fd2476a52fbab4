package gt.labs.linlink.free;

import static org.junit.Assert.*;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.View;

import engine.bitmap.res.CResources;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/** A new game drawn as the device would: background, the tiles from (20,30), the HUD where CPosData places it. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w320dp-h480dp")
public class GameScreenTest {
	@Test
	public void gameScreenShowsBoardAndHud() {
		main.bExitAboveActivity = false;	// as in a fresh process
		Screen screen = new Screen();
		main activity = screen.menu();
		View start = activity.findViewById(R.id.menu_btn_start);
		int[] at = new int[2];
		start.getLocationInWindow(at);
		start.performClick();
		// each frame may come on a canvas of its own, as with hardware rendering: the veil and the game draw on the latest
		Screen veil = new Screen(), last = new Screen();
		for (int i = 0; i < 100 && activity.logo.state != 5; i++)
			veil.frame(activity);
		assertEquals(Color.BLACK, veil.bitmap.getPixel(at[0] + start.getWidth() / 2, at[1] + start.getHeight() / 2));
		screen.until(activity, 5);
		last.frame(activity);
		Bitmap b = last.bitmap;
		CResources art = main.resLoad;

		// the background fills the margins, in one of its four colours
		int bg = b.getPixel(5, 300);
		boolean oneOfFour = false;
		for (Bitmap g : art.bground)
			oneOfFour |= g.getPixel(0, 0) == bg;
		assertTrue(Integer.toHexString(bg), oneOfFour);

		// the first tile: its backing at (20,30), its picture inset by 5 px; likewise the last one
		CBoard board = activity.gameView.game.board;
		int[][] tiles = { { 1, 1 }, { 10, 7 } };
		for (int[] t : tiles) {
			int x = 20 + (t[1] - 1) * 40, y = 30 + (t[0] - 1) * 40;
			CRole role = board.role[t[0] * CData.BOARD_TOTAL_COL + t[1]];
			assertEquals(art.back.getPixel(1, 1), b.getPixel(x + 1, y + 1));
			assertEquals(art.sprite[role.style].getPixel(15, 15), b.getPixel(x + 20, y + 20));
		}

		// the HUD: pause button, time bar and its line
		int[] p = CPosData.btnPos[0], t = CPosData.timebarPos[0];
		assertEquals(art.pause01.getPixel(1, 1), b.getPixel(p[0] + 1, p[1] + 1));
		assertEquals(art.timeline.getPixel(2, 2), b.getPixel(t[0] + 4, t[1] + 4));
		assertEquals(art.timebar.getPixel(0, 0), b.getPixel(t[0], t[1]));
	}
}
