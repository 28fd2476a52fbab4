package engine.manager;

import android.graphics.Canvas;
import android.graphics.Paint;

import gt.labs.linlink.free.LogoMovie;

/** SKELETON: the black veil that fades the logo view in and out. To be written for real. */
public class CFade {
	public int alpha = 0;
	public int state = 0;

	public CFade(LogoMovie logo) {}
	public void fadeOut() {}
	public void fadeIn() {}
	public void setDraw(Canvas canvas, Paint paint) {}
	public void listener() {}
}
