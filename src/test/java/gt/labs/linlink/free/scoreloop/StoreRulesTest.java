package gt.labs.linlink.free.scoreloop;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.scoreloop.client.android.core.controller.ChallengeController;
import com.scoreloop.client.android.core.controller.ChallengesController;
import com.scoreloop.client.android.core.controller.RequestCancelledException;
import com.scoreloop.client.android.core.controller.RequestController;
import com.scoreloop.client.android.core.controller.RequestControllerObserver;
import com.scoreloop.client.android.core.controller.ScoresController;
import com.scoreloop.client.android.core.model.Challenge;
import com.scoreloop.client.android.core.model.Money;
import com.scoreloop.client.android.core.model.Score;
import com.scoreloop.client.android.core.model.Session;
import com.scoreloop.client.android.core.model.Store;
import com.scoreloop.client.android.core.model.User;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The rules of the store standing in for the game's server: challenges, stakes, answers. */
@RunWith(RobolectricTestRunner.class)
public class StoreRulesTest {
	Store store;
	User me;
	final List<Object> answers = new ArrayList<Object>();
	final RequestControllerObserver observer = new RequestControllerObserver() {
		public void requestControllerDidFail(RequestController controller, Exception exception) {
			answers.add(exception);
		}

		public void requestControllerDidReceiveResponse(RequestController controller) {
			answers.add("ok");
		}
	};

	@Before
	public void freshStore() {
		Store.reset();
		store = Store.get();
		me = Session.getCurrentSession().getUser();
	}

	Object answer() {
		shadowOf(Looper.getMainLooper()).idle();
		return answers.remove(answers.size() - 1);
	}

	int balance(User u) {
		return store.balanceOf(u).getAmount().intValue();
	}

	/** The player accepts and plays a challenge; the answer of the score. */
	Challenge play(Challenge c, double score) {
		ChallengeController cc = new ChallengeController(observer);
		cc.setChallenge(c);
		cc.acceptChallenge();
		assertEquals("ok", answer());
		cc.submitChallengeScore(new Score(score));
		assertEquals("ok", answer());
		return cc.getChallenge();
	}

	@Test
	public void higherScoreWinsAndTakesTheStake() {
		User bob = store.enterUser("Bob");
		store.enterChallenge("Bob", 100, null, 500);
		store.enterChallenge("Ann", 50, "Bob", 500);	// addressed to Bob: not open to me
		ChallengesController open = new ChallengesController(observer);
		open.requestOpenChallenges();
		assertEquals("ok", answer());
		assertEquals(1, open.getChallenges().size());
		Challenge won = play(open.getChallenges().get(0), 600);
		assertTrue(won.isComplete() && won.isWinner(me));
		assertEquals(1100, balance(me));
		assertEquals(900, balance(bob));

		Challenge lost = play(store.enterChallenge("Bob", 200, Store.DEVICE_LOGIN, 800), 800);	// a tie: the contestant must beat it
		assertTrue(lost.isWinner(bob));
		assertEquals(900, balance(me));
		assertEquals(1100, balance(bob));

		// my own open challenge reaches the store with my score and waits for anyone
		ChallengeController mine = new ChallengeController(observer);
		Challenge c = new Challenge(new Money(new BigDecimal(300)));
		c.setContender(me);
		mine.setChallenge(c);
		mine.submitChallengeScore(new Score(100.0));
		assertEquals("ok", answer());
		store.enterChallengeScore("Ann", mine.getChallenge(), 150);
		open.requestChallengeHistory();
		assertEquals("ok", answer());
		assertEquals(3, open.getChallenges().size());
		assertEquals("150", open.getChallenges().get(2).getContestantSkill());
		assertEquals(600, balance(me));
		assertEquals(1, store.enterUser(Store.DEVICE_LOGIN).getDetail().getChallengesWon());
		assertEquals(2, store.enterUser(Store.DEVICE_LOGIN).getDetail().getChallengesLost());
	}

	@Test
	public void refusalsFailAndANewerRequestCancelsTheOlder() {
		ChallengeController accept = new ChallengeController(observer);
		accept.setChallenge(store.enterChallenge(Store.DEVICE_LOGIN, 100, null, 1));
		accept.acceptChallenge();	// my own
		ChallengeController create = new ChallengeController(observer);
		create.setChallenge(new Challenge(new Money(new BigDecimal(5000))));
		create.submitChallengeScore(new Score(1.0));	// more than my balance
		assertTrue(answers.isEmpty());	// never answered inside the call
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(answers.get(0) instanceof Store.Refusal && answers.get(1) instanceof Store.Refusal);
		answers.clear();

		ScoresController scores = new ScoresController(observer);
		scores.loadRange();
		scores.loadNextRange();
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(answers.get(0) instanceof RequestCancelledException);
		assertEquals("ok", answers.get(1));
		assertEquals(25, scores.getLoadedRange().getLocation());
	}
}
