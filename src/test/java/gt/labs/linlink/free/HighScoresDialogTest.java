/*
 * Checks under Robolectric with native graphics that the high-scores dialog shows the stored best
 * score. It writes the score into shared preferences, launches main and opens the dialog. It then
 * finds the scores view by id 1 and checks its size and text, and checks that drawing it puts
 * pixels on a bitmap.
 */
package gt.labs.linlink.free;

import static org.junit.Assert.*;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;

import engine.manager.CScoresView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class HighScoresDialogTest {
	/** The high-scores dialog shows the stored best score. */
	@Test
	public void dialogShowsStoredBest() {
		// The score is committed before launch so that main can read it when it starts.
		RuntimeEnvironment.getApplication().getSharedPreferences("MySaveFile1", Context.MODE_PRIVATE).edit()
				.putInt("bestScore", 4321).commit();
		main m = Screen.launch();
		m.showMyDialog(main.DIALOG_ID_HIGHSCORES);
		Screen.idle();
		Dialog d = ShadowDialog.getLatestDialog();
		assertTrue(d.isShowing());
		CScoresView sv = (CScoresView) d.findViewById(1);
		assertTrue(sv.isShown() && sv.getWidth() >= 240 && sv.getHeight() >= 60);
		assertEquals("Best: 4321", sv.text);
		// Native graphics mode makes draw write real pixels. The 240 by 60 loop stays inside the
		// bitmap because the size check above guarantees at least that much.
		Bitmap b = Bitmap.createBitmap(sv.getWidth(), sv.getHeight(), Bitmap.Config.ARGB_8888);
		sv.draw(new Canvas(b));
		int lit = 0;
		for (int x = 0; x < 240; x++)
			for (int y = 0; y < 60; y++)
				if (b.getPixel(x, y) != 0)
					lit++;
		// More than 50 non-transparent pixels shows that the text was actually painted, not only
		// stored in sv.text.
		assertTrue("text drawn", lit > 50);
	}
}
