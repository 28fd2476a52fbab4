/*
 * Plays through the Scoreloop challenge screens reached from main's menu, backed by an in-memory
 * Store. Before each test the store, the current challenge, the possible opponent and the static
 * pause and exit flags are reset. challenges draws main to its menu and opens
 * SL_ChallengesActivity through its controller. tab, list and rows read what a tab shows as text.
 * playedTo checks that the started game runs, applies the given ending and returns the challenges
 * screen reopened on History.
 */
package gt.labs.linlink.free.scoreloop;

import static org.junit.Assert.*;
import static gt.labs.linlink.free.Screen.click;
import static gt.labs.linlink.free.Screen.idle;
import static gt.labs.linlink.free.Screen.open;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.TabHost;
import android.widget.TextView;

import com.scoreloop.client.android.core.model.Challenge;
import com.scoreloop.client.android.core.model.Store;

import gt.labs.linlink.free.CData;
import gt.labs.linlink.free.CGame;
import gt.labs.linlink.free.CUi;
import gt.labs.linlink.free.Pause;
import gt.labs.linlink.free.R;
import gt.labs.linlink.free.Screen;
import gt.labs.linlink.free.main;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowTabHost.ShadowTabSpec;

/** From main's menu: the challenges screen, and challenges played to their end. */
@RunWith(RobolectricTestRunner.class)
public class ChallengesTest {
	final Screen screen = new Screen();
	/**
	 * Taken from Store.get after Store.reset before each test, so challenges and balances do not
	 * leak between tests.
	 */
	Store store;
	main m;

	@Before
	public void freshStore() {
		Store.reset();
		store = Store.get();
		SL_ScoreloopManager.setCurrentChallenge(null);
		SL_ScoreloopManager.setPossibleOpponent(null);
		main.bExitAboveActivity = false;
		CUi.bPause = false;
	}

	static String text(Activity a, int id) {
		return ((TextView) a.findViewById(id)).getText().toString();
	}

	static String dialogShown() {
		return shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString();
	}

	/** main drawn to its menu (the logo's four seconds taken off its clock), then its challenge button. */
	ActivityController<SL_ChallengesActivity> challenges() {
		m = screen.menu();
		click(m, R.id.menu_btn_challenge);
		return Screen.host(m, SL_ChallengesActivity.class);
	}

	/** The content of the tab shown after choosing it (Robolectric's TabHost keeps the tabs' views to itself). */
	static View tab(SL_ChallengesActivity c, String tag) {
		TabHost tabs = (TabHost) c.findViewById(R.id.tabhost);
		tabs.setCurrentTabByTag(tag);
		idle();
		return tabs.getCurrentView();
	}

	static ListView list(View tab) {
		return (ListView) tab.findViewById(R.id.challenges_list);
	}

	/** The words of each row of a list, rows separated by ",". */
	static String rows(ListView list) {
		// getView with no recycled view builds each row anew, so the text comes from the adapter
		// rather than from what the ListView happened to lay out.
		ListAdapter adapter = list.getAdapter();
		StringBuilder sb = new StringBuilder();
		for (int i = 0; i < adapter.getCount(); i++)
			sb.append(Screen.words(adapter.getView(i, null, list)).trim().replace('\n', ' ')).append(',');
		return sb.toString();
	}

	/** The game the challenge started, then the challenges screen it opens on History when it ends. */
	SL_ChallengesActivity playedTo(Runnable end) {
		// Ten frames let the started game reach GS_RUN before end runs. The idle afterwards
		// delivers what end posted, so the start of the challenges screen can be read.
		assertEquals(2, m.iState);
		for (int i = 0; i < 10; i++)
			screen.frame(m);
		assertEquals(CData.GS_RUN, CGame.gameState);
		end.run();
		idle();
		SL_ChallengesActivity c = open(m, SL_ChallengesActivity.class);
		assertEquals("HISTORY", ((TabHost) c.findViewById(R.id.tabhost)).getCurrentTabTag());
		assertFalse(SL_ScoreloopManager.hasCurrentChallenge());
		return c;
	}

	@Test
	public void tabsBalanceAndOpenChallengesOfOthers() {
		// Rich's win raises his balance so the store accepts his 1500 stake. That stake is above
		// the player's 1000, so the click on row 0 below must be refused.
		Challenge win = store.enterChallenge("Rich", 1000, null, 900);
		store.enterChallengeScore("Bob", win, 100);	// Rich now holds 2000 coins
		store.enterChallenge("Rich", 1500, null, 300);
		store.enterChallenge("Ann", 50, null, 200);
		store.enterChallenge(Store.DEVICE_LOGIN, 20, null, 10);	// the player's own, from an earlier game
		SL_ChallengesActivity c = challenges().get();
		String labels = "";
		for (String tag : new String[] { "NEW", "OPEN", "HISTORY", "HELP" })
			labels += ((ShadowTabSpec) Shadow.extract(shadowOf((TabHost) c.findViewById(R.id.tabhost)).getSpecByTag(tag))).getIndicatorLabel() + " ";
		assertEquals("New Open History Help ", labels);
		assertEquals(View.VISIBLE, c.findViewById(R.id.sl_curBalance).getVisibility());
		assertEquals("Your balance: 1000 coins", text(c, R.id.sl_curBalance));
		assertEquals("Open challenge (anyone may accept),Direct challenge (pick a player),", rows((ListView) tab(c, "NEW").findViewById(R.id.menu)));

		ListView open = list(tab(c, "OPEN"));
		// Rich's first challenge is missing from Open because Bob has already answered it. The
		// player's own challenge shows under the name Player.
		assertEquals("Rich 1500 coins,Ann 50 coins,Player 20 coins,", rows(open));
		shadowOf(open).performItemClick(2);	// own
		assertEquals(c.getString(R.string.error_message_self_challenge), dialogShown());
		shadowOf(open).performItemClick(0);	// more than the balance
		assertEquals(c.getString(R.string.error_balance_to_low), dialogShown());
		// Neither refusal starts an activity; each only shows an alert.
		assertNull(shadowOf(c).getNextStartedActivity());

		// The player's own earlier challenge shows in History as Pending against Anyone, because
		// nobody has accepted it.
		assertEquals("Anyone 20 coins Pending,", rows(list(tab(c, "HISTORY"))));
		assertTrue(Screen.words(tab(c, "HELP")).startsWith("Challenges\n"));
	}

