/*
 * Launches main in two screen configurations and draws its frames. It checks that the logo view
 * starts in state 1 with the menu hidden, and that the menu appears only after at least four
 * seconds. It also checks that each menu button is shown and that its label is among the menu's
 * visible words. The two tests differ only in the screen height that main.PHight must report.
 */
package gt.labs.linlink.free;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The logo fades in, shows for four seconds and fades to the menu, in both screen variants. */
@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

	/**
	 * height is the value main.PHight must take under the test's qualifiers; the default
	 * configuration is expected to give 470.
	 */
	private void logoGivesWayToMenu(int height) throws InterruptedException {
		main activity = Screen.launch();
		assertEquals(height, main.PHight);
		Screen screen = new Screen();
		View menu = activity.findViewById(R.id.menuxml);
		long start = System.currentTimeMillis();
		// One frame runs the posted startup work so that the logo view has entered state 1 before
		// it is checked.
		screen.frame(activity);
		assertEquals(1, activity.logo.state);
		assertEquals(View.GONE, menu.getVisibility());
		screen.untilMenu(activity);
		assertTrue(System.currentTimeMillis() - start >= 4000);
		assertEquals(View.VISIBLE, menu.getVisibility());
		String words = Screen.words(menu);
		for (int id : new int[] { R.id.menu_btn_start, R.id.menu_btn_help, R.id.menu_btn_high, R.id.menu_btn_more,
				R.id.moregames, R.id.menu_btn_challenge, R.id.menu_btn_profile }) {
			View button = activity.findViewById(id);
			assertTrue(button.isShown());
			assertTrue(words.contains(((android.widget.Button) button).getText()));
		}
	}

	@Test
	@Config(qualifiers = "w320dp-h480dp")
	public void logoGivesWayToMenuOn480() throws InterruptedException {
		logoGivesWayToMenu(480);
	}

	@Test
	public void logoGivesWayToMenuOnOtherHeights() throws InterruptedException {
		logoGivesWayToMenu(470);
	}
}
