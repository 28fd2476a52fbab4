/*
 * Robolectric tests that drive the game's main activity through the Screen helpers into the
 * ScoreLoop screens, against the in-process Store that the controllers query. Each test seeds the
 * store with other players' scores, challenges or users. It then opens the leaderboard, a rival's
 * detail or the profile, and reads back rows, labels, button states and alert messages. Store
 * requests are answered later on the main looper rather than inside the call, which is why idle()
 * follows actions such as a spinner selection. Static state is reset before each test so that
 * nothing carries over from an earlier test.
 */
package gt.labs.linlink.free.scoreloop;

import static org.junit.Assert.*;
import static gt.labs.linlink.free.Screen.click;
import static gt.labs.linlink.free.Screen.idle;
import static gt.labs.linlink.free.Screen.open;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.scoreloop.client.android.core.model.Challenge;
import com.scoreloop.client.android.core.model.Session;
import com.scoreloop.client.android.core.model.Store;

import gt.labs.linlink.free.CGame;
import gt.labs.linlink.free.CUi;
import gt.labs.linlink.free.R;
import gt.labs.linlink.free.Screen;
import gt.labs.linlink.free.main;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;

/** From main's menu: the leaderboard and a rival, a score submitted from the lost dialog, the profile. */
@RunWith(RobolectricTestRunner.class)
public class ScoreLoopTest {
	final Screen screen = new Screen();
	Store store;
	main m;

	@Before
	public void freshStore() {
		// Store is a static singleton; reset gives a store holding only the device user Player
		// with 1000 coins, so one test's scores, buddies and challenges never reach another.
		Store.reset();
		store = Store.get();
		// These static values outlive a test, and clearing them keeps an earlier test's challenge
		// or exit flag from reaching this one.
		SL_ScoreloopManager.setCurrentChallenge(null);
		main.bExitAboveActivity = false;
	}

	/** Starts main and draws it to the menu; the logo's four seconds are taken off its clock. */
	main menu() {
		m = screen.menu();
		return m;
	}

	static String text(View v, int id) {
		return ((TextView) v.findViewById(id)).getText().toString();
	}

	/**
	 * Reads the message of the most recently shown alert dialog, whichever activity showed it.
	 */
	static String errorShown(Activity a) {
		return shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString();
	}

	/** "rank name score" of each row of the leaderboard. */
	static String rows(SL_highscoresActivity h) {
		ListView list = (ListView) h.findViewById(R.id.list_view);
		ListAdapter adapter = list.getAdapter();
		StringBuilder sb = new StringBuilder();
		for (int i = 0; i < adapter.getCount(); i++) {
			// Passing null as the recycled view makes the adapter build a fresh row each time; the
			// text comes out like "1 P0 1000,".
			View row = adapter.getView(i, null, list);
			sb.append(text(row, R.id.score_rank)).append(' ').append(text(row, R.id.player_name)).append(' ')
					.append(text(row, R.id.score_info)).append(',');
		}
		return sb.toString();
	}

