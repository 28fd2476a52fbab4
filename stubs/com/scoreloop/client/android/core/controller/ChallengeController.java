package com.scoreloop.client.android.core.controller;

import com.scoreloop.client.android.core.model.Challenge;
import com.scoreloop.client.android.core.model.Score;
import com.scoreloop.client.android.core.model.Session;
import com.scoreloop.client.android.core.model.Store;

/**
 * Stand-in for ScoreLoop's ChallengeController: sends one challenge of the session user to the
 * store (a new one as its contender), accepts or rejects it, and plays it (submitChallengeScore);
 * each answer replaces the held challenge with the store's copy.
 */
public class ChallengeController extends RequestController {
	private Challenge challenge;

	public ChallengeController(RequestControllerObserver observer) {
		super(observer);
	}

	public void setChallenge(Challenge challenge) {
		this.challenge = challenge;
	}

	public void acceptChallenge() {
		send(new Work() {
			public void run(Store store) {
				challenge = store.accept(Session.getCurrentSession().getUser(), challenge);
			}
		});
	}

	public void rejectChallenge() {
		send(new Work() {
			public void run(Store store) {
				challenge = store.reject(Session.getCurrentSession().getUser(), challenge);
			}
		});
	}

	public void submitChallengeScore(final Score score) {
		send(new Work() {
			public void run(Store store) {
				challenge = store.submitChallenge(Session.getCurrentSession().getUser(), challenge, score.getResult());
			}
		});
	}
}
