package com.scoreloop.client.android.core.controller;

/** Stand-in for ScoreLoop's failure of a request that a newer request of its controller cancelled. */
public class RequestCancelledException extends Exception {
	public RequestCancelledException() {
		super("request cancelled");
	}
}
