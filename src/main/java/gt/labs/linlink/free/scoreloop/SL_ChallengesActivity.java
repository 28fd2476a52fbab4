/*
 * Shows a tabbed screen of Scoreloop challenges with four tabs: a menu for starting open or direct
 * challenges, a list of open challenges, the user's challenge history, and a help page. Selecting
 * the open or history tab clears both lists and asks the shared ChallengesController for that
 * list. Its observer then fills the list of whichever tab is current when the reply arrives.
 * onCreate also starts a user update whose reply shows the formatted balance and requests ads.
 * Every resume after the first reselects the last tab, which reloads its list.
 */
package gt.labs.linlink.free.scoreloop;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TabHost;
import android.widget.TextView;

import com.google.ads.AdSenseSpec;
import com.google.ads.GoogleAdView;
import com.scoreloop.client.android.core.controller.ChallengesController;
import com.scoreloop.client.android.core.controller.RequestController;
import com.scoreloop.client.android.core.controller.RequestControllerObserver;
import com.scoreloop.client.android.core.controller.UserController;
import com.scoreloop.client.android.core.model.Challenge;
import com.scoreloop.client.android.core.model.Session;
import com.scoreloop.client.android.core.model.User;

import gt.labs.linlink.free.R;
import gt.labs.linlink.free.main;

import java.util.List;

public class SL_ChallengesActivity extends SL_BaseActivity {
	/**
	 * Intent extra key read in onCreate (default 0). A value of 1 opens the history tab instead of
	 * the default tab.
	 */
	public static final String FLAG = "gameover";
	GoogleAdView adView = null;
	AdSenseSpec adSenseSpec = null;

	static final int DEFAULT_SCORE_VALUE = 0;
	static final String EXTRA_HIGH_SCORES_SELECTION_MODE = "HIGH_SCORES_SELECTION_MODE";

	private static final String KEYWORDS = "linlink+game+android+games+android application+android devices+online games+music+movie+movies+music+video+download";
	private static final String COMPANY_NAME = "Example Studio";
	private static final String APP_NAME = "LinLink";
	private static final String CLIENT_ID = "YOUR_ADSENSE_CLIENT_ID";
	private static final String CHANNEL_ID = "YOUR_ADSENSE_CHANNEL_ID";

	/**
	 * Receives the replies to both list requests issued by onTabOpen and onTabHistory through
	 * challengesController.
	 */
	private class ChallengesControllerObserver implements
			RequestControllerObserver {

		@Override
		public void requestControllerDidFail(RequestController requestController,
				Exception exception) {
			hideProgressIndicator();
			// A cancelled request only hides the progress indicator. Any other failure also shows
			// dialog 3.
			if (!isRequestCancellation(exception)) {
				showDialog(3);
			}
		}

		@Override
		public void requestControllerDidReceiveResponse(
				RequestController requestController) {
			// The reply is routed by the tab that is current now, not the tab that issued the
			// request, so a reply arriving after a switch to New or Help fills nothing. Each list
			// field stays null until its tab content has been built by initTabs' factories.
			if (isCurrentTabOpen() && null != openListView) {
				final OpenChallengeViewAdapter adapter = new OpenChallengeViewAdapter(
						SL_ChallengesActivity.this, R.layout.sl_challenges_open_list,
						challengesController.getChallenges());
				openListView.setAdapter(adapter);
			} else if (isCurrentTabHistory() && null != historyListView) {
				final HistoryChallengeViewAdapter adapter = new HistoryChallengeViewAdapter(
						SL_ChallengesActivity.this,
						R.layout.sl_challenges_history_list,
						challengesController.getChallenges());
				historyListView.setAdapter(adapter);
			}
			// The indicator is hidden after the adapter is set, so it covers the whole load.
			hideProgressIndicator();
		}
	}

	/**
	 * The ListAdapter to show the user's challenge history
	 */
	private class HistoryChallengeViewAdapter extends ArrayAdapter<Challenge> {

		public HistoryChallengeViewAdapter(Context context,
				int textViewResourceId, List<Challenge> objects) {
			super(context, textViewResourceId, objects);
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			// Rows are recycled: a convertView from the ListView is refilled instead of inflating
			// a new item layout.
			View view = convertView;
			if (null == view) {
				view = getLayoutInflater().inflate(
						R.layout.sl_challenges_history_list_item, null);
			}
			final Challenge challenge = getItem(position);

			setUsernameForRow(view, challenge);
			setStakeTextForRow(view, challenge);
			setStatusTextForRow(view, challenge);

			return view;
		}

		/**
		 * Assigns the stake to a single row in the challenge list.
		 */
		private void setStakeTextForRow(View rowView, Challenge challenge) {
			final TextView challengeStake = (TextView) rowView
					.findViewById(R.id.stake);

			challengeStake.setText(formatMoney(challenge.getStake()));
		}

