package com.scoreloop.client.android.core.model;

/** Stand-in for ScoreLoop's User: a player as the store last sent it; equal users have the same store id. */
public class User {
	final int id;
	String login;
	String email;
	UserDetail detail;

	User(int id) {
		this.id = id;
	}

	public String getLogin() {
		return login;
	}

	public void setLogin(String login) {
		this.login = login;
	}

	public String getDisplayName() {
		return login;
	}

	public String getEmailAddress() {
		return email;
	}

	public void setEmailAddress(String email) {
		this.email = email;
	}

	public UserDetail getDetail() {
		return detail;
	}

	@Override
	public boolean equals(Object o) {
		return o instanceof User && ((User) o).id == id;
	}

	@Override
	public int hashCode() {
		return id;
	}
}
