package gt.labs.linlink.free.scoreloop;

import android.content.Context;
import android.widget.Toast;

import com.scoreloop.client.android.core.controller.ChallengeController;
import com.scoreloop.client.android.core.controller.RequestController;
import com.scoreloop.client.android.core.controller.RequestControllerObserver;
import com.scoreloop.client.android.core.controller.ScoreController;
import com.scoreloop.client.android.core.model.Score;

import gt.labs.linlink.free.R;
import gt.labs.linlink.free.main;

/** The game's side of ScoreLoop: submits scores and challenge results, starts challenge games. */
public class CScoreLoopManager {
	/** The balance line last shown by the challenges screen. */
	public static String balance = "";
	private final Context context;

	public CScoreLoopManager(Context context) {
		this.context = context;
	}

	/** Puts the score on the leaderboard, then opens it. */
	public void startSubmit(int score) {
		new ScoreController(new RequestControllerObserver() {
			public void requestControllerDidFail(RequestController controller, Exception exception) {
				Toast.makeText(context, R.string.score_submit_failed, Toast.LENGTH_SHORT).show();
			}

			public void requestControllerDidReceiveResponse(RequestController controller) {
				((main) context).startRank();
			}
		}).submitScore(new Score((double) score));
	}

	/**
	 * Submits the current challenge's score (a new challenge reaches the store with it, an accepted
	 * one is completed by it), clears the challenge and opens the challenges on History.
	 */
	public void startGameOver(int score) {
		final ChallengeController controller = new ChallengeController(new RequestControllerObserver() {
			public void requestControllerDidFail(RequestController controller, Exception exception) {
				Toast.makeText(context, R.string.error_message_challenge_upload, Toast.LENGTH_SHORT).show();
				((main) context).startChallenge(1);
			}

			public void requestControllerDidReceiveResponse(RequestController controller) {
				((main) context).startChallenge(1);
			}
		});
		controller.setChallenge(SL_ScoreloopManager.getCurrentChallenge());
		SL_ScoreloopManager.setCurrentChallenge(null);
		controller.submitChallengeScore(new Score((double) score));
	}

	/** Closes the ScoreLoop screens and starts a fresh game for the current challenge. */
	public void startChallengeGame() {
		SL_ScreenManager.getScreenManager().closeScreens();
		main.bContinue = false;
		((main) context).startGame();
	}
}
