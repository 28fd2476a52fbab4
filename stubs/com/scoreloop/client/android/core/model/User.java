package com.scoreloop.client.android.core.model;

/** SKELETON stand-in: a player. */
public class User {
	public String getLogin() { return null; }
	public void setLogin(String login) {}
	public String getDisplayName() { return null; }
	public String getEmailAddress() { return null; }
	public void setEmailAddress(String email) {}
	public UserDetail getDetail() { return null; }
}
