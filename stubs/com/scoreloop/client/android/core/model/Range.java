package com.scoreloop.client.android.core.model;

/** Stand-in for ScoreLoop's Range: a window of leaderboard rows (first row index, row count). */
public class Range {
	private final int location;
	private final int length;

	public Range(int location, int length) {
		this.location = location;
		this.length = length;
	}

	public int getLocation() {
		return location;
	}

	public int getLength() {
		return length;
	}
}
