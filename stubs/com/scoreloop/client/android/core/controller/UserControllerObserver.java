package com.scoreloop.client.android.core.controller;

/** Stand-in for ScoreLoop's UserControllerObserver: answers of a user request, with its validation failures. */
public interface UserControllerObserver extends RequestControllerObserver {
	void onEmailAlreadyTaken(UserController controller);
	void onEmailInvalidFormat(UserController controller);
	void onUsernameAlreadyTaken(UserController controller);
}
