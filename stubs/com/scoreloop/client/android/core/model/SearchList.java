package com.scoreloop.client.android.core.model;

/** Stand-in for ScoreLoop's SearchList: a filter of the leaderboard (everyone, or the player and their buddies). */
public class SearchList {
	static final SearchList EVERYONE = new SearchList("Everyone", false);
	static final SearchList BUDDIES = new SearchList("Me and my buddies", true);

	private final String name;
	final boolean buddiesOnly;

	private SearchList(String name, boolean buddiesOnly) {
		this.name = name;
		this.buddiesOnly = buddiesOnly;
	}

	/** The name the search-list chooser shows. */
	@Override
	public String toString() {
		return name;
	}
}
