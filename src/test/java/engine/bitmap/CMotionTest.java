/*
 * Robolectric tests, using native graphics so that pixels can be read back, of a frame-based
 * sprite and of a manager that paints sprites by depth. The first test draws onto a 4x4 white
 * bitmap and reads one pixel after each paint to follow frames, actions, looping, scaling and
 * cuts. The second test overrides paint to log names and checks the order in which the manager
 * calls them.
 */
package engine.bitmap;

import static org.junit.Assert.*;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CMotionTest {
	/**
	 * An ARGB_8888 bitmap filled with a single colour, so any pixel it covers shows which frame
	 * was drawn.
	 */
	static Bitmap solid(int color, int w, int h) {
		Bitmap b = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
		b.eraseColor(color);
		return b;
	}

	/** paint() shows the frame drawn, then steps: one frame each setPlaySpd calls; show(n) hides after n plays. */
	@Test
	public void animationStepsAndPlays() {
		Bitmap screen = solid(Color.WHITE, 4, 4);
		// Three frames and two actions: the asserts show action 0 playing red then green, and
		// action 1 playing blue then red.
		CMotion m = new CMotion(new Bitmap[] { solid(Color.RED, 2, 2), solid(Color.GREEN, 2, 2), solid(Color.BLUE, 3, 1) },
				new int[][] { { 0, 1 }, { 2, 0 } });
		m.mcanvas = new Canvas(screen);
		m.mpaint = new Paint();
		m.setPos(1, 1);
		m.setPlaySpd(2);
		m.show(2);
		// At speed 2 each frame is painted twice, so two plays of the two-frame action take eight
		// paints, and the sprite is hidden after the last one.
		int[] want = { Color.RED, Color.RED, Color.GREEN, Color.GREEN, Color.RED, Color.RED, Color.GREEN, Color.GREEN };
		for (int i = 0; i < want.length; i++) {
			assertTrue("shown before paint " + i, m.isShow());
			m.paint();
			assertEquals("paint " + i, want[i], screen.getPixel(1, 1));
		}
		assertFalse(m.isShow());
		// Pixel (0,0) lies outside the sprite drawn at (1,1), so it stays white.
		assertEquals(Color.WHITE, screen.getPixel(0, 0));

		// changeAction starts the new action at its first frame and takes its size; show() loops
		m.changeAction(1);
		assertEquals(3, m.width);
		assertEquals(1, m.height);
		m.setPlaySpd(1);
		m.show();
		int[] loop = { Color.BLUE, Color.RED, Color.BLUE, Color.RED, Color.BLUE };
		for (int c : loop) {
			m.paint();
			assertEquals(c, screen.getPixel(1, 1));
		}
		assertTrue(m.isShow());

		// setScale stretches the frame; a cut draws only its block
		CMotion cut = new CMotion(solid(Color.BLACK, 4, 4), new CBlock(1, 1, 1, 1));
		cut.addAction(solid(Color.YELLOW, 4, 4), new CBlock(0, 0, 2, 2));
		cut.changeAction(1);
		assertEquals(2, cut.width);
		cut.setScale(4, 4);
		// The cut shares the first sprite's canvas; the 2x2 yellow block, stretched by setScale,
		// reaches pixel (3,3).
		cut.mcanvas = m.mcanvas;
		cut.paint();
		assertEquals(Color.YELLOW, screen.getPixel(3, 3));
	}

	static ArrayList<String> log = new ArrayList<String>();

	static CMotion sprite(final String name, int depth) {
		CMotion m = new CMotion(solid(Color.RED, 1, 1)) {
			public void paint() {
				log.add(name);
			}
		};
		m.setDepth(depth);
		return m;
	}

	@Test
	public void managerPaintsShownSpritesByDepth() {
		log.clear();
		CMotionManager mm = new CMotionManager();
		mm.add(sprite("a3", 3));
		mm.add(sprite("b1", 1));
		CMotion c = sprite("c1", 0);
		mm.add(c);
		// c1's depth is raised after it was added, so sort is needed; b1 and c1 share depth 1, and
		// the expected log keeps b1 before c1, the order they were added in.
		c.setDepth(1);
		mm.sort();
		Canvas canvas = new Canvas();
		mm.setDraw(canvas, new Paint());
		// Sprites added after sort and setDraw still appear in depth order and receive the
		// manager's canvas; the hidden sprite is never painted.
		CMotion late = sprite("d2", 2);
		mm.add(late);
		mm.add(sprite("e0", 0));
		CMotion hidden = sprite("f0", 0);
		hidden.hide();
		mm.add(hidden);
		mm.paint();
		assertEquals(Arrays.asList("e0", "b1", "c1", "d2", "a3"), log);
		assertSame(canvas, late.mcanvas);
	}
}
