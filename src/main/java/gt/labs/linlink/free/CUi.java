package gt.labs.linlink.free;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import engine.bitmap.CMotionManager;
import engine.sound.CSfxManager;

/** SKELETON: the HUD laid over the game view. To be written for real. */
public class CUi extends View {
	public static CGame game;
	public static int iScore = 0;
	public static boolean bPause = false;

	public CSfxManager sfx;
	public CMotionManager mmUi;
	public String strScore = "0";
	public ScoreBar scoreBar = new ScoreBar();
	public TimeBar timeBar = new TimeBar();

	public CUi(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public static void timePause() {}
	public static void resumePause() {}

	public void initUi() {}
	public void release() {}
	public boolean onPress(float x, float y) { return false; }
	public boolean onMove(float x, float y) { return false; }
	public boolean onRelease(float x, float y) { return false; }
	public void addScore() {}
	public void addTime() {}
	public void initTime() {}
	public void resetTime() {}
	public void addLevel() {}

	public class ScoreBar {
		public void setText(String text) {}
	}

	public class TimeBar {
		public int currentTime = 0;
	}
}
