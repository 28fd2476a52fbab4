package gt.labs.linlink.free.scoreloop;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.scoreloop.client.android.core.controller.ChallengeController;
import com.scoreloop.client.android.core.controller.RequestController;
import com.scoreloop.client.android.core.model.Challenge;

import gt.labs.linlink.free.R;
import gt.labs.linlink.free.main;

/**
 * Another player's open challenge, held by SL_ScoreloopManager: Accept accepts it in the store
 * and starts its game at once; Reject rejects it and closes.
 */
public class SL_ChallengeConfirmActivity extends SL_BaseActivity {
	private ChallengeController challengeController;
	/** Which request the observer answers: accept (true) or reject. */
	private boolean accepting;

	/** A failure hides the progress and shows dialog 3, as for user requests. */
	private class ChallengeObserver extends UserGenericObserver {
		@Override
		public void requestControllerDidReceiveResponse(RequestController controller) {
			super.requestControllerDidReceiveResponse(controller);
			if (accepting) {
				main.scoreloop.startChallengeGame();
			} else {
				SL_ScoreloopManager.setCurrentChallenge(null);
				finish();
			}
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.sl_challenge_confirm);

		final Challenge challenge = SL_ScoreloopManager.getCurrentChallenge();
		((TextView) findViewById(R.id.opponent_info)).setText(String.format(
				getString(R.string.challenge_opponent_format), challenge.getContender().getLogin()));
		((TextView) findViewById(R.id.challenge_info)).setText(String.format(
				getString(R.string.challenge_confirmation_format), formatMoney(challenge.getStake())));

		challengeController = new ChallengeController(new ChallengeObserver());
		challengeController.setChallenge(challenge);

		findViewById(R.id.accept_button).setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				accepting = true;
				challengeController.acceptChallenge();
				showProgressIndicator();
			}
		});
		findViewById(R.id.reject_button).setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				accepting = false;
				challengeController.rejectChallenge();
				showProgressIndicator();
			}
		});
	}

	@Override
	protected void onStart() {
		super.onStart();
		SL_ScreenManager.getScreenManager().pushActivity(this);
	}

	/** Leaving without an answer drops the challenge, so no game counts as it. */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent msg) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			SL_ScoreloopManager.setCurrentChallenge(null);
		}
		return super.onKeyDown(keyCode, msg);
	}
}
