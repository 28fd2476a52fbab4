package com.scoreloop.client.android.core.controller;

import com.scoreloop.client.android.core.model.Challenge;
import com.scoreloop.client.android.core.model.Session;
import com.scoreloop.client.android.core.model.Store;

import java.util.List;

/** Stand-in for ScoreLoop's ChallengesController: the open challenges, or the session user's history. */
public class ChallengesController extends RequestController {
	private List<Challenge> challenges;

	public ChallengesController(RequestControllerObserver observer) {
		super(observer);
	}

	public List<Challenge> getChallenges() {
		return challenges;
	}

	/** Open challenges of anyone (the user's own too) and direct ones addressed to the user. */
	public void requestOpenChallenges() {
		send(new Work() {
			public void run(Store store) {
				challenges = store.openChallenges(Session.getCurrentSession().getUser());
			}
		});
	}

	/** The challenges the session user is in, as contender or contestant. */
	public void requestChallengeHistory() {
		send(new Work() {
			public void run(Store store) {
				challenges = store.history(Session.getCurrentSession().getUser());
			}
		});
	}
}