		private void setStatusTextForRow(View rowView, Challenge challenge) {
			final TextView challengeStatus = (TextView) rowView
					.findViewById(R.id.status);
			// Later checks overwrite earlier ones. Completion beats rejection, and rejection beats
			// open or assigned. A completed challenge shows won or lost depending on whether the
			// session user is the winner, and a challenge in none of these states keeps
			// challenge_other_cap.
			String status = getString(R.string.challenge_other_cap);
			if (challenge.isOpen()) {
				status = getString(R.string.challenge_pending_cap);
			}
			if (challenge.isAssigned()) {
				status = getString(R.string.challenge_pending_cap);
			}
			if (challenge.isRejected()) {
				status = getString(R.string.challenge_rejected_cap);
			}
			if (challenge.isComplete()) {
				if (challenge.isWinner(Session.getCurrentSession().getUser())) {
					status = getString(R.string.won);
				} else {
					status = getString(R.string.lost);
				}
			}
			challengeStatus.setText(status);
		}

		/**
		 * Assigns the opponent's name to a single row in the challenge list.
		 */
		private void setUsernameForRow(View rowView, Challenge challenge) {
			final TextView challengeName = (TextView) rowView
					.findViewById(R.id.name);
			// Shows the other party. If the session user is the contender, the contestant's login
			// is shown. If the user is the contestant, the contender's login is shown. With no
			// contestant the row reads anyone. Example: contender is the user and contestant is
			// null, so the second check fails and the row shows anyone. If none of the cases
			// match, the row shows challenge_invalid_cap.
			String name = getString(R.string.challenge_invalid_cap);
			final User contender = challenge.getContender();
			final User contestant = challenge.getContestant();
			final User currentUser = Session.getCurrentSession().getUser();
			if (null == contestant) {
				name = getString(R.string.challenge_anyone_cap);
			}
			if (currentUser.equals(contender) && null != contestant) {
				name = contestant.getLogin();
			}
			if (currentUser.equals(contestant) && null != contender) {
				name = contender.getLogin();
			}
			challengeName.setText(name);
		}
	}

	private class OnHistoryChallengeClickListener implements AdapterView.OnItemClickListener {

		@Override
		public void onItemClick(AdapterView<?> adapterView, View view, int position,
				long id) {
			final Challenge challenge = (Challenge) adapterView
					.getItemAtPosition(position);

			assert null != challenge;
			assert null != challenge.getContender();

			// The dialog text combines the creation date, formatted with DEFAULT_DATE_FORMAT, and
			// the contestant skill. An empty skill is shown as three dashes.
			String info = String.format(
					getString(R.string.history_challenge_info_format),
					DEFAULT_DATE_FORMAT.format(challenge.getCreatedAt()),
					isEmpty(challenge.getContestantSkill()) ? "---"
							: challenge.getContestantSkill());

			showInfoDialog(info);
		}
	}

	private class OnOpenChallengeClickListener implements AdapterView.OnItemClickListener {

		@Override
		public void onItemClick(AdapterView<?> adapterView, View view, int position,
				long id) {
			final Challenge tappedChallenge = (Challenge) adapterView
					.getItemAtPosition(position);
			assert null != tappedChallenge;
			assert null != tappedChallenge.getContender();
			final Session session = Session.getCurrentSession();
			final User currentUser = session.getUser();
			final User possibleContender = tappedChallenge.getContender();
			// Three outcomes are possible. Tapping one's own challenge shows dialog 4. A balance
			// below the stake (compareTo less than 0) shows dialog 9. Otherwise the user joins as
			// contestant.
			if (possibleContender.equals(currentUser)) {
				showDialog(4);
			} else if (session.getBalance().compareTo(tappedChallenge.getStake()) < 0) {
				// user doesn't have enough credits to play this challenge
				showDialog(9);
			} else {
				tappedChallenge.setContestant(currentUser);
				tappedChallenge.setContender(possibleContender);

				// The confirm screen gets the challenge only through SL_ScoreloopManager, since
				// the intent carries no extras.
				SL_ScoreloopManager.setCurrentChallenge(tappedChallenge);
				startActivity(new Intent(SL_ChallengesActivity.this,
						SL_ChallengeConfirmActivity.class));
			}
		}
	}

	/**
	 * The ListAdapter to show the open challenges
	 */
	private class OpenChallengeViewAdapter extends ArrayAdapter<Challenge> {

