package engine.manager;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import gt.labs.linlink.free.LogoMovie;

/** The black veil over the logo view: a fade-out darkens it to 255 and calls changeContent, a fade-in clears it and ends in state 3. */
public class CFade {
	public static final int STEP = 15;
	public int alpha = 0;
	/** 0 idle, 1 fading out, 2 fading in, 3 faded in, 4 faded out */
	public int state = 0;

	LogoMovie logo;
	Canvas mcanvas;
	Paint mpaint;

	public CFade(LogoMovie logo) { this.logo = logo; }
	public void fadeOut() { state = 1; }
	public void fadeIn() { state = 2; }

	public void setDraw(Canvas canvas, Paint paint) {
		mcanvas = canvas;
		mpaint = paint;
	}

	/** One frame: steps the alpha, fires the end of a fade, draws the veil. */
	public void listener() {
		if (state == 1) {
			alpha = Math.min(255, alpha + STEP);
			if (alpha == 255) {
				state = 4;
				logo.changeContent();
			}
		} else if (state == 2) {
			alpha = Math.max(0, alpha - STEP);
			if (alpha == 0)
				state = 3;
		}
		if (alpha > 0) {
			mpaint.setColor(Color.argb(alpha, 0, 0, 0));
			mcanvas.drawPaint(mpaint);
		}
	}
}
