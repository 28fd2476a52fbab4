package com.scoreloop.client.android.core.controller;

import com.scoreloop.client.android.core.model.Challenge;
import com.scoreloop.client.android.core.model.Score;

/** SKELETON stand-in: creates, accepts, rejects and finishes one challenge. */
public class ChallengeController extends RequestController {
	public ChallengeController(RequestControllerObserver observer) { super(observer); }
	public void setChallenge(Challenge challenge) {}
	public Challenge getChallenge() { return null; }
	public void submitChallenge() {}
	public void acceptChallenge() {}
	public void rejectChallenge() {}
	public void submitChallengeScore(Score score) {}
}
