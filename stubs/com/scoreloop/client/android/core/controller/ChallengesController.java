package com.scoreloop.client.android.core.controller;

import com.scoreloop.client.android.core.model.Challenge;

import java.util.List;

/** SKELETON stand-in: lists of challenges. */
public class ChallengesController extends RequestController {
	public ChallengesController(RequestControllerObserver observer) { super(observer); }
	public List<Challenge> getChallenges() { return null; }
	public void requestOpenChallenges() {}
	public void requestChallengeHistory() {}
}