		public OpenChallengeViewAdapter(Context context, int textViewResourceId,
				List<Challenge> objects) {
			super(context, textViewResourceId, objects);
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			View view = convertView;
			if (null == view) {
				view = getLayoutInflater().inflate(
						R.layout.sl_challenges_open_list_item, null);
			}

			final TextView challengeName = (TextView) view.findViewById(R.id.name);
			final TextView challengeStake = (TextView) view
					.findViewById(R.id.stake);

			final Challenge challenge = getItem(position);
			// Every open challenge is expected to have a contender, because its login is read
			// without a null check.
			challengeName.setText(challenge.getContender().getLogin());
			challengeStake.setText(formatMoney(challenge.getStake()));

			return view;
		}
	}

	/**
	 * Every callback defers to UserGenericObserver. The success callback additionally shows the
	 * balance and ads once updateUser from onCreate completes.
	 */
	private class UserUpdateObserver extends UserGenericObserver {
		@Override
		public void onEmailAlreadyTaken(UserController controller) {
			super.onEmailAlreadyTaken(controller);
		}

		@Override
		public void onEmailInvalidFormat(UserController controller) {
			super.onEmailInvalidFormat(controller);
		}

		@Override
		public void onUsernameAlreadyTaken(UserController controller) {
			super.onUsernameAlreadyTaken(controller);
		}

		@Override
		public void requestControllerDidFail(RequestController controller,
				Exception exception) {
			super.requestControllerDidFail(controller, exception);
		}

		@Override
		public void requestControllerDidReceiveResponse(
				RequestController controller) {
			super.requestControllerDidReceiveResponse(controller);

			Log.i("user balance", "user balance");

			String balanceString = formatMoney(Session.getCurrentSession()
					.getBalance());

			// The balance is formatted the same way as in onResume, so both paths show identical
			// text.
			String balanceText = String.format(
					getString(R.string.new_challenge_balance), balanceString);

			// The text is also kept in the static CScoreLoopManager.balance, so code outside this
			// screen can read it.
			CScoreLoopManager.balance = balanceText;

			curBalance.setText(balanceText);

			curBalance.setVisibility(View.VISIBLE);

			// The ad view is looked up and ads are requested again on each successful user update.
			adView = (GoogleAdView) findViewById(R.id.adview);

			adSenseSpec = new AdSenseSpec(CLIENT_ID)
					.setCompanyName(COMPANY_NAME).setAppName(APP_NAME)
					.setKeywords(KEYWORDS).setChannel(CHANNEL_ID)
					.setAdType(AdSenseSpec.AdType.TEXT).setAdTestEnabled(false);

			adView.showAds(adSenseSpec);
		}
	}

	enum NewChallengeModes {
		NONE, OPEN, DIRECT
	}

	/**
	 * The constant names double as TabHost tags. tabChanged maps a tag back with valueOf, so every
	 * tag must equal a constant name.
	 */
	enum Tabs {
		HISTORY, NEW, OPEN, HELP
	}

	private ListView openListView;
	private ListView historyListView;
	private ChallengesController challengesController;
	public UserController userController;
	/**
	 * Stays false until the first onResume finishes, so restoreTab does nothing on the first
	 * resume.
	 */
	private boolean initialized;
	int isGameOver;

	TextView curBalance;
	/**
	 * Written by tabChanged on every tab switch and read by restoreTab to reselect the tab after a
	 * pause.
	 */
	private Tabs lastTab;

	private TabHost tabHost;

	/**
	 * Both lists are emptied before a request, so rows from the previous load are not shown while
	 * the new one runs.
	 */
	private void clearListViews() {
		if (null != openListView) {
			openListView.setAdapter(null);
		}
		if (null != historyListView) {
			historyListView.setAdapter(null);
		}
	}

	private View initHelpChallengesLayout() {
		View view = getLayoutInflater().inflate(R.layout.sl_help, null);
		return view;

	}

	private View initHistoryChallengesLayout() {
		View view = getLayoutInflater().inflate(
				R.layout.sl_challenges_history_list, null);
		historyListView = (ListView) view.findViewById(R.id.challenges_list);
		historyListView.setOnItemClickListener(new OnHistoryChallengeClickListener());
		return view;
	}

	private View initNewChallengeLayout() {
		final View view = getLayoutInflater().inflate(R.layout.sl_menu, null);
		SL_ExecutableItem open = new SL_ExecutableItem(
				R.string.challenge_new_menu_item_open,
				SL_ChallengeOpenActivity.class);
		SL_ExecutableItem direct = new SL_ExecutableItem(
				R.string.challenge_new_menu_item_direct,
				SL_ChallengeDirectActivity.class);

		initMenu(new SL_ExecutableItem[] { open, direct }, view);
		return view;
	}

	private View initOpenChallengesLayout() {
		View view = getLayoutInflater().inflate(
				R.layout.sl_challenges_open_list, null);
		openListView = (ListView) view.findViewById(R.id.challenges_list);
		openListView.setOnItemClickListener(new OnOpenChallengeClickListener());
		return view;
	}

