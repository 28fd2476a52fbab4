package gt.labs.linlink.free.scoreloop;

import android.app.Activity;

/** SKELETON: keeps the ScoreLoop screens that are open. To be written for real. */
public class SL_ScreenManager {
	private static final SL_ScreenManager screenManager = new SL_ScreenManager();

	public static SL_ScreenManager getScreenManager() {
		return screenManager;
	}

	public void pushActivity(Activity activity) {}
}
