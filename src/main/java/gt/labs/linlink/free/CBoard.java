package gt.labs.linlink.free;

import android.content.res.Resources;

import engine.bitmap.CMotionManager;

/** SKELETON: the board and its rules. To be written for real. */
public class CBoard {
	public boolean bWin = false;
	public int iCurrent = 0;
	public int iChoosed = 0;

	public CBoard(Resources res, CMotionManager mm, CGame game) {}
	public void init() {}
	public void onPress(float x, float y) {}
	public void onRelease(float x, float y) {}
	public void keyDown(int direct) {}
	public void disRole(int first, int second) {}
	public void hint() {}
	public void resetRandom() {}
	public void reborn() {}
	public String getBoardString() { return ""; }
	public void release() {}
}
