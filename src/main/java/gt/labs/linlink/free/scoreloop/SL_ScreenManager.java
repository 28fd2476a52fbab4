package gt.labs.linlink.free.scoreloop;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/** Keeps the ScoreLoop screens that were shown, so that a challenge game can close them all. */
public class SL_ScreenManager {
	private static final SL_ScreenManager screenManager = new SL_ScreenManager();
	private final List<Activity> activities = new ArrayList<Activity>();

	public static SL_ScreenManager getScreenManager() {
		return screenManager;
	}

	public void pushActivity(Activity activity) {
		if (!activities.contains(activity)) {
			activities.add(activity);
		}
	}

	/** Finishes every ScoreLoop screen still open. */
	public void closeScreens() {
		for (Activity activity : activities) {
			if (!activity.isFinishing()) {
				activity.finish();
			}
		}
		activities.clear();
	}
}
