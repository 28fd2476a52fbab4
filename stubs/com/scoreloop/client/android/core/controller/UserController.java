package com.scoreloop.client.android.core.controller;

import com.scoreloop.client.android.core.model.User;

/** SKELETON stand-in: loads, updates and befriends users. */
public class UserController extends RequestController {
	public UserController(RequestControllerObserver observer) { super(observer); }
	public void setUser(User user) {}
	public User getUser() { return null; }
	public void requestUserDetail() {}
	public void addAsBuddy() {}
	public void updateUser() {}
}
