/*
 * Drives a CFade owned by a LogoMovie one listener call at a time on a 4x4 white bitmap. It checks
 * the whole cycle through the fade's alpha and state and the logo's state: the fade-out darkens to
 * opaque black, and changeContent starts a fade-in that runs down to 0.
 */
package gt.labs.linlink.free;

import static org.junit.Assert.*;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;

import engine.manager.CFade;
import engine.manager.SaveManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CFadeTest {
	/** A fade-out darkens step by step and calls changeContent once at 255; the fade-in it starts clears to 0 and ends in state 3. */
	@Test
	public void fadeOutCallsChangeContentThenFadeInEnds() {
		main m = Robolectric.buildActivity(main.class).get();
		main.saveManager = new SaveManager();
		main.saveManager.gameStoreData = m.getSharedPreferences("MySaveFile1", Context.MODE_PRIVATE);
		LogoMovie logo = new LogoMovie(m, new View(m));
		CFade fade = logo.fade;
		Bitmap screen = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888);
		screen.eraseColor(Color.WHITE);
		fade.setDraw(new Canvas(screen), new Paint());
		// Starting fully clear makes the number of listener calls needed to reach 255 cover the
		// whole fade-out.
		fade.alpha = 0;
		fade.fadeOut();
		int frames = 0;
		while (logo.state == 0) {
			assertTrue(fade.alpha < 255);
			fade.listener();
			frames++;
		}
		assertEquals(1, logo.state);
		assertEquals(255, fade.alpha);
		// At alpha 255 the fade covers the white bitmap with opaque black.
		assertEquals(Color.BLACK, screen.getPixel(0, 0));
		assertTrue("a few frames, not one", frames > 5);

		// changeContent started the fade-in: it runs down to 0, then reports state 3
		for (int i = 0; i < 100 && fade.alpha > 0; i++) {
			assertNotEquals(3, fade.state);
			fade.listener();
		}
		// The loop above stops after 100 calls, so a fade-in that never reaches 0 fails here
		// instead of hanging.
		assertEquals(3, fade.state);
		assertEquals(1, logo.state);
	}
}
