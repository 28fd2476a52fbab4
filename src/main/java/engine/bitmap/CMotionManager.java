package engine.bitmap;

import android.graphics.Canvas;
import android.graphics.Paint;

/** SKELETON: holds sprites and draws them by depth. To be written for real. */
public class CMotionManager {
	public void add(CMotion m) {}
	public void sort() {}
	public void setDraw(Canvas canvas, Paint paint) {}
	public void paint() {}
}
