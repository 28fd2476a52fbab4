package com.scoreloop.client.android.core.model;

import java.util.Arrays;
import java.util.List;

/** Stand-in for ScoreLoop's Session: this device's session with the game's server (the in-process Store). */
public class Session {
	private final User user;
	boolean authenticated;

	Session(User user) {
		this.user = user;
	}

	public static Session getCurrentSession() {
		return Store.get().session;
	}

	public User getUser() {
		return user;
	}

	/** True once the store has answered a request of this session. */
	public boolean isAuthenticated() {
		return authenticated;
	}

	public Money getBalance() {
		return Store.get().balanceOf(user);
	}

	public List<SearchList> getScoreSearchLists() {
		return Arrays.asList(SearchList.EVERYONE, SearchList.BUDDIES);
	}
}
