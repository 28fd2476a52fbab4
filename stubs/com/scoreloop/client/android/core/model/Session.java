package com.scoreloop.client.android.core.model;

import java.util.List;

/** SKELETON stand-in: this device's session with the game's server. */
public class Session {
	public static Session getCurrentSession() { return null; }
	public User getUser() { return null; }
	public boolean isAuthenticated() { return false; }
	public Money getBalance() { return null; }
	public List<SearchList> getScoreSearchLists() { return null; }
}