	private void initTabs() {

		tabHost = (TabHost) findViewById(R.id.tabhost);
		// setup must run before any tab is added to a TabHost found by id.
		tabHost.setup();
		tabHost.setOnTabChangedListener(new TabHost.OnTabChangeListener() {

			@Override
			public void onTabChanged(String tabId) {
				tabChanged();
			}
		});

		// NEW is added first, so it is the tab shown unless onCreate or restoreTab selects
		// another.
		initTab(tabHost, Tabs.NEW.name(), new TabHost.TabContentFactory() {
			@Override
			public View createTabContent(String tag) {
				return initNewChallengeLayout();
			}
		}, R.string.challenge_tab_new);

		initTab(tabHost, Tabs.OPEN.name(), new TabHost.TabContentFactory() {
			@Override
			public View createTabContent(String tag) {
				return initOpenChallengesLayout();
			}
		}, R.string.challenge_tab_open);

		initTab(tabHost, Tabs.HISTORY.name(), new TabHost.TabContentFactory() {
			@Override
			public View createTabContent(String tag) {
				return initHistoryChallengesLayout();
			}
		}, R.string.challenge_tab_history);

		initTab(tabHost, Tabs.HELP.name(), new TabHost.TabContentFactory() {
			@Override
			public View createTabContent(String tag) {
				return initHelpChallengesLayout();
			}
		}, R.string.challenge_tab_help);
	}

	private boolean isCurrentTabHistory() {
		return tabHost.getCurrentTabTag().equals(Tabs.HISTORY.name());
	}

	private boolean isCurrentTabOpen() {
		return tabHost.getCurrentTabTag().equals(Tabs.OPEN.name());
	}

	private void onTabHistory() {
		// Each visit to the tab reloads the history from the server; the result arrives in
		// ChallengesControllerObserver.
		showProgressIndicator("Loading history challenge...");
		clearListViews();
		challengesController.requestChallengeHistory();
	}

	private void onTabOpen() {
		showProgressIndicator("Loading open challenge...");
		clearListViews();
		challengesController.requestOpenChallenges();
	}

	private void restoreTab() {
		if (initialized) {
			// tabChanged is called directly because selecting the tab that is already current
			// fires no change event, and the list would then not reload.
			tabHost.setCurrentTabByTag(lastTab.name());
			tabChanged();
		}
	}

	// Open and history tabs reload their lists from the server when shown
	private void tabChanged() {
		// The tag is always one of the Tabs names set in initTabs, so valueOf finds a constant.
		Tabs choosedTab = Tabs.valueOf(tabHost.getCurrentTabTag());
		switch (choosedTab) {
		case NEW:
			break;
		case OPEN:
			onTabOpen();
			break;
		case HISTORY:
			onTabHistory();
			break;
		case HELP:
			break;
		default:
			throw new IllegalStateException("Unhandled tab tag: "
					+ choosedTab.name());
		}
		// Recorded after the reload is started, so restoreTab reselects the tab last shown.
		lastTab = choosedTab;
	}

	// *** OVERRIDING ***//
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Picks the sl_challenges layout only when main.PHight equals 480, and sl_challengesb for
		// any other value. Both layouts must contain the sl_curBalance, tabhost and adview ids
		// used below.
		if (main.PHight == 480)
			setContentView(R.layout.sl_challenges);
		else
			setContentView(R.layout.sl_challengesb);

		curBalance = (TextView) findViewById(R.id.sl_curBalance);

		// The balance stays hidden until the user update reply makes it visible.
		curBalance.setVisibility(View.GONE);

		isGameOver = getIntent().getIntExtra(FLAG, 0);
		userController = new UserController(new UserUpdateObserver());
		userController.updateUser();
		userController.setUser(Session.getCurrentSession().getUser());
		Log.i("user balance111", "user balance111");
		// The controller must exist before initTabs, because selecting the open or history tab
		// immediately sends a request through it.
		challengesController = new ChallengesController(
				new ChallengesControllerObserver());
		initTabs();
		// Selecting history here fires the change listener, which starts loading the history right
		// away.
		if (isGameOver == 1)
			tabHost.setCurrentTabByTag(Tabs.HISTORY.name());
	}

	@Override
	protected void onStart() {
		super.onStart();
		SL_ScreenManager.getScreenManager().pushActivity(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		restoreTab();
		initialized = true;

		// The balance is refreshed from the session on every resume, without waiting for another
		// user update.
		if (curBalance != null) {
			String balanceString = formatMoney(Session.getCurrentSession()
					.getBalance());
			curBalance.setText(String.format(
					getString(R.string.new_challenge_balance), balanceString));
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent msg) {

		return super.onKeyDown(keyCode, msg);
	}

	@Override
	public void onDestroy() {
		System.gc();
		super.onDestroy();
	}
}
