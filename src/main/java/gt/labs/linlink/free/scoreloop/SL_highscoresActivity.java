/*
 * Shows the high-score table in pages of 25 from a ScoresController. The user can page back and
 * forth, jump to their own entry, switch search lists, or tap a row. Each load first records a
 * loadingType, and ScoresControllerObserver reads it on the response to decide whether to scroll
 * to the current user. initialLoadDone holds back loads triggered by the search-list chooser until
 * the first load from onStart has answered or really failed. What a row tap does depends on the
 * selection mode in the starting intent.
 */
package gt.labs.linlink.free.scoreloop;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.google.ads.AdSenseSpec;
import com.google.ads.GoogleAdView;
import com.scoreloop.client.android.core.controller.RequestController;
import com.scoreloop.client.android.core.controller.RequestControllerObserver;
import com.scoreloop.client.android.core.controller.ScoresController;
import com.scoreloop.client.android.core.model.Range;
import com.scoreloop.client.android.core.model.Score;
import com.scoreloop.client.android.core.model.SearchList;
import com.scoreloop.client.android.core.model.Session;
import com.scoreloop.client.android.core.model.User;

import gt.labs.linlink.free.CData;
import gt.labs.linlink.free.CGame;
import gt.labs.linlink.free.R;
import gt.labs.linlink.free.main;

import java.util.List;

public class SL_highscoresActivity extends SL_BaseActivity {
	/**
	 * Used when the selection mode is anything but DIRECT. Tapping your own row opens the profile.
	 * Tapping another row stores that player as the possible opponent and opens the action screen,
	 * which reads that stored player in its onStart.
	 */
	private final class ChallengeUserOnClickListener implements AdapterView.OnItemClickListener {
		@Override
		public void onItemClick(AdapterView<?> aAdapterView, View aView, int aPosition, long aId) {
			final Score score = (Score) aAdapterView.getItemAtPosition(aPosition);
			assert null != score;
			final User user = score.getUser();
			final User currentUser = Session.getCurrentSession().getUser();
			if (user.equals(currentUser)) {
				final Intent intent = new Intent(SL_highscoresActivity.this, SL_profileActivity.class);
				SL_highscoresActivity.this.startActivity(intent);
			}
			else {
				SL_ScoreloopManager.setPossibleOpponent(user);
				final Intent intent = new Intent(SL_highscoresActivity.this, SL_highscoresActionActivity.class);
				SL_highscoresActivity.this.startActivity(intent);			
			}
		}
	}
	
	/**
	 * Used in DIRECT mode. Tapping your own row shows dialog 4. Tapping another player stores them
	 * and opens the direct challenge screen. FLAG_ACTIVITY_CLEAR_TOP brings an existing instance
	 * of that screen forward in the task and closes the activities above it.
	 */
	private final class SelectOpponentOnClickListener implements AdapterView.OnItemClickListener {
		@Override
		public void onItemClick(AdapterView<?> aAdapterView, View aView, int aPosition, long aId) {
			final Score score = (Score) aAdapterView.getItemAtPosition(aPosition);
			assert null != score;
			final User user = score.getUser();
			final User currentUser = Session.getCurrentSession().getUser();
			if (user.equals(currentUser)) {
				showDialog(4);
			}
			else {
				SL_ScoreloopManager.setPossibleOpponent(user);
				final Intent intent = new Intent(SL_highscoresActivity.this, SL_ChallengeDirectActivity.class);
				intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				SL_highscoresActivity.this.startActivity(intent);
			}
		}
	}
	
	enum LoadingType { ME, OTHER }

	private final class ScoreViewAdapter extends ArrayAdapter<Score> {
		public ScoreViewAdapter(Context context, int textViewResourceId, List<Score> objects) {
			super(context, textViewResourceId, objects);
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			// Recycled rows are reused, so a layout is inflated only when convertView is null.
			View row = convertView;
			if (null == row) {
				row = getLayoutInflater().inflate(R.layout.sl_highscores_list_item, null);
			}
			final Score score = getItem(position);
			// Rank is the start of the loaded range plus the position plus one. For example, a
			// range starting at 25 with position 2 shows rank 28.
			final int rangeStart = scoresController.getLoadedRange().getLocation();
			final TextView rankTextView = (TextView) row.findViewById(R.id.score_rank);
			final TextView nameTextView = (TextView) row.findViewById(R.id.player_name);
			final TextView resultTextView = (TextView) row.findViewById(R.id.score_info);
			rankTextView.setText(rangeStart + position + 1 + "", null);
			nameTextView.setText(score.getUser().getLogin(), null);
			resultTextView.setText(score.getResult().intValue() + "", null);
			
			// Your own row is highlighted. Other rows get 0, which clears a highlight left on a
			// recycled row.
			row.setBackgroundColor(score.getUser().equals(Session.getCurrentSession().getUser()) ? getResources().getColor(R.color.default_highlight_background) : 0);

			return row;
		}
	}

