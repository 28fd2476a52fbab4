package com.scoreloop.client.android.core.model;

/** SKELETON stand-in: a filter of the leaderboard. */
public class SearchList {
}
