package com.scoreloop.client.android.core.controller;

import com.scoreloop.client.android.core.model.Session;
import com.scoreloop.client.android.core.model.Store;
import com.scoreloop.client.android.core.model.User;

/**
 * Stand-in for ScoreLoop's UserController: loads, updates and befriends a user (by default the
 * session user). A refused update goes to the UserControllerObserver's name/e-mail callbacks.
 */
public class UserController extends RequestController {
	private User user = Session.getCurrentSession().getUser();

	public UserController(RequestControllerObserver observer) {
		super(observer);
	}

	public void setUser(User user) {
		this.user = user;
	}

	public User getUser() {
		return user;
	}

	public void requestUserDetail() {
		send(new Work() {
			public void run(Store store) {
				store.refresh(user);
			}
		});
	}

	/** The user becomes a buddy of the session user. */
	public void addAsBuddy() {
		send(new Work() {
			public void run(Store store) {
				store.addBuddy(Session.getCurrentSession().getUser(), user);
			}
		});
	}

	public void updateUser() {
		send(new Work() {
			public void run(Store store) {
				store.updateUser(user);
			}
		});
	}

	@Override
	void fail(Store.Refusal refusal) {
		if (observer instanceof UserControllerObserver && refusal.reason != Store.REFUSED) {
			UserControllerObserver o = (UserControllerObserver) observer;
			if (refusal.reason == Store.NAME_TAKEN) {
				o.onUsernameAlreadyTaken(this);
			} else if (refusal.reason == Store.EMAIL_TAKEN) {
				o.onEmailAlreadyTaken(this);
			} else {
				o.onEmailInvalidFormat(this);
			}
		} else {
			super.fail(refusal);
		}
	}
}
