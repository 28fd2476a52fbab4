package com.scoreloop.client.android.core.controller;

import com.scoreloop.client.android.core.model.Score;

/** SKELETON stand-in: submits one score. */
public class ScoreController extends RequestController {
	public ScoreController(RequestControllerObserver observer) { super(observer); }
	public void submitScore(Score score) {}
}
