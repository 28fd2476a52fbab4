package com.scoreloop.client.android.core.model;

import java.util.Date;

/** SKELETON stand-in: a challenge between two players for a stake. */
public class Challenge {
	public Challenge(Money stake) {}
	public Money getStake() { return null; }
	public boolean isOpen() { return false; }
	public boolean isAssigned() { return false; }
	public boolean isRejected() { return false; }
	public boolean isComplete() { return false; }
	public boolean isWinner(User user) { return false; }
	public User getContender() { return null; }
	public User getContestant() { return null; }
	public void setContender(User user) {}
	public void setContestant(User user) {}
	public Date getCreatedAt() { return null; }
	public String getContestantSkill() { return null; }
}
