package com.scoreloop.client.android.core.model;

/** SKELETON stand-in: a window of leaderboard rows. */
public class Range {
	public Range(int location, int length) {}
	public int getLocation() { return 0; }
	public int getLength() { return 0; }
}
