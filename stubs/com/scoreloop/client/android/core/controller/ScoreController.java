/*
 * Scores go to the in-process Store, not to a server.
 */
package com.scoreloop.client.android.core.controller;

import com.scoreloop.client.android.core.model.Score;
import com.scoreloop.client.android.core.model.Session;
import com.scoreloop.client.android.core.model.Store;

/** Stand-in for ScoreLoop's ScoreController: submits one score of the session user. */
public class ScoreController extends RequestController {
	public ScoreController(RequestControllerObserver observer) {
		super(observer);
	}

	public void submitScore(final Score score) {
		send(new Work() {
			public void run(Store store) {
				store.submitScore(Session.getCurrentSession().getUser(), score);
			}
		});
	}
}