	private final class ScoresControllerObserver implements RequestControllerObserver {
		@Override
		public void requestControllerDidFail(RequestController aRequestController, Exception anException) {
			// Only a real failure counts as finishing the first load. A cancelled request leaves
			// initialLoadDone as it was, so chooser-triggered loads stay blocked.
			hideProgressIndicator();
			if (!isRequestCancellation(anException)) {
				initialLoadDone = true;
			}
		}
		
		@Override
		public void requestControllerDidReceiveResponse(RequestController aRequestController) {
			List<Score> scores = scoresController.getScores();
			// A new adapter is built over the fresh score list on every response. The paging
			// buttons then follow whether the controller has a previous or next range.
			final ArrayAdapter<Score> adapter = 
			 (main.PHight == 480) ? new ScoreViewAdapter(SL_highscoresActivity.this,R.layout.sl_highscores,scores) : new ScoreViewAdapter(SL_highscoresActivity.this,R.layout.sl_highscoresb,scores);
			 
			highScoresListView.setAdapter(adapter);
			prevRangeButton.setEnabled(scoresController.hasPreviousRange());
			nextRangeButton.setEnabled(scoresController.hasNextRange());
			hideProgressIndicator();

			// For a ME load, this finds the index of the first score belonging to the current
			// user. If found, the list scrolls to show it a few rows down from the top. If not
			// found, dialog 1 is shown.
			if (loadingType == LoadingType.ME) {
				boolean loginFound = false;
				final User me = Session.getCurrentSession().getUser();
				int position = 0;
				for (final Score score : scores) {
					if (score.getUser().equals(me)) {
						loginFound = true;
						break;
					}
					++position;
				}
				
				if (loginFound) {
					highScoresListView.setSelection(calculateUserScorePosition(position));	
				} else {
					showDialog(1);
				}
			}
			// Reached after any successful response, whatever the loading type, which opens the
			// gate in loadRange.
			initialLoadDone = true;
		}
	}

	/**
	 * Values handed to AdSenseSpec in onCreate.
	 */
	private static final String APP_NAME = "LinLink";
	private static final String CLIENT_ID = "ca-mb-app-pub-XXXXXXXXXXXXXXXX";
	private static final String CHANNEL_ID = "YOUR_CHANNEL_ID";
	private static final String COMPANY_NAME = "Example Studio";
	private static final String KEYWORDS = "linlink+game+android+games+android application+android devices+online games+music+movie+movies+music+video+download";
		
	/**
	 * FIXED_OFFSET is the number of rows kept above your own entry. RANGE_LENGTH is the page size.
	 * RANGE_POSITION is the first page start and also the lowest selection index.
	 */
	private static final int FIXED_OFFSET = 3;
	private static final int RANGE_LENGTH = 25;
	private static final int RANGE_POSITION = 0;

	/**
	 * False until the first load gets a response or a failure that is not a cancellation.
	 */
	private boolean initialLoadDone;
	private Button prevRangeButton;
	private Button nextRangeButton;
	private Button meButton;
	private ScoresController scoresController; // For the High Scores page
	private ListView highScoresListView;
	private LoadingType loadingType;
	GoogleAdView adView = null;
	AdSenseSpec adSenseSpec = null;

	@Override
	void onSearchListsAvailable() {
		// Picking a search list resets to the first page of 25 and asks for a load. loadRange
		// drops that request until initialLoadDone is true.
		initSearchListChooser(new AdapterView.OnItemSelectedListener() {
			
			@Override
			public void onItemSelected(AdapterView<?> parent, View view, int position,
					long id) {

				scoresController.setSearchList((SearchList)parent.getItemAtPosition(position));
				scoresController.setRange(new Range(RANGE_POSITION, RANGE_LENGTH));
				loadRange(false, LoadingType.OTHER);			
			}
			
			@Override
			public void onNothingSelected(AdapterView<?> parent) {
				
			}
		});
	}
	
