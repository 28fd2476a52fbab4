package com.scoreloop.client.android.core.model;

/** SKELETON stand-in: a user's challenge record. */
public class UserDetail {
	public int getChallengesWon() { return 0; }
	public int getChallengesLost() { return 0; }
}
