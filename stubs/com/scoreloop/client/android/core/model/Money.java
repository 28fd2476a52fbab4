package com.scoreloop.client.android.core.model;

import java.math.BigDecimal;

/** SKELETON stand-in: an amount of the game's coins. */
public class Money implements Comparable<Money> {
	public Money(BigDecimal amount) {}
	public BigDecimal getAmount() { return null; }
	public int compareTo(Money other) { return 0; }
}
