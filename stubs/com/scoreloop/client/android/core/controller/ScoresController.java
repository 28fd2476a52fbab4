package com.scoreloop.client.android.core.controller;

import com.scoreloop.client.android.core.model.Range;
import com.scoreloop.client.android.core.model.Score;
import com.scoreloop.client.android.core.model.SearchList;
import com.scoreloop.client.android.core.model.User;

import java.util.List;

/** SKELETON stand-in: pages of the leaderboard. */
public class ScoresController extends RequestController {
	public ScoresController(RequestControllerObserver observer) { super(observer); }
	public void setSearchList(SearchList list) {}
	public void setRange(Range range) {}
	public Range getLoadedRange() { return null; }
	public List<Score> getScores() { return null; }
	public boolean hasPreviousRange() { return false; }
	public boolean hasNextRange() { return false; }
	public void loadRange() {}
	public void loadPreviousRange() {}
	public void loadNextRange() {}
	public void loadRangeForUser(User user) {}
}
