package com.scoreloop.client.android.core.model;

/** Stand-in for ScoreLoop's UserDetail: a user's record of completed challenges. */
public class UserDetail {
	final int won;
	final int lost;

	UserDetail(int won, int lost) {
		this.won = won;
		this.lost = lost;
	}

	public int getChallengesWon() {
		return won;
	}

	public int getChallengesLost() {
		return lost;
	}
}