	@Test
	public void leaderboardPagesRanksAndFindsThePlayer() {
		// Scores fall by 10 from P0 at 1000 to P28 at 720, so the first page of 25 rows ends at
		// rank 25 with P24 at 760.
		for (int i = 0; i < 29; i++)
			store.enterScore("P" + i, 1000 - 10 * i);
		store.enterScore("P0", 400);	// only a player's best counts
		click(menu(), R.id.menu_btn_help);
		SL_highscoresActivity h = open(m, SL_highscoresActivity.class);
		Button prev = (Button) h.findViewById(R.id.btn_load_prev), next = (Button) h.findViewById(R.id.btn_load_next);
		assertTrue(rows(h).startsWith("1 P0 1000,2 P1 990,"));
		assertTrue(rows(h).endsWith(",25 P24 760,"));
		assertFalse(prev.isEnabled());
		assertTrue(next.isEnabled());

		click(h, R.id.btn_show_me);	// no score yet
		assertEquals(h.getString(R.string.error_message_not_on_highscore_list), errorShown(h));

		// 29 players are above 715, so the device user is index 29. 29 - 29 % 25 = 25 puts them on
		// the page of rows 26 to 30. Because 25 + 25 < 30 is false, there is no next page.
		store.enterScore(Store.DEVICE_LOGIN, 715);	// rank 30, on the second page
		click(h, R.id.btn_show_me);
		assertEquals("26 P25 750,27 P26 740,28 P27 730,29 P28 720,30 Player 715,", rows(h));
		assertTrue(prev.isEnabled());
		assertFalse(next.isEnabled());
		click(h, R.id.btn_load_prev);
		assertTrue(rows(h).startsWith("1 P0 1000,"));
		assertTrue(next.isEnabled());
		click(h, R.id.btn_load_next);
		assertTrue(rows(h).startsWith("26 P25 750,"));

		// Row index 4 of the second page is rank 30, the device user's own row.
		shadowOf((ListView) h.findViewById(R.id.list_view)).performItemClick(4);	// yourself
		open(h, SL_profileActivity.class);
	}

	@Test
	@Config(qualifiers = "w320dp-h480dp")	// the 480 px layouts
	public void rivalShowsRecordAndBecomesABuddy() {
		store.enterScore("Bob", 900);
		store.enterScore("Ann", 800);
		store.enterScore(Store.DEVICE_LOGIN, 500);
		// Bob scores 300 in each stake-10 challenge, and the contestant wins only with a higher
		// score: 400 beats him, while 200 and 100 lose. That gives 2 won and 1 lost for Bob.
		for (int score : new int[] { 400, 200, 100 }) {	// Bob loses one, wins two
			Challenge c = store.enterChallenge("Bob", 10, null, 300);
			store.enterChallengeScore(Store.DEVICE_LOGIN, c, score);
		}
		click(menu(), R.id.menu_btn_help);
		assertEquals(480, main.PHight);
		SL_highscoresActivity h = open(m, SL_highscoresActivity.class);
		// Row 0 is Bob, the top score at 900.
		shadowOf((ListView) h.findViewById(R.id.list_view)).performItemClick(0);
		SL_highscoresActionActivity a = open(h, SL_highscoresActionActivity.class);
		assertEquals("Bob", text(a.getWindow().getDecorView(), R.id.ha_name));
		assertEquals("2", text(a.getWindow().getDecorView(), R.id.ha_won));
		assertEquals("1", text(a.getWindow().getDecorView(), R.id.ha_lost));

		click(a, R.id.btn_ha_add);
		assertEquals("Bob is now your buddy.", text(a.getWindow().getDecorView(), R.id.ha_hint_text));
		assertFalse(a.findViewById(R.id.btn_ha_add).isEnabled());

		Spinner lists = (Spinner) h.findViewById(R.id.search_list_spinner);
		assertEquals("1 Bob 900,2 Ann 800,3 Player 500,", rows(h));
		// Index 1 of the session's search lists is the buddies filter. Its load is answered on the
		// main looper, so idle() must run before the rows are read. Ann is not a buddy and drops
		// out.
		lists.setSelection(1);	// me and my buddies
		idle();
		assertEquals("Me and my buddies", lists.getSelectedItem().toString());
		assertEquals("1 Bob 900,2 Player 500,", rows(h));
	}

