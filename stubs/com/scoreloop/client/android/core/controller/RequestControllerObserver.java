package com.scoreloop.client.android.core.controller;

/** SKELETON stand-in: answers of a ScoreLoop request. */
public interface RequestControllerObserver {
	void requestControllerDidFail(RequestController controller, Exception exception);
	void requestControllerDidReceiveResponse(RequestController controller);
}
