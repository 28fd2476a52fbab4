package com.scoreloop.client.android.core.model;

import java.math.BigDecimal;

/** Stand-in for ScoreLoop's Money: an amount of the game's coins. */
public class Money implements Comparable<Money> {
	private final BigDecimal amount;

	public Money(BigDecimal amount) {
		this.amount = amount;
	}

	public BigDecimal getAmount() {
		return amount;
	}

	public int compareTo(Money other) {
		return amount.compareTo(other.amount);
	}
}
