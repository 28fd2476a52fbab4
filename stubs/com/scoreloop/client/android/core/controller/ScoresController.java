/*
 * Leaderboard pages come from the in-process Store's ranking, one best score per user, not from a
 * server. loadRangeForUser moves the range to the page holding that user's score, for example row
 * 30 of 25-row pages gives location 25.
 */
package com.scoreloop.client.android.core.controller;

import com.scoreloop.client.android.core.model.Range;
import com.scoreloop.client.android.core.model.Score;
import com.scoreloop.client.android.core.model.SearchList;
import com.scoreloop.client.android.core.model.Session;
import com.scoreloop.client.android.core.model.Store;
import com.scoreloop.client.android.core.model.User;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for ScoreLoop's ScoresController: pages (Range) of the leaderboard of one search list. */
public class ScoresController extends RequestController {
	private SearchList searchList = Session.getCurrentSession().getScoreSearchLists().get(0);
	private Range range = new Range(0, 25);
	private Range loadedRange;
	private List<Score> scores;
	private boolean hasNext;

	public ScoresController(RequestControllerObserver observer) {
		super(observer);
	}

	public void setSearchList(SearchList list) {
		searchList = list;
	}

	public void setRange(Range range) {
		this.range = range;
	}

	public Range getLoadedRange() {
		return loadedRange;
	}

	public List<Score> getScores() {
		return scores;
	}

	public boolean hasPreviousRange() {
		return loadedRange != null && loadedRange.getLocation() > 0;
	}

	public boolean hasNextRange() {
		return hasNext;
	}

	public void loadRange() {
		loadRangeForUser(null);
	}

	public void loadPreviousRange() {
		range = new Range(Math.max(0, range.getLocation() - range.getLength()), range.getLength());
		loadRange();
	}

	public void loadNextRange() {
		range = new Range(range.getLocation() + range.getLength(), range.getLength());
		loadRange();
	}

	/** Loads the page that holds the user's score (the current range when they have none). */
	public void loadRangeForUser(final User user) {
		send(new Work() {
			public void run(Store store) {
				List<Score> all = store.ranking(searchList);
				int len = range.getLength();
				for (int i = 0; user != null && i < all.size(); i++) {
					if (all.get(i).getUser().equals(user)) {
						range = new Range(i - i % len, len);
					}
				}
				int from = Math.min(range.getLocation(), all.size());
				loadedRange = range;
				scores = new ArrayList<Score>(all.subList(from, Math.min(from + len, all.size())));
				hasNext = range.getLocation() + len < all.size();
			}
		});
	}
}
