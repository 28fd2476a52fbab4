package gt.labs.linlink.free.scoreloop;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.scoreloop.client.android.core.model.User;

import gt.labs.linlink.free.R;

/**
 * New direct challenge: the open challenge's stake plus an opponent, the one SL_ScoreloopManager
 * holds (set by SL_highscoresActionActivity, or by SL_highscoresActivity in DIRECT mode, which
 * brings the user back here).
 */
public class SL_ChallengeDirectActivity extends SL_ChallengeOpenActivity {

	@Override
	int getLayoutId() {
		return R.layout.sl_direct_challenge;
	}

	@Override
	User getOpponent() {
		return SL_ScoreloopManager.getPossibleOpponent();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		final User opponent = getOpponent();
		((TextView) findViewById(R.id.opponent_info)).setText(String.format(
				getString(R.string.challenge_opponent_format),
				null == opponent ? "---" : opponent.getLogin()));
		findViewById(R.id.choose_opponent_button).setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				chooseOpponent();
			}
		});
	}

	void chooseOpponent() {
		final Intent intent = new Intent(this, SL_highscoresActivity.class);
		intent.putExtra(SL_ChallengesActivity.EXTRA_HIGH_SCORES_SELECTION_MODE,
				SL_ChallengesActivity.NewChallengeModes.DIRECT.ordinal());
		startActivity(intent);
	}

	/** Without an opponent yet, Play leads to choosing one. */
	@Override
	void play() {
		if (null == getOpponent()) {
			chooseOpponent();
		} else {
			super.play();
		}
	}
}
