package com.scoreloop.client.android.core.model;

import java.util.Date;

/**
 * Stand-in for ScoreLoop's Challenge: a match between a contender and a contestant (none: open to
 * anyone) for a stake. Made locally it is NEW; the store keeps it OPEN or ASSIGNED (direct), then
 * ACCEPTED, REJECTED or COMPLETE (both scores in, the higher one wins).
 */
public class Challenge {
	static final int NEW = 0, OPEN = 1, ASSIGNED = 2, ACCEPTED = 3, REJECTED = 4, COMPLETE = 5;

	int id;
	int status = NEW;
	private final Money stake;
	User contender;
	User contestant;
	User winner;
	Double contenderScore;
	Double contestantScore;
	Date createdAt = new Date();

	public Challenge(Money stake) {
		this.stake = stake;
	}

	public Money getStake() {
		return stake;
	}

	public boolean isOpen() {
		return status == OPEN;
	}

	/** A contestant is set and the result is still pending. */
	public boolean isAssigned() {
		return status == ASSIGNED || status == ACCEPTED;
	}

	public boolean isRejected() {
		return status == REJECTED;
	}

	public boolean isComplete() {
		return status == COMPLETE;
	}

	public boolean isWinner(User user) {
		return winner != null && winner.equals(user);
	}

	public User getContender() {
		return contender;
	}

	public User getContestant() {
		return contestant;
	}

	public void setContender(User user) {
		contender = user;
	}

	public void setContestant(User user) {
		contestant = user;
	}

	public Date getCreatedAt() {
		return createdAt;
	}

	/** The contestant's score in this challenge, once played. */
	public String getContestantSkill() {
		return contestantScore == null ? null : String.valueOf(contestantScore.intValue());
	}
}
