package com.scoreloop.client.android.core.model;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Stand-in for the game's ScoreLoop server: one in-process store of users, best scores, challenges
 * and balances. It starts with this device's user only (login DEVICE_LOGIN, START_BALANCE coins).
 * The controllers reach it through requests answered later on the main looper; other players
 * enter it by name as another device would (enterUser, enterScore, enterChallenge,
 * enterChallengeScore), from a test or a run. reset() starts a fresh store.
 */
public class Store {
	public static final String DEVICE_LOGIN = "Player";
	public static final BigDecimal START_BALANCE = new BigDecimal(1000);
	public static final int REFUSED = 0, NAME_TAKEN = 1, EMAIL_TAKEN = 2, EMAIL_INVALID = 3;

	/** The store's refusal of a request; reason is one of REFUSED, NAME_TAKEN, EMAIL_TAKEN, EMAIL_INVALID. */
	public static class Refusal extends RuntimeException {
		public final int reason;

		Refusal(int reason, String message) {
			super(message);
			this.reason = reason;
		}
	}

	private static class Account {
		String login;
		String email = "";
		BigDecimal balance = START_BALANCE;
		Double best;
		final Set<Integer> buddies = new HashSet<Integer>();
	}

	private static Store store = new Store();
	private final List<Account> accounts = new ArrayList<Account>();
	private final List<Challenge> challenges = new ArrayList<Challenge>();
	final Session session;

	private Store() {
		session = new Session(enterUser(DEVICE_LOGIN));
	}

	public static Store get() {
		return store;
	}

	/** A fresh store holding this device's user only. */
	public static void reset() {
		store = new Store();
	}

	// *** another device ***//

	/** Registers a player by login (or finds them) as their device would. */
	public User enterUser(String login) {
		for (int i = 0; i < accounts.size(); i++) {
			if (accounts.get(i).login.equals(login)) {
				return user(i + 1);
			}
		}
		Account a = new Account();
		a.login = login;
		accounts.add(a);
		return user(accounts.size());
	}

	/** The named player submits a score. */
	public User enterScore(String login, double result) {
		User u = enterUser(login);
		submitScore(u, new Score(result));
		return u;
	}

	/** The named player plays a new challenge for stake coins: open, or direct to contestantLogin. */
	public Challenge enterChallenge(String login, int stake, String contestantLogin, double score) {
		Challenge c = new Challenge(new Money(new BigDecimal(stake)));
		c.contestant = contestantLogin == null ? null : enterUser(contestantLogin);
		return submitChallenge(enterUser(login), c, score);
	}

	/** The named player accepts the challenge (open, or addressed to them) and plays it. */
	public Challenge enterChallengeScore(String login, Challenge challenge, double score) {
		User u = enterUser(login);
		return submitChallenge(u, accept(u, challenge), score);
	}

	// *** the server's side of the requests ***//

	/** The session signs in with its first answered request. */
	public void signIn() {
		session.authenticated = true;
	}

	public Money balanceOf(User user) {
		return new Money(account(user).balance);
	}

	/** Keeps the user's best score. */
	public void submitScore(User user, Score score) {
		Account a = account(user);
		score.user = user(user.id);
		if (a.best == null || a.best < score.getResult()) {
			a.best = score.getResult();
		}
	}

	/** Best score per user in the list, high to low (ties: the earlier player first). */
	public List<Score> ranking(SearchList list) {
		Account me = account(session.getUser());
		List<Score> scores = new ArrayList<Score>();
		for (int i = 0; i < accounts.size(); i++) {
			Account a = accounts.get(i);
			if (a.best != null && (!list.buddiesOnly || a == me || me.buddies.contains(i + 1))) {
				Score s = new Score(a.best);
				s.user = user(i + 1);
				scores.add(s);
			}
		}
		Collections.sort(scores, new Comparator<Score>() {
			public int compare(Score a, Score b) {
				return b.getResult().compareTo(a.getResult());
			}
		});
		return scores;
	}

	/** Writes the stored login, e-mail and challenge record into the user. */
	public void refresh(User user) {
		User u = user(user.id);
		user.login = u.login;
		user.email = u.email;
		user.detail = u.detail;
	}

	/** Stores the user's login and e-mail, or refuses and refreshes the user. */
	public void updateUser(User user) {
		String email = user.email == null ? "" : user.email;
		int reason = -1;
		for (int i = 0; i < accounts.size(); i++) {
			if (i + 1 != user.id && accounts.get(i).login.equalsIgnoreCase(user.login)) {
				reason = NAME_TAKEN;
			}
		}
		if (reason < 0 && email.length() > 0 && !email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) {
			reason = EMAIL_INVALID;
		}
		for (int i = 0; reason < 0 && i < accounts.size(); i++) {
			if (i + 1 != user.id && email.length() > 0 && accounts.get(i).email.equalsIgnoreCase(email)) {
				reason = EMAIL_TAKEN;
			}
		}
		if (reason < 0 && (user.login == null || user.login.length() == 0)) {
			reason = REFUSED;
		}
		if (reason >= 0) {
			refresh(user);
			throw new Refusal(reason, "user not updated");
		}
		Account a = account(user);
		a.login = user.login;
		a.email = email;
	}

