package com.scoreloop.client.android.core.model;

/** SKELETON stand-in: one result on the leaderboard. */
public class Score {
	public Score(Double result) {}
	public User getUser() { return null; }
	public Double getResult() { return null; }
}
