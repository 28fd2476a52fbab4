package com.scoreloop.client.android.core.controller;

/** Stand-in for ScoreLoop's RequestControllerObserver: the answer of a request, later on the main looper. */
public interface RequestControllerObserver {
	void requestControllerDidFail(RequestController controller, Exception exception);
	void requestControllerDidReceiveResponse(RequestController controller);
}