	/** List position to select so the user's entry is shown FIXED_OFFSET rows below the top. */
	private int calculateUserScorePosition(int p) {
		// For example, p = 10 selects index 7 so three rows show above the entry. p = 2 is clamped
		// to 0 instead of going negative.
		return p < FIXED_OFFSET ? RANGE_POSITION : p - FIXED_OFFSET;
	}


	/**
	 * initial bypasses the gate. loadingType is stored only when the load actually goes out, so a
	 * dropped call leaves the previous type in place.
	 */
	private void loadRange(boolean initial, LoadingType loadingType) {
		if (initial || initialLoadDone) {
			this.loadingType = loadingType;
			scoresController.loadRange();
			showProgressIndicator();
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		 
		final Window window = getWindow();
		window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, 
		                WindowManager.LayoutParams.FLAG_FULLSCREEN);
		// The layout depends on whether main.PHight is 480. The observer uses the same test when
		// it builds its adapter.
		if(main.PHight == 480)
			setContentView(R.layout.sl_highscores);
		else
			setContentView(R.layout.sl_highscoresb);
		
		scoresController = new ScoresController(new ScoresControllerObserver());
		
		// An authenticated session sets up the chooser at once. Otherwise requestSearchLists is
		// called first.
		if (!Session.getCurrentSession().isAuthenticated()) {
			requestSearchLists();
		}
		else {
			onSearchListsAvailable();
		}
		

		prevRangeButton = (Button) findViewById(R.id.btn_load_prev);
		prevRangeButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Paging sets OTHER so the response does not scroll to the user. Paging is not
				// held back by initialLoadDone.
				loadingType = LoadingType.OTHER;
				scoresController.loadPreviousRange();
				showProgressIndicator();
			}
		});

		nextRangeButton = (Button) findViewById(R.id.btn_load_next);
		nextRangeButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				loadingType = LoadingType.OTHER;
				scoresController.loadNextRange();				
				showProgressIndicator();
			}
		});

		meButton = (Button) findViewById(R.id.btn_show_me);
		meButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Asks for the range that contains the current user. The observer then searches
				// that range for the user's row.
				loadingType = LoadingType.ME;
				scoresController.loadRangeForUser(Session.getCurrentSession().getUser());
				showProgressIndicator();
			}
		});
		
		final Button pResume = (Button) findViewById(R.id.btn_sl_back);
		pResume.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Before closing, this clears main.bExitAboveActivity and moves a game in GS_OVER
				// to GS_LINKBACK.
				main.bExitAboveActivity = false;
				if (CGame.gameState == CData.GS_OVER)
					CGame.gameState = CData.GS_LINKBACK;
				
				finish();	
								
			}
		});

		adView = (GoogleAdView)findViewById(R.id.adview);
		adSenseSpec = new AdSenseSpec(CLIENT_ID)
          .setCompanyName(COMPANY_NAME)
          .setAppName(APP_NAME)
          .setKeywords(KEYWORDS)
          .setChannel(CHANNEL_ID)
          .setAdType(AdSenseSpec.AdType.TEXT)
          .setAdTestEnabled(false);

		adView.showAds(adSenseSpec);  	

	}



	@Override
	protected void onStart() {
		super.onStart();
		
		SL_ScreenManager.getScreenManager().pushActivity(this);

		highScoresListView = (ListView)findViewById(R.id.list_view);
		
	    // The mode comes from an intent extra and defaults to the NONE ordinal. Only DIRECT
	    // selects SelectOpponentOnClickListener.
	    int selectionMode = getIntent().getIntExtra(SL_ChallengesActivity.EXTRA_HIGH_SCORES_SELECTION_MODE, SL_ChallengesActivity.NewChallengeModes.NONE.ordinal());

	    AdapterView.OnItemClickListener l;
	    
	    if (selectionMode == SL_ChallengesActivity.NewChallengeModes.DIRECT.ordinal()) {
			l = new SelectOpponentOnClickListener();
		}
		else {
			l = new ChallengeUserOnClickListener();
		}
	    
		highScoresListView.setOnItemClickListener(l);
		 
		// Every start triggers a first-page load that bypasses the initialLoadDone gate.
		loadRange(true, LoadingType.OTHER);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent msg) {
		return super.onKeyDown(keyCode, msg);

	}
	
	
	@Override
	public void onDestroy() { 
		// Asks the runtime for a garbage collection before the activity is torn down.
		System.gc();
		super.onDestroy();
	}
}
