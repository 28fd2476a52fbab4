/*
 * Process-wide static slots that pass one user and one challenge between screens without intent
 * extras; setting null empties a slot, and hasCurrentChallenge is true only while a challenge is
 * held.
 */
package gt.labs.linlink.free.scoreloop;

import com.scoreloop.client.android.core.model.Challenge;
import com.scoreloop.client.android.core.model.User;

/** The challenge being played and the opponent being looked at. */
public class SL_ScoreloopManager {
	private static User possibleOpponent;
	/**
	 * The challenge screens set this to null when a challenge is rejected or abandoned with BACK.
	 */
	private static Challenge currentChallenge;

	public static void setPossibleOpponent(User user) {
		possibleOpponent = user;
	}

	public static User getPossibleOpponent() {
		return possibleOpponent;
	}

	public static void setCurrentChallenge(Challenge challenge) {
		currentChallenge = challenge;
	}

	public static Challenge getCurrentChallenge() {
		return currentChallenge;
	}

	public static boolean hasCurrentChallenge() {
		return currentChallenge != null;
	}
}