	@Test
	public void aRefusedAddLeavesTheRivalsRecordShownOnReturn() {
		store.enterScore("Bob", 900);
		click(menu(), R.id.menu_btn_help);
		SL_highscoresActivity h = open(m, SL_highscoresActivity.class);
		shadowOf((ListView) h.findViewById(R.id.list_view)).performItemClick(0);
		ActivityController<SL_highscoresActionActivity> host = Screen.host(h, SL_highscoresActionActivity.class);
		SL_highscoresActionActivity a = host.get();
		// The fresh store holds only Player, so Bob's old user id matches no account. The refusal
		// has reason REFUSED, which UserController passes to the observer's general failure, shown
		// as the network error.
		Store.reset();	// the server has lost Bob: it refuses the add
		click(a, R.id.btn_ha_add);
		assertEquals(a.getString(R.string.error_message_network), errorShown(a));
		// In the fresh store Bob again gets id 2 after Player, but with no challenges, so his
		// record reads 0 won.
		Store.get().enterScore("Bob", 900);
		host.pause().stop();
		// Running the activity through stop and restart is what brings the record back for the
		// checks below.
		host.restart().resume();
		idle();
		assertEquals("0", text(a.getWindow().getDecorView(), R.id.ha_won));
		assertEquals(View.GONE, a.findViewById(R.id.ha_hint_text).getVisibility());
		assertTrue(a.findViewById(R.id.btn_ha_add).isEnabled());
	}

	@Test
	public void updateOfTheLostDialogPutsTheScoreOnTheBoard() {
		store.enterScore("Ann", 900);
		click(menu(), R.id.menu_btn_start);
		screen.until(m, 5);
		// Player has no score yet, so 700 is kept as the best and ranks second behind Ann's 900.
		CUi.iScore = 700;	// a new best
		// With the time bar at 1, the frames below reach gameState 13, when the dialog used next
		// is shown. The 500-frame cap stops a game that never gets there from looping forever.
		m.gameUi.timeBar.currentTime = 1;
		for (int i = 0; i < 500 && CGame.gameState != 13; i++)
			screen.frame(m);
		AlertDialog lost = ShadowAlertDialog.getLatestAlertDialog();
		lost.getButton(AlertDialog.BUTTON_NEUTRAL).performClick();	// Update
		idle();
		SL_highscoresActivity h = open(m, SL_highscoresActivity.class);
		assertEquals("1 Ann 900,2 Player 700,", rows(h));

		click(h, R.id.btn_sl_back);	// the finished game goes back to the menu
		assertTrue(h.isFinishing());
		// Frames run until the game view is dropped, at most 500 of them, before checking main's
		// state.
		for (int i = 0; i < 500 && m.gameView != null; i++)
			screen.frame(m);
		assertNull(m.gameView);
		assertEquals(0, m.iState);
	}

	@Test
	public void profileUpdatesAndRefusesTakenNameAndBadEmail() {
		// Bob is registered with no score, so his login is taken but he is not on the board.
		store.enterUser("Bob");
		click(menu(), R.id.menu_btn_profile);
		SL_profileActivity p = open(m, SL_profileActivity.class);
		EditText name = (EditText) p.findViewById(R.id.name), email = (EditText) p.findViewById(R.id.email);
		assertEquals("Player", name.getText().toString());
		assertEquals("1000 coins", text(p.getWindow().getDecorView(), R.id.sl_probalance));

		// The store compares logins ignoring case, so "bob" is refused as taken.
		name.setText("bob");
		click(p, R.id.update_profile_button);
		assertEquals(p.getString(R.string.error_message_name_already_taken), errorShown(p));
		name.setText("Neo");
		// The store's e-mail pattern needs a dot after the @, so "neo@mail" is refused as invalid
		// before any taken check.
		email.setText("neo@mail");
		click(p, R.id.update_profile_button);
		assertEquals(p.getString(R.string.error_message_invalid_email_format), errorShown(p));
		// Nothing was stored after either refusal, so the session user's login is still Player.
		assertEquals("Player", Session.getCurrentSession().getUser().getLogin());

		email.setText("neo@mail.example");
		click(p, R.id.update_profile_button);
		assertEquals("Neo", Session.getCurrentSession().getUser().getLogin());
		// enterUser finds an account by login before adding one, so this comparison holds only if
		// the rename reached the store.
		assertEquals(Session.getCurrentSession().getUser(), store.enterUser("Neo"));	// the store holds the new name
	}
}
