package com.scoreloop.client.android.core.model;

/** Stand-in for ScoreLoop's Score: one result on the leaderboard; the store sets its user. */
public class Score {
	private final Double result;
	User user;

	public Score(Double result) {
		this.result = result;
	}

	public User getUser() {
		return user;
	}

	public Double getResult() {
		return result;
	}
}
