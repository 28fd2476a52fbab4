/*
 * Drives main's menu buttons and back key, following clicks into the options dialog, the COption
 * settings list, AboutMe and the exit dialog. dialog and press act on the latest dialog and then
 * run the main looper so that click handlers finish. click returns the intent of the next activity
 * the click started. Other tests use these static helpers too. main.bExitAboveActivity is static,
 * so it is reset before each test.
 */
package gt.labs.linlink.free;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.media.SoundPool;
import android.os.Process;
import android.view.KeyEvent;
import android.widget.ListView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowProcess;
import org.robolectric.util.ReflectionHelpers;

/** From main's menu: options dialog, settings, about and more games, quit. */
@RunWith(RobolectricTestRunner.class)
public class MenuTest {
	Screen s = new Screen();

	@Before
	public void guard() {
		main.bExitAboveActivity = false;
	}

	static AlertDialog dialog() {
		return (AlertDialog) ShadowDialog.getLatestDialog();
	}

	/** Clicks a button of the latest dialog; the click arrives through the main looper. */
	static void press(int which) {
		dialog().getButton(which).performClick();
		Screen.idle();
	}

	static Intent click(main m, int id) {
		m.findViewById(id).performClick();
		return shadowOf(m).getNextStartedActivity();
	}

	@Test
	public void optionsDialogOpensHelpSettingsOrNothing() {
		main m = s.menu();
		int[] which = { AlertDialog.BUTTON_POSITIVE, AlertDialog.BUTTON_NEUTRAL, AlertDialog.BUTTON_NEGATIVE };
		String[] next = { Help.class.getName(), COption.class.getName(), null };
		for (int i = 0; i < 3; i++) {
			// The high-scores button opens the options dialog, not an activity, so no intent is
			// expected. The three buttons lead to Help, COption and no activity, in the order of
			// which and next.
			assertNull(click(m, R.id.menu_btn_high));
			press(which[i]);
			Intent it = shadowOf(m).getNextStartedActivity();
			assertEquals(next[i], it == null ? null : it.getComponent().getClassName());
			assertFalse(dialog().isShowing());
			assertFalse(main.bExitAboveActivity);
		}
	}

	/** Ticks the sound and vibration switches in COption (list rows 1 and 2), then leaves by confirm (row 4) or back. */
	static void settings(main m, boolean confirm) {
		m.findViewById(R.id.menu_btn_high).performClick();
		press(AlertDialog.BUTTON_NEUTRAL);
		// COption is built from the intent the neutral button started, so it runs exactly as main
		// launched it.
		COption o = Robolectric.buildActivity(COption.class, shadowOf(m).getNextStartedActivity()).setup().get();
		ListView list = o.getListView();
		shadowOf(list).performItemClick(1);
		shadowOf(list).performItemClick(2);
		if (confirm)
			shadowOf(list).performItemClick(4);
		else
			o.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertTrue(o.isFinishing());
	}

	static boolean pressSounds(main m) {
		// The SoundPool is read from a private field of main.sfx so its shadow can record plays.
		// Clearing it first means only the sound caused by this click counts.
		SoundPool pool = ReflectionHelpers.getField(m.sfx, "pool");
		shadowOf(pool).clearPlayed();
		click(m, R.id.menu_btn_help);
		return shadowOf(pool).wasResourcePlayed(R.raw.sfx_press);
	}

	@Test
	public void settingsAreSavedReadAtNextStartAndObeyed() {
		main m = s.menu();
		// nothing stored yet: both effects start off
		assertFalse(CData.bSoundEffect || CData.bVibrateEffect);
		assertFalse(pressSounds(m));
		settings(m, true);
		assertEquals(1, main.saveManager.getData("soundEffects", 0));
		assertEquals(1, main.saveManager.getData("vibrateEffects", 0));
		assertTrue(CData.bSoundEffect && CData.bVibrateEffect);
		// Switching vibration on leaves the vibrator running right after the confirm.
		assertTrue(shadowOf(main.vibrator).isVibrating());
		assertTrue(pressSounds(m));
		// The second round of ticks toggles both switches from on to off. Leaving by back instead
		// of confirm still stores 0 for both.
		settings(m, false);
		assertEquals(0, main.saveManager.getData("soundEffects", 1));
		assertFalse(CData.bSoundEffect || CData.bVibrateEffect);
		assertFalse(pressSounds(m));
		// a new process starts with both flags on; the logo reads the stored switches again
		CData.bSoundEffect = CData.bVibrateEffect = true;
		Screen.launch();
		assertFalse(CData.bSoundEffect || CData.bVibrateEffect);
	}

	@Test
	public void aboutClosesOrOpensMoreGamesAsTheMenuDoes() {
		main m = s.menu();
		for (int b : new int[] { R.id.button1, R.id.button2 }) {
			Intent it = click(m, R.id.menu_btn_more);
			assertEquals(AboutMe.class.getName(), it.getComponent().getClassName());
			AboutMe a = Robolectric.buildActivity(AboutMe.class, it).setup().get();
			a.findViewById(b).performClick();
			assertTrue(a.isFinishing());
			assertFalse(main.bExitAboveActivity);
			it = shadowOf(a).getNextStartedActivity();
			assertEquals(b == R.id.button1 ? null : main.urlMobile, it == null ? null : it.getDataString());
		}
		Intent it = click(m, R.id.moregames);
		assertEquals(Intent.ACTION_VIEW, it.getAction());
		assertEquals(main.urlMobile, it.getDataString());
	}

	@Test
	public void backOnTheMenuAsksAndOkEndsTheApp() {
		main m = s.menu();
		KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
		assertTrue(m.onKeyDown(KeyEvent.KEYCODE_BACK, back));
		press(AlertDialog.BUTTON_NEGATIVE);
		s.frame(m);
		// Negative dismisses the exit question, and the logo view stays in state 3, the menu.
		// Positive moves it to state 8, and frames are then drawn until state 9, where the process
		// is killed and the activity finishes.
		assertEquals(3, m.logo.state);
		m.onKeyDown(KeyEvent.KEYCODE_BACK, back);
		press(AlertDialog.BUTTON_POSITIVE);
		assertEquals(8, m.logo.state);
		assertFalse(m.isFinishing());
		s.until(m, 9);
		assertTrue(ShadowProcess.wasKilled(Process.myPid()));
		assertTrue(m.isFinishing());
	}
}
