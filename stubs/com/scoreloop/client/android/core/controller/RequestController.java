package com.scoreloop.client.android.core.controller;

import android.os.Handler;
import android.os.Looper;

import com.scoreloop.client.android.core.model.Store;

/**
 * Stand-in for ScoreLoop's RequestController: a request is answered later on the main looper,
 * never inside the call, through the observer; the store's refusal fails it. A new request
 * cancels the one the controller still has pending (it fails with RequestCancelledException).
 */
public abstract class RequestController {
	protected final RequestControllerObserver observer;
	private final Handler handler = new Handler(Looper.getMainLooper());
	private Runnable pending;

	/** What a request does in the store when its answer is due. */
	interface Work {
		void run(Store store);
	}

	protected RequestController(RequestControllerObserver observer) {
		this.observer = observer;
	}

	void send(final Work work) {
		if (pending != null) {
			handler.removeCallbacks(pending);
			handler.post(new Runnable() {
				public void run() {
					observer.requestControllerDidFail(RequestController.this, new RequestCancelledException());
				}
			});
		}
		pending = new Runnable() {
			public void run() {
				pending = null;
				Store store = Store.get();
				store.signIn();
				try {
					work.run(store);
				} catch (Store.Refusal e) {
					fail(e);
					return;
				}
				observer.requestControllerDidReceiveResponse(RequestController.this);
			}
		};
		handler.post(pending);
	}

	void fail(Store.Refusal refusal) {
		observer.requestControllerDidFail(this, refusal);
	}
}
