package gt.labs.linlink.free.scoreloop;

import android.content.Context;

/** SKELETON: the game's side of ScoreLoop. To be written for real. */
public class CScoreLoopManager {
	public static String balance = "";

	public CScoreLoopManager(Context context) {}
	public void startSubmit(int score) {}
	public void startGameOver(int score) {}
}