	public void addBuddy(User user, User buddy) {
		account(buddy);
		account(user).buddies.add(buddy.id);
	}

	/** Open challenges, and the direct ones addressed to the user. */
	public List<Challenge> openChallenges(User user) {
		List<Challenge> list = new ArrayList<Challenge>();
		for (Challenge c : challenges) {
			if (c.status == Challenge.OPEN || c.status == Challenge.ASSIGNED && user.equals(c.contestant)) {
				list.add(copy(c));
			}
		}
		return list;
	}

	/** The challenges the user is in. */
	public List<Challenge> history(User user) {
		List<Challenge> list = new ArrayList<Challenge>();
		for (Challenge c : challenges) {
			if (user.equals(c.contender) || user.equals(c.contestant)) {
				list.add(copy(c));
			}
		}
		return list;
	}

	/**
	 * A new challenge reaches the store with the user as contender (and score, if any); a stored
	 * one takes the contender's missing score or the accepted contestant's score. Complete when
	 * both scores are in: the contestant wins only with a higher score, the loser pays the stake.
	 */
	public Challenge submitChallenge(User user, Challenge challenge, Double score) {
		Challenge c = challenge.id == 0 ? null : record(challenge);
		if (c == null) {
			if (account(user).balance.compareTo(challenge.getStake().getAmount()) < 0) {
				throw new Refusal(REFUSED, "balance too low");
			}
			if (user.equals(challenge.contestant)) {
				throw new Refusal(REFUSED, "self challenge");
			}
			c = new Challenge(challenge.getStake());
			c.id = challenges.size() + 1;
			c.createdAt = challenge.createdAt;
			c.contender = user;
			c.contestant = challenge.contestant;
			if (c.contestant != null) {
				account(c.contestant);
			}
			c.status = c.contestant == null ? Challenge.OPEN : Challenge.ASSIGNED;
			c.contenderScore = score;
			challenges.add(c);
		} else if (user.equals(c.contender) && c.contenderScore == null && c.status != Challenge.REJECTED) {
			c.contenderScore = score;
		} else if (user.equals(c.contestant) && c.status == Challenge.ACCEPTED && c.contestantScore == null) {
			c.contestantScore = score;
		} else {
			throw new Refusal(REFUSED, "not this user's challenge to play");
		}
		if (c.contenderScore != null && c.contestantScore != null) {
			c.status = Challenge.COMPLETE;
			boolean contestantWins = c.contestantScore > c.contenderScore;
			c.winner = contestantWins ? c.contestant : c.contender;
			Account loser = account(contestantWins ? c.contender : c.contestant);
			Account winner = account(c.winner);
			BigDecimal stake = c.getStake().getAmount();
			loser.balance = loser.balance.subtract(stake);
			winner.balance = winner.balance.add(stake);
		}
		return copy(c);
	}

	/** The user takes the contestant's side of an open challenge, or of one addressed to them. */
	public Challenge accept(User user, Challenge challenge) {
		Challenge c = answerable(user, challenge);
		if (account(user).balance.compareTo(c.getStake().getAmount()) < 0) {
			throw new Refusal(REFUSED, "balance too low");
		}
		c.contestant = user;
		c.status = Challenge.ACCEPTED;
		return copy(c);
	}

	public Challenge reject(User user, Challenge challenge) {
		Challenge c = answerable(user, challenge);
		c.contestant = user;
		c.status = Challenge.REJECTED;
		return copy(c);
	}

	// *** records ***//

	private Challenge answerable(User user, Challenge challenge) {
		Challenge c = record(challenge);
		if (c == null || user.equals(c.contender)
				|| !(c.status == Challenge.OPEN || c.status == Challenge.ASSIGNED && user.equals(c.contestant))) {
			throw new Refusal(REFUSED, "challenge not open to this user");
		}
		return c;
	}

	private Challenge record(Challenge challenge) {
		return challenge.id < 1 || challenge.id > challenges.size() ? null : challenges.get(challenge.id - 1);
	}

	private Account account(User user) {
		if (user.id < 1 || user.id > accounts.size()) {
			throw new Refusal(REFUSED, "unknown user");
		}
		return accounts.get(user.id - 1);
	}

	private User user(int id) {
		if (id == 0) {
			return null;
		}
		Account a = accounts.get(id - 1);
		User u = new User(id);
		u.login = a.login;
		u.email = a.email;
		int won = 0, lost = 0;
		for (Challenge c : challenges) {
			if (c.status == Challenge.COMPLETE && (u.equals(c.contender) || u.equals(c.contestant))) {
				if (u.equals(c.winner)) {
					won++;
				} else {
					lost++;
				}
			}
		}
		u.detail = new UserDetail(won, lost);
		return u;
	}

	private Challenge copy(Challenge c) {
		Challenge r = new Challenge(c.getStake());
		r.id = c.id;
		r.status = c.status;
		r.createdAt = c.createdAt;
		r.contender = user(c.contender.id);
		r.contestant = c.contestant == null ? null : user(c.contestant.id);
		r.winner = c.winner == null ? null : user(c.winner.id);
		r.contenderScore = c.contenderScore;
		r.contestantScore = c.contestantScore;
		return r;
	}
}
