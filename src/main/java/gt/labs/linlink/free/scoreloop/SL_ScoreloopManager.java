package gt.labs.linlink.free.scoreloop;

import com.scoreloop.client.android.core.model.Challenge;
import com.scoreloop.client.android.core.model.User;

/** SKELETON: the challenge being played and the opponent being looked at. To be written for real. */
public class SL_ScoreloopManager {
	public static void setPossibleOpponent(User user) {}
	public static User getPossibleOpponent() { return null; }
	public static void setCurrentChallenge(Challenge challenge) {}
	public static Challenge getCurrentChallenge() { return null; }
	public static boolean hasCurrentChallenge() { return false; }
}
