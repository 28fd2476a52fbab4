package com.scoreloop.client.android.core.controller;

/** SKELETON stand-in: base of the ScoreLoop request controllers. */
public abstract class RequestController {
	protected final RequestControllerObserver observer;

	protected RequestController(RequestControllerObserver observer) {
		this.observer = observer;
	}
}
