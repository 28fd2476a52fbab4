/*
 * Draws one sprite on a Canvas and Paint that are handed in from outside before paint runs. Frames
 * are bitmaps, each paired with a source cut or with null for the whole bitmap, and an action is a
 * row of frame indexes. changeAction picks a row and sizes the sprite from that row's first frame,
 * unless setScale has fixed the size. Each paint draws the current frame into a width by height
 * box at x, y, then advances the tick, the frame and the play count.
 */
package engine.bitmap;

import java.util.ArrayList;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;

/** A sprite: frames (whole bitmaps or cuts of them) grouped into actions, drawn at a position, animated, scaled or rotated. */
public class CMotion {
	public boolean bRotate = false;
	public int width;
	public int height;
	public Canvas mcanvas;
	public Paint mpaint;

	ArrayList<Bitmap> frames = new ArrayList<Bitmap>();
	ArrayList<Rect> cuts = new ArrayList<Rect>();	// null = the whole bitmap
	ArrayList<int[]> actions = new ArrayList<int[]>();
	float x, y, angle, rx, ry;
	int depth = 0;
	/**
	 * spd is the number of paint calls each frame stays up, and tick counts those calls.
	 */
	int action = 0, frame = 0, tick = 0, spd = 1;
	int times = 0;	// plays left before hiding; 0 = loop
	boolean bShow = true, bScale = false;
	RectF dst = new RectF();

	public CMotion(Bitmap bmp) {
		this(new Bitmap[] { bmp }, new int[][] { { 0 } });
	}

	public CMotion(Bitmap[] bmps, int[][] acts) {
		for (Bitmap b : bmps) {
			frames.add(b);
			cuts.add(null);
		}
		for (int[] a : acts)
			actions.add(a);
		changeAction(0);
	}

	public CMotion(Bitmap bmp, CBlock blk) {
		addAction(bmp, blk);
		changeAction(0);
	}

	public void addAction(Bitmap bmp, CBlock blk) {
		frames.add(bmp);
		// The block's size turns into the Rect's right and bottom edges: a block at 10, 20 of 32
		// by 32 cuts from 10, 20 to 42, 52.
		cuts.add(new Rect(blk.x, blk.y, blk.x + blk.w, blk.y + blk.h));
		// Each call adds a one-frame action that points at the frame just added.
		actions.add(new int[] { frames.size() - 1 });
	}

	public void changeAction(int a) {
		action = a;
		frame = 0;
		tick = 0;
		// After setScale the size stays fixed across actions; otherwise it follows the new
		// action's first frame.
		if (!bScale) {
			int f = actions.get(action)[0];
			Rect r = cuts.get(f);
			width = r == null ? frames.get(f).getWidth() : r.width();
			height = r == null ? frames.get(f).getHeight() : r.height();
		}
	}

	public void setScale(int w, int h) {
		bScale = true;
		width = w;
		height = h;
	}

	public void setPos(float x, float y) {
		this.x = x;
		this.y = y;
	}

	public float getX() { return x; }
	public float getY() { return y; }
	public void setDepth(int depth) { this.depth = depth; }
	public int getDepth() { return depth; }

	public void show() {
		bShow = true;
		times = 0;
	}

	public void show(int n) {
		bShow = true;
		times = n;
		frame = 0;
		tick = 0;
	}

	public void hide() { bShow = false; }
	public boolean isShow() { return bShow; }
	public void setPlaySpd(int k) { spd = k; }

	public void setRotate(float angle, float cx, float cy) {
		this.angle = angle;
		rx = cx;
		ry = cy;
	}

	/** Draws the current frame (when shown) and steps the animation: one frame every spd calls. */
	public void paint() {
		if (!bShow)
			return;
		int f = actions.get(action)[frame];
		dst.set(x, y, x + width, y + height);
		// save and restore keep the rotation from reaching later draws on the same canvas.
		if (bRotate) {
			mcanvas.save();
			mcanvas.rotate(angle, rx, ry);
		}
		mcanvas.drawBitmap(frames.get(f), cuts.get(f), dst, mpaint);
		if (bRotate)
			mcanvas.restore();
		if (++tick < spd)
			return;
		tick = 0;
		if (++frame < actions.get(action).length)
			return;
		frame = 0;
		// Only counted plays end. With times 2 the sprite hides when the second pass wraps to
		// frame 0, while times 0 is never decremented and loops for good.
		if (times > 0 && --times == 0)
			hide();
	}

	/** Drops the references; the bitmaps belong to CResources. */
	public void release() {
		bShow = false;
		frames = null;
		cuts = null;
		actions = null;
		mcanvas = null;
		mpaint = null;
	}
}