	@Test
	public void openChallengeRejectedOrAcceptedAndWon() {
		store.enterChallenge("Bob", 30, null, 100);
		store.enterChallenge("Ann", 50, null, 200);
		ActivityController<SL_ChallengesActivity> host = challenges();
		SL_ChallengesActivity c = host.get();
		ListView open = list(tab(c, "OPEN"));
		shadowOf(open).performItemClick(0);
		// Pausing and stopping the host acts as if the confirm screen covers it. The later restart
		// and resume then reload the Open list as a real return would.
		host.pause().stop();	// under the confirm screen
		SL_ChallengeConfirmActivity bob = open(c, SL_ChallengeConfirmActivity.class);
		assertEquals("Opponent: Bob", text(bob, R.id.opponent_info));
		click(bob, R.id.reject_button);
		assertTrue(bob.isFinishing());
		assertFalse(SL_ScoreloopManager.hasCurrentChallenge());
		host.restart().resume();	// back on top: the Open list is loaded again
		idle();
		// Bob's rejected challenge has left Open, and only Ann's remains at index 0.
		assertEquals("Ann 50 coins,", rows(open));

		shadowOf(open).performItemClick(0);
		SL_ChallengeConfirmActivity confirm = open(c, SL_ChallengeConfirmActivity.class);
		assertTrue(text(confirm, R.id.challenge_info).startsWith("Stake: 50 coins."));
		click(confirm, R.id.accept_button);	// the game starts at once, the screens close
		assertTrue(confirm.isFinishing() && c.isFinishing());
		SL_ChallengesActivity history = playedTo(new Runnable() {
			public void run() {
				CUi.iScore = 300;	// beats Ann's 200
				// A time bar at 1 runs out within a few frames and ends the game at GS_OVER. The
				// loop gives up after 500 frames.
				m.gameUi.timeBar.currentTime = 1;
				for (int i = 0; i < 500 && CGame.gameState != CData.GS_OVER; i++)
					screen.frame(m);
			}
		});
		// Winning the 50-coin stake takes the balance from 1000 to 1050, and Ann ends at 950 after
		// losing her stake.
		assertEquals("Your balance: 1050 coins", text(history, R.id.sl_curBalance));
		ListView played = list(((TabHost) history.findViewById(R.id.tabhost)).getCurrentView());
		// Bob's rejected challenge also stays in History, listed ahead of the won one.
		assertEquals("Bob 30 coins Rejected,Ann 50 coins Won,", rows(played));
		shadowOf(played).performItemClick(1);
		assertTrue(dialogShown().endsWith("\nContestant's skill: 300"));
		assertEquals(950, store.balanceOf(store.enterUser("Ann")).getAmount().intValue());
	}

	@Test
	@Config(qualifiers = "w320dp-h480dp")
	public void directChallengeToARivalPlayedIsPending() {
		store.enterScore("Rival", 900);
		SL_ChallengesActivity c = challenges().get();
		assertEquals(480, main.PHight);	// the sl_challenges layout, not the "b" one
		shadowOf((ListView) tab(c, "NEW").findViewById(R.id.menu)).performItemClick(1);	// New: direct
		SL_ChallengeDirectActivity d = open(c, SL_ChallengeDirectActivity.class);
		assertEquals("Opponent: ---", text(d, R.id.opponent_info));
		click(d, R.id.choose_opponent_button);
		SL_highscoresActivity board = open(d, SL_highscoresActivity.class);
		shadowOf((ListView) board.findViewById(R.id.list_view)).performItemClick(0);
		d = open(board, SL_ChallengeDirectActivity.class);
		assertEquals("Opponent: Rival", text(d, R.id.opponent_info));
		assertEquals("Your balance: 1000 coins", text(d, R.id.new_challenge_balance));

		SeekBar stake = (SeekBar) d.findViewById(R.id.new_challenge_stake_slider);
		// At progress 0 the too-low warning shows and play is refused with the balance error. At
		// 200 the stake display follows the slider and play goes ahead.
		stake.setProgress(0);
		assertEquals(View.VISIBLE, d.findViewById(R.id.new_challenge_balance_too_low).getVisibility());
		click(d, R.id.new_challenge_play_button);
		assertEquals(d.getString(R.string.error_balance_to_low), dialogShown());
		stake.setProgress(200);
		assertEquals("200 coins", text(d, R.id.new_challenge_stake_display));
		click(d, R.id.new_challenge_play_button);	// the game starts at once, the screens close
		assertTrue(d.isFinishing() && board.isFinishing() && c.isFinishing());
		SL_ChallengesActivity history = playedTo(new Runnable() {
			public void run() {	// back key, then the pause menu's Menu: Submit
				m.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
				Pause p = open(m, Pause.class);
				click(p, R.id.button4);
				ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
			}
		});
		// The direct challenge stays Pending until Rival plays it, and the balance is still 1000
		// after the game.
		assertEquals("Rival 200 coins Pending,", rows(list(((TabHost) history.findViewById(R.id.tabhost)).getCurrentView())));
		assertEquals("Your balance: 1000 coins", text(history, R.id.sl_curBalance));
	}
}
