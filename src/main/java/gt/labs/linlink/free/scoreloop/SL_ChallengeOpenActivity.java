package gt.labs.linlink.free.scoreloop;

import android.os.Bundle;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import com.scoreloop.client.android.core.model.Challenge;
import com.scoreloop.client.android.core.model.Money;
import com.scoreloop.client.android.core.model.Session;
import com.scoreloop.client.android.core.model.User;

import gt.labs.linlink.free.R;
import gt.labs.linlink.free.main;

import java.math.BigDecimal;

/**
 * New open challenge: a stake chosen out of the session balance; Play creates the challenge
 * locally (contender = this user, no contestant) and starts its game at once. The stake reaches
 * the store with the score when the game ends.
 */
public class SL_ChallengeOpenActivity extends SL_BaseActivity {
	Money balance;
	SeekBar stakeSlider;
	TextView stakeDisplay;
	TextView balanceTooLow;

	int getLayoutId() {
		return R.layout.sl_open_challenge;
	}

	/** Anyone may take an open challenge. */
	User getOpponent() {
		return null;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(getLayoutId());

		balance = Session.getCurrentSession().getBalance();
		((TextView) findViewById(R.id.new_challenge_balance)).setText(String.format(
				getString(R.string.new_challenge_balance), formatMoney(balance)));
		stakeDisplay = (TextView) findViewById(R.id.new_challenge_stake_display);
		balanceTooLow = (TextView) findViewById(R.id.new_challenge_balance_too_low);

		// The slider runs from nothing to the whole balance; it starts at a tenth of it.
		stakeSlider = (SeekBar) findViewById(R.id.new_challenge_stake_slider);
		stakeSlider.setMax(balance.getAmount().intValue());
		stakeSlider.setProgress(stakeSlider.getMax() / 10);
		stakeSlider.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
			public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
				showStake();
			}
			public void onStartTrackingTouch(SeekBar seekBar) {}
			public void onStopTrackingTouch(SeekBar seekBar) {}
		});
		showStake();

		findViewById(R.id.new_challenge_play_button).setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				play();
			}
		});
	}

	@Override
	protected void onStart() {
		super.onStart();
		SL_ScreenManager.getScreenManager().pushActivity(this);
	}

	Money getStake() {
		return new Money(new BigDecimal(stakeSlider.getProgress()));
	}

	/** A stake of nothing, or more than the balance, can't be played. */
	boolean isStakeTooHigh(Money stake) {
		return stake.getAmount().signum() == 0 || balance.compareTo(stake) < 0;
	}

	void showStake() {
		final Money stake = getStake();
		stakeDisplay.setText(formatMoney(stake));
		balanceTooLow.setVisibility(isStakeTooHigh(stake) ? View.VISIBLE : View.GONE);
	}

	void play() {
		final Money stake = getStake();
		if (isStakeTooHigh(stake)) {
			showDialog(9);
			return;
		}
		final Challenge challenge = new Challenge(stake);
		challenge.setContender(Session.getCurrentSession().getUser());
		challenge.setContestant(getOpponent());
		SL_ScoreloopManager.setCurrentChallenge(challenge);
		main.scoreloop.startChallengeGame();
	}
}
